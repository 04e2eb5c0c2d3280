/*
 * Shows the failure reason passed in the launching Intent and offers back or resubmit, where
 * resubmit reopens certification at the same position.
 */
package com.obvifen.hitching.certification;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvifen.hitching.R;
import com.obvifen.hitching.base.BaseTitleActivity;

public class CertificateFailedAty extends BaseTitleActivity {

    @BindView(R.id.tv_reason)
    TextView tvReason;

    private int position;

    @Override
    protected void initTitleBar() {
        setTitle("认证失败");
    }

    @Override
    protected void init() {
        // The position defaults to 0 when the extra is missing; it is only passed on to
        // CertificationAty when the user resubmits.
        position = getIntent().getIntExtra("position", 0);
        tvReason.setText(getIntent().getStringExtra("reason"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_certificate_failed;
    }

    @Override
    protected void onRetryOnclick() {

    }

    @OnClick({R.id.btn_back, R.id.btn_resubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_resubmit:
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                startActivity(CertificationAty.class, bundle);
                // Finishing after the new activity starts removes this screen from the back stack,
                // so back from certification does not return here.
                finish();
                break;
        }
    }
}
