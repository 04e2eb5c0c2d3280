/*
 * Connects a DialogCancelPassagerOrdered to its layout. The constructor fills the dialog's warning
 * text, rule text, buttons and container fields by id. Clicks on either button go to the dialog's
 * onViewClicked. unbind clears every bound field and detaches the button listeners, and a second
 * call throws.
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

public class DialogCancelPassagerOrdered_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a repeated call is detected.
   */
  private DialogCancelPassagerOrdered target;

  private View confirmViewRef;
  private View cancelViewRef;

  @UiThread
  public DialogCancelPassagerOrdered_ViewBinding(final DialogCancelPassagerOrdered target,
      View source) {
    this.target = target;

    View view;
    target.tvCancelOrderedWarm = Utils.findRequiredViewAsType(source, R.id.tv_cancel_ordered_warm, "field 'tvCancelOrderedWarm'", TextView.class);
    // Only the field is bound here; the rule text's click listener is attached by the dialog
    // itself in onActivityCreated.
    target.tv_cancel_rule = Utils.findRequiredViewAsType(source, R.id.tv_cancel_rule, "field 'tv_cancel_rule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel_ordered_confirm, "field 'btCancelOrderedConfirm' and method 'onViewClicked'");
    target.btCancelOrderedConfirm = Utils.castView(view, R.id.bt_cancel_ordered_confirm, "field 'btCancelOrderedConfirm'", SuperButton.class);
    confirmViewRef = view;
    // The debouncing listener discards a click that arrives before it is re-enabled, so the
    // confirm action is not delivered twice by a double tap.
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
    target.xllCancelOrdered = Utils.findRequiredViewAsType(source, R.id.xll_cancel_ordered, "field 'xllCancelOrdered'", XUILinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogCancelPassagerOrdered target = this.target;
    // Thrown on the second call, because the first one set target to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancelOrderedWarm = null;
    // The dialog's rule-text field is cleared along with the rest; its own click listener stays on
    // the view.
    target.tv_cancel_rule = null;
    target.btCancelOrderedConfirm = null;
    target.btCancelOrderedCancel = null;
    target.xllCancelOrdered = null;

    // Only the two button listeners set in the constructor are removed here; the refs exist for
    // this step.
    confirmViewRef.setOnClickListener(null);
    confirmViewRef = null;
    cancelViewRef.setOnClickListener(null);
    cancelViewRef = null;
  }
}
