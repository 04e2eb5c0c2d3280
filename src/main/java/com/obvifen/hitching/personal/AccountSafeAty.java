/*
 * Account-and-security screen that loads user info from GET_USERINFO on init and on every later
 * resume. That reply fills the phone row (masked), the WeChat binding row and the pay-password
 * row. Row clicks open other screens, except the binding row, whose current right-hand text picks
 * the action. With "已绑定" it shows DialogBindingWechat, whose confirm button posts an unbind
 * request. With "未绑定" it starts UMShare WeChat authorization, whose onComplete posts the returned
 * unionid to the bind endpoint. A successful bind or unbind reloads user info, so the rows follow
 * what the server reports.
 */
package com.obvifen.hitching.personal;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.obvifen.hitching.R;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.app.ForgetAty;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.bean.CommomBean;
import com.obvifen.hitching.bean.UserInfoBean;
import com.obvifen.hitching.dialog.DialogBindingWechat;
import com.obvifen.hitching.utils.StringCallback;
import com.obvifen.hitching.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 账号与安全
 */
public class AccountSafeAty extends BaseTitleActivity implements UMAuthListener {


    @BindView(R.id.tv_accountsafe_phone)
    SuperTextView tvAccountsafePhone;
    @BindView(R.id.tv_accountsafe_loginpwd)
    SuperTextView tvAccountsafeLoginpwd;
    @BindView(R.id.tv_accountsafe_paypwd)
    SuperTextView tvAccountsafePaypwd;
    @BindView(R.id.tv_accountsafe_bindding)
    SuperTextView tvAccountsafeBindding;
    @BindView(R.id.tv_accountsafe_zhuxiao)
    SuperTextView tvAccountsafeZhuxiao;
    /**
     * Created once in init and reused each time the bound row is clicked.
     */
    private DialogBindingWechat dialogBindingWechat;
    /**
     * The first onResume only sets this flag; each later one, such as after returning from a
     * screen opened here, reloads user info.
     */
    private boolean isResume;

    @Override
    protected int getLayoutId() {
        return R.layout.aty_accountsafe;
    }

    @Override
    protected void onRetryOnclick() {

    }

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("账号与安全");

    }

    @Override
    protected void init() {
        //获取个人信息
        getUserInfo();
        dialogBindingWechat = new DialogBindingWechat();
        dialogBindingWechat.setOnBottomClickListener(id -> {
            switch (id) {
                case R.id.bt_binddingwechat_cancel:
                    dialogBindingWechat.dismiss();
                    break;
                case R.id.bt_binddingwechat_confirm:
                    unbindWechat();
                    break;
            }

        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isResume) {
            getUserInfo();
        }
        isResume = true;
    }

    @OnClick({R.id.tv_accountsafe_phone, R.id.tv_accountsafe_loginpwd, R.id.tv_accountsafe_paypwd, R.id.tv_accountsafe_bindding, R.id.tv_accountsafe_zhuxiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_accountsafe_phone:
                startActivity(ModifyPhoneAty.class);
                break;
            case R.id.tv_accountsafe_loginpwd:
                // Changing the login password reuses ForgetAty, told apart by the title extra.
                Intent intent = new Intent(context, ForgetAty.class);
                intent.putExtra("title", "登录密码");
                startActivity(intent);
                break;
            case R.id.tv_accountsafe_paypwd:
                startActivity(ModifyPayPwd.class);
                break;
            case R.id.tv_accountsafe_bindding://绑定
                // The row text written by getUserInfo decides the action; if it is neither "已绑定"
                // nor "未绑定", the click does nothing.
                if (tvAccountsafeBindding.getRightString().equals("已绑定")) {
                    dialogBindingWechat.show(getSupportFragmentManager(), "");
                } else if (tvAccountsafeBindding.getRightString().equals("未绑定")) {
                    // The share config is set on the UMShareAPI instance before getPlatformInfo so
                    // that the request includes authorization.
                    UMShareConfig config = new UMShareConfig();
                    config.isNeedAuthOnGetUserInfo(true);
                    UMShareAPI.get(this).setShareConfig(config);
                    // The result comes back to this activity's UMAuthListener methods; only
                    // onComplete acts on it.
                    UMShareAPI.get(context).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, this);
                }
                break;
            case R.id.tv_accountsafe_zhuxiao://注销
                startActivity(LogOffAty.class);
                break;
        }
    }

    //解绑微信
    private void unbindWechat() {

        // The request is posted with no body; code "0" counts as success, and any other code shows
        // the server msg.
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().UNBIND_WECHAT)
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommomBean commomBean = gson.fromJson(response.body(), CommomBean.class);
                        if (commomBean.getCode().equals("0")) {
                            ToastUtils.showToast(context, "解绑成功");
                            getUserInfo();
                        } else {
                            ToastUtils.showToast(context, commomBean.getMsg());
                        }
                    }
                });


    }

    //绑定微信
    private void bindWechat(String unionid) {
        Map<String, String> map = new HashMap<>();
        map.put("unionid", unionid);
        // The body is the JSON object {"unionid": value}.
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().BIND_WECHAT)
                .upJson(gson.toJson(map))
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommomBean commomBean = gson.fromJson(response.body(), CommomBean.class);
                        if (commomBean.getCode().equals("0")) {
                            ToastUtils.showToast(context, "绑定成功");
                            // The row is set to bound at once, and getUserInfo then refreshes it
                            // from the server.
                            tvAccountsafeBindding.setRightString("已绑定");
                            getUserInfo();

                        } else {
                            ToastUtils.showToast(context, commomBean.getMsg());
                        }
                    }
                });


    }



    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().GET_USERINFO)
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UserInfoBean userInfoBean = gson.fromJson(response.body(), UserInfoBean.class);
                        // For any code other than "0", all three rows keep their previous text.
                        if (userInfoBean.getCode().equals("0")) {
                            // Names longer than 7 characters are masked. For example,
                            // "12345678901" becomes "123" + "****" + "8901". Shorter or empty
                            // names are shown unmasked, which also keeps substring(7) in range.
                            if (!TextUtils.isEmpty(userInfoBean.getData().getUserName())&&userInfoBean.getData().getUserName().length()>7) {
                                tvAccountsafePhone.setRightString(userInfoBean.getData().getUserName().substring(0, 3) + "****" + userInfoBean.getData().getUserName().substring(7, userInfoBean.getData().getUserName().length()));
                            }else {
                                tvAccountsafePhone.setRightString(userInfoBean.getData().getUserName());
                            }
                            // A null or empty unionid counts as not bound.
                            if (TextUtils.isEmpty(userInfoBean.getData().getUnionid())) {
                                tvAccountsafeBindding.setRightString("未绑定");
                            } else {
                                tvAccountsafeBindding.setRightString("已绑定");
                            }

                            // Only "Y" shows as set; every other status shows "未设置".
                            if (userInfoBean.getData().getPayPwdStatus().equals("Y")) {
                                tvAccountsafePaypwd.setRightString("已设置");
                            } else {
                                tvAccountsafePaypwd.setRightString("未设置");
                            }
                        }

                    }
                });
    }





    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        // The unionid from the authorization data is sent to the server as is.
        bindWechat(data.get("unionid"));


    }

    /**
     * Authorization errors and cancels are ignored, so the binding row stays "未绑定".
     */
    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {

    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {

    }
}
