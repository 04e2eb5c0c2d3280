/*
 * Binds DialogRemarks to its inflated view: it looks up the grid, confirm button, container and
 * title, and routes clicks on the grid and the confirm button to onViewClicked through debouncing
 * listeners. unbind reverses this once, nulling the fields and detaching both listeners, and
 * throws if called again.
 */
package com.obvifen.hitching.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;

public class DialogRemarks_ViewBinding implements Unbinder {
  private DialogRemarks target;

  /**
   * Keeps the grid and confirm button views so that unbind can remove their click listeners.
   */
  private View view2131297133;

  private View view2131296407;

  @UiThread
  public DialogRemarks_ViewBinding(final DialogRemarks target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, so a layout that drops one of these
    // views fails at bind time.
    view = Utils.findRequiredView(source, R.id.rv_remarks, "field 'rvRemarks' and method 'onViewClicked'");
    target.rvRemarks = Utils.castView(view, R.id.rv_remarks, "field 'rvRemarks'", RecyclerView.class);
    view2131297133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_remarks_confirm, "field 'btRemarksConfirm' and method 'onViewClicked'");
    target.btRemarksConfirm = Utils.castView(view, R.id.bt_remarks_confirm, "field 'btRemarksConfirm'", SuperButton.class);
    view2131296407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xllRemarks = Utils.findRequiredViewAsType(source, R.id.xll_remarks, "field 'xllRemarks'", XUILinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogRemarks target = this.target;
    // A second unbind call fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRemarks = null;
    target.btRemarksConfirm = null;
    target.xllRemarks = null;
    target.tvTitle = null;

    view2131297133.setOnClickListener(null);
    view2131297133 = null;
    view2131296407.setOnClickListener(null);
    view2131296407 = null;
  }
}
