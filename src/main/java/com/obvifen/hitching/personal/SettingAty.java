/*
 * Settings screen that shows the size of the SoundRecorder folder on external storage, opens other
 * personal screens, empties that folder and signs the user out. Clicks on all five bound views
 * reach one handler, which switches on the view id. Signing out is a chain of steps. A confirm
 * dialog calls logOut, which clears the push alias and posts the server logout. Only when the
 * server answers code "0" does it set the local login flag to false and log out of the chat
 * client, whose success callback closes the activities and opens the login screen.
 */
package com.obvifen.hitching.personal;

import android.os.Environment;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.obvifen.hitching.R;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.app.LoginAty;
import com.obvifen.hitching.base.AtyContainer;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.bean.CommomBean;
import com.obvifen.hitching.utils.StringCallback;
import com.obvifen.hitching.utils.SystemUtils;
import com.obvifen.hitching.utils.ToastUtils;

import java.io.File;

public class SettingAty extends BaseTitleActivity {
    @BindView(R.id.tv_setting_accountsafe)
    SuperTextView tvSettingAccountsafe;
    @BindView(R.id.tv_setting_address)
    SuperTextView tvSettingAddress;
    @BindView(R.id.tv_setting_aboutus)
    SuperTextView tvSettingAboutus;
    @BindView(R.id.tv_setting_clean)
    SuperTextView tvSettingClean;
    @BindView(R.id.bt_setting_logout)
    SuperButton btSettingLogout;

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("设置");
    }

    @Override
    protected void init() {
        // The size is measured from the folder each time the screen is initialised. The clean
        // branch of onViewClicked repeats the same two lines after deleting, so the row shows the
        // new size.
        String formatSize = SystemUtils.getFormatSize(SystemUtils.getFolderSize(new File(Environment.getExternalStorageDirectory() + "/SoundRecorder")));
        tvSettingClean.setRightString("包含图片，数据等  " + formatSize + "     ");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_setting;
    }

    @Override
    protected void onRetryOnclick() {

    }


    @OnClick({R.id.tv_setting_accountsafe, R.id.tv_setting_address, R.id.tv_setting_aboutus, R.id.tv_setting_clean,
            R.id.bt_setting_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_setting_accountsafe:
                startActivity(AccountSafeAty.class);
                break;
            case R.id.tv_setting_address:
                startActivity(DefaultAddressAty.class);
                break;
            case R.id.tv_setting_aboutus:
                startActivity(AboutUsAty.class);
                break;
            case R.id.tv_setting_clean:
                // The path must match the one measured in init and after the clean, or the row
                // would report the size of a different folder. The toast is shown without checking
                // the result of the delete.
                SystemUtils.deleteFolderFile(Environment.getExternalStorageDirectory() + "/SoundRecorder", false);
                ToastUtils.showToast(context, "清除成功");
                String formatSize = SystemUtils.getFormatSize(SystemUtils.getFolderSize(new File(Environment.getExternalStorageDirectory() + "/SoundRecorder")));
                tvSettingClean.setRightString("包含图片，数据等  " + formatSize + "     ");
                break;
            case R.id.bt_setting_logout:
                // Logout is not started directly: only the positive button calls logOut, and the
                // negative one just dismisses the dialog.
                new MaterialDialog.Builder(getContext())
                        .title("退出登录")
                        .content("您确定退出登录吗?")
                        .positiveText("是")
                        .negativeText("否")
                        .onPositive((dialog, which) -> logOut())
                        .onNegative((dialog, which) -> dialog.dismiss())
                        .show();
                break;
        }
    }

    private void logOut() {
        // The push alias is cleared before the request is sent, so it is cleared even when the
        // server later rejects the logout.
        JPushInterface.setAlias(getApplicationContext(), null, null);
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().LOG_OUT)
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommomBean commomBean = gson.fromJson(response.body(), CommomBean.class);
                        // Any code other than "0" leaves the isLogin flag and the chat session as
                        // they were, and only shows the server's message.
                        if (commomBean.getCode().equals("0")) {
                            spUtils.putBoolean("isLogin", false);
                            // By this point isLogin is already false. Navigation to the login
                            // screen happens only in onSuccess, while onError and onProgress leave
                            // this screen open.
                            EMClient.getInstance().logout(false, new EMCallBack() {
                                @Override
                                public void onSuccess() {
                                    AtyContainer.getInstance().finishAllActivity();
                                    startActivity(LoginAty.class);
                                }

                                @Override
                                public void onError(int code, String error) {

                                }

                                @Override
                                public void onProgress(int progress, String status) {

                                }
                            });
                        } else {
                            ToastUtils.showToast(context, commomBean.getMsg());
                        }
                    }
                });

    }
}
