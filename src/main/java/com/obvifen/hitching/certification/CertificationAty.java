/*
 * Hosts the three-step vehicle-owner certification flow: a pager holds the personal-info, car-info
 * and face fragments, and a row of three step headers shows progress and lets the user move
 * between steps. All three fragments share one CertificationBody and report their edits through
 * onCertificationDataChange. That method saves the body as JSON in shared preferences under a
 * per-user key and hands the same instance back to every fragment. Fragments advance the flow
 * through onPageNextClick, which moves the pager and unlocks header steps, and onPageSelected then
 * recolors the headers via checkItem. clearCache resets the stored JSON to an empty object.
 */
package com.obvifen.hitching.certification;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvifen.hitching.R;
import com.obvifen.hitching.adapter.FragmentsPagerAdapter;
import com.obvifen.hitching.app.App;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.bean.CertificationBody;
import com.obvifen.hitching.listener.OnCertificationDataChangeListener;
import com.obvifen.hitching.utils.SharedPreferencesHelper;
import com.obvifen.hitching.utils.UserInfo;

import java.util.ArrayList;
import java.util.List;

import com.obvifen.hitching.view.NoScrollViewPager;

/**
 * 车主认证
 */
public class CertificationAty extends BaseTitleActivity implements ViewPager.OnPageChangeListener, OnCertificationDataChangeListener, BaseCertificationFgt.OnPageNextClickListener {
    @BindView(R.id.ll_step_1)
    LinearLayout ll_step_1;
    @BindView(R.id.tv_step_1)
    TextView tv_step_1;
    @BindView(R.id.tv_step_1_name)
    TextView tv_step_1_name;
    @BindView(R.id.ll_step_2)
    LinearLayout ll_step_2;
    @BindView(R.id.tv_step_2)
    TextView tv_step_2;
    @BindView(R.id.tv_step_2_name)
    TextView tv_step_2_name;
    @BindView(R.id.ll_step_3)
    LinearLayout ll_step_3;
    @BindView(R.id.tv_step_3)
    TextView tv_step_3;
    @BindView(R.id.tv_step_3_name)
    TextView tv_step_3_name;
    @BindView(R.id.vp_content)
    NoScrollViewPager vp_content;
    /**
     * Preferences store that holds the draft body between visits; it is created in init, before
     * any fragment is wired to report changes.
     */
    private SharedPreferencesHelper helper;
    /**
     * Pages in pager order, built once in init and handed to the adapter.
     */
    private List<Fragment> list;
    private FragmentsPagerAdapter adapter;
    private CertificationPersonalInfoFgt personalInfoFgt;
    private CertificationCarInfoFgt carInfoFgt;
    private CertificationFaceFgt faceFgt;
    /**
     * Single draft shared by reference with all three fragments, so a field set on one page is
     * visible to the others without copying.
     */
    private CertificationBody certificationBody;

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("车主认证");
    }

    @Override
    protected void init() {
        helper = new SharedPreferencesHelper(getApplicationContext());
        certificationBody = new CertificationBody();
        list = new ArrayList<>();
        personalInfoFgt = new CertificationPersonalInfoFgt();
        carInfoFgt = new CertificationCarInfoFgt();
        faceFgt = new CertificationFaceFgt();
        // Each fragment is wired with the shared body, this activity as both data listener and
        // next-page listener, and a back reference, so pages reach each other through this
        // activity.
        personalInfoFgt.setCertificationBody(this.certificationBody);
        carInfoFgt.setCertificationBody(this.certificationBody);
        faceFgt.setCertificationBody(this.certificationBody);
        personalInfoFgt.setOnCertificationDataChangeListener(this);
        carInfoFgt.setOnCertificationDataChangeListener(this);
        faceFgt.setOnCertificationDataChangeListener(this);
        personalInfoFgt.setCertificationAty(this);
        carInfoFgt.setCertificationAty(this);
        faceFgt.setCertificationAty(this);
        personalInfoFgt.setOnPageNextClickListener(this);
        carInfoFgt.setOnPageNextClickListener(this);
        faceFgt.setOnPageNextClickListener(this);
        // Insertion order fixes the page indexes used everywhere else: 0 is personal info, 1 is
        // car info and 2 is face.
        list.add(personalInfoFgt);
        list.add(carInfoFgt);
        list.add(faceFgt);

        adapter = new FragmentsPagerAdapter(getSupportFragmentManager(), list);
        vp_content.setAdapter(adapter);
        vp_content.addOnPageChangeListener(this);

        // Only the first header starts enabled; steps 2 and 3 stay unclickable until
        // onPageNextClick unlocks them, so tapping a header cannot jump ahead.
        ll_step_1.setEnabled(true);
        ll_step_2.setEnabled(false);
        ll_step_3.setEnabled(false);

    }


    @Override
    protected void onRetryOnclick() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_cartification;
    }


    @OnClick({R.id.ll_step_1, R.id.ll_step_2, R.id.ll_step_3})
    public void onClick(View view) {
        // Each header selects its matching page index; disabled headers get no clicks, so this
        // only reaches steps already unlocked.
        switch (view.getId()) {
            case R.id.ll_step_1:
                checkItem(0);
                vp_content.setCurrentItem(0);
                break;
            case R.id.ll_step_2:
                checkItem(1);
                vp_content.setCurrentItem(1);
                break;
            case R.id.ll_step_3:
                checkItem(2);
                vp_content.setCurrentItem(2);

                break;
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        checkItem(position);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Highlights exactly one header: the chosen step gets the blue dot drawable and the highlight
     * text color, and the other two get the gray dot and gray text. For example, position 1 colors
     * step 2 and grays steps 1 and 3; a value outside 0 to 2 leaves the headers unchanged.
     */
    private void checkItem(int position) {
        if (position == 0) {
            tv_step_1.setBackgroundResource(R.drawable.shape_circle_blue_dot);
            tv_step_1_name.setTextColor(Color.parseColor("#027DDB"));

            tv_step_2.setBackgroundResource(R.drawable.shape_circle_gray_dot);
            tv_step_2_name.setTextColor(Color.parseColor("#CCCCCC"));

            tv_step_3.setBackgroundResource(R.drawable.shape_circle_gray_dot);
            tv_step_3_name.setTextColor(Color.parseColor("#CCCCCC"));
        }
        if (position == 1) {
            tv_step_1.setBackgroundResource(R.drawable.shape_circle_gray_dot);
            tv_step_1_name.setTextColor(Color.parseColor("#CCCCCC"));

            tv_step_2.setBackgroundResource(R.drawable.shape_circle_blue_dot);
            tv_step_2_name.setTextColor(Color.parseColor("#027DDB"));

            tv_step_3.setBackgroundResource(R.drawable.shape_circle_gray_dot);
            tv_step_3_name.setTextColor(Color.parseColor("#CCCCCC"));
        }
        if (position == 2) {
            tv_step_1.setBackgroundResource(R.drawable.shape_circle_gray_dot);
            tv_step_1_name.setTextColor(Color.parseColor("#CCCCCC"));

            tv_step_2.setBackgroundResource(R.drawable.shape_circle_gray_dot);
            tv_step_2_name.setTextColor(Color.parseColor("#CCCCCC"));

            tv_step_3.setBackgroundResource(R.drawable.shape_circle_blue_dot);
            tv_step_3_name.setTextColor(Color.parseColor("#027DDB"));
        }

    }

    public CertificationBody getCertificationBody() {
        return certificationBody;
    }

    /**
     * Replaces only the activity's reference; the fragments keep whatever body they were last
     * given.
     */
    public void setCertificationBody(CertificationBody certificationBody) {
        this.certificationBody = certificationBody;
    }

    @Override
    public void onCertificationDataChange(CertificationBody certificationBody) {
        Log.i("RRL", "->onCertificationDataChange " + gson.toJson(certificationBody));

        helper.put("CertificationBodyJson_" + UserInfo.userId(), gson.toJson(certificationBody));
        this.certificationBody = certificationBody;
        this.personalInfoFgt.setCertificationBody(this.certificationBody);
        this.carInfoFgt.setCertificationBody(this.certificationBody);
        this.faceFgt.setCertificationBody(this.certificationBody);
    }

    @Override
    public void onPageNextClick(int position) {
        vp_content.setCurrentItem(position);

        if (position == 1) {
            ll_step_1.setEnabled(true);
            ll_step_2.setEnabled(true);
            ll_step_3.setEnabled(false);
        }
        if (position == 2) {
            ll_step_1.setEnabled(true);
            ll_step_2.setEnabled(true);
            ll_step_3.setEnabled(true);
        }
    }

    /**
     * 清除缓存
     */
    public static void clearCache(){
        SharedPreferencesHelper helper = new SharedPreferencesHelper(App.app);
        helper.put("CertificationBodyJson_" + UserInfo.userId(), "{}");
    }
}
