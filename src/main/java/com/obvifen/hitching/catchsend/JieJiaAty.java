/*
 * Shows the passenger's waiting-for-pickup screen: the assigned driver's details, the pickup and
 * destination markers, and the driver's live position and remaining distance and time to the
 * pickup point. getDriverInfo loads the driver and pickup coordinates, then schedules a one-second
 * Timer task that polls the driver's latest track point through getNowDriver. Each polled point
 * moves a car marker and starts two route calculations from the driver to the stored pickup: a
 * navigation route whose updates fill the marker's info window, and a route search whose first
 * successful result is drawn as an overlay. queryOrder supplies the order ids used by calling,
 * boarding and cancelling.
 */
package com.obvifen.hitching.catchsend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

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
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.query.entity.Point;
import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.DistanceResponse;
import com.amap.api.track.query.model.HistoryTrackResponse;
import com.amap.api.track.query.model.LatestPointRequest;
import com.amap.api.track.query.model.LatestPointResponse;
import com.amap.api.track.query.model.OnTrackListener;
import com.amap.api.track.query.model.ParamErrorResponse;
import com.amap.api.track.query.model.QueryTerminalResponse;
import com.amap.api.track.query.model.QueryTrackResponse;
import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.obvifen.hitching.R;
import com.obvifen.hitching.adapter.CatchInfoWindowAdapter;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.bean.CallBean;
import com.obvifen.hitching.bean.CommomBean;
import com.obvifen.hitching.bean.PayDriverInfoBean;
import com.obvifen.hitching.bean.QueryOrderBean;
import com.obvifen.hitching.dialog.DialogCancelPassagerOrdered;
import com.obvifen.hitching.index.MessageAty;
import com.obvifen.hitching.utils.BigDecimalUtils;
import com.obvifen.hitching.utils.DrivingRouteOverlay;
import com.obvifen.hitching.utils.MessageDialog;
import com.obvifen.hitching.utils.OnAmapNaviListener;
import com.obvifen.hitching.utils.StringCallback;
import com.obvifen.hitching.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Activity that is its own route-search listener (onDriveRouteSearched) and location listener
 * (onLocationChanged).
 */
public class JieJiaAty extends BaseTitleActivity implements RouteSearch.OnRouteSearchListener, AMapLocationListener {


    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.xll_jiejia_bottom)
    XUILinearLayout xllJiejiaBottom;
    @BindView(R.id.iv_jiejia_header)
    RadiusImageView ivJiejiaHeader;
    @BindView(R.id.tv_jiejia_drivername)
    TextView tvJiejiaDrivername;
    @BindView(R.id.tv_jiejia_carcolor)
    TextView tvJiejiaCarcolor;
    @BindView(R.id.tv_jiejia_carnum)
    TextView tvJiejiaCarnum;
    @BindView(R.id.tv_jiejia_star)
    TextView tvJiejiaStar;
    @BindView(R.id.tv_jiejia_dadianhua)
    SuperTextView tvJiejiaDadianhua;
    @BindView(R.id.tv_jiejia_faxiaoxi)
    SuperTextView tvJiejiaFaxiaoxi;
    @BindView(R.id.bt_jiejia_pay)
    SuperButton btJiejiaGetOn;
    @BindView(R.id.tv_jiejia_quxiao)
    SuperTextView tvJiejiaQuxiao;
    @BindView(R.id.tv_jiejia_newmessage)
    SuperTextView tvJiejiaNewmessage;
    @BindView(R.id.tv_jiejia_ordernum)
    ButtonView tvJiejiaOrdernum;

    /**
     * Latest device position from onLocationChanged; stays 0,0 until the first successful fix,
     * which is where the my-location button would move the camera.
     */
    private double curLat;
    private double curLng;

    /**
     * Main order id from queryOrder; sent by callDriver to get the number to dial.
     */
    private int  mainOrderId;
    private EMessageReceiver messageReceiver;
    private IntentFilter intentFilter;
    /**
     * Sub-order id from queryOrder; sent when confirming boarding or cancelling, and passed as a
     * string to the cancel-reason and driver-detail screens.
     */
    private int subOrderId;
    /**
     * Runs the one-second driver polling; onDestroy cancels it and sets it to null, which
     * getDriverInfo's callback checks so a late response schedules nothing.
     */
    private Timer timer;

    private AMapTrackClient aMapTrackClient;
    //服务id
    private String mapServiceId;
    //终端id
    private String mapTerminalId;
    
    /**
     * The single car marker for the driver; each poll removes the previous one and adds a new one
     * at the new position.
     */
    private Marker marker;
    private AMap aMap;
    /**
     * Every polled driver position is appended here, so the list grows by one per successful poll.
     */
    private List<LatLng> latlngs;
    private boolean isGatherRunning;
    private boolean isServiceRunning;
    PayDriverInfoBean payDriverInfoBean;
    private AMapNavi aMapNavi;
    private RouteSearch routeSearch;
    /**
     * Pickup coordinates from the driver info response; used as the end point of both route
     * calculations in getNowDriver.
     */
    private long trackId;
    private DriveRouteResult mDriveRouteResult;
    /**
     * False until the first car marker is placed; decides whether the info window adapter still
     * has to be created.
     */
    private boolean isShowWindow;
    /**
     * Zero until the first successful route search; afterwards onDriveRouteSearched ignores
     * results, so the overlay is drawn once.
     */
    private int times;
 private   double startLat;
 private   double startLng;
    private int driverUserId;
    private String driverPhone;
    private DialogCancelPassagerOrdered dialogCancelOrdered;

    @Override
    protected int getLayoutId() {
        return R.layout.aty_waitjiejia;
    }

    @Override
    protected void initTitleBar() {
        // Title text means "waiting for pickup".
        titleBar.setTitle("等待接驾");
    }

    @Override
    protected void init() {

        // The route search reports back to onDriveRouteSearched on this activity.
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        xllJiejiaBottom.setRadius((int) getResources().getDimension(R.dimen.x30), 3);
        dialogCancelOrdered = new DialogCancelPassagerOrdered();
        // Cancel button only closes the dialog; confirm does not cancel here but opens
        // CancelReasonAty with the sub-order id as a string.
        dialogCancelOrdered.setOnBottomClickListener((int id) -> {
            switch (id) {
                case R.id.bt_cancel_ordered_cancel:
                    dialogCancelOrdered.dismiss();
                    break;
                case R.id.bt_cancel_ordered_confirm:
                    Bundle bundle = new Bundle();
                    bundle.putString("subOrderId", subOrderId + "");
                    startActivity(CancelReasonAty.class,bundle);
                    break;
            }
        });

        timer=new Timer();
        //初始化轨迹服务客户端
        aMapTrackClient = new AMapTrackClient(getApplicationContext());
        // Sets the track client's gather and pack intervals, in seconds.
        aMapTrackClient.setInterval(5, 30);

        latlngs = new ArrayList<>();
        // The navigation instance is shared across the screen; its listener turns calculated
        // routes into live distance and time for the car marker.
        aMapNavi = AMapNavi.getInstance(this);

        aMapNavi.addAMapNaviListener(new OnAmapNaviListener() {
            @Override
            public void onInitNaviSuccess() {
                super.onInitNaviSuccess();
                Log.i("RRL","-------[onInitNaviSuccess]------>");
            }

            @Override
            public void onInitNaviFailure() {
                super.onInitNaviFailure();
                Log.i("RRL","-------[onInitNaviFailure]------>");
            }

            @Override
            public void onCalculateRouteFailure(int i) {
                super.onCalculateRouteFailure(i);
                Log.i("RRL","-------[onCalculateRouteFailure]------>");
            }

            @Override
            public void onCalculateRouteSuccess(int[] ints) {
                super.onCalculateRouteSuccess(ints);
                Log.i("RRL","-------[onCalculateRouteFailure]------>");
                // Navigation has to be started with type 1 on the calculated route so that
                // onNaviInfoUpdate begins receiving remaining length and time.
                aMapNavi.startNavi(1);
            }

            @Override
            public void onNaviInfoUpdate(NaviInfo naviinfo) {
                super.onNaviInfoUpdate(naviinfo);
                // Log text reads "remaining distance of current segment" and "remaining time of
                // current segment".
                Log.i("LLL", "--------------------->当前路段剩余距离:" + aMapNavi.getNaviPath().getAllLength() + ",当前路段剩余时间：" + aMapNavi.getNaviPath().getAllTime());
                // Nothing is shown until a car marker exists; the adapter gets kilometres with one
                // decimal and minutes with none, e.g. a length of 12000 gives 12.0 and a time of
                // 600 gives 10.
                if (marker != null) {
                    infoWinAdapter.setData( BigDecimalUtils.div(aMapNavi.getNaviPath().getAllLength()+"","1000",1)+"",BigDecimalUtils.div(aMapNavi.getNaviPath().getAllTime()+"","60",0)+"");
                    marker.setTitle(""+BigDecimalUtils.div(aMapNavi.getNaviPath().getAllLength()+"","1000",1));
                    marker.setSnippet(""+BigDecimalUtils.div(aMapNavi.getNaviPath().getAllTime()+"","60",0));
                }
            }
        });

        // Registers for the broadcast once per instance so unread-message counts refresh on new
        // chat messages; onDestroy unregisters it.
        if (messageReceiver == null) {
            messageReceiver = new EMessageReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("ACTION_EM_NEW_MESSAGE");
            registerReceiver(messageReceiver, intentFilter);
        }
        // Sets the unread-message banner right away rather than waiting for the first broadcast.
        chargeMessage();

        ivJiejiaHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the driver's avatar opens the driver details for this sub-order.
                Intent intent = new Intent(context, DriverDetailsAty.class);
                intent.putExtra("subOrderId",subOrderId+"");
                startActivity(intent);
            }
        });


        // Starts device location updates that feed curLat and curLng.
        locate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // MapView must receive onCreate with the saved state before getMap is used in initMap.
        map.onCreate(savedInstanceState);
        initMap();
        getDriverInfo();
        // The first launch shows a loading dialog while the order ids load; onNewIntent refreshes
        // without it.
        queryOrder(true);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Each call to getDriverInfo schedules another one-second polling task on the same timer.
        getDriverInfo();
        queryOrder(false);
    }

    @OnClick({R.id.tv_jiejia_dadianhua, R.id.tv_jiejia_faxiaoxi, R.id.bt_jiejia_pay, R.id.tv_jiejia_quxiao, R.id.tv_jiejia_newmessage, R.id.iv_mylocate, R.id.tv_jiejia_ordernum, 2131297753})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_jiejia_dadianhua:
                callDriver();
                break;
            case R.id.tv_jiejia_faxiaoxi:
                startActivity(new Intent(context, ChatActivity.class).putExtra("userId", "" + driverUserId));
                break;
            case R.id.bt_jiejia_pay:
                // Confirmation text asks whether to confirm boarding; only a callback with which
                // equal to 1 sends the boarding request.
                MessageDialog.message(this, "是否确认上车?", "确定", "取消", (dialog, which) -> {
                    if (which == 1) {
                        confirmBoarding();
                    }
                });
                break;
            case R.id.tv_jiejia_quxiao:
                // Opens the cancel dialog whose buttons are handled by the listener set in init.
                dialogCancelOrdered.show(getSupportFragmentManager(), "");
                break;
            case R.id.tv_jiejia_newmessage:
                startActivity(MessageAty.class);
                break;
            case R.id.iv_mylocate:
                // Centres the map on the last device fix without changing zoom.
                LatLng latLng = new LatLng(curLat, curLng);
                aMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                break;
        }
    }

    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;


    /**
     * Configures high-accuracy location every 2000 ms with this activity as listener; onDestroy
     * stops and destroys the client.
     */
    private void locate() {
        //初始化定位
        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(this);
        //设置高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);

        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);

        mlocationClient.startLocation();
    }

    /**
     * No retry behaviour; the retry hook is left empty.
     */
    @Override
    protected void onRetryOnclick() {

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 marks a usable fix; any other code leaves the previous coordinates in
            // place.
            if (aMapLocation.getErrorCode() == 0) {
                //解析定位结果
                curLat = aMapLocation.getLatitude();
               curLng = aMapLocation.getLongitude();


            }
        }
    }

    /**
     * Asks the server for a number to call for this main order and opens the dialer with it;
     * ACTION_DIAL fills the number without placing the call.
     */
    private void callDriver() {
        Map<String, String> params = new HashMap<>();
        params.put("mainOrderId", mainOrderId + "");
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().PASSAGER_CALL_DRIVER)
                .upJson(gson.toJson(params))
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CallBean dialBean = gson.fromJson(response.body(), CallBean.class);
                        // Any code other than "0" is ignored without feedback to the user.
                        if (dialBean.getCode().equals("0")) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + dialBean.getData().getXnumber());
                            intent.setData(data);
                            startActivity(intent);
                        }
                    }
                });
    }


    /**
     * Fetches the driver and trip details with an empty JSON body, fills the driver card, draws
     * the pickup and destination markers and starts polling the driver's position.
     */
    private void getDriverInfo() {
        Map<String, String> params = new HashMap<>();
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().WAITPAY_DRIVER_INFO)
                .upJson(gson.toJson(params))
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The activity may already be destroyed when the response arrives; with
                        // the timer gone, nothing is drawn or scheduled.
                        if (timer == null) {
                            return;
                        }
                        payDriverInfoBean = gson.fromJson(response.body(), PayDriverInfoBean.class);
                        if (payDriverInfoBean.getCode().equals("0")) {
                            // Keeps the pickup point for the route calculations done on every
                            // poll.
                            startLat=payDriverInfoBean.getData().getPassengerPlaceOfDepartureLatitude();
                            startLng = payDriverInfoBean.getData().getPassengerPlaceOfDepartureLongitude();
                            addMarker(payDriverInfoBean.getData().getPassengerPlaceOfDepartureLatitude(),
                                    payDriverInfoBean.getData().getPassengerPlaceOfDepartureLongitude(),
                                    payDriverInfoBean.getData().getPassengerDestinationLatitude(),
                                    payDriverInfoBean.getData().getPassengerDestinationLongitude());

                            // The avatar path in the response is relative and is joined to the
                            // base URL stored in preferences, with a placeholder while loading.
                            Glide.with(context).load(spUtils.getString(ApiConfig.getInstance().BASEURL_KEY, "") + payDriverInfoBean.getData().getHeadPortraitUri())
                                    .placeholder(R.mipmap.header)
                                    .into(ivJiejiaHeader);
                            tvJiejiaDrivername.setText(payDriverInfoBean.getData().getRealName());
                            tvJiejiaCarcolor.setText(payDriverInfoBean.getData().getCarBrandName() + "-" + payDriverInfoBean.getData().getCarColorName());
                            tvJiejiaCarnum.setText(payDriverInfoBean.getData().getCarNumber());
                            // The score is printed via Double, so a whole score such as 4 shows as
                            // "4.0".
                            tvJiejiaStar.setText(Double.valueOf(payDriverInfoBean.getData().getTotalScore() + "") + "");
                            // Prefix means "orders accepted" followed by the driver's total order
                            // count.
                            tvJiejiaOrdernum.setText("已接单" + payDriverInfoBean.getData().getTotalOrder());
                            driverPhone = payDriverInfoBean.getData().getDriverPhone();
                            driverUserId=payDriverInfoBean.getData().getDriverUserId();

                            // Service and terminal ids are captured once so every poll queries the
                            // same track terminal.
                            final long serviceId = payDriverInfoBean.getData().getMapServiceId();
                            final long terminalId = payDriverInfoBean.getData().getMapTerminalId();
                            // First poll runs immediately, then every 1000 ms on the timer's
                            // background thread.
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    getNowDriver(serviceId, terminalId);
                                }
                            }, 0,1000);
                        } else {
                            ToastUtils.showToast(context, payDriverInfoBean.getMsg());
                        }

                    }
                });
    }


    /**
     * Queries the track service for the driver terminal's latest point and, on success, moves the
     * car marker and recomputes routes from that point to the pickup.
     */
    private void getNowDriver(long mapServiceId, long mapTerminalId) {
        aMapTrackClient.queryLatestPoint(new LatestPointRequest(mapServiceId, mapTerminalId), new OnTrackListener() {
            @Override
            public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {

            }

            @Override
            public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {

            }

            @Override
            public void onAddTrackCallback(AddTrackResponse addTrackResponse) {

            }

            @Override
            public void onLatestPointCallback(LatestPointResponse latestPointResponse) {
                // Failed responses change nothing, so the marker stays at its last position.
                if (latestPointResponse.isSuccess()) {
                    Log.e("track", latestPointResponse.getLatestPoint().getPoint().toString());
                    Point point = latestPointResponse.getLatestPoint().getPoint();
                    LatLng latLng = new LatLng(point.getLat(), point.getLng());
                    latlngs.add(latLng);
                    Log.e("now", point.getLat() + "/" + point.getLng());
                   
                    // The old car marker is removed before adding the new one so only one car is
                    // on the map.
                    if (marker != null) {
                        if (!marker.isRemoved()) {
                            marker.remove();
                        }
                    }
                    marker = aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                            .decodeResource(getResources(), R.mipmap.ic_xiaoche))));
                    // First marker creates and sets the info window adapter; later markers only
                    // reopen the window.
                    if (!isShowWindow) {
                        initInfoWindow();
                    } else {
                        marker.showInfoWindow();
                    }

                    isShowWindow = true;

                    List<NaviLatLng> startList = new ArrayList<>();
                    startList.add(new NaviLatLng(latLng.latitude, latLng.longitude));
                    List<NaviLatLng> endList = new ArrayList<>();
                    endList.add(new NaviLatLng(startLat,startLng));
                    // Navigation route from the driver to the pickup using strategy value 10;
                    // success starts navigation, whose updates feed the info window.
                    aMapNavi.calculateDriveRoute(startList,
                            endList, null,
                             10);
                    
                    
                    // Same driver-to-pickup trip is also searched through RouteSearch for drawing;
                    // this runs every poll, though only the first successful result is drawn.
                    RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                            new LatLonPoint(point.getLat(), point.getLng()),
                                    new LatLonPoint(startLat, startLng));
                    // Drive mode 10 with no waypoints, avoid areas or avoid road.
                    RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo,
                            10,
                            null, null, "");//第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路

                    routeSearch.calculateDriveRouteAsyn(query);


                }

            }

            @Override
            public void onDistanceCallback(DistanceResponse distanceResponse) {

            }

            @Override
            public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {

            }

            @Override
            public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {

            }

            @Override
            public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {

            }
        });

    }
    
    
    CatchInfoWindowAdapter infoWinAdapter;
    /**
     * Creates the custom info window adapter that onNaviInfoUpdate later fills with distance and
     * time, and shows it on the current car marker.
     */
    private void initInfoWindow(){
        infoWinAdapter = new CatchInfoWindowAdapter(context);
        aMap.setInfoWindowAdapter(infoWinAdapter);
        if(marker!=null){
           marker.showInfoWindow();
        }
    }


    /**
     * Tells the server the passenger has boarded this sub-order; on code "0" it opens
     * TravelingPassagerAty with isFirst "0" and closes this screen.
     */
    private void confirmBoarding() {
        Map<String, Integer> params = new HashMap<>();
        params.put("subOrderId", subOrderId);
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().CONFIRM_BOARDING).upJson(gson.toJson(params))
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommomBean s = gson.fromJson(response.body(), CommomBean.class);
                        if (s.getCode().equals("0")) {
                            Intent intent = new Intent(context, TravelingPassagerAty.class);
                            intent.putExtra("isFirst", "0");
                            startActivity(intent);
                            finish();
                        } else {
                            // Server message is shown on failure and the screen stays open.
                            ToastUtils.showToast(context, s.getMsg());
                        }
                    }

                });


    }


    /**
     * Loads the current order's sub and main ids that later requests depend on; loading controls
     * only whether the loading dialog appears first.
     */
    private void queryOrder(boolean loading){
        if (loading)
        showQmUiLoadingDilog();
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().QUERY_ORDER).execute(new StringCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                // Dialog is dismissed before parsing, so it also closes when the call was made
                // without showing it.
                dismissQmUiLoadingDialog();
                QueryOrderBean queryOrderBean=gson.fromJson(response.body(),QueryOrderBean.class);
                if (queryOrderBean.getCode().equals("0")){
                    subOrderId=queryOrderBean.getData().getSubOrderId();
                    mainOrderId=queryOrderBean.getData().getMainOrderId();
                }else {
                    ToastUtils.showToast(context,queryOrderBean.getMsg());
                }
            }
        });

    }

    /**
     * Cancels this sub-order: always shows the server message, and on code "0" also shows a refund
     * notice and closes the screen.
     */
    private void cancelOrder() {
        Map<String, Integer> params = new HashMap<>();
        params.put("subOrderId", subOrderId);
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().CANCEL_ORDER).upJson(gson.toJson(params))
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommomBean s = gson.fromJson(response.body(), CommomBean.class);
                        ToastUtils.showToast(context, s.getMsg());
                        if (s.getCode().equals("0")) {
                            // Message says the order was cancelled and any paid amount returns to
                            // the original payment method.
                            ToastUtils.showToast(context, "您的订单已取消成功，已支付金额将退回到原支付方式");
                            finish();
                        }
                    }

                });


    }

    /**
     * Refreshes the unread-message banner whenever the new-message broadcast registered in init
     * arrives.
     */
    private class EMessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("ACTION_EM_NEW_MESSAGE")) {
                chargeMessage();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // MapView must be told of each lifecycle step; onResume, onPause and onSaveInstanceState
        // below forward the same way.
        map.onDestroy();
        if (timer!=null){
            // Cancelling stops all scheduled polling tasks; nulling the field makes a late
            // getDriverInfo response return early.
            timer.cancel();
            timer=null;
        }
        // Navigation is stopped and destroyed so route updates no longer reach the car marker.
        aMapNavi.stopNavi();
        aMapNavi.destroy();
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        // Unregisters only if registered and clears the field so this runs once.
        if (messageReceiver != null) {
            unregisterReceiver(messageReceiver);
            messageReceiver = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
        // Unread count may have changed while another screen, such as chat, was in front.
        chargeMessage();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        map.onSaveInstanceState(bundle);
    }

    /**
     * Sets up the map: no rotation, traffic layer on, starting zoom 17, and the built-in location
     * layer turned off.
     */
    private void initMap() {
        aMap = map.getMap();
        // 关闭旋转手势
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        MyLocationStyle locationStyle = new MyLocationStyle();
        // Style shows the location once without following it, with a transparent accuracy circle
        // and no border.
        locationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
        // 设置连续定位模式下的定位间隔，单位毫秒
        locationStyle.interval(2000);
        // 设置圆形的填充颜色
        locationStyle.radiusFillColor(Color.TRANSPARENT);
        // 设置圆形的边框粗细
        locationStyle.strokeWidth(0);
        aMap.setMyLocationStyle(locationStyle);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        // Built-in location dot is disabled; the device position is tracked only through the
        // separate location client.
        aMap.setMyLocationEnabled(false);
        aMap.setTrafficEnabled(true);
    }


    /**
     * Places the pickup and destination markers and centres the camera on the pickup at zoom 15
     * with no tilt or bearing.
     */
    private void addMarker(double startLat, double startLng, double endLat, double endLng) {
        LatLng latLng = new LatLng(startLat, startLng);
        aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                .decodeResource(getResources(), R.mipmap.ic_qidian))));
        
        LatLng latLng1 = new LatLng(endLat, endLng);
        aMap.addMarker(new MarkerOptions().position(latLng1).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                .decodeResource(getResources(), R.mipmap.ic_zhongdian))));
        
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng,15,0,0)));
    }

    /**
     * Draws the driver-to-pickup route only for the first successful search; times is set to 1
     * even when the result has no paths, so later results are ignored.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
        Log.e("CF", "onDriveRouteSearched: " + errorCode);
        if (errorCode == AMapException.CODE_AMAP_SUCCESS ) {
            if (times==0){
                if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                    if (driveRouteResult.getPaths().size() > 0) {
                        // Only the first path is drawn, with the result's start and target
                        // positions.
                        mDriveRouteResult = driveRouteResult;
                        final DrivePath drivePath = mDriveRouteResult.getPaths()
                                .get(0);
                        DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                                context, aMap, drivePath,
                                mDriveRouteResult.getStartPos(),
                                mDriveRouteResult.getTargetPos(), null);
                        // Node markers hidden; the line is coloured by traffic congestion.
                        drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                        drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                        drivingRouteOverlay.addToMap();
                    }
                }
                times =1;
            }


        }
    }

    /**
     * Bus, ride and walk searches are never requested here, so these callbacks stay empty.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    /**
     * Reads the chat SDK's total unread count; zero hides the banner, otherwise it shows "you have
     * N messages to reply to", e.g. 3 gives 您有3条消息待回复.
     */
    private void chargeMessage() {
        int unread = EMClient.getInstance().chatManager().getUnreadMessageCount();
        if (unread == 0) {
            tvJiejiaNewmessage.setVisibility(View.GONE);
        } else {
            tvJiejiaNewmessage.setVisibility(View.VISIBLE);
            tvJiejiaNewmessage.setLeftString("您有" + unread + "条消息待回复");
        }
    }



}
