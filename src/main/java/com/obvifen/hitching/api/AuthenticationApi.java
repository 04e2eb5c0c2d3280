/*
 * Builds and sends the app's identity, licence and vehicle verification requests. Each method
 * packs its arguments into a String-keyed map (or, for driverCert, a CertificationBody), turns it
 * into JSON with a fresh Gson, and posts it with OkGo to ApiConfig's shared HOST plus an endpoint
 * path, handing the reply to the caller's StringCallback. The query methods post an empty map, so
 * their body is the JSON object {}. The methods keep no state of their own and can be called in
 * any order; the only shared state is the ApiConfig singleton, whose mutable HOST decides where
 * every call goes.
 */
package com.obvifen.hitching.api;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.bean.CertificationBody;
import com.obvifen.hitching.utils.StringCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：认证接口
 */
public class AuthenticationApi {

    /**
     * Sends the real-name details, copying each argument unchanged into the body under the key of
     * the same name, except that add also fills a second key.
     */
    public void authenticationPersonalInfo(String add,String dateOfBirth, String idCard, String idCardBackUri,
                                           String idCardFrontUri, String issuingAuthority, String name, String nation,
                                           String sex,String termOfValidity,StringCallback callback){
        // The map is typed String to String, so every value, dates included, goes out as a JSON
        // string.
        Map<String, String> params = new HashMap<String, String>();
        // The add argument is sent twice, under both address and add, so the server receives the
        // same text in two fields; dropping either line changes the request body.
        params.put("address", add);
        params.put("add", add);
        params.put("dateOfBirth", dateOfBirth);
        params.put("idCard", idCard);
        params.put("idCardBackUri", idCardBackUri);
        params.put("idCardFrontUri", idCardFrontUri);
        params.put("issuingAuthority", issuingAuthority);
        params.put("name", name);
        params.put("nation", nation);
        params.put("sex", sex);
        params.put("termOfValidity", termOfValidity);

        // The URL is read from the singleton at call time, HOST followed by PERSON_AUTHENTICATION,
        // so a HOST reassigned before this call is the one used here.
        PostRequest<String> postRequest = OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().PERSON_AUTHENTICATION).upJson(new Gson().toJson(params));
        postRequest.execute(callback);
    }

    /**
     * 描述：查询实名制认证
     */
    public void queryPersonal(StringCallback callback){
        // Raw empty HashMap; Gson turns it into {}, so the post still carries a JSON object rather
        // than no body.
        HashMap params = new HashMap();
        PostRequest<String> postRequest = OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().QUERY_PERSON_AUTHENTICATION).upJson(new Gson().toJson(params));
        postRequest.execute(callback);
    }

    /**
     * Sends fifteen driving licence fields, each under the key matching its parameter name.
     */
    public void driveLicenseCertification(String driveLicenseFrontUri,String driveLicenseBackUri,
                                          String idCard,String name,String sex,String nationality,String address,String dateOfBirth,String initialLicenseDate,String quasiDrivingModel,
                                          String termOfValidity,String archiveNumber,String record,String province, String city,
                                          StringCallback callback){
        Map<String, String> params = new HashMap<String, String>();
        params.put("driveLicenseFrontUri", driveLicenseFrontUri);
        params.put("driveLicenseBackUri", driveLicenseBackUri);
        params.put("idCard", idCard);
        params.put("name", name);
        params.put("sex", sex);
        params.put("nationality", nationality);
        // Every hyphen in the address becomes a comma before sending, so A-B-C goes out as A,B,C;
        // a null address throws NullPointerException here, before any request is built.
        params.put("address", address.replace("-",","));
        params.put("dateOfBirth", dateOfBirth);
        params.put("quasiDrivingModel", quasiDrivingModel);
        params.put("initialLicenseDate", initialLicenseDate);
        params.put("termOfValidity", termOfValidity);
        params.put("archiveNumber", archiveNumber);
        params.put("record", record);
        params.put("province", province);
        params.put("city", city);

        PostRequest<String> postRequest = OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().DRIVING_CERTIFICATION).upJson(new Gson().toJson(params));
        postRequest.execute(callback);

    }
    /**
     * 描述：查询驾驶认证
     */
    public void queryDriveLicenseCertification(StringCallback callback){
        HashMap params = new HashMap();
        // Uses a literal path equal to ApiConfig's QUERY_DRIVING_CERTIFICATION instead of reading
        // that field, so editing the field does not move this request.
        PostRequest<String> postRequest = OkGo.<String>post(ApiConfig.getInstance().HOST + "/hhAppApi/authentication/drive/query").upJson(new Gson().toJson(params));
        postRequest.execute(callback);
    }

    /**
     * Sends twenty-one vehicle licence fields, each copied unchanged under the key of the same
     * name; weights, capacity and dimensions travel as strings, not numbers.
     */
    public void vehicleLicenceCertification(String address, String approvedLoadWeight,
                                            String approvedPassengersCapacity, String archiveNumber,
                                            String brandModelNumber, String carDrivingLicenceBackUri,
                                            String carDrivingLicenceFrontUri, String carIdentificationNumber, String carNumber,
                                            String carType, String curbWeight,
                                            String dateOfIssue, String engineNumber, String inspectionRecord,
                                            String natureOfUse, String outsideDimensions, String owner, String registrationDate,
                                            String remark, String totalWeight,String tractionTotalWeight,
                                            StringCallback callback){
        Map<String, String> params = new HashMap<String, String>();
        params.put("address", address);
        params.put("approvedLoadWeight", approvedLoadWeight);
        params.put("approvedPassengersCapacity", approvedPassengersCapacity);
        params.put("archiveNumber", archiveNumber);
        params.put("brandModelNumber", brandModelNumber);
        params.put("carDrivingLicenceBackUri", carDrivingLicenceBackUri);
        params.put("carDrivingLicenceFrontUri", carDrivingLicenceFrontUri);
        params.put("carIdentificationNumber", carIdentificationNumber);
        params.put("carNumber", carNumber);
        params.put("carType", carType);
        params.put("curbWeight", curbWeight);
        params.put("dateOfIssue", dateOfIssue);
        params.put("engineNumber", engineNumber);
        params.put("inspectionRecord", inspectionRecord);
        params.put("natureOfUse", natureOfUse);
        params.put("outsideDimensions", outsideDimensions);
        params.put("owner", owner);
        params.put("registrationDate", registrationDate);
        params.put("remark", remark);
        params.put("totalWeight", totalWeight);
        params.put("tractionTotalWeight", tractionTotalWeight);

        PostRequest<String> postRequest = OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().CAR_DRIVING_CERTIFICATION).upJson(new Gson().toJson(params));
        postRequest.execute(callback);

    }
    /**
     * 描述：查询行驶证
     */
    public void queryVehicleLicenceCertification(StringCallback callback){
        HashMap params = new HashMap();
        // Literal path equal to ApiConfig's QUERY_CAR_DRIVING_CERTIFICATION; changing that field
        // leaves this call where it is.
        PostRequest<String> postRequest = OkGo.<String>post(ApiConfig.getInstance().HOST + "/hhAppApi/authentication/carDriving/query").upJson(new Gson().toJson(params));
        postRequest.execute(callback);
    }

    /**
     * 描述：车辆认证
     */
    public void carCertification(String carPicUri,String carColorName,StringCallback callback){
        Map<String, String> params = new HashMap<String, String>();
        params.put("carPicUri", carPicUri);
        params.put("carColorName", carColorName);
        PostRequest<String> postRequest = OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().CAR_CERTIFICATION).upJson(new Gson().toJson(params));
        postRequest.execute(callback);
    }

    /**
     * 描述：查询车辆认证
     */
    public void queryCarCertification(StringCallback callback){
        HashMap params = new HashMap();
        PostRequest<String> postRequest = OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().QUERY_CAR_CERTIFICATION).upJson(new Gson().toJson(params));
        postRequest.execute(callback);
    }

    /**
     * 描述：行驶证照扫描
     */
    public void driverCarOCR(String imageBase64,StringCallback callback){
        Map<String, String> params = new HashMap<String, String>();
        params.put("imageBase64", imageBase64);
        // Goes to the user/driverOCR path, while the method named driverOCR below uses the
        // user/vehicleOCR path, so match callers to these methods by path rather than by name.
        PostRequest<String> postRequest = OkGo.<String>post(ApiConfig.getInstance().HOST + "/hhAppApi/user/driverOCR").upJson(new Gson().toJson(params));
        postRequest.execute(callback);
    }
    /**
     * 描述：行驶证照扫描
     */
    public void driverOCR(String imageBase64,StringCallback callback){
        Map<String, String> params = new HashMap<String, String>();
        params.put("imageBase64", imageBase64);
        PostRequest<String> postRequest = OkGo.<String>post(ApiConfig.getInstance().HOST + "/hhAppApi/user/vehicleOCR").upJson(new Gson().toJson(params));
        postRequest.execute(callback);
    }
    /**
     * 描述：身份证正反面扫描
     */
    public void idCardOCR(String aiIdCardSide,String imageBase64,StringCallback callback){
        // aiIdCardSide is passed through as given, and the whole picture rides as a base64 string
        // inside the JSON body, so the body grows with the image.
        Map<String, String> params = new HashMap<String, String>();
        params.put("aiIdCardSide", aiIdCardSide);
        params.put("imageBase64", imageBase64);
        PostRequest<String> postRequest = OkGo.<String>post(ApiConfig.getInstance().HOST + "/hhAppApi/user/idCardOCR").upJson(new Gson().toJson(params));
        postRequest.execute(callback);
    }

    /**
     * 描述：三个认证是否同一个人
     */
    public void validateCarCert(StringCallback callback){
        HashMap params = new HashMap();
        PostRequest<String> postRequest = OkGo.<String>post(ApiConfig.getInstance().HOST + "/hhAppApi/user/validateCarCert").upJson(new Gson().toJson(params));
        postRequest.execute(callback);
    }

    /**
     * 描述：实名认证接口
     */
    public void driverCert(CertificationBody body, StringCallback callback){
        // Serializes the whole CertificationBody with Gson, so the JSON keys come from that
        // class's fields and any Gson annotations on it rather than from a hand-built map.
        PostRequest<String> postRequest = OkGo.<String>post(ApiConfig.getInstance().HOST + "/hhAppApi/authentication/driverCert").upJson(new Gson().toJson(body));
        postRequest.execute(callback);
    }

    /**
     * 描述：查询实名认证
     */
    public void driverCertQuery(StringCallback callback){
        HashMap params = new HashMap();
        PostRequest<String> postRequest = OkGo.<String>post(ApiConfig.getInstance().HOST + "/hhAppApi/authentication/driverCertQuery").upJson(new Gson().toJson(params));
        postRequest.execute(callback);
    }

}
