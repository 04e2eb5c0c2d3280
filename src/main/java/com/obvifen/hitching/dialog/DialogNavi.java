/*
 * Shows a bottom sheet with three tappable option rows inside a container rounded on every side
 * but the bottom. A tap on any row passes that row's view id to an OnBottomClickListener supplied
 * through setOnBottomClickListener. View fields are bound in onCreateView and released in
 * onDestroyView.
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
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.obvifen.hitching.R;

public class DialogNavi extends BottomSheetDialogFragment {
    @BindView(R.id.tv_navi_gaode)
    SuperTextView tvNaviGaode;
    @BindView(R.id.tv_navi_baidu)
    SuperTextView tvNaviBaidu;
    @BindView(R.id.tv_navi_tengxun)
    SuperTextView tvNaviTengxun;
    @BindView(R.id.xll_dialog_navi)
    XUILinearLayout xllDialogNavi;
    /**
     * Assigned by ButterKnife.bind in onCreateView and used once in onDestroyView.
     */
    Unbinder unbinder;
    private OnBottomClickListener onBottomClickListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because it has to be in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_navigation, container, false);
        unbinder = ButterKnife.bind(this, view);
        // 3: radius hidden on the bottom side
        xllDialogNavi.setRadius((int) getResources().getDimension(R.dimen.x30), 3);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound fields are null until the view is created again.
        unbinder.unbind();
    }

    public void setOnBottomClickListener(OnBottomClickListener onBottomClickListener) {
        this.onBottomClickListener = onBottomClickListener;
    }

    @OnClick({R.id.tv_navi_gaode, R.id.tv_navi_baidu, R.id.tv_navi_tengxun})
    public void onViewClicked(View view) {
        try {
            // The id is one of tv_navi_gaode, tv_navi_baidu or tv_navi_tengxun. A missing
            // listener, or any exception it throws, is only logged.
            onBottomClickListener.onClick(view.getId());
        }catch (Exception e){
            Log.e("Exception", "Init Listener First");
        }
    }
}
