/*
 * Runs the driver home screen. It shows one of two states: a prompt to certify the car, or the
 * driver's statistics ring, current order card and account list, which pull-to-refresh reloads.
 * Each of the three reloads is its own POST request, and its callback fills its own views. A
 * location client keeps writing the driver's position into fields, and the trip-entry taps pass
 * those fields on. mainOrderStatus, isRealNameAuth and isAutoIntent are set by server callbacks
 * and read by click handlers. The order query can open the pick-up or send screen on its own, and
 * isAutoIntent stops it from reopening one when the user comes back.
 */
package com.obvifen.hitching.index;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xuexiang.xui.widget.shadow.ShadowTextView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.obvifen.hitching.R;
import com.obvifen.hitching.adapter.AccountAdapter;
import com.obvifen.hitching.api.AuthenticationApi;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.base.BaseFragment;
import com.obvifen.hitching.bean.CertificateStateEntity;
import com.obvifen.hitching.bean.DriverQueryOrderBean;
import com.obvifen.hitching.bean.DriverSatisticsBean;
import com.obvifen.hitching.bean.JpushBean;
import com.obvifen.hitching.bean.RunningAccountBean;
import com.obvifen.hitching.bean.UserInfoBean;
import com.obvifen.hitching.bean.WaitCatchPassagerBean;
import com.obvifen.hitching.bean.WaitSendBean;
import com.obvifen.hitching.catchsend.CatchSendAty;
import com.obvifen.hitching.catchsend.DriverAddOrder;
import com.obvifen.hitching.catchsend.HitchOrderAty;
import com.obvifen.hitching.catchsend.SendPassagerAty;
import com.obvifen.hitching.catchsend.WaitSendAty;
import com.obvifen.hitching.certification.CertificationAty;
import com.obvifen.hitching.personal.BillAty;
import com.obvifen.hitching.personal.ShareAty;
import com.obvifen.hitching.security.RealnameAty;
import com.obvifen.hitching.utils.BigDecimalUtils;
import com.obvifen.hitching.utils.ListUtils;
import com.obvifen.hitching.utils.StringCallback;

import java.util.HashMap;

import com.obvifen.hitching.view.CircleProgressView;

/**
 * The fragment registers itself as the refresh listener in initUI and as the location listener in
 * locate, so onRefresh and onLocationChanged are called back on this instance.
 */
public class OwnerFgt extends BaseFragment implements OnRefreshListener, AMapLocationListener {
    @BindView(R.id.cp_owner)
    CircleProgressView cpOwner;
    @BindView(R.id.tv_owner_percent)
    TextView tvOwnerPercent;
    @BindView(R.id.tv_owner_ordernum)
    TextView tvOwnerOrdernum;
    @BindView(R.id.rv_owner)
    RecyclerView rvOwner;
    @BindView(R.id.tv_owner_haveorder)
    SuperTextView tvOwnerHaveorder;
    @BindView(R.id.rb_owner_cityinside)
    RadioButton rbOwnerCityinside;
    @BindView(R.id.rb_owner_cityoutside)
    RadioButton rbOwnerCityoutside;
    @BindView(R.id.tv_owner_from)
    TextView tvOwnerFrom;
    @BindView(R.id.tv_owner_to)
    TextView tvOwnerTo;
    @BindView(R.id.layout_owner_normal)
    NestedScrollView layoutOwnerNormal;
    @BindView(R.id.bt_ownernoauth_auth)
    SuperButton btOwnernoauthAuth;
    @BindView(R.id.layout_owner_noauth)
    LinearLayout layoutOwnerNoauth;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.bt_owner_invite)
    ShadowTextView btOwnerInvite;
    @BindView(R.id.iv_des)
    ImageView ivDes;
    @BindView(R.id.tv_more)
    SuperTextView tvMore;
    @BindView(R.id.des)
    LinearLayout des;
    Unbinder unbinder;
    Unbinder unbinder1;
    @BindView(R.id.tv_passager_starttime)
    TextView tvPassagerStarttime;
    @BindView(R.id.tv_passager_orderfrom)
    TextView tvPassagerOrderfrom;
    @BindView(R.id.tv_passager_orderto)
    TextView tvPassagerOrderto;
    @BindView(R.id.tv_passager_orderdes)
    TextView tvPassagerOrderdes;
    @BindView(R.id.ll_passager_haveorder)
    LinearLayout llPassagerHaveorder;
    private DialogPlus realNameAuthDialog; //实名认证弹窗

    private AccountAdapter accountAdapter;

    private AuthenticationApi authenticationApi;

    /**
     * Created only in locate and released in onDestroy; it stays null until locate has run.
     */
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;

    public String driverPlaceOfDeparture; //司机当前定位地址
    public String driverPlaceOfDepartureCity; //出发城市
    public String driverPlaceOfDepartureLatitude; //出发纬度
    public String driverPlaceOfDepartureLongitude; //出发经度

    /**
     * Filled from each successful location fix and sent as extras to DriverAddOrder; they stay
     * null until the first fix arrives.
     */
    private String province;
    private String city;
    /**
     * Reused for each DriverAddOrder launch from the from and to fields.
     */
    private Intent intent;


    /**
     * Status code from the last successful order query. It is 0 until that query succeeds, and 0
     * matches no branch in onViewClicked, so a tap on the card starts nothing.
     */
    private int mainOrderStatus;

    /**
     * False until the first onResume has passed, so that resume does not repeat the requests the
     * setup methods already issue.
     */
    private boolean isResume;

    /**
     * Stays false until getUserInfo succeeds, so taps on the trip fields before then show the
     * verification dialog.
     */
    private boolean isRealNameAuth; //是否进行了实名认证

    /**
     * A new instance is registered on each onResume and unregistered in onPause, so this field
     * always holds the receiver that is currently registered.
     */
    protected MyReciever myReciever;
    private IntentFilter intentFilter;

    /**
     * This is set to true only just before the automatic jumps to the pick-up or send screens. It
     * is set to false before every jump the user starts. While it is true the order query makes no
     * automatic jump, so coming back from one stays on this page.
     */
    private boolean isAutoIntent; //是否自动跳转页面


    /**
     * Puts the given string into the fragment arguments under "params".
     */
    public static OwnerFgt newInstance(String param) {
        OwnerFgt fragment = new OwnerFgt();
        Bundle bundle = new Bundle();
        bundle.putString("params", param);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int inflaterRootView() {
        return R.layout.fgt_owner;
    }

    @Override
    public void initUI() {
        // Only pull-down refresh is enabled; each pull calls onRefresh, which reloads statistics,
        // order and accounts.
        refresh.setOnRefreshListener(this);
        refresh.setEnableLoadMore(false);
        rvOwner.setLayoutManager(new LinearLayoutManager(getContext()));
        // Turns off the list's own nested scrolling, so a drag does not scroll the list by itself
        // and moves its scrolling parent instead.
        rvOwner.setNestedScrollingEnabled(false);

        // The three requests run at the same time, and their callbacks can finish in any order.
        // The account callback uses accountAdapter, which is created in initData.
        getDriverSatistics();
        queryCurrentOrder();
        getMoneyDetails();

        // Clears isAutoIntent, so the order query that runs when the user returns may again open a
        // pick-up or send screen on its own.
        btOwnernoauthAuth.setOnClickListener((view) -> {
            isAutoIntent = false;
            startActivity(CertificationAty.class);
        });

        // The dialog is built once here and reused by each later showRealNameAuthDialog call.
        initRealNameAuthDialog();
    }

    @Override
    public void initData() {
        // Must exist before validateCarCert runs, both here and on each later onResume.
        authenticationApi = new AuthenticationApi();

        accountAdapter = new AccountAdapter();
        rvOwner.setAdapter(accountAdapter);

        // Each row opens the same bill screen; the position of the tapped row is not used.
        accountAdapter.setOnItemClickListener((adapter, view, position) -> {
            isAutoIntent = false;
            startActivity(new Intent(getContext(), BillAty.class));
        });

        validateCarCert();//判断用户是否通过车辆认证
        locate(); //定位
        getUserInfo(); //获取用户信息
    }

    @Override
    public void addListeners() {

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("RRL", "->" + this.getClass().getSimpleName() + " onResume");
        myReciever = new MyReciever();
        intentFilter = new IntentFilter();
        intentFilter.addAction("hitch");//只有持有相同的action的接受者才能接收此广播
        // RECEIVER_NOT_EXPORTED lets only broadcasts from this app reach the receiver. Because it
        // is registered here and unregistered in onPause, "hitch" broadcasts are handled only
        // while the fragment is resumed.
        ContextCompat.registerReceiver(getContext(), myReciever, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        // Runs on every resume after the first, for example when coming back from a screen this
        // fragment started. It shows a loading dialog, which the order, account and certification
        // callbacks dismiss. Statistics are not reloaded here.
        if (isResume) {
            showQmUiLoadingDilog();
            queryCurrentOrder();
            getMoneyDetails();
            validateCarCert();
            getUserInfo();
        }

        isResume = true;

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume; each pause removes the receiver created by the
        // resume before it.
        getContext().unregisterReceiver(myReciever);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against a pause-to-destroy path where locate never ran and no client exists.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
    }

    @OnClick({R.id.bt_owner_invite, R.id.ll_passager_haveorder, R.id.tv_owner_from,R.id.tv_owner_to,
            R.id.tv_more, R.id.tv_owner_haveorder})
    public void onViewClicked(View view) {
        // Each branch clears isAutoIntent before it starts a screen, so a manual visit never
        // blocks the next automatic jump.
        switch (view.getId()) {
            case R.id.bt_owner_invite:
                isAutoIntent = false;
                startActivity(ShareAty.class);
                break;
            case R.id.ll_passager_haveorder:  //跳转主单或者副单详情
                isAutoIntent = false;
                Log.i("RRL", "->mainOrderStatus:" + mainOrderStatus);
                // Statuses 1 and 2 open the same order screen, and 3 to 5 open the waiting-to-send
                // screen. Any other value, such as 0 before the first query, does nothing.
                if (mainOrderStatus == 1) {
                    startActivity(HitchOrderAty.class);
                } else if (mainOrderStatus == 2) {
                    startActivity(HitchOrderAty.class);
                } else if (mainOrderStatus == 3 || mainOrderStatus == 4 || mainOrderStatus == 5) {
                    startActivity(WaitSendAty.class);
                }
                break;
            case R.id.tv_owner_from:
                isAutoIntent = false;
                // Creating a trip needs real-name verification. The extras carry the latest
                // location fix, and each of them is null if no fix has succeeded yet.
                if(isRealNameAuth){
                    intent=new Intent(getContext(),DriverAddOrder.class);
                    intent.putExtra("province",province);
                    intent.putExtra("city",city);
                    intent.putExtra("driverPlaceOfDeparture", driverPlaceOfDeparture);
                    intent.putExtra("driverPlaceOfDepartureCity",driverPlaceOfDepartureCity);
                    intent.putExtra("driverPlaceOfDepartureLatitude", driverPlaceOfDepartureLatitude);
                    intent.putExtra("driverPlaceOfDepartureLongitude", driverPlaceOfDepartureLongitude);
                    startActivity(intent);
                }else{
                    showRealNameAuthDialog();
                }
                break;
            case R.id.tv_owner_to:
                isAutoIntent = false;
                // Same check and extras as the from field, so tapping either field opens the same
                // trip screen.
                if(isRealNameAuth){
                    intent=new Intent(getContext(),DriverAddOrder.class);
                    intent.putExtra("province",province);
                    intent.putExtra("city",city);
                    intent.putExtra("driverPlaceOfDeparture", driverPlaceOfDeparture);
                    intent.putExtra("driverPlaceOfDepartureCity",driverPlaceOfDepartureCity);
                    intent.putExtra("driverPlaceOfDepartureLatitude", driverPlaceOfDepartureLatitude);
                    intent.putExtra("driverPlaceOfDepartureLongitude", driverPlaceOfDepartureLongitude);
                    startActivity(intent);
                }else{
                    showRealNameAuthDialog();
                }
                break;
            case R.id.tv_more:
                isAutoIntent = false;
                startActivity(BillAty.class);
                break;
        }
    }

    /**
     * 获取司机接单情况
     */
    private void getDriverSatistics() {
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().DRIVER_SATISTICS)
                .execute(new StringCallback(getContext()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        DriverSatisticsBean jsonBean = gson.fromJson(response.body(), DriverSatisticsBean.class);
                        // Code "0" marks success. Any other code leaves the ring and labels
                        // showing their earlier values.
                        if (jsonBean.getCode().equals("0")) {
                            // Appending "" passes a String, because TextView.setText with an int
                            // would treat the count as a resource id.
                            tvOwnerOrdernum.setText(jsonBean.getData().getOrderCount() + "");

                            // Both values must be non-zero, which keeps the divisor price1 away
                            // from zero. The quotient is multiplied by 100 for both the ring and
                            // the label, so a ratio of 0.25 shows as progress 25 and "25%".
                            if (jsonBean.getData().getPrice3() != 0 && jsonBean.getData().getPrice1() != 0) {
                                String percent = BigDecimalUtils.div(jsonBean.getData().getPrice3() + "", jsonBean.getData().getPrice1() + "", 2);//计算百分比

                                cpOwner.setProgress(Float.parseFloat(BigDecimalUtils.mul(percent, "100", 0)));
                                tvOwnerPercent.setText(BigDecimalUtils.mul(percent, "100", 0) + "%");
                            } else {
                                // A zero on either side shows an empty ring and "0%" and skips the
                                // division.
                                cpOwner.setProgress(0);
                                tvOwnerPercent.setText("0%");
                            }

                        }
                    }
                });
    }

    /**
     * 查询订单--查询有没要进行中的订单
     */
    private void queryCurrentOrder() {
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().DRIVER_QUERY_ORDER)
                .execute(new StringCallback(getContext()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Dismisses the loading dialog that onResume shows before it reloads.
                        dismissQmUiLoadingDialog();

                        DriverQueryOrderBean jsonBean = gson.fromJson(response.body(), DriverQueryOrderBean.class);
                        // Any code other than "0" counts as having no current order and hides the
                        // card.
                        if (jsonBean.getCode().equals("0")) {
                            //有关联订单
                            mainOrderStatus = Integer.parseInt(jsonBean.getData().getMainOrderStatus());//订单状态
                            llPassagerHaveorder.setVisibility(View.VISIBLE);
                            tvPassagerStarttime.setText("出发时间：" + jsonBean.getData().getDriverDepartureTimeStart());
                            tvPassagerOrderfrom.setText(jsonBean.getData().getDriverPlaceOfDeparture());
                            tvPassagerOrderto.setText(jsonBean.getData().getDriverDestination());

                            // Statuses 1 and 2 show the same text; only status 2 can start an
                            // automatic jump.
                            if (mainOrderStatus == 1) {//主单待进行
                                tvPassagerOrderdes.setText("您有一个进行中订单");
                            } else if (mainOrderStatus == 2) {//去接乘客
                                tvPassagerOrderdes.setText("您有一个进行中订单");
                                //判断是否有首次接乘客的类型
                                if(jsonBean.getData().getSubOrderId() != null && !isAutoIntent) startPickUpPassengerDoingActivity();
                            } else if (mainOrderStatus == 3 || mainOrderStatus == 4 || mainOrderStatus == 5) {
                                tvPassagerOrderdes.setText("您有一个进行中订单，正在前往目的地");
                                //判断是否有首次送乘客的类型
                                if(jsonBean.getData().getSubOrderId() != null && mainOrderStatus == 4 && !isAutoIntent) startSendPassengerDoingActivity(jsonBean.getData().getMainOrderId());
                            }

                        } else {//无关联订单
                            llPassagerHaveorder.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * 获取账目明细
     */
    private void getMoneyDetails() {
        // The map stays empty, so the request body is the JSON "{}".
        HashMap<String, Object> params = new HashMap<>();

        PostRequest postRequest = (PostRequest) OkGo.<String>post(ApiConfig.getInstance().HOST
                + ApiConfig.getInstance().DRIVER_MONEY_DETAILS)
                .upJson(gson.toJson(params));
        postRequest.execute(new StringCallback(getContext()) {
            @Override
            public void onSuccess(Response<String> response) {
                dismissQmUiLoadingDialog();
                // This callback is the only one that ends the refresh started by onRefresh; the
                // statistics and order responses may still be pending when the spinner stops.
                if (refresh != null)
                    refresh.finishRefresh();

                RunningAccountBean jsonBean = gson.fromJson(response.body(), RunningAccountBean.class);
                if (jsonBean.getCode().equals("0")) {
                    // Replaces the whole list with the server data; on a failure code the old rows
                    // stay.
                    accountAdapter.setNewData(jsonBean.getData());
                }

            }
        });

    }

    /**
     * Reloads the same three data sets as initUI; it does not check the certification or reload
     * user info.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getDriverSatistics();
        queryCurrentOrder();
        getMoneyDetails();
    }


    /**
     * 定位
     */
    private void locate() {
        //初始化client
        mlocationClient = new AMapLocationClient(getContext());
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(this);

        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    /**
     * 获取定位的信息
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Each fix from the client, every 2000 ms, goes through here and overwrites the previous
        // location fields.
        if (aMapLocation != null) {
            // An error code of 0 means a successful fix; on any other code the fields keep their
            // last good values and the error is only logged.
            if (aMapLocation.getErrorCode() == 0) {
                province = aMapLocation.getProvince();
                city = aMapLocation.getCity();
                // The name of the area of interest fills the from field and also becomes the
                // departure address.
                tvOwnerFrom.setText(aMapLocation.getAoiName());

                driverPlaceOfDeparture = aMapLocation.getAoiName(); //司机当前定位地址
                // The city passed on is the province name joined directly to the city name, with
                // no separator.
                driverPlaceOfDepartureCity = aMapLocation.getProvince() + aMapLocation.getCity(); //出发城市
                // The coordinates are turned into strings by concatenation to match the String
                // extras sent to DriverAddOrder.
                driverPlaceOfDepartureLatitude = aMapLocation.getLatitude() + ""; //出发纬度
                driverPlaceOfDepartureLongitude = aMapLocation.getLongitude() + ""; //出发经度

            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * 判断用户是否通过车辆认证
     */
    private void validateCarCert() {
        authenticationApi.validateCarCert(new StringCallback(getContext()) {
            @Override
            public void onSuccess(Response<String> response) {
                dismissQmUiLoadingDialog();
                CertificateStateEntity jsonBean = gson.fromJson(response.body(), CertificateStateEntity.class);
                if (jsonBean.getCode().equals("0")) {
                    // Only "N" shows the certification prompt and hides the normal content and
                    // refresh layout; any other value shows the normal content.
                    if (jsonBean.getData().getCert().equals("N")) {
                        layoutOwnerNoauth.setVisibility(View.VISIBLE);
                        layoutOwnerNormal.setVisibility(View.GONE);
                        refresh.setVisibility(View.GONE);
                    } else {
                        layoutOwnerNoauth.setVisibility(View.GONE);
                        layoutOwnerNormal.setVisibility(View.VISIBLE);
                        refresh.setVisibility(View.VISIBLE);
                    }

                } else {
                    // On a failure code the server message is shown and the layouts are left as
                    // they were.
                    showToast(jsonBean.getMsg());
                }
            }
        });
    }

    /**
     * 获取个人信息
     */
    private void getUserInfo() {
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().GET_USERINFO)
                .execute(new StringCallback(getContext()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UserInfoBean jsonBean = new Gson().fromJson(response.body(), UserInfoBean.class);
                        if (jsonBean.getCode().equals("0")) {
                            // Only an exact "Y" counts as verified, so a later success with any
                            // other value turns access off again; a failure code keeps the earlier
                            // value.
                            isRealNameAuth=jsonBean.getData().getRealNameCertification().equals("Y");
                        }
                    }
                });
    }

    /**
     * 初始化实名认证弹窗
     */
    private void initRealNameAuthDialog() {
        // Built once and kept in a field; it is only shown when a trip field is tapped without
        // verification.
        realNameAuthDialog = DialogPlus.newDialog(getContext())
                .setGravity(Gravity.CENTER)
                .setContentBackgroundResource(R.drawable.android_dialog_bg)
                .setContentHolder(new ViewHolder(R.layout.dialog_toauthrealname))
                .setMargin(150, 0, 150, 150)
                .setOnClickListener((plus, view) -> {
                    switch (view.getId()) {
                        case R.id.bt_toauth: //立即认证
                            // Clears isAutoIntent like the other manual jumps before opening
                            // real-name verification.
                            isAutoIntent = false;
                            startActivity(RealnameAty.class);
                            realNameAuthDialog.dismiss();
                            break;
                        case R.id.iv_close:
                            plus.dismiss();
                            break;
                    }
                })
                .create();
    }

    /**
     * 显示实名认证弹窗
     */
    private void showRealNameAuthDialog() {
        // The dialog is null only before initUI has built it; until then the call does nothing.
        if (realNameAuthDialog != null)
            realNameAuthDialog.show();
    }

    /**
     * 跳转接送乘客状态下页面
     */
    private void startPickUpPassengerDoingActivity() {
        OkGo.<String>post(ApiConfig.getInstance().HOST+ApiConfig.getInstance().WAITE_CATCHE_LIST)
                .execute(new StringCallback(getContext()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Ends any pull-to-refresh spinner, because this request can be started by
                        // a query that onRefresh triggered.
                        refresh.finishRefresh();

                        WaitCatchPassagerBean jsonBean = gson.fromJson(response.body(), WaitCatchPassagerBean.class);
                        if(jsonBean.getCode().equals("0")){
                            // An empty list returns early, so no screen opens and isAutoIntent
                            // stays false.
                            if(jsonBean.getData().size() == 0) return; //如果首页没有显示，还是不点击了吧


                            int size = ListUtils.getSize(jsonBean.getData());
                            if(size > 0){
                                // Setting the flag before the launch stops the order query that
                                // runs on return from jumping again.
                                isAutoIntent = true;
                                Bundle bundle = new Bundle();
                                // Only the first waiting order is passed, along with the list
                                // size.
                                bundle.putSerializable("data", jsonBean.getData().get(0)); //第一条订单
                                bundle.putInt("size", size); //列表个数
                                Intent intent = new Intent(getContext(), CatchSendAty.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }
                    }
                });
    }

    /**
     * 跳转送乘客状态下页面
     * @param mainOrderId
     */
    private void startSendPassengerDoingActivity(int mainOrderId) {
        OkGo.<String>post(ApiConfig.getInstance().HOST+ApiConfig.getInstance().WAITSEND_LIST)
                .execute(new StringCallback(getContext()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Ends any pull-to-refresh spinner, as in the pick-up jump.
                        refresh.finishRefresh();

                        WaitSendBean jsonBean = gson.fromJson(response.body(), WaitSendBean.class);
                        if(jsonBean.getCode().equals("0")){

                            // Nothing is opened when the list is empty, and isAutoIntent then
                            // stays unchanged.
                            int size = ListUtils.getSize(jsonBean.getData());
                            if(size > 0){
                                // As in the pick-up jump, the flag is set before launch so that
                                // returning to this page does not reopen the send screen.
                                isAutoIntent = true;
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("data", jsonBean.getData().get(0)); //第一条订单
                                bundle.putInt("size", size); //列表个数
                                // The main order id comes from the order query and is passed on
                                // with the first order and the list size.
                                bundle.putInt("mainOrderId", mainOrderId); //主单id
                                Intent intent = new Intent(getContext(), SendPassagerAty.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }
                    }
                });
    }


    /**
     * Each "hitch" broadcast reruns the order query, which refreshes the card and may open a
     * pick-up or send screen if isAutoIntent is false.
     */
    class MyReciever extends BroadcastReceiver {   //广播，进行页面跳转
        @Override
        public void onReceive(Context context, Intent intent) {

            queryCurrentOrder();

        }

    }

}
