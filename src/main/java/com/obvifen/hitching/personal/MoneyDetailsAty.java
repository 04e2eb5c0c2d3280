/*
 * Shows the fare breakdown and route map for one sub-order whose id arrives in the launching
 * Intent under "subOrderId". init creates the RouteSearch and then calls queryOrder. On a "0"
 * reply code, queryOrder fills the price rows and starts an asynchronous drive-route search. The
 * result comes back through onDriveRouteSearched, which redraws the map with the first route plus
 * start and end markers read from the same stored reply. Tapping iv_catchsend_callpolice opens the
 * dialer and sends the passenger destination to the server, and the MapView is kept in step with
 * each Activity lifecycle callback.
 */
package com.obvifen.hitching.personal;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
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
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.obvifen.hitching.R;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.bean.CommomBean;
import com.obvifen.hitching.bean.PayDriverInfoBean;
import com.obvifen.hitching.utils.DrivingRouteOverlay;
import com.obvifen.hitching.utils.StringCallback;
import com.obvifen.hitching.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class MoneyDetailsAty extends BaseTitleActivity implements RouteSearch.OnRouteSearchListener {

    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.iv_catchsend_callpolice)
    ImageView ivCatchsendCallpolice;
    @BindView(R.id.tv_moneydetails_money)
    TextView tvMoneydetailsMoney;
    @BindView(R.id.tv_moneydetails_qibujia)
    SuperTextView tvMoneydetailsQibujia;
    @BindView(R.id.tv_moneydetails_licheng)
    SuperTextView tvMoneydetailsLicheng;
    @BindView(R.id.tv_moneydetails_ganxie)
    SuperTextView tvMoneydetailsGanxie;
    @BindView(R.id.tv_moneydetails_pingtai)
    SuperTextView tvMoneydetailsPingtai;
    @BindView(R.id.xll_catchsend_bottom)
    XUILinearLayout xllCatchsendBottom;

    @Override
    protected int getLayoutId() {
        return R.layout.aty_moneydetails;
    }

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("订单详情");
    }

    private AMap aMap;
    /**
     * Created in init before queryOrder runs, so it exists by the time the order reply asks it to
     * calculate a route; this activity is registered as its listener.
     */
    private RouteSearch routeSearch;
    /**
     * Keeps the last drive result that had at least one path; only its first path is drawn.
     */
    private DriveRouteResult mDriveRouteResult;

    @Override
    protected void init() {

        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);

        queryOrder();

        initMap();
        xllCatchsendBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The int cast turns the x30 dimension into whole pixels for the bottom bar's corner
        // radius.
        xllCatchsendBottom.setRadius((int) getResources().getDimension(R.dimen.x30), 3);
    }

    /**
     * Takes the AMap from the bound MapView and configures it once: rotate gestures off, a
     * location dot with a zero-width border and a fully transparent accuracy circle, a 2000 ms
     * location interval, zoom 17 and live traffic shown.
     */
    private void initMap() {
        aMap = map.getMap();
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationType(0);
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.radiusFillColor(0);//设置圆形的填充颜色
        myLocationStyle.strokeWidth(0f);// 设置圆形的边框粗细
        aMap.setMyLocationStyle(myLocationStyle);
        // This zoom is only the starting view; addMarker later moves the camera to zoom 15 centred
        // on the start point.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位
        aMap.setTrafficEnabled(true);//显示实时交通状况
    }

    /**
     * Arguments are latitude then longitude for each point. Centres the camera on the first point
     * with no tilt or bearing, then adds the ic_qidian marker there and the ic_zhongdian marker on
     * the second point. Each call adds two new markers, and earlier ones disappear only because
     * onDriveRouteSearched clears the map first.
     */
    private void addMarker(double lat1, double lng1, double lat2, double lng2) {


        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(lat1, lng1), 15, 0, 0)));
        LatLng latLng = new LatLng(lat1, lng1);
        aMap.addMarker(new MarkerOptions().position(latLng)  // 必须设置，Marker的经纬度
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_qidian))));


        LatLng latLng2 = new LatLng(lat2, lng2);
        aMap.addMarker(new MarkerOptions().position(latLng2)  // 必须设置，Marker的经纬度
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_zhongdian))));
    }


    @Override
    protected void onRetryOnclick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        map.onCreate(savedInstanceState);// 必须要写
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mapView.onDestroy()，销毁地图
        map.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapView.onResume ()，重新绘制加载地图
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mapView.onPause ()，暂停地图的绘制
        map.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState (outState)，保存地图当前的状态
        map.onSaveInstanceState(outState);
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    /**
     * RouteSearch calls this with the result of the query started in queryOrder; i is its status
     * code.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
        Log.e("CF", "onDriveRouteSearched: " + i);
        // Clears every overlay and marker before drawing, so a repeated result does not stack
        // routes; if the code is not 1000, the map is left empty.
        aMap.clear();
        if (i == 1000) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                // With an empty path list no route is drawn, but the markers below are still
                // added.
                if (driveRouteResult.getPaths().size() > 0) {
                    mDriveRouteResult = driveRouteResult;
                    final DrivePath drivePath = mDriveRouteResult.getPaths()
                            .get(0);
                    // Draws only the first path, with traffic-coloured segments and no markers for
                    // the individual steps.
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            context, aMap, drivePath,
                            mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                }
            }
            // The start and end markers come from the stored order data, not from the route
            // result, and are added after the route overlay.
            addMarker(payDriverInfoBean.getData().getPassengerPlaceOfDepartureLatitude(), payDriverInfoBean.getData().getPassengerPlaceOfDepartureLongitude(),
                    payDriverInfoBean.getData().getPassengerDestinationLatitude(), payDriverInfoBean.getData().getPassengerDestinationLongitude());
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    /**
     * ACTION_DIAL only opens the dialer with "110" filled in and leaves placing the call to the
     * user. The passenger destination is then reported, but only if the order data has loaded.
     */
    @OnClick(R.id.iv_catchsend_callpolice)
    public void onViewClicked() {

        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "110"));
        startActivity(dialIntent);

        // Until queryOrder's reply has been parsed, payDriverInfoBean is null, so only the dialer
        // opens.
        if (payDriverInfoBean != null && payDriverInfoBean.getData() != null) {
            sendSms(payDriverInfoBean.getData().getPassengerDestination());
        }
    }

    /**
     * Posts {"address": address} as JSON to HOST + BAOJING and shows the msg field of the
     * CommomBean reply as a toast.
     */
    private void sendSms(String address) {

        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("address", address);
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().BAOJING)
                .upJson(gson.toJson(stringStringMap))
                .execute(new StringCallback(context) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommomBean commomBean = gson.fromJson(response.body(), CommomBean.class);
                        ToastUtils.showToast(context, commomBean.getMsg());
                    }
                });


    }


    /**
     * queryOrder sets this order reply, and onDriveRouteSearched and onViewClicked read it; it
     * stays null until the first response is parsed.
     */
    private PayDriverInfoBean payDriverInfoBean;

    /**
     * Posts {"subOrderId": id} as JSON. The reply is stored in payDriverInfoBean before its code
     * is checked, so an error reply is kept there too.
     */
    private void queryOrder() {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("subOrderId", getIntent().getStringExtra("subOrderId"));
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().WAITPAY_DRIVER_INFO)
                .upJson(gson.toJson(stringStringMap))
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        payDriverInfoBean = gson.fromJson(response.body(), PayDriverInfoBean.class);
                        // Code "0" is the only success case: it starts the route search and fills
                        // the price rows. Any other code only shows the reply's msg as a toast.
                        if (payDriverInfoBean.getCode().equals("0")) {
                            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(payDriverInfoBean.getData().getPassengerPlaceOfDepartureLatitude(),
                                    payDriverInfoBean.getData().getPassengerPlaceOfDepartureLongitude()),
                                    new LatLonPoint(payDriverInfoBean.getData().getPassengerDestinationLatitude(),
                                            payDriverInfoBean.getData().getPassengerDestinationLongitude()));
                            // The query runs from the passenger departure point to the passenger
                            // destination; its result arrives later in onDriveRouteSearched.
                            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 10, null, null, "");
                            routeSearch.calculateDriveRouteAsyn(query);

                            tvMoneydetailsQibujia.setRightString("\uffe5" + payDriverInfoBean.getData().getSubOrderStartingPrice());
                            tvMoneydetailsMoney.setText("\uffe5" + payDriverInfoBean.getData().getSubOrderPrice());
                            tvMoneydetailsGanxie.setRightString("\uffe5" + payDriverInfoBean.getData().getTotalThanksFee());
                            tvMoneydetailsLicheng.setRightString("\uffe5" + payDriverInfoBean.getData().getSubOrderMileagePrice());
                            // The tv_moneydetails_pingtai row is hidden every time an order loads
                            // successfully.
                            tvMoneydetailsPingtai.setVisibility(View.GONE);

                        } else {
                            ToastUtils.showToast(context, payDriverInfoBean.getMsg());
                        }
                    }
                });


    }
}
