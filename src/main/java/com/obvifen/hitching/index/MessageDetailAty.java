/*
 * Shows one message. init reads the "messageId" extra, shows a loading dialog and asks MessageApi
 * for the details. The callback then fills the title, time and content views from the JSON reply.
 * The callback field is created with the activity itself when the activity is constructed, before
 * init runs, so it exists when the request is sent.
 */
package com.obvifen.hitching.index;

import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.obvifen.hitching.R;
import com.obvifen.hitching.api.MessageApi;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.bean.MessageDetailBean;
import com.obvifen.hitching.utils.StringCallback;

/**
 * 描述：消息详情
 */

public class MessageDetailAty extends BaseTitleActivity {
    @BindView(R.id.tv_adapter_message_title)
    TextView tv_adapter_message_title;
    @BindView(R.id.tv_adapter_message_time)
    TextView tv_adapter_message_time;
    @BindView(R.id.tv_adapter_message_content)
    TextView tv_adapter_message_content;
    private MessageApi api;
    private String messageId;

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("消息详情");
    }

    @Override
    protected void init() {
        api = new MessageApi();
        // The caller must put the id under "messageId"; if that extra is missing, getStringExtra
        // returns null and the request is sent with null.
        messageId = getIntent().getStringExtra("messageId");
        showQmUiLoadingDilog();
        api.userInfo(messageId, callback);
    }

    private StringCallback callback = new StringCallback(this){
        @Override
        public void onSuccess(Response<String> response) {
            dismissQmUiLoadingDialog();
            // The body is parsed with the callback's gson into MessageDetailBean; a code of "0"
            // counts as success, and any other code shows the reply's msg as a toast.
            MessageDetailBean messageDetailBean = gson.fromJson(response.body(), MessageDetailBean.class);
            if (messageDetailBean.getCode().equals("0")) {
                tv_adapter_message_title.setText(messageDetailBean.getData().getTitle());
                tv_adapter_message_time.setText(messageDetailBean.getData().getCreateTime());
                tv_adapter_message_content.setText(messageDetailBean.getData().getContent());
            }else{
                showToast(messageDetailBean.getMsg());
            }
        }
    };

    @Override
    protected void onRetryOnclick() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_message_detail;
    }

}
