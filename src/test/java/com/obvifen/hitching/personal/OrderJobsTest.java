/*
 * Tests the order history and the cancelled-order screens against the test server. Orders are
 * seeded through the MoneyTestBase helpers, and cancel() rewrites a seeded record in place.
 * MyOrder holds a passenger list in fragment 0 and a driver list in fragment 1, each loaded from
 * the server and opening a different screen per status. The cancel-detail screens show the stored
 * cancel data and pass it on when the user orders or publishes again.
 */
package com.obvifen.hitching.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obvifen.hitching.R;
import com.obvifen.hitching.adapter.PassengerOrderAdapter;
import com.obvifen.hitching.bean.DriverCancelDetailsBean;
import com.obvifen.hitching.bean.PassengerCancelDetailsBean;
import com.obvifen.hitching.catchsend.CancelOrderRuleAty;
import com.obvifen.hitching.catchsend.DriverAddOrder;
import com.obvifen.hitching.catchsend.HitchOrderAty;
import com.obvifen.hitching.catchsend.RateResultAty;
import com.obvifen.hitching.catchsend.ReadyToOrderAty;
import com.obvifen.hitching.catchsend.TravelFinishAty;
import com.obvifen.hitching.catchsend.WaitCarAty;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import server.User;

@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest extends MoneyTestBase {

    /**
     * Status "7" is the cancelled state for either order kind. cancelType "2" is shown as manual
     * cancel and "1" as system cancel, each after the fixed cancel time.
     */
    private static void cancel(JsonObject order, String statusField, String cancelType) {
        order.addProperty(statusField, "7");
        order.addProperty("cancelType", cancelType);
        order.addProperty("cancelReasonTime", "2030-01-01 07:30");
        order.addProperty("cancelReasonRemark", "行程有变");
    }

    private static RecyclerView list(MyOrder screen, int tab) {
        Fragment f = screen.getSupportFragmentManager().getFragments().get(tab);
        return f.getView().findViewById(R.id.rv_myorder);
    }

    private static String status(RecyclerView rv, int position) {
        return ((TextView) row(rv, position).findViewById(R.id.tv_adapter_myorder_status)).getText().toString();
    }

    @Test
    public void myOrdersListTheMonthsOrdersAndEachRowOpensItsScreen() throws Exception {
        User driver = server.store.addUser("13900000002");
        User me = signedIn("13900000001");
        // Passenger side: a cancelled request, a rated finished ride and an open request. Driver
        // side: a finished trip, a cancelled trip and an open trip.
        cancel(rideRequest(me), "subOrderStatus", "2");
        JsonObject rated = finishedTrip(me, driver, 30000);
        rated.addProperty("iscomment", "Y");
        rideRequest(me);
        finishedTrip(driver, me, 30000);
        cancel(trip(me), "mainOrderStatus", "2");
        trip(me);

        MyOrder screen = start(MyOrder.class, new Intent());
        RecyclerView passenger = list(screen, 0), driverList = list(screen, 1);
        await(() -> passenger.getAdapter().getItemCount() == 3 && driverList.getAdapter().getItemCount() == 3);
        // Rows come back newest-seeded first. The passenger list therefore reads open, finished,
        // closed, and the driver list reads open, closed, finished.
        assertEquals("待接单", status(passenger, 0));
        assertEquals("已完成 >", status(passenger, 1));
        assertEquals("已关闭", status(passenger, 2));
        row(passenger, 0).performClick();
        opened(screen, WaitCarAty.class);
        row(passenger, 1).performClick();
        // A finished ride that is already rated opens RateResultAty for its own sub-order.
        assertEquals(rated.get("subOrderId").getAsString(), opened(screen, RateResultAty.class).getStringExtra("subOrderId"));
        row(passenger, 2).performClick();
        // The cancelled request was the first one seeded, so its subOrderId is "1".
        assertEquals("1", opened(screen, PassengerCancelDetailsAty.class).getStringExtra("subOrderId"));

        assertEquals("待接单", status(driverList, 0));
        assertEquals("已关闭", status(driverList, 1));
        assertEquals("已完成 >", status(driverList, 2));
        row(driverList, 0).performClick();
        opened(screen, HitchOrderAty.class);
        row(driverList, 1).performClick();
        assertEquals("3", opened(screen, CancelOderDetailsAty.class).getStringExtra("mainOrderId"));
        row(driverList, 2).performClick();
        // A finished trip on the driver side opens TravelFinishAty with type "2".
        assertEquals("2", opened(screen, TravelFinishAty.class).getStringExtra("type"));

        TextView lastMonth = screen.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.bt_myorder_lastmonth);
        lastMonth.performClick();
        // Nothing was seeded for the previous month, so switching to it empties the passenger
        // list.
        await(() -> ((PassengerOrderAdapter) passenger.getAdapter()).getData().isEmpty());
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        // Calendar months count from 0, hence the +1. In January, add(MONTH, -1) rolls to December
        // of the previous year, and the label uses that year.
        assertEquals("点击查看" + c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月的订单", lastMonth.getText().toString());
    }

    @Test
    public void loadMoreThatFailsFinishesAndAsksForThatPageAgain() throws Exception {
        User me = signedIn("13900000001");
        // Eleven orders are one more than the first page of ten.
        for (int i = 0; i < 11; i++) cancel(rideRequest(me), "subOrderStatus", "2");
        MyOrder screen = start(MyOrder.class, new Intent());
        RecyclerView passenger = list(screen, 0);
        await(() -> passenger.getAdapter().getItemCount() == 10);
        SmartRefreshLayout more = (SmartRefreshLayout) passenger.getParent();
        // The offline load-more fails, and the next one must ask for the same page and bring the
        // eleventh row.
        offline(() -> assertTrue(more.autoLoadMore()));
        assertTrue(more.autoLoadMore());
        await(() -> passenger.getAdapter().getItemCount() == 11);
    }

    @Test
    public void cancelledRideShowsItsDetailsAndOrdersAgainWithThem() throws Exception {
        User driver = server.store.addUser("13900000002");
        User me = signedIn("13900000001");
        JsonObject sub = rideRequest(me);
        trip(driver);
        // The request is taken onto the driver's trip before being cancelled, so the detail screen
        // has a trip to show beside it.
        take(driver, sub);
        cancel(sub, "subOrderStatus", "2");

        Intent intent = new Intent().putExtra("subOrderId", "1").putExtra("mainOrderId", "1");
        PassengerCancelDetailsAty screen = start(PassengerCancelDetailsAty.class, intent);
        TextView time = screen.findViewById(R.id.tv_time);
        await(() -> time.getText().toString().equals("2030-01-01 07:30     手动取消"));
        assertEquals("西湖 2.42km", ((TextView) screen.findViewById(R.id.tv_from)).getText().toString());
        assertEquals("1人", ((TextView) screen.findViewById(R.id.tv_people)).getText().toString());
        assertEquals("2030-01-01 08:00", ((TextView) screen.findViewById(R.id.tv_starttime)).getText().toString());

        click(screen, R.id.tv_cancelrule);
        opened(screen, CancelOrderRuleAty.class);
        click(screen, R.id.bt_again);
        // Ordering again reopens ReadyToOrderAty as a passenger order (order_type 0). It carries
        // the cancelled details, which prefill the destination.
        Intent again = opened(screen, ReadyToOrderAty.class);
        assertEquals(0, again.getIntExtra("order_type", -1));
        ReadyToOrderAty reorder = start(ReadyToOrderAty.class, again);
        assertEquals("萧山机场", ((TextView) reorder.findViewById(R.id.tv_readytoorder_to)).getText().toString());
        assertTrue(again.getSerializableExtra("detail") instanceof PassengerCancelDetailsBean);
    }

    @Test
    public void cancelledTripShowsItsDetailsAndPublishesAgainWithThem() throws Exception {
        User me = signedIn("13900000001");
        // cancelType "1" is expected to read as system cancel on the detail screen.
        cancel(trip(me), "mainOrderStatus", "1");

        CancelOderDetailsAty screen = start(CancelOderDetailsAty.class, new Intent().putExtra("mainOrderId", "1"));
        TextView time = screen.findViewById(R.id.tv_time);
        await(() -> time.getText().toString().equals("2030-01-01 07:30     系统取消"));
        assertEquals("武林广场", ((TextView) screen.findViewById(R.id.tv_from)).getText().toString());
        assertEquals("2030-01-01 08:00", ((TextView) screen.findViewById(R.id.tv_to_time)).getText().toString());

        click(screen, R.id.bt_again);
        Intent again = opened(screen, DriverAddOrder.class);
        // Publishing again opens DriverAddOrder with order_type 1 and the cancelled trip's
        // details.
        assertEquals(1, again.getIntExtra("order_type", -1));
        assertTrue(again.getSerializableExtra("detail") instanceof DriverCancelDetailsBean);
        DriverAddOrder republish = start(DriverAddOrder.class, again);
        assertEquals("萧山机场", ((TextView) republish.findViewById(R.id.tv_readytoorder_to)).getText().toString());
    }
}
