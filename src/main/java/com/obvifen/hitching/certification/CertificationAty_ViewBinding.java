/*
 * Connects CertificationAty to its layout. The constructor looks up each required view by id,
 * assigns it to the activity's fields and routes clicks on the three step headers to the
 * activity's onClick; unbind reverses this. The header views are kept in their own fields so their
 * listeners can be removed after the activity's references are cleared.
 */
package com.obvifen.hitching.certification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvifen.hitching.R;

import com.obvifen.hitching.view.NoScrollViewPager;

public class CertificationAty_ViewBinding implements Unbinder {
  private CertificationAty target;

  /**
   * Header views are held here, not only on the activity, because unbind nulls the activity fields
   * before detaching the listeners.
   */
  private View step1View;

  private View step2View;

  private View step3View;

  @UiThread
  public CertificationAty_ViewBinding(CertificationAty target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationAty_ViewBinding(final CertificationAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description string when the id is absent, so a layout
    // missing any of these views cannot be bound.
    view = Utils.findRequiredView(source, R.id.ll_step_1, "field 'll_step_1' and method 'onClick'");
    target.ll_step_1 = Utils.castView(view, R.id.ll_step_1, "field 'll_step_1'", LinearLayout.class);
    step1View = view;
    // Clicks go through a debouncing listener, which drops repeat clicks that arrive in quick
    // succession before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_step_1 = Utils.findRequiredViewAsType(source, R.id.tv_step_1, "field 'tv_step_1'", TextView.class);
    target.tv_step_1_name = Utils.findRequiredViewAsType(source, R.id.tv_step_1_name, "field 'tv_step_1_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_step_2, "field 'll_step_2' and method 'onClick'");
    target.ll_step_2 = Utils.castView(view, R.id.ll_step_2, "field 'll_step_2'", LinearLayout.class);
    step2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_step_2 = Utils.findRequiredViewAsType(source, R.id.tv_step_2, "field 'tv_step_2'", TextView.class);
    target.tv_step_2_name = Utils.findRequiredViewAsType(source, R.id.tv_step_2_name, "field 'tv_step_2_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_step_3, "field 'll_step_3' and method 'onClick'");
    target.ll_step_3 = Utils.castView(view, R.id.ll_step_3, "field 'll_step_3'", LinearLayout.class);
    step3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_step_3 = Utils.findRequiredViewAsType(source, R.id.tv_step_3, "field 'tv_step_3'", TextView.class);
    target.tv_step_3_name = Utils.findRequiredViewAsType(source, R.id.tv_step_3_name, "field 'tv_step_3_name'", TextView.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationAty target = this.target;
    // A second unbind throws instead of running again on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_step_1 = null;
    target.tv_step_1 = null;
    target.tv_step_1_name = null;
    target.ll_step_2 = null;
    target.tv_step_2 = null;
    target.tv_step_2_name = null;
    target.ll_step_3 = null;
    target.tv_step_3 = null;
    target.tv_step_3_name = null;
    target.vp_content = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    step1View.setOnClickListener(null);
    step1View = null;
    step2View.setOnClickListener(null);
    step2View = null;
    step3View.setOnClickListener(null);
    step3View = null;
  }
}
