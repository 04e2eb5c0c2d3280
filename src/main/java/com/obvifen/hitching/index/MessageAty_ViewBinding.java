/*
 * Binds the tab bar and the pager of MessageAty to its fields, and clears both on unbind.
 */
package com.obvifen.hitching.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.tabbar.TabSegment;
import com.obvifen.hitching.R;

public class MessageAty_ViewBinding implements Unbinder {
  private MessageAty target;

  /**
   * The one-argument form uses the activity window's decor view as the root, so the lookups search
   * the whole window content.
   */
  @UiThread
  public MessageAty_ViewBinding(MessageAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageAty_ViewBinding(MessageAty target, View source) {
    this.target = target;

    // Both lookups are required, so a missing id or a view of another type throws here with the
    // field name in the message.
    target.tabQuanpackage = Utils.findRequiredViewAsType(source, R.id.tab_quanpackage, "field 'tabQuanpackage'", TabSegment.class);
    target.vpMessage = Utils.findRequiredViewAsType(source, R.id.vp_message, "field 'vpMessage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAty target = this.target;
    // Unbinding twice throws, since the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabQuanpackage = null;
    target.vpMessage = null;
  }
}
