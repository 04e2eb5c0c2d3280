/*
 * Tests for the driver tab of MainActivity, built on DriverTestBase helpers that create a driver,
 * publish a trip, add passenger requests and send pushes. They cover the certification redirect,
 * the income percentage, the current-trip card, the bill and real-name links, and a push that
 * opens the pickup screen. A final test checks that pausing and resuming home after the pickup
 * screen opened on its own does not start it again.
 */
package com.obvifen.hitching.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obvifen.hitching.R;
import com.obvifen.hitching.app.MainActivity;
import com.obvifen.hitching.bean.WaitCatchPassagerBean;
import com.obvifen.hitching.catchsend.CatchSendAty;
import com.obvifen.hitching.catchsend.DriverTestBase;
import com.obvifen.hitching.catchsend.HitchOrderAty;
import com.obvifen.hitching.certification.CertificationAty;
import com.obvifen.hitching.personal.BillAty;
import com.obvifen.hitching.security.RealnameAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OwnerJobsTest extends DriverTestBase {

    private static View ownerTab(MainActivity home) throws InterruptedException {
        // The one-element array lets the lambda hand back the view it finds. The fragment may not
        // exist until home finishes starting, so the search repeats inside the wait.
        View[] root = new View[1];
        await(() -> {
            for (Object f : home.getSupportFragmentManager().getFragments())
                if (f instanceof OwnerFgt) root[0] = ((OwnerFgt) f).getView();
            return root[0] != null;
        });
        return root[0];
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void uncertifiedOwnerIsSentToCertification() throws Exception {
        // Certification state "W" makes the tab hide its normal layout and show the layout with
        // the certification button.
        driver("13900000001").carOwnerCertification = "W";
        MainActivity home = start(MainActivity.class, new Intent());
        View tab = ownerTab(home);
        await(() -> tab.findViewById(R.id.layout_owner_normal).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.layout_owner_noauth).getVisibility());
        tap(tab.findViewById(R.id.bt_ownernoauth_auth));
        opened(home, CertificationAty.class);
    }

    @Test
    public void driverTabShowsIncomeAndTripAndRefreshesOnPush() throws Exception {
        // Real-name state "N" is what later makes tapping tv_owner_from show the bt_toauth prompt
        // that leads to RealnameAty.
        driver("13900000001").realNameCertification = "N";
        publishTrip();
        // Two equal income flows of 30 are stored, and the first is backdated. Together they are
        // expected to make the tab read "50%".
        JsonObject last = server.store.addFlow(driver.userId, "Y", 30, "3", "订单收入");
        last.addProperty("createTime", "2020-01-01 10:00:00");
        server.store.addFlow(driver.userId, "Y", 30, "3", "订单收入");
        MainActivity home = start(MainActivity.class, new Intent());
        View tab = ownerTab(home);
        await(() -> "50%".equals(text(tab, R.id.tv_owner_percent)));
        await(() -> tab.findViewById(R.id.layout_owner_noauth).getVisibility() == View.GONE);
        await(() -> "北京站".equals(text(tab, R.id.tv_passager_orderfrom)));
        assertEquals("您有一个进行中订单", text(tab, R.id.tv_passager_orderdes));

        tap(tab.findViewById(R.id.ll_passager_haveorder));
        opened(home, HitchOrderAty.class);
        // The first row of rv_owner holds a 30 income shown as "+30.0". Tapping the row's parent,
        // not the text, opens the bill screen.
        View row = row(home, R.id.rv_owner, 0, R.id.tv_adapter_account_money);
        assertEquals("+30.0", ((TextView) row).getText().toString());
        tap((View) row.getParent());
        opened(home, BillAty.class);

        tap(tab.findViewById(R.id.tv_owner_from));
        await(() -> home.findViewById(R.id.bt_toauth) != null && home.findViewById(R.id.bt_toauth).isShown());
        tap(home.findViewById(R.id.bt_toauth));
        opened(home, RealnameAty.class);

        // After a passenger request and a pickup for one passenger, a type "5" push makes home
        // open CatchSendAty. It passes a size of 1 and that passenger's data.
        passengerRequest("13700000001");
        pickingUp(1);
        push("5", null, null);
        Intent pickUp = opened(home, CatchSendAty.class);
        assertEquals(1, pickUp.getIntExtra("size", 0));
        assertEquals("东直门", ((WaitCatchPassagerBean.DataBean) pickUp.getSerializableExtra("data")).getPassengerPlaceOfDeparture());
    }

    @Test
    public void backFromTheAutoOpenedPickupStaysHome() throws Exception {
        driver("13900000001");
        publishTrip();
        passengerRequest("13700000001");
        pickingUp(1);
        // The activity is built through a controller so the test can drive pause and resume
        // itself.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        opened(controller.get(), CatchSendAty.class);
        controller.pause().resume();
        settle();
        // The loop drains every remaining started intent. None of them may target CatchSendAty, so
        // resuming home must not reopen the pickup screen.
        for (Intent i; (i = next(controller.get())) != null; )
            assertFalse(String.valueOf(i.getComponent()).contains(CatchSendAty.class.getName()));
    }
}
