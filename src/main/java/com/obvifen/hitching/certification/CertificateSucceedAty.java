/*
 * Shows a driver's completed verification. On start it reads the stored image base address, then
 * requests the certification record and fills three collapsible panels (identity card, driver's
 * licence, vehicle licence) and two further photos from the response. Every image goes through
 * loadImage, which prefixes its relative path with that base address. Each panel's title acts as a
 * toggle that flips one slot of isSwitchs and hides or shows that panel.
 */
package com.obvifen.hitching.certification;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.model.Response;
import com.obvifen.hitching.R;
import com.obvifen.hitching.api.AuthenticationApi;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.bean.CertificateSucceedBody;
import com.obvifen.hitching.bean.CertificationBody;
import com.obvifen.hitching.utils.StringCallback;

/**
 * 认证成功
 */
public class CertificateSucceedAty extends BaseTitleActivity {
    @BindView(R.id.tv_id_front_switch)
    TextView tv_id_front_switch;

    @BindView(R.id.iv_id_front)
    ImageView iv_id_front;
    @BindView(R.id.iv_id_back)
    ImageView iv_id_back;
    @BindView(R.id.ll_id_card)
    LinearLayout ll_id_card;
    @BindView(R.id.tv_id_name)
    TextView tv_id_name;
    @BindView(R.id.tv_id_sex)
    TextView tv_id_sex;
    @BindView(R.id.tv_id_ethnic)
    TextView tv_id_ethnic;
    @BindView(R.id.tv_id_birthday)
    TextView tv_id_birthday;
    @BindView(R.id.tv_id_address)
    TextView tv_id_address;
    @BindView(R.id.tv_id_card_num)
    TextView tv_id_card_num;
    @BindView(R.id.tv_id_agencies)
    TextView tv_id_agencies;
    @BindView(R.id.tv_validity)
    TextView tv_validity;

    @BindView(R.id.tv_driver_license_switch)
    TextView tv_driver_license_switch;
    @BindView(R.id.iv_driver_license)
    ImageView iv_driver_license;
    @BindView(R.id.ll_driver)
    LinearLayout ll_driver;

    @BindView(R.id.tv_driver_license_name)
    TextView tv_driver_license_name;
    @BindView(R.id.tv_driver_license_address)
    TextView tv_driver_license_address;
    @BindView(R.id.tv_driver_license_number)
    TextView tv_driver_license_number;
    @BindView(R.id.tv_driver_license_type)
    TextView tv_driver_license_type;
    @BindView(R.id.tv_driver_license_expiry_date)
    TextView tv_driver_license_expiry_date;
    @BindView(R.id.tv_driver_license_fir_date)
    TextView tv_driver_license_fir_date;
    @BindView(R.id.tv_driver_dabh)
    TextView tv_driver_dabh;
    @BindView(R.id.et_driver_license_address)
    TextView et_driver_license_address;
    @BindView(R.id.tv_vehicle_license_switch)
    TextView tv_vehicle_license_switch;
    @BindView(R.id.iv_vehicle_license)
    ImageView iv_vehicle_license;
    @BindView(R.id.ll_vehicle_license)
    LinearLayout ll_vehicle_license;
    @BindView(R.id.tv_vehicle_license_owner)
    TextView tv_vehicle_license_owner;
    @BindView(R.id.et_vehicle_license_car_num)
    TextView et_vehicle_license_car_num;
    @BindView(R.id.et_vehicle_license_bin)
    TextView et_vehicle_license_bin;
    @BindView(R.id.et_vehicle_license_brand)
    TextView et_vehicle_license_brand;
    @BindView(R.id.tv_vehicle_license_color)
    TextView tv_vehicle_license_color;
    @BindView(R.id.iv_people_car)
    ImageView iv_people_car;
    @BindView(R.id.iv_people_self)
    ImageView iv_people_self;

    /**
     * 认证状态,(收起状态)    例如 isSwitchs[0] = true，代表身份证正反面信息不显示，isSwitchs[0] = false，代表显示
     */
    private boolean[] isSwitchs = new boolean[3];
    private AuthenticationApi authenticationApi;
    /**
     * Prefix joined to every relative image path in loadImage. It is empty when the preference is
     * missing, and then the relative path is loaded as it stands.
     */
    private String base_upload_url;

    @Override
    protected int getLayoutId() {
        return R.layout.aty_certification_succeed;
    }

    @Override
    protected void init() {
        // The base address is read before the query is sent, so it is already set when the success
        // callback reaches loadImage.
        authenticationApi = new AuthenticationApi();
        base_upload_url = spUtils.getString(ApiConfig.getInstance().BASEURL_KEY, "");
        driverCertQuery();
    }

    @Override
    protected void onRetryOnclick() {

    }

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("认证成功");
    }

    @OnClick({R.id.tv_id_front_switch, R.id.tv_driver_license_switch, R.id.tv_vehicle_license_switch})
    public void onViewClicked(View view) {
        // The label is chosen from the old flag before it flips. With a slot at false, a click
        // sets the label to 展开信息, flips the slot to true and hides the panel. The next click sets
        // 收起信息, flips it back and shows the panel. Each case touches only its own slot: 0 for the
        // identity card, 1 for the driver's licence, 2 for the vehicle licence.
        switch (view.getId()) {
            case R.id.tv_id_front_switch:
                tv_id_front_switch.setText(isSwitchs[0] ? "收起信息" : "展开信息");
                isSwitchs[0] = !isSwitchs[0];
                ll_id_card.setVisibility(isSwitchs[0] ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_driver_license_switch:
                tv_driver_license_switch.setText(isSwitchs[1] ? "收起信息" : "展开信息");
                isSwitchs[1] = !isSwitchs[1];
                ll_driver.setVisibility(isSwitchs[1] ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_vehicle_license_switch:
                tv_vehicle_license_switch.setText(isSwitchs[2] ? "收起信息" : "展开信息");
                isSwitchs[2] = !isSwitchs[2];
                ll_vehicle_license.setVisibility(isSwitchs[2] ? View.GONE : View.VISIBLE);
                break;
        }
    }

    /**
     * 获取驾驶证信息
     */
    private void driverCertQuery() {
        // The response body arrives as a JSON string and is parsed with the activity's gson into
        // CertificateSucceedBody before any view is touched.
        authenticationApi.driverCertQuery(new StringCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                CertificateSucceedBody json = CertificateSucceedAty.this.gson.fromJson(response.body(), CertificateSucceedBody.class);
                // Only code "0" fills the screen. Any other code shows the server's msg as a toast
                // and leaves every view as it was.
                if (json.getCode().equals("0")) {
                    CertificationBody data = json.getData();
                    RequestOptions options = new RequestOptions().transform(new RoundedCorners(20));
                    loadImage(data.getIdCardFrontUri(), iv_id_front);
                    loadImage(data.getIdCardBackUri(), iv_id_back);
                    tv_id_name.setText(data.getIdCardName());
                    // A sex value of "1" shows 男. Every other value, including an empty one, shows
                    // 女.
                    tv_id_sex.setText(data.getIdCardSex().equals("1") ? "男" : "女");
                    tv_id_ethnic.setText(data.getIdCardNation());
                    tv_id_birthday.setText(data.getIdCardBirthday());
                    tv_id_address.setText(data.getIdCardAddress());
                    tv_id_card_num.setText(data.getIdCard());
                    tv_id_agencies.setText(data.getIdCardOrgan());
                    // The start and end of validity are joined with 至 into a single line.
                    tv_validity.setText(data.getIdCardExpirationStartTime() + " 至 " + data.getIdCardExpirationEndTime());
                    loadImage(data.getDriverFrontUri(), iv_driver_license);
                    tv_driver_license_name.setText(data.getDriverName());
                    tv_driver_license_number.setText(data.getDriverCard());
                    tv_driver_license_type.setText(data.getDriverQuasiDriving());
                    tv_driver_license_expiry_date.setText(data.getDriverExpirationTime());
                    // Only the text before the first T is kept, which drops a time part. For
                    // "ABCTXYZ" the label shows "ABC", and a value with no T is shown whole.
                    tv_driver_license_fir_date.setText(data.getDriverReceiveTime().split("T")[0]);
                    tv_driver_dabh.setText(data.getDriverNumber());
                    // Null or empty parts become "" first. An empty province blanks the whole
                    // address even when a city exists. Province "P" with no city gives "P-", and
                    // province "P" with city "C" gives "P-C".
                    String provice = data.getDriverProvince();
                    provice = TextUtils.isEmpty(provice) ? "" : provice;
                    String city = data.getDriverCity();
                    city = TextUtils.isEmpty(city) ? "" : city;
                    tv_driver_license_address.setText(provice.length() == 0 ? "" : provice + "-" + city);
                    loadImage(data.getDrivingLicenceFrontUri(), iv_vehicle_license);
                    tv_vehicle_license_owner.setText(data.getDrivingLicenseName());
                    et_vehicle_license_brand.setText(data.getDrivingLicenseBrand());
                    et_vehicle_license_bin.setText(data.getDrivingLicenseCode());
                    et_vehicle_license_car_num.setText(data.getDrivingLicenseNumberPlate());
                    loadImage(data.getGroupPhoto(), iv_people_car);
                    tv_vehicle_license_color.setText(data.getDrivingLicenseColor());
                    loadImage(data.getFaceUri(), iv_people_self);
                } else CertificateSucceedAty.this.showToast(json.getMsg());
            }
        });
    }

    /**
     * Loads one image into res from base_upload_url plus the relative url, with centerCrop and a
     * 40-pixel RoundedCorners transform. A null or empty url starts no request, so the view keeps
     * whatever it showed before. Glide.with(this) ties the request to this activity's lifecycle,
     * so pending loads stop when the activity is destroyed.
     */
    public void loadImage(String url, ImageView res) {
        RequestOptions options = new RequestOptions();
        options.centerCrop();
        options.transform(new RoundedCorners(40));
        if (!TextUtils.isEmpty(url)) {
            Glide.with(this)
                    .load(base_upload_url + url)
                    .apply(options)
                    .into(res);
        }
    }
}
