/*
 * Shows a driver's profile: avatar, car photo, name, score, order count, plate, car brand and
 * color, driving age, and a grid of comments. init reads two ids from the intent and starts two
 * independent requests, each of which returns early when its id is empty. Both requests parse the
 * same bean and fill the same views in the same way. If both ids are present, the response that
 * arrives last decides what is shown. A title-bar action opens DealProgressAty.
 */
package com.obvifen.hitching.catchsend;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.layout.XUIRelativeLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.obvifen.hitching.R;
import com.obvifen.hitching.adapter.DriverDetailsAdapter;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.bean.DriverDetailsBean;
import com.obvifen.hitching.personal.DealProgressAty;
import com.obvifen.hitching.utils.StringCallback;
import com.obvifen.hitching.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class DriverDetailsAty extends BaseTitleActivity {
    @BindView(R.id.iv_driverdetails_header)
    RadiusImageView ivDriverdetailsHeader;
    @BindView(R.id.tv_driverdetails_name)
    TextView tvDriverdetailsName;
    @BindView(R.id.tv_pingfen)
    SuperTextView tvPingfen;
    @BindView(R.id.tv_jiednshu)
    SuperTextView tvJiednshu;
    @BindView(R.id.tv_driverdetails_chepaihao)
    ButtonView tvDriverdetailsChepaihao;
    @BindView(R.id.tv_driverdetails_chexing)
    TextView tvDriverdetailsChexing;
    @BindView(R.id.rv_driveretails)
    RecyclerView rvDriveretails;
    @BindView(R.id.iv_driverdetials_che)
    ImageView ivDriverdetialsChe;
    @BindView(R.id.tv_jialing)
    ButtonView tvJialing;
    @BindView(R.id.xrl_driverdetails_name)
    XUIRelativeLayout xrlDriverdetailsName;
    @BindView(R.id.xll_driverdetails)
    XUILinearLayout xllDriverdetails;

    /**
     * Holds the driver's comment list and is refilled by whichever request succeeds.
     */
    private DriverDetailsAdapter detailsAdapter;
    private String subOrderId;
    private String mainOrderId;


    @Override
    protected int getLayoutId() {
        return R.layout.aty_driverdetails;
    }

    @Override
    protected void initTitleBar() {
        // The text action in the title bar opens DealProgressAty and passes no order ids.
        titleBar.addAction(new TitleBar.TextAction("申诉") {
            @Override
            public void performAction(View view) {
                startActivity(DealProgressAty.class);
            }
        });
    }

    @Override
    protected void init() {
        // Either id may be missing, and the fetch that needs it is then skipped.
        subOrderId = getIntent().getStringExtra("subOrderId");
        mainOrderId = getIntent().getStringExtra("mainOrderId");
        Log.i("RRL", "->subOrderId:" + subOrderId + ",mainOrderId:" + mainOrderId);
        xllDriverdetails.setRadius((int) (getResources().getDimension(R.dimen.x20)));
        xrlDriverdetailsName.setRadius((int) (getResources().getDimension(R.dimen.x20)));
        detailsAdapter = new DriverDetailsAdapter();
        // Shows the comments in a three-column grid.
        rvDriveretails.setLayoutManager(new GridLayoutManager(context, 3));
        rvDriveretails.setAdapter(detailsAdapter);
        // The two calls run one after another, and neither waits for the other.
        getDriverInfo();
        getWaitOrderDriverInfo(mainOrderId);
    }

    @Override
    protected void onRetryOnclick() {

    }

    private void getDriverInfo() {
        // With no sub-order id, no request is sent and the views keep their layout defaults.
        if (TextUtils.isEmpty(subOrderId)) return;

        Map<String, String> params = new HashMap<>();
        params.put("subOrderId", subOrderId);

        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().WAITPAY_DRIVER_INFO)
                .upJson(gson.toJson(params))
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        DriverDetailsBean body = gson.fromJson(response.body(), DriverDetailsBean.class);
                        if (body.getCode().equals("0")) {
                            // Image URLs are the base URL stored in preferences under BASEURL_KEY,
                            // with "" when unset, followed by the relative path from the response.
                            Glide.with(context).load(spUtils.getString(ApiConfig.getInstance().BASEURL_KEY, "") + body.getData().getHeadPortraitUri())
                                    .placeholder(R.mipmap.header).into(ivDriverdetailsHeader);
                            Glide.with(context).load(spUtils.getString(ApiConfig.getInstance().BASEURL_KEY, "") + body.getData().getCarPicUri()).into(ivDriverdetialsChe);
                            // setNewData replaces the adapter's list instead of appending to it.
                            detailsAdapter.setNewData(body.getData().getDriverCommentList());
                            tvJialing.setText(body.getData().getDrivingAge() + "年驾龄");
                            tvDriverdetailsName.setText(body.getData().getRealName());
                            tvPingfen.setCenterString(body.getData().getTotalScore());
                            tvJiednshu.setCenterString(body.getData().getTotalOrder());
                            tvDriverdetailsChepaihao.setText(body.getData().getCarNumber());
                            // The car line joins brand and color with a dot, for example brand "A"
                            // and color "B" give "A.B".
                            tvDriverdetailsChexing.setText(body.getData().getCarBrandName() + "." + body.getData().getCarColorName());
                        } else {
                            ToastUtils.showToast(context, body.getMsg());
                        }
                    }
                });
    }

    private void getWaitOrderDriverInfo(String mainOrderId) {
        // With no main-order id, this lookup is skipped.
        if (TextUtils.isEmpty(mainOrderId)) return;
        Map<String, String> params = new HashMap<>();
        params.put("mainOrderId", mainOrderId);

        // Unlike getDriverInfo, the path here is written inline instead of being taken from
        // ApiConfig.
        OkGo.<String>post(ApiConfig.getInstance().HOST + "/hhAppApi/user/queryDriverId")
                .upJson(gson.toJson(params))
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The reply is read as a DriverDetailsBean, so the views are filled
                        // exactly as in getDriverInfo.
                        DriverDetailsBean body = gson.fromJson(response.body(), DriverDetailsBean.class);
                        if (body.getCode().equals("0")) {
                            Glide.with(context).load(spUtils.getString(ApiConfig.getInstance().BASEURL_KEY, "") + body.getData().getHeadPortraitUri())
                                    .placeholder(R.mipmap.header).into(ivDriverdetailsHeader);
                            Glide.with(context).load(spUtils.getString(ApiConfig.getInstance().BASEURL_KEY, "") + body.getData().getCarPicUri()).into(ivDriverdetialsChe);
                            detailsAdapter.setNewData(body.getData().getDriverCommentList());
                            tvJialing.setText(body.getData().getDrivingAge() + "年驾龄");
                            tvDriverdetailsName.setText(body.getData().getRealName());
                            tvPingfen.setCenterString(body.getData().getTotalScore());
                            tvJiednshu.setCenterString(body.getData().getTotalOrder());
                            tvDriverdetailsChepaihao.setText(body.getData().getCarNumber());
                            tvDriverdetailsChexing.setText(body.getData().getCarBrandName() + "." + body.getData().getCarColorName());
                        } else {
                            ToastUtils.showToast(context, body.getMsg());
                        }
                    }
                });
    }
}
