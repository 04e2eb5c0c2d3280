package server;

import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static server.BackendServer.P;
import static server.BackendServer.fail;
import static server.BackendServer.ok;

// Real-name, face and car-owner certification (api.md §2 verifyIdcardv2 / face, §5).
// "Recognition" of a photo: the image bytes are read as UTF-8 text and every line `label=value` whose
// label is printed on that document (姓名=张三, 公民身份号码=..., 号牌号码=...) is taken as what the
// photo shows; a JPEG comment segment or a plain text file carries such lines. A face photo shows the
// person named by its 姓名 line; a photo without the document's key lines is not recognised.
class CertApi {
    static void register(BackendServer s) {
        s.on(P + "user/verifyIdcardv2", CertApi::verifyIdcard);
        s.on(P + "user/face", CertApi::face);
        s.on(P + "user/idCardOCR", CertApi::idCardOCR);
        s.on(P + "user/driverOCR", CertApi::driverOCR);
        s.on(P + "user/vehicleOCR", CertApi::vehicleOCR);
        s.on(P + "authentication/driverCert", CertApi::driverCert);
        s.on(P + "authentication/driverCertQuery", CertApi::driverCertQuery);
    }

    /** 18 characters, the last a GB 11643 check digit (0-9 or X). */
    static boolean validIdCard(String id) {
        if (!id.matches("\\d{17}[\\dX]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    /** The `label=value` lines of a Base64 image (URL-encoded as the certification pages send it). */
    static Map<String, String> read(String base64) {
        Map<String, String> m = new HashMap<>();
        try {
            if (base64.contains("%")) base64 = URLDecoder.decode(base64, "UTF-8");
            String text = new String(Base64.getMimeDecoder().decode(base64), StandardCharsets.UTF_8);
            for (String line : text.split("[\\r\\n\\u0000]+")) {
                int i = line.indexOf('=');
                if (i > 0) m.put(line.substring(0, i).trim(), line.substring(i + 1).trim());
            }
        } catch (Exception ignored) {
            // not Base64: nothing recognised
        }
        return m;
    }

    /** Response data: each field from its label ("" when the photo lacks it); fails without the key label. */
    static JsonObject recognise(Map<String, String> seen, String key, String what, String... fieldLabel) {
        if (!seen.containsKey(key)) throw fail("未识别到" + what + "信息，请重新拍摄");
        JsonObject d = new JsonObject();
        for (int i = 0; i < fieldLabel.length; i += 2) d.addProperty(fieldLabel[i], seen.getOrDefault(fieldLabel[i + 1], ""));
        return d;
    }

    static Object verifyIdcard(Req r) {
        User u = r.user();
        String name = r.str("realName").trim(), id = r.str("idCard").trim().toUpperCase();
        if (name.isEmpty()) throw fail("请输入真实姓名");
        if (!validIdCard(id)) throw fail("身份证号码格式不正确");
        u.realName = name;
        u.idCard = id;
        u.realNameCertification = "Y";
        return ok("认证成功", null);
    }

    /** The face must be the real-name verified person's. */
    static Object face(Req r) {
        User u = r.user();
        if (!"Y".equals(u.realNameCertification)) throw fail("请先完成实名认证");
        String who = read(r.str("imageBase64")).get("姓名");
        if (who == null) throw fail("未检测到人脸，请重新拍摄");
        if (!who.equals(u.realName)) throw fail("人脸与实名信息不符");
        u.faceRecognitionCertification = "Y";
        return ok("人脸识别成功", null);
    }

    static Object idCardOCR(Req r) {
        r.user();
        Map<String, String> seen = read(r.str("imageBase64"));
        if ("BACK".equals(r.str("aiIdCardSide")))
            return recognise(seen, "有效期限", "身份证国徽面", "ORGANIZATION", "签发机关", "TIME_ZONE", "有效期限");
        return recognise(seen, "公民身份号码", "身份证人像面", "PERSON_NAME", "姓名", "PERSON_SEX", "性别",
                "PERSON_NATION", "民族", "PERSON_BIRTH", "出生", "PERSON_ADDRESS", "住址", "PERSON_ID", "公民身份号码");
    }

    static Object driverOCR(Req r) {
        r.user();
        return recognise(read(r.str("imageBase64")), "证号", "驾驶证", "PERSON_NAME", "姓名", "PERSON_ID", "证号",
                "PERSON_DRIVING_LICENSE_TYPE", "准驾车型", "PERSON_ADDRESS", "住址",
                "PERSON_DRIVING_LICENSE_FIRST_DATE", "初次领证日期", "PERSON_DRIVING_LICENSE_VALID_DATE_START", "有效起始日期");
    }

    static Object vehicleOCR(Req r) {
        r.user();
        return recognise(read(r.str("imageBase64")), "号牌号码", "行驶证", "vehicle_LICENSE_ID", "号牌号码",
                "vehicle_LICENSE_OWNER", "所有人", "vehicle_BRAND_TYPE", "品牌型号", "vehicle_IDENTIFICATION_CODE", "车辆识别代号",
                "vehicle_ENGINE_ID", "发动机号码", "vehicle_TYPE", "车辆类型", "vehicle_USE", "使用性质",
                "vehicle_LICENSE_ADDRESS", "住址", "vehicle_LICENSE_FIRST_DATE", "注册日期", "vehicle_LICENSE_DATE_START", "发证日期");
    }

    static final String[] REQUIRED = {"idCardFrontUri", "身份证人像面", "idCardBackUri", "身份证国徽面", "idCardName", "身份证姓名",
            "idCardSex", "性别", "idCard", "身份证号", "driverFrontUri", "驾驶证照片", "driverName", "驾驶证姓名",
            "driverCard", "驾驶证号", "driverQuasiDriving", "准驾车型", "driverProvince", "发证省份", "driverNumber", "档案编号",
            "drivingLicenceFrontUri", "行驶证照片", "drivingLicenseName", "行驶证所有人", "drivingLicenseNumberPlate", "车牌号",
            "drivingLicenseColor", "车辆颜色", "groupPhoto", "人车合照"};

    /**
     * Step 2 (car page) checks and keeps the draft; step 3 (face) reviews it: the names and numbers of
     * the three documents and the face must agree (and match the real name when verified). The review
     * sets carOwnerCertification Y, or N with certificationReason (code "1").
     */
    static Object driverCert(Req r) {
        User u = r.user();
        JsonObject b = r.body.deepCopy();
        for (int i = 0; i < REQUIRED.length; i += 2)
            if (Store.s(b, REQUIRED[i]).trim().isEmpty()) throw fail("请完善" + REQUIRED[i + 1]);
        if (!validIdCard(Store.s(b, "idCard").toUpperCase())) throw fail("身份证号码格式不正确");
        if (!Store.s(b, "drivingLicenseNumberPlate").matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}")) throw fail("车牌号格式不正确");
        String face = b.has("faceVerify") && b.get("faceVerify").isJsonObject() ? Store.s(b.getAsJsonObject("faceVerify"), "imageBase64") : "";
        b.remove("faceVerify");
        b.addProperty("carNumber", Store.s(b, "drivingLicenseNumberPlate"));
        b.addProperty("carBrandName", Store.s(b, "drivingLicenseBrand"));
        b.addProperty("carColorName", Store.s(b, "drivingLicenseColor"));
        b.addProperty("carPicUri", Store.s(b, "groupPhoto"));
        r.st.certs.put(u.userId, b);
        if (!"3".equals(Store.s(b, "step"))) return ok("保存成功", null);
        if (face.isEmpty() || Store.s(b, "faceUri").isEmpty()) throw fail("请拍摄本人正面照");

        String name = Store.s(b, "idCardName");
        List<String> reasons = new ArrayList<>();
        if (!name.equals(Store.s(b, "driverName"))) reasons.add("驾驶证姓名与身份证不一致");
        if (!Store.s(b, "idCard").equalsIgnoreCase(Store.s(b, "driverCard"))) reasons.add("驾驶证号与身份证号不一致");
        if (!name.equals(Store.s(b, "drivingLicenseName"))) reasons.add("行驶证所有人与身份证姓名不一致");
        if ("Y".equals(u.realNameCertification) && !name.equals(u.realName)) reasons.add("身份证与实名认证信息不一致");
        if (!name.equals(read(face).get("姓名"))) reasons.add("人脸与身份证信息不符");
        u.carOwnerCertification = reasons.isEmpty() ? "Y" : "N";
        u.certificationReason = String.join("；", reasons);
        if (!reasons.isEmpty()) throw fail(u.certificationReason);
        return ok("认证成功", null);
    }

    static Object driverCertQuery(Req r) {
        JsonObject b = r.st.certs.get(r.user().userId);
        if (b == null) throw fail("暂无认证信息");
        return b;
    }
}
