package com.obvifen.hitching.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.obvifen.hitching.R;
import com.obvifen.hitching.adapter.FragmentsPagerAdapter;
import com.obvifen.hitching.api.AuthenticationApi;
import com.obvifen.hitching.api.MessageApi;
import com.obvifen.hitching.base.AtyContainer;
import com.obvifen.hitching.base.BaseActivity;
import com.obvifen.hitching.bean.BaseUploadUrl;
import com.obvifen.hitching.bean.Body;
import com.obvifen.hitching.bean.CertificateStateEntity;
import com.obvifen.hitching.bean.MessageUnReadBody;
import com.obvifen.hitching.bean.SafetyStatusBean;
import com.obvifen.hitching.bean.UserInfoBean;
import com.obvifen.hitching.catchsend.WaitCarAty;
import com.obvifen.hitching.dialog.DialogSafe;
import com.obvifen.hitching.dialog.OnBottomClickListener;
import com.obvifen.hitching.index.MessageAty;
import com.obvifen.hitching.index.OwnerFgt;
import com.obvifen.hitching.index.PassengerFgt;
import com.obvifen.hitching.personal.BindPhoneAty;
import com.obvifen.hitching.personal.BlackListAty;
import com.obvifen.hitching.personal.FaceAuthAty;
import com.obvifen.hitching.personal.FaceSuccessAty;
import com.obvifen.hitching.personal.HelpAty;
import com.obvifen.hitching.personal.MyInfo;
import com.obvifen.hitching.personal.MyOrder;
import com.obvifen.hitching.personal.MyWallet;
import com.obvifen.hitching.personal.SettingAty;
import com.obvifen.hitching.personal.ShareAty;
import com.obvifen.hitching.personal.SummeriseAty;
import com.obvifen.hitching.security.AudioProtectAty;
import com.obvifen.hitching.security.EmergencyAty;
import com.obvifen.hitching.security.PhoneProtectAty;
import com.obvifen.hitching.security.RealnameAty;
import com.obvifen.hitching.utils.EaseUIHelper;
import com.obvifen.hitching.utils.JsonParser;
import com.obvifen.hitching.utils.MessageDialog;
import com.obvifen.hitching.utils.NotificationHelper;
import com.obvifen.hitching.utils.PermissionHelper;
import com.obvifen.hitching.utils.StringCallback;
import com.obvifen.hitching.utils.ToastUtils;
import com.obvifen.hitching.utils.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MainActivity extends BaseActivity implements OnBottomClickListener, PermissionHelper.OnRequestPermissionListener {


    @BindView(R.id.tv_main_passenger)
    TextView tvMainPassenger;
    @BindView(R.id.tv_main_carowner)
    TextView tvMainCarowner;
    @BindView(R.id.vp_main)
    ViewPager vpMain;
    @BindView(R.id.iv_main_safe)
    ImageView ivMainSafe;
    @BindView(R.id.tv_drawer_switch)
    ButtonView tvDrawerSwitch;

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
    @BindView(R.id.tv_drawer_setting)
    SuperTextView tvDrawerSetting;
    @BindView(R.id.tv_drawer_invite)
    SuperTextView tvDrawerInvite;
    @BindView(R.id.tv_drawer_help)
    SuperTextView tvDrawerHelp;
    @BindView(R.id.main_drawer)
    DrawerLayout mainDrawer;
    @BindView(R.id.main_left_drawer_layout)
    LinearLayout mainLeftDrawerLayout;
    @BindView(R.id.titlebar)
    TitleBar titleBar;
    private List<Fragment> fragmentList;
    private FragmentsPagerAdapter fragmentpagerAdapter;
    private DialogSafe dialogSafe;
    private boolean isResume;


    private String type;
    private AuthenticationApi authenticationApi;

    String faceRecognitionCertification;
    @Override
    protected int getLayoutId() {return R.layout.activity_main;}

    @Override
    protected void initTitleBar() {
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setTitle("顺道儿");
        titleBar.setTitleColor(Color.WHITE);
        titleBar.setBackgroundResource(R.color.main_blue);
        titleBar.setLeftClickListener(v -> mainDrawer.openDrawer(Gravity.START));
        TitleBarMenu titleBarMenu = new TitleBarMenu(R.mipmap.ic_main_message);
        titleBar.addAction(titleBarMenu);
    }

    private void setMenuIco(int ico) {
        titleBar.removeAllActions();
        TitleBarMenu titleBarMenu = new TitleBarMenu(ico);
        titleBar.addAction(titleBarMenu);
    }

    private class TitleBarMenu extends TitleBar.ImageAction {

        private int drawable;

        public TitleBarMenu(int drawableRes) {
            super(drawableRes);
            this.drawable = drawableRes;
        }

        @Override
        public int getDrawable() {
            return drawable;
        }

        public void setDrawable(int drawable) {
            this.drawable = drawable;
        }

        @Override
        public void performAction(View view) {
            startActivity(MessageAty.class);
        }
    }

    private MessageApi messageApi;

    @Override
    protected void init() {

        messageApi = new MessageApi();

        registerMainReceiver();

        //刷新token
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", spUtils.getString("token", ""));
        OkGo.getInstance().addCommonHeaders(headers);

        getHost();

        iniVp();

        getUserInfo();

        dialogSafe = new DialogSafe();
        dialogSafe.setOnBottomClickListener(this);

        PermissionHelper.requestPermission(this, this, PermissionHelper.PERMISSIONS_All_NEED);

        authenticationApi = new AuthenticationApi();

        validateCarCert();

        getSafeStatus();

        //获取消息
        getAllMessageCount();

        showOpenNotification();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (isResume) {
            getUserInfo();
            getHost();

            //获取消息
            getAllMessageCount();
        }

        isResume = true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getStringExtra("type") == null) return;
        Log.i("PushMessageReceiver", "->" + getClass().getSimpleName() + " onNewIntent type:" + type + ",currentPosition:" + vpMain.getCurrentItem());
        type = intent.getStringExtra("type");
        if (type != null && type.equals("D") && vpMain.getCurrentItem() == 0 && fragmentList != null && fragmentList.size() != 0) {
            startActivity(new Intent(getContext(), WaitCarAty.class));
        }
    }


    private int imMsgCount = 0;
    private int msgCount = 0;
    private int systemMsgCount = 0;

    private int count = 0;

    @OnClick({R.id.tv_drawer_wallet, R.id.tv_drawer_name, R.id.iv_drawer_header, R.id.iv_main_safe, R.id.vp_main, R.id.tv_main_passenger, R.id.tv_main_carowner, R.id.tv_drawer_modify, R.id.tv_drawer_order, R.id.tv_drawer_summerise, R.id.tv_drawer_invite, R.id.tv_drawer_help, R.id.tv_drawer_setting, R.id.tv_drawer_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_drawer_name:
            case R.id.iv_drawer_header:
                break;
            case R.id.tv_drawer_modify:
                startActivity(MyInfo.class);
                break;
            case R.id.tv_drawer_wallet:
                startActivity(MyWallet.class);
                break;
            case R.id.tv_drawer_order:
                startActivity(MyOrder.class);
                break;
            case R.id.tv_drawer_summerise:
                startActivity(SummeriseAty.class);
                break;
            case R.id.tv_drawer_invite:
                startActivity(ShareAty.class);
                break;
            case R.id.tv_drawer_help:
                startActivity(HelpAty.class);
                break;
            case R.id.tv_drawer_setting:
                startActivity(SettingAty.class);
                break;
            case R.id.vp_main:
                break;
            case R.id.iv_main_safe:
                dialogSafe.show(getSupportFragmentManager(), "");
                break;
            case R.id.tv_main_carowner:
                tvMainCarowner.setTextColor(getResources().getColor(R.color.main_blue));
                tvMainPassenger.setTextColor(Color.BLACK);
                vpMain.setCurrentItem(1);
                break;
            case R.id.tv_main_passenger:
                tvMainPassenger.setTextColor(getResources().getColor(R.color.main_blue));
                tvMainCarowner.setTextColor(Color.BLACK);
                vpMain.setCurrentItem(0);
                break;
        }
    }

    @Override
    public void onClick(int id) {
        switch (id) {
            case R.id.iv_dialog_safe_close:
                dialogSafe.dismiss();
                break;
            case R.id.rl_dialog_safe_luyin:
                startActivity(AudioProtectAty.class);
                break;
            case R.id.rl_dialog_safe_lianxiren:
                startActivity(EmergencyAty.class);
                break;
            case R.id.rl_dialog_safe_shiming:
                startActivity(RealnameAty.class);
                break;
            case R.id.rl_dialog_safe_renlian:
                if ("Y".equals(faceRecognitionCertification)) {
                    startActivity(new Intent(getContext(), FaceSuccessAty.class));
                } else {
                    startActivity(new Intent(getContext(), FaceAuthAty.class));
                }


                break;
            case R.id.rl_dialog_safe_yinsi:
                startActivity(PhoneProtectAty.class);
                break;
            case R.id.rl_dialog_safe_black://黑名单

                startActivity(BlackListAty.class);

                break;
        }
    }

    //启动权限设置页面
    private void showOpenNotification() {
        if (!NotificationHelper.isNotificationEnabled(this)) {
            MessageDialog.message(this,
                    "通知栏权限未打开，请设置通知栏权限", "设置", "取消",
                    (dialog, which) -> {
                        if (which == 1) {
                            NotificationHelper.settingNotification(MainActivity.this);
                        }
                    });
        }
    }

    private void getHost() {

        OkGo.post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().BASE_UPLOAD_URL)
                .execute(new StringCallback(MainActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseUploadUrl baseUploadUrl = gson.fromJson(response.body(), BaseUploadUrl.class);
                        if (!TextUtils.isEmpty(baseUploadUrl.getData().getBaseUplaodUrl())) {
                            spUtils.putString(ApiConfig.getInstance().BASEURL_KEY, baseUploadUrl.getData().getBaseUplaodUrl());
                        }
                    }
                });
    }

    private void getUserInfo() {
        OkGo.post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().GET_USERINFO)
                .execute(new StringCallback(MainActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UserInfoBean userInfoBean = gson.fromJson(response.body(), UserInfoBean.class);
                        if (userInfoBean.getCode().equals("0")) {
                            UserInfo.userId(userInfoBean.getData().getUserId() + "");
                            UserInfo.nickname(userInfoBean.getData().getNickname() + "");
                            UserInfo.userName(userInfoBean.getData().getUserName() + "");
                            Log.e("uid", userInfoBean.getData().getUserId() + "");
                            Log.e("getRegistrationID", JPushInterface.getRegistrationID(context) + "");
                            JPushInterface.setAlias(MainActivity.this, userInfoBean.getData().getUserId() + "", new TagAliasCallback() {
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
                            tvDrawerName.setText(userInfoBean.getData().getNickname());
                            EaseUIHelper.queryUserInfo(MainActivity.this, userInfoBean.getData().getUserId() + "");
                            Glide.with(MainActivity.this).load(spUtils.getString(ApiConfig.getInstance().BASEURL_KEY, "") + userInfoBean.getData().getHeadPortraitUri()).placeholder(R.mipmap.header).into(ivDrawerHeader);

                            // log in to the chat service only on the first successful load
                            if (count == 0) {

                                String userid = userInfoBean.getData().getUserId() + "";
                                Log.e("count", count + "");
                                Log.e("userid", userid);
                                EMClient.getInstance().logout(true);
                                Log.i("EaseUI", "登录聊天服务 userId:" + userid);
                                EMClient.getInstance().login(userid, "<IM_PASSWORD>", new EMCallBack() {
                                    @Override
                                    public void onSuccess() {
                                        EMClient.getInstance().chatManager().loadAllConversations();
                                        Log.i("EaseUI", "登录聊天服务器成功！");
                                    }

                                    @Override
                                    public void onProgress(int i, String s) {

                                    }

                                    @Override
                                    public void onError(int i, String s) {
                                        Log.i("EaseUI", "登录聊天服务器失败！code=" + i + "----message=" + s);
                                    }
                                });

                                EMClient.getInstance().addConnectionListener(new EMConnectionListener() {
                                    @Override
                                    public void onConnected() {

                                    }

                                    @Override
                                    public void onDisconnected(int errorCode) {
                                        switch (errorCode) {
                                            case 206:
                                                showToast("账号在另外一台设备登录");
                                                AtyContainer.getInstance().finishAllActivity();
                                                startActivity(LoginAty.class);
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                });


                            }

                            count++;

                        }


                        if (userInfoBean.getData() != null && !TextUtils.isEmpty(userInfoBean.getData().getRealName())) {
                            if (TextUtils.isEmpty(userInfoBean.getData().getSex())) {
                                startActivity(MyInfo.class);
                                ToastUtils.showToast(context, "请完善资料");
                            } else if (TextUtils.isEmpty(userInfoBean.getData().getUserName())) {
                                startActivity(BindPhoneAty.class);
                                ToastUtils.showToast(context, "请绑定手机");
                            }
                        }
                    }
                });

    }


    private void iniVp() {
        fragmentList = new ArrayList<>();
        fragmentList.add(PassengerFgt.newInstance(""));
        fragmentList.add(OwnerFgt.newInstance(""));
        fragmentpagerAdapter = new FragmentsPagerAdapter(getSupportFragmentManager(), fragmentList);
        vpMain.setAdapter(fragmentpagerAdapter);
        vpMain.setCurrentItem(0);
        vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    tvMainPassenger.setTextColor(getResources().getColor(R.color.main_blue));
                    tvMainCarowner.setTextColor(Color.BLACK);


                } else {
                    tvMainCarowner.setTextColor(getResources().getColor(R.color.main_blue));
                    tvMainPassenger.setTextColor(Color.BLACK);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onRequestPermissionSucceed() {

    }

    @Override
    public void onRequestPermissionFailed() {
    }

    private long firstTime = 0;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {                                         //如果两次按键时间间隔大于2秒，则不退出
                ToastUtils.showToast(context, "再按一次退出程序");
                firstTime = secondTime;                                            //更新firstTime
                return true;
            } else {                                                    //两次按键小于2秒时，退出应用
                AtyContainer.getInstance().finishAllActivity();
            }
        }
        return super.onKeyUp(keyCode, event);
    }


    private MainReceiver mainReceiver;

    private void validateCarCert() {
        authenticationApi.validateCarCert(new StringCallback(getContext()) {
            @Override
            public void onSuccess(Response<String> response) {

                CertificateStateEntity entity = gson.fromJson(response.body(), CertificateStateEntity.class);
                if (entity.getCode().equals("0")) {
                    if (entity.getData().getCert().equals("N")) {
                        vpMain.setCurrentItem(0);
                    } else {
                        vpMain.setCurrentItem(1);
                    }
                } else {
                    showToast(entity.getMsg());
                }
            }
        });
    }

    private void getSafeStatus() {

        OkGo.post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().SAFETY_STATUS)
                .execute(new StringCallback(getContext()) {
                    @Override
                    public void onSuccess(Response<String> response) {

                        SafetyStatusBean baseBean = new Gson().fromJson(response.body(), SafetyStatusBean.class);

                        if (baseBean.getCode().equals("0")) {
                            faceRecognitionCertification = baseBean.getData().getFaceRecognitionCertification();
                        }
                    }
                });
    }

    private class MainReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("action.close.drawer")) {
                closeDrawer();
            }
        }
    }

    //关闭侧边栏
    public void closeDrawer() {
        mainDrawer.closeDrawer(Gravity.START);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterMainReceiver();
    }

    //注册广播
    private void registerMainReceiver() {
        mainReceiver = new MainReceiver();
        IntentFilter intentFilter = new IntentFilter("action.close.drawer");
        getContext().registerReceiver(mainReceiver, intentFilter);
    }

    //取消广播
    private void unregisterMainReceiver() {
        if (mainReceiver != null) {
            getContext().unregisterReceiver(mainReceiver);
        }
    }

    private void getAllMessageCount() {
        imMsgCount = getIMUnreadMsgCount();

        messageApi.queryReadCount(new StringCallback(getContext()) {
            @Override
            public void onSuccess(Response<String> response) {
                Body body = JsonParser.parseJSONObject(Body.class, response.body());
                if (body.getCode().equals("0")) {
                    MessageUnReadBody unReadBody = JsonParser.parseJSONObject(MessageUnReadBody.class, body.getData());
                    msgCount = Integer.parseInt(unReadBody.getMyMsgCount());
                    systemMsgCount = Integer.parseInt(unReadBody.getSysMsgCount());
                    setTitleBarMessageIco();
                } else {
                    showToast(body.getMsg());
                }
            }
        });
    }

    private int getIMUnreadMsgCount() {
        int count = 0;
        Map<String, EMConversation> map = EMClient.getInstance().chatManager().getAllConversations();
        for (String key : map.keySet()) {
            count += map.get(key).getUnreadMsgCount();
        }
        return count;
    }

    private void setTitleBarMessageIco() {
        int count = imMsgCount + msgCount + systemMsgCount;
        Log.i("RRL", "->setTitleBarMessageIco imMsgCount:" + imMsgCount + ",msgCount:" + msgCount + ",systemMsgCount:" + systemMsgCount);
        setMenuIco(count == 0 ? R.mipmap.ic_main_message : R.mipmap.ic_main_message_dot);
    }

    @Override
    protected void onRefreshIMMessge() {
        super.onRefreshIMMessge();
        getAllMessageCount();
    }
}
