/*
 * Connects SettingAty's five annotated fields to the views in its layout, routes their clicks to
 * onViewClicked, and undoes both on unbind. The constructor looks up each view by id, casts it
 * into the matching activity field, and keeps its own reference to it. It also sets a debouncing
 * click listener that passes the clicked view on, so the handler can switch on its id. unbind may
 * run only once: it clears the target first, nulls the activity fields, then removes each listener
 * through the kept references.
 */
package com.obvifen.hitching.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.obvifen.hitching.R;

public class SettingAty_ViewBinding implements Unbinder {
  private SettingAty target;

  /**
   * These are held so that unbind can remove the click listeners after the activity's own fields
   * have been nulled.
   */
  private View accountsafeView;
  private View addressView;
  private View aboutusView;
  private View cleanView;
  private View logoutView;

  @UiThread
  public SettingAty_ViewBinding(SettingAty target) {
    // The window's decor view is used as the search root, so the activity's content view must
    // already be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingAty_ViewBinding(final SettingAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and this description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_setting_accountsafe, "field 'tvSettingAccountsafe' and method 'onViewClicked'");
    target.tvSettingAccountsafe = Utils.castView(view, R.id.tv_setting_accountsafe, "field 'tvSettingAccountsafe'", SuperTextView.class);
    accountsafeView = view;
    // DebouncingOnClickListener ignores a further click on any bound view until the current one
    // has been handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_address, "field 'tvSettingAddress' and method 'onViewClicked'");
    target.tvSettingAddress = Utils.castView(view, R.id.tv_setting_address, "field 'tvSettingAddress'", SuperTextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_aboutus, "field 'tvSettingAboutus' and method 'onViewClicked'");
    target.tvSettingAboutus = Utils.castView(view, R.id.tv_setting_aboutus, "field 'tvSettingAboutus'", SuperTextView.class);
    aboutusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_clean, "field 'tvSettingClean' and method 'onViewClicked'");
    target.tvSettingClean = Utils.castView(view, R.id.tv_setting_clean, "field 'tvSettingClean'", SuperTextView.class);
    cleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_setting_logout, "field 'btSettingLogout' and method 'onViewClicked'");
    target.btSettingLogout = Utils.castView(view, R.id.bt_setting_logout, "field 'btSettingLogout'", SuperButton.class);
    logoutView = view;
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
    SettingAty target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSettingAccountsafe = null;
    target.tvSettingAddress = null;
    target.tvSettingAboutus = null;
    target.tvSettingClean = null;
    target.btSettingLogout = null;

    accountsafeView.setOnClickListener(null);
    accountsafeView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    aboutusView.setOnClickListener(null);
    aboutusView = null;
    cleanView.setOnClickListener(null);
    cleanView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
