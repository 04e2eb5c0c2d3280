package server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static server.BackendServer.P;

// Fund flows, income statistics and wallet (api.md §6).
class MoneyApi {
    static void register(BackendServer s) {
        s.on(P + "fundFlow/querySatistics", MoneyApi::querySatistics);
        s.on(P + "fundFlow/queryAll", MoneyApi::queryAll);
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
}
