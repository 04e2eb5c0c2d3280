/*
 * Shows a complaint screen for one sub-order: it loads complaint templates into a three-column
 * grid, fetches the trip's details to mark its start and end points on an AMap map, and posts the
 * selected templates with free text back to the server. The sub-order id read from the launching
 * intent drives both the details request and the submission. A broadcast receiver and onResume
 * both refresh the unread-message banner from the EMClient chat count. Each activity lifecycle
 * callback is forwarded to the map view, and the fetched payDriverInfoBean is shared between the
 * marker setup and the click handler.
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
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.hyphenate.chat.EMClient;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.obvifen.hitching.R;
import com.obvifen.hitching.adapter.ComplaintAdapter;
import com.obvifen.hitching.adapter.InfoWinAdapter;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.bean.CommomBean;
import com.obvifen.hitching.bean.ComplainBean;
import com.obvifen.hitching.bean.PayDriverInfoBean;
import com.obvifen.hitching.index.MessageAty;
import com.obvifen.hitching.utils.DividerItemDecoration;
import com.obvifen.hitching.utils.StringCallback;
import com.obvifen.hitching.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 投诉页面
 */

public class ComplaintAty extends BaseTitleActivity {
    @BindView(R.id.rv_complaint_rv)
    RecyclerView rvComplaintRv;
    @BindView(R.id.et_complaint_et)
    EditText etComplaintEt;
    @BindView(R.id.bt_complaint_confirm)
    SuperButton btComplaintConfirm;
    @BindView(R.id.xll_complaint_bottom)
    XUILinearLayout xllComplaintBottom;
    @BindView(R.id.tv_complaint_newmessage)
    SuperTextView tvComplaintNewmessage;
    /**
     * Registered once in onCreate and unregistered in onDestroy; the null checks there keep it
     * from being registered twice or unregistered when absent.
     */
    private EMessageReceiver messageReceiver;
    @BindView(R.id.map)
    MapView map;
    private AMap aMap;
    /**
     * Null until getDriverInfo's response arrives, and assigned even when the code is not "0", so
     * readers must also check that its data is present.
     */
    PayDriverInfoBean payDriverInfoBean;
    /**
     * End-point marker, set in addMarker and read by initInfoWindow to open its info window.
     */
    private Marker arriveMarker;
    /**
     * Holds -1 when the intent has no "subOrderId" extra; that value is then sent to the server as
     * the string "-1".
     */
    private int subOrderId;
    @BindView(R.id.iv_catchsend_callpolice)
    ImageView ivBaojing;

    private ComplaintAdapter complaintAdapter;

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("投诉意见");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_complaint;
    }

    @Override
    protected void init() {
        subOrderId = getIntent().getIntExtra("subOrderId",-1);
        // Map setup runs before getDriverInfo because that request's callback adds markers through
        // aMap, which initMap assigns.
        initMap();
        getDriverInfo();

        complaintAdapter = new ComplaintAdapter(this);
        // Templates are laid out three per row.
        rvComplaintRv.setLayoutManager(new GridLayoutManager(this,3));
        rvComplaintRv.addItemDecoration(new DividerItemDecoration(1,getResources().getColor(R.color.white),(int) getResources().getDimension(R.dimen.x20)));
        rvComplaintRv.setAdapter(complaintAdapter);
        complaintAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
        getComplainList();
        chargeMessage();
    }

    @Override
    protected void onRetryOnclick() {

    }

    @OnClick({R.id.bt_complaint_confirm, R.id.tv_complaint_newmessage, R.id.iv_catchsend_callpolice, R.id.xll_complaint_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_complaint_confirm:
                // Gathers only the templates the adapter marks as selected; with none selected, an
                // empty list is still submitted along with the typed text.
                List<ComplainBean.DataBean> complainList = new ArrayList<>();
                for (int i = 0; i < complaintAdapter.getData().size(); i++) {
                    if (complaintAdapter.getData().get(i).isSelect()){
                        complainList.add(complaintAdapter.getData().get(i));
                    }
                }
                submitComplain(complainList,subOrderId + "",etComplaintEt.getText().toString());
                break;
            case R.id.tv_complaint_newmessage:
                startActivity(MessageAty.class);
                break;
            case R.id.iv_catchsend_callpolice:
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in, so the user still
                // has to place the call and no call permission is needed.
                dialIntent.setData(Uri.parse("tel:" + 110));
                startActivity(dialIntent);
                // driver info may not have loaded yet
                if (payDriverInfoBean != null && payDriverInfoBean.getData() != null) {
                    sendSms(payDriverInfoBean.getData().getPassengerDestination());
                }
                break;
        }
    }

    /**
     * 发送短信
     */
    private void sendSms(String s) {
        // Posts {"address": s} as JSON to the BAOJING endpoint and shows the server's message
        // whatever code comes back.
        Map map = new HashMap();
        map.put("address", s);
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

    private void getDriverInfo() {
        // Sends subOrderId as a string; a "0" code places the departure and destination markers,
        // and any other code shows the server's message instead.
        Map params = new HashMap();
        params.put("subOrderId", subOrderId + "");
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().WAITPAY_DRIVER_INFO)
                .upJson(gson.toJson(params))
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        payDriverInfoBean = gson.fromJson(response.body(), PayDriverInfoBean.class);
                        if (payDriverInfoBean.getCode().equals("0")) {
                            addMarker(payDriverInfoBean.getData().getPassengerPlaceOfDepartureLatitude(), payDriverInfoBean.getData().getPassengerPlaceOfDepartureLongitude(), payDriverInfoBean.getData().getPassengerDestinationLatitude(), payDriverInfoBean.getData().getPassengerDestinationLongitude());
                        } else {
                            ToastUtils.showToast(context, payDriverInfoBean.getMsg());
                        }
                    }
                });
    }

    private void getComplainList() {
        // Requests the templates with no body; a non-"0" code leaves the grid unchanged and shows
        // no message.
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().COMPLAIN_LIST)
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ComplainBean complainBean = gson.fromJson(response.body(), ComplainBean.class);
                        if (complainBean.getCode().equals("0")){
                            complaintAdapter.setNewData(complainBean.getData());
                        }
                    }
                });
    }

    private void submitComplain(List<ComplainBean.DataBean> complainList,String subOrderId, String questionDesc){
        // The JSON body carries the selected template objects under commentTemplates; a "0" code
        // closes the screen, while any other code keeps it open and shows the server's message so
        // the user can try again.
        Map map = new HashMap();
        map.put("commentTemplates",complainList);
        map.put("subOrderId",subOrderId);
        map.put("questionDesc",questionDesc);
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().SUBMIT_COMPLAIN)
                .upJson(gson.toJson(map))
                .execute(new StringCallback(ComplaintAty.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommomBean commomBean = gson.fromJson(response.body(), CommomBean.class);
                        if (commomBean.getCode().equals("0")){
                            finish();
                        }else{
                            ToastUtils.showToast(context,commomBean.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AMap's MapView needs its lifecycle callbacks forwarded from the activity, beginning here
        // with the saved state; the later callbacks forward the rest.
        map.onCreate(savedInstanceState);
        if (messageReceiver == null) {
            messageReceiver = new EMessageReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("ACTION_EM_NEW_MESSAGE");
            registerReceiver(messageReceiver, intentFilter);
        }
    }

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
        super.onResume();
        map.onResume();
        // Recounts on every return to the screen, because messages may have been read or received
        // while another screen, such as MessageAty, was in front.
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
     * Disables rotation, hides the accuracy circle with a transparent fill and zero stroke, and
     * starts at zoom 17; addMarker later recentres on the destination at zoom 15.
     */
    private void initMap() {
        aMap = map.getMap();
        UiSettings settings = aMap.getUiSettings();
        settings.setRotateGesturesEnabled(false);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(0);
        myLocationStyle.interval(2000);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.strokeWidth(0);
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        aMap.setMyLocationEnabled(true);
        aMap.setTrafficEnabled(true);
    }

    /**
     * From the call in getDriverInfo, q* are the departure and z* the destination coordinates.
     * Only the end marker is kept and given a title so its info window can open, and
     * initInfoWindow has to run after arriveMarker is assigned.
     */
    private void addMarker(double qLa, double qLg, double zLa, double zLg) {
        LatLng latLngQidian = new LatLng(qLa, qLg);
        aMap.addMarker(new MarkerOptions().position(latLngQidian).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(),
                R.mipmap.ic_qidian))));
        LatLng latLngZhongdian = new LatLng(zLa, zLg);
        arriveMarker = aMap.addMarker(new MarkerOptions().position(latLngZhongdian).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(),
                R.mipmap.ic_zhongdian))).title("已到达"));
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLngZhongdian, 15, 0, 0)));
        initInfoWindow();
    }

    private void initInfoWindow() {
        // InfoWinAdapter supplies the marker window contents; showInfoWindow needs arriveMarker,
        // so this is only called from addMarker.
        aMap.setInfoWindowAdapter(new InfoWinAdapter(context));
        arriveMarker.showInfoWindow();
    }

    private void chargeMessage(){
        // For example, 3 unread messages make the banner visible with the text 您有3条消息待回复, while 0
        // sets it GONE so it takes no layout space.
        int msgCount = EMClient.getInstance().chatManager().getUnreadMessageCount();
        if (msgCount == 0){
            tvComplaintNewmessage.setVisibility(View.GONE);
        }else{
            tvComplaintNewmessage.setVisibility(View.VISIBLE);
            tvComplaintNewmessage.setLeftString("您有" + msgCount + "条消息待回复");
        }
    }

    /**
     * Recounts unread messages whenever the ACTION_EM_NEW_MESSAGE broadcast arrives while the
     * activity is alive.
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
