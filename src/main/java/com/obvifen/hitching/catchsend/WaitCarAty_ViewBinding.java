/*
 * Binds WaitCarAty's fields to views found under a source view. Clicks on one button go to the
 * activity's no-argument onViewClicked. That button is the only view with a listener, so it is the
 * one view this object keeps for unbind. unbind nulls every bound field, detaches the listener and
 * throws if called a second time.
 */
package com.obvifen.hitching.catchsend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;

public class WaitCarAty_ViewBinding implements Unbinder {
    private WaitCarAty target;

    private View viewAppreciate;

    @UiThread
    public WaitCarAty_ViewBinding(WaitCarAty target) {
        // Searches the window's decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WaitCarAty_ViewBinding(final WaitCarAty target, View source) {
        this.target = target;

        View view;
        // v_bg is bound as a plain View, so findRequiredView is used with no type check or cast.
        target.v_bg = Utils.findRequiredView(source, R.id.v_bg, "field 'v_bg'");
        target.tvHitchorderDaytime = Utils.findRequiredViewAsType(source, R.id.tv_hitchorder_daytime, "field 'tvHitchorderDaytime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_waitcar_appreciate, "field 'btWaitcarAppreciate' and method 'onViewClicked'");
        target.btWaitcarAppreciate = Utils.castView(view, R.id.bt_waitcar_appreciate, "field 'btWaitcarAppreciate'", SuperButton.class);
        viewAppreciate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The handler takes no view argument, because only this one button is wired to it.
                target.onViewClicked();
            }
        });
        target.tvWaitcarFrom = Utils.findRequiredViewAsType(source, R.id.tv_waitcar_from, "field 'tvWaitcarFrom'", TextView.class);
        target.tvWaitcarTo = Utils.findRequiredViewAsType(source, R.id.tv_waitcar_to, "field 'tvWaitcarTo'", TextView.class);
        target.rvHitchorder = Utils.findRequiredViewAsType(source, R.id.rv_hitchorder, "field 'rvHitchorder'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.rl_placeholder = Utils.findRequiredViewAsType(source, R.id.rl_placeholder, "field 'rl_placeholder'", RelativeLayout.class);
        target.rlXia = Utils.findRequiredViewAsType(source, R.id.rl_xia, "field 'rlXia'", RelativeLayout.class);
        target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
        target.ivDes = Utils.findRequiredViewAsType(source, R.id.iv_des, "field 'ivDes'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WaitCarAty target = this.target;
        // A second unbind throws here, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.v_bg = null;
        target.tvHitchorderDaytime = null;
        target.btWaitcarAppreciate = null;
        target.tvWaitcarFrom = null;
        target.tvWaitcarTo = null;
        target.rvHitchorder = null;
        target.refresh = null;
        target.rl_placeholder = null;
        target.rlXia = null;
        target.des = null;
        target.ivDes = null;

        // The listener captures target, so it is removed to release the activity.
        viewAppreciate.setOnClickListener(null);
        viewAppreciate = null;
    }
}
