/*
 * Looks up the activity's views by resource id, stores them in the activity's fields, and sends
 * clicks on fourteen of those views to the activity's single onViewClicked method. The constructor
 * does all the lookups and listener wiring in one pass, so it must run on the UI thread after the
 * activity's layout is set. A view that is missing or of the wrong type makes ButterKnife's Utils
 * throw during construction. The unbind method undoes the binding once: it clears the activity's
 * view fields and detaches every listener that the constructor attached.
 */
package com.obvifen.hitching.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.obvifen.hitching.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind sets it to null, and a second call to
   * unbind sees the null and throws.
   */
  private MainActivity target;

  /**
   * Each clickable view is kept here as well as in the activity, so unbind can detach its listener
   * without another lookup and after the activity fields are already null.
   */
  private View ivDrawerHeaderView;
  private View tvDrawerNameView;
  private View tvDrawerModifyView;
  private View tvDrawerOrderView;
  private View tvDrawerSercurityView;
  private View tvDrawerWalletView;
  private View tvDrawerInviteView;
  private View tvDrawerHelpView;
  private View tvDrawerSettingView;
  private View tvDrawerSwitchView;
  private View tvMainPassengerView;
  private View tvMainCarowserView;
  private View ivMainSafeView;
  private View vpMainView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole window
    // content and need setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // A single local is reused for each clickable view: it holds the looked-up view while the
    // field is assigned, the view is remembered for unbind, and the listener is set.
    View view;
    // Views that need no click handler are found and cast in one call; the quoted text only feeds
    // the exception message when the id is absent or the view is of another class.
    target.mainLeftDrawerLayout = Utils.findRequiredViewAsType(source, R.id.main_left_drawer_layout, "field 'mainLeftDrawerLayout'", LinearLayout.class);
    target.mainDrawer = Utils.findRequiredViewAsType(source, R.id.main_drawer, "field 'mainDrawer'", DrawerLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    // Clickable views are found untyped first, because the same View object is needed both for the
    // typed field and for the listener and unbind reference.
    view = Utils.findRequiredView(source, R.id.iv_drawer_header, "field 'ivDrawerHeader' and method 'onViewClicked'");
    target.ivDrawerHeader = Utils.castView(view, R.id.iv_drawer_header, "field 'ivDrawerHeader'", RadiusImageView.class);
    ivDrawerHeaderView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier
    // debounced click is still being handled, so fast double taps do not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener calls the same method, so the activity must tell the views apart itself,
        // for example by clicked.getId().
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_drawer_name, "field 'tvDrawerName' and method 'onViewClicked'");
    target.tvDrawerName = Utils.castView(view, R.id.tv_drawer_name, "field 'tvDrawerName'", TextView.class);
    tvDrawerNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_drawer_modify, "field 'tvDrawerModify' and method 'onViewClicked'");
    target.tvDrawerModify = Utils.castView(view, R.id.tv_drawer_modify, "field 'tvDrawerModify'", TextView.class);
    tvDrawerModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_drawer_order, "field 'tvDrawerOrder' and method 'onViewClicked'");
    target.tvDrawerOrder = Utils.castView(view, R.id.tv_drawer_order, "field 'tvDrawerOrder'", SuperTextView.class);
    tvDrawerOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The resource id here does not match the field name; any lookup error is reported under the
    // field name given in the quoted text.
    view = Utils.findRequiredView(source, R.id.tv_drawer_summerise, "field 'tvDrawerSercurity' and method 'onViewClicked'");
    target.tvDrawerSercurity = Utils.castView(view, R.id.tv_drawer_summerise, "field 'tvDrawerSercurity'", SuperTextView.class);
    tvDrawerSercurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_drawer_wallet, "field 'tvDrawerWallet' and method 'onViewClicked'");
    target.tvDrawerWallet = Utils.castView(view, R.id.tv_drawer_wallet, "field 'tvDrawerWallet'", SuperTextView.class);
    tvDrawerWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_drawer_invite, "field 'tvDrawerInvite' and method 'onViewClicked'");
    target.tvDrawerInvite = Utils.castView(view, R.id.tv_drawer_invite, "field 'tvDrawerInvite'", SuperTextView.class);
    tvDrawerInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_drawer_help, "field 'tvDrawerHelp' and method 'onViewClicked'");
    target.tvDrawerHelp = Utils.castView(view, R.id.tv_drawer_help, "field 'tvDrawerHelp'", SuperTextView.class);
    tvDrawerHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_drawer_setting, "field 'tvDrawerSetting' and method 'onViewClicked'");
    target.tvDrawerSetting = Utils.castView(view, R.id.tv_drawer_setting, "field 'tvDrawerSetting'", SuperTextView.class);
    tvDrawerSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_drawer_switch, "field 'tvDrawerSwitch' and method 'onViewClicked'");
    // Bound as ButtonView, so the layout's view for this id must be that class or a subclass, or
    // castView throws.
    target.tvDrawerSwitch = Utils.castView(view, R.id.tv_drawer_switch, "field 'tvDrawerSwitch'", ButtonView.class);
    tvDrawerSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_passenger, "field 'tvMainPassenger' and method 'onViewClicked'");
    target.tvMainPassenger = Utils.castView(view, R.id.tv_main_passenger, "field 'tvMainPassenger'", TextView.class);
    tvMainPassengerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_carowner, "field 'tvMainCarowner' and method 'onViewClicked'");
    target.tvMainCarowner = Utils.castView(view, R.id.tv_main_carowner, "field 'tvMainCarowner'", TextView.class);
    tvMainCarowserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_safe, "field 'ivMainSafe' and method 'onViewClicked'");
    target.ivMainSafe = Utils.castView(view, R.id.iv_main_safe, "field 'ivMainSafe'", ImageView.class);
    ivMainSafeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The pager gets the same click listener as the other views, so taps on it also reach
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.vp_main, "field 'vpMain' and method 'onViewClicked'");
    target.vpMain = Utils.castView(view, R.id.vp_main, "field 'vpMain'", ViewPager.class);
    vpMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A repeated unbind fails fast instead of clearing fields on an activity that may already be
    // bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the work below, so the binding is marked as released while the
    // local copy is still used to null the activity's fields.
    this.target = null;

    // Nulling the activity's view fields stops the activity from holding on to the view tree after
    // unbinding; any later use of these fields in the activity will see null.
    target.mainLeftDrawerLayout = null;
    target.mainDrawer = null;
    target.titleBar = null;
    target.ivDrawerHeader = null;
    target.tvDrawerName = null;
    target.tvDrawerModify = null;
    target.tvDrawerOrder = null;
    target.tvDrawerSercurity = null;
    target.tvDrawerWallet = null;
    target.tvDrawerInvite = null;
    target.tvDrawerHelp = null;
    target.tvDrawerSetting = null;
    target.tvDrawerSwitch = null;
    target.tvMainPassenger = null;
    target.tvMainCarowner = null;
    target.ivMainSafe = null;
    target.vpMain = null;

    // The anonymous listeners capture the final target parameter, so each view would keep the
    // activity reachable until its listener is removed here.
    ivDrawerHeaderView.setOnClickListener(null);
    ivDrawerHeaderView = null;
    tvDrawerNameView.setOnClickListener(null);
    tvDrawerNameView = null;
    tvDrawerModifyView.setOnClickListener(null);
    tvDrawerModifyView = null;
    tvDrawerOrderView.setOnClickListener(null);
    tvDrawerOrderView = null;
    tvDrawerSercurityView.setOnClickListener(null);
    tvDrawerSercurityView = null;
    tvDrawerWalletView.setOnClickListener(null);
    tvDrawerWalletView = null;
    tvDrawerInviteView.setOnClickListener(null);
    tvDrawerInviteView = null;
    tvDrawerHelpView.setOnClickListener(null);
    tvDrawerHelpView = null;
    tvDrawerSettingView.setOnClickListener(null);
    tvDrawerSettingView = null;
    tvDrawerSwitchView.setOnClickListener(null);
    tvDrawerSwitchView = null;
    tvMainPassengerView.setOnClickListener(null);
    tvMainPassengerView = null;
    tvMainCarowserView.setOnClickListener(null);
    tvMainCarowserView = null;
    ivMainSafeView.setOnClickListener(null);
    ivMainSafeView = null;
    // The pager's listener is removed like the others; after this point every remembered view
    // reference is null and none of the views has a listener from this binding.
    vpMainView.setOnClickListener(null);
    vpMainView = null;
  }
}
