/*
 * Connects MyInfo's layout to its fields and sends clicks on the header, camera icon, every
 * profile row and the save button to MyInfo.onViewClicked. The constructor looks up each view by
 * id, casts it to the field's type and, for clickable views, keeps the view and attaches a
 * listener. unbind reverses this by clearing the target's fields and removing each listener, and
 * it may run only once per binding.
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

import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.obvifen.hitching.R;

/**
 * The clickable views are kept in fields of their own so that unbind can detach their listeners
 * after the target's fields have been cleared.
 */
public class MyInfo_ViewBinding implements Unbinder {
  private MyInfo target;

  private View ivMyinfoHeaderView;
  private View ivMyinfoCameraiconView;
  private View tvMyinfoNicknameView;
  private View tvMyinfoSexView;
  private View tvMyinfoBirthView;
  private View tvMyinfoDriverauthView;
  private View tvMyinfoCarauthView;
  private View btMyinfoSaveView;

  @UiThread
  public MyInfo_ViewBinding(MyInfo target) {
    // The activity's decor view is used as the root that every id is searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfo_ViewBinding(final MyInfo target, View source) {
    this.target = target;

    View view;
    // Views that only display data are looked up and cast in one call; the quoted text names the
    // field in the error raised when a view is absent or has the wrong type.
    target.ivMyinfoBg = Utils.findRequiredViewAsType(source, R.id.iv_myinfo_bg, "field 'ivMyinfoBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_myinfo_header, "field 'ivMyinfoHeader' and method 'onViewClicked'");
    target.ivMyinfoHeader = Utils.castView(view, R.id.iv_myinfo_header, "field 'ivMyinfoHeader'", RadiusImageView.class);
    ivMyinfoHeaderView = view;
    // The debouncing listener drops a quick repeated tap, so onViewClicked does not open two
    // dialogs or send two saves at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The camera icon is wired to the same handler, which has no case for its id and so takes the
    // default branch.
    view = Utils.findRequiredView(source, R.id.iv_myinfo_cameraicon, "field 'ivMyinfoCameraicon' and method 'onViewClicked'");
    target.ivMyinfoCameraicon = Utils.castView(view, R.id.iv_myinfo_cameraicon, "field 'ivMyinfoCameraicon'", ImageView.class);
    ivMyinfoCameraiconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMyinfoName = Utils.findRequiredViewAsType(source, R.id.tv_myinfo_name, "field 'tvMyinfoName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_myinfo_nickname, "field 'tvMyinfoNickname' and method 'onViewClicked'");
    target.tvMyinfoNickname = Utils.castView(view, R.id.tv_myinfo_nickname, "field 'tvMyinfoNickname'", SuperTextView.class);
    tvMyinfoNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myinfo_sex, "field 'tvMyinfoSex' and method 'onViewClicked'");
    target.tvMyinfoSex = Utils.castView(view, R.id.tv_myinfo_sex, "field 'tvMyinfoSex'", SuperTextView.class);
    tvMyinfoSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myinfo_birth, "field 'tvMyinfoBirth' and method 'onViewClicked'");
    target.tvMyinfoBirth = Utils.castView(view, R.id.tv_myinfo_birth, "field 'tvMyinfoBirth'", SuperTextView.class);
    tvMyinfoBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myinfo_driverauth, "field 'tvMyinfoDriverauth' and method 'onViewClicked'");
    target.tvMyinfoDriverauth = Utils.castView(view, R.id.tv_myinfo_driverauth, "field 'tvMyinfoDriverauth'", SuperTextView.class);
    tvMyinfoDriverauthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myinfo_carauth, "field 'tvMyinfoCarauth' and method 'onViewClicked'");
    target.tvMyinfoCarauth = Utils.castView(view, R.id.tv_myinfo_carauth, "field 'tvMyinfoCarauth'", SuperTextView.class);
    tvMyinfoCarauthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_myinfo_save, "field 'btMyinfoSave' and method 'onViewClicked'");
    target.btMyinfoSave = Utils.castView(view, R.id.bt_myinfo_save, "field 'btMyinfoSave'", SuperButton.class);
    btMyinfoSaveView = view;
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
    MyInfo target = this.target;
    // A second call fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The references are cleared so the destroyed activity no longer holds its views.
    target.ivMyinfoBg = null;
    target.ivMyinfoHeader = null;
    target.ivMyinfoCameraicon = null;
    target.tvMyinfoName = null;
    target.tvMyinfoNickname = null;
    target.tvMyinfoSex = null;
    target.tvMyinfoBirth = null;
    target.tvMyinfoDriverauth = null;
    target.tvMyinfoCarauth = null;
    target.btMyinfoSave = null;

    // Each listener holds the target, so removing them frees the activity even if a view is still
    // referenced elsewhere.
    ivMyinfoHeaderView.setOnClickListener(null);
    ivMyinfoHeaderView = null;
    ivMyinfoCameraiconView.setOnClickListener(null);
    ivMyinfoCameraiconView = null;
    tvMyinfoNicknameView.setOnClickListener(null);
    tvMyinfoNicknameView = null;
    tvMyinfoSexView.setOnClickListener(null);
    tvMyinfoSexView = null;
    tvMyinfoBirthView.setOnClickListener(null);
    tvMyinfoBirthView = null;
    tvMyinfoDriverauthView.setOnClickListener(null);
    tvMyinfoDriverauthView = null;
    tvMyinfoCarauthView.setOnClickListener(null);
    tvMyinfoCarauthView = null;
    btMyinfoSaveView.setOnClickListener(null);
    btMyinfoSaveView = null;
  }
}
