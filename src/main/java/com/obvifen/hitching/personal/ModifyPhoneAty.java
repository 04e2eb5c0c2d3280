/*
 * Screen for changing the bound phone number. The user types a phone, asks for an SMS code, enters
 * the code and a password, and submits. onViewClicked checks the phone and then calls getSms or
 * modifyPhone, and both post a JSON map built from field text. An SMS reply with code 0 starts the
 * timeUtils countdown, and a submit reply with code "0" closes the screen. init creates timeUtils,
 * which onDestroy and getSms then use.
 */
package com.obvifen.hitching.personal;

import android.support.v7.widget.AppCompatCheckBox;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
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
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.bean.CommomBean;
import com.obvifen.hitching.bean.SmsBean;
import com.obvifen.hitching.utils.StringCallback;
import com.obvifen.hitching.utils.SystemUtils;
import com.obvifen.hitching.utils.TimeUtils;
import com.obvifen.hitching.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ModifyPhoneAty extends BaseTitleActivity {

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
     * Countdown helper on the get-code button. It is built in init, started after a code-0 SMS
     * reply and given its teardown in onDestroy.
     */
    private TimeUtils timeUtils;
    @Override
    protected int getLayoutId() {
        return R.layout.aty_modifyphone;
    }

    @Override
    protected void initTitleBar() {
        // Only the title is set here; the background and back action are not configured in this
        // class.
        titleBar.setTitle("更换手机号");
    }

    @Override
    protected void init() {
        timeUtils = new TimeUtils(btMofifyphoneGetsms, "#1CA6E8");
        // isChecked is unused; the toggle reads the field's input type, so each checked change
        // flips visibility once.
        ivMofifyphoneVisist.setOnCheckedChangeListener((buttonView, isChecked) -> setPasswordEye(etMofifyphoneNewpwd));
    }
    /**
     * Treats the field as visible only when its input type exactly equals the visible-password
     * variation; any other type switches to visible. Afterward the cursor goes to the end, e.g.
     * position 8 for an eight-character entry.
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

        editText.setSelection(editText.getText().toString().length());
    }


    @Override
    protected void onRetryOnclick() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Assumes init has assigned timeUtils; if destroy comes first, the field is null.
        timeUtils.cancle();
    }

    /**
     * The visibility checkbox is not listed, so it acts only through the change listener set in
     * init.
     */
    @OnClick({R.id.bt_mofifyphone_getsms, R.id.bt_login_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_mofifyphone_getsms:
                if (TextUtils.isEmpty(etMofifyphonePhone.getText().toString())) {
                    ToastUtils.showToast(this, "请输入手机号！");
                    return;
                }
                // Only a lower bound: 11 or more characters pass here, and the format check waits
                // for submit.
                if (etMofifyphonePhone.getText().toString().length() < 11) {
                    ToastUtils.showToast(this, "请不小于11位手机号！");
                    return;
                }
                getSms();
                break;
            case R.id.bt_login_submit:
                // Submit checks only the phone: empty, shorter than 11, then isMobileNO. The code
                // and password are sent as typed, so empty values reach the server and its reply
                // decides.
                if (TextUtils.isEmpty(etMofifyphonePhone.getText().toString())) {
                    ToastUtils.showToast(this, "请输入手机号！");
                    return;
                }
                if (etMofifyphonePhone.getText().toString().length() < 11) {
                    ToastUtils.showToast(this, "请不小于11位手机号！");
                    return;
                }
                if (!SystemUtils.isMobileNO(etMofifyphonePhone.getText().toString())) {
                    ToastUtils.showToast(this, "请输入正确手机号！");
                    return;
                }
                modifyPhone();

                break;
        }
    }

    /**
     * Posts userName (the phone field), verifyCode and pwd as JSON to HOST plus MODIFY_PHONE. The
     * reply's message is always shown, and the screen closes only when the String code equals "0".
     */
    private void modifyPhone() {
        Map<String,String> map=new HashMap<>();
        map.put("userName",etMofifyphonePhone.getText().toString());
        map.put("verifyCode",etMofifyphoneSms.getText().toString());
        map.put("pwd",etMofifyphoneNewpwd.getText().toString());
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().MODIFY_PHONE)
                .upJson(gson.toJson(map))
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommomBean bean = gson.fromJson(response.body(), CommomBean.class);
                        ToastUtils.showToast(context, bean.getMsg());
                        if (bean.getCode().equals("0")) {
                            finish();
                        }
                    }
                });
    }

    /**
     * Sends just the phone to HOST plus SMS_CODE through the inherited gson. The server's message
     * is shown whether or not the code is 0.
     */
    private void getSms() {
        Map<String, String> map = new HashMap<>();
        map.put("phone", etMofifyphonePhone.getText().toString());
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().SMS_CODE)
                .upJson(gson.toJson(map))
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        SmsBean bean = gson.fromJson(response.body(), SmsBean.class);
                        ToastUtils.showToast(context, bean.getMsg());
                        // The SMS reply's code is an int, so it is compared with 0 directly; any
                        // other value starts no countdown.
                        if (bean.getCode() == 0) {
                            timeUtils.RunTimer();
                        }
                    }
                });
    }

}
