/*
 * Connects LogOffAty's deletion button to its field and to the no-argument onViewClicked. unbind
 * clears both and may run only once.
 */
package com.obvifen.hitching.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;

public class LogOffAty_ViewBinding implements Unbinder {
  private LogOffAty target;

  private View btLogoffLogoffView;

  @UiThread
  public LogOffAty_ViewBinding(LogOffAty target) {
    // The decor view is used as the lookup root, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogOffAty_ViewBinding(final LogOffAty target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, and the message names the field and method that needed
    // it.
    view = Utils.findRequiredView(source, R.id.bt_logoff_logoff, "field 'btLogoffLogoff' and method 'onViewClicked'");
    target.btLogoffLogoff = Utils.castView(view, R.id.bt_logoff_logoff, "field 'btLogoffLogoff'", SuperButton.class);
    btLogoffLogoffView = view;
    // The debouncing listener suppresses a quick repeat tap, which limits duplicate deletion
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogOffAty target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btLogoffLogoff = null;

    btLogoffLogoffView.setOnClickListener(null);
    btLogoffLogoffView = null;
  }
}
