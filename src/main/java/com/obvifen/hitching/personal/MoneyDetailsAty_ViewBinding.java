/*
 * Binds MoneyDetailsAty's view fields to views in its layout and routes clicks on
 * iv_catchsend_callpolice to onViewClicked. The constructor looks up each id under the given root
 * view and assigns the matching field. unbind clears those fields and the click listener, and may
 * run only once.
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
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.obvifen.hitching.R;

public class MoneyDetailsAty_ViewBinding implements Unbinder {
  private MoneyDetailsAty target;

  /**
   * Keeps the clickable view so unbind can remove its listener.
   */
  private View view2131296764;

  @UiThread
  public MoneyDetailsAty_ViewBinding(MoneyDetailsAty target) {
    // Without an explicit root, views are looked up under the Activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyDetailsAty_ViewBinding(final MoneyDetailsAty target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is absent or the view has another type, so a layout
    // missing any of these ids fails here.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    view = Utils.findRequiredView(source, R.id.iv_catchsend_callpolice, "field 'ivCatchsendCallpolice' and method 'onViewClicked'");
    target.ivCatchsendCallpolice = Utils.castView(view, R.id.iv_catchsend_callpolice, "field 'ivCatchsendCallpolice'", ImageView.class);
    view2131296764 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so rapid taps
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvMoneydetailsMoney = Utils.findRequiredViewAsType(source, R.id.tv_moneydetails_money, "field 'tvMoneydetailsMoney'", TextView.class);
    target.tvMoneydetailsQibujia = Utils.findRequiredViewAsType(source, R.id.tv_moneydetails_qibujia, "field 'tvMoneydetailsQibujia'", SuperTextView.class);
    target.tvMoneydetailsLicheng = Utils.findRequiredViewAsType(source, R.id.tv_moneydetails_licheng, "field 'tvMoneydetailsLicheng'", SuperTextView.class);
    target.tvMoneydetailsGanxie = Utils.findRequiredViewAsType(source, R.id.tv_moneydetails_ganxie, "field 'tvMoneydetailsGanxie'", SuperTextView.class);
    target.tvMoneydetailsPingtai = Utils.findRequiredViewAsType(source, R.id.tv_moneydetails_pingtai, "field 'tvMoneydetailsPingtai'", SuperTextView.class);
    target.xllCatchsendBottom = Utils.findRequiredViewAsType(source, R.id.xll_catchsend_bottom, "field 'xllCatchsendBottom'", XUILinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyDetailsAty target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map = null;
    target.ivCatchsendCallpolice = null;
    target.tvMoneydetailsMoney = null;
    target.tvMoneydetailsQibujia = null;
    target.tvMoneydetailsLicheng = null;
    target.tvMoneydetailsGanxie = null;
    target.tvMoneydetailsPingtai = null;
    target.xllCatchsendBottom = null;

    // Removing the listener stops the view from keeping the activity reachable through the
    // anonymous class.
    view2131296764.setOnClickListener(null);
    view2131296764 = null;
  }
}
