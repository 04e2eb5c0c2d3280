/*
 * Connects a DialogNavi to its inflated layout. The constructor looks up the three option rows and
 * the container by id, checks their types and stores them in the dialog's fields. Each row gets a
 * debounced listener that calls the dialog's onViewClicked with the tapped view. unbind clears the
 * fields, detaches all three listeners and drops the dialog reference. After that, a further
 * unbind throws IllegalStateException.
 */
package com.obvifen.hitching.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.obvifen.hitching.R;

public class DialogNavi_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses this field to detect a repeated call.
   */
  private DialogNavi target;

  /**
   * Saved so unbind can still reach the view after target.tvNaviGaode is nulled.
   */
  private View tvNaviGaodeView;

  private View tvNaviBaiduView;

  private View tvNaviTengxunView;

  @UiThread
  public DialogNavi_ViewBinding(final DialogNavi target, View source) {
    this.target = target;

    View view;
    // The error text names both the field and the method, because this id feeds both of them.
    view = Utils.findRequiredView(source, R.id.tv_navi_gaode, "field 'tvNaviGaode' and method 'onViewClicked'");
    target.tvNaviGaode = Utils.castView(view, R.id.tv_navi_gaode, "field 'tvNaviGaode'", SuperTextView.class);
    tvNaviGaodeView = view;
    // The debouncing listener ignores taps that arrive before the previous one has been handled,
    // so a double tap does not trigger onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three rows share this handler, and the dialog tells them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_navi_baidu, "field 'tvNaviBaidu' and method 'onViewClicked'");
    target.tvNaviBaidu = Utils.castView(view, R.id.tv_navi_baidu, "field 'tvNaviBaidu'", SuperTextView.class);
    tvNaviBaiduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_navi_tengxun, "field 'tvNaviTengxun' and method 'onViewClicked'");
    target.tvNaviTengxun = Utils.castView(view, R.id.tv_navi_tengxun, "field 'tvNaviTengxun'", SuperTextView.class);
    tvNaviTengxunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container has no click handler, so a typed lookup is enough.
    target.xllDialogNavi = Utils.findRequiredViewAsType(source, R.id.xll_dialog_navi, "field 'xllDialogNavi'", XUILinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogNavi target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call hit the guard above.
    this.target = null;

    target.tvNaviGaode = null;
    target.tvNaviBaidu = null;
    target.tvNaviTengxun = null;
    target.xllDialogNavi = null;

    // Listeners are removed through the saved views because the target fields were cleared above.
    tvNaviGaodeView.setOnClickListener(null);
    tvNaviGaodeView = null;
    tvNaviBaiduView.setOnClickListener(null);
    tvNaviBaiduView = null;
    tvNaviTengxunView.setOnClickListener(null);
    tvNaviTengxunView = null;
  }
}
