package com.obvifen.hitching.catchsend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.android.pay.alipay.AliPay;
import com.android.pay.alipay.AliPayListener;
import com.android.pay.wxpay.WxPay;
import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.jungly.gridpasswordview.GridPasswordView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.m7.imkfsdk.KfStartHelper;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.progress.ratingbar.ScaleRatingBar;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.obvifen.hitching.R;
import com.obvifen.hitching.adapter.InfoWinAdapter;
import com.obvifen.hitching.adapter.RateResultAdapter;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.bean.AliPayInfoBean;
import com.obvifen.hitching.bean.CallBean;
import com.obvifen.hitching.bean.CommomBean;
import com.obvifen.hitching.bean.PayDriverInfoBean;
import com.obvifen.hitching.bean.WeixinPayBean;
import com.obvifen.hitching.dialog.DialogAppreciate;
import com.obvifen.hitching.index.MessageAty;
import com.obvifen.hitching.utils.DividerItemDecoration;
import com.obvifen.hitching.utils.StringCallback;
import com.obvifen.hitching.utils.ToastUtils;
import com.obvifen.hitching.utils.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Trip-finished screen for the passenger. It shows the driver card, the start and destination
 * markers, and the fare. It takes a thanks fee by Alipay, WeChat or account balance, and shows the
 * unread chat count. It listens for AMap fixes only to keep curLat/curLng current for the
 * my-location button.
 */
public class RateResultAty extends BaseTitleActivity implements AMapLocationListener {
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.xll_passagerfinish_bottom)
    XUILinearLayout xllPassagerfinishBottom;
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
    @BindView(R.id.tv_passagerfinish_ordernum)
    ButtonView tvPassagerfinishOrdernum;
    @BindView(R.id.tv_passagerfinish_dadianhua)
    SuperTextView tvPassagerfinishDadianhua;
    @BindView(R.id.tv_passagerfinish_faxiaoxi)
    SuperTextView tvPassagerfinishFaxiaoxi;
    @BindView(R.id.tv_passagerfinish_kefu)
    SuperTextView tvPassagerfinishKefu;
    @BindView(R.id.tv_passagerfinish_newmessage)
    SuperTextView tvPassagerfinishNewmessage;
    @BindView(R.id.ratingbar_rateresult)
    ScaleRatingBar ratingbarRateresult;
    @BindView(R.id.rv_rateresult)
    RecyclerView rvRateresult;
    @BindView(R.id.tv_passagerfinish_money)
    TextView tvPassagerfinishMoney;
    @BindView(R.id.bt_rateresult_appreciate)
    SuperButton btRateresultAppreciate;

    @BindView(R.id.iv_catchsend_callpolice)
    ImageView ivBaojing;

    private DialogPlus dialogPlus;
    private TextView dialogMoney;//支付金额

    private RateResultAdapter rateResultAdapter;
    private DialogAppreciate dialogAppreciate;

    PayDriverInfoBean payDriverInfoBean;
    private int driverUserId;

    private String mainOrderId;

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("行程结束");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_rate_result;
    }

    private AMap aMap;
    private Marker arriveMarker;
    private String subOrderId;

    private KfStartHelper helper;


    @Override
    protected void init() {
        helper = new KfStartHelper(this);
        xllPassagerfinishBottom.setRadius((int) getResources().getDimension(R.dimen.x30), 3);
        mainOrderId = getIntent().getStringExtra("mainOrderId");
        dialogAppreciate = new DialogAppreciate();
        // Only the confirm button acts here. An empty thanks fee is rejected with a toast before
        // the payment chooser opens.
        dialogAppreciate.setOnBottomClickListener(integer -> {
            if (integer == R.id.bt_appreciate_confirm) {//去支付
                if (TextUtils.isEmpty(dialogAppreciate.getAppreciate())) {
                    ToastUtils.showToast(context, "请输入感谢费");
                    return;
                }
                final DialogAppraciteDialog dialog = DialogAppraciteDialog.newInstance(dialogAppreciate.getAppreciate());
                // The chooser is dismissed for every button before the switch, so each branch runs
                // with the chooser already closing.
                dialog.setOnBottomClickListener(integer1 -> {
                    dialog.dismiss();
                    switch (integer1) {
                        case R.id.iv_dialog_pay_close://关闭
                            dialog.dismiss();
                            break;
                        case R.id.tv_dialog_pay_ali://支付宝支付
                            getAliPayInfo();
                            break;
                        case R.id.tv_dialog_pay_wechat://微信支付
                            getWechat();
                            break;
                        case R.id.tv_dialog_pay_zhanghu://账户余额支付
                            // Balance payment has no confirm button. The request is sent from
                            // initPwdView once the password grid is completely filled.
                            dialogPlus = DialogPlus.newDialog(RateResultAty.this)
                                    .setContentHolder(new ViewHolder(initPwdView()))
                                    .setGravity(Gravity.CENTER)
                                    .setContentBackgroundResource(R.color.transparent)
                                    .setMargin((int) getResources().getDimension(R.dimen.x50), 0, (int) getResources().getDimension(R.dimen.x50), 0)
                                    .setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(DialogPlus dialog, View view) {
                                            if (view.getId() == R.id.iv_pwd_close) {
                                                dialog.dismiss();
                                            }
                                        }
                                    })
                                    .create();
                            dialogPlus.show();
                            dialogAppreciate.dismiss();
                            break;
                        default:
                            break;
                    }
                });
                dialog.show(getSupportFragmentManager(), "");
            }
        });

        subOrderId = getIntent().getStringExtra("subOrderId");
        rateResultAdapter = new RateResultAdapter(this);
        rvRateresult.setLayoutManager(new GridLayoutManager(this, 2));
        rvRateresult.addItemDecoration(new DividerItemDecoration(1, getResources().getColor(R.color.white), (int) getResources().getDimension(R.dimen.x20)));
        rvRateresult.setAdapter(rateResultAdapter);
        // Sets the initial badge state. It is refreshed again in onResume and on every new-message
        // broadcast.
        chargeMessage();


        // Reads payDriverInfoBean, so this only works after getDriverInfo has returned code "0".
        // Every value is concatenated with "", so PriceDesAty receives them all as String extras.
        tvPassagerfinishMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PriceDesAty.class);
                intent.putExtra("bonusDeduction", payDriverInfoBean.getData().getDetail().getBonusDeduction() + "");
                intent.putExtra("distance", payDriverInfoBean.getData().getDetail().getDistance() + "");
                intent.putExtra("numberOfPassengers", payDriverInfoBean.getData().getDetail().getNumberOfPassengers() + "");
                intent.putExtra("subOrderBackPrice", payDriverInfoBean.getData().getDetail().getSubOrderBackPrice() + "");
                intent.putExtra("subOrderCarpoolPrice", payDriverInfoBean.getData().getDetail().getSubOrderCarpoolPrice() + "");
                intent.putExtra("subOrderMileagePrice", payDriverInfoBean.getData().getDetail().getSubOrderMileagePrice() + "");
                intent.putExtra("subOrderPrice", payDriverInfoBean.getData().getDetail().getSubOrderPrice() + "");
                intent.putExtra("subOrderPriceAfterDiscount", payDriverInfoBean.getData().getDetail().getSubOrderPriceAfterDiscount() + "");
                intent.putExtra("subOrderStartingPrice", payDriverInfoBean.getData().getDetail().getSubOrderStartingPrice() + "");
                intent.putExtra("thanksFee", payDriverInfoBean.getData().getDetail().getThanksFee() + "");
                intent.putExtra("payWay", payDriverInfoBean.getData().getDetail().getPayWay() + "");//支付方式

                Log.i("RRL" , "->奖励金：" + payDriverInfoBean.getData().getDetail().getBonusDeduction() +
                ",实际支付：" + payDriverInfoBean.getData().getSubOrderPrice() +
                        ",感谢费用：" + payDriverInfoBean.getData().getDetail().getThanksFee()
                        );
                startActivity(intent);
            }
        });

        ivPassagerfinishHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DriverDetailsAty.class);
                intent.putExtra("subOrderId", subOrderId);
                startActivity(intent);
            }
        });

        locate();
    }

    /**
     * Builds the password dialog content. The amount shown is the thanks fee typed in
     * dialogAppreciate, prefixed with "￥".
     */
    private View initPwdView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_pay_pwd, null);
        ImageView iv_pwd_close = (ImageView) inflate.findViewById(R.id.iv_pwd_close);

        dialogMoney = (TextView) inflate.findViewById(R.id.tv_paypwd_money);
        dialogMoney.setText("￥" + dialogAppreciate.getAppreciate());   //金额

        GridPasswordView pswView = (GridPasswordView) inflate.findViewById(R.id.pswView);

        pswView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
            }

            // Fires when every cell of the grid is filled. The full password is sent straight to
            // balancePay with no further step.
            @Override
            public void onInputFinish(String psw) {
                balancePay(psw);
            }
        });
        iv_pwd_close.setOnClickListener(view -> {
            if (dialogPlus != null) {
                dialogPlus.dismiss();
            }
        });
        return inflate;
    }

    //微信支付
    private void getWechat() {
        Map<String, String> map = new HashMap<>();
        map.put("subOrderId", subOrderId);
        map.put("thanksFeeOrderOutside", dialogAppreciate.getAppreciate());
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().WEXIN_APPRECIATE)
                .upJson(gson.toJson(map))
                .execute(new StringCallback(context) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WeixinPayBean weixinPayBean = gson.fromJson(response.body(), WeixinPayBean.class);
                        if (weixinPayBean.getCode().equals("0")) {
                            WxPay.Builder builder = new WxPay.Builder(context);
                            builder.appId(weixinPayBean.getData().getAppid());//AppId
                            builder.partnerId(weixinPayBean.getData().getMch_id());
                            builder.prepayId(weixinPayBean.getData().getPrepay_id());
                            builder.nonceStr(weixinPayBean.getData().getNonce_str());//随机串
                            builder.timeStamp(weixinPayBean.getData().getTimeStamp());//时间戳
                            // WeChat app payment expects this fixed package value rather than one
                            // taken from the response.
                            builder.packageValue("Sign=WXPay");//"Sign=WXPay"
                            builder.sign(weixinPayBean.getData().getSign());//签名
                            builder.build().pay();
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView must get onCreate before initMap calls map.getMap(). onResume, onPause,
        // onDestroy and onSaveInstanceState forward the same lifecycle calls to it.
        map.onCreate(savedInstanceState);
        // Registers the receiver only once. onDestroy unregisters it and sets it back to null, so
        // each register is paired with one unregister.
        if (messageReceiver == null) {
            messageReceiver = new EMessageReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("ACTION_EM_NEW_MESSAGE");
            registerReceiver(messageReceiver, intentFilter);
        }
        // initMap has to run before getDriverInfo, because the response callback calls addMarker,
        // which uses aMap.
        initMap();
        // Sends subOrderId, so that value must already have been read from the intent by this
        // point.
        getDriverInfo();
    }

    /**
     * Code "0" means success. It fills the driver card, places the markers, sets the rating,
     * comment templates and price, and stores driverUserId for chat. Any other code only shows the
     * server's message.
     */
    private void getDriverInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("subOrderId", subOrderId);
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().WAITPAY_DRIVER_INFO)
                .upJson(gson.toJson(map))
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        payDriverInfoBean = gson.fromJson(response.body(), PayDriverInfoBean.class);
                        if (payDriverInfoBean.getCode().equals("0")) {
                            addMarker(payDriverInfoBean.getData().getPassengerPlaceOfDepartureLatitude(),
                                    payDriverInfoBean.getData().getPassengerPlaceOfDepartureLongitude(),
                                    payDriverInfoBean.getData().getPassengerDestinationLatitude(),
                                    payDriverInfoBean.getData().getPassengerDestinationLongitude());
                            Glide.with(context).load(spUtils.getString(ApiConfig.getInstance().BASEURL_KEY, "") + payDriverInfoBean.getData().getHeadPortraitUri()).placeholder(R.mipmap.header).into(ivPassagerfinishHeader);
                            tvPassagerfinishDrivername.setText(payDriverInfoBean.getData().getRealName());
                            tvPassagerfinishCarcolor.setText(payDriverInfoBean.getData().getCarBrandName() + "-" + payDriverInfoBean.getData().getCarColorName());
                            tvPassagerfinishCarnum.setText(payDriverInfoBean.getData().getCarNumber());
                            // Going through Double always gives a decimal form, for example a
                            // score of 5 is shown as "5.0".
                            tvPassagerfinishStar.setText(Double.valueOf(payDriverInfoBean.getData().getTotalScore() + "") + "");
                            tvPassagerfinishOrdernum.setText("已接单" + payDriverInfoBean.getData().getTotalOrder());

                            ratingbarRateresult.setRating(Float.parseFloat(payDriverInfoBean.getData().getCommentStartNumber()));

                            rateResultAdapter.setNewData(payDriverInfoBean.getData().getCommentTemplates());
                            tvPassagerfinishMoney.setText("￥" + payDriverInfoBean.getData().getPrice() + "  >");

                            // Until this line runs, driverUserId stays 0, and that is what the
                            // chat button would send.
                            driverUserId = payDriverInfoBean.getData().getDriverUserId();
                        } else {
                            ToastUtils.showToast(context, payDriverInfoBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Uses mainOrderId, not subOrderId. The "" + turns a missing extra into the text "null".
     */
    private void callDriver() {
        Map<String, String> map = new HashMap<>();
        map.put("mainOrderId", "" + mainOrderId);
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().PASSAGER_CALL_DRIVER)
                .upJson(gson.toJson(map))
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CallBean callBean = gson.fromJson(response.body(), CallBean.class);
                        if (callBean.getCode().equals("0")) {
                            // ACTION_DIAL only opens the dialer with the number returned by the
                            // server. The user still places the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + callBean.getData().getXnumber());
                            intent.setData(data);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Sends the order, the thanks fee and the entered password. On success, both the fee dialog
     * and the password dialog are closed.
     */
    private void balancePay(String psw) {
        Map<String, String> map = new HashMap<>();
        map.put("subOrderId", subOrderId);
        map.put("thanksFeeOrderOutside", dialogAppreciate.getAppreciate());
        map.put("payPwd", psw);
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().BALANCE_APPRECIATE)
                .upJson(gson.toJson(map))
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommomBean commomBean = gson.fromJson(response.body(), CommomBean.class);
                        if (commomBean.getCode().equals("0")) {
                            dialogAppreciate.dismiss();
                            dialogPlus.dismiss();
                            ToastUtils.showToast(context, "感谢费支付成功");
                        } else {
                            ToastUtils.showToast(context, commomBean.getMsg());
                        }
                    }
                });
    }

    //支付宝
    private void getAliPayInfo() {
        Map<String, String> map = new HashMap<>();
        String ORDER_ID = subOrderId;
        map.put("subOrderId", "" + ORDER_ID);
        map.put("thanksFeeOrderOutside", dialogAppreciate.getAppreciate());
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().ALI_APPRECIATE)
                .upJson(gson.toJson(map))
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        AliPayInfoBean aliPayInfoBean = gson.fromJson(response.body(), AliPayInfoBean.class);
                        if (aliPayInfoBean.getCode().equals("0")) {
                            aliPay(aliPayInfoBean.getData());
                        }
                    }
                });
    }

    //支付宝支付
    private void aliPay(String orderStr) {
        AliPay.Builder builder = new AliPay.Builder(this);
        builder.orderInfo(orderStr);
        // Only the final success or failure shows a toast. The in-progress callback does nothing.
        builder.listener(new AliPayListener() {
            @Override
            public void aliPaySuccess(String resultStatus, String resultCode, String result) {
                ToastUtils.showToast(context, "支付成功");
            }

            @Override
            public void aliPayFail(String resultStatus, String resultCode, String result) {
                ToastUtils.showToast(context, "支付失败");
            }

            @Override
            public void aliPaying(String resultStatus, String resultCode, String result) {

            }
        });
        builder.loading(true);
        builder.build().pay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        map.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        if (messageReceiver != null) {
            unregisterReceiver(messageReceiver);
            messageReceiver = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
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

    /**
     * 初始化AMap对象
     */
    private void initMap() {
        aMap = map.getMap();
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        // 自定义系统定位小蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(0);
        myLocationStyle.interval(2000);
        // Colour 0 is fully transparent. Together with a zero stroke width, this hides the
        // accuracy circle around the location dot.
        myLocationStyle.radiusFillColor(0);//设置圆形的填充颜色
        myLocationStyle.strokeWidth(0f);// 设置圆形的边框粗细

        aMap.setMyLocationStyle(myLocationStyle);
        // Initial zoom only. Once driver info arrives, addMarker replaces it with zoom 15 centred
        // on the destination.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));

        aMap.setMyLocationEnabled(true);
        aMap.setTrafficEnabled(true);//显示实时路况图层，aMap是地图控制器对象。

    }

    /**
     * Centres the camera on the destination, not the start point. Only the destination marker is
     * kept, because it carries the "已到达" info window.
     */
    private void addMarker(double startLat, double startLng, double arriveLat, double arriveLng) {
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(arriveLat, arriveLng), 15, 0, 0)));
        aMap.addMarker(new MarkerOptions()
                .position(new LatLng(startLat, startLng))
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_qidian))));
        arriveMarker = aMap.addMarker(new MarkerOptions()
                .position(new LatLng(arriveLat, arriveLng))
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_zhongdian)))
                .title("已到达"));
        initInfoWindow();
    }

    private void initInfoWindow() {
        // The adapter has to be set before showInfoWindow, or the marker would open the default
        // window instead of InfoWinAdapter's.
        aMap.setInfoWindowAdapter(new InfoWinAdapter(this));
        arriveMarker.showInfoWindow();
    }

    @OnClick({R.id.iv_mylocate, R.id.tv_passagerfinish_dadianhua, R.id.tv_passagerfinish_faxiaoxi,
            R.id.tv_passagerfinish_kefu, R.id.tv_passagerfinish_newmessage, R.id.bt_rateresult_appreciate,
            R.id.iv_catchsend_callpolice, 2131297755})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_mylocate:
                // Uses the last successful fix. Before the first one, curLat/curLng are still 0.0,
                // so the camera moves to 0,0.
                LatLng latLng = new LatLng(curLat, curLng);
                aMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                break;
            case R.id.tv_passagerfinish_dadianhua://电话
                callDriver();
                break;
            case R.id.tv_passagerfinish_faxiaoxi://发消息
                startActivity(new Intent(context, ChatActivity.class).putExtra("userId", driverUserId + ""));
                break;
            case R.id.tv_passagerfinish_kefu: //客服
                // Starts the customer-service chat with the current user's nickname and id.
                helper.initSdkChat("YOUR_KF_ACCESS_ID", UserInfo.nickname(), UserInfo.userId());
                break;
            case R.id.tv_passagerfinish_newmessage://查看消息
                startActivity(MessageAty.class);
                break;
            case R.id.bt_rateresult_appreciate:
                //用户点击了感谢按钮
                dialogAppreciate.show(getSupportFragmentManager(), "");
                break;
            case R.id.iv_catchsend_callpolice://拨打报警
                // Opens the dialer with 110 without placing the call. It then posts the
                // passenger's destination to the server once payDriverInfoBean has loaded.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + "110");
                intent.setData(data);
                startActivity(intent);
                if (payDriverInfoBean != null && payDriverInfoBean.getData() != null) {
                    sendSms(payDriverInfoBean.getData().getPassengerDestination());
                }
                break;
        }
    }

    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;//声明AMapLocationClientOption对象

    //位置请求
    private void locate() {
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        // 设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mlocationClient.startLocation();
    }

    private double curLat;
    private double curLng;

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // A fix with a non-zero error code is ignored, so the previous coordinates stay in
            // place.
            if (aMapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                curLat = aMapLocation.getLatitude();//获取纬度
                curLng = aMapLocation.getLongitude();//获取经度
            }
        }
    }

    /**
     * Whatever the server answers, its message is shown as a toast.
     */
    private void sendSms(String address) {
        Map<String, String> map = new HashMap<>();
        map.put("address", address);
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().BAOJING)
                .upJson(gson.toJson(map))
                .execute(new StringCallback(context) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommomBean commomBean = gson.fromJson(response.body(), CommomBean.class);
                        ToastUtils.showToast(context, commomBean.getMsg());
                    }
                });
    }

    /**
     * 新消息广播接收
     */
    private EMessageReceiver messageReceiver;

    private class EMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver is registered for this single action only. The check keeps other
            // actions from refreshing the badge.
            if (intent.getAction().equals("ACTION_EM_NEW_MESSAGE")) {
                chargeMessage();
            }
        }
    }

    /**
     * Reads the total unread count across all chats. At zero the badge is hidden, otherwise it
     * shows the count, for example "您有3条消息待回复".
     */
    private void chargeMessage() {
        int unreadMessageCount = EMClient.getInstance().chatManager().getUnreadMessageCount();
        if (unreadMessageCount == 0) {
            tvPassagerfinishNewmessage.setVisibility(View.GONE);
        } else {
            tvPassagerfinishNewmessage.setVisibility(View.VISIBLE);
            tvPassagerfinishNewmessage.setLeftString("您有" + unreadMessageCount + "条消息待回复");
        }
    }

    @Override
    protected void onRetryOnclick() {

    }
}
