/*
 * Lets the user type a place, search for points of interest and return the chosen one to the
 * caller. Each non-blank text change starts an asynchronous search limited to the city extra.
 * Results with code 1000 replace the adapter's list. Tapping an item puts its province, city,
 * title and coordinates into the result intent and closes the screen.
 */
package com.obvifen.hitching.catchsend;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.obvifen.hitching.R;
import com.obvifen.hitching.adapter.AmapTipsAdapter;
import com.obvifen.hitching.base.BaseActivity;

/**
 * 搜索地点：type 1 为目的地，0 为出发地；选中后以 resultCode 1 返回 province、city、address、latitude、longitude
 */
public class DestinationAty extends BaseActivity implements TextWatcher, PoiSearch.OnPoiSearchListener {

    private AmapTipsAdapter amapTipsAdapter;
    private String city;

    @Override
    protected int getLayoutId() {
        return R.layout.aty_destination;
    }

    @Override
    protected void initTitleBar() {
    }

    @Override
    protected void init() {
        CharSequence cityExtra = getIntent().getCharSequenceExtra("city");
        // A missing city extra becomes an empty string, so the query never gets null.
        city = cityExtra == null ? "" : cityExtra.toString();
        EditText editText = findViewById(R.id.et_destination_edittext);
        // type defaults to 1, so a caller that sends no type gets the destination hint.
        editText.setHint(getIntent().getIntExtra("type", 1) == 1 ? "你要去哪儿" : "你在哪儿上车");
        editText.addTextChangedListener(this);
        findViewById(R.id.tv_destination_cancel).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.rv_destination_rv);
        amapTipsAdapter = new AmapTipsAdapter(0.0, 0.0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(amapTipsAdapter);
        amapTipsAdapter.setOnItemClickListener((adapter, view, i) -> {
            PoiItem item = amapTipsAdapter.getItem(i);
            Intent data = new Intent();
            data.putExtra("province", item.getProvinceName());
            data.putExtra("city", item.getCityName());
            data.putExtra("address", item.getTitle());
            // Coordinates are sent as Strings built by concatenation, so the caller must read them
            // with getStringExtra and parse them, not getDoubleExtra.
            data.putExtra("latitude", item.getLatLonPoint().getLatitude() + "");
            data.putExtra("longitude", item.getLatLonPoint().getLongitude() + "");
            // Result code 1, not RESULT_OK, so callers must test for 1.
            setResult(1, data);
            finish();
        });
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        String searchKey = charSequence.toString().trim();
        // An all-blank field starts no search and leaves the last results showing.
        if (!TextUtils.isEmpty(searchKey)) {
            // Each keystroke builds its own search object with this screen as listener; the middle
            // argument is left empty.
            PoiSearch poiSearch = new PoiSearch(this, new PoiSearch.Query(searchKey, "", city));
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Only code 1000 updates the list; any other code leaves the earlier results in place.
        if (i == 1000) {
            amapTipsAdapter.setNewData(poiResult.getPois());
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }
}
