package server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static server.BackendServer.P;
import static server.BackendServer.fail;

// Fund flows, income statistics and wallet (api.md §6).
class MoneyApi {
    static void register(BackendServer s) {
        s.on(P + "fundFlow/querySatistics", MoneyApi::querySatistics);
        s.on(P + "fundFlow/queryAll", MoneyApi::queryAll);
        s.on(P + "fundFlow/queryDiagram", MoneyApi::queryDiagram);
        s.on(P + "fundFlow/queryMileage", MoneyApi::queryMileage);
        s.on(P + "user/queryBalance", MoneyApi::queryBalance);
        s.on(P + "user/queryReward", MoneyApi::queryReward);
        s.on(P + "user/queryBill", MoneyApi::queryBill);
        s.on(P + "withdraw/add", MoneyApi::withdraw);
        s.on(P + "withdraw/queryNow", MoneyApi::withdrawNow);
    }

    /** orderCount = finished trips as driver; price1 = all income; price3 = this month's income. */
    static Object querySatistics(Req r) {
        int uid = r.user().userId;
        int orders = 0;
        for (JsonObject o : Store.where(r.st.mainOrders, "driverUserId", uid))
            if ("6".equals(Store.s(o, "mainOrderStatus"))) orders++;
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        double all = 0, thisMonth = 0;
        for (JsonObject f : Store.where(r.st.fundFlows, "userId", uid)) {
            if (!"Y".equals(Store.s(f, "fundFlowClass"))) continue;
            double amount = f.get("totalAmount").getAsDouble();
            all += amount;
            if (Store.s(f, "createTime").startsWith(month)) thisMonth += amount;
        }
        JsonObject d = new JsonObject();
        d.addProperty("orderCount", orders);
        d.addProperty("price1", all);
        d.addProperty("price3", thisMonth);
        return d;
    }

    /** The user's fund flows, newest first. */
    static Object queryAll(Req r) {
        List<JsonObject> out = new ArrayList<>(Store.where(r.st.fundFlows, "userId", r.user().userId));
        out.sort((a, b) -> Store.s(b, "createTime").compareTo(Store.s(a, "createTime")));
        return out;
    }

    static final String[] PAY_WAYS = {"", "微信", "支付宝", "余额", "奖励金"};

    static String money(double v) { return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    static double amount(JsonObject o, String field) { return o.get(field).getAsDouble(); }

    static boolean reward(JsonObject f) { return "4".equals(Store.s(f, "payWay")); }

    static boolean income(JsonObject f) { return "Y".equals(Store.s(f, "fundFlowClass")); }

    /** Bill lines of the month ("" = all time): fund flows but rewards, and withdrawals, newest first. */
    static List<JsonObject> bill(Req r, String month) {
        int uid = r.user().userId;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : Store.where(r.st.fundFlows, "userId", uid)) {
            if (reward(f) || !Store.s(f, "createTime").startsWith(month)) continue;
            out.add(line(f, income(f) ? "2" : "1", amount(f, "totalAmount"), Store.s(f, "payWay"), Store.s(f, "fundFlowTitle")));
        }
        for (JsonObject w : Store.where(r.st.withdrawals, "userId", uid))
            if (Store.s(w, "createTime").startsWith(month))
                out.add(line(w, "1", amount(w, "amount"), "2".equals(Store.s(w, "withdrawWay")) ? "2" : "1", "提现"));
        out.sort((a, b) -> Store.s(b, "createTime").compareTo(Store.s(a, "createTime")));
        return out;
    }

    static JsonObject line(JsonObject from, String type, double amount, String payWay, String typeName) {
        JsonObject l = new JsonObject();
        l.addProperty("createTime", Store.s(from, "createTime"));
        l.addProperty("type", type);
        l.addProperty("totalAmount", money(amount));
        l.addProperty("payWay", payWay.matches("[1-4]") ? PAY_WAYS[Integer.parseInt(payWay)] : "");
        l.addProperty("typeName", typeName);
        return l;
    }

    static double sum(List<JsonObject> lines, String type) {
        double s = 0;
        for (JsonObject l : lines) if (type.equals(Store.s(l, "type"))) s += amount(l, "totalAmount");
        return s;
    }

    /** nowPrice1 balance, nowPrice2 rewards left, sumPrice1 all income, sumPrice2 all rewards, sumPrice3 all spent. */
    static Object queryBalance(Req r) {
        int uid = r.user().userId;
        double rewards = 0, rewardsLeft = 0;
        for (JsonObject f : Store.where(r.st.fundFlows, "userId", uid)) {
            if (!reward(f)) continue;
            if (income(f)) rewards += amount(f, "totalAmount");
            rewardsLeft += income(f) ? amount(f, "totalAmount") : -amount(f, "totalAmount");
        }
        List<JsonObject> all = bill(r, "");
        JsonObject d = new JsonObject();
        d.addProperty("nowPrice1", money(r.st.balance(uid)));
        d.addProperty("nowPrice2", money(rewardsLeft));
        d.addProperty("sumPrice1", money(sum(all, "2")));
        d.addProperty("sumPrice2", money(rewards));
        d.addProperty("sumPrice3", money(sum(all, "1")));
        return d;
    }

    /** Reward (payWay 4) flows of the month {now}; type "1" = spent. */
    static Object queryReward(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : Store.where(r.st.fundFlows, "userId", r.user().userId))
            if (reward(f) && Store.s(f, "createTime").startsWith(r.str("now")))
                out.add(0, line(f, income(f) ? "2" : "1", amount(f, "totalAmount"), "4", Store.s(f, "fundFlowTitle")));
        return out;
    }

    /** The month's bill: type "3" all, "2" income, "1" spent; balanceDto = the month's income and spending. */
    static Object queryBill(Req r) {
        List<JsonObject> month = bill(r, r.str("now")), list = new ArrayList<>();
        for (JsonObject l : month) if ("3".equals(r.str("type")) || r.str("type").equals(Store.s(l, "type"))) list.add(l);
        JsonObject dto = new JsonObject();
        dto.addProperty("price1", money(sum(month, "2")));
        dto.addProperty("price2", money(sum(month, "1")));
        JsonObject d = new JsonObject();
        d.add("list", BackendServer.GSON.toJsonTree(list));
        d.add("balanceDto", dto);
        return d;
    }

    /** A withdrawal of at least 100 and at most the balance, awaiting review (withdrawCheck "W"). */
    static Object withdraw(Req r) {
        User u = r.user();
        double amount = OrderApi.num(r.body, "withdrawAmount");
        if (amount < 100) throw fail("单次最少提现100元");
        if (amount > r.st.balance(u.userId)) throw fail("提现金额超过可提现余额");
        if (r.str("realName").isEmpty() || r.str("withdrawAccount").isEmpty()) throw fail("请填写姓名和提现账号");
        JsonObject w = new JsonObject();
        w.addProperty("withdrawId", r.st.nextId("withdraw"));
        w.addProperty("userId", u.userId);
        w.addProperty("realName", r.str("realName"));
        w.addProperty("amount", amount);
        w.addProperty("account", r.str("withdrawAccount"));
        w.addProperty("withdrawWay", "2".equals(r.str("withdrawWay")) ? "2" : "1");
        w.addProperty("withdrawCheck", "W");
        w.addProperty("createTime", Store.now());
        r.st.withdrawals.add(w);
        return BackendServer.ok("提现申请已提交", null);
    }

    /** The user's latest withdrawal: withdrawCheck "W" submitted, "C" reviewed, "S" paid out. */
    static Object withdrawNow(Req r) {
        List<JsonObject> mine = Store.where(r.st.withdrawals, "userId", r.user().userId);
        if (mine.isEmpty()) throw fail("暂无提现记录");
        return mine.get(mine.size() - 1);
    }

    /** The last six months: title "M月", value1 income, value2 rewards. */
    static Object queryDiagram(Req r) {
        List<JsonObject> fundFlows = Store.where(r.st.fundFlows, "userId", r.user().userId);
        List<JsonObject> out = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, -5);
        for (int i = 0; i < 6; i++, c.add(Calendar.MONTH, 1)) {
            String month = new SimpleDateFormat("yyyy-MM").format(c.getTime());
            double in = 0, rewards = 0;
            for (JsonObject f : fundFlows) {
                if (!income(f) || !Store.s(f, "createTime").startsWith(month)) continue;
                if (reward(f)) rewards += amount(f, "totalAmount");
                else in += amount(f, "totalAmount");
            }
            JsonObject p = new JsonObject();
            p.addProperty("title", (c.get(Calendar.MONTH) + 1) + "月");
            p.addProperty("value1", money(in));
            p.addProperty("value2", money(rewards));
            out.add(p);
        }
        return out;
    }

    /** The driver's finished trips of the month {now} (this month when null): count, and metres driven (each trip's longest delivery). */
    static Object queryMileage(Req r) {
        String month = r.str("now").isEmpty() ? new SimpleDateFormat("yyyy-MM").format(new Date()) : r.str("now");
        int count = 0;
        long metres = 0;
        for (JsonObject m : Store.where(r.st.mainOrders, "driverUserId", r.user().userId)) {
            if (!"6".equals(Store.s(m, "mainOrderStatus")) || !Store.s(m, "completeTime").startsWith(month)) continue;
            count++;
            double longest = 0;
            for (JsonObject o : Store.where(r.st.subOrders, "mainOrderId", m.get("mainOrderId").getAsInt()))
                longest = Math.max(longest, OrderApi.num(o, "actualMileage"));
            metres += Math.round(longest);
        }
        JsonObject d = new JsonObject();
        d.addProperty("mileage", String.valueOf(metres));
        d.addProperty("orderCount", String.valueOf(count));
        return d;
    }
}
