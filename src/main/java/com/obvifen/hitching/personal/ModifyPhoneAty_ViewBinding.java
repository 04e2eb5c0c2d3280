/*
 * Connects ModifyPhoneAty's layout views to its fields and sends clicks on the get-code and submit
 * buttons to onViewClicked; unbind clears those fields and listeners. Each view is found by id
 * under the root passed in and cast to the field's type. The two clickable views are also kept
 * here so unbind can detach them. The one-argument constructor takes the window's decor view as
 * root, so it must run after the activity's content is set.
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

public class ModifyPhoneAty_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; null means the binding has already been released.
   */
  private ModifyPhoneAty target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View getsmsView;
  private View submitView;

  @UiThread
  public ModifyPhoneAty_ViewBinding(ModifyPhoneAty target) {
    // Uses the decor view, the top of the window's view tree, so every id in the content layout
    // can be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneAty_ViewBinding(final ModifyPhoneAty target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or its view has another type, so
    // a broken layout fails during binding.
    target.etMofifyphonePhone = Utils.findRequiredViewAsType(source, R.id.et_mofifyphone_phone, "field 'etMofifyphonePhone'", EditText.class);
    target.ivMofifyphoneSms = Utils.findRequiredViewAsType(source, R.id.iv_mofifyphone_sms, "field 'ivMofifyphoneSms'", ImageView.class);
    target.tvMofifyphoneSmsdivider = Utils.findRequiredViewAsType(source, R.id.tv_mofifyphone_smsdivider, "field 'tvMofifyphoneSmsdivider'", TextView.class);
    target.etMofifyphoneSms = Utils.findRequiredViewAsType(source, R.id.et_mofifyphone_sms, "field 'etMofifyphoneSms'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_mofifyphone_getsms, "field 'btMofifyphoneGetsms' and method 'onViewClicked'");
    target.btMofifyphoneGetsms = Utils.castView(view, R.id.bt_mofifyphone_getsms, "field 'btMofifyphoneGetsms'", ButtonView.class);
    getsmsView = view;
    // The debouncing wrapper filters out rapid repeat clicks, then hands the view to
    // onViewClicked, which picks the action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMofifyphoneNewpwd = Utils.findRequiredViewAsType(source, R.id.iv_mofifyphone_newpwd, "field 'ivMofifyphoneNewpwd'", ImageView.class);
    target.tvMofifyphoneNewpwddivider = Utils.findRequiredViewAsType(source, R.id.tv_mofifyphone_newpwddivider, "field 'tvMofifyphoneNewpwddivider'", TextView.class);
    target.etMofifyphoneNewpwd = Utils.findRequiredViewAsType(source, R.id.et_mofifyphone_newpwd, "field 'etMofifyphoneNewpwd'", EditText.class);
    // The checkbox is bound as a field only and gets no click listener, matching the two ids in
    // the activity's @OnClick.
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
    ModifyPhoneAty target = this.target;
    // Calling unbind twice throws instead of quietly repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fields are null, so any later code that touches them would throw
    // NullPointerException.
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

    // Removing the listeners releases the anonymous objects that capture the activity, so the
    // views no longer reference it.
    getsmsView.setOnClickListener(null);
    getsmsView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
