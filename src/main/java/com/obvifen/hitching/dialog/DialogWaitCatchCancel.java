/*
 * A bottom-sheet dialog for cancelling an order. When its view is created, it binds the
 * dialog_cancel_ordered layout and posts a request for the remaining cancel count, then writes
 * that count into the warning text when the reply arrives. The rule text opens CancelOrderRuleAty.
 * The confirm and cancel buttons pass their id to the listener set with setOnBottomClickListener,
 * so the caller decides what either button does.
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

public class DialogWaitCatchCancel extends BottomSheetDialogFragment {
    Unbinder unbinder;
    @BindView(R.id.tv_cancel_rule)
    TextView tv_cancel_rule;
    @BindView(R.id.tv_cancel_ordered_warm)
    TextView tvCancelOrderedWarm;
    @BindView(R.id.bt_cancel_ordered_confirm)
    SuperButton btCancelOrderedConfirm;
    @BindView(R.id.bt_cancel_ordered_cancel)
    SuperButton btCancelOrderedCancel;
    @BindView(R.id.xll_cancel_ordered)
    XUILinearLayout xllCancelOrdered;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_cancel_ordered, container, false);
        unbinder = ButterKnife.bind(this, root);
        xllCancelOrdered.setRadius((int) getResources().getDimension(R.dimen.x30), 3);
        // The request starts only after binding because its callback writes to
        // tvCancelOrderedWarm; a reply that arrives after the view is destroyed is handled by the
        // null check in onSuccess.
        cancelCount();
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The rule text is not in the @OnClick list, so its listener is attached by hand here;
        // onActivityCreated runs after onCreateView, so the view is already bound.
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
        // unbind sets tvCancelOrderedWarm to null, which is how a late network callback detects
        // that the view is gone.
        unbinder.unbind();
    }

    public void setOnBottomClickListener(OnBottomClickListener onBottomClickListener) {
        this.onBottomClickListener = onBottomClickListener;
    }

    private OnBottomClickListener onBottomClickListener;

    @OnClick({R.id.bt_cancel_ordered_confirm, R.id.bt_cancel_ordered_cancel})
    public void onViewClicked(View view) {
        try {
            // A missing listener raises a NullPointerException that is caught and logged, so taps
            // do nothing until setOnBottomClickListener has been called.
            onBottomClickListener.onClick(view.getId());
        } catch (Exception e) {
            Log.e("Exception", "Init Listener First");
        }
    }

    /**
     * 网络请求取消剩余次数
     */
    private void cancelCount() {
        // Posts with no parameters to HOST followed by CANCEL_SUBORDER_COUNT; only a successful
        // reply reaches onSuccess below.
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().CANCEL_SUBORDER_COUNT)
                .execute(new StringCallback(getContext()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Returns early when the reply arrives after onDestroyView has cleared the
                        // bound views.
                        if (tvCancelOrderedWarm == null) {
                            return;
                        }
                        CancelBean cancelBean = new Gson().fromJson(response.body(), CancelBean.class);
                        // Only code "0" changes the text; any other code leaves the layout's
                        // default wording. The count is spliced into the fixed message, so a count
                        // of 2 shows the digit 2 before the final words.
                        if (cancelBean.getCode().equals("0")) {
                            tvCancelOrderedWarm.setText("每天仅有3次取消机会今天还有" + cancelBean.getData().getCount() + "次机会");
                        }
                    }
                });
    }

    /**
     * 剩余次数
     */
    private void cancelPassagerCount() {
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().PASSAGER_CANCEL_COUNT)
                .execute(new StringCallback(getContext()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CancelBean cancelBean = new Gson().fromJson(response.body(), CancelBean.class);
                        if (cancelBean.getCode().equals("0")) {
                            tvCancelOrderedWarm.setText("当前为第" + (3 - cancelBean.getData().getCount() + 1) + "次取消订单，目前还有" + cancelBean.getData().getCount() + "次机会");
                        }
                    }
                });
    }
}
