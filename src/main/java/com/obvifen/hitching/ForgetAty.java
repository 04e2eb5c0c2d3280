/*
 * Screen for resetting the login password with an SMS code. Asking for a code starts the countdown
 * on the send button and posts the phone number to SMS_CODE. Submitting checks phone, code and new
 * password locally and, only if all pass, posts them to SETPWD; a reply code of "0" opens Login
 * and calls finishAllActivity. The check box beside the new-password field toggles its visibility,
 * and timeUtils is made in init and cancelled in onDestroy.
 */
package com.obvifen.hitching;

import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;

import base.AtyContainer;
import base.BaseTitleActivity;

import bean.CommomBean;
import bean.SmsBean;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import java.util.HashMap;
import java.util.Map;

import utils.StringCallback;
import utils.SystemUtils;
import utils.TimeUtils;
import utils.ToastUtils;

public class ForgetAty extends BaseTitleActivity {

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
    /**
     * Drives the countdown on btForgetGetsms. It is set only in init, so init must run before any
     * send click or onDestroy.
     */
    private TimeUtils timeUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.aty_forget;
    }

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("登录密码");
        titleBar.setBackgroundResource(R.color.main_blue);
        titleBar.setBackImageResource(R.mipmap.back);
        titleBar.setLeftClickListener(view -> ForgetAty.this.finish());
        // This uses ivForgetVisist, so the views must already be bound when initTitleBar runs.
        // Every check change, on or off, flips the field, whatever state the box shows.
        ivForgetVisist.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                setPasswordEye(etForgetNewpwd);
            }
        });
    }

    @Override
    protected void init() {
        timeUtils = new TimeUtils(btForgetGetsms, "#1CA6E8");

    }

    /**
     * Toggles by comparing the whole input type with the visible-password variation. An exact
     * match switches to hidden; anything else, including the field's starting type, switches to
     * visible. The cursor is then moved to the end, since swapping input type and transformation
     * can leave it elsewhere.
     */
    private void setPasswordEye(EditText et) {
        if (EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD == et.getInputType()) {
            //隐藏密码
            et.setInputType(EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
            et.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            //显示密码
            et.setInputType(EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        et.setSelection(et.getText().toString().length());
    }


    @Override
    protected void onRetryOnclick() {
    }


    @OnClick({R.id.bt_forget_getsms, R.id.iv_forget_visist, R.id.bt_login_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_forget_getsms:
                // Only emptiness is checked before asking for a code. The countdown starts before
                // the request and runs whatever the server replies.
                if (TextUtils.isEmpty(etForgetPhone.getText().toString())) {
                    ToastUtils.showToast(this, "请输入手机号！");
                    return;
                }

                timeUtils.RunTimer();
                getSms();

                break;
            case R.id.bt_login_submit:
                if (TextUtils.isEmpty(etForgetPhone.getText().toString())) {
                    ToastUtils.showToast(this, "请输入手机号！");
                    return;
                }
                // Anything shorter than 11 characters is rejected before isMobileNO is consulted,
                // so a 10-digit entry fails at this step.
                if (etForgetPhone.getText().toString().length() < 11) {
                    ToastUtils.showToast(this, "请输入正确的手机号！");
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

                // Accepts 8 to 20 characters that include at least one digit and one letter. For
                // example, "abcd1234" passes, while "12345678" (no letter) and any 21-character
                // mix fail; other characters are not rejected.
                if (etForgetNewpwd.getText().toString().length() < 8 || etForgetNewpwd.getText().toString().length() > 20 || !isLetterDigit(etForgetNewpwd.getText().toString())) {
                    ToastUtils.showToast(this, "请8-20位数数字和字母组合密码！");
                    return;
                }
                setPwd();
                break;
        }
    }

    /**
     * Reset at the start of each isLetterDigit call and read only inside it.
     */
    private boolean haveLetter;
    private boolean haveDigit;

    public boolean isLetterDigit(String str) {
        haveLetter = false;
        haveDigit = false;
        for (int i = 0; i < str.length(); i++) {
            // Character.isDigit and isLetter cover all Unicode digits and letters, not only ASCII,
            // so Chinese characters plus digits also pass.
            if (Character.isDigit(str.charAt(i))) {
                haveDigit = true;
            }
            if (Character.isLetter(str.charAt(i))) {
                haveLetter = true;
            }
        }

        if (haveLetter && haveDigit) {
            return true;
        }
        return false;
    }

    private void setPwd() {
        Map<String, String> map = new HashMap<>();
        map.put("pwd", etForgetNewpwd.getText().toString());
        map.put("userName", etForgetPhone.getText().toString());
        map.put("verifyCode", etForgetSms.getText().toString());
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().SETPWD).upJson(gson.toJson(map)).execute(new StringCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                CommomBean commomBean = ForgetAty.this.gson.fromJson(response.body(), CommomBean.class);
                ToastUtils.showToast(ForgetAty.this.context, commomBean.getMsg());
                // Only code "0" counts as success. The server's msg is shown either way, and on
                // failure the screen stays open for another try.
                if (commomBean.getCode().equals("0")) {
                    ForgetAty.this.startActivity(Login.class);
                    AtyContainer.getInstance().finishAllActivity();
                }
            }


        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on init having set timeUtils.
        timeUtils.cancle();
    }

    private void getSms() {
        Map<String, String> map = new HashMap<>();
        map.put("phone", etForgetPhone.getText().toString());
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().SMS_CODE).upJson(gson.toJson(map)).execute(new StringCallback(this) {

            @Override
            public void onSuccess(Response<String> response) {
                // The reply message is shown as a toast whatever its code; nothing else on the
                // screen reacts to it.
                SmsBean smsBean = ForgetAty.this.gson.fromJson(response.body(), SmsBean.class);
                ToastUtils.showToast(ForgetAty.this.context, smsBean.getMsg());

            }

        });
    }
}
