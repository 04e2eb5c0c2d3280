/*
 * Shows the user's saved home and company addresses and lets them open SelectDefaultAddressAty for
 * either one. The addresses are fetched once from init and again on every later onResume, so
 * returning from the selection screen shows the server's current values. The fetch swaps each
 * row's icon and text depending on whether that address is empty. The confirm button sends
 * nothing; it only closes the screen and shows a toast.
 */
package com.obvifen.hitching.personal;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.bean.UsefulAddressBean;
import com.obvifen.hitching.utils.StringCallback;
import com.obvifen.hitching.utils.ToastUtils;

public class DefaultAddressAty extends BaseTitleActivity {

    @BindView(R.id.tv_defaultaddress_home)
    TextView tvDefaultaddressHome;
    @BindView(R.id.tv_defaultaddress_company)
    TextView tvDefaultaddressCompany;
    @BindView(R.id.bt_defaultaddress_cinfirm)
    SuperButton btDefaultaddressCinfirm;
    @BindView(R.id.rl_defaultaddress_home)
    RelativeLayout rlDefaultaddressHome;
    @BindView(R.id.rl_defaultaddress_company)
    RelativeLayout rlDefaultaddressCompany;
    @BindView(R.id.iv_bianji_jia)
    ImageView ivBianjiJia;
    @BindView(R.id.iv_bianji_gongsi)
    ImageView ivBianjiGongsi;
    /**
     * Stays false through the first onResume so that resume does not repeat the fetch init already
     * started; every resume after that triggers a fresh fetch.
     */
    private boolean isResume = false;

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("常用地址");
    }

    @Override
    protected void init() {
        getUsefulAddress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 fills the home row and any other code fills the company row, but only
        // when the result code is 1. The address is read from the extra "addrss".
        if(requestCode == 0){
            if(resultCode == 1){
                tvDefaultaddressHome.setText(data.getStringExtra("addrss"));
            }
        }else {
            if(resultCode == 1){
                tvDefaultaddressCompany.setText(data.getStringExtra("addrss"));
            }
        }
    }

    @OnClick({R.id.bt_defaultaddress_cinfirm, R.id.rl_defaultaddress_home, R.id.rl_defaultaddress_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // No data is submitted here: finish closes the screen and the toast reports success
            // regardless.
            case R.id.bt_defaultaddress_cinfirm:
                finish();
                ToastUtils.showToast(context,"提交成功");
                break;
            case R.id.rl_defaultaddress_home:
                Intent intent = new Intent(this,SelectDefaultAddressAty.class);
                // The home row passes 1 under "address_bundle_key" and the company row below
                // passes 2, so the selection screen can tell the two apart.
                intent.putExtra("address_bundle_key",1);
                startActivity(intent);
                break;
            case R.id.rl_defaultaddress_company:
                Intent intent2 = new Intent(this,SelectDefaultAddressAty.class);
                intent2.putExtra("address_bundle_key",2);
                startActivity(intent2);
                break;
        }
    }

    private void getUsefulAddress() {
        // The POST carries no body; the server decides whose addresses to return.
        OkGo.post(ApiConfig.getInstance().HOST+ApiConfig.getInstance().GET_USEFUL_ADDRESS)
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UsefulAddressBean bean = gson.fromJson(response.body(),UsefulAddressBean.class);
                        // Any code other than "0" leaves the rows as they were, with no toast.
                        if(bean.getCode().equals("0")){
                            // An empty or null address gets the ic_dizhi_tianjia icon and a saved
                            // one gets ic_dizhi_bianji; the company row below follows the same
                            // rule.
                            if (TextUtils.isEmpty(bean.getData().getHomeAddr())) {
                                ivBianjiJia.setImageResource(R.mipmap.ic_dizhi_tianjia);
                            }else {
                                ivBianjiJia.setImageResource(R.mipmap.ic_dizhi_bianji);
                            }
                            if(TextUtils.isEmpty(bean.getData().getCompanyAddr())){
                                ivBianjiGongsi.setImageResource(R.mipmap.ic_dizhi_tianjia);
                            }else {
                                ivBianjiGongsi.setImageResource(R.mipmap.ic_dizhi_bianji);
                            }
                            // Empty addresses are replaced by prompt text, so neither row is ever
                            // blank.
                            tvDefaultaddressHome.setText(TextUtils.isEmpty(bean.getData().getHomeAddr()) ? "设置家庭地址" : bean.getData().getHomeAddr());
                            tvDefaultaddressCompany.setText(TextUtils.isEmpty(bean.getData().getCompanyAddr()) ? "设置公司地址" : bean.getData().getCompanyAddr());
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume isResume is still false, so only the flag is set. For example, the
        // sequence init, resume, then return from selection fetches twice, not three times.
        if(isResume){
            getUsefulAddress();
        }
        isResume = true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_default_daddress;
    }

    @Override
    protected void onRetryOnclick() {

    }
}
