/*
 * Builds a shared ride on the server by making the API calls the driver's and passenger's apps
 * would make, then signs the passenger's app in. onTheWay must run before finished or sub(),
 * because it creates both users, fills the tokens and order ids, and makes the passenger's
 * sub-order the first in the store.
 */
package com.obvifen.hitching.catchsend;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.obvifen.hitching.ServerTestBase;
import com.obvifen.hitching.utils.EaseUIHelper;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import server.User;

/** A passenger and a driver whose ride is set up through the server as their two apps would. */
abstract class TripTestBase extends ServerTestBase {

    protected User passenger;
    protected User driver;
    protected String passengerToken;
    protected String driverToken;
    protected int subOrderId;
    protected int mainOrderId;

    /** The passenger rides in the driver's car, being delivered (sub-order 5); the passenger's app is signed in. */
    protected void onTheWay() throws IOException {
        passenger = server.store.addUser("13800000001");
        driver = server.store.addUser("13900000002");
        driver.realName = "王师傅";
        JsonObject car = new JsonObject();
        car.addProperty("carNumber", "京A12345");
        car.addProperty("carBrandName", "大众朗逸");
        car.addProperty("carColorName", "白色");
        // The driver's certification record supplies the plate, brand and colour that the trip
        // screens show.
        server.store.certs.put(driver.userId, car);
        passengerToken = server.store.login(passenger);
        driverToken = server.store.login(driver);
        call(driverToken, "mainOrder/add", "{\"driverPlaceOfDeparture\":\"天安门\",\"driverDestination\":\"颐和园\"}");
        call(passengerToken, "subOrder/add", "{\"passengerPlaceOfDeparture\":\"王府井\",\"passengerDestination\":\"颐和园\","
                + "\"passengerPlaceOfDepartureLatitude\":\"39.91\",\"passengerPlaceOfDepartureLongitude\":\"116.41\","
                + "\"passengerDestinationLatitude\":\"39.99\",\"passengerDestinationLongitude\":\"116.27\",\"numberOfPassengers\":\"1\"}");
        // Only one sub-order exists at this point, so index 0 is the one just requested.
        JsonObject sub = server.store.subOrders.get(0);
        subOrderId = sub.get("subOrderId").getAsInt();
        String id = "{\"subOrderId\":" + subOrderId + "}";
        call(driverToken, "mainOrder/receiptOrder", id);
        // Payment is written straight into the record, and mainOrderId is read only after
        // receiptOrder has linked the sub-order to the driver's main order.
        sub.addProperty("ispay", "Y");
        mainOrderId = sub.get("mainOrderId").getAsInt();
        // The calls follow the trip in order: pick-up, arrival, boarding, end of pick-up, then
        // delivery; each advances the sub-order's status.
        call(driverToken, "mainOrder/driverPickUp", id);
        call(driverToken, "mainOrder/arrives", id);
        call(passengerToken, "subOrder/confirmBoarding", id);
        call(driverToken, "mainOrder/driverPickUpEnd", id);
        call(driverToken, "mainOrder/driverDelivery", id);
        appSignIn(passenger);
    }

    /** The passenger confirmed arrival and the driver ended the delivery (sub-order 6, to be rated). */
    protected void finished() throws IOException {
        onTheWay();
        call(passengerToken, "subOrder/confirmationService", "{\"subOrderId\":" + subOrderId + "}");
        // Ending delivery carries actualMileage as a string.
        call(driverToken, "mainOrder/driverDeliveryEnd", "{\"subOrderId\":" + subOrderId + ",\"actualMileage\":\"12000\"}");
    }

    /** Signs the user into the app as MainActivity leaves it: token header and chat login. */
    protected void appSignIn(User u) {
        // After the token is set, the chat client logs in under the numeric user id and
        // EaseUIHelper is queried for the same id.
        signedIn(u);
        EMClient.getInstance().login(u.userId + "", "", null);
        EaseUIHelper.queryUserInfo(RuntimeEnvironment.getApplication(), u.userId + "");
    }

    /**
     * Always index 0, the sub-order onTheWay made; records that tests add later go after it.
     */
    protected JsonObject sub() {
        return server.store.subOrders.get(0);
    }
}
