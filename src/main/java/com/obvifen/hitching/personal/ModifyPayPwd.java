/*
 * Screen for setting the pay password. The phone field is filled from the stored user name; the
 * user asks for an SMS code, then types the code and a new password and submits. onViewClicked
 * checks the fields and then calls getSms or setPwd, and each of these posts a JSON map built from
 * the current field text. An SMS reply with code 0 starts the countdown in timeUtils, and a submit
 * reply with code "0" closes the screen. init must run first, because it creates timeUtils and
 * sets up the visibility toggle that onDestroy and getSms depend on.
 */
package com.obvifen.hitching.personal;

import android.support.v7.widget.AppCompatCheckBox;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.bean.CommomBean;
import com.obvifen.hitching.bean.SmsBean;
import com.obvifen.hitching.utils.StringCallback;
import com.obvifen.hitching.utils.SystemUtils;
import com.obvifen.hitching.utils.TimeUtils;
import com.obvifen.hitching.utils.ToastUtils;
import com.obvifen.hitching.utils.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class ModifyPayPwd extends BaseTitleActivity {
    @BindView(R.id.et_forget_phone)
    EditText etForgetPhone;
    @BindView(R.id.et_forget_sms)
    EditText etForgetSms;
    @BindView(R.id.bt_forget_getsms)
    ButtonView btForgetGetsms;
    @BindView(R.id.et_forget_newpwd)
    EditText etForgetNewpwd;
    @BindView(R.id.iv_forget_visist)
    AppCompatCheckBox ivForgetVisist;
    @BindView(R.id.bt_login_submit)
    SuperButton btLoginSubmit;
    @BindView(R.id.pwd_des)
    TextView pwdDes;
    /**
     * Countdown helper tied to the get-code button. It is created in init, started by getSms only
     * on a code-0 reply, and given its teardown in onDestroy.
     */
    private TimeUtils timeUtils;
    @Override
    protected int getLayoutId() {
        return R.layout.aty_paypwd;
    }

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("支付密码");
        titleBar.setBackgroundResource(R.color.main_blue);
        titleBar.setBackImageResource(R.mipmap.back);
        titleBar.setLeftClickListener(v -> finish());
        // This hint is the only place the six-digit rule appears; the submit path checks the
        // password only for emptiness.
        pwdDes.setText("支付密码长度为6位数字");
    }

    @Override
    protected void init() {
        // The same text is later sent as the SMS phone and as the submit's userName, so an
        // unedited field uses the stored name for both.
        etForgetPhone.setText(UserInfo.userName());
        timeUtils = new TimeUtils(btForgetGetsms, "#1CA6E8");
        // isChecked is ignored. Visibility is flipped from the field's current input type, so each
        // checked change toggles it once.
        ivForgetVisist.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setPasswordEye(etForgetNewpwd);
        });
    }
    /**
     * Flips one field between masked and plain text by testing its input type. Only an exact match
     * with the visible-password variation counts as visible, so any other starting type goes to
     * visible on the first toggle.
     */
    private void setPasswordEye(EditText editText) {
        int inputType = editText.getInputType();
        if (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD == inputType) {//此处类型是144
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);//设为隐藏
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//设为可见
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }

        // Puts the cursor after the last character, for example position 6 for a six-digit entry,
        // so typing continues at the end after the switch.
        editText.setSelection(editText.getText().toString().length());
    }
    /**
     * The checkbox id is registered here but has no case in the switch, so its clicks do nothing
     * in this method; the change listener from init does its work.
     */
    @OnClick({R.id.bt_forget_getsms, R.id.iv_forget_visist, R.id.bt_login_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_forget_getsms:
                if (TextUtils.isEmpty(etForgetPhone.getText().toString())) {
                    ToastUtils.showToast(this, "请输入手机号！");
                    return;
                }
                // Length is only a lower bound here, so a 12-character entry passes and the
                // request is sent; the stricter isMobileNO check runs only on submit.
                if (etForgetPhone.getText().toString().length() < 11) {
                    ToastUtils.showToast(this, "请不小于11位手机号！");
                    return;
                }
                getSms();
                break;
            case R.id.bt_login_submit:
                // Checks run in order and stop at the first failure with one toast: phone present,
                // at least 11 characters, accepted by isMobileNO, then a non-empty code and
                // password.
                if (TextUtils.isEmpty(etForgetPhone.getText().toString())) {
                    ToastUtils.showToast(this, "请输入手机号！");
                    return;
                }
                if (etForgetPhone.getText().toString().length() < 11) {
                    ToastUtils.showToast(this, "请不小于11位手机号！");
                    return;
                }
                if (!SystemUtils.isMobileNO(etForgetPhone.getText().toString())) {
                    ToastUtils.showToast(this, "请输入正确手机号！");
                    return;
                }
                if (TextUtils.isEmpty(etForgetSms.getText().toString())) {
                    ToastUtils.showToast(this, "请输入验证码！");
                    return;
                }
                if (TextUtils.isEmpty(etForgetNewpwd.getText().toString())) {
                    ToastUtils.showToast(this, "请输入密码！");
                    return;
                }
                setPwd();
                break;
        }
    }

    /**
     * Serializes pwd, userName and verifyCode with the inherited gson and posts them to HOST plus
     * MODIFY_PAY_PWD. The reply's msg is shown in every case; any code other than "0" leaves the
     * screen open for another try.
     */
    private void setPwd() {
        Map<String, String> map = new HashMap<>();
        map.put("pwd", etForgetNewpwd.getText().toString());
        map.put("userName", etForgetPhone.getText().toString());
        map.put("verifyCode", etForgetSms.getText().toString());
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().MODIFY_PAY_PWD)
                .upJson(gson.toJson(map))
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommomBean bean = gson.fromJson(response.body(), CommomBean.class);
                        ToastUtils.showToast(context, bean.getMsg());
                        // Here the code is a String compared with equals, unlike the int code of
                        // the SMS reply.
                        if (bean.getCode().equals("0")) {
                            finish();
                        }
                    }
                });
    }
    @Override
    protected void onRetryOnclick() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timeUtils is assigned in init, so this call assumes init ran before destroy; otherwise
        // the field is still null.
        timeUtils.cancle();
    }

    /**
     * Sends only the phone to HOST plus SMS_CODE. A non-zero code shows the message but starts no
     * countdown, so the button can be used again at once.
     */
    private void getSms() {
        Map<String, String> map = new HashMap<>();
        map.put("phone", etForgetPhone.getText().toString());
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().SMS_CODE)
                .upJson(gson.toJson(map))
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        SmsBean bean = gson.fromJson(response.body(), SmsBean.class);
                        ToastUtils.showToast(context, bean.getMsg());
                        if (bean.getCode() == 0) {
                            timeUtils.RunTimer();
                        }
                    }
                });
    }

}
