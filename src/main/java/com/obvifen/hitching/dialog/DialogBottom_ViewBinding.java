/*
 * Connects a DialogBottom instance to the seven buttons in its inflated view. The constructor
 * looks up each button by id, stores it in the dialog's matching field and routes every click to
 * the dialog's single onViewClicked method, which receives the clicked view. unbind undoes that
 * work: it clears the dialog's button fields and removes each listener. It can run only once per
 * binding.
 */
package com.obvifen.hitching.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvifen.hitching.R;

public class DialogBottom_ViewBinding implements Unbinder {
  /**
   * Holds the dialog until unbind; null afterwards marks the binding as already cleared.
   */
  private DialogBottom target;

  /**
   * Each button view is kept here as well as in the dialog, so unbind can still detach its
   * listener after the dialog's fields have been nulled.
   */
  private View dialogBtViewRef;
  private View dialogBt2ViewRef;
  private View dialogBt3ViewRef;
  private View dialogBt7ViewRef;
  private View dialogBt4ViewRef;
  private View dialogBt5ViewRef;
  private View dialogBt6ViewRef;

  @UiThread
  public DialogBottom_ViewBinding(final DialogBottom target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source view, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.dialog_bt, "field 'dialogBt' and method 'onViewClicked'");
    // castView throws if the found view is not a Button, so a layout change of widget type fails
    // at bind time rather than at first use.
    target.dialogBt = Utils.castView(view, R.id.dialog_bt, "field 'dialogBt'", Button.class);
    dialogBtViewRef = view;
    // The debouncing listener drops a further click that arrives before it is re-enabled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All seven buttons share this handler, so the dialog must tell them apart by the clicked
        // view's id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_bt2, "field 'dialogBt2' and method 'onViewClicked'");
    target.dialogBt2 = Utils.castView(view, R.id.dialog_bt2, "field 'dialogBt2'", Button.class);
    dialogBt2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_bt3, "field 'dialogBt3' and method 'onViewClicked'");
    target.dialogBt3 = Utils.castView(view, R.id.dialog_bt3, "field 'dialogBt3'", Button.class);
    dialogBt3ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_bt7, "field 'dialogBt7' and method 'onViewClicked'");
    target.dialogBt7 = Utils.castView(view, R.id.dialog_bt7, "field 'dialogBt7'", Button.class);
    dialogBt7ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_bt4, "field 'dialogBt4' and method 'onViewClicked'");
    target.dialogBt4 = Utils.castView(view, R.id.dialog_bt4, "field 'dialogBt4'", Button.class);
    dialogBt4ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_bt5, "field 'dialogBt5' and method 'onViewClicked'");
    target.dialogBt5 = Utils.castView(view, R.id.dialog_bt5, "field 'dialogBt5'", Button.class);
    dialogBt5ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_bt6, "field 'dialogBt6' and method 'onViewClicked'");
    target.dialogBt6 = Utils.castView(view, R.id.dialog_bt6, "field 'dialogBt6'", Button.class);
    dialogBt6ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and nulling target first makes a second unbind call fail fast with
    // IllegalStateException instead of clearing fields twice.
    DialogBottom target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogBt = null;
    target.dialogBt2 = null;
    target.dialogBt3 = null;
    target.dialogBt7 = null;
    target.dialogBt4 = null;
    target.dialogBt5 = null;
    target.dialogBt6 = null;

    // Removing the listeners breaks the link from each view back to the dialog through the
    // anonymous listener, so a view that outlives the dialog does not keep it reachable.
    dialogBtViewRef.setOnClickListener(null);
    dialogBtViewRef = null;
    dialogBt2ViewRef.setOnClickListener(null);
    dialogBt2ViewRef = null;
    dialogBt3ViewRef.setOnClickListener(null);
    dialogBt3ViewRef = null;
    dialogBt7ViewRef.setOnClickListener(null);
    dialogBt7ViewRef = null;
    dialogBt4ViewRef.setOnClickListener(null);
    dialogBt4ViewRef = null;
    dialogBt5ViewRef.setOnClickListener(null);
    dialogBt5ViewRef = null;
    dialogBt6ViewRef.setOnClickListener(null);
    dialogBt6ViewRef = null;
  }
}
