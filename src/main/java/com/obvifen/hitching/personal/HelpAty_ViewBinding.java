/*
 * Fills HelpAty's three display views and its two clickable entries from the layout, and sends
 * clicks on the entries to onViewClicked. unbind clears every field and detaches the listeners it
 * attached.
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

import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.obvifen.hitching.R;

public class HelpAty_ViewBinding implements Unbinder {
  private HelpAty target;

  private View tvHelpChezhuView;

  private View tvHelpChengkeView;

  @UiThread
  public HelpAty_ViewBinding(HelpAty target) {
    // Binds against the window's decor view, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpAty_ViewBinding(final HelpAty target, View source) {
    this.target = target;

    View view;
    // The three display views are looked up and cast in one call each and get no listener, so only
    // their fields need clearing in unbind.
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    target.des2 = Utils.findRequiredViewAsType(source, R.id.des2, "field 'des2'", TextView.class);
    target.ivDes = Utils.findRequiredViewAsType(source, R.id.iv_des, "field 'ivDes'", ImageView.class);
    // The clickable entries are also kept in fields of this binding, because unbind needs the view
    // references to remove their listeners.
    view = Utils.findRequiredView(source, R.id.tv_help_chezhu, "field 'tvHelpChezhu' and method 'onViewClicked'");
    target.tvHelpChezhu = Utils.castView(view, R.id.tv_help_chezhu, "field 'tvHelpChezhu'", SuperTextView.class);
    tvHelpChezhuView = view;
    // Each listener passes the clicked view through, because HelpAty's single handler switches on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help_chengke, "field 'tvHelpChengke' and method 'onViewClicked'");
    target.tvHelpChengke = Utils.castView(view, R.id.tv_help_chengke, "field 'tvHelpChengke'", SuperTextView.class);
    tvHelpChengkeView = view;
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
    HelpAty target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.des = null;
    target.des2 = null;
    target.ivDes = null;
    target.tvHelpChezhu = null;
    target.tvHelpChengke = null;

    // Removing the listeners breaks the view-to-activity link that each anonymous listener holds
    // through target.
    tvHelpChezhuView.setOnClickListener(null);
    tvHelpChezhuView = null;
    tvHelpChengkeView.setOnClickListener(null);
    tvHelpChengkeView = null;
  }
}
