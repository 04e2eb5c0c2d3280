/*
 * Injects the RecyclerView with id rv_messagechat from a given root view into ChatFgt, and clears
 * it again on unbind.
 */
package com.obvifen.hitching.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvifen.hitching.R;

public class ChatFgt_ViewBinding implements Unbinder {
  private ChatFgt target;

  @UiThread
  public ChatFgt_ViewBinding(ChatFgt target, View source) {
    this.target = target;

    target.rvMessagechat = Utils.findRequiredViewAsType(source, R.id.rv_messagechat, "field 'rvMessagechat'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFgt target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMessagechat = null;
  }
}
