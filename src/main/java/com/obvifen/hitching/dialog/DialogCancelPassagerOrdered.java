/*
 * Shows the passenger-side order cancellation sheet. It reuses the dialog_cancel_ordered layout
 * plus a cancel-rule text. onCreateView binds the views, rounds the container and requests the
 * passenger cancel count. The reply writes the remaining daily chances into the warning text.
 * onActivityCreated makes the rule text open CancelOrderRuleAty. Confirm and cancel clicks forward
 * their view id to a caller-supplied OnBottomClickListener.
 */
package com.obvifen.hitching.dialog;

import android.content.Intent;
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

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.bean.CancelBean;
import com.obvifen.hitching.catchsend.CancelOrderRuleAty;
import com.obvifen.hitching.utils.StringCallback;

public class DialogCancelPassagerOrdered extends BottomSheetDialogFragment {
    @BindView(R.id.bt_cancel_ordered_confirm)
    SuperButton btCancelOrderedConfirm;
    @BindView(R.id.bt_cancel_ordered_cancel)
    SuperButton btCancelOrderedCancel;
    @BindView(R.id.xll_cancel_ordered)
    XUILinearLayout xllCancelOrdered;
    @BindView(R.id.tv_cancel_ordered_warm)
    TextView tvCancelOrderedWarm;
    Unbinder unbinder;
    /**
     * Bound by the same unbinder as the fields above, so it is null after onDestroyView.
     */
    @BindView(R.id.tv_cancel_rule)
    TextView tv_cancel_rule;
    private OnBottomClickListener onBottomClickListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_cancel_ordered, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Binding on the previous line must come first, because xllCancelOrdered is null until
        // then.
        xllCancelOrdered.setRadius((int) getResources().getDimension(R.dimen.x30), 3);
        //取消乘客机会
        cancelPassagerCount();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This plain listener is not a ButterKnife binding, so unbind does not remove it.
        tv_cancel_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), CancelOrderRuleAty.class));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; a late network reply is guarded by the null
        // check in cancelPassagerCount.
        unbinder.unbind();
    }

    public void setOnBottomClickListener(OnBottomClickListener onBottomClickListener) {
        this.onBottomClickListener = onBottomClickListener;
    }

    @OnClick({R.id.bt_cancel_ordered_confirm, R.id.bt_cancel_ordered_cancel})
    public void onViewClicked(View view) {
        try {
            onBottomClickListener.onClick(view.getId());
        } catch (Exception e) {
            Log.e("Exception", "Init Listener First");
        }
    }

    /**
     * Posts to the driver cancel-count endpoint and builds a message with the cancellation
     * ordinal; onCreateView calls cancelPassagerCount instead.
     */
    private void cancelCount() {
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().DRIVER_CANCEL_COUNT)
                .execute(new StringCallback(getContext()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CancelBean cbean = new Gson().fromJson(response.body(), CancelBean.class);
                        if (cbean.getCode().equals("0")) {
                            // With count 1 in the reply, 3 - 1 + 1 gives 3, so the text reads as
                            // the 3rd cancellation with 1 chance left today.
                            tvCancelOrderedWarm.setText("当前为第" + (3 - cbean.getData().getCount() + 1) + "次取消订单，今天还有" + cbean.getData().getCount() + "次机会");
                        }
                    }
                });
    }

    /**
     * Posts to the passenger cancel-count endpoint and parses the body with Gson into a
     * CancelBean.
     */
    private void cancelPassagerCount() {
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().PASSAGER_CANCEL_COUNT)
                .execute(new StringCallback(getContext()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CancelBean cbean = new Gson().fromJson(response.body(), CancelBean.class);
                        if (cbean.getCode().equals("0")) {
                            // The reply may arrive after onDestroyView has set the view to null,
                            // so the text is written only while the view is still bound.
                            if (tvCancelOrderedWarm != null) {
                                // The message gives the daily limit of three and the remaining
                                // count from the reply.
                                tvCancelOrderedWarm.setText("每天仅有3次取消机会，今天还有" + cbean.getData().getCount() + "次");
                            }
                        }
                    }
                });
    }
}
