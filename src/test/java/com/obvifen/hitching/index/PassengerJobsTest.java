/*
 * Tests for MainActivity's passenger tab. They cover the real-name prompt shown to an uncertified
 * user with no order, and the current-order card whose text and target screen follow the
 * sub-order's state. `passengerTab` reaches home through LoginAty with a saved login, and
 * `subOrder` stores a current sub-order in the fake server. The second test then edits that same
 * stored object and sends a type "5" push message, which makes the tab fetch the order again and
 * show the new state.
 */
package com.obvifen.hitching.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.JsonObject;
import com.obvifen.hitching.R;
import com.obvifen.hitching.ServerTestBase;
import com.obvifen.hitching.app.LoginAty;
import com.obvifen.hitching.app.MainActivity;
import com.obvifen.hitching.catchsend.JieJiaAty;
import com.obvifen.hitching.catchsend.TravelingPassagerAty;
import com.obvifen.hitching.catchsend.WaitCarAty;
import com.obvifen.hitching.catchsend.WaitPayAty;
import com.obvifen.hitching.security.RealnameAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.User;

@RunWith(RobolectricTestRunner.class)
public class PassengerJobsTest extends ServerTestBase {

    /** The app's start for a saved login, on the passenger tab; its view. */
    private View passengerTab(User u) throws Exception {
        signIn(u);
        // The MainActivity intent that LoginAty launched is reused, so home starts the way it does
        // after a saved login.
        MainActivity home = start(MainActivity.class, opened(start(LoginAty.class, new Intent()), MainActivity.class));
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof PassengerFgt) return f.getView();
        // Reaching this line means home has no PassengerFgt, and the test fails right here.
        throw new AssertionError("no passenger tab");
    }

    /** A current sub-order (waiting for a driver) as subOrder/queryByNow returns it (api.md §3). */
    private JsonObject subOrder(User u) {
        JsonObject o = new JsonObject();
        // nextId gives each stored sub-order its own id.
        o.addProperty("subOrderId", server.store.nextId("subOrder"));
        o.addProperty("mainOrderId", 0);
        o.addProperty("passengerUserId", u.userId);
        o.addProperty("numberOfPassengers", 1);
        // The array alternates keys and values and is read in pairs, so it must have an even
        // length.
        String[] text = {"subOrderStatus", "1", "ispay", "W", "confirmGetOnTheCar", "N", "confirmReach", "N",
                "iscomment", "W", "passengerDepartureTimeStart", "2024-05-01 08:00", "passengerDepartureTimeEnd",
                "2024-05-01 08:15", "passengerPlaceOfDeparture", "西湖文化广场", "passengerPlaceOfDepartureCity", "浙江省杭州市",
                "passengerPlaceOfDepartureLatitude", "30.2741", "passengerPlaceOfDepartureLongitude", "120.1551",
                "passengerDestination", "萧山国际机场", "passengerDestinationCity", "浙江省杭州市",
                "passengerDestinationLatitude", "30.2295", "passengerDestinationLongitude", "120.4344", "remark", "",
                "thanksFee", "0", "subOrderPrice", "58.00", "subOrderBackPrice", "0.00", "actualMileage", "0",
                "acceptTheCarpool", "N", "passengerName", u.nickname, "passengerPhone", u.userName, "passengerSex", "1"};
        for (int i = 0; i < text.length; i += 2) o.addProperty(text[i], text[i + 1]);
        JsonObject detail = new JsonObject();
        // The fare and names arrays run in parallel, so fare[i] is stored under names[i]. For
        // example, 58 lands under subOrderPrice, matching the top-level "58.00".
        double[] fare = {0, 27.5, 1, 0, 0, 48, 58, 58, 10, 0};
        String[] names = {"bonusDeduction", "distance", "numberOfPassengers", "subOrderBackPrice", "subOrderCarpoolPrice",
                "subOrderMileagePrice", "subOrderPrice", "subOrderPriceAfterDiscount", "subOrderStartingPrice", "thanksFee"};
        for (int i = 0; i < names.length; i++) detail.addProperty(names[i], fare[i]);
        detail.addProperty("payWay", "");
        o.add("detail", detail);
        // The stored object is the one returned, so later edits to it are what the server answers
        // with.
        server.store.subOrders.add(o);
        return o;
    }

    @Test
    public void uncertifiedPassengerWithoutOrderIsSentToRealName() throws Exception {
        View tab = passengerTab(server.store.addUser("13800000041"));
        MainActivity home = (MainActivity) tab.getContext();
        // With no order, the order card is hidden while the real-name prompt is shown.
        await(() -> home.findViewById(R.id.bt_toauth) != null
                && tab.findViewById(R.id.ll_passager_haveorder).getVisibility() == View.GONE);
        home.findViewById(R.id.bt_toauth).performClick();
        opened(home, RealnameAty.class);
        // The prompt closes once RealnameAty has opened. Tapping tv_owner_from shows it again,
        // because the user is still uncertified.
        await(() -> home.findViewById(R.id.bt_toauth) == null);

        tab.findViewById(R.id.tv_owner_from).performClick();
        assertNotNull(home.findViewById(R.id.bt_toauth));
    }

    @Test
    public void currentOrderCardFollowsTheOrderAndOpensItsScreen() throws Exception {
        User u = server.store.addUser("13800000042");
        // A certified user gets no prompt. A status of "1" with payment "W" makes the card read
        // "您有一个待接订单" and open WaitCarAty.
        u.realNameCertification = "Y";
        JsonObject order = subOrder(u);
        View tab = passengerTab(u);
        MainActivity home = (MainActivity) tab.getContext();
        TextView des = tab.findViewById(R.id.tv_passager_orderdes);
        await(() -> "您有一个待接订单".equals(des.getText().toString()));
        assertEquals("萧山国际机场", ((TextView) tab.findViewById(R.id.tv_passager_orderto)).getText().toString());
        tab.findViewById(R.id.ll_passager_haveorder).performClick();
        opened(home, WaitCarAty.class);

        // Each step sets status and payment and gives the expected card text, and screens[i] is
        // the activity that step opens. Status "2" with "W" leads to WaitPayAty, "2" with "Y"
        // leads to JieJiaAty, and "3" with "Y" leads to TravelingPassagerAty.
        String[][] steps = {{"2", "W", "您有一个订单待支付"}, {"2", "Y", "您有一个订单等待接驾"}, {"3", "Y", "您有一个订单正在行程中"}};
        Class<?>[] screens = {WaitPayAty.class, JieJiaAty.class, TravelingPassagerAty.class};
        for (int i = 0; i < steps.length; i++) {
            order.addProperty("subOrderStatus", steps[i][0]);
            order.addProperty("ispay", steps[i][1]);
            // The type "5" extra in this push is what makes the tab re-query the edited order.
            JPushInterface.receiveMessage(RuntimeEnvironment.getApplication(), "订单通知", "订单状态已更新", "{\"type\":\"5\"}");
            String text = steps[i][2];
            await(() -> text.equals(des.getText().toString()));
            tab.findViewById(R.id.ll_passager_haveorder).performClick();
            // Running the main looper lets the work posted by the click start the activity before
            // it is checked.
            shadowOf(Looper.getMainLooper()).idle();
            opened(home, screens[i]);
        }
    }
}
