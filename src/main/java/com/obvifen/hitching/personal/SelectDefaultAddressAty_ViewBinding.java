/*
 * Connects SelectDefaultAddressAty's annotated fields and click handler to views in a layout, and
 * undoes that on unbind. The one-argument constructor searches the activity's decor view. The
 * two-argument constructor looks up each required view by id, casts it to the field's type, and
 * gives the city and cancel views debouncing click listeners that both forward to onViewClicked.
 * Those two views are kept here so unbind can detach their listeners after clearing the target's
 * fields.
 */
package com.obvifen.hitching.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvifen.hitching.R;

public class SelectDefaultAddressAty_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to reject a second call.
   */
  private SelectDefaultAddressAty target;

  /**
   * Holds the city view so unbind can remove its click listener.
   */
  private View view7f090486;

  /**
   * Holds the cancel view so unbind can remove its click listener.
   */
  private View view7f090485;

  @UiThread
  public SelectDefaultAddressAty_ViewBinding(SelectDefaultAddressAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDefaultAddressAty_ViewBinding(final SelectDefaultAddressAty target, View source) {
    this.target = target;

    View view;
    // Each lookup is required; the description string names the field and method in the error
    // raised when the id is missing from source.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_defaultaddress_city, "field 'tvDefaultaddressCity' and method 'onViewClicked'");
    target.tvDefaultaddressCity = Utils.castView(view, R.id.tv_defaultaddress_city, "field 'tvDefaultaddressCity'", TextView.class);
    view7f090486 = view;
    // The debouncing listener drops clicks that come too close together, so a quick double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDefaultaddressEdittext = Utils.findRequiredViewAsType(source, R.id.et_defaultaddress_edittext, "field 'etDefaultaddressEdittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_defaultaddress_cancel, "field 'tvDefaultaddressCancel' and method 'onViewClicked'");
    target.tvDefaultaddressCancel = Utils.castView(view, R.id.tv_defaultaddress_cancel, "field 'tvDefaultaddressCancel'", TextView.class);
    view7f090485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvDefaultaddressRv = Utils.findRequiredViewAsType(source, R.id.rv_defaultaddress_rv, "field 'rvDefaultaddressRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDefaultAddressAty target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title = null;
    target.tvDefaultaddressCity = null;
    target.etDefaultaddressEdittext = null;
    target.tvDefaultaddressCancel = null;
    target.rvDefaultaddressRv = null;

    // Listener removal uses the views held here, so it still works after the target's fields have
    // been nulled.
    view7f090486.setOnClickListener(null);
    view7f090486 = null;
    view7f090485.setOnClickListener(null);
    view7f090485 = null;
  }
}
