/*
 * Shows a drop-down popup that lists provinces and their cities read from the cities.json asset,
 * with each city whose name contains a given text marked as checked. show parses the asset into
 * ProvinceBody objects and flags the matching cities. It then hands the list to a
 * ProvinceCityAdapter wired to the caller's listener and anchors the popup below the given view.
 * The caller gets back the PopupWindow so it can dismiss it later.
 */
package com.obvifen.hitching.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.obvifen.hitching.R;
import com.obvifen.hitching.adapter.ProvinceCityAdapter;
import com.obvifen.hitching.base.BaseActivity;
import com.obvifen.hitching.bean.CityBody;
import com.obvifen.hitching.bean.ProvinceBody;
import com.obvifen.hitching.utils.IOUtils;
import com.obvifen.hitching.utils.JsonParser;

import java.util.List;

/**
 * 描述：获取省市区
 */

public class ProvinceCityWindow {

    /**
     * Receives the whole parsed list plus the chosen province and city indices, so the caller
     * looks the entry up in that list.
     */
    public interface OnProvinceCityWindowItemClickListener{
        void onProvinceCityWindowItemClick(List<ProvinceBody> list, int provincePosition, int cityPosition);
    }

    public static PopupWindow show(BaseActivity context, View layout, String addrName, OnProvinceCityWindowItemClickListener listener) {

        // The asset is read and parsed again on every call, before the popup appears.
        String fileName = "cities.json";
        String readAssets = IOUtils.readAssets(context, fileName);

        View popview = LayoutInflater.from(context).inflate(R.layout.pop_city, null);
        PopupWindow popupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(false);
        //设置window里面可点击
        popupWindow.setFocusable(true);
        //必须设置,不设置click事件无效
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));

        ListView lv_content = (ListView) popview.findViewById(R.id.lv_content);

        final ProvinceCityAdapter provinceCityAdapter = new ProvinceCityAdapter(context);
        provinceCityAdapter.setListener(listener);

        //解析json
        List<ProvinceBody> list = JsonParser.parseJSONArray(ProvinceBody.class,readAssets);
        for (int i = 0; i < list.size(); i++) {
            List<CityBody> cities = list.get(i).getCities();
            for (int j = 0; j < cities.size(); j++) {
              // Matching is by substring, so several cities can be checked at once; for example a
              // text "ab" marks both "abc" and "xab".
              if(cities.get(j).getCity().contains(addrName)){
                  list.get(i).getCities().get(j).setCheck(true);
              }
            }
        }
        // The adapter gets the list before it is attached to the ListView, so the first layout
        // already shows the checked cities.
        provinceCityAdapter.notifyDataSetChanged(list);

        lv_content.setAdapter(provinceCityAdapter);

        popupWindow.showAsDropDown(layout);

        return popupWindow;
    }
}
