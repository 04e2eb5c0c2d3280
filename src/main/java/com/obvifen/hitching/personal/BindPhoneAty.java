/*
 * Collects a phone number, an SMS code and a password and sends them to bind the phone. The
 * get-code button validates the number, posts it to the SMS endpoint and starts the countdown on
 * that button on success. The submit button runs the same checks, posts all three fields, and
 * closes the screen when the reply code is "0". Both the title-bar back arrow and the system back
 * key open LoginAty and then finish every activity tracked by AtyContainer. onDestroy cancels the
 * countdown created in init.
 */
package com.obvifen.hitching.personal;

import android.support.v7.widget.AppCompatCheckBox;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.app.LoginAty;
import com.obvifen.hitching.base.AtyContainer;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.bean.CommomBean;
import com.obvifen.hitching.bean.SmsBean;
import com.obvifen.hitching.utils.StringCallback;
import com.obvifen.hitching.utils.SystemUtils;
import com.obvifen.hitching.utils.TimeUtils;
import com.obvifen.hitching.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class BindPhoneAty extends BaseTitleActivity {

    @BindView(R.id.et_mofifyphone_phone)
    EditText etMofifyphonePhone;
    @BindView(R.id.iv_mofifyphone_sms)
    ImageView ivMofifyphoneSms;
    @BindView(R.id.tv_mofifyphone_smsdivider)
    TextView tvMofifyphoneSmsdivider;
    @BindView(R.id.et_mofifyphone_sms)
    EditText etMofifyphoneSms;
    @BindView(R.id.bt_mofifyphone_getsms)
    ButtonView btMofifyphoneGetsms;
    @BindView(R.id.iv_mofifyphone_newpwd)
    ImageView ivMofifyphoneNewpwd;
    @BindView(R.id.tv_mofifyphone_newpwddivider)
    TextView tvMofifyphoneNewpwddivider;
    @BindView(R.id.et_mofifyphone_newpwd)
    EditText etMofifyphoneNewpwd;
    @BindView(R.id.iv_mofifyphone_visist)
    AppCompatCheckBox ivMofifyphoneVisist;
    @BindView(R.id.bt_login_submit)
    SuperButton btLoginSubmit;

    /**
     * Created in init and used by getSms and onDestroy; it drives the countdown on the get-code
     * button.
     */
    private TimeUtils timeUtils;

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("绑定手机号");
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the login screen before finishing the tracked activities.
                startActivity(LoginAty.class);
                AtyContainer.getInstance().finishAllActivity();
            }
        });
    }

    @Override
    protected void init() {
        // Built in init, after binding, because it needs the bound get-code button.
        timeUtils = new TimeUtils(btMofifyphoneGetsms, "#1CA6E8");

        ivMofifyphoneVisist.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle of the check box resets the input type of the password field.
                switchPwdVisible(isChecked, etMofifyphoneNewpwd);
            }
        });

    }

    // checked hides the password, unchecked shows it
    private void switchPwdVisible(boolean checked, EditText editText) {
        editText.setInputType(checked ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown started by getSms when the screen is destroyed.
        timeUtils.cancle();
    }

    @Override
    protected void onRetryOnclick() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_bindphone;
    }


    @OnClick({R.id.bt_login_submit, R.id.bt_mofifyphone_getsms})
    public void onViewClicked(View view) {
        // Both buttons share this handler and are told apart by view id. Each runs the same three
        // phone checks before sending its request.
        switch (view.getId()) {
            case R.id.bt_login_submit:
                // Fewer than 11 characters stops here, so only input of 11 or more characters
                // reaches the format check in SystemUtils.isMobileNO.
                if (etMofifyphonePhone.getText().toString().length() < 11) {
                    ToastUtils.showToast(this, "请输入11位手机号！");
                    return;
                }
                if (TextUtils.isEmpty(etMofifyphonePhone.getText().toString())) {
                    ToastUtils.showToast(this, "请输入手机号！");
                    return;
                }

                if (!SystemUtils.isMobileNO(etMofifyphonePhone.getText().toString())) {
                    ToastUtils.showToast(this, "请输入正确手机号！");
                    return;
                }
                modifyPhone();
                break;
            case R.id.bt_mofifyphone_getsms:
                if (etMofifyphonePhone.getText().toString().length() < 11) {
                    ToastUtils.showToast(this, "请输入11位手机号！");
                    return;
                }
                if (TextUtils.isEmpty(etMofifyphonePhone.getText().toString())) {
                    ToastUtils.showToast(this, "请输入手机号！");
                    return;
                }

                if (!SystemUtils.isMobileNO(etMofifyphonePhone.getText().toString())) {
                    ToastUtils.showToast(this, "请输入正确手机号！");
                    return;
                }
                getSms();
                break;
        }
    }

    private void modifyPhone() {
        Map<String, String> map = new HashMap<>();
        // The code and password are sent as typed; only the phone number has been checked.
        map.put("userName", etMofifyphonePhone.getText().toString());
        map.put("verifyCode", etMofifyphoneSms.getText().toString());
        map.put("pwd", etMofifyphoneNewpwd.getText().toString());

        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().MODIFY_PHONE).upJson(gson.toJson(map)).execute(new StringCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                CommomBean commomBean = gson.fromJson(response.body(), CommomBean.class);
                // The server message is toasted for success and failure alike; only code "0"
                // closes the screen.
                ToastUtils.showToast(BindPhoneAty.this.context, commomBean.getMsg());
                if (commomBean.getCode().equals("0")) {
                    finish();
                }
            }
        });
    }

    private void getSms() {
        Map<String, String> map = new HashMap<>();
        map.put("phone", etMofifyphonePhone.getText().toString());

        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().SMS_CODE).upJson(gson.toJson(map)).execute(new StringCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                SmsBean smsBean = gson.fromJson(response.body(), SmsBean.class);
                ToastUtils.showToast(BindPhoneAty.this.context, smsBean.getMsg());
                // SmsBean's code is compared as a number, unlike the string "0" used for the other
                // replies.
                if (smsBean.getCode() == 0) {
                    // The countdown starts only after the server accepts the request.
                    timeUtils.RunTimer();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen first. Then the login screen opens and all tracked activities
        // are finished, as with the title-bar back arrow.
        super.onBackPressed();
        startActivity(LoginAty.class);
        AtyContainer.getInstance().finishAllActivity();
    }
}
