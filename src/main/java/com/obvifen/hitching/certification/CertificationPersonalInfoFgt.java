/*
 * Runs the first page of a multi-page certification form, covering identity card and driver
 * licence details. Typed text, date, sex and region pickers, and OCR replies all write into the
 * inherited certificationBody and then call notifyCertificationBody. Text fields reach the body
 * only through onTextChanged, after addListeners registers them. A picked image goes to
 * uploadImage, which sends the imageToBase64 string of the file to an OCR call whose JSON reply
 * prefills fields, while onUploadImageSucceed stores the uploaded image name. initData creates the
 * API and preference helper and replays any cached body into the views, and the next button checks
 * each required view in a fixed order before recording step "1" and advancing.
 */
package com.obvifen.hitching.certification;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;
import com.obvifen.hitching.api.AuthenticationApi;
import com.obvifen.hitching.bean.CertificationBody;
import com.obvifen.hitching.bean.OCRDriverLicenseEntity;
import com.obvifen.hitching.bean.OCRIDCardEntity;
import com.obvifen.hitching.bean.UploadImageBean;
import com.obvifen.hitching.utils.OnImageSelectListener;
import com.obvifen.hitching.utils.SharedPreferencesHelper;
import com.obvifen.hitching.utils.StringCallback;

import java.io.File;
import java.text.DecimalFormat;

/**
 * The image work here happens in overrides of base class hooks, and each hook tells the image
 * slots apart by request code.
 */
public class CertificationPersonalInfoFgt extends BaseCertificationFgt implements OnImageSelectListener {
    @BindView(R.id.sv_left)
    ScrollView sv_left;
    @BindView(R.id.iv_front)
    ImageView iv_front;
    @BindView(R.id.iv_black)
    ImageView iv_black;
    @BindView(R.id.iv_front_add)
    ImageView iv_front_add;
    @BindView(R.id.iv_black_add)
    ImageView iv_black_add;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_idcard)
    EditText et_idcard;
    @BindView(R.id.et_ethnic)
    EditText et_ethnic;
    @BindView(R.id.et_agencies)
    EditText et_agencies;
    @BindView(R.id.tv_validity)
    TextView tv_validity;
    @BindView(R.id.iv_driver_license)
    ImageView iv_driver_license;
    @BindView(R.id.iv_driver_license_add)
    ImageView iv_driver_license_add;

    @BindView(R.id.et_driver_license_name)
    EditText et_driver_license_name;
    @BindView(R.id.et_driver_license_number)
    EditText et_driver_license_number;
    @BindView(R.id.et_driver_license_type)
    EditText et_driver_license_type;
    @BindView(R.id.tv_driver_license_expiry_date)
    TextView tv_driver_license_expiry_date;
    @BindView(R.id.tv_driver_license_fir_date)
    TextView tv_driver_license_fir_date;
    @BindView(R.id.tv_look_driver_license)
    TextView tv_look_driver_license;
    @BindView(R.id.tv_driver_license_provice_city)
    TextView tv_driver_license_provice_city;

    @BindView(R.id.et_driver_dabh)
    EditText et_driver_dabh;
    /**
     * Request codes are passed to selectImage and come back in uploadImage and
     * onUploadImageSucceed to pick the image slot, so the three values must stay distinct.
     */
    private int SELECT_IMAGE_ID_CARD_FRONT = 0; //身份证正面
    private int SELECT_IMAGE_ID_CARD_BACK = 1;  //身份证背面
    private int SELECT_IMAGE_DRIVER_LICENSE = 4;//驾驶证

    @BindView(R.id.btn_next)
    SuperButton btn_next;
    /**
     * Created in initData and null before it, so the OCR methods depend on initData having run
     * first.
     */
    private AuthenticationApi authenticationApi;
    private SharedPreferencesHelper helper;

    @Override
    public int inflaterRootView() {
        return R.layout.fgt_certification_personal_info;
    }

    @Override
    public void initData() {
        helper = new SharedPreferencesHelper(getContext().getApplicationContext());
        authenticationApi = new AuthenticationApi();
        // Called after the helper and API are built; it may swap certificationBody for the cached
        // copy, so later edits land in that copy.
        loadCache();
    }

    @Override
    public void initUI() {
    }

    @Override
    public void addListeners() {
        // The base listeners are kept by calling super first.
        super.addListeners();
        // Each field registered here routes its edits to onTextChanged; a field left out would
        // never reach certificationBody.
        addTextChangeLister(et_name);
        addTextChangeLister(et_ethnic);
        addTextChangeLister(et_address);
        addTextChangeLister(et_idcard);
        addTextChangeLister(et_agencies);
        addTextChangeLister(et_driver_license_name);
        addTextChangeLister(et_driver_license_number);
        addTextChangeLister(et_driver_license_type);
        addTextChangeLister(et_driver_dabh);
    }

    @OnClick({R.id.iv_front, R.id.iv_black, R.id.btn_next, R.id.iv_driver_license, R.id.tv_sex, R.id.tv_birthday, R.id.tv_validity, R.id.tv_driver_license_expiry_date,
            R.id.tv_driver_license_fir_date, R.id.tv_look_driver_license, R.id.tv_driver_license_provice_city})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sex://性别
                // The sex callback stores whatever code selectSex delivers; elsewhere "1" is shown
                // as 男 and any other value as 女.
                selectSex(tv_sex, sex -> {
                    certificationBody.setIdCardSex(sex);
                    notifyCertificationBody();
                });
                break;
            case R.id.tv_birthday://出生日期
                // The boolean is true for the birthday and the first-issue date and false for the
                // two expiry dates.
                selectDate(tv_birthday, true, birthday -> {
                    certificationBody.setIdCardBirthday(birthday);
                    notifyCertificationBody();
                });
                break;
            case R.id.tv_validity://有效期限
                selectDate(tv_validity, false, expirationTime -> {
                    certificationBody.setIdCardExpirationTime(expirationTime);
                    notifyCertificationBody();
                });
                break;
            case R.id.iv_front://身份证正面
                selectImage(SELECT_IMAGE_ID_CARD_FRONT);
                break;
            case R.id.iv_black://身份证背面
                selectImage(SELECT_IMAGE_ID_CARD_BACK);
                break;
            case R.id.iv_driver_license://驾驶证图片
                selectImage(SELECT_IMAGE_DRIVER_LICENSE);
                break;
            case R.id.tv_driver_license_expiry_date://驾驶证有效期
                selectDate(tv_driver_license_expiry_date, false, driverExpirationTime -> {
                    certificationBody.setDriverExpirationTime(driverExpirationTime);
                    notifyCertificationBody();
                });
                break;
            case R.id.tv_driver_license_fir_date://驾驶证领证日期
                selectDate(tv_driver_license_fir_date, true, driverReceiveTime -> {
                    certificationBody.setDriverReceiveTime(driverReceiveTime);
                    notifyCertificationBody();
                });
                break;
            case R.id.tv_look_driver_license://查看驾驶证
                // The type extra tells CertificateShowAty to show the driver licence.
                Bundle bundle = new Bundle();
                bundle.putInt(CertificateShowAty.TYPE, CertificateShowAty.TYPE_DRIVER_LICENSE);
                startActivity(CertificateShowAty.class, bundle);
                break;
            case R.id.tv_driver_license_provice_city://司机驾驶证省市
                // Province and city are stored as separate fields; loadCache joins them back as
                // "province-city" for display.
                selectAddress(tv_driver_license_provice_city, (province, city) -> {
                    certificationBody.setDriverProvince(province);
                    certificationBody.setDriverCity(city);
                    notifyCertificationBody();
                });
                break;
            case R.id.btn_next://下一步
                // The checks read the displayed text, not certificationBody, and stop at the first
                // empty view, so their order decides which toast appears. Images are not checked.
                if (TextUtils.isEmpty(et_name.getText().toString())) {
                    showToast("请填写身份证姓名");
                    return;
                }
                if (TextUtils.isEmpty(tv_sex.getText().toString())) {
                    showToast("请填写性别");
                    return;
                }
                if (TextUtils.isEmpty(et_ethnic.getText().toString())) {
                    showToast("请填写民族");
                    return;
                }
                if (TextUtils.isEmpty(tv_birthday.getText().toString())) {
                    showToast("请填写出生日期");
                    return;
                }
                if (TextUtils.isEmpty(et_address.getText().toString())) {
                    showToast("请填写住址");
                    return;
                }
                if (TextUtils.isEmpty(et_idcard.getText().toString())) {
                    showToast("请填写身份证号");
                    return;
                }
                if (TextUtils.isEmpty(et_agencies.getText().toString())) {
                    showToast("请填写发证机关");
                    return;
                }
                if (TextUtils.isEmpty(tv_validity.getText().toString())) {
                    showToast("请填写有效期");
                    return;
                }
                if (TextUtils.isEmpty(et_driver_license_name.getText().toString())) {
                    showToast("请填写驾驶证姓名");
                    return;
                }
                if (TextUtils.isEmpty(et_driver_license_number.getText().toString())) {
                    showToast("请填写驾驶证号");
                    return;
                }
                if (TextUtils.isEmpty(et_driver_license_type.getText().toString())) {
                    showToast("请填写准驾车型");
                    return;
                }
                if (TextUtils.isEmpty(tv_driver_license_expiry_date.getText().toString())) {
                    showToast("请填写驾驶证有效期");
                    return;
                }
                if (TextUtils.isEmpty(tv_driver_license_fir_date.getText().toString())) {
                    showToast("请填写初次领证日期");
                    return;
                }

                if (TextUtils.isEmpty(tv_driver_license_provice_city.getText().toString())) {
                    showToast("请选择发证省市");
                    return;
                }
                if (TextUtils.isEmpty(et_driver_dabh.getText().toString())) {
                    showToast("请填写档案编号");
                    return;
                }
                // The step is recorded even when no page listener is set; with one, page index 1
                // is requested.
                certificationBody.setStep("1");
                if (getOnPageNextClickListener() != null)
                    getOnPageNextClickListener().onPageNextClick(1);
                break;
        }
    }

    @Override
    protected void onTextChanged(View view, String txt) {
        // Base handling runs before this page maps the field.
        super.onTextChanged(view, txt);
        // Each case maps one watched field to one body setter; any other id changes nothing but
        // still triggers the notify below.
        switch (view.getId()) {
            case R.id.et_name:
                certificationBody.setIdCardName(txt);
                break;
            case R.id.et_ethnic:
                certificationBody.setIdCardNation(txt);
                break;
            case R.id.et_address:
                certificationBody.setIdCardAddress(txt);
                break;
            case R.id.et_idcard:
                certificationBody.setIdCard(txt);
                break;
            case R.id.et_agencies:
                certificationBody.setIdCardOrgan(txt);
                break;
            case R.id.et_driver_license_name:
                certificationBody.setDriverName(txt);
                break;
            case R.id.et_driver_license_number://驾驶证号
                certificationBody.setDriverCard(txt);
                break;
            case R.id.et_driver_license_type://准驾车型
                certificationBody.setDriverQuasiDriving(txt);
                break;
            case R.id.et_driver_dabh://档案编号
                certificationBody.setDriverNumber(txt);
                break;
        }
        notifyCertificationBody();
    }

    @Override
    protected void uploadImage(File imageFile, int requestCode) {
        // The base upload runs first; the OCR request is then issued on the same file path.
        super.uploadImage(imageFile, requestCode);
        // Separate ifs rather than else-if; because the codes differ, at most one branch runs, and
        // an unknown code gets only the base handling.
        if (requestCode == SELECT_IMAGE_ID_CARD_FRONT) {//身份证正面 OCR
            ocrIDCard(imageFile.getAbsolutePath(), true);
        }
        if (requestCode == SELECT_IMAGE_ID_CARD_BACK) {//身份证反面 OCR
            ocrIDCard(imageFile.getAbsolutePath(), false);
        }
        if (requestCode == SELECT_IMAGE_DRIVER_LICENSE) {//驾驶证OCR
            ocrDriverLicense(imageFile.getAbsolutePath());
        }
    }

    @Override
    protected void onUploadImageSucceed(int requestCode, UploadImageBean uploadImageBean) {
        super.onUploadImageSucceed(requestCode, uploadImageBean);
        if (requestCode == SELECT_IMAGE_ID_CARD_FRONT) {//身份证正面
            // The body keeps the uploaded image name returned by the server, not the local file
            // path, and the same name drives the preview.
            loadImage(uploadImageBean.getData().getImgName(), iv_front);
            certificationBody.setIdCardFrontUri(uploadImageBean.getData().getImgName());
        }
        if (requestCode == SELECT_IMAGE_ID_CARD_BACK) {//身份证反面
            loadImage(uploadImageBean.getData().getImgName(), iv_black);
            certificationBody.setIdCardBackUri(uploadImageBean.getData().getImgName());
        }
        if (requestCode == SELECT_IMAGE_DRIVER_LICENSE) {//驾驶证
            loadImage(uploadImageBean.getData().getImgName(), iv_driver_license);
            certificationBody.setDriverFrontUri(uploadImageBean.getData().getImgName());
        }
        notifyCertificationBody();
    }

    /**
     * 身份证 OCR识别
     *
     * @param file
     * @param isFront
     */
    private void ocrIDCard(String file, boolean isFront) {
        // The loading dialog is dismissed in onSuccess before the reply is parsed.
        showQmUiLoadingDilog();
        String encodeImage = imageToBase64(file);
        // "FRONT" or "BACK" tells the OCR call which face of the card the image shows.
        authenticationApi.idCardOCR(isFront ? "FRONT" : "BACK", encodeImage, new StringCallback(getContext()) {
            @Override
            public void onSuccess(Response<String> response) {
                dismissQmUiLoadingDialog();
                decodeOcrIDCard(response.body(), isFront);
            }
        });
    }

    private void decodeOcrIDCard(String data, boolean isFront) {
        // A reply of exactly "{}" means there is nothing to apply.
        if (data.equals("{}")) return;
        OCRIDCardEntity ocrIDCardEntity = gson.fromJson(data, OCRIDCardEntity.class);
        if (ocrIDCardEntity == null) return;
        // Only result code "0" fills the form; any other code leaves the fields and body
        // unchanged.
        if (ocrIDCardEntity.getCode().equals("0")) {
            OCRIDCardEntity.DataEntity dataEntity = ocrIDCardEntity.getData();
            if (isFront) {//身份证正面
                et_name.setText(dataEntity.getPerson_NAME());
                String sex = dataEntity.getPerson_SEX();
                Log.e("sex", dataEntity.getPerson_SEX());
                tv_sex.setText(sex);
                // Any OCR value other than 男 is stored as "2", an empty string included.
                if (sex.equals("男")) {
                    certificationBody.setIdCardSex("1");
                } else {
                    certificationBody.setIdCardSex("2");
                }
                et_ethnic.setText(dataEntity.getPerson_NATION());//民族
                String birthday = dataEntity.getPerson_BIRTH();
                // Example: "1990年3月5日" becomes "1990-3-5", and supplementZero turns that into
                // "1990-03-05". A birthday without 年 leaves both the view and the body unchanged.
                if (birthday.contains("年")) {
                    birthday = birthday.replace("年", "-").replace("月", "-").replace("日", "");
                    tv_birthday.setText(supplementZero(birthday));
                    certificationBody.setIdCardBirthday(supplementZero(birthday));
                }

                et_address.setText(dataEntity.getPerson_ADDRESS());
                et_idcard.setText(dataEntity.getPerson_ID());
            } else {//身份证反面
                et_agencies.setText(dataEntity.getOrganizaion());//发证机关
                String time_zone = dataEntity.getTime_ZONE();
                // Example: "2015.06.01-2035.06.01" gives start "2015-06-01" and end "2035-06-01".
                // The view shows the raw dotted range, while the body gets dashed dates, with the
                // end date stored as both expiration time and end time. A range with no dot sets
                // nothing.
                if (time_zone.contains(".")) {
                    String start_time = dataEntity.getTime_ZONE().split("-")[0];
                    start_time = start_time.replace(".", "-");
                    String end_time = dataEntity.getTime_ZONE().split("-")[1];
                    end_time = end_time.replace(".", "-");

                    tv_validity.setText(dataEntity.getTime_ZONE());
                    certificationBody.setIdCardExpirationTime(end_time);
                    certificationBody.setIdCardExpirationStartTime(start_time);
                    certificationBody.setIdCardExpirationEndTime(end_time);
                }
            }
            // One notify covers either face after all its fields are set.
            notifyCertificationBody();
        }
    }

    /**
     * 如果日期是单数补0
     *
     * @param beforedate
     * @return
     */
    public String supplementZero(String beforedate) {
        // Null or empty input gives "".
        if (TextUtils.isEmpty(beforedate)) {
            return "";
        }
        // Input with no dash also gives "", so "19900305" comes back empty.
        if (!beforedate.contains("-")) return "";
        String[] str = beforedate.split("-");
        StringBuffer stringBuffer = new StringBuffer();
        DecimalFormat df = new DecimalFormat("00");
        for (int i = 0; i < str.length; i++) {
            // A one-character part is parsed and formatted as two digits ("3" becomes "03");
            // longer parts such as "2020" are copied as they are.
            if (str[i].length() == 1) {
                stringBuffer.append(df.format(Integer.parseInt(str[i])));
            } else {
                stringBuffer.append(str[i]);
            }
            // Dashes go between parts only, never after the last one.
            if (i != str.length - 1) {
                stringBuffer.append("-");
            }
        }
        return stringBuffer.toString();
    }

    /**
     * 驾驶证 OCR识别
     *
     * @param file
     */
    private void ocrDriverLicense(String file) {
        // Follows the same flow as ocrIDCard, but the licence call takes no side argument.
        showQmUiLoadingDilog();
        String encodeImage = imageToBase64(file);
        authenticationApi.driverCarOCR(encodeImage, new StringCallback(getContext()) {
            @Override
            public void onSuccess(Response<String> response) {
                dismissQmUiLoadingDialog();
                decodeOcrDriverLicense(response.body());
            }
        });
    }

    private void decodeOcrDriverLicense(String data) {
        // A reply of "{}" is ignored, as with the identity card.
        if (data.equals("{}")) return;
        OCRDriverLicenseEntity ocrDriverLicenseEntity = gson.fromJson(data, OCRDriverLicenseEntity.class);
        // With code "0", the name, number, permitted vehicle type and both date views are filled.
        if (ocrDriverLicenseEntity.getCode().equals("0")) {
            et_driver_license_name.setText(ocrDriverLicenseEntity.getData().getPerson_NAME());
            et_driver_license_number.setText(ocrDriverLicenseEntity.getData().getPerson_ID());
            et_driver_license_type.setText(ocrDriverLicenseEntity.getData().getPerson_DRIVING_LICENSE_TYPE());//准驾车型
            String person_ADDRESS = ocrDriverLicenseEntity.getData().getPerson_ADDRESS();
            String person_DRIVING_LICENSE_FIRST_DATE = ocrDriverLicenseEntity.getData().getPerson_DRIVING_LICENSE_FIRST_DATE();
            // Each date view and its body field receive the same string, so what is shown matches
            // what is stored.
            tv_driver_license_expiry_date.setText(ocrDriverLicenseEntity.getData().getPerson_DRIVING_LICENSE_VALID_DATE_START());
            tv_driver_license_fir_date.setText(ocrDriverLicenseEntity.getData().getPerson_DRIVING_LICENSE_FIRST_DATE());

            certificationBody.setDriverExpirationTime(ocrDriverLicenseEntity.getData().getPerson_DRIVING_LICENSE_VALID_DATE_START());
            certificationBody.setDriverReceiveTime(ocrDriverLicenseEntity.getData().getPerson_DRIVING_LICENSE_FIRST_DATE());
            // A single notify covers all licence fields set above.
            notifyCertificationBody();
        }
    }

    /**
     * 加载认证信息缓存
     */
    private void loadCache() {
        // A cache of "{}" leaves the current body and empty views in place.
        String json = getCacheJson();
        if (json.equals("{}")) return;
        CertificationBody cache = gson.fromJson(json, CertificationBody.class);
        // Replacing the body means every later setter writes into the cached object.
        this.certificationBody = cache;
        loadImage(cache.getIdCardFrontUri(), iv_front);
        loadImage(cache.getIdCardBackUri(), iv_black);
        et_name.setText(cache.getIdCardName());
        // "1" is shown as 男 and anything else as 女, the reverse of the mapping used when OCR sets
        // the code.
        tv_sex.setText(cache.getIdCardSex().equals("1") ? "男" : "女");
        et_ethnic.setText(cache.getIdCardNation());
        // A cached birthday is padded again, so "1990-3-5" displays as "1990-03-05".
        tv_birthday.setText(supplementZero(cache.getIdCardBirthday()));
        et_address.setText(cache.getIdCardAddress());
        et_idcard.setText(cache.getIdCard());
        et_agencies.setText(cache.getIdCardOrgan());
        // Validity is rebuilt as start + "-" + end from the dashed dates, e.g.
        // "2015-06-01-2035-06-01", not the dotted OCR form.
        tv_validity.setText(cache.getIdCardExpirationStartTime() + "-" + cache.getIdCardExpirationEndTime());

        loadImage(cache.getDriverFrontUri(), iv_driver_license);
        et_driver_license_name.setText(cache.getDriverName());
        et_driver_license_number.setText(cache.getDriverCard());
        et_driver_license_type.setText(cache.getDriverQuasiDriving());
        tv_driver_license_expiry_date.setText(cache.getDriverExpirationTime());
        // Only the part before the first "T" is shown, so "2010-05-20T00:00:00" displays as
        // "2010-05-20"; a value with no "T" shows unchanged.
        tv_driver_license_fir_date.setText(cache.getDriverReceiveTime().split("T")[0]);
        et_driver_dabh.setText(cache.getDriverNumber());

        // Null or empty province and city become "" so the join below never prints "null".
        String provice = cache.getDriverProvince();
        if (TextUtils.isEmpty(provice)) {
            provice = "";
        }
        String city = cache.getDriverCity();
        if (TextUtils.isEmpty(city)) {
            city = "";
        }
        // An empty province leaves the view blank even if a city is cached; otherwise the view
        // shows province, a dash, then city.
        tv_driver_license_provice_city.setText(provice.length() == 0 ? "" : provice + "-" + city);

        // Listeners are notified once, after the whole cached body has been replayed into the
        // views.
        notifyCertificationBody();
    }
}
