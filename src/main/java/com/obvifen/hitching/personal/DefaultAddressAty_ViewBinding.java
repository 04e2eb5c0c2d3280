/*
 * Binds DefaultAddressAty's text, image and layout views from a root view. It routes clicks on the
 * confirm button and the two address rows to the activity's onViewClicked, which tells them apart
 * by view id. unbind nulls the activity's fields and detaches the three click listeners.
 */
package com.obvifen.hitching.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;

public class DefaultAddressAty_ViewBinding implements Unbinder {
  private DefaultAddressAty target;

  /**
   * These hold the three clickable views so unbind can remove their listeners after the activity's
   * own fields are cleared.
   */
  private View btConfirmView;
  private View rlHomeView;
  private View rlCompanyView;

  @UiThread
  public DefaultAddressAty_ViewBinding(DefaultAddressAty target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DefaultAddressAty_ViewBinding(final DefaultAddressAty target, View source) {
    this.target = target;

    View view;
    target.tvDefaultaddressHome = Utils.findRequiredViewAsType(source, R.id.tv_defaultaddress_home, "field 'tvDefaultaddressHome'", TextView.class);
    target.tvDefaultaddressCompany = Utils.findRequiredViewAsType(source, R.id.tv_defaultaddress_company, "field 'tvDefaultaddressCompany'", TextView.class);
    // The view is found first and then cast in a separate step, so the untyped reference can be
    // kept for listener removal. The error text names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.bt_defaultaddress_cinfirm, "field 'btDefaultaddressCinfirm' and method 'onViewClicked'");
    target.btDefaultaddressCinfirm = Utils.castView(view, R.id.bt_defaultaddress_cinfirm, "field 'btDefaultaddressCinfirm'", SuperButton.class);
    btConfirmView = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks before passing a click to
    // doClick. All three rows forward the clicked view to the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_defaultaddress_home, "field 'rlDefaultaddressHome' and method 'onViewClicked'");
    target.rlDefaultaddressHome = Utils.castView(view, R.id.rl_defaultaddress_home, "field 'rlDefaultaddressHome'", RelativeLayout.class);
    rlHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_defaultaddress_company, "field 'rlDefaultaddressCompany' and method 'onViewClicked'");
    target.rlDefaultaddressCompany = Utils.castView(view, R.id.rl_defaultaddress_company, "field 'rlDefaultaddressCompany'", RelativeLayout.class);
    rlCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Like the other lookups, these throw if the id is missing or the view is not an ImageView.
    target.ivBianjiJia = Utils.findRequiredViewAsType(source, R.id.iv_bianji_jia, "field 'ivBianjiJia'", ImageView.class);
    target.ivBianjiGongsi = Utils.findRequiredViewAsType(source, R.id.iv_bianji_gongsi, "field 'ivBianjiGongsi'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefaultAddressAty target = this.target;
    // Calling unbind twice throws, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDefaultaddressHome = null;
    target.tvDefaultaddressCompany = null;
    target.btDefaultaddressCinfirm = null;
    target.rlDefaultaddressHome = null;
    target.rlDefaultaddressCompany = null;
    target.ivBianjiJia = null;
    target.ivBianjiGongsi = null;

    // Removing each listener stops later clicks from reaching an activity whose bindings are
    // already cleared. The views are then released.
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
    rlHomeView.setOnClickListener(null);
    rlHomeView = null;
    rlCompanyView.setOnClickListener(null);
    rlCompanyView = null;
  }
}
