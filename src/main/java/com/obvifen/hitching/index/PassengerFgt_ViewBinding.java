/*
 * Wires a PassengerFgt to its inflated layout. The constructor looks up each required child of
 * source by id, casts it and stores it in the fragment's fields. It also hooks seven of those
 * views to the fragment's single onViewClicked handler, and keeps those seven in this binding's
 * own fields so unbind can detach them later. unbind is meant to run once after construction: it
 * clears the fragment's fields and listeners, and a second call throws.
 */
package com.obvifen.hitching.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.shadow.ShadowTextView;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.obvifen.hitching.R;

public class PassengerFgt_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills; unbind sets it to null, which makes any later unbind
   * call fail.
   */
  private PassengerFgt target;

  /**
   * Each view7f field holds one view that received a click listener, so unbind can remove that
   * listener; the fragment's own field for the same view is nulled separately.
   */
  private View view7f090516;

  private View view7f09051a;

  private View view7f090090;

  private View view7f09008f;

  private View view7f09008d;

  private View view7f09051d;

  private View view7f090295;

  /**
   * Runs on the UI thread with source as the root that contains every id below. A missing id, or a
   * view of another type, makes the Utils lookup throw, and the quoted field description is used
   * in the error message.
   */
  @UiThread
  public PassengerFgt_ViewBinding(final PassengerFgt target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped once, so it can both be cast into the
    // fragment field and saved here for its listener.
    View view;
    target.rbPassagerCityinside = Utils.findRequiredViewAsType(source, R.id.rb_passager_cityinside, "field 'rbPassagerCityinside'", RadioButton.class);
    target.rbPassagerCityoutside = Utils.findRequiredViewAsType(source, R.id.rb_passager_cityoutside, "field 'rbPassagerCityoutside'", RadioButton.class);
    target.rgPassager = Utils.findRequiredViewAsType(source, R.id.rg_passager, "field 'rgPassager'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_owner_from, "field 'tvOwnerFrom' and method 'onViewClicked'");
    target.tvOwnerFrom = Utils.castView(view, R.id.tv_owner_from, "field 'tvOwnerFrom'", TextView.class);
    view7f090516 = view;
    // Every listener forwards the clicked view to the same onViewClicked, so the fragment has to
    // tell them apart by the view's id. The debouncing base ignores a further click that arrives
    // before the reset it posts to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_owner_to, "field 'tvOwnerTo' and method 'onViewClicked'");
    target.tvOwnerTo = Utils.castView(view, R.id.tv_owner_to, "field 'tvOwnerTo'", TextView.class);
    view7f09051a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_passager_home, "field 'btPassagerHome' and method 'onViewClicked'");
    target.btPassagerHome = Utils.castView(view, R.id.bt_passager_home, "field 'btPassagerHome'", RelativeLayout.class);
    view7f090090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_passager_company, "field 'btPassagerCompany' and method 'onViewClicked'");
    target.btPassagerCompany = Utils.castView(view, R.id.bt_passager_company, "field 'btPassagerCompany'", RelativeLayout.class);
    view7f09008f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivDes = Utils.findRequiredViewAsType(source, R.id.iv_des, "field 'ivDes'", ImageView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_owner_invite, "field 'btOwnerInvite' and method 'onViewClicked'");
    target.btOwnerInvite = Utils.castView(view, R.id.bt_owner_invite, "field 'btOwnerInvite'", ShadowTextView.class);
    view7f09008d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_passager_haveorder, "field 'tvPassagerHaveorder' and method 'onViewClicked'");
    target.tvPassagerHaveorder = Utils.castView(view, R.id.tv_passager_haveorder, "field 'tvPassagerHaveorder'", SuperTextView.class);
    view7f09051d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views only fill fields and get no listener, so unbind has nothing to detach for them.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tvPassagerOrderdes = Utils.findRequiredViewAsType(source, R.id.tv_passager_orderdes, "field 'tvPassagerOrderdes'", TextView.class);
    target.tvPassagerStarttime = Utils.findRequiredViewAsType(source, R.id.tv_passager_starttime, "field 'tvPassagerStarttime'", TextView.class);
    target.tvPassagerOrderfrom = Utils.findRequiredViewAsType(source, R.id.tv_passager_orderfrom, "field 'tvPassagerOrderfrom'", TextView.class);
    target.tvPassagerOrderto = Utils.findRequiredViewAsType(source, R.id.tv_passager_orderto, "field 'tvPassagerOrderto'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_passager_haveorder, "field 'llPassagerHaveorder' and method 'onViewClicked'");
    target.llPassagerHaveorder = Utils.castView(view, R.id.ll_passager_haveorder, "field 'llPassagerHaveorder'", LinearLayout.class);
    view7f090295 = view;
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
    // Copies target to a local and nulls the field before clearing, so a second unbind hits the
    // null check and throws instead of clearing twice.
    PassengerFgt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field of the fragment, so it holds no reference to the released view tree.
    target.rbPassagerCityinside = null;
    target.rbPassagerCityoutside = null;
    target.rgPassager = null;
    target.tvOwnerFrom = null;
    target.tvOwnerTo = null;
    target.btPassagerHome = null;
    target.btPassagerCompany = null;
    target.ivDes = null;
    target.des = null;
    target.btOwnerInvite = null;
    target.tvPassagerHaveorder = null;
    target.refresh = null;
    target.tvPassagerOrderdes = null;
    target.tvPassagerStarttime = null;
    target.tvPassagerOrderfrom = null;
    target.tvPassagerOrderto = null;
    target.llPassagerHaveorder = null;

    // Removing the listeners drops their hold on the fragment before the saved views are released.
    // Each saved view is dereferenced here, so the constructor must have completed.
    view7f090516.setOnClickListener(null);
    view7f090516 = null;
    view7f09051a.setOnClickListener(null);
    view7f09051a = null;
    view7f090090.setOnClickListener(null);
    view7f090090 = null;
    view7f09008f.setOnClickListener(null);
    view7f09008f = null;
    view7f09008d.setOnClickListener(null);
    view7f09008d = null;
    view7f09051d.setOnClickListener(null);
    view7f09051d = null;
    view7f090295.setOnClickListener(null);
    view7f090295 = null;
  }
}
