/*
 * Looks up each of OwnerFgt's view fields by resource id in a given view tree and assigns it, then
 * hooks six of those views to the fragment's onViewClicked through debouncing click listeners. The
 * constructor does all the binding at once. It keeps the six clickable views in its own fields
 * because unbind needs them to detach listeners after the fragment's references are cleared.
 * unbind clears the fragment's fields and those listeners, and may run only once per binding; a
 * second call throws. The binding can only be created after the layout holding every listed id has
 * been inflated.
 */
package com.obvifen.hitching.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.shadow.ShadowTextView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.obvifen.hitching.R;

import com.obvifen.hitching.view.CircleProgressView;

public class OwnerFgt_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. The constructor sets it and unbind nulls it, and unbind uses null to
   * detect a repeated call.
   */
  private OwnerFgt target;

  /**
   * Private references to the six views that got click listeners. unbind reads these instead of
   * the fragment's fields, which it has already cleared by then.
   */
  private View tvOwnerFromView;
  private View tvOwnerToView;
  private View btOwnerInviteView;
  private View tvOwnerHaveorderView;
  private View llPassagerHaveorderView;
  private View tvMoreView;

  /**
   * Every lookup is required. A missing id or a view of another type ends binding with an
   * exception whose message includes the quoted field description, so a layout change must keep
   * all these ids and types.
   */
  @UiThread
  public OwnerFgt_ViewBinding(final OwnerFgt target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, so the found view can both be cast into
    // the fragment's field and be given a listener.
    View view;
    target.btOwnernoauthAuth = Utils.findRequiredViewAsType(source, R.id.bt_ownernoauth_auth, "field 'btOwnernoauthAuth'", SuperButton.class);
    target.rbOwnerCityinside = Utils.findRequiredViewAsType(source, R.id.rb_owner_cityinside, "field 'rbOwnerCityinside'", RadioButton.class);
    target.rbOwnerCityoutside = Utils.findRequiredViewAsType(source, R.id.rb_owner_cityoutside, "field 'rbOwnerCityoutside'", RadioButton.class);
    // Unlike the plain fields, clickable views are found and cast in two steps, because the uncast
    // view is kept for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.tv_owner_from, "field 'tvOwnerFrom' and method 'onViewClicked'");
    target.tvOwnerFrom = Utils.castView(view, R.id.tv_owner_from, "field 'tvOwnerFrom'", TextView.class);
    tvOwnerFromView = view;
    // Each listener passes the clicked view to onViewClicked, which tells the sources apart by id.
    // The debouncing base drops rapid repeat taps before forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_owner_to, "field 'tvOwnerTo' and method 'onViewClicked'");
    target.tvOwnerTo = Utils.castView(view, R.id.tv_owner_to, "field 'tvOwnerTo'", TextView.class);
    tvOwnerToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDes = Utils.findRequiredViewAsType(source, R.id.iv_des, "field 'ivDes'", ImageView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_owner_invite, "field 'btOwnerInvite' and method 'onViewClicked'");
    target.btOwnerInvite = Utils.castView(view, R.id.bt_owner_invite, "field 'btOwnerInvite'", ShadowTextView.class);
    btOwnerInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOwnerOrdernum = Utils.findRequiredViewAsType(source, R.id.tv_owner_ordernum, "field 'tvOwnerOrdernum'", TextView.class);
    target.rvOwner = Utils.findRequiredViewAsType(source, R.id.rv_owner, "field 'rvOwner'", RecyclerView.class);
    target.layoutOwnerNormal = Utils.findRequiredViewAsType(source, R.id.layout_owner_normal, "field 'layoutOwnerNormal'", NestedScrollView.class);
    target.cpOwner = Utils.findRequiredViewAsType(source, R.id.cp_owner, "field 'cpOwner'", CircleProgressView.class);
    target.tvOwnerPercent = Utils.findRequiredViewAsType(source, R.id.tv_owner_percent, "field 'tvOwnerPercent'", TextView.class);
    target.layoutOwnerNoauth = Utils.findRequiredViewAsType(source, R.id.layout_owner_noauth, "field 'layoutOwnerNoauth'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_owner_haveorder, "field 'tvOwnerHaveorder' and method 'onViewClicked'");
    target.tvOwnerHaveorder = Utils.castView(view, R.id.tv_owner_haveorder, "field 'tvOwnerHaveorder'", SuperTextView.class);
    tvOwnerHaveorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tvPassagerOrderdes = Utils.findRequiredViewAsType(source, R.id.tv_passager_orderdes, "field 'tvPassagerOrderdes'", TextView.class);
    target.tvPassagerStarttime = Utils.findRequiredViewAsType(source, R.id.tv_passager_starttime, "field 'tvPassagerStarttime'", TextView.class);
    target.tvPassagerOrderfrom = Utils.findRequiredViewAsType(source, R.id.tv_passager_orderfrom, "field 'tvPassagerOrderfrom'", TextView.class);
    target.tvPassagerOrderto = Utils.findRequiredViewAsType(source, R.id.tv_passager_orderto, "field 'tvPassagerOrderto'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_passager_haveorder, "field 'llPassagerHaveorder' and method 'onViewClicked'");
    target.llPassagerHaveorder = Utils.castView(view, R.id.ll_passager_haveorder, "field 'llPassagerHaveorder'", LinearLayout.class);
    llPassagerHaveorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", SuperTextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the binding so the fragment holds no views once its view is gone. CallSuper requires
   * any subclass that overrides this to call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    OwnerFgt target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field work, so the binding counts as released even if a later step fails.
    this.target = null;

    target.btOwnernoauthAuth = null;
    target.rbOwnerCityinside = null;
    target.rbOwnerCityoutside = null;
    target.tvOwnerFrom = null;
    target.tvOwnerTo = null;
    target.ivDes = null;
    target.des = null;
    target.btOwnerInvite = null;
    target.tvOwnerOrdernum = null;
    target.rvOwner = null;
    target.layoutOwnerNormal = null;
    target.cpOwner = null;
    target.tvOwnerPercent = null;
    target.layoutOwnerNoauth = null;
    target.tvOwnerHaveorder = null;
    target.refresh = null;
    target.tvPassagerOrderdes = null;
    target.tvPassagerStarttime = null;
    target.tvPassagerOrderfrom = null;
    target.tvPassagerOrderto = null;
    target.llPassagerHaveorder = null;
    target.tvMore = null;

    // Listeners are removed after the fields are cleared, so these views stop holding listener
    // objects that reference the fragment.
    tvOwnerFromView.setOnClickListener(null);
    tvOwnerFromView = null;
    tvOwnerToView.setOnClickListener(null);
    tvOwnerToView = null;
    btOwnerInviteView.setOnClickListener(null);
    btOwnerInviteView = null;
    tvOwnerHaveorderView.setOnClickListener(null);
    tvOwnerHaveorderView = null;
    llPassagerHaveorderView.setOnClickListener(null);
    llPassagerHaveorderView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
