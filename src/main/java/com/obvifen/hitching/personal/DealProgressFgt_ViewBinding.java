/*
 * Binds the fragment's RecyclerView field from a root view and nulls it again on unbind.
 */
package com.obvifen.hitching.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvifen.hitching.R;

public class DealProgressFgt_ViewBinding implements Unbinder {
  private DealProgressFgt target;

  @UiThread
  public DealProgressFgt_ViewBinding(DealProgressFgt target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a RecyclerView.
    target.rvDealprogress = Utils.findRequiredViewAsType(source, R.id.rv_dealprogress, "field 'rvDealprogress'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealProgressFgt target = this.target;
    // A second unbind throws, because target is cleared before the field is reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDealprogress = null;
  }
}
