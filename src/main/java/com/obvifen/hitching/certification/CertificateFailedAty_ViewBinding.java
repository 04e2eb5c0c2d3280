/*
 * Binds the reason TextView of CertificateFailedAty and wires both buttons to onViewClicked
 * through debouncing listeners. It keeps the button views so that unbind can detach the listeners
 * later.
 */
package com.obvifen.hitching.certification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvifen.hitching.R;

public class CertificateFailedAty_ViewBinding implements Unbinder {
  private CertificateFailedAty target;

  private View viewBtnBack;
  private View viewBtnResubmit;

  @UiThread
  public CertificateFailedAty_ViewBinding(CertificateFailedAty target) {
    // Binding against the decor view finds the ids anywhere in the activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificateFailedAty_ViewBinding(final CertificateFailedAty target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the exception thrown when the view is missing or
    // of the wrong type.
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not start
    // resubmission twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_resubmit, "method 'onViewClicked'");
    viewBtnResubmit = view;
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
    CertificateFailedAty target = this.target;
    // Nulling target first makes a second unbind throw instead of touching views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReason = null;

    // Removing the listeners drops their reference to the activity through the captured target.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnResubmit.setOnClickListener(null);
    viewBtnResubmit = null;
  }
}
