/*
 * Drives a passenger's ride request under Robolectric against an in-process test server. The flow
 * runs from the passenger tab's departure field, through the departure and destination pickers and
 * the time, seat, thanks-fee and remark dialogs, to the fare quote and the submit that opens
 * WaitCarAty. readyIntent, destination and quote build on one another, so each test can begin at
 * the step it checks. Picker activities are started on their own, and their result intents are
 * handed back to ReadyToOrderAty with receiveResult to replay the activity round trip. What the
 * submit sent is checked by reading the records in server.store.
 */
package com.obvifen.hitching.catchsend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.google.gson.JsonObject;
import com.obvifen.hitching.R;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.app.MainActivity;
import com.obvifen.hitching.bean.ProvinceBody;
import com.obvifen.hitching.dialog.DialogAppreciate;
import com.obvifen.hitching.dialog.DialogReady;
import com.obvifen.hitching.dialog.DialogRemarks;
import com.obvifen.hitching.dialog.DialogSelectPeople;
import com.obvifen.hitching.dialog.DialogSelectTime;
import com.obvifen.hitching.index.PassengerFgt;
import com.obvifen.hitching.index.WebAty;
import com.obvifen.hitching.security.AddEmergencyAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Jobs 13-19: a ride request from the passenger tab to the waiting screen. */
@RunWith(RobolectricTestRunner.class)
public class ReadyToOrderJobsTest extends OrderTestBase {

    /** The screen as PassengerFgt opens it after a location fix. */
    private Intent readyIntent() {
        // These are the same extras that the first test reads off the intent PassengerFgt starts.
        // Coordinates travel as strings built with "" + value, so every comparison below uses that
        // same string form.
        return new Intent().putExtra("province", "浙江省").putExtra("city", "杭州市").putExtra("order_type", 0)
                .putExtra("passengerPlaceOfDeparture", "武林广场").putExtra("passengerPlaceOfDepartureCity", "浙江省杭州市")
                .putExtra("passengerPlaceOfDepartureLatitude", "" + FROM_LAT).putExtra("passengerPlaceOfDepartureLongitude", "" + FROM_LNG);
    }

    /** DestinationAty's answer (job 15) for the destination. */
    private void destination(ReadyToOrderAty ready) throws Exception {
        // Clicking the destination row must open DestinationAty. Its answer is then fed back with
        // result code 1, the code DepartureAty is seen to return in the departure test.
        click(ready, R.id.rl_readytoorder_to);
        Intent pick = opened(ready, DestinationAty.class);
        shadowOf(ready).receiveResult(pick, 1, new Intent().putExtra("province", "浙江省").putExtra("city", "杭州市")
                .putExtra("address", "杭州东站").putExtra("latitude", "" + TO_LAT).putExtra("longitude", "" + TO_LNG));
    }

    /** Destination, then the time and people dialogs as they follow; the fare quote. */
    private DialogReady quote(ReadyToOrderAty ready) throws Exception {
        // Once a destination arrives, the time dialog opens by itself. Its confirm opens the seat
        // dialog, and that dialog's confirm opens the quote, so the dialogs are confirmed here in
        // that order with their defaults.
        destination(ready);
        click(shown(ready, DialogSelectTime.class).getView().findViewById(R.id.bt_dialog_selecttime));
        click(shown(ready, DialogSelectPeople.class).getView().findViewById(R.id.bt_selectpeople));
        DialogReady quote = shown(ready, DialogReady.class);
        // The money text only gains its ￥ prefix once the fare reply has been shown. Waiting for
        // it keeps callers from reading an empty quote.
        await(() -> text(quote.getView().findViewById(R.id.tv_dialog_ready_money)).startsWith("￥"));
        return quote;
    }

    @Test
    public void passengerTabFromFieldOpensReadyToOrderWithTheLocatedDeparture() throws Exception {
        MainActivity home = start(MainActivity.class, new Intent());
        View tab = null;
        // The passenger tab is found by type among the home screen's fragments rather than by its
        // position.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof PassengerFgt) tab = f.getView();
        View from = tab.findViewById(R.id.tv_owner_from);
        // The departure field fills in only after a location fix, and clicking it earlier would
        // have no place to pass on.
        await(() -> "武林广场".equals(text(from)));
        Intent[] ready = new Intent[1];
        await(() -> {   // the click opens the form once the user info says certified
            click(from);
            // Each intent the home screen started is drained in turn, and the first one whose
            // component is ReadyToOrderAty is kept. Implicit intents and other screens are
            // skipped.
            for (Intent i; ready[0] == null && (i = next(home)) != null; )
                if (i.getComponent() != null && ReadyToOrderAty.class.getName().equals(i.getComponent().getClassName())) ready[0] = i;
            return ready[0] != null;
        });
        assertEquals("浙江省", ready[0].getStringExtra("province"));
        assertEquals("杭州市", ready[0].getStringExtra("city"));
        assertEquals(0, ready[0].getIntExtra("order_type", -1));
        assertEquals("" + FROM_LAT, ready[0].getStringExtra("passengerPlaceOfDepartureLatitude"));
        // The captured intent is replayed into a real ReadyToOrderAty to check that the short
        // place name lands in the from field.
        ReadyToOrderAty form = start(ReadyToOrderAty.class, ready[0]);
        assertEquals("武林广场", text(form.findViewById(R.id.tv_readytoorder_from)));
    }

    @Test
    public void departurePickerLocatesGeocodesPicksACityAndReturnsThePlace() throws Exception {
        ReadyToOrderAty ready = start(ReadyToOrderAty.class, readyIntent());
        click(ready, R.id.rl_readytoorder_from);
        Intent pick = opened(ready, DepartureAty.class);
        DepartureAty departure = start(DepartureAty.class, pick);
        // DepartureAty geocodes the located point. The full address, the "nearby" name and the
        // city each fill their own views.
        await(() -> "浙江省杭州市下城区武林广场1号".equals(text(departure.findViewById(R.id.tv_departure_locatdetails))));
        assertEquals("武林广场附近", text(departure.findViewById(R.id.tv_departure_locatname)));
        assertEquals("杭州市", text(departure.findViewById(R.id.tv_departure_city)));

        click(departure, R.id.tv_departure_city);
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView provinces = window.getContentView().findViewById(R.id.lv_content);
        int zhejiang = 0;
        while (!"浙江省".equals(((ProvinceBody) provinces.getAdapter().getItem(zhejiang)).getProvince())) zhejiang++;
        GridView cities = provinces.getAdapter().getView(zhejiang, null, provinces).findViewById(R.id.mgv_content);
        // This picks the city at grid position 1, which the next line expects to be 宁波市.
        click(((ViewGroup) cities.getAdapter().getView(1, null, cities)).findViewById(R.id.tv_name));
        assertEquals("宁波市", text(departure.findViewById(R.id.tv_departure_city)));

        click(departure, R.id.tv_departure_confirm);
        // The picked city and province come back with result code 1, but the coordinates stay
        // those of the located point, because choosing a city does not move the departure.
        assertEquals(1, shadowOf(departure).getResultCode());
        Intent result = shadowOf(departure).getResultIntent();
        assertEquals("宁波市", result.getStringExtra("city"));
        assertEquals("浙江省", result.getStringExtra("province"));
        assertEquals("" + FROM_LAT, result.getStringExtra("latitude"));
        assertEquals("" + FROM_LNG, result.getStringExtra("longitude"));
        shadowOf(ready).receiveResult(pick, 1, result);
        // The form shows the detailed geocoded address from the result, not the short name it
        // started with.
        assertEquals("浙江省杭州市下城区武林广场1号", text(ready.findViewById(R.id.tv_readytoorder_from)));
    }

    @Test
    public void destinationSearchReturnsThePlaceAndLeadsToTheTimeDialog() throws Exception {
        ReadyToOrderAty ready = start(ReadyToOrderAty.class, readyIntent());
        click(ready, R.id.rl_readytoorder_to);
        Intent pick = opened(ready, DestinationAty.class);
        // This sets the location AMapLocationClient reports before DestinationAty is created, so
        // its search has a point to work from.
        AMapLocationClient.setLocation(new AMapLocation(TO_LAT, TO_LNG, "浙江省", "杭州市", "杭州市上城区东宁路1号", "杭州东站"));
        DestinationAty search = start(DestinationAty.class, pick);
        type(search, R.id.et_destination_edittext, "杭州东站");
        RecyclerView places = search.findViewById(R.id.rv_destination_rv);
        // The search is done once exactly one row exists and that row shows the typed place.
        await(() -> places.getAdapter().getItemCount() == 1 && shows(row(places, 0), "杭州东站"));
        click(row(places, 0));
        Intent result = shadowOf(search).getResultIntent();
        assertEquals("" + TO_LAT, result.getStringExtra("latitude"));
        assertEquals("杭州市", result.getStringExtra("city"));

        // Here the search screen's own result code is forwarded, instead of the fixed 1 that
        // destination() uses.
        shadowOf(ready).receiveResult(pick, shadowOf(search).getResultCode(), result);
        assertEquals("杭州东站", text(ready.findViewById(R.id.tv_readytoorder_to)));
        shown(ready, DialogSelectTime.class);
    }

    @Test
    public void timeSeatsThanksFeeAndRemarksReachTheRequest() throws Exception {
        // An emergency contact is registered so that the submit is not stopped by the
        // add-a-contact prompt tested further down.
        emergencyContact(passenger.userId, "李四", "13700000000");
        ReadyToOrderAty ready = start(ReadyToOrderAty.class, readyIntent());
        destination(ready);
        DialogSelectTime time = shown(ready, DialogSelectTime.class);
        // The day wheel's first child holds the day rows. Clicking index 1 selects entry 1 of
        // DialogSelectTime.getDay(), which the test reads back as tomorrow.
        ViewGroup days = (ViewGroup) ((ViewGroup) time.getView().findViewById(R.id.wheel_day)).getChildAt(0);
        click(days.getChildAt(1));
        click(time.getView().findViewById(R.id.bt_dialog_selecttime));
        String tomorrow = DialogSelectTime.getDay().get(1);
        assertTrue(text(ready.findViewById(R.id.tv_readytoorder_time)).startsWith(tomorrow));

        View people = shown(ready, DialogSelectPeople.class).getView();
        click(people.findViewById(R.id.rb_twopeople));
        click(people.findViewById(R.id.rb_pinche_bujieshou));
        // The confirm button's label already combines both choices, two people and no carpool,
        // before it is pressed.
        assertEquals("2人乘车，不接受拼车", text(people.findViewById(R.id.bt_selectpeople)));
        click(people.findViewById(R.id.bt_selectpeople));
        assertEquals("2人", text(ready.findViewById(R.id.tv_readytoorder_people)));

        View quote = shown(ready, DialogReady.class).getView();
        click(quote.findViewById(R.id.bt_dialog_ready_appreciate));
        View fee = shown(ready, DialogAppreciate.class).getView();
        click(fee.findViewById(R.id.rb_appeciate_twenty));
        click(fee.findViewById(R.id.bt_appreciate_confirm));
        // After confirming 20, the quote's thanks-fee button reads 感谢费￥20.
        assertEquals("感谢费￥20", text(quote.findViewById(R.id.bt_dialog_ready_appreciate)));

        click(quote.findViewById(R.id.bt_dialog_ready_note));
        View remarkSheet = shown(ready, DialogRemarks.class).getView();
        RecyclerView remarks = remarkSheet.findViewById(R.id.rv_remarks);
        // The remark choices arrive asynchronously, and six are expected. Row 0 is the one later
        // seen in the request as 有行李.
        await(() -> remarks.getAdapter().getItemCount() == 6);
        click(row(remarks, 0));
        click(remarkSheet.findViewById(R.id.bt_remarks_confirm));
        assertEquals("已添加备注", text(quote.findViewById(R.id.bt_dialog_ready_note)));

        // Outstanding replies are let land before the submit, so that the request goes out from a
        // settled quote.
        settle();
        click(quote.findViewById(R.id.bt_dialog_ready_confirm));
        opened(ready, WaitCarAty.class);
        // The submitted request is the first sub-order in the store. Two seats map to
        // numberOfPassengers 2, declining carpool maps to "N", and the fee is sent as the string
        // "20".
        JsonObject sub = server.store.subOrders.get(0);
        assertEquals(2, sub.get("numberOfPassengers").getAsInt());
        assertEquals("N", Store.s(sub, "acceptTheCarpool"));
        assertEquals("20", Store.s(sub, "thanksFee"));
        assertEquals("有行李", Store.s(sub, "remark"));
        assertTrue(Store.s(sub, "passengerDepartureTimeStart").startsWith(tomorrow));
    }

    @Test
    public void quoteShowsTheServersFareAndItsLinkExplainsIt() throws Exception {
        ReadyToOrderAty ready = start(ReadyToOrderAty.class, readyIntent());
        View quote = quote(ready).getView();
        // The same fare request is posted directly with the quote's defaults: one passenger,
        // carpool Y and no thanks fee. The server's own answer then becomes the expected figures.
        JsonObject fare = post(passengerToken, "/hhAppApi/calculation/fare", "{\"numberOfPassengers\":\"1\",\"acceptTheCarpool\":\"Y\","
                + "\"passengerPlaceOfDepartureLatitude\":\"" + FROM_LAT + "\",\"passengerPlaceOfDepartureLongitude\":\"" + FROM_LNG + "\","
                + "\"passengerDestinationLatitude\":\"" + TO_LAT + "\",\"passengerDestinationLongitude\":\"" + TO_LNG + "\",\"thanksFee\":\"0\"}")
                .getAsJsonObject("data");
        // Both prices are compared as "" + getAsDouble, so a fare of 30 must appear as "30.0". The
        // carpool price is shown big with ￥, and the full price is shown small.
        await(() -> ("￥" + fare.get("carpoolPrice").getAsDouble()).equals(text(quote.findViewById(R.id.tv_dialog_ready_money))));
        assertEquals("" + fare.get("price").getAsDouble(), text(quote.findViewById(R.id.ic_dialog_ready_submoney)));

        click(quote.findViewById(R.id.tv_dialog_ready_money));
        // Tapping the price opens PriceDesAty, with the route distance carried as a string extra.
        Intent explain = opened(ready, PriceDesAty.class);
        JsonObject detail = fare.getAsJsonObject("detail");
        assertEquals("" + detail.get("distance").getAsDouble(), explain.getStringExtra("distance"));
        PriceDesAty des = start(PriceDesAty.class, explain);
        // The heading repeats that distance and one passenger in its fixed wording.
        assertEquals("顺风车费（" + detail.get("distance").getAsDouble() + "公里，1个人）", text(des.findViewById(R.id.tv_renshu_licheng)));
        RecyclerView faq = des.findViewById(R.id.rv_pricedes);
        // The fare explanation list is expected to load four entries.
        await(() -> faq.getAdapter().getItemCount() == 4);
        click(des, R.id.bt_check);
        assertEquals(ApiConfig.getInstance().HOST + "/rule.html", opened(des, WebAty.class).getStringExtra("url"));
    }

    @Test
    public void submitThatFailsOnTheWayCanBeSentAgain() throws Exception {
        emergencyContact(passenger.userId, "李四", "13700000000");
        ReadyToOrderAty ready = start(ReadyToOrderAty.class, readyIntent());
        View quote = quote(ready).getView();
        settle();
        // The first confirm runs while offline, so its request fails. The second, made online,
        // must still go through, which shows the button can be pressed again after a failure.
        offline(() -> click(quote.findViewById(R.id.bt_dialog_ready_confirm)));
        click(quote.findViewById(R.id.bt_dialog_ready_confirm));
        opened(ready, WaitCarAty.class);
    }

    @Test
    public void submitWithoutEmergencyContactsPromptsToAddThemOrSkip() throws Exception {
        ReadyToOrderAty ready = start(ReadyToOrderAty.class, readyIntent());
        click(quote(ready).getView().findViewById(R.id.bt_dialog_ready_confirm));
        // With no emergency contact, the submit shows this prompt on the form instead of sending.
        assertEquals("为了您的安全考虑，请先添加紧急联系人", text(ready.findViewById(R.id.tv_message_content)));
        click(ready, R.id.tv_message_button1);
        opened(ready, AddEmergencyAty.class);
        // Choosing to add a contact opens AddEmergencyAty, and no order has been created yet.
        assertTrue(server.store.subOrders.isEmpty());

        // The quote flow is run again before confirming a second time.
        click(quote(ready).getView().findViewById(R.id.bt_dialog_ready_confirm));
        // The second button skips the prompt. The order is then sent, WaitCarAty opens, the form
        // finishes, and the stored request carries the picked destination.
        click(ready, R.id.tv_message_button2);
        opened(ready, WaitCarAty.class);
        assertTrue(ready.isFinishing());
        assertEquals("杭州东站", Store.s(server.store.subOrders.get(0), "passengerDestination"));
    }

    @Test
    public void timeNeedsADestinationAndSeatsNeedATime() throws Exception {
        ReadyToOrderAty ready = start(ReadyToOrderAty.class, readyIntent());
        // The order rule is enforced by toasts: time needs a destination, and seats need a time.
        click(ready, R.id.tv_readytoorder_time);
        assertEquals("请选择目的地", ShadowToast.getTextOfLatestToast());
        destination(ready);
        // The time dialog that opens by itself is dismissed, so that no time is set before the
        // seat row is tapped.
        shown(ready, DialogSelectTime.class).dismiss();
        click(ready, R.id.tv_readytoorder_people);
        assertEquals("请选择出发时间", ShadowToast.getTextOfLatestToast());
    }
}
