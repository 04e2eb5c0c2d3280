/*
 * Shows the details of one work order whose id arrives as the string extra "workid", as
 * DealProgressFgt sends it. init posts that id as {"id": id} to the details endpoint. On code "0"
 * the reply fills each text view, and the handle-result block appears only when a result text
 * exists. Any other code shows the server's msg in a toast and leaves the views as they are.
 */
package com.obvifen.hitching.personal;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.obvifen.hitching.R;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.bean.DealDetailsBean;
import com.obvifen.hitching.utils.StringCallback;
import com.obvifen.hitching.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class DealResultAty extends BaseTitleActivity {

    @BindView(R.id.tv_dealdetails_title)
    TextView tvDealdetailsTitle;
    @BindView(R.id.tv_dealdetails_time)
    TextView tvDealdetailsTime;
    @BindView(R.id.tv_dealdetails_status)
    TextView tvDealdetailsStatus;
    @BindView(R.id.tv_dealdetails_from)
    TextView tvDealdetailsFrom;
    @BindView(R.id.tv_dealdetails_to)
    TextView tvDealdetailsTo;
    @BindView(R.id.tv_dealdetails_driver)
    TextView tvDealdetailsDriver;
    @BindView(R.id.tv_dealdetails_ordertime)
    TextView tvDealdetailsOrdertime;
    @BindView(R.id.tv_dealdetails_content)
    TextView tvDealdetailsContent;
    @BindView(R.id.tv_dealdetails_result)
    TextView tvDealdetailsResult;
    @BindView(R.id.ll_handleresult)
    LinearLayout llHandleresult;

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("进度详情");
    }

    @Override
    protected void init() {
        // getStringExtra returns null if the activity was started without "workid", and that null
        // is then placed in the request map.
        getDetails(getIntent().getStringExtra("workid"));
    }


    private void getDetails(String id) {
        Map<String,String> map = new HashMap<>();
        map.put("id",id);
        PostRequest<String> request = (PostRequest<String>) OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().WORK_DETAILS)
                .upJson(gson.toJson(map));
        request.execute(new StringCallback(context) {
            @Override
            public void onSuccess(Response<String> response) {
                DealDetailsBean bean = gson.fromJson(response.body(), DealDetailsBean.class);
                if (bean.getCode().equals("0")) {
                    tvDealdetailsTitle.setText(bean.getData().getQuestionTitle());
                    // Any status other than "W", including null-safe values like "D", is labelled
                    // as handled. A null status would throw here instead.
                    tvDealdetailsStatus.setText(bean.getData().getHandleStatus().equals("W")?"待处理":"已处理");
                    tvDealdetailsTime.setText("提交时间："+bean.getData().getCreateTime());
                    tvDealdetailsFrom.setText(bean.getData().getPassengerPlaceOfDeparture());
                    tvDealdetailsTo.setText(bean.getData().getPassengerDestination());
                    // The driver line joins the real name and car number with four spaces, for
                    // example "Li    A12345".
                    tvDealdetailsDriver.setText(bean.getData().getRealName()+"    "+bean.getData().getCarNumber());
                    tvDealdetailsOrdertime.setText(bean.getData().getCompleteTime());
                    tvDealdetailsContent.setText(bean.getData().getContent());
                    // isEmpty is true for both null and "", and either one hides the whole result
                    // block.
                    if(TextUtils.isEmpty(bean.getData().getHandleResult())){
                        llHandleresult.setVisibility(View.GONE);
                    }else {
                        llHandleresult.setVisibility(View.VISIBLE);
                        tvDealdetailsResult.setText(bean.getData().getHandleResult());
                    }
                } else {
                    // The views keep their layout defaults, so only the toast reports the failure.
                    ToastUtils.showToast(context, bean.getMsg());
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_deal_details;
    }

    @Override
    protected void onRetryOnclick() {

    }
}
