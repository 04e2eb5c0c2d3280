/*
 * Binds LoginAty's views and click handling. The constructor looks up each required view in the
 * source hierarchy and casts it into the activity's field. For the nine clickable views it also
 * installs a debouncing listener that forwards to onViewClicked. It keeps its own references to
 * those nine views so that unbind can null the activity's fields and still detach their listeners.
 * The one-argument constructor uses the activity's decor view as the source, and unbind may run
 * only once.
 */
package com.obvifen.hitching.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import com.obvifen.hitching.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.layout.XUIRelativeLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public class LoginAty_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already cleared.
   */
  private LoginAty target;

  /**
   * Held apart from the activity's fields so the listeners can still be removed after those fields
   * are set to null.
   */
  private View ivLoginPhoneView;
  private View ivLoginPasswordView;
  private View ivLoginWechatView;
  private View tvLoginAutoregView;
  private View tvLoginForgetView;
  private View btLoginLoginView;
  private View tvLoginProblemView;
  private View tvXieyiView;
  private View btLoginSmsView;

  @UiThread
  public LoginAty_ViewBinding(LoginAty target) {
    // Searches the whole window, so the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAty_ViewBinding(final LoginAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the hierarchy; the description string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.iv_login_phone, "field 'ivLoginPhone' and method 'onViewClicked'");
    // castView checks that the found view has the field's type and otherwise fails with the field
    // name.
    target.ivLoginPhone = Utils.castView(view, R.id.iv_login_phone, "field 'ivLoginPhone'", XUIRelativeLayout.class);
    ivLoginPhoneView = view;
    // Ignores repeat clicks that arrive before the listener re-enables itself, so a quick double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_password, "field 'ivLoginPassword' and method 'onViewClicked'");
    target.ivLoginPassword = Utils.castView(view, R.id.iv_login_password, "field 'ivLoginPassword'", XUIRelativeLayout.class);
    ivLoginPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_wechat, "field 'ivLoginWechat' and method 'onViewClicked'");
    target.ivLoginWechat = Utils.castView(view, R.id.iv_login_wechat, "field 'ivLoginWechat'", XUIRelativeLayout.class);
    ivLoginWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views have no click handler, so each is found and cast in one step and not kept
    // locally.
    target.etLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'etLoginAccount'", EditText.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    target.clLoginPassword = Utils.findRequiredViewAsType(source, R.id.cl_login_password, "field 'clLoginPassword'", ConstraintLayout.class);
    target.etLoginSms = Utils.findRequiredViewAsType(source, R.id.et_login_sms, "field 'etLoginSms'", EditText.class);
    target.llLoginSms = Utils.findRequiredViewAsType(source, R.id.ll_login_sms, "field 'llLoginSms'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login_autoreg, "field 'tvLoginAutoreg' and method 'onViewClicked'");
    target.tvLoginAutoreg = Utils.castView(view, R.id.tv_login_autoreg, "field 'tvLoginAutoreg'", TextView.class);
    tvLoginAutoregView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_forget, "field 'tvLoginForget' and method 'onViewClicked'");
    target.tvLoginForget = Utils.castView(view, R.id.tv_login_forget, "field 'tvLoginForget'", TextView.class);
    tvLoginForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Through onViewClicked, this listener is what triggers smsLogin or pwdLogin.
    view = Utils.findRequiredView(source, R.id.bt_login_login, "field 'btLoginLogin' and method 'onViewClicked'");
    target.btLoginLogin = Utils.castView(view, R.id.bt_login_login, "field 'btLoginLogin'", SuperButton.class);
    btLoginLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_problem, "field 'tvLoginProblem' and method 'onViewClicked'");
    target.tvLoginProblem = Utils.castView(view, R.id.tv_login_problem, "field 'tvLoginProblem'", TextView.class);
    tvLoginProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
    target.tvXieyi = Utils.castView(view, R.id.tv_login_xieyi, "field 'tvXieyi'", TextView.class);
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // LoginAty.init hands btLoginSms to TimeUtils, so this binding must be done before init runs.
    view = Utils.findRequiredView(source, R.id.bt_login_sms, "field 'btLoginSms' and method 'onViewClicked'");
    target.btLoginSms = Utils.castView(view, R.id.bt_login_sms, "field 'btLoginSms'", ButtonView.class);
    btLoginSmsView = view;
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
    // Reading target and then nulling it makes a second unbind call throw instead of clearing
    // twice.
    LoginAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines, any later use of these fields in LoginAty gets null.
    target.ivLoginPhone = null;
    target.ivLoginPassword = null;
    target.ivLoginWechat = null;
    target.etLoginAccount = null;
    target.etLoginPassword = null;
    target.clLoginPassword = null;
    target.etLoginSms = null;
    target.llLoginSms = null;
    target.tvLoginAutoreg = null;
    target.tvLoginForget = null;
    target.btLoginLogin = null;
    target.tvLoginProblem = null;
    target.tvXieyi = null;
    target.btLoginSms = null;

    // Listeners are removed through the locally held views, because the activity's fields were
    // just cleared.
    ivLoginPhoneView.setOnClickListener(null);
    ivLoginPhoneView = null;
    ivLoginPasswordView.setOnClickListener(null);
    ivLoginPasswordView = null;
    ivLoginWechatView.setOnClickListener(null);
    ivLoginWechatView = null;
    tvLoginAutoregView.setOnClickListener(null);
    tvLoginAutoregView = null;
    tvLoginForgetView.setOnClickListener(null);
    tvLoginForgetView = null;
    btLoginLoginView.setOnClickListener(null);
    btLoginLoginView = null;
    tvLoginProblemView.setOnClickListener(null);
    tvLoginProblemView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    btLoginSmsView.setOnClickListener(null);
    btLoginSmsView = null;
  }
}
