/*
 * Binds and releases the view fields of DialogGetInvite. The constructor looks up each view by id
 * in the inflated layout and assigns it to the matching field, and unbind sets all those fields
 * back to null. DialogGetInvite calls the constructor through ButterKnife.bind in onCreateView and
 * calls unbind in onDestroyView.
 */
package com.obvifen.hitching.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;

public class DialogGetInvite_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks a binding that has already been cleared.
   */
  private DialogGetInvite target;

  @UiThread
  public DialogGetInvite_ViewBinding(DialogGetInvite target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type makes binding throw at
    // once instead of leaving a null field.
    target.ivDiaogGetinviteHeader = Utils.findRequiredViewAsType(source, R.id.iv_diaog_getinvite_header, "field 'ivDiaogGetinviteHeader'", ImageView.class);
    target.ivDiaogGetinviteName = Utils.findRequiredViewAsType(source, R.id.iv_diaog_getinvite_name, "field 'ivDiaogGetinviteName'", TextView.class);
    target.ivDiaogGetinviteMoney = Utils.findRequiredViewAsType(source, R.id.iv_diaog_getinvite_money, "field 'ivDiaogGetinviteMoney'", TextView.class);
    target.ivDiaogGetinviteFrom = Utils.findRequiredViewAsType(source, R.id.iv_diaog_getinvite_from, "field 'ivDiaogGetinviteFrom'", TextView.class);
    target.ivDiaogGetinviteTo = Utils.findRequiredViewAsType(source, R.id.iv_diaog_getinvite_to, "field 'ivDiaogGetinviteTo'", TextView.class);
    target.ivDiaogGetinviteTime = Utils.findRequiredViewAsType(source, R.id.iv_diaog_getinvite_time, "field 'ivDiaogGetinviteTime'", TextView.class);
    target.ivDiaogGetinviteBeizhu = Utils.findRequiredViewAsType(source, R.id.iv_diaog_getinvite_beizhu, "field 'ivDiaogGetinviteBeizhu'", TextView.class);
    target.tvDialogGetinviteName = Utils.findRequiredViewAsType(source, R.id.tv_dialog_getinvite_name, "field 'tvDialogGetinviteName'", TextView.class);
    target.btPhoneService = Utils.findRequiredViewAsType(source, R.id.bt_phone_service, "field 'btPhoneService'", SuperButton.class);
    target.btOnlineService = Utils.findRequiredViewAsType(source, R.id.bt_online_service, "field 'btOnlineService'", SuperButton.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.xllDialogGetinvite = Utils.findRequiredViewAsType(source, R.id.xll_dialog_getinvite, "field 'xllDialogGetinvite'", XUILinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvFromMiles = Utils.findRequiredViewAsType(source, R.id.tv_frommiles, "field 'tvFromMiles'", TextView.class);
    target.tvToMiles = Utils.findRequiredViewAsType(source, R.id.tv_tomiles, "field 'tvToMiles'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogGetInvite target = this.target;
    // A second unbind on the same binding throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding no longer refers to the fragment.
    this.target = null;

    // After these assignments the fragment's view fields are null; DialogGetInvite's network
    // callbacks check ivDiaogGetinviteName for this and skip their updates.
    target.ivDiaogGetinviteHeader = null;
    target.ivDiaogGetinviteName = null;
    target.ivDiaogGetinviteMoney = null;
    target.ivDiaogGetinviteFrom = null;
    target.ivDiaogGetinviteTo = null;
    target.ivDiaogGetinviteTime = null;
    target.ivDiaogGetinviteBeizhu = null;
    target.tvDialogGetinviteName = null;
    target.btPhoneService = null;
    target.btOnlineService = null;
    target.rlBottom = null;
    target.xllDialogGetinvite = null;
    target.tvNum = null;
    target.tvFromMiles = null;
    target.tvToMiles = null;
  }
}
