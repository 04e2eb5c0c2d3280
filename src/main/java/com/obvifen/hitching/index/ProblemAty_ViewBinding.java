/*
 * Binds the one WebView of a ProblemAty screen into its web field and nulls it again on unbind,
 * which throws if called twice. No listener is attached, so unbinding only drops the reference.
 */
package com.obvifen.hitching.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvifen.hitching.R;

public class ProblemAty_ViewBinding implements Unbinder {
  private ProblemAty target;

  @UiThread
  public ProblemAty_ViewBinding(ProblemAty target) {
    // Uses the window's decor view as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemAty_ViewBinding(ProblemAty target, View source) {
    this.target = target;

    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
  }
}
