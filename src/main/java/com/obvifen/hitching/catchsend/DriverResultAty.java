/*
 * Shows a driver the end of one passenger sub-order. It puts the trip's start and end on a map and
 * shows the amount earned and the passenger's avatar and name. When a comment exists it also shows
 * the star rating and comment templates, with buttons to message, phone or reach support. onCreate
 * sets up the map before it requests the sub-order by the subOrderId intent extra. The reply is
 * kept in queryDriverSubOrderBean, which both fills the views and gates the click handlers.
 * Tapping the amount passes the price breakdown to PriceDesAty as string extras, while calling the
 * passenger makes a second request for a number and opens the dialer.
 */
package com.obvifen.hitching.catchsend;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.m7.imkfsdk.KfStartHelper;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.progress.ratingbar.ScaleRatingBar;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.obvifen.hitching.R;
import com.obvifen.hitching.adapter.RateResultAdapter;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.bean.CallBean;
import com.obvifen.hitching.bean.QueryDriverSubOrderBean;
import com.obvifen.hitching.utils.DividerItemDecoration;
import com.obvifen.hitching.utils.Price;
import com.obvifen.hitching.utils.StringCallback;
import com.obvifen.hitching.utils.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 司机端行程结束
 */
public class DriverResultAty extends BaseTitleActivity {

    /**
     * The map controller taken from the MapView. initMap assigns it and addMarker uses it, so it
     * must be set before the order reply arrives.
     */
    private AMap aMap;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.tv_money)
    SuperTextView tvMoney;
    @BindView(R.id.iv_header)
    RadiusImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.bt_ganxiefei)
    SuperButton btGanxiefei;
    @BindView(R.id.ratingbar_rateresult)
    ScaleRatingBar ratingbarRateresult;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_pingjia)
    LinearLayout llPingjia;
    @BindView(R.id.tv_wupingjia)
    TextView tvWupingjia;
    @BindView(R.id.tv_passagerfinish_faxiaoxi)
    SuperTextView tvPassagerfinishFaxiaoxi;
    @BindView(R.id.tv_passagerfinish_dadianhua)
    SuperTextView tvPassagerfinishDadianhua;
    @BindView(R.id.tv_passagerfinish_kefu)
    SuperTextView tvPassagerfinishKefu;
    @BindView(R.id.xll_driverresult)
    XUILinearLayout xllDriverresult;
    private RateResultAdapter rateResultAdapter;
    /**
     * The support-chat helper; init creates it and the support button uses it.
     */
    private KfStartHelper helper;
    /**
     * The last parsed reply of the sub-order query. It is null until that reply arrives, so each
     * click handler that reads it checks it first.
     */
    private QueryDriverSubOrderBean queryDriverSubOrderBean;

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("行程结束");
    }

    @Override
    protected void init() {
        //在线客服
        helper = new KfStartHelper(this);
        xllDriverresult.setRadius((int) getResources().getDimension(R.dimen.x30), 3);

        rateResultAdapter = new RateResultAdapter(this);
        // Comment templates are laid out in two columns.
        rvList.setLayoutManager(new GridLayoutManager(this, 2));
        DividerItemDecoration itemDecorationVertical = new DividerItemDecoration(1, getResources().getColor(R.color.white), (int) (getResources().getDimension(R.dimen.x20)));
        rvList.addItemDecoration(itemDecorationVertical);
        rvList.setAdapter(rateResultAdapter);
    }

    @Override
    protected void onRetryOnclick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView gets the saved state before any other use of the map. initMap runs before
        // getData so that aMap exists when the reply's callback adds markers.
        map.onCreate(savedInstanceState);// 此方法必须重写
        initMap();
        getData();
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        // The sub-order id comes only from the launching intent; callPassager reads the same
        // extra.
        params.put("subOrderId", getIntent().getStringExtra("subOrderId"));

        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().QUERY_DRIVER_SUBORDER).upJson(gson.toJson(params)).execute(new StringCallback(context) {
            @Override
            public void onSuccess(Response<String> response) {
                queryDriverSubOrderBean = gson.fromJson(response.body(), QueryDriverSubOrderBean.class);
                // Views are filled only when the response code is the string "0"; any other code
                // leaves the screen as laid out.
                if (queryDriverSubOrderBean.getCode().equals("0")) {
                    // Marks the passenger's departure and destination and moves the camera to the
                    // destination.
                    addMarker(
                            queryDriverSubOrderBean.getData().getPassengerPlaceOfDepartureLatitude(),
                            queryDriverSubOrderBean.getData().getPassengerPlaceOfDepartureLongitude(),
                            queryDriverSubOrderBean.getData().getPassengerDestinationLatitude(),
                            queryDriverSubOrderBean.getData().getPassengerDestinationLongitude());

                    //金额
                    String s1 = queryDriverSubOrderBean.getData().getDetail().getSubOrderDriverCarpoolPrice();
                    double ganxiefei = queryDriverSubOrderBean.getData().getDetail().getThanksFee();
                    Log.i("RRL", "subOrderDriverCarpoolPrice:" + s1 + ",thanksFee:" + ganxiefei);
                    // The earnings shown are the thanks fee plus the driver carpool price, each
                    // passed through Price.formatDouble. For example, if these give 5.0 and 30.0,
                    // money is 35.0, which Price.formatStr formats before it is framed by the yuan
                    // sign and a trailing arrow.
                    double money = Price.formatDouble("" + ganxiefei) + Price.formatDouble(s1);

                    tvMoney.setRightString("￥" + Price.formatStr("" + money) + ">");

                    // The avatar URL is the base URL saved in preferences under BASEURL_KEY, or an
                    // empty prefix if none is saved, followed by the path from the reply. The
                    // header image shows while it loads.
                    Glide.with(context).load(spUtils.getString(ApiConfig.getInstance().BASEURL_KEY, "") + queryDriverSubOrderBean.getData().getHeadPortraitUri()).placeholder(R.mipmap.header).into(ivHeader);
                    tvName.setText(queryDriverSubOrderBean.getData().getNickname());

                    // The thanks-fee button appears only for a fee above zero and shows the raw
                    // double, so a fee of 5.0 reads 感谢费￥5.0.
                    if (queryDriverSubOrderBean.getData().getDetail().getThanksFee() > 0) {
                        btGanxiefei.setVisibility(View.VISIBLE);
                        btGanxiefei.setText("感谢费￥" + queryDriverSubOrderBean.getData().getDetail().getThanksFee());
                    } else {
                        btGanxiefei.setVisibility(View.GONE);
                    }

                    // Only the flag "Y" counts as commented. Then the templates and the star
                    // count, parsed from a string such as "4" to 4.0, are shown; any other value
                    // shows the no-comment text instead.
                    if (queryDriverSubOrderBean.getData().getIscomment().equals("Y")) {
                        rateResultAdapter.setNewData(queryDriverSubOrderBean.getData().getCommentTemplates());
                        ratingbarRateresult.setRating(Float.parseFloat(queryDriverSubOrderBean.getData().getCommentStartNumber()));
                        llPingjia.setVisibility(View.VISIBLE);
                        tvWupingjia.setVisibility(View.GONE);
                    } else {
                        llPingjia.setVisibility(View.GONE);
                        tvWupingjia.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_driverresult;
    }

    @Override
    protected void onDestroy() {
        // Each lifecycle callback is passed on to the MapView, which the AMap view needs in order
        // to manage its rendering and resources.
        super.onDestroy();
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

    private void initMap() {
        aMap = map.getMap();
        UiSettings uiSettings = aMap.getUiSettings();
        // Rotation gestures are off, so the user cannot rotate the map.
        uiSettings.setRotateGesturesEnabled(false);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(0);
        // Location updates every 2000 ms, with a transparent accuracy circle (colour 0) and no
        // outline.
        myLocationStyle.interval(2000);
        myLocationStyle.radiusFillColor(0);
        myLocationStyle.strokeWidth(0);
        aMap.setMyLocationStyle(myLocationStyle);
        // Starts at zoom 17; addMarker later moves the camera to the destination at zoom 15.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        // Turns on the location layer, which starts locating and draws the current position in the
        // style set above.
        aMap.setMyLocationEnabled(true);// 可触发定位并显示当前位置
        aMap.setTrafficEnabled(true);
    }


    /**
     * 起点、终点mark
     */
    private void addMarker(double qdLatitude, double qdLongitude, double zdLatitude, double zdLongitude) {

        // The camera targets the destination at zoom 15, with no tilt and a bearing of 0.
        CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(zdLatitude, zdLongitude), 15, 0, 0));

        aMap.moveCamera(mCameraUpdate);

        LatLng qdLatLng = new LatLng(qdLatitude, qdLongitude);
        // Each marker decodes its icon from a mipmap resource; only the destination marker also
        // carries the title 已到达.
        BitmapDescriptor qdBitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_qidian));
        aMap.addMarker(new MarkerOptions().position(qdLatLng).icon(qdBitmapDescriptor));

        LatLng zdLatLng = new LatLng(zdLatitude, zdLongitude);
        BitmapDescriptor zdBitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_zhongdian));
        aMap.addMarker(new MarkerOptions().position(zdLatLng).icon(zdBitmapDescriptor).title("已到达"));
    }

    /**
     * All five bound views route here and are told apart by id; the container's case does nothing.
     */
    @OnClick({R.id.tv_money, R.id.tv_passagerfinish_kefu, R.id.tv_passagerfinish_faxiaoxi, R.id.tv_passagerfinish_dadianhua, R.id.xll_driverresult})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.xll_driverresult:
                break;
            case R.id.tv_money:
                // Clicks before a successful reply, or after a failed one, are ignored because
                // there is no detail to read.
                if (queryDriverSubOrderBean == null || queryDriverSubOrderBean.getData() == null || !"0".equals(queryDriverSubOrderBean.getCode())) {
                    break;
                }
                Intent intent = new Intent(getContext(), PriceDesAty.class);
                // Every value is turned into a string with "" + so PriceDesAty can read each one
                // with getStringExtra; a null value becomes the text "null".
                intent.putExtra("bonusDeduction", "" + queryDriverSubOrderBean.getData().getDetail().getBonusDeduction());
                intent.putExtra("distance", "" + queryDriverSubOrderBean.getData().getDetail().getDistance());
                intent.putExtra("numberOfPassengers", "" + queryDriverSubOrderBean.getData().getDetail().getNumberOfPassengers());
                intent.putExtra("subOrderBackPrice", "" + queryDriverSubOrderBean.getData().getDetail().getSubOrderBackPrice());
                intent.putExtra("subOrderCarpoolPrice", "" + queryDriverSubOrderBean.getData().getDetail().getSubOrderCarpoolPrice());
                intent.putExtra("subOrderMileagePrice", "" + queryDriverSubOrderBean.getData().getDetail().getSubOrderMileagePrice());
                intent.putExtra("subOrderPrice", "" + queryDriverSubOrderBean.getData().getDetail().getSubOrderPrice());
                intent.putExtra("subOrderPriceAfterDiscount", "" + queryDriverSubOrderBean.getData().getDetail().getSubOrderPriceAfterDiscount());
                intent.putExtra("subOrderStartingPrice", "" + queryDriverSubOrderBean.getData().getDetail().getSubOrderStartingPrice());
                intent.putExtra("thanksFee", "" + queryDriverSubOrderBean.getData().getDetail().getThanksFee());
                intent.putExtra("payWay", "" + queryDriverSubOrderBean.getData().getDetail().getPayWay());
                intent.putExtra("subOrderDriverCarpoolPrice", "" + queryDriverSubOrderBean.getData().getDetail().getSubOrderDriverCarpoolPrice());
                intent.putExtra("subOrderDriverPrice", "" + queryDriverSubOrderBean.getData().getDetail().getSubOrderDriverPrice());
                intent.putExtra("subOrderDriverBonusPrice", "" + queryDriverSubOrderBean.getData().getDetail().getSubOrderDriverBonusPrice());
                startActivity(intent);
                break;
            case R.id.tv_passagerfinish_faxiaoxi:
                if (queryDriverSubOrderBean == null || queryDriverSubOrderBean.getData() == null || !"0".equals(queryDriverSubOrderBean.getCode())) {
                    break;
                }
                // Opens chat with the passenger's user id as a string extra.
                startActivity(new Intent(context, ChatActivity.class).putExtra("userId", "" + queryDriverSubOrderBean.getData().getPassengerUserId()));
                break;
            case R.id.tv_passagerfinish_dadianhua:
                // Calling does not need the loaded reply; it sends its own request.
                callPassager();
                break;
            case R.id.tv_passagerfinish_kefu:
                //在线客服
                helper.initSdkChat("YOUR_KF_ACCESS_ID", UserInfo.nickname(), UserInfo.userId());
                break;
        }
    }

    private void callPassager() {
        Map<String, String> params = new HashMap<>();
        // Here the id is joined to "", so a missing extra is sent as the text "null".
        params.put("subOrderId", "" + getIntent().getStringExtra("subOrderId"));

        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().DRIVER_CALL_PASSAGER).upJson(gson.toJson(params)).execute(new StringCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                CallBean callBean = gson.fromJson(response.body(), CallBean.class);
                if (callBean.getCode().equals("0")) {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent phoneIntent = new Intent("android.intent.action.DIAL");
                    // The number comes from this call's reply, not from the order data.
                    phoneIntent.setData(Uri.parse("tel:" + callBean.getData().getXnumber()));
                    startActivity(phoneIntent);
                }
            }
        });
    }
}
