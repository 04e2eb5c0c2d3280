/*
 * Shows the trip recording protection screen and opens RecordingProtocolAty when its agreement
 * text is tapped.
 */
package com.obvifen.hitching.security;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvifen.hitching.R;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.personal.RecordingProtocolAty;

public class AudioProtectAty extends BaseTitleActivity {


    @BindView(R.id.tv_audioprotect_xieyi)
    TextView tvAudioprotectXieyi;

    @Override
    protected void onRetryOnclick() {

    }

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("行程录音保护");
    }

    @Override
    protected void init() {

    }

    /**
     * Reached through the click listener that the view binding sets on tvAudioprotectXieyi.
     */
    @OnClick(R.id.tv_audioprotect_xieyi)
    public void onViewClicked() {
        startActivity(RecordingProtocolAty.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_audioprotect;
    }
}
