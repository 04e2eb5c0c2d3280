/*
 * Shows a bottom-sheet confirmation with two buttons on a rounded layout. Both buttons are bound
 * through ButterKnife in onCreateView and forward their view id to an OnBottomClickListener that
 * the caller supplies with setOnBottomClickListener. The bindings are released in onDestroyView.
 */
package com.obvifen.hitching.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;

public class DialogCancel extends BottomSheetDialogFragment {
    @BindView(R.id.bt_dialog_cancel_confirm)
    SuperButton btDialogCancelConfirm;
    @BindView(R.id.bt_dialog_cancel_cancel)
    SuperButton btDialogCancelCancel;
    @BindView(R.id.xll_dialog_cancel)
    XUILinearLayout xllDialogCancel;
    Unbinder unbinder;
    private OnBottomClickListener onBottomClickListener;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is built, for the custom bottom-sheet theme
        // to apply.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_cancel, container, false);
        // Binding must come before the next line, since xllDialogCancel is only set by this call.
        unbinder = ButterKnife.bind(this, view);
        // getDimension returns pixels as a float; the cast truncates it to a whole pixel radius.
        xllDialogCancel.setRadius((int) getResources().getDimension(R.dimen.x30), 3);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views so that nothing uses them after the view is gone; a view created
        // again later is bound anew in onCreateView.
        unbinder.unbind();
    }

    public void setOnBottomClickListener(OnBottomClickListener onBottomClickListener) {
        this.onBottomClickListener = onBottomClickListener;
    }

    @OnClick({R.id.bt_dialog_cancel_confirm, R.id.bt_dialog_cancel_cancel})
    public void onViewClicked(View view) {
        // If no listener was set, the call throws and only a log line results; the catch also
        // swallows any exception the listener itself throws.
        try {
            onBottomClickListener.onClick(view.getId());
        } catch (Exception e) {
            Log.e("Exception", "Init Listener First");
        }
    }

}
