/*
 * Shows a passenger's finished trip: it loads the driver and fare data for one sub-order, fills
 * the driver card and price, marks start and destination on an AMap map and draws the driving
 * route between them. getDriverInfo stores the response in payDriverInfoBean, and several click
 * handlers and the route callback read that field later. Its success branch starts an asynchronous
 * drive-route query, and onDriveRouteSearched clears the map, draws the first path and re-adds the
 * markers. The passenger can also pay a thanks fee: the amount typed into dialogAppreciate is read
 * by the Alipay, WeChat and balance requests. The unread-message badge is refreshed in init,
 * onResume and whenever the chat broadcast arrives.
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
import android.view.LayoutInflater;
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
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.android.pay.alipay.AliPay;
import com.android.pay.alipay.AliPayListener;
import com.android.pay.wxpay.WxPay;
import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.jungly.gridpasswordview.GridPasswordView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.obvifen.hitching.R;
import com.obvifen.hitching.adapter.InfoWinAdapter;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.app.MainActivity;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.bean.AliPayInfoBean;
import com.obvifen.hitching.bean.CallBean;
import com.obvifen.hitching.bean.CommomBean;
import com.obvifen.hitching.bean.PayDriverInfoBean;
import com.obvifen.hitching.bean.WeixinPayBean;
import com.obvifen.hitching.dialog.DialogAppreciate;
import com.obvifen.hitching.index.MessageAty;
import com.obvifen.hitching.utils.DrivingRouteOverlay;
import com.obvifen.hitching.utils.StringCallback;
import com.obvifen.hitching.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements the AMap route-search listener so drive results come back to onDriveRouteSearched;
 * the bus, ride and walk callbacks are left empty.
 */
public class PassagerFinishAty extends BaseTitleActivity implements RouteSearch.OnRouteSearchListener{


    @BindView(R.id.iv_passagerfinish_header)
    RadiusImageView ivPassagerfinishHeader;
    @BindView(R.id.tv_passagerfinish_drivername)
    TextView tvPassagerfinishDrivername;
    @BindView(R.id.tv_passagerfinish_carcolor)
    TextView tvPassagerfinishCarcolor;
    @BindView(R.id.tv_passagerfinish_carnum)
    TextView tvPassagerfinishCarnum;
    @BindView(R.id.tv_passagerfinish_star)
    TextView tvPassagerfinishStar;
    @BindView(R.id.tv_passagerfinish_dadianhua)
    SuperTextView tvPassagerfinishDadianhua;
    @BindView(R.id.tv_passagerfinish_faxiaoxi)
    SuperTextView tvPassagerfinishFaxiaoxi;
    @BindView(R.id.tv_passagerfinish_newmessage)
    SuperTextView tvPassagerfinishNewmessage;
    @BindView(R.id.tv_passagerfinish_ordernum)
    ButtonView tvPassagerfinishOrdernum;
    @BindView(R.id.xll_passagerfinish_bottom)
    XUILinearLayout xllPassagerfinishBottom;
    @BindView(R.id.bt_passagerfinish_rate)
    SuperButton btPassagerfinishRate;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.iv_catchsend_callpolice)
    ImageView ivBaojing;
    @BindView(R.id.bt_ganxiefei)
    SuperButton btGanxiefei;
    @BindView(R.id.tv_passagerfinish_money)
    TextView tvPassagerfinishMoney;
    /**
     * Taken from the MapView in initMap; every marker and route overlay is drawn on it, so initMap
     * must run before any marker is added.
     */
    private AMap aMap;
    /**
     * Reassigned on each addMarker call; initInfoWindow opens this marker's info window, so it
     * must be set before that call.
     */
    private Marker arriveMarker;//目的地
    /**
     * Password dialog for balance payment, rebuilt each time the account option is chosen;
     * balancePay and the close icon dismiss it.
     */
    private DialogPlus dialogPlus;
    /**
     * Holds the typed thanks-fee amount; the amount check, the password dialog text and all three
     * payment requests read it through getAppreciate().
     */
    private DialogAppreciate dialogAppreciate;
    /**
     * Amount label inside the password dialog, set when initPwdView inflates it.
     */
    private TextView dialogMoney;
    /**
     * Read from the launching intent, -1 when the extra is absent; sent as text in the
     * driver-info, thanks-fee and detail requests.
     */
    private int subOrderId;
    private String driverPhone;
    private int driverUserId;
    /**
     * Main order id from the intent, -1 when absent; only callDriver sends it.
     */
    private int mainlOrderId;
    /**
     * Null until getDriverInfo returns; handlers that read it first check for null and a code of
     * "0".
     */
    PayDriverInfoBean payDriverInfoBean;
    /**
     * Created and registered once in onCreate, unregistered and cleared in onDestroy.
     */
    private EMessageReceiver messageReceiver;
    private RouteSearch routeSearch;
    /**
     * Last successful drive-route result, kept so the overlay can take its start and target
     * positions.
     */
    private DriveRouteResult mDriveRouteResult;

    @Override
    protected int getLayoutId() {
        return R.layout.aty_passagerfinish;
    }

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("行程结束");
    }

    @Override
    protected void init() {
        // Both ids default to -1, which is what the requests below would send if the extras were
        // missing.
        subOrderId = getIntent().getIntExtra("subOrderId", -1);
        mainlOrderId =getIntent().getIntExtra("mainOrderId", -1);
        // Sets the badge's visibility on the first pass; onResume and the receiver refresh it
        // later.
        chargeMessage();
        tvPassagerfinishMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps until driver info has loaded with code "0", because every extra
                // below goes through getData().getDetail().
                if (payDriverInfoBean == null || !"0".equals(payDriverInfoBean.getCode())) {
                    return;
                }
                // Each fare part is passed as text by concatenating with an empty string, so a
                // value of 12.5 arrives as "12.5" and a null object arrives as "null".
                Intent intent = new Intent(getContext(),PriceDesAty.class);
                intent.putExtra("bonusDeduction",""+payDriverInfoBean.getData().getDetail().getBonusDeduction());
                intent.putExtra("distance",""+payDriverInfoBean.getData().getDetail().getDistance());
                intent.putExtra("numberOfPassengers",""+payDriverInfoBean.getData().getDetail().getNumberOfPassengers());
                intent.putExtra("subOrderBackPrice",""+payDriverInfoBean.getData().getDetail().getSubOrderBackPrice());
                intent.putExtra("subOrderCarpoolPrice",""+payDriverInfoBean.getData().getDetail().getSubOrderCarpoolPrice());
                intent.putExtra("subOrderMileagePrice",""+payDriverInfoBean.getData().getDetail().getSubOrderMileagePrice());
                intent.putExtra("subOrderPrice",""+payDriverInfoBean.getData().getDetail().getSubOrderPrice());
                intent.putExtra("subOrderPriceAfterDiscount",""+payDriverInfoBean.getData().getDetail().getSubOrderPriceAfterDiscount());
                intent.putExtra("subOrderStartingPrice",""+payDriverInfoBean.getData().getDetail().getSubOrderStartingPrice());
                intent.putExtra("thanksFee",""+payDriverInfoBean.getData().getDetail().getThanksFee());
                intent.putExtra("payWay",""+payDriverInfoBean.getData().getDetail().getPayWay());
                startActivity(intent);
            }
        });
        // Confirm in the amount dialog opens a second dialog to choose the payment method; other
        // button ids are ignored here.
        dialogAppreciate = new DialogAppreciate();
        dialogAppreciate.setOnBottomClickListener(id->{
            if (id == R.id.bt_appreciate_confirm) {
                // An empty amount only shows a prompt and opens no payment dialog.
                if(TextUtils.isEmpty(dialogAppreciate.getAppreciate())){
                    ToastUtils.showToast(context, "请输入感谢费");
                }else{
                    // The chooser is built with the typed amount; each of its buttons dismisses it
                    // first and then starts the matching payment path.
                    DialogAppraciteDialog dialog = DialogAppraciteDialog.newInstance(dialogAppreciate.getAppreciate());
                    dialog.setOnBottomClickListener(sonId->{
                        dialog.dismiss();
                        switch (sonId){
                            case R.id.tv_dialog_pay_ali:
                                getAliPayInfo();
                                break;
                            case R.id.tv_dialog_pay_wechat:
                                getWechat();
                                break;
                            case R.id.tv_dialog_pay_zhanghu:
                                // Balance payment: the password dialog is centred with x50 side
                                // margins, and initPwdView reads the amount when the dialog is
                                // built.
                                dialogPlus = DialogPlus.newDialog(this)
                                        .setContentHolder(new ViewHolder(initPwdView()))
                                        .setGravity(Gravity.CENTER)
                                        .setContentBackgroundResource(R.color.transparent)
                                        .setMargin((int) getResources().getDimension(R.dimen.x50),0, (int) getResources().getDimension(R.dimen.x50), 0)
                                        .setOnClickListener(new OnClickListener() {
                                            @Override
                                            public void onClick(DialogPlus dialog, View view) {
                                                switch (view.getId()) {
                                                    case R.id.iv_pwd_close:
                                                        dialog.dismiss();
                                                        break;
                                                }
                                            }
                                        })
                                        .create();
                                dialogPlus.show();
                                // The amount dialog closes once the password dialog is up;
                                // balancePay still reads the amount from the same dialogAppreciate
                                // instance.
                                dialogAppreciate.dismiss();
                                break;
                            case R.id.iv_dialog_pay_close:
                                dialog.dismiss();
                                break;
                        }
                    });
                    dialog.show(getSupportFragmentManager(), "");

                }
            }
        });
        // Tapping the driver's photo opens the driver detail screen, passing the sub-order id as a
        // string extra.
        ivPassagerfinishHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DriverDetailsAty.class);
                intent.putExtra("subOrderId", "" + subOrderId);
                startActivity(intent);
            }
        });
        // Results of any query from this RouteSearch come back through this activity's listener
        // methods.
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);

        // The title bar's left button opens MainActivity.
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Log.e("finish","finish");
              startActivity(MainActivity.class);
            }
        });
    }

    @Override
    protected void onRetryOnclick() {

    }


    /**
     * The MapView gets the saved state before initMap calls getMap, and initMap runs before
     * getDriverInfo so aMap exists when markers are added.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        map.onCreate(savedInstanceState);
         // The null check keeps a second receiver from being registered while one is already in
         // place.
         if (messageReceiver==null){
            messageReceiver = new EMessageReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("ACTION_EM_NEW_MESSAGE");
            registerReceiver(messageReceiver, intentFilter);
        }
         initMap();
         getDriverInfo();
    }

    /**
     * Posts the sub-order id as JSON and, on code "0", fills the driver card, places the markers
     * and starts the route query; any other code shows the server's message.
     */
    private void getDriverInfo() {
        Map<String,String> map = new HashMap<>();
        map.put("subOrderId",""+subOrderId);
        OkGo.<String>post(ApiConfig.getInstance().HOST+ApiConfig.getInstance().WAITPAY_DRIVER_INFO).upJson(gson.toJson(map))
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        payDriverInfoBean = gson.fromJson(response.body(),PayDriverInfoBean.class);
                        if (payDriverInfoBean.getCode().equals("0")){
                            // Markers go on at once so the map shows the trip before the route
                            // returns; onDriveRouteSearched clears and re-adds them.
                            addMarker(payDriverInfoBean.getData().getPassengerPlaceOfDepartureLatitude(),payDriverInfoBean.getData().getPassengerPlaceOfDepartureLongitude(),
                                    payDriverInfoBean.getData().getPassengerDestinationLatitude(),payDriverInfoBean.getData().getPassengerDestinationLongitude());
                            // The photo URL is the stored base URL followed by the relative path
                            // in the response; the header image shows until it loads.
                            Glide.with(context).load(spUtils.getString(ApiConfig.getInstance().BASEURL_KEY,"") + payDriverInfoBean.getData().getHeadPortraitUri()).placeholder(R.mipmap.
                                    header).into(ivPassagerfinishHeader);
                            tvPassagerfinishDrivername.setText(payDriverInfoBean.getData().getRealName());
                            tvPassagerfinishCarcolor.setText(payDriverInfoBean.getData().getCarBrandName()+"-"+payDriverInfoBean.getData().getCarColorName());
                            tvPassagerfinishCarnum.setText(payDriverInfoBean.getData().getCarNumber());
                            // The score is passed through a String into Double, so a score of 4 is
                            // shown as "4.0".
                            tvPassagerfinishStar.setText(""+Double.valueOf(payDriverInfoBean.getData().getTotalScore()+""));
                            payDriverInfoBean.getData().getDetail().getSubOrderPrice();
                            payDriverInfoBean.getData().getDetail().getBonusDeduction();
                            payDriverInfoBean.getData().getDetail().getThanksFee();
                           new DecimalFormat("0.00");
                            // For a price of 25.5 the label reads "￥25.5 >"; tapping it opens the
                            // fare breakdown set up in init.
                            tvPassagerfinishMoney.setText("￥"+payDriverInfoBean.getData().getPrice()+" >");
                            tvPassagerfinishOrdernum.setText("已接单"+payDriverInfoBean.getData().getTotalOrder());
                            driverPhone = payDriverInfoBean.getData().getDriverPhone();
                            // Stored for the chat button, which sends it as the userId extra;
                            // before this point it is 0.
                            driverUserId = payDriverInfoBean.getData().getDriverUserId();

                            //路线绘制
                            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(
                                    payDriverInfoBean.getData().getPassengerPlaceOfDepartureLatitude(),payDriverInfoBean.getData().getPassengerPlaceOfDepartureLongitude()),
                                    new LatLonPoint(payDriverInfoBean.getData().getPassengerDestinationLatitude(),payDriverInfoBean.getData().getPassengerDestinationLongitude()));
                            // Drive query from departure to destination with mode value 10, no
                            // waypoints, no avoid areas and an empty avoid-road name.
                            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 10,
                                    null, null,"");
                            // Asynchronous; the result arrives in onDriveRouteSearched.
                            routeSearch.calculateDriveRouteAsyn(query);
                        }else{
                            ToastUtils.showToast(context, payDriverInfoBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Builds the balance-payment view: shows the amount, and when the grid is full it hands the
     * password to balancePay.
     */
    private View initPwdView() {
        View pwdView = LayoutInflater.from(context).inflate(R.layout.dialog_pay_pwd, null);
        ImageView ivClose = pwdView.findViewById(R.id.iv_pwd_close);
        dialogMoney = pwdView.findViewById(R.id.tv_paypwd_money);
        // An amount of "20" is shown as "￥20".
        dialogMoney.setText("￥"+dialogAppreciate.getAppreciate());
        GridPasswordView gridPasswordView = pwdView.findViewById(R.id.pswView);
        gridPasswordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
            }

            @Override
            public void onInputFinish(String psw) {
                // Runs once all digits are entered, so each full entry sends one balance request.
                balancePay(psw);
            }
        });
        // Closes the DialogPlus built around this view; the DialogPlus click listener also handles
        // the same close id.
        ivClose.setOnClickListener(v->{
            if (dialogPlus!=null){
                dialogPlus.dismiss();
            }
        });
        return pwdView;
    }

    /**
     * Posts sub-order id and amount; on code "0" the returned fields are copied into a WeChat
     * payment request and launched. Other codes show nothing.
     */
    private void getWechat() {
        Map<String,String> map = new HashMap<>();
        map.put("subOrderId",""+subOrderId);
        map.put("thanksFeeOrderOutside",dialogAppreciate.getAppreciate());
        OkGo.<String>post(ApiConfig.getInstance().HOST+ApiConfig.getInstance().WEXIN_APPRECIATE).upJson(gson.toJson(map))
                .execute(new StringCallback(context) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WeixinPayBean wxPayBean = gson.fromJson(response.body(),WeixinPayBean.class);
                        if (wxPayBean.getCode().equals("0")){
                            WxPay.Builder orderBuilder = new WxPay.Builder(context);
                            orderBuilder.appId(wxPayBean.getData().getAppid());
                            orderBuilder.partnerId(wxPayBean.getData().getMch_id());
                            orderBuilder.prepayId(wxPayBean.getData().getPrepay_id());
                            orderBuilder.nonceStr(wxPayBean.getData().getNonce_str());
                            orderBuilder.timeStamp(wxPayBean.getData().getTimeStamp());
                            // Fixed package value that WeChat app payment expects alongside the
                            // prepay id.
                            orderBuilder.packageValue("Sign=WXPay");
                            orderBuilder.sign(wxPayBean.getData().getSign());
                            WxPay wxPay = orderBuilder.build();
                            wxPay.pay();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Both the MapView and the receiver are released here; setting the field to null lets the
        // onCreate check register a receiver again.
        super.onDestroy();
        map.onDestroy();
        if (messageReceiver != null) {
            unregisterReceiver(messageReceiver);
            messageReceiver = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
        // Messages may have been read on the chat screens in the meantime, so the badge is
        // recounted on each resume.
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

    //余额支付
    private void balancePay(String psw) {
        // Sends sub-order id, amount and password; on code "0" both dialogs close, otherwise the
        // server message is shown and the password dialog stays open.
        Map<String,String> map = new HashMap<>();
        map.put("subOrderId",""+subOrderId);
        map.put("thanksFeeOrderOutside",dialogAppreciate.getAppreciate());
        map.put("payPwd",psw);
        OkGo.<String>post(ApiConfig.getInstance().HOST+ApiConfig.getInstance().BALANCE_APPRECIATE).upJson(gson.toJson(map))
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommomBean commomBean = gson.fromJson(response.body(), CommomBean.class);
                        if (commomBean.getCode().equals("0")){
                            dialogAppreciate.dismiss();
                            dialogPlus.dismiss();
                            ToastUtils.showToast(context, "感谢费支付成功");
                        }else{
                            ToastUtils.showToast(context,commomBean.getMsg());
                        }
                    }
                });
    }

    //支付宝
    private void getAliPayInfo(){
        // On code "0" the returned data string is used unchanged as the Alipay order info; other
        // codes show nothing.
        Map<String,String> map = new HashMap<>();
        map.put("subOrderId",""+subOrderId);
        map.put("thanksFeeOrderOutside",dialogAppreciate.getAppreciate());
        OkGo.<String>post(ApiConfig.getInstance().HOST+ApiConfig.getInstance().ALI_APPRECIATE).upJson(gson.toJson(map))
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        AliPayInfoBean aliPayInfoBean = gson.fromJson(response.body(),AliPayInfoBean.class);
                        if (aliPayInfoBean.getCode().equals("0")){
                            aliPay(aliPayInfoBean.getData());
                        }
                    }
                });
    }

    private void aliPay(String data){
        // Success and failure each show a toast; the in-progress callback does nothing, and
        // loading(true) turns on the builder's loading option.
        AliPay.Builder orderBuilder = new AliPay.Builder(this);
        orderBuilder.orderInfo(data);
        orderBuilder.listener(new AliPayListener() {
            @Override
            public void aliPaySuccess(String s, String s1, String s2) {
                ToastUtils.showToast(context, "支付成功");

            }

            @Override
            public void aliPaying(String s, String s1, String s2) {

            }

            @Override
            public void aliPayFail(String s, String s1, String s2) {
                ToastUtils.showToast(context, "支付失败");
            }
        });
        orderBuilder.loading(true);
        AliPay aliPay = orderBuilder.build();
        aliPay.pay();
    }

    /**
     * 初始化AMap对象
     */
    private void initMap() {
        // Rotation gestures are off, location type 0 is used with a 2000 ms interval, and the
        // accuracy circle gets a transparent fill and zero-width stroke.
        aMap = map.getMap();
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(0);
        myLocationStyle.interval(2000);
        myLocationStyle.radiusFillColor(0);
        myLocationStyle.strokeWidth(0f);
        aMap.setMyLocationStyle(myLocationStyle);// 设置定位蓝点的Style
        // Starts at zoom 17; addMarker later moves the camera to the destination at zoom 15.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位
        aMap.setTrafficEnabled(true);

    }

    /**
     * Adds the start icon, then the destination icon kept in arriveMarker, opens its info window
     * and centres the camera on the destination at zoom 15 with no tilt or bearing.
     */
    private void addMarker(double qiLat, double qiLng, double zhongLat, double zhongLng) {
        LatLng qidianLatLng = new LatLng(qiLat, qiLng);
        aMap.addMarker(new MarkerOptions().position(qidianLatLng).icon
                (BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.ic_qidian))));
        LatLng zhongdianLatLng = new LatLng(zhongLat, zhongLng);
        arriveMarker=aMap.addMarker(new MarkerOptions().position(zhongdianLatLng).icon
                (BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.ic_zhongdian))));
        initInfoWindow();
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition
                (new CameraPosition(new LatLng(zhongLat,zhongLng), 15, 0, 0)));
    }
    private void initInfoWindow() {
        // The adapter is set before showInfoWindow so the destination marker uses the adapter's
        // window.
        aMap.setInfoWindowAdapter(new InfoWinAdapter(this));
        arriveMarker.showInfoWindow();
    }


    @OnClick({2131296401, 2131297572, 2131297574, 2131297577, 2131296385, 2131296764, 2131297755})
    public void onViewClicked(View view) {
        // Each case is matched on view.getId(), so a view whose id has no case here does nothing.
        switch (view.getId()) {
            case R.id.tv_passagerfinish_newmessage:
                startActivity(MessageAty.class);
                break;
            case R.id.bt_ganxiefei:
               // Opens the amount dialog whose confirm button starts the payment flow set up in
               // init.
               dialogAppreciate.show(getSupportFragmentManager(), "");
                break;
            case R.id.bt_passagerfinish_rate:
                Intent intent=new Intent(context,RateAty.class);
                // Here subOrderId is passed as an int extra, whereas the driver detail screen
                // receives it as a string.
                intent.putExtra("subOrderId",subOrderId);
                startActivity(intent);
                break;
            case R.id.iv_catchsend_callpolice:
                // ACTION_DIAL only fills in the fixed number in the dialer; the user still has to
                // place the call.
                Intent intent1 = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + "110");
                intent1.setData(data);
                startActivity(intent1);

                // Posts the passenger's destination to the alarm endpoint right after opening the
                // dialer. It is sent only once payDriverInfoBean has loaded.
                if (payDriverInfoBean != null && "0".equals(payDriverInfoBean.getCode())) {
                    sendSms(payDriverInfoBean.getData().getPassengerDestination());
                }
                break;
            case R.id.tv_passagerfinish_dadianhua:
                callDriver();
                break;
            case R.id.tv_passagerfinish_faxiaoxi:
                // Opens chat with the driver's user id as text, which is "0" before driver info
                // has loaded.
                startActivity(new Intent(context, ChatActivity.class).putExtra("userId", "" + driverUserId));
                break;
        }
    }

    /**
     * Posts the destination under the key "address" and shows the server's message for any
     * response code.
     */
    private void sendSms(String destination) {
        Map<String,String> map = new HashMap<>();
        map.put("address",destination);
        OkGo.<String>post(ApiConfig.getInstance().HOST+ApiConfig.getInstance().BAOJING).upJson(gson.toJson(map))
                .execute(new StringCallback(context) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommomBean commomBean = gson.fromJson(response.body(), CommomBean.class);
                        ToastUtils.showToast(context, commomBean.getMsg());
                    }
                });
    }

    //发起呼叫，生成拨号
    private void callDriver() {
        // Posts the main order id; on code "0" the dialer opens with the number returned in the
        // response's data.
        Map<String,String> map = new HashMap<>();
        map.put("mainOrderId",""+mainlOrderId);
        OkGo.<String>post(ApiConfig.getInstance().HOST+ApiConfig.getInstance().PASSAGER_CALL_DRIVER).upJson(gson.toJson(map))
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CallBean callBean = gson.fromJson(response.body(), CallBean.class);
                        if (callBean.getCode().equals("0")) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + callBean.getData().getXnumber());
                            intent.setData(data);
                            startActivity(intent);
                        }
                    }
                });
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
        // clear() removes everything, including the markers added in getDriverInfo, which is why
        // they are added again at the end.
        Log.e("CF", "onDriveRouteSearched: "+errorCode);
        aMap.clear();
        // 1000 is the AMap success code; any other code leaves the map empty.
        if (errorCode == 1000) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                if (driveRouteResult.getPaths().size() > 0) {
                    mDriveRouteResult = driveRouteResult;
                    // Only the first returned path is drawn, with node markers hidden and the line
                    // coloured by traffic.
                    final DrivePath drivePath = mDriveRouteResult.getPaths()
                            .get(0);
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            context, aMap, drivePath,
                            mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(),null);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                }

            }
            // payDriverInfoBean is set here because the query is only started from the success
            // branch of getDriverInfo.
            addMarker(payDriverInfoBean.getData().getPassengerPlaceOfDepartureLatitude(),payDriverInfoBean.getData().getPassengerPlaceOfDepartureLongitude(),
                    payDriverInfoBean.getData().getPassengerDestinationLatitude(),payDriverInfoBean.getData().getPassengerDestinationLongitude());
        }

    }

    /**
     * Receives the chat broadcast registered in onCreate and recounts unread messages for the
     * badge; other actions are ignored.
     */
    private class EMessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("ACTION_EM_NEW_MESSAGE")) {
                chargeMessage();
            }
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }
    /**
     * Reads the total unread count from the chat client: 0 hides the badge, and 3 shows
     * "您有3条消息待回复".
     */
    private void chargeMessage() {
        int unreadMsgCount = EMClient.getInstance().chatManager().getUnreadMessageCount();
        if (unreadMsgCount == 0) {
            tvPassagerfinishNewmessage.setVisibility(View.GONE);
        } else {
            tvPassagerfinishNewmessage.setVisibility(View.VISIBLE);
            tvPassagerfinishNewmessage.setLeftString("您有" + unreadMsgCount + "条消息待回复");
        }
    }

}
