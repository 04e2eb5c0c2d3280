/*
 * Binds the views of CancelOderDetailsAty's layout to its fields and routes clicks on five of them
 * to onViewClicked; unbind undoes all of it. Each lookup is required, so a view missing from the
 * layout makes the constructor throw, and the quoted field name appears in the message. The five
 * clickable views are kept in fields so that unbind can remove their listeners after clearing the
 * activity's references.
 */
package com.obvifen.hitching.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;

public class CancelOderDetailsAty_ViewBinding implements Unbinder {
  /**
   * Bound activity. unbind sets it to null, which is how a second unbind is detected.
   */
  private CancelOderDetailsAty target;

  /**
   * This field and the next four hold the clickable views only so that unbind can detach their
   * listeners.
   */
  private View view2131296768;

  private View view2131296388;

  private View view2131297382;

  private View view2131296361;

  private View view2131297752;

  @UiThread
  public CancelOderDetailsAty_ViewBinding(CancelOderDetailsAty target) {
    // Searches the window's decor view for every id, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelOderDetailsAty_ViewBinding(final CancelOderDetailsAty target, View source) {
    this.target = target;

    View view;
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.tvFrommiles = Utils.findRequiredViewAsType(source, R.id.tv_frommiles, "field 'tvFrommiles'", TextView.class);
    // Clickable views are fetched untyped and then cast, so the error text can name both the field
    // and the click method.
    view = Utils.findRequiredView(source, R.id.iv_chat, "field 'ivChat' and method 'onViewClicked'");
    target.ivChat = Utils.castView(view, R.id.iv_chat, "field 'ivChat'", ImageView.class);
    view2131296768 = view;
    // Debounced listener, so a rapid second tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTo = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tvTo'", TextView.class);
    target.tvTomiles = Utils.findRequiredViewAsType(source, R.id.tv_tomiles, "field 'tvTomiles'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_lianxikefu, "field 'btLianxikefu' and method 'onViewClicked'");
    target.btLianxikefu = Utils.castView(view, R.id.bt_lianxikefu, "field 'btLianxikefu'", SuperButton.class);
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancelrule, "field 'tvCancelrule' and method 'onViewClicked'");
    target.tvCancelrule = Utils.castView(view, R.id.tv_cancelrule, "field 'tvCancelrule'", TextView.class);
    view2131297382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_again, "field 'btAgain' and method 'onViewClicked'");
    target.btAgain = Utils.castView(view, R.id.bt_again, "field 'btAgain'", SuperButton.class);
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xll_driverresult, "field 'xllDriverresult' and method 'onViewClicked'");
    target.xllDriverresult = Utils.castView(view, R.id.xll_driverresult, "field 'xllDriverresult'", XUILinearLayout.class);
    view2131297752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views get no click handling.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tv_to_time = Utils.findRequiredViewAsType(source, R.id.tv_to_time, "field 'tv_to_time'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelOderDetailsAty target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references even if the views outlive it.
    target.map = null;
    target.tvFrom = null;
    target.tvFrommiles = null;
    target.ivChat = null;
    target.tvTo = null;
    target.tvTomiles = null;
    target.btLianxikefu = null;
    target.tvCancelrule = null;
    target.btAgain = null;
    target.xllDriverresult = null;
    target.tvTime = null;
    target.tv_to_time = null;
    target.tv_num = null;

    // Each anonymous listener captures the activity, so removing the listeners stops the views
    // from keeping it alive.
    view2131296768.setOnClickListener(null);
    view2131296768 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
    view2131297382.setOnClickListener(null);
    view2131297382 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131297752.setOnClickListener(null);
    view2131297752 = null;
  }
}
