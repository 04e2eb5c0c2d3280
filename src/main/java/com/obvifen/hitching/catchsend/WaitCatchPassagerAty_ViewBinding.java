/*
 * Binds WaitCatchPassagerAty's refresh layout, list and placeholder fields to views found under a
 * source view, and clears them again in unbind. No listeners are attached, so unbind only nulls
 * those three fields. It throws if called a second time.
 */
package com.obvifen.hitching.catchsend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obvifen.hitching.R;

public class WaitCatchPassagerAty_ViewBinding implements Unbinder {
    private WaitCatchPassagerAty target;

    @UiThread
    public WaitCatchPassagerAty_ViewBinding(WaitCatchPassagerAty target) {
        // Uses the window's decor view as the root, so the content view must already be set or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WaitCatchPassagerAty_ViewBinding(WaitCatchPassagerAty target, View source) {
        this.target = target;

        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.rvWaitcatchRv = Utils.findRequiredViewAsType(source, R.id.rv_waitcatch_rv, "field 'rvWaitcatchRv'", RecyclerView.class);
        target.rl_placeholder = Utils.findRequiredViewAsType(source, R.id.rl_placeholder, "field 'rl_placeholder'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WaitCatchPassagerAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refresh = null;
        target.rvWaitcatchRv = null;
        target.rl_placeholder = null;
    }
}
