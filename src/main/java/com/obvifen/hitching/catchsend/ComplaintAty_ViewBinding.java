/*
 * Connects ComplaintAty's annotated fields to the views in its layout and routes clicks on four of
 * them to onViewClicked. The constructor looks up each required view by id and casts it to the
 * declared type. For each clickable view it keeps a reference and attaches a Butterknife
 * DebouncingOnClickListener. unbind reverses this: it clears the activity's fields, detaches the
 * listeners and drops the kept views, and a second call throws.
 */
package com.obvifen.hitching.catchsend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.obvifen.hitching.R;

public class ComplaintAty_ViewBinding implements Unbinder {
  private ComplaintAty target;

  /**
   * Kept only so unbind can remove the click listeners attached to them.
   */
  private View btComplaintConfirmView;
  private View xllComplaintBottomView;
  private View tvComplaintNewmessageView;
  private View ivBaojingView;

  @UiThread
  public ComplaintAty_ViewBinding(ComplaintAty target) {
    // With no explicit root, the whole window's decor view is searched, so this must run after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintAty_ViewBinding(final ComplaintAty target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type fails here with the quoted description, rather than
    // leaving a null field.
    target.rvComplaintRv = Utils.findRequiredViewAsType(source, R.id.rv_complaint_rv, "field 'rvComplaintRv'", RecyclerView.class);
    target.etComplaintEt = Utils.findRequiredViewAsType(source, R.id.et_complaint_et, "field 'etComplaintEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_complaint_confirm, "field 'btComplaintConfirm' and method 'onViewClicked'");
    target.btComplaintConfirm = Utils.castView(view, R.id.bt_complaint_confirm, "field 'btComplaintConfirm'", SuperButton.class);
    btComplaintConfirmView = view;
    // Debouncing drops a click that arrives before the previous one is handled, so a double tap on
    // confirm does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xll_complaint_bottom, "field 'xllComplaintBottom' and method 'onViewClicked'");
    target.xllComplaintBottom = Utils.castView(view, R.id.xll_complaint_bottom, "field 'xllComplaintBottom'", XUILinearLayout.class);
    xllComplaintBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complaint_newmessage, "field 'tvComplaintNewmessage' and method 'onViewClicked'");
    target.tvComplaintNewmessage = Utils.castView(view, R.id.tv_complaint_newmessage, "field 'tvComplaintNewmessage'", SuperTextView.class);
    tvComplaintNewmessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The map view gets no listener, so no reference to it is kept.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    view = Utils.findRequiredView(source, R.id.iv_catchsend_callpolice, "field 'ivBaojing' and method 'onViewClicked'");
    target.ivBaojing = Utils.castView(view, R.id.iv_catchsend_callpolice, "field 'ivBaojing'", ImageView.class);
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
    ComplaintAty target = this.target;
    // Clearing target before anything else makes a repeated unbind fail at this check instead of
    // running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvComplaintRv = null;
    target.etComplaintEt = null;
    target.btComplaintConfirm = null;
    target.xllComplaintBottom = null;
    target.tvComplaintNewmessage = null;
    target.map = null;
    target.ivBaojing = null;

    // Detaching the anonymous listeners stops these views from holding a reference to the activity
    // after unbinding.
    btComplaintConfirmView.setOnClickListener(null);
    btComplaintConfirmView = null;
    xllComplaintBottomView.setOnClickListener(null);
    xllComplaintBottomView = null;
    tvComplaintNewmessageView.setOnClickListener(null);
    tvComplaintNewmessageView = null;
    ivBaojingView.setOnClickListener(null);
    ivBaojingView = null;
  }
}
