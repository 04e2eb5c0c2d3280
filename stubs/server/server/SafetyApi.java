/*
 * Serves the emergency-contact, number-protection and passenger-blacklist endpoints from the
 * shared in-memory Store. Each handler acts on the caller from r.user() and only on that user's
 * records. Contact adds and edits both go through contact() for their checks. Blacklist listings
 * are sorted, paged and filled in from the driver's user and certification records.
 */
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.BackendServer.P;
import static server.BackendServer.fail;
import static server.BackendServer.ok;

// Emergency contacts, number protection and the passenger's blacklist of drivers (api.md §2, §8, §9).
class SafetyApi {
    static void register(BackendServer s) {
        s.on(P + "emergencyContact/queryAll", r -> Store.where(r.st.contacts, "userId", r.user().userId));
        s.on(P + "emergencyContact/add", SafetyApi::addContact);
        s.on(P + "emergencyContact/modify", SafetyApi::modifyContact);
        s.on(P + "user/modifyProtection", SafetyApi::modifyProtection);
        s.on(P + "blacklistOfPassenger/queryAll", SafetyApi::blacklist);
        s.on(P + "blacklistOfPassenger/delete", SafetyApi::deleteBlack);
    }

    static JsonObject contact(Req r, User u, JsonObject c) {
        String name = r.str("name").trim();
        if (name.isEmpty()) throw fail("请输入紧急联系人姓名");
        String phone = AccountApi.phone(r, "phone");
        if (phone.equals(u.userName)) throw fail("不能添加自己为紧急联系人");
        c.addProperty("name", name);
        c.addProperty("phone", phone);
        return c;
    }

    static Object addContact(Req r) {
        User u = r.user();
        List<JsonObject> mine = Store.where(r.st.contacts, "userId", u.userId);
        if (mine.size() >= 2) throw fail("最多添加2位紧急联系人");
        JsonObject c = contact(r, u, new JsonObject());
        for (JsonObject o : mine) if (Store.s(o, "phone").equals(Store.s(c, "phone"))) throw fail("该联系人已添加");
        c.addProperty("emergencyContactId", r.st.nextId("contact"));
        c.addProperty("userId", u.userId);
        r.st.contacts.add(c);
        return ok("添加成功", null);
    }

    static Object modifyContact(Req r) {
        User u = r.user();
        for (JsonObject c : Store.where(r.st.contacts, "userId", u.userId))
            if (Store.s(c, "emergencyContactId").equals(r.str("emergencyContactId"))) {
                contact(r, u, c);
                return ok("修改成功", null);
            }
        throw fail("联系人不存在");
    }

    static Object modifyProtection(Req r) {
        User u = r.user();
        String v = r.str("numberProtection");
        if (!v.equals("Y") && !v.equals("N")) throw fail("参数错误");
        u.numberProtection = v;
        return ok(v.equals("Y") ? "号码保护已开启" : "号码保护已关闭", null);
    }

    /** The caller's blocked drivers, newest first, page by page; name, head and car from the driver. */
    static Object blacklist(Req r) {
        User u = r.user();
        int limit = Math.max(1, r.body.has("limit") ? r.body.get("limit").getAsInt() : 15);
        int page = Math.max(1, r.body.has("page") ? r.body.get("page").getAsInt() : 1);
        List<JsonObject> mine = Store.where(r.st.blacklist, "passengerUserId", u.userId);
        mine.sort((a, b) -> Store.s(b, "createTime").compareTo(Store.s(a, "createTime")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : mine.subList(Math.min(mine.size(), (page - 1) * limit), Math.min(mine.size(), page * limit))) {
            int driverId = o.get("driverUserId").getAsInt();
            User d = null;
            for (User x : r.st.users) if (x.userId == driverId) d = x;
            JsonObject car = r.st.certs.getOrDefault(driverId, new JsonObject());
            JsonObject e = o.deepCopy();
            if (!e.has("name")) e.addProperty("name", d == null ? "" : OrderApi.name(d));
            if (!e.has("headPortraitUri")) e.addProperty("headPortraitUri", d == null ? "" : d.headPortraitUri);
            if (!e.has("carNumber")) e.addProperty("carNumber", Store.s(car, "carNumber"));
            if (!e.has("carName")) e.addProperty("carName", (Store.s(car, "carBrandName") + " " + Store.s(car, "carColorName")).trim());
            out.add(e);
        }
        return out;
    }

    static Object deleteBlack(Req r) {
        User u = r.user();
        for (JsonObject o : Store.where(r.st.blacklist, "passengerUserId", u.userId))
            if (Store.s(o, "blacklistOfPassengerId").equals(r.str("blacklistOfPassengerId"))) {
                r.st.blacklist.remove(o);
                return ok("已移出黑名单", null);
            }
        throw fail("该记录不存在");
    }
}
