/*
 * Drives the passenger's side of a trip, from riding to rating, through the real screens against
 * the server state built by TripTestBase. Each test sets up the ride with onTheWay or finished,
 * starts one activity and waits for server data to reach its views. It then clicks through the
 * dialogs and checks the toasts, the sub-order record in server.store and the balances. The thanks
 * helper reaches the fee dialog and the payment chooser by scanning the activity's fragments, and
 * unpaid resets the AliPay flag after every test so a paid state cannot carry over into the next.
 */
package com.obvifen.hitching.catchsend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.RatingBar;
import android.widget.TextView;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.amap.api.maps.MapView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.android.pay.alipay.AliPay;
import com.obvifen.hitching.R;
import com.obvifen.hitching.app.MainActivity;
import com.obvifen.hitching.dialog.DialogAppreciate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TripJobsTest extends TripTestBase {

    @Test
    public void travelingShowsDriverAndRouteAndConfirmArrivalOpensFinish() throws Exception {
        onTheWay();
        TravelingPassagerAty aty = start(TravelingPassagerAty.class, new Intent());
        TextView name = aty.findViewById(R.id.tv_traveling_passager_drivername);
        await(() -> "王师傅".equals(name.getText().toString()));
        assertEquals("大众朗逸-白色", ((TextView) aty.findViewById(R.id.tv_traveling_passager_carcolor)).getText().toString());
        assertEquals("京A12345", ((TextView) aty.findViewById(R.id.tv_traveling_passager_carnum)).getText().toString());
        // The route is read through reflection from the map's polyline list, and exactly one line
        // is expected once it is drawn.
        List<?> lines = ReflectionHelpers.getField(((MapView) aty.findViewById(R.id.map)).getMap(), "polylines");
        await(() -> lines.size() == 1);
        loaded(aty);

        click(aty, R.id.bt_traveling_passager_arrive);
        // Arrival needs a second confirmation in the message dialog before PassagerFinishAty
        // opens.
        click(aty, R.id.tv_message_button1);
        Intent finish = opened(aty, PassagerFinishAty.class);
        assertEquals(subOrderId, finish.getIntExtra("subOrderId", -1));
        assertEquals(mainOrderId, finish.getIntExtra("mainOrderId", -1));
        assertEquals("Y", sub().get("confirmReach").getAsString());
    }

    @Test
    public void finishShowsDriverAndFareAndPaysThanksFromBalance() throws Exception {
        onTheWay();
        // Service is confirmed on the server first, so the finish screen loads a trip that has
        // already ended.
        call(passengerToken, "subOrder/confirmationService", "{\"subOrderId\":" + subOrderId + "}");
        passenger.payPwd = "123456";
        // A top-up of 50 funds the fee, so after a fee of 10 the passenger holds 40 and the driver
        // holds 10.
        server.store.addFlow(passenger.userId, "Y", 50, "3", "充值");
        PassagerFinishAty aty = start(PassagerFinishAty.class, new Intent()
                .putExtra("subOrderId", subOrderId).putExtra("mainOrderId", mainOrderId));
        TextView money = aty.findViewById(R.id.tv_passagerfinish_money);
        // The fare shows the sub-order price between "￥" and " >"; for example, a price of 30
        // appears as "￥30 >".
        await(() -> money.getText().toString().equals("￥" + sub().get("subOrderPrice").getAsString() + " >"));
        assertEquals("王师傅", ((TextView) aty.findViewById(R.id.tv_passagerfinish_drivername)).getText().toString());

        thanks(aty, R.id.tv_dialog_pay_zhanghu);
        // A wrong password must fail with a toast while the password view stays usable, so the
        // right one can be typed into the same field.
        type(aty, R.id.pswView, "111111");
        await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(aty, R.id.pswView, "123456");
        await(() -> "感谢费支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Y", sub().get("thanksIspay").getAsString());
        assertEquals("10.0", sub().get("thanksFeeOrderOutside").getAsString());
        assertEquals(40, server.store.balance(passenger.userId), 0);
        assertEquals(10, server.store.balance(driver.userId), 0);
    }

    @Test
    public void thanksByAlipayAndWechatGoThroughBilling() throws Exception {
        onTheWay();
        AliPay.setPaid(true);
        PassagerFinishAty aty = start(PassagerFinishAty.class, new Intent()
                .putExtra("subOrderId", subOrderId).putExtra("mainOrderId", mainOrderId));
        // The WeChat attempt fails at once; the amount dialog is still attached, so the next
        // thanks call goes straight to confirm.
        thanks(aty, R.id.tv_dialog_pay_wechat);
        await(() -> "未安装微信，无法支付".equals(ShadowToast.getTextOfLatestToast()));
        thanks(aty, R.id.tv_dialog_pay_ali);
        await(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // The fee is settled by posting a billing notification keyed by the sub-order's
        // thanksTradeNo with TRADE_SUCCESS; only then are thanksIspay and the driver's 10 checked.
        post(null, "aliyun/notify", "out_trade_no=" + sub().get("thanksTradeNo").getAsString() + "&trade_status=TRADE_SUCCESS");
        assertEquals("Y", sub().get("thanksIspay").getAsString());
        assertEquals(10, server.store.balance(driver.userId), 0);
    }

    @Test
    public void rateNeedsStarsThenSubmitsTagsAndShowsInRateResult() throws Exception {
        finished();
        RateAty rate = start(RateAty.class, new Intent().putExtra("subOrderId", subOrderId));
        RecyclerView tags = rate.findViewById(R.id.rv_rate_rv);
        // Six comment tags must load before confirming, and confirming with no stars set is
        // refused with a toast.
        await(() -> tags.getAdapter().getItemCount() == 6);
        click(rate, R.id.bt_rate_confirm);
        await(() -> "请选择星级".equals(ShadowToast.getTextOfLatestToast()));

        ((RatingBar) rate.findViewById(R.id.rating_rate_rating)).setRating(4);
        // The list is laid out by hand so that view holders exist for positions 0 and 2 before
        // they are clicked.
        tags.layout(0, 0, 1080, 1920);
        tags.findViewHolderForAdapterPosition(0).itemView.performClick();
        tags.findViewHolderForAdapterPosition(2).itemView.performClick();
        click(rate, R.id.bt_rate_confirm);
        opened(rate, MainActivity.class);
        assertEquals("Y", sub().get("iscomment").getAsString());
        assertEquals("4.0", sub().get("commentStartNumber").getAsString());
        JsonArray chosen = sub().getAsJsonArray("commentTemplates");
        assertEquals(2, chosen.size());
        // Positions 0 and 2 are chosen, so the second stored template is the tag from position 2.
        assertEquals("驾驶平稳", chosen.get(1).getAsJsonObject().get("commentContent").getAsString());

        JsonObject earlier = sub().deepCopy(); // the driver's earlier trip, rated 5 stars
        earlier.addProperty("subOrderId", 99);
        earlier.addProperty("commentStartNumber", "5.0");
        server.store.subOrders.add(earlier);
        // RateResultAty takes both ids as strings, unlike RateAty; even with a 5-star trip in the
        // store, its rating bar must show this trip's 4 stars.
        RateResultAty result = start(RateResultAty.class, new Intent()
                .putExtra("subOrderId", subOrderId + "").putExtra("mainOrderId", mainOrderId + ""));
        TextView money = result.findViewById(R.id.tv_passagerfinish_money);
        // This screen puts two spaces before ">", unlike the finish screen.
        await(() -> money.getText().toString().equals("￥" + sub().get("subOrderPrice").getAsString() + "  >"));
        assertEquals(4, ((RatingBar) result.findViewById(R.id.ratingbar_rateresult)).getRating(), 0);
        assertEquals(2, ((RecyclerView) result.findViewById(R.id.rv_rateresult)).getAdapter().getItemCount());
    }

    @Test
    public void rateScreenPutsDriverOnBlacklist() throws Exception {
        finished();
        RateAty rate = start(RateAty.class, new Intent().putExtra("subOrderId", subOrderId));
        // Blacklisting needs the add icon and then a confirm button; the stored entry pairs the
        // driver's and the passenger's user ids.
        click(rate, R.id.iv_rate_addblack);
        click(rate, R.id.bt_confirm);
        await(() -> "已将该车主加入黑名单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.store.blacklist.size());
        assertEquals(driver.userId, server.store.blacklist.get(0).get("driverUserId").getAsInt());
        assertEquals(passenger.userId, server.store.blacklist.get(0).get("passengerUserId").getAsInt());
    }

    @After
    public void unpaid() {
        AliPay.setPaid(false);
    }

    /** A 10 yuan thanks fee (DialogAppreciate), paid the given way (DialogAppraciteDialog). */
    private void thanks(AppCompatActivity aty, int way) throws InterruptedException {
        // The amount dialog is opened and 10 is chosen only when no DialogAppreciate fragment is
        // attached; otherwise the one left by an earlier failed payment is reused.
        if (fragment(aty, DialogAppreciate.class) == null) {
            click(aty, R.id.bt_ganxiefei);
            clickIn(fragment(aty, DialogAppreciate.class), R.id.rb_appeciate_ten);
        }
        clickIn(fragment(aty, DialogAppreciate.class), R.id.bt_appreciate_confirm);
        // way is the view id of a payment channel inside DialogAppraciteDialog.
        clickIn(fragment(aty, DialogAppraciteDialog.class), way);
    }

    /**
     * Returns the first attached fragment of the class, or null when there is none; thanks treats
     * null as the dialog not being open.
     */
    private static <T extends Fragment> T fragment(AppCompatActivity aty, Class<T> cls) {
        for (Fragment f : aty.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        return null;
    }

    /**
     * Idling the main looper runs the work the click posted, such as showing the next dialog,
     * before the caller looks for it.
     */
    private static void clickIn(Fragment f, int id) {
        f.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
