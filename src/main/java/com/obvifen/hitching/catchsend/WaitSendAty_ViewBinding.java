/*
 * Binds the refresh layout and the list of a WaitSendAty to its fields and clears them on unbind.
 * The one-argument constructor searches the activity's decor view, so the content view must be set
 * first. A missing id or a wrong view type throws at bind time.
 */
package com.obvifen.hitching.catchsend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obvifen.hitching.R;

//待送乘客
public class WaitSendAty_ViewBinding implements Unbinder {
  private WaitSendAty target;

  @UiThread
  public WaitSendAty_ViewBinding(WaitSendAty aty) {
    this(aty, aty.getWindow().getDecorView());
  }

  @UiThread
  public WaitSendAty_ViewBinding(WaitSendAty target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the layout lacks the id or holds another view type.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.rvWaitsendRv = Utils.findRequiredViewAsType(source, R.id.rv_waitsend_rv, "field 'rvWaitsendRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitSendAty target = this.target;
    // target is nulled on the first unbind, so a second one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.rvWaitsendRv = null;
  }
}
