/*
 * Connects DepartureAty's view fields to the views in its layout and sends clicks on seven of
 * those views to onViewClicked. The constructor looks up each id in the given root view and casts
 * it to the field's type. It also keeps its own reference to every clickable view. Later, unbind
 * nulls the activity's fields, removes those click listeners and throws on a second call.
 */
package com.obvifen.hitching.catchsend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.obvifen.hitching.R;

public class DepartureAty_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target means the bindings have already been released.
   */
  private DepartureAty target;

  /**
   * Kept only so unbind can remove the click listeners. The activity has no field for iv_baojing,
   * so ivBaojingView is that view's only reference here.
   */
  private View tvDepartureCityView;
  private View etDepartureEdittextView;
  private View tvDepartureCancelView;
  private View tvDepartureConfirmView;
  private View xllDepartureBottomView;
  private View ivMylocateView;
  private View ivBaojingView;

  @UiThread
  public DepartureAty_ViewBinding(DepartureAty target) {
    // Searches from the window's decor view, so every id must be found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepartureAty_ViewBinding(final DepartureAty target, View source) {
    // findRequiredView throws with the quoted description when an id is missing, and castView
    // throws when the view is not of the field's type, so a mismatched layout fails here rather
    // than on first use. Each listener is a DebouncingOnClickListener, so rapid repeat taps are
    // ignored before onViewClicked runs.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_departure_city, "field 'tvDepartureCity' and method 'onViewClicked'");
    target.tvDepartureCity = Utils.castView(view, R.id.tv_departure_city, "field 'tvDepartureCity'", TextView.class);
    tvDepartureCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step and keep no extra reference.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.et_departure_edittext, "field 'etDepartureEdittext' and method 'onViewClicked'");
    target.etDepartureEdittext = Utils.castView(view, R.id.et_departure_edittext, "field 'etDepartureEdittext'", TextView.class);
    etDepartureEdittextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_departure_cancel, "field 'tvDepartureCancel' and method 'onViewClicked'");
    target.tvDepartureCancel = Utils.castView(view, R.id.tv_departure_cancel, "field 'tvDepartureCancel'", TextView.class);
    tvDepartureCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDepartureLocatname = Utils.findRequiredViewAsType(source, R.id.tv_departure_locatname, "field 'tvDepartureLocatname'", TextView.class);
    target.tvDepartureLocatdetails = Utils.findRequiredViewAsType(source, R.id.tv_departure_locatdetails, "field 'tvDepartureLocatdetails'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_departure_confirm, "field 'tvDepartureConfirm' and method 'onViewClicked'");
    target.tvDepartureConfirm = Utils.castView(view, R.id.tv_departure_confirm, "field 'tvDepartureConfirm'", TextView.class);
    tvDepartureConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xll_departure_bottom, "field 'xllDepartureBottom' and method 'onViewClicked'");
    target.xllDepartureBottom = Utils.castView(view, R.id.xll_departure_bottom, "field 'xllDepartureBottom'", XUILinearLayout.class);
    xllDepartureBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    view = Utils.findRequiredView(source, R.id.iv_mylocate, "field 'ivMylocate' and method 'onViewClicked'");
    target.ivMylocate = Utils.castView(view, R.id.iv_mylocate, "field 'ivMylocate'", ImageView.class);
    ivMylocateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached; the activity declares no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_baojing, "method 'onViewClicked'");
    ivBaojingView = view;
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
    // target is cleared before anything else, so a second call reaches the check above and throws
    // instead of nulling fields again.
    DepartureAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDepartureCity = null;
    target.rl_title = null;
    target.etDepartureEdittext = null;
    target.tvDepartureCancel = null;
    target.tvDepartureLocatname = null;
    target.tvDepartureLocatdetails = null;
    target.tvDepartureConfirm = null;
    target.xllDepartureBottom = null;
    target.map = null;
    target.ivMylocate = null;

    // Each anonymous listener captures target, so detaching them stops the views from holding the
    // activity.
    tvDepartureCityView.setOnClickListener(null);
    tvDepartureCityView = null;
    etDepartureEdittextView.setOnClickListener(null);
    etDepartureEdittextView = null;
    tvDepartureCancelView.setOnClickListener(null);
    tvDepartureCancelView = null;
    tvDepartureConfirmView.setOnClickListener(null);
    tvDepartureConfirmView = null;
    xllDepartureBottomView.setOnClickListener(null);
    xllDepartureBottomView = null;
    ivMylocateView.setOnClickListener(null);
    ivMylocateView = null;
    ivBaojingView.setOnClickListener(null);
    ivBaojingView = null;
  }
}
