/*
 * Binds the tv_content text view of a RecordingProtocolAty screen into its field and nulls it on
 * unbind. The lookup throws when the id is missing or is not a TextView, and unbind throws once
 * the binding has already been cleared.
 */
package com.obvifen.hitching.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvifen.hitching.R;

public class RecordingProtocolAty_ViewBinding implements Unbinder {
  private RecordingProtocolAty target;

  @UiThread
  public RecordingProtocolAty_ViewBinding(RecordingProtocolAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordingProtocolAty_ViewBinding(RecordingProtocolAty target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordingProtocolAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
  }
}
