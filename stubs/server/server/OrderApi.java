package server;

import com.google.gson.JsonObject;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.BackendServer.P;
import static server.BackendServer.fail;

// Passenger sub-orders and driver main orders (api.md §3, §4, status table §10).
class OrderApi {
    static void register(BackendServer s) {
        s.on(P + "subOrder/queryByNow", OrderApi::subQueryByNow);
        s.on(P + "mainOrder/queryNow", OrderApi::mainQueryNow);
        s.on(P + "mainOrder/queryStay", OrderApi::mainQueryStay);
        s.on(P + "mainOrder/querySend", OrderApi::mainQuerySend);
        s.on(P + "calculation/fare", r -> fare(r.body));
        s.on(P + "subOrder/add", OrderApi::subAdd);
        s.on(P + "mainOrder/add", OrderApi::mainAdd);
        s.on(P + "mainOrder/receiptOrder", OrderApi::receiptOrder);
        s.on(P + "mainOrder/driverPickUp", OrderApi::driverPickUp);
        s.on(P + "mainOrder/arrives", OrderApi::arrives);
        s.on(P + "subOrder/confirmBoarding", OrderApi::confirmBoarding);
        s.on(P + "mainOrder/driverPickUpEnd", OrderApi::driverPickUpEnd);
        s.on(P + "mainOrder/driverDelivery", OrderApi::driverDelivery);
        s.on(P + "subOrder/confirmationService", OrderApi::confirmationService);
        s.on(P + "mainOrder/driverDeliveryEnd", OrderApi::driverDeliveryEnd);
        s.on(P + "user/queryDriverByMainOrderId", OrderApi::queryDriverByMainOrderId);
        s.on(P + "user/queryDriverId", r -> driverInfo(r, main(r, (int) num(r.body, "mainOrderId")), null));
    }

    static double round2(double v) { return Math.round(v * 100) / 100.0; }

    static double num(JsonObject o, String field) {
        String v = Store.s(o, field);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    /** Straight-line distance in km between two points. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * The fare (CaculationBean2.data): 10 yuan for the first 3 km, 1.6 a km after; each extra seat adds half;
     * a carpool costs 80 %; the thanks fee comes on top.
     */
    static JsonObject fare(JsonObject b) {
        double dist = round2(km(num(b, "passengerPlaceOfDepartureLatitude"), num(b, "passengerPlaceOfDepartureLongitude"),
                num(b, "passengerDestinationLatitude"), num(b, "passengerDestinationLongitude")));
        int seats = Math.max(1, (int) num(b, "numberOfPassengers"));
        double thanks = num(b, "thanksFee");
        double starting = 10, mileage = round2(Math.max(0, dist - 3) * 1.6);
        double seatFactor = 1 + 0.5 * (seats - 1);
        double price = round2((starting + mileage) * seatFactor);
        double carpool = round2(price * 0.8);
        double chosen = "Y".equals(Store.s(b, "acceptTheCarpool")) ? carpool : price;
        JsonObject d = new JsonObject();
        d.addProperty("bonusDeduction", 0);
        d.addProperty("distance", dist);
        d.addProperty("numberOfPassengers", seats);
        d.addProperty("payWay", "");
        d.addProperty("subOrderBackPrice", 0);
        d.addProperty("subOrderCarpoolPrice", carpool);
        d.addProperty("subOrderMileagePrice", mileage);
        d.addProperty("subOrderStartingPrice", starting);
        d.addProperty("subOrderPrice", round2(chosen + thanks));
        d.addProperty("subOrderPriceAfterDiscount", round2(chosen + thanks));
        d.addProperty("thanksFee", thanks);
        JsonObject out = new JsonObject();
        out.addProperty("price", round2(price + thanks));
        out.addProperty("carpoolPrice", round2(carpool + thanks));
        out.add("detail", d);
        return out;
    }

    /** Passenger's ride request: a sub-order in status 1 (api.md §3). One open request at a time. */
    static Object subAdd(Req r) {
        User u = r.user();
        if (currentSub(r) != null) throw fail("您还有未完成的订单");
        if (r.str("passengerDestination").isEmpty()) throw fail("请选择目的地");
        JsonObject o = r.body.deepCopy();
        JsonObject detail = fare(o).getAsJsonObject("detail");
        o.addProperty("subOrderId", r.st.nextId("subOrder"));
        o.addProperty("passengerUserId", u.userId);
        o.addProperty("passengerName", u.realName.isEmpty() ? u.nickname : u.realName);
        o.addProperty("passengerPhone", u.userName);
        o.addProperty("passengerSex", u.sex);
        o.addProperty("passengerHeadPortraitUri", u.headPortraitUri);
        o.addProperty("numberOfPassengers", detail.get("numberOfPassengers").getAsInt());
        o.addProperty("remark", o.has("remark") && o.get("remark").isJsonArray()
                ? String.join(",", BackendServer.GSON.fromJson(o.get("remark"), String[].class)) : Store.s(o, "remark"));
        o.addProperty("subOrderPrice", detail.get("subOrderPrice").getAsString());
        o.addProperty("subOrderBackPrice", "0");
        o.add("detail", detail);
        o.addProperty("subOrderStatus", "1");
        o.addProperty("ispay", "W");
        o.addProperty("iscomment", "W");
        o.addProperty("confirmGetOnTheCar", "N");
        o.addProperty("confirmReach", "N");
        o.addProperty("subOrderDriverArrivesStatus", "N");
        o.addProperty("timeStart", Store.s(o, "passengerDepartureTimeStart"));
        o.addProperty("createTime", Store.now());
        r.st.subOrders.add(o);
        return BackendServer.ok("发布成功", null);
    }

    /** Driver's published trip: a main order in status 1. One open trip at a time. */
    static Object mainAdd(Req r) {
        User u = r.user();
        if (currentMain(r) != null) throw fail("您还有未完成的行程");
        if (r.str("driverDestination").isEmpty()) throw fail("请选择目的地");
        JsonObject o = r.body.deepCopy();
        o.addProperty("mainOrderId", r.st.nextId("mainOrder"));
        o.addProperty("driverUserId", u.userId);
        o.addProperty("mainOrderStatus", "1");
        o.addProperty("mapServiceId", "1");
        o.addProperty("mapTerminalId", String.valueOf(u.userId));
        o.addProperty("createTime", Store.now());
        r.st.mainOrders.add(o);
        return BackendServer.ok("发布成功", null);
    }

    static JsonObject sub(Req r, String key) {
        String id = r.str(key);
        for (JsonObject o : r.st.subOrders) if (Store.s(o, "subOrderId").equals(id)) return o;
        throw fail("订单不存在");
    }

    static JsonObject main(Req r, int mainOrderId) {
        for (JsonObject o : r.st.mainOrders) if (o.get("mainOrderId").getAsInt() == mainOrderId) return o;
        throw fail("行程不存在");
    }

    /** A sub-order on the calling driver's current trip. */
    static JsonObject mySub(Req r) {
        JsonObject main = currentMain(r), o = sub(r, "subOrderId");
        if (main == null || !Store.s(main, "mainOrderId").equals(Store.s(o, "mainOrderId"))) throw fail("订单不存在");
        return o;
    }

    /** The calling passenger's own sub-order. */
    static JsonObject ownSub(Req r) {
        JsonObject o = sub(r, "subOrderId");
        if (o.get("passengerUserId").getAsInt() != r.user().userId) throw fail("订单不存在");
        return o;
    }

    static void expectStatus(JsonObject o, String statuses, String msg) {
        if (!Store.s(o, "subOrderStatus").matches("[" + statuses + "]")) throw fail(msg);
    }

    /** Binds a waiting sub-order to a driver's trip: status 2, unpaid, 15 minutes to pay. */
    static void bind(JsonObject sub, JsonObject main) {
        expectStatus(sub, "1", "订单已被接走");
        sub.addProperty("mainOrderId", main.get("mainOrderId").getAsInt());
        sub.addProperty("subOrderStatus", "2");
        sub.addProperty("ispay", "W");
        sub.addProperty("expireTimes", System.currentTimeMillis() + 15 * 60 * 1000);
    }

    /** 抢单: the driver takes a waiting passenger onto the current trip. */
    static Object receiptOrder(Req r) {
        JsonObject main = currentMain(r);
        if (main == null) throw fail("请先发布行程");
        bind(sub(r, "subOrderId"), main);
        return BackendServer.ok("抢单成功", null);
    }

    /** Goes to pick the passenger up: the trip is picking up (2) this sub-order. */
    static Object driverPickUp(Req r) {
        JsonObject o = mySub(r);
        expectStatus(o, "2", "该乘客不在待接列表");
        JsonObject main = currentMain(r);
        main.addProperty("mainOrderStatus", "2");
        main.addProperty("subOrderId", o.get("subOrderId").getAsString());
        return BackendServer.ok("请前往接乘客", null);
    }

    static Object arrives(Req r) {
        mySub(r).addProperty("subOrderDriverArrivesStatus", "Y");
        return BackendServer.ok("已到达上车点", null);
    }

    /** The passenger confirms being on board: sub 3; the trip picking them up becomes 3. */
    static Object confirmBoarding(Req r) {
        JsonObject o = ownSub(r);
        expectStatus(o, "2", "司机还未接单");
        o.addProperty("subOrderStatus", "3");
        o.addProperty("confirmGetOnTheCar", "Y");
        JsonObject main = main(r, o.get("mainOrderId").getAsInt());
        if (Store.s(main, "subOrderId").equals(o.get("subOrderId").getAsString())) main.addProperty("mainOrderStatus", "3");
        return BackendServer.ok("已确认上车", null);
    }

    /** Picked up: only once the passenger confirmed boarding. */
    static Object driverPickUpEnd(Req r) {
        JsonObject o = mySub(r), main = currentMain(r);
        if (!"3".equals(Store.s(main, "mainOrderStatus")) || !"3".equals(Store.s(o, "subOrderStatus")))
            throw fail("乘客还未上车");
        o.addProperty("subOrderStatus", "4");
        settle(r, main);
        return BackendServer.ok("接客完毕", null);
    }

    /** Starts delivering this passenger: sub 5, trip 4 with it as the current one. */
    static Object driverDelivery(Req r) {
        JsonObject o = mySub(r), main = currentMain(r);
        expectStatus(o, "345", "该乘客不在待送列表");
        o.addProperty("subOrderStatus", "5");
        main.addProperty("mainOrderStatus", "4");
        main.addProperty("subOrderId", o.get("subOrderId").getAsString());
        return BackendServer.ok("开始送乘客", null);
    }

    /** The passenger confirms arrival; the driver still ends the delivery. */
    static Object confirmationService(Req r) {
        JsonObject o = ownSub(r);
        expectStatus(o, "345", "行程未开始");
        o.addProperty("confirmReach", "Y");
        return BackendServer.ok("已确认到达", null);
    }

    /** Delivered: sub 6 (to be rated), the driver credited; the trip ends with its last passenger. */
    static Object driverDeliveryEnd(Req r) {
        JsonObject o = mySub(r), main = currentMain(r);
        expectStatus(o, "345", "该乘客不在待送列表");
        o.addProperty("subOrderStatus", "6");
        o.addProperty("iscomment", "W");
        o.addProperty("actualMileage", r.str("actualMileage"));
        o.addProperty("completeTime", Store.now());
        if ("Y".equals(Store.s(o, "ispay")))
            r.st.addFlow(main.get("driverUserId").getAsInt(), "Y", driverPrice(o), "3", "订单收入");
        settle(r, main);
        return BackendServer.ok("送达成功", null);
    }

    /** The driver's share: 90 % of the fare before the thanks fee, plus the thanks fee. */
    static double driverPrice(JsonObject sub) {
        double thanks = num(sub, "thanksFee");
        return round2((num(sub, "subOrderPrice") - thanks) * 0.9 + thanks);
    }

    /** The trip's status from its passengers, when none is being picked up or delivered. */
    static void settle(Req r, JsonObject main) {
        main.remove("subOrderId");
        String all = "";
        for (JsonObject o : Store.where(r.st.subOrders, "mainOrderId", main.get("mainOrderId").getAsInt()))
            all += Store.s(o, "subOrderStatus");
        main.addProperty("mainOrderStatus", all.matches(".*2.*") ? "1" : all.matches(".*[345].*") ? "4"
                : all.contains("6") ? "6" : "1");
        if ("6".equals(Store.s(main, "mainOrderStatus"))) main.addProperty("completeTime", Store.now());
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

    /** The driver of the given sub-order, or of the passenger's current one (PayDriverInfoBean). */
    static Object queryDriverByMainOrderId(Req r) {
        JsonObject o = r.str("subOrderId").isEmpty() ? currentSub(r) : ownSub(r);
        if (o == null || Store.s(o, "mainOrderId").isEmpty()) throw fail("暂无司机信息");
        return driverInfo(r, main(r, o.get("mainOrderId").getAsInt()), o);
    }

    /** Driver, car and rating of a trip; with a sub-order, that order's fare, pay deadline and rating too. */
    static JsonObject driverInfo(Req r, JsonObject main, JsonObject sub) {
        User d = r.st.byId(main.get("driverUserId").getAsInt());
        JsonObject o = sub == null ? new JsonObject() : sub.deepCopy();
        JsonObject car = r.st.cars.get(d.userId);
        if (car != null) for (String k : car.keySet()) o.add(k, car.get(k));
        o.addProperty("driverUserId", d.userId);
        o.addProperty("realName", d.realName.isEmpty() ? d.nickname : d.realName);
        o.addProperty("headPortraitUri", d.headPortraitUri);
        o.addProperty("driverPhone", d.userName);
        o.add("mapServiceId", main.get("mapServiceId"));
        o.add("mapTerminalId", main.get("mapTerminalId"));
        double score = 0;
        int rated = 0, finished = 0;
        Map<String, JsonObject> tags = new LinkedHashMap<>();
        for (JsonObject m : Store.where(r.st.mainOrders, "driverUserId", d.userId)) {
            for (JsonObject s : Store.where(r.st.subOrders, "mainOrderId", m.get("mainOrderId").getAsInt())) {
                if ("6".equals(Store.s(s, "subOrderStatus"))) finished++;
                if (!"Y".equals(Store.s(s, "iscomment"))) continue;
                rated++;
                score += num(s, "commentStartNumber");
                if (!s.has("commentTemplates")) continue;
                for (JsonElement e : s.getAsJsonArray("commentTemplates")) {
                    JsonObject t = e.getAsJsonObject();
                    JsonObject c = tags.computeIfAbsent(Store.s(t, "commentTemplateId"), k -> {
                        JsonObject n = new JsonObject();
                        n.add("commentTemplateId", t.get("commentTemplateId"));
                        n.add("commentContent", t.get("commentContent"));
                        n.addProperty("commentCount", 0);
                        return n;
                    });
                    c.addProperty("commentCount", c.get("commentCount").getAsInt() + 1);
                }
            }
        }
        o.addProperty("totalScore", rated == 0 ? 5 : (int) Math.round(score / rated));
        o.addProperty("totalOrder", finished);
        o.add("driverCommentList", BackendServer.GSON.toJsonTree(new ArrayList<>(tags.values())));
        if (sub == null) return o;
        JsonObject detail = sub.getAsJsonObject("detail");
        o.addProperty("price", Store.s(sub, "subOrderPrice"));
        o.addProperty("subOrderStartingPrice", Store.s(detail, "subOrderStartingPrice"));
        o.addProperty("subOrderMileagePrice", Store.s(detail, "subOrderMileagePrice"));
        o.addProperty("totalThanksFee", round2(num(sub, "thanksFee")
                + ("Y".equals(Store.s(sub, "thanksIspay")) ? num(sub, "thanksFeeOrderOutside") : 0)));
        if (!o.has("cutPrice")) o.addProperty("cutPrice", "0");
        if (!o.has("thanksIspay")) o.addProperty("thanksIspay", "N");
        if (!o.has("commentTemplates")) o.add("commentTemplates", new JsonArray());
        if (sub.has("expireTimes"))
            o.addProperty("expireTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(sub.get("expireTimes").getAsLong())));
        boolean black = false;
        for (JsonObject b : Store.where(r.st.blacklist, "passengerUserId", sub.get("passengerUserId").getAsInt()))
            black |= b.get("driverUserId").getAsInt() == d.userId;
        o.addProperty("blackStatus", black ? "Y" : "N");
        return o;
    }
}
