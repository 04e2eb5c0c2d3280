/*
 * Binds the views of a WaitPayAty layout to the activity's fields and sends clicks on seven views
 * to the activity's single onViewClicked method, then undoes both on unbind. The two-argument
 * constructor finds each required view under the given root, casts it to its widget type and
 * stores it on the target. For each clickable view it also keeps the view in a private field so
 * unbind can remove the listener later. Binding must happen before the activity touches these
 * fields, and unbind works only once.
 */
package com.obvifen.hitching.catchsend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.amap.api.maps.MapView;
import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.obvifen.hitching.R;

//待支付
public class WaitPayAty_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so null here means the bindings are already
   * gone.
   */
  private WaitPayAty target;

  /**
   * Each of these seven fields holds a view that got a click listener, so unbind can detach it
   * after the target's fields are nulled.
   */
  private View payClickView;
  private View quxiaoClickView;
  private View dadianhuaClickView;
  private View faxiaoxiClickView;
  private View bottomClickView;
  private View newmessageClickView;
  private View locateClickView;

  @UiThread
  public WaitPayAty_ViewBinding(WaitPayAty aty) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every required lookup fails.
    this(aty, aty.getWindow().getDecorView());
  }

  @UiThread
  public WaitPayAty_ViewBinding(final WaitPayAty target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type, so a layout mismatch shows up at bind time and not as a null later.
    target.tvWaitpayCarnum = Utils.findRequiredViewAsType(source, R.id.tv_waitpay_carnum, "field 'tvWaitpayCarnum'", TextView.class);
    target.tvWaitpayCarcolor = Utils.findRequiredViewAsType(source, R.id.tv_waitpay_carcolor, "field 'tvWaitpayCarcolor'", TextView.class);
    target.tvWaitpayDrivername = Utils.findRequiredViewAsType(source, R.id.tv_waitpay_drivername, "field 'tvWaitpayDrivername'", TextView.class);
    target.tvWaitpayStar = Utils.findRequiredViewAsType(source, R.id.tv_waitpay_star, "field 'tvWaitpayStar'", TextView.class);
    target.tvWaitpayOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_waitpay_ordernum, "field 'tvWaitpayOrderNum'", ButtonView.class);
    // Clickable views are fetched untyped first so that one instance can be both cast into the
    // field and given the listener; the message names the field and the method, so a missing id
    // reports both.
    view = Utils.findRequiredView(source, R.id.bt_waitpay_pay, "field 'btWaitpayPay' and method 'onViewClicked'");
    target.btWaitpayPay = Utils.castView(view, R.id.bt_waitpay_pay, "field 'btWaitpayPay'", SuperButton.class);
    payClickView = view;
    // DebouncingOnClickListener ignores repeat clicks until the main thread re-enables clicks, so
    // a quick double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All seven listeners call the same onViewClicked, which has to tell them apart by the
        // clicked view's id.
        target.onViewClicked(clickedView);
      }
    });
    target.tvWaitpayLimit = Utils.findRequiredViewAsType(source, R.id.tv_waitpay_limit, "field 'tvWaitpayLimit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_waitpay_quxiao, "field 'tvWaitpayQuxiao' and method 'onViewClicked'");
    target.tvWaitpayQuxiao = Utils.castView(view, R.id.tv_waitpay_quxiao, "field 'tvWaitpayQuxiao'", SuperTextView.class);
    quxiaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_waitpay_dadianhua, "field 'tvWaitpayDadianhua' and method 'onViewClicked'");
    target.tvWaitpayDadianhua = Utils.castView(view, R.id.tv_waitpay_dadianhua, "field 'tvWaitpayDadianhua'", SuperTextView.class);
    dadianhuaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_waitpay_faxiaoxi, "field 'tvWaitpayFaxiaoxi' and method 'onViewClicked'");
    target.tvWaitpayFaxiaoxi = Utils.castView(view, R.id.tv_waitpay_faxiaoxi, "field 'tvWaitpayFaxiaoxi'", SuperTextView.class);
    faxiaoxiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.xll_waitpay_bottom, "field 'xllWaitpayBottom' and method 'onViewClicked'");
    target.xllWaitpayBottom = Utils.castView(view, R.id.xll_waitpay_bottom, "field 'xllWaitpayBottom'", XUILinearLayout.class);
    bottomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_waitpay_newmessage, "field 'tvWaitpayNewmessage' and method 'onViewClicked'");
    target.tvWaitpayNewmessage = Utils.castView(view, R.id.tv_waitpay_newmessage, "field 'tvWaitpayNewmessage'", SuperTextView.class);
    newmessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.ivWaitpayHeader = Utils.findRequiredViewAsType(source, R.id.iv_waitpay_header, "field 'ivWaitpayHeader'", RadiusImageView.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'countdownView'", CountdownView.class);
    // Only a listener is attached here; no field of the target gets this view, so the activity
    // sees it only through the clicked view's id, and locateClickView is the sole reference kept
    // to it.
    view = Utils.findRequiredView(source, R.id.iv_mylocate, "method 'onViewClicked'");
    locateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitPayAty target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails the check above.
    this.target = null;

    // Nulling each field means the activity no longer holds references to views from this layout.
    target.tvWaitpayCarnum = null;
    target.tvWaitpayCarcolor = null;
    target.tvWaitpayDrivername = null;
    target.tvWaitpayStar = null;
    target.tvWaitpayOrderNum = null;
    target.btWaitpayPay = null;
    target.tvWaitpayLimit = null;
    target.tvWaitpayQuxiao = null;
    target.tvWaitpayDadianhua = null;
    target.tvWaitpayFaxiaoxi = null;
    target.xllWaitpayBottom = null;
    target.tvWaitpayNewmessage = null;
    target.map = null;
    target.ivWaitpayHeader = null;
    target.countdownView = null;

    // Each listener is an anonymous class that captures the target, so it is removed before the
    // reference is dropped; otherwise the views would keep the activity reachable.
    payClickView.setOnClickListener(null);
    payClickView = null;
    quxiaoClickView.setOnClickListener(null);
    quxiaoClickView = null;
    dadianhuaClickView.setOnClickListener(null);
    dadianhuaClickView = null;
    faxiaoxiClickView.setOnClickListener(null);
    faxiaoxiClickView = null;
    bottomClickView.setOnClickListener(null);
    bottomClickView = null;
    newmessageClickView.setOnClickListener(null);
    newmessageClickView = null;
    locateClickView.setOnClickListener(null);
    locateClickView = null;
  }
}
