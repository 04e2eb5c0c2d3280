/*
 * Connects BindPhoneAty's ten view fields to its layout and wires the get-code and submit buttons
 * to onViewClicked. It passes the clicked view, so the activity can switch on its id. The two
 * clickable views are also kept in private fields, so unbind can null the activity's fields first
 * and still detach both listeners. The one-argument constructor searches the window's decor view,
 * and unbind may be called only once.
 */
package com.obvifen.hitching.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;

public class BindPhoneAty_ViewBinding implements Unbinder {
  private BindPhoneAty target;

  /**
   * Kept apart from target.btMofifyphoneGetsms because unbind nulls that field before removing the
   * listeners.
   */
  private View getSmsView;

  private View submitView;

  @UiThread
  public BindPhoneAty_ViewBinding(BindPhoneAty target) {
    // Delegates with the decor view, so the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneAty_ViewBinding(final BindPhoneAty target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.etMofifyphonePhone = Utils.findRequiredViewAsType(source, R.id.et_mofifyphone_phone, "field 'etMofifyphonePhone'", EditText.class);
    target.ivMofifyphoneSms = Utils.findRequiredViewAsType(source, R.id.iv_mofifyphone_sms, "field 'ivMofifyphoneSms'", ImageView.class);
    target.tvMofifyphoneSmsdivider = Utils.findRequiredViewAsType(source, R.id.tv_mofifyphone_smsdivider, "field 'tvMofifyphoneSmsdivider'", TextView.class);
    target.etMofifyphoneSms = Utils.findRequiredViewAsType(source, R.id.et_mofifyphone_sms, "field 'etMofifyphoneSms'", EditText.class);
    // Found as a plain View first, so the same instance is cast into the field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.bt_mofifyphone_getsms, "field 'btMofifyphoneGetsms' and method 'onViewClicked'");
    target.btMofifyphoneGetsms = Utils.castView(view, R.id.bt_mofifyphone_getsms, "field 'btMofifyphoneGetsms'", ButtonView.class);
    getSmsView = view;
    // The debouncing listener filters rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMofifyphoneNewpwd = Utils.findRequiredViewAsType(source, R.id.iv_mofifyphone_newpwd, "field 'ivMofifyphoneNewpwd'", ImageView.class);
    target.tvMofifyphoneNewpwddivider = Utils.findRequiredViewAsType(source, R.id.tv_mofifyphone_newpwddivider, "field 'tvMofifyphoneNewpwddivider'", TextView.class);
    target.etMofifyphoneNewpwd = Utils.findRequiredViewAsType(source, R.id.et_mofifyphone_newpwd, "field 'etMofifyphoneNewpwd'", EditText.class);
    target.ivMofifyphoneVisist = Utils.findRequiredViewAsType(source, R.id.iv_mofifyphone_visist, "field 'ivMofifyphoneVisist'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.bt_login_submit, "field 'btLoginSubmit' and method 'onViewClicked'");
    target.btLoginSubmit = Utils.castView(view, R.id.bt_login_submit, "field 'btLoginSubmit'", SuperButton.class);
    submitView = view;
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
    BindPhoneAty target = this.target;
    // A second call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMofifyphonePhone = null;
    target.ivMofifyphoneSms = null;
    target.tvMofifyphoneSmsdivider = null;
    target.etMofifyphoneSms = null;
    target.btMofifyphoneGetsms = null;
    target.ivMofifyphoneNewpwd = null;
    target.tvMofifyphoneNewpwddivider = null;
    target.etMofifyphoneNewpwd = null;
    target.ivMofifyphoneVisist = null;
    target.btLoginSubmit = null;

    // Listeners are detached through the saved views, because the activity's button fields are
    // already null.
    getSmsView.setOnClickListener(null);
    getSmsView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
