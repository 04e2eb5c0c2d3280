/*
 * Login screen with three ways in: phone plus SMS code, account plus password, or WeChat
 * authorization through the Umeng share SDK. The phone and password tabs set login_type and switch
 * which input group is visible. The login button then calls smsLogin or pwdLogin according to
 * login_type. The WeChat tab starts the SDK flow, and its onComplete callback feeds weixinLogin.
 * Each request posts a JSON map through OkGo; on code 0 it stores the token and isLogin, then
 * opens MainActivity with isModify. A stored isLogin flag sends the user past this screen at
 * startup.
 */
package com.obvifen.hitching.app;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obvifen.hitching.base.AtyContainer;
import com.obvifen.hitching.base.BaseActivity;

import com.obvifen.hitching.bean.LoginBean;
import com.obvifen.hitching.bean.SmsBean;

import butterknife.BindView;
import com.obvifen.hitching.R;
import butterknife.OnClick;

import com.obvifen.hitching.certification.CertificationAty;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.layout.XUIRelativeLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

import com.obvifen.hitching.index.ProblemAty;
import com.obvifen.hitching.index.WebAty;

import java.util.HashMap;
import java.util.Map;

import com.obvifen.hitching.utils.StringCallback;
import com.obvifen.hitching.utils.TimeUtils;
import com.obvifen.hitching.utils.ToastUtils;

public class LoginAty extends BaseActivity implements UMAuthListener {

    @BindView(R.id.iv_login_phone)
    XUIRelativeLayout ivLoginPhone;
    @BindView(R.id.iv_login_password)
    XUIRelativeLayout ivLoginPassword;
    @BindView(R.id.iv_login_wechat)
    XUIRelativeLayout ivLoginWechat;
    @BindView(R.id.et_login_account)
    EditText etLoginAccount;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.cl_login_password)
    ConstraintLayout clLoginPassword;
    @BindView(R.id.et_login_sms)
    EditText etLoginSms;
    @BindView(R.id.ll_login_sms)
    LinearLayout llLoginSms;
    @BindView(R.id.tv_login_autoreg)
    TextView tvLoginAutoreg;
    @BindView(R.id.tv_login_forget)
    TextView tvLoginForget;
    @BindView(R.id.bt_login_login)
    SuperButton btLoginLogin;
    @BindView(R.id.tv_login_problem)
    TextView tvLoginProblem;
    @BindView(R.id.tv_login_xieyi)
    TextView tvXieyi;
    @BindView(R.id.bt_login_sms)
    ButtonView btLoginSms  ;
    /**
     * Shadow elevation shared by the three tab views.
     */
    private int mShadowElevationDp = 15;
    /**
     * 0 selects SMS login and 1 selects password login. The login button treats any value other
     * than 0 as password login, and the WeChat tab leaves this value unchanged.
     */
    private int login_type = 0;
    /**
     * One scale animation shared by the tabs: starting it on one tab and clearing it on the others
     * marks which tab is selected.
     */
    Animation getBigAnimation;
    /**
     * Bound to the SMS button. It is started after a successful code request and cancelled in
     * onDestroy.
     */
    private TimeUtils timeUtils;


    @Override
    protected int getLayoutId() {
        return R.layout.aty_login;
    }

    @Override
    protected void init() {
        // A user who is already logged in goes straight to MainActivity, and this screen is
        // finished.
        if (spUtils.getBoolean("isLogin", false)){
            startActivity(MainActivity.class);
            finish();
        }
        ivLoginPhone.setRadius((int) getResources().getDimension(R.dimen.x35));
        ivLoginPhone.setShadowAlpha(1f);
        ivLoginPhone.setShadowElevation(mShadowElevationDp);
        ivLoginPassword.setRadius((int) getResources().getDimension(R.dimen.x35));
        ivLoginPassword.setShadowAlpha(1f);
        ivLoginPassword.setShadowElevation(mShadowElevationDp);
        ivLoginWechat.setRadius((int) getResources().getDimension(R.dimen.x35));
        ivLoginWechat.setShadowElevation(mShadowElevationDp);
        ivLoginWechat.setShadowAlpha(1f);
        // The phone tab starts out selected, which matches login_type's initial value of 0 and the
        // SMS-mode visibility set below.
        getBigAnimation = AnimationUtils.loadAnimation(this, R.anim.login_scale);
        ivLoginPhone.startAnimation(getBigAnimation);
        tvLoginAutoreg.setVisibility(View.VISIBLE);
        llLoginSms.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the hidden group's space, so switching modes does not
        // shift the rest of the layout.
        clLoginPassword.setVisibility(View.INVISIBLE);
        tvLoginForget.setVisibility(View.INVISIBLE);
        // Needs btLoginSms to be bound already; onDestroy calls cancle on it, so it must be
        // created here.
        timeUtils = new TimeUtils(btLoginSms,"#1CA6E8");
    }

    @Override
    protected void initTitleBar() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the SMS countdown and releases the Umeng API instance obtained for this context.
        timeUtils.cancle();
        UMShareAPI.get(context).release();
    }

    @OnClick({R.id.iv_login_phone, R.id.iv_login_password, R.id.iv_login_wechat, R.id.tv_login_autoreg, R.id.tv_login_forget, R.id.bt_login_login,R.id.tv_login_problem,R.id.tv_login_xieyi,R.id.bt_login_sms})
    public void onViewClicked(View view) {
        // The phone and password cases mirror each other: each sets login_type, moves the scale
        // animation onto its own tab, and swaps which input group and helper link are shown.
        switch (view.getId()) {
            case R.id.iv_login_phone:
                login_type = 0;
                ivLoginPhone.startAnimation(getBigAnimation);
                ivLoginPassword.clearAnimation();
                ivLoginWechat.clearAnimation();
                tvLoginAutoreg.setVisibility(View.VISIBLE);
                llLoginSms.setVisibility(View.VISIBLE);
                clLoginPassword.setVisibility(View.INVISIBLE);
                tvLoginForget.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_login_password:
                login_type = 1;
                ivLoginPhone.clearAnimation();
                ivLoginPassword.startAnimation(getBigAnimation);
                ivLoginWechat.clearAnimation();
                tvLoginAutoreg.setVisibility(View.INVISIBLE);
                clLoginPassword.setVisibility(View.VISIBLE);
                llLoginSms.setVisibility(View.INVISIBLE);
                tvLoginForget.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_login_wechat:
                ivLoginPhone.clearAnimation();
                ivLoginWechat.startAnimation(getBigAnimation);
                ivLoginPassword.clearAnimation();
                // Makes the SDK authorize on each user-info request. The outcome arrives in this
                // activity's UMAuthListener methods, and onComplete hands it to weixinLogin.
                UMShareConfig config = new UMShareConfig();
                config.isNeedAuthOnGetUserInfo(true);
                UMShareAPI.get(this).setShareConfig(config);
                UMShareAPI.get(context).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, this);
                break;
            case R.id.tv_login_autoreg:
                break;
            case R.id.tv_login_forget:
                Intent forget = new Intent(context, ForgetAty.class);
                forget.putExtra("title", "忘记密码");
                startActivity(forget);
                break;
            case R.id.bt_login_sms:
                // Only empty input and input shorter than 11 characters are rejected here;
                // anything else, including longer text, goes to getSms.
                if (TextUtils.isEmpty(etLoginAccount.getText().toString())){
                    ToastUtils.showToast(this,"请输入手机号！");
                    return;
                }
                if (etLoginAccount.getText().toString().length()<11){
                    ToastUtils.showToast(this,"请不小于11位手机号！");
                    return;
                }
                getSms();
                break;
            case R.id.bt_login_login:
                if (login_type == 0){
                    // The loading dialog shown here is dismissed in the request callback's
                    // onSuccess.
                    showQmUiLoadingDilog();
                    smsLogin();
                }else {
                    showQmUiLoadingDilog();
                    pwdLogin();
                }
                break;
            case R.id.tv_login_problem:
                startActivity(ProblemAty.class);
                break;
            case R.id.tv_login_xieyi:
                Intent intent = new Intent(context, WebAty.class);
                // Opens the agreement page on the API host in WebAty, with sharing turned off.
                intent.putExtra("url",ApiConfig.getInstance().HOST + "/agreement.html");
                intent.putExtra("isShare",false);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the Umeng SDK, which needs them to complete the WeChat authorization
        // and call back this listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Pressing Back here finishes every tracked activity, so the whole stack closes instead of
        // returning to an earlier screen.
        AtyContainer.getInstance().finishAllActivity();
    }

    /**
     * Posts {"phone": account} to the SMS_CODE endpoint. The server message is always shown as a
     * toast, and only code 0 starts the button countdown.
     */
    private void getSms(){
        Map<String,String> map = new HashMap<>();
        map.put("phone",etLoginAccount.getText().toString());

        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().SMS_CODE)
                .upJson(gson.toJson(map))
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        SmsBean smsBean = gson.fromJson(response.body(),SmsBean.class);
                        ToastUtils.showToast(LoginAty.this,smsBean.getMsg());
                        if (smsBean.getCode()==0){
                            timeUtils.RunTimer();
                            etLoginSms.setText(smsBean.getData().getVerifyCode());
                        }
                    }
                });
    }

    /**
     * Posts userName and verifyCode to LOGIN_CODE. On code 0 the session is stored and
     * MainActivity opens; any other code shows the server message and leaves the user on this
     * screen.
     */
    private void smsLogin(){
        Map<String,String> map = new HashMap<>();
        map.put("userName",etLoginAccount.getText().toString());
        map.put("verifyCode",etLoginSms.getText().toString());

        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().LOGIN_CODE)
                .upJson(gson.toJson(map))
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissQmUiLoadingDialog();
                        LoginBean loginBean = gson.fromJson(response.body(),LoginBean.class);
                        if (loginBean.getCode()==0){
                            // If this account differs from the last stored userName,
                            // CertificationAty's cache is cleared so the previous account's data
                            // does not carry over; the stored name is then overwritten.
                            if(!spUtils.getString("userName","").equals(etLoginAccount.getText().toString())){
                                CertificationAty.clearCache();
                            }
                            spUtils.putString("userName",etLoginAccount.getText().toString());
                            spUtils.putString("token",loginBean.getData().getToken());
                            // isLogin is the flag that init checks on the next launch to skip this
                            // screen.
                            spUtils.putBoolean("isLogin", true);
                            Intent intent1 = new Intent(LoginAty.this,MainActivity.class);
                            // isModify from the response is passed along as an extra for
                            // MainActivity.
                            intent1.putExtra("isModify",loginBean.getData().getIsModify());
                            startActivity(intent1);
                            finish();
                        }else {
                            ToastUtils.showToast(LoginAty.this,loginBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Follows the same flow as smsLogin but posts userName and pwd to PWD_LOGIN. Both methods
     * store the same keys, so either login leaves the same session state.
     */
    private void pwdLogin(){
        Map<String,String> map = new HashMap<>();
        map.put("userName",etLoginAccount.getText().toString());
        map.put("pwd",etLoginPassword.getText().toString());

        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().PWD_LOGIN)
                .upJson(gson.toJson(map))
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissQmUiLoadingDialog();
                        LoginBean loginBean = gson.fromJson(response.body(),LoginBean.class);
                        if (loginBean.getCode()==0){
                            if(!spUtils.getString("userName","").equals(etLoginAccount.getText().toString())){
                                CertificationAty.clearCache();
                            }
                            spUtils.putString("userName",etLoginAccount.getText().toString());
                            spUtils.putString("token",loginBean.getData().getToken());
                            spUtils.putBoolean("isLogin", true);
                            Intent intent1 = new Intent(LoginAty.this,MainActivity.class);
                            intent1.putExtra("isModify",loginBean.getData().getIsModify());
                            startActivity(intent1);
                            finish();
                        }else {
                            ToastUtils.showToast(LoginAty.this,loginBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Posts the WeChat nickname, openid and unionid to WEIXIN_LOGIN. It compares against the
     * stored openid rather than userName when deciding whether to clear the certification cache,
     * and it shows no loading dialog, so none is dismissed.
     */
    private void weixinLogin(String nickname,String openid,String unionid){
        Map<String,String> map = new HashMap<>();
        map.put("nickname",nickname);
        map.put("openid",openid);
        map.put("unionid",unionid);

        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().WEIXIN_LOGIN)
                .upJson(gson.toJson(map))
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LoginBean loginBean = gson.fromJson(response.body(),LoginBean.class);
                        if (loginBean.getCode()==0){
                            if(!spUtils.getString("openid","").equals(openid)){
                                CertificationAty.clearCache();
                            }
                            spUtils.putString("openid",openid);
                            spUtils.putString("token",loginBean.getData().getToken());
                            spUtils.putBoolean("isLogin", true);
                            Intent intent1 = new Intent(LoginAty.this,MainActivity.class);
                            intent1.putExtra("isModify",loginBean.getData().getIsModify());
                            startActivity(intent1);
                            finish();
                        }else {
                            ToastUtils.showToast(LoginAty.this,loginBean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        Log.e("login","start");
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        // the auth result holds access tokens, so only the platform is logged
        Log.e("login","complete " + share_media);
        // Takes name, openid and unionid from the SDK's result map. A key missing from that map
        // becomes a null value in the posted map.
        weixinLogin(map.get("name"),map.get("openid"),map.get("unionid"));
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        // Only a failure is toasted; a cancelled authorization is just logged and leaves the
        // screen as it was.
        Toast.makeText(context, "登录失败", Toast.LENGTH_LONG).show();
        Log.e("login","失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        Log.e("login","取消");
    }
}
