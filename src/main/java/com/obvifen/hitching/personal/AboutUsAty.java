/*
 * About-us screen that fills two rows' right-hand text in init and sends every row click to
 * onViewClicked. The phone row asks for confirmation in a MessageDialog, then opens the dialer
 * with the number that row shows. The update row posts the installed version name to the
 * check-version endpoint through UpdateAppManager. Its parseJson callback turns the server JSON
 * into the UpdateAppBean that decides whether an update is offered. The agreement row opens WebAty
 * on the host's agreement page.
 */
package com.obvifen.hitching.personal;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.obvifen.hitching.R;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.bean.UpdateBean;
import com.obvifen.hitching.index.WebAty;
import com.obvifen.hitching.utils.MessageDialog;
import com.obvifen.hitching.utils.OkGoUpdateHttpUtil;
import com.obvifen.hitching.utils.SystemUtils;
import com.obvifen.hitching.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class AboutUsAty extends BaseTitleActivity {


    @BindView(R.id.tv_aboutus_versioncaode)
    TextView tvAboutusVersioncaode;
    @BindView(R.id.tv_aboutus_weixni)
    SuperTextView tvAboutusWeixni;
    @BindView(R.id.tv_aboutus_kefudianhua)
    SuperTextView tvAboutusKefudianhua;
    @BindView(R.id.tv_aboutus_checkupdate)
    SuperTextView tvAboutusCheckupdate;
    @BindView(R.id.tv_aboutus_yonghuxieyi)
    SuperTextView tvAboutusYonghuxieyi;

    @Override
    protected int getLayoutId() {
        return R.layout.aty_aboutus;
    }

    @Override
    protected void onRetryOnclick() {

    }

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("关于我们");
    }


    @Override
    protected void init() {
        // This text is read back by getRightString when the phone row is clicked, so it is the
        // number that gets dialed.
        tvAboutusKefudianhua.setRightString("0000-0000000");
        tvAboutusCheckupdate.setRightString("版本号" + SystemUtils.getVersionName(this));
    }


    @OnClick({R.id.tv_aboutus_kefudianhua, R.id.tv_aboutus_checkupdate,R.id.tv_aboutus_yonghuxieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_aboutus_kefudianhua:
                MessageDialog.message(AboutUsAty.this, "是否拨打客服电话？", "拨打", "取消", (dialog, which) -> {
                    // Only a which value of 1 leads to dialing; any other button index does
                    // nothing here.
                    if (which == 1) {
                        dialTel(AboutUsAty.this, tvAboutusKefudianhua.getRightString(), true);
                    }
                });
                break;
            case R.id.tv_aboutus_checkupdate:
                // getPackageInfo on this app's own package name throws NameNotFoundException; it
                // is only printed, and then no update check is started.
                try {
                    Update();
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_aboutus_yonghuxieyi:
                // The URL is the configured HOST plus "/agreement.html", and the isShare extra is
                // always false from this screen.
                Intent intent = new Intent(context, WebAty.class);
                intent.putExtra("url", ApiConfig.getInstance().HOST + "/agreement.html");
                intent.putExtra("isShare", false);
                startActivity(intent);
                break;
        }
    }

    /**
     * 拨打电话
     *
     * @param phoneNum 电话号码
     */
    public void dialTel(Context context, String phoneNum, boolean isAction) {
        //如果用intent.ACTION_CALL的话，需要获取android.Manifest.permission.CALL_PHONE权限
        // intent.ACTION_DIAL不用声明权限但需要用户自己去操作拨号键盘
        Uri uri = Uri.parse("tel:" + phoneNum);
        // true selects ACTION_DIAL and false selects ACTION_CALL; onViewClicked always passes
        // true.
        Intent intent = isAction ? new Intent(Intent.ACTION_DIAL, uri)
                : new Intent(Intent.ACTION_CALL, uri);
        context.startActivity(intent);

    }


    /**
     * 更新
     *
     * @throws PackageManager.NameNotFoundException
     */
    public void Update() throws PackageManager.NameNotFoundException {
        /* sdcard目录路径 */
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The server gets type "1" and "no" set to the installed version name; the + "" yields a
        // String even when versionName is null.
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("no", getPackageManager().getPackageInfo(getPackageName(), 0).versionName + "");
        // setPost(true) sends the params as a POST to HOST + CHECK_VERSION, OkGoUpdateHttpUtil
        // carries out the requests, and a downloaded APK goes to the external storage root taken
        // above.
        new UpdateAppManager.Builder()
                //当前Activity
                .setActivity(this)
                //请求参数
                .setParams(params)
                .setTopPic(R.mipmap.top_3)
                //更新地址
                .setUpdateUrl(ApiConfig.getInstance().HOST + ApiConfig.getInstance().CHECK_VERSION)
                .setPost(true)
                .setThemeColor(Color.parseColor("#39C1E9"))
                //下载保存的文件夹
                .setTargetPath(path)
                //实现httpManager接口的对象
                .setHttpManager(new OkGoUpdateHttpUtil())
                .build()
                .checkNewApp(new UpdateCallback() {
                    /**
                     *  此处解析为同步操作
                     *
                     * @param json 网络请求返回的json
                     * @return UpdateAppBean信息实体
                     */
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        // The reply fields map onto the bean as follows: code "1" also shows the
                        // server msg as a toast. Only code "0" gives update "Yes", and any other
                        // code gives "No".
                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        UpdateBean updateBean = gson.fromJson(json, UpdateBean.class);
                        if (updateBean.getCode().equals("1")) {
                            ToastUtils.showToast(context, updateBean.getMsg());
                        }
                        // getData() is read for every code, so the reply needs a data object even
                        // when no update is offered. For example, code "0" with enforce "0" gives
                        // update "Yes" without constraint, and enforce "1" gives a forced update.
                        updateAppBean.setUpdate(updateBean.getCode().equals("0") ? "Yes" : "No")
                                //（必须）是否更新Yes,No
                                .setNewVersion(updateBean.getData().getNo())
                                //（必须）新版本号，
                                .setApkFileUrl(updateBean.getData().getUri())
                                //（必须）下载地址
                                .setUpdateLog(updateBean.getData().getLog())
                                .setConstraint(updateBean.getData().getEnforce().equals("1") ? true : false);
                        return updateAppBean;
                    }


                });
    }
}
