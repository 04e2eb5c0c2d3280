/*
 * Connects a DialogCancel to the dialog_cancel views. The constructor puts both buttons and the
 * rounded container into the dialog's fields and routes both button clicks to its onViewClicked.
 * unbind nulls those fields and removes the listeners. It is valid exactly once per binding.
 */
package com.obvifen.hitching.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;

public class DialogCancel_ViewBinding implements Unbinder {
  private DialogCancel target;

  private View confirmViewRef;
  private View cancelViewRef;

  @UiThread
  public DialogCancel_ViewBinding(final DialogCancel target, View source) {
    this.target = target;

    View view;
    // Throws with the given description if the layout lacks this id, so a renamed view fails when
    // the dialog is created.
    view = Utils.findRequiredView(source, R.id.bt_dialog_cancel_confirm, "field 'btDialogCancelConfirm' and method 'onViewClicked'");
    target.btDialogCancelConfirm = Utils.castView(view, R.id.bt_dialog_cancel_confirm, "field 'btDialogCancelConfirm'", SuperButton.class);
    confirmViewRef = view;
    // Both buttons use the same handler; the dialog passes the view id on to its listener to tell
    // them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_dialog_cancel_cancel, "field 'btDialogCancelCancel' and method 'onViewClicked'");
    target.btDialogCancelCancel = Utils.castView(view, R.id.bt_dialog_cancel_cancel, "field 'btDialogCancelCancel'", SuperButton.class);
    cancelViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The container takes no clicks, so it is only found and cast, with no reference kept for
    // unbind.
    target.xllDialogCancel = Utils.findRequiredViewAsType(source, R.id.xll_dialog_cancel, "field 'xllDialogCancel'", XUILinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogCancel target = this.target;
    // A second unbind finds target already null and throws instead of touching the released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btDialogCancelConfirm = null;
    target.btDialogCancelCancel = null;
    target.xllDialogCancel = null;

    // Detaching the listeners keeps the views from holding the dialog through the anonymous
    // handlers after unbind.
    confirmViewRef.setOnClickListener(null);
    confirmViewRef = null;
    cancelViewRef.setOnClickListener(null);
    cancelViewRef = null;
  }
}
