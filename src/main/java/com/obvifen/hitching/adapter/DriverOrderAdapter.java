/*
 * Binds a driver's orders to adapter_myorder rows. Each row shows a status label taken from the
 * main order status, the start of the departure time window, the origin and the destination. Only
 * closed orders show the cancel label.
 */
package com.obvifen.hitching.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvifen.hitching.R;
import com.obvifen.hitching.bean.DriverOrderBean;

public class DriverOrderAdapter  extends BaseQuickAdapter<DriverOrderBean.DataBean,BaseViewHolder>{


    public DriverOrderAdapter() {
        super(R.layout.adapter_myorder);
    }

    @Override
    protected void convert(BaseViewHolder helper, DriverOrderBean.DataBean item) {

        // Statuses "1" to "6" each map to their own label and hide tv_cancel. Statuses "7" and "8"
        // both show the closed label and reveal tv_cancel. An unlisted code changes neither view,
        // so a reused row keeps its last status text and cancel visibility.
        switch (item.getMainOrderStatus()){
            case "1":
                helper.setText(R.id.tv_adapter_myorder_status,"待接单");
                helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
                break;
            case "2":
                helper.setText(R.id.tv_adapter_myorder_status,"接客中");
                helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
                break;
            case "3":
                helper.setText(R.id.tv_adapter_myorder_status,"接客完毕");
                helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
                break;
            case "4":
                helper.setText(R.id.tv_adapter_myorder_status,"待送订单");
                helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
                break;
            case "5":
                helper.setText(R.id.tv_adapter_myorder_status,"送客中");
                helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
                break;
            case "6":
                // The completed label ends with a '>' marker, unlike the other status labels.
                helper.setText(R.id.tv_adapter_myorder_status,"已完成 >");
                helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
                break;
            case "7":
                helper.setText(R.id.tv_adapter_myorder_status,"已关闭");
                helper.getView(R.id.tv_cancel).setVisibility(View.VISIBLE);
                // A cancel type of "1" is labelled as a system cancellation; any other value is
                // labelled as a manual one.
                if (item.getCancelType().equals("1")){
                    helper.setText(R.id.tv_cancel,"系统取消");
                }else {
                    helper.setText(R.id.tv_cancel,"手动取消");
                }
                break;
            case "8":
                helper.setText(R.id.tv_adapter_myorder_status,"已关闭");
                helper.getView(R.id.tv_cancel).setVisibility(View.VISIBLE);
                if (item.getCancelType().equals("1")){
                    helper.setText(R.id.tv_cancel,"系统取消");
                }else {
                    helper.setText(R.id.tv_cancel,"手动取消");
                }
                break;
        }

        // Only the start of the driver's departure window is shown, not its end.
        helper.setText(R.id.tv_adapter_myorder_time,item.getDriverDepartureTimeStart());
        helper.setText(R.id.tv_adapter_myorder_from,item.getDriverPlaceOfDeparture());
        helper.setText(R.id.tv_adapter_myorder_to,item.getDriverDestination());
    }
}
