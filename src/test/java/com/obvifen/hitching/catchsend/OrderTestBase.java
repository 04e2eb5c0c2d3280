/*
 * Before every test, signs in a passenger and sets the location the fake location client reports.
 * It also supplies helpers that create server orders over HTTP and find views and dialog fragments
 * in Robolectric screens. request, driverTrip and takenRequest build on each other. The passenger
 * posts a request; a second user gets a car and a trip whose points and time window fit that
 * request; that user's token then takes the request. View helpers lay lists out and drain the main
 * looper, so that clicks have taken effect before assertions run.
 */
package com.obvifen.hitching.catchsend;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.google.gson.JsonObject;
import com.obvifen.hitching.ServerTestBase;

import org.junit.Before;

import server.Store;
import server.User;

/** A signed-in passenger (token header set) at the departure below, and the other side (drivers, payment providers) as HTTP calls. */
public abstract class OrderTestBase extends ServerTestBase {
    /**
     * These are the departure and destination of every passenger request, and FROM is also the
     * fake location. driverTrip's points lie close to them, which lets the request be matched to
     * that trip.
     */
    static final double FROM_LAT = 30.274, FROM_LNG = 120.155, TO_LAT = 30.290, TO_LNG = 120.213;

    protected User passenger;
    protected String passengerToken;

    @Before
    public void signInPassenger() {
        // Each test gets a fresh passenger. The certification flag lets screens that check it open
        // their forms, which the passenger-tab test waits for.
        passenger = server.store.addUser("13900000001");
        passenger.realNameCertification = "Y";
        passenger.sex = "1";
        signedIn(passenger);
        // The token is read back from shared preferences after signedIn, so direct HTTP calls act
        // as the same user as the app.
        passengerToken = sp().getString("token", null);
        AMapLocationClient.setLocation(new AMapLocation(FROM_LAT, FROM_LNG, "浙江省", "杭州市", "浙江省杭州市下城区武林广场1号", "武林广场"));
    }

    /** The passenger's ride request from the departure to the destination, as ReadyToOrderAty sends it. */
    protected JsonObject request() throws Exception {
        // Posts one seat, carpool accepted and no thanks fee, with coordinates taken from the
        // constants. The created request is assumed to be the last one in the store.
        post(passengerToken, "/hhAppApi/subOrder/add", "{\"city\":\"浙江\",\"acceptTheCarpool\":\"Y\",\"numberOfPassengers\":\"1\","
                + "\"passengerDepartureTimeStart\":\"2030-05-01 08:00\",\"passengerDepartureTimeEnd\":\"2030-05-01 08:15\","
                + "\"passengerPlaceOfDeparture\":\"武林广场\",\"passengerPlaceOfDepartureCity\":\"浙江省杭州市\","
                + "\"passengerPlaceOfDepartureLatitude\":\"" + FROM_LAT + "\",\"passengerPlaceOfDepartureLongitude\":\"" + FROM_LNG + "\","
                + "\"passengerDestination\":\"杭州东站\",\"passengerDestinationCity\":\"浙江省杭州市\","
                + "\"passengerDestinationLatitude\":\"" + TO_LAT + "\",\"passengerDestinationLongitude\":\"" + TO_LNG + "\","
                + "\"thanksFee\":\"0\",\"remark\":[]}");
        return server.store.subOrders.get(server.store.subOrders.size() - 1);
    }

    /** A certified driver with a car who published a trip near the request (DriverAddOrder's call); the driver's token. */
    protected String driverTrip(String phone, String name) throws Exception {
        User d = server.store.addUser(phone);
        d.realName = name;
        JsonObject car = new JsonObject();
        car.addProperty("carNumber", "浙A12345");
        car.addProperty("carBrandName", "吉利帝豪");
        car.addProperty("carColorName", "白色");
        car.addProperty("drivingAge", "6");
        // The car is stored under the driver's id; the pick-up test later reads its plate back
        // from the screen.
        server.store.certs.put(d.userId, car);
        String token = server.store.login(d);
        // The trip's window spans the request's window and its points sit near the request's, so
        // receiptOrder can take the request for this trip.
        post(token, "/hhAppApi/mainOrder/add", "{\"driverDepartureTimeStart\":\"2030-05-01 08:00\",\"driverDepartureTimeEnd\":\"2030-05-01 08:30\","
                + "\"driverPlaceOfDeparture\":\"西湖文化广场\",\"driverPlaceOfDepartureLatitude\":\"30.280\",\"driverPlaceOfDepartureLongitude\":\"120.160\","
                + "\"driverDestination\":\"杭州东站\",\"driverDestinationLatitude\":\"30.292\",\"driverDestinationLongitude\":\"120.215\"}");
        return token;
    }

    /** A request taken by a driver (HitchOrderAty's receiptOrder), awaiting payment. */
    protected JsonObject takenRequest() throws Exception {
        JsonObject sub = request();
        // The request id is read from the stored object with Store.s and sent as a string.
        post(driverTrip("13900000002", "王师傅"), "/hhAppApi/mainOrder/receiptOrder", "{\"subOrderId\":\"" + Store.s(sub, "subOrderId") + "\"}");
        return sub;
    }

    /** Money on the passenger's balance and a pay password. */
    protected void topUp(double amount) {
        passenger.payPwd = "123456";
        passenger.payPwdStatus = "Y";
        // An amount of zero adds no fund flow. The pay password is still set but the balance stays
        // empty, which the empty-balance test needs.
        if (amount > 0) server.store.addFlow(passenger.userId, "Y", amount, "3", "充值");
    }

    /** The dialog fragment of that class the activity shows now. */
    protected static <T extends Fragment> T shown(FragmentActivity activity, Class<T> cls) throws InterruptedException {
        // A one-slot array lets the lambda hand the fragment back. A fragment counts only when it
        // is added and has a view, and the last match in the manager's list wins.
        Object[] found = new Object[1];
        await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments())
                if (cls.isInstance(f) && f.isAdded() && f.getView() != null) found[0] = f;
            return found[0] != null;
        });
        return cls.cast(found[0]);
    }

    /** The row's view at the position, after laying the list out. */
    protected static View row(RecyclerView rv, int position) {
        // Measures and lays out at a fixed 1080x1920 so the RecyclerView binds its view holders.
        // Without layout, findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static void click(View view) {
        view.performClick();
        // Idling the main looper runs what the click posted, so its effects are visible when click
        // returns. Work on other threads is not waited for.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a TextView under the view shows the text. */
    protected static boolean shows(View view, String text) {
        // A depth-first search that uses contains, so a partial text match counts.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
