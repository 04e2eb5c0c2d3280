/*
 * Lists one month of bills for a single type and shows that month's income and expense sums.
 * newInstance stores the type in the arguments, and initUI reads it back and sets year and month
 * to the current month. initData builds the "year-MM" string and calls getBill, which posts type
 * and month as JSON and fills the adapter and the two labels. The month dialog, the previous-month
 * button and initData share the year and month fields, so each path updates them before reloading.
 */
package com.obvifen.hitching.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.obvifen.hitching.R;
import com.obvifen.hitching.adapter.BillAdapter;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.base.BaseFragment;
import com.obvifen.hitching.bean.BillBean;
import com.obvifen.hitching.dialog.DialogSelectMonth;
import com.obvifen.hitching.dialog.OnBottomClickListener;
import com.obvifen.hitching.utils.StringCallback;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class BillFgt extends BaseFragment {


    @BindView(R.id.tv_bill_date)
    TextView tvBillDate;
    @BindView(R.id.tv_bill_out)
    TextView tvBillOut;
    @BindView(R.id.tv_bill_in)
    TextView tvBillIn;
    @BindView(R.id.rv_bill_rv)
    RecyclerView rvBillRv;

    private BillAdapter billAdapter;
    private DialogSelectMonth dialogSelectMonth;
    @BindView(R.id.tv_bill_lastmonth)
    TextView tvLastMonth;
    Unbinder unbinder;

    private int month;
    private int year;
    private int type;
    Unbinder unbinder1;

    /**
     * The type is stored under "params", the key initUI reads back.
     */
    public static BillFgt newInstance(int type) {
        BillFgt fragment = new BillFgt();
        Bundle bundle = new Bundle();
        bundle.putInt("params", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int inflaterRootView() {
        return R.layout.fgt_bill;
    }


    @Override
    public void initUI() {
        type = getArguments().getInt("params");
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12, the range the other methods
        // assume.
        month = calendar.get(Calendar.MONTH) + 1;
        tvBillDate.setText("" + year + "年" + month + "月");

        rvBillRv.setLayoutManager(new LinearLayoutManager(getContext()));
        billAdapter = new BillAdapter();
        rvBillRv.setAdapter(billAdapter);
        // The empty layout shows while the list has no items, including before the first response
        // arrives.
        billAdapter.setEmptyView(R.layout.empty_bill,rvBillRv);

        dialogSelectMonth = new DialogSelectMonth();
        dialogSelectMonth.setOnBottomClickListener(new OnBottomClickListener() {
            @Override
            public void onClick(int position) {
                // Picking a month re-queries with the dialog's month string and shows its label.
                // The year and month fields follow the picked month, so stepping back starts there.
                String picked = dialogSelectMonth.getMonth();
                // getMonth is split on "-" into year and month; parseInt reads a padded part such
                // as "03" as 3.
                String[] parts = picked.split("-");
                year = Integer.parseInt(parts[0]);
                month = Integer.parseInt(parts[1]);
                getBill(type + "", picked);
                tvBillDate.setText(dialogSelectMonth.getMonthCh());
                dialogSelectMonth.dismiss();
            }
        });

        tvBillDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSelectMonth.show(getFragmentManager(), "");
            }
        });
    }

    @Override
    public void initData() {
        // Months below 10 get a leading zero: month 3 gives "-03", while month 11 gives "-11".
        if (month < 10) {
            getBill(type + "", year + "-0" + month);
        } else {
            getBill(type + "", year + "-" + month);
        }
    }

    private void getBill(String type, String now) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("now", now);
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().BILL).upJson(gson.toJson(map)).execute(new StringCallback(getContext()) {
            @Override
            public void onSuccess(Response<String> response) {
                BillBean billBean = gson.fromJson(response.body(), BillBean.class);
                if (billBean.getCode().equals("0")) {
                    billAdapter.setNewData(billBean.getData().getList());
                    // A null sum is shown as 0 rather than as the text "null".
                    tvBillIn.setText(billBean.getData().getBalanceDto().getPrice1()==null?"收入：0":"收入："+billBean.getData().getBalanceDto().getPrice1());
                    tvBillOut.setText(billBean.getData().getBalanceDto().getPrice2()==null?"支出：0":"支出："+billBean.getData().getBalanceDto().getPrice2());
                }
            }
        });
    }

    @Override
    public void addListeners() {

    }


    /**
     * Bound to the previous-month view. For example, month 1 drops to 0, becomes 12 and the year
     * goes back one; initData then pads the month and reloads.
     */
    @OnClick(R.id.tv_bill_lastmonth)

    public void onViewClicked() {
        // Steps one month back, from January to December of the year before, and loads it.
        if (--month == 0) {
            month = 12;
            year--;
        }
        tvBillDate.setText("" + year + "年" + month + "月");
        initData();
    }
}
