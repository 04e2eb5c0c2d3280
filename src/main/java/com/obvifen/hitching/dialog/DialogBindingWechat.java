/*
 * Bottom-sheet dialog showing a text view with cancel and confirm buttons inside a rounded layout.
 * It keeps no state of its own apart from the caller's OnBottomClickListener, and it passes each
 * button tap to that listener as the button's view id.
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

public class DialogBindingWechat extends BottomSheetDialogFragment {
    @BindView(R.id.tv_bindingwechat_content)
    TextView tvBindingwechatContent;
    @BindView(R.id.bt_binddingwechat_cancel)
    SuperButton btBinddingwechatCancel;
    @BindView(R.id.bt_binddingwechat_confirm)
    SuperButton btBinddingwechatConfirm;
    @BindView(R.id.xll_dialog_bindingwechat)
    XUILinearLayout xllDialogBindingwechat;
    Unbinder unbinder;
    private OnBottomClickListener onBottomClickListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so the bottom sheet uses the custom theme.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_binding_wechat, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs after binding, because the layout field is null until ButterKnife.bind has filled
        // it.
        xllDialogBindingwechat.setRadius((int) getResources().getDimension(R.dimen.x30), 3);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void setOnBottomClickListener(OnBottomClickListener onBottomClickListener) {
        this.onBottomClickListener = onBottomClickListener;
    }

    @OnClick({R.id.bt_binddingwechat_cancel, R.id.bt_binddingwechat_confirm})
    public void onViewClicked(View v) {
        try {
            // Without a listener the call throws, and the exception is only logged, so the tap is
            // dropped silently.
            onBottomClickListener.onClick(v.getId());
        } catch (Exception e) {
            Log.e("Exception", "Init Listener First");
        }
    }
}
