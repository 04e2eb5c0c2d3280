package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.BackendServer.P;
import static server.BackendServer.fail;

// My orders by month and the details of cancelled orders (api.md §3, §4: pageQuery, queryCancel).
class OrderHistoryApi {
    static final int PAGE_SIZE = 10;

    static void register(BackendServer s) {
        s.on(P + "subOrder/pageQuery", r -> page(r, r.st.subOrders, "passengerUserId"));
        s.on(P + "mainOrder/pageQuery", r -> page(r, r.st.mainOrders, "driverUserId"));
        s.on(P + "subOrder/queryCancel", OrderHistoryApi::subQueryCancel);
        s.on(P + "mainOrder/queryCancel", OrderHistoryApi::mainQueryCancel);
    }

    /** The user's orders made in the month whereTime ("yyyy-MM"), newest first, PAGE_SIZE a page from page 1. */
    static Object page(Req r, List<JsonObject> orders, String owner) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : Store.where(orders, owner, r.user().userId))
            if (Store.s(o, "createTime").startsWith(r.str("whereTime"))) mine.add(0, o);
        int page = Math.max(1, (int) OrderApi.num(r.body, "page"));
        return mine.subList(Math.min(mine.size(), (page - 1) * PAGE_SIZE), Math.min(mine.size(), page * PAGE_SIZE));
    }

    static void expectClosed(JsonObject o, String statusField) {
        if (!Store.s(o, statusField).matches("[78]")) throw fail("订单未取消");
    }

    /** A cancelled sub-order; distance1/2 (metres) from the trip it was on, when a driver had taken it. */
    static Object subQueryCancel(Req r) {
        JsonObject o = OrderApi.ownSub(r);
        expectClosed(o, "subOrderStatus");
        JsonObject d = o.deepCopy();
        d.addProperty("passenger_departure_time_start", Store.s(o, "passengerDepartureTimeStart"));
        for (JsonObject m : Store.where(r.st.mainOrders, "mainOrderId", (int) OrderApi.num(o, "mainOrderId"))) {
            d.addProperty("distance1", metres(o, "passengerPlaceOfDeparture", m, "driverPlaceOfDeparture"));
            d.addProperty("distance2", metres(o, "passengerDestination", m, "driverDestination"));
        }
        return d;
    }

    static Object mainQueryCancel(Req r) {
        JsonObject o = OrderApi.main(r, (int) OrderApi.num(r.body, "mainOrderId"));
        if (o.get("driverUserId").getAsInt() != r.user().userId) throw fail("行程不存在");
        expectClosed(o, "mainOrderStatus");
        return o;
    }

    static String metres(JsonObject a, String pa, JsonObject b, String pb) {
        return String.valueOf(Math.round(1000 * OrderApi.km(OrderApi.num(a, pa + "Latitude"), OrderApi.num(a, pa + "Longitude"),
                OrderApi.num(b, pb + "Latitude"), OrderApi.num(b, pb + "Longitude"))));
    }
}
