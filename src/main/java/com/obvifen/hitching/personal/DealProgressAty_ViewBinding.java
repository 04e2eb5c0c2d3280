/*
 * Binds the tab bar and ViewPager of DealProgressAty, looking them up from the activity's decor
 * view or from a given root, and clears both fields in unbind. A second unbind throws because
 * target is already null.
 */
package com.obvifen.hitching.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.tabbar.TabSegment;
import com.obvifen.hitching.R;

public class DealProgressAty_ViewBinding implements Unbinder {
  private DealProgressAty target;

  @UiThread
  public DealProgressAty_ViewBinding(DealProgressAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealProgressAty_ViewBinding(DealProgressAty target, View source) {
    this.target = target;

    // Both views are required, so a layout that lacks either id makes the constructor throw.
    target.tabQuanpackage = Utils.findRequiredViewAsType(source, R.id.tab_quanpackage, "field 'tabQuanpackage'", TabSegment.class);
    target.vpMessage = Utils.findRequiredViewAsType(source, R.id.vp_message, "field 'vpMessage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealProgressAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabQuanpackage = null;
    target.vpMessage = null;
  }
}
