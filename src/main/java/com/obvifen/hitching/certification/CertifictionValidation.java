/*
 * Checks that a CertificationBody holds every item a certification step needs. On the first
 * missing item it shows a toast through the current fragment and returns -1; if nothing is missing
 * it returns 0. Callers get one shared instance through with(fragment) and then call check(body,
 * field). Because with() swaps in the fragment passed to it on each call, the toast goes to
 * whichever fragment called with() most recently. The field argument selects which group of checks
 * runs.
 */
package com.obvifen.hitching.certification;

import android.text.TextUtils;

import com.obvifen.hitching.base.BaseFragment;
import com.obvifen.hitching.bean.CertificationBody;

/**
 * Holds a single mutable fragment reference that check() uses to show its messages.
 */
public class CertifictionValidation {

    /**
     * The shared instance is created on the first with() call and then reused by later callers.
     */
    private static CertifictionValidation validation;
    private BaseFragment fragment;

    /**
     * Public, so callers can also build their own instance that is separate from the shared one.
     */
    public CertifictionValidation(BaseFragment baseFragment)
    {
        this.fragment = baseFragment;
    }

    /**
     * Creates the shared instance under a class lock, checking for null again inside the lock so
     * two first-time callers don't each create one.
     */
    public static CertifictionValidation with(BaseFragment fragment)
    {
        //设置为全局变量
        if (validation == null)
        {
            synchronized (CertifictionValidation.class)
            {
                if (validation == null)
                {
                    validation = new CertifictionValidation(fragment);
                }
            }
        }
        // Runs on every call, including the call that created the instance, so the shared instance
        // always shows toasts on the fragment passed in most recently.
        validation.fragment = fragment;
        return validation;
    }

    // field: 0 = ID card and driver's licence, 1 = vehicle licence, 2 = face photo, -1 = all
    public int check(CertificationBody certificationBody,int field){

        // A null body prints a stack trace without throwing and returns -1 without showing a
        // toast.
        if (certificationBody == null){
            new RuntimeException("CertifictionValidation check() CertificationBody is null.").printStackTrace();
            return -1;
        }

        // The checks run in a fixed order, and the first empty value ends the method with its own
        // message. TextUtils.isEmpty treats both null and "" as missing. A field value outside
        // -1..2 skips every group: for example, check(body, 5) returns 0 without checking
        // anything.
        if (field == 0 || field == -1){
            if (TextUtils.isEmpty(certificationBody.getIdCardFrontUri()))
            {
                fragment.showToast("请上传身份证人像面");
                return -1;
            }
            if (TextUtils.isEmpty(certificationBody.getIdCardBackUri()))
            {
                fragment.showToast("请上传身份证国徽面");
                return -1;
            }

            if (TextUtils.isEmpty(certificationBody.getIdCardName()))
            {
                fragment.showToast("请输入身份证姓名");
                return -1;
            }
            if (TextUtils.isEmpty(certificationBody.getIdCardSex()))
            {
                fragment.showToast("选择性别");
                return -1;
            }

            if (TextUtils.isEmpty(certificationBody.getIdCardNation()))
            {
                fragment.showToast("请输入身份证名族");
                return -1;
            }
            if (TextUtils.isEmpty(certificationBody.getIdCardBirthday()))
            {
                fragment.showToast("选择出生日期");
                return -1;
            }

            if (TextUtils.isEmpty(certificationBody.getIdCardAddress()))
            {
                fragment.showToast("请输入身份证住址");
                return -1;
            }
            if (TextUtils.isEmpty(certificationBody.getIdCard()))
            {
                fragment.showToast("请输入身份证号");
                return -1;
            }

            if (TextUtils.isEmpty(certificationBody.getIdCardOrgan()))
            {
                fragment.showToast("请输入发证机关");
                return -1;
            }

            if (TextUtils.isEmpty(certificationBody.getDriverFrontUri()))
            {
                fragment.showToast("请上传驾驶证照片");
                return -1;
            }
            if (TextUtils.isEmpty(certificationBody.getDriverName()))
            {
                fragment.showToast("请输入驾驶证姓名");
                return -1;
            }
            if (TextUtils.isEmpty(certificationBody.getDriverCard()))
            {
                fragment.showToast("请输入驾驶证证号");
                return -1;
            }
            if (TextUtils.isEmpty(certificationBody.getDriverQuasiDriving()))
            {
                fragment.showToast("请输入准驾车型");
                return -1;
            }
            if (TextUtils.isEmpty(certificationBody.getDriverExpirationTime()))
            {
                fragment.showToast("请选择驾驶证有效期");
                return -1;
            }
            if (TextUtils.isEmpty(certificationBody.getDriverReceiveTime()))
            {
                fragment.showToast("请选择初次领证日期");
                return -1;
            }
            // Province and city share one message, so a body with a province but no city still
            // fails at this step.
            if (TextUtils.isEmpty(certificationBody.getDriverProvince()) || TextUtils.isEmpty(certificationBody.getDriverCity()))
            {
                fragment.showToast("请选择发证省市");
                return -1;
            }
            if (TextUtils.isEmpty(certificationBody.getDriverNumber()))
            {
                fragment.showToast("请输入档案编号");
                return -1;
            }
        }


        // Field 1 covers the vehicle documents and the person-and-vehicle group photo. With field
        // -1 this group runs only after every check in group 0 has passed.
        if (field == 1 || field == -1){
            if (TextUtils.isEmpty(certificationBody.getDrivingLicenceFrontUri()))
            {
                fragment.showToast("请上传行驶证照片");
                return -1;
            }
            if (TextUtils.isEmpty(certificationBody.getDrivingLicenseName()))
            {
                fragment.showToast("请输入行驶证所有人");
                return -1;
            }
            if (TextUtils.isEmpty(certificationBody.getDrivingLicenseNumberPlate()))
            {
                fragment.showToast("请输入行驶证车牌号");
                return -1;
            }
            if (TextUtils.isEmpty(certificationBody.getDrivingLicenseCode()))
            {
                fragment.showToast("请输入车辆识别代码");
                return -1;
            }
            if (TextUtils.isEmpty(certificationBody.getDrivingLicenseBrand()))
            {
                fragment.showToast("请输入车辆品牌类型");
                return -1;
            }
            if (TextUtils.isEmpty(certificationBody.getDrivingLicenseColor()))
            {
                fragment.showToast("请选择车辆颜色");
                return -1;
            }
            if (TextUtils.isEmpty(certificationBody.getGroupPhoto()))
            {
                fragment.showToast("请拍摄人车合照");
                return -1;
            }
        }

        // Field 2 checks only the face photo. With -1 it runs last, so a missing face photo is
        // reported only once both earlier groups pass.
        if (field == 2 || field == -1){
            if (TextUtils.isEmpty(certificationBody.getFaceUri()))
            {
                fragment.showToast("请拍摄本人正面照");
                return -1;
            }
        }

        // 0 means every item in the selected groups was non-empty. Formats and values are not
        // checked here.
        return 0;
    }

}
