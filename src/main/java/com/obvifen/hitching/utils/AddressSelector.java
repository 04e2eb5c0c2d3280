/*
 * Runs a two-step pick. build parses the province list and shows it in a dialog; a choice there
 * opens a second dialog of that province's cities, and that pick goes to the listener. Both steps
 * happen in dialog callbacks after build returns, so the result arrives only through the listener.
 */
package com.obvifen.hitching.utils;

import android.app.Activity;
import android.app.AlertDialog;

import com.obvifen.hitching.bean.CityBody;
import com.obvifen.hitching.bean.ProvinceBody;

import java.util.List;

/**
 * Province, then city, picked from two list dialogs over the cities.json asset (the list
 * dialog/ProvinceCityWindow reads). The list holds no county/town/village/code level: those
 * arguments come back as "".
 */
public class AddressSelector {

    public interface OnAddressSelectListener {
        void onAddressSelect(String province, String city, String county, String town, String village, String code);
    }

    public static class Builder {

        private final Activity activity;
        private OnAddressSelectListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * Set this before the city is tapped; with no listener the final tap does nothing.
         */
        public Builder listener(OnAddressSelectListener listener) {
            this.listener = listener;
            return this;
        }

        /** Shows the province list. */
        public AddressSelector build() {
            // The asset is read and parsed again on every build, on the calling thread.
            List<ProvinceBody> provinces = JsonParser.parseJSONArray(ProvinceBody.class,
                    IOUtils.readAssets(activity, "cities.json"));
            String[] names = new String[provinces.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = provinces.get(i).getProvince();
            }
            // which indexes provinces directly, because names was filled in the same order.
            new AlertDialog.Builder(activity).setTitle("选择省份")
                    .setItems(names, (d, which) -> showCities(provinces.get(which)))
                    .show();
            // Returns at once while the dialog is still open; the returned object has no members
            // to use.
            return new AddressSelector();
        }

        private void showCities(ProvinceBody province) {
            List<CityBody> cities = province.getCities();
            // An empty city list gives a dialog with a title and no rows.
            String[] names = new String[ListUtils.getSize(cities)];
            for (int i = 0; i < names.length; i++) {
                names[i] = cities.get(i).getCity();
            }
            new AlertDialog.Builder(activity).setTitle(province.getProvince())
                    .setItems(names, (d, which) -> {
                        if (listener != null) {
                            // names shares its indices with cities, so names[which] is the tapped
                            // city's name; the last four arguments are always empty.
                            listener.onAddressSelect(province.getProvince(), names[which], "", "", "", "");
                        }
                    })
                    .show();
        }
    }
}
