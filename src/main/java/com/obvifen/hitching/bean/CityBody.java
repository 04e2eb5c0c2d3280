/*
 * One city name with a check flag that alone can be set, so a list can mark chosen entries.
 */
package com.obvifen.hitching.bean;

public class CityBody {
    private String city;
    private boolean check;

    public String getCity() {
        return city;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
