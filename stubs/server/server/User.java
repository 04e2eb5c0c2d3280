/*
 * A user record in Store; Gson skips its transient fields when serialising.
 */
package server;

// A user record; its non-transient fields are exactly what /hhAppApi/user/userInfo returns.
public class User {
    public int userId;
    public String userName = "";
    public String nickname = "";
    public String headPortraitUri = "";
    public String sex = "";
    public int age;
    public String realName = "";
    public String idCard = "";
    public String realNameCertification = "N";
    public String carOwnerCertification = "W";
    public String certificationReason = "";
    public String unionid = "";
    public String payPwdStatus = "N";

    public transient String pwd = "";
    public transient String payPwd = "";
    public transient String openid = "";
    public transient String faceRecognitionCertification = "N";
    public transient String numberProtection = "N";
}
