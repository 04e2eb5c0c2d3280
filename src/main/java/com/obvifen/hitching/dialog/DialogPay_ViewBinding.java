/*
 * Connects DialogPay's annotated fields and click handler to the views of its inflated layout;
 * ButterKnife.bind(this, view) in DialogPay creates an instance and returns it as the Unbinder.
 * The constructor looks up each id in the source view and assigns the matching field. For the
 * close icon and the three payment rows it also keeps the view and attaches a click listener that
 * forwards to onViewClicked. unbind reverses this: it clears target, nulls every field and
 * detaches those four listeners, and it works only once.
 */
package com.obvifen.hitching.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.obvifen.hitching.R;

public class DialogPay_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind, which uses the null value to reject a second call.
   */
  private DialogPay target;

  /**
   * These four views are kept only so unbind can remove the listener set on each of them.
   */
  private View  ivDialogPayCloseView;
  private View tvDialogPayZhanghuView;
  private View tvDialogPayAliView;
  private View tvDialogPayWechatView;
  @UiThread
  public DialogPay_ViewBinding(DialogPay target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is not in the layout, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_dialog_pay_close, "field 'ivDialogPayClose' and method 'onViewClicked'");
      target.ivDialogPayClose = Utils.castView(view, R.id.iv_dialog_pay_close, "field 'ivDialogPayClose'", ImageView.class);
    ivDialogPayCloseView = view;
    // DebouncingOnClickListener drops further clicks on any such listener until the main thread
    // has handled the previous one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without handlers are found and cast in one step; a view of the wrong type fails in the
    // same way as a missing id.
    target.tvDialogPayDrivername = Utils.findRequiredViewAsType(source, R.id.tv_dialog_pay_drivername, "field 'tvDialogPayDrivername'", TextView.class);
    target.tvDialogPayCarnum = Utils.findRequiredViewAsType(source, R.id.tv_dialog_pay_carnum, "field 'tvDialogPayCarnum'", TextView.class);
    target.tvDialogPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_dialog_pay_money, "field 'tvDialogPayMoney'", TextView.class);
    target.tvDialogPayQuestion = Utils.findRequiredViewAsType(source, R.id.tv_dialog_pay_question, "field 'tvDialogPayQuestion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dialog_pay_zhanghu, "field 'tvDialogPayZhanghu' and method 'onViewClicked'");
    target.tvDialogPayZhanghu = Utils.castView(view, R.id.tv_dialog_pay_zhanghu, "field 'tvDialogPayZhanghu'", SuperTextView.class);
    tvDialogPayZhanghuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_pay_ali, "field 'tvDialogPayAli' and method 'onViewClicked'");
    target.tvDialogPayAli = Utils.castView(view, R.id.tv_dialog_pay_ali, "field 'tvDialogPayAli'", SuperTextView.class);
    tvDialogPayAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_pay_wechat, "field 'tvDialogPayWechat' and method 'onViewClicked'");
    target.tvDialogPayWechat = Utils.castView(view, R.id.tv_dialog_pay_wechat, "field 'tvDialogPayWechat'", SuperTextView.class);
    tvDialogPayWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel button, the layout and the remaining rows get fields only, with no click handling
    // here.
    target.btCancelOrderedCancel = Utils.findRequiredViewAsType(source, R.id.bt_cancel_ordered_cancel, "field 'btCancelOrderedCancel'", SuperButton.class);
    target.xllPay = Utils.findRequiredViewAsType(source, R.id.xll_pay, "field 'xllPay'", XUILinearLayout.class);
    target.tvDialogPaySelectquan = Utils.findRequiredViewAsType(source, R.id.tv_dialog_pay_selectquan, "field 'tvDialogPaySelectquan'", SuperTextView.class);
    target.tvDialogPayOrdermoney = Utils.findRequiredViewAsType(source, R.id.tv_dialog_pay_ordermoney, "field 'tvDialogPayOrdermoney'", SuperTextView.class);
    target.tvDialogPayDikou = Utils.findRequiredViewAsType(source, R.id.tv_dialog_pay_dikou, "field 'tvDialogPayDikou'", SuperTextView.class);
    target.tvDialogPayJianglijin = Utils.findRequiredViewAsType(source, R.id.tv_dialog_pay_jianglijin, "field 'tvDialogPayJianglijin'", SuperTextView.class);
    target.tvDialogPayGanxiefei = Utils.findRequiredViewAsType(source, R.id.tv_dialog_pay_ganxiefei, "field 'tvDialogPayGanxiefei'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogPay target = this.target;
    // A second unbind throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what lets DialogPay's network callbacks detect a destroyed view.
    target.ivDialogPayClose = null;
    target.tvDialogPayDrivername = null;
    target.tvDialogPayCarnum = null;
    target.tvDialogPayMoney = null;
    target.tvDialogPayQuestion = null;
    target.tvDialogPayZhanghu = null;
    target.tvDialogPayAli = null;
    target.tvDialogPayWechat = null;
    target.btCancelOrderedCancel = null;
    target.xllPay = null;
    target.tvDialogPaySelectquan = null;
    target.tvDialogPayOrdermoney = null;
    target.tvDialogPayDikou = null;
    target.tvDialogPayJianglijin = null;
    target.tvDialogPayGanxiefei = null;

    // Detaching the listeners stops these views from calling back into the fragment after unbind.
    ivDialogPayCloseView.setOnClickListener(null);
    ivDialogPayCloseView = null;
    tvDialogPayZhanghuView.setOnClickListener(null);
    tvDialogPayZhanghuView = null;
    tvDialogPayAliView.setOnClickListener(null);
    tvDialogPayAliView = null;
    tvDialogPayWechatView.setOnClickListener(null);
    tvDialogPayWechatView = null;

  }
}
