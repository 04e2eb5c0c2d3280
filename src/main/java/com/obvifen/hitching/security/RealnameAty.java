/*
 * Lets the user view or submit real-name verification. init loads the user profile; if it has a
 * real name, the form is filled, greyed and locked, and its submit button is hidden. Otherwise the
 * form stays editable. Tapping submit posts the typed ID number and name as JSON. On code "0" a
 * toast and a success dialog follow, and the dialog's confirm button closes the screen.
 */
package com.obvifen.hitching.security;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.bean.CommomBean;
import com.obvifen.hitching.bean.UserInfoBean;
import com.obvifen.hitching.utils.StringCallback;
import com.obvifen.hitching.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe：实名认证界面
 */

public class RealnameAty extends BaseTitleActivity {

    @BindView(R.id.et_realname_name)
    EditText etRealnameName;
    @BindView(R.id.et_realname_type)
    TextView etRealnameType;
    @BindView(R.id.et_realname_idcard)
    EditText etRealnameIdcard;
    @BindView(R.id.bt_realname_submit)
    SuperButton btRealnameSubmit;
    @BindView(R.id.tv_des)
    TextView tvDes;
    /**
     * Created anew by each successful submission in initSuc and held only so it can be shown.
     */
    private DialogPlus authSuc;

    @Override
    protected int getLayoutId() {
        return R.layout.aty_realname;
    }

    @Override
    protected void init() {
        // Whether the form is editable or locked is decided only after this request returns.
        getUserInfo();
    }

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("实名认证");
    }



    @OnClick(R.id.bt_realname_submit)
    public void onViewClicked() {
        realAuth();
    }


    @Override
    protected void onRetryOnclick() {

    }

    private void getUserInfo() {
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().GET_USERINFO)
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        UserInfoBean commomBean = gson.fromJson(response.body(), UserInfoBean.class);
                        // On any code other than "0", nothing is filled and showCertificationViews
                        // is not called, so the views keep the state set in the layout.
                        if (commomBean.getCode().equals("0")) {
                            // Both fields are filled from the profile whatever its verification
                            // state; a null or empty value leaves a field blank.
                            etRealnameName.setText(commomBean.getData().getRealName());
                            etRealnameIdcard.setText(commomBean.getData().getIdCard());
                            boolean isAuth = false;
                            // A non-empty real name alone marks the user as verified, and
                            // TextUtils.isEmpty treats null as empty. For example, realName ""
                            // gives isAuth false, so the fields stay enabled and submit stays
                            // visible.
                            if (!TextUtils.isEmpty(commomBean.getData().getRealName())) {
                                isAuth = true;
                                tvDes.setText("已完成实名认证");
                            }
                            showCertificationViews(isAuth);
                        }
                    }

                });
    }

    private void realAuth() {
        Map<String, String> paramMap = new HashMap<>();
        // Values are sent as typed, so an empty field goes out as an empty string.
        paramMap.put("idCard", etRealnameIdcard.getText().toString());
        paramMap.put("realName", etRealnameName.getText().toString());
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().REAL_NAME).upJson(gson.toJson(paramMap)).execute(new StringCallback(context) {
            @Override
            public void onSuccess(Response<String> response) {
                CommomBean commomBean = gson.fromJson(response.body(), CommomBean.class);
                // Only code "0" counts as success; otherwise the server's msg is shown and the
                // form stays open for another try.
                if (commomBean.getCode().equals("0")) {
                    ToastUtils.showToast(context, "认证成功");
                    initSuc();
                } else {
                    ToastUtils.showToast(context, commomBean.getMsg());
                }
            }
        });
    }


    private void initSuc() {
        // Margins are 150 pixels on the left and right and 0 on the top and bottom, which centres
        // a narrower dialog on a transparent background.
        authSuc = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.dialog_realname_succ))
                .setContentBackgroundResource(R.color.transparent)
                .setMargin(150, 0, 150, 0)
                .setGravity(Gravity.CENTER)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        // Only the confirm button reacts; clicks on other views in the dialog are
                        // ignored.
                        switch (view.getId()) {
                            case R.id.bt_confirm:
                                dialog.dismiss();
                                // Dismissing and then finishing means the user leaves this screen
                                // once verification has succeeded.
                                finish();
                                break;

                        }
                    }
                })
                .create();
        authSuc.show();
    }

    /**
     * Switches the form between read-only and editable. A verified user gets grey #999999 text,
     * disabled fields and no submit button. Otherwise the text is black, the fields are enabled
     * and the button is visible. GONE also removes the button's space from the layout.
     */
    private void showCertificationViews(boolean isAuthed) {
        if (isAuthed) {
            etRealnameName.setTextColor(Color.parseColor("#999999"));
            etRealnameType.setTextColor(Color.parseColor("#999999"));
            etRealnameIdcard.setTextColor(Color.parseColor("#999999"));
            etRealnameName.setEnabled(false);
            etRealnameType.setEnabled(false);
            etRealnameIdcard.setEnabled(false);
            btRealnameSubmit.setVisibility(View.GONE);
        } else {
            etRealnameName.setTextColor(Color.parseColor("#000000"));
            etRealnameType.setTextColor(Color.parseColor("#000000"));
            etRealnameIdcard.setTextColor(Color.parseColor("#000000"));
            etRealnameName.setEnabled(true);
            etRealnameType.setEnabled(true);
            etRealnameIdcard.setEnabled(true);
            btRealnameSubmit.setVisibility(View.VISIBLE);
        }
    }
}
