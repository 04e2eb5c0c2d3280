/*
 * Runs the home screen: a drawer of account links, a pager with a passenger page and a car-owner
 * page, and a safety bottom dialog. init sets a token header that every later OkGo request shares,
 * then fires async calls that save the upload base URL, fill the drawer with the user's name and
 * avatar, pick the starting page from car-owner certification, and cache the face-recognition
 * state. The first successful user load also sets the push alias and logs into the chat client. A
 * broadcast receiver, registered in init and removed in onDestroy, lets other screens close the
 * drawer.
 */
package com.obvifen.hitching;

import adapter.FragmentpagerAdapter;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.AuthenticationApi;

import base.AtyContainer;
import base.BaseActivity;

import bean.BaseUploadUrl;
import bean.CertificateStateEntity;
import bean.SafetyStatusBean;
import bean.UserInfoBean;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.yanzhenjie.permission.AndPermission;

import dialog.DialogSafe;
import dialog.OnBottomClickListener;
import dialog.RuntimeRationale;

import index.MessageAty;
import index.OwnerFgt;
import index.PassagerFgt;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import personal.BindPhoneAty;
import personal.BlackListAty;
import personal.FaceAuthAty;
import personal.FaceSuccessAty;
import personal.HelpAty;
import personal.MyInfo;
import personal.MyOrder;
import personal.MyWallet;
import personal.SettingAty;
import personal.ShareAty;
import personal.SummeriseAty;

import security.AudioProtectAty;
import security.EmergencyAty;
import security.PhoneProtectAty;
import security.RealnameAty;

import utils.StringCallback;
import utils.ToastUtils;

/**
 * Implements OnBottomClickListener so that DialogSafe reports clicks on its rows back through
 * onClick(int).
 */
public class MainActivity extends BaseActivity implements OnBottomClickListener {

    @BindView(R.id.titlebar)
    TitleBar titleBar;
    @BindView(R.id.main_left_drawer_layout)
    LinearLayout mainLeftDrawerLayout;
    @BindView(R.id.iv_drawer_header)
    RadiusImageView ivDrawerHeader;
    @BindView(R.id.tv_drawer_name)
    TextView tvDrawerName;
    @BindView(R.id.tv_drawer_modify)
    TextView tvDrawerModify;
    @BindView(R.id.tv_drawer_wallet)
    SuperTextView tvDrawerWallet;
    @BindView(R.id.tv_drawer_order)
    SuperTextView tvDrawerOrder;
    @BindView(R.id.tv_drawer_summerise)
    SuperTextView tvDrawerSercurity;
    @BindView(R.id.tv_drawer_switch)
    ButtonView tvDrawerSwitch;
    @BindView(R.id.tv_drawer_invite)
    SuperTextView tvDrawerInvite;
    @BindView(R.id.tv_drawer_help)
    SuperTextView tvDrawerHelp;
    @BindView(R.id.tv_drawer_setting)
    SuperTextView tvDrawerSetting;
    @BindView(R.id.tv_main_passenger)
    TextView tvMainPassenger;
    @BindView(R.id.tv_main_carowner)
    TextView tvMainCarowner;
    @BindView(R.id.iv_main_safe)
    ImageView ivMainSafe;

    @BindView(R.id.vp_main)
    ViewPager vpMain;
    @BindView(R.id.main_drawer)
    DrawerLayout mainDrawer;
    /**
     * Order matters: index 0 is the passenger page and index 1 the owner page, matching the
     * setCurrentItem calls and the onPageSelected colouring.
     */
    private List<Fragment> fragmentList;
    private FragmentpagerAdapter fragmentpagerAdapter;
    private DialogSafe dialogSafe;

    private AuthenticationApi authenticationApi;
    /**
     * Counts successful user-info responses; the chat login runs only while this is still 0, so
     * onResume refreshes do not log in again.
     */
    private int count = 0;
    /**
     * Stays false until the first onResume, so the resume that directly follows init does not
     * repeat the requests init has just sent.
     */
    private  boolean isResume;
    /**
     * Null until getSafeStatus succeeds; before that the face row in the safety dialog always
     * leads to FaceAuthAty.
     */
    String faceRecognitionCertification;
    @Override
    protected void initTitleBar() {
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setTitle("走了么");
        titleBar.setTitleColor(Color.WHITE);
        titleBar.setBackgroundResource(R.color.main_blue);
        // The title bar's left button is the only code here that opens the drawer; closing it goes
        // through closeDrawer.
        titleBar.setLeftClickListener(clickedView -> mainDrawer.openDrawer(Gravity.START));
        titleBar.addAction(new TitleBar.ImageAction(R.mipmap.ic_main_message) {
            @Override
            public void performAction(View view) {
                startActivity(MessageAty.class);
            }
        });
    }

    @Override
    protected void init() {
        registerMainReceiver();
        //配置公共请求头
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", spUtils.getString("token", ""));
        OkGo.getInstance().addCommonHeaders(headers);
        getHost();
        iniVp();
        getUserInfo();
        //底部弹窗
        dialogSafe = new DialogSafe();
        dialogSafe.setOnBottomClickListener(this);
        requestPermission(PERMISSIONS_All_NEED);
        // The isModify extra sends the user to a follow-up screen with a toast: "Y" opens MyInfo,
        // "W" opens BindPhoneAty, and a missing or other value does nothing.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("isModify")) && getIntent().getStringExtra("isModify").equals("Y")) {
            startActivity(MyInfo.class);
            ToastUtils.showToast(this, "请完善资料");
        } else if (!TextUtils.isEmpty(getIntent().getStringExtra("isModify")) && getIntent().getStringExtra("isModify").equals("W")) {
            startActivity(BindPhoneAty.class);
            ToastUtils.showToast(this, "请绑定手机");

        }
        // Must be assigned before validateCarCert, which calls through it.
        authenticationApi = new AuthenticationApi();
        // The pager's adapter is already set by iniVp, so the page chosen from this async response
        // can be applied when it arrives.
        validateCarCert();
        getSafeStatus();

    }

    private void getHost() {
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().BASE_UPLOAD_URL).execute(new StringCallback(MainActivity.this) {

            @Override
            public void onSuccess(Response<String> response) {
                BaseUploadUrl bean = gson.fromJson(response.body(), BaseUploadUrl.class);
                // Only a non-empty URL overwrites the stored one, so an empty reply keeps the
                // value from an earlier call.
                if (!TextUtils.isEmpty(bean.getData().getBaseUplaodUrl())) {
                    spUtils.putString(ApiConfig.getInstance().BASEURL_KEY, bean.getData().getBaseUplaodUrl());
                }
            }

        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Later resumes, for example returning from MyInfo, re-fetch the user info and host so
        // drawer edits show up.
        if (isResume) {
            getUserInfo();
            getHost();
        }
        isResume = true;


    }

    /**
     * Read by init through requestPermission; as an instance field it is set before init runs.
     */
    private String[] PERMISSIONS_All_NEED = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * Clicks on the avatar, the name and the pager itself match no action and do nothing.
     */
    @OnClick({R.id.iv_drawer_header, R.id.tv_drawer_name, R.id.tv_drawer_wallet, R.id.tv_drawer_order, R.id.tv_drawer_help, R.id.tv_drawer_modify, R.id.tv_drawer_setting, R.id.tv_main_passenger, R.id.tv_main_carowner, R.id.vp_main, R.id.iv_main_safe,R.id.tv_drawer_summerise,R.id.tv_drawer_invite,R.id.tv_drawer_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_drawer_header:
                break;
            case R.id.tv_drawer_name:
                break;
            case R.id.tv_drawer_wallet:
                startActivity(MyWallet.class);
                break;
            case R.id.tv_drawer_order:
                startActivity(MyOrder.class);
                break;
            case R.id.tv_drawer_help:
                startActivity(HelpAty.class);
                break;
            case R.id.tv_drawer_modify:
                startActivity(MyInfo.class);
                break;
            case R.id.tv_drawer_setting:
                startActivity(SettingAty.class);
                break;
            // The tab clicks recolour the labels themselves and then move the pager;
            // onPageSelected applies the same colours when the user swipes instead.
            case R.id.tv_main_passenger:
                tvMainPassenger.setTextColor(getResources().getColor(R.color.main_blue));
                tvMainCarowner.setTextColor(Color.BLACK);
                vpMain.setCurrentItem(0);
                break;
            case R.id.tv_main_carowner:
                tvMainCarowner.setTextColor(getResources().getColor(R.color.main_blue));
                tvMainPassenger.setTextColor(Color.BLACK);
                vpMain.setCurrentItem(1);
                break;
            case R.id.iv_main_safe:
                // An empty tag is passed each time the dialog is shown.
                dialogSafe.show(getSupportFragmentManager(), "");
                break;
            case R.id.tv_drawer_summerise:
                startActivity(SummeriseAty.class);
                break;
            case R.id.tv_drawer_invite:
                startActivity(ShareAty.class);

        }
    }

    @Override
    public void onClick(int id) {
        switch (id) {
            case R.id.iv_dialog_safe_close:
                dialogSafe.dismiss();
                break;
            case R.id.rl_dialog_safe_shiming:
                startActivity(RealnameAty.class);
                break;
            case R.id.rl_dialog_safe_luyin:
                startActivity(AudioProtectAty.class);
                break;
            case R.id.rl_dialog_safe_lianxiren:
                startActivity(EmergencyAty.class);
                break;
            case R.id.rl_dialog_safe_black:
                startActivity(BlackListAty.class);
                break;
            case R.id.rl_dialog_safe_yinsi:
                startActivity(PhoneProtectAty.class);
                break;
            case R.id.rl_dialog_safe_renlian:
                //判断是否以及人脸认证  跳转到对应的页面
                if ("Y".equals(faceRecognitionCertification)) {
                    startActivity(new Intent(getContext(), FaceSuccessAty.class));

                } else {
                    startActivity(new Intent(getContext(), FaceAuthAty.class));

                }
                break;
        }
    }

    private void getUserInfo() {
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().GET_USERINFO).execute(new StringCallback(MainActivity.this) {

            @Override
            public void onSuccess(Response<String> response) {
                UserInfoBean bean = gson.fromJson(response.body(), UserInfoBean.class);
                // A code of "0" marks success; any other code leaves the drawer and the login
                // untouched.
                if (bean.getCode().equals("0")) {
                    Log.e("uid", bean.getData().getUserId() + "");

                    Log.e("getRegistrationID", JPushInterface.getRegistrationID(context) + "");
                    // The user id becomes the push alias; the callback only logs the result, with
                    // 6002 logged as a timeout.
                    JPushInterface.setAlias(MainActivity.this, bean.getData().getUserId() + "", new TagAliasCallback() {
                        @Override
                        public void gotResult(int code, String alias, Set<String> tags) {
                            switch (code) {
                                case 0:
                                    Log.e("alis", "Set tag and alias success" + alias);
                                    break;
                                case 6002:
                                    Log.e("alis", "Failed to set alias and tags due to timeout. Try again after 60s.");
                                    break;
                                default:
                                    Log.e("alis", "Failed with errorCode = " + code);

                            }

                        }
                    });
                    tvDrawerName.setText(bean.getData().getNickname());
                    // The avatar URL is the base URL that getHost last stored plus the relative
                    // path, or just the path if none has been stored yet.
                    Glide.with(MainActivity.this).load(spUtils.getString(ApiConfig.getInstance().BASEURL_KEY, "") + bean.getData().getHeadPortraitUri()).placeholder(R.mipmap.header).into(ivDrawerHeader);
                    // Login uses the user id as the chat user name; when it succeeds, saved
                    // conversations are loaded.
                    if (count == 0) {
                        Log.e("count", count + "");
                        Log.e("userid", bean.getData().getUserId() + "");
                        EMClient.getInstance().login(bean.getData().getUserId() + "", "123456", new EMCallBack() {
                            @Override
                            public void onSuccess() {
                                EMClient.getInstance().chatManager().loadAllConversations();
                                Log.e("main", "登录聊天服务器成功！");
                            }

                            @Override
                            public void onProgress(int progress, String status) {

                            }

                            @Override
                            public void onError(int code, String message) {
                                Log.e("main", "登录聊天服务器失败！");
                                Log.e("error", "code=" + code + "----message=" + message);

                            }
                        });
                    }
                    // Incremented after every successful response, so the chat login branch above
                    // is skipped from the second response on.
                    count++;


                }
            }
        });
    }

    private void iniVp() {
        fragmentList = new ArrayList<>();
        PassagerFgt passagerFgt = PassagerFgt.newInstance("");
        OwnerFgt ownerFgt = OwnerFgt.newInstance("");
        fragmentList.add(passagerFgt);
        fragmentList.add(ownerFgt);
        fragmentpagerAdapter = new FragmentpagerAdapter(getSupportFragmentManager(), fragmentList);
        vpMain.setAdapter(fragmentpagerAdapter);
        vpMain.setCurrentItem(0);
        // Keeps the tab colours in line with the pager however the page changes, including the
        // setCurrentItem call in validateCarCert.
        vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                if (i == 0) {
                    tvMainPassenger.setTextColor(getResources().getColor(R.color.main_blue));
                    tvMainCarowner.setTextColor(Color.BLACK);
                } else {
                    tvMainCarowner.setTextColor(getResources().getColor(R.color.main_blue));
                    tvMainPassenger.setTextColor(Color.BLACK);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * The granted callback is empty; only a denial has any effect.
     */
    private void requestPermission(String... permissions) {
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .rationale(new RuntimeRationale())
                .onGranted(list -> {
                })
                .onDenied(list -> {
                    // The settings dialog appears only for permissions denied permanently; an
                    // ordinary denial is dropped silently and asked again on the next launch.
                    if (AndPermission.hasAlwaysDeniedPermission(this, list)) {
                        showSettingDialog(this, list);
                    }
                })
                .start();


    }

    /**
     * 设置setting的dialog
     *
     * @param context
     * @param permissions
     */
    public void showSettingDialog(Context context, List<String> permissions) {
        // Not cancelable, so the user must pick either button; the negative button only closes the
        // dialog.
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("设置权限")
                .setPositiveButton("设置", (dialog, which) -> setPermission())
                .setNegativeButton("取消", (dialog, which) -> {
                })
                .show();
    }

    /**
     * Opens the system permission page with request code 0; this class does not handle the result.
     */
    private void setPermission() {
        //打开权限设置页面
        AndPermission.with(MainActivity.this).runtime().setting().start(0);
    }


    /**
     * Time of the last back press that showed the exit toast; 0 means none yet.
     */
    private long firstTime = 0;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
            long secondTime = System.currentTimeMillis();
            // Example: a press at 10000 ms shows the toast and stores 10000; a press at 11500
            // differs by 1500, which is not over 2000, so the app exits; a press at 12500 would
            // differ by 2500 and show the toast again.
            if (secondTime - firstTime > 2000) {                                         //如果两次按键时间间隔大于2秒，则不退出
                ToastUtils.showToast(context, "再按一次退出程序");
                firstTime = secondTime;//更新firstTime
                // Consuming the event keeps the default back handling from closing this screen on
                // the first press.
                return true;
            } else {                                                    //两次按键小于2秒时，退出应用
                // After all activities are finished, the key still goes to super.onKeyUp.
                AtyContainer.getInstance().finishAllActivity();
            }
        }
        return super.onKeyUp(keyCode, event);

    }


    //判断此用户是否认证车主
    private void validateCarCert() {
        authenticationApi.validateCarCert(new StringCallback(getContext()) {
            @Override
            public void onSuccess(Response<String> response) {
                CertificateStateEntity bean = gson.fromJson(response.body(), CertificateStateEntity.class);
                if (bean.getCode().equals("0")) {
                    // A cert value of "N" starts on the passenger page and any other value on the
                    // owner page; a non-zero code only shows the server message.
                    if (bean.getData().getCert().equals("N")) {
                        //乘客
                        vpMain.setCurrentItem(0);
                    } else {
                        vpMain.setCurrentItem(1);
                    }
                } else {
                    showToast(bean.getMsg());
                }
            }
        });

    }
    private void getSafeStatus() {
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().SAFETY_STATUS).execute(new StringCallback(getContext()) {

            @Override
            public void onSuccess(Response<String> response) {
                // A new Gson is built here rather than the callback's gson field used elsewhere;
                // both just parse the body.
                SafetyStatusBean bean = new Gson().fromJson(response.body(), SafetyStatusBean.class);
                if (bean.getCode().equals("0")) {
                    // Stored for the face row in onClick(int); the value stays null while no
                    // successful response has arrived.
                    faceRecognitionCertification = bean.getData().getFaceRecognitionCertification();
                }
            }
        });

    }
    /**
     * Public so that the receiver, and any code holding this activity, can close the drawer.
     */
    public void closeDrawer() {
        mainDrawer.closeDrawer(Gravity.START);
    }

    private MainReceiver mainReceiver;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the receiver that init registered, so the activity is not kept as a broadcast
        // target after it is destroyed.
        unregisterMainReceiver();

    }
    /**
     * Registered on getContext(), and unregistered on that same context, for the life of the
     * activity.
     */
    private void registerMainReceiver() {
        mainReceiver = new MainReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.close.drawer");
        getContext().registerReceiver(mainReceiver, filter);
    }
    private void unregisterMainReceiver() {
        // The null check covers the case where onDestroy runs without init having registered the
        // receiver.
        if (mainReceiver != null) {
            getContext().unregisterReceiver(mainReceiver);
        }
    }
    private class MainReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only this action is in the filter, so the check is just a guard; a matching
            // broadcast closes the drawer.
            if (intent.getAction().equals("action.close.drawer")) {
                closeDrawer();
            }
        }
    }

}
