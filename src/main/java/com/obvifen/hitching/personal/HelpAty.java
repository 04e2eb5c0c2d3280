/*
 * Help centre screen with a title-bar action that opens DealProgressAty and two entries that both
 * open QuestionAty, each with a different questionClass.
 */
package com.obvifen.hitching.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.obvifen.hitching.R;
import com.obvifen.hitching.base.BaseTitleActivity;

//帮助中心
public class HelpAty extends BaseTitleActivity {
    @BindView(R.id.des)
    TextView des;
    @BindView(R.id.des2)
    TextView des2;
    @BindView(R.id.iv_des)
    ImageView ivDes;
    @BindView(R.id.tv_help_chezhu)
    SuperTextView tvHelpChezhu;
    @BindView(R.id.tv_help_chengke)
    SuperTextView tvHelpChengke;

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("帮助中心");
        // The text action is added after the title is set and sits in the title bar, separate from
        // the layout's click targets.
        titleBar.addAction(new TitleBar.TextAction("我的申诉") {
            @Override
            public void performAction(View view) {
                startActivity(DealProgressAty.class);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_help;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void onRetryOnclick() {

    }


    /**
     * Both entries go to the same QuestionAty, and only the questionClass string tells it which
     * set to show.
     */
    @OnClick({R.id.tv_help_chezhu, R.id.tv_help_chengke})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_help_chezhu://车主
                Bundle bundle = new Bundle();
                // tv_help_chezhu sends questionClass "2".
                bundle.putString("questionClass","2");
                startActivity(QuestionAty.class,bundle);
                break;
            case R.id.tv_help_chengke://乘客
                Bundle bundle1 = new Bundle();
                // tv_help_chengke sends questionClass "1".
                bundle1.putString("questionClass","1");
                startActivity(QuestionAty.class,bundle1);
                break;
        }
    }
}
