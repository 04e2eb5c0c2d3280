/*
 * Looks up the list and the pull-to-refresh layout of a BlackListAty screen by id and stores them
 * in its fields. unbind nulls both and throws on a second call. Each lookup throws if its id is
 * missing or the view is of another class, so the layout must contain both.
 */
package com.obvifen.hitching.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obvifen.hitching.R;

public class BlackListAty_ViewBinding implements Unbinder {
  private BlackListAty target;

  @UiThread
  public BlackListAty_ViewBinding(BlackListAty target) {
    // The root is the window's decor view, so this works only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlackListAty_ViewBinding(BlackListAty target, View source) {
    this.target = target;

    target.rvBlacklist = Utils.findRequiredViewAsType(source, R.id.rv_blacklist, "field 'rvBlacklist'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackListAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBlacklist = null;
    target.refresh = null;
  }
}
