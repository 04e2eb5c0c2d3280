/*
 * A bottom-sheet share dialog that inflates the dialog_share layout and binds its views through
 * ButterKnife. Taps on its four share entries and its cancel button go to one caller-supplied
 * listener as the tapped view's id. The caller must call setOnBottomClickListener before the user
 * taps, because the dialog itself neither shares nor dismisses anything.
 */
package com.obvifen.hitching.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;

public class DialogShare extends BottomSheetDialogFragment {
    Unbinder unbinder;
    @BindView(R.id.tv_dialog_wechat)
    TextView tvDialogWechat;
    @BindView(R.id.tv_dialog_wechatcircle)
    TextView tvDialogWechatcircle;
    @BindView(R.id.tv_dialog_qq)
    TextView tvDialogQq;
    @BindView(R.id.tv_dialog_qqzone)
    TextView tvDialogQqzone;
    @BindView(R.id.bt_dialog_cancel)
    SuperButton btDialogCancel;
    @BindView(R.id.xll_dialog_share)
    XUILinearLayout xllDialogShare;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here because DialogFragment reads it when it builds the dialog, which
        // happens after onCreate.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_share, container, false);
        // Keeps the Unbinder so that onDestroyView can release the bound views; the view fields
        // stay null until this call.
        unbinder= ButterKnife.bind(this,root);
        xllDialogShare.setRadius((int) getResources().getDimension(R.dimen.x30),3);
        return root;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field, so any code that runs after the view is gone must not touch
        // them.
        unbinder.unbind();
    }

    public void setOnBottomClickListener(OnBottomClickListener onBottomClickListener) {
        this.onBottomClickListener = onBottomClickListener;
    }

    private OnBottomClickListener onBottomClickListener;
    @OnClick({R.id.tv_dialog_wechat, R.id.tv_dialog_wechatcircle, R.id.tv_dialog_qq, R.id.tv_dialog_qqzone, R.id.bt_dialog_cancel})
    public void onViewClicked(View view) {
        try {
            // If no listener was set, the NullPointerException is caught here and the tap is only
            // logged.
            onBottomClickListener.onClick(view.getId());
        }catch (Exception e){
            Log.e("Exception","Init Listener First");
        }
    }


}
