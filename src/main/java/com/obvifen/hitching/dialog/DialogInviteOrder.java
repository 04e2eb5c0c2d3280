/*
 * Shows a rounded, animated bottom sheet with an invite layout and two buttons. It puts no data
 * into its views. Both buttons go to one handler that passes the clicked view id to an
 * OnBottomClickListener, which callers must set before the user can click. Views are bound in
 * onCreateView and released in onDestroyView.
 */
package com.obvifen.hitching.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;
import com.obvifen.hitching.utils.AnimationHelper;

public class DialogInviteOrder extends BottomSheetDialogFragment {
    @BindView(R.id.iv_diaog_inviteorder_header)
    RadiusImageView ivDiaogInviteorderHeader;
    @BindView(R.id.iv_diaog_inviteorder_name)
    TextView ivDiaogInviteorderName;
    @BindView(R.id.iv_diaog_inviteorder_money)
    TextView ivDiaogInviteorderMoney;
    @BindView(R.id.iv_diaog_inviteorder_from)
    TextView ivDiaogInviteorderFrom;
    @BindView(R.id.iv_diaog_inviteorder_to)
    TextView ivDiaogInviteorderTo;
    @BindView(R.id.iv_diaog_inviteorder_time)
    TextView ivDiaogInviteorderTime;
    @BindView(R.id.iv_diaog_inviteorder_beizhu)
    TextView ivDiaogInviteorderBeizhu;
    @BindView(R.id.bt_phone_service)
    SuperButton btPhoneService;
    @BindView(R.id.bt_online_service)
    SuperButton btOnlineService;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.xll_dialog_inviteorder)
    XUILinearLayout xllDialogInviteorder;

    Unbinder unbinder;

    /**
     * Set by the caller through setOnBottomClickListener; while it is null, clicks only log an
     * error.
     */
    private OnBottomClickListener onBottomClickListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to be called in onCreate, before the dialog is built, to apply the custom
        // bottom-sheet theme.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_invite_order, container, false);
        // The binding also wires the @OnClick handler, so the buttons respond only after this
        // call.
        unbinder = ButterKnife.bind(this, view);
        xllDialogInviteorder.setRadius((int) getResources().getDimension(R.dimen.x30), 3);
        AnimationHelper.startAnimation(xllDialogInviteorder);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        unbinder.unbind();
    }

    public void setOnBottomClickListener(OnBottomClickListener onBottomClickListener) {
        this.onBottomClickListener = onBottomClickListener;
    }

    /**
     * Both buttons share this handler, and the listener tells them apart by view id, either
     * R.id.bt_phone_service or R.id.bt_online_service.
     */
    @OnClick({R.id.bt_phone_service, R.id.bt_online_service})
    public void onViewClicked(View view) {
        // Any exception is caught, including the NullPointerException when no listener was set and
        // anything the listener throws, and it is logged instead of crashing.
        try {
            onBottomClickListener.onClick(view.getId());
        } catch (Exception e) {
            Log.e("Exception", "Init Listener First");
        }
    }
}
