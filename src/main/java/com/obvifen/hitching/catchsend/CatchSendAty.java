/*
 * Runs the driver's pickup screen for one passenger sub-order. It reads the sub-order from the
 * launching intent, shows the passenger's details, and follows the driver's position on an AMap
 * view toward the passenger's departure point. Each location fix redraws the car marker and feeds
 * an AMapNavi route calculation, whose info updates fill the distance and minute labels; on the
 * first fix only, a RouteSearch result draws the route overlay. In parallel, queryOrder loads the
 * order from the server and adds a track to the AMap track service, whose callbacks start the
 * track and then point gathering. The bottom button moves the sub-order through two server calls,
 * arriveFrom and then driverPickEnd; the second is allowed only after queryOrder has seen main
 * order status "3", which a "hitch" broadcast of type "5" re-queries.
 */
package com.obvifen.hitching.catchsend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.OnTrackLifecycleListener;
import com.amap.api.track.TrackParam;
import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.AddTrackRequest;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.DistanceResponse;
import com.amap.api.track.query.model.HistoryTrackResponse;
import com.amap.api.track.query.model.LatestPointResponse;
import com.amap.api.track.query.model.OnTrackListener;
import com.amap.api.track.query.model.ParamErrorResponse;
import com.amap.api.track.query.model.QueryTerminalResponse;
import com.amap.api.track.query.model.QueryTrackResponse;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.obvifen.hitching.R;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.bean.CallBean;
import com.obvifen.hitching.bean.CommomBean;
import com.obvifen.hitching.bean.DriverQueryOrderBean;
import com.obvifen.hitching.bean.JpushBean;
import com.obvifen.hitching.bean.WaitCatchPassagerBean;
import com.obvifen.hitching.dialog.DialogNavi;
import com.obvifen.hitching.dialog.OnBottomClickListener;
import com.obvifen.hitching.utils.BigDecimalUtils;
import com.obvifen.hitching.utils.DrivingRouteOverlay;
import com.obvifen.hitching.utils.MapUtil;
import com.obvifen.hitching.utils.OnAmapNaviListener;
import com.obvifen.hitching.utils.Price;
import com.obvifen.hitching.utils.SimpleOnTrackLifecycleListener;
import com.obvifen.hitching.utils.StringCallback;
import com.obvifen.hitching.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own listener in four roles: the navigation-app chooser's clicks, location fixes,
 * driving route search results, and the addTrack response from the track client.
 */
public class CatchSendAty extends BaseTitleActivity implements OnBottomClickListener, AMapLocationListener, RouteSearch.OnRouteSearchListener, OnTrackListener {


    /**
     * Used only as the log tag inside onTrackListener's callbacks.
     */
    private static final String TAG = "TrackServiceActivity";
    @BindView(R.id.tv_catchsend_daohang)
    TextView tvCatchsendDaohang;
    @BindView(R.id.tv_catchsend_location)
    TextView tvCatchsendLocation;
    @BindView(R.id.tv_catchsend_from)
    TextView tvCatchsendFrom;
    @BindView(R.id.tv_catchsend_to)
    TextView tvCatchsendTo;
    @BindView(R.id.tv_catchsend_mile)
    TextView tvCatchsendMile;
    @BindView(R.id.tv_catchsend_minutes)
    TextView tvCatchsendMinutes;
    @BindView(R.id.tv_catchsend_limittime)
    TextView tvCatchsendLimittime;
    @BindView(R.id.ll_catchsend_limit)
    LinearLayout llCatchsendLimit;
    @BindView(R.id.bt_catchsend_bt)
    ButtonView btCatchsendBt;
    @BindView(R.id.iv_catchsend_callpolice)
    ImageView ivCatchsendCallpolice;
    @BindView(R.id.iv_catchsend_chat)
    ImageView ivCatchsendChat;
    @BindView(R.id.iv_catchsend_phone)
    ImageView ivCatchsendPhone;
    @BindView(R.id.tv_catchsned_name)
    TextView tvCatchsnedName;
    @BindView(R.id.tv_catchsned_price)
    TextView tv_catchsned_price;
    @BindView(R.id.iv_catchsend_header)
    RadiusImageView ivCatchsendHeader;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.xll_catchsend_top)
    XUILinearLayout xllCatchsendTop;
    @BindView(R.id.xll_catchsend_bottom)
    XUILinearLayout xllCatchsendBottom;
    @BindView(R.id.ll_des)
    LinearLayout llDes;
    /**
     * Chooser for an external navigation app; its clicks come back through onClick(int) because
     * init registers this activity as its listener.
     */
    private DialogNavi dialogNavi;

    @BindView(R.id.map)
    MapView map;
    /**
     * Map controller taken from the MapView in initMap; every marker, camera move and route
     * overlay goes through it, so initMap runs in init before locate starts delivering fixes.
     */
    private AMap aMap;
    private RouteSearch routeSearch;

    /**
     * Last successful fix, written in onLocationChanged; the my-locate button centres on it, and
     * it stays at 0,0 until the first good fix arrives.
     */
    private double myLat;
    private double myLng;

    /**
     * Track id returned by a successful addTrack in onAddTrackCallback; startTrack and onDestroy
     * put it into their TrackParam, and it is 0 until that callback succeeds.
     */
    private long trackId;
    /**
     * The single car marker on the map: each fix removes the previous one before adding a new one,
     * so markers do not pile up.
     */
    private Marker carMark;
    /**
     * Track-service ids kept as strings from the order query and parsed with Long.parseLong
     * wherever a TrackParam or AddTrackRequest is built; they stay null until queryOrder succeeds,
     * which onDestroy checks before stopping the track.
     */
    private String mapServiceId;
    private String mapTerminalId;
    /**
     * Sub-order passed in as the Serializable extra "data"; its arrive status, compared with "Y"
     * and "N", decides the bottom button's stage, and its departure coordinates are the target of
     * every route and navigation call.
     */
    private WaitCatchPassagerBean.DataBean dataBean;
    /**
     * Int extra "size"; the code treats 1 as the last remaining passenger, which sets the "start
     * trip" button text and makes driverPickEnd open WaitSendAty before finishing.
     */
    private int size;
    /**
     * Both running flags are written only by the onTrackListener callbacks, from the status codes
     * they receive.
     */
    private boolean isGatherRunning;//是否正在采集
    private boolean isServiceRunning;//服务是否正在运行
    /**
     * Confirmation dialog rebuilt on each button press while the status is "N"; arriveFrom
     * dismisses it on success, and arriveFrom is only reached from this dialog, so it exists by
     * then.
     */
    private DialogPlus dialogArrive;
    /**
     * Address of the latest good fix, sent with the alarm request; null until a fix has been
     * received.
     */
    private String locatAdd;
    /**
     * Set when the alarm button is pressed while no address is known yet; the next fix that has an
     * address sends the alarm request once and clears it.
     */
    private boolean isAlarmPending;
    /**
     * Becomes true once queryOrder sees main order status "3" and is never reset here;
     * driverPickEnd can only be reached after that.
     */
    private boolean isPassengerGetOn;
    /**
     * Keeps the first non-zero total path length seen in onNaviInfoUpdate; later updates leave it
     * unchanged because only a value of 0 is replaced.
     */
    private int actualMileage = 0;
    /**
     * Last driving route result that had at least one path; only its first path is drawn.
     */
    private DriveRouteResult mDriveRouteResult;

    private int type = 0;

    @BindView(R.id.tv_num)
    TextView tvNum;

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("接客中");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_catchsend_passager;
    }

    @Override
    protected void init() {
        // Route search results arrive asynchronously in onDriveRouteSearched on this activity.
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);

        // Shared navigation instance, released in onDestroy; the listener below turns each
        // successful route calculation into started navigation and each info update into the
        // distance and time labels.
        aMapNavi = AMapNavi.getInstance(this);
        aMapNavi.addAMapNaviListener(new OnAmapNaviListener() {
            @Override
            public void onInitNaviSuccess() {
                super.onInitNaviSuccess();
                Log.i("Navi", "-------[onInitNaviSuccess]------>");
            }

            @Override
            public void onInitNaviFailure() {
                super.onInitNaviFailure();
                Log.i("Navi", "-------[onInitNaviFailure]------>");
            }

            @Override
            public void onCalculateRouteFailure(int i) {
                super.onCalculateRouteFailure(i);
                Log.i("Navi", "-------[onCalculateRouteFailure]------>");
            }

            @Override
            public void onCalculateRouteSuccess(int[] ids) {
                super.onCalculateRouteSuccess(ids);
                Log.i("Navi", "-------[onCalculateRouteFailure]------>");
                // startNavi is called after every successful calculation, and onLocationChanged
                // requests a calculation on every good fix, so this runs again with each new fix.
                aMapNavi.startNavi(1);
            }

            @Override
            public void onNaviInfoUpdate(NaviInfo naviinfo) {
                super.onNaviInfoUpdate(naviinfo);
                Log.i("Navi", "--------------------->当前路段剩余距离:" + naviinfo.getCurStepRetainDistance() + ",当前路段剩余时间：" + naviinfo.getCurStepRetainTime());
                Log.i("Navi", "--------------------->当前路段剩余距离:" + aMapNavi.getNaviPath().getAllLength() + ",当前路段剩余时间：" + aMapNavi.getNaviPath().getAllTime());
                // Path length is divided by 1000 to one decimal and path time by 60 to no decimals
                // through BigDecimalUtils.div; a path reporting 12300 and 1500 shows 12.3 and 25.
                tvCatchsendMile.setText(BigDecimalUtils.div(aMapNavi.getNaviPath().getAllLength() + "", "1000", 1) + "");
                tvCatchsendMinutes.setText(BigDecimalUtils.div(aMapNavi.getNaviPath().getAllTime() + "", "60", 0) + "");
                // A path length of 0 leaves actualMileage open, so the next update can still set
                // it.
                if (actualMileage == 0)
                    actualMileage = aMapNavi.getNaviPath().getAllLength();
            }
        });
        // The launching intent must carry a WaitCatchPassagerBean.DataBean under "data" and an int
        // under "size"; everything below reads from them.
        dataBean = (WaitCatchPassagerBean.DataBean) getIntent().getExtras().getSerializable("data");
        tvNum.setText(dataBean.getNumberOfPassengers() + "人");
        size = getIntent().getExtras().getInt("size");

        // Created before queryOrder because that call's asynchronous response uses this client to
        // add the track.
        aMapTrackClient = new AMapTrackClient(getApplicationContext());
        aMapTrackClient.setInterval(1, 2); // 设置采集和打包周期
        // Asynchronous: on success it sets isPassengerGetOn and the track ids, then starts the
        // chain addTrack, onAddTrackCallback, startTrack, onStartTrackCallback, startGather.
        queryOrder();    // 查询订单并添加轨迹
        initMap();
        // A sub-order already marked arrived opens with the button in its second stage, with text
        // chosen by size and colour set to main_blue, the same restyling arriveFrom applies.
        if (dataBean.getSubOrderDriverArrivesStatus().equals("Y")) {
            if (size == 1)
                btCatchsendBt.setText("已接所有乘客，开始行程");
            else
                btCatchsendBt.setText("已接到乘客，去接下一位");
            btCatchsendBt.setSolidColor(getResources().getColor(R.color.main_blue));
        }
        xllCatchsendTop.setRadius((int) getResources().getDimension(R.dimen.x30), 1);
        xllCatchsendBottom.setRadius((int) getResources().getDimension(R.dimen.x30), 3);

        dialogNavi = new DialogNavi();
        dialogNavi.setOnBottomClickListener(this);
        tvCatchsendDaohang.setVisibility(View.VISIBLE);
        llCatchsendLimit.setVisibility(View.VISIBLE);
        viewDivider.setVisibility(View.VISIBLE);
        tvCatchsnedName.setText(dataBean.getPassengerName());
        tvCatchsnedName.setText(dataBean.getPassengerName());
        // Displayed price is the carpool price plus the thanks fee, each run through
        // Price.formatDouble, and the sum is formatted once more before the currency sign is
        // prepended.
        double v = Price.formatDouble(dataBean.getSubOrderDriverCarpoolPrice())+Price.formatDouble(dataBean.getThanksFee());
        tv_catchsned_price.setText("￥" + Price.formatDouble(v+""));
        tvCatchsendFrom.setText(dataBean.getPassengerPlaceOfDeparture());
        tvCatchsendTo.setText(dataBean.getPassengerDestination());
        tvCatchsendLocation.setText(dataBean.getPassengerPlaceOfDeparture() + "附近");
        // Avatar URL is the base URL stored in shared preferences under BASEURL_KEY followed by
        // the passenger's head portrait path; the header image shows while loading.
        Glide.with(context).load(spUtils.getString(ApiConfig.getInstance().BASEURL_KEY, "") + dataBean.getPassengerHeadPortraitUri()).placeholder(R.mipmap.header).into(ivCatchsendHeader);
        tvCatchsendLimittime.setText(dataBean.getPassengerDepartureTimeEnd());
        // Location updates start last, after the map and dataBean are ready, because every fix
        // uses both.
        locate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView needs its lifecycle forwarded: onCreate here, then onResume, onPause,
        // onSaveInstanceState and onDestroy in the matching overrides below.
        map.onCreate(savedInstanceState);
        // Registers the "hitch" receiver that lets a boarding notification re-run queryOrder;
        // onDestroy removes it.
        addMessageReceiver();
    }

    @Override
    protected void onRetryOnclick() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        map.onDestroy();
        // Teardown stops location, navigation and gathering, and stops the track with the current
        // trackId only when queryOrder has supplied both ids.
        mlocationClient.onDestroy();
        aMapNavi.stopNavi();
        aMapNavi.destroy();
        aMapTrackClient.stopGather(onTrackListener);
        if(mapServiceId!=null&&mapTerminalId!=null) {
            TrackParam trackParam = new TrackParam(Long.parseLong(mapServiceId), Long.parseLong(mapTerminalId));
            trackParam.setTrackId(trackId);
            aMapTrackClient.stopTrack(trackParam, onTrackListener);
        }
        removeMessageReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent to this running activity re-queries the order, refreshing isPassengerGetOn
        // and the track ids and adding a track again.
        queryOrder();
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
        // Reapplies the location style and traffic layer to the map after its state is saved.
        initMap();
    }

    /**
     * Configures the map's built-in location layer with the car icon, a 2000 ms interval and no
     * accuracy circle, but leaves it disabled; the car is drawn instead as carMark from
     * onLocationChanged.
     */
    private void initMap() {
        aMap = map.getMap();
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(0);
        myLocationStyle.interval(2000);
        myLocationStyle.radiusFillColor(0);
        myLocationStyle.strokeWidth(0);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_xiaoche));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(false);
        aMap.setTrafficEnabled(true);
    }

    /**
     * Centres the camera on the point at zoom 15 with no tilt or bearing and adds the start-point
     * icon there; onDriveRouteSearched calls it after drawing the route, once aMap.clear() has
     * removed earlier markers.
     */
    private void addMarker(double v, double v1) {
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(v, v1), 15, 0, 0)));
        LatLng latLng = new LatLng(v, v1);
        MarkerOptions markerOptions = new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_qidian)));
        aMap.addMarker(markerOptions);
    }

    /**
     * Dispatches ButterKnife clicks for the six bound views.
     */
    @OnClick({R.id.tv_catchsend_daohang, R.id.iv_catchsend_callpolice, R.id.iv_mylocate, R.id.iv_catchsend_chat, R.id.iv_catchsend_phone, R.id.bt_catchsend_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_catchsend_daohang:
                dialogNavi.show(getSupportFragmentManager(), "");
                break;
            case R.id.iv_catchsend_callpolice:
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Uri data = Uri.parse("tel:" + "110");
                dialIntent.setData(data);
                startActivity(dialIntent);
                // The alarm request goes out at once with whatever address is known, possibly
                // null; if it was null, isAlarmPending makes the next fix with an address send it
                // again.
                sendSms(locatAdd);
                isAlarmPending = locatAdd == null;
                break;
            case R.id.iv_mylocate://移动至定位点
                // Uses the last good fix; before any fix this is 0,0.
                LatLng orign = new LatLng(myLat, myLng);
                aMap.moveCamera(CameraUpdateFactory.newLatLng(orign));
                break;
            case R.id.iv_catchsend_chat:
                // Chat is opened with the passenger's user id passed as a string extra.
                startActivity(new Intent(context, ChatActivity.class).putExtra("userId", dataBean.getPassengerUserId() + ""));
                break;
            case R.id.iv_catchsend_phone:
                callPassager();
                break;
            case R.id.bt_catchsend_bt:
                // Two-stage button: status "N" asks for confirmation and then calls arriveFrom;
                // any other status needs isPassengerGetOn before driverPickEnd runs.
                if (dataBean.getSubOrderDriverArrivesStatus().equals("N")) {//没有接到人
                    dialogArrive = DialogPlus.newDialog(this)
                            .setContentBackgroundResource(R.drawable.xui_config_bg_dialog_radius_white)
                            .setContentHolder(new ViewHolder(R.layout.dialog_daodaqidian))
                            .setMargin(100, 0, 100, 0)
                            .setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(DialogPlus dialog, View view) {
                                    switch (view.getId()) {
                                        case R.id.bt_cancel:
                                            dialog.dismiss();
                                            break;
                                        case R.id.bt_confirm:
                                            // The dialog stays open here; arriveFrom dismisses it
                                            // only when the server returns code "0".
                                            arriveFrom();
                                            break;
                                    }
                                }
                            })
                            .setGravity(Gravity.CENTER)
                            .create();
                    dialogArrive.show();
                } else {//已经接到人
                    if (!isPassengerGetOn) {
                        // isPassengerGetOn comes from the last queryOrder; a "hitch" broadcast of
                        // type "5" is what re-runs it.
                        showToast("乘客还未上车");
                        return;
                    } else {//乘客已上车
                        driverPickEnd();
                    }
                }
                break;
        }
    }

    /**
     * Posts the address as JSON under "address" to the BAOJING endpoint and toasts the server's
     * message whatever its code.
     */
    private void sendSms(String address) {
        Map<String, String> params = new HashMap<>();
        params.put("address", address);
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().BAOJING)
                .upJson(gson.toJson(params)).execute(new StringCallback(context) {
            @Override
            public void onSuccess(Response<String> response) {
                CommomBean commomBean = gson.fromJson(response.body(), CommomBean.class);
                ToastUtils.showToast(context, commomBean.getMsg());
            }
        });
    }

    /**
     * 到达乘客出发地
     */
    private void arriveFrom() {
        // Reports arrival at the departure point for this subOrderId. On code "0" it dismisses the
        // dialog, sets the local status to "Y" so the next press takes the driverPickEnd branch,
        // and restyles the button as init does; otherwise it toasts the server message.
        Map<String, String> params = new HashMap<>();

        params.put("subOrderId", dataBean.getSubOrderId() + "");
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().DAODAQIDIAN).upJson(gson.toJson(params)).execute(new StringCallback(context) {

            @Override
            public void onSuccess(Response<String> response) {
                CommomBean commomBean = gson.fromJson(response.body(), CommomBean.class);
                if (commomBean.getCode().equals("0")) {
                    dialogArrive.dismiss();
                    dataBean.setSubOrderDriverArrivesStatus("Y");
                    if (size == 1)
                        btCatchsendBt.setText("已接所有乘客，开始行程");
                    else
                        btCatchsendBt.setText("已接到乘客，去接下一位");
                    btCatchsendBt.setSolidColor(getResources().getColor(R.color.main_blue));
                } else {
                    showToast(commomBean.getMsg());
                }
            }
        });
    }

    /**
     * Handles the navigation chooser by opening the chosen external map app with the passenger's
     * departure coordinates and name as destination, or toasts when that app is not installed.
     */
    @Override
    public void onClick(int resId) {
        switch (resId) {
            case R.id.tv_navi_gaode://高德地图
                if (MapUtil.isGdMapInstalled()) {
                    MapUtil.openGaoDeNavi(this, 0, 0, null, dataBean.getPassengerPlaceOfDepartureLatitude(), dataBean.getPassengerPlaceOfDepartureLongitude(), dataBean.getPassengerPlaceOfDeparture());
                } else {
                    Toast.makeText(this, "尚未安装高德地图", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_navi_baidu: //百度地图
                if (MapUtil.isBaiduMapInstalled()) {
                    MapUtil.openBaiDuNavi(this, 0, 0, null, dataBean.getPassengerPlaceOfDepartureLatitude(), dataBean.getPassengerPlaceOfDepartureLongitude(), dataBean.getPassengerPlaceOfDeparture());
                } else {
                    Toast.makeText(this, "尚未安装百度地图", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_navi_tengxun: //腾讯地图
                if (MapUtil.isTencentMapInstalled()) {
                    MapUtil.openTencentMap(this, 0, 0, null, dataBean.getPassengerPlaceOfDepartureLatitude(), dataBean.getPassengerPlaceOfDepartureLongitude(), dataBean.getPassengerPlaceOfDeparture());
                } else {
                    Toast.makeText(this, "尚未安装腾讯地图", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    //声明mlocationClient对象
    public AMapLocationClient mlocationClient;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Starts high-accuracy location at 2000 ms intervals with this activity as listener; the
     * client stays in mlocationClient so onDestroy can release it.
     */
    private void locate() {
        //初始化定位
        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为Hight_Accuracy高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();//启动定位
    }

    /**
     * Obtained and given its listener in init, stopped and destroyed in onDestroy.
     */
    private AMapNavi aMapNavi;


    /**
     * Counts successful fixes; only the first one triggers the RouteSearch that draws the route
     * overlay.
     */
    private int count = 0;

    @Override
    public void onLocationChanged(AMapLocation location) {
        // A null fix or one with a non-zero error code is only logged, so myLat, myLng and the
        // marker keep their previous values.
        if (location != null) {
            if (location.getErrorCode() == 0) {
                myLat = location.getLatitude();//获取纬度
                myLng = location.getLongitude();//获取经度
                LatLng origin = new LatLng(location.getLatitude(), location.getLongitude());
                LatLng distance = new LatLng(dataBean.getPassengerPlaceOfDepartureLatitude(), dataBean.getPassengerPlaceOfDepartureLongitude());
                if (carMark != null) {
                    carMark.remove();
                }
                // aMap.clear() in onDriveRouteSearched also wipes this marker; the next fix draws
                // it again.
                carMark = aMap.addMarker(new MarkerOptions()
                        .position(origin)
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_xiaoche))));
                locatAdd = location.getAddress();
                // Completes an alarm press made while no address was known; clearing the flag
                // first means it is sent only once.
                if (isAlarmPending && locatAdd != null) {
                    isAlarmPending = false;
                    sendSms(locatAdd);
                }
                Log.i("RRL", "-------[onLocationChanged]------>[" + distance.latitude + "," + distance.longitude + "]--->[" + origin.latitude + "," + origin.longitude + "]");
                List<NaviLatLng> start = new ArrayList<>();
                start.add(new NaviLatLng(origin.latitude, origin.longitude));
                List<NaviLatLng> end = new ArrayList<>();
                end.add(new NaviLatLng(distance.latitude, distance.longitude));
                // Every good fix recalculates a navigation route from here to the departure point,
                // and the listener in init then updates the distance and time labels.
                aMapNavi.calculateDriveRoute(start, end, null, 10);
                count++;
                // 只在第一次定位时规划路线
                if (count == 1) {
                    RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                            new LatLonPoint(location.getLatitude(), location.getLongitude()),
                            new LatLonPoint(dataBean.getPassengerPlaceOfDepartureLatitude(), dataBean.getPassengerPlaceOfDepartureLongitude()));
                    // Only this first route is drawn on the map; later fixes refresh the
                    // navigation numbers but not the overlay.
                    RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 10, null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
                    routeSearch.calculateDriveRouteAsyn(query);
                }
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + location.getErrorCode() + ", errInfo:"
                        + location.getErrorInfo());
            }
        }
    }

    private AMapTrackClient aMapTrackClient;


    /**
     * Fetches the driver's current order with no request body. On code "0" it marks the passenger
     * boarded when main status is "3", stores the track ids and asks the track client to add a
     * track, answered in onAddTrackCallback; other codes change nothing here.
     */
    private void queryOrder() {
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().DRIVER_QUERY_ORDER).execute(new StringCallback(getContext()) {
            @Override
            public void onSuccess(Response<String> response) {
                DriverQueryOrderBean driverQueryOrderBean = gson.fromJson(response.body(), DriverQueryOrderBean.class);
                if (driverQueryOrderBean.getCode().equals("0")) {
                    if (driverQueryOrderBean.getData().getMainOrderStatus().equals("3")) {
                        isPassengerGetOn = true;
                    }
                    Log.i("RRL", "->" + getClass().getSimpleName() + " queryOrder isPassengerGetOn:" + isPassengerGetOn);
                    mapServiceId = driverQueryOrderBean.getData().getMapServiceId();
                    mapTerminalId = driverQueryOrderBean.getData().getMapTerminalId();
                    // Passing this activity as listener routes the result to onAddTrackCallback,
                    // while later track calls use onTrackListener.
                    aMapTrackClient.addTrack(new AddTrackRequest(Long.parseLong(mapServiceId), Long.parseLong(mapTerminalId)), CatchSendAty.this);
                }
            }
        });
    }


    /**
     * Reports the pickup finished for this subOrderId. On code "0" a size of 1 opens WaitSendAty,
     * any other size just closes this screen, and in both cases gathering and the track are then
     * stopped; a failure toasts the server message.
     */
    private void driverPickEnd() {
        Map<String, String> params = new HashMap<>();

        params.put("subOrderId", dataBean.getSubOrderId() + "");
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().DRIVER_PICKEND).upJson(gson.toJson(params)).execute(new StringCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                CommomBean commomBean = gson.fromJson(response.body(), CommomBean.class);
                if (commomBean.getCode().equals("0")) {
                    if (size == 1) {//剩余乘客为1
                        startActivity(WaitSendAty.class);
                        finish();
                    } else {
                        finish();
                    }
                    //停止采集和轨迹服务
                    aMapTrackClient.stopGather(onTrackListener);
                    aMapTrackClient.stopTrack(new TrackParam(Long.parseLong(mapServiceId), Long.parseLong(mapTerminalId)), onTrackListener);
                } else {
                    ToastUtils.showToast(context, commomBean.getMsg());
                }
            }
        });
    }

    /**
     * Asks the server for a number for this sub-order and opens the dialer with the returned
     * xnumber; a non-zero code does nothing.
     */
    private void callPassager() {
        Map<String, String> params = new HashMap<>();
        params.put("subOrderId", dataBean.getSubOrderId() + "");
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().DRIVER_CALL_PASSAGER).upJson(gson.toJson(params)).execute(new StringCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                CallBean callBean = gson.fromJson(response.body(), CallBean.class);
                if (callBean.getCode().equals("0")) {
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + callBean.getData().getXnumber());
                    dialIntent.setData(data);
                    startActivity(dialIntent);
                }
            }
        });
    }

    /**
     * Track-service lifecycle listener: a successful track start is the one place point gathering
     * begins, and each callback sets the running flags from its status code.
     */
    private OnTrackLifecycleListener onTrackListener = new SimpleOnTrackLifecycleListener() {
        @Override
        public void onBindServiceCallback(int status, String msg) {
            Log.e(TAG, "onBindServiceCallback, status: " + status + ", msg: " + msg);
        }

        @Override
        public void onStartTrackCallback(int status, String msg) {
            // Statuses 2005 and 2006 take the started branch, the only caller of startGather; 2007
            // marks the service running without starting gathering here.
            if (status == 2005 || status == 2006) {
                // 成功启动
                Toast.makeText(context, "启动服务成功", Toast.LENGTH_SHORT).show();
                Log.e(TAG, "启动服务成功");
                aMapTrackClient.startGather(onTrackListener);
                isServiceRunning = true;
            } else if (status == 2007) {
                // 已经启动
                Toast.makeText(context, "服务已经启动", Toast.LENGTH_SHORT).show();
                Log.e(TAG, "服务已经启动");
                isServiceRunning = true;
            } else {
                Log.w(TAG, "error onStartTrackCallback, status: " + status + ", msg: " + msg);
            }
        }

        @Override
        public void onStopTrackCallback(int status, String msg) {
            // Only status 2014 clears both flags; any other status leaves them and is logged as a
            // warning.
            if (status == 2014) {
                // 成功停止
                Log.e(TAG, "停止服务成功");
                isServiceRunning = false;
                isGatherRunning = false;
            } else {
                Log.w(TAG, "error onStopTrackCallback, status: " + status + ", msg: " + msg);
            }
        }

        @Override
        public void onStartGatherCallback(int status, String msg) {
            // Statuses 2010 and 2009 both mark gathering as running; other values are logged as
            // warnings.
            if (status == 2010) {
                Log.e(TAG, "定位采集开启成功");
                isGatherRunning = true;
            } else if (status == 2009) {
                Log.e(TAG, "定位采集已经开启");
                isGatherRunning = true;
            } else {
                Log.w(TAG, "error onStartGatherCallback, status: " + status + ", msg: " + msg);
            }
        }

        @Override
        public void onStopGatherCallback(int status, String msg) {
            // Only status 2013 clears isGatherRunning.
            if (status == 2013) {
                Log.e(TAG, "定位采集停止成功");
                isGatherRunning = false;
            } else {
                Log.w(TAG, "error onStopGatherCallback, status: " + status + ", msg: " + msg);
            }
        }
    };

    /**
     * Needs mapServiceId, mapTerminalId and trackId already set; onAddTrackCallback ensures this
     * by calling it only after a successful addTrack.
     */
    private void startTrack() {
        TrackParam trackParam = new TrackParam(Long.parseLong(mapServiceId), Long.parseLong(mapTerminalId));
        trackParam.setTrackId(trackId);
        aMapTrackClient.startTrack(trackParam, onTrackListener);
    }

    /**
     * Clears every overlay, including carMark, before checking the result, so a failed search also
     * leaves the map empty until the next fix redraws the car. Only errorCode 1000 with at least
     * one path draws the first path with traffic colouring and adds the start marker.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        Log.e("CF", "onDriveRouteSearched: " + errorCode);
        aMap.clear();// 清理地图上的所有覆盖物
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    final DrivePath drivePath = mDriveRouteResult.getPaths()
                            .get(0);
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            context, aMap, drivePath,
                            mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);
                    drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    addMarker(dataBean.getPassengerPlaceOfDepartureLatitude(), dataBean.getPassengerPlaceOfDepartureLongitude());
                }
            }
        }
    }

    /**
     * Stores the new track id and starts the track; on failure it toasts the error message and the
     * chain stops there, so no gathering starts.
     */
    @Override
    public void onAddTrackCallback(AddTrackResponse addTrackResponse) {
        if (addTrackResponse.isSuccess()) {
            trackId = addTrackResponse.getTrid();
            Log.e("trackId", "trackId");
            startTrack();
        } else {
            Toast.makeText(context, "网络请求失败，" + addTrackResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Required by the route search listener; only driving routes are searched in this class, so
     * these stay empty.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    /**
     * Remaining track callbacks are empty because addTrack is the only request sent with this
     * activity as listener.
     */
    @Override
    public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {

    }

    @Override
    public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {

    }

    @Override
    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {

    }

    @Override
    public void onDistanceCallback(DistanceResponse distanceResponse) {

    }

    @Override
    public void onLatestPointCallback(LatestPointResponse latestPointResponse) {

    }

    @Override
    public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {

    }

    @Override
    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {

    }


    /**
     * 收取消息广播
     */
    private MessageReceiver messageReceiver;

    /**
     * Listens for the "hitch" action; a JpushBean of type "5" re-runs queryOrder so
     * isPassengerGetOn can turn true and the bottom button can finish the pickup.
     */
    private class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("hitch")) {
                JpushBean jpushBean = (JpushBean) intent.getExtras().getSerializable("message");
                if (jpushBean.getType().equals("5")) {//乘客已上车
                    Log.i("RRL", "->乘客已上车");
                    queryOrder();
                }
            }
        }
    }

    /**
     * The null check keeps repeated calls from registering twice; RECEIVER_NOT_EXPORTED keeps
     * other apps from sending to this receiver.
     */
    public void addMessageReceiver() {
        if (messageReceiver == null) {
            messageReceiver = new MessageReceiver();
            IntentFilter isf = new IntentFilter("hitch");
            ContextCompat.registerReceiver(this, messageReceiver, isf, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    /**
     * Called from onDestroy to undo addMessageReceiver when a receiver was registered.
     */
    public void removeMessageReceiver() {
        if (messageReceiver != null) {
            unregisterReceiver(messageReceiver);
        }
    }
}
