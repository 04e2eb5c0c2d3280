/*
 * Connects a RateResultAty screen to its layout. It finds the map, driver details, rating bar,
 * list, money text and several buttons by id, and writes them into the screen's fields. Clicks
 * from eight views go to the screen's onViewClicked. All eight clickable views are also kept in
 * this binding: seven are screen fields as well, but the locate icon is bound only for its click.
 * unbind reverses all of this and may run only once.
 */
package com.obvifen.hitching.catchsend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.progress.ratingbar.ScaleRatingBar;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.obvifen.hitching.R;

public class RateResultAty_ViewBinding implements Unbinder {
  private RateResultAty target;

  private View view2131297755;

  private View view2131297572;

  private View view2131297574;

  private View view2131297575;

  private View view2131297577;

  private View view2131296405;

  private View view2131296764;

  /**
   * Only the binding holds this view; the screen has no field for it, so unbind is the only place
   * its listener is released.
   */
  private View ivMylocateView;

  @UiThread
  public RateResultAty_ViewBinding(RateResultAty target) {
    // The window's decor view is the root, so call this after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RateResultAty_ViewBinding(final RateResultAty target, View source) {
    this.target = target;

    View view;
    // Views that are not clickable are found and cast in one step; the lookup throws if the id is
    // absent or the class differs.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    // Clickable views are found as plain Views, then cast, so one object both fills the field and
    // gets the listener.
    view = Utils.findRequiredView(source, R.id.xll_passagerfinish_bottom, "field 'xllPassagerfinishBottom' and method 'onViewClicked'");
    target.xllPassagerfinishBottom = Utils.castView(view, R.id.xll_passagerfinish_bottom, "field 'xllPassagerfinishBottom'", XUILinearLayout.class);
    view2131297755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPassagerfinishHeader = Utils.findRequiredViewAsType(source, R.id.iv_passagerfinish_header, "field 'ivPassagerfinishHeader'", RadiusImageView.class);
    target.tvPassagerfinishDrivername = Utils.findRequiredViewAsType(source, R.id.tv_passagerfinish_drivername, "field 'tvPassagerfinishDrivername'", TextView.class);
    target.tvPassagerfinishCarcolor = Utils.findRequiredViewAsType(source, R.id.tv_passagerfinish_carcolor, "field 'tvPassagerfinishCarcolor'", TextView.class);
    target.tvPassagerfinishCarnum = Utils.findRequiredViewAsType(source, R.id.tv_passagerfinish_carnum, "field 'tvPassagerfinishCarnum'", TextView.class);
    target.tvPassagerfinishStar = Utils.findRequiredViewAsType(source, R.id.tv_passagerfinish_star, "field 'tvPassagerfinishStar'", TextView.class);
    // The layout must hold a ButtonView at this id, or the cast throws.
    target.tvPassagerfinishOrdernum = Utils.findRequiredViewAsType(source, R.id.tv_passagerfinish_ordernum, "field 'tvPassagerfinishOrdernum'", ButtonView.class);
    view = Utils.findRequiredView(source, R.id.tv_passagerfinish_dadianhua, "field 'tvPassagerfinishDadianhua' and method 'onViewClicked'");
    target.tvPassagerfinishDadianhua = Utils.castView(view, R.id.tv_passagerfinish_dadianhua, "field 'tvPassagerfinishDadianhua'", SuperTextView.class);
    view2131297572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_passagerfinish_faxiaoxi, "field 'tvPassagerfinishFaxiaoxi' and method 'onViewClicked'");
    target.tvPassagerfinishFaxiaoxi = Utils.castView(view, R.id.tv_passagerfinish_faxiaoxi, "field 'tvPassagerfinishFaxiaoxi'", SuperTextView.class);
    view2131297574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_passagerfinish_kefu, "field 'tvPassagerfinishKefu' and method 'onViewClicked'");
    target.tvPassagerfinishKefu = Utils.castView(view, R.id.tv_passagerfinish_kefu, "field 'tvPassagerfinishKefu'", SuperTextView.class);
    view2131297575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_passagerfinish_newmessage, "field 'tvPassagerfinishNewmessage' and method 'onViewClicked'");
    target.tvPassagerfinishNewmessage = Utils.castView(view, R.id.tv_passagerfinish_newmessage, "field 'tvPassagerfinishNewmessage'", SuperTextView.class);
    view2131297577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rating bar, list and money text get no listener, so unbind only nulls them.
    target.ratingbarRateresult = Utils.findRequiredViewAsType(source, R.id.ratingbar_rateresult, "field 'ratingbarRateresult'", ScaleRatingBar.class);
    target.rvRateresult = Utils.findRequiredViewAsType(source, R.id.rv_rateresult, "field 'rvRateresult'", RecyclerView.class);
    target.tvPassagerfinishMoney = Utils.findRequiredViewAsType(source, R.id.tv_passagerfinish_money, "field 'tvPassagerfinishMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_rateresult_appreciate, "field 'btRateresultAppreciate' and method 'onViewClicked'");
    target.btRateresultAppreciate = Utils.castView(view, R.id.bt_rateresult_appreciate, "field 'btRateresultAppreciate'", SuperButton.class);
    view2131296405 = view;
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
    // The description names only the method, because no screen field receives this view; the id
    // must still exist in the layout or this throws.
    view = Utils.findRequiredView(source, R.id.iv_mylocate, "method 'onViewClicked'");
    ivMylocateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same shared handler as the others, so the screen must recognise the locate tap by
        // its id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RateResultAty target = this.target;
    // Throws on a second call, so a double unbind is caught instead of hitting null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above fires on any later call.
    this.target = null;

    // Nulls every screen field bound above; after this, any use of them in the screen reads null.
    target.map = null;
    target.xllPassagerfinishBottom = null;
    target.ivPassagerfinishHeader = null;
    target.tvPassagerfinishDrivername = null;
    target.tvPassagerfinishCarcolor = null;
    target.tvPassagerfinishCarnum = null;
    target.tvPassagerfinishStar = null;
    target.tvPassagerfinishOrdernum = null;
    target.tvPassagerfinishDadianhua = null;
    target.tvPassagerfinishFaxiaoxi = null;
    target.tvPassagerfinishKefu = null;
    target.tvPassagerfinishNewmessage = null;
    target.ratingbarRateresult = null;
    target.rvRateresult = null;
    target.tvPassagerfinishMoney = null;
    target.btRateresultAppreciate = null;
    target.ivBaojing = null;

    // The anonymous listeners capture target, so clearing them stops the views from holding on to
    // the screen.
    view2131297755.setOnClickListener(null);
    view2131297755 = null;
    view2131297572.setOnClickListener(null);
    view2131297572 = null;
    view2131297574.setOnClickListener(null);
    view2131297574 = null;
    view2131297575.setOnClickListener(null);
    view2131297575 = null;
    view2131297577.setOnClickListener(null);
    view2131297577 = null;
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
    view2131296764.setOnClickListener(null);
    view2131296764 = null;
    // The locate view can only be reached here, so this is the one place its listener comes off.
    ivMylocateView.setOnClickListener(null);
    ivMylocateView = null;
  }
}
