/*
 * Shows the help center. On start it requests the questions for the category given in the
 * launching intent, flattens the grouped reply into one list of section headers and questions, and
 * shows that list in a recycler view, with a loading dialog up until the reply arrives. Two bottom
 * buttons open an online support chat or the phone dialer. The adapter is created only when a
 * reply with code "0" arrives, so the list stays empty until then.
 */
package com.obvifen.hitching.personal;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.m7.imkfsdk.KfStartHelper;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;
import com.obvifen.hitching.adapter.QuestionAdapter;
import com.obvifen.hitching.api.HelpCenterApi;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.bean.QuestionBean;
import com.obvifen.hitching.bean.QuestionSectionBean;
import com.obvifen.hitching.bean.QuestionSectionEntity;
import com.obvifen.hitching.bean.UserInfoBean;
import com.obvifen.hitching.utils.ListUtils;
import com.obvifen.hitching.utils.StringCallback;
import com.obvifen.hitching.utils.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class QuestionAty extends BaseTitleActivity {

    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rv_normal_question_rv)
    RecyclerView rvNormalQuestionRv;
    @BindView(R.id.bt_phone_service)
    SuperButton btPhoneService;
    @BindView(R.id.bt_online_service)
    SuperButton btOnlineService;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    private HelpCenterApi api;
    private List<QuestionSectionEntity> list;
    private QuestionAdapter questionAdapter;
    /**
     * Category taken from the launching intent's extra. It is null when the extra is absent and is
     * passed to the query unchanged.
     */
    private String questionClass;
    /**
     * Support chat helper, created in init and used by the online service button.
     */
    private KfStartHelper helper;
    private UserInfoBean userInfoBean;

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("帮助中心");
    }

    @Override
    protected void init() {
        questionClass = getIntent().getStringExtra("questionClass");

        api = new HelpCenterApi();

        rvNormalQuestionRv.setLayoutManager(new LinearLayoutManager(context));

        helper = new KfStartHelper(this);

        // The dialog is dismissed as the first step of onSuccess, before the reply is parsed.
        showQmUiLoadingDilog();
        api.queryAll(questionClass, new StringCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                dismissQmUiLoadingDialog();

                QuestionBean questionBean = gson.fromJson(response.body(), QuestionBean.class);
                if (questionBean.getCode().equals("0")) {
                    List<QuestionBean.DataEntity> dataEntityList = questionBean.getData();
                    // A fresh list is built for each reply, so a repeated query replaces the
                    // entries rather than appending to them.
                    list = new ArrayList<>();
                    // Each group gets one header entry carrying its type name, followed by its
                    // questions. Two groups with 3 and 1 questions give 6 entries.
                    for (int i = 0; i < ListUtils.getSize(dataEntityList); i++) {
                        List<QuestionBean.DataEntity.ListEntity> listEntities = dataEntityList.get(i).getList();
                        QuestionSectionEntity questionSectionEntity = new QuestionSectionEntity(true, dataEntityList.get(i).getTypeName());
                        list.add(questionSectionEntity);
                        for (int j = 0; j < ListUtils.getSize(listEntities); j++) {
                            QuestionSectionBean questionSectionBean = new QuestionSectionBean();
                            // Each question starts with visibility flag 0 and takes its id as a
                            // string built from the help center id.
                            questionSectionBean.setIsVisiable(0);
                            questionSectionBean.setId("" + listEntities.get(j).getHelpCenterId());
                            questionSectionBean.setTitle(listEntities.get(j).getQuestion());
                            questionSectionBean.setContent(listEntities.get(j).getAnswer());
                            QuestionSectionEntity questionSectionEntity2 = new QuestionSectionEntity(questionSectionBean);
                            list.add(questionSectionEntity2);
                        }
                    }
                    // A new adapter is created for every successful reply instead of updating an
                    // existing one.
                    questionAdapter = new QuestionAdapter(list);
                    rvNormalQuestionRv.setAdapter(questionAdapter);
                    questionAdapter.notifyDataSetChanged();
                } else {
                    // A non-zero code shows the server message and leaves the list without an
                    // adapter.
                    showToast(questionBean.getMsg());
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_normal_question;
    }

    @Override
    protected void onRetryOnclick() {

    }

    @OnClick({R.id.bt_online_service, R.id.bt_phone_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_online_service:
                // Opens the support chat identified by the current user's nickname and user id.
                helper.initSdkChat("YOUR_KF_ACCESS_ID", UserInfo.nickname(), UserInfo.userId());
                break;
            case R.id.bt_phone_service:
                // ACTION_DIAL only fills in the dialer and the user still places the call, so no
                // call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri uri = Uri.parse("tel:" + "0000-0000000");         //号码,底行栏目
                intent.setData(uri);
                startActivity(intent);
                break;
        }
    }
}
