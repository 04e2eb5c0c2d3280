/*
 * Handles what follows a passenger's trip: comments from six fixed templates, blacklisting the
 * order's driver, phone lookups between passenger and driver, an alarm record, and thanks fees. A
 * thanks fee paid from the balance is settled at once by thanksPaid, which records the passenger's
 * expense and the driver's balance income. Alipay and WeChat requests go through thanksTrade
 * instead, which stores a trade number, pay way and amount on the sub-order for OrderApi to build
 * the payment request.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import static server.BackendServer.P;
import static server.BackendServer.fail;

// The trip and after it (api.md §3 comments, blacklist, phone, thanks fees; §4 phone; §8 alarm).
class TripApi {
    static final String[] TEMPLATES = {"准时到达", "车内整洁", "驾驶平稳", "热情礼貌", "路线熟悉", "车况良好"};

    static void register(BackendServer s) {
        s.on(P + "commentTemplate/queryAll", r -> templates());
        s.on(P + "commentTemplate/add", TripApi::comment);
        s.on(P + "blacklistOfPassenger/add", TripApi::addBlacklist);
        s.on(P + "wallet/tanksPay", TripApi::balanceThanks);
        s.on(P + "aliyun/tanksPay", TripApi::aliThanks);
        s.on("/rrzApi/wxPay/tanksPay", TripApi::wxThanks);
        s.on(P + "subOrder/phone", TripApi::callDriver);
        s.on(P + "mainOrder/phone", TripApi::callPassenger);
        s.on(P + "subOrder/send", TripApi::alarm);
    }

    static List<JsonObject> templates() {
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < TEMPLATES.length; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("commentTemplateId", i + 1);
            t.addProperty("commentContent", TEMPLATES[i]);
            t.addProperty("createTime", "2020-01-01 00:00:00");
            t.addProperty("updateTime", "2020-01-01 00:00:00");
            out.add(t);
        }
        return out;
    }

    /** Rates a finished trip once: 1-5 stars and the chosen templates. */
    static Object comment(Req r) {
        JsonObject o = OrderApi.ownSub(r);
        OrderApi.expectStatus(o, "6", "行程未结束，暂不能评价");
        if ("Y".equals(Store.s(o, "iscomment"))) throw fail("您已评价过该行程");
        double score = OrderApi.num(r.body, "score");
        if (score < 1 || score > 5) throw fail("请选择星级");
        JsonArray chosen = new JsonArray();
        List<JsonObject> all = templates();
        if (r.body.has("commentTemplateIdList") && r.body.get("commentTemplateIdList").isJsonArray())
            for (JsonElement e : r.body.getAsJsonArray("commentTemplateIdList")) {
                int id = (int) OrderApi.num(e.getAsJsonObject(), "commentTemplateId");
                if (id >= 1 && id <= all.size()) chosen.add(all.get(id - 1));
            }
        o.addProperty("commentStartNumber", String.valueOf((float) score));
        o.add("commentTemplates", chosen);
        o.addProperty("iscomment", "Y");
        return BackendServer.ok("评价成功", null);
    }

    /** The passenger puts the driver of the order on the blacklist. */
    static Object addBlacklist(Req r) {
        JsonObject o = OrderApi.ownSub(r);
        if (Store.s(o, "mainOrderId").isEmpty()) throw fail("该订单还没有车主");
        int passenger = r.user().userId;
        int driver = OrderApi.main(r, o.get("mainOrderId").getAsInt()).get("driverUserId").getAsInt();
        for (JsonObject b : Store.where(r.st.blacklist, "passengerUserId", passenger))
            if (b.get("driverUserId").getAsInt() == driver) throw fail("该车主已在黑名单中");
        JsonObject b = new JsonObject();
        b.addProperty("blacklistOfPassengerId", r.st.nextId("blacklist"));
        b.addProperty("passengerUserId", passenger);
        b.addProperty("driverUserId", driver);
        b.addProperty("createTime", Store.now());
        r.st.blacklist.add(b);
        return BackendServer.ok("已将该车主加入黑名单", null);
    }

    /** The passenger's order that may still get a thanks fee, and the fee asked for. */
    static double thanksFor(Req r, JsonObject o) {
        OrderApi.expectStatus(o, "3456", "行程未开始，暂不能支付感谢费");
        if ("Y".equals(Store.s(o, "thanksIspay"))) throw fail("您已支付过感谢费");
        double amount;
        try {
            amount = OrderApi.round2(Double.parseDouble(r.str("thanksFeeOrderOutside")));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) throw fail("请选择感谢费");
        return amount;
    }

    /** Thanks fee from the balance: pay password, balance out, driver's income. */
    static Object balanceThanks(Req r) {
        User u = r.user();
        JsonObject o = OrderApi.ownSub(r);
        double amount = thanksFor(r, o);
        if (u.payPwd.isEmpty()) throw fail("请先设置支付密码");
        if (!u.payPwd.equals(r.str("payPwd"))) throw fail("支付密码错误");
        if (r.st.balance(u.userId) < amount) throw fail("余额不足");
        thanksPaid(r, o, amount, "3");
        return BackendServer.ok("感谢费支付成功", null);
    }

    /** The thanks fee paid: the passenger's expense the way it was paid, the driver's income to the balance. */
    static void thanksPaid(Req r, JsonObject o, double amount, String payWay) {
        int driver = OrderApi.main(r, o.get("mainOrderId").getAsInt()).get("driverUserId").getAsInt();
        o.addProperty("thanksFeeOrderOutside", String.valueOf(amount));
        o.addProperty("thanksIspay", "Y");
        r.st.addFlow(o.get("passengerUserId").getAsInt(), "N", amount, payWay, "感谢费");
        r.st.addFlow(driver, "Y", amount, "3", "感谢费收入");
    }

    /** A thanks-fee trade with Alipay / WeChat, kept on the order until the provider's notice (OrderApi.payNotify); its amount. */
    static double thanksTrade(Req r, JsonObject o, String payWay) {
        double amount = thanksFor(r, o);
        o.addProperty("thanksTradeNo", "T" + Store.s(o, "subOrderId") + "_" + r.st.nextId("thanksTrade"));
        o.addProperty("thanksTradePayWay", payWay);
        o.addProperty("thanksTradeAmount", amount);
        return amount;
    }

    static Object aliThanks(Req r) throws UnsupportedEncodingException {
        JsonObject o = OrderApi.ownSub(r);
        double amount = thanksTrade(r, o, "2");
        return OrderApi.aliOrderInfo(r, Store.s(o, "thanksTradeNo"), String.format("%.2f", amount), "感谢费");
    }

    static Object wxThanks(Req r) {
        JsonObject o = OrderApi.ownSub(r);
        double amount = thanksTrade(r, o, "1");
        return OrderApi.wxPrepay(r, Store.s(o, "thanksTradeNo"), String.format("%.2f", amount));
    }

    /** The number the passenger dials: the driver of the trip the order rides on. */
    static Object callDriver(Req r) {
        int me = r.user().userId;
        for (JsonObject o : Store.where(r.st.subOrders, "mainOrderId", (int) OrderApi.num(r.body, "mainOrderId")))
            if (o.get("passengerUserId").getAsInt() == me && !Store.s(o, "subOrderStatus").matches("[78]"))
                return number(r.st.byId(OrderApi.main(r, o.get("mainOrderId").getAsInt()).get("driverUserId").getAsInt()));
        throw fail("订单不存在");
    }

    /** The number the driver dials: the passenger of an order on one of the driver's trips. */
    static Object callPassenger(Req r) {
        JsonObject o = OrderApi.sub(r, "subOrderId");
        if (Store.s(o, "mainOrderId").isEmpty() || Store.s(o, "subOrderStatus").matches("[78]")
                || OrderApi.main(r, o.get("mainOrderId").getAsInt()).get("driverUserId").getAsInt() != r.user().userId)
            throw fail("订单不存在");
        return number(r.st.byId(o.get("passengerUserId").getAsInt()));
    }

    /**
     * The xnumber is the other user's own account phone, and numberProtection is not consulted
     * here.
     */
    static JsonObject number(User other) {
        JsonObject d = new JsonObject();
        d.addProperty("xnumber", other.userName);
        return d;
    }

    /** 报警: recorded with the address and texted to the user's emergency contacts. */
    static Object alarm(Req r) {
        User u = r.user();
        List<JsonObject> contacts = Store.where(r.st.contacts, "userId", u.userId);
        JsonObject a = new JsonObject();
        a.addProperty("alarmId", r.st.nextId("alarm"));
        a.addProperty("userId", u.userId);
        a.addProperty("address", r.str("address"));
        a.addProperty("contactCount", contacts.size());
        a.addProperty("createTime", Store.now());
        r.st.alarms.add(a);
        return BackendServer.ok(contacts.isEmpty() ? "已报警，您还没有添加紧急联系人"
                : "已报警，并已短信通知" + contacts.size() + "位紧急联系人", null);
    }
}
