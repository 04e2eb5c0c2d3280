/*
 * A bottom-sheet dialog that shows one waiting passenger's order from the DataBean passed to
 * newInstance: name, avatar, route, fare, departure time, remark and passenger count. It also has
 * an edit field for a phone number. Its yes and no buttons pass their id to the listener set with
 * setOnBottomClickListener, and the caller can then read the typed text with getUsername. The
 * dialog must be built through newInstance, because onCreateView reads the "params" argument
 * without checking for it.
 */
package com.obvifen.hitching.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.bean.WaitCatchPassagerBean;
import com.obvifen.hitching.utils.AnimationHelper;
import com.obvifen.hitching.utils.ImageLoader;
import com.obvifen.hitching.utils.Price;
import com.obvifen.hitching.utils.SPUtils;

public class DialogZhaunpai extends BottomSheetDialogFragment {

    Unbinder unbinder;
    @BindView(R.id.iv_diaog_zhuanpai_header)
    RadiusImageView ivDiaogZhuanpaiHeader;
    @BindView(R.id.iv_diaog_zhuanpai_name)
    TextView ivDiaogZhuanpaiName;
    @BindView(R.id.iv_diaog_zhuanpai_from)
    TextView ivDiaogZhuanpaiFrom;
    @BindView(R.id.iv_diaog_zhuanpai_to)
    TextView ivDiaogZhuanpaiTo;
    @BindView(R.id.iv_diaog_zhuanpai_money)
    TextView ivDiaogZhuanpaiMoney;
    @BindView(R.id.iv_diaog_zhuanpai_time)
    TextView ivDiaogZhuanpaiTime;
    @BindView(R.id.dialog_zhuanpai_phone)
    EditText dialogZhuanpaiPhone;
    @BindView(R.id.xll_dialog_zhuanpai)
    XUILinearLayout xllDialogZhuanpai;
    @BindView(R.id.bt_zhuanpai_yes)
    SuperButton btZhuanpaiYes;
    @BindView(R.id.bt_zhuanpai_no)
    SuperButton btZhuanpaiNo;
    @BindView(R.id.iv_diaog_zhuanpai_beizhu)
    TextView ivDiaogZhuanpaiBeizhu;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_zhuanpai, container, false);
        unbinder = ButterKnife.bind(this, root);
        SPUtils spUtils = SPUtils.getIntance(getContext());
        xllDialogZhuanpai.setRadius((int) getResources().getDimension(R.dimen.x30), 3);
        AnimationHelper.startAnimation(xllDialogZhuanpai);
        // If the "params" argument set by newInstance is absent, getArguments returns null and
        // this line throws.
        dataBean= (WaitCatchPassagerBean.DataBean) getArguments().getSerializable("params");
        ivDiaogZhuanpaiName.setText(dataBean.getPassengerName());
        // The order's avatar path is appended to the base URL that SPUtils holds under
        // BASEURL_KEY.
        String url = spUtils.getString(ApiConfig.getInstance().BASEURL_KEY, "")+dataBean.getPassengerHeadPortraitUri();
        ImageLoader.showCircle(ivDiaogZhuanpaiHeader,url);
        ivDiaogZhuanpaiFrom.setText(dataBean.getPassengerPlaceOfDeparture());
        ivDiaogZhuanpaiTo.setText(dataBean.getPassengerDestination());
        // The displayed fare is the carpool price plus the thanks fee, each passed through
        // Price.formatDouble before adding. For example, 20.0 and 5.0 give 25.0, which is shown as
        // ￥ followed by Price.formatStr("25.0").
        double d_money= Price.formatDouble(dataBean.getSubOrderDriverCarpoolPrice())+ Price.formatDouble(dataBean.getThanksFee());
        ivDiaogZhuanpaiMoney.setText("￥"+ Price.formatStr(d_money+""));
        ivDiaogZhuanpaiTime.setText(dataBean.getPassengerDepartureTimeStart());
        ivDiaogZhuanpaiBeizhu.setText(dataBean.getRemark());
        // Shows the passenger count followed by the character 人, for example 2 becomes "2人".
        tvNum.setText(dataBean.getNumberOfPassengers()+"人");
        return root;
    }
    /**
     * Filled from the arguments in onCreateView; every order field displayed there is read from
     * it.
     */
    private WaitCatchPassagerBean.DataBean dataBean;
    /**
     * The order is stored in the fragment's arguments under "params" rather than passed to a
     * constructor, because Android restores arguments when it recreates the fragment. DataBean
     * must be Serializable for putSerializable.
     */
    public static DialogZhaunpai newInstance(WaitCatchPassagerBean.DataBean data){
        DialogZhaunpai dialogZhaunpai = new DialogZhaunpai();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", data);
        dialogZhaunpai.setArguments(bundle);
        return dialogZhaunpai;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void setOnBottomClickListener(OnBottomClickListener onBottomClickListener) {
        this.onBottomClickListener = onBottomClickListener;
    }

    private OnBottomClickListener onBottomClickListener;
    public String getUsername(){
        // Returns the text typed into the phone field; call it only while the view is bound, since
        // dialogZhuanpaiPhone is null after onDestroyView.
        return dialogZhuanpaiPhone.getText().toString();
    }
    @OnClick({R.id.bt_zhuanpai_yes, R.id.bt_zhuanpai_no})
    public void onViewClicked(View view) {
        try {
            // With no listener set, the NullPointerException is caught and logged, and neither
            // button does anything.
            onBottomClickListener.onClick(view.getId());
        }catch (Exception e){
            Log.e("Exception","Init Listener First");
        }
    }
}
