package server;

import com.google.gson.JsonArray;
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
        s.on(P + "mainOrder/queryPassenger", OrderApi::queryPassenger);
        s.on(P + "mainOrder/cancel", OrderApi::mainCancel);
        s.on(P + "mainOrder/cancelCount", r -> count(3 - cancelledToday(r.st.mainOrders, "driverUserId", r.user().userId)));
        s.on(P + "mainOrder/cancelSubOrder", OrderApi::cancelSubOrder);
        s.on(P + "mainOrder/queryCancelSubOrderCount",
                r -> count(3 - cancelledToday(r.st.subOrders, "cancelDriverUserId", r.user().userId)));
        s.on(P + "mainOrder/queryInvitation", OrderApi::queryInvitation);
        s.on(P + "mainOrder/modiyInvitationStatus", OrderApi::modiyInvitationStatus);
        s.on(P + "mainOrder/transferOrder", OrderApi::transferOrder);
        s.on(P + "mainOrder/queryTransfer", OrderApi::queryTransfer);
        s.on(P + "mainOrder/modifyTransfer", OrderApi::modifyTransfer);
        s.on(P + "mainOrder/queryPassengerByMainOrderId", OrderApi::queryPassengerByMainOrderId);
        s.on(P + "mainOrder/querySubOrder", OrderApi::querySubOrder);
        s.on(P + "mainOrder/phone", OrderApi::driverPhone);
        s.on(P + "emergencyContact/queryAll", OrderApi::emergencyQueryAll);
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
        o.addProperty("subOrderDriverCarpoolPrice", String.valueOf(round2((num(sub, "subOrderPrice") - thanks) * 0.9)));
        o.addProperty("subOrderDriverBonusPrice", "0");
        if (!"Y".equals(Store.s(sub, "ispay"))) o.addProperty("ispay", "N");
        return o;
    }

    static List<JsonObject> forDriver(List<JsonObject> subs, JsonObject main) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : subs) out.add(forDriver(o, main));
        return out;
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

    /** Closed by the driver (cancelType 3); a paid fare goes back to the passenger's balance. */
    static void closeByDriver(Req r, JsonObject sub) {
        sub.addProperty("subOrderStatus", "8");
        sub.addProperty("cancelType", "3");
        sub.addProperty("cancelReasonTime", Store.now());
        if ("Y".equals(Store.s(sub, "ispay")))
            r.st.addFlow(sub.get("passengerUserId").getAsInt(), "Y", num(sub, "subOrderPrice"), "3", "订单退款");
    }

    /** Cancels the current trip (3 a day): main 7, its passengers' orders closed by the driver. */
    static Object mainCancel(Req r) {
        JsonObject main = currentMain(r);
        if (main == null || !Store.s(main, "mainOrderId").equals(r.str("mainOrderId"))) throw fail("行程不存在");
        if (cancelledToday(r.st.mainOrders, "driverUserId", r.user().userId) >= 3) throw fail("今天的取消次数已用完");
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
        if (cancelledToday(r.st.subOrders, "cancelDriverUserId", me) >= 3) throw fail("今天的取消次数已用完");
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
        o.addProperty("originalDriverName", from.realName.isEmpty() ? from.nickname : from.realName);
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

    /** The number the driver dials: the passenger's phone. */
    static Object driverPhone(Req r) {
        JsonObject d = new JsonObject();
        d.addProperty("xnumber", r.st.byId(driversSub(r).get("passengerUserId").getAsInt()).userName);
        return d;
    }

    // emergency contacts (dup: merged later)
    static Object emergencyQueryAll(Req r) {
        return Store.where(r.st.contacts, "userId", r.user().userId);
    }
}
