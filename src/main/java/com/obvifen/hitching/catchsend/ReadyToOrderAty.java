/*
 * Collects a passenger's departure point, destination, departure time and party size, then posts
 * them as a new ride order. Values come from the launching intent, from a reissued trip's detail
 * object, or from the departure and destination pickers returned through onActivityResult. Each
 * value is kept in a field and mirrored into a shared Bundle. The time dialog, people dialog and a
 * summary dialog open one after another, each opening the next once its input is set, and the
 * summary's buttons come back through onClick. With order type 0, confirming submits via
 * addPassengerOrder, which opens the wait screen on success; other order types open a different
 * screen instead.
 */
package com.obvifen.hitching.catchsend;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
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
import com.obvifen.hitching.bean.EmergencyBody;
import com.obvifen.hitching.bean.PassengerCancelDetailsBean;
import com.obvifen.hitching.dialog.DialogAppreciate;
import com.obvifen.hitching.dialog.DialogReady;
import com.obvifen.hitching.dialog.DialogRemarks;
import com.obvifen.hitching.dialog.DialogSelectPeople;
import com.obvifen.hitching.dialog.DialogSelectTime;
import com.obvifen.hitching.dialog.OnBottomClickListener;
import com.obvifen.hitching.security.AddEmergencyAty;
import com.obvifen.hitching.utils.JsonParser;
import com.obvifen.hitching.utils.ListUtils;
import com.obvifen.hitching.utils.MessageDialog;
import com.obvifen.hitching.utils.StringCallback;
import com.obvifen.hitching.utils.SystemUtils;
import com.obvifen.hitching.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 准备发单
 */

public class ReadyToOrderAty extends BaseTitleActivity implements OnBottomClickListener {

    @BindView(R.id.tv_readytoorder_from)
    TextView tvReadytoorderFrom;
    @BindView(R.id.tv_readytoorder_to)
    TextView tvReadytoorderTo;
    @BindView(R.id.tv_readytoorder_time)
    TextView tvReadytoorderTime;
    @BindView(R.id.tv_readytoorder_people)
    TextView tvReadytoorderPeople;
    @BindView(R.id.rl_readytoorder_from)
    RelativeLayout rlReadytoorderFrom;
    @BindView(R.id.rl_readytoorder_to)
    RelativeLayout rlReadytoorderTo;
    private DialogSelectTime dialogSelectTime;
    private DialogSelectPeople dialogSelectPeople;
    /**
     * Arguments for DialogReady.newInstance. Origin, destination, passenger count, carpool flag,
     * description and thanks fee are added as each step completes, and a later put under the same
     * key replaces the earlier value.
     */
    private Bundle bundle;
    private DialogReady dialogReady;
    private DialogRemarks dialogRemarks;
    /**
     * Remarks chosen in the remarks dialog, empty at first and sent as the order's remark list.
     */
    private List<String> remarksList;
    private DialogAppreciate dialogAppreciate;
    /**
     * Each picker result overwrites province, and after trimming its region suffix it is sent as
     * the order's city field.
     */
    private String province, city;
    public String passengerDestinationLatitude, passengerDestinationLongitude, passengerDestinationCity, passengerDestination;
    public String passengerPlaceOfDepartureLatitude, passengerPlaceOfDepartureLongitude, passengerPlaceOfDepartureCity, passengerPlaceOfDeparture;
    /**
     * The start comes from the time dialog; the end is derived from it by SystemUtils.addDate with
     * 15.
     */
    public String passengerDepartureTimeStart, passengerDepartureTimeEnd;
    public boolean acceptTheCarpool;
    private EmergencyApi emergencyApi;
    public int numberOfPassengers;
    /**
     * Read from the launching intent, with -1 when the extra is absent; only 0 lets confirm submit
     * an order.
     */
    private int order_type;
    private int count = 0;
    /**
     * Defaults to 0 and changes only through the appreciate dialog; it is sent unchanged in the
     * order.
     */
    public String thanksFee = "0";
    /**
     * Contact count set by queryEmergency; it stays 0 until that reply arrives, so a confirm
     * before then is handled as if no contacts exist.
     */
    private int emergencySize = 0;
    /**
     * Non-null only when the intent carries a reissued-trip detail.
     */
    private PassengerCancelDetailsBean detail;

    @Override
    protected int getLayoutId() {
        return R.layout.aty_readytoorder;
    }

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("准备发单");

    }

    @Override
    protected void init() {
        // Order matters: the dialogs must exist before showReissueItineraryViews calls setPinche
        // on the people dialog. The intent's departure values are read before that call, so a
        // reissued trip's values overwrite them.
        bundle = new Bundle();
        remarksList = new ArrayList<>();
        dialogRemarks = DialogRemarks.newInstance("");
        emergencyApi = new EmergencyApi();
        order_type = getIntent().getIntExtra("order_type", -1);
        // Runs asynchronously; emergencySize is only updated when the reply arrives.
        queryEmergency();
        initAppreciateDialog();
        initDateTimeSelectDialog();
        initPeopleSelectDialog();
        province = getIntent().getStringExtra("province");
        city = getIntent().getStringExtra("city");
        passengerPlaceOfDeparture = getIntent().getStringExtra("passengerPlaceOfDeparture");
        passengerPlaceOfDepartureCity = getIntent().getStringExtra("passengerPlaceOfDepartureCity");
        passengerPlaceOfDepartureLatitude = getIntent().getStringExtra("passengerPlaceOfDepartureLatitude");
        passengerPlaceOfDepartureLongitude = getIntent().getStringExtra("passengerPlaceOfDepartureLongitude");
        tvReadytoorderFrom.setText(passengerPlaceOfDeparture);
        //如果有行程改派
        showReissueItineraryViews();
        // The departure keys are put after the reissue step, so the bundle holds whatever the
        // fields now contain.
        bundle.putString("city", city);
        bundle.putString("province", province);
        bundle.putString("passengerPlaceOfDepartureCity", passengerPlaceOfDepartureCity);
        bundle.putString("passengerPlaceOfDepartureLatitude", passengerPlaceOfDepartureLatitude);
        bundle.putString("passengerPlaceOfDepartureLongitude", passengerPlaceOfDepartureLongitude);
        Log.e("lll", passengerPlaceOfDepartureLatitude + "---" + passengerPlaceOfDepartureLongitude);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from the destination row; any other code (2 from the departure row)
        // is treated as the departure picker. Only result code 1 is applied.
        if (requestCode == 1) {
            if (resultCode == 1) {
                if (data.getExtras() != null) {
                    province = data.getExtras().getString("province");
                    city = data.getExtras().getString("city");
                    // Falls back to the previous destination when the result has no address.
                    passengerDestination = data.getExtras().getString("address", passengerDestination);
                    // The stored city joins province and city, so province "A" and city "B" give
                    // "AB".
                    passengerDestinationCity = province + city;
                    passengerDestinationLatitude = data.getExtras().getString("latitude", passengerDestinationLatitude);
                    passengerDestinationLongitude = data.getExtras().getString("longitude", passengerDestinationLongitude);
                    tvReadytoorderTo.setText(data.getExtras().getString("address"));
                    bundle.putString("province", province);
                    bundle.putString("city", city);
                    bundle.putString("passengerDestinationCity", passengerDestinationCity);
                    bundle.putString("passengerDestinationLatitude", passengerDestinationLatitude);
                    bundle.putString("passengerDestinationLongitude", passengerDestinationLongitude);
                    // The time dialog opens only once the other end is already set, so choosing
                    // the second place leads straight into the time step.
                    if (!TextUtils.isEmpty(passengerPlaceOfDeparture)) {
                        dialogSelectTime.show(getSupportFragmentManager(), "");
                    }
                }

            }
        } else {
            if (resultCode == 1) {
                if (data.getExtras() != null) {
                    province = data.getExtras().getString("province");
                    city = data.getExtras().getString("city");
                    passengerPlaceOfDeparture = data.getExtras().getString("address", passengerPlaceOfDeparture);
                    passengerPlaceOfDepartureCity = province + city;
                    passengerPlaceOfDepartureLatitude = data.getExtras().getString("latitude", passengerPlaceOfDepartureLatitude);
                    passengerPlaceOfDepartureLongitude = data.getExtras().getString("longitude", passengerPlaceOfDepartureLongitude);
                    tvReadytoorderFrom.setText(data.getExtras().getString("address"));
                    bundle.putString("province", province);
                    bundle.putString("city", city);
                    bundle.putString("passengerPlaceOfDepartureCity", passengerPlaceOfDepartureCity);
                    bundle.putString("passengerPlaceOfDepartureLatitude", passengerPlaceOfDepartureLatitude);
                    bundle.putString("passengerPlaceOfDepartureLongitude", passengerPlaceOfDepartureLongitude);
                    if (!TextUtils.isEmpty(passengerDestination)) {
                        dialogSelectTime.show(getSupportFragmentManager(), "");
                    }
                }

            }
        }
        Log.e("lll", passengerPlaceOfDepartureLatitude + "---" + passengerPlaceOfDepartureLongitude);

    }


    /**
     * 选择出发地、目的地、时间、人数
     *
     * @param view
     */
    @OnClick({R.id.rl_readytoorder_from, R.id.rl_readytoorder_to, R.id.tv_readytoorder_time, R.id.tv_readytoorder_people})
    public void onViewClicked(View view) {
        // The picker request codes match onActivityResult: 2 for departure, 1 for destination. The
        // time step needs both places, and the people step also needs a start time. The checks run
        // in that order, so the toast names the first item still missing.
        switch (view.getId()) {
            case R.id.rl_readytoorder_from:
                Intent intent1 = new Intent(ReadyToOrderAty.this, DepartureAty.class);
                startActivityForResult(intent1, 2);
                break;
            case R.id.rl_readytoorder_to:
                Intent intent = new Intent(ReadyToOrderAty.this, DestinationAty.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_readytoorder_time:
                if (TextUtils.isEmpty(passengerDestination)) {
                    ToastUtils.showToast(context, "请选择目的地");
                    return;
                }
                if (TextUtils.isEmpty(passengerPlaceOfDeparture)) {
                    ToastUtils.showToast(context, "请选择出发地");
                    return;
                }
                dialogSelectTime.show(getSupportFragmentManager(), "");
                break;
            case R.id.tv_readytoorder_people:
                if (TextUtils.isEmpty(passengerDestination)) {
                    ToastUtils.showToast(context, "请选择目的地");
                    return;
                }
                if (TextUtils.isEmpty(passengerPlaceOfDeparture)) {
                    ToastUtils.showToast(context, "请选择出发地");
                    return;
                }
                if (TextUtils.isEmpty(passengerDepartureTimeStart)) {
                    ToastUtils.showToast(context, "请选择出发时间");
                    return;
                }
                dialogSelectPeople.show(getSupportFragmentManager(), "");
                break;

        }
    }

    @Override
    public void onClick(int viewId) {
        // Handles the buttons of DialogReady, which gets this activity as its listener in
        // initPeopleSelectDialog.
        switch (viewId) {
            case R.id.bt_dialog_ready_appreciate:
                dialogAppreciate.show(getSupportFragmentManager(), "");
                break;
            case R.id.bt_dialog_ready_note:
                dialogRemarks.show(getSupportFragmentManager(), "");
                // The listener is set again on each press. It copies the dialog's list, then turns
                // the summary's remarks text on or off depending on whether any remark is chosen.
                dialogRemarks.setOnBottomClickListener(i -> {
                    remarksList = dialogRemarks.getRemarksList();
                    if (remarksList.size() > 0) {
                        dialogReady.setMarksTxt();
                    } else {
                        dialogReady.clearMarkTxt();
                    }
                    dialogRemarks.dismiss();
                });
                break;
            case R.id.bt_dialog_ready_confirm:
                Log.i("RRL", "-->准备发单");
                if (order_type == 0) {
                    // count keeps repeated confirms from submitting twice. Only the first confirm
                    // acts, and later ones just increment. It goes back to 0 after a server reply,
                    // after a failed request, or when the user goes to add a contact.
                    if (count == 0) {
                        // With no contacts, the summary closes and a prompt appears: choice 1
                        // opens the add-contact screen and choice 2 submits anyway.
                        if (emergencySize == 0) {
                            dialogReady.dismiss();
                            MessageDialog.message(this, "为了您的安全考虑，请先添加紧急联系人", "去添加", "跳过", (dialog, which) -> {
                                if (which == 1) {
                                    count = 0;
                                    startActivity(AddEmergencyAty.class);
                                }
                                if (which == 2) {
                                    addPassengerOrder();
                                }
                            });
                        } else {
                            addPassengerOrder();
                        }
                    }
                    count++;
                } else {
                    // Any order_type other than 0, including the -1 default, opens HitchOrderAty
                    // without submitting.
                    startActivity(HitchOrderAty.class);
                }
                break;

        }
    }

    /**
     * 输入感谢费
     */
    private void initAppreciateDialog() {
        dialogAppreciate = new DialogAppreciate();
        // An empty entry gets a toast and leaves the dialog open. Otherwise the text is parsed as
        // an int before the range check.
        dialogAppreciate.setOnBottomClickListener(i -> {
            if (TextUtils.isEmpty(dialogAppreciate.getAppreciate())) {
                ToastUtils.showToast(context, "请输入感谢费");
                return;
            }

            if (TextUtils.isEmpty(dialogAppreciate.getAppreciate())) {
                thanksFee = "0";
            } else {
                thanksFee = dialogAppreciate.getAppreciate();
            }

            int money = Integer.parseInt(thanksFee);
            // Accepts 0 or 1 to 300: for example 0 and 150 pass, while 301 and -5 show the range
            // toast and keep the dialog open.
            if ((money < 1 || money > 300) && money != 0) {
                showToast("感谢费需要在1-300元之间");
                return;
            }
            // dialogReady is already set here, because this dialog is only opened from its button.
            dialogReady.setThanksFee(thanksFee, true);
            dialogAppreciate.dismiss();
        });
    }

    private void queryEmergency() {
        // Fetches all emergency contacts and keeps only their count; any code other than 0 resets
        // the count to 0.
        emergencyApi.queryAll(gson, new StringCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                Body body = JsonParser.parseJSONObject(Body.class, response.body());
                if (body.getCode().equals("0")) {
                    List<EmergencyBody> elist = JsonParser.parseJSONArray(EmergencyBody.class, body.getData());
                    emergencySize = ListUtils.getSize(elist);
                } else {
                    emergencySize = 0;
                }
            }
        });
    }

    /**
     * 选择日期、时间
     */
    private void initDateTimeSelectDialog() {
        dialogSelectTime = new DialogSelectTime();
        // Saves the chosen start time and derives the end with SystemUtils.addDate(start, 15). It
        // then shows the formatted time and opens the people dialog to continue the chain.
        dialogSelectTime.setOnBottomClickListener(i -> {
            passengerDepartureTimeStart = dialogSelectTime.getSelctTime();
            passengerDepartureTimeEnd = SystemUtils.addDate(passengerDepartureTimeStart, 15);
            Log.e("endTime", passengerDepartureTimeEnd + "----");
            tvReadytoorderTime.setText(dialogSelectTime.getSelctTimeTran());
            dialogSelectTime.dismiss();
            dialogSelectPeople.show(getSupportFragmentManager(), "");
        });
    }

    /**
     * 选择人员及拼车
     */
    private void initPeopleSelectDialog() {
        dialogSelectPeople = new DialogSelectPeople();
        dialogSelectPeople.setOnBottomClickListener(i -> {
            dialogSelectPeople.dismiss();
            // Only the bt_selectpeople button applies values; any other button just closes the
            // dialog, because dismiss runs first.
            if (i == R.id.bt_selectpeople) {
                tvReadytoorderPeople.setText(dialogSelectPeople.getPersonCount() + "人");
                numberOfPassengers = dialogSelectPeople.getPersonCount();
                acceptTheCarpool = dialogSelectPeople.isPinche();
                bundle.putString("acceptTheCarpool", acceptTheCarpool ? "Y" : "N");
                bundle.putString("numberOfPassengers", numberOfPassengers + "");
                bundle.putString("des", dialogSelectPeople.getDes());
                bundle.putString("thanksFee", thanksFee);
                dialogSelectPeople.dismiss();
                // With no time chosen yet, the time dialog opens and leads back here afterwards.
                // Otherwise a new DialogReady is built from the bundle's current contents, so it
                // reflects the latest choices.
                if (TextUtils.isEmpty(passengerDepartureTimeStart)) {
                    dialogSelectTime.show(getSupportFragmentManager(), "");
                } else {
                    dialogReady = DialogReady.newInstance(bundle);
                    dialogReady.setOnBottomClickListener(this);
                    dialogReady.show(getSupportFragmentManager(), "");
                }

            }
        });
    }

    /**
     * 显示行程改派
     */
    private void showReissueItineraryViews() {
        // Does nothing unless the intent carries a detail. It fills both ends from that detail,
        // puts them in the bundle, and presets the carpool flag.
        detail = (PassengerCancelDetailsBean) getIntent().getSerializableExtra("detail");
        if (detail == null) {
            return;
        }
        // province takes the detail's city value; after trimming, that value becomes the order's
        // city.
        province = detail.getData().getCity();
        passengerPlaceOfDeparture = detail.getData().getPassengerPlaceOfDeparture();
        passengerPlaceOfDepartureCity = detail.getData().getPassengerPlaceOfDepartureCity();
        // The coordinates are turned into strings by concatenation with an empty string.
        passengerPlaceOfDepartureLatitude = detail.getData().getPassengerPlaceOfDepartureLatitude() + "";
        passengerPlaceOfDepartureLongitude = detail.getData().getPassengerPlaceOfDepartureLongitude() + "";
        tvReadytoorderFrom.setText(passengerPlaceOfDeparture);
        passengerDestination = detail.getData().getPassengerDestination();
        passengerDestinationCity = detail.getData().getPassengerDestinationCity();
        passengerDestinationLatitude = detail.getData().getPassengerDestinationLatitude() + "";
        passengerDestinationLongitude = detail.getData().getPassengerDestinationLongitude() + "";
        tvReadytoorderTo.setText(passengerDestination);

        bundle.putString("province", province);
        bundle.putString("city", city);
        Log.i("RRL", "->" + getClass().getSimpleName() + " showReissueItineraryViews province:" + province + ",city:" + city);
        bundle.putString("passengerPlaceOfDepartureCity", passengerPlaceOfDepartureCity);
        bundle.putString("passengerPlaceOfDepartureLatitude", passengerPlaceOfDepartureLatitude);
        bundle.putString("passengerPlaceOfDepartureLongitude", passengerPlaceOfDepartureLongitude);
        bundle.putString("passengerDestinationCity", passengerDestinationCity);
        bundle.putString("passengerDestinationLatitude", passengerDestinationLatitude);
        bundle.putString("passengerDestinationLongitude", passengerDestinationLongitude);
        // Carpool is on only when the detail's value is exactly Y.
        boolean isPinche = detail.getData().getAcceptTheCarpool().equals("Y");
        dialogSelectPeople.setPinche(isPinche);
        // The passenger count comes from the people dialog's current count, not from the detail.
        numberOfPassengers = dialogSelectPeople.getPersonCount();
        acceptTheCarpool = dialogSelectPeople.isPinche();
    }

    @Override
    protected void onRetryOnclick() {

    }

    /**
     * 提交乘客订单
     */
    private void addPassengerOrder() {
        // Builds a map from the current fields, serializes it with gson, and posts it to the
        // add-order endpoint.
        showQmUiLoadingDilog();
        Map map = new HashMap<String, Object>();
        if (province != null) {
            // Trims the field in place, so province itself changes; for example 广东省 becomes 广东.
            province = province.replace("市", "").replace("省", "").replace("直辖市", "").replace("自治区", "");
        }
        // The city key carries the trimmed province, not the city field.
        map.put("city", province);
        map.put("acceptTheCarpool", acceptTheCarpool ? "Y" : "N");
        map.put("numberOfPassengers", numberOfPassengers + "");
        map.put("passengerDepartureTimeEnd", passengerDepartureTimeEnd);
        map.put("passengerDepartureTimeStart", passengerDepartureTimeStart);

        map.put("passengerDestination", passengerDestination);
        map.put("passengerDestinationCity", passengerDestinationCity);
        map.put("passengerDestinationLatitude", passengerDestinationLatitude);
        map.put("passengerDestinationLongitude", passengerDestinationLongitude);

        Log.e("222", passengerPlaceOfDepartureLatitude + "---" + passengerPlaceOfDepartureLongitude);
        map.put("passengerPlaceOfDeparture", passengerPlaceOfDeparture);
        map.put("passengerPlaceOfDepartureCity", passengerPlaceOfDepartureCity);
        map.put("passengerPlaceOfDepartureLatitude", passengerPlaceOfDepartureLatitude);
        map.put("passengerPlaceOfDepartureLongitude", passengerPlaceOfDepartureLongitude);

        map.put("thanksFee", thanksFee);
        // The list itself is stored here, so gson writes it as a JSON array.
        map.put("remark", remarksList);
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().PASSAGER_ADD_ORDER)
                .upJson(gson.toJson(map))
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Both callbacks close the loader and reset count, so confirm can submit
                        // again.
                        dismissQmUiLoadingDialog();
                        count = 0;
                        CommomBean body = gson.fromJson(response.body(), CommomBean.class);
                        // Code 0 opens the waiting screen and finishes this one; any other code
                        // shows the server message and leaves the screen open.
                        if (body.getCode().equals("0")) {
                            startActivity(WaitCarAty.class);
                            finish();
                        } else {
                            ToastUtils.showToast(context, body.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissQmUiLoadingDialog();
                        count = 0;
                    }
                });
    }

}
