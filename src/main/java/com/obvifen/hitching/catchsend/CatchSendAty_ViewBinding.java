/*
 * Connects CatchSendAty to its layout: each view is looked up by id, checked against its field's
 * type and assigned to that field, and eight clickable views get a listener that forwards to the
 * activity's single onViewClicked. The clickable views are also kept in fields of this class so
 * unbind can detach their listeners. unbind nulls every activity field, removes every listener and
 * refuses to run twice, so it must be called at most once, after the bindings are no longer
 * needed.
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

public class CatchSendAty_ViewBinding implements Unbinder {
  private CatchSendAty target;

  /**
   * These eight fields hold the clickable views only so unbind can remove their listeners; the
   * other bound views need no such field.
   */
  private View tvCatchsendDaohangView;

  private View xllCatchsendTopView;

  private View ivCatchsendPhoneView;

  private View ivCatchsendChatView;

  private View btCatchsendBtView;

  private View xllCatchsendBottomView;

  private View ivCatchsendCallpoliceView;

  private View ivMylocateView;

  @UiThread
  public CatchSendAty_ViewBinding(CatchSendAty target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CatchSendAty_ViewBinding(final CatchSendAty target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent, with a message naming the field and method it was
    // meant for; castView then throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_catchsend_daohang, "field 'tvCatchsendDaohang' and method 'onViewClicked'");
    target.tvCatchsendDaohang = Utils.castView(view, R.id.tv_catchsend_daohang, "field 'tvCatchsendDaohang'", TextView.class);
    tvCatchsendDaohangView = view;
    // DebouncingOnClickListener ignores further clicks until a posted re-enable runs, so a rapid
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same onViewClicked with the clicked view, so the activity
        // must tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and type-checked in one step and need no stored
    // reference.
    target.tvCatchsendLocation = Utils.findRequiredViewAsType(source, R.id.tv_catchsend_location, "field 'tvCatchsendLocation'", TextView.class);
    target.tvCatchsendMile = Utils.findRequiredViewAsType(source, R.id.tv_catchsend_mile, "field 'tvCatchsendMile'", TextView.class);
    target.tvCatchsendMinutes = Utils.findRequiredViewAsType(source, R.id.tv_catchsend_minutes, "field 'tvCatchsendMinutes'", TextView.class);
    target.llDes = Utils.findRequiredViewAsType(source, R.id.ll_des, "field 'llDes'", LinearLayout.class);
    target.tvCatchsendLimittime = Utils.findRequiredViewAsType(source, R.id.tv_catchsend_limittime, "field 'tvCatchsendLimittime'", TextView.class);
    target.llCatchsendLimit = Utils.findRequiredViewAsType(source, R.id.ll_catchsend_limit, "field 'llCatchsendLimit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.xll_catchsend_top, "field 'xllCatchsendTop' and method 'onViewClicked'");
    target.xllCatchsendTop = Utils.castView(view, R.id.xll_catchsend_top, "field 'xllCatchsendTop'", XUILinearLayout.class);
    xllCatchsendTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCatchsendHeader = Utils.findRequiredViewAsType(source, R.id.iv_catchsend_header, "field 'ivCatchsendHeader'", RadiusImageView.class);
    target.tvCatchsnedName = Utils.findRequiredViewAsType(source, R.id.tv_catchsned_name, "field 'tvCatchsnedName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_catchsend_phone, "field 'ivCatchsendPhone' and method 'onViewClicked'");
    target.ivCatchsendPhone = Utils.castView(view, R.id.iv_catchsend_phone, "field 'ivCatchsendPhone'", ImageView.class);
    ivCatchsendPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_catchsend_chat, "field 'ivCatchsendChat' and method 'onViewClicked'");
    target.ivCatchsendChat = Utils.castView(view, R.id.iv_catchsend_chat, "field 'ivCatchsendChat'", ImageView.class);
    ivCatchsendChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCatchsendFrom = Utils.findRequiredViewAsType(source, R.id.tv_catchsend_from, "field 'tvCatchsendFrom'", TextView.class);
    target.tvCatchsendTo = Utils.findRequiredViewAsType(source, R.id.tv_catchsend_to, "field 'tvCatchsendTo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_catchsend_bt, "field 'btCatchsendBt' and method 'onViewClicked'");
    target.btCatchsendBt = Utils.castView(view, R.id.bt_catchsend_bt, "field 'btCatchsendBt'", ButtonView.class);
    btCatchsendBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xll_catchsend_bottom, "field 'xllCatchsendBottom' and method 'onViewClicked'");
    target.xllCatchsendBottom = Utils.castView(view, R.id.xll_catchsend_bottom, "field 'xllCatchsendBottom'", XUILinearLayout.class);
    xllCatchsendBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_catchsend_callpolice, "field 'ivCatchsendCallpolice' and method 'onViewClicked'");
    target.ivCatchsendCallpolice = Utils.castView(view, R.id.iv_catchsend_callpolice, "field 'ivCatchsendCallpolice'", ImageView.class);
    ivCatchsendCallpoliceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    // Assigned as a plain View with no cast, so any view type with this id is accepted.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tv_catchsned_price = Utils.findRequiredViewAsType(source, R.id.tv_catchsned_price, "field 'tv_catchsned_price'", TextView.class);
    // This view is bound only for its click, with no activity field; its description mentions just
    // the method for that reason.
    view = Utils.findRequiredView(source, R.id.iv_mylocate, "method 'onViewClicked'");
    ivMylocateView = view;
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
    CatchSendAty target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field is nulled so the activity no longer points at views from this binding.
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

    // Listeners are removed before dropping the references; otherwise the views would keep the
    // anonymous listeners, and through them the activity, reachable.
    tvCatchsendDaohangView.setOnClickListener(null);
    tvCatchsendDaohangView = null;
    xllCatchsendTopView.setOnClickListener(null);
    xllCatchsendTopView = null;
    ivCatchsendPhoneView.setOnClickListener(null);
    ivCatchsendPhoneView = null;
    ivCatchsendChatView.setOnClickListener(null);
    ivCatchsendChatView = null;
    btCatchsendBtView.setOnClickListener(null);
    btCatchsendBtView = null;
    xllCatchsendBottomView.setOnClickListener(null);
    xllCatchsendBottomView = null;
    ivCatchsendCallpoliceView.setOnClickListener(null);
    ivCatchsendCallpoliceView = null;
    // This is the last listener removed, matching the eight views registered in the constructor.
    ivMylocateView.setOnClickListener(null);
    ivMylocateView = null;
  }
}
