/*
 * Shows one switch for phone-number protection and keeps it in step with the server. On start,
 * init requests the saved status and sets the switch from it. Each later change of the switch
 * posts the new state, encoded as "Y" or "N", to the modify endpoint. Responses are parsed with
 * Gson, and only a code of "0" counts as success.
 */
package com.obvifen.hitching.security;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.obvifen.hitching.R;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.bean.CommomBean;
import com.obvifen.hitching.bean.SafetyStatusBean;
import com.obvifen.hitching.utils.StringCallback;
import com.obvifen.hitching.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class PhoneProtectAty extends BaseTitleActivity {


    /**
     * Filled in by PhoneProtectAty_ViewBinding, which looks the view up by this id.
     */
    @BindView(R.id.iv_phoneprotect_switch)
    CheckBox ivPhoneprotectSwitch;

    @Override
    protected int getLayoutId() {
        return R.layout.aty_phone_protect;
    }

    @Override
    protected void init() {
        getSafeStatus();
        titleBar.setTitle("号码保护");
        // Any change of checked state is passed on to modifyPhoneProtect, including one made in
        // code through setChecked.
        ivPhoneprotectSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                modifyPhoneProtect(isChecked);
            }
        });
    }

    @Override
    protected void initTitleBar() {

    }


    @Override
    protected void onRetryOnclick() {

    }

    private void getSafeStatus() {
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().SAFETY_STATUS)
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        SafetyStatusBean bean = new Gson().fromJson(response.body(), SafetyStatusBean.class);
                        // Only code "0" updates the switch; any other code leaves it as the layout
                        // set it and shows nothing.
                        if (bean.getCode().equals("0")) {
                            // "Y" checks the switch; any other value, such as "N", unchecks it.
                            ivPhoneprotectSwitch.setChecked(bean.getData().getNumberProtection().equals("Y"));
                        }

                    }

                });
    }

    private void modifyPhoneProtect(boolean isOn) {
        Map<String, String> paramMap = new HashMap<>();
        // The boolean goes over the wire as "Y" or "N", the same encoding getSafeStatus reads
        // back.
        paramMap.put("numberProtection", isOn ? "Y" : "N");
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().MODIFY_PHONE_PROTECT).upJson(gson.toJson(paramMap)).execute(new StringCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                CommomBean commomBean = gson.fromJson(response.body(), CommomBean.class);
                // On a non-zero code the server's message is shown, and the switch keeps the state
                // the user chose.
                if (!commomBean.getCode().equals("0"))
                    ToastUtils.showToast(context, commomBean.getMsg());
            }
        });
    }
}
