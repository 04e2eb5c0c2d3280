/*
 * ListView adapter in which each row is a province with a nested grid of its cities. getView
 * creates a new CityAdapter for each row and passes it the shared click listener, the whole
 * province list and the row position, so city taps can be linked back to their province. Data
 * arrives through notifyDataSetChanged(List). setListener has to be called before rows are bound,
 * because each CityAdapter copies the listener when it is created.
 */
package com.obvifen.hitching.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvifen.hitching.R;
import com.obvifen.hitching.base.BaseActivity;
import com.obvifen.hitching.bean.ProvinceBody;
import com.obvifen.hitching.dialog.ProvinceCityWindow;
import com.obvifen.hitching.utils.ListUtils;
import com.obvifen.hitching.view.MeasureGridView;

import java.util.List;

public class ProvinceCityAdapter extends BaseAdapter {
    private BaseActivity activity;
    private List<ProvinceBody> list;
    private ProvinceCityWindow.OnProvinceCityWindowItemClickListener listener;

    public void setListener(ProvinceCityWindow.OnProvinceCityWindowItemClickListener listener) {
        this.listener = listener;
    }

    public ProvinceCityAdapter(BaseActivity activity) {
        this.activity = activity;
    }


    /**
     * Keeps the given list by reference and redraws, so later changes to that list show on the
     * next redraw.
     */
    public void notifyDataSetChanged(List<ProvinceBody> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return ListUtils.getSize(list);
    }

    @Override
    public ProvinceBody getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the ID, so IDs follow the order of the list and not the province
        // itself.
        return position;
    }

    @Override
    public View getView(final int position, View item, ViewGroup parent) {
        ViewHolder holder;
        // The holder is created only with a freshly inflated row and reused through the tag
        // afterwards, which avoids repeated findViewById calls.
        if (item == null) {
            holder = new ViewHolder();
            item = LayoutInflater.from(activity).inflate(R.layout.item_pop_city, parent, false);
            holder.tv_province = (TextView) item.findViewById(R.id.tv_province);
            holder.mgv_content = (MeasureGridView) item.findViewById(R.id.mgv_content);
            item.setTag(holder);
        } else {
            holder = (ViewHolder) item.getTag();
        }

        holder.tv_province.setText(getItem(position).getProvince());
        // A new CityAdapter is built on every bind, recycled rows included, so the grid always
        // shows this row's province; its cities are pushed through its own notifyDataSetChanged
        // after it is attached.
        CityAdapter adapter = new CityAdapter(activity);
        adapter.setListener(listener);
        adapter.setParent(list);
        adapter.setParentPosition(position);
        holder.mgv_content.setAdapter(adapter);
        adapter.notifyDataSetChanged(getItem(position).getCities());

        return item;
    }

    public class ViewHolder {
        private TextView tv_province;
        private MeasureGridView mgv_content;
    }
}
