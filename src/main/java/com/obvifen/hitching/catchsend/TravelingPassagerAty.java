/*
 * Shows a passenger's trip in progress on a map, with a card for the assigned driver and buttons
 * to call, chat, raise an alarm or confirm arrival. Creation registers a broadcast receiver for
 * new chat messages, sets up the map, then fires three independent loads: queryOrder fetches the
 * order ids, getDriverInfo fills the driver card and requests a drive route overlay, and locate
 * starts fixes every 2000 ms. Each location fix moves the passenger marker and, once the driver
 * info has arrived, recomputes a navigation route to the destination whose updates feed the
 * remaining distance and time into the marker's info window. The order ids, driver id and last fix
 * are shared fields written by these async replies and read by the click handlers, so a click
 * before a reply lands uses the default 0 values. A new intent reruns the three loads without the
 * loading dialog.
 */
package com.obvifen.hitching.catchsend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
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
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.obvifen.hitching.R;
import com.obvifen.hitching.adapter.PassengerInfoWindow;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.bean.CallBean;
import com.obvifen.hitching.bean.CommomBean;
import com.obvifen.hitching.bean.PayDriverInfoBean;
import com.obvifen.hitching.bean.QueryOrderBean;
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

/**
 * 乘客
 *      行程中
 */
public class TravelingPassagerAty extends BaseTitleActivity implements AMapLocationListener, RouteSearch.OnRouteSearchListener {

    /**
     * Assigned in initMap and used without null checks by addMarker, initInfoWindow, the locate
     * button and both route callbacks.
     */
    private AMap aMap;
    /**
     * Built in init and shown only when the launching intent carries the extra isFirst with the
     * value "0".
     */
    private DialogPlus dialogQueRenShangChe;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.iv_traveling_passager_header)
    RadiusImageView ivTravelingPassagerHeader;
    @BindView(R.id.tv_traveling_passager_drivername)
    TextView tvTravelingPassagerDrivername;
    @BindView(R.id.tv_traveling_passager_ordernum)
    ButtonView tvTravelingPassagerOrdernum;
    @BindView(R.id.tv_traveling_passager_carcolor)
    TextView tvTravelingPassagerCarcolor;
    @BindView(R.id.tv_traveling_passager_star)
    TextView tvTravelingPassagerStar;
    @BindView(R.id.tv_traveling_passager_carnum)
    TextView tvTravelingPassagerCarnum;
    @BindView(R.id.iv_catchsend_callpolice)
    ImageView ivBaojing;
    @BindView(R.id.tv_traveling_passager_dadianhua)
    SuperTextView tvTravelingPassagerDadianhua;
    @BindView(R.id.tv_traveling_passager_faxiaoxi)
    SuperTextView tvTravelingPassagerFaxiaoxi;
    @BindView(R.id.bt_traveling_passager_arrive)
    SuperButton btTravelingPassagerArrive;
    @BindView(R.id.tv_traveling_passager_newmessage)
    SuperTextView tvTravelingPassagerNewmessage;
    @BindView(R.id.xll_traveling_passager_bottom)
    XUILinearLayout xllTravelingPassagerBottom;
    /**
     * Issues the one-shot overlay route request from getDriverInfo; its result comes back through
     * onDriveRouteSearched.
     */
    private RouteSearch routeSearch;
    private DriveRouteResult mDriveRouteResult;
    /**
     * Null until the first successful fix, then reused and moved; its presence also gates the info
     * window updates in the navigation listener.
     */
    private Marker passagerMarker;
    /**
     * Stays null until the first fix that arrives after the driver info; a non-null value means
     * the navigation listeners are already registered, so later fixes only request a new route.
     */
    private AMapNavi aMapNavi;
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Null until getDriverInfo gets a reply; onLocationChanged checks it before reading the
     * destination.
     */
    PayDriverInfoBean payDriverInfoBean;
    /**
     * Both ids stay 0 until queryOrder succeeds; confirmArrive, callDriver and the header click
     * all send whatever value is held at the time.
     */
    private int mainOrderId;
    private int subOrderId;
    /**
     * 0 until the first successful fix, which centres the camera once at zoom 15; later fixes
     * leave the camera where the user put it.
     */
    int locateTimes = 0;
    /**
     * Last fix, used by the locate button; before any fix both are 0.0, so the button pans to
     * latitude 0, longitude 0.
     */
    private double curLat;
    private double curLng;
    /**
     * Address text of the last successful fix; it stays null until a fix reports one.
     */
    private String locateAdd;
    /**
     * Set when the alarm was tapped before any address was known, so that the next fix carrying an
     * address sends it.
     */
    private boolean isAlarmPending;
    /**
     * Ensures initInfoWindow runs once, on the fix that first creates the passenger marker.
     */
    private boolean isShow;
    private PassengerInfoWindow infoWinAdapter;
    /**
     * False after onCreate and true after onNewIntent; queryOrder reads it to skip the loading
     * dialog on a refresh.
     */
    private boolean isNewIntent;

    /**
     * Filled from the driver info reply; driverId becomes the chat partner id, while calls go
     * through callDriver's server-issued number rather than this phone field.
     */
    private String driverPhone;
    private int driverId;

    @Override
    protected int getLayoutId() {
        return R.layout.aty_traveling_passager;
    }

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("行程中");
    }

    /**
     * Registered in onCreate and unregistered and nulled in onDestroy, so the null check keeps it
     * from being registered twice.
     */
    private EMessageReceiver messageReceiver;

    @Override
    protected void onRetryOnclick() {

    }

    @Override
    protected void init() {
        // Horizontal margins of 200 on each side with a transparent background, so only the dialog
        // layout's own content is visible, centred.
        dialogQueRenShangChe = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.dialog_querenshangche))
                .setMargin(200, 0, 200, 0)
                .setContentBackgroundResource(R.color.transparent)
                .setGravity(Gravity.CENTER)
                .create();
        // A missing extra or any value other than "0" leaves the dialog hidden.
        if (getIntent().getStringExtra("isFirst") != null && getIntent().getStringExtra("isFirst").equals("0")
                && !TextUtils.isEmpty(getIntent().getStringExtra("isFirst"))) {
            dialogQueRenShangChe.show();
        }
        routeSearch = new RouteSearch(this);
        // The listener must be in place before getDriverInfo issues its asynchronous query;
        // otherwise the route result would not be delivered.
        routeSearch.setRouteSearchListener(this);
        // Sets the unread badge once here; onResume and the broadcast receiver keep it current
        // afterwards.
        chargeMessage();
        ivTravelingPassagerHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DriverDetailsAty.class);
                // Sent as a string; if queryOrder has not answered yet this is "0".
                intent.putExtra("subOrderId", subOrderId + "");
                startActivity(intent);
            }
        });
    }

    /**
     * Creates the adapter the navigation listener later writes distance and time into, and opens
     * the window on the passenger marker when that marker already exists.
     */
    private void initInfoWindow() {
        infoWinAdapter = new PassengerInfoWindow(context);
        aMap.setInfoWindowAdapter(infoWinAdapter);
        if (passagerMarker != null) {
            passagerMarker.showInfoWindow();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView must receive each lifecycle call; onResume, onPause, onSaveInstanceState and
        // onDestroy forward the rest.
        map.onCreate(savedInstanceState);
        if (messageReceiver == null) {
            messageReceiver = new EMessageReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("ACTION_EM_NEW_MESSAGE");
            registerReceiver(messageReceiver, intentFilter);
        }
        // Order matters only in that initMap must run before any location fix or driver info reply
        // uses aMap; the three requests after it complete in any order.
        isNewIntent = false;
        initMap();
        queryOrder();
        getDriverInfo();
        locate();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Marks this as a refresh, so queryOrder does not show the loading dialog again.
        isNewIntent = true;
        queryOrder();
        getDriverInfo();
        locate();
    }

    /**
     * Stops and destroys any existing client first, so a call from onNewIntent does not leave two
     * clients both delivering fixes to this activity.
     */
    private void locate() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
        // 注意设置合适的定位时间的间隔（最小间隔支持为2000ms），并且在合适时间调用stopLocation()方法来取消定位请求
        // 在定位结束后，在合适的生命周期调用onDestroy()方法
        // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
        mlocationClient.startLocation();
    }

    private void getDriverInfo() {
        // The map is empty, so the request body is an empty JSON object; the server identifies the
        // trip without parameters.
        Map<String, String> map = new HashMap<>();
        PostRequest<String> request = OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().WAITPAY_DRIVER_INFO).
                upJson(gson.toJson(map));
        request.execute(new StringCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                payDriverInfoBean = gson.fromJson(response.body(), PayDriverInfoBean.class);
                // A code of "0" means success; any other code only shows the server message and
                // leaves the card, markers and route untouched.
                if (payDriverInfoBean.getCode().equals("0")) {
                    addMarker(payDriverInfoBean.getData().getPassengerPlaceOfDepartureLatitude(),
                            payDriverInfoBean.getData().getPassengerPlaceOfDepartureLongitude(),
                            payDriverInfoBean.getData().getPassengerDestinationLatitude(),
                            payDriverInfoBean.getData().getPassengerDestinationLongitude());
                    // The avatar URL is the base URL saved in preferences joined with the relative
                    // path from the reply; the placeholder shows until it loads or when loading
                    // fails.
                    Glide.with(context).load(spUtils.getString(ApiConfig.getInstance().BASEURL_KEY, "") + payDriverInfoBean.getData().getHeadPortraitUri()).placeholder(R.mipmap.header).into(ivTravelingPassagerHeader);
                    tvTravelingPassagerDrivername.setText(payDriverInfoBean.getData().getRealName());
                    tvTravelingPassagerCarcolor.setText(payDriverInfoBean.getData().getCarBrandName() + "-" + payDriverInfoBean.getData().getCarColorName());
                    tvTravelingPassagerCarnum.setText(payDriverInfoBean.getData().getCarNumber());
                    // The score is turned into a string and parsed as a Double, so it is always
                    // shown in decimal form, for example 5 becomes 5.0.
                    tvTravelingPassagerStar.setText("" + Double.valueOf(payDriverInfoBean.getData().getTotalScore() + ""));
                    tvTravelingPassagerOrdernum.setText("已接单" + payDriverInfoBean.getData().getTotalOrder());
                    driverPhone = payDriverInfoBean.getData().getDriverPhone();
                    driverId = payDriverInfoBean.getData().getDriverUserId();
                    RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(payDriverInfoBean.getData().getPassengerPlaceOfDepartureLatitude(), payDriverInfoBean.getData().getPassengerPlaceOfDepartureLongitude()),
                            new LatLonPoint(payDriverInfoBean.getData().getPassengerDestinationLatitude(), payDriverInfoBean.getData().getPassengerDestinationLongitude()));
                    RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 10, null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
                    // The result arrives in onDriveRouteSearched, which draws the overlay and adds
                    // the start and end markers again.
                    routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
                } else {
                    ToastUtils.showToast(context, payDriverInfoBean.getMsg());
                }
            }
        });
    }

    private void queryOrder() {
        if (!isNewIntent) {
            // Shown only on first creation; the success path dismisses it.
            showQmUiLoadingDilog();
        }
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().QUERY_ORDER).execute(new StringCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                dismissQmUiLoadingDialog();
                QueryOrderBean bean = gson.fromJson(response.body(), QueryOrderBean.class);
                // Failure here closes the screen, since without the order ids the arrival, call
                // and detail actions have nothing valid to send.
                if (bean.getCode().equals("0")) {
                    subOrderId = bean.getData().getSubOrderId();
                    mainOrderId = bean.getData().getMainOrderId();
                } else {
                    ToastUtils.showToast(context, bean.getMsg());
                    finish();
                }
            }
        });
    }

    private void confirmArrive() {
        Map<String, Object> map = new HashMap<>();
        // Uses the subOrderId from queryOrder; the finish screen receives both ids as int extras,
        // unlike the string extra sent by the header click.
        map.put("subOrderId", subOrderId);
        PostRequest<String> request = OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().CONFIRM_ARRIVE).
                upJson(gson.toJson(map));
        request.execute(new StringCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                CommomBean bean = gson.fromJson(response.body(), CommomBean.class);
                if (bean.getCode().equals("0")) {
                    Intent intent = new Intent(context, PassagerFinishAty.class);
                    intent.putExtra("subOrderId", subOrderId);
                    intent.putExtra("mainOrderId", mainOrderId);
                    startActivity(intent);
                    // The trip screen is closed only after the server confirms; on a non-"0" code
                    // the user stays here and sees the message.
                    finish();
                } else {
                    ToastUtils.showToast(context, bean.getMsg());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Besides the map, the receiver, the location client and the navigation instance are
        // released so none of them calls back into a destroyed activity.
        map.onDestroy();
        if (messageReceiver != null) {
            unregisterReceiver(messageReceiver);
            messageReceiver = null;
        }
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        if (aMapNavi != null) {
            aMapNavi.stopNavi();
            aMapNavi.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
        // Re-reads the unread count so returning from the chat or message screens updates the
        // badge.
        chargeMessage();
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
        // 显示地图
        aMap = map.getMap();
        // With rotation disabled the map always stays north-up.
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(0);//设置定位蓝点的Style
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_xiaoche));
        myLocationStyle.interval(2000);
        // A fill colour of 0 is fully transparent and a stroke width of 0 draws no outline, so the
        // accuracy circle is not visible.
        myLocationStyle.radiusFillColor(0);
        myLocationStyle.strokeWidth(0.0f);
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style

        // 设置地图缩放级别
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        // The built-in location layer stays off; the passenger car marker is drawn and moved by
        // hand in onLocationChanged.
        aMap.setMyLocationEnabled(false);
        aMap.setTrafficEnabled(true);
    }

    /**
     * 添加起点到终点的marker
     */
    private void addMarker(double latStart, double lngStart, double latEnd, double lngEnd) {
        //起点
        LatLng position = new LatLng(latStart, lngStart);
        // Each call adds a new start and end marker and never removes earlier ones; it runs after
        // the driver info reply and again after a successful route search.
        aMap.addMarker(new MarkerOptions()
                .position(position)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_qidian))));
        //终点
        LatLng position1 = new LatLng(latEnd, lngEnd);
        aMap.addMarker(new MarkerOptions()
                .position(position1)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_zhongdian))));
    }

    @OnClick({R.id.tv_traveling_passager_dadianhua, R.id.tv_traveling_passager_faxiaoxi, R.id.bt_traveling_passager_arrive, R.id.iv_catchsend_callpolice, R.id.iv_mylocate, R.id.tv_traveling_passager_newmessage, 2131297761})
    public void onViewClicked(View view) {
        // The cases are dispatched by view id; an id listed in the annotation without a matching
        // case falls to default and does nothing.
        switch (view.getId()) {
            case R.id.tv_traveling_passager_dadianhua:
                callDriver();
                break;
            case R.id.tv_traveling_passager_faxiaoxi:
                // driverId is the value from the driver info reply, or 0 if that reply has not
                // arrived yet.
                startActivity(new Intent(context, ChatActivity.class).putExtra("userId", driverId + ""));
                break;
            case R.id.bt_traveling_passager_arrive:
                MessageDialog.message(TravelingPassagerAty.this, "是否确认到达?",
                        "确定", "取消",
                        (dialog, which) -> {
                            // Only the callback value 1 sends the arrival request; any other
                            // button just closes the dialog.
                            if (which == 1) {
                                confirmArrive();
                            }

                        });
                break;
            // Opens the dialer prefilled with the fixed number and, at the same time, reports the
            // passenger's address to the server.
            case R.id.iv_catchsend_callpolice:
                //隐式意图来启动打电话的应用程序
                Intent intent = new Intent(Intent.ACTION_DIAL);
                //设置要拨打的号码
                intent.setData(Uri.parse("tel:" + "110"));
                //激活
                startActivity(intent);
                // Sends the last address reported by a location fix. It is null if no fix has
                // succeeded yet, and the first fix then sends it again with the address.
                sendSms(locateAdd);
                // If no address was known the flag stays set, and onLocationChanged sends the
                // address and clears it on the next fix that has one.
                isAlarmPending = locateAdd == null;
                break;
            case R.id.iv_mylocate:
                // Pans without changing zoom to the last fix held in curLat and curLng.
                LatLng latLng = new LatLng(curLat, curLng);
                aMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                break;
            case R.id.tv_traveling_passager_newmessage:
                startActivity(MessageAty.class);
                break;
            default:
                break;
        }
    }

    /**
     * Posts the address under the key "address"; whatever code comes back, the server message is
     * shown as a toast.
     */
    private void sendSms(String address) {
        //调用短信借口
        Map<String, String> map = new HashMap<>();
        map.put("address", address);
        PostRequest<String> request = OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().BAOJING).
                upJson(gson.toJson(map));
        request.execute(new StringCallback(context) {
            @Override
            public void onSuccess(Response<String> response) {
                CommomBean bean = gson.fromJson(response.body(), CommomBean.class);
                ToastUtils.showToast(context, bean.getMsg());
            }
        });
    }

    private void callDriver() {
        Map<String, String> map = new HashMap<>();
        // The server is asked for a number to dial for this main order; the dialer opens only when
        // the code is "0", and any other reply does nothing visible.
        map.put("mainOrderId", mainOrderId + "");
        PostRequest<String> request = OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().PASSAGER_CALL_DRIVER).
                upJson(gson.toJson(map));
        request.execute(new StringCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                CallBean bean = gson.fromJson(response.body(), CallBean.class);
                if (bean.getCode().equals("0")) {
                    //隐式意图来启动打电话的应用程序
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    //设置要拨打的号码
                    intent.setData(Uri.parse("tel:" + bean.getData().getXnumber()));
                    //激活
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes with a non-zero error code only log the error; the marker, camera and route keep
        // their previous state.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                curLat = amapLocation.getLatitude();
                curLng = amapLocation.getLongitude();
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                if (locateTimes == 0) {
                    aMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                            new CameraPosition(latLng, 15, 0, 0)));
                    locateTimes = 1;
                }
                // Overwritten on each successful fix, so it always holds the newest address, which
                // the alarm button reads.
                locateAdd = amapLocation.getAddress();
                // Completes a pending alarm: the flag is cleared before sending so that later
                // fixes do not report the address again.
                if (isAlarmPending && locateAdd != null) {
                    isAlarmPending = false;
                    sendSms(locateAdd);
                }
                Log.e("locating", "locating");
                // First fix creates the car marker and its info window; later fixes only move it.
                if (passagerMarker == null) {
                    passagerMarker = aMap.addMarker(new MarkerOptions()
                            .position(latLng)
                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_xiaoche))));
                    if (!isShow) {
                        initInfoWindow();
                    }
                    isShow = true;
                } else {
                    passagerMarker.setPosition(latLng);
                }
                // The destination comes from payDriverInfoBean, which is only assigned when the
                // driver info reply from getDriverInfo arrives; a fix before it navigates nothing.
                if (payDriverInfoBean == null) {
                    return;
                }
                LatLng endPosition = new LatLng(payDriverInfoBean.getData().getPassengerDestinationLatitude(),
                        payDriverInfoBean.getData().getPassengerDestinationLongitude());
                // The navigation instance and its listeners are set up on the first such fix. Each
                // successful fix, about every 2000 ms, asks for a new drive route from the current
                // position to the passenger's destination.
                if (aMapNavi == null) {
                aMapNavi = AMapNavi.getInstance(this);
                // On route success the listener starts GPS navigation; each navigation update
                // writes the total remaining length in km at scale 1 and the time in minutes at
                // scale 0 into the info window, for example 12345 m and 1500 s give about 12.3 km
                // and 25 min.
                aMapNavi.addAMapNaviListener(new OnAmapNaviListener() {
                    @Override
                    public void onInitNaviSuccess() {
                        super.onInitNaviSuccess();
                        Log.i("RRL", "-------[onInitNaviSuccess]------>");
                    }

                    @Override
                    public void onInitNaviFailure() {
                        super.onInitNaviFailure();
                        // A failed init fetches the instance again into the same field; no new
                        // route is requested here, so the next fix's calculateDriveRoute is what
                        // retries.
                        aMapNavi = AMapNavi.getInstance(TravelingPassagerAty.this);
                        Log.i("RRL", "-------[onInitNaviFailure]------>");
                    }

                    @Override
                    public void onCalculateRouteFailure(int errorInfo) {
                        super.onCalculateRouteFailure(errorInfo);
                        Log.i("RRL", "-------[onCalculateRouteFailure]------>");
                    }

                    @Override
                    public void onCalculateRouteSuccess(int[] ids) {
                        super.onCalculateRouteSuccess(ids);
                        Log.i("RRL", "-------[onCalculateRouteFailure]------>");
                        // Navigation starts only after a route has been calculated, and every new
                        // fix's route restarts it.
                        aMapNavi.startNavi(AMapNavi.GPSNaviMode);
                    }

                    @Override
                    public void onNaviInfoUpdate(NaviInfo naviInfo) {
                        super.onNaviInfoUpdate(naviInfo);
                        Log.i("RRL", "--------------------->当前路段剩余距离:"
                                + naviInfo.getCurStepRetainDistance()
                                + ",当前路段剩余时间：" + naviInfo.getCurStepRetainTime());
                        if (passagerMarker != null) {
                            Log.e("lll", "lll");
                            infoWinAdapter.setData(BigDecimalUtils.div(aMapNavi.getNaviPath().getAllLength() + "", "1000", 1) + "", BigDecimalUtils.div(aMapNavi.getNaviPath().getAllTime() + "", "60", 0) + "");
                        }
                    }
                });
                // Registers a second listener of the same form on the same instance, so each
                // navigation callback runs once per listener.
                aMapNavi = AMapNavi.getInstance(this);
                aMapNavi.addAMapNaviListener(new OnAmapNaviListener() {
                    @Override
                    public void onInitNaviSuccess() {
                        super.onInitNaviSuccess();
                        Log.i("RRL", "-------[onInitNaviSuccess]------>");
                    }

                    @Override
                    public void onInitNaviFailure() {
                        super.onInitNaviFailure();
                        aMapNavi = AMapNavi.getInstance(TravelingPassagerAty.this);
                        Log.i("RRL", "-------[onInitNaviFailure]------>");
                    }

                    @Override
                    public void onCalculateRouteFailure(int errorInfo) {
                        super.onCalculateRouteFailure(errorInfo);
                        Log.i("RRL", "-------[onCalculateRouteFailure]------>");
                    }

                    @Override
                    public void onCalculateRouteSuccess(int[] ids) {
                        super.onCalculateRouteSuccess(ids);
                        Log.i("RRL", "-------[onCalculateRouteFailure]------>");
                        aMapNavi.startNavi(AMapNavi.GPSNaviMode);
                    }

                    @Override
                    public void onNaviInfoUpdate(NaviInfo naviInfo) {
                        super.onNaviInfoUpdate(naviInfo);
                        Log.i("HOOU", "--------------------->当前路段剩余距离:"
                                + naviInfo.getCurStepRetainDistance()
                                + ",当前路段剩余时间：" + naviInfo.getCurStepRetainTime());
                        if (passagerMarker != null) {
                            Log.e("lll", "lll");
                            infoWinAdapter.setData(BigDecimalUtils.div(aMapNavi.getNaviPath().getAllLength() + "", "1000", 1) + "", BigDecimalUtils.div(aMapNavi.getNaviPath().getAllTime() + "", "60", 0) + "");
                        }
                    }
                });
                }
                Log.e("startNavi", "startNavi");
                List<NaviLatLng> startList = new ArrayList<>();
                startList.add(new NaviLatLng(latLng.latitude, latLng.longitude));
                List<NaviLatLng> endList = new ArrayList<>();
                endList.add(new NaviLatLng(endPosition.latitude, endPosition.longitude));
                // Runs on every successful fix after the driver info is known, from the current
                // position to the passenger's destination with no waypoints; the outcome arrives
                // in the listeners above.
                aMapNavi.calculateDriveRoute(startList, endList, null, 10);
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
        Log.e("CF", "onDriveRouteSearched: " + i);
        // Only result code 1000 is handled; any other code draws nothing and adds no markers.
        if (i == 1000) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                if (driveRouteResult.getPaths().size() > 0) {
                    // Only the first returned path is drawn, without node icons and as a
                    // single-colour line.
                    mDriveRouteResult = driveRouteResult;
                    final DrivePath drivePath = mDriveRouteResult.getPaths()
                            .get(0);
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            context, aMap, drivePath,
                            mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);
                    drivingRouteOverlay.setIsColorfulline(false);
                    drivingRouteOverlay.addToMap();
                }
            }
            // Reads payDriverInfoBean, which getDriverInfo assigned before issuing this query;
            // when the reply had no paths the markers are still added.
            addMarker(payDriverInfoBean.getData().getPassengerPlaceOfDepartureLatitude(),
                    payDriverInfoBean.getData().getPassengerPlaceOfDepartureLongitude(),
                    payDriverInfoBean.getData().getPassengerDestinationLatitude(),
                    payDriverInfoBean.getData().getPassengerDestinationLongitude());
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
    }

    private void chargeMessage() {
        // Total unread count across all chat conversations; zero hides the banner, any other value
        // shows it with the count.
        int count = EMClient.getInstance().chatManager().getUnreadMessageCount();
        if (count == 0) {
            tvTravelingPassagerNewmessage.setVisibility(View.GONE);
        } else {
            tvTravelingPassagerNewmessage.setVisibility(View.VISIBLE);
            tvTravelingPassagerNewmessage.setLeftString("您有" + count + "条消息待回复");
        }
    }

    /**
     * Receives the app's new-message broadcast, registered in onCreate, and refreshes the unread
     * banner on each one.
     */
    private class EMessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter only admits this action, so every broadcast that arrives leads to a badge
            // refresh.
            if (intent.getAction().equals("ACTION_EM_NEW_MESSAGE")) {
                chargeMessage();
            }
        }
    }
}
