/*
 * Connects a DialogInviteOrder to the views of an already inflated layout. The constructor looks
 * up each view by resource id, checks its type and stores it in the matching field of the target.
 * It also gives the phone and online service buttons debounced click listeners that call the
 * target's onViewClicked. unbind undoes this by clearing the target's view fields and detaching
 * both listeners, and it can succeed only once per binding. The constructor is marked for the UI
 * thread and needs a view tree that contains every listed id.
 */
package com.obvifen.hitching.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;

public class DialogInviteOrder_ViewBinding implements Unbinder {
  /**
   * Holds the bound dialog until unbind runs; null afterwards means the bindings were already
   * cleared.
   */
  private DialogInviteOrder target;

  /**
   * Kept here because unbind nulls target.btPhoneService before it detaches the listener, so the
   * view is reached through this reference instead.
   */
  private View btPhoneServiceView;

  private View btOnlineServiceView;

  @UiThread
  public DialogInviteOrder_ViewBinding(final DialogInviteOrder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field when the id is missing or
    // the view has another class, so a layout change that drops or retypes a view fails at bind
    // time instead of as a later null dereference.
    target.ivDiaogInviteorderHeader = Utils.findRequiredViewAsType(source, R.id.iv_diaog_inviteorder_header, "field 'ivDiaogInviteorderHeader'", RadiusImageView.class);
    target.ivDiaogInviteorderName = Utils.findRequiredViewAsType(source, R.id.iv_diaog_inviteorder_name, "field 'ivDiaogInviteorderName'", TextView.class);
    target.ivDiaogInviteorderMoney = Utils.findRequiredViewAsType(source, R.id.iv_diaog_inviteorder_money, "field 'ivDiaogInviteorderMoney'", TextView.class);
    target.ivDiaogInviteorderFrom = Utils.findRequiredViewAsType(source, R.id.iv_diaog_inviteorder_from, "field 'ivDiaogInviteorderFrom'", TextView.class);
    target.ivDiaogInviteorderTo = Utils.findRequiredViewAsType(source, R.id.iv_diaog_inviteorder_to, "field 'ivDiaogInviteorderTo'", TextView.class);
    target.ivDiaogInviteorderTime = Utils.findRequiredViewAsType(source, R.id.iv_diaog_inviteorder_time, "field 'ivDiaogInviteorderTime'", TextView.class);
    target.ivDiaogInviteorderBeizhu = Utils.findRequiredViewAsType(source, R.id.iv_diaog_inviteorder_beizhu, "field 'ivDiaogInviteorderBeizhu'", TextView.class);
    // Fetched as a plain View first so the same reference can be type-checked into the field,
    // stored for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.bt_phone_service, "field 'btPhoneService' and method 'onViewClicked'");
    target.btPhoneService = Utils.castView(view, R.id.bt_phone_service, "field 'btPhoneService'", SuperButton.class);
    btPhoneServiceView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both service buttons share this handler, and the target tells them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_online_service, "field 'btOnlineService' and method 'onViewClicked'");
    target.btOnlineService = Utils.castView(view, R.id.bt_online_service, "field 'btOnlineService'", SuperButton.class);
    btOnlineServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.xllDialogInviteorder = Utils.findRequiredViewAsType(source, R.id.xll_dialog_inviteorder, "field 'xllDialogInviteorder'", XUILinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogInviteOrder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call hit the guard above.
    this.target = null;

    target.ivDiaogInviteorderHeader = null;
    target.ivDiaogInviteorderName = null;
    target.ivDiaogInviteorderMoney = null;
    target.ivDiaogInviteorderFrom = null;
    target.ivDiaogInviteorderTo = null;
    target.ivDiaogInviteorderTime = null;
    target.ivDiaogInviteorderBeizhu = null;
    target.btPhoneService = null;
    target.btOnlineService = null;
    target.rlBottom = null;
    target.xllDialogInviteorder = null;

    // Detaching the listeners lets the views stop referring to the dialog through the anonymous
    // classes.
    btPhoneServiceView.setOnClickListener(null);
    btPhoneServiceView = null;
    btOnlineServiceView.setOnClickListener(null);
    btOnlineServiceView = null;
  }
}
