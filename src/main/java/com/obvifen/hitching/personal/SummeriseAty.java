/*
 * Shows a personal summary screen. On start it sets the date button to the current year and month,
 * then fires three independent POST requests whose replies fill the income and reward totals, the
 * mileage and order count, and a two-line chart. Each reply is parsed with Gson and used only when
 * its code is "0"; any other reply leaves those views as laid out. Picking a month in the bottom
 * dialog repeats only the mileage request for that month, so the totals and the chart keep what
 * the first load returned.
 */
package com.obvifen.hitching.personal;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.bean.BalanceBean;
import com.obvifen.hitching.bean.QueryMileBean;
import com.obvifen.hitching.bean.SumeriseBean;
import com.obvifen.hitching.dialog.DialogSelectMonth;
import com.obvifen.hitching.dialog.OnBottomClickListener;
import com.obvifen.hitching.utils.BigDecimalUtils;
import com.obvifen.hitching.utils.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SummeriseAty extends BaseTitleActivity {
    @BindView(R.id.tv_summerise_shouru)
    TextView tvSummeriseShouru;
    @BindView(R.id.tv_summerise_jiangli)
    TextView tvSummeriseJiangli;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    /**
     * Created once in init and reused; its listener reads the chosen month back from the dialog
     * itself rather than from the click argument.
     */
    private DialogSelectMonth dialogSelectMonth;
    @BindView(R.id.bt_summerise_date)
    SuperButton btSummeriseDate;
    @BindView(R.id.tv_summerise_ordernum)
    TextView tvSummeriseOrdernum;
    @BindView(R.id.tv_summerise_miles)
    TextView tvSummeriseMiles;

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("个人总结");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_summeriase;
    }

    @Override
    protected void init() {

        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from zero, hence the +1: in March get returns 2, so the button
        // shows the year, a dash, 3 and the month sign.
        btSummeriseDate.setText(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "月");

        // The three requests run asynchronously and may answer in any order; each callback writes
        // only its own views, so no order between them is needed.
        getSumerise();
        getBalance();
        // A null month means no month is chosen yet; a later pick in the dialog passes the
        // selected one.
        queryMile(null);

        dialogSelectMonth = new DialogSelectMonth();
        dialogSelectMonth.setOnBottomClickListener(new OnBottomClickListener() {
            @Override
            public void onClick(int positin) {
                queryMile(dialogSelectMonth.getMonth());
                // Unlike the text set in init, this label holds only the month, with no year.
                btSummeriseDate.setText(dialogSelectMonth.getMonth() + "月");
                dialogSelectMonth.dismiss();
            }
        });

        btSummeriseDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogSelectMonth.show(getSupportFragmentManager(), "");
            }
        });
    }

    /**
     * Posts {"now": month} as JSON and, on a "0" code, writes the scaled mileage and the order
     * count into their text views.
     */
    private void queryMile(String month){
        Map<String, Object> params = new HashMap<>();
        params.put("now",month);
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().QUERY_MILE).upJson(gson.toJson(params)).execute(new StringCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                QueryMileBean queryMileBean = gson.fromJson(response.body(), QueryMileBean.class);
                if (queryMileBean.getCode().equals("0")) {
                    // An empty or "0" mileage skips the division and shows the fixed text 0.00;
                    // otherwise the value is divided by 1000 with scale 2, so "25000" shows 25.00.
                    if (TextUtils.isEmpty(queryMileBean.getData().getMileage()) || queryMileBean.getData().getMileage().equals("0")){
                        tvSummeriseMiles.setText("0.00");
                    }else {
                        tvSummeriseMiles.setText(BigDecimalUtils.div(queryMileBean.getData().getMileage(), "1000", 2));
                    }
                    tvSummeriseOrdernum.setText(queryMileBean.getData().getOrderCount());
                }
            }
        });
    }

    /**
     * 获取余额
     */
    private void getBalance() {
        // sumPrice1 goes to the income view and sumPrice2 to the reward view, both as received
        // with no formatting.
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().BALANCE).execute(new StringCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                BalanceBean balanceBean = gson.fromJson(response.body(), BalanceBean.class);
                if (balanceBean.getCode().equals("0")) {
                    tvSummeriseShouru.setText(balanceBean.getData().getSumPrice1());
                    tvSummeriseJiangli.setText(balanceBean.getData().getSumPrice2());
                }
            }
        });
    }

    /**
     * The reply data is the list of chart points; the raw body is logged first, and the chart is
     * drawn only when the code is "0".
     */
    private void getSumerise() {
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().SUMERRISE).execute(new StringCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("data", response.body());
                SumeriseBean sumeriseBean = gson.fromJson(response.body(), SumeriseBean.class);
                if (sumeriseBean.getCode().equals("0")) {
                    initChart(sumeriseBean.getData());
                }

            }
        });
    }

    /**
     * Builds one x label and two y values per list item, using index i as x so item 0 sits at x=0.
     * value2 feeds the orange set1 and value1 the blue set2; each must parse as a float or
     * parseFloat throws. An empty list gives empty sets and no labels.
     */
    private void initChart(List<SumeriseBean.DataBean> list) {
        List<String> xAxisValue = new ArrayList<>();
        List<Entry> yAxisValuesLineA = new ArrayList<>();
        List<Entry> yAxisValuesLineB = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            xAxisValue.add(list.get(i).getTitle());
            yAxisValuesLineA.add(new Entry(i, Float.parseFloat(list.get(i).getValue2())));
            yAxisValuesLineB.add(new Entry(i, Float.parseFloat(list.get(i).getValue1())));
        }
        Legend mLegend = lineChart.getLegend(); // 设置比例图标示
        // Form NONE hides the colour keys while the legend text still shows in white.
        mLegend.setForm(Legend.LegendForm.NONE);// 样式
        mLegend.setTextColor(Color.WHITE);// 颜色
        Description desc = new Description();
        desc.setEnabled(false);
        lineChart.setDescription(desc);
        // Dragging and touch are both off, so the chart is a static picture.
        lineChart.setDragEnabled(false);
        lineChart.setTouchEnabled(false);
        lineChart.getAxisRight().setEnabled(false); //隐藏右侧Y轴
        YAxis leftYAxis = lineChart.getAxisLeft();
        leftYAxis.setEnabled(true);
        leftYAxis.setGridColor(Color.parseColor("#F6F6F6"));
        leftYAxis.setAxisLineColor(getResources().getColor(R.color.white));
        leftYAxis.setTextColor(getResources().getColor(R.color.white));

        XAxis xAxis = lineChart.getXAxis(); //X轴属性设置
        xAxis.setTextSize(9f);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#999999"));
        // Granularity 1 keeps labels on whole indices so the formatter can map each to a title:
        // with three items, x 0, 1 and 2 show the three titles. The forced label count then equals
        // the item count.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xAxisValue));
        xAxis.setLabelCount(xAxisValue.size(), true);
        LineDataSet set1;
        // create a dataset
        set1 = new LineDataSet(yAxisValuesLineA, "Label");
        set1.setValueTextSize(7f);
        set1.setValueTextColor(Color.parseColor("#FB6D3E"));
        set1.setLineWidth(1f);
        set1.setDrawCircleHole(false);
        set1.setCircleColor(Color.parseColor("#FB6D3E"));
        set1.setColor(Color.parseColor("#FB6D3E"));
        LineDataSet set2;
        set2 = new LineDataSet(yAxisValuesLineB, "Label");
        set2.setValueTextSize(7f);
        set2.setValueTextColor(getResources().getColor(R.color.main_blue));
        set2.setLineWidth(1f);
        set2.setDrawCircleHole(false);
        set2.setCircleColor(getResources().getColor(R.color.main_blue));
        set2.setColor(getResources().getColor(R.color.main_blue));
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the datasets
        dataSets.add(set2);
        // create a data object with the datasets
        LineData data = new LineData(dataSets);
        // set data
        lineChart.setData(data);
        // Redraws at once with the new data instead of waiting for the next layout pass.
        lineChart.invalidate();
    }

    /**
     * Left empty, so a retry request from the base screen does nothing here.
     */
    @Override
    protected void onRetryOnclick() {
    }
}
