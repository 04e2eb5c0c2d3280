/*
 * Shows a cancelled driver order on an AMap map with start and end markers, together with the two
 * addresses, the departure time, and when and how the order was cancelled. init reads mainOrderId
 * from the intent. onCreate then creates the map view, configures the map and requests the details
 * for that id. The response is kept in cancelDetailsBean; it fills the views and is handed on when
 * the "again" button is pressed. The lifecycle overrides forward each activity event to the
 * MapView.
 */
package com.obvifen.hitching.personal;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.m7.imkfsdk.KfStartHelper;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.bean.DriverCancelDetailsBean;
import com.obvifen.hitching.catchsend.CancelOrderRuleAty;
import com.obvifen.hitching.catchsend.DriverAddOrder;
import com.obvifen.hitching.utils.StringCallback;
import com.obvifen.hitching.utils.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class CancelOderDetailsAty extends BaseTitleActivity {
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.tv_frommiles)
    TextView tvFrommiles;
    @BindView(R.id.iv_chat)
    ImageView ivChat;
    @BindView(R.id.tv_to)
    TextView tvTo;
    @BindView(R.id.tv_tomiles)
    TextView tvTomiles;
    @BindView(R.id.bt_lianxikefu)
    SuperButton btLianxikefu;
    @BindView(R.id.tv_cancelrule)
    TextView tvCancelrule;
    @BindView(R.id.bt_again)
    SuperButton btAgain;
    @BindView(R.id.xll_driverresult)
    XUILinearLayout xllDriverresult;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_to_time)
    TextView tv_to_time;
    @BindView(R.id.tv_num)
    TextView tv_num;
    /**
     * Map controller taken from the MapView in initMap. addMarker draws on it, so initMap has to
     * run before any response arrives.
     */
    private AMap aMap;
    /**
     * Customer-service chat launcher, created in onCreate and used by the contact button.
     */
    private KfStartHelper helper;
    private String mainOrderId;
    /**
     * Last details response received. It stays null until getOrderDetails gets a response and is
     * passed whole to DriverAddOrder by the again button.
     */
    private DriverCancelDetailsBean cancelDetailsBean;

    @Override
    protected int getLayoutId() {
        return R.layout.aty_cancelorder;
    }

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("订单取消详情");
    }

    @Override
    protected void init() {
        // getOrderDetails sends this field, so it has to be set before that request goes out.
        mainOrderId = getIntent().getStringExtra("mainOrderId");
    }

    @Override
    protected void onRetryOnclick() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        helper = new KfStartHelper(this);
        // The map view receives the saved state before initMap reads the map from it.
        map.onCreate(savedInstanceState);

        initMap();
        getOrderDetails();
    }

    private void initMap() {
        aMap = map.getMap();
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // The location style is configured, but the location layer is switched off below. A fill
        // colour of 0 is fully transparent and the stroke width is 0, so no accuracy circle is
        // drawn; the interval is 2000 ms.
        myLocationStyle.myLocationType(0);
        myLocationStyle.interval(2000);
        myLocationStyle.radiusFillColor(0);
        myLocationStyle.strokeWidth(0);
        aMap.setMyLocationStyle(myLocationStyle);
        // Initial zoom is 17. addMarker later moves the camera to zoom 15 over the destination.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        aMap.setMyLocationEnabled(false);
        aMap.setTrafficEnabled(true);
    }

    private void getOrderDetails() {
        Map<String, Object> map = new HashMap<>();
        map.put("mainOrderId", mainOrderId);
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().DRIVER_CANCEL_DETAILS)
                .upJson(gson.toJson(map))
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The bean is stored before the code check, so the again button gets it
                        // even when the code is not "0".
                        cancelDetailsBean = gson.fromJson(response.body(), DriverCancelDetailsBean.class);
                        // Only code "0" fills the map and the text views.
                        if (cancelDetailsBean.getCode().equals("0")) {
                            addMarker(cancelDetailsBean.getData().getDriverPlaceOfDepartureLatitude(),
                                    cancelDetailsBean.getData().getDriverPlaceOfDepartureLongitude(),
                                    cancelDetailsBean.getData().getDriverDestinationLatitude(),
                                    cancelDetailsBean.getData().getDriverDestinationLongitude());
                            tvFrom.setText(cancelDetailsBean.getData().getDriverPlaceOfDeparture());
                            tvTo.setText(cancelDetailsBean.getData().getDriverDestination());
                            tv_to_time.setText(cancelDetailsBean.getData().getDriverDepartureTimeStart());

                            // A cancelType of "1" labels the time as a system cancel (系统取消), and
                            // any other value as manual (手动取消). Five spaces separate the time from
                            // the label on one line.
                            if (cancelDetailsBean.getData().getCancelType().equals("1")) {
                                tvTime.setText(cancelDetailsBean.getData().getCancelReasonTime()
                                        + "     系统取消");
                            } else {
                                tvTime.setText(cancelDetailsBean.getData().getCancelReasonTime()+"     手动取消");
                            }
                        }
                    }
                });
    }

    /**
     * Centres the camera on the destination at zoom 15 with no tilt or bearing. It then adds an
     * ic_qidian marker at the start and an ic_zhongdian marker titled 已到达 at the end. Each call
     * adds markers without removing earlier ones.
     */
    private void addMarker(double fromLat, double fromLng, double toLat, double toLng) {
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(toLat, toLng), 15, 0, 0)));
        LatLng chufaPoint = new LatLng(fromLat, fromLng);
        aMap.addMarker(new MarkerOptions().position(chufaPoint).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_qidian))));
        LatLng chandiPoint = new LatLng(toLat, toLng);
        aMap.addMarker(new MarkerOptions().position(chandiPoint).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_zhongdian))).title("已到达"));

    }

    @OnClick({R.id.iv_chat, R.id.bt_lianxikefu, R.id.bt_again, R.id.xll_driverresult, R.id.tv_cancelrule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_chat:
                break;
            case R.id.bt_lianxikefu:
                // Opens the customer-service chat as the current user, passing the nickname and
                // user id from UserInfo.
                helper.initSdkChat("YOUR_KF_ACCESS_ID", UserInfo.nickname(), UserInfo.userId());
                break;
            case R.id.bt_again:
                // order_type 1 and the whole details bean go to DriverAddOrder. If no response has
                // arrived yet, the bundle carries null for detail.
                Bundle bundle = new Bundle();
                bundle.putInt("order_type", 1);
                bundle.putSerializable("detail", cancelDetailsBean);
                startActivity(DriverAddOrder.class, bundle);
                break;
            case R.id.xll_driverresult:
                break;
            case R.id.tv_cancelrule:
                // Opens the cancellation rules screen with no extras.
                startActivity(CancelOrderRuleAty.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        map.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图
        map.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，暂停地图的绘制
        map.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        map.onSaveInstanceState(outState);
    }
}
