/*
 * Binds ShareAty's four views from its layout and routes clicks on the share button to the
 * no-argument onViewClicked. Only the button gets a listener and a kept reference. The title bar,
 * WebView and image are looked up and cast in one step. unbind can run only once; it nulls all
 * four fields and removes the button's listener.
 */
package com.obvifen.hitching.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;

public class ShareAty_ViewBinding implements Unbinder {
  private ShareAty target;

  private View shareButtonView;

  @UiThread
  public ShareAty_ViewBinding(ShareAty target) {
    // The decor view is the search root, so this constructor needs the activity's content view to
    // be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareAty_ViewBinding(final ShareAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_share_share, "field 'btShareShare' and method 'onViewClicked'");
    target.btShareShare = Utils.castView(view, R.id.bt_share_share, "field 'btShareShare'", SuperButton.class);
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the target method takes no argument.
        target.onViewClicked();
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebView'", WebView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btShareShare = null;
    target.titleBar = null;
    target.mWebView = null;
    target.ivBg = null;

    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
  }
}
