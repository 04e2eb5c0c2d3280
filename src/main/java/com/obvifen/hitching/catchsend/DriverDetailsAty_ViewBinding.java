/*
 * Connects a DriverDetailsAty's view fields to the views in its layout and later lets them go. The
 * constructor looks up eleven ids under a root view, checks each one's class and assigns it to the
 * matching field on the activity. unbind undoes this by nulling the same fields, and it may run
 * only once.
 */
package com.obvifen.hitching.catchsend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.layout.XUIRelativeLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.obvifen.hitching.R;

public class DriverDetailsAty_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, which marks the binding as
   * cleared.
   */
  private DriverDetailsAty target;

  @UiThread
  public DriverDetailsAty_ViewBinding(DriverDetailsAty target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverDetailsAty_ViewBinding(DriverDetailsAty target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not of the stated
    // class; the quoted text names the field in that error.
    target.tvDriverdetailsName = Utils.findRequiredViewAsType(source, R.id.tv_driverdetails_name, "field 'tvDriverdetailsName'", TextView.class);
    target.tvJialing = Utils.findRequiredViewAsType(source, R.id.tv_jialing, "field 'tvJialing'", ButtonView.class);
    target.xrlDriverdetailsName = Utils.findRequiredViewAsType(source, R.id.xrl_driverdetails_name, "field 'xrlDriverdetailsName'", XUIRelativeLayout.class);
    target.ivDriverdetailsHeader = Utils.findRequiredViewAsType(source, R.id.iv_driverdetails_header, "field 'ivDriverdetailsHeader'", RadiusImageView.class);
    target.tvPingfen = Utils.findRequiredViewAsType(source, R.id.tv_pingfen, "field 'tvPingfen'", SuperTextView.class);
    target.tvJiednshu = Utils.findRequiredViewAsType(source, R.id.tv_jiednshu, "field 'tvJiednshu'", SuperTextView.class);
    target.rvDriveretails = Utils.findRequiredViewAsType(source, R.id.rv_driveretails, "field 'rvDriveretails'", RecyclerView.class);
    target.tvDriverdetailsChepaihao = Utils.findRequiredViewAsType(source, R.id.tv_driverdetails_chepaihao, "field 'tvDriverdetailsChepaihao'", ButtonView.class);
    target.tvDriverdetailsChexing = Utils.findRequiredViewAsType(source, R.id.tv_driverdetails_chexing, "field 'tvDriverdetailsChexing'", TextView.class);
    target.ivDriverdetialsChe = Utils.findRequiredViewAsType(source, R.id.iv_driverdetials_che, "field 'ivDriverdetialsChe'", ImageView.class);
    target.xllDriverdetails = Utils.findRequiredViewAsType(source, R.id.xll_driverdetails, "field 'xllDriverdetails'", XUILinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverDetailsAty target = this.target;
    // A second call finds target already null and fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds these views once unbind returns.
    target.tvDriverdetailsName = null;
    target.tvJialing = null;
    target.xrlDriverdetailsName = null;
    target.ivDriverdetailsHeader = null;
    target.tvPingfen = null;
    target.tvJiednshu = null;
    target.rvDriveretails = null;
    target.tvDriverdetailsChepaihao = null;
    target.tvDriverdetailsChexing = null;
    target.ivDriverdetialsChe = null;
    target.xllDriverdetails = null;
  }
}
