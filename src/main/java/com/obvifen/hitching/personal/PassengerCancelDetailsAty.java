/*
 * Shows the details of one cancelled passenger sub-order, found by the subOrderId extra that init
 * reads. onCreate sets up the map and then posts that id for the details. A reply with code "0"
 * fills the start and end addresses with distances, the departure time, the cancel time with who
 * cancelled, the passenger count and the carpool icon, and marks both points on the map; any other
 * code shows the reply's message as a toast. The reply stays in detailsBean for the reorder
 * button, and the MapView receives each lifecycle callback the activity overrides.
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
import com.obvifen.hitching.bean.PassengerCancelDetailsBean;
import com.obvifen.hitching.catchsend.CancelOrderRuleAty;
import com.obvifen.hitching.catchsend.ReadyToOrderAty;
import com.obvifen.hitching.utils.DistanceHelper;
import com.obvifen.hitching.utils.StringCallback;
import com.obvifen.hitching.utils.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class PassengerCancelDetailsAty extends BaseTitleActivity {

    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.iv_chat)
    ImageView ivChat;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.tv_frommiles)
    TextView tvFrommiles;
    @BindView(R.id.tv_to)
    TextView tvTo;
    @BindView(R.id.tv_tomiles)
    TextView tvTomiles;
    @BindView(R.id.xll_driverresult)
    XUILinearLayout xllDriverresult;
    @BindView(R.id.tv_starttime)
    TextView tvStarttime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.iv_pinche)
    ImageView ivPinche;
    @BindView(R.id.bt_again)
    SuperButton btAgain;
    @BindView(R.id.bt_lianxikefu)
    SuperButton btLianxikefu;
    @BindView(R.id.tv_cancelrule)
    TextView tvCancelrule;
    /**
     * Taken from the "subOrderId" intent extra and sent as the only field of the details request.
     */
    private String subOrderId;
    /**
     * Set only by the details reply and kept even when its code is not "0"; the reorder button
     * passes on whatever it holds when tapped.
     */
    private PassengerCancelDetailsBean detailsBean;
    private KfStartHelper helper; //联系客服
    private AMap aMap;

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("订单取消详情");
    }

    @Override
    protected void init() {
        subOrderId = getIntent().getStringExtra("subOrderId");
        helper = new KfStartHelper(PassengerCancelDetailsAty.this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_passagercancel;
    }

    @Override
    protected void onRetryOnclick() {

    }

    /**
     * iv_chat has an empty case, so tapping it does nothing.
     */
    @OnClick({R.id.iv_chat, R.id.tv_cancelrule, R.id.tv_tomiles, R.id.bt_again, R.id.bt_lianxikefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_chat: //聊天

                break;
            case R.id.tv_cancelrule: //取消订单规则
                startActivity(CancelOrderRuleAty.class);
                break;
            case R.id.bt_again: //重新下单
                // Reordering sends the held details as "detail" and order_type 0, marking it as a
                // passenger order for ReadyToOrderAty.
                Bundle bundle = new Bundle();
                bundle.putSerializable("detail", detailsBean);
                bundle.putInt("order_type", 0); //乘客订单
                startActivity(ReadyToOrderAty.class, bundle);
                break;
            case R.id.bt_lianxikefu: //联系客服
                // Opens the support chat under the user's nickname and id from UserInfo.
                helper.initSdkChat("YOUR_KF_ACCESS_ID", UserInfo.nickname(), UserInfo.userId());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView gets onCreate with the saved state before initMap reads its map, and the
        // fetch runs last because its reply draws markers on aMap.
        map.onCreate(savedInstanceState);
        initMap();
        getCancelDetails();
    }

    /**
     * Turns off rotation gestures, sets a location style with a 2000 ms interval and no fill or
     * stroke, zooms to 17, keeps the my-location layer off and turns on live traffic.
     */
    private void initMap() {
        aMap = map.getMap();
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(0);
        myLocationStyle.interval(2000); //定位间隔，单位为毫秒
        myLocationStyle.radiusFillColor(0);// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(0); // 设置圆形的边框粗细
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        aMap.setMyLocationEnabled(false);
        aMap.setTrafficEnabled(true);// 显示实时路况
    }

    //取消详情
    private void getCancelDetails() {
        Map<String, Object> map = new HashMap<>();
        map.put("subOrderId", subOrderId);
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().PASSAGER_CANCEL_DETAILS)
                .upJson(gson.toJson(map))
                .execute(new StringCallback(PassengerCancelDetailsAty.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The reply is stored in the field before the code check, so a failed
                        // reply is kept as well.
                        detailsBean = gson.fromJson(response.body(), PassengerCancelDetailsBean.class);
                        if (detailsBean.getCode().equals("0")) {
                            addMarker(detailsBean.getData().getPassengerPlaceOfDepartureLatitude(), detailsBean.getData().getPassengerPlaceOfDepartureLongitude(),
                                    detailsBean.getData().getPassengerDestinationLatitude(), detailsBean.getData().getPassengerDestinationLongitude());
                            // Each address is shown together with its distance from the reply,
                            // through DistanceHelper.
                            DistanceHelper.showDistance(tvFrom, detailsBean.getData().getPassengerPlaceOfDeparture(), detailsBean.getData().getDistance1());
                            DistanceHelper.showDistance(tvTo, detailsBean.getData().getPassengerDestination(), detailsBean.getData().getDistance2());
                            tvStarttime.setText(detailsBean.getData().getPassenger_departure_time_start());
                            // cancelType "1" is labelled as a system cancel and "2" as a manual
                            // cancel; any other value, including an unexpected one, is shown as a
                            // driver cancel.
                            if (detailsBean.getData().getCancelType().equals("1")) { //系统取消
                                tvTime.setText(detailsBean.getData().getCancelReasonTime() + "     系统取消");
                            } else if (detailsBean.getData().getCancelType().equals("2")) { //手动取消
                                tvTime.setText(detailsBean.getData().getCancelReasonTime() + "     手动取消");
                            } else {
                                tvTime.setText(detailsBean.getData().getCancelReasonTime() + "     司机取消");
                            }
                            tvPeople.setText(detailsBean.getData().getNumberOfPassengers() + "人");
                            // Only "Y" shows the carpool icon; any other value shows the
                            // no-carpool icon.
                            if (detailsBean.getData().getAcceptTheCarpool().equals("Y")) //能拼车
                                ivPinche.setImageResource(R.mipmap.ic_pinche);
                            else
                                ivPinche.setImageResource(R.mipmap.ic_bupinche);
                        } else {
                            showToast(detailsBean.getMsg());
                        }
                    }
                });
    }

    private void addMarker(double lat1, double lng1, double lat2, double lng2) {
        // The camera centres on the second point, the destination, at zoom 15 with no tilt or
        // bearing, which replaces the zoom of 17 set in initMap.
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(lat2, lng2), 15, 0, 0)));
        LatLng latLng1 = new LatLng(lat1, lng1);
        aMap.addMarker(new MarkerOptions().position(latLng1)
                .icon(BitmapDescriptorFactory.fromBitmap
                        (BitmapFactory.decodeResource(getResources(), R.mipmap.ic_qidian))));
        LatLng latLng2 = new LatLng(lat2, lng2);
        // The destination marker gets its own icon and the title "已到达", while the start marker has
        // an icon but no title.
        aMap.addMarker(new MarkerOptions().position(latLng2)
                .icon(BitmapDescriptorFactory.fromBitmap
                        (BitmapFactory.decodeResource(getResources(), R.mipmap.ic_zhongdian))).title("已到达"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView is given onDestroy, onResume, onPause and onSaveInstanceState in the same
        // callbacks as the activity, keeping the map's lifecycle in step with the screen.
        map.onDestroy();
    }

    @Override
    protected void onResume() {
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
}
