/*
 * Connects DriverAddOrder's annotated fields to the views in its layout and routes clicks on four
 * of them to onViewClicked. The constructor looks up each view by id, casts it to the field's
 * type, assigns it and attaches a listener. It also keeps the clickable views so that unbind can
 * clear both the fields and the listeners, and unbind can run only once.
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

public class DriverAddOrder_ViewBinding implements Unbinder {
  private DriverAddOrder target;

  /**
   * Clickable views are held here so unbind can remove their listeners after the target's fields
   * are cleared.
   */
  private View rlFromView;
  private View rlToView;
  private View timeView;
  private View peopleView;

  @UiThread
  public DriverAddOrder_ViewBinding(DriverAddOrder target) {
    // Uses the activity's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverAddOrder_ViewBinding(final DriverAddOrder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description when the id is missing or the
    // view has the wrong type.
    target.tv_readytoorder_from = Utils.findRequiredViewAsType(source, R.id.tv_readytoorder_from, "field 'tv_readytoorder_from'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_readytoorder_from, "field 'rl_readytoorder_from' and method 'onViewClicked'");
    target.rl_readytoorder_from = Utils.castView(view, R.id.rl_readytoorder_from, "field 'rl_readytoorder_from'", RelativeLayout.class);
    rlFromView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat taps before doClick forwards the
    // view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_readytoorder_to = Utils.findRequiredViewAsType(source, R.id.tv_readytoorder_to, "field 'tv_readytoorder_to'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_readytoorder_to, "field 'rl_readytoorder_to' and method 'onViewClicked'");
    target.rl_readytoorder_to = Utils.castView(view, R.id.rl_readytoorder_to, "field 'rl_readytoorder_to'", RelativeLayout.class);
    rlToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_readytoorder_time, "field 'tv_readytoorder_time' and method 'onViewClicked'");
    target.tv_readytoorder_time = Utils.castView(view, R.id.tv_readytoorder_time, "field 'tv_readytoorder_time'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The people view gets a listener even though DriverAddOrder hides it and does nothing on its
    // click.
    view = Utils.findRequiredView(source, R.id.tv_readytoorder_people, "field 'tv_readytoorder_people' and method 'onViewClicked'");
    target.tv_readytoorder_people = Utils.castView(view, R.id.tv_readytoorder_people, "field 'tv_readytoorder_people'", TextView.class);
    peopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverAddOrder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_readytoorder_from = null;
    target.rl_readytoorder_from = null;
    target.tv_readytoorder_to = null;
    target.rl_readytoorder_to = null;
    target.tv_readytoorder_time = null;
    target.tv_readytoorder_people = null;

    // Listeners are cleared so that the views no longer hold the lambdas that point back at the
    // activity.
    rlFromView.setOnClickListener(null);
    rlFromView = null;
    rlToView.setOnClickListener(null);
    rlToView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    peopleView.setOnClickListener(null);
    peopleView = null;
  }
}
