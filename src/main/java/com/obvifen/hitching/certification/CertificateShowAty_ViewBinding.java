/*
 * Binds the image and remark views of CertificateShowAty from its window and clears both
 * references on unbind.
 */
package com.obvifen.hitching.certification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvifen.hitching.R;

public class CertificateShowAty_ViewBinding implements Unbinder {
  private CertificateShowAty target;

  @UiThread
  public CertificateShowAty_ViewBinding(CertificateShowAty target) {
    // Uses the decor view as the root, so the views are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificateShowAty_ViewBinding(CertificateShowAty target, View source) {
    this.target = target;

    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateShowAty target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.tv_remark = null;
  }
}
