/*
 * Binds the help center activity's views and routes clicks from its phone and online service
 * buttons to the activity's onViewClicked, which branches on view id. unbind clears the five view
 * fields, then detaches both listeners through the views kept here, and throws if called again.
 */
package com.obvifen.hitching.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;

public class QuestionAty_ViewBinding implements Unbinder {
  private QuestionAty target;

  /**
   * Kept so unbind can detach the listener after the activity's field has been nulled.
   */
  private View btPhoneServiceClickView;

  private View btOnlineServiceClickView;

  @UiThread
  public QuestionAty_ViewBinding(QuestionAty target) {
    // Searches the whole window layout, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionAty_ViewBinding(final QuestionAty target, View source) {
    this.target = target;

    View view;
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.rvNormalQuestionRv = Utils.findRequiredViewAsType(source, R.id.rv_normal_question_rv, "field 'rvNormalQuestionRv'", RecyclerView.class);
    // A missing id or mismatched type throws here, with a message naming the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.bt_phone_service, "field 'btPhoneService' and method 'onViewClicked'");
    target.btPhoneService = Utils.castView(view, R.id.bt_phone_service, "field 'btPhoneService'", SuperButton.class);
    btPhoneServiceClickView = view;
    // Debounced: a second click that arrives before the main thread re-enables clicks is dropped.
    // The clicked view is passed through so the handler can read its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_online_service, "field 'btOnlineService' and method 'onViewClicked'");
    target.btOnlineService = Utils.castView(view, R.id.bt_online_service, "field 'btOnlineService'", SuperButton.class);
    btOnlineServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionAty target = this.target;
    // Detects a repeated unbind because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTop = null;
    target.rvNormalQuestionRv = null;
    target.btPhoneService = null;
    target.btOnlineService = null;
    target.rlBottom = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    btPhoneServiceClickView.setOnClickListener(null);
    btPhoneServiceClickView = null;
    btOnlineServiceClickView.setOnClickListener(null);
    btOnlineServiceClickView = null;
  }
}
