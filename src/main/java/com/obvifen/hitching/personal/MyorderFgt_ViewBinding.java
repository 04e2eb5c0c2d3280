package com.obvifen.hitching.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.button.ButtonView;
import com.obvifen.hitching.R;

/**
 * Fills MyorderFgt's three view fields from the source view and sends clicks on the month button
 * to onViewClicked through a debouncing listener. unbind nulls those fields and removes the
 * listener, which is the null case the fragment's callbacks check srlOrder for.
 */
public class MyorderFgt_ViewBinding implements Unbinder {
  private MyorderFgt target;

  private View btMyorderLastmonthView;

  @UiThread
  public MyorderFgt_ViewBinding(final MyorderFgt target, View source) {
    this.target = target;

    View view;
    target.rvMyorder = Utils.findRequiredViewAsType(source, R.id.rv_myorder, "field 'rvMyorder'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_myorder_lastmonth, "field 'btMyorderLastmonth' and method 'onViewClicked'");
    target.btMyorderLastmonth = Utils.castView(view, R.id.bt_myorder_lastmonth, "field 'btMyorderLastmonth'", ButtonView.class);
    // The button view is kept so unbind can remove its click listener after the fragment's own
    // field has been cleared.
    btMyorderLastmonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.srlOrder = Utils.findRequiredViewAsType(source, R.id.srl_order, "field 'srlOrder'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyorderFgt target = this.target;
    // A null target means this binding was already cleared, so a second unbind throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyorder = null;
    target.btMyorderLastmonth = null;
    target.srlOrder = null;

    btMyorderLastmonthView.setOnClickListener(null);
    btMyorderLastmonthView = null;
  }
}
