/*
 * Connects the views of ModifyPayPwd's layout to its fields and routes clicks from three of them
 * to onViewClicked; unbind undoes both. The constructor finds each id under the given root and
 * casts it to the field's type. It also keeps the three clickable views so their listeners can be
 * removed later. The one-argument form uses the window's decor view as root, so the content must
 * already be set.
 */
package com.obvifen.hitching.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;

public class ModifyPayPwd_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private ModifyPayPwd target;

  /**
   * These are held only so unbind can detach the click listeners.
   */
  private View getsmsView;
  private View visistView;
  private View submitView;

  @UiThread
  public ModifyPayPwd_ViewBinding(ModifyPayPwd target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPayPwd_ViewBinding(final ModifyPayPwd target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is absent or has another type,
    // so a layout change fails here instead of at first use.
    target.etForgetPhone = Utils.findRequiredViewAsType(source, R.id.et_forget_phone, "field 'etForgetPhone'", EditText.class);
    target.etForgetSms = Utils.findRequiredViewAsType(source, R.id.et_forget_sms, "field 'etForgetSms'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_forget_getsms, "field 'btForgetGetsms' and method 'onViewClicked'");
    target.btForgetGetsms = Utils.castView(view, R.id.bt_forget_getsms, "field 'btForgetGetsms'", ButtonView.class);
    getsmsView = view;
    // The debouncing listener drops repeated clicks in quick succession before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etForgetNewpwd = Utils.findRequiredViewAsType(source, R.id.et_forget_newpwd, "field 'etForgetNewpwd'", EditText.class);
    // The checkbox gets a click listener here in addition to the checked-change listener from
    // init; a tap reaches both.
    view = Utils.findRequiredView(source, R.id.iv_forget_visist, "field 'ivForgetVisist' and method 'onViewClicked'");
    target.ivForgetVisist = Utils.castView(view, R.id.iv_forget_visist, "field 'ivForgetVisist'", AppCompatCheckBox.class);
    visistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login_submit, "field 'btLoginSubmit' and method 'onViewClicked'");
    target.btLoginSubmit = Utils.castView(view, R.id.bt_login_submit, "field 'btLoginSubmit'", SuperButton.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pwdDes = Utils.findRequiredViewAsType(source, R.id.pwd_des, "field 'pwdDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPayPwd target = this.target;
    // A second call fails loudly instead of quietly working on a released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etForgetPhone = null;
    target.etForgetSms = null;
    target.btForgetGetsms = null;
    target.etForgetNewpwd = null;
    target.ivForgetVisist = null;
    target.btLoginSubmit = null;
    target.pwdDes = null;

    // Removing the listeners drops the anonymous objects that hold the activity, so the views stop
    // referencing it.
    getsmsView.setOnClickListener(null);
    getsmsView = null;
    visistView.setOnClickListener(null);
    visistView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
