/*
 * Binds DialogWaitCatchCancel to its layout. The constructor looks up the warning text, the rule
 * text, both buttons and the container, and gives each button a click listener that forwards to
 * onViewClicked. unbind clears the dialog's fields and both button listeners, and it can succeed
 * only once.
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

public class DialogWaitCatchCancel_ViewBinding implements Unbinder {
  private DialogWaitCatchCancel target;

  private View view2131296367;

  private View view2131296366;

  @UiThread
  public DialogWaitCatchCancel_ViewBinding(final DialogWaitCatchCancel target, View source) {
    this.target = target;

    View view;
    target.tvCancelOrderedWarm = Utils.findRequiredViewAsType(source, R.id.tv_cancel_ordered_warm, "field 'tvCancelOrderedWarm'", TextView.class);
    // The rule text is only looked up here; the dialog attaches its click listener in
    // onActivityCreated.
    target.tv_cancel_rule = Utils.findRequiredViewAsType(source, R.id.tv_cancel_rule, "field 'tv_cancel_rule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel_ordered_confirm, "field 'btCancelOrderedConfirm' and method 'onViewClicked'");
    target.btCancelOrderedConfirm = Utils.castView(view, R.id.bt_cancel_ordered_confirm, "field 'btCancelOrderedConfirm'", SuperButton.class);
    view2131296367 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap on confirm is reported to the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel_ordered_cancel, "field 'btCancelOrderedCancel' and method 'onViewClicked'");
    target.btCancelOrderedCancel = Utils.castView(view, R.id.bt_cancel_ordered_cancel, "field 'btCancelOrderedCancel'", SuperButton.class);
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xllCancelOrdered = Utils.findRequiredViewAsType(source, R.id.xll_cancel_ordered, "field 'xllCancelOrdered'", XUILinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogWaitCatchCancel target = this.target;
    // Fails on a second call because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancelOrderedWarm = null;
    target.tv_cancel_rule = null;
    target.btCancelOrderedConfirm = null;
    target.btCancelOrderedCancel = null;
    target.xllCancelOrdered = null;

    // The views kept in these fields are needed here because the dialog's own fields were already
    // nulled above.
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
  }
}
