/*
 * Lets the user reset or change a password by verifying an SMS code. The "title" intent extra
 * picks the mode in initTitleBar. The SMS button checks for a phone number, starts the timer built
 * in init and posts the phone to the SMS endpoint. The submit button checks the phone, code and
 * new password in order; only if every check passes does setPwd post all three. When the server
 * returns code "0", LoginAty opens two seconds later and every activity in AtyContainer is
 * finished. onDestroy cancels the timer.
 */
package com.obvifen.hitching.app;

import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;
import com.obvifen.hitching.base.AtyContainer;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.bean.CommomBean;
import com.obvifen.hitching.bean.SmsBean;
import com.obvifen.hitching.utils.SystemUtils;
import com.obvifen.hitching.utils.TimeUtils;
import com.obvifen.hitching.utils.ToastUtils;
import com.obvifen.hitching.utils.UserInfo;
import com.obvifen.hitching.utils.Validator;

import java.util.HashMap;
import java.util.Map;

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
    CheckBox ivForgetVisist;
    @BindView(R.id.bt_login_submit)
    SuperButton btLoginSubmit;
    private TimeUtils timeUtils;

    @Override
    protected void initTitleBar() {
        titleBar.setTitle(getIntent().getStringExtra("title"));
        // The title extra must be present, because a null extra makes equals throw; its exact text
        // chooses the button label and whether the phone field is locked.
        if (getIntent().getStringExtra("title").equals("忘记密码")) {
            btLoginSubmit.setText("确认修改");
        }
        // In this mode the phone field is filled with the logged-in user's name and disabled, so
        // the request always goes out for the current account.
        if (getIntent().getStringExtra("title").equals("登录密码")) {
            etForgetPhone.setText(UserInfo.userName());
            etForgetPhone.setEnabled(false);
        }
        titleBar.setBackgroundResource(R.color.main_blue);
        titleBar.setBackImageResource(R.mipmap.back);
        titleBar.setLeftClickListener(view -> finish());
        // The isChecked value is ignored; each change flips visibility based on the field's
        // current input type.
        ivForgetVisist.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setPasswordEye(etForgetNewpwd);
        });
    }

    @Override
    protected void init() {
        timeUtils = new TimeUtils(btForgetGetsms, "#1CA6E8");
    }

    private void setPasswordEye(EditText tv){
        //隐藏与查看密码
        if (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD==(tv.getInputType())){
            tv.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
            tv.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }else{
            tv.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            tv.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Setting the input type and transformation can move the cursor, so it is put back at the
        // end of the text.
        tv.setSelection(tv.getText().toString().length());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_forget;
    }

    @Override
    protected void onRetryOnclick() {

    }

    /**
     * The checkbox id is routed here but matches no case, so a click does nothing here; its effect
     * comes from the change listener.
     */
    @OnClick({R.id.bt_forget_getsms,R.id.iv_forget_visist,R.id.bt_login_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_forget_getsms:
                if (TextUtils.isEmpty(etForgetPhone.getText().toString())) {
                    ToastUtils.showToast(this, "请输入手机号！");
                    return;
                }
                // The timer starts before the request is sent and does not depend on the request's
                // result.
                timeUtils.RunTimer();
                getSms();
                break;
            case R.id.bt_login_submit:

                // Checks run in order and the first failure shows its toast and returns. For
                // example, "1381234567" (10 digits) stops at the length check before isMobileNO is
                // called.
                if (TextUtils.isEmpty(etForgetPhone.getText().toString())) {
                    ToastUtils.showToast(this, "请输入手机号！");
                    return;
                } else if (etForgetPhone.getText().toString().length() < 11) {
                    ToastUtils.showToast(this, "请输入正确的手机号！");
                    return;
                } else if (!SystemUtils.isMobileNO(etForgetPhone.getText().toString())) {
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

                String password = etForgetNewpwd.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    showToast("密码为空");
                    return;
                }
                // A 7-character password such as "abc1234" stops here; longer ones are passed on
                // to Validator.isPassword.
                if (password.length() < 8) {
                    showToast("密码位数小于8位");
                    return;
                }
                if (!Validator.isPassword(password)) {
                    showToast("密码需要为8-20位的字母和数字组合");
                    return;
                }
                setPwd();
                break;
        }
    }
    /**
     * Scratch flags written only by isLetterDigit.
     */
    private boolean haveDigit,haveLetter;

    /*判断字符串中是否有数字+字母的组合*/
    public boolean isLetterDigit(String str) {
        // Both flags are reset on each call. "abc123" returns true, while "123456" and "" return
        // false. Character.isLetter also accepts non-Latin letters.
        haveDigit = false;
        haveLetter = false;
        for (int i = 0; i < str.length(); i++) {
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
        // The JSON body carries the new password, the phone as userName, and the SMS code.
        Map<String, String> map = new HashMap<String, String>();
        map.put("pwd", etForgetNewpwd.getText().toString());
        map.put("userName", etForgetPhone.getText().toString());
        map.put("verifyCode", etForgetSms.getText().toString());
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().SETPWD)
                .upJson(gson.toJson(map)).execute(new com.obvifen.hitching.utils.StringCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                CommomBean bean = gson.fromJson(response.body(),CommomBean.class);
                // The server message is always shown first, so on failure it appears twice.
                ToastUtils.showToast(context,bean.getMsg());
                // Only the string "0" counts as success; a null code would throw here.
                if (bean.getCode().equals("0")) {
                    showToast("密码修改成功");
                    // After 2000 ms LoginAty is started first, and then every activity tracked by
                    // AtyContainer is finished.
                    new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            startActivity(LoginAty.class);
                            AtyContainer.getInstance().finishAllActivity();
                        }
                    }.sendEmptyMessageDelayed(0, 2000);
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timeUtils is assigned in init, so that must have run before the activity is destroyed.
        timeUtils.cancle();
    }

    /**
     * 获取验证码
     */
    private void getSms() {
        Map<String, String> map = new HashMap<>();
        map.put("phone", etForgetPhone.getText().toString());
        // Only the server message is shown. A failed request does not reset the timer that was
        // already started.
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().SMS_CODE)
                .upJson(gson.toJson(map))
                .execute(new com.obvifen.hitching.utils.StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        SmsBean bean = gson.fromJson(response.body(), SmsBean.class);
                        ToastUtils.showToast(context, bean.getMsg());
                    }
                });
    }
}
