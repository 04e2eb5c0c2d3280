/*
 * Driver-side trip tests: publishing a trip from DriverAddOrder, listing the passenger requests
 * along it on HitchOrderAty and grabbing one, cancelling a trip with no passenger, a waiting one
 * or one on board, and answering an invitation or another driver's transfer. fromOwnerTab and
 * pickDestination supply the extras and the activity result the form would get from the owner tab
 * and DestinationAty. The remaining setup and the order lookups come from DriverTestBase, and
 * orders made through call act as another app would. After each UI step the tests check the
 * store's main and sub orders, fund flows and invitations.
 */
package com.obvifen.hitching.catchsend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obvifen.hitching.R;
import com.obvifen.hitching.dialog.DialogGetInvite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import server.BackendServer;
import server.User;

/** Jobs 37-40: publish a trip, passengers along it and 抢单, cancel the trip, answer an invitation or a transfer. */
@RunWith(RobolectricTestRunner.class)
public class DriverTripJobsTest extends DriverTestBase {

    /**
     * Casts without a check; every view passed here must be a TextView.
     */
    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** DriverAddOrder as OwnerFgt opens it, with the located departure (or none before a fix). */
    private static Intent fromOwnerTab(boolean located) {
        // Province and city are always passed; the departure name, city and string coordinates
        // come only once a location fix is taken.
        Intent i = new Intent().putExtra("province", "北京市").putExtra("city", "北京市");
        if (!located) return i;
        return i.putExtra("driverPlaceOfDeparture", "北京站").putExtra("driverPlaceOfDepartureCity", "北京市北京市")
                .putExtra("driverPlaceOfDepartureLatitude", "39.9029").putExtra("driverPlaceOfDepartureLongitude", "116.4272");
    }

    private static void pickDestination(DriverAddOrder form) throws InterruptedException {
        click(form, R.id.rl_readytoorder_to);
        Intent picker = opened(form, DestinationAty.class);
        // The picker's answer is delivered as an activity result under request code 1 with string
        // coordinates, and the later tests show the form takes it as the destination.
        shadowOf(form).receiveResult(picker, 1, new Intent().putExtra("address", "首都机场T3").putExtra("city", "北京市")
                .putExtra("latitude", "40.0520").putExtra("longitude", "116.6100"));
    }

    @Test
    public void publishingWithoutPlacesIsRefused() throws Exception {
        driver("13900000001");
        DriverAddOrder form = start(DriverAddOrder.class, fromOwnerTab(false));
        click(form, R.id.tv_readytoorder_time);
        assertEquals("请选择目的地", ShadowToast.getTextOfLatestToast());
        pickDestination(form);
        click(form, R.id.tv_readytoorder_time);
        assertEquals("请选择出发地", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.mainOrders.isEmpty());
    }

    @Test
    public void publishingAsksForAnEmergencyContactFirstThenOpensTheTrip() throws Exception {
        driver("13900000001");
        DriverAddOrder form = start(DriverAddOrder.class, fromOwnerTab(true));
        pickDestination(form);
        tap(dialogView(R.id.bt_dialog_selecttime));
        await(() -> form.findViewById(R.id.tv_message_button2) != null);
        assertEquals("为了您的安全考虑，请先添加紧急联系人", text(form.findViewById(R.id.tv_message_content)));
        tap(form.findViewById(R.id.tv_message_button2));
        opened(form, HitchOrderAty.class);
        JsonObject trip = main(1);
        assertEquals("首都机场T3", trip.get("driverDestination").getAsString());
        assertEquals("北京站", trip.get("driverPlaceOfDeparture").getAsString());
        assertEquals("1", trip.get("mainOrderStatus").getAsString());
    }

    @Test
    public void driverWithEmergencyContactPublishesAtOnce() throws Exception {
        driver("13900000001");
        emergencyContact(driver.userId, "王太太", "13900000009");
        DriverAddOrder form = start(DriverAddOrder.class, fromOwnerTab(true));
        // The form's contact lookup is settled before the destination is picked, so publishing
        // sees the contact and opens the trip without the dialog.
        settle();
        pickDestination(form);
        tap(dialogView(R.id.bt_dialog_selecttime));
        opened(form, HitchOrderAty.class);
        assertEquals(1, server.store.mainOrders.size());
    }

    @Test
    public void tripListsPassengersAlongItAndGrabsOne() throws Exception {
        driver("13900000001");
        publishTrip();
        passengerRequest("13700000001");
        passengerRequest("13700000002");
        // The second request's destination is moved away from the trip, so it drops out of the
        // list and only one row is left; the similarity and fare shown come from the first
        // request.
        server.store.subOrders.get(1).addProperty("passengerDestinationLatitude", "39.0850");
        server.store.subOrders.get(1).addProperty("passengerDestinationLongitude", "117.1990");
        HitchOrderAty trip = start(HitchOrderAty.class, new Intent());
        View grab = row(trip, R.id.rv_hitchorder, 0, R.id.bt_adapter_hitchorder_qiangdan);
        assertEquals("2030-01-01 08:00出发", text(trip.findViewById(R.id.tv_hitchorder_daytime)));
        View item = (View) grab.getParent();
        assertEquals("李乘客", text(item.findViewById(R.id.tv_hitorder_name)));
        assertEquals("81%", text(item.findViewById(R.id.tv_adapter_hitch_xiangsidu)));
        assertEquals("￥37.85", text(item.findViewById(R.id.tv_hitchorder_money)));
        assertEquals(1, ((RecyclerView) trip.findViewById(R.id.rv_hitchorder)).getAdapter().getItemCount());

        tap(grab);
        await(() -> "抢单成功".equals(ShadowToast.getTextOfLatestToast()));
        // A grab links sub order 1 to main order 1 and moves it to status "2".
        assertEquals("2", sub(1).get("subOrderStatus").getAsString());
        assertEquals(1, sub(1).get("mainOrderId").getAsInt());

        // A passenger waits now: the trip cannot be cancelled, the driver is sent to the waiting list.
        settle();
        // With a passenger waiting, cancelling is refused with a message whose first button opens
        // the waiting list.
        click(trip, R.id.bt_htichorder_cancel);
        assertTrue(text(trip.findViewById(R.id.tv_message_content)).startsWith("您有待接乘客订单未取消"));
        tap(trip.findViewById(R.id.tv_message_button1));
        opened(trip, WaitCatchPassagerAty.class);
    }

    @Test
    public void tripOpenedWithAWaitingPassengerCannotBeCancelled() throws Exception {
        driver("13900000001");
        publishTrip();
        passengerRequest("13700000001");
        // Here the grab goes through the API before the screen opens, so the same refusal must
        // hold for a trip loaded that way.
        call(driverToken, "mainOrder/receiptOrder", "{subOrderId:'1'}");
        HitchOrderAty trip = start(HitchOrderAty.class, new Intent());
        settle();
        click(trip, R.id.bt_htichorder_cancel);
        assertTrue(text(trip.findViewById(R.id.tv_message_content)).startsWith("您有待接乘客订单未取消"));
    }

    @Test
    public void tripWithoutWaitingPassengersIsCancelled() throws Exception {
        driver("13900000001");
        publishTrip();
        HitchOrderAty trip = start(HitchOrderAty.class, new Intent());
        settle();
        click(trip, R.id.bt_htichorder_cancel);
        tap(dialogView(R.id.bt_dialog_cancel_confirm));
        await(trip::isFinishing);
        assertEquals("行程已取消", ShadowToast.getTextOfLatestToast());
        // A trip with no waiting passenger is cancelled in the store with main order status "7"
        // and the screen finishes.
        assertEquals("7", main(1).get("mainOrderStatus").getAsString());
    }

    @Test
    public void tripWithPassengerOnBoardIsCancelledFromWaitSendAndThePaidFareRefunded() throws Exception {
        driver("13900000001");
        publishTrip();
        // The published trip is cancelled through the API first, so the boarded passenger's trip
        // is main order 2 in the checks below.
        call(driverToken, "mainOrder/cancel", "{mainOrderId:1}");
        onBoard();
        WaitSendAty list = start(WaitSendAty.class, new Intent());
        tap(row(list, R.id.rv_waitsend_rv, 0, R.id.tv_adapter_daisong_quxiao));
        TextView warning = (TextView) dialogView(R.id.tv_cancel_ordered_warm);
        // The count of remaining cancellations comes from the server, so the warning is awaited
        // and pending requests are settled before confirming.
        await(() -> "每天仅有3次取消机会今天还有2次机会".equals(text(warning)));
        settle();
        tap(dialogView(R.id.bt_cancel_ordered_confirm));
        await(list::isFinishing);
        assertEquals("7", main(2).get("mainOrderStatus").getAsString());
        assertEquals("8", sub(1).get("subOrderStatus").getAsString());
        assertEquals("3", sub(1).get("cancelType").getAsString());
        JsonObject refund = server.store.fundFlows.get(server.store.fundFlows.size() - 1);
        assertEquals("2", refund.get("payWay").getAsString()); // back to Alipay, as paid
        assertEquals(41.5, refund.get("totalAmount").getAsDouble(), 0.001);
        // The refund of 41.5 is recorded as a fund flow, and the balance of user 2 stays at zero.
        assertEquals(0, server.store.balance(2), 0.001);
    }

    /** A passenger's waiting invitation (id 1) to the driver's published trip. */
    private JsonObject invitation() throws Exception {
        driver("13900000001");
        publishTrip();
        passengerRequest("13700000001");
        JsonObject invitation = new JsonObject();
        invitation.addProperty("passengerInviteOrderReceivingId", 1);
        invitation.addProperty("subOrderId", 1);
        invitation.addProperty("mainOrderId", 1);
        invitation.addProperty("status", "W");
        server.store.invitations.add(invitation);
        return invitation;
    }

    @Test
    public void invitationPushShowsThePassengerAndRefusingKeepsTheRequestOpen() throws Exception {
        JsonObject invitation = invitation();
        HitchOrderAty trip = start(HitchOrderAty.class, new Intent());
        push("1", "1", null);
        TextView name = (TextView) dialogView(R.id.iv_diaog_getinvite_name);
        // The sheet opens at once and is filled by a later request, so the passenger's name is
        // awaited before the rest is read.
        await(() -> "李乘客".equals(text(name)));
        assertEquals("邀请您接单", text(dialogView(R.id.tv_dialog_getinvite_name)));
        assertEquals("￥37.85", text(dialogView(R.id.iv_diaog_getinvite_money)));
        assertEquals("4.28km", text(dialogView(R.id.tv_frommiles)));
        tap(dialogView(R.id.bt_online_service));
        opened(trip, WaitCatchPassagerAty.class);
        assertEquals("已拒绝邀请", ShadowToast.getTextOfLatestToast());
        assertEquals("N", invitation.get("status").getAsString());
        // After a refusal the request stays at status "1", still open to other drivers.
        assertEquals("1", sub(1).get("subOrderStatus").getAsString());
    }

    @Test
    public void invitationSheetClosedBeforeItsPassengerArrivesStaysClosed() throws Exception {
        invitation();
        HitchOrderAty trip = start(HitchOrderAty.class, new Intent());
        String path = BackendServer.P + "mainOrder/queryInvitation";
        // The stored handler is wrapped so that the invitation query is answered only once the
        // latch opens, after the sheet is dismissed; the ten-second limit keeps the server thread
        // from hanging.
        BackendServer.Handler query = server.route(path);
        CountDownLatch closed = new CountDownLatch(1);
        server.on(path, r -> {
            closed.await(10, TimeUnit.SECONDS);
            return query.handle(r);
        });
        push("1", "1", null);
        shadowOf(Looper.getMainLooper()).idle();
        DialogGetInvite sheet = null;
        for (Fragment f : trip.getSupportFragmentManager().getFragments())
            if (f instanceof DialogGetInvite) sheet = (DialogGetInvite) f;
        sheet.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        closed.countDown();
        settle();
        // The late reply must not show the sheet again after the user closed it.
        assertFalse(sheet.isAdded());
    }

    @Test
    public void transferPushShowsTheOfferAndAcceptingMovesThePassengerHere() throws Exception {
        User other = server.store.addUser("13900000002");
        // The other driver needs owner certification before it can publish main order 1 and grab
        // sub order 1; this driver's trip then becomes main order 2, the target of the transfer.
        other.carOwnerCertification = "Y";
        other.realName = "赵师傅";
        String otherToken = server.store.login(other);
        call(otherToken, "mainOrder/add", TRIP);
        passengerRequest("13700000001");
        call(otherToken, "mainOrder/receiptOrder", "{subOrderId:'1'}");
        driver("13900000001");
        publishTrip();
        call(otherToken, "mainOrder/transferOrder", "{subOrderId:'1', userName:'13900000001'}");
        HitchOrderAty trip = start(HitchOrderAty.class, new Intent());
        push("2", null, "1");
        TextView title = (TextView) dialogView(R.id.tv_dialog_getinvite_name);
        await(() -> "车主赵师傅给您转派订单".equals(text(title)));
        tap(dialogView(R.id.bt_phone_service));
        opened(trip, WaitCatchPassagerAty.class);
        assertEquals("已接受转派", ShadowToast.getTextOfLatestToast());
        assertEquals(2, sub(1).get("mainOrderId").getAsInt());
        // Accepting the transfer moves sub order 1 to main order 2 and keeps it at status "2".
        assertEquals("2", sub(1).get("subOrderStatus").getAsString());
    }
}
