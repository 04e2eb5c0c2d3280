/*
 * Shows a bottom-sheet dialog that summarises account safety settings and passes taps on its rows
 * to a listener. Creating the view binds the widgets through ButterKnife, rounds the container and
 * sends two POST requests whose callbacks fill in the status labels; later resumes send both
 * requests again. Each click is passed as a view id to the OnBottomClickListener, which the caller
 * must set before the user taps. onDestroyView releases the bindings, so any callback that arrives
 * afterwards finds the widget fields set to null.
 */
package com.obvifen.hitching.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.obvifen.hitching.R;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.bean.SafetyStatusBean;
import com.obvifen.hitching.bean.UserInfoBean;
import com.obvifen.hitching.utils.StringCallback;

public class DialogSafe extends BottomSheetDialogFragment {


    @BindView(R.id.tv_dialog_safe_iscomplete)
    ButtonView tvDialogSafeIscomplete;
    @BindView(R.id.tv_dialog_safe_iscomplete_realname)
    ButtonView tvDialogSafeIscompleteReal;
    @BindView(R.id.rl_dialog_safe_lianxiren)
    RelativeLayout rlDialogSafeLianxiren;
    @BindView(R.id.rl_dialog_safe_luyin)
    RelativeLayout rlDialogSafeLuyin;
    @BindView(R.id.rl_dialog_safe_yinsi)
    RelativeLayout rlDialogSafeYinsi;
    @BindView(R.id.rl_dialog_safe_shiming)
    RelativeLayout rlDialogSafeShiming;
    @BindView(R.id.xll_dialog_safe)
    XUILinearLayout xllDialogSafe;
    @BindView(R.id.iv_dialog_safe_close)
    ImageView ivDialogSafeClose;
    /**
     * Handle returned by ButterKnife.bind in onCreateView; unbinding it in onDestroyView clears
     * every bound field back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_dialog_safe_iscomplete_face)
    ButtonView tvDialogSafeIsFace;
    @BindView(R.id.tv_emergency_go)
    TextView tv_emergency_go;
    @BindView(R.id.tv_real_name_go)
    TextView tv_real_name_go;


    /**
     * Receives the id of whichever row or close icon was tapped; it stays null until
     * setOnBottomClickListener is called.
     */
    private OnBottomClickListener onBottomClickListener;
    /**
     * False until the first onResume. onCreateView already loads both statuses, so the first
     * resume skips reloading and only later resumes refresh them.
     */
    private boolean isResume;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the custom bottom-sheet theme here because setStyle has to run before the dialog
        // is created.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_safe, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Rounds the container corners with the x30 dimension as radius; the 3 is passed to
        // XUILinearLayout as it stands.
        xllDialogSafe.setRadius((int) getResources().getDimension(R.dimen.x30), 3);
        getSafeStatus();
        getUserInfo();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(isResume){
            getSafeStatus();
            getUserInfo();
        }
        isResume = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void setOnBottomClickListener(OnBottomClickListener onBottomClickListener) {
        this.onBottomClickListener = onBottomClickListener;
    }

    /**
     * One handler serves seven views: four rows with fields, the close icon, and two rows bound
     * only for clicks. Any exception, including the NullPointerException when no listener is set,
     * is caught and only logged, so that tap is dropped.
     */
    @OnClick({R.id.rl_dialog_safe_lianxiren, R.id.rl_dialog_safe_luyin, R.id.rl_dialog_safe_yinsi, R.id.rl_dialog_safe_shiming, R.id.iv_dialog_safe_close,R.id.rl_dialog_safe_renlian,R.id.rl_dialog_safe_black})
    public void onViewClicked(View view) {
        try {
            onBottomClickListener.onClick(view.getId());
        } catch (Exception e) {
            Log.e("Exception", "Init Listener First");
        }
    }


    /**
     * Fetches the safety status and, when the JSON code is "0", fills two labels. An emergency
     * status of "Y" shows "已完善" with an empty go-label, and any other value shows "未完善" with
     * "去设置". The face-certification flag follows the same pattern.
     */
    private void getSafeStatus() {
        OkGo.post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().SAFETY_STATUS)
                .execute(new StringCallback(getContext()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("respones",response.body());
                        SafetyStatusBean statusBean = new Gson().fromJson(response.body(),SafetyStatusBean.class);
                        // The null check on tvDialogSafeIscomplete skips the update when the
                        // response arrives after onDestroyView has unbound the views.
                        if(tvDialogSafeIscomplete != null && statusBean.getCode().equals("0")){
                            tvDialogSafeIscomplete.setText(statusBean.getData().getEmergencyStatus().equals("Y") ? "已完善" : "未完善");
                            tv_emergency_go.setText(statusBean.getData().getEmergencyStatus().equals("Y") ? "" : "去设置");
                            // tv_real_name_go follows the face-certification flag; the real-name
                            // label itself is set in getUserInfo.
                            tvDialogSafeIsFace.setText(statusBean.getData().getFaceRecognitionCertification().equals("Y") ? "已完善" : "未完善");
                            tv_real_name_go.setText(statusBean.getData().getFaceRecognitionCertification().equals("Y") ? "" : "去设置");
                        }
                    }
                });
    }

    /**
     * Fetches the user profile and marks the real-name label complete when the returned name is
     * non-empty. TextUtils.isEmpty treats null and "" alike, so a missing name shows "未完善".
     */
    private void getUserInfo() {
        OkGo.post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().GET_USERINFO)
                .execute(new StringCallback(getContext()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UserInfoBean infoBean = new Gson().fromJson(response.body(),UserInfoBean.class);
                        if(infoBean.getCode().equals("0")){
                            tvDialogSafeIscompleteReal.setText(TextUtils.isEmpty(infoBean.getData().getRealName()) ? "未完善" : "已完善");
                        }
                    }
                });
    }
}
