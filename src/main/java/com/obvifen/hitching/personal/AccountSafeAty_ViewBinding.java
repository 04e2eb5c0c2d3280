/*
 * Butter Knife binding for AccountSafeAty that finds its five security rows in a source view and
 * assigns them to the activity's fields. Each row gets a debouncing click listener that forwards
 * to onViewClicked, where the view id picks the action. The one-argument constructor binds against
 * the window's decor view, so the content view must already be set. unbind may run only once: it
 * clears the activity fields and the listeners in matching order.
 */
package com.obvifen.hitching.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.obvifen.hitching.R;

public class AccountSafeAty_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the binding as released.
   */
  private AccountSafeAty target;

  /**
   * One field per clickable row; they exist only so unbind can remove the listeners it added.
   */
  private View phoneView;
  private View loginpwdView;
  private View paypwdView;
  private View bindingView;
  private View zhuxiaoView;

  @UiThread
  public AccountSafeAty_ViewBinding(AccountSafeAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSafeAty_ViewBinding(final AccountSafeAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing; castView then checks
    // that the view is a SuperTextView.
    view = Utils.findRequiredView(source, R.id.tv_accountsafe_phone, "field 'tvAccountsafePhone' and method 'onViewClicked'");
    target.tvAccountsafePhone = Utils.castView(view, R.id.tv_accountsafe_phone, "field 'tvAccountsafePhone'", SuperTextView.class);
    phoneView = view;
    // Every row shares the single onViewClicked handler, and the debouncing listener drops a
    // second click that comes too quickly, so one tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accountsafe_loginpwd, "field 'tvAccountsafeLoginpwd' and method 'onViewClicked'");
    target.tvAccountsafeLoginpwd = Utils.castView(view, R.id.tv_accountsafe_loginpwd, "field 'tvAccountsafeLoginpwd'", SuperTextView.class);
    loginpwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accountsafe_paypwd, "field 'tvAccountsafePaypwd' and method 'onViewClicked'");
    target.tvAccountsafePaypwd = Utils.castView(view, R.id.tv_accountsafe_paypwd, "field 'tvAccountsafePaypwd'", SuperTextView.class);
    paypwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accountsafe_bindding, "field 'tvAccountsafeBindding' and method 'onViewClicked'");
    target.tvAccountsafeBindding = Utils.castView(view, R.id.tv_accountsafe_bindding, "field 'tvAccountsafeBindding'", SuperTextView.class);
    bindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accountsafe_zhuxiao, "field 'tvAccountsafeZhuxiao' and method 'onViewClicked'");
    target.tvAccountsafeZhuxiao = Utils.castView(view, R.id.tv_accountsafe_zhuxiao, "field 'tvAccountsafeZhuxiao'", SuperTextView.class);
    zhuxiaoView = view;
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
    AccountSafeAty target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind fails here instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets late code in the activity see null rather than views from a
    // torn-down layout.
    target.tvAccountsafePhone = null;
    target.tvAccountsafeLoginpwd = null;
    target.tvAccountsafePaypwd = null;
    target.tvAccountsafeBindding = null;
    target.tvAccountsafeZhuxiao = null;

    // Each listener captures target, so removing it keeps the views from holding the activity.
    phoneView.setOnClickListener(null);
    phoneView = null;
    loginpwdView.setOnClickListener(null);
    loginpwdView = null;
    paypwdView.setOnClickListener(null);
    paypwdView = null;
    bindingView.setOnClickListener(null);
    bindingView = null;
    zhuxiaoView.setOnClickListener(null);
    zhuxiaoView = null;
  }
}
