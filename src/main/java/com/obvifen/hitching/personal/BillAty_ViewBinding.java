/*
 * Connects BillAty's four view fields to views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view. unbind nulls every field and may be
 * called only once.
 */
package com.obvifen.hitching.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.tabbar.TabSegment;
import com.obvifen.hitching.R;

public class BillAty_ViewBinding implements Unbinder {
  private BillAty target;

  @UiThread
  public BillAty_ViewBinding(BillAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillAty_ViewBinding(BillAty target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given type, and
    // names the field in the message.
    target.tabQuanpackage = Utils.findRequiredViewAsType(source, R.id.tab_quanpackage, "field 'tabQuanpackage'", TabSegment.class);
    target.vpBill = Utils.findRequiredViewAsType(source, R.id.vp_bill, "field 'vpBill'", ViewPager.class);
    target.tvZhangdanZongshouru = Utils.findRequiredViewAsType(source, R.id.tv_zhangdan_zongshouru, "field 'tvZhangdanZongshouru'", TextView.class);
    target.tvZhangdanZongzhichu = Utils.findRequiredViewAsType(source, R.id.tv_zhangdan_zongzhichu, "field 'tvZhangdanZongzhichu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillAty target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabQuanpackage = null;
    target.vpBill = null;
    target.tvZhangdanZongshouru = null;
    target.tvZhangdanZongzhichu = null;
  }
}
