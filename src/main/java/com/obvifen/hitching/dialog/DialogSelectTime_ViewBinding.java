/*
 * Connects DialogSelectTime to its inflated layout. The constructor finds each view by id, casts
 * it, stores it in the dialog's fields, and routes the confirm button's debounced clicks to
 * onViewClicked. unbind nulls every field and detaches that listener, and a second call fails.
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
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.obvifen.hitching.R;
import com.zyyoona7.wheel.WheelView;

public class DialogSelectTime_ViewBinding implements Unbinder {
  private DialogSelectTime target;

  /**
   * Kept so unbind can still detach the click listener after the target's field is nulled.
   */
  private View btDialogSelecttimeView;

  @UiThread
  public DialogSelectTime_ViewBinding(DialogSelectTime target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the layout or the view is not of the stated
    // type.
    target.wheelDay = Utils.findRequiredViewAsType(source, R.id.wheel_day, "field 'wheelDay'", WheelView.class);
    target.wheelTime = Utils.findRequiredViewAsType(source, R.id.wheel_time, "field 'wheelTime'", WheelView.class);
    target.tvDialogSelecttimeIsnow = Utils.findRequiredViewAsType(source, R.id.tv_dialog_selecttime_isnow, "field 'tvDialogSelecttimeIsnow'", SuperTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_dialog_selecttime, "field 'btDialogSelecttime' and method 'onViewClicked'");
    target.btDialogSelecttime = Utils.castView(view, R.id.bt_dialog_selecttime, "field 'btDialogSelecttime'", SuperButton.class);
    btDialogSelecttimeView = view;
    // Rapid repeat taps are dropped, so a double tap confirms only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xllDialogSelecttime = Utils.findRequiredViewAsType(source, R.id.xll_dialog_selecttime, "field 'xllDialogSelecttime'", XUILinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogSelectTime target = this.target;
    // The target is cleared first, so a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheelDay = null;
    target.wheelTime = null;
    target.tvDialogSelecttimeIsnow = null;
    target.btDialogSelecttime = null;
    target.xllDialogSelecttime = null;

    // This removes the listener that holds a reference back to the dialog.
    btDialogSelecttimeView.setOnClickListener(null);
    btDialogSelecttimeView = null;
  }
}
