/*
 * Binds the submit screen's confirm button and description text and routes taps on the button to
 * onViewClicked. The button view is also kept in a field of this class, so unbind can remove its
 * listener after nulling the target's fields. Construction must happen before unbind, which may
 * run only once.
 */
package com.obvifen.hitching.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;

public class WithdrawSubmitAty_ViewBinding implements Unbinder {
    private WithdrawSubmitAty target;

    /**
     * Holds the confirm button view so unbind can reach it after the target's field is nulled.
     */
    private View view7f0900a3;

    @UiThread
    public WithdrawSubmitAty_ViewBinding(WithdrawSubmitAty target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawSubmitAty_ViewBinding(final WithdrawSubmitAty target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.bt_withdraw_submit_confirm, "field 'btWithdrawSubmitConfirm' and method 'onViewClicked'");
        target.btWithdrawSubmitConfirm = Utils.castView(view, R.id.bt_withdraw_submit_confirm, "field 'btWithdrawSubmitConfirm'", SuperButton.class);
        view7f0900a3 = view;
        // Taps go through a debouncing listener, so rapid repeats are dropped before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvWithdrawDes = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_des, "field 'tvWithdrawDes'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawSubmitAty target = this.target;
        // A second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btWithdrawSubmitConfirm = null;
        target.tvWithdrawDes = null;

        // Removing the listener breaks the link from the button back to the target activity.
        view7f0900a3.setOnClickListener(null);
        view7f0900a3 = null;
    }
}
