/*
 * Holds the data gathered for identity and vehicle certification as one mutable object. It covers
 * identity-card details and photo URIs, driving-licence and vehicle-licence details and photo
 * URIs, a group photo, a face photo URI, a rejection reason, a step value, and a nested FaceVerify
 * that pairs a Base64 image with a type flag. Most String fields start as the empty string, so a
 * field that was never set reads "" rather than null. The exceptions are
 * idCardExpirationStartTime, idCardExpirationEndTime and step, which start as null, and
 * faceVerify, which stays null until setFaceVerify is called. No method checks or converts a
 * value, so callers decide the order and validity of what they store.
 */
package com.obvifen.hitching.bean;

/**
 * Each instance is one certification record. There is no constructor, so every field takes its
 * declared initial value and is filled through setters in any order.
 */
public class CertificationBody {
    /**
     * 身份证号
     */
    private String idCard = "";
    /**
     * 身份证正面导入的照片URI
     */
    private String idCardFrontUri = "";
    /**
     * 身份证反面导入的照片URI
     */
    private String idCardBackUri = "";
    /**
     * 真实姓名
     */
    private String idCardName = "";
    /**
     * 性别
     */
    private String idCardSex = "";
    /**
     * 民族
     */
    private String idCardNation = "";
    /**
     * 出生日期
     */
    private String idCardBirthday = "";
    /**
     * 签发机关
     */
    private String idCardOrgan = "";
    /**
     * 证件有效期止
     */
    private String idCardExpirationTime = "";
    /**
     * 身份证地址
     */
    private String idCardAddress = "";
    /**
     * 驾驶证正面导入的照片URI
     */
    private String driverFrontUri = "";
    /**
     * 驾驶证反面导入的照片URI
     */
    private String driverBackUri = "";
    /**
     * 驾驶证上的姓名
     */
    private String driverName = "";
    /**
     * 身份证号
     */
    private String driverCard = "";
    /**
     * 准驾车型
     */
    private String driverQuasiDriving = "";
    /**
     * 有效期限
     */
    private String driverExpirationTime = "";
    /**
     * 初次领证日期
     */
    private String driverReceiveTime = "";
    /**
     * 省份
     */
    private String driverProvince = "";
    /**
     * 城市
     */
    private String driverCity = "";
    /**
     * 档案编号
     */
    private String driverNumber = "";
    /**
     * 行驶证正面导入的照片URI
     */
    private String drivingLicenceFrontUri = "";
    /**
     * 行驶证反面导入的照片URI
     */
    private String drivingLicenseBackUri = "";
    /**
     * 所有人
     */
    private String drivingLicenseName = "";
    /**
     * 车牌号
     */
    private String drivingLicenseNumberPlate = "";
    /**
     * 车辆型号
     */
    private String drivingLicenseCode = "";
    /**
     * 车辆品牌
     */
    private String drivingLicenseBrand = "";
    /**
     * 车辆颜色
     */
    private String drivingLicenseColor = "";
    /**
     * 发动机号
     */
    private String drivingLicenseEngineNumber = "";
    /**
     * 车辆与司机合照导入的照片URI
     */
    private String groupPhoto = "";
    /**
     * 驳回原因
     */
    private String reason = "";
    /**
     * 脸部照片上传的URI
     */
    private String faceUri = "";

    /**
     * 身份证有效期开始时间
     */
    private String idCardExpirationStartTime;

    /**
     * 身份证有效期结束时间
     */
    private String idCardExpirationEndTime;
    /**
     * 步骤
     */
    private String step;

    /**
     * Starts as null, unlike most String fields here. Callers must call setFaceVerify, or check
     * for null, before reading getFaceVerify().getImageBase64().
     */
    private FaceVerify faceVerify;
    /**
     * Pairs an image payload with a type flag. Because it is a static nested class, it can be
     * created on its own with new CertificationBody.FaceVerify(), without an enclosing
     * CertificationBody.
     */
    public static class FaceVerify {
        /**
         * Starts empty. The setter stores whatever it is given, including null, and does not check
         * that the text is valid Base64.
         */
        private String imageBase64 = "";

        public String getImageBase64() {
            return imageBase64;
        }

        public void setImageBase64(String imageBase64) {
            this.imageBase64 = imageBase64;
        }

        /**
         * Returns "0" until setType replaces it, so a FaceVerify built without a type counts as an
         * identity-card image under the field's own rule.
         */
        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Held as a String, not a number, so any check on it is a text comparison. The setter
         * accepts any value, including null.
         */
        private String type ="0";//0表身份证  其他表行驶证图片
    }




    /**
     * Like the other getters here, returns the stored reference as is. An unset field gives ""
     * because of its initializer, but after a setter call with null it returns null.
     */
    public String getIdCard() {
        return idCard;
    }

    /**
     * The identity number is stored exactly as passed, with no trimming or format check.
     */
    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    /**
     * Returns the URI text of the imported front photo. The bean holds only this reference, not
     * the image data, unlike FaceVerify's imageBase64.
     */
    public String getIdCardFrontUri() {
        return idCardFrontUri;
    }

    public void setIdCardFrontUri(String idCardFrontUri) {
        this.idCardFrontUri = idCardFrontUri;
    }

    public String getIdCardBackUri() {
        return idCardBackUri;
    }

    public void setIdCardBackUri(String idCardBackUri) {
        this.idCardBackUri = idCardBackUri;
    }

    public String getIdCardName() {
        return idCardName;
    }

    public void setIdCardName(String idCardName) {
        this.idCardName = idCardName;
    }

    public String getIdCardSex() {
        return idCardSex;
    }

    public void setIdCardSex(String idCardSex) {
        this.idCardSex = idCardSex;
    }

    public String getIdCardNation() {
        return idCardNation;
    }

    public void setIdCardNation(String idCardNation) {
        this.idCardNation = idCardNation;
    }

    public String getIdCardBirthday() {
        return idCardBirthday;
    }

    public void setIdCardBirthday(String idCardBirthday) {
        this.idCardBirthday = idCardBirthday;
    }

    public String getIdCardAddress() {
        return idCardAddress;
    }

    public void setIdCardAddress(String idCardAddress) {
        this.idCardAddress = idCardAddress;
    }

    public String getDriverFrontUri() {
        return driverFrontUri;
    }

    public void setDriverFrontUri(String driverFrontUri) {
        this.driverFrontUri = driverFrontUri;
    }

    public String getDriverBackUri() {
        return driverBackUri;
    }

    public void setDriverBackUri(String driverBackUri) {
        this.driverBackUri = driverBackUri;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    /**
     * driverCard is separate from idCard, and nothing keeps the two in sync, so setting one leaves
     * the other unchanged.
     */
    public String getDriverCard() {
        return driverCard;
    }

    public void setDriverCard(String driverCard) {
        this.driverCard = driverCard;
    }

    public String getDriverQuasiDriving() {
        return driverQuasiDriving;
    }

    public void setDriverQuasiDriving(String driverQuasiDriving) {
        this.driverQuasiDriving = driverQuasiDriving;
    }

    public String getDriverExpirationTime() {
        return driverExpirationTime;
    }

    public void setDriverExpirationTime(String driverExpirationTime) {
        this.driverExpirationTime = driverExpirationTime;
    }

    public String getDriverReceiveTime() {
        return driverReceiveTime;
    }

    public void setDriverReceiveTime(String driverReceiveTime) {
        this.driverReceiveTime = driverReceiveTime;
    }

    public String getDriverProvince() {
        return driverProvince;
    }

    public void setDriverProvince(String driverProvince) {
        this.driverProvince = driverProvince;
    }

    public String getDriverCity() {
        return driverCity;
    }

    public void setDriverCity(String driverCity) {
        this.driverCity = driverCity;
    }

    public String getDriverNumber() {
        return driverNumber;
    }

    public void setDriverNumber(String driverNumber) {
        this.driverNumber = driverNumber;
    }

    /**
     * The front and back vehicle-licence accessors are spelled differently (Licence and License).
     * Callers must use these exact method names.
     */
    public String getDrivingLicenceFrontUri() {
        return drivingLicenceFrontUri;
    }

    public void setDrivingLicenceFrontUri(String drivingLicenceFrontUri) {
        this.drivingLicenceFrontUri = drivingLicenceFrontUri;
    }

    public String getDrivingLicenseBackUri() {
        return drivingLicenseBackUri;
    }

    public void setDrivingLicenseBackUri(String drivingLicenseBackUri) {
        this.drivingLicenseBackUri = drivingLicenseBackUri;
    }

    public String getDrivingLicenseName() {
        return drivingLicenseName;
    }

    public void setDrivingLicenseName(String drivingLicenseName) {
        this.drivingLicenseName = drivingLicenseName;
    }

    public String getDrivingLicenseNumberPlate() {
        return drivingLicenseNumberPlate;
    }

    public void setDrivingLicenseNumberPlate(String drivingLicenseNumberPlate) {
        this.drivingLicenseNumberPlate = drivingLicenseNumberPlate;
    }

    public String getDrivingLicenseCode() {
        return drivingLicenseCode;
    }

    public void setDrivingLicenseCode(String drivingLicenseCode) {
        this.drivingLicenseCode = drivingLicenseCode;
    }

    public String getDrivingLicenseBrand() {
        return drivingLicenseBrand;
    }

    public void setDrivingLicenseBrand(String drivingLicenseBrand) {
        this.drivingLicenseBrand = drivingLicenseBrand;
    }

    public String getDrivingLicenseColor() {
        return drivingLicenseColor;
    }

    public void setDrivingLicenseColor(String drivingLicenseColor) {
        this.drivingLicenseColor = drivingLicenseColor;
    }

    public String getDrivingLicenseEngineNumber() {
        return drivingLicenseEngineNumber;
    }

    public void setDrivingLicenseEngineNumber(String drivingLicenseEngineNumber) {
        this.drivingLicenseEngineNumber = drivingLicenseEngineNumber;
    }

    /**
     * groupPhoto has no Uri suffix, but it is filled and read the same way as the other photo
     * fields, as a plain String.
     */
    public String getGroupPhoto() {
        return groupPhoto;
    }

    public void setGroupPhoto(String groupPhoto) {
        this.groupPhoto = groupPhoto;
    }

    /**
     * reason starts as "", so an empty reason and one that was never set look the same to callers.
     */
    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * faceUri is a stored reference, kept apart from faceVerify, which carries image data inline.
     * Setting one does not change the other.
     */
    public String getFaceUri() {
        return faceUri;
    }

    public void setFaceUri(String faceUri) {
        this.faceUri = faceUri;
    }

    public String getIdCardOrgan() {
        return idCardOrgan;
    }

    public void setIdCardOrgan(String idCardOrgan) {
        this.idCardOrgan = idCardOrgan;
    }

    /**
     * idCardExpirationTime sits alongside idCardExpirationStartTime and idCardExpirationEndTime.
     * No method derives one from the others, so each must be set on its own.
     */
    public String getIdCardExpirationTime() {
        return idCardExpirationTime;
    }

    public void setIdCardExpirationTime(String idCardExpirationTime) {
        this.idCardExpirationTime = idCardExpirationTime;
    }

    public FaceVerify getFaceVerify() {
        return faceVerify;
    }

    public void setFaceVerify(FaceVerify faceVerify) {
        this.faceVerify = faceVerify;
    }

    /**
     * Returns null until set, because this field, unlike the fields declared above it, has no
     * initializer.
     */
    public String getIdCardExpirationStartTime() {
        return idCardExpirationStartTime;
    }

    public void setIdCardExpirationStartTime(String idCardExpirationStartTime) {
        this.idCardExpirationStartTime = idCardExpirationStartTime;
    }

    public String getIdCardExpirationEndTime() {
        return idCardExpirationEndTime;
    }

    public void setIdCardExpirationEndTime(String idCardExpirationEndTime) {
        this.idCardExpirationEndTime = idCardExpirationEndTime;
    }

    /**
     * step is null until setStep is called. It is a String, so any ordering of steps is left to
     * callers comparing its text.
     */
    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }
}
