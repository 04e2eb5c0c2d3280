/*
 * Lists the user's emergency contacts and links to the add/edit screen. init sets up the list and
 * adapter and requests all contacts through EmergencyApi, and onRestore requests them again. The
 * callback replaces the adapter data and adjusts the add button based on the count. Tapping a
 * child view in a row opens AddEmergencyAty with that contact's id, name and phone. The button
 * opens it with no extras, so it adds a new contact.
 */
package com.obvifen.hitching.security;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;
import com.obvifen.hitching.adapter.EmergencyAdapter;
import com.obvifen.hitching.api.EmergencyApi;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.bean.EmergencyBean;
import com.obvifen.hitching.utils.ListUtils;
import com.obvifen.hitching.utils.StringCallback;

public class EmergencyAty extends BaseTitleActivity {


    @BindView(R.id.bt_emergency_savecontact)
    SuperButton btEmergencySavecontact;
    @BindView(R.id.rv_emergency_rv)
    RecyclerView rvEmergencyRv;
    private EmergencyApi api;
    private EmergencyAdapter emergencyAdapter;

    @Override
    protected void onRetryOnclick() {

    }

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("紧急联系人");
    }

    @Override
    protected void init() {
        api = new EmergencyApi();
        rvEmergencyRv.setNestedScrollingEnabled(false);
        rvEmergencyRv.setLayoutManager(new LinearLayoutManager(this));
        emergencyAdapter = new EmergencyAdapter();
        rvEmergencyRv.setAdapter(emergencyAdapter);
        emergencyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Concatenating with "" puts the id in as a string whatever its type.
                // AddEmergencyAty reads these three keys back by the same names.
                bundle.putString("emergencyContactId", "" + emergencyAdapter.getData().get(position)
                        .getEmergencyContactId());
                bundle.putString("name", emergencyAdapter.getData().get(position).getName());
                bundle.putString("phone", emergencyAdapter.getData().get(position).getPhone());
                startActivity(AddEmergencyAty.class, bundle);
            }
        });
        // Only this first load shows the dialog; the callback dismisses it on each success.
        showQmUiLoadingDilog();
        api.queryAll(gson, callback);
    }

    @Override
    protected void onRestore() {
        super.onRestore();
        // Reloads the list each time onRestore runs, without showing the loading dialog.
        api.queryAll(gson, callback);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_emergency;
    }

    private StringCallback callback = new StringCallback(this) {
        @Override
        public void onSuccess(Response<String> response) {
            dismissQmUiLoadingDialog();
            EmergencyBean emergencyBean = gson.fromJson(response.body(), EmergencyBean.class);
            if (emergencyBean.getCode().equals("0")) {
                // Worked cases: 0 contacts relabel the button, 2 or more hide it, and exactly 1
                // leaves it as it is.
                int size = ListUtils.getSize(emergencyBean.getData());
                if (size == 0) {
                    btEmergencySavecontact.setText("添加联系人");
                }
                // setNewData replaces the whole list rather than appending.
                emergencyAdapter.setNewData(emergencyBean.getData());
                if (size >= 2) {
                    btEmergencySavecontact.setVisibility(View.GONE);
                }
            } else {
                // On a code other than "0", the list keeps its previous content.
                showToast(emergencyBean.getMsg());
            }
        }
    };

    /**
     * The list view is bound here too, but its click matches no case in the switch and does
     * nothing.
     */
    @OnClick({R.id.rv_emergency_rv, R.id.bt_emergency_savecontact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_emergency_savecontact:
                startActivity(AddEmergencyAty.class);
                break;
        }
    }
}
