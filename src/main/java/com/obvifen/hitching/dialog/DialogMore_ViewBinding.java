/*
 * Connects a DialogMore to its inflated layout. The constructor assigns the remarks and cancel
 * text views and the rounded container to the dialog's fields. It routes debounced clicks on both
 * text views to the dialog's onViewClicked. unbind clears those fields and detaches the listeners,
 * and it throws if called a second time.
 */
package com.obvifen.hitching.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.obvifen.hitching.R;

public class DialogMore_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private DialogMore target;

  /**
   * Saved separately because unbind clears target.tvMoreRemarks before it removes this listener.
   */
  private View tvMoreRemarksView;

  private View tvMoreCancelView;

  @UiThread
  public DialogMore_ViewBinding(final DialogMore target, View source) {
    this.target = target;

    View view;
    // Fetched untyped so one reference serves the cast field, the saved view and the listener.
    view = Utils.findRequiredView(source, R.id.tv_more_remarks, "field 'tvMoreRemarks' and method 'onViewClicked'");
    target.tvMoreRemarks = Utils.castView(view, R.id.tv_more_remarks, "field 'tvMoreRemarks'", TextView.class);
    tvMoreRemarksView = view;
    // Debounced, so rapid repeat taps produce a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_cancel, "field 'tvMoreCancel' and method 'onViewClicked'");
    target.tvMoreCancel = Utils.castView(view, R.id.tv_more_cancel, "field 'tvMoreCancel'", TextView.class);
    tvMoreCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xllMore = Utils.findRequiredViewAsType(source, R.id.xll_more, "field 'xllMore'", XUILinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogMore target = this.target;
    // Thrown on a second call, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoreRemarks = null;
    target.tvMoreCancel = null;
    target.xllMore = null;

    // Removing the listeners ends the views' hold on the dialog through the anonymous classes.
    tvMoreRemarksView.setOnClickListener(null);
    tvMoreRemarksView = null;
    tvMoreCancelView.setOnClickListener(null);
    tvMoreCancelView = null;
  }
}
