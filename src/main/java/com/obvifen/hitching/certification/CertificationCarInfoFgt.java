/*
 * Second certification page, which collects vehicle license details and two photos into the shared
 * CertificationBody. Text fields write into the body through onTextChanged and report each change,
 * and picked images go through the base class upload, after which their returned names are stored
 * and displayed. A vehicle license photo is also sent for OCR, whose answer prefills the text
 * fields and the engine number. The next button validates the body with index 1, submits it with
 * step set to "2" and, on a zero code, asks the listener to open page 2; loadCache restores a
 * saved draft when the page starts.
 */
package com.obvifen.hitching.certification;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;
import com.obvifen.hitching.api.AuthenticationApi;
import com.obvifen.hitching.bean.BaseBean;
import com.obvifen.hitching.bean.CertificationBody;
import com.obvifen.hitching.bean.OCRVehicleLicenseEntity;
import com.obvifen.hitching.bean.UploadImageBean;
import com.obvifen.hitching.utils.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CertificationCarInfoFgt extends BaseCertificationFgt {
    @BindView(R.id.et_vehicle_license_owner)
    EditText et_vehicle_license_owner;
    @BindView(R.id.iv_vehicle_license)
    ImageView iv_vehicle_license;
    @BindView(R.id.iv_vehicle_license_add)
    ImageView iv_vehicle_license_add;
    @BindView(R.id.tv_look_vehicle_license)
    TextView tv_look_vehicle_license;
    @BindView(R.id.et_vehicle_license_car_num)
    EditText et_vehicle_license_car_num;
    @BindView(R.id.et_vehicle_license_bin)
    EditText et_vehicle_license_bin;
    @BindView(R.id.tv_vehicle_license_color)
    TextView tv_vehicle_license_color;
    @BindView(R.id.et_vehicle_license_brand)
    EditText et_vehicle_license_brand;
    @BindView(R.id.iv_people_car)
    ImageView iv_people_car;
    @BindView(R.id.iv_people_car_add)
    ImageView iv_people_car_add;
    @BindView(R.id.tv_look_people_car)
    TextView tv_look_people_car;
    @BindView(R.id.sv_right)
    ScrollView sv_right;
    @BindView(R.id.btn_next)
    SuperButton btn_next;
    /**
     * Request codes passed to selectImage and returned to uploadImage and onUploadImageSucceed;
     * they tell the license photo (11) apart from the group photo (12).
     */
    public final int SELECT_IMAGE_VEHICLE_LICENSE = 11;
    public final int SELECT_IMAGE_CAR_PEOPLE = 12;
    private AuthenticationApi authenticationApi;

    @Override
    public int inflaterRootView() {
        return R.layout.fgt_certification_car_info;
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initData() {
        authenticationApi = new AuthenticationApi();
        loadCache();
    }

    @Override
    public void addListeners() {
        super.addListeners();
        // Only these four EditTexts are watched; the color, the engine number and the photos reach
        // the body by other paths.
        addTextChangeLister(et_vehicle_license_owner);
        addTextChangeLister(et_vehicle_license_car_num);
        addTextChangeLister(et_vehicle_license_bin);
        addTextChangeLister(et_vehicle_license_brand);
    }

    @Override
    protected void onTextChanged(View view, String s) {
        super.onTextChanged(view, s);
        if (view.getId() == R.id.et_vehicle_license_owner) {
            certificationBody.setDrivingLicenseName(s);
            notifyCertificationBody();
        }
        if (view.getId() == R.id.et_vehicle_license_car_num) {
            certificationBody.setDrivingLicenseNumberPlate(s);
            notifyCertificationBody();
        }
        if (view.getId() == R.id.et_vehicle_license_bin) {
            certificationBody.setDrivingLicenseCode(s);
            notifyCertificationBody();
        }
        if (view.getId() == R.id.et_vehicle_license_brand) {
            certificationBody.setDrivingLicenseBrand(s);
            notifyCertificationBody();
        }
    }


    @OnClick({R.id.iv_vehicle_license, R.id.tv_look_vehicle_license, R.id.tv_vehicle_license_color, R.id.iv_people_car, R.id.tv_look_people_car,

            R.id.btn_next
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // A result of -1 from the validation means the body is not ready, and nothing is
                // sent.
                int check = CertifictionValidation.with(this).check(certificationBody, 1);
                if (check == -1) {
                    return;
                }
                // The step value is set before submitting, so the submitted body carries "2" for
                // this page.
                certificationBody.setStep("2");
                showQmUiLoadingDilog();
                authenticationApi.driverCert(certificationBody, new StringCallback(getContext()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = gson.fromJson(response.body(), BaseBean.class);
                        // Only code "0" advances; any other code shows the returned message and
                        // the page stays where it is. The loading dialog is dismissed on both
                        // branches.
                        if (baseBean.getCode().equals("0")) {
                            dismissQmUiLoadingDialog();
                            if (getOnPageNextClickListener() != null) {
                                // Index 2 is the face page; the activity also unlocks all three
                                // headers for it.
                                getOnPageNextClickListener().onPageNextClick(2);
                            }

                        } else {
                            dismissQmUiLoadingDialog();
                            showToast(baseBean.getMsg());
                        }
                    }
                });

                break;
            case R.id.iv_vehicle_license:
                selectImage(SELECT_IMAGE_VEHICLE_LICENSE);
                break;
            case R.id.tv_look_vehicle_license:
                Bundle bundle = new Bundle();
                bundle.putInt(CertificateShowAty.TYPE, CertificateShowAty.TYPE_VEHICLE_LICENSE);
                startActivity(CertificateShowAty.class, bundle);
                break;
            case R.id.tv_vehicle_license_color:
                List<CharSequence> colos = new ArrayList<>();
                // Fixed list of twelve color names offered in the picker; the chosen text is both
                // shown and stored as the license color.
                String c[] = new String[]{"白色", "黑色", "银色", "灰色", "红色", "紫色", "金色", "黄色", "棕色", "橙色", "蓝色", "绿色"};
                for (int i = 0; i < c.length; i++) {
                    colos.add(c[i]);
                }
                new MaterialDialog.Builder(getContext())
                        .title("请选择车辆颜色")
                        .items(colos)
                        .itemsCallback((dialog, itemView, position, text) -> {
                            tv_vehicle_license_color.setText(text);
                            certificationBody.setDrivingLicenseColor(text.toString());
                        })
                        .show();
                break;
            case R.id.iv_people_car:
                selectImage(SELECT_IMAGE_CAR_PEOPLE);
                break;
            case R.id.tv_look_people_car:
                bundle = new Bundle();
                bundle.putInt(CertificateShowAty.TYPE, CertificateShowAty.TYPE_PEOPLE_CAR);
                startActivity(CertificateShowAty.class, bundle);
                break;
        }
    }

    @Override
    protected void uploadImage(File file, int requestCode) {
        // The base upload runs for both photos. Only the license photo is also sent for
        // recognition, and it is read from the local file, independent of the upload's result.
        super.uploadImage(file, requestCode);
        //上传后进行识别
        if (requestCode == SELECT_IMAGE_VEHICLE_LICENSE) {
            ocrVehicleLicense(file.getAbsolutePath());
        }


    }

    @Override
    protected void onUploadImageSucceed(int requestCode, UploadImageBean bean) {
        super.onUploadImageSucceed(requestCode, bean);
        if (requestCode == SELECT_IMAGE_VEHICLE_LICENSE) {
            loadImage(bean.getData().getImgName(), iv_vehicle_license);
            certificationBody.setDrivingLicenceFrontUri(bean.getData().getImgName());
            notifyCertificationBody();
        }
        if (requestCode == SELECT_IMAGE_CAR_PEOPLE) {
            loadImage(bean.getData().getImgName(), iv_people_car);
            certificationBody.setGroupPhoto(bean.getData().getImgName());
            notifyCertificationBody();

        }
        notifyCertificationBody();
    }

    //识别 执照
    private void ocrVehicleLicense(final String imagePath) {
        showQmUiLoadingDilog();
        // The image is sent as a Base64 string of the file at imagePath, and the loading dialog is
        // closed in onSuccess.
        String base64 = imageToBase64(imagePath);
        authenticationApi.driverOCR(
                base64, new StringCallback(getContext()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissQmUiLoadingDialog();
                        decodeOcrVehicleLicense(response.body());
                    }
                });
    }

    //解析 执照识别的结果
    private void decodeOcrVehicleLicense(String body) {
        // A body of "{}" carries no result and is ignored.
        if (body.equals("{}")) {
            return;
        }
        OCRVehicleLicenseEntity entity = gson.fromJson(body, OCRVehicleLicenseEntity.class);
        // Results with a code other than "0" are dropped without a message. On success, four
        // values go into the text fields, and the engine number, which has no field on this page,
        // goes straight into the body.
        if (entity.getCode().equals("0")) {
            OCRVehicleLicenseEntity.DataEntity dataEntity = entity.getData();
            et_vehicle_license_owner.setText(dataEntity.getVehicle_LICENSE_OWNER());
            et_vehicle_license_car_num.setText(dataEntity.getVehicle_LICENSE_ID());
            et_vehicle_license_bin.setText(dataEntity.getVehicle_IDENTIFICATION_CODE());
            et_vehicle_license_brand.setText(dataEntity.getVehicle_BRAND_TYPE());
            //发动机号
            certificationBody.setDrivingLicenseEngineNumber(dataEntity.getVehicle_ENGINE_ID());

        }

    }

    /**
     * 加载缓存
     */
    private void loadCache() {
        // The value "{}" marks that no draft is saved; it is the same value
        // CertificationAty.clearCache writes.
        String json = getCacheJson();
        if (json.equals("{}")) {
            return;
        }
        CertificationBody body = gson.fromJson(json, CertificationBody.class);
        // The parsed object replaces this page's body reference; the other pages keep theirs until
        // the activity pushes a body back to them.
        certificationBody = body;
        loadImage(body.getDrivingLicenceFrontUri(), iv_vehicle_license);
        et_vehicle_license_owner.setText(body.getDrivingLicenseName());
        et_vehicle_license_brand.setText(body.getDrivingLicenseBrand());
        et_vehicle_license_bin.setText(body.getDrivingLicenseCode());
        et_vehicle_license_car_num.setText(body.getDrivingLicenseNumberPlate());
        loadImage(body.getGroupPhoto(), iv_people_car);
        tv_vehicle_license_color.setText(body.getDrivingLicenseColor());
    }
}
