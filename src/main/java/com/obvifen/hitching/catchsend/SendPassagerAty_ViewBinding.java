/*
 * Connects SendPassagerAty's layout to its fields and click handling. The constructor looks up
 * each required view under the given root, stores it in the matching activity field, and for eight
 * clickable views installs a listener that forwards to the activity's single onViewClicked method.
 * Those eight views are kept in private fields here so unbind can detach their listeners after the
 * activity's own fields are nulled. Construction must come first; unbind may run only once.
 */
package com.obvifen.hitching.catchsend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.obvifen.hitching.R;

public class SendPassagerAty_ViewBinding implements Unbinder {
  private SendPassagerAty target;

  /**
   * Views that carry a click listener, kept so unbind can remove the listeners; iv_mylocate has no
   * activity field, so mylocateView is its only reference.
   */
  private View daohangView;
  private View xllTopView;
  private View phoneView;
  private View chatView;
  private View btView;
  private View xllBottomView;
  private View callpoliceView;
  private View mylocateView;

  @UiThread
  public SendPassagerAty_ViewBinding(SendPassagerAty target) {
    // Defaults the lookup root to the window's decor view, which requires the content view to be
    // set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendPassagerAty_ViewBinding(final SendPassagerAty target, View source) {
    this.target = target;

    View view;
    // The view is looked up untyped first because it is needed both as a field value and as a
    // listener host; castView then checks its type for the field.
    view = Utils.findRequiredView(source, R.id.tv_catchsend_daohang, "field 'tvCatchsendDaohang' and method 'onViewClicked'");
    target.tvCatchsendDaohang = Utils.castView(view, R.id.tv_catchsend_daohang, "field 'tvCatchsendDaohang'", TextView.class);
    daohangView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call; every clickable view
    // routes to the same onViewClicked, so that method has to branch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCatchsendLocation = Utils.findRequiredViewAsType(source, R.id.tv_catchsend_location, "field 'tvCatchsendLocation'", TextView.class);
    target.tvCatchsendMile = Utils.findRequiredViewAsType(source, R.id.tv_catchsend_mile, "field 'tvCatchsendMile'", TextView.class);
    target.tvCatchsendMinutes = Utils.findRequiredViewAsType(source, R.id.tv_catchsend_minutes, "field 'tvCatchsendMinutes'", TextView.class);
    target.llDes = Utils.findRequiredViewAsType(source, R.id.ll_des, "field 'llDes'", LinearLayout.class);
    target.tvCatchsendLimittime = Utils.findRequiredViewAsType(source, R.id.tv_catchsend_limittime, "field 'tvCatchsendLimittime'", TextView.class);
    target.llCatchsendLimit = Utils.findRequiredViewAsType(source, R.id.ll_catchsend_limit, "field 'llCatchsendLimit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.xll_catchsend_top, "field 'xllCatchsendTop' and method 'onViewClicked'");
    target.xllCatchsendTop = Utils.castView(view, R.id.xll_catchsend_top, "field 'xllCatchsendTop'", XUILinearLayout.class);
    xllTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivCatchsendHeader = Utils.findRequiredViewAsType(source, R.id.iv_catchsend_header, "field 'ivCatchsendHeader'", RadiusImageView.class);
    target.tvCatchsnedName = Utils.findRequiredViewAsType(source, R.id.tv_catchsned_name, "field 'tvCatchsnedName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_catchsend_phone, "field 'ivCatchsendPhone' and method 'onViewClicked'");
    target.ivCatchsendPhone = Utils.castView(view, R.id.iv_catchsend_phone, "field 'ivCatchsendPhone'", ImageView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_catchsend_chat, "field 'ivCatchsendChat' and method 'onViewClicked'");
    target.ivCatchsendChat = Utils.castView(view, R.id.iv_catchsend_chat, "field 'ivCatchsendChat'", ImageView.class);
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCatchsendFrom = Utils.findRequiredViewAsType(source, R.id.tv_catchsend_from, "field 'tvCatchsendFrom'", TextView.class);
    target.tvCatchsendTo = Utils.findRequiredViewAsType(source, R.id.tv_catchsend_to, "field 'tvCatchsendTo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_catchsend_bt, "field 'btCatchsendBt' and method 'onViewClicked'");
    target.btCatchsendBt = Utils.castView(view, R.id.bt_catchsend_bt, "field 'btCatchsendBt'", ButtonView.class);
    btView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xll_catchsend_bottom, "field 'xllCatchsendBottom' and method 'onViewClicked'");
    target.xllCatchsendBottom = Utils.castView(view, R.id.xll_catchsend_bottom, "field 'xllCatchsendBottom'", XUILinearLayout.class);
    xllBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_catchsend_callpolice, "field 'ivCatchsendCallpolice' and method 'onViewClicked'");
    target.ivCatchsendCallpolice = Utils.castView(view, R.id.iv_catchsend_callpolice, "field 'ivCatchsendCallpolice'", ImageView.class);
    callpoliceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The map view is only bound here; its lifecycle calls are left to the activity.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    // Bound as a plain View with no cast, so any widget type in the layout is accepted.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tv_catchsned_price = Utils.findRequiredViewAsType(source, R.id.tv_catchsned_price, "field 'tv_catchsned_price'", TextView.class);
    // This view has a click handler but no field in the activity, so only the listener is
    // attached.
    view = Utils.findRequiredView(source, R.id.iv_mylocate, "method 'onViewClicked'");
    mylocateView = view;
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
    SendPassagerAty target = this.target;
    // Guards against a second unbind, which would otherwise reach the already-nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 21 activity view fields are cleared so the activity no longer holds the view tree after
    // unbinding.
    target.tvCatchsendDaohang = null;
    target.tvCatchsendLocation = null;
    target.tvCatchsendMile = null;
    target.tvCatchsendMinutes = null;
    target.llDes = null;
    target.tvCatchsendLimittime = null;
    target.llCatchsendLimit = null;
    target.xllCatchsendTop = null;
    target.ivCatchsendHeader = null;
    target.tvCatchsnedName = null;
    target.ivCatchsendPhone = null;
    target.ivCatchsendChat = null;
    target.tvCatchsendFrom = null;
    target.tvCatchsendTo = null;
    target.btCatchsendBt = null;
    target.xllCatchsendBottom = null;
    target.ivCatchsendCallpolice = null;
    target.map = null;
    target.viewDivider = null;
    target.tvNum = null;
    target.tv_catchsned_price = null;

    // Listeners are detached before the references are dropped; each anonymous listener captures
    // the activity, so a view left with its listener would keep the activity reachable.
    daohangView.setOnClickListener(null);
    daohangView = null;
    xllTopView.setOnClickListener(null);
    xllTopView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    chatView.setOnClickListener(null);
    chatView = null;
    btView.setOnClickListener(null);
    btView = null;
    xllBottomView.setOnClickListener(null);
    xllBottomView = null;
    callpoliceView.setOnClickListener(null);
    callpoliceView = null;
    mylocateView.setOnClickListener(null);
    mylocateView = null;
  }
}
