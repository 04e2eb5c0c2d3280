/*
 * Connects a DialogCancelOrdered to its layout. The constructor fills the warning text, both
 * buttons and the rounded container into the dialog's fields. Clicks on either button go to the
 * dialog's onViewClicked. unbind clears those fields and detaches the two listeners, and it may be
 * called only once.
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
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;

public class DialogCancelOrdered_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null then signals that the bindings were already cleared.
   */
  private DialogCancelOrdered target;

  private View confirmViewRef;
  private View cancelViewRef;

  @UiThread
  public DialogCancelOrdered_ViewBinding(final DialogCancelOrdered target, View source) {
    this.target = target;

    View view;
    // Views with no click handler are found and type-checked in one call; a missing id or wrong
    // type throws here.
    target.tvCancelOrderedWarm = Utils.findRequiredViewAsType(source, R.id.tv_cancel_ordered_warm, "field 'tvCancelOrderedWarm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel_ordered_confirm, "field 'btCancelOrderedConfirm' and method 'onViewClicked'");
    target.btCancelOrderedConfirm = Utils.castView(view, R.id.bt_cancel_ordered_confirm, "field 'btCancelOrderedConfirm'", SuperButton.class);
    confirmViewRef = view;
    // Debounced, so a rapid second tap on either button is dropped rather than firing
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel_ordered_cancel, "field 'btCancelOrderedCancel' and method 'onViewClicked'");
    target.btCancelOrderedCancel = Utils.castView(view, R.id.bt_cancel_ordered_cancel, "field 'btCancelOrderedCancel'", SuperButton.class);
    cancelViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The container is bound after the buttons, yet all lookups finish inside this constructor,
    // before the dialog's onCreateView reads any of them.
    target.xllCancelOrdered = Utils.findRequiredViewAsType(source, R.id.xll_cancel_ordered, "field 'xllCancelOrdered'", XUILinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking the target and nulling the field before clearing makes a repeated unbind throw
    // IllegalStateException.
    DialogCancelOrdered target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancelOrderedWarm = null;
    target.btCancelOrderedConfirm = null;
    target.btCancelOrderedCancel = null;
    target.xllCancelOrdered = null;

    // Only the two buttons carry listeners, so only they need detaching; nulling the refs lets the
    // views be collected.
    confirmViewRef.setOnClickListener(null);
    confirmViewRef = null;
    cancelViewRef.setOnClickListener(null);
    cancelViewRef = null;
  }
}
