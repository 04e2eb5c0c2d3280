/*
 * Connects ForgetAty's annotated fields to the views under a given root and routes clicks on three
 * of them to onViewClicked. The constructor finds each view by id, casts it to the field's type
 * and keeps the three clickable ones so unbind can detach their listeners later. unbind then
 * clears every field and listener, and may be called only once.
 */
package com.obvifen.hitching;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class ForgetAty_ViewBinding implements Unbinder {
    private ForgetAty target;

    private View view7f09007d;

    private View view7f09021d;

    private View view7f090083;

    @UiThread
    public ForgetAty_ViewBinding(ForgetAty target) {
        // With no root given, it searches the activity window's decor view, which holds the whole
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetAty_ViewBinding(final ForgetAty target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error raised when the id is missing or the view
        // has the wrong type.
        target.etForgetPhone = Utils.findRequiredViewAsType(source, R.id.et_forget_phone, "field 'etForgetPhone'", EditText.class);
        target.etForgetSms = Utils.findRequiredViewAsType(source, R.id.et_forget_sms, "field 'etForgetSms'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_forget_getsms, "field 'btForgetGetsms' and method 'onViewClicked'");
        target.btForgetGetsms = Utils.castView(view, R.id.bt_forget_getsms, "field 'btForgetGetsms'", ButtonView.class);
        view7f09007d = view;
        // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself,
        // so rapid taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etForgetNewpwd = Utils.findRequiredViewAsType(source, R.id.et_forget_newpwd, "field 'etForgetNewpwd'", EditText.class);
        // The check box gets this click listener as well as the checked-change listener from
        // initTitleBar. onViewClicked has no case for its id, so the click does nothing there.
        view = Utils.findRequiredView(source, R.id.iv_forget_visist, "field 'ivForgetVisist' and method 'onViewClicked'");
        target.ivForgetVisist = Utils.castView(view, R.id.iv_forget_visist, "field 'ivForgetVisist'", AppCompatCheckBox.class);
        view7f09021d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_login_submit, "field 'btLoginSubmit' and method 'onViewClicked'");
        target.btLoginSubmit = Utils.castView(view, R.id.bt_login_submit, "field 'btLoginSubmit'", SuperButton.class);
        view7f090083 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetAty target = this.target;
        // A second unbind finds target null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etForgetPhone = null;
        target.etForgetSms = null;
        target.btForgetGetsms = null;
        target.etForgetNewpwd = null;
        target.ivForgetVisist = null;
        target.btLoginSubmit = null;

        // Listeners are removed through the kept view references, because the fields on target
        // were just set to null.
        view7f09007d.setOnClickListener(null);
        view7f09007d = null;
        view7f09021d.setOnClickListener(null);
        view7f09021d = null;
        view7f090083.setOnClickListener(null);
        view7f090083 = null;
    }
}
