/*
 * Hosts a WebView that opens the URL passed in the intent extra "url" and can offer sharing
 * through a title-bar button. init reads the extras, configures the WebView, loads the page and
 * builds the share dialog. Bottom clicks in that dialog start a share to one platform, with this
 * activity as the result listener. A custom WebViewClient hands tel: links to the system and keeps
 * other navigations in the view, and the back key walks page history before closing.
 */
package com.obvifen.hitching.index;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.obvifen.hitching.R;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.dialog.DialogShare;

/**
 * 公共的加载H5的界面
 */

public class WebAty extends BaseTitleActivity implements UMShareListener {

    @BindView(R.id.web)
    WebView mWebView;
    private String url;
    /**
     * Taken from the extra "isShare"; it decides whether initTitleBar adds the share action.
     */
    private boolean isShare;

    private DialogShare dialogShare;

    @Override
    protected void initTitleBar() {
        // The added button only shows dialogShare, which is created in init, so a press relies on
        // init having run.
        if (isShare) {
            titleBar.addAction(new TitleBar.ImageAction(R.mipmap.ic_share_bt) {
                @Override
                public void performAction(View view) {
                    dialogShare.show(getSupportFragmentManager(), "");
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_web;
    }

    @Override
    protected void init() {
        url = getIntent().getStringExtra("url");
        // A missing "isShare" extra defaults to true, so sharing is on unless the caller passes
        // false.
        isShare = getIntent().getBooleanExtra("isShare", true);
        setUpWebview();
        mWebView.loadUrl(url);
        dialogShare = new DialogShare();

        // Captured so the lambda can hand the activity to ShareAction; inside the lambda, this
        // also refers to the activity and serves as the UMShareListener.
        WebAty activity = WebAty.this;

        // Cancel only dismisses the dialog. Each of the four other ids maps to one SHARE_MEDIA
        // platform and sends the same fixed text. Any id not listed is ignored.
        dialogShare.setOnBottomClickListener(clickedId -> {
            switch (clickedId) {
                case R.id.bt_dialog_cancel:
                    dialogShare.dismiss();
                    break;
                case R.id.tv_dialog_qq:
                    new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ).withText("hello").setCallback(this).share();
                    break;
                case R.id.tv_dialog_qqzone:
                    new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE).withText("hello").setCallback(this).share();
                    break;
                case R.id.tv_dialog_wechat:
                    new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withText("hello").setCallback(this).share();
                    break;
                case R.id.tv_dialog_wechatcircle:
                    new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withText("hello").setCallback(this).share();
                    break;
            }
        });
    }

    /**
     * Enables JavaScript, DOM storage, the database and geolocation, and blocks file access from
     * pages and file URLs. LOAD_NO_CACHE makes each load ignore cached copies.
     */
    private void setUpWebview() {
        mWebView.setWebChromeClient(new MyWebChromeClient());
        mWebView.setWebViewClient(new mWebClient());
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setAllowFileAccess(false);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAppCacheEnabled(false);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setDefaultFontSize(12);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setAllowFileAccess(false);
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setGeolocationEnabled(true);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // The mixed-content setting exists only from API 21, so older devices keep their default
        // behaviour.
        if (Build.VERSION.SDK_INT >= 21) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    protected void onRetryOnclick() {
    }

    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    private class mWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // A link such as "tel:" followed by a number becomes an ACTION_VIEW intent for
            // whichever app handles it. Returning true stops the WebView from loading it.
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            } else if (Build.VERSION.SDK_INT < 26) {
                view.loadUrl(url);
                return true;
            } else {
                return false;
            }

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps back through the page history. Only when there is none does it finish
        // the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * All four share callbacks have empty bodies, so start, result, error and cancel cause no
     * reaction here.
     */
    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    @Override
    public void onResult(SHARE_MEDIA platform) {

    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {

    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {

    }
}
