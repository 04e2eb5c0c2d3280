/*
 * Tests of the screens a driver sees once a trip is over. finishedTrip builds a paid and delivered
 * trip on the fake server by calling the driver endpoints directly. The tests then open
 * TravelFinishAty or DriverResultAty with the ids and mileage that the earlier screen would have
 * passed. The fare, the rating, the details intent and the dialer are each checked against the
 * server's stored sub-order.
 */
package com.obvifen.hitching.catchsend;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.obvifen.hitching.R;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 47-48: the finished trip's passengers, one passenger's result and the driver's fare details. */
@RunWith(RobolectricTestRunner.class)
public class DriverFinishJobsTest extends DriverTestBase {

    /** A paid passenger taken, picked up and delivered over 20 km. */
    private void finishedTrip() throws Exception {
        // driver signs in the driver, onBoard leaves sub-order 1 paid and on board, and the two
        // delivery calls then close it with a mileage of 20000.
        driver("13900000001");
        onBoard();
        call(driverToken, "mainOrder/driverDelivery", "{subOrderId:'1'}");
        call(driverToken, "mainOrder/driverDeliveryEnd", "{subOrderId:'1', actualMileage:'20000'}");
    }

    @Test
    public void finishedTripListsItsPassengersAndARowOpensTheResult() throws Exception {
        finishedTrip();
        // All extras are Strings here, including type "1" and the mileage, which matches what the
        // delivery screen passes along.
        TravelFinishAty finish = start(TravelFinishAty.class, new Intent().putExtra("mainOrderId", "1")
                .putExtra("actualMileage", "20000").putExtra("subOrderId", "1").putExtra("type", "1"));
        TextView name = (TextView) row(finish, R.id.rv_travel_finish, 0, R.id.tv_travelfinish_name);
        assertEquals("李乘客", name.getText().toString());
        View item = (View) name.getParent();
        // The passenger's row shows the fare in the status field. Tapping the row opens that
        // passenger's result with subOrderId "1".
        assertEquals("￥37.85", ((TextView) item.findViewById(R.id.tv_travelfinish_status)).getText().toString());
        tap(item);
        assertEquals("1", opened(finish, DriverResultAty.class).getStringExtra("subOrderId"));
    }

    @Test
    public void passengerResultShowsFareAndRatingAndOpensTheDriversFareDetails() throws Exception {
        finishedTrip();
        // The comment fields are written on the stored sub-order before the screen loads, so the
        // evaluation section shows and the rating bar reads 4 stars.
        sub(1).addProperty("iscomment", "Y");
        sub(1).addProperty("commentStartNumber", "4");
        sub(1).add("commentTemplates", new JsonParser().parse("[{commentTemplateId:1, commentContent:'准时'}]"));
        DriverResultAty result = start(DriverResultAty.class, new Intent().putExtra("subOrderId", "1"));
        SuperTextView money = result.findViewById(R.id.tv_money);
        // The money line shows the fare followed by ">"; waiting on it also means the screen has
        // finished loading.
        await(() -> "￥37.85>".equals(money.getRightString()));
        assertEquals("用户0001", ((TextView) result.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_pingjia).getVisibility());
        assertEquals(4f, ((RatingBar) result.findViewById(R.id.ratingbar_rateresult)).getRating(), 0.01);

        tap(money);
        Intent details = opened(result, PriceDesAty.class);
        // The details intent carries the driver's carpool price 32.85 and a bonus of 0, and the
        // fare screen built from it shows 37.85 with 0.00 cash back.
        assertEquals("32.85", details.getStringExtra("subOrderDriverCarpoolPrice"));
        assertEquals("0", details.getStringExtra("subOrderDriverBonusPrice"));
        PriceDesAty fare = start(PriceDesAty.class, details);
        assertEquals("37.85", ((TextView) fare.findViewById(R.id.tv_pricedes_price2)).getText().toString());
        assertEquals("0.00", ((TextView) fare.findViewById(R.id.tv_fanxian)).getText().toString());

        tap(result.findViewById(R.id.tv_passagerfinish_dadianhua));
        // Only the very next started intent is taken here, which must be the dial to the
        // passenger's phone number.
        Intent[] dial = new Intent[1];
        await(() -> (dial[0] = next(result)) != null);
        assertEquals(Intent.ACTION_DIAL, dial[0].getAction());
        assertEquals("tel:13700000001", dial[0].getDataString());
    }
}
