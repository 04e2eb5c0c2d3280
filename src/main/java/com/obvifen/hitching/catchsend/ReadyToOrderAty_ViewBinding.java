/*
 * Fills ReadyToOrderAty's six view fields with views found by id under a root view. Clicks on the
 * time, people, departure and destination views are routed to its onViewClicked through debouncing
 * listeners. unbind clears the fields and listeners; once target is null, a second call throws
 * IllegalStateException.
 */
package com.obvifen.hitching.catchsend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvifen.hitching.R;

public class ReadyToOrderAty_ViewBinding implements Unbinder {
  private ReadyToOrderAty target;

  /**
   * Kept so that unbind can remove the click listeners set on these views.
   */
  private View timeClickView;
  private View peopleClickView;
  private View fromClickView;
  private View toClickView;

  @UiThread
  public ReadyToOrderAty_ViewBinding(ReadyToOrderAty target) {
    // Searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadyToOrderAty_ViewBinding(final ReadyToOrderAty target, View source) {
    this.target = target;

    // A required lookup fails when the id is not found or the view has a different type.
    target.tvReadytoorderFrom = Utils.findRequiredViewAsType(source, R.id.tv_readytoorder_from, "field 'tvReadytoorderFrom'", TextView.class);
    target.tvReadytoorderTo = Utils.findRequiredViewAsType(source, R.id.tv_readytoorder_to, "field 'tvReadytoorderTo'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_readytoorder_time, "field 'tvReadytoorderTime' and method 'onViewClicked'");
    target.tvReadytoorderTime = Utils.castView(view, R.id.tv_readytoorder_time, "field 'tvReadytoorderTime'", TextView.class);
    timeClickView = view;
    // Each listener passes the clicked view itself, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_readytoorder_people, "field 'tvReadytoorderPeople' and method 'onViewClicked'");
    target.tvReadytoorderPeople = Utils.castView(view, R.id.tv_readytoorder_people, "field 'tvReadytoorderPeople'", TextView.class);
    peopleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_readytoorder_from, "field 'rlReadytoorderFrom' and method 'onViewClicked'");
    target.rlReadytoorderFrom = Utils.castView(view, R.id.rl_readytoorder_from, "field 'rlReadytoorderFrom'", RelativeLayout.class);
    fromClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_readytoorder_to, "field 'rlReadytoorderTo' and method 'onViewClicked'");
    target.rlReadytoorderTo = Utils.castView(view, R.id.rl_readytoorder_to, "field 'rlReadytoorderTo'", RelativeLayout.class);
    toClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadyToOrderAty target = this.target;
    // target is cleared right after this check, which is what makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these to null drops the activity's references to its views.
    target.tvReadytoorderFrom = null;
    target.tvReadytoorderTo = null;
    target.tvReadytoorderTime = null;
    target.tvReadytoorderPeople = null;
    target.rlReadytoorderFrom = null;
    target.rlReadytoorderTo = null;

    // Removing the listeners stops clicks from reaching the activity after unbinding.
    timeClickView.setOnClickListener(null);
    timeClickView = null;
    peopleClickView.setOnClickListener(null);
    peopleClickView = null;
    fromClickView.setOnClickListener(null);
    fromClickView = null;
    toClickView.setOnClickListener(null);
    toClickView = null;
  }
}
