/*
 * Wires a withdrawal status screen's eight views to its fields and clears them again. The
 * constructor finds each required view by resource id under the source view and assigns it to the
 * matching field of the target, cast to TextView or ImageView. unbind drops the target reference
 * and nulls those same fields. Construction must come before unbind, and unbind may run only once
 * per instance.
 */
package com.obvifen.hitching.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvifen.hitching.R;

public class WithdrawStatusAty_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private WithdrawStatusAty target;

  @UiThread
  public WithdrawStatusAty_ViewBinding(WithdrawStatusAty target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawStatusAty_ViewBinding(WithdrawStatusAty target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing or the view
    // has the wrong type, so a layout change that drops one of these ids breaks construction.
    target.tvWithdrawStatusState = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_status_state, "field 'tvWithdrawStatusState'", TextView.class);
    target.tvWithdrawStatusSubstate = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_status_substate, "field 'tvWithdrawStatusSubstate'", TextView.class);
    target.ivWithdrawStatusSubmit = Utils.findRequiredViewAsType(source, R.id.iv_withdraw_status_submit, "field 'ivWithdrawStatusSubmit'", ImageView.class);
    target.ivWithdrawStatusShenhe = Utils.findRequiredViewAsType(source, R.id.iv_withdraw_status_shenhe, "field 'ivWithdrawStatusShenhe'", ImageView.class);
    target.ivWithdrawStatusChenggong = Utils.findRequiredViewAsType(source, R.id.iv_withdraw_status_chenggong, "field 'ivWithdrawStatusChenggong'", ImageView.class);
    target.tvWithdrawStatusSubmit = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_status_submit, "field 'tvWithdrawStatusSubmit'", TextView.class);
    target.tvWithdrawStatusShenhe = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_status_shenhe, "field 'tvWithdrawStatusShenhe'", TextView.class);
    target.tvWithdrawStatusChenggong = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_status_chenggong, "field 'tvWithdrawStatusChenggong'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawStatusAty target = this.target;
    // A second unbind call throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object itself may still be
    // referenced.
    target.tvWithdrawStatusState = null;
    target.tvWithdrawStatusSubstate = null;
    target.ivWithdrawStatusSubmit = null;
    target.ivWithdrawStatusShenhe = null;
    target.ivWithdrawStatusChenggong = null;
    target.tvWithdrawStatusSubmit = null;
    target.tvWithdrawStatusShenhe = null;
    target.tvWithdrawStatusChenggong = null;
  }
}
