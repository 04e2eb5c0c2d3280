/*
 * Binds HitchOrderAty's views by id from a root view and wires the cancel button to onViewClicked,
 * then undoes all of it in unbind. Every lookup is required, so a layout missing one of these ids
 * fails at bind time with the quoted field name in the message. The one-argument constructor uses
 * the activity window's decor view as the root, so the content view must already be set.
 */
package com.obvifen.hitching.catchsend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;

public class HitchOrderAty_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; clearing it there makes a second unbind throw.
   */
  private HitchOrderAty target;

  /**
   * Keeps the cancel button so unbind can remove its click listener.
   */
  private View view2131296386;

  @UiThread
  public HitchOrderAty_ViewBinding(HitchOrderAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HitchOrderAty_ViewBinding(final HitchOrderAty target, View source) {
    this.target = target;

    View view;
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    target.tvHitchorderDaytime = Utils.findRequiredViewAsType(source, R.id.tv_hitchorder_daytime, "field 'tvHitchorderDaytime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_htichorder_cancel, "field 'btHtichorderCancel' and method 'onViewClicked'");
    target.btHtichorderCancel = Utils.castView(view, R.id.bt_htichorder_cancel, "field 'btHtichorderCancel'", SuperButton.class);
    view2131296386 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvHitchorderFrom = Utils.findRequiredViewAsType(source, R.id.tv_hitchorder_from, "field 'tvHitchorderFrom'", TextView.class);
    target.tvHitchorderTo = Utils.findRequiredViewAsType(source, R.id.tv_hitchorder_to, "field 'tvHitchorderTo'", TextView.class);
    target.rvHitchorder = Utils.findRequiredViewAsType(source, R.id.rv_hitchorder, "field 'rvHitchorder'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.ivDes = Utils.findRequiredViewAsType(source, R.id.iv_des, "field 'ivDes'", ImageView.class);
    target.rlPlaceholder = Utils.findRequiredViewAsType(source, R.id.rl_placeholder, "field 'rlPlaceholder'", RelativeLayout.class);
  }

  /**
   * The target is cleared before the fields, so a repeated call throws IllegalStateException.
   * Removing the listener last drops the anonymous listener that still holds the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    HitchOrderAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.des = null;
    target.tvHitchorderDaytime = null;
    target.btHtichorderCancel = null;
    target.tvHitchorderFrom = null;
    target.tvHitchorderTo = null;
    target.rvHitchorder = null;
    target.refresh = null;
    target.ivDes = null;
    target.rlPlaceholder = null;

    view2131296386.setOnClickListener(null);
    view2131296386 = null;
  }
}
