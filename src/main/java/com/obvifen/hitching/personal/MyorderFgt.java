/*
 * Lists one month of orders, either passenger orders (argument 0) or driver orders (any other
 * value), in a RecyclerView that pages with load-more. newInstance stores the type, initUI reads
 * it and builds only the matching adapter with a click handler that routes on order status, and
 * initData sets the current month and fetches page 1. The month button steps back one month and
 * resets the page, load-more raises it, and both call the same fetch for the type. Each fetch
 * records page, year and month at send time, drops a reply whose month no longer matches, replaces
 * the list for page 1 and appends later pages, while errors go to loadMoreFailed.
 */
package com.obvifen.hitching.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.xuexiang.xui.widget.button.ButtonView;
import com.obvifen.hitching.R;
import com.obvifen.hitching.adapter.DriverOrderAdapter;
import com.obvifen.hitching.adapter.PassengerOrderAdapter;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.base.BaseFragment;
import com.obvifen.hitching.bean.DriverOrderBean;
import com.obvifen.hitching.bean.PassengerOrderBean;
import com.obvifen.hitching.catchsend.HitchOrderAty;
import com.obvifen.hitching.catchsend.RateAty;
import com.obvifen.hitching.catchsend.RateResultAty;
import com.obvifen.hitching.catchsend.TravelFinishAty;
import com.obvifen.hitching.catchsend.WaitCarAty;
import com.obvifen.hitching.catchsend.WaitPayAty;
import com.obvifen.hitching.utils.StringCallback;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * The refresh layout calls onLoadMore through this interface; pull-to-refresh is switched off in
 * initUI, so a new month is loaded only by initData and the month button.
 */
public class MyorderFgt extends BaseFragment implements OnLoadMoreListener {
    @BindView(R.id.rv_myorder)
    RecyclerView rvMyorder;
    @BindView(R.id.bt_myorder_lastmonth)
    ButtonView btMyorderLastmonth;
    @BindView(R.id.srl_order)
    SmartRefreshLayout srlOrder;
    /**
     * Page sent with the next request: 1 makes the reply replace the list, anything higher makes
     * it append.
     */
    private int page = 1;
    /**
     * 0 selects passenger orders and anything else driver orders; only the adapter for that type
     * is created, so the other adapter field stays null.
     */
    private int order_type;
    private PassengerOrderAdapter passgerOrderAdapter;
    private DriverOrderAdapter driverOrderAdapter;
    /**
     * Month on display, with month kept in 1 to 12; the fetch methods turn year and month into the
     * whereTime value.
     */
    private int year;
    private int month;

    /**
     * initUI reads the order type from the "params" argument set here, so the fragment has to be
     * built through this method.
     */
    public static MyorderFgt newInstance(int param1) {
        MyorderFgt fragment = new MyorderFgt();
        Bundle args = new Bundle();
        args.putInt("params", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {
        order_type = getArguments().getInt("params");
        rvMyorder.setNestedScrollingEnabled(false);
        rvMyorder.setLayoutManager(new LinearLayoutManager(getContext()));
        if (order_type == 0) { //乘客订单
            passgerOrderAdapter = new PassengerOrderAdapter();
            // The empty layout appears when the adapter has no items, for example a month with no
            // orders.
            passgerOrderAdapter.setEmptyView(R.layout.empty_myorder, rvMyorder);
            rvMyorder.setAdapter(passgerOrderAdapter);
            // Routing by the tapped item's sub-order status: 6 with iscomment "Y" opens the rating
            // result, 6 with "W" opens the rating screen, 7 or 8 opens the cancel details, 1 opens
            // WaitCarAty and 2 opens WaitPayAty; any other status does nothing.
            passgerOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (passgerOrderAdapter.getData().get(position).getSubOrderStatus().equals("6") && passgerOrderAdapter.getData().get(position).getIscomment().equals("Y")) { //已评价，查看评价
                    Intent intent = new Intent(getContext(), RateResultAty.class);
                    intent.putExtra("subOrderId", passgerOrderAdapter.getData().get(position).getSubOrderId() + "");
                    intent.putExtra("mainOrderId", passgerOrderAdapter.getData().get(position).getMainOrderId() + "");
                    startActivity(intent);
                } else if (passgerOrderAdapter.getData().get(position).getSubOrderStatus().equals("6") && passgerOrderAdapter.getData().get(position).getIscomment().equals("W")) { //未评价，去评价
                    Intent intent = new Intent(getContext(), RateAty.class);
                    intent.putExtra("subOrderId", passgerOrderAdapter.getData().get(position).getSubOrderId());
                    startActivity(intent);
                } else if (passgerOrderAdapter.getData().get(position).getSubOrderStatus().equals("7") || passgerOrderAdapter.getData().get(position).getSubOrderStatus().equals("8")) { //取消订单，查看取消原因
                    Intent intent = new Intent(getContext(), PassengerCancelDetailsAty.class);
                    intent.putExtra("subOrderId", passgerOrderAdapter.getData().get(position).getSubOrderId() + "");
                    intent.putExtra("mainOrderId", passgerOrderAdapter.getData().get(position).getMainOrderId() + "");
                    startActivity(intent);
                } else if (passgerOrderAdapter.getData().get(position).getSubOrderStatus().equals("1")) { //待接单
                    startActivity(new Intent(getContext(), WaitCarAty.class));
                } else if (passgerOrderAdapter.getData().get(position).getSubOrderStatus().equals("2")) { //等待支付
                    startActivity(new Intent(getContext(), WaitPayAty.class));
                }
            });
        } else { //车主订单
            driverOrderAdapter = new DriverOrderAdapter();
            driverOrderAdapter.setEmptyView(R.layout.empty_myorder, rvMyorder);
            rvMyorder.setAdapter(driverOrderAdapter);
            // Routing by the tapped item's main-order status: 6 opens TravelFinishAty with type
            // "2", 7 or 8 opens the cancel details, 1 opens HitchOrderAty, and other statuses are
            // ignored.
            driverOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (driverOrderAdapter.getData().get(position).getMainOrderStatus().equals("6")) { //已完成
                    Intent intent = new Intent(getContext(), TravelFinishAty.class);
                    intent.putExtra("mainOrderId", driverOrderAdapter.getData().get(position).getMainOrderId() + "");
                    intent.putExtra("type", "2");
                    startActivity(intent);
                } else if (driverOrderAdapter.getData().get(position).getMainOrderStatus().equals("7") || driverOrderAdapter.getData().get(position).getMainOrderStatus().equals("8")) { //已取消
                    Intent intent = new Intent(getContext(), CancelOderDetailsAty.class);
                    intent.putExtra("mainOrderId", driverOrderAdapter.getData().get(position).getMainOrderId() + "");
                    startActivity(intent);
                } else if (driverOrderAdapter.getData().get(position).getMainOrderStatus().equals("1")) { //待接单
                    startActivity(new Intent(getContext(), HitchOrderAty.class));
                }
            });
        }
        // Only load-more stays enabled, so the refresh layout can only ask for the next page of
        // the month on display.
        srlOrder.setEnableRefresh(false);
        srlOrder.setOnLoadMoreListener(MyorderFgt.this);
    }

    @Override
    public void initData() {
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so January reads as 0 and is stored as month 1.
        month = c.get(Calendar.MONTH) + 1;
        btMyorderLastmonth.setText("点击查看" + year + "年" + month + "月的订单");
        // page is still 1 here, so this first reply replaces the adapter's data.
        if (order_type == 0)
            getPassgerOrder();
        else
            getDriverOrder();
    }

    @Override
    public void addListeners() {

    }

    @Override
    public int inflaterRootView() {
        return R.layout.fgt_myorder;
    }

    @OnClick(R.id.bt_myorder_lastmonth)
    public void onViewClicked() {
        // Going back to page 1 makes the new month's reply replace the list rather than append to
        // the previous month's orders.
        page = 1;
        // Wraps the year: from month 1 of year Y the button moves to month 12 of Y-1, while from
        // month 5 it moves to month 4 of the same year.
        if (month - 1 == 0) {
            year = year - 1;
            month = 12;
        } else {
            month = month - 1;
        }
        // The label always names the month just chosen, the one whose orders the following request
        // asks for.
        btMyorderLastmonth.setText("点击查看" + year + "年" + month + "月的订单");
        if (order_type == 0)
            getPassgerOrder();
        else
            getDriverOrder();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request and recorded with it, so onSuccess then appends
        // the result.
        page++;
        if (order_type == 0)
            getPassgerOrder();
        else
            getDriverOrder();
    }

    // A failed page is finished and asked for again by the next load-more.
    private void loadMoreFailed(int reqPage) {
        // srlOrder is null once the view bindings have been cleared, which can happen before a
        // late reply arrives.
        if (srlOrder != null) {
            srlOrder.finishLoadMore();
        }
        // Example: load-more raises page from 2 to 3 and page 3 fails; page is still 3, so it goes
        // back to 2 and the next load-more asks for 3 again. A failed page 1 stays at 1, and if
        // the month button has since reset page to 1, it is left alone.
        if (reqPage > 1 && page == reqPage) {
            page--;
        }
    }

    //获取乘客订单
    private void getPassgerOrder() {
        Map<String, Object> map = new HashMap<>();
        // These copies hold the values at send time; the callback compares them with the fields,
        // which the month button or load-more may have changed before the reply arrives.
        final int reqPage = page;
        final int reqYear = year;
        final int reqMonth = month;
        map.put("page", page);
        // Pads one-digit months: year Y with month 3 gives "Y-03", and month 11 gives "Y-11".
        map.put("whereTime", month < 10 ? year + "-0" + month : year + "-" + month);
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().PASSAGER_ORDER)
                .upJson(gson.toJson(map))
                .execute(new StringCallback(getContext()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The load-more indicator is finished whatever the reply holds, including
                        // a non-zero code or a stale month.
                        if (srlOrder != null) {
                            srlOrder.finishLoadMore();
                        }
                        PassengerOrderBean bean = gson.fromJson(response.body(), PassengerOrderBean.class);
                        // A reply for a month that is no longer on display is dropped, so
                        // switching months quickly cannot mix two months in one list.
                        if (bean.getCode().equals("0") && reqYear == year && reqMonth == month) {
                            // The page is the one recorded when the request was sent.
                            if (reqPage == 1) {
                                passgerOrderAdapter.setNewData(bean.getData());
                            } else {
                                passgerOrderAdapter.addData(bean.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only the error path calls loadMoreFailed; a reply with a non-zero code
                        // leaves page as it is.
                        loadMoreFailed(reqPage);
                    }
                });
    }

    //获取车主订单
    private void getDriverOrder() {
        Map<String, Object> map = new HashMap<>();
        // Same send-time copies as in getPassgerOrder, compared in the same way when the reply
        // arrives.
        final int reqPage = page;
        final int reqYear = year;
        final int reqMonth = month;
        map.put("page", page);
        map.put("whereTime", month < 10 ? year + "-0" + month : year + "-" + month);
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().DRIVER_ORDER)
                .upJson(gson.toJson(map))
                .execute(new StringCallback(getContext()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (srlOrder != null) {
                            srlOrder.finishLoadMore();
                        }
                        DriverOrderBean bean = gson.fromJson(response.body(), DriverOrderBean.class);
                        // The driver adapter follows the same rule: the reply is used only for the
                        // month still on display, and page 1 replaces the list.
                        if (bean.getCode().equals("0") && reqYear == year && reqMonth == month) {
                            if (reqPage == 1) {
                                driverOrderAdapter.setNewData(bean.getData());
                            } else {
                                driverOrderAdapter.addData(bean.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Same rollback as for passenger orders, using the page this request was
                        // sent with.
                        loadMoreFailed(reqPage);
                    }
                });
    }
}
