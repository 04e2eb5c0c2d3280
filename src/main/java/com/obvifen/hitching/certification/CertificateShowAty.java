/*
 * Shows an example image and upload notes for one of three certificate types, chosen by the
 * integer extra under TYPE. A close action in the title bar replaces the back arrow, and both
 * finish the screen.
 */
package com.obvifen.hitching.certification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.obvifen.hitching.R;
import com.obvifen.hitching.base.BaseTitleActivity;

public class CertificateShowAty extends BaseTitleActivity {

    /**
     * Intent extra key; its value must be one of the three TYPE_ constants below.
     */
    public static String TYPE = "type";

    public static int TYPE_DRIVER_LICENSE = 0; // 驾驶证

    public static int TYPE_VEHICLE_LICENSE = 1; // 行驶证

    public static int TYPE_PEOPLE_CAR = 2; // 人车合一

    @BindView(R.id.iv_img)
    ImageView iv_img;

    @BindView(R.id.tv_remark)
    TextView tv_remark;

    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.aty_certification_show;
    }

    @Override
    protected void onRetryOnclick() {

    }

    @Override
    protected void initTitleBar() {
        // The left back item is hidden, so the close action added next is the only title-bar way
        // out.
        titleBar.setLeftVisible(false);
        titleBar.addAction(new TitleBar.ImageAction(R.mipmap.ic_title_bar_close) {
            @Override
            public void performAction(View view) {
                finish();
            }
        });
    }

    @Override
    protected void init() {
        // A missing extra gives 0, which is TYPE_DRIVER_LICENSE.
        type = getIntent().getIntExtra(TYPE, 0);
        // The three checks are independent ifs on distinct values, so at most one branch runs. Any
        // other type leaves the layout's own image and text and the default title.
        if (type == TYPE_VEHICLE_LICENSE) {
            titleBar.setTitle("行驶证示例");
            iv_img.setImageResource(R.mipmap.ic_driver_license_exam);
            // Each branch sets the same note text; only the title and image differ.
            tv_remark.setText("注意事项：\n1.请严格按照示例图上传。\n2.四角对齐，信息完整。如模糊，反光，太暗，有遮挡，则不予以认证");
        }
        if (type == TYPE_DRIVER_LICENSE) {
            iv_img.setImageResource(R.mipmap.ic_vehicle_license_exma);
            titleBar.setTitle("驾驶证示例");
            tv_remark.setText("注意事项：\n1.请严格按照示例图上传。\n2.四角对齐，信息完整。如模糊，反光，太暗，有遮挡，则不予以认证");
        }
        if (type == TYPE_PEOPLE_CAR) {
            titleBar.setTitle("人车合一示例");
            iv_img.setImageResource(R.mipmap.ic_people_photo);
            tv_remark.setText("注意事项：\n1.请严格按照示例图上传。\n2.四角对齐，信息完整。如模糊，反光，太暗，有遮挡，则不予以认证");
        }
    }


}
