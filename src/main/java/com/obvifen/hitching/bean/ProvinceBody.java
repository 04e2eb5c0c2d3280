/*
 * One province name with its list of CityBody entries, whose check flags can be set city by city.
 */
package com.obvifen.hitching.bean;

import java.util.List;

public class ProvinceBody {
    private String province;
    private List<CityBody> cities;

    public String getProvince() {
        return province;
    }

    public List<CityBody> getCities() {
        return cities;
    }
}
