/*
 * Holds a result with a message, a code, a count and one nested record of a vehicle's licence
 * details, review status, review reason and the two licence image URIs. The outer object reaches
 * the nested record only through getData and setData. Every nested value is a String that its
 * setter stores and its getter returns unchanged. No field is validated or derived from another,
 * so unset fields stay null and count stays 0.
 */
package com.obvifen.hitching.bean;

/**
 * Unlike the list-based holders, data here is a single object, so callers read getData() directly
 * and must check it for null.
 */
public  class VehicleLicenseEntity {

    private String msg;
    private String code;
    /**
     * Holds the reference passed to setData without copying, so edits made later to that
     * DataEntity are seen through getData.
     */
    private DataEntity data;
    /**
     * Never derived from data; it only changes through setCount.
     */
    private int count;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public int getCount() {
        return count;
    }



    /**
     * A non-static inner class, so every instance is bound to an enclosing VehicleLicenseEntity:
     * outside code must create it as outer.new DataEntity(), and a reflective constructor call
     * must pass the outer instance as its first argument.
     */
    public   class DataEntity {
        /**
         * 审核状态
         */
        private String checkStatus;
        /**
         * 车牌号
         */
        private String carNumber;
        /**
         * 登记日期
         */
        private String registrationDate;
        /**
         * 核定人数
         */
        private String approvedPassengersCapacity;
        /**
         * 备注
         */
        private String remark;
        /**
         * 备案编号
         */
        private String archiveNumber;
        /**
         * 所有人
         */
        private String owner;
        /**
         * 身份证明号码
         */
        private String carIdentificationNumber;
        /**
         * 使用性质
         */
        private String natureOfUse;
        /**
         * 发动机号码
         */
        private String engineNumber;
        /**
         * 总质量
         */
        private String totalWeight;
        /**
         * 核定载质量
         */
        private String approvedLoadWeight;
        /**
         * 发证日期
         */
        private String dateOfIssue;
        /**
         * 品牌型号
         */
        private String brandModelNumber;
        /**
         * 牵引总质量
         */
        private String tractionTotalWeight;
        /**
         * 检验记录
         */
        private String inspectionRecord;
        /**
         * 理由
         */
        private String reason;
        /**
         * 地址
         */
        private String address;
        /**
         * 车辆类型
         */
        private String carType;
        /**
         * 外廓尺寸
         */
        private String outsideDimensions;
        /**
         * 整备质量
         */
        private String curbWeight;
        /**
         * 行驶证背面
         */
        private String carDrivingLicenceBackUri;
        /**
         * 行驶证正面
         */
        private String carDrivingLicenceFrontUri;


        /**
         * Setters come first, in an order unrelated to the field order; each only assigns its
         * field, with no trimming, null check or format check.
         */
        public void setOwner(String owner) {
            this.owner = owner;
        }

        public void setCarIdentificationNumber(String carIdentificationNumber) {
            this.carIdentificationNumber = carIdentificationNumber;
        }

        /**
         * The reason is set separately from the review status; nothing ties a reason to any
         * particular status.
         */
        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setNatureOfUse(String natureOfUse) {
            this.natureOfUse = natureOfUse;
        }

        public void setEngineNumber(String engineNumber) {
            this.engineNumber = engineNumber;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * The back and front image URIs are independent fields, so either can be null while the
         * other is set.
         */
        public void setCarDrivingLicenceBackUri(String carDrivingLicenceBackUri) {
            this.carDrivingLicenceBackUri = carDrivingLicenceBackUri;
        }

        /**
         * Dates here and in setRegistrationDate are kept as text with no format check.
         */
        public void setDateOfIssue(String dateOfIssue) {
            this.dateOfIssue = dateOfIssue;
        }

        public void setInspectionRecord(String inspectionRecord) {
            this.inspectionRecord = inspectionRecord;
        }

        public void setTractionTotalWeight(String tractionTotalWeight) {
            this.tractionTotalWeight = tractionTotalWeight;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public void setBrandModelNumber(String brandModelNumber) {
            this.brandModelNumber = brandModelNumber;
        }

        public void setOutsideDimensions(String outsideDimensions) {
            this.outsideDimensions = outsideDimensions;
        }

        /**
         * Free text; nothing here restricts the review status to a fixed set of values.
         */
        public void setCheckStatus(String checkStatus) {
            this.checkStatus = checkStatus;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public void setCurbWeight(String curbWeight) {
            this.curbWeight = curbWeight;
        }

        public void setRegistrationDate(String registrationDate) {
            this.registrationDate = registrationDate;
        }

        /**
         * Capacity is text, unlike the int passenger counts in the other holders, so comparing it
         * with numberOfPassengers needs Integer.parseInt, which throws NumberFormatException for
         * null or non-numeric text.
         */
        public void setApprovedPassengersCapacity(String approvedPassengersCapacity) {
            this.approvedPassengersCapacity = approvedPassengersCapacity;
        }

        /**
         * Weights and dimensions are raw strings, so no unit or numeric form is enforced.
         */
        public void setTotalWeight(String totalWeight) {
            this.totalWeight = totalWeight;
        }

        public void setCarDrivingLicenceFrontUri(String carDrivingLicenceFrontUri) {
            this.carDrivingLicenceFrontUri = carDrivingLicenceFrontUri;
        }

        public void setArchiveNumber(String archiveNumber) {
            this.archiveNumber = archiveNumber;
        }

        public void setApprovedLoadWeight(String approvedLoadWeight) {
            this.approvedLoadWeight = approvedLoadWeight;
        }

        /**
         * Getters return the stored values unchanged, giving null for any field whose setter never
         * ran.
         */
        public String getOwner() {
            return owner;
        }

        public String getCarIdentificationNumber() {
            return carIdentificationNumber;
        }

        public String getReason() {
            return reason;
        }

        public String getAddress() {
            return address;
        }

        public String getNatureOfUse() {
            return natureOfUse;
        }

        public String getEngineNumber() {
            return engineNumber;
        }

        public String getRemark() {
            return remark;
        }

        public String getCarDrivingLicenceBackUri() {
            return carDrivingLicenceBackUri;
        }

        public String getDateOfIssue() {
            return dateOfIssue;
        }

        public String getInspectionRecord() {
            return inspectionRecord;
        }

        public String getTractionTotalWeight() {
            return tractionTotalWeight;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public String getBrandModelNumber() {
            return brandModelNumber;
        }

        public String getOutsideDimensions() {
            return outsideDimensions;
        }

        public String getCheckStatus() {
            return checkStatus;
        }

        public String getCarType() {
            return carType;
        }

        public String getCurbWeight() {
            return curbWeight;
        }

        public String getRegistrationDate() {
            return registrationDate;
        }

        public String getApprovedPassengersCapacity() {
            return approvedPassengersCapacity;
        }

        public String getTotalWeight() {
            return totalWeight;
        }

        public String getCarDrivingLicenceFrontUri() {
            return carDrivingLicenceFrontUri;
        }

        public String getArchiveNumber() {
            return archiveNumber;
        }

        public String getApprovedLoadWeight() {
            return approvedLoadWeight;
        }
    }
}
