/*
 * Feeds an AdapterView with the cities of one province in the province/city picker window. Tapping
 * a city walks every province's city list in the shared parent data, marks matching cities checked
 * and all others unchecked, and redraws. It then reports the whole parent list, the stored
 * province index and the tapped position to the picker's listener. setParent and the city list
 * must be set before a tap, because the click handler reads both.
 */
package com.obvifen.hitching.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvifen.hitching.R;
import com.obvifen.hitching.base.BaseActivity;
import com.obvifen.hitching.bean.CityBody;
import com.obvifen.hitching.bean.ProvinceBody;
import com.obvifen.hitching.dialog.ProvinceCityWindow;
import com.obvifen.hitching.utils.ListUtils;

import java.util.List;

public class CityAdapter extends BaseAdapter {
    private BaseActivity activity;

    private List<CityBody> list;
    public void setListener(ProvinceCityWindow.OnProvinceCityWindowItemClickListener listener) {
        this.listener = listener;
    }

    private ProvinceCityWindow.OnProvinceCityWindowItemClickListener listener;

    public void setParent(List<ProvinceBody> parent) {
        this.parent = parent;
    }
    private List<ProvinceBody> parent;
    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    private int parentPosition;
    public CityAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    public void notifyDataSetChanged(List<CityBody> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return ListUtils.getSize(list);
    }

    @Override
    public CityBody getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(activity).inflate(R.layout.item_pop_city_child, parent, false);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // The checked flag drives both the text colour and the border: blue when checked, gray
        // otherwise. Both are set on every bind, so a recycled view drops its earlier styling.
        holder.tv_name.setTextColor(Color.parseColor(getItem(position).isCheck()?"#027DDB":"#1D1D1D"));
        holder.tv_name.setBackgroundResource(getItem(position).isCheck()?R.drawable.shape_stroke_blue:R.drawable.shape_stroke_gray);
        holder.tv_name.setText(getItem(position).getCity());
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cityname = getItem(position).getCity();

               // Matching uses contains rather than equality, so any city whose name includes the
               // tapped name is checked too. Every other city, in every province, is unchecked.
               for (int i=0;i<CityAdapter.this.parent.size();i++){
                   List<CityBody> mList = CityAdapter.this.parent.get(i).getCities();
                   for (int j=0;j<mList.size();j++){
                       if (mList.get(j).getCity().contains(cityname)){
                           CityAdapter.this.parent.get(i).getCities().get(j).setCheck(true);
                       }else {
                           CityAdapter.this.parent.get(i).getCities().get(j).setCheck(false);
                       }
                   }
                   notifyDataSetChanged();

               }

                // The listener receives the full parent list, not just this province's cities,
                // together with parentPosition and the tapped index.
                if (listener!=null){
                    listener.onProvinceCityWindowItemClick(CityAdapter.this.parent,parentPosition,position);
                }

            }
        });
        return view;
    }

    public class ViewHolder {
        private TextView tv_name;
    }
}
