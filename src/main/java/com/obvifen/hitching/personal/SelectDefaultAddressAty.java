/*
 * Lets the user set a home or company address by typing a keyword, searching AMap points of
 * interest and sending the tapped result to the server as a saved address. init reads the address
 * type from the intent, wires the text watcher and result list, then starts continuous location so
 * the city label shows the current city unless the user has already picked one from the
 * province/city popup. Each text change starts an asynchronous POI search whose results replace
 * the list. Tapping a result posts its title, province/city and coordinates with the type, and a
 * "0" reply code closes the screen. The location client started in init is stopped and destroyed
 * in onDestroy.
 */
package com.obvifen.hitching.personal;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.obvifen.hitching.R;
import com.obvifen.hitching.adapter.AmapTipsAdapter;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.base.BaseActivity;
import com.obvifen.hitching.bean.CommomBean;
import com.obvifen.hitching.bean.ProvinceBody;
import com.obvifen.hitching.dialog.ProvinceCityWindow;
import com.obvifen.hitching.utils.StringCallback;
import com.obvifen.hitching.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectDefaultAddressAty extends BaseActivity implements TextWatcher, Inputtips.InputtipsListener, PoiSearch.OnPoiSearchListener {

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.tv_defaultaddress_city)
    TextView tvDefaultaddressCity;
    @BindView(R.id.et_defaultaddress_edittext)
    EditText etDefaultaddressEdittext;
    @BindView(R.id.tv_defaultaddress_cancel)
    TextView tvDefaultaddressCancel;
    @BindView(R.id.rv_defaultaddress_rv)
    RecyclerView rvDefaultaddressRv;

    /**
     * Set either by the first successful location fix or by the province/city popup; once it is
     * non-empty, later location fixes no longer overwrite it.
     */
    private String city;
    /**
     * The province/city popup currently shown, if any; it is replaced each time the city label is
     * tapped.
     */
    private PopupWindow cityWindow;
    private AmapTipsAdapter amapTipsAdapter;
    /**
     * Read from the intent extra: 1 selects the home hint, and any other value, including the -1
     * default when the extra is missing, selects the company hint; the raw number is sent as
     * "type".
     */
    private int address_type;

    @Override
    protected int getLayoutId() {
        return R.layout.aty_select_defaultaddress;
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void init() {
        address_type = getIntent().getIntExtra("address_bundle_key", -1);
        if (address_type == 1) {
            etDefaultaddressEdittext.setHint("请选择家的地址");
        } else {
            etDefaultaddressEdittext.setHint("请设置公司的地址");
        }
        amapTipsAdapter = new AmapTipsAdapter(0.0, 0.0);
        etDefaultaddressEdittext.addTextChangedListener(this);
        rvDefaultaddressRv.setLayoutManager(new LinearLayoutManager(this));
        rvDefaultaddressRv.setAdapter(amapTipsAdapter);
        // A tap builds the request body from the tapped POI; for example, province "Guangdong" and
        // city "Shenzhen" become city "Guangdong,Shenzhen", and the coordinates are sent as
        // decimal strings.
        this.amapTipsAdapter.setOnItemClickListener((adapter, view, i) -> {
            PoiItem item = (PoiItem) adapter.getData().get(i);

            Map<String, String> params = new HashMap<>();
            params.put("addr", item.getTitle());
            params.put("city", item.getProvinceName() + "," + item.getCityName());
            params.put("latitude", item.getLatLonPoint().getLatitude() + "");
            params.put("longitude", item.getLatLonPoint().getLongitude() + "");
            params.put("type", this.address_type + "");

            modifyUsefulAddress(params);
        });

        // Location starts only after the adapter and watcher are set up; its callback writes to
        // tvDefaultaddressCity.
        locate();
    }

    /**
     * Posts params as JSON to HOST plus MODIFY_USEFUL_ADDRESS. The reply's msg is toasted on every
     * success callback, but only code "0" finishes the activity, so with any other code the user
     * stays and can pick again.
     */
    private void modifyUsefulAddress(Map<String, String> params) {
        String url = ApiConfig.getInstance().HOST + ApiConfig.getInstance().MODIFY_USEFUL_ADDRESS;
        OkGo.<String>post(url).upJson(gson.toJson(params)).execute(new StringCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                CommomBean bean = gson.fromJson(response.body(), CommomBean.class);

                ToastUtils.showToast(SelectDefaultAddressAty.this, bean.getMsg());

                if (bean.getCode().equals("0")) {
                    finish();
                }
            }
        });
    }

    @OnClick({R.id.tv_defaultaddress_cancel, R.id.tv_defaultaddress_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_defaultaddress_city:
                // Dismissing and clearing the old popup before showing a new one keeps at most one
                // popup open.
                if (cityWindow != null) {
                    cityWindow.dismiss();
                    cityWindow = null;
                }
                // The popup is seeded with the current label text; on confirm, the chosen city
                // replaces both the city field and the label.
                cityWindow = ProvinceCityWindow.show(this, rl_title, tvDefaultaddressCity.getText().toString(), (List<ProvinceBody> provinceBodyList, int provincePosition, int cityNamesPosition) -> {
                    cityWindow.dismiss();
                    String province = provinceBodyList.get(provincePosition).getProvince();
                    city = provinceBodyList.get(provincePosition).getCities().get(cityNamesPosition).getCity();
                    tvDefaultaddressCity.setText(city);
                });
                break;
            case R.id.tv_defaultaddress_cancel:
                finish();
                break;
        }
    }

    //声明mLocationClient对象
    public AMapLocationClient mLocationClient = null;

    /**
     * Requests high-accuracy fixes that include address info every 1000 ms. Only the first
     * successful fix fills the city, because later fixes find city non-empty. A non-zero error
     * code is logged and a null fix is ignored.
     */
    private void locate() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(location -> {
            if (location != null) {
                if (location.getErrorCode() == 0) {
                    if (TextUtils.isEmpty(city)) {
                        city = location.getCity();
                        tvDefaultaddressCity.setText(city);
                    }
                } else {
//定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。
                    Log.e("AmapError", "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                }
            }
        });
        AMapLocationClientOption option = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//设置定位间隔,单位毫秒
        option.setInterval(1000);
//设置返回地址信息
        option.setNeedAddress(true);

        mLocationClient.setLocationOption(option);
// 按设定的间隔持续发起定位请求，在onDestroy()中停止并销毁
        mLocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mLocationClient is created in locate, which init calls, so it is non-null here once init
        // has run.
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The keyword is trimmed; blank input starts no search and leaves the current list as it
        // is.
        String searchKey = charSequence.toString().trim();
        if (TextUtils.isEmpty(searchKey)) {
        } else {
            // The query passes an empty category and an empty city, so the chosen city does not
            // narrow the search. Every keystroke creates a new PoiSearch, and whichever reply
            // arrives replaces the list.
            PoiSearch.Query query = new PoiSearch.Query(searchKey, "", "");
            PoiSearch poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Registered through the interface, but only PoiSearch requests are started here, so this body
     * stays empty.
     */
    @Override
    public void onGetInputtips(List<Tip> list, int i) {
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // 1000 is AMap's success code; any other code keeps the current list.
        if (i == 1000) {
            amapTipsAdapter.setNewData(poiResult.getPois());
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
