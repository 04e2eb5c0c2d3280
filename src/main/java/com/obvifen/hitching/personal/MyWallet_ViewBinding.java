/*
 * Binds MyWallet's eleven views by id and routes clicks on four of them to onViewClicked. It keeps
 * those four views so unbind can detach their listeners. Construct it on the UI thread, and unbind
 * it only once.
 */
package com.obvifen.hitching.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.obvifen.hitching.R;

public class MyWallet_ViewBinding implements Unbinder {
    private MyWallet target;

    /**
     * These fields are kept only so unbind can remove the click listeners: this one holds the
     * withdraw button, and the next three hold the check-order, coupon and month views.
     */
    private View view7f0900a1;
    private View view7f090583;
    private View view7f090584;
    private View view7f090545;

    @UiThread
    public MyWallet_ViewBinding(MyWallet target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyWallet_ViewBinding(final MyWallet target, View source) {
        this.target = target;

        View view;
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        target.tvWalletBalance = Utils.findRequiredViewAsType(source, R.id.tv_wallet_balance, "field 'tvWalletBalance'", TextView.class);
        target.tvWalletAward = Utils.findRequiredViewAsType(source, R.id.tv_wallet_award, "field 'tvWalletAward'", TextView.class);
        // The view is found untyped first so the raw View can be kept for its listener, and then
        // cast for the field. The message names both the field and the method in any error.
        view = Utils.findRequiredView(source, R.id.bt_wallet_withdraw, "field 'btWalletWithdraw' and method 'onViewClicked'");
        target.btWalletWithdraw = Utils.castView(view, R.id.bt_wallet_withdraw, "field 'btWalletWithdraw'", SuperButton.class);
        view7f0900a1 = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // re-enabled on the main loop. A fast double tap therefore opens one screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners pass on the clicked view itself, so onViewClicked can switch
                // on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wallet_checkorder, "field 'tvWalletCheckorder' and method 'onViewClicked'");
        target.tvWalletCheckorder = Utils.castView(view, R.id.tv_wallet_checkorder, "field 'tvWalletCheckorder'", TextView.class);
        view7f090583 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wallet_quan, "field 'tvWalletQuan' and method 'onViewClicked'");
        target.tvWalletQuan = Utils.castView(view, R.id.tv_wallet_quan, "field 'tvWalletQuan'", SuperTextView.class);
        view7f090584 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that take no clicks are simply found and cast, with no listener attached.
        target.rvWalletQuan = Utils.findRequiredViewAsType(source, R.id.rv_wallet_quan, "field 'rvWalletQuan'", RecyclerView.class);
        target.tvDesjianglijin = Utils.findRequiredViewAsType(source, R.id.tv_desjianglijin, "field 'tvDesjianglijin'", TextView.class);
        target.tvJianglijin = Utils.findRequiredViewAsType(source, R.id.tv_jianglijin, "field 'tvJianglijin'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_selecttime, "field 'tvSelecttime' and method 'onViewClicked'");
        target.tvSelecttime = Utils.castView(view, R.id.tv_selecttime, "field 'tvSelecttime'", TextView.class);
        view7f090545 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyWallet target = this.target;
        // Guards against a second unbind, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding views after unbind.
        target.tvDes = null;
        target.tvWalletBalance = null;
        target.tvWalletAward = null;
        target.btWalletWithdraw = null;
        target.tvWalletCheckorder = null;
        target.tvWalletQuan = null;
        target.rvWalletQuan = null;
        target.tvDesjianglijin = null;
        target.tvJianglijin = null;
        target.tvSelecttime = null;
        target.ll_empty = null;

        // Removing each listener stops the view from keeping the anonymous listener, which holds
        // the activity.
        view7f0900a1.setOnClickListener(null);
        view7f0900a1 = null;
        view7f090583.setOnClickListener(null);
        view7f090583 = null;
        view7f090584.setOnClickListener(null);
        view7f090584 = null;
        view7f090545.setOnClickListener(null);
        view7f090545 = null;
    }
}
