/*
 * Sharing screen whose init starts three independent POST requests and builds the share dialog
 * once. getUserInfo fills userId and userNickName. getBg loads the background image into ivBg from
 * the config entry of type "v". getRule loads the config entry of type "u" as HTML into the
 * WebView that setUpWebview configures. The share button opens the dialog only after userId is
 * set, and each dialog choice builds a web link carrying userId and the nickname and hands it to a
 * ShareAction with this activity as the listener.
 */
package com.obvifen.hitching.personal;

import android.annotation.SuppressLint;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.base.BaseActivity;
import com.obvifen.hitching.bean.ConfigBean;
import com.obvifen.hitching.bean.UserInfoBean;
import com.obvifen.hitching.dialog.DialogShare;
import com.obvifen.hitching.utils.StringCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Invite screen. It loads the user's id and nickname, a background image and the rules, then offers sharing
 * to WeChat friends or Moments. Share results come back through the UMShareListener callbacks
 * below, which do nothing.
 */
public class ShareAty extends BaseActivity implements UMShareListener {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.bt_share_share)
    SuperButton btShareShare;
    @BindView(R.id.web)
    WebView mWebView;
    @BindView(R.id.iv_bg)
    ImageView ivBg;

    /**
     * Both stay null until a getUserInfo response with code "0" arrives, and onViewClicked checks
     * userId to decide whether the dialog may open.
     */
    private String userId;
    private String userNickName;


    /**
     * The dialog is created once in init and reused on every click, so its bottom-click listener
     * is set only once.
     */
    private DialogShare dialogShare;

    @Override
    protected void initTitleBar() {
        titleBar.setLeftClickListener(v -> finish());
    }

    @Override
    protected void init() {
        // Both requests are asynchronous. Until getUserInfo succeeds, userId and userNickName are
        // null, so the share dialog is not opened until then.
        getUserInfo();
        getBg();
        setUpWebview();
        getRule();
        dialogShare = new DialogShare();
        dialogShare.setOnBottomClickListener(id -> {
            switch (id) {
                case R.id.bt_dialog_cancel:
                    dialogShare.dismiss();
                    break;
                case R.id.tv_dialog_wechat:
                    // The friends link uses a fixed host, while the Moments link below is built
                    // from ApiConfig's HOST. Both append the query values userId and nikename.
                    UMWeb web = new UMWeb("https://share.example/web/register.html?userId=" + userId + "&nikename=" + userNickName);
                    web.setTitle(getResources().getString(R.string.app_name));//标题
                    web.setDescription(getResources().getString(R.string.share_description));//描述
                    web.setThumb(new UMImage(ShareAty.this, R.mipmap.ic_launcher));
                    // Passing this activity as the callback sends the share outcome to the four
                    // UMShareListener methods at the end of the class.
                    new ShareAction(ShareAty.this)
                            .setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                            .withMedia(web)
                            .setCallback(ShareAty.this)//回调监听器
                            .share();
                    break;
                case R.id.tv_dialog_wechatcircle:
                    UMWeb mWeb = new UMWeb(ApiConfig.getInstance().HOST + "/register.html?userId=" + userId + "&nikename=" + userNickName);
                    mWeb.setTitle(getResources().getString(R.string.app_name));//标题
                    mWeb.setDescription(getResources().getString(R.string.share_description));//描述
                    mWeb.setThumb(new UMImage(ShareAty.this, R.mipmap.ic_launcher));
                    new ShareAction(ShareAty.this)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
                            .withMedia(mWeb)
                            .setCallback(ShareAty.this)//回调监听器
                            .share();
                    break;
            }
        });
    }

    private void getUserInfo() {
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().GET_USERINFO)
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UserInfoBean userInfoBean = gson.fromJson(response.body(), UserInfoBean.class);
                        if (userInfoBean.getCode().equals("0")) {
                            // String.valueOf turns the id into the text placed in the share link.
                            // Only a code of "0" writes these fields, so after a failed response
                            // they stay null and the next button press requests them again.
                            userId = String.valueOf(userInfoBean.getData().getUserId());
                            userNickName = userInfoBean.getData().getNickname();
                        }
                    }
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.aty_share;
    }


    @OnClick(R.id.bt_share_share)
    public void onViewClicked() {
        // Without this check, string concatenation would put the text null into both query values
        // of the link. Instead the user is told to wait, another request is fired, and the next
        // tap checks again.
        if (userId == null) {
            showToast("用户信息加载中，请稍后再试");
            getUserInfo();
            return;
        }
        dialogShare.show(getSupportFragmentManager(), "");
    }


    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

    private void getBg() {
        Map<String, String> map = new HashMap<>();
        // Type "v" selects the background entry, while getRule asks the same endpoint with type
        // "u" for the rules HTML.
        map.put("type", "v");
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().QUERY_CONFIG)
                .upJson(gson.toJson(map))
                .execute(new StringCallback(context) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ConfigBean configBean = gson.fromJson(response.body(), ConfigBean.class);
                        if (configBean.getCode().equals("0")) {
                            // The image address is the base kept in preferences under BASEURL_KEY
                            // followed by the returned data. For example, a returned path of
                            // img/bg.png is loaded from that base plus img/bg.png.
                            Glide.with(context).load(spUtils.getString(ApiConfig.getInstance().BASEURL_KEY, "") + configBean.getData()).into(ivBg);
                        } else {
                            showToast(configBean.getMsg());
                        }
                    }
                });
    }

    private void getRule() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "u");
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().QUERY_CONFIG)
                .upJson(gson.toJson(map))
                .execute(new StringCallback(context) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ConfigBean configBean = gson.fromJson(response.body(), ConfigBean.class);
                        if (configBean.getCode().equals("0")) {
                            // With a null base URL, relative links in the returned HTML resolve
                            // against about:blank. The data is loaded as UTF-8 text/html.
                            mWebView.loadDataWithBaseURL(null, configBean.getData(), "text/html", "utf-8", null);
                        } else {
                            showToast(configBean.getMsg());
                        }
                    }
                });

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setUpWebview() {
        // These settings are applied during init, before getRule's response can arrive, so they
        // are in place when the HTML is loaded.
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setAllowFileAccess(true);
        WebSettings webSettings = mWebView.getSettings();
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);//设置不显示缩放控件
        webSettings.setDefaultFontSize(50);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);
        // 支持js
        webSettings.setJavaScriptEnabled(true);
        // 设置 缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // setMixedContentMode exists only from API 21, hence the version check. Older versions
        // keep their default handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }
}
