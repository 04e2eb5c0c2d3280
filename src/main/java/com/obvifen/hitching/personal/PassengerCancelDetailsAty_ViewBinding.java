/*
 * Wires a passenger cancellation details screen to its layout. The constructor looks up each view
 * by id, stores it in the activity's fields, and routes clicks from five views to the activity's
 * single onViewClicked handler. unbind reverses this: it clears the activity's fields, detaches
 * each listener, and works only once. The five clickable views are also kept here, so their
 * listeners can still be removed after the activity's fields are nulled.
 */
package com.obvifen.hitching.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;

public class PassengerCancelDetailsAty_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private PassengerCancelDetailsAty target;

  /**
   * Each ClickView field holds a view that got a listener, so unbind can remove that listener
   * without going through the activity's fields, which it has already cleared.
   */
  private View ivChatClickView;

  private View btLianxikefuClickView;

  private View tvCancelruleClickView;

  private View btAgainClickView;

  private View xllDriverresultClickView;

  @UiThread
  public PassengerCancelDetailsAty_ViewBinding(PassengerCancelDetailsAty target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassengerCancelDetailsAty_ViewBinding(final PassengerCancelDetailsAty target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // that drops one of these views fails here at bind time rather than later.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.tvFrommiles = Utils.findRequiredViewAsType(source, R.id.tv_frommiles, "field 'tvFrommiles'", TextView.class);
    // The lookup message names both the field and the method, so a failure points at both uses of
    // this view.
    view = Utils.findRequiredView(source, R.id.iv_chat, "field 'ivChat' and method 'onViewClicked'");
    target.ivChat = Utils.castView(view, R.id.iv_chat, "field 'ivChat'", ImageView.class);
    ivChatClickView = view;
    // The debouncing listener drops further clicks until the main thread runs its queued
    // re-enable, then passes the clicked view so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTo = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tvTo'", TextView.class);
    target.tvTomiles = Utils.findRequiredViewAsType(source, R.id.tv_tomiles, "field 'tvTomiles'", TextView.class);
    target.tvStarttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.ivPinche = Utils.findRequiredViewAsType(source, R.id.iv_pinche, "field 'ivPinche'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_lianxikefu, "field 'btLianxikefu' and method 'onViewClicked'");
    target.btLianxikefu = Utils.castView(view, R.id.bt_lianxikefu, "field 'btLianxikefu'", SuperButton.class);
    btLianxikefuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancelrule, "field 'tvCancelrule' and method 'onViewClicked'");
    target.tvCancelrule = Utils.castView(view, R.id.tv_cancelrule, "field 'tvCancelrule'", TextView.class);
    tvCancelruleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_again, "field 'btAgain' and method 'onViewClicked'");
    target.btAgain = Utils.castView(view, R.id.bt_again, "field 'btAgain'", SuperButton.class);
    btAgainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This clickable view is a layout container rather than a button; its clicks reach the same
    // handler as the others.
    view = Utils.findRequiredView(source, R.id.xll_driverresult, "field 'xllDriverresult' and method 'onViewClicked'");
    target.xllDriverresult = Utils.castView(view, R.id.xll_driverresult, "field 'xllDriverresult'", XUILinearLayout.class);
    xllDriverresultClickView = view;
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
    PassengerCancelDetailsAty target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree.
    target.map = null;
    target.tvFrom = null;
    target.tvFrommiles = null;
    target.ivChat = null;
    target.tvTo = null;
    target.tvTomiles = null;
    target.tvStarttime = null;
    target.tvPeople = null;
    target.ivPinche = null;
    target.btLianxikefu = null;
    target.tvTime = null;
    target.tvCancelrule = null;
    target.btAgain = null;
    target.xllDriverresult = null;

    // Removing each listener breaks the link from the views back to the activity that the
    // anonymous listeners captured.
    ivChatClickView.setOnClickListener(null);
    ivChatClickView = null;
    btLianxikefuClickView.setOnClickListener(null);
    btLianxikefuClickView = null;
    tvCancelruleClickView.setOnClickListener(null);
    tvCancelruleClickView = null;
    btAgainClickView.setOnClickListener(null);
    btAgainClickView = null;
    xllDriverresultClickView.setOnClickListener(null);
    xllDriverresultClickView = null;
  }
}
