/*
 * Shared setup for the driver tests. It signs in a certified driver, and it builds orders by
 * calling the fake server's endpoints directly as the passenger or as earlier screens would. Its
 * view helpers wait for lists and dialogs that fill in late, and push fakes the app's own "hitch"
 * broadcast rather than a real push. driver must be called first, since publishTrip, pickingUp and
 * onBoard all use the token it stores. sub and main return the stored order objects themselves, so
 * tests can change server state by writing to them.
 */
package com.obvifen.hitching.catchsend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obvifen.hitching.ServerTestBase;
import com.obvifen.hitching.bean.JpushBean;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.User;

/** A certified driver signed in, and the other party's (or earlier screens') calls made straight to the server. */
public abstract class DriverTestBase extends ServerTestBase {

    /** 北京站 to 首都机场 T3, the trip the tests publish. */
    static final String TRIP = "{driverPlaceOfDeparture:'北京站', driverPlaceOfDepartureCity:'北京市', "
            + "driverPlaceOfDepartureLatitude:'39.9029', driverPlaceOfDepartureLongitude:'116.4272', "
            + "driverDestination:'首都机场T3', driverDestinationCity:'北京市', driverDestinationLatitude:'40.0520', "
            + "driverDestinationLongitude:'116.6100', driverDepartureTimeStart:'2030-01-01 08:00', "
            + "driverDepartureTimeEnd:'2030-01-01 08:15'}";

    /**
     * Both fields are set by driver() and stay null until it runs.
     */
    protected User driver;
    protected String driverToken;

    /** A certified car owner, signed in as MainActivity leaves it (token sent with every request). */
    protected User driver(String phone) {
        // The certification flags and real name are set on the stored user before sign-in, so
        // screens loading the profile see a certified driver named 王师傅. The token is then read
        // back from the shared preferences that sign-in wrote.
        driver = server.store.addUser(phone);
        driver.carOwnerCertification = "Y";
        driver.realNameCertification = "Y";
        driver.realName = "王师傅";
        signedIn(driver);
        driverToken = sp().getString("token", null);
        return driver;
    }

    /** The driver's trip, published; its mainOrderId. */
    protected int publishTrip() throws Exception {
        call(driverToken, "mainOrder/add", TRIP);
        // Returns the id of the last main order in the store, which is the one just added only
        // because the add call appends to the list.
        return server.store.mainOrders.get(server.store.mainOrders.size() - 1).get("mainOrderId").getAsInt();
    }

    /** A passenger's ride request 东直门 -> 首都机场 T3 (thanks fee 5); the passenger's token. */
    protected String passengerRequest(String phone) throws Exception {
        User p = server.store.addUser(phone);
        p.realName = "李乘客";
        String token = server.store.login(p);
        // A single seat with no carpool, inside the same time window as TRIP, with a thanks fee of
        // 5 and one remark.
        call(token, "subOrder/add", "{city:'北京', acceptTheCarpool:'N', numberOfPassengers:'1', "
                + "passengerDepartureTimeStart:'2030-01-01 08:00', passengerDepartureTimeEnd:'2030-01-01 08:15', "
                + "passengerPlaceOfDeparture:'东直门', passengerPlaceOfDepartureCity:'北京市', "
                + "passengerPlaceOfDepartureLatitude:'39.9410', passengerPlaceOfDepartureLongitude:'116.4340', "
                + "passengerDestination:'首都机场T3', passengerDestinationCity:'北京市', "
                + "passengerDestinationLatitude:'40.0530', passengerDestinationLongitude:'116.6110', thanksFee:'5', remark:['有行李']}");
        return token;
    }

    /**
     * Linear search through the stored sub-orders that returns the live object, so changes made to
     * it change the server's data. It returns null when no sub-order has the id.
     */
    protected JsonObject sub(int subOrderId) {
        for (JsonObject o : server.store.subOrders) if (o.get("subOrderId").getAsInt() == subOrderId) return o;
        return null;
    }

    /**
     * Same lookup over main orders, null when the id is absent.
     */
    protected JsonObject main(int mainOrderId) {
        for (JsonObject o : server.store.mainOrders) if (o.get("mainOrderId").getAsInt() == mainOrderId) return o;
        return null;
    }

    /** The driver's trip published with a passenger (sub-order 1) taken, paid by Alipay and on board; the passenger's token. */
    protected String onBoard() throws Exception {
        publishTrip();
        String passenger = passengerRequest("13700000001");
        pickingUp(1);
        call(passenger, "aliyun/gateway", "{subOrderId:'1'}");
        post(null, "aliyun/notify", "out_trade_no=" + sub(1).get("tradeNo").getAsString() + "&trade_status=TRADE_SUCCESS");
        call(passenger, "subOrder/confirmBoarding", "{subOrderId:1}");
        call(driverToken, "mainOrder/driverPickUpEnd", "{subOrderId:'1'}");
        return passenger;
    }

    /** The driver's trip with the passenger taken and the driver on the way (as WaitCatchPassagerAty leaves it). */
    protected String pickingUp(int subOrderId) throws Exception {
        // The order is taken first and the pickup started second, matching the order in which the
        // waiting list screen makes these calls.
        call(driverToken, "mainOrder/receiptOrder", "{subOrderId:'" + subOrderId + "'}");
        call(driverToken, "mainOrder/driverPickUp", "{subOrderId:'" + subOrderId + "'}");
        return driverToken;
    }

    /** The row's view at the position, once the list shows it. */
    protected static View row(Activity activity, int listId, int position, int viewId) throws InterruptedException {
        // Each poll measures and lays out the list at 1080×1920, so that view holders exist
        // without a real screen. The placeholder shown for an empty list does not count as a row.
        // With View.NO_ID the whole row is returned, otherwise the child view with that id.
        RecyclerView list = activity.findViewById(listId);
        View[] found = new View[1];
        await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
            found[0] = h == null || h.getItemViewType() == BaseQuickAdapter.EMPTY_VIEW ? null : viewId == View.NO_ID ? h.itemView : h.itemView.findViewById(viewId);
            return found[0] != null;
        });
        return found[0];
    }

    /** Clicks the view as a user tap does (ButterKnife ignores a second click within the same frame). */
    protected static void tap(View view) {
        // Idling the main looper lets the click's effects, such as a started activity or a dialog,
        // settle before the caller looks.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A view of the dialog window on top (bottom sheets, dialogs), once it shows. */
    protected static View dialogView(int id) throws InterruptedException {
        View[] found = new View[1];
        await(() -> {
            // Only the most recent dialog is checked, and only while it is showing, so a dialog
            // that has already been dismissed is never searched.
            Dialog d = ShadowDialog.getLatestDialog();
            found[0] = d != null && d.isShowing() ? d.findViewById(id) : null;
            return found[0] != null;
        });
        return found[0];
    }

    /** The "hitch" broadcast the push receiver sends for a push of the type. */
    protected static void push(String type, String inviteId, String transferId) {
        // The bean is built from JSON through Gson. Null ids are added as JSON nulls and leave
        // those fields unset. It is then sent as the "hitch" broadcast with a fixed title and
        // content, without going through JPush.
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("passengerInviteOrderReceivingId", inviteId);
        o.addProperty("transferOrderId", transferId);
        JpushBean bean = new Gson().fromJson(o, JpushBean.class);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("hitch")
                .putExtra("message", bean).putExtra("title", "顺道儿").putExtra("content", "订单消息"));
    }
}
