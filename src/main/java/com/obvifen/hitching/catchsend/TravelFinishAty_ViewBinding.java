/*
 * Finds the trip-finished RecyclerView in the activity's window and stores it in
 * TravelFinishAty.rvTravelFinish, then clears that field again on unbind.
 */
package com.obvifen.hitching.catchsend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvifen.hitching.R;

public class TravelFinishAty_ViewBinding implements Unbinder {
  private TravelFinishAty target;

  @UiThread
  public TravelFinishAty_ViewBinding(TravelFinishAty target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelFinishAty_ViewBinding(TravelFinishAty target, View source) {
    this.target = target;

    target.rvTravelFinish = Utils.findRequiredViewAsType(source, R.id.rv_travel_finish, "field 'rvTravelFinish'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelFinishAty target = this.target;
    // Unbinding twice throws, because the target reference was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTravelFinish = null;
  }
}
