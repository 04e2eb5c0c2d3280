/*
 * Binds the twelve PriceDesAty views into its fields by id and clears them in unbind, which may
 * run only once. No click listeners are attached here because PriceDesAty.init sets the button's
 * listener itself, so unbind has only fields to clear.
 */
package com.obvifen.hitching.catchsend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.obvifen.hitching.R;

public class PriceDesAty_ViewBinding implements Unbinder {
  private PriceDesAty target;

  @UiThread
  public PriceDesAty_ViewBinding(PriceDesAty target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriceDesAty_ViewBinding(PriceDesAty target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException naming the field if the id is absent or
    // the view has another type, so no field is left null after construction.
    target.tvPricedesPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_pricedes_price1, "field 'tvPricedesPrice1'", TextView.class);
    target.tvPricedesPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_pricedes_price2, "field 'tvPricedesPrice2'", TextView.class);
    target.btCheck = Utils.findRequiredViewAsType(source, R.id.bt_check, "field 'btCheck'", SuperButton.class);
    target.rvPricedes = Utils.findRequiredViewAsType(source, R.id.rv_pricedes, "field 'rvPricedes'", RecyclerView.class);
    target.tvRenshuLicheng = Utils.findRequiredViewAsType(source, R.id.tv_renshu_licheng, "field 'tvRenshuLicheng'", TextView.class);
    target.tvGanxifei = Utils.findRequiredViewAsType(source, R.id.tv_ganxifei, "field 'tvGanxifei'", SuperTextView.class);
    target.tvJianglijin = Utils.findRequiredViewAsType(source, R.id.tv_jianglijin, "field 'tvJianglijin'", SuperTextView.class);
    target.tv_pay_way = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tv_pay_way'", SuperTextView.class);
    target.tvFanxian = Utils.findRequiredViewAsType(source, R.id.tv_fanxian, "field 'tvFanxian'", TextView.class);
    target.tv_pin_che_hint = Utils.findRequiredViewAsType(source, R.id.tv_pin_che_hint, "field 'tv_pin_che_hint'", TextView.class);
    target.tv_pay_hint = Utils.findRequiredViewAsType(source, R.id.tv_pay_hint, "field 'tv_pay_hint'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceDesAty target = this.target;
    // Fails on a second unbind, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field assigned in the constructor so the activity no longer refers to its
    // views.
    target.tvPricedesPrice1 = null;
    target.tvPricedesPrice2 = null;
    target.btCheck = null;
    target.rvPricedes = null;
    target.tvRenshuLicheng = null;
    target.tvGanxifei = null;
    target.tvJianglijin = null;
    target.tv_pay_way = null;
    target.tvFanxian = null;
    target.tv_pin_che_hint = null;
    target.tv_pay_hint = null;
    target.tv_unit = null;
  }
}
