/*
 * Shows a bottom sheet with a remarks action and a cancel action. The remarks label follows a
 * select flag: "N" shows the add-remark text and any other value shows the already-added text. The
 * flag comes in through setArguments or setSelect. It is applied to the label when setSelect runs
 * after the view exists, and again on every onResume. A tap on either action passes the clicked
 * view's id to an OnBottomClickListener that the caller has to set first.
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

import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.obvifen.hitching.R;

public class DialogMore extends BottomSheetDialogFragment {
    @BindView(R.id.tv_more_remarks)
    TextView tvMoreRemarks;
    @BindView(R.id.tv_more_cancel)
    TextView tvMoreCancel;
    @BindView(R.id.xll_more)
    XUILinearLayout xllMore;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private String select;
    private OnBottomClickListener onBottomClickListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // args must be non-null and should carry a "select" string, because onResume calls
        // select.equals and would throw on null.
        select = args.getString("select");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_more, container, false);
        unbinder = ButterKnife.bind(this, view);
        // 3: radius hidden on the bottom side
        xllMore.setRadius((int) getResources().getDimension(R.dimen.x30), 3);
        return view;
    }

    public void setSelect(String select) {
        this.select = select;
        // Before onCreateView binds the views, or after unbind, the label is null. In that case
        // only the field is stored, and onResume applies it later.
        if (tvMoreRemarks != null) {
            // The comparison is case-sensitive, so "n" or "" shows the already-added text.
            if (select.equals("N")) {
                tvMoreRemarks.setText("添加备注");
            } else {
                tvMoreRemarks.setText("已添加备注");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so a flag set while the view was absent still reaches the
        // label.
        if ( select.equals("N")){
            tvMoreRemarks.setText("添加备注");
        } else {
            tvMoreRemarks.setText("已添加备注");
        }
    }

    public void setOnBottomClickListener(OnBottomClickListener onBottomClickListener){
        this.onBottomClickListener = onBottomClickListener;
    }


    @OnClick({R.id.tv_more_remarks, R.id.tv_more_cancel})
    public void onViewClicked(View view) {
        try{
            // The id is that of tv_more_remarks or tv_more_cancel. Any exception, including the
            // NullPointerException when no listener was set, is logged and swallowed.
            onBottomClickListener.onClick(view.getId());
        }catch (Exception e){
            Log.e("Exception", "Init Listener First");
        }
    }
}
