/*
 * Presents a bottom sheet where the rider picks any number of preset ride notes in a two-column
 * grid. The preset list is fetched from the server on the first view. Any notes named in the
 * comma-separated "params" argument are preselected, and the title then switches to the
 * change-notes wording. Tapping an item flips its select flag in the remarksBean data, and
 * getRemarksList reads the selected texts back for the host, which learns of clicks through
 * OnBottomClickListener by view id.
 */
package com.obvifen.hitching.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.obvifen.hitching.adapter.RemarksAdapter;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.bean.RemarksBean;
import com.obvifen.hitching.utils.DividerItemDecoration;
import com.obvifen.hitching.utils.StringCallback;

import java.util.ArrayList;
import java.util.List;

public class DialogRemarks extends BottomSheetDialogFragment {
    @BindView(R.id.rv_remarks)
    RecyclerView rvRemarks;
    @BindView(R.id.bt_remarks_confirm)
    SuperButton btRemarksConfirm;
    Unbinder unbinder;
    private OnBottomClickListener onBottomClickListener;
    private RemarksAdapter remarksAdapter;
    @BindView(R.id.xll_remarks)
    XUILinearLayout xllRemarks;
    /**
     * Set to 1 after the first successful fetch; while it is 0, onCreateView requests the list,
     * otherwise it reuses remarksBean and its selections.
     */
    private int count;
    private RemarksBean remarksBean;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Notes already chosen, split from "params"; for example "a,b" gives {"a", "b"}. It stays null
     * when "params" is empty.
     */
    private String[] strselect;

    /**
     * The currently chosen notes come in as one comma-joined string, or an empty one for a first
     * pick.
     */
    public static DialogRemarks newInstance(String params) {
        DialogRemarks dialogFragment = new DialogRemarks();
        Bundle bundle = new Bundle();
        bundle.putString("params", params);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_remarks, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (!TextUtils.isEmpty(getArguments().getString("params"))) {
            strselect = getArguments().getString("params").split(",");
            tvTitle.setText("更换备注");
        }
        xllRemarks.setRadius((int) getResources().getDimension(R.dimen.x30), 3);
        remarksAdapter = new RemarksAdapter(getContext());
        rvRemarks.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvRemarks.addItemDecoration(new DividerItemDecoration(1,
                getContext().getResources().getColor(R.color.white), (int) getContext().getResources().getDimension(R.dimen.x20)));
        rvRemarks.setAdapter(remarksAdapter);
        // Fragment fields outlive the view, so a recreated view shows the cached list with its
        // selections instead of fetching again; a failed or non-"0" fetch leaves count at 0, so
        // the next view tries again.
        if (count == 0) {
            getRemarks();
        } else {
            remarksAdapter.setNewData(remarksBean.getData());
        }
        remarksAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Toggles the flag on the tapped item in remarksBean's list, which is the list handed
            // to the adapter, then redraws every row.
            remarksBean.getData().get(position).setSelect(!remarksBean.getData().get(position).isSelect());
            adapter.notifyDataSetChanged();
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Both the grid itself and the confirm button forward their ids; the NullPointerException from
     * a missing listener, or any exception from the listener, is caught and logged.
     */
    @OnClick({R.id.rv_remarks, R.id.bt_remarks_confirm})
    public void onViewClicked(View view) {
        try {
            onBottomClickListener.onClick(view.getId());
        } catch (Exception e) {
            Log.e("Exception", "Init Listener First");
        }
    }

    public void setOnBottomClickListener(OnBottomClickListener onBottomClickListener) {
        this.onBottomClickListener = onBottomClickListener;
    }

    /**
     * Returns the texts of the selected items in list order, not in the order given in "params";
     * an empty list means nothing is selected.
     */
    public List<String> getRemarksList() {
        List<String> selectRemarks = new ArrayList();
        for (int i = 0; i < remarksAdapter.getData().size(); i++) {
            if (remarksAdapter.getData().get(i).isSelect()) {
                selectRemarks.add(remarksAdapter.getData().get(i).getRemark());
            }
        }
        return selectRemarks;
    }

    private void getRemarks() {
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().GET_REMARKER)//获取常用备注
                .execute(new StringCallback(getContext()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        remarksBean = gson.fromJson(response.body(), RemarksBean.class);
                        // Only code "0" fills the list; each fetched note equal to an entry of
                        // strselect is marked selected, and a duplicate entry just marks the same
                        // item again.
                        if (remarksBean.getCode().equals("0")) {
                            if (strselect != null) {
                                for (int i = 0; i < remarksBean.getData().size(); i++) {
                                    for (int j = 0; j < strselect.length; j++) {
                                        if (remarksBean.getData().get(i).getRemark().equals(strselect[j])) {
                                            remarksBean.getData().get(i).setSelect(true);
                                        }
                                    }
                                }
                            }
                            remarksAdapter.setNewData(remarksBean.getData());
                            // Set only after the list reaches the adapter, so later views skip the
                            // request.
                            count = 1;
                        }
                    }
                });
    }
}
