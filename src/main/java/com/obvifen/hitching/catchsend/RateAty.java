/*
 * Shows a finished ride's route on a map and lets the user rate the driver, pick comment tags,
 * blacklist the driver, pay an optional thank-you fee, or open the phone dialer and report the
 * destination. The subOrderId read from the launching intent keys nearly every request. Startup
 * fetches the trip's coordinates, places start and destination markers, and starts a drive-route
 * search whose callback clears the map and redraws route and markers. The three fee-payment paths
 * (Alipay, WeChat Pay and balance with a password) all post the same order id and the fee string
 * from DialogAppreciate. A broadcast receiver and onResume keep the unread-message banner in step
 * with the chat client's unread count.
 */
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
import com.hyphenate.chat.EMClient;
import com.jungly.gridpasswordview.GridPasswordView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.progress.ratingbar.ScaleRatingBar;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.obvifen.hitching.R;
import com.obvifen.hitching.adapter.InfoWinAdapter;
import com.obvifen.hitching.adapter.RateAdapter;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.app.MainActivity;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.bean.AliPayInfoBean;
import com.obvifen.hitching.bean.CommomBean;
import com.obvifen.hitching.bean.PayDriverInfoBean;
import com.obvifen.hitching.bean.QueryOrderBean;
import com.obvifen.hitching.bean.RateListBean;
import com.obvifen.hitching.bean.WeixinPayBean;
import com.obvifen.hitching.dialog.DialogAppreciate;
import com.obvifen.hitching.index.MessageAty;
import com.obvifen.hitching.utils.DividerItemDecoration;
import com.obvifen.hitching.utils.DrivingRouteOverlay;
import com.obvifen.hitching.utils.StringCallback;
import com.obvifen.hitching.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RateAty extends BaseTitleActivity implements RouteSearch.OnRouteSearchListener {
    
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.rv_rate_rv)
    RecyclerView rvRateRv;
    @BindView(R.id.iv_rate_addblack)
    ImageView ivRateAddblack;
    @BindView(R.id.tv_rate_newmessage)
    SuperTextView tvRateNewmessage;
    @BindView(R.id.rating_rate_rating)
    ScaleRatingBar ratingRateRating;
    @BindView(R.id.bt_rate_confirm)
    SuperButton btRateConfirm;
    @BindView(R.id.bt_ganxiefei)
    SuperButton btGanXieFei;
    @BindView(R.id.xll_rate_bottom)
    XUILinearLayout xllRateBottom;
    @BindView(R.id.iv_catchsend_callpolice)
    ImageView ivBaojing;
    
    private AMap aMap;
    private RateAdapter rateAdapter;
    /**
     * Last value reported by the rating bar's listener; stays 0 if the user never touches the bar,
     * and submitComment sends whatever it holds.
     */
    private float rateNum;
    private DriveRouteResult mDriveRouteResult;
    /**
     * Destination marker from the latest addMarker call; initInfoWindow opens its info window, so
     * it must be set before that method runs.
     */
    private Marker arriveMarker;
    private RouteSearch routeSearch;
    private DialogAppreciate dialogAppreciate;
    private EMessageReceiver messageReceiver;
    /**
     * Set from the intent extra, or -1 when the extra is absent; queryOrder can overwrite it
     * later. Most requests send it as a string, but submitComment sends it as a number.
     */
    private int subOrderId;
    private DialogPlus addBlackDialog;
    /**
     * Password-entry dialog for balance payment, rebuilt each time that option is chosen;
     * balancePay and the close icon dismiss it through this field.
     */
    private DialogPlus dialogPlus;
    /**
     * Amount label inside the password dialog, filled by initPwdView from the fee typed in
     * DialogAppreciate.
     */
    private TextView dialogMoney;
    
    
    @Override
    protected int getLayoutId() {
        return R.layout.aty_rate;
    }
    
    
    @Override
    protected void initTitleBar() {
        
        titleBar.setTitle("评价车主");
        
    }
    
    @Override
    protected void init() {
        // Blacklist confirmation dialog; its confirm button only starts the request, and
        // addBlackList closes the dialog only when the server returns code "0", so a failed
        // request leaves it open.
        addBlackDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.dialog_jiaheimingdan))
                .setMargin(200, 0, 200, 0)
                .setGravity(Gravity.CENTER)
                .setContentBackgroundResource(R.color.transparent)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            case R.id.bt_cancel:
                                dialog.dismiss();
                                break;
                            case R.id.bt_confirm:
                                addBlackList();
                                break;
                        }
                    }
                })
                .create();
        // aMap must be assigned before any driver-info response arrives, because that callback
        // draws markers on it through addMarker.
        initMap();
        // Read before getDriverInfo because that request puts subOrderId into its body; called
        // earlier, it would send the field's default of 0.
        subOrderId = getIntent().getIntExtra("subOrderId", -1);
        getDriverInfo();
        // Only caches the rating; nothing is sent until the confirm button is pressed.
        ratingRateRating.setOnRatingChangeListener((ratingBar, rating) -> {
            rateNum = rating;
        });
        rateAdapter = new RateAdapter(RateAty.this);
        // Tags are laid out three per row; with seven tags that gives rows of 3, 3 and 1.
        rvRateRv.setLayoutManager(new GridLayoutManager(RateAty.this, 3));
        rvRateRv.addItemDecoration(new DividerItemDecoration(1, getResources().getColor(R.color.white), (int) getResources().getDimension(R.dimen.x20)));
        rvRateRv.setAdapter(rateAdapter);
        // Fills the tag grid asynchronously; until the reply arrives the adapter is empty and
        // confirming submits an empty tag list.
        getCommentList();
        // Sets the banner right away; onResume and the receiver refresh it again later.
        chargeMessage();
        // The driver-info callback uses routeSearch; it is assigned here before init returns, so
        // it is ready by the time that response is handled.
        routeSearch = new RouteSearch(RateAty.this);
        routeSearch.setRouteSearchListener(this);
        dialogAppreciate = new DialogAppreciate();
        // Only the confirm button is handled: an empty fee shows a toast and stops, and any other
        // input opens the payment-method chooser for that amount.
        dialogAppreciate.setOnBottomClickListener((int viewId) -> {
            switch (viewId) {
                case R.id.bt_appreciate_confirm:
                    if (TextUtils.isEmpty(dialogAppreciate.getAppreciate())) {
                        ToastUtils.showToast(context, "请输入感谢费");
                        return;
                    }
                    // The chooser is created with the fee string, and its listener receives the id
                    // of the option tapped.
                    DialogAppraciteDialog dialog = DialogAppraciteDialog.newInstance(dialogAppreciate.getAppreciate());
                    dialog.setOnBottomClickListener((viewId1) -> {
                        // The chooser closes before branching, so every option, including choosing
                        // balance payment, dismisses it first.
                        dialog.dismiss();
                        switch (viewId1) {
                            case R.id.tv_dialog_pay_ali:
                                getAliPayInfo();
                                break;
                            case R.id.tv_dialog_pay_wechat:
                                getWechat();
                                break;
                            case R.id.tv_dialog_pay_zhanghu:
                                // A new password dialog is built on each choice, so initPwdView
                                // reads the fee as it is at this moment.
                                dialogPlus = DialogPlus.newDialog(RateAty.this)
                                        .setContentHolder(new ViewHolder(initPwdView()))
                                        .setGravity(Gravity.CENTER)
                                        .setContentBackgroundResource(R.color.transparent)
                                        .setMargin((int) getResources().getDimension(R.dimen.x50), 0, (int) getResources().getDimension(R.dimen.x50), 0)
                                        .setOnClickListener((dialog1, view) -> {
                                            switch (view.getId()) {
                                                case R.id.iv_pwd_close:
                                                    dialog1.dismiss();
                                            }
                                        })
                                        .create();
                                dialogPlus.show();
                                // The fee dialog is closed once the password dialog is showing;
                                // balancePay dismisses it again after a successful payment.
                                dialogAppreciate.dismiss();
                                break;
                            case R.id.iv_dialog_pay_close:
                                dialog.dismiss();
                                break;
                        }
                    });
                    dialog.show(getSupportFragmentManager(), "");
                    
                    break;
            }
        });
    }
    
    /**
     * Inflates the password view, shows the fee with a yuan sign (a fee of "20" reads "￥20"), and
     * sends the password to balancePay as soon as every box is filled.
     */
    private View initPwdView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pay_pwd, null);
        ImageView closeIcon = view.findViewById(R.id.iv_pwd_close);
        dialogMoney = view.findViewById(R.id.tv_paypwd_money);
        dialogMoney.setText("￥" + dialogAppreciate.getAppreciate());
        GridPasswordView pswView = view.findViewById(R.id.pswView);
        // Intermediate keystrokes are ignored; only onInputFinish triggers a request.
        pswView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
            
            }
            
            @Override
            public void onInputFinish(String psw) {
                balancePay(psw);
            }
        });
        // Closes through the dialogPlus field, which init assigns right after this view is built.
        closeIcon.setOnClickListener((v) -> {
            if (dialogPlus != null) {
                dialogPlus.dismiss();
            }
        });
        
        return view;
    }
    
    /**
     * Null until getDriverInfo's reply is parsed; the call-police branch checks it, and
     * onDriveRouteSearched reads it when redrawing markers.
     */
    PayDriverInfoBean payDriverInfoBean;
    
    
    /**
     * Posts the order id and fee, and on code "0" builds the WeChat Pay request from the returned
     * app id, merchant id, prepay id, nonce, timestamp and signature; any other code does nothing
     * visible.
     */
    private void getWechat() {
        Map<String, String> map = new HashMap<>();
        map.put("subOrderId", subOrderId + "");
        map.put("thanksFeeOrderOutside", dialogAppreciate.getAppreciate());
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().WEXIN_APPRECIATE).upJson(gson.toJson(map)).execute(new StringCallback(context) {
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
                    // Fixed package value passed to the WeChat Pay builder, unlike the other
                    // fields, which come from the server reply.
                    builder.packageValue("Sign=WXPay");
                    builder.sign(weixinPayBean.getData().getSign());
                    builder.build().pay();
                }
            }
        });
    }
    
    /**
     * Same body as the other fee requests plus the entered password; code "0" closes both dialogs
     * and confirms with a toast, while any other code shows the server's message and leaves the
     * password dialog open.
     */
    private void balancePay(String psw) {
        Map<String, String> map = new HashMap<>();
        map.put("subOrderId", subOrderId + "");
        map.put("thanksFeeOrderOutside", dialogAppreciate.getAppreciate());
        map.put("payPwd", psw);
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().BALANCE_APPRECIATE).upJson(gson.toJson(map)).execute(new StringCallback(RateAty.this) {
            @Override
            public void onSuccess(Response<String> response) {
                CommomBean commomBean = gson.fromJson(response.body(), CommomBean.class);
                if (commomBean.getCode().equals("0")){
                    dialogAppreciate.dismiss();
                    dialogPlus.dismiss();
                    ToastUtils.showToast(context,"感谢费支付成功");
                }else {
                    ToastUtils.showToast(context,commomBean.getMsg());
                }
            }
        });
    }
    
    /**
     * On code "0" the reply's data string is the order info passed unchanged to aliPay; other
     * codes are silently ignored.
     */
    private void getAliPayInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("subOrderId", subOrderId + "");
        map.put("thanksFeeOrderOutside", dialogAppreciate.getAppreciate());
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().ALI_APPRECIATE).upJson(gson.toJson(map)).execute(new StringCallback(RateAty.this) {
            @Override
            public void onSuccess(Response<String> response) {
                AliPayInfoBean aliPayInfoBean = gson.fromJson(response.body(), AliPayInfoBean.class);
                if (aliPayInfoBean.getCode().equals("0")) {
                    aliPay(aliPayInfoBean.getData());
                }
            }
        });
    }
    
    /**
     * Hands the signed order string to the Alipay builder with its loading indicator on; success
     * and failure each show a toast, and the in-progress callback is ignored.
     */
    private void aliPay(String data) {
        AliPay.Builder builder = new AliPay.Builder(this);
        builder.orderInfo(data);
        builder.listener(new AliPayListener() {
            @Override
            public void aliPaySuccess(String s, String s1, String s2) {
                ToastUtils.showToast(context, "支付成功");
            }
            
            @Override
            public void aliPayFail(String s, String s1, String s2) {
                ToastUtils.showToast(context, "支付失败");
            }
            
            @Override
            public void aliPaying(String s, String s1, String s2) {
            
            }
        });
        builder.loading(true);
        builder.build().pay();
    }
    
    /**
     * Loads the trip's departure and destination coordinates for this order, draws them at once,
     * then starts an asynchronous drive-route search between the same two points, whose result
     * arrives in onDriveRouteSearched.
     */
    private void getDriverInfo() {
        Log.i("RRL", "->" + getClass().getSimpleName() + " getDriverInfo() subOrderId: " + subOrderId);
        Map<String, String> map = new HashMap<>();
        map.put("subOrderId", subOrderId + "");
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().WAITPAY_DRIVER_INFO).upJson(gson.toJson(map)).execute(new StringCallback(RateAty.this) {
            @Override
            public void onSuccess(Response<String> response) {
                payDriverInfoBean = gson.fromJson(response.body(), PayDriverInfoBean.class);
                if (payDriverInfoBean.getCode().equals("0")) {
                    // Markers are drawn here so the points show before the route returns;
                    // onDriveRouteSearched clears the map and adds them again.
                    addMarker(payDriverInfoBean.getData().getPassengerPlaceOfDepartureLatitude(), payDriverInfoBean.getData().getPassengerPlaceOfDepartureLongitude(), payDriverInfoBean.getData().
                            getPassengerDestinationLatitude(), payDriverInfoBean.getData().getPassengerDestinationLongitude());
                    RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(payDriverInfoBean.getData().getPassengerPlaceOfDepartureLatitude(), payDriverInfoBean.getData().getPassengerPlaceOfDepartureLongitude()), new LatLonPoint(payDriverInfoBean.getData().
                            getPassengerDestinationLatitude(), payDriverInfoBean.getData().getPassengerDestinationLongitude()));
                    // The route runs from departure to destination with the mode, waypoint and
                    // avoid arguments shown here.
                    RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 10, null, null, "");
                    routeSearch.calculateDriveRouteAsyn(query);
                } else {
                    // On an error code nothing is drawn and no route search starts, so the map
                    // keeps only its initial camera and location layer.
                    ToastUtils.showToast(context, payDriverInfoBean.getMsg());
                }
            }
        });
        
    }
    
    @Override
    protected void onRetryOnclick() {
        
    }
    
    /**
     * Asks the server for the current order and replaces subOrderId with the returned one; later
     * requests use the new id.
     */
    private void queryOrder() {
        showQmUiLoadingDilog();
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().QUERY_ORDER).execute(new StringCallback(RateAty.this) {
            @Override
            public void onSuccess(Response<String> response) {
                dismissQmUiLoadingDialog();
                QueryOrderBean queryOrderBean = gson.fromJson(response.body(), QueryOrderBean.class);
                if (queryOrderBean.getCode().equals("0")) {
                    subOrderId = queryOrderBean.getData().getSubOrderId();
                } else {
                    ToastUtils.showToast(context, queryOrderBean.getMsg());
                }
            }
        });
    }
    
    /**
     * Replaces the adapter's tags with the server list on code "0"; any other code leaves the grid
     * as it was.
     */
    private void getCommentList() {
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().COMMENT_LIST).execute(new StringCallback(RateAty.this) {
            @Override
            public void onSuccess(Response<String> response) {
                RateListBean rateListBean = gson.fromJson(response.body(), RateListBean.class);
                if (rateListBean.getCode().equals("0")) {
                    rateAdapter.setNewData(rateListBean.getData());
                }
            }
        });
    }
    
    /**
     * The server message is shown whatever the code; only code "0" swaps the icon to the
     * blacklisted image and closes the dialog.
     */
    private void addBlackList() {
        Map<String, String> map = new HashMap<>();
        map.put("subOrderId", subOrderId + "");
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().ADD_BLACK_LIST).upJson(gson.toJson(map)).execute(new StringCallback(RateAty.this) {
            @Override
            public void onSuccess(Response<String> response) {
                CommomBean commomBean = gson.fromJson(response.body(), CommomBean.class);
                ToastUtils.showToast(context, commomBean.getMsg());
                if (commomBean.getCode().equals("0")) {
                    ivRateAddblack.setImageResource(R.mipmap.ic_yilahei);
                    addBlackDialog.dismiss();
                }
            }
        });
    }
    
    /**
     * The map holds Object values, so score and subOrderId serialize as JSON numbers; a 4.5 rating
     * becomes "score":4.5. The selected tag beans are serialized whole under
     * commentTemplateIdList. Success shows the message and opens MainActivity.
     */
    private void submitComment(List<RateListBean.DataBean> listBeanList) {
        Map<String, Object> map = new HashMap<>();
        map.put("score", rateNum);
        map.put("subOrderId", subOrderId);
        map.put("commentTemplateIdList", listBeanList);
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().SUBMIT_COMMENT).upJson(gson.toJson(map)).execute(new StringCallback(RateAty.this) {
            @Override
            public void onSuccess(Response<String> response) {
                CommomBean commomBean = gson.fromJson(response.body(), CommomBean.class);
                if (commomBean.getCode().equals("0")) {
                    ToastUtils.showToast(context, commomBean.getMsg());
                    startActivity(MainActivity.class);
                } else {
                    ToastUtils.showToast(context, commomBean.getMsg());
                }
            }
        });
    }
    
    
    /**
     * Dispatches every bound click by view id.
     */
    @OnClick({2131296840, 2131296404, 2131297596, 2131296764, 2131296385, 2131297757})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_rate_confirm:
                // Keeps the tags whose isSelect flag is set; with six tags and the second and
                // fifth chosen, two beans are sent, and with none chosen an empty list is still
                // submitted.
                List<RateListBean.DataBean> listBeanList = new ArrayList<>();
                for (int i = 0; i < rateAdapter.getData().size(); i++) {
                    if (rateAdapter.getData().get(i).isSelect) {
                        listBeanList.add(rateAdapter.getData().get(i));
                    }
                }
                submitComment(listBeanList);
                break;
            case R.id.iv_catchsend_callpolice:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:110");
                intent.setData(data);
                startActivity(intent);
                // The destination is reported only once driver info has loaded; before that, only
                // the dialer opens.
                if (payDriverInfoBean != null && payDriverInfoBean.getData() != null) {
                    sendSms(payDriverInfoBean.getData().getPassengerDestination());
                }
                break;
            case R.id.bt_ganxiefei:
                dialogAppreciate.show(getSupportFragmentManager(), "");
                break;
            case R.id.iv_rate_addblack:
                addBlackDialog.show();
                break;
            case R.id.tv_rate_newmessage:
                startActivity(MessageAty.class);
                break;
        }
    }
    
    /**
     * Posts the given destination as the address field and shows the server's message whatever
     * code it returns.
     */
    private void sendSms( String destination) {
        Map<String,String> map=new HashMap<>();
        map.put("address",destination);
        OkGo.<String>post(ApiConfig.getInstance().HOST+ApiConfig.getInstance().BAOJING).upJson(gson.toJson(map)).execute(new StringCallback(context) {
            @Override
            public void onSuccess(Response<String> response) {
                CommomBean commomBean=gson.fromJson(response.body(),CommomBean.class);
                ToastUtils.showToast(context,commomBean.getMsg());
            }
        });
    }
    
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
    
    }
    
    /**
     * Clears every overlay first, including the markers getDriverInfo placed. With code 1000 and
     * at least one path, the first path is drawn with node icons hidden and traffic colouring on,
     * then the markers are added again; with any other code the map stays empty.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
        Log.e("CF", "onDriveRouteSearched: " + i);
        aMap.clear();// 清理地图上的所有覆盖物
        if (i == 1000) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                if (driveRouteResult.getPaths().size() > 0) {
                    mDriveRouteResult = driveRouteResult;
                    final DrivePath drivePath = mDriveRouteResult.getPaths()
                            .get(0);
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            context, aMap, drivePath,
                            mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                    // Clears anything this overlay holds before adding, so its lines are not drawn
                    // twice.
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                }
            }
            // Runs whenever the code is 1000, even with no path, so the two markers always come
            // back after the clear above.
            addMarker(payDriverInfoBean.getData().getPassengerPlaceOfDepartureLatitude(), payDriverInfoBean.getData().getPassengerPlaceOfDepartureLongitude(), payDriverInfoBean.getData().
                    getPassengerDestinationLatitude(), payDriverInfoBean.getData().getPassengerDestinationLongitude());
            
        }
    }
    
    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
    
    }
    
    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
    
    }
    
    /**
     * MapView needs the saved state in onCreate; the receiver is registered only if none exists,
     * and onDestroy undoes this.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        map.onCreate(savedInstanceState);
        if (messageReceiver == null) {
            messageReceiver = new EMessageReceiver();
            IntentFilter messageFilter = new IntentFilter();
            messageFilter.addAction("ACTION_EM_NEW_MESSAGE");
            registerReceiver(messageReceiver, messageFilter);
        }
    }
    
    
    /**
     * Unregisters and nulls the receiver so it pairs exactly with the single registration made in
     * onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        map.onDestroy();
        if (messageReceiver != null) {
            unregisterReceiver(messageReceiver);
            messageReceiver = null;
        }
        
    }
    
    @Override
    protected void onResume() {
        // Refreshes the banner on each return to this screen, for example after reading messages
        // in MessageAty.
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
     * Takes the map object only once, turns off rotation gestures, shows the location dot without
     * a filled or outlined accuracy circle, and enables the location and traffic layers. The zoom
     * of 17 set here is replaced by zoom 15 once addMarker centers on the destination.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = map.getMap();
        }
        aMap.getUiSettings().setRotateGesturesEnabled(false);// 设置地图旋转
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.radiusFillColor(0);// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(0);// 设置圆形的边框粗细
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位
        aMap.setTrafficEnabled(true);
        
    }
    
    /**
     * Centers the camera on the destination at zoom 15 with no tilt or bearing, adds an untracked
     * start marker and a titled destination marker, then opens that marker's info window. Each
     * call adds new markers without removing old ones, so onDriveRouteSearched's clear keeps them
     * from piling up.
     */
    private void addMarker(double startLatitude, double startLongitude, double endLatitude, double endLongitude) {
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(endLatitude, endLongitude), 15, 0, 0)));
        //上车点
        LatLng startLatLng = new LatLng(startLatitude, startLongitude);
        aMap.addMarker(new MarkerOptions().position(startLatLng).icon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(getResources(), R.mipmap.ic_qidian))));
        //目的地
        LatLng arriveLatLng = new LatLng(endLatitude, endLongitude);
        arriveMarker = aMap.addMarker(new MarkerOptions().
                position(arriveLatLng).icon(
                BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_zhongdian))).title("已到达"));
        //默认窗口
        initInfoWindow();
    }
    
    /**
     * The adapter is set again on every call, and the window opened is the one for the marker
     * addMarker has just assigned.
     */
    private void initInfoWindow() {
        aMap.setInfoWindowAdapter(new InfoWinAdapter(RateAty.this));
        arriveMarker.showInfoWindow();
    }
    
    
    /**
     * Refreshes the banner whenever the new-message action registered in onCreate is broadcast.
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
    
    /**
     * Reads the unread count from the chat client: zero hides the banner, and any other count
     * shows it, so a count of 3 puts 3 into the banner text.
     */
    private void chargeMessage() {
        //获取未读消息数
        int unReadCount = EMClient.getInstance().chatManager().getUnreadMessageCount();
        if (unReadCount == 0) {
            tvRateNewmessage.setVisibility(View.GONE);
        } else {
            tvRateNewmessage.setVisibility(View.VISIBLE);
            tvRateNewmessage.setLeftString("您有" + unReadCount + "条消息待回复");
        }
    }
}
