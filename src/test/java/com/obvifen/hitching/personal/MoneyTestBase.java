/*
 * Builds ride requests, published trips, taken rides and finished rides by calling the test
 * server's endpoints as each user would. It also puts coupons straight into the server's store.
 * Each builder returns the store's newest record, so later changes to that object change what the
 * server holds. finishedTrip chains rideRequest, trip and take before walking the driver through
 * the ride's stages. Two UI helpers lay out a RecyclerView row and answer the month picker dialog.
 */
package com.obvifen.hitching.personal;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.obvifen.hitching.R;
import com.obvifen.hitching.ServerTestBase;
import com.obvifen.hitching.dialog.DialogSelectMonth;
import com.zyyoona7.wheel.WheelView;

import java.io.IOException;
import java.util.List;

import server.User;

/** Orders and trips made through the server as the users' apps would. */
public abstract class MoneyTestBase extends ServerTestBase {

    /** POSTs the JSON body as the user, with a fresh token; fails unless the reply's code is "0". */
    protected JsonObject call(User u, String path, String json) throws IOException {
        // Logs the user in again on every call, so each request carries a token the store has just
        // issued; the token form of call does the posting and checks the reply.
        return call(server.store.login(u), path, json);
    }

    /** The passenger's ride request from 西湖 (30.25, 120.15) to 萧山机场 (30.23, 120.43); its record. */
    protected JsonObject rideRequest(User passenger) throws IOException {
        call(passenger, "subOrder/add", "{city:'浙江', acceptTheCarpool:'N', numberOfPassengers:'1',"
                + " passengerDepartureTimeStart:'2030-01-01 08:00', passengerDepartureTimeEnd:'2030-01-01 08:15',"
                + " passengerPlaceOfDeparture:'西湖', passengerPlaceOfDepartureCity:'杭州市',"
                + " passengerPlaceOfDepartureLatitude:'30.25', passengerPlaceOfDepartureLongitude:'120.15',"
                + " passengerDestination:'萧山机场', passengerDestinationCity:'杭州市',"
                + " passengerDestinationLatitude:'30.23', passengerDestinationLongitude:'120.43', thanksFee:'0', remark:[]}");
        // Takes the list's last entry as the request just made; the object returned is the stored
        // record itself, so changing it changes what the server reports.
        return last(server.store.subOrders);
    }

    /** The driver's published trip from 武林广场 (30.27, 120.16) to 萧山机场; its record. */
    protected JsonObject trip(User driver) throws IOException {
        call(driver, "mainOrder/add", "{driverDepartureTimeStart:'2030-01-01 08:00', driverDepartureTimeEnd:'2030-01-01 08:30',"
                + " driverPlaceOfDeparture:'武林广场', driverPlaceOfDepartureCity:'杭州市',"
                + " driverPlaceOfDepartureLatitude:'30.27', driverPlaceOfDepartureLongitude:'120.16',"
                + " driverDestination:'萧山机场', driverDestinationCity:'杭州市',"
                + " driverDestinationLatitude:'30.23', driverDestinationLongitude:'120.43'}");
        // Like rideRequest: the store's last main order, returned as the live record.
        return last(server.store.mainOrders);
    }

    /** The driver takes the ride request onto the trip (status 2, unpaid). */
    protected void take(User driver, JsonObject sub) throws IOException {
        // The JsonElement's toString gives its JSON text, which is placed inside single quotes
        // here.
        call(driver, "mainOrder/receiptOrder", "{subOrderId:'" + sub.get("subOrderId") + "'}");
    }

    /** A whole paid trip of the passenger with the driver, delivered after the given metres; the sub-order. */
    protected JsonObject finishedTrip(User passenger, User driver, int metres) throws IOException {
        // Makes the three pieces in order: the passenger's request, a trip for the driver to take
        // it onto, then the taking.
        JsonObject sub = rideRequest(passenger);
        trip(driver);
        take(driver, sub);
        // Payment is written onto the store record directly; no endpoint is called for it.
        sub.addProperty("ispay", "Y"); // paid (wallet/pay)
        // Unlike take, the id's JSON text goes in unquoted; every stage call below sends this same
        // body, so 30000 metres gives actualMileage:'30000' on each.
        String id = "{subOrderId:" + sub.get("subOrderId") + ", actualMileage:'" + metres + "'}";
        // The stages run in the order a ride goes through them: pickup, the passenger's boarding
        // confirmation, end of pickup, delivery, end of delivery; only boarding is called as the
        // passenger.
        call(driver, "mainOrder/driverPickUp", id);
        call(passenger, "subOrder/confirmBoarding", id);
        call(driver, "mainOrder/driverPickUpEnd", id);
        call(driver, "mainOrder/driverDelivery", id);
        call(driver, "mainOrder/driverDeliveryEnd", id);
        return sub;
    }

    /** An amount-off coupon (5 off from `reach`) granted to the user; coupons come from no endpoint. */
    protected JsonObject coupon(User u, String name, int reach, String end, String state) {
        JsonObject c = new JsonObject();
        c.addProperty("userId", u.userId);
        // The id comes from the store's counter for the "coupon" key.
        c.addProperty("discountCouponId", server.store.nextId("coupon"));
        c.addProperty("couponName", name);
        c.addProperty("type", "1");
        c.addProperty("discount", 1.0);
        c.addProperty("minus", 5);
        c.addProperty("reach", reach);
        // Only name, reach, end and state vary between calls; every other field is fixed.
        c.addProperty("maximumDiscountAmount", 5);
        c.addProperty("periodOfValidityStart", "2020-01-01");
        c.addProperty("periodOfValidityEnd", end);
        c.addProperty("periodOfValidity", 30);
        c.addProperty("state", state);
        // Added to the store's coupon list directly and returned, so the test can read its id.
        server.store.coupons.add(c);
        return c;
    }

    /**
     * Throws IndexOutOfBoundsException on an empty list, since get(-1) is out of range.
     */
    protected static JsonObject last(List<JsonObject> list) {
        return list.get(list.size() - 1);
    }

    /** The row's view, laid out, to click or read. */
    protected static View row(RecyclerView rv, int position) {
        // Measuring and laying out at a fixed 1080 by 4000 pixels makes the RecyclerView bind rows
        // without a window; only rows that fit in that height get a view holder, and for any other
        // position the lookup gives null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks year and month ("yyyy", "MM") in the DialogSelectMonth the activity shows, and confirms. */
    protected static void pickMonth(FragmentActivity activity, String year, String month) {
        // Runs queued main-looper work so the dialog fragment the activity showed is attached
        // before the search.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof DialogSelectMonth)) continue;
            // The year position is the year minus 1949, so "2030" selects 81; months are
            // zero-based, so "03" selects 2.
            View v = f.getView();
            ((WheelView<?>) v.findViewById(R.id.wheel_year)).setSelectedItemPosition(Integer.parseInt(year) - 1949);
            ((WheelView<?>) v.findViewById(R.id.wheel_month)).setSelectedItemPosition(Integer.parseInt(month) - 1);
            // Idles again after the confirm click so its effect reaches the activity before the
            // caller checks it.
            v.findViewById(R.id.bt_selectmonth_confirm).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return;
        }
        // Reached only when no attached fragment is a DialogSelectMonth.
        throw new AssertionError("no month dialog");
    }
}
