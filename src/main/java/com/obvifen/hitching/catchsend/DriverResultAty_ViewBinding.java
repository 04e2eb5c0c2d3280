/*
 * Links a DriverResultAty's fields to views in its layout and sends clicks on five of them to the
 * activity's onViewClicked. The constructor finds and type-checks thirteen views and keeps a
 * separate reference to each clickable one. unbind may run only once; it nulls the activity's
 * fields and then removes each stored listener.
 */
package com.obvifen.hitching.catchsend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.progress.ratingbar.ScaleRatingBar;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.obvifen.hitching.R;

public class DriverResultAty_ViewBinding implements Unbinder {
  private DriverResultAty target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity's
   * fields are nulled.
   */
  private View viewTvMoney;
  private View viewTvPassagerfinishFaxiaoxi;
  private View viewTvPassagerfinishDadianhua;
  private View viewTvPassagerfinishKefu;
  private View viewXllDriverresult;

  @UiThread
  public DriverResultAty_ViewBinding(DriverResultAty target) {
    // Searches from the window's decor view, which covers the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverResultAty_ViewBinding(final DriverResultAty target, View source) {
    this.target = target;

    View view;
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    // findRequiredView and castView are used separately because the untyped view is also needed to
    // attach the listener; the message names both the field and the method for errors.
    view = Utils.findRequiredView(source, R.id.tv_money, "field 'tvMoney' and method 'onViewClicked'");
    target.tvMoney = Utils.castView(view, R.id.tv_money, "field 'tvMoney'", SuperTextView.class);
    viewTvMoney = view;
    // DebouncingOnClickListener drops clicks that come right after one another, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", RadiusImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.btGanxiefei = Utils.findRequiredViewAsType(source, R.id.bt_ganxiefei, "field 'btGanxiefei'", SuperButton.class);
    target.ratingbarRateresult = Utils.findRequiredViewAsType(source, R.id.ratingbar_rateresult, "field 'ratingbarRateresult'", ScaleRatingBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llPingjia = Utils.findRequiredViewAsType(source, R.id.ll_pingjia, "field 'llPingjia'", LinearLayout.class);
    target.tvWupingjia = Utils.findRequiredViewAsType(source, R.id.tv_wupingjia, "field 'tvWupingjia'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_passagerfinish_faxiaoxi, "field 'tvPassagerfinishFaxiaoxi' and method 'onViewClicked'");
    target.tvPassagerfinishFaxiaoxi = Utils.castView(view, R.id.tv_passagerfinish_faxiaoxi, "field 'tvPassagerfinishFaxiaoxi'", SuperTextView.class);
    viewTvPassagerfinishFaxiaoxi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_passagerfinish_dadianhua, "field 'tvPassagerfinishDadianhua' and method 'onViewClicked'");
    target.tvPassagerfinishDadianhua = Utils.castView(view, R.id.tv_passagerfinish_dadianhua, "field 'tvPassagerfinishDadianhua'", SuperTextView.class);
    viewTvPassagerfinishDadianhua = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_passagerfinish_kefu, "field 'tvPassagerfinishKefu' and method 'onViewClicked'");
    target.tvPassagerfinishKefu = Utils.castView(view, R.id.tv_passagerfinish_kefu, "field 'tvPassagerfinishKefu'", SuperTextView.class);
    viewTvPassagerfinishKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xll_driverresult, "field 'xllDriverresult' and method 'onViewClicked'");
    target.xllDriverresult = Utils.castView(view, R.id.xll_driverresult, "field 'xllDriverresult'", XUILinearLayout.class);
    viewXllDriverresult = view;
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
    DriverResultAty target = this.target;
    // Clearing target first makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map = null;
    target.tvMoney = null;
    target.ivHeader = null;
    target.tvName = null;
    target.btGanxiefei = null;
    target.ratingbarRateresult = null;
    target.rvList = null;
    target.llPingjia = null;
    target.tvWupingjia = null;
    target.tvPassagerfinishFaxiaoxi = null;
    target.tvPassagerfinishDadianhua = null;
    target.tvPassagerfinishKefu = null;
    target.xllDriverresult = null;

    // Listeners are removed so the views no longer hold listener objects that capture the
    // activity.
    viewTvMoney.setOnClickListener(null);
    viewTvMoney = null;
    viewTvPassagerfinishFaxiaoxi.setOnClickListener(null);
    viewTvPassagerfinishFaxiaoxi = null;
    viewTvPassagerfinishDadianhua.setOnClickListener(null);
    viewTvPassagerfinishDadianhua = null;
    viewTvPassagerfinishKefu.setOnClickListener(null);
    viewTvPassagerfinishKefu = null;
    viewXllDriverresult.setOnClickListener(null);
    viewXllDriverresult = null;
  }
}
