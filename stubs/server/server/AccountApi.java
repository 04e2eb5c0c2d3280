package server;

import com.google.gson.JsonObject;

import static server.BackendServer.P;
import static server.BackendServer.fail;
import static server.BackendServer.ok;

// Login, account and profile endpoints (api.md §1, §2, §5 validateCarCert).
class AccountApi {
    static void register(BackendServer s) {
        s.on(P + "sms/sendMessage", AccountApi::sendMessage);
        s.on(P + "login/code", AccountApi::loginCode);
        s.on(P + "login/pwd", AccountApi::loginPwd);
        s.on(P + "login/loginWx", AccountApi::loginWx);
        s.on(P + "login/reset", AccountApi::reset);
        s.on(P + "login/queryConfigByType", AccountApi::queryConfigByType);
        s.on(P + "common/getBaseUploadUrl", AccountApi::getBaseUploadUrl);
        s.on(P + "common/uploadImage", AccountApi::uploadImage);
        s.on(P + "user/userInfo", r -> r.user());
        s.on(P + "user/modifyInfo", AccountApi::modifyInfo);
        s.on(P + "user/replacePhone", AccountApi::replacePhone);
        s.on(P + "user/outUser", AccountApi::outUser);
        s.on(P + "user/cancellation", AccountApi::cancellation);
        s.on(P + "user/querySafetyStatus", AccountApi::querySafetyStatus);
        s.on(P + "user/validateCarCert", AccountApi::validateCarCert);
    }

    static String phone(Req r, String key) {
        String phone = r.str(key).trim();
        if (!phone.matches("1[3-9]\\d{9}")) throw fail("请输入正确的手机号");
        return phone;
    }

    /** Checks the code against the last one sent to the phone and uses it up. */
    static void checkCode(Req r, String phone) {
        String code = r.str("verifyCode").trim();
        if (code.isEmpty()) throw fail("请输入验证码");
        if (!code.equals(r.st.smsCodes.get(phone))) throw fail("验证码错误");
        r.st.smsCodes.remove(phone);
    }

    /** LoginBean: code as a number, data {token, isModify}; "W" = no phone yet, "Y" = profile to fill in. */
    static Object loggedIn(Req r, User u, String msg) {
        JsonObject d = new JsonObject();
        d.addProperty("token", r.st.login(u));
        d.addProperty("isModify", u.userName.isEmpty() ? "W" : u.sex.isEmpty() ? "Y" : "N");
        return new BackendServer.Reply(0, msg, d);
    }

    static Object sendMessage(Req r) {
        String phone = phone(r, "phone");
        String code = String.format("%06d", r.st.rnd.nextInt(1000000));
        r.st.smsCodes.put(phone, code); // sent to the phone alone: the reply does not carry it
        return new BackendServer.Reply(0, "验证码已发送", new JsonObject());
    }

    static Object loginCode(Req r) {
        String phone = phone(r, "userName");
        checkCode(r, phone);
        User u = r.st.byPhone(phone);
        return u != null ? loggedIn(r, u, "登录成功") : loggedIn(r, r.st.addUser(phone), "注册成功");
    }

    static Object loginPwd(Req r) {
        User u = r.st.byPhone(r.str("userName").trim());
        if (u == null || u.pwd.isEmpty() || !u.pwd.equals(r.str("pwd"))) throw fail("账号或密码错误");
        return loggedIn(r, u, "登录成功");
    }

    static Object loginWx(Req r) {
        String unionid = r.str("unionid"), openid = r.str("openid");
        if (unionid.isEmpty() && openid.isEmpty()) throw fail("微信授权失败");
        for (User u : r.st.users)
            if (!unionid.isEmpty() ? unionid.equals(u.unionid) : openid.equals(u.openid)) return loggedIn(r, u, "登录成功");
        User u = r.st.addUser("");
        u.unionid = unionid;
        u.openid = openid;
        if (!r.str("nickname").isEmpty()) u.nickname = r.str("nickname");
        return loggedIn(r, u, "登录成功");
    }

    static Object reset(Req r) {
        String phone = phone(r, "userName");
        User u = r.st.byPhone(phone);
        if (u == null) throw fail("该手机号未注册");
        if (r.str("pwd").isEmpty()) throw fail("请输入新密码");
        checkCode(r, phone);
        u.pwd = r.str("pwd");
        return ok("密码设置成功", null);
    }

    static Object queryConfigByType(Req r) {
        String html = r.st.configs.get(r.str("type"));
        if (html == null) throw fail("暂无内容");
        return html;
    }

    static Object getBaseUploadUrl(Req r) {
        JsonObject d = new JsonObject();
        d.addProperty("baseUplaodUrl", r.srv.host() + "/files/");
        return d;
    }

    static Object uploadImage(Req r) {
        byte[] bytes = r.files.get("file");
        if (bytes == null || bytes.length == 0) throw fail("请选择图片");
        String fileName = r.fileNames.get("file");
        int dot = fileName.lastIndexOf('.');
        String imgName = "img/" + r.st.nextId("file") + (dot >= 0 ? fileName.substring(dot) : ".jpg");
        r.st.files.put(imgName, bytes);
        JsonObject d = new JsonObject();
        d.addProperty("imgName", imgName);
        return ok("上传成功", d);
    }

    static Object modifyInfo(Req r) {
        User u = r.user();
        String age = r.str("age").trim();
        if (!age.isEmpty() && !age.matches("\\d{1,3}")) throw fail("请输入正确的年龄");
        if (!age.isEmpty()) u.age = Integer.parseInt(age);
        if (!r.str("headPortraitUri").isEmpty()) u.headPortraitUri = r.str("headPortraitUri");
        if (!r.str("nickname").isEmpty()) u.nickname = r.str("nickname");
        if (!r.str("sex").isEmpty()) u.sex = r.str("sex");
        return ok("修改成功", null);
    }

    static Object replacePhone(Req r) {
        User u = r.user();
        String phone = phone(r, "userName");
        User other = r.st.byPhone(phone);
        if (other != null && other != u) throw fail("该手机号已被其他账号绑定");
        checkCode(r, phone);
        u.userName = phone;
        if (!r.str("pwd").isEmpty()) u.pwd = r.str("pwd");
        return ok("手机号绑定成功", null);
    }

    static Object outUser(Req r) {
        r.user();
        r.st.tokens.remove(r.token);
        return ok("退出成功", null);
    }

    static Object cancellation(Req r) {
        User u = r.user();
        r.st.users.remove(u);
        r.st.tokens.values().removeIf(x -> x == u);
        return ok("申请注销成功", null);
    }

    static Object querySafetyStatus(Req r) {
        User u = r.user();
        JsonObject d = new JsonObject();
        d.addProperty("emergencyStatus", Store.where(r.st.contacts, "userId", u.userId).isEmpty() ? "N" : "Y");
        d.addProperty("faceRecognitionCertification", u.faceRecognitionCertification);
        d.addProperty("numberProtection", u.numberProtection);
        return d;
    }

    static Object validateCarCert(Req r) {
        JsonObject d = new JsonObject();
        d.addProperty("cert", "Y".equals(r.user().carOwnerCertification) ? "Y" : "N");
        return d;
    }
}
