/*
 * Connects DialogSafe's @BindView fields and its onViewClicked handler to the inflated dialog
 * layout, and undoes that connection on unbind. ButterKnife.bind in DialogSafe builds one of these
 * for the fragment and its root view. The constructor looks up every id, casts the view to the
 * field's type and attaches a debouncing click listener to each of the seven clickable views.
 * Those views are also kept in their own fields, so unbind can detach their listeners after it
 * clears the fragment's fields.
 */
package com.obvifen.hitching.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.obvifen.hitching.R;

public class DialogSafe_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills; unbind sets it to null, which also marks the binding
   * as spent.
   */
  private DialogSafe target;

  /**
   * Clickable views are held apart from the fragment's fields so that unbind can still reach them,
   * including the two rows that have no field of their own.
   */
  private View lianxirenClickView;
  private View luyinClickView;
  private View yinsiClickView;
  private View shimingClickView;
  private View closeClickView;
  private View renlianClickView;
  private View blackClickView;

  @UiThread
  public DialogSafe_ViewBinding(DialogSafe target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not a
    // ButtonView, so a mismatched layout fails here rather than later at a null field.
    target.tvDialogSafeIscomplete = Utils.findRequiredViewAsType(source, R.id.tv_dialog_safe_iscomplete, "field 'tvDialogSafeIscomplete'", ButtonView.class);
    target.tvDialogSafeIscompleteReal = Utils.findRequiredViewAsType(source, R.id.tv_dialog_safe_iscomplete_realname, "field 'tvDialogSafeIscompleteReal'", ButtonView.class);
    // One local is reused for each clickable view: it is looked up once, cast into the fragment
    // field, remembered for unbind, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_dialog_safe_lianxiren, "field 'rlDialogSafeLianxiren' and method 'onViewClicked'");
    target.rlDialogSafeLianxiren = Utils.castView(view, R.id.rl_dialog_safe_lianxiren, "field 'rlDialogSafeLianxiren'", RelativeLayout.class);
    lianxirenClickView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable post has run on the
    // main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dialog_safe_luyin, "field 'rlDialogSafeLuyin' and method 'onViewClicked'");
    target.rlDialogSafeLuyin = Utils.castView(view, R.id.rl_dialog_safe_luyin, "field 'rlDialogSafeLuyin'", RelativeLayout.class);
    luyinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dialog_safe_yinsi, "field 'rlDialogSafeYinsi' and method 'onViewClicked'");
    target.rlDialogSafeYinsi = Utils.castView(view, R.id.rl_dialog_safe_yinsi, "field 'rlDialogSafeYinsi'", RelativeLayout.class);
    yinsiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dialog_safe_shiming, "field 'rlDialogSafeShiming' and method 'onViewClicked'");
    target.rlDialogSafeShiming = Utils.castView(view, R.id.rl_dialog_safe_shiming, "field 'rlDialogSafeShiming'", RelativeLayout.class);
    shimingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xllDialogSafe = Utils.findRequiredViewAsType(source, R.id.xll_dialog_safe, "field 'xllDialogSafe'", XUILinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_dialog_safe_close, "field 'ivDialogSafeClose' and method 'onViewClicked'");
    target.ivDialogSafeClose = Utils.castView(view, R.id.iv_dialog_safe_close, "field 'ivDialogSafeClose'", ImageView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDialogSafeIsFace = Utils.findRequiredViewAsType(source, R.id.tv_dialog_safe_iscomplete_face, "field 'tvDialogSafeIsFace'", ButtonView.class);
    target.tv_emergency_go = Utils.findRequiredViewAsType(source, R.id.tv_emergency_go, "field 'tv_emergency_go'", TextView.class);
    target.tv_real_name_go = Utils.findRequiredViewAsType(source, R.id.tv_real_name_go, "field 'tv_real_name_go'", TextView.class);
    // The renlian and black rows only need the click handler, so they are found without a cast and
    // no fragment field is assigned.
    view = Utils.findRequiredView(source, R.id.rl_dialog_safe_renlian, "method 'onViewClicked'");
    renlianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dialog_safe_black, "method 'onViewClicked'");
    blackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run at most once on the main thread; a second call throws because target is already null.
   * The fragment fields are nulled first, then each listener is removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    DialogSafe target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogSafeIscomplete = null;
    target.tvDialogSafeIscompleteReal = null;
    target.rlDialogSafeLianxiren = null;
    target.rlDialogSafeLuyin = null;
    target.rlDialogSafeYinsi = null;
    target.rlDialogSafeShiming = null;
    target.xllDialogSafe = null;
    target.ivDialogSafeClose = null;
    target.tvDialogSafeIsFace = null;
    target.tv_emergency_go = null;
    target.tv_real_name_go = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // fragment reachable.
    lianxirenClickView.setOnClickListener(null);
    lianxirenClickView = null;
    luyinClickView.setOnClickListener(null);
    luyinClickView = null;
    yinsiClickView.setOnClickListener(null);
    yinsiClickView = null;
    shimingClickView.setOnClickListener(null);
    shimingClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    renlianClickView.setOnClickListener(null);
    renlianClickView = null;
    blackClickView.setOnClickListener(null);
    blackClickView = null;
  }
}
