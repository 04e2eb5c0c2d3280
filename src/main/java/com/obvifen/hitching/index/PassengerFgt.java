/*
 * Runs the passenger home screen: it tracks the device location, fetches the current order and the
 * user's real-name status, and routes taps to booking or order screens. Location fixes arrive in
 * onLocationChanged about every two seconds and fill the province, city and departure fields that
 * the from and to taps pass to ReadyToOrderAty. queryOrder stores the order's isPay and
 * orderStatus and shows the order card, and onViewClicked reads the same fields to pick which
 * screen to open. The order is fetched again on each resume, on pull-to-refresh and on any "hitch"
 * broadcast. The receiver is registered only from onResume to onPause, and location updates stop
 * in onPause.
 */
package com.obvifen.hitching.index;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xuexiang.xui.widget.shadow.ShadowTextView;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.obvifen.hitching.R;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.base.BaseFragment;

import com.obvifen.hitching.bean.QueryOrderBean;
import com.obvifen.hitching.bean.UserInfoBean;
import com.obvifen.hitching.catchsend.JieJiaAty;
import com.obvifen.hitching.catchsend.ReadyToOrderAty;
import com.obvifen.hitching.catchsend.TravelingPassagerAty;
import com.obvifen.hitching.catchsend.WaitCarAty;
import com.obvifen.hitching.catchsend.WaitPayAty;
import com.obvifen.hitching.personal.DefaultAddressAty;
import com.obvifen.hitching.personal.ShareAty;
import com.obvifen.hitching.security.RealnameAty;
import com.obvifen.hitching.utils.StringCallback;

/**
 * Acts as its own pull-to-refresh listener and location listener, so both refresh gestures and
 * location fixes arrive in this class.
 */
public class PassengerFgt extends BaseFragment implements OnRefreshListener, AMapLocationListener {


    @BindView(R.id.rb_passager_cityinside)
    RadioButton rbPassagerCityinside;
    @BindView(R.id.rb_passager_cityoutside)
    RadioButton rbPassagerCityoutside;
    @BindView(R.id.rg_passager)
    RadioGroup rgPassager;
    @BindView(R.id.tv_owner_from)
    TextView tvOwnerFrom;
    @BindView(R.id.tv_owner_to)
    TextView tvOwnerTo;
    @BindView(R.id.iv_des)
    ImageView ivDes;
    @BindView(R.id.des)
    LinearLayout des;
    @BindView(R.id.bt_owner_invite)
    ShadowTextView btOwnerInvite;
    @BindView(R.id.bt_passager_home)
    RelativeLayout btPassagerHome;
    @BindView(R.id.bt_passager_company)
    RelativeLayout btPassagerCompany;
    Unbinder unbinder;
    @BindView(R.id.tv_passager_haveorder)
    SuperTextView tvPassagerHaveorder;
    @BindView(R.id.tv_passager_orderdes)
    TextView tvPassagerOrderdes;
    @BindView(R.id.tv_passager_starttime)
    TextView tvPassagerStarttime;
    @BindView(R.id.tv_passager_orderfrom)
    TextView tvPassagerOrderfrom;
    @BindView(R.id.tv_passager_orderto)
    TextView tvPassagerOrderto;
    @BindView(R.id.ll_passager_haveorder)
    LinearLayout llPassagerHaveorder;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Payment state of the current order as the server sends it; only W and Y are acted on. Only a
     * queryOrder reply with code 0 sets it, together with orderStatus, so both stay null until the
     * first such reply.
     */
    private String isPay;
    private String orderStatus;
    private String confirmGetOnTheCar;
    private String confirmReach;

    /**
     * Created in locate, started again in onResume, stopped in onPause and released in onDestroy.
     * The null checks make those lifecycle calls do nothing if it has not been created yet.
     */
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;

    private Intent intent;
    /**
     * Filled from each successful location fix and passed as extras when booking. They keep their
     * last good values when a fix fails, and are null before the first fix.
     */
    private String province;
    private String city;
    /**
     * False until getUserInfo reads Y for real-name certification. While it is false, the from and
     * to taps show the verification dialog instead of booking.
     */
    private boolean isRealNameAuth;
    private DialogPlus realNameAuthDialog;

    /*  乘客出发地点和经纬度 */
    public String passengerPlaceOfDeparture;
    /**
     * onLocationChanged builds this by plain concatenation, so a province "P" and a city "C" give
     * "PC" with no separator. Latitude and longitude are the double values turned into text, for
     * example 30.5 becomes "30.5".
     */
    public String passengerPlaceOfDepartureCity;
    public String passengerPlaceOfDepartureLatitude;
    public String passengerPlaceOfDepartureLongitude;

    /*  接收器 */
    private IntentFilter intentFilter;
    /**
     * Replaced by a new instance on each onResume and unregistered in onPause, so registration and
     * removal pair on the same object.
     */
    protected MyReciever myReciever;

    /**
     * Stores the argument under the key params; nothing in this class reads it back.
     */
    public static PassengerFgt newInstance(String params) {
        PassengerFgt fgt = new PassengerFgt();
        Bundle bundle = new Bundle();
        bundle.putString("params", params);
        fgt.setArguments(bundle);
        return fgt;
    }

    @Override
    public int inflaterRootView() {
        return R.layout.fgt_passager;
    }

    @Override
    public void initUI() {
        rgPassager.setOnCheckedChangeListener((group, checkedId) -> {
        });
        // Only pull-down is enabled, and it leads to onRefresh, which queries the order again.
        // queryOrder's reply calls finishRefresh to stop the spinner.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(this);

    }

    @Override
    public void initData() {
        // Starts location updates and builds the verification dialog once. Until the dialog
        // exists, showRealNameAuthDialog does nothing.
        locate();
        initRealNameAuthDialog();
    }

    /**
     * Registers this fragment as the listener before starting, so the first fix has somewhere to
     * go. High-accuracy mode with a 2000 ms interval gives a fix about every two seconds while
     * started.
     */
    private void locate() {
        mlocationClient = new AMapLocationClient(getContext());
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("RRL", "->" + this.getClass().getSimpleName() + " onResume");
        /*  广播动态注册 */
        myReciever = new MyReciever();
        // Registered with RECEIVER_NOT_EXPORTED, so only broadcasts with the action hitch sent
        // from within this app reach it.
        intentFilter = new IntentFilter();
        intentFilter.addAction("hitch");
        ContextCompat.registerReceiver(getContext(), myReciever, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // Location resumes here after onPause stopped it.
        if (mlocationClient != null) mlocationClient.startLocation();

        // The loading indicator shown here is dismissed only when queryOrder's reply succeeds.
        // getUserInfo runs alongside and does not touch it.
        showQmUiLoadingDilog();
        queryOrder();
        getUserInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so the receiver is active only while the
        // screen is resumed.
        getContext().unregisterReceiver(myReciever);
        if (mlocationClient != null) mlocationClient.stopLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the location client; stopLocation in onPause only pauses it.
        if (mlocationClient != null) mlocationClient.onDestroy();
    }


    @Override
    public void addListeners() {

    }

    /**
     * Handles taps on all bound clickable views and tells them apart by id.
     */
    @OnClick({R.id.bt_passager_company, R.id.tv_owner_from, R.id.tv_owner_to, R.id.bt_passager_home, R.id.tv_passager_haveorder, R.id.ll_passager_haveorder, R.id.bt_owner_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_passager_home:
                // 常用地址设置
                startActivity(DefaultAddressAty.class);
                break;
            case R.id.bt_passager_company:
                // 常用地址设置
                startActivity(DefaultAddressAty.class);
                break;
            // The from and to fields lead to the same booking screen with the same extras.
            // order_type 0 and the last location fix go with it, so a tap before any fix sends
            // null place and coordinates.
            case R.id.tv_owner_from:
                if (!isRealNameAuth) {
                    showRealNameAuthDialog();
                    return;
                }
                intent = new Intent(getContext(), ReadyToOrderAty.class);
                intent.putExtra("province", province);
                intent.putExtra("city", city);
                intent.putExtra("order_type", 0);
                /*  乘客出发地点和经纬度 */
                intent.putExtra("passengerPlaceOfDeparture", passengerPlaceOfDeparture);
                intent.putExtra("passengerPlaceOfDepartureCity", passengerPlaceOfDepartureCity);
                intent.putExtra("passengerPlaceOfDepartureLatitude", passengerPlaceOfDepartureLatitude);
                intent.putExtra("passengerPlaceOfDepartureLongitude", passengerPlaceOfDepartureLongitude);
                startActivity(intent);
                break;
            case R.id.tv_owner_to:
                if (!isRealNameAuth) {
                    showRealNameAuthDialog();
                    return;
                }
                intent = new Intent(getContext(), ReadyToOrderAty.class);
                intent.putExtra("province", province);
                intent.putExtra("city", city);
                intent.putExtra("order_type", 0);
                /*  乘客出发地点和经纬度 */
                intent.putExtra("passengerPlaceOfDeparture", passengerPlaceOfDeparture);
                intent.putExtra("passengerPlaceOfDepartureCity", passengerPlaceOfDepartureCity);
                intent.putExtra("passengerPlaceOfDepartureLatitude", passengerPlaceOfDepartureLatitude);
                intent.putExtra("passengerPlaceOfDepartureLongitude", passengerPlaceOfDepartureLongitude);
                startActivity(intent);
                break;
            case R.id.bt_owner_invite:
                startActivity(ShareAty.class);
                break;
            // The card and the status row below use one rule. Status 1 comes first regardless of
            // payment and opens the waiting screen, then W opens payment, then Y chooses by
            // status. For example, status 2 with Y opens JieJiaAty, and status 7 with Y opens
            // nothing.
            case R.id.ll_passager_haveorder:
                // 有订单
                if (orderStatus.equals("1")) {
                    intent = new Intent(getContext(), WaitCarAty.class);
                    startActivity(intent);
                } else if (isPay.equals("W")) {
                    intent = new Intent(getContext(), WaitPayAty.class);
                    startActivity(intent);
                } else if (isPay.equals("Y")) {
                    // With isPay "Y", statuses 3 to 6 open the trip screen and 2 opens the
                    // pickup screen. Any other status does nothing.
                    if (orderStatus.equals("3") || orderStatus.equals("5") || orderStatus.equals("6") || orderStatus.equals("4")) {
                        startActivity(TravelingPassagerAty.class);
                    } else if (orderStatus.equals("2")) {
                        startActivity(JieJiaAty.class);
                    }
                }
                break;
            // Same branching as the card above, matching the status text that queryOrder chose.
            case R.id.tv_passager_haveorder:
                // 有订单
                if (orderStatus.equals("1")) {
                    intent = new Intent(getContext(), WaitCarAty.class);
                    startActivity(intent);
                } else if (isPay.equals("W")) {
                    intent = new Intent(getContext(), WaitPayAty.class);
                    startActivity(intent);
                } else if (isPay.equals("Y")) {
                    if (orderStatus.equals("4") || orderStatus.equals("3") || orderStatus.equals("5") || orderStatus.equals("6")) {
                        startActivity(TravelingPassagerAty.class);
                    } else if (orderStatus.equals("2")) {
                        startActivity(JieJiaAty.class);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Posts for the user profile. On code 0 it sets isRealNameAuth from whether the
        // certification field is exactly Y, and shows the verification dialog whenever it is not,
        // so an unverified user sees it on every resume. Other codes leave the flag unchanged.
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().GET_USERINFO)
                .execute(new StringCallback(getContext()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UserInfoBean bean = new Gson().fromJson(response.body(), UserInfoBean.class);
                        if (bean.getCode().equals("0")) {
                            isRealNameAuth = bean.getData().getRealNameCertification().equals("Y");
                            if ( !isRealNameAuth ){
                                showRealNameAuthDialog();
                            }
                        }
                    }
                });
    }

    /**
     * 查询订单
     */
    private void queryOrder() {
        // Posts for the current order. The loading indicator is dismissed before the refresh
        // check, and a null refresh means the views are no longer bound, so the reply is dropped.
        // Code 0 means an order exists: its fields are stored and the card is shown. Any other
        // code hides the card and leaves the stored fields as they were.
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().QUERY_ORDER)
                .execute(new StringCallback(getContext()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissQmUiLoadingDialog();
                        if (refresh == null) return;
                        refresh.finishRefresh();
                        QueryOrderBean bean = gson.fromJson(response.body(), QueryOrderBean.class);
                        if (bean.getCode().equals("0")) {
                            //有订单
                            isPay = bean.getData().getIspay();
                            orderStatus = bean.getData().getSubOrderStatus();
                            confirmGetOnTheCar = bean.getData().getConfirmGetOnTheCar();
                            confirmReach = bean.getData().getConfirmReach();
                            llPassagerHaveorder.setVisibility(View.VISIBLE);
                            tvPassagerStarttime.setText("出发时间：" + bean.getData().getPassengerDepartureTimeStart());
                            tvPassagerOrderfrom.setText(bean.getData().getPassengerPlaceOfDeparture());
                            tvPassagerOrderto.setText(bean.getData().getPassengerDestination());
                            // The status text follows the same precedence as onViewClicked: status
                            // 1 first, then W, then Y with statuses 3 to 6 counted as on the trip
                            // and 2 as awaiting pickup. For any other pair the text keeps whatever
                            // it held before.
                            if (orderStatus.equals("1")) {
                                tvPassagerOrderdes.setText("您有一个待接订单");
                            } else if (isPay.equals("W")) {
                                tvPassagerOrderdes.setText("您有一个订单待支付");
                            } else if (isPay.equals("Y")) {
                                if (orderStatus.equals("3") || orderStatus.equals("5") || orderStatus.equals("6") || orderStatus.equals("4")) {
                                    tvPassagerOrderdes.setText("您有一个订单正在行程中");
                                } else if (orderStatus.equals("2")) {
                                    tvPassagerOrderdes.setText("您有一个订单等待接驾");
                                }
                            }
                        } else {
                            llPassagerHaveorder.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-down queries only the order again; user info is refreshed on resume.
        queryOrder();
    }

    //定位结果
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 marks a usable fix. On any other code only a log line is written, and the
        // previous place and coordinates stay in use.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                province = aMapLocation.getProvince();
                city = aMapLocation.getCity();

                // The text view can be null when a fix arrives while the views are unbound, so it
                // is skipped; the stored fields are still updated.
                if (tvOwnerFrom != null) tvOwnerFrom.setText(aMapLocation.getAoiName());
                /*  保存乘客出发地点、经纬度  */
                passengerPlaceOfDeparture = aMapLocation.getAoiName();
                passengerPlaceOfDepartureCity = province + city;
                passengerPlaceOfDepartureLatitude = aMapLocation.getLatitude() + "";
                passengerPlaceOfDepartureLongitude = aMapLocation.getLongitude() + "";
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    private void initRealNameAuthDialog(){
        // Close only dismisses the dialog. The verify button opens the real-name screen and also
        // dismisses it, though getUserInfo may show it again on resume if the user is still
        // unverified.
        realNameAuthDialog = DialogPlus.newDialog(getContext())
                .setGravity(Gravity.CENTER)
                .setContentBackgroundResource(R.drawable.android_dialog_bg)
                .setContentHolder(new ViewHolder(R.layout.dialog_toauthrealname))
                .setMargin(150, 0, 150, 150)
                .setOnClickListener((dialog, view) -> {
                    switch (view.getId()){
                        case R.id.iv_close:
                            dialog.dismiss();
                            break;
                        case R.id.bt_toauth:
                            startActivity(RealnameAty.class);
                            realNameAuthDialog.dismiss();
                            break;
                    }
                })
                .create();

    }

    private void showRealNameAuthDialog() {
        // Does nothing if the dialog has not been built yet.
        if ( realNameAuthDialog != null )
            realNameAuthDialog.show();
    }

    // 实现一个Receiver
    class MyReciever extends BroadcastReceiver {
        /**
         * Any broadcast with the action hitch queries the order again; the intent's contents are
         * ignored.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            queryOrder();
        }
    }

}
