/*
 * Shows the bottom-sheet confirmation for cancelling an order, together with a warning text about
 * how many cancellations are left. The warning is filled in after a network call that starts in
 * onCreateView. The parsed reply is written into tvCancelOrderedWarm only if the code is "0". The
 * confirm and cancel buttons forward their view id to a caller-supplied OnBottomClickListener, as
 * in the other cancel dialogs.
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

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.bean.CancelBean;
import com.obvifen.hitching.utils.StringCallback;

public class DialogCancelOrdered extends BottomSheetDialogFragment {
    @BindView(R.id.bt_cancel_ordered_confirm)
    SuperButton btCancelOrderedConfirm;
    @BindView(R.id.bt_cancel_ordered_cancel)
    SuperButton btCancelOrderedCancel;
    @BindView(R.id.xll_cancel_ordered)
    XUILinearLayout xllCancelOrdered;
    @BindView(R.id.tv_cancel_ordered_warm)
    TextView tvCancelOrderedWarm;
    Unbinder unbinder;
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
        xllCancelOrdered.setRadius((int) getResources().getDimension(R.dimen.x30), 3);
        // The request runs asynchronously, so the view is returned with the layout's default
        // warning text, and the text changes only when the reply arrives.
        cancelCount();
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

    @OnClick({R.id.bt_cancel_ordered_confirm, R.id.bt_cancel_ordered_cancel})
    public void onViewClicked(View view) {
        try {
            onBottomClickListener.onClick(view.getId());
        } catch (Exception e) {
            Log.e("Exception", "Init Listener First");
        }
    }

    /**
     * Posts to the driver cancel-count endpoint and parses the body with Gson into a CancelBean.
     */
    private void cancelCount() {
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().DRIVER_CANCEL_COUNT)
                .execute(new StringCallback(getContext()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CancelBean cbean = new Gson().fromJson(response.body(), CancelBean.class);
                        // The null check covers a reply that arrives after onDestroyView has
                        // unbound the views; a code other than "0" leaves the text unchanged.
                        if (tvCancelOrderedWarm != null && cbean.getCode().equals("0")) {
                            // The text states a daily limit of three cancellations, followed by
                            // the remaining count from the reply.
                            tvCancelOrderedWarm.setText("每天仅有3次取消机会今天还有" + cbean.getData().getCount() + "次机会");
                        }
                    }
                });
    }

    /**
     * Same flow as cancelCount, but posts to the passenger cancel-count endpoint and uses a
     * different message.
     */
    private void cancelPassagerCount() {
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().PASSAGER_CANCEL_COUNT)
                .execute(new StringCallback(getContext()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CancelBean cbean = new Gson().fromJson(response.body(), CancelBean.class);
                        if (cbean.getCode().equals("0")) {
                            // The ordinal is 3 - count + 1, so a reply with count 2 shows this as
                            // the 2nd cancellation with 2 chances left, and count 3 shows it as
                            // the 1st.
                            tvCancelOrderedWarm.setText("当前为第" + (3 - cbean.getData().getCount() + 1) + "次取消订单，目前还有" + cbean.getData().getCount() + "次机会");
                        }
                    }
                });
    }
}
