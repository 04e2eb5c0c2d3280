/*
 * Shows a screen whose WebView displays HTML fetched from the server. init turns on JavaScript and
 * posts the JSON body {"type":"1"} to the problem endpoint. On a reply with code "0", the returned
 * data string is loaded as the page; any other code leaves the page empty.
 */
package com.obvifen.hitching.index;

import android.webkit.WebView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.obvifen.hitching.R;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.bean.ProblemBean;
import com.obvifen.hitching.utils.StringCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 常见问题
 */

public class ProblemAty extends BaseTitleActivity {

    @BindView(R.id.web)
    WebView web;

    @Override
    protected int getLayoutId() {
        return R.layout.aty_web;
    }

    @Override
    protected void initTitleBar() {
    }

    @Override
    protected void init() {
        web.getSettings().setJavaScriptEnabled(true);
        problem();
    }

    private void problem() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().PROBLEM)
                .upJson(gson.toJson(map))
                .execute(new StringCallback(context) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed into ProblemBean, and only code "0" counts as
                        // success. The data field is then rendered as HTML text with no base URL,
                        // so relative links inside it have no page address to resolve against.
                        ProblemBean payBean = gson.fromJson(response.body(), ProblemBean.class);
                        if (payBean.getCode().equals("0")) {
                            web.loadDataWithBaseURL(null, payBean.getData(), "text/html", "utf-8", null);
                        }
                    }
                });
    }

    @Override
    protected void onRetryOnclick() {

    }

}
