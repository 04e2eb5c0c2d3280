/*
 * Runs the passenger's "waiting for payment" screen for a ride a driver has accepted. It shows a
 * map with the trip's start and end markers, a driver card, a countdown to the payment deadline,
 * and buttons to cancel, call, chat or pay. init wires the dialogs and the new-message receiver,
 * starts location updates and fetches the order ids. onCreate prepares the map and fetches driver
 * data, which fills the card and starts the countdown. subOrderId and mainOrderId are shared by
 * the cancel, call and all three payment requests, so those requests carry 0 until queryOrder has
 * stored real ids. Each successful payment route ends the same way: a toast, PaySucAty, then
 * finish.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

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
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.route.RouteSearch;
import com.android.pay.alipay.AliPay;
import com.android.pay.alipay.AliPayListener;
import com.android.pay.wxpay.WxPay;
import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.jungly.gridpasswordview.GridPasswordView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.obvifen.hitching.R;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.base.AtyContainer;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.bean.AliPayInfoBean;
import com.obvifen.hitching.bean.CallBean;
import com.obvifen.hitching.bean.CommomBean;
import com.obvifen.hitching.bean.PayDriverInfoBean;
import com.obvifen.hitching.bean.QueryOrderBean;
import com.obvifen.hitching.bean.WeixinPayBean;
import com.obvifen.hitching.dialog.DialogCancelPassagerOrdered;
import com.obvifen.hitching.dialog.DialogPay;
import com.obvifen.hitching.index.MessageAty;
import com.obvifen.hitching.utils.DateUtils;
import com.obvifen.hitching.utils.StringCallback;
import com.obvifen.hitching.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements AMapLocationListener only to cache the latest coordinates for the recenter button,
 * because the map's own location layer is switched off in initMap.
 */
public class WaitPayAty extends BaseTitleActivity implements AMapLocationListener {

    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.tv_waitpay_quxiao)
    SuperTextView tvWaitpayQuxiao;
    @BindView(R.id.tv_waitpay_dadianhua)
    SuperTextView tvWaitpayDadianhua;
    @BindView(R.id.tv_waitpay_faxiaoxi)
    SuperTextView tvWaitpayFaxiaoxi;
    @BindView(R.id.bt_waitpay_pay)
    SuperButton btWaitpayPay;
    @BindView(R.id.tv_waitpay_limit)
    TextView tvWaitpayLimit;
    @BindView(R.id.iv_waitpay_header)
    RadiusImageView ivWaitpayHeader;
    @BindView(R.id.tv_waitpay_drivername)
    TextView tvWaitpayDrivername;
    @BindView(R.id.tv_waitpay_carcolor)
    TextView tvWaitpayCarcolor;
    @BindView(R.id.tv_waitpay_carnum)
    TextView tvWaitpayCarnum;
    @BindView(R.id.tv_waitpay_star)
    TextView tvWaitpayStar;
    @BindView(R.id.tv_waitpay_ordernum)
    ButtonView tvWaitpayOrderNum;
    @BindView(R.id.xll_waitpay_bottom)
    XUILinearLayout xllWaitpayBottom;
    @BindView(R.id.tv_countdown)
    CountdownView countdownView;
    @BindView(R.id.tv_waitpay_newmessage)
    SuperTextView tvWaitpayNewmessage;
    private AMap aMap;
    private RouteSearch routeSearch;

    /**
     * Set by queryOrder on a "0" response. Until then it is the int default 0, and the cancel,
     * detail, chat-free and payment requests send whatever value it holds.
     */
    private int subOrderId;//子订单id
    /**
     * Set together with subOrderId by queryOrder. Among the methods here, only callDriver sends
     * it.
     */
    private int mainOrderId;//主订单id
    private DialogCancelPassagerOrdered dialogCancelOrdered;
    private DialogPay dialogPay;//支付方式弹窗
    private DialogPlus dialogPlus;//支付密码窗口
    /**
     * Created and registered once in onResume. The null check there stops every later resume from
     * registering a second receiver.
     */
    private WxReceiver wxReceiver;
    private IntentFilter intentFilter;
    /**
     * Points at the amount label of the most recently inflated password view, which is rebuilt
     * each time the balance option is chosen.
     */
    private TextView dialogMoney;
    private String driverPhone;
    /**
     * String form of the driver's user id from getDriverInfo, used as the chat target in
     * onViewClicked.
     */
    private String driverUserId;
    /**
     * Registered in init behind a null check and unregistered then nulled in onDestroy.
     */
    private EMessageReceiver messageReceiver;

    @Override
    protected int getLayoutId() {
        return R.layout.aty_waitpay;
    }

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("等待支付");
    }

    @Override
    protected void init() {

        AtyContainer.getInstance().removeActivity(new WaitCarAty());

        // Rounds the bottom panel's corners using the x30 dimension, truncated to whole pixels.
        xllWaitpayBottom.setRadius((int) getResources().getDimension(R.dimen.x30), 3);
        dialogCancelOrdered = new DialogCancelPassagerOrdered();
        // Neither button calls cancelOrder directly. Cancel only closes the dialog, while confirm
        // opens CancelReasonAty with the sub-order id as a string extra, leaving the dialog on
        // screen.
        dialogCancelOrdered.setOnBottomClickListener(id -> {
            switch (id) {
                case R.id.bt_cancel_ordered_cancel:
                    dialogCancelOrdered.dismiss();
                    break;
                case R.id.bt_cancel_ordered_confirm:
                    Bundle bundle = new Bundle();
                    bundle.putString("subOrderId", "" + subOrderId);
                    startActivity(CancelReasonAty.class, bundle);
                    break;
            }
        });
        dialogPay = new DialogPay();
        // Routes the payment-method choice. Balance opens a password prompt, while Alipay and
        // WeChat each first fetch signed order data from the server.
        dialogPay.setOnBottomClickListener(id -> {
            switch (id) {
                case R.id.iv_dialog_pay_close:
                    dialogPay.dismiss();
                    break;
                case R.id.tv_dialog_pay_zhanghu:
                    //弹出支付密码窗口
                    dialogPlus = DialogPlus.newDialog(this)
                            .setContentHolder(new ViewHolder(initPwdView()))
                            .setGravity(Gravity.CENTER)
                            .setContentBackgroundResource(R.color.transparent)
                            .setMargin((int) getResources().getDimension(R.dimen.x50), 0, (int) getResources().getDimension(R.dimen.x50), 0)
                            .setOnClickListener((dialog, view) -> {
                                // Only the close icon is handled. initPwdView also attaches its
                                // own click listener to that same icon.
                                switch (view.getId()) {
                                    case R.id.iv_pwd_close:
                                        dialog.dismiss();
                                        break;
                                }
                            })
                            .create();
                    // The password view was built by initPwdView before this dismiss, so it has
                    // already read the amount from dialogPay.
                    dialogPlus.show();

                    dialogPay.dismiss();
                    break;
                case R.id.tv_dialog_pay_ali:
                    getAliPayInfo();
                    break;
                case R.id.tv_dialog_pay_wechat:
                    getWechat();
                    break;
            }
        });
        // The guard stops a second registration if init runs again. onDestroy resets the field to
        // null after unregistering.
        if (messageReceiver == null) {
            messageReceiver = new EMessageReceiver();
            // A local filter that shadows the intentFilter field; the field is used only for the
            // payment-result receiver.
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("ACTION_EM_NEW_MESSAGE");
            // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this receiver.
            ContextCompat.registerReceiver(this, messageReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        //查看司机详情
        ivWaitpayHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the sub-order id as a string, so it is "0" if queryOrder has not yet
                // answered.
                Intent intent = new Intent(context, DriverDetailsAty.class);
                intent.putExtra("subOrderId", "" + subOrderId);
                startActivity(intent);
            }
        });
        // Location and the order query start in parallel. curLat and curLng stay 0 until the first
        // fix without an error arrives.
        locate();
        queryOrder();
    }

    /**
     * Created in locate, with this activity as its listener, and released in onDestroy.
     */
    public AMapLocationClient mlocationClient;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Asks for continuous high-accuracy fixes every 2000 ms. Each fix goes to onLocationChanged,
     * which only caches the coordinates for the recenter button.
     */
    private void locate() {
        //初始化定位
        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为Hight_Accuracy高精度模式,Battery_Saving为低功耗模式,Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();//启动定位
    }

    /**
     * Inflates a fresh password layout on every call and shows the amount reported by dialogPay.
     * Filling the last cell submits the entry through balancePay; the returned view becomes the
     * DialogPlus content.
     */
    private View initPwdView() {
        View pwdView = LayoutInflater.from(context).inflate(R.layout.dialog_pay_pwd, null);
        ImageView closePwd = (ImageView) pwdView.findViewById(R.id.iv_pwd_close);//关闭
        GridPasswordView pswView = (GridPasswordView) pwdView.findViewById(R.id.pswView);//输入密码
        dialogMoney = (TextView) pwdView.findViewById(R.id.tv_paypwd_money);
        dialogMoney.setText(dialogPay.getPayMoney());
        pswView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {

            }

            @Override
            public void onInputFinish(String psw) {
                balancePay(psw);
            }
        });
        closePwd.setOnClickListener(v -> {
            if (dialogPlus != null) {
                dialogPlus.dismiss();
            }
        });
        return pwdView;
    }

    /**
     * Posts with no body. On code "0" it stores both order ids for the later requests; any other
     * code shows the server's message instead.
     */
    private void queryOrder() {
        showQmUiLoadingDilog();
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().QUERY_ORDER)
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissQmUiLoadingDialog();
                        QueryOrderBean queryOrderBean = gson.fromJson(response.body(), QueryOrderBean.class);
                        if (queryOrderBean.getCode().equals("0")) {
                            subOrderId = queryOrderBean.getData().getSubOrderId();
                            mainOrderId = queryOrderBean.getData().getMainOrderId();
                        } else {
                            ToastUtils.showToast(context, queryOrderBean.getMsg());
                        }

                    }
                });
    }

    /**
     * Sends subOrderId as a JSON number, whereas the payment requests send it as a string. On code
     * "0" it closes the cancel dialog and this screen.
     */
    private void cancelOrder() {
        Map<String, Object> map = new HashMap<>();
        map.put("subOrderId", subOrderId);
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().CANCEL_ORDER)
                .upJson(gson.toJson(map))
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommomBean commomBean = gson.fromJson(response.body(), CommomBean.class);
                        // The server message is shown whether or not the request succeeded.
                        ToastUtils.showToast(context, commomBean.getMsg());
                        if (commomBean.getCode().equals("0")) {
                            dialogCancelOrdered.dismiss();
                            finish();
                        }
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView needs the saved state before initMap calls getMap on it.
        map.onCreate(savedInstanceState);
        // initMap must set aMap before the driver-info response reaches addMarker.
        initMap();
        getDriverInfo();
    }


    @Override
    protected void onDestroy() {
        // Releases the MapView and location client, then both receivers. messageReceiver is nulled
        // afterwards so the init guard would register it again.
        super.onDestroy();
        map.onDestroy();
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
        unregisterReceiver(wxReceiver);
        if (messageReceiver != null) {
            unregisterReceiver(messageReceiver);
            messageReceiver = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every lifecycle event is forwarded to MapView so the map can pause, resume and save its
        // state alongside the activity.
        map.onResume();
        // The payment-result receiver is registered here rather than in init, guarded so it
        // happens only once.
        if (wxReceiver == null) {
            wxReceiver = new WxReceiver();
            intentFilter = new IntentFilter();
            intentFilter.addAction("ACTION_PAY_FINISH");
            ContextCompat.registerReceiver(this, wxReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        // Refreshes the unread banner on every resume, so messages read in the chat screen are
        // reflected on return.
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

    @Override
    protected void onRetryOnclick() {

    }

    @OnClick({R.id.tv_waitpay_faxiaoxi, R.id.bt_waitpay_pay, R.id.iv_mylocate, R.id.tv_waitpay_quxiao, R.id.tv_waitpay_dadianhua, R.id.tv_waitpay_newmessage, 2131297762})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_waitpay_quxiao:
                // Only shows the confirmation dialog; the actual cancellation continues in
                // CancelReasonAty.
                dialogCancelOrdered.show(getSupportFragmentManager(), "");
                break;
            case R.id.tv_waitpay_faxiaoxi:
                Log.e("driverUserId", "" + driverUserId);
                // Opens chat with the driver using the id stored by getDriverInfo.
                startActivity(new Intent(context, ChatActivity.class).putExtra("userId", "" + driverUserId));
                break;
            case R.id.bt_waitpay_pay:
                dialogPay.show(getSupportFragmentManager(), "");
                break;
            case R.id.iv_mylocate:
                // Recenters on the last cached fix, which is (0, 0) until a location has arrived.
                LatLng latLng = new LatLng(curLat, curLng);
                aMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                break;
            case R.id.tv_waitpay_dadianhua:
                callDriver();
                break;
            case R.id.tv_waitpay_newmessage:
                startActivity(MessageAty.class);
                break;
        }
    }


    //打给司机
    private void callDriver() {
        // Asks the server for a number to dial, keyed by mainOrderId sent as a string, and opens
        // the dialer prefilled with getXnumber. ACTION_DIAL needs no call permission because the
        // user still presses call. A non-"0" code does nothing.
        Map<String, Object> map = new HashMap<>();
        map.put("mainOrderId", "" + mainOrderId);
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().PASSAGER_CALL_DRIVER)
                .upJson(gson.toJson(map))
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CallBean callBean = gson.fromJson(response.body(), CallBean.class);
                        if (callBean.getCode().equals("0")) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + callBean.getData().getXnumber()));
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Posts an empty JSON object. On code "0" it plots the passenger's departure and destination,
     * fills the driver card, stores the phone and chat id, and starts the payment countdown. Any
     * other code shows the server message.
     */
    private void getDriverInfo() {
        HashMap<String, Object> map = new HashMap<>();
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().WAITPAY_DRIVER_INFO)
                .upJson(gson.toJson(map))
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        PayDriverInfoBean payDriverInfoBean = gson.fromJson(response.body(), PayDriverInfoBean.class);
                        if (payDriverInfoBean.getCode().equals("0")) {
                            addMarker(payDriverInfoBean.getData().getPassengerPlaceOfDepartureLatitude(),
                                    payDriverInfoBean.getData().getPassengerPlaceOfDepartureLongitude(),
                                    payDriverInfoBean.getData().getPassengerDestinationLatitude(),
                                    payDriverInfoBean.getData().getPassengerDestinationLongitude());

                            Glide.with(context)
                                    .load(spUtils.getString(ApiConfig.getInstance().BASEURL_KEY, "") + payDriverInfoBean.getData().getHeadPortraitUri())
                                    .placeholder(R.mipmap.header)
                                    .into(ivWaitpayHeader);
                            tvWaitpayDrivername.setText(payDriverInfoBean.getData().getRealName());
                            tvWaitpayCarcolor.setText(payDriverInfoBean.getData().getCarBrandName() + "-" + payDriverInfoBean.getData().getCarColorName());
                            tvWaitpayCarnum.setText(payDriverInfoBean.getData().getCarNumber());
                            // Passes the score through a String into a Double. For example, a
                            // score that comes back as 5 displays as 5.0.
                            tvWaitpayStar.setText("" + Double.valueOf(payDriverInfoBean.getData().getTotalScore() + ""));
                            tvWaitpayOrderNum.setText("已接单" + payDriverInfoBean.getData().getTotalOrder());
                            driverPhone = payDriverInfoBean.getData().getDriverPhone();
                            driverUserId = String.valueOf(payDriverInfoBean.getData().getDriverUserId());
                            //开始支付倒计时
                            countdownView.start(payDriverInfoBean.getData().getExpireTimes() - System.currentTimeMillis());
                            countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                                @Override
                                public void onEnd(CountdownView cv) {
                                    finish();
                                }
                            });
                            // Shows the same deadline as an absolute local time down to the
                            // minute.
                            tvWaitpayLimit.setText("您需要在" + DateUtils.convertToString("yyyy年MM月dd日 HH:mm", payDriverInfoBean.getData().getExpireTimes())
                                    + "之前支付订单否则订单将会被取消！");
                        } else {
                            ToastUtils.showToast(context, payDriverInfoBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Sets up the map: rotation disabled, zoom 17, traffic layer on, and the built-in location
     * layer off. The current position is tracked by the separate location client instead.
     */
    private void initMap() {
        aMap = map.getMap();
        aMap.getUiSettings().setRotateGesturesEnabled(false);//禁止地图旋转
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(0);
        myLocationStyle.interval(2000);
        myLocationStyle.radiusFillColor(0);
        myLocationStyle.strokeWidth(0.0f);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));//设置缩放级别
        aMap.setMyLocationEnabled(false);//设置定位点是否启用
        aMap.setTrafficEnabled(true);//展示实时路况
    }

    /**
     * Adds start and end markers with bundled icons, then centers on the start at zoom 15 with no
     * tilt or bearing, overriding the zoom 17 set in initMap. Markers are added without removing
     * earlier ones, so each call adds two more.
     */
    private void addMarker(double orgLatitude, double orgLongitude, double destLatitude, double destLongitude) {

        LatLng latLng = new LatLng(orgLatitude, orgLongitude);
        aMap.addMarker(new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                        .decodeResource(this.getResources(), R.mipmap.ic_qidian))));//添加起点
        latLng = new LatLng(destLatitude, destLongitude);
        aMap.addMarker(new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                        .decodeResource(this.getResources(), R.mipmap.ic_zhongdian))));//添加终点
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(orgLatitude, orgLongitude), 15, 0, 0)));
    }

    /**
     * Handles ACTION_PAY_FINISH for the WeChat route. PAY_RESULT 0 opens PaySucAty and closes this
     * screen. Any other value, including the -1 default when the extra is absent, only shows a
     * failure toast.
     */
    private class WxReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("ACTION_PAY_FINISH")) {
                int code = intent.getIntExtra("PAY_RESULT", -1);
                Log.i("RRL", getClass().getSimpleName() + "---->[onReceive]--->code:" + code);
                if (code == 0) {
                    ToastUtils.showToast(context,"支付成功");
                    startActivity(PaySucAty.class);
                    finish();
                } else {
                    ToastUtils.showToast(context,"支付失败");
                }
            }
        }
    }

    /**
     * Requests signed prepay fields for the sub-order and hands them to WxPay. The coupon id is
     * added only when the dialog reports something other than -1. The outcome arrives later
     * through WxReceiver, not in this callback.
     */
    private void getWechat() {
        Map<String, Object> map = new HashMap<>();
        map.put("subOrderId", "" + subOrderId);
        Log.e("discountCouponId", "" + dialogPay.getdiscountCouponId());
        if (dialogPay.getdiscountCouponId() != -1) {
            map.put("userDiscountCouponId", "" + dialogPay.getdiscountCouponId());
        }

        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().WEIXIN_PAY)
                .upJson(gson.toJson(map))
                .execute(new StringCallback(context) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WeixinPayBean weixinPayBean = gson.fromJson(response.body(), WeixinPayBean.class);
                        if (weixinPayBean.getCode().equals("0")) {
                            WxPay.Builder builder = new WxPay.Builder(context);
                            builder.appId(weixinPayBean.getData().getAppid());
                            builder.partnerId(weixinPayBean.getData().getMch_id());
                            builder.prepayId(weixinPayBean.getData().getPrepay_id());
                            builder.nonceStr(weixinPayBean.getData().getNonce_str());
                            builder.timeStamp(weixinPayBean.getData().getTimeStamp());
                            // "Sign=WXPay" is the fixed package value the WeChat app-payment SDK
                            // expects.
                            builder.packageValue("Sign=WXPay");
                            builder.sign(weixinPayBean.getData().getSign());
                            builder.extData("走了么");
                            WxPay wxPay = builder.build();
                            wxPay.pay();
                        } else {
                            ToastUtils.showToast(context, weixinPayBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Builds the same request body as getWechat, but the server returns a single signed order
     * string, which is passed straight to aliPay.
     */
    private void getAliPayInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("subOrderId", "" + subOrderId);
        Log.e("discountCouponId", "" + dialogPay.getdiscountCouponId());
        if (dialogPay.getdiscountCouponId() != -1) {
            map.put("userDiscountCouponId", "" + dialogPay.getdiscountCouponId());
        }

        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().ALI_PAY)
                .upJson(gson.toJson(map))
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        AliPayInfoBean aliPayInfoBean = gson.fromJson(response.body(), AliPayInfoBean.class);
                        if (aliPayInfoBean.getCode().equals("0")) {
                            aliPay(aliPayInfoBean.getData());
                        } else {
                            ToastUtils.showToast(context, aliPayInfoBean.getMsg());
                        }

                    }
                });
    }

    /**
     * Unlike the WeChat route, the Alipay result comes back through these listener callbacks.
     * Success opens PaySucAty and closes the screen, failure only shows a toast, and the
     * in-progress callback is ignored.
     */
    private void aliPay(String aliPayInfo) {
        AliPay.Builder builder = new AliPay.Builder(this);
        builder.orderInfo(aliPayInfo);
        builder.listener(new AliPayListener() {
            @Override
            public void aliPaySuccess(String prepayId, String extData, String code) {
                ToastUtils.showToast(context, "支付成功");
                startActivity(PaySucAty.class);
                finish();
            }

            @Override
            public void aliPayFail(String errorCode, String errorMsg, String errorMsg1) {
                ToastUtils.showToast(context, "支付失败");
            }

            @Override
            public void aliPaying(String s, String s1, String s2) {

            }
        });
        builder.loading(true);
        AliPay pay = builder.build();
        pay.pay();
    }

    //余额支付
    private void balancePay(String payPwd) {
        Map<String, Object> map = new HashMap<>();
        map.put("subOrderId", "" + subOrderId);
        map.put("payPwd", payPwd);
        if (dialogPay.getdiscountCouponId() != -1) {
            map.put("userDiscountCouponId", "" + dialogPay.getdiscountCouponId());
        }
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().BALANCE_PAY)
                .upJson(gson.toJson(map))
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommomBean commomBean = gson.fromJson(response.body(), CommomBean.class);
                        if (commomBean.getCode().equals("0")) {
                            ToastUtils.showToast(context, "支付成功");
                            dialogPlus.dismiss();
                            startActivity(PaySucAty.class);
                            finish();
                        } else {
                            dialogPlus.dismiss();
                            ToastUtils.showToast(context, commomBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Last error-free fix from onLocationChanged, read only by the recenter button. It is 0 until
     * the first fix arrives.
     */
    private double curLat;
    private double curLng;

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // A fix with a nonzero error code is ignored, so the previous coordinates are kept.
            if (aMapLocation.getErrorCode() == 0) {
                curLat = aMapLocation.getLatitude();
                curLng = aMapLocation.getLongitude();
            }
        }
    }

    //收到新消息
    private void chargeMessage() {
        // Reads the chat SDK's unread count. Zero hides the banner; otherwise a count of, say, 3
        // shows the banner reporting 3 messages awaiting reply.
        int unreadMessageCount = EMClient.getInstance().chatManager().getUnreadMessageCount();
        if (unreadMessageCount == 0) {
            tvWaitpayNewmessage.setVisibility(View.GONE);
        } else {
            tvWaitpayNewmessage.setVisibility(View.VISIBLE);
            tvWaitpayNewmessage.setLeftString("您有" + unreadMessageCount + "条消息待回复");
        }
    }

    /**
     * Re-runs chargeMessage on each ACTION_EM_NEW_MESSAGE broadcast, so the banner updates while
     * the screen is open and not only on resume.
     */
    private class EMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("ACTION_EM_NEW_MESSAGE")) {
                chargeMessage();
            }
        }
    }
}
