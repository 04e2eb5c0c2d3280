/*
 * Presents a bottom-sheet year and month picker built from two wheels and reports the confirm tap
 * to a listener. onCreateView fills the wheels with zero-padded months and the years 1949 to 2048,
 * then preselects the current year and month. Callers read the choice through getMonth or
 * getMonthCh while the view is still bound. The confirm button passes its view id to the
 * OnBottomClickListener set by the caller.
 */
package com.obvifen.hitching.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DialogSelectMonth extends BottomSheetDialogFragment {

    @BindView(R.id.wheel_year)
    WheelView wheelYear;
    @BindView(R.id.wheel_month)
    WheelView wheelMonth;
    @BindView(R.id.bt_selectmonth_confirm)
    SuperButton btSelectmonthConfirm;
    Unbinder unbinder;
    @BindView(R.id.xll_selectmonth)
    XUILinearLayout xllSelectmonth;

    private List<String> month;
    private List<String> years;
    private OnBottomClickListener onBottomClickListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_selectmonth, container, false);
        unbinder = ButterKnife.bind(this, view);

        Calendar calendar = Calendar.getInstance();
        // The current year and month are built as strings that match the wheel entries, so indexOf
        // can find their positions below.
        String year = calendar.get(Calendar.YEAR)+"";
        // Calendar.MONTH is zero based, so one is added and values below ten get a leading zero.
        // In March, MONTH is 2, which gives 3 and then "03", the entry at index 2 of month.
        String mon = (calendar.get(Calendar.MONTH)+1)<10?"0"+String.valueOf(calendar.get(Calendar.MONTH)+1):String.valueOf(calendar.get(Calendar.MONTH)+1);
        xllSelectmonth.setRadius((int) getResources().getDimension(R.dimen.x30), 3);
        month = new ArrayList<>();
        month.add("01");
        month.add("02");
        month.add("03");
        month.add("04");
        month.add("05");
        month.add("06");
        month.add("07");
        month.add("08");
        month.add("09");
        month.add("10");
        month.add("11");
        month.add("12");
        years = new ArrayList<>();
        // The upper bound is exclusive, so the list runs from 1949 through 2048, one hundred
        // entries; a year Y sits at index Y minus 1949.
        for (int id = 1949; id < 2049; id++) {
            years.add(id + "");
        }

        wheelMonth.setData(month);
        wheelYear.setData(years);
        wheelYear.setSelectedItemPosition(years.indexOf(year));
        wheelMonth.setSelectedItemPosition(month.indexOf(mon));
        return view;
    }

    public void setOnBottomClickListener(OnBottomClickListener onBottomClickListener) {
        this.onBottomClickListener = onBottomClickListener;
    }

    /**
     * Joins the selected year, a hyphen and the two-digit month. It reads the wheels directly, so
     * it only works between onCreateView and onDestroyView.
     */
    public String getMonth() {
        return wheelYear.getSelectedItemData() + "-" + wheelMonth.getSelectedItemData();
    }

    /**
     * Same selection, with the year followed by "年" and the month by "月".
     */
    public String getMonthCh() {
        return wheelYear.getSelectedItemData() + "年" + wheelMonth.getSelectedItemData() + "月";
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Any exception, including the one from an unset listener, is caught and only logged.
     */
    @OnClick(R.id.bt_selectmonth_confirm)
    public void onViewClicked(View view) {
        try {
            onBottomClickListener.onClick(view.getId());
        } catch (Exception e) {
            Log.e("Exception", "Init Listener First");
        }
    }
}
