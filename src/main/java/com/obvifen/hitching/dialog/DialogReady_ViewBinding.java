/*
 * Binds DialogReady to its inflated view: each annotated field receives the view with its id, cast
 * to the declared type, and clicks on the fee, note and confirm buttons go through debouncing
 * listeners to onViewClicked. unbind may run only once; it clears the target reference, nulls
 * every bound field and detaches the three click listeners. DialogReady calls it from
 * onDestroyView, and its quote callback treats a null tvDialogReadyMoney as a sign that this has
 * happened.
 */
package com.obvifen.hitching.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;

public class DialogReady_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null so that a second call is detected.
   */
  private DialogReady target;

  /**
   * The three clickable views are kept only so that unbind can detach their listeners.
   */
  private View view2131296376;

  private View view2131296378;

  private View view2131296377;

  @UiThread
  public DialogReady_ViewBinding(final DialogReady target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, and castView throws if the view is not a
    // ButtonView, so the layout must match these ids and types.
    view = Utils.findRequiredView(source, R.id.bt_dialog_ready_appreciate, "field 'btDialogReadyAppreciate' and method 'onViewClicked'");
    target.btDialogReadyAppreciate = Utils.castView(view, R.id.bt_dialog_ready_appreciate, "field 'btDialogReadyAppreciate'", ButtonView.class);
    view2131296376 = view;
    // The debouncing listener drops a click that arrives right after another before it reaches
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_dialog_ready_note, "field 'btDialogReadyNote' and method 'onViewClicked'");
    target.btDialogReadyNote = Utils.castView(view, R.id.bt_dialog_ready_note, "field 'btDialogReadyNote'", ButtonView.class);
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDialogReadyMoney = Utils.findRequiredViewAsType(source, R.id.tv_dialog_ready_money, "field 'tvDialogReadyMoney'", TextView.class);
    target.icDialogReadyAlonemoney = Utils.findRequiredViewAsType(source, R.id.ic_dialog_ready_alonemoney, "field 'icDialogReadyAlonemoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_dialog_ready_confirm, "field 'btDialogReadyConfirm' and method 'onViewClicked'");
    target.btDialogReadyConfirm = Utils.castView(view, R.id.bt_dialog_ready_confirm, "field 'btDialogReadyConfirm'", SuperButton.class);
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xllDialogReady = Utils.findRequiredViewAsType(source, R.id.xll_dialog_ready, "field 'xllDialogReady'", XUILinearLayout.class);
    target.tvPindaoren = Utils.findRequiredViewAsType(source, R.id.tv_pindaoren, "field 'tvPindaoren'", TextView.class);
    target.icDialogReadySubmoney = Utils.findRequiredViewAsType(source, R.id.ic_dialog_ready_submoney, "field 'icDialogReadySubmoney'", TextView.class);
    target.icDialogReadyEndword = Utils.findRequiredViewAsType(source, R.id.ic_dialog_ready_endword, "field 'icDialogReadyEndword'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogReady target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding destroyed views and lets DialogReady see
    // an unbound view as null.
    target.btDialogReadyAppreciate = null;
    target.btDialogReadyNote = null;
    target.tvDialogReadyMoney = null;
    target.icDialogReadyAlonemoney = null;
    target.btDialogReadyConfirm = null;
    target.xllDialogReady = null;
    target.tvPindaoren = null;
    target.icDialogReadySubmoney = null;
    target.icDialogReadyEndword = null;

    view2131296376.setOnClickListener(null);
    view2131296376 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
  }
}
