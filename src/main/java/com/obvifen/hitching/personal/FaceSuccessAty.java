/*
 * Shows a titled screen with a fixed layout after a face check passes. It has no setup or retry
 * logic of its own.
 */
package com.obvifen.hitching.personal;

import com.obvifen.hitching.R;
import com.obvifen.hitching.base.BaseTitleActivity;

public class FaceSuccessAty extends BaseTitleActivity {
    @Override
    protected void initTitleBar() {
        titleBar.setTitle("人脸识别");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_facesuccess;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void onRetryOnclick() {

    }
}
