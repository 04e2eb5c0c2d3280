/*
 * Exercises the passenger's payment and pick-up screens. WaitPayAty and its DialogPay sheet handle
 * balance, Alipay and WeChat payment; JieJiaAty tracks the driver and handles boarding; cancelling
 * runs through DialogCancelPassagerOrdered and CancelReasonAty. Each test builds a taken request
 * through OrderTestBase, optionally pays for it over HTTP, then drives the screen and checks the
 * stored order fields, the balance and the coupon state. The AliPay and WxPay payment results are
 * switched with setPaid and reset after each test. The pick-up activity's controller is kept in a
 * field so teardown can destroy it.
 */
package com.obvifen.hitching.catchsend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.track.AMapTrackClient;
import com.android.pay.alipay.AliPay;
import com.android.pay.wxpay.WxPay;
import com.google.gson.JsonObject;
import com.obvifen.hitching.R;
import com.obvifen.hitching.app.MainActivity;
import com.obvifen.hitching.dialog.DialogCancelPassagerOrdered;
import com.obvifen.hitching.dialog.DialogPay;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.iwgang.countdownview.CountdownView;
import server.Store;

/** Jobs 25, 27, 28: paying for a taken request, cancelling it, waiting for the pick-up. */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest extends OrderTestBase {

    /**
     * Held so that reset can take the activity through pause, stop and destroy. It stays null when
     * a test never opens the pick-up screen.
     */
    private ActivityController<JieJiaAty> pickup;

    @After
    public void reset() {
        // setPaid is a static switch, so it is set back to unpaid to keep one test's setting out
        // of the next.
        AliPay.setPaid(false);
        WxPay.setPaid(false);
        if (pickup != null) pickup.pause().stop().destroy();   // stops its track polling
    }

    /** WaitPayAty (as PassengerFgt opens it for an unpaid order) with the pay sheet up and ready. */
    private View paySheet(WaitPayAty pay) throws Exception {
        // Waits for the driver name, which appears only once the order has loaded, before tapping
        // pay.
        await(() -> "王师傅".equals(text(pay.findViewById(R.id.tv_waitpay_drivername))));
        loaded(pay);
        click(pay, R.id.bt_waitpay_pay);
        View sheet = shown(pay, DialogPay.class).getView();
        // Returns the sheet only after its balance option is enabled, so callers can tap it right
        // away.
        await(() -> sheet.findViewById(R.id.tv_dialog_pay_zhanghu).isEnabled());
        return sheet;
    }

    /** Balance option, then the password typed into the newest password box. */
    private void payWithBalance(WaitPayAty pay, View sheet, String password) {
        // After a retry more than one password box may exist. find keeps the last match in
        // depth-first order, which is treated as the newest box.
        click(sheet.findViewById(R.id.tv_dialog_pay_zhanghu));
        View[] box = new View[1];
        find(pay.getWindow().getDecorView(), R.id.pswView, box);
        ((TextView) box[0]).setText(password);
    }

    /**
     * Walks the whole tree and overwrites last[0] on every match. The view kept is the last one
     * with the id in depth-first order, or null if there is none.
     */
    private static void find(View v, int id, View[] last) {
        if (v.getId() == id) last[0] = v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), id, last);
    }

    /**
     * Pays by balance over HTTP with the password that topUp sets, skipping the pay screen. The
     * balance afterwards is 100 minus the fare.
     */
    private JsonObject paidRequest() throws Exception {
        JsonObject sub = takenRequest();
        topUp(100);
        post(passengerToken, "/hhAppApi/wallet/pay", "{\"subOrderId\":\"" + Store.s(sub, "subOrderId") + "\",\"payPwd\":\"123456\"}");
        return sub;
    }

    @Test
    public void balancePaymentWithCouponOpensPaySuccessThenPickup() throws Exception {
        JsonObject sub = takenRequest();
        topUp(100);
        JsonObject coupon = new JsonObject();
        coupon.addProperty("userId", passenger.userId);
        coupon.addProperty("discountCouponId", 7);
        coupon.addProperty("type", "1");
        coupon.addProperty("minus", 3);
        coupon.addProperty("reach", 5);
        coupon.addProperty("state", "1");
        server.store.coupons.add(coupon);
        // The fare is read from the stored request, so the expectations follow whatever price the
        // server computed.
        double fare = Double.parseDouble(Store.s(sub, "subOrderPrice"));

        WaitPayAty pay = start(WaitPayAty.class, new Intent());
        View sheet = paySheet(pay);
        // More than fourteen minutes must remain on the countdown, so the payment window has only
        // just started.
        assertTrue(((CountdownView) pay.findViewById(R.id.tv_countdown)).getRemainTime() > 14 * 60 * 1000);
        assertTrue(text(pay.findViewById(R.id.tv_waitpay_limit)).startsWith("您需要在"));
        assertEquals(String.format("￥%.2f", fare), text(sheet.findViewById(R.id.tv_dialog_pay_money)));
        click(sheet.findViewById(R.id.tv_dialog_pay_selectquan));
        Intent quan = opened(pay, SelectQuan.class);
        // The coupon id comes back as a string extra, with result code 1.
        shadowOf(pay).receiveResult(quan, 1, new Intent().putExtra("discountCouponId", "7"));

        payWithBalance(pay, sheet, "123456");
        opened(pay, PaySucAty.class);
        assertEquals("Y", Store.s(sub, "ispay"));
        // The coupon takes 3 off the fare. For a fare f the balance goes from 100 to 100 - (f -
        // 3); a fare of 20, for example, leaves 83. The coupon's state then moves from 1 to 2.
        assertEquals(100 - (fare - 3), server.store.balance(passenger.userId), 0.001);
        assertEquals("2", Store.s(coupon, "state"));

        PaySucAty done = start(PaySucAty.class, new Intent());
        click(done, R.id.bt_confirm);
        opened(done, JieJiaAty.class);
    }

    @Test
    public void wrongPayPasswordAndEmptyBalanceAreRefused() throws Exception {
        JsonObject sub = takenRequest();
        topUp(0);
        WaitPayAty pay = start(WaitPayAty.class, new Intent());
        // A wrong password is tried first. paySheet is then called again for the second try, which
        // is why payWithBalance looks for the newest password box.
        payWithBalance(pay, paySheet(pay), "654321");
        await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        payWithBalance(pay, paySheet(pay), "123456");
        // With topUp(0), the right password then fails on the balance. A null next(pay) shows that
        // no screen was opened, and the request stays unpaid with W.
        await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(next(pay));
        assertEquals("W", Store.s(sub, "ispay"));
    }

    @Test
    public void alipayIsUnpaidUntilPaidAndAlipaysNoticeConfirmsIt() throws Exception {
        JsonObject sub = takenRequest();
        WaitPayAty pay = start(WaitPayAty.class, new Intent());
        View sheet = paySheet(pay);
        click(sheet.findViewById(R.id.tv_dialog_pay_ali));
        // With the Alipay result left unpaid, the client reports failure and opens nothing.
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(next(pay));

        AliPay.setPaid(true);
        click(sheet.findViewById(R.id.tv_dialog_pay_ali));
        opened(pay, PaySucAty.class);
        // The order becomes paid through the notify call, which carries the order's tradeNo and a
        // success status; payWay is then 2.
        post(null, "/hhAppApi/aliyun/notify", "out_trade_no=" + Store.s(sub, "tradeNo") + "&trade_status=TRADE_SUCCESS");
        assertEquals("Y", Store.s(sub, "ispay"));
        assertEquals("2", Store.s(sub, "payWay"));
    }

    @Test
    public void wechatPayResultArrivesAsBroadcastAndWechatsNoticeConfirmsIt() throws Exception {
        JsonObject sub = takenRequest();
        WxPay.setPaid(true);
        WaitPayAty pay = start(WaitPayAty.class, new Intent());
        click(paySheet(pay).findViewById(R.id.tv_dialog_pay_wechat));
        opened(pay, PaySucAty.class);
        // PaySucAty opens on the client result alone while ispay is still W. Only the notify call
        // sets Y and payWay 1.
        assertEquals("W", Store.s(sub, "ispay"));
        post(null, "/rrzApi/wxPay/notify", "out_trade_no=" + Store.s(sub, "tradeNo") + "&result_code=SUCCESS");
        assertEquals("Y", Store.s(sub, "ispay"));
        assertEquals("1", Store.s(sub, "payWay"));
    }

    @Test
    public void cancellingATakenPaidOrderWithAReasonRefundsIt() throws Exception {
        JsonObject sub = paidRequest();
        assertEquals(100 - Double.parseDouble(Store.s(sub, "subOrderPrice")), server.store.balance(passenger.userId), 0.001);
        // Built through a controller rather than start, so that reset can tear it down.
        pickup = Robolectric.buildActivity(JieJiaAty.class, new Intent()).setup();
        JieJiaAty jiejia = pickup.get();
        await(() -> "王师傅".equals(text(jiejia.findViewById(R.id.tv_jiejia_drivername))));
        loaded(jiejia);
        click(jiejia, R.id.tv_jiejia_quxiao);
        View sheet = shown(jiejia, DialogCancelPassagerOrdered.class).getView();
        // Before any cancellation today the warning shows three left. After cancelling,
        // cancelCount reports 2.
        await(() -> "每天仅有3次取消机会，今天还有3次".equals(text(sheet.findViewById(R.id.tv_cancel_ordered_warm))));
        // The rule link opens CancelOrderRuleAty but leaves the sheet up, so confirm can still be
        // tapped on it.
        click(sheet.findViewById(R.id.tv_cancel_rule));
        opened(jiejia, CancelOrderRuleAty.class);
        click(sheet.findViewById(R.id.bt_cancel_ordered_confirm));
        // Confirming opens CancelReasonAty with the request's id as a string extra.
        Intent reasons = opened(jiejia, CancelReasonAty.class);
        assertEquals(Store.s(sub, "subOrderId"), reasons.getStringExtra("subOrderId"));

        CancelReasonAty cancel = start(CancelReasonAty.class, reasons);
        RecyclerView list = cancel.findViewById(R.id.rv_list);
        await(() -> list.getAdapter().getItemCount() == 6);
        // Row 1 of the six reasons is the one stored as cancelReasonRemark below. The refund then
        // puts the balance back to 100.
        click(row(list, 1));
        click(cancel, R.id.bt_confirm);
        opened(cancel, MainActivity.class);
        assertEquals("7", Store.s(sub, "subOrderStatus"));
        assertEquals("车主要求取消", Store.s(sub, "cancelReasonRemark"));
        assertEquals(100, server.store.balance(passenger.userId), 0.001);
        assertEquals(2, post(passengerToken, "/hhAppApi/subOrder/cancelCount", "{}").getAsJsonObject("data").get("count").getAsInt());
    }

    @Test
    public void pickupScreenTracksTheDriverAndBoardingOpensTheTrip() throws Exception {
        JsonObject sub = paidRequest();
        AMapTrackClient.addPoint(1, 2, 30.280, 120.160);   // the driver's app uploads its position (terminal = driver id)
        pickup = Robolectric.buildActivity(JieJiaAty.class, new Intent()).setup();
        JieJiaAty jiejia = pickup.get();
        await(() -> "王师傅".equals(text(jiejia.findViewById(R.id.tv_jiejia_drivername))));
        assertEquals("浙A12345", text(jiejia.findViewById(R.id.tv_jiejia_carnum)));
        assertEquals("5.0", text(jiejia.findViewById(R.id.tv_jiejia_star)));
        // The distance label is drawn inside the map view, so shows searches its subviews. The
        // driver point is at 30.280, 120.160 and the departure at 30.274, 120.155. That is about
        // 0.67 km north and 0.48 km east, roughly 0.8 km apart.
        await(() -> shows(jiejia.findViewById(R.id.map), "距您0.8公里"));
        loaded(jiejia);

        click(jiejia, R.id.bt_jiejia_pay);
        // Boarding asks for confirmation, and button1 confirms it. The request's status changes
        // and TravelingPassagerAty opens with isFirst set to 0.
        click(jiejia, R.id.tv_message_button1);
        Intent trip = opened(jiejia, TravelingPassagerAty.class);
        assertEquals("0", trip.getStringExtra("isFirst"));
        assertEquals("3", Store.s(sub, "subOrderStatus"));
    }
}
