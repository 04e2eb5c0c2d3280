/*
 * Binds PaySucAty's confirm button into its btConfirm field and sends its clicks, debounced, to
 * the no-argument onViewClicked(); unbind removes the listener and clears the field and may be
 * called only once. The one-argument constructor searches the activity's whole decor view, so the
 * layout must already be set.
 */
package com.obvifen.hitching.catchsend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;

public class PaySucAty_ViewBinding implements Unbinder {
  private PaySucAty target;

  private View view2131296371;

  @UiThread
  public PaySucAty_ViewBinding(PaySucAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySucAty_ViewBinding(final PaySucAty target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException naming the field when bt_confirm is missing or is not a
    // SuperButton.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", SuperButton.class);
    view2131296371 = view;
    // A quick second tap is dropped by the debounce, so the button cannot start JieJiaAty twice
    // from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySucAty target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btConfirm = null;

    // Removing the listener drops the button's reference to the activity captured by the click
    // handler.
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
  }
}
