package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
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
        s.on(P + "remarkSetup/queryAll", r -> list("remark", REMARKS));
        s.on(P + "subOrder/queryDriver", OrderApi::queryDriver);
        s.on(P + "subOrder/addPassenger", OrderApi::invite);
        s.on(P + "subOrder/modifyRemark", OrderApi::modifyRemark);
        s.on(P + "subOrder/modifyThanksFee", OrderApi::modifyThanksFee);
        s.on(P + "subOrder/cancel", OrderApi::cancel);
        s.on(P + "cancel/reason/setting/queryAll", r -> list("cancelReason", CANCEL_REASONS));
        s.on(P + "subOrder/cancelCount", r -> count(CANCELS_A_DAY - cancelsToday(r)));
        s.on(P + "wallet/pay", OrderApi::walletPay);
        s.on(P + "aliyun/gateway", OrderApi::aliGateway);
        s.on("/rrzApi/wxPay/unifiedOrder", OrderApi::wxUnifiedOrder);
        s.on(P + "aliyun/notify", OrderApi::payNotify);
        s.on("/rrzApi/wxPay/notify", OrderApi::payNotify);
        s.on(P + "mainOrder/queryPassenger", OrderApi::queryPassenger);
        s.on(P + "mainOrder/cancel", OrderApi::mainCancel);
        s.on(P + "mainOrder/cancelCount", r -> count(CANCELS_A_DAY - cancelledToday(r.st.mainOrders, "driverUserId", r.user().userId)));
        s.on(P + "mainOrder/cancelSubOrder", OrderApi::cancelSubOrder);
        s.on(P + "mainOrder/queryCancelSubOrderCount",
                r -> count(CANCELS_A_DAY - cancelledToday(r.st.subOrders, "cancelDriverUserId", r.user().userId)));
        s.on(P + "mainOrder/queryInvitation", OrderApi::queryInvitation);
        s.on(P + "mainOrder/modiyInvitationStatus", OrderApi::modiyInvitationStatus);
        s.on(P + "mainOrder/transferOrder", OrderApi::transferOrder);
        s.on(P + "mainOrder/queryTransfer", OrderApi::queryTransfer);
        s.on(P + "mainOrder/modifyTransfer", OrderApi::modifyTransfer);
        s.on(P + "mainOrder/queryPassengerByMainOrderId", OrderApi::queryPassengerByMainOrderId);
        s.on(P + "mainOrder/querySubOrder", OrderApi::querySubOrder);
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
     * a carpool costs 80 %; the thanks fee comes on top of the quoted prices (the detail keeps it apart, as
     * DialogPay and PriceDesAty add it to subOrderPriceAfterDiscount).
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
        d.addProperty("subOrderPrice", chosen);
        d.addProperty("subOrderPriceAfterDiscount", chosen);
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
        o.addProperty("passengerName", name(u));
        o.addProperty("passengerPhone", u.userName);
        o.addProperty("passengerSex", u.sex);
        o.addProperty("passengerHeadPortraitUri", u.headPortraitUri);
        o.addProperty("numberOfPassengers", detail.get("numberOfPassengers").getAsInt());
        o.addProperty("remark", remarks(o));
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
        return sub(r, r.body, key);
    }

    /** The sub-order whose id is in the record's field. */
    static JsonObject sub(Req r, JsonObject record, String key) {
        String id = Store.s(record, key);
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

    /** The driver's share: 90 % of the fare, plus the thanks fee. */
    static double driverPrice(JsonObject sub) {
        return round2(num(sub, "subOrderPrice") * 0.9 + num(sub, "thanksFee"));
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
        return openMain(r.st, r.user().userId);
    }

    static JsonObject openMain(Store store, int driverUserId) {
        JsonObject cur = null;
        for (JsonObject o : Store.where(store.mainOrders, "driverUserId", driverUserId)) {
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
        return forDriver(subsOfMain(r, "2"), currentMain(r));
    }

    /** 待送: on board or being delivered, until the passenger confirms arrival. */
    static Object mainQuerySend(Req r) {
        List<JsonObject> out = subsOfMain(r, "345");
        out.removeIf(o -> "Y".equals(Store.s(o, "confirmReach")));
        return forDriver(out, currentMain(r));
    }

    /** A sub-order as the driver's lists show it: distances from the trip (m), route match, the driver's share; unpaid is "N" there. */
    static JsonObject forDriver(JsonObject sub, JsonObject main) {
        JsonObject o = sub.deepCopy();
        double d1 = km(num(main, "driverPlaceOfDepartureLatitude"), num(main, "driverPlaceOfDepartureLongitude"),
                num(sub, "passengerPlaceOfDepartureLatitude"), num(sub, "passengerPlaceOfDepartureLongitude"));
        double d2 = km(num(main, "driverDestinationLatitude"), num(main, "driverDestinationLongitude"),
                num(sub, "passengerDestinationLatitude"), num(sub, "passengerDestinationLongitude"));
        double route = km(num(main, "driverPlaceOfDepartureLatitude"), num(main, "driverPlaceOfDepartureLongitude"),
                num(main, "driverDestinationLatitude"), num(main, "driverDestinationLongitude"));
        o.addProperty("distance1", Math.round(d1 * 1000));
        o.addProperty("distance2", Math.round(d2 * 1000));
        o.addProperty("distance", String.valueOf(route == 0 ? 0 : round2(Math.max(0, 1 - (d1 + d2) / route))));
        double thanks = num(sub, "thanksFee");
        if (Store.s(sub, "thanksFee").isEmpty()) o.addProperty("thanksFee", "0");
        o.addProperty("pdd", "Y".equals(Store.s(sub, "acceptTheCarpool")) ? "Y" : "N");
        o.addProperty("subOrderDriverPrice", String.valueOf(round2((fare(sub).get("price").getAsDouble() - thanks) * 0.9)));
        o.addProperty("subOrderDriverCarpoolPrice", String.valueOf(round2(num(sub, "subOrderPrice") * 0.9)));
        o.addProperty("subOrderDriverBonusPrice", "0");
        if (!"Y".equals(Store.s(sub, "ispay"))) o.addProperty("ispay", "N");
        return o;
    }

    static List<JsonObject> forDriver(List<JsonObject> subs, JsonObject main) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : subs) out.add(forDriver(o, main));
        return out;
    }

    /** The driver of the given sub-order, or of the passenger's current one (PayDriverInfoBean). */
    static Object queryDriverByMainOrderId(Req r) {
        JsonObject o = r.str("subOrderId").isEmpty() ? currentSub(r) : ownSub(r);
        if (o == null || Store.s(o, "mainOrderId").isEmpty()) throw fail("暂无司机信息");
        return driverInfo(r, main(r, o.get("mainOrderId").getAsInt()), o);
    }

    static final String[] CAR = {"carNumber", "carBrandName", "carColorName", "carBrandModelNumberName", "carPicUri", "drivingAge"};

    /** Driver, car and rating of a trip; with a sub-order, that order's fare, pay deadline and rating too. */
    static JsonObject driverInfo(Req r, JsonObject main, JsonObject sub) {
        User d = r.st.byId(main.get("driverUserId").getAsInt());
        JsonObject o = sub == null ? new JsonObject() : sub.deepCopy();
        JsonObject car = r.st.certs.get(d.userId);
        if (car != null) for (String k : CAR) if (car.has(k)) o.add(k, car.get(k));
        o.addProperty("driverUserId", d.userId);
        o.addProperty("realName", name(d));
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
        if (!o.has("commentStartNumber")) o.addProperty("commentStartNumber", "0");
        if (!o.has("commentTemplates")) o.add("commentTemplates", new JsonArray());
        if (sub.has("expireTimes"))
            o.addProperty("expireTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(sub.get("expireTimes").getAsLong())));
        boolean black = false;
        for (JsonObject b : Store.where(r.st.blacklist, "passengerUserId", sub.get("passengerUserId").getAsInt()))
            black |= b.get("driverUserId").getAsInt() == d.userId;
        o.addProperty("blackStatus", black ? "Y" : "N");
        return o;
    }

    static final String[] REMARKS = {"有行李", "携带宠物", "有小孩同行", "可以接受绕路", "请提前联系我", "准时出发"};
    static final String[] CANCEL_REASONS = {"行程有变，暂时不需要用车", "车主要求取消", "车主迟迟未到", "联系不上车主", "车主不是平台认证的车主", "其他原因"};

    static List<JsonObject> list(String field, String[] values) {
        List<JsonObject> out = new ArrayList<>();
        for (String v : values) {
            JsonObject o = new JsonObject();
            o.addProperty(field, v);
            out.add(o);
        }
        return out;
    }

    /** The remark array the app sends, comma-joined as queryByNow returns it. */
    static String remarks(JsonObject body) {
        return body.has("remark") && body.get("remark").isJsonArray()
                ? String.join(",", BackendServer.GSON.fromJson(body.get("remark"), String[].class)) : Store.s(body, "remark");
    }

    static String name(User u) { return u.realName.isEmpty() ? u.nickname : u.realName; }

    /** Published trips (status 1) of other drivers starting within 30 km of the request, nearest first. */
    static Object queryDriver(Req r) {
        JsonObject o = ownSub(r);
        double lat = num(o, "passengerPlaceOfDepartureLatitude"), lng = num(o, "passengerPlaceOfDepartureLongitude");
        double toLat = num(o, "passengerDestinationLatitude"), toLng = num(o, "passengerDestinationLongitude");
        double len = km(lat, lng, toLat, toLng) * 1000;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : r.st.mainOrders) {
            int driver = m.get("driverUserId").getAsInt();
            if (!"1".equals(Store.s(m, "mainOrderStatus")) || driver == r.user().userId) continue;
            double d1 = km(lat, lng, num(m, "driverPlaceOfDepartureLatitude"), num(m, "driverPlaceOfDepartureLongitude")) * 1000;
            double d2 = km(toLat, toLng, num(m, "driverDestinationLatitude"), num(m, "driverDestinationLongitude")) * 1000;
            if (d1 > 30000) continue;
            JsonObject t = new JsonObject();
            t.add("mainOrderId", m.get("mainOrderId"));
            t.addProperty("driverHeadPortraitUri", r.st.byId(driver).headPortraitUri);
            t.addProperty("driverName", name(r.st.byId(driver)));
            t.addProperty("driverPlaceOfDeparture", Store.s(m, "driverPlaceOfDeparture"));
            t.addProperty("driverDestination", Store.s(m, "driverDestination"));
            t.addProperty("distance1", Math.round(d1));
            t.addProperty("distance2", Math.round(d2));
            t.addProperty("distance", len + d1 + d2 == 0 ? 1 : round2(len / (len + d1 + d2)));
            t.addProperty("timeStart", Store.s(m, "driverDepartureTimeStart"));
            t.addProperty("status", invitation(r, o, m) == null ? "N" : "Y");
            out.add(t);
        }
        out.sort(Comparator.comparingDouble(t -> t.get("distance1").getAsDouble()));
        return out;
    }

    static JsonObject invitation(Req r, JsonObject sub, JsonObject main) {
        for (JsonObject i : Store.where(r.st.invitations, "subOrderId", sub.get("subOrderId").getAsInt()))
            if (i.get("mainOrderId").getAsInt() == main.get("mainOrderId").getAsInt()) return i;
        return null;
    }

    /** The passenger invites a published trip to take the request; the driver answers it (status "W" until then). */
    static Object invite(Req r) {
        JsonObject o = ownSub(r), m = main(r, (int) num(r.body, "mainOrderId"));
        expectStatus(o, "1", "订单已被接走");
        if (!"1".equals(Store.s(m, "mainOrderStatus"))) throw fail("该行程已无法邀请");
        if (invitation(r, o, m) != null) throw fail("已邀请过该车主");
        JsonObject i = new JsonObject();
        i.addProperty("passengerInviteOrderReceivingId", r.st.nextId("invitation"));
        i.add("subOrderId", o.get("subOrderId"));
        i.add("mainOrderId", m.get("mainOrderId"));
        i.addProperty("status", "W");
        i.addProperty("createTime", Store.now());
        r.st.invitations.add(i);
        return BackendServer.ok("邀请成功，等待车主接单", null);
    }

    static Object modifyRemark(Req r) {
        JsonObject o = ownSub(r);
        expectStatus(o, "1", "车主已接单，无法修改");
        o.addProperty("remark", remarks(r.body));
        return BackendServer.ok("备注修改成功", null);
    }

    static Object modifyThanksFee(Req r) {
        JsonObject o = ownSub(r);
        expectStatus(o, "1", "车主已接单，无法修改");
        double fee = num(r.body, "thanksFee");
        if (fee < 0 || fee > 300) throw fail("感谢费需要在1-300元之间");
        o.addProperty("thanksFee", r.str("thanksFee"));
        o.getAsJsonObject("detail").addProperty("thanksFee", fee);
        return BackendServer.ok("感谢费修改成功", null);
    }

    static final int CANCELS_A_DAY = 3;

    /** The passenger's cancels today of orders a driver had taken. */
    static int cancelsToday(Req r) {
        int n = 0;
        for (JsonObject o : Store.where(r.st.subOrders, "passengerUserId", r.user().userId))
            if ("2".equals(Store.s(o, "cancelType")) && !Store.s(o, "mainOrderId").isEmpty()
                    && Store.s(o, "cancelReasonTime").startsWith(Store.now().substring(0, 10))) n++;
        return n;
    }

    /** The passenger cancels before boarding: sub 7 (manual), a paid fare refunded; taken orders count against the day's 3. */
    static Object cancel(Req r) {
        JsonObject o = ownSub(r);
        expectStatus(o, "12", "行程已开始，无法取消");
        boolean taken = !Store.s(o, "mainOrderId").isEmpty();
        if (taken && cancelsToday(r) >= CANCELS_A_DAY) throw fail("今天的取消次数已用完");
        o.addProperty("subOrderStatus", "7");
        o.addProperty("cancelType", "2");
        o.addProperty("cancelReasonTime", Store.now());
        o.addProperty("cancelReasonRemark", r.str("cancelReasonRemark"));
        refund(r, o, "订单取消退款");
        if (taken) {
            JsonObject main = main(r, o.get("mainOrderId").getAsInt());
            if (Store.s(main, "subOrderId").equals(Store.s(o, "subOrderId"))) settle(r, main);
        }
        return BackendServer.ok("订单已取消", null);
    }

    /** The passenger's order awaiting payment (status 2, unpaid, before its deadline). */
    static JsonObject unpaid(Req r) {
        JsonObject o = ownSub(r);
        if (!"2".equals(Store.s(o, "subOrderStatus")) || !"W".equals(Store.s(o, "ispay"))) throw fail("该订单无需支付");
        if (o.get("expireTimes").getAsLong() < System.currentTimeMillis()) throw fail("订单已超时");
        return o;
    }

    /** The caller's usable coupon named by userDiscountCouponId; null when none is chosen. */
    static JsonObject coupon(Req r, String id) {
        if (id.isEmpty()) return null;
        for (JsonObject c : Store.where(r.st.coupons, "userId", r.user().userId))
            if (Store.s(c, "discountCouponId").equals(id) && "1".equals(Store.s(c, "state"))) return c;
        throw fail("优惠券不可用");
    }

    /** The fare after a coupon: type "2" pays discount × fare, saving at most maximumDiscountAmount; else minus once reach is met. */
    static double afterCoupon(JsonObject sub, JsonObject c) {
        double fare = num(sub, "subOrderPrice");
        if (c == null) return fare;
        if ("2".equals(Store.s(c, "type"))) {
            double cut = fare * (1 - num(c, "discount")), max = num(c, "maximumDiscountAmount");
            return round2(fare - (max > 0 ? Math.min(cut, max) : cut));
        }
        if (fare < num(c, "reach")) throw fail("未满足优惠券使用条件");
        return round2(Math.max(0, fare - num(c, "minus")));
    }

    /** Records the payment: the expense flow (fare after coupon + thanks fee), ispay Y, the coupon used. */
    static void paid(Req r, JsonObject o, String payWay, double after, JsonObject coupon) {
        double due = round2(after + num(o, "thanksFee"));
        r.st.addFlow(o.get("passengerUserId").getAsInt(), "N", due, payWay, "顺风车费");
        o.addProperty("ispay", "Y");
        o.addProperty("payWay", payWay);
        o.addProperty("payAmount", due);
        o.getAsJsonObject("detail").addProperty("payWay", payWay);
        o.getAsJsonObject("detail").addProperty("subOrderPriceAfterDiscount", after);
        if (coupon == null) return;
        coupon.addProperty("state", "2");
        o.add("userDiscountCouponId", coupon.get("discountCouponId"));
    }

    static Object walletPay(Req r) {
        User u = r.user();
        JsonObject o = unpaid(r), c = coupon(r, r.str("userDiscountCouponId"));
        if (!"Y".equals(u.payPwdStatus) || u.payPwd.isEmpty()) throw fail("请先设置支付密码");
        if (!u.payPwd.equals(r.str("payPwd"))) throw fail("支付密码错误");
        double after = afterCoupon(o, c);
        if (r.st.balance(u.userId) < round2(after + num(o, "thanksFee"))) throw fail("余额不足");
        paid(r, o, "3", after, c);
        return BackendServer.ok("支付成功", null);
    }

    /** A trade with Alipay / WeChat for the order; the provider's notify (payNotify) completes it. */
    static JsonObject trade(Req r, String payWay) {
        JsonObject o = unpaid(r), c = coupon(r, r.str("userDiscountCouponId"));
        o.addProperty("tradeNo", "T" + r.st.nextId("trade"));
        o.addProperty("tradePayWay", payWay);
        o.addProperty("tradePrice", afterCoupon(o, c));
        o.addProperty("tradeCouponId", r.str("userDiscountCouponId"));
        return o;
    }

    static String amount(JsonObject o) {
        return String.format("%.2f", num(o, "tradePrice") + num(o, "thanksFee"));
    }

    static Object aliGateway(Req r) throws UnsupportedEncodingException {
        JsonObject o = trade(r, "2");
        return aliOrderInfo(r, Store.s(o, "tradeNo"), amount(o), "顺风车费");
    }

    /** Alipay's orderInfo for a trade: its number, amount and subject, and where Alipay notifies the result. */
    static String aliOrderInfo(Req r, String tradeNo, String amount, String subject) throws UnsupportedEncodingException {
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", tradeNo);
        biz.addProperty("total_amount", amount);
        biz.addProperty("subject", subject);
        // The order string has a fixed app_id and no sign, sign_type, timestamp or version
        // parameters, unlike a real Alipay app-pay order string, which the merchant must sign and
        // which Alipay refuses without a valid sign.
        return "app_id=2021000000000001&method=alipay.trade.app.pay&charset=utf-8&notify_url="
                + URLEncoder.encode(r.srv.host() + P + "aliyun/notify", "UTF-8")
                + "&biz_content=" + URLEncoder.encode(biz.toString(), "UTF-8");
    }

    static Object wxUnifiedOrder(Req r) {
        JsonObject o = trade(r, "1");
        return wxPrepay(r, Store.s(o, "tradeNo"), amount(o));
    }

    /** WeChat's prepay order for a trade, for the app's WxPay call; WeChat notifies /rrzApi/wxPay/notify. */
    static JsonObject wxPrepay(Req r, String tradeNo, String amount) {
        JsonObject d = new JsonObject();
        d.addProperty("appid", "wx_hitching");
        d.addProperty("mch_id", "1900000109");
        d.addProperty("prepay_id", "wx" + tradeNo);
        d.addProperty("nonce_str", Long.toHexString(r.st.rnd.nextLong()));
        d.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        // Here sign is the upper-case hex of Java's String.hashCode of trade number plus amount.
        // WeChat Pay instead signs the sorted request fields with the merchant key, using MD5 or
        // HMAC-SHA256. The appid and mch_id above are fixed values.
        d.addProperty("sign", Integer.toHexString((tradeNo + amount).hashCode()).toUpperCase());
        return d;
    }

    /** The provider's notice for a trade (Alipay trade_status, WeChat result_code): a success pays the order, or its thanks fee, once. */
    static Object payNotify(Req r) {
        // The notice is accepted without checking the signature that Alipay and WeChat Pay put on
        // their notifications. Every handled notice is answered with the plain text "success".
        // Alipay expects exactly that, but WeChat Pay expects an XML reply whose return_code is
        // SUCCESS.
        boolean success = "TRADE_SUCCESS".equals(r.str("trade_status")) || "SUCCESS".equals(r.str("result_code"));
        String no = r.str("out_trade_no");
        if (no.isEmpty()) throw fail("交易不存在");
        for (JsonObject o : r.st.subOrders) {
            if (Store.s(o, "thanksTradeNo").equals(no)) {
                if (success && !"Y".equals(Store.s(o, "thanksIspay")))
                    TripApi.thanksPaid(r, o, num(o, "thanksTradeAmount"), Store.s(o, "thanksTradePayWay"));
                return "success";
            }
            if (!Store.s(o, "tradeNo").equals(no)) continue;
            if (!success || !"W".equals(Store.s(o, "ispay"))) return "success";
            JsonObject c = null;
            for (JsonObject k : Store.where(r.st.coupons, "userId", o.get("passengerUserId").getAsInt()))
                if (Store.s(k, "discountCouponId").equals(Store.s(o, "tradeCouponId")) && "1".equals(Store.s(k, "state"))) c = k;
            paid(r, o, Store.s(o, "tradePayWay"), num(o, "tradePrice"), c);
            return "success";
        }
        throw fail("交易不存在");
    }

    /** The invitation and transfer dialogs show the distances in km. */
    static JsonObject inKm(JsonObject o) {
        o.addProperty("distance1", round2(o.get("distance1").getAsDouble() / 1000));
        o.addProperty("distance2", round2(o.get("distance2").getAsDouble() / 1000));
        return o;
    }

    static JsonObject count(int n) {
        JsonObject d = new JsonObject();
        d.addProperty("count", Math.max(0, n));
        return d;
    }

    /** Records of the user cancelled today by hand (not by the system). */
    static int cancelledToday(List<JsonObject> list, String userField, int userId) {
        int n = 0;
        for (JsonObject o : Store.where(list, userField, userId))
            if (Store.s(o, "cancelReasonTime").startsWith(Store.now().substring(0, 10)) && !"1".equals(Store.s(o, "cancelType"))) n++;
        return n;
    }

    /** One of the calling driver's trips, any status. */
    static JsonObject ownMain(Req r) {
        for (JsonObject o : Store.where(r.st.mainOrders, "driverUserId", r.user().userId))
            if (Store.s(o, "mainOrderId").equals(r.str("mainOrderId"))) return o;
        throw fail("行程不存在");
    }

    /** A sub-order on one of the calling driver's trips, any status. */
    static JsonObject driversSub(Req r) {
        JsonObject o = sub(r, "subOrderId");
        if (!o.has("mainOrderId") || main(r, o.get("mainOrderId").getAsInt()).get("driverUserId").getAsInt() != r.user().userId)
            throw fail("订单不存在");
        return o;
    }

    /** Open ride requests along the trip, best route match first; none of passengers who blacklisted the driver. */
    static Object queryPassenger(Req r) {
        JsonObject main = ownMain(r);
        int me = r.user().userId;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : r.st.subOrders) {
            int passenger = o.get("passengerUserId").getAsInt();
            if (!"1".equals(Store.s(o, "subOrderStatus")) || passenger == me) continue;
            if (Store.where(Store.where(r.st.blacklist, "passengerUserId", passenger), "driverUserId", me).size() > 0) continue;
            JsonObject v = forDriver(o, main);
            if (Double.parseDouble(Store.s(v, "distance")) > 0) out.add(v);
        }
        out.sort((a, b) -> Double.compare(num(b, "distance"), num(a, "distance")));
        return out;
    }

    /** Closed by the driver (cancelType 3); a paid fare is refunded. */
    static void closeByDriver(Req r, JsonObject sub) {
        sub.addProperty("subOrderStatus", "8");
        sub.addProperty("cancelType", "3");
        sub.addProperty("cancelReasonTime", Store.now());
        refund(r, sub, "订单退款");
    }

    /** A paid order's refund: what the passenger paid (payAmount), back the way it was paid (payWay). */
    static void refund(Req r, JsonObject sub, String title) {
        if ("Y".equals(Store.s(sub, "ispay")))
            r.st.addFlow(sub.get("passengerUserId").getAsInt(), "Y", num(sub, "payAmount"), Store.s(sub, "payWay"), title);
    }

    /** Cancels the current trip (3 a day): main 7, its passengers' orders closed by the driver. */
    static Object mainCancel(Req r) {
        JsonObject main = currentMain(r);
        if (main == null || !Store.s(main, "mainOrderId").equals(r.str("mainOrderId"))) throw fail("行程不存在");
        if (cancelledToday(r.st.mainOrders, "driverUserId", r.user().userId) >= CANCELS_A_DAY) throw fail("今天的取消次数已用完");
        for (JsonObject o : subsOfMain(r, "2345")) closeByDriver(r, o);
        main.remove("subOrderId");
        main.addProperty("mainOrderStatus", "7");
        main.addProperty("cancelType", "2");
        main.addProperty("cancelReasonTime", Store.now());
        return BackendServer.ok("行程已取消", null);
    }

    /** Drops a passenger not yet on board (3 a day). */
    static Object cancelSubOrder(Req r) {
        JsonObject o = mySub(r), main = currentMain(r);
        int me = r.user().userId;
        expectStatus(o, "2", "乘客已上车，无法取消");
        if (cancelledToday(r.st.subOrders, "cancelDriverUserId", me) >= CANCELS_A_DAY) throw fail("今天的取消次数已用完");
        closeByDriver(r, o);
        o.addProperty("cancelDriverUserId", me);
        if (Store.s(main, "subOrderId").equals(Store.s(o, "subOrderId"))) settle(r, main);
        return BackendServer.ok("已取消该乘客订单", null);
    }

    /** A passenger's invitation to the calling driver's current trip. */
    static JsonObject invitation(Req r) {
        JsonObject main = currentMain(r);
        for (JsonObject o : r.st.invitations)
            if (main != null && Store.s(o, "passengerInviteOrderReceivingId").equals(r.str("passengerInviteOrderReceivingId"))
                    && Store.s(o, "mainOrderId").equals(Store.s(main, "mainOrderId"))) return o;
        throw fail("邀请已失效");
    }

    static Object queryInvitation(Req r) {
        return inKm(forDriver(sub(r, invitation(r), "subOrderId"), currentMain(r)));
    }

    /** Y takes the invited passenger onto the trip (as 抢单 does); N refuses. */
    static Object modiyInvitationStatus(Req r) {
        JsonObject inv = invitation(r);
        boolean yes = "Y".equals(r.str("status"));
        if (yes) bind(sub(r, inv, "subOrderId"), currentMain(r));
        inv.addProperty("status", yes ? "Y" : "N");
        return BackendServer.ok(yes ? "已接受邀请" : "已拒绝邀请", null);
    }

    /** 转派: offers a passenger not yet picked up to another certified driver with an open trip. */
    static Object transferOrder(Req r) {
        JsonObject o = mySub(r);
        expectStatus(o, "2", "乘客已上车，无法转派");
        User to = r.st.byPhone(r.str("userName").trim());
        if (to == null || !"Y".equals(to.carOwnerCertification)) throw fail("该手机号不是认证车主");
        if (to.userId == r.user().userId) throw fail("不能转派给自己");
        if (openMain(r.st, to.userId) == null) throw fail("对方暂无进行中的行程");
        JsonObject t = new JsonObject();
        t.addProperty("transferOrderId", r.st.nextId("transfer"));
        t.addProperty("subOrderId", o.get("subOrderId").getAsInt());
        t.addProperty("fromDriverUserId", r.user().userId);
        t.addProperty("toDriverUserId", to.userId);
        t.addProperty("status", "W");
        t.addProperty("createTime", Store.now());
        r.st.transfers.add(t);
        return BackendServer.ok("已转派，等待对方车主确认", null);
    }

    static JsonObject transfer(Req r) {
        for (JsonObject t : Store.where(r.st.transfers, "toDriverUserId", r.user().userId))
            if (Store.s(t, "transferOrderId").equals(r.str("transferOrderId"))) return t;
        throw fail("转派订单不存在");
    }

    static Object queryTransfer(Req r) {
        JsonObject t = transfer(r), main = currentMain(r);
        if (main == null) throw fail("请先发布行程");
        JsonObject o = inKm(forDriver(sub(r, t, "subOrderId"), main));
        User from = r.st.byId(t.get("fromDriverUserId").getAsInt());
        o.addProperty("originalDriverName", name(from));
        return o;
    }

    /** Y moves the passenger, paid or not, from the other driver's trip onto this one. */
    static Object modifyTransfer(Req r) {
        JsonObject t = transfer(r), main = currentMain(r);
        if (!"W".equals(Store.s(t, "status"))) throw fail("该转派已处理");
        boolean yes = "Y".equals(r.str("status"));
        if (yes) {
            if (main == null) throw fail("请先发布行程");
            JsonObject o = sub(r, t, "subOrderId");
            expectStatus(o, "2", "订单已失效");
            JsonObject from = main(r, o.get("mainOrderId").getAsInt());
            if (from.get("driverUserId").getAsInt() != t.get("fromDriverUserId").getAsInt()) throw fail("订单已失效");
            o.addProperty("mainOrderId", main.get("mainOrderId").getAsInt());
            if (Store.s(from, "subOrderId").equals(Store.s(o, "subOrderId"))) settle(r, from);
        }
        t.addProperty("status", yes ? "Y" : "N");
        return BackendServer.ok(yes ? "已接受转派" : "已拒绝转派", null);
    }

    /** The trip's passengers who boarded (3-6), for the trip summary. */
    static Object queryPassengerByMainOrderId(Req r) {
        JsonObject main = ownMain(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : Store.where(r.st.subOrders, "mainOrderId", main.get("mainOrderId").getAsInt()))
            if (Store.s(o, "subOrderStatus").matches("[3-6]")) out.add(o);
        return forDriver(out, main);
    }

    /** One passenger's result: who, the route, the fare with the driver's share, the rating given. */
    static Object querySubOrder(Req r) {
        JsonObject o = driversSub(r);
        JsonObject v = forDriver(o, main(r, o.get("mainOrderId").getAsInt()));
        JsonObject d = (o.has("detail") ? o : fare(o)).getAsJsonObject("detail").deepCopy();
        for (String f : new String[]{"subOrderDriverCarpoolPrice", "subOrderDriverPrice", "subOrderDriverBonusPrice"}) d.add(f, v.get(f));
        v.add("detail", d);
        User p = r.st.byId(o.get("passengerUserId").getAsInt());
        v.addProperty("headPortraitUri", p.headPortraitUri);
        v.addProperty("nickname", p.nickname);
        if (!v.has("commentStartNumber")) v.addProperty("commentStartNumber", "0");
        if (!v.has("commentTemplates")) v.add("commentTemplates", new JsonArray());
        return v;
    }

}
