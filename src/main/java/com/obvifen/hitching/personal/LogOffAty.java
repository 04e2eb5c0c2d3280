/*
 * Account deletion screen: one button sends a deletion request to the LOG_OFF endpoint. It then
 * reports the outcome in a toast.
 */
package com.obvifen.hitching.personal;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.app.LoginAty;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.bean.CommomBean;
import com.obvifen.hitching.utils.StringCallback;
import com.obvifen.hitching.utils.ToastUtils;

//注销账号
public class LogOffAty extends BaseTitleActivity {
    @BindView(R.id.bt_logoff_logoff)
    SuperButton btLogoffLogoff;

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("注销账号");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_logoff;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void onRetryOnclick() {

    }

    //申请注销
    private void logOff() {
        // The request has no body, so only the URL identifies the action.
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().LOG_OFF).execute(new StringCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                // The reply is parsed as CommomBean, and only the code "0" counts as success.
                CommomBean bean = gson.fromJson(response.body(), CommomBean.class);
                if (bean.getCode().equals("0")) {
                    ToastUtils.showToast(context, "申请注销成功");
                    // On success the login screen is started. This activity calls no finish here.
                    startActivity(LoginAty.class);
                } else {
                    // Any other code shows the server's own msg text to the user.
                    ToastUtils.showToast(context, bean.getMsg());
                }
            }
        });
    }

    /**
     * The button has a single action, so the handler takes no view argument.
     */
    @OnClick(R.id.bt_logoff_logoff)
    public void onViewClicked() {
        logOff();
    }
}
