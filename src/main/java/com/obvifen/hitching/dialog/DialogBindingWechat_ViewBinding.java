/*
 * Connects DialogBindingWechat's four view fields to the inflated layout and sends cancel and
 * confirm taps to its onViewClicked. Only the two buttons get listeners, and only they are kept
 * for removal in unbind, which can run just once.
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

public class DialogBindingWechat_ViewBinding implements Unbinder {
  private DialogBindingWechat target;

  private View btBinddingwechatCancelView;
  private View btBinddingwechatConfirmView;

  @UiThread
  public DialogBindingWechat_ViewBinding(final DialogBindingWechat target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming this field if the id is absent or the view is not a TextView.
    target.tvBindingwechatContent = Utils.findRequiredViewAsType(source, R.id.tv_bindingwechat_content, "field 'tvBindingwechatContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_binddingwechat_cancel, "field 'btBinddingwechatCancel' and method 'onViewClicked'");
    target.btBinddingwechatCancel = Utils.castView(view, R.id.bt_binddingwechat_cancel, "field 'btBinddingwechatCancel'", SuperButton.class);
    btBinddingwechatCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_binddingwechat_confirm, "field 'btBinddingwechatConfirm' and method 'onViewClicked'");
    target.btBinddingwechatConfirm = Utils.castView(view, R.id.bt_binddingwechat_confirm, "field 'btBinddingwechatConfirm'", SuperButton.class);
    btBinddingwechatConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout gets no click listener, so nothing is kept for unbind.
    target.xllDialogBindingwechat = Utils.findRequiredViewAsType(source, R.id.xll_dialog_bindingwechat, "field 'xllDialogBindingwechat'", XUILinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogBindingWechat target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBindingwechatContent = null;
    target.btBinddingwechatCancel = null;
    target.btBinddingwechatConfirm = null;
    target.xllDialogBindingwechat = null;

    // Detaches the listeners so the buttons no longer call back into the dialog.
    btBinddingwechatCancelView.setOnClickListener(null);
    btBinddingwechatCancelView = null;
    btBinddingwechatConfirmView.setOnClickListener(null);
    btBinddingwechatConfirmView = null;
  }
}
