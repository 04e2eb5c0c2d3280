/*
 * Lets the user pick a departure point on an AMap map. After the map loads, one location fix
 * centres the camera on the user. Each camera change then stores the new centre as strings and
 * starts an asynchronous reverse geocode, whose callback fills the address labels and the
 * province, city and address fields. Confirm packs those fields into the result, while tapping the
 * search box hands off to DestinationAty with request code 2 and passes its result code 1 back
 * unchanged. The city picker can overwrite province and city until the next geocode result
 * replaces them.
 */
package com.obvifen.hitching.catchsend;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.obvifen.hitching.R;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.base.BaseActivity;
import com.obvifen.hitching.bean.CommomBean;
import com.obvifen.hitching.dialog.ProvinceCityWindow;
import com.obvifen.hitching.utils.StringCallback;
import com.obvifen.hitching.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Screen for picking a departure point. The pick is always the map's camera centre, and every
 * camera move reverse-geocodes that point. Confirm returns address, province, city, latitude and
 * longitude with result code 1.
 */
public class DepartureAty extends BaseActivity implements AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.tv_departure_city)
    TextView tvDepartureCity;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.et_departure_edittext)
    TextView etDepartureEdittext;
    @BindView(R.id.tv_departure_cancel)
    TextView tvDepartureCancel;
    @BindView(R.id.tv_departure_locatname)
    TextView tvDepartureLocatname;
    @BindView(R.id.tv_departure_locatdetails)
    TextView tvDepartureLocatdetails;
    @BindView(R.id.tv_departure_confirm)
    TextView tvDepartureConfirm;
    @BindView(R.id.xll_departure_bottom)
    XUILinearLayout xllDepartureBottom;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.iv_mylocate)
    ImageView ivMylocate;

    private AMap aMap;
    private Marker marker;
    /**
     * Set by onCameraChange (latitude and longitude as decimal strings) and by onRegeocodeSearched
     * or the city picker (province, city, address). All stay null until the first callback, and
     * Confirm returns whatever is there.
     */
    private String province;
    private String city;
    private String latitude;
    private String longitude;
    private String address;
    private PopupWindow cityWindow;

    /**
     * Created in locate once the map has loaded, so it is still null if the screen closes before
     * that. onDestroy tears it down only when it exists.
     */
    public AMapLocationClient mLocationClient = null;
    private GeocodeSearch geocoderSearch;
    /**
     * Last successful fix; both stay 0.0 until a fix arrives, and that is where iv_mylocate moves
     * the camera before then.
     */
    private double myLat, myLng;
    private String myAddress;
    /**
     * Set when iv_baojing is pressed with no fix address yet; the location listener clears it and
     * posts the address on its next successful fix.
     */
    private boolean isAlarmPending;

    @Override
    protected int getLayoutId() {
        return R.layout.aty_select_departure;
    }

    @Override
    protected void initTitleBar() {
        // The x30 dimension is truncated to whole pixels for the corner radius of the bottom
        // panel.
        xllDepartureBottom.setRadius((int) getResources().getDimension(R.dimen.x30), 3);
    }


    @Override
    protected void init() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView must get onCreate with the saved state before initMap calls getMap. The
        // geocoder is created before the camera listener is attached because onCameraChange uses
        // it.
        map.onCreate(savedInstanceState);
        initMap();
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        aMap.setOnCameraChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client is stopped before it is destroyed, and the field is nulled so a repeat call
        // skips this block.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        map.onDestroy();
    }

    @Override
    protected void onResume() {
        // MapView needs each lifecycle call forwarded to it to resume, pause and save its own
        // state.
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

    private void initMap() {
        aMap = map.getMap();
        // Rotation is disabled so the camera bearing stays 0, matching the bearing addMarker sets.
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(0);
        myLocationStyle.interval(2000);
        // Colour 0 is fully transparent and a stroke width of 0 draws no border, so the accuracy
        // circle around the dot is hidden.
        myLocationStyle.radiusFillColor(0);// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(0);// 设置圆形的边框粗细
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.setMyLocationEnabled(true);
        aMap.setTrafficEnabled(true);
        // Location starts only after the map has loaded, because addMarker reads the camera
        // position and the projection.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                locate();
            }
        });
    }


    /**
     * Adds a marker at the screen pixel of the current camera centre and pins it there with
     * setPositionByPixels, so it stays fixed on screen while the map moves under it. It then moves
     * the camera to the given fix at zoom 15 with no tilt or bearing, which fires onCameraChange
     * and so geocodes that point. Each call adds another marker and replaces the field.
     */
    private void addMarker(Double latutide, Double longitude) {
        LatLng latlng = aMap.getCameraPosition().target;
        Point curScreenPosition = aMap.getProjection().toScreenLocation(latlng);
        marker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_shangche)))
                .title("")
                .snippet(""));
        marker.setPositionByPixels(curScreenPosition.x, curScreenPosition.y);
        CameraPosition cameraPosition = new CameraPosition(new LatLng(latutide, longitude), 15, 0, 0);
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    private void locate() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
        // Requests high-accuracy fixes every 1000 ms, with an address included. The listener stops
        // the client after the first fix with error code 0, so one success is used. Fixes with
        // another error code are only logged and leave the client running.
        mLocationClient.setLocationListener(location -> {
            if (null != location) {
                if (location.getErrorCode() == 0) {
                    addMarker(location.getLatitude(), location.getLongitude());
                    mLocationClient.stopLocation();
                    tvDepartureCity.setText(location.getCity());
                    myLat = location.getLatitude();
                    myLng = location.getLongitude();
                    myAddress = location.getAddress();
                    // Completes a post deferred by iv_baojing, clearing the flag first so it is
                    // sent once.
                    if (isAlarmPending && myAddress != null) {
                        isAlarmPending = false;
                        sendSms(myAddress);
                    }
                } else {
                    Log.e("AmapError", "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                }
            }
        });
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setInterval(1000);
        option.setNeedAddress(true);
        mLocationClient.setLocationOption(option);
        // 启动定位
        mLocationClient.startLocation();
    }

    @OnClick({R.id.et_departure_edittext, R.id.tv_departure_cancel, R.id.tv_departure_city, R.id.tv_departure_confirm,
            R.id.iv_mylocate, R.id.iv_baojing, R.id.xll_departure_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_departure_cancel:
                finish();
                break;
            case R.id.tv_departure_confirm:
                // Returns the current field values; any field not set yet is put as a null string.
                Bundle bundle = new Bundle();
                bundle.putString("address", address);
                bundle.putString("province", province);
                bundle.putString("city", city);
                bundle.putString("latitude", latitude);
                bundle.putString("longitude", longitude);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(1, intent);
                finish();
                break;
            case R.id.tv_departure_city:
                // Any open picker is closed before a new one opens with the current city label
                // preselected. The callback reads list by provinceIndex, then cityIndex:
                // provinceIndex 2 with cityIndex 0 takes the first city of the third province.
                if (cityWindow != null) {
                    cityWindow.dismiss();
                    cityWindow = null;
                }
                cityWindow = ProvinceCityWindow.show(this, rl_title, tvDepartureCity.getText().toString(), (list, provinceIndex, cityIndex) -> {
                    cityWindow.dismiss();
                    String provinceStr = list.get(provinceIndex).getProvince();
                    province = provinceStr;
                    city = list.get(provinceIndex).getCities().get(cityIndex).getCity();
                    tvDepartureCity.setText(city);
                });
                break;
            case R.id.et_departure_edittext:
                intent = new Intent(DepartureAty.this, DestinationAty.class);
                intent.putExtra("type", 0);
                // getText returns a CharSequence, so this extra is stored as a CharSequence, not a
                // String. Request code 2 is matched in onActivityResult.
                intent.putExtra("city", tvDepartureCity.getText());
                startActivityForResult(intent, 2);
                break;
            case R.id.iv_mylocate:
                LatLng myLatlng = new LatLng(myLat, myLng);
                aMap.moveCamera(CameraUpdateFactory.newLatLng(myLatlng));
                break;
            case R.id.iv_baojing:
                //开启拨号，开启发短信
                Intent intent1 = new Intent(Intent.ACTION_DIAL);
                intent1.setData(Uri.parse("tel:110"));                                    // 设置要启动的 Uri
                this.startActivity(intent1);
                sendSms(myAddress);
                isAlarmPending = myAddress == null;
                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 2 with result code 1 is handled. DestinationAty's extras are copied into a
        // new Intent and returned with the same code, so the caller reads them like a Confirm. Any
        // other result, such as a back press, leaves this screen open.
        switch (requestCode) {
            case 2:
                if (resultCode == 1) {
                    Intent intent1 = new Intent();
                    intent1.putExtras(data);
                    this.setResult(1, intent1);
                    this.finish();
                }

                break;
            default:
                break;

        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Fires during a camera move as well as at its end, so each intermediate centre is stored
        // and sent for geocoding. Results come back through onRegeocodeSearched.
        LatLng latLng = cameraPosition.target;
        Log.e("LatLonPoint", "lat:" + latLng.latitude + "\nlon:" + latLng.longitude);
        // Concatenating with an empty string gives Double's decimal text, e.g. 39.9 becomes
        // "39.9".
        latitude = latLng.latitude + "";
        longitude = latLng.longitude + "";
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        // 200 is the search radius around the point, and the coordinates are given in the AMAP
        // system.
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200,
                GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(regeocodeQuery);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Fields change only when the code is 1000 and the formatted address is non-empty, so a
        // failed or empty lookup keeps the previous address, province and city. The name label
        // gets the first POI title plus "附近", and it keeps its old text when no POI comes back.
        if (rCode == 1000) {
            if (regeocodeResult != null && !TextUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getFormatAddress())) {
                tvDepartureLocatdetails.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
                if (regeocodeResult.getRegeocodeAddress().getPois() != null && !regeocodeResult.getRegeocodeAddress().getPois().isEmpty()) {
                    tvDepartureLocatname.setText(regeocodeResult.getRegeocodeAddress().getPois().get(0).getTitle() + "附近");
                }
                province = regeocodeResult.getRegeocodeAddress().getProvince();
                city = regeocodeResult.getRegeocodeAddress().getCity();
                address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
            }
        }

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    /**
     * Posts the address as a one-key JSON object to the BAOJING endpoint and shows the msg field
     * of the parsed reply as a toast.
     */
    private void sendSms(String address) {
        Map map = new HashMap();
        map.put("address", address);
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().BAOJING).upJson(gson.toJson(map)).execute(new StringCallback(context) {
            @Override
            public void onSuccess(Response<String> response) {
                CommomBean body = DepartureAty.this.gson.fromJson(response.body(), CommomBean.class);
                ToastUtils.showToast(DepartureAty.this.context, body.getMsg());
            }
        });
    }
}
