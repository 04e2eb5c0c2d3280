/*
 * Binds the ten detail views of DealResultAty from a root view and nulls them all again on unbind.
 */
package com.obvifen.hitching.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvifen.hitching.R;

public class DealResultAty_ViewBinding implements Unbinder {
  private DealResultAty target;

  /**
   * With no root given, the window's decor view is used, so every id is searched across the whole
   * activity layout.
   */
  @UiThread
  public DealResultAty_ViewBinding(DealResultAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealResultAty_ViewBinding(DealResultAty target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type, and the quoted field
    // name appears in that error. Binding therefore fails on the first bad view, and later fields
    // stay unset.
    target.tvDealdetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_dealdetails_title, "field 'tvDealdetailsTitle'", TextView.class);
    target.tvDealdetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_dealdetails_time, "field 'tvDealdetailsTime'", TextView.class);
    target.tvDealdetailsStatus = Utils.findRequiredViewAsType(source, R.id.tv_dealdetails_status, "field 'tvDealdetailsStatus'", TextView.class);
    target.tvDealdetailsFrom = Utils.findRequiredViewAsType(source, R.id.tv_dealdetails_from, "field 'tvDealdetailsFrom'", TextView.class);
    target.tvDealdetailsTo = Utils.findRequiredViewAsType(source, R.id.tv_dealdetails_to, "field 'tvDealdetailsTo'", TextView.class);
    target.tvDealdetailsDriver = Utils.findRequiredViewAsType(source, R.id.tv_dealdetails_driver, "field 'tvDealdetailsDriver'", TextView.class);
    target.tvDealdetailsOrdertime = Utils.findRequiredViewAsType(source, R.id.tv_dealdetails_ordertime, "field 'tvDealdetailsOrdertime'", TextView.class);
    target.tvDealdetailsContent = Utils.findRequiredViewAsType(source, R.id.tv_dealdetails_content, "field 'tvDealdetailsContent'", TextView.class);
    target.tvDealdetailsResult = Utils.findRequiredViewAsType(source, R.id.tv_dealdetails_result, "field 'tvDealdetailsResult'", TextView.class);
    target.llHandleresult = Utils.findRequiredViewAsType(source, R.id.ll_handleresult, "field 'llHandleresult'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealResultAty target = this.target;
    // Calling unbind a second time throws, because target is set to null before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the binder's references to the views once the activity no longer
    // needs them.
    target.tvDealdetailsTitle = null;
    target.tvDealdetailsTime = null;
    target.tvDealdetailsStatus = null;
    target.tvDealdetailsFrom = null;
    target.tvDealdetailsTo = null;
    target.tvDealdetailsDriver = null;
    target.tvDealdetailsOrdertime = null;
    target.tvDealdetailsContent = null;
    target.tvDealdetailsResult = null;
    target.llHandleresult = null;
  }
}
