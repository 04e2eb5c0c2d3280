package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.BackendServer.P;
import static server.BackendServer.fail;

// Passenger sub-orders and driver main orders (api.md §3, §4, status table §10).
class OrderApi {
    static void register(BackendServer s) {
        s.on(P + "subOrder/queryByNow", OrderApi::subQueryByNow);
        s.on(P + "mainOrder/queryNow", OrderApi::mainQueryNow);
        s.on(P + "mainOrder/queryStay", OrderApi::mainQueryStay);
        s.on(P + "mainOrder/querySend", OrderApi::mainQuerySend);
    }

    /** The passenger's open sub-order: status 1-5, or 6 while not yet rated. */
    static JsonObject currentSub(Req r) {
        JsonObject cur = null;
        for (JsonObject o : Store.where(r.st.subOrders, "passengerUserId", r.user().userId)) {
            String st = Store.s(o, "subOrderStatus");
            if (st.matches("[1-5]") || st.equals("6") && "W".equals(Store.s(o, "iscomment"))) cur = o;
        }
        return cur;
    }

    /** The driver's open main order: status 1-5. */
    static JsonObject currentMain(Req r) {
        JsonObject cur = null;
        for (JsonObject o : Store.where(r.st.mainOrders, "driverUserId", r.user().userId)) {
            String st = Store.s(o, "mainOrderStatus");
            if (st.matches("[1-5]")) cur = o;
        }
        return cur;
    }

    /** Sub-orders on the driver's current trip whose status is one of the given ones. */
    static List<JsonObject> subsOfMain(Req r, String statuses) {
        JsonObject main = currentMain(r);
        List<JsonObject> out = new ArrayList<>();
        if (main == null) return out;
        for (JsonObject o : Store.where(r.st.subOrders, "mainOrderId", main.get("mainOrderId").getAsInt())) {
            String st = Store.s(o, "subOrderStatus");
            if (st.matches("[" + statuses + "]")) out.add(o);
        }
        return out;
    }

    static Object subQueryByNow(Req r) {
        JsonObject o = currentSub(r);
        if (o == null) throw fail("暂无订单");
        return o;
    }

    static Object mainQueryNow(Req r) {
        JsonObject o = currentMain(r);
        if (o == null) throw fail("暂无订单");
        return o;
    }

    static Object mainQueryStay(Req r) {
        return subsOfMain(r, "2");
    }

    /** 待送: on board or being delivered, until the passenger confirms arrival. */
    static Object mainQuerySend(Req r) {
        List<JsonObject> out = subsOfMain(r, "345");
        out.removeIf(o -> "Y".equals(Store.s(o, "confirmReach")));
        return out;
    }
}
