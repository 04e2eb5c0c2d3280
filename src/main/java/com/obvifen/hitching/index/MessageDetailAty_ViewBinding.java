/*
 * Binds the three message TextViews of MessageDetailAty from a root view and clears them on
 * unbind.
 */
package com.obvifen.hitching.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvifen.hitching.R;

public class MessageDetailAty_ViewBinding implements Unbinder {
  private MessageDetailAty target;

  @UiThread
  public MessageDetailAty_ViewBinding(MessageDetailAty target) {
    // Uses the window's decor view as the search root, so it has to run after the content view is
    // set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailAty_ViewBinding(MessageDetailAty target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws with the field name
    // in the message.
    target.tv_adapter_message_title = Utils.findRequiredViewAsType(source, R.id.tv_adapter_message_title, "field 'tv_adapter_message_title'", TextView.class);
    target.tv_adapter_message_time = Utils.findRequiredViewAsType(source, R.id.tv_adapter_message_time, "field 'tv_adapter_message_time'", TextView.class);
    target.tv_adapter_message_content = Utils.findRequiredViewAsType(source, R.id.tv_adapter_message_content, "field 'tv_adapter_message_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailAty target = this.target;
    // target is nulled first, so a second unbind fails here with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_adapter_message_title = null;
    target.tv_adapter_message_time = null;
    target.tv_adapter_message_content = null;
  }
}
