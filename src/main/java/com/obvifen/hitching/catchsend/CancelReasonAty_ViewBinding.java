/*
 * Looks up the list and confirm button in the activity's view tree and assigns them to its fields;
 * unbind clears both fields and forbids a second unbind.
 */
package com.obvifen.hitching.catchsend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;

public class CancelReasonAty_ViewBinding implements Unbinder {
  private CancelReasonAty target;

  @UiThread
  public CancelReasonAty_ViewBinding(CancelReasonAty target) {
    // With no source view given, the window's decor view is searched, so setContentView must have
    // run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelReasonAty_ViewBinding(CancelReasonAty target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or its view has another type, naming the field
    // in the error.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.btConfirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'btConfirm'", SuperButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelReasonAty target = this.target;
    // A second unbind throws instead of silently doing nothing, since target was cleared by the
    // first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.btConfirm = null;
  }
}
