/*
 * Shows the sub-orders of a trip that has ended and lets the driver act on each passenger. init
 * reads the main order id, wires the list and its click handlers, then driverFinish posts the id
 * and fills the adapter from the response. The call button fetches a relay number through
 * callPassager and opens the dialer, the message button opens a chat only while isIn finds the
 * completion time under thirty minutes old, and tapping a row opens DriverResultAty for that
 * sub-order. The "type" extra decides whether leaving returns to MainActivity.
 */
package com.obvifen.hitching.catchsend;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.obvifen.hitching.R;
import com.obvifen.hitching.adapter.TravelFinishAdapter;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.app.MainActivity;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.bean.CallBean;
import com.obvifen.hitching.bean.TravelFinishBean;
import com.obvifen.hitching.utils.StringCallback;
import com.obvifen.hitching.utils.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 行程结束
 */
public class TravelFinishAty extends BaseTitleActivity {

    @BindView(R.id.rv_travel_finish)
    RecyclerView rvTravelFinish;
    /**
     * Taken from the launching intent and sent to the server as-is; a missing extra becomes the
     * text "null" in the request.
     */
    private String mainOrderId;
    private TravelFinishAdapter travelFinishAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.aty_travel_finish;
    }

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("行程结束");
        titleBar.setLeftClickListener(v -> {
            // With "type" equal to "1" the user is taken to MainActivity before this screen
            // closes; any other value just closes it.
            if (getIntent().getStringExtra("type").equals("1")) {
                startActivity(MainActivity.class);
                finish();
            } else {
                finish();
            }

        });
    }

    @Override
    protected void init() {
        mainOrderId = getIntent().getStringExtra("mainOrderId");
        travelFinishAdapter = new TravelFinishAdapter(this);
        rvTravelFinish.setLayoutManager(new LinearLayoutManager(this));
        rvTravelFinish.setAdapter(travelFinishAdapter);
        travelFinishAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_adapter_travelfinish_dadianhua:
                    callPassager(travelFinishAdapter.getData().get(position).getSubOrderId());
                    break;
                case R.id.tv_adapter_travelfinish_faxiaoxi:
                    // Chat opens only within thirty minutes of the row's completion time;
                    // otherwise a toast states the time limit has passed.
                    boolean in=isIn(travelFinishAdapter.getData().get(position).getCompleteTime());
                    if(in){
                        // The chat screen receives the passenger's user id as a String.
                        startActivity(new Intent(context, ChatActivity.class).putExtra("userId", travelFinishAdapter.getData().get(position).getPassengerUserId() + ""));
                    }else{
                        ToastUtils.showToast(context,"已超过三十分钟时限");
                    }
                    break;
                default:
                    break;

            }
        });
        travelFinishAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(TravelFinishAty.this, DriverResultAty.class);
            // The sub-order id is passed on as a String extra.
            intent.putExtra("subOrderId", travelFinishAdapter.getData().get(position).getSubOrderId() + "");
            startActivity(intent);
        });
        // The list is loaded once, when the screen is set up; nothing here reloads it.
        driverFinish();
    }


    /**
     * Whether completeTime lies less than thirty minutes in the past.
     */
    private boolean isIn(String completeTime) {
        // A missing or empty completion time blocks chat.
        if (TextUtils.isEmpty(completeTime)){
            Log.i("RRL","->"+getClass().getSimpleName()+" isIn() completeTime = null");
            return false;
        }
        // Parsed with the device's default locale and time zone.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date date = null;
        // Starts true, so text that fails to parse leaves the result true and chat is allowed.
        boolean result = true;
        try {
            date = df.parse(completeTime);
            Date now=new Date(System.currentTimeMillis());
            long diff=now.getTime()-date.getTime();
            // Integer division truncates: a gap of 1,799,999 ms gives 29 minutes (allowed),
            // 1,800,000 ms gives 30 (blocked); a completion time in the future gives a negative
            // count and is allowed.
            long minutes=diff/1000/60;
            if (minutes >= 30) {
                result = false;
            }
            Log.e("isIn", result+" . minutes:"+minutes);
        } catch (ParseException e) {
            e.printStackTrace();
        }
          return result;

    }

    @Override
    public void onBackPressed() {
        // The superclass call already finishes this activity; for type "1" MainActivity is then
        // started as well.
        super.onBackPressed();
        if (getIntent().getStringExtra("type").equals("1")) {
            startActivity(MainActivity.class);
        } else {
            finish();
        }
    }

    /**
     * Loads the sub-orders of the finished trip.
     */
    private void driverFinish() {
        Map<String, String> params = new HashMap<>();
        params.put("mainOrderId", mainOrderId + "");
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().DRIVER_FINISH)
                .upJson(gson.toJson(params))
                .execute(new StringCallback(TravelFinishAty.this) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        TravelFinishBean bean = gson.fromJson(response.body(), TravelFinishBean.class);
                        // A code other than "0" leaves the list empty without any message.
                        if (bean.getCode().equals("0")) {

                            travelFinishAdapter.setNewData(bean.getData());
                        }

                    }
                });
    }

    /**
     * Fetches the passenger's relay number and opens the dialer with it.
     */
    private void callPassager(int subOrderId) {
        Map<String, String> params = new HashMap<>();
        params.put("subOrderId", subOrderId + "");
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().DRIVER_CALL_PASSAGER)
                .upJson(gson.toJson(params))
                .execute(new StringCallback(TravelFinishAty.this) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        CallBean bean = gson.fromJson(response.body(), CallBean.class);
                        if (bean.getCode().equals("0")) {
                            // ACTION_DIAL only fills the number into the dialer; the user still
                            // places the call, so no call permission is involved.
                            Intent phoneIntent = new Intent(
                                    "android.intent.action.DIAL",
                                    Uri.parse("tel:" + bean.getData().getXnumber()));
                            startActivity(phoneIntent);
                        } else {
                            // On a non-"0" code the server's own message is shown.
                            ToastUtils.showToast(context, bean.getMsg());
                        }

                    }
                });
    }

    @Override
    protected void onRetryOnclick() {

    }
}
