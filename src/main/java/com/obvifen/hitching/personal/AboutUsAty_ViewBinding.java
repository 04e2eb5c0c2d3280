/*
 * Butter Knife binding that looks up five AboutUsAty views in a source view and stores them in the
 * activity's fields. Three of those rows also get click listeners that forward to onViewClicked.
 * The one-argument constructor uses the window's decor view as the source, so it needs the content
 * view already set. unbind undoes everything once: it clears the fields and detaches the
 * listeners.
 */
package com.obvifen.hitching.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.obvifen.hitching.R;

public class AboutUsAty_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AboutUsAty target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View kefudianhuaView;
  private View checkupdateView;
  private View yonghuxieyiView;

  @UiThread
  public AboutUsAty_ViewBinding(AboutUsAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutUsAty_ViewBinding(final AboutUsAty target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // description goes into that error message.
    target.tvAboutusVersioncaode = Utils.findRequiredViewAsType(source, R.id.tv_aboutus_versioncaode, "field 'tvAboutusVersioncaode'", TextView.class);
    target.tvAboutusWeixni = Utils.findRequiredViewAsType(source, R.id.tv_aboutus_weixni, "field 'tvAboutusWeixni'", SuperTextView.class);
    View view;
    // The clickable rows are found and cast in two steps because the same view is needed both for
    // the field and for setOnClickListener.
    view = Utils.findRequiredView(source, R.id.tv_aboutus_kefudianhua, "field 'tvAboutusKefudianhua' and method 'onViewClicked'");
    target.tvAboutusKefudianhua = Utils.castView(view, R.id.tv_aboutus_kefudianhua, "field 'tvAboutusKefudianhua'", SuperTextView.class);
    kefudianhuaView = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier click has been reset,
    // so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_aboutus_checkupdate, "field 'tvAboutusCheckupdate' and method 'onViewClicked'");
    target.tvAboutusCheckupdate = Utils.castView(view, R.id.tv_aboutus_checkupdate, "field 'tvAboutusCheckupdate'", SuperTextView.class);
    checkupdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_aboutus_yonghuxieyi, "field 'tvAboutusYonghuxieyi' and method 'onViewClicked'");
    target.tvAboutusYonghuxieyi = Utils.castView(view, R.id.tv_aboutus_yonghuxieyi, "field 'tvAboutusYonghuxieyi'", SuperTextView.class);
    yonghuxieyiView = view;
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
    AboutUsAty target = this.target;
    // A binding can be released only once; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAboutusVersioncaode = null;
    target.tvAboutusWeixni = null;
    target.tvAboutusKefudianhua = null;
    target.tvAboutusCheckupdate = null;
    target.tvAboutusYonghuxieyi = null;

    // The anonymous listeners capture target, so they are detached to stop the views from holding
    // the activity after unbind.
    kefudianhuaView.setOnClickListener(null);
    kefudianhuaView = null;
    checkupdateView.setOnClickListener(null);
    checkupdateView = null;
    yonghuxieyiView.setOnClickListener(null);
    yonghuxieyiView = null;
  }
}
