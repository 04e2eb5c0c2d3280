package server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static server.BackendServer.P;
import static server.BackendServer.fail;

// The user's coupons (api.md §6). Records in Store.coupons: state "1" usable / "2" used / "3" expired.
class CouponApi {
    static void register(BackendServer s) {
        s.on(P + "discountCoupon/queryByUser", CouponApi::queryByUser);
        s.on(P + "discountCoupon/clear", CouponApi::clear);
    }

    /** The user's coupons; a usable one past its periodOfValidityEnd ("yyyy-MM-dd") becomes expired. */
    static List<JsonObject> mine(Req r) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        List<JsonObject> mine = Store.where(r.st.coupons, "userId", r.user().userId);
        for (JsonObject c : mine)
            if ("1".equals(Store.s(c, "state")) && !Store.s(c, "periodOfValidityEnd").isEmpty()
                    && Store.s(c, "periodOfValidityEnd").compareTo(today) < 0) c.addProperty("state", "3");
        return mine;
    }

    /** Coupons in state {type}; with a subOrderId, only those whose `reach` the order's price meets. */
    static Object queryByUser(Req r) {
        double price = r.str("subOrderId").isEmpty() ? Double.MAX_VALUE : OrderApi.num(OrderApi.ownSub(r), "subOrderPrice");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : mine(r)) {
            if (!Store.s(c, "state").equals(r.str("type")) || OrderApi.num(c, "reach") > price) continue;
            JsonObject q = c.deepCopy();
            q.addProperty("couponStatus", Store.s(c, "state"));
            out.add(q);
        }
        return out;
    }

    /** Removes the user's used ("2") or expired ("3") coupons. */
    static Object clear(Req r) {
        String type = r.str("type");
        if (!type.matches("[23]")) throw fail("只能清空已使用或已失效的优惠券");
        List<JsonObject> mine = mine(r);
        mine.removeIf(c -> !type.equals(Store.s(c, "state")));
        r.st.coupons.removeAll(mine);
        return BackendServer.ok("清空成功", null);
    }
}
