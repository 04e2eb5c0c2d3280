/*
 * Connects BillFgt's five view fields to a given root view and routes clicks on the previous-month
 * view to onViewClicked. The clickable view is also kept in its own field, so unbind can remove
 * the listener after nulling the fragment's fields. unbind may run only once.
 */
package com.obvifen.hitching.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvifen.hitching.R;

public class BillFgt_ViewBinding implements Unbinder {
  private BillFgt target;

  /**
   * Held so that unbind can detach the click listener after target.tvLastMonth has been nulled.
   */
  private View tvLastMonthView;

  @UiThread
  public BillFgt_ViewBinding(final BillFgt target, View source) {
    this.target = target;

    View view;
    target.tvBillDate = Utils.findRequiredViewAsType(source, R.id.tv_bill_date, "field 'tvBillDate'", TextView.class);
    target.tvBillOut = Utils.findRequiredViewAsType(source, R.id.tv_bill_out, "field 'tvBillOut'", TextView.class);
    target.tvBillIn = Utils.findRequiredViewAsType(source, R.id.tv_bill_in, "field 'tvBillIn'", TextView.class);
    target.rvBillRv = Utils.findRequiredViewAsType(source, R.id.rv_bill_rv, "field 'rvBillRv'", RecyclerView.class);
    // Looked up once as a plain View, so the same instance is cast into the field and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_bill_lastmonth, "field 'tvLastMonth' and method 'onViewClicked'");
    target.tvLastMonth = Utils.castView(view, R.id.tv_bill_lastmonth, "field 'tvLastMonth'", TextView.class);
    tvLastMonthView = view;
    // The debouncing listener filters rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillFgt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBillDate = null;
    target.tvBillOut = null;
    target.tvBillIn = null;
    target.rvBillRv = null;
    target.tvLastMonth = null;

    tvLastMonthView.setOnClickListener(null);
    tvLastMonthView = null;
  }
}
