/*
 * Binds RealnameAty's three form fields, the description text and the submit button by id, and
 * wires the button's clicks to onViewClicked. The button's view is kept in a field so unbind can
 * remove its listener. unbind then nulls every bound field on the activity and may run only once.
 */
package com.obvifen.hitching.security;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;

public class RealnameAty_ViewBinding implements Unbinder {
  private RealnameAty target;

  /**
   * Holds the submit button after binding so unbind can detach its click listener; it is null
   * after unbind.
   */
  private View view2131296406;

  @UiThread
  public RealnameAty_ViewBinding(RealnameAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealnameAty_ViewBinding(final RealnameAty target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is missing from the layout or the view
    // has another type, so a layout mismatch shows up at once.
    target.etRealnameName = Utils.findRequiredViewAsType(source, R.id.et_realname_name, "field 'etRealnameName'", EditText.class);
    target.etRealnameType = Utils.findRequiredViewAsType(source, R.id.et_realname_type, "field 'etRealnameType'", TextView.class);
    target.etRealnameIdcard = Utils.findRequiredViewAsType(source, R.id.et_realname_idcard, "field 'etRealnameIdcard'", EditText.class);
    // The submit view is looked up once and used both for the typed field and for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.bt_realname_submit, "field 'btRealnameSubmit' and method 'onViewClicked'");
    target.btRealnameSubmit = Utils.castView(view, R.id.bt_realname_submit, "field 'btRealnameSubmit'", SuperButton.class);
    view2131296406 = view;
    // ButterKnife's debouncing listener ignores a click that follows another too closely, then
    // forwards accepted clicks to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealnameAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRealnameName = null;
    target.etRealnameType = null;
    target.etRealnameIdcard = null;
    target.btRealnameSubmit = null;
    target.tvDes = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
  }
}
