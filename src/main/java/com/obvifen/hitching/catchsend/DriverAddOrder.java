/*
 * Fills in a driver's trip (departure, destination and start time) and posts it to the server as a
 * new order. Departure comes from launch extras, and a passed "detail" object can prefill both
 * ends so a trip can be sent again. Place pickers return through onActivityResult, and the time
 * dialog opens once both ends are set. Confirming a time either submits with releaseSchedule or,
 * while emergencySize is 0, first offers to add an emergency contact. The emergency count is
 * fetched in the background at start, so it can still be 0 when the dialog is confirmed.
 */
package com.obvifen.hitching.catchsend;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.obvifen.hitching.R;
import com.obvifen.hitching.api.EmergencyApi;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.bean.Body;
import com.obvifen.hitching.bean.CommomBean;
import com.obvifen.hitching.bean.DriverCancelDetailsBean;
import com.obvifen.hitching.bean.EmergencyBody;
import com.obvifen.hitching.dialog.DialogSelectTime;
import com.obvifen.hitching.security.AddEmergencyAty;
import com.obvifen.hitching.utils.DateUtils;
import com.obvifen.hitching.utils.JsonParser;
import com.obvifen.hitching.utils.ListUtils;
import com.obvifen.hitching.utils.MessageDialog;
import com.obvifen.hitching.utils.StringCallback;
import com.obvifen.hitching.utils.SystemUtils;
import com.obvifen.hitching.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DriverAddOrder extends BaseTitleActivity {

    @BindView(R.id.tv_readytoorder_from)
    TextView tv_readytoorder_from;
    @BindView(R.id.rl_readytoorder_from)
    RelativeLayout rl_readytoorder_from;
    @BindView(R.id.tv_readytoorder_to)
    TextView tv_readytoorder_to;
    @BindView(R.id.rl_readytoorder_to)
    RelativeLayout rl_readytoorder_to;
    @BindView(R.id.tv_readytoorder_time)
    TextView tv_readytoorder_time;
    @BindView(R.id.tv_readytoorder_people)
    TextView tv_readytoorder_people;

    /**
     * Created in initDayTimeDialog before anything calls show on it. Its bottom-click listener is
     * the only path that leads to releaseSchedule.
     */
    private DialogSelectTime dialogSelectTime;
    private String province;
    private String city;

    /**
     * These ten values form the JSON body of releaseSchedule, sent under the same key names. They
     * are set from intent extras, from "detail", from picker results or from the time dialog.
     */
    public String driverDepartureTimeEnd;
    public String driverDepartureTimeStart;
    public String driverDestination;
    public String driverDestinationCity;
    public String driverDestinationLatitude;
    public String driverDestinationLongitude;
    public String driverPlaceOfDeparture;
    public String driverPlaceOfDepartureCity;
    public String driverPlaceOfDepartureLatitude;
    public String driverPlaceOfDepartureLongitude;
    /**
     * Non-null only when the screen was opened with a "detail" extra, which means re-sending an
     * earlier trip.
     */
    private DriverCancelDetailsBean detail;

    private EmergencyApi emergencyApi;
    /**
     * Stays 0 until queryEmergency gets a successful reply. Any confirm before that reply shows
     * the emergency-contact prompt.
     */
    private int emergencySize=0;


    @Override
    protected void initTitleBar() {
        titleBar.setTitle("准备发单");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_readytoorder;
    }

    @Override
    protected void init() {
        // The passenger-count row is hidden, and its click case does nothing.
        tv_readytoorder_people.setVisibility(View.GONE);
        // Must run before showReissueItineraryView, because that method calls show on
        // dialogSelectTime.
        initDayTimeDialog();
        province = getIntent().getStringExtra("province");
        city = getIntent().getStringExtra("city");
        // The departure extras are read first so that showReissueItineraryView can overwrite them
        // when "detail" is present.
        tv_readytoorder_from.setText(getIntent().getStringExtra("driverPlaceOfDeparture"));
        driverPlaceOfDeparture = getIntent().getStringExtra("driverPlaceOfDeparture");
        driverPlaceOfDepartureCity = getIntent().getStringExtra("driverPlaceOfDepartureCity");
        driverPlaceOfDepartureLatitude = getIntent().getStringExtra("driverPlaceOfDepartureLatitude");
        driverPlaceOfDepartureLongitude = getIntent().getStringExtra("driverPlaceOfDepartureLongitude");
        showReissueItineraryView();
        queryEmergency();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from the destination picker. Every other code, including 2 from the
        // departure picker, is handled as a departure result.
        if (requestCode == 1) {
            // Only result code 1 carries a chosen place. Any other result leaves the fields and
            // labels unchanged.
            if (resultCode == 1) {
                driverDestination = data.getExtras().getString("address");
                driverDestinationCity = data.getExtras().getString("city");
                driverDestinationLatitude = data.getExtras().getString("latitude");
                driverDestinationLongitude = data.getExtras().getString("longitude");
                tv_readytoorder_to.setText(data.getExtras().getString("address"));
                // The time dialog opens only when the other end is already set, for example when
                // departure came from the extras and the destination was just picked.
                if (!TextUtils.isEmpty(driverPlaceOfDeparture)) {
                    dialogSelectTime.show(getSupportFragmentManager(), "");
                }
            }
        } else {
            if (resultCode == 1) {
                driverPlaceOfDeparture = data.getExtras().getString("address");
                driverPlaceOfDepartureCity = data.getExtras().getString("city");
                driverPlaceOfDepartureLatitude = data.getExtras().getString("latitude");
                driverPlaceOfDepartureLongitude = data.getExtras().getString("longitude");
                tv_readytoorder_from.setText(data.getExtras().getString("address"));
                if (!TextUtils.isEmpty(driverDestination)) {
                    dialogSelectTime.show(getSupportFragmentManager(), "");
                }
            }
        }
    }

    @Override
    protected void onRetryOnclick() {

    }

    @OnClick({R.id.rl_readytoorder_from, R.id.rl_readytoorder_to, R.id.tv_readytoorder_time, R.id.tv_readytoorder_people})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_readytoorder_from:
                // Request code 2 lands in the else branch of onActivityResult.
                startActivityForResult(new Intent(this, DepartureAty.class), 2);
                break;
            case R.id.rl_readytoorder_to:
                Intent dintent = new Intent(this, DestinationAty.class);
                // Passes type 1 to the destination picker; its effect there is not visible from
                // here.
                dintent.putExtra("type", 1);
                startActivityForResult(dintent, 1);
                break;
            case R.id.tv_readytoorder_time:
                // The destination is checked before the departure, so with both empty only the
                // destination toast appears.
                if (TextUtils.isEmpty(driverDestination)) {
                    ToastUtils.showToast(context, "请选择目的地");
                    return;
                }
                if (TextUtils.isEmpty(driverPlaceOfDeparture)) {
                    ToastUtils.showToast(context, "请选择出发地");
                    return;
                }
                dialogSelectTime.show(getSupportFragmentManager(), "");
                break;
            case R.id.tv_readytoorder_people:
                break;
        }
    }

    private void initDayTimeDialog() {
        dialogSelectTime = new DialogSelectTime();
        dialogSelectTime.setOnBottomClickListener(position -> {
            // The dialog's selected value becomes the start time, and the end time is
            // SystemUtils.addDate applied to it with 15.
            driverDepartureTimeStart = dialogSelectTime.getSelctTime();
            driverDepartureTimeEnd = SystemUtils.addDate(driverDepartureTimeStart, 15);
            // The label shows the dialog's converted display form, while the raw value goes into
            // the request.
            tv_readytoorder_time.setText(dialogSelectTime.getSelctTimeTran());
            // With no emergency contacts, the time dialog is closed and a choice is offered
            // instead of submitting straight away.
            if (emergencySize==0){
                dialogSelectTime.dismiss();
                MessageDialog.message(DriverAddOrder.this, "为了您的安全考虑，请先添加紧急联系人", "去添加", "跳过",
                        (dialog, which) -> {
                    // Choice 1 opens the add-contact screen without submitting. Choice 2 skips and
                    // submits. Any other value does nothing.
                    if (which == 1) startActivity(AddEmergencyAty.class);
                    if (which == 2) {
                        showQmUiLoadingDilog();
                        releaseSchedule();
                    }
                });

            }else {
                // At least one contact exists, so the order is sent at once behind a loading
                // dialog.
                showQmUiLoadingDilog();
                releaseSchedule();
            }

        });
    }

    /**
     * 显示重新发单
     */
    private void showReissueItineraryView() {
        // Fills every field from the earlier trip so the driver only has to confirm a time.
        detail = (DriverCancelDetailsBean) getIntent().getSerializableExtra("detail");
        if (detail != null) {
            tv_readytoorder_from.setText(detail.getData().getDriverPlaceOfDeparture());
            driverPlaceOfDeparture = detail.getData().getDriverPlaceOfDeparture();
            driverPlaceOfDepartureCity = detail.getData().getDriverPlaceOfDepartureCity();
            // Appending "" turns the coordinate into a string for the request map; a null value
            // would become the text "null".
            driverPlaceOfDepartureLatitude = detail.getData().getDriverPlaceOfDepartureLatitude() + "";
            driverPlaceOfDepartureLongitude = detail.getData().getDriverPlaceOfDepartureLongitude() + "";
            tv_readytoorder_to.setText(detail.getData().getDriverDestination());
            driverDestination = detail.getData().getDriverDestination();
            driverDestinationCity = detail.getData().getDriverDestinationCity();
            driverDestinationLatitude = detail.getData().getDriverDestinationLatitude() + "";
            driverDestinationLongitude = detail.getData().getDriverDestinationLongitude() + "";
            // The default start is the first entry of DialogSelectTime.getDay, a space, then the
            // first slot from getTime for the current moment.
            driverDepartureTimeStart = DialogSelectTime.getDay().get(0) + " " +
                    DialogSelectTime.getTime(DateUtils.now()).get(0);
            driverDepartureTimeEnd = SystemUtils.addDate(driverDepartureTimeStart, 15);
            tv_readytoorder_time.setText(driverDepartureTimeStart);
            // The dialog is shown right away so the prefilled trip can be confirmed or retimed;
            // confirming goes through the same listener as a normal order.
            dialogSelectTime.show(getSupportFragmentManager(), null);
        }
    }

    private void queryEmergency() {
        emergencyApi = new EmergencyApi();
        emergencyApi.queryAll(gson, new StringCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                Body body = JsonParser.parseJSONObject(Body.class, response.body());
                // Code "0" counts as success, and the size comes from ListUtils.getSize on the
                // parsed array. Any other code sets the count back to 0.
                if (body.getCode().equals("0")) {
                    List<EmergencyBody> list = JsonParser.parseJSONArray(EmergencyBody.class, body.getData());
                    emergencySize = ListUtils.getSize(list);
                }else {
                    emergencySize=0;
                }
            }
        });
    }

    private void releaseSchedule() {
        // Every field goes in as it stands, so any value that was never set is sent as null.
        Map<String, String> params = new HashMap<>();
        params.put("driverDepartureTimeEnd", driverDepartureTimeEnd);
        params.put("driverDepartureTimeStart", driverDepartureTimeStart);
        params.put("driverDestination", driverDestination);
        params.put("driverDestinationCity", driverDestinationCity);
        params.put("driverDestinationLatitude", driverDestinationLatitude);
        params.put("driverDestinationLongitude", driverDestinationLongitude);
        params.put("driverPlaceOfDeparture", driverPlaceOfDeparture);
        params.put("driverPlaceOfDepartureCity", driverPlaceOfDepartureCity);
        params.put("driverPlaceOfDepartureLatitude", driverPlaceOfDepartureLatitude);
        params.put("driverPlaceOfDepartureLongitude", driverPlaceOfDepartureLongitude);
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().DRIVER_ADD_ORDER)
                .upJson(gson.toJson(params))
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissQmUiLoadingDialog();
                        CommomBean commomBean = gson.fromJson(response.body(), CommomBean.class);
                        // On code "0" the app opens the order list and finishes this screen, so
                        // Back does not return to the filled form. Otherwise the server message is
                        // shown as a toast.
                        if (commomBean.getCode().equals("0")) {
                            startActivity(HitchOrderAty.class);
                            finish();
                        } else {
                            ToastUtils.showToast(context, commomBean.getMsg());
                        }
                    }
                });
    }
}
