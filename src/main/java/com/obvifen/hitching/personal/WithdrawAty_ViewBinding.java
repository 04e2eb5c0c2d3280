/*
 * Connects WithdrawAty's view fields to the views under a root and wires the confirm button to
 * onViewClicked, then undoes both in unbind. The confirm button is looked up once, cast to
 * SuperButton for btLoginLogin and also kept in view7f0900a2 so its listener can be removed later.
 * Each lookup fails at once if an id is missing or mistyped. unbind works only once; a second call
 * throws IllegalStateException.
 */
package com.obvifen.hitching.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;

public class WithdrawAty_ViewBinding implements Unbinder {
  private WithdrawAty target;

  /**
   * Holds the confirm button only so unbind can clear its click listener.
   */
  private View view7f0900a2;

  @UiThread
  public WithdrawAty_ViewBinding(WithdrawAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawAty_ViewBinding(final WithdrawAty target, View source) {
    this.target = target;

    View view;
    target.etWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.et_withdraw_money, "field 'etWithdrawMoney'", EditText.class);
    target.rbWithdrawWechat = Utils.findRequiredViewAsType(source, R.id.rb_withdraw_wechat, "field 'rbWithdrawWechat'", RadioButton.class);
    target.rbWithdrawAli = Utils.findRequiredViewAsType(source, R.id.rb_withdraw_ali, "field 'rbWithdrawAli'", RadioButton.class);
    target.etWithdrawName = Utils.findRequiredViewAsType(source, R.id.et_withdraw_name, "field 'etWithdrawName'", EditText.class);
    target.etWithdrawAccount = Utils.findRequiredViewAsType(source, R.id.et_withdraw_account, "field 'etWithdrawAccount'", EditText.class);
    // The message names both the field and the method, since a missing id breaks both.
    view = Utils.findRequiredView(source, R.id.bt_withdraw_confirm, "field 'btLoginLogin' and method 'onViewClicked'");
    target.btLoginLogin = Utils.castView(view, R.id.bt_withdraw_confirm, "field 'btLoginLogin'", SuperButton.class);
    view7f0900a2 = view;
    // The debouncing listener disables clicks globally, posts a re-enable to the view and then
    // calls doClick, so taps landing before that posted re-enable runs are dropped and do not send
    // a second request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rgWithdraw = Utils.findRequiredViewAsType(source, R.id.rg_withdraw, "field 'rgWithdraw'", RadioGroup.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.btWithdrawall = Utils.findRequiredViewAsType(source, R.id.bt_withdrawall, "field 'btWithdrawall'", SuperButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etWithdrawMoney = null;
    target.rbWithdrawWechat = null;
    target.rbWithdrawAli = null;
    target.etWithdrawName = null;
    target.etWithdrawAccount = null;
    target.btLoginLogin = null;
    target.rgWithdraw = null;
    target.tvBalance = null;
    target.btWithdrawall = null;

    // Removing the listener drops its reference to target, which the anonymous class captured.
    view7f0900a2.setOnClickListener(null);
    view7f0900a2 = null;
  }
}
