/*
 * Butter Knife binding for ForgetAty. It looks up each view by id in a source view, casts it and
 * stores it in the activity's fields. It routes clicks on the SMS button, the visibility checkbox
 * and the submit button to onViewClicked. The three clickable views are kept here so unbind can
 * detach their listeners.
 */
package com.obvifen.hitching.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;

public class ForgetAty_ViewBinding implements Unbinder {
    private ForgetAty target;

    private View forgetGetsmsView;
    private View forgetVisistView;
    private View loginSubmitView;

    @UiThread
    public ForgetAty_ViewBinding(ForgetAty target) {
        // Uses the window's decor view as the source, so the whole activity hierarchy is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetAty_ViewBinding(final ForgetAty target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // error message names the field.
        target.etForgetPhone = Utils.findRequiredViewAsType(source, R.id.et_forget_phone, "field 'etForgetPhone'", EditText.class);
        target.etForgetSms = Utils.findRequiredViewAsType(source, R.id.et_forget_sms, "field 'etForgetSms'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_forget_getsms, "field 'btForgetGetsms' and method 'onViewClicked'");
        target.btForgetGetsms = Utils.castView(view, R.id.bt_forget_getsms, "field 'btForgetGetsms'", ButtonView.class);
        forgetGetsmsView = view;
        // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etForgetNewpwd = Utils.findRequiredViewAsType(source, R.id.et_forget_newpwd, "field 'etForgetNewpwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_forget_visist, "field 'ivForgetVisist' and method 'onViewClicked'");
        target.ivForgetVisist = Utils.castView(view, R.id.iv_forget_visist, "field 'ivForgetVisist'", CheckBox.class);
        forgetVisistView = view;
        // The checkbox also gets a click listener, separate from the change listener set in
        // ForgetAty.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_login_submit, "field 'btLoginSubmit' and method 'onViewClicked'");
        target.btLoginSubmit = Utils.castView(view, R.id.bt_login_submit, "field 'btLoginSubmit'", SuperButton.class);
        loginSubmitView = view;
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
        // target is cleared before anything else, so a second unbind throws instead of nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etForgetPhone = null;
        target.etForgetSms = null;
        target.btForgetGetsms = null;
        target.etForgetNewpwd = null;
        target.ivForgetVisist = null;
        target.btLoginSubmit = null;

        // Removing each listener drops the view's reference to the activity held by the anonymous
        // listener.
        forgetGetsmsView.setOnClickListener(null);
        forgetGetsmsView = null;
        forgetVisistView.setOnClickListener(null);
        forgetVisistView = null;
        loginSubmitView.setOnClickListener(null);
        loginSubmitView = null;
    }
}
