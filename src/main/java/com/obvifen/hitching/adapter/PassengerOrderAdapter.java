/*
 * Fills each order row with a status label chosen from the string sub-order status, plus the
 * creation time, start and destination. For closed orders it also shows a cancel-reason view, and
 * for finished orders it checks whether a comment is still due.
 */
package com.obvifen.hitching.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvifen.hitching.R;
import com.obvifen.hitching.bean.PassengerOrderBean;

public class PassengerOrderAdapter extends BaseQuickAdapter<PassengerOrderBean.DataBean, BaseViewHolder> {

    public PassengerOrderAdapter() {
        super(R.layout.adapter_myorder);
    }

    @Override
    protected void convert(BaseViewHolder helper, PassengerOrderBean.DataBean item) {
        // Switching on a String throws on null; there is no default branch, so any code outside
        // "1" to "8" leaves the status label and the cancel view as the recycled holder last had
        // them.
        switch (item.getSubOrderStatus()) {
            case "1":
                helper.setText(R.id.tv_adapter_myorder_status, "待接单");
                // Every open or finished state hides the cancel view explicitly, because a
                // recycled holder may come from a closed row where it was visible.
                helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
                break;
            case "2":
                helper.setText(R.id.tv_adapter_myorder_status, "待支付");
                helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
                break;
            case "3":
                helper.setText(R.id.tv_adapter_myorder_status, "接客完毕");
                helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
                break;
            case "4":
                helper.setText(R.id.tv_adapter_myorder_status, "待送订单");
                helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
                break;
            case "5":
                helper.setText(R.id.tv_adapter_myorder_status, "送客中");
                helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
                break;
            case "6":
                helper.setText(R.id.tv_adapter_myorder_status, "已完成 >");
                helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
                // The completed label is set first and then replaced when iscomment is "W", so
                // only that exact value shows the awaiting-comment label.
                if (item.getIscomment().equals("W")){
                    helper.setText(R.id.tv_adapter_myorder_status, "待评价 >");
                }
                break;
            case "7":
                helper.setText(R.id.tv_adapter_myorder_status, "已关闭");
                helper.getView(R.id.tv_cancel).setVisibility(View.VISIBLE);
                // In state "7" only cancel type "1" gives the system label and every other value
                // gives the manual label; state "8" below adds a third label for anything other
                // than "1" or "2".
                if (item.getCancelType().equals("1")){
                    helper.setText(R.id.tv_cancel,"系统取消");
                }else {
                    helper.setText(R.id.tv_cancel,"手动取消");
                }
                break;
            case "8":
                helper.setText(R.id.tv_adapter_myorder_status, "已关闭");
                helper.getView(R.id.tv_cancel).setVisibility(View.VISIBLE);
                if (item.getCancelType().equals("1")){
                    helper.setText(R.id.tv_cancel,"系统取消");
                }else if (item.getCancelType().equals("2")){
                    helper.setText(R.id.tv_cancel,"手动取消");
                }else {
                    helper.setText(R.id.tv_cancel,"司机取消");
                }
                break;
        }
        // These three fields are set for every status, outside the switch.
        helper.setText(R.id.tv_adapter_myorder_time, item.getCreateTime());
        helper.setText(R.id.tv_adapter_myorder_from, item.getPassengerPlaceOfDeparture());
        helper.setText(R.id.tv_adapter_myorder_to, item.getPassengerDestination());

    }
}
