/*
 * Connects PhoneProtectAty's switch field to its view by id and clears it again on unbind.
 * Constructing the object binds the view. unbind may run only once, and afterwards the activity's
 * field is null.
 */
package com.obvifen.hitching.security;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvifen.hitching.R;

public class PhoneProtectAty_ViewBinding implements Unbinder {
  private PhoneProtectAty target;

  @UiThread
  public PhoneProtectAty_ViewBinding(PhoneProtectAty target) {
    // With no explicit root, the lookup searches the whole decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneProtectAty_ViewBinding(PhoneProtectAty target, View source) {
    this.target = target;

    target.ivPhoneprotectSwitch = Utils.findRequiredViewAsType(source, R.id.iv_phoneprotect_switch, "field 'ivPhoneprotectSwitch'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneProtectAty target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoneprotectSwitch = null;
  }
}
