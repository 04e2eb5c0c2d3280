/*
 * Serves the caller's address, WeChat-binding and pay-password settings. Home (type 1) and company
 * (type 2) addresses are one Store record per type, which address() finds and the first modify
 * creates. A pay-password change requires the account's own phone and six digits, and then calls
 * AccountApi.checkCode before saving.
 */
package server;

import com.google.gson.JsonObject;

import static server.BackendServer.P;
import static server.BackendServer.fail;
import static server.BackendServer.ok;

// Settings endpoints (api.md §2): common addresses, WeChat binding, pay password.
class SettingsApi {
    static void register(BackendServer s) {
        s.on(P + "user/queryAddressByUserId", SettingsApi::queryAddress);
        s.on(P + "user/modifyAddress", SettingsApi::modifyAddress);
        s.on(P + "user/bindUnionid", SettingsApi::bindUnionid);
        s.on(P + "user/untieUnionid", SettingsApi::untieUnionid);
        s.on(P + "user/modifyPayPwd", SettingsApi::modifyPayPwd);
    }

    static JsonObject address(Req r, int userId, String type) {
        for (JsonObject a : Store.where(r.st.addresses, "userId", userId)) if (type.equals(Store.s(a, "type"))) return a;
        return null;
    }

    static Object queryAddress(Req r) {
        User u = r.user();
        JsonObject home = address(r, u.userId, "1"), company = address(r, u.userId, "2");
        JsonObject d = new JsonObject();
        d.addProperty("homeAddr", home == null ? "" : Store.s(home, "address"));
        d.addProperty("companyAddr", company == null ? "" : Store.s(company, "address"));
        return d;
    }

    static Object modifyAddress(Req r) {
        User u = r.user();
        String type = r.str("type");
        if (!type.equals("1") && !type.equals("2")) throw fail("地址类型错误");
        if (r.str("addr").trim().isEmpty()) throw fail("请选择地址");
        JsonObject a = address(r, u.userId, type);
        if (a == null) {
            a = new JsonObject();
            a.addProperty("userId", u.userId);
            a.addProperty("type", type);
            r.st.addresses.add(a);
        }
        a.addProperty("address", r.str("addr").trim());
        a.addProperty("city", r.str("city"));
        a.addProperty("latitude", r.str("latitude"));
        a.addProperty("longitude", r.str("longitude"));
        return ok(type.equals("1") ? "家庭地址设置成功" : "公司地址设置成功", null);
    }

    static Object bindUnionid(Req r) {
        User u = r.user();
        String unionid = r.str("unionid");
        if (unionid.isEmpty()) throw fail("微信授权失败");
        for (User o : r.st.users) if (o != u && unionid.equals(o.unionid)) throw fail("该微信已绑定其他账号");
        u.unionid = unionid;
        return ok("绑定成功", null);
    }

    static Object untieUnionid(Req r) {
        User u = r.user();
        if (u.unionid.isEmpty()) throw fail("尚未绑定微信");
        u.unionid = "";
        u.openid = "";
        return ok("解绑成功", null);
    }

    static Object modifyPayPwd(Req r) {
        User u = r.user();
        String phone = AccountApi.phone(r, "userName");
        if (!phone.equals(u.userName)) throw fail("手机号与当前账号不一致");
        if (!r.str("pwd").matches("\\d{6}")) throw fail("支付密码长度为6位数字");
        AccountApi.checkCode(r, phone);
        u.payPwd = r.str("pwd");
        u.payPwdStatus = "Y";
        return ok("支付密码设置成功", null);
    }
}
