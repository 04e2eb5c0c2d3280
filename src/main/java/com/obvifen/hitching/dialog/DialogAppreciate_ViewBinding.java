/*
 * Connects DialogAppreciate's annotated fields to views in the inflated layout and routes their
 * clicks to the dialog's handler methods. The constructor looks up each id, casts the view to the
 * field's type and, for views that have a click method, attaches a debouncing listener and keeps
 * the view in a field. unbind nulls the dialog's view fields, detaches the listeners it attached
 * and marks the binding as cleared, so it can run only once.
 */
package com.obvifen.hitching.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;

public class DialogAppreciate_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private DialogAppreciate target;

  /**
   * These views are kept only so unbind can remove their click listeners after the dialog's own
   * fields have been nulled.
   */
  private View rbAppeciateTenView;
  private View rbAppeciateTwentyView;
  private View rbAppeciateThirtyView;
  private View rbAppeciateFourtyView;
  private View btAppreciateConfirmView;
  private View xllAppreciateView;

  @UiThread
  public DialogAppreciate_ViewBinding(final DialogAppreciate target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method in this description
    // when the id is missing from the layout; castView does the same on a type mismatch.
    view = Utils.findRequiredView(source, R.id.rb_appeciate_ten, "field 'rbAppeciateTen' and method 'onClick'");
    target.rbAppeciateTen = Utils.castView(view, R.id.rb_appeciate_ten, "field 'rbAppeciateTen'", RadioButton.class);
    rbAppeciateTenView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before calling doClick. The
    // double-tap counting in DialogAppreciate.onClick therefore sees only taps that got past it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_appeciate_twenty, "field 'rbAppeciateTwenty' and method 'onClick'");
    target.rbAppeciateTwenty = Utils.castView(view, R.id.rb_appeciate_twenty, "field 'rbAppeciateTwenty'", RadioButton.class);
    rbAppeciateTwentyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_appeciate_thirty, "field 'rbAppeciateThirty' and method 'onClick'");
    target.rbAppeciateThirty = Utils.castView(view, R.id.rb_appeciate_thirty, "field 'rbAppeciateThirty'", RadioButton.class);
    rbAppeciateThirtyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_appeciate_fourty, "field 'rbAppeciateFourty' and method 'onClick'");
    target.rbAppeciateFourty = Utils.castView(view, R.id.rb_appeciate_fourty, "field 'rbAppeciateFourty'", RadioButton.class);
    rbAppeciateFourtyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views have no click method, so they are only looked up and cast, and nothing is
    // kept for unbind.
    target.rb_empty = Utils.findRequiredViewAsType(source, R.id.rb_empty, "field 'rb_empty'", RadioButton.class);
    target.rgAppreciate = Utils.findRequiredViewAsType(source, R.id.rg_appreciate, "field 'rgAppreciate'", RadioGroup.class);
    target.etAppreciateEt = Utils.findRequiredViewAsType(source, R.id.et_appreciate_et, "field 'etAppreciateEt'", EditText.class);
    // The confirm button and the outer layout both route to onViewClicked, which forwards their id
    // to the caller.
    view = Utils.findRequiredView(source, R.id.bt_appreciate_confirm, "field 'btAppreciateConfirm' and method 'onViewClicked'");
    target.btAppreciateConfirm = Utils.castView(view, R.id.bt_appreciate_confirm, "field 'btAppreciateConfirm'", SuperButton.class);
    btAppreciateConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xll_appreciate, "field 'xllAppreciate' and method 'onViewClicked'");
    target.xllAppreciate = Utils.castView(view, R.id.xll_appreciate, "field 'xllAppreciate'", XUILinearLayout.class);
    xllAppreciateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEt = Utils.findRequiredViewAsType(source, R.id.ll_et, "field 'llEt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogAppreciate target = this.target;
    // The target is copied to a local and the field cleared first, so any later call fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbAppeciateTen = null;
    target.rbAppeciateTwenty = null;
    target.rbAppeciateThirty = null;
    target.rbAppeciateFourty = null;
    target.rb_empty = null;
    target.rgAppreciate = null;
    target.etAppreciateEt = null;
    target.btAppreciateConfirm = null;
    target.xllAppreciate = null;
    target.llEt = null;

    // Listeners are removed so the views no longer refer back to the dialog through the anonymous
    // listener classes.
    rbAppeciateTenView.setOnClickListener(null);
    rbAppeciateTenView = null;
    rbAppeciateTwentyView.setOnClickListener(null);
    rbAppeciateTwentyView = null;
    rbAppeciateThirtyView.setOnClickListener(null);
    rbAppeciateThirtyView = null;
    rbAppeciateFourtyView.setOnClickListener(null);
    rbAppeciateFourtyView = null;
    btAppreciateConfirmView.setOnClickListener(null);
    btAppreciateConfirmView = null;
    xllAppreciateView.setOnClickListener(null);
    xllAppreciateView = null;
  }
}
