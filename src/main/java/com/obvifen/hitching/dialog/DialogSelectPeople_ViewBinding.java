/*
 * Connects DialogSelectPeople to its inflated layout. The constructor finds each view by id, casts
 * it, and stores it in the dialog's fields. The button and the rounded layout get click handlers
 * that forward to onViewClicked. unbind reverses this by nulling the fields and removing the
 * listeners, so the binder can be cleared only once.
 */
package com.obvifen.hitching.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;

public class DialogSelectPeople_ViewBinding implements Unbinder {
  /**
   * This is nulled by unbind, and a later unbind call uses that to detect the repeat.
   */
  private DialogSelectPeople target;

  /**
   * Kept only so unbind can detach its click listener after the target's field is nulled.
   */
  private View btSelectpeopleView;

  private View xllSelectpeopleView;

  @UiThread
  public DialogSelectPeople_ViewBinding(DialogSelectPeople target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.rbOnepeople = Utils.findRequiredViewAsType(source, R.id.rb_onepeople, "field 'rbOnepeople'", RadioButton.class);
    target.rbTwopeople = Utils.findRequiredViewAsType(source, R.id.rb_twopeople, "field 'rbTwopeople'", RadioButton.class);
    target.rbThreepeople = Utils.findRequiredViewAsType(source, R.id.rb_threepeople, "field 'rbThreepeople'", RadioButton.class);
    target.rbFourpeople = Utils.findRequiredViewAsType(source, R.id.rb_fourpeople, "field 'rbFourpeople'", RadioButton.class);
    target.rgSelectpeople = Utils.findRequiredViewAsType(source, R.id.rg_selectpeople, "field 'rgSelectpeople'", RadioGroup.class);
    target.rbPincheJieshou = Utils.findRequiredViewAsType(source, R.id.rb_pinche_jieshou, "field 'rbPincheJieshou'", RadioButton.class);
    target.rbPincheBujieshou = Utils.findRequiredViewAsType(source, R.id.rb_pinche_bujieshou, "field 'rbPincheBujieshou'", RadioButton.class);
    target.rgPinche = Utils.findRequiredViewAsType(source, R.id.rg_pinche, "field 'rgPinche'", RadioGroup.class);
    View view;
    // The lookup and the cast are split so the same View can both fill the field and receive the
    // listener.
    view = Utils.findRequiredView(source, R.id.bt_selectpeople, "field 'btSelectpeople' and method 'onViewClicked'");
    target.btSelectpeople = Utils.castView(view, R.id.bt_selectpeople, "field 'btSelectpeople'", SuperButton.class);
    btSelectpeopleView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xll_selectpeople, "field 'xllSelectpeople' and method 'onViewClicked'");
    target.xllSelectpeople = Utils.castView(view, R.id.xll_selectpeople, "field 'xllSelectpeople'", XUILinearLayout.class);
    xllSelectpeopleView = view;
    // The dialog's onCreateView later replaces this listener with an empty one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogSelectPeople target = this.target;
    // A second unbind call, such as a repeated onDestroyView, fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbOnepeople = null;
    target.rbTwopeople = null;
    target.rbThreepeople = null;
    target.rbFourpeople = null;
    target.rgSelectpeople = null;
    target.rbPincheJieshou = null;
    target.rbPincheBujieshou = null;
    target.rgPinche = null;
    target.btSelectpeople = null;
    target.xllSelectpeople = null;

    // Removing the listeners breaks the views' references back to the dialog through the anonymous
    // listeners.
    btSelectpeopleView.setOnClickListener(null);
    btSelectpeopleView = null;
    xllSelectpeopleView.setOnClickListener(null);
    xllSelectpeopleView = null;
  }
}
