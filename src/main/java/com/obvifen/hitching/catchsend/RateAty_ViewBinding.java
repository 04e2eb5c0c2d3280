/*
 * Connects a RateAty screen to its views. It finds each view by id under a root and stores it in
 * the screen's fields. Clicks on six of them all go to the screen's single onViewClicked. The
 * clickable views are also kept here so unbind can remove their listeners and null every
 * reference. unbind may be called only once.
 */
package com.obvifen.hitching.catchsend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.progress.ratingbar.ScaleRatingBar;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.obvifen.hitching.R;

public class RateAty_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; null afterwards, which is how a second unbind is detected.
   */
  private RateAty target;

  /**
   * The clickable views are kept only so unbind can clear their listeners.
   */
  private View view2131296840;

  private View view2131297596;

  private View view2131296404;

  private View view2131296385;

  private View view2131297757;

  private View view2131296764;

  @UiThread
  public RateAty_ViewBinding(RateAty target) {
    // The window's decor view is the root, so the content view must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RateAty_ViewBinding(final RateAty target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text is the field description used in that error.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.rvRateRv = Utils.findRequiredViewAsType(source, R.id.rv_rate_rv, "field 'rvRateRv'", RecyclerView.class);
    // Found as a plain View first, so the same object fills the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_rate_addblack, "field 'ivRateAddblack' and method 'onViewClicked'");
    target.ivRateAddblack = Utils.castView(view, R.id.iv_rate_addblack, "field 'ivRateAddblack'", ImageView.class);
    view2131296840 = view;
    // A debouncing listener ignores a click that comes before the previous one is released, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls this same method, so the screen must tell them apart by the
        // id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rate_newmessage, "field 'tvRateNewmessage' and method 'onViewClicked'");
    target.tvRateNewmessage = Utils.castView(view, R.id.tv_rate_newmessage, "field 'tvRateNewmessage'", SuperTextView.class);
    view2131297596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rating bar gets no listener, so no binding field keeps it.
    target.ratingRateRating = Utils.findRequiredViewAsType(source, R.id.rating_rate_rating, "field 'ratingRateRating'", ScaleRatingBar.class);
    view = Utils.findRequiredView(source, R.id.bt_rate_confirm, "field 'btRateConfirm' and method 'onViewClicked'");
    target.btRateConfirm = Utils.castView(view, R.id.bt_rate_confirm, "field 'btRateConfirm'", SuperButton.class);
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ganxiefei, "field 'btGanXieFei' and method 'onViewClicked'");
    target.btGanXieFei = Utils.castView(view, R.id.bt_ganxiefei, "field 'btGanXieFei'", SuperButton.class);
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xll_rate_bottom, "field 'xllRateBottom' and method 'onViewClicked'");
    target.xllRateBottom = Utils.castView(view, R.id.xll_rate_bottom, "field 'xllRateBottom'", XUILinearLayout.class);
    view2131297757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_catchsend_callpolice, "field 'ivBaojing' and method 'onViewClicked'");
    target.ivBaojing = Utils.castView(view, R.id.iv_catchsend_callpolice, "field 'ivBaojing'", ImageView.class);
    view2131296764 = view;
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
    RateAty target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the check above.
    this.target = null;

    // After this the screen holds no view references, and any later use there reads null.
    target.map = null;
    target.rvRateRv = null;
    target.ivRateAddblack = null;
    target.tvRateNewmessage = null;
    target.ratingRateRating = null;
    target.btRateConfirm = null;
    target.btGanXieFei = null;
    target.xllRateBottom = null;
    target.ivBaojing = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // holding on to the screen.
    view2131296840.setOnClickListener(null);
    view2131296840 = null;
    view2131297596.setOnClickListener(null);
    view2131297596 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131297757.setOnClickListener(null);
    view2131297757 = null;
    view2131296764.setOnClickListener(null);
    view2131296764 = null;
  }
}
