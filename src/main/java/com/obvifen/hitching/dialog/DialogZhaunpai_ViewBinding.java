/*
 * Binds the DialogZhaunpai views found under a root view to the dialog's fields, and sends clicks
 * on the two SuperButtons to its onViewClicked method. The constructor looks up each view by
 * resource id. unbind later nulls those same fields and removes the click listeners, so the two
 * must be kept in step whenever a field is added or removed. The binding keeps its own references
 * to the two clickable views because unbind still needs them after the target's fields are
 * cleared. unbind may run once; a second call throws.
 */
package com.obvifen.hitching.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;

public class DialogZhaunpai_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private DialogZhaunpai target;

    /**
     * Held here rather than read back from the target, so unbind can still remove the click
     * listener after nulling target.btZhuanpaiYes.
     */
    private View btZhuanpaiYesView;
    private View btZhuanpaiNoView;

    @UiThread
    public DialogZhaunpai_ViewBinding(final DialogZhaunpai target, View source) {
        this.target = target;

        // Reused for each clickable view: the view is first found as a plain View, so one lookup
        // serves both the typed field and the listener.
        View view;
        // Each required lookup fails with an exception naming the field if the id is absent from
        // source or the view has another type, so a layout change shows up when the dialog is
        // bound rather than later as a null field.
        target.ivDiaogZhuanpaiHeader = Utils.findRequiredViewAsType(source, R.id.iv_diaog_zhuanpai_header, "field 'ivDiaogZhuanpaiHeader'", RadiusImageView.class);
        target.ivDiaogZhuanpaiName = Utils.findRequiredViewAsType(source, R.id.iv_diaog_zhuanpai_name, "field 'ivDiaogZhuanpaiName'", TextView.class);
        target.ivDiaogZhuanpaiMoney = Utils.findRequiredViewAsType(source, R.id.iv_diaog_zhuanpai_money, "field 'ivDiaogZhuanpaiMoney'", TextView.class);
        target.ivDiaogZhuanpaiFrom = Utils.findRequiredViewAsType(source, R.id.iv_diaog_zhuanpai_from, "field 'ivDiaogZhuanpaiFrom'", TextView.class);
        target.ivDiaogZhuanpaiTo = Utils.findRequiredViewAsType(source, R.id.iv_diaog_zhuanpai_to, "field 'ivDiaogZhuanpaiTo'", TextView.class);
        target.ivDiaogZhuanpaiTime = Utils.findRequiredViewAsType(source, R.id.iv_diaog_zhuanpai_time, "field 'ivDiaogZhuanpaiTime'", TextView.class);
        target.ivDiaogZhuanpaiBeizhu = Utils.findRequiredViewAsType(source, R.id.iv_diaog_zhuanpai_beizhu, "field 'ivDiaogZhuanpaiBeizhu'", TextView.class);
        target.dialogZhuanpaiPhone = Utils.findRequiredViewAsType(source, R.id.dialog_zhuanpai_phone, "field 'dialogZhuanpaiPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_zhuanpai_yes, "field 'btZhuanpaiYes' and method 'onViewClicked'");
        target.btZhuanpaiYes = Utils.castView(view, R.id.bt_zhuanpai_yes, "field 'btZhuanpaiYes'", SuperButton.class);
        btZhuanpaiYesView = view;
        // The debouncing listener drops taps that arrive while an earlier one is still being
        // handled, so a quick double tap reaches onViewClicked once; both buttons share that
        // method, which tells them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_zhuanpai_no, "field 'btZhuanpaiNo' and method 'onViewClicked'");
        target.btZhuanpaiNo = Utils.castView(view, R.id.bt_zhuanpai_no, "field 'btZhuanpaiNo'", SuperButton.class);
        btZhuanpaiNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.xllDialogZhuanpai = Utils.findRequiredViewAsType(source, R.id.xll_dialog_zhuanpai, "field 'xllDialogZhuanpai'", XUILinearLayout.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogZhaunpai target = this.target;
        // target is nulled before the fields are cleared, so a repeated unbind hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivDiaogZhuanpaiHeader = null;
        target.ivDiaogZhuanpaiName = null;
        target.ivDiaogZhuanpaiMoney = null;
        target.ivDiaogZhuanpaiFrom = null;
        target.ivDiaogZhuanpaiTo = null;
        target.ivDiaogZhuanpaiTime = null;
        target.ivDiaogZhuanpaiBeizhu = null;
        target.dialogZhuanpaiPhone = null;
        target.btZhuanpaiYes = null;
        target.btZhuanpaiNo = null;
        target.rlBottom = null;
        target.xllDialogZhuanpai = null;
        target.tvNum = null;

        // Removing the listeners stops the buttons from holding a reference to the dialog through
        // the anonymous listener objects.
        btZhuanpaiYesView.setOnClickListener(null);
        btZhuanpaiYesView = null;
        btZhuanpaiNoView.setOnClickListener(null);
        btZhuanpaiNoView = null;
    }
}
