/*
 * Connects FaceAuthAty's face image and auth button to its fields and sends clicks on either view
 * to the activity's onViewClicked, passing the clicked view so the switch there can tell them
 * apart. unbind undoes this and may run only once per binding.
 */
package com.obvifen.hitching.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;

public class FaceAuthAty_ViewBinding implements Unbinder {
  private FaceAuthAty target;

  private View ivFaceView;

  private View btFaceauthView;

  @UiThread
  public FaceAuthAty_ViewBinding(FaceAuthAty target) {
    // The default source is the window's decor view, so the lookups search the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceAuthAty_ViewBinding(final FaceAuthAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.iv_face, "field 'ivFace' and method 'onViewClicked'");
    target.ivFace = Utils.castView(view, R.id.iv_face, "field 'ivFace'", RadiusImageView.class);
    ivFaceView = view;
    // The debouncing listener suppresses a rapid second click, which keeps the camera from being
    // launched twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_faceauth, "field 'btFaceauth' and method 'onViewClicked'");
    target.btFaceauth = Utils.castView(view, R.id.bt_faceauth, "field 'btFaceauth'", SuperButton.class);
    btFaceauthView = view;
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
    FaceAuthAty target = this.target;
    // A second unbind fails here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFace = null;
    target.btFaceauth = null;

    ivFaceView.setOnClickListener(null);
    ivFaceView = null;
    btFaceauthView.setOnClickListener(null);
    btFaceauthView = null;
  }
}
