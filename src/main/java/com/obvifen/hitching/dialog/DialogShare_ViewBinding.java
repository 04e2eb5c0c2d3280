/*
 * Wires DialogShare to its inflated layout. The constructor looks up each required view and stores
 * it in the dialog's field. For the four share entries and the cancel button, it also installs a
 * click listener that calls DialogShare.onViewClicked with the tapped view. unbind reverses this
 * by nulling the dialog's fields and detaching those listeners, and it can succeed only once per
 * binding.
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

public class DialogShare_ViewBinding implements Unbinder {
  private DialogShare target;

  /**
   * Each of these fields keeps a clickable view, so that unbind can still detach its listener
   * after the dialog's own field has been nulled.
   */
  private View view2131297448;

  private View view2131297449;

  private View view2131297441;

  private View view2131297442;

  private View view2131296373;

  @UiThread
  public DialogShare_ViewBinding(final DialogShare target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the inflated layout; the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_dialog_wechat, "field 'tvDialogWechat' and method 'onViewClicked'");
    target.tvDialogWechat = Utils.castView(view, R.id.tv_dialog_wechat, "field 'tvDialogWechat'", TextView.class);
    view2131297448 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after a
    // click, so a fast double tap on one entry reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_wechatcircle, "field 'tvDialogWechatcircle' and method 'onViewClicked'");
    target.tvDialogWechatcircle = Utils.castView(view, R.id.tv_dialog_wechatcircle, "field 'tvDialogWechatcircle'", TextView.class);
    view2131297449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_qq, "field 'tvDialogQq' and method 'onViewClicked'");
    target.tvDialogQq = Utils.castView(view, R.id.tv_dialog_qq, "field 'tvDialogQq'", TextView.class);
    view2131297441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_qqzone, "field 'tvDialogQqzone' and method 'onViewClicked'");
    target.tvDialogQqzone = Utils.castView(view, R.id.tv_dialog_qqzone, "field 'tvDialogQqzone'", TextView.class);
    view2131297442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_dialog_cancel, "field 'btDialogCancel' and method 'onViewClicked'");
    target.btDialogCancel = Utils.castView(view, R.id.bt_dialog_cancel, "field 'btDialogCancel'", SuperButton.class);
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container has no click handler, so it is only looked up and cast to XUILinearLayout.
    target.xllDialogShare = Utils.findRequiredViewAsType(source, R.id.xll_dialog_share, "field 'xllDialogShare'", XUILinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogShare target = this.target;
    // A second unbind on the same binding fails here, because target was set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogWechat = null;
    target.tvDialogWechatcircle = null;
    target.tvDialogQq = null;
    target.tvDialogQqzone = null;
    target.btDialogCancel = null;
    target.xllDialogShare = null;

    // Removing the listeners stops these views from holding the dialog through the anonymous
    // listeners once its view is destroyed.
    view2131297448.setOnClickListener(null);
    view2131297448 = null;
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
    view2131297441.setOnClickListener(null);
    view2131297441 = null;
    view2131297442.setOnClickListener(null);
    view2131297442 = null;
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
  }
}
