/*
 * Bottom-sheet dialog with seven buttons, each forwarding its view id to the caller's
 * OnBottomClickListener. Unlike the other dialogs it sets no style in onCreate and rounds no
 * corners, so it uses the default bottom-sheet theme.
 */
package com.obvifen.hitching.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obvifen.hitching.R;

public class DialogBottom extends BottomSheetDialogFragment {

    @BindView(R.id.dialog_bt)
    Button dialogBt;
    @BindView(R.id.dialog_bt2)
    Button dialogBt2;
    @BindView(R.id.dialog_bt3)
    Button dialogBt3;
    @BindView(R.id.dialog_bt4)
    Button dialogBt4;
    @BindView(R.id.dialog_bt5)
    Button dialogBt5;
    @BindView(R.id.dialog_bt6)
    Button dialogBt6;
    @BindView(R.id.dialog_bt7)
    Button dialogBt7;
    Unbinder unbinder;

    private OnBottomClickListener onBottomClickListener;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_dialog, container, false);
        // Binding must happen before any click can reach onViewClicked; onDestroyView undoes it
        // through unbinder.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void setOnBottomClickListener(OnBottomClickListener onBottomClickListener)
    {
        this.onBottomClickListener = onBottomClickListener;
    }

    /**
     * All seven ids share one handler, and the order of ids in this list has no effect on
     * dispatch.
     */
    @OnClick({R.id.dialog_bt, R.id.dialog_bt2, R.id.dialog_bt3, R.id.dialog_bt7, R.id.dialog_bt4, R.id.dialog_bt5, R.id.dialog_bt6})
    public void onViewClicked(View view) {
        try {
            // With no listener set, the exception is caught and logged, and the tap goes nowhere.
            onBottomClickListener.onClick(view.getId());
        }catch (Exception e)
        {
            Log.e("Exception", "Init Listener First");
        }
    }
}
