/*
 * Attaches DialogSelectMonth's two wheels, confirm button and rounded container to the inflated
 * layout. Confirm taps reach onViewClicked through a debouncing listener. unbind reverses this
 * once by nulling the fragment's fields and removing the listener; a second call throws.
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
import com.zyyoona7.wheel.WheelView;

public class DialogSelectMonth_ViewBinding implements Unbinder {
  private DialogSelectMonth target;

  /**
   * Held so that unbind can detach the listener, which captures target.
   */
  private View confirmClickView;

  @UiThread
  public DialogSelectMonth_ViewBinding(DialogSelectMonth target, View source) {
    this.target = target;

    target.wheelYear = Utils.findRequiredViewAsType(source, R.id.wheel_year, "field 'wheelYear'", WheelView.class);
    target.wheelMonth = Utils.findRequiredViewAsType(source, R.id.wheel_month, "field 'wheelMonth'", WheelView.class);
    View view;
    // The button is found once, cast to SuperButton for the field and reused as the click source.
    view = Utils.findRequiredView(source, R.id.bt_selectmonth_confirm, "field 'btSelectmonthConfirm' and method 'onViewClicked'");
    target.btSelectmonthConfirm = Utils.castView(view, R.id.bt_selectmonth_confirm, "field 'btSelectmonthConfirm'", SuperButton.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xllSelectmonth = Utils.findRequiredViewAsType(source, R.id.xll_selectmonth, "field 'xllSelectmonth'", XUILinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogSelectMonth target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheelYear = null;
    target.wheelMonth = null;
    target.btSelectmonthConfirm = null;
    target.xllSelectmonth = null;

    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
