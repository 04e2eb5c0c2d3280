/*
 * A bottom sheet that shows an amount and four tappable views, and hands the id of whichever view
 * is tapped to one listener. The amount goes in as a String through newInstance and is read back
 * from the arguments when the view is built.
 */
package com.obvifen.hitching.catchsend;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvifen.hitching.R;
import com.obvifen.hitching.dialog.OnBottomClickListener;

/**
 * 感谢费支付方式：关闭、余额、支付宝、微信，点击的 view id 交给监听者
 */
public class DialogAppraciteDialog extends BottomSheetDialogFragment {

    private OnBottomClickListener onBottomClickListener;

    /**
     * Create the sheet through this method: a bare constructor sets no arguments, so onCreateView
     * would get null from getArguments.
     */
    public static DialogAppraciteDialog newInstance(String appreciate) {
        DialogAppraciteDialog dialog = new DialogAppraciteDialog();
        Bundle bundle = new Bundle();
        bundle.putString("appreciate", appreciate);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The custom theme must be set here in onCreate, before the dialog is built.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_appracite, container, false);
        ((TextView) view.findViewById(R.id.tv_dialog_pay_money)).setText(getArguments().getString("appreciate") + "元");
        int[] ids = {R.id.iv_dialog_pay_close, R.id.tv_dialog_pay_zhanghu, R.id.tv_dialog_pay_ali, R.id.tv_dialog_pay_wechat};
        for (int id : ids) {
            // No tap dismisses the sheet, not even the close view; the listener decides what each
            // id does, closing included.
            view.findViewById(id).setOnClickListener(v -> {
                if (onBottomClickListener != null) {
                    onBottomClickListener.onClick(v.getId());
                }
            });
        }
        return view;
    }

    /**
     * Until a listener is set, the null check makes taps do nothing.
     */
    public void setOnBottomClickListener(OnBottomClickListener onBottomClickListener) {
        this.onBottomClickListener = onBottomClickListener;
    }
}
