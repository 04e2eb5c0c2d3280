/*
 * Binds the coupon wallet activity's tab bar and pager, using the window's decor view as root when
 * only the activity is given. unbind clears both fields and throws on a second call. No listeners
 * are set here, so unbind has nothing else to detach.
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

public class QuanPackageAty_ViewBinding implements Unbinder {
  private QuanPackageAty target;

  @UiThread
  public QuanPackageAty_ViewBinding(QuanPackageAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuanPackageAty_ViewBinding(QuanPackageAty target, View source) {
    this.target = target;

    // Throws at bind time if either id is missing from the layout or holds another view type.
    target.tabQuanpackage = Utils.findRequiredViewAsType(source, R.id.tab_quanpackage, "field 'tabQuanpackage'", TabSegment.class);
    target.vpQuanpackage = Utils.findRequiredViewAsType(source, R.id.vp_quanpackage, "field 'vpQuanpackage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuanPackageAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabQuanpackage = null;
    target.vpQuanpackage = null;
  }
}
