/*
 * Checks that the coupon picker lists only coupons the ride's fare can use, and returns the tapped
 * one as its result. The test signs in, requests a ride and adds three coupons on the server. It
 * then starts SelectQuan with the sub-order id, waits for the adapter to fill, taps the row, and
 * reads the finishing activity's result code and intent.
 */
package com.obvifen.hitching.catchsend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obvifen.hitching.R;
import com.obvifen.hitching.adapter.SelectQuanAdapter;
import com.obvifen.hitching.personal.MoneyTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.User;

@RunWith(RobolectricTestRunner.class)
public class SelectQuanJobsTest extends MoneyTestBase {

    @Test
    public void listsTheCouponsTheFareReachesAndReturnsTheOneTapped() throws Exception {
        User me = signedIn("13900000001");
        int subOrderId = rideRequest(me).get("subOrderId").getAsInt();
        // Only this coupon should list: the second needs a fare of 1000 and the third has status
        // "2" rather than "1", so the adapter holds exactly one row.
        JsonObject fits = coupon(me, "满20减5", 20, "2099-12-31", "1");
        coupon(me, "满1000减5", 1000, "2099-12-31", "1");
        coupon(me, "已用券", 0, "2099-12-31", "2");
        int id = fits.get("discountCouponId").getAsInt();

        // -1 means no coupon is chosen yet, so the first tap selects one.
        Intent asDialogPay = new Intent().putExtra("subOrderId", subOrderId).putExtra("discountCouponId", -1);
        SelectQuan screen = start(SelectQuan.class, asDialogPay);
        RecyclerView rv = screen.findViewById(R.id.rv_selectquan);
        await(() -> ((SelectQuanAdapter) rv.getAdapter()).getData().size() == 1);
        row(rv, 0).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(1, shadowOf(screen).getResultCode());
        assertEquals(id + "", shadowOf(screen).getResultIntent().getStringExtra("discountCouponId"));

        // Passing the chosen id marks its row as selected, and tapping it again deselects it, so
        // the result carries no discountCouponId at all.
        SelectQuan again = start(SelectQuan.class, asDialogPay.putExtra("discountCouponId", id));
        RecyclerView rv2 = again.findViewById(R.id.rv_selectquan);
        await(() -> ((SelectQuanAdapter) rv2.getAdapter()).getData().size() == 1);
        assertTrue(((SelectQuanAdapter) rv2.getAdapter()).getData().get(0).isSelect());
        row(rv2, 0).performClick();
        assertEquals(1, shadowOf(again).getResultCode());
        assertFalse(shadowOf(again).getResultIntent().hasExtra("discountCouponId"));
    }
}
