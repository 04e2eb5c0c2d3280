/*
 * Shows the driver's trip to one carpool passenger's destination and reports that passenger's
 * drop-off to the server. init reads the order bean, the passenger count ("size") and the main
 * order id from the intent, fills the views, and starts AMap location fixes every 2 seconds and
 * AMap navigation. It also registers a "hitch" broadcast receiver. Each fix moves the car marker,
 * recalculates navigation, draws a route overlay on the first fix, and asks for the driving
 * distance to the destination. The drop-off button, or a type "6" push, queries the waiting-order
 * list, and sendArrivedPassenger then checks the distance before sendArrive posts the report.
 */
package com.obvifen.hitching.catchsend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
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
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.obvifen.hitching.R;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.bean.CallBean;
import com.obvifen.hitching.bean.CommomBean;
import com.obvifen.hitching.bean.JpushBean;
import com.obvifen.hitching.bean.WaitSendBean;
import com.obvifen.hitching.dialog.DialogNavi;
import com.obvifen.hitching.dialog.OnBottomClickListener;
import com.obvifen.hitching.utils.BigDecimalUtils;
import com.obvifen.hitching.utils.DrivingRouteOverlay;
import com.obvifen.hitching.utils.ListUtils;
import com.obvifen.hitching.utils.MapUtil;
import com.obvifen.hitching.utils.MessageDialog;
import com.obvifen.hitching.utils.OnAmapNaviListener;
import com.obvifen.hitching.utils.PermissionHelper;
import com.obvifen.hitching.utils.Price;
import com.obvifen.hitching.utils.RecordHelper;
import com.obvifen.hitching.utils.StringCallback;
import com.obvifen.hitching.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity itself is the listener for location fixes, route and distance searches, permission
 * results and the navigation dialog, so all these callbacks share its fields.
 */
public class SendPassagerAty extends BaseTitleActivity implements OnBottomClickListener, AMapLocationListener,
        RouteSearch.OnRouteSearchListener, DistanceSearch.OnDistanceSearchListener, PermissionHelper.OnRequestPermissionListener {

    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.ll_des)
    LinearLayout llDes;
    @BindView(R.id.tv_catchsend_daohang)
    TextView tvCatchsendDaohang;
    @BindView(R.id.tv_catchsend_location)
    TextView tvCatchsendLocation;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_catchsend_header)
    RadiusImageView ivCatchsendHeader;
    @BindView(R.id.tv_catchsned_name)
    TextView tvCatchsnedName;
    @BindView(R.id.iv_catchsend_chat)
    ImageView ivCatchsendChat;
    @BindView(R.id.iv_catchsend_phone)
    ImageView ivCatchsendPhone;
    @BindView(R.id.iv_catchsend_callpolice)
    ImageView ivCatchsendCallpolice;
    @BindView(R.id.tv_catchsend_from)
    TextView tvCatchsendFrom;
    @BindView(R.id.tv_catchsend_to)
    TextView tvCatchsendTo;
    @BindView(R.id.tv_catchsned_price)
    TextView tv_catchsned_price;
    @BindView(R.id.xll_catchsend_top)
    XUILinearLayout xllCatchsendTop;
    @BindView(R.id.xll_catchsend_bottom)
    XUILinearLayout xllCatchsendBottom;
    @BindView(R.id.bt_catchsend_bt)
    ButtonView btCatchsendBt;
    @BindView(R.id.tv_catchsend_limittime)
    TextView tvCatchsendLimittime;
    @BindView(R.id.tv_catchsend_minutes)
    TextView tvCatchsendMinutes;
    @BindView(R.id.tv_catchsend_mile)
    TextView tvCatchsendMile;
    @BindView(R.id.ll_catchsend_limit)
    LinearLayout llCatchsendLimit;
    @BindView(R.id.view_divider)
    View viewDivider;
    private SharedPreferences sharePreferences;
    /**
     * The order being served, read from the "data" extra in init. Its ids, coordinates and labels
     * feed the views, the map, every request and the recorder.
     */
    private WaitSendBean.DataBean dataBean;
    private DialogNavi dialogNavi;
    /**
     * Created in locate. onDestroy calls onDestroy on it without a null check, so locate must have
     * run first.
     */
    public AMapLocationClient mlocationClient;
    private AMap aMap;
    /**
     * The car marker from the latest fix. It is removed before a new one is added, so one fix
     * leaves a single car marker.
     */
    private Marker marker;
    /**
     * Address of the latest successful fix. It is null until the first one arrives, and the alarm
     * request sends it.
     */
    private String locateAdd;
    /**
     * Set when the alarm is pressed before any address is known. onLocationChanged then resends
     * the alarm once and clears the flag.
     */
    private boolean isAlarmPending;
    /**
     * Position of the last successful fix. Both are 0 until then, so the locate-me button centres
     * on 0,0 before the first fix.
     */
    private double myLat, myLng;
    private DriveRouteResult mDriveRouteResult;
    private RouteSearch routeSearch;
    private DistanceSearch distanceSearch;
    private String filePath;
    private MessageReceiver receiver;
    private AMapNavi aMapNavi;
    private OnAmapNaviListener naviListener;
    /**
     * Route length in meters from navigation, 0 until the first nonzero update.
     */
    private int actualMileage;
    /**
     * Passenger count from the intent. A value of 1 is handled as the last drop-off: it sets the
     * button text and colour, asks for confirmation and opens the finish screen.
     */
    private int size;
    private int mainOrderId;
    /**
     * String form of the order bean's sub order id, matched against the ids in the waiting-order
     * list.
     */
    private String subOrderId;
    long timeWhenPaused = 0L;

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("行程中");
    }

    @Override
    protected void init() {
        distanceSearch = new DistanceSearch(this);
        distanceSearch.setDistanceSearchListener(this);
        sharePreferences = getSharedPreferences("sp_name_audio", MODE_PRIVATE);
        // The bean, size and mainOrderId all come from the launching intent's extras, so the
        // activity needs those extras to start.
        dataBean = (WaitSendBean.DataBean) getIntent().getExtras().getSerializable("data");
        subOrderId = dataBean.getSubOrderId() + "";
        size = getIntent().getExtras().getInt("size");
        mainOrderId = getIntent().getExtras().getInt("mainOrderId");
        Log.e("mainOrderId", mainOrderId + "");
        // initMap runs before locate, so aMap exists when the first fix draws on it.
        initMap();
        receiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter("hitch");
        // Not exported, so only broadcasts from within the app with action "hitch" reach
        // MessageReceiver. onDestroy unregisters it.
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        xllCatchsendTop.setRadius((int) getResources().getDimension(R.dimen.x30), 1);
        xllCatchsendBottom.setRadius((int) getResources().getDimension(R.dimen.x30), 3);
        dialogNavi = new DialogNavi();
        dialogNavi.setOnBottomClickListener(this);
        tvCatchsendDaohang.setVisibility(View.VISIBLE);
        // This screen shows the navigation link and hides the time-limit row and its divider.
        llCatchsendLimit.setVisibility(View.GONE);
        viewDivider.setVisibility(View.GONE);
        tvNum.setText(dataBean.getNumberOfPassengers() + "人");
        tvCatchsnedName.setText(dataBean.getPassengerName());
        // The shown price is the carpool price plus the thanks fee, each parsed by
        // Price.formatDouble, and the sum is formatted again. For example, 20 and 5 give 25 after
        // the ￥ sign.
        double v = Price.formatDouble(dataBean.getSubOrderDriverCarpoolPrice()) + Price.formatDouble(dataBean.getThanksFee());
        tv_catchsned_price.setText("￥" + Price.formatDouble(v + ""));
        tvCatchsendFrom.setText(dataBean.getPassengerPlaceOfDeparture());
        tvCatchsendTo.setText(dataBean.getPassengerDestination());
        tvCatchsendLocation.setText(dataBean.getPassengerPlaceOfDeparture() + "附近");
        // The avatar URL is the base URL stored in spUtils under BASEURL_KEY followed by the
        // passenger's relative image path. The placeholder shows while loading or if nothing
        // loads.
        Glide.with(context)
                .load(spUtils.getString(ApiConfig.getInstance().BASEURL_KEY, "") + dataBean.getPassengerHeadPortraitUri())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.header))
                .into(ivCatchsendHeader);
        tvCatchsendLimittime.setText(dataBean.getPassengerDepartureTimeStart());
        // A size of 1 selects the end-of-trip wording in green. Any other count selects the
        // go-to-next-passenger wording in blue.
        if (size == 1) {
            btCatchsendBt.setText("已送达所有乘客，行程结束");
            btCatchsendBt.setSolidColor(Color.parseColor("#1AC57B"));
        } else {
            btCatchsendBt.setText("已送达乘客，去送下一位");
            btCatchsendBt.setSolidColor(Color.parseColor("#027DDB"));
        }
        locate();
        aMapNavi = AMapNavi.getInstance(this);
        // The listener is kept in naviListener so onDestroy can remove it from the shared AMapNavi
        // instance.
        aMapNavi.addAMapNaviListener(naviListener = new OnAmapNaviListener() {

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
            public void onCalculateRouteSuccess(int[] aMapNaviPathID) {
                super.onCalculateRouteSuccess(aMapNaviPathID);
                Log.i("Navi", "-------[onCalculateRouteFailure]------>");
                // Every successful calculation starts GPS navigation. onLocationChanged
                // recalculates on each fix, so this runs again with every new route.
                aMapNavi.startNavi(NaviType.GPS);// GPS模式参数为1

            }

            @Override
            public void onNaviInfoUpdate(NaviInfo naviinfo) {
                super.onNaviInfoUpdate(naviinfo);
                Log.i("Navi", "--------------------->当前路段剩余距离:" + naviinfo.getCurStepRetainDistance() + ",当前路段剩余时间：" + naviinfo.getCurStepRetainTime());
                // Shows the whole route in kilometres and minutes. For example, a length of 12345
                // m divided by 1000 to one decimal shows about 12.3, and a time of 1500 s divided
                // by 60 to no decimals shows 25.
                tvCatchsendMile.setText(BigDecimalUtils.div(aMapNavi.getNaviPath().getAllLength() + "", "1000", 1) + "");
                tvCatchsendMinutes.setText(BigDecimalUtils.div(aMapNavi.getNaviPath().getAllTime() + "", "60", 0) + "");
                // Takes the route's whole length from the first update where it is nonzero, and
                // keeps it after that. This value goes to the server as actualMileage, to the
                // finish screen and to the recorder.
                if (actualMileage == 0) {
                    actualMileage = aMapNavi.getNaviPath().getAllLength();
                }
            }

        });
        // On success the call recording starts; on failure only a toast is shown, and the trip
        // goes on without recording.
        PermissionHelper.requestPermission(this, this,
                PermissionHelper.PERMISSIONS_All_NEED);
    }

    @Override
    public void onRequestPermissionSucceed() {
        // Recording runs from the permission grant until stopRecord, which passes the final
        // mileage and sub order id.
        RecordHelper.with(getApplicationContext()).startRecord();
    }

    @Override
    public void onRequestPermissionFailed() {
        showToast("无录音权限");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_catchsend_passager;
    }

    @Override
    protected void onRetryOnclick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView needs each activity lifecycle call forwarded to it; this and the overrides below
        // do that.
        map.onCreate(savedInstanceState);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The recorder is stopped with the current actualMileage before the map, the location
        // client and navigation are torn down.
        stopRecord();
        map.onDestroy();
        mlocationClient.onDestroy();
        aMapNavi.removeAMapNaviListener(naviListener);
        // Listener removal and stopNavi end navigation, which is shared across the app through
        // AMapNavi.getInstance.
        aMapNavi.stopNavi();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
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
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);//只定位一次
        myLocationStyle.interval(2000);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.strokeWidth(0);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_xiaoche));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        // The built-in my-location layer stays off, so the car icon on screen comes only from the
        // marker that onLocationChanged adds.
        aMap.setMyLocationEnabled(false);
        aMap.setTrafficEnabled(true);
    }

    /**
     * Centres the camera on the destination at zoom 15 with no tilt or bearing, then drops the end
     * pin there. It runs after each route is drawn, because aMap.clear has just removed the old
     * pin.
     */
    private void addMarker(double endLat, double endLng) {
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                new CameraPosition(new LatLng(endLat, endLng), 15, 0f, 0f)));
        LatLng latLng = new LatLng(endLat, endLng);
        aMap.addMarker(new MarkerOptions().
                position(latLng).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_zhongdian))));
    }

    @OnClick({R.id.bt_catchsend_bt, R.id.iv_catchsend_chat,
            R.id.iv_catchsend_phone, R.id.iv_catchsend_callpolice, R.id.tv_catchsend_daohang, R.id.iv_mylocate,
            2131297737, 2131297738})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_catchsend_bt:
                // The button does not report at once. It first refreshes the waiting-order list,
                // whose reply decides whether arrival counts as confirmed.
                queryWaitSendOrder();
                break;
            case R.id.iv_catchsend_chat:
                startActivity(new Intent(context, ChatActivity.class).putExtra("userId", dataBean.getPassengerUserId()));
                break;
            case R.id.iv_catchsend_phone:
                // The call number comes from the server reply, not from the order bean.
                callPassager();
                break;
            case R.id.iv_catchsend_callpolice:
                // ACTION_DIAL only fills in the number, and the user still has to place the call.
                // The alarm request is sent at once, with the last fix's address. Before any fix
                // that is null, and the first fix sends it again with the address.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + "110");
                intent.setData(data);
                startActivity(intent);
                sendSms(locateAdd);
                isAlarmPending = locateAdd == null;
                break;
            case R.id.iv_mylocate:
                // Uses the last fix. Before the first fix this is 0,0.
                LatLng latLng = new LatLng(myLat, myLng);
                aMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                break;

            case R.id.tv_catchsend_daohang:
                // The dialog lists external navigation apps, and its choice comes back through
                // onClick(int).
                dialogNavi.show(getSupportFragmentManager(), "");
                break;
        }
    }


    /**
     * Posts the address as JSON under "address" to the BAOJING endpoint and toasts the server's
     * message. Both the first press and the retry after a later fix come here.
     */
    private void sendSms(String auto) {
        Map<String, Object> map = new HashMap<>();
        map.put("address", auto);
        PostRequest<String> object = OkGo.<String>post(ApiConfig.getInstance().HOST +
                ApiConfig.getInstance().BAOJING)
                .upJson(gson.toJson(map));
        object.execute(new StringCallback(context) {
            @Override
            public void onSuccess(Response<String> response) {
                CommomBean bean = gson.fromJson(response.body(), CommomBean.class);
                ToastUtils.showToast(context, bean.getMsg());
            }
        });
    }

    /**
     * Posts the sub order id and actualMileage, both as strings, to SEND_ARRIVE. With code "0",
     * the last passenger stops recording and opens the finish screen, and any other count finishes
     * this screen. Other codes only toast the server message.
     */
    private void sendArrive() {
        Map<String, Object> map = new HashMap<>();
        map.put("subOrderId", dataBean.getSubOrderId() + "");
        map.put("actualMileage", actualMileage + "");
        PostRequest<String> object = OkGo.<String>post(ApiConfig.getInstance().HOST +
                ApiConfig.getInstance().SEND_ARRIVE)
                .upJson(gson.toJson(map));
        object.execute(new StringCallback(this) {

            @Override
            public void onSuccess(Response<String> response) {
                CommomBean bean = gson.fromJson(response.body(), CommomBean.class);
                if (bean.getCode().equals("0")) {
                    if (size == 1) {
                        stopRecord();
                        Intent intent = new Intent(context, TravelFinishAty.class);
                        intent.putExtra("mainOrderId", mainOrderId + "");
                        intent.putExtra("actualMileage",actualMileage+"");
                        intent.putExtra("subOrderId", dataBean.getSubOrderId() + "");
                        // Passes the ids and the mileage as strings, with type "1", to the finish
                        // screen. This activity is not finished on this path.
                        intent.putExtra("type", "1");
                        startActivity(intent);
                    } else {
                        finish();
                    }
                } else {
                    ToastUtils.showToast(context, bean.getMsg());
                }
            }
        });
    }

    /**
     * The recorder receives the mileage and sub order id before stopping, so they belong to the
     * recording that ends here.
     */
    private void stopRecord() {
        RecordHelper.with(getApplicationContext())
                .actualMileage(actualMileage + "")
                .subOrderId(dataBean.getSubOrderId() + "")
                .stopRecord();
    }

    /**
     * Each option first checks that its app is installed, otherwise it toasts. The start is given
     * as 0, 0 and null, and the destination is the passenger's coordinates and name from the order
     * bean.
     */
    @Override
    public void onClick(int tag) {
        switch (tag) {
            case R.id.tv_navi_baidu:
                if (MapUtil.isBaiduMapInstalled()) {
                    MapUtil.openBaiDuNavi(this, 0, 0, null, dataBean.getPassengerDestinationLatitude(), dataBean.getPassengerDestinationLongitude(), dataBean.getPassengerDestination());
                } else {
                    Toast.makeText(this, "尚未安装百度地图", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_navi_gaode:
                if (MapUtil.isGdMapInstalled()) {
                    MapUtil.openGaoDeNavi(this, 0, 0, null, dataBean.getPassengerDestinationLatitude(), dataBean.getPassengerDestinationLongitude(), dataBean.getPassengerDestination());

                } else {
                    Toast.makeText(this, "尚未安装高德地图", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_navi_tengxun:
                if (MapUtil.isTencentMapInstalled()) {
                    MapUtil.openTencentMap(this, 0, 0, null, dataBean.getPassengerDestinationLatitude(), dataBean.getPassengerDestinationLongitude(), dataBean.getPassengerDestination());
                } else {
                    Toast.makeText(this, "尚未安装腾讯地图", Toast.LENGTH_SHORT).show();

                }
                break;
        }
    }

    public AMapLocationClientOption mLocationOption = null;


    /**
     * Requests high-accuracy fixes every 2000 ms, delivered to onLocationChanged until onDestroy
     * destroys the client.
     */
    private void locate() {
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(2000);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // A fix with a nonzero error code is only logged. Position, address, route and
            // distance keep their previous values.
            if (aMapLocation.getErrorCode() == 0) {
                myLat = aMapLocation.getLatitude();
                myLng = aMapLocation.getLongitude();
                LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                LatLng endLatLng = new LatLng(dataBean.getPassengerDestinationLatitude(), dataBean.getPassengerDestinationLongitude());
                if (marker != null) {
                    marker.remove();
                }
                marker = aMap.addMarker(new MarkerOptions().
                        position(latLng).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_xiaoche))));
                locateAdd = aMapLocation.getAddress();
                // Completes an alarm that was pressed before any address was known, once the first
                // nonnull address arrives.
                if (isAlarmPending && locateAdd != null) {
                    isAlarmPending = false;
                    sendSms(locateAdd);
                }
                List<NaviLatLng> startList = new ArrayList<>();
                startList.add(new NaviLatLng(latLng.latitude, latLng.longitude));
                List<NaviLatLng> endList = new ArrayList<>();   //终点
                endList.add(new NaviLatLng(endLatLng.latitude, endLatLng.longitude));
                // Navigation is recalculated from the current position on every fix, about every 2
                // seconds. Its success callback restarts navigation and refreshes the mileage and
                // minutes.
                aMapNavi.calculateDriveRoute(startList, endList, null, 10);
                Log.i("Location", "-------[onLocationChanged]------>[" + endLatLng.latitude + "," + endLatLng.longitude + "]--->[" +
                        latLng.latitude + "," + latLng.longitude + "]");
                // count goes up once per successful fix, so only the first fix runs the route
                // search that draws the overlay. The drawn route is not refreshed after that.
                count++;
                if (count == 1) {
                    RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                            new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude()), new LatLonPoint(dataBean.getPassengerDestinationLatitude(), dataBean.getPassengerDestinationLongitude()));
                    // 第一个参数表示路径规划的起点和终点，
                    // 第二个参数表示驾车模式，
                    // 第三个参数表示途经点
                    RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 10, null,
                            null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示路径规划的策略。
                    routeSearch.calculateDriveRouteAsyn(query);
                }
                // Driving distance is requested from the current position to the destination on
                // every fix. onDistanceSearched replaces distance with the result.
                LatLonPoint latLonPoint1 = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                LatLonPoint latLonPoint2 = new LatLonPoint(dataBean.getPassengerDestinationLatitude(), dataBean.getPassengerDestinationLongitude());
                List<LatLonPoint> latLonPoints = new ArrayList<>();
                latLonPoints.add(latLonPoint1);
                DistanceSearch.DistanceQuery distanceQuery = new DistanceSearch.DistanceQuery();
                distanceQuery.setOrigins(latLonPoints);
                distanceQuery.setDestination(latLonPoint2);
                DistanceSearch.DistanceQuery query = new DistanceSearch.DistanceQuery();
                query.setType(DistanceSearch.TYPE_DRIVING_DISTANCE);
                distanceSearch.calculateRouteDistanceAsyn(distanceQuery);
            } else {
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * Asks the server for a call number for this sub order. On code "0" the dialer opens with the
     * returned number; any other code shows nothing.
     */
    private void callPassager() {
        Map<String, Object> map = new HashMap<>();
        map.put("subOrderId", dataBean.getSubOrderId() + "");

        PostRequest<String> object = OkGo.<String>post(ApiConfig.getInstance().HOST +
                ApiConfig.getInstance().DRIVER_CALL_PASSAGER)
                .upJson(gson.toJson(map));
        object.execute(new StringCallback(this) {

            @Override
            public void onSuccess(Response<String> response) {
                CallBean bean = gson.fromJson(response.body(), CallBean.class);
                if (bean.getCode().equals("0")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + bean.getData().getXnumber());
                    intent.setData(data);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
        Log.e("CF", "onDriveRouteSearched: " + errorCode);
        // clear removes every overlay, including the car marker, which comes back on the next fix.
        // A failed search therefore leaves the map empty of overlays.
        aMap.clear();
        // 清理地图上的所有覆盖物
        if (errorCode == 1000) {
            // A route is drawn only when the code is 1000 and at least one path came back. The
            // first path is drawn with traffic colouring, and then the destination pin is added.
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                if (driveRouteResult.getPaths().size() > 0) {
                    mDriveRouteResult = driveRouteResult;
                    final DrivePath drivePath = mDriveRouteResult.getPaths()
                            .get(0);
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            context, aMap, drivePath,
                            mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);
                    //不显示途经点
                    drivingRouteOverlay.setIsColorfulline(true);
                    //根据不同的路况画出不同颜色的路线
                    drivingRouteOverlay.addToMap();
                    addMarker(dataBean.getPassengerDestinationLatitude(), dataBean.getPassengerDestinationLongitude());
                }
            }
        }
    }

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
     * Number of successful fixes so far. Only the value 1 matters, to the route search in
     * onLocationChanged.
     */
    private int count = 0;

    /**
     * Resets distance to 0, then sums the distance of each result. With the single origin sent, a
     * result of 1200 gives 1200 and blocks drop-off. On a failed search distance stays 0 and a
     * toast is shown.
     */
    @Override
    public void onDistanceSearched(DistanceResult distanceResult, int i) {
        distance = 0;
        if (i == 1000) {
            for (int j = 0; j < distanceResult.getDistanceResults().size(); j++) {
                distance += distanceResult.getDistanceResults().get(j).getDistance();
            }
        } else {
            showToast("距离获取失败");
        }
    }

    /**
     * Meters from the latest fix to the destination. It is 0 before the first distance result and
     * after a failed search, and sendArrivedPassenger checks it against 1000.
     */
    double distance;
    /**
     * Set by a type "6" push or by the waiting-order reply. When true, sendArrivedPassenger skips
     * the distance check.
     */
    private boolean isPassengerConfirmArrived;

    /**
     * Receives the in-app "hitch" broadcasts whose extras carry a JpushBean under "message".
     */
    private class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("hitch")) {
                JpushBean message = (JpushBean) intent.getExtras().getSerializable("message");
                String type = message.getType();
                // Type "6" marks arrival as confirmed, so the distance check in
                // sendArrivedPassenger is skipped. performClick goes through onViewClicked, which
                // calls queryWaitSendOrder; the direct call is used only without the button.
                if (type.equals("6")) {
                    //乘客已确认到达
                    isPassengerConfirmArrived = true;
                    if (btCatchsendBt != null) {
                        btCatchsendBt.performClick();
                    } else {
                        queryWaitSendOrder();
                    }
                }
            }

        }
    }

    /**
     * 订单列表
     */
    private void queryWaitSendOrder() {
        if (subOrderId == null) {
            isPassengerConfirmArrived = false;
            return;
        }
        // Posts with no body. Every successful reply, whatever its code, goes on to
        // sendArrivedPassenger; a failed request ends the drop-off attempt without a message from
        // this code.
        OkGo.<String>post(ApiConfig.getInstance().HOST +
                ApiConfig.getInstance().WAITSEND_LIST)

                .execute(new StringCallback(getContext()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitSendBean bean = gson.fromJson(response.body(), WaitSendBean.class);
                        if (bean.getCode().equals("0")) {
                            int size = ListUtils.getSize(bean.getData());
                            // Trace: an empty list sets confirmed. A list holding this sub order
                            // clears the flag, even one set by a push. A list without this sub
                            // order leaves the flag as it was.
                            if (size == 0) {
                                isPassengerConfirmArrived = true;
                            } else {
                                for (int i = 0; i < size; i++) {
                                    if (subOrderId.equals(bean.getData().get(i).getSubOrderId())) {
                                        isPassengerConfirmArrived = false;
                                        String subOrderStatus = bean.getData().get(0).getSubOrderStatus();
                                        Log.i("RRL", "->" + getClass().getSimpleName() + " queryWaitSendOrder subOrderStatus:" + subOrderStatus);
                                    }
                                }
                            }
                        }
                        sendArrivedPassenger();
                    }
                });
    }

    /**
     * Trace: with distance 1500 and no confirmation the driver gets a toast and nothing is sent.
     * With distance 800, or with confirmation at any distance, it goes on.
     */
    private void sendArrivedPassenger() {
        if (distance > 1000 && !isPassengerConfirmArrived) {
            showToast("未到达终点1000米范围内");
            return;
        }
        // The last passenger needs a confirmation dialog before sending, and any other count sends
        // at once.
        if (size == 1) {
            MessageDialog.message(this, "是否已送达所有乘客，\n并结束所有行程！", "确定",
                    "取消", (dialog, which) -> {
                        // A value of 1 sends the arrival report. Any other choice sends nothing.
                        if (which == 1) {
                            sendArrive();
                        }
                    });
        } else {
            sendArrive();
        }
    }
}
