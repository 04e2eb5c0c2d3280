/*
 * Binds the coupon list fragment's two views from its root view and clears them again in unbind,
 * which throws if called a second time. Neither view gets a listener, so unbind only nulls fields.
 */
package com.obvifen.hitching.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvifen.hitching.R;

public class QuanFgt_ViewBinding implements Unbinder {
  private QuanFgt target;

  @UiThread
  public QuanFgt_ViewBinding(QuanFgt target, View source) {
    this.target = target;

    // Throws if the fragment layout lacks either id or holds another view type there.
    target.rvQuanRv = Utils.findRequiredViewAsType(source, R.id.rv_quan_rv, "field 'rvQuanRv'", RecyclerView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuanFgt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQuanRv = null;
    target.tvDes = null;
  }
}
