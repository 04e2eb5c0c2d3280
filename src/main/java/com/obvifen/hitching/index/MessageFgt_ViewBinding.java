/*
 * Fills MessageFgt's two bound fields with views looked up by id in the given root view and cast
 * to their field types, failing if either is absent. unbind sets both to null and works only once,
 * since it also drops its reference to the fragment.
 */
package com.obvifen.hitching.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obvifen.hitching.R;

public class MessageFgt_ViewBinding implements Unbinder {
  private MessageFgt target;

  @UiThread
  public MessageFgt_ViewBinding(MessageFgt target, View source) {
    this.target = target;

    target.rvMessagechat = Utils.findRequiredViewAsType(source, R.id.rv_messagechat, "field 'rvMessagechat'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFgt target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMessagechat = null;
    target.srl = null;
  }
}
