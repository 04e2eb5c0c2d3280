/*
 * Tests the waiting screen a passenger sees after requesting a ride. waiting() prepares each test:
 * it makes a request through OrderTestBase, publishes one driver trip, opens WaitCarAty and waits
 * until the trip row appears. The field sub keeps the request's record so tests can see what the
 * screen changed on the server. Dialogs are reached through moreAction and shown, and results are
 * read from both the views and server.store.
 */
package com.obvifen.hitching.catchsend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obvifen.hitching.R;
import com.obvifen.hitching.app.MainActivity;
import com.obvifen.hitching.dialog.DialogAppreciate;
import com.obvifen.hitching.dialog.DialogCancel;
import com.obvifen.hitching.dialog.DialogMore;
import com.obvifen.hitching.dialog.DialogRemarks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Jobs 20-24: waiting for a driver on WaitCarAty, as ReadyToOrderAty opens it after the request. */
@RunWith(RobolectricTestRunner.class)
public class WaitCarJobsTest extends OrderTestBase {

    /**
     * The live record returned by request(); Store.s reads it again after the screen's calls have
     * changed it.
     */
    private JsonObject sub;

    /** The waiting screen with the nearby trips loaded. */
    private WaitCarAty waiting() throws Exception {
        sub = request();
        driverTrip("13900000002", "王师傅");
        WaitCarAty wait = start(WaitCarAty.class, new Intent());
        RecyclerView list = wait.findViewById(R.id.rv_hitchorder);
        // The origin text appearing means the request has loaded into the screen.
        await(() -> "武林广场".equals(text(wait.findViewById(R.id.tv_waitcar_from))));
        // The stand-in refreshes at once, before the order id is known (the real list animates first):
        // tap the empty list's refresh text until the trips come.
        await(() -> {
            View first = row(list, 0);
            // Each pass taps the refresh text when the list shows it, and the wait ends once the
            // first row shows the driver's name.
            if (first.findViewById(R.id.tv_fresh) != null) click(first.findViewById(R.id.tv_fresh));
            return shows(row(list, 0), "王师傅");
        });
        return wait;
    }

    private static View moreAction(WaitCarAty wait) {
        // The more action is found by position, as the first child of the title bar's third child,
        // so reordering the title bar moves it.
        return ((ViewGroup) ((ViewGroup) wait.findViewById(R.id.title_bar)).getChildAt(2)).getChildAt(0);
    }

    @Test
    public void waitingScreenShowsTheRequestAndNearbyTrips() throws Exception {
        WaitCarAty wait = waiting();
        assertEquals("武林广场", text(wait.findViewById(R.id.tv_waitcar_from)));
        assertEquals("杭州东站", text(wait.findViewById(R.id.tv_waitcar_to)));
        // Expected distances come from the same queryDriver endpoint, in metres, and are shown in
        // km to two decimals; for example, 3456 becomes "3.46km".
        JsonObject trip = post(passengerToken, "/hhAppApi/subOrder/queryDriver", "{\"subOrderId\":\"" + Store.s(sub, "subOrderId") + "\"}")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        View row = row(wait.findViewById(R.id.rv_hitchorder), 0);
        assertTrue(shows(row, "西湖文化广场 " + String.format("%.2f", trip.get("distance1").getAsDouble() / 1000) + "km"));
        assertTrue(shows(row, "杭州东站 " + String.format("%.2f", trip.get("distance2").getAsDouble() / 1000) + "km"));
        assertTrue(shows(row, "2030-05-01 08:00出发"));
        assertEquals("邀请接单", text(row.findViewById(R.id.bt_adapter_waitcar_qiangdan)));
    }

    @Test
    public void invitingATripRecordsAnInvitationForTheDriver() throws Exception {
        WaitCarAty wait = waiting();
        View invite = row(wait.findViewById(R.id.rv_hitchorder), 0).findViewById(R.id.bt_adapter_waitcar_qiangdan);
        click(invite);
        // After inviting, the button text changes and the button is disabled.
        await(() -> "已邀请".equals(text(invite)));
        assertFalse(invite.isEnabled());
        // The invitation waits with status "W" and links this sub-order to main order 1, the trip
        // driverTrip published.
        JsonObject invitation = server.store.invitations.get(0);
        assertEquals("W", Store.s(invitation, "status"));
        assertEquals(Store.s(sub, "subOrderId"), Store.s(invitation, "subOrderId"));
        assertEquals("1", Store.s(invitation, "mainOrderId"));
    }

    @Test
    public void remarksAndThanksFeeCanBeChangedWhileWaiting() throws Exception {
        WaitCarAty wait = waiting();
        click(moreAction(wait));
        View more = shown(wait, DialogMore.class).getView();
        assertEquals("添加备注", text(more.findViewById(R.id.tv_more_remarks)));
        click(more.findViewById(R.id.tv_more_remarks));
        View sheet = shown(wait, DialogRemarks.class).getView();
        RecyclerView remarks = sheet.findViewById(R.id.rv_remarks);
        await(() -> remarks.getAdapter().getItemCount() == 6);
        // Row 1 of the six remark options is chosen, and the stored remark must match it.
        click(row(remarks, 1));
        click(sheet.findViewById(R.id.bt_remarks_confirm));
        await(() -> "备注修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("携带宠物", Store.s(sub, "remark"));
        assertEquals("已添加备注", text(more.findViewById(R.id.tv_more_remarks)));

        click(wait, R.id.bt_waitcar_appreciate);
        View fee = shown(wait, DialogAppreciate.class).getView();
        // A preset amount is tapped and then overwritten in the edit box; the typed 25 is what
        // gets saved.
        click(fee.findViewById(R.id.rb_appeciate_fourty));
        ((TextView) fee.findViewById(R.id.et_appreciate_et)).setText("25");
        click(fee.findViewById(R.id.bt_appreciate_confirm));
        await(() -> "感谢费修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("25", Store.s(sub, "thanksFee"));
        assertEquals("感谢费￥25", text(wait.findViewById(R.id.bt_waitcar_appreciate)));
        WaitCarAty again = start(WaitCarAty.class, new Intent()); // the fee comes back from the server as 25.0
        await(() -> "武林广场".equals(text(again.findViewById(R.id.tv_waitcar_from))));
        click(again, R.id.bt_waitcar_appreciate);
        // The reopened dialog is prefilled with "25" for the 25.0 the server returns.
        assertEquals("25", text(shown(again, DialogAppreciate.class).getView().findViewById(R.id.et_appreciate_et)));
    }

    @Test
    public void cancellingWhileWaitingClosesTheRequestAndGoesHome() throws Exception {
        WaitCarAty wait = waiting();
        click(moreAction(wait));
        click(shown(wait, DialogMore.class).getView().findViewById(R.id.tv_more_cancel));
        click(shown(wait, DialogCancel.class).getView().findViewById(R.id.bt_dialog_cancel_confirm));
        opened(wait, MainActivity.class);
        // Cancelling sets status "7" with cancelType "2" and returns to MainActivity.
        assertEquals("7", Store.s(sub, "subOrderStatus"));
        assertEquals("2", Store.s(sub, "cancelType"));
    }

    @Test
    public void driverAvatarOpensTheProfileWithCarAndComments() throws Exception {
        WaitCarAty wait = waiting();
        JsonObject rated = new JsonObject();   // an earlier passenger of this trip who rated the driver
        rated.addProperty("subOrderId", 99);
        rated.addProperty("passengerUserId", 99);
        rated.addProperty("mainOrderId", 1);
        // Status "6", iscomment "Y" and 4 stars let this record count toward the driver's score
        // and comment list on the profile.
        rated.addProperty("subOrderStatus", "6");
        rated.addProperty("iscomment", "Y");
        rated.addProperty("commentStartNumber", "4");
        JsonArray tags = new JsonArray();
        JsonObject tag = new JsonObject();
        tag.addProperty("commentTemplateId", 3);
        tag.addProperty("commentContent", "准时到达");
        tags.add(tag);
        rated.add("commentTemplates", tags);
        server.store.subOrders.add(rated);

        click(row(wait.findViewById(R.id.rv_hitchorder), 0).findViewById(R.id.iv_waitcar_header));
        // The avatar tap passes mainOrderId as a string extra; the test then starts
        // DriverDetailsAty itself from the captured intent.
        Intent profile = opened(wait, DriverDetailsAty.class);
        assertEquals("1", profile.getStringExtra("mainOrderId"));
        DriverDetailsAty details = start(DriverDetailsAty.class, profile);
        await(() -> "王师傅".equals(text(details.findViewById(R.id.tv_driverdetails_name))));
        assertEquals("浙A12345", text(details.findViewById(R.id.tv_driverdetails_chepaihao)));
        // Brand and colour are joined with a dot here, unlike the dash used on the trip screen.
        assertEquals("吉利帝豪.白色", text(details.findViewById(R.id.tv_driverdetails_chexing)));
        assertEquals("6年驾龄", text(details.findViewById(R.id.tv_jialing)));
        assertTrue(shows(details.findViewById(R.id.tv_pingfen), "4"));
        RecyclerView comments = details.findViewById(R.id.rv_driveretails);
        assertEquals(1, comments.getAdapter().getItemCount());
        assertTrue(shows(row(comments, 0), "准时到达"));
    }
}
