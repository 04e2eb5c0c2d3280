/*
 * Builds the fragment's view from a subclass layout id, then runs the subclass setup hooks. It
 * also adds helpers for toasts, a single progress dialog, and starting activities or finishing the
 * host. The show and dismiss pair keeps at most one dialog in loadingDialog, because showing first
 * dismisses any earlier one.
 */
package com.obvifen.hitching.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.obvifen.hitching.utils.ToastUtils;

import butterknife.ButterKnife;

/**
 * Inflates inflaterRootView(), binds ButterKnife, then calls initUI, initData and addListeners in
 * that order.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * One Gson instance per fragment, for the subclass's JSON parsing.
     */
    protected Gson gson = new Gson();
    private ProgressDialog loadingDialog;

    public abstract int inflaterRootView();

    public abstract void initUI();

    public abstract void initData();

    public abstract void addListeners();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(inflaterRootView(), container, false);
        // Binding comes before the hooks, so initUI can already use the @BindView fields.
        ButterKnife.bind(this, view);
        initUI();
        initData();
        addListeners();
        return view;
    }

    public void showToast(String message) {
        ToastUtils.showToast(getContext(), message);
    }

    public void showQmUiLoadingDilog() {
        dismissQmUiLoadingDialog();
        loadingDialog = new ProgressDialog(getContext());
        loadingDialog.setTitle("加载中");
        loadingDialog.setMessage("数据接收中，请稍后...");
        loadingDialog.show();
    }

    public void dismissQmUiLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next show always builds a fresh
        // one.
        loadingDialog = null;
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getContext(), cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getContext(), cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void finish() {
        getActivity().finish();
    }
}
