/*
 * Drives the wallet, withdrawal, bill, monthly summary and coupon screens under Robolectric
 * against the in-process test server. Each test seeds money flows, withdrawals and coupons
 * straight into server.store, signs a user in and starts a screen. Values that come from a server
 * reply are read through await, while local form checks are asserted right after the click. Flows
 * dated January 2024 lie outside the current month, so the month pickers and last-month buttons
 * decide which of them appear.
 */
package com.obvifen.hitching.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonObject;
import com.obvifen.hitching.R;
import com.obvifen.hitching.adapter.BillAdapter;
import com.obvifen.hitching.adapter.JiangLiJinAdapter;
import com.obvifen.hitching.adapter.QuanAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import server.User;

@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest extends MoneyTestBase {

    /**
     * Reads a view's text on an activity; the cast throws ClassCastException if the id names a
     * view that is not a TextView.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The fragment's view must already exist: before onCreateView has run, getView() is null and
     * this throws.
     */
    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /** A fund flow of the user made in January 2024. */
    private void januaryFlow(User u, String cls, double amount, String payWay, String title) {
        // addFlow returns the stored record, so overwriting createTime moves the flow out of the
        // current month; tests pick 2024-01 to bring it back into view.
        server.store.addFlow(u.userId, cls, amount, payWay, title).addProperty("createTime", "2024-01-15 10:00:00");
    }

    @Test
    public void walletShowsBalanceAndTheMonthsRewardsAndOpensItsScreens() throws Exception {
        // Three flows: 150 order income (pay way 3), a 5 reward this month, and a 3 reward in
        // January 2024 (pay way 4).
        User me = signedIn("13900000001");
        server.store.addFlow(me.userId, "Y", 150, "3", "订单收入");
        server.store.addFlow(me.userId, "Y", 5, "4", "邀请奖励");
        januaryFlow(me, "Y", 3, "4", "新人奖励");

        MyWallet wallet = start(MyWallet.class, new Intent());
        JiangLiJinAdapter rewards = (JiangLiJinAdapter) ((RecyclerView) wallet.findViewById(R.id.rv_wallet_quan)).getAdapter();
        // The balance shows 150.00, not 158.00, so the reward flows are not counted in it. The
        // month's reward list holds only this month's 5; awaiting both covers the two separate
        // replies.
        await(() -> text(wallet, R.id.tv_wallet_balance).equals("150.00") && rewards.getData().size() == 1);
        // The reward total covers both months: 5 + 3 = 8.00.
        assertEquals("8.00", text(wallet, R.id.tv_jianglijin));
        assertEquals("邀请奖励", rewards.getData().get(0).getTypeName());

        click(wallet, R.id.tv_selecttime);
        // Picking 2024-01 swaps the list to the January reward, and the picker label shows the
        // chosen year and month.
        pickMonth(wallet, "2024", "01");
        await(() -> rewards.getData().size() == 1 && rewards.getData().get(0).getTypeName().equals("新人奖励"));
        assertEquals("2024-01", text(wallet, R.id.tv_selecttime));

        // Each of the three buttons is expected to start its own screen.
        click(wallet, R.id.bt_wallet_withdraw);
        opened(wallet, WithdrawAty.class);
        click(wallet, R.id.tv_wallet_checkorder);
        opened(wallet, BillAty.class);
        click(wallet, R.id.tv_wallet_quan);
        opened(wallet, QuanPackageAty.class);
    }

    @Test
    public void withdrawalWithinTheBalanceIsSubmittedAndShowsItsProgress() throws Exception {
        User me = signedIn("13900000001");
        server.store.addFlow(me.userId, "Y", 150, "3", "订单收入");
        WithdrawAty screen = start(WithdrawAty.class, new Intent());
        await(() -> text(screen, R.id.tv_balance).equals("当前零钱余额：￥150.00"));

        // An empty amount and a lone "." both get the same prompt before anything is sent.
        click(screen, R.id.bt_withdraw_confirm);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_withdraw_money, ".");
        click(screen, R.id.bt_withdraw_confirm);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // 200 exceeds the 150 balance: the refusal arrives as a later toast, and no withdrawal
        // record is stored.
        type(screen, R.id.et_withdraw_money, "200");
        type(screen, R.id.et_withdraw_name, "张三");
        type(screen, R.id.et_withdraw_account, "zhangsan@example.com");
        click(screen, R.id.rb_withdraw_ali);
        click(screen, R.id.bt_withdraw_confirm);
        await(() -> "提现金额超过可提现余额".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.store.withdrawals.isEmpty());

        // Withdraw-all fills in the whole 150, which passes the limit; the name, account and
        // Alipay choice typed above are still in place.
        click(screen, R.id.bt_withdrawall);
        click(screen, R.id.bt_withdraw_confirm);
        opened(screen, WithdrawSubmitAty.class);
        // The stored request carries the full 150, the Alipay option maps to withdrawWay "2", and
        // the balance drops to 0.
        JsonObject w = server.store.withdrawals.get(0);
        assertEquals(150.0, w.get("amount").getAsDouble(), 0);
        assertEquals("2", w.get("withdrawWay").getAsString());
        assertEquals(0.0, server.store.balance(me.userId), 0);

        // Robolectric only records started activities and does not launch them, so the submit
        // screen is started here by hand.
        WithdrawSubmitAty submitted = start(WithdrawSubmitAty.class, new Intent());
        ArrayList<View> progress = new ArrayList<>();
        submitted.getWindow().getDecorView().findViewsWithText(progress, "查看进度", View.FIND_VIEWS_WITH_TEXT);
        progress.get(0).performClick();
        opened(submitted, WithdrawStatusAty.class);
        // The stored request is marked reviewed ("C") before the status screen opens. Both the
        // submit step and the review step then show the success icon, while the state text still
        // reads as submitted.
        w.addProperty("withdrawCheck", "C"); // reviewed
        WithdrawStatusAty status = start(WithdrawStatusAty.class, new Intent());
        ImageView reviewed = status.findViewById(R.id.iv_withdraw_status_shenhe);
        await(() -> reviewed.getDrawable() != null
                && shadowOf(reviewed.getDrawable()).getCreatedFromResId() == R.mipmap.ic_tixianjindu_chenggong);
        ImageView submit = status.findViewById(R.id.iv_withdraw_status_submit);
        assertEquals(R.mipmap.ic_tixianjindu_chenggong, shadowOf(submit.getDrawable()).getCreatedFromResId());
        assertEquals("提现申请已提交", text(status, R.id.tv_withdraw_status_state));

        // With a zero balance, the withdraw button starts nothing and shows the 暂不满足提现条件 notice
        // once instead.
        MyWallet wallet = start(MyWallet.class, new Intent());
        await(() -> text(wallet, R.id.tv_wallet_balance).equals("0.00"));
        click(wallet, R.id.bt_wallet_withdraw);
        assertNull(next(wallet));
        ArrayList<View> rule = new ArrayList<>();
        wallet.getWindow().getDecorView().findViewsWithText(rule, "暂不满足提现条件", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, rule.size());
    }

    @Test
    public void billShowsTotalsAndTheMonthsLinesOfEachKind() throws Exception {
        User me = signedIn("13900000001");
        server.store.addFlow(me.userId, "Y", 150, "3", "订单收入");
        server.store.addFlow(me.userId, "N", 20, "1", "订单支付");
        // Current month: 150 income, a 20 payment, and a 100 withdrawal through way "1"; January
        // 2024 adds 30 income.
        call(me, "withdraw/add", "{realName:'张三', withdrawAmount:'100.0', withdrawAccount:'wx-1', withdrawWay:'1'}");
        januaryFlow(me, "Y", 30, "3", "订单收入");

        BillAty bill = start(BillAty.class, new Intent());
        // The totals span all months: income 150 + 30 = 180.00 and spending 20 + 100 = 120.00, so
        // the withdrawal counts as spending.
        await(() -> text(bill, R.id.tv_zhangdan_zongshouru).equals("180.00"));
        assertEquals("120.00", text(bill, R.id.tv_zhangdan_zongzhichu));
        // The test takes fragments 0, 1 and 2 as the all, income and spent pages; the line counts
        // 3, 1 and 2 awaited below hold only in that order.
        Fragment all = bill.getSupportFragmentManager().getFragments().get(0);
        Fragment income = bill.getSupportFragmentManager().getFragments().get(1);
        Fragment spent = bill.getSupportFragmentManager().getFragments().get(2);
        BillAdapter allLines = (BillAdapter) ((RecyclerView) all.getView().findViewById(R.id.rv_bill_rv)).getAdapter();
        BillAdapter incomeLines = (BillAdapter) ((RecyclerView) income.getView().findViewById(R.id.rv_bill_rv)).getAdapter();
        BillAdapter spentLines = (BillAdapter) ((RecyclerView) spent.getView().findViewById(R.id.rv_bill_rv)).getAdapter();
        await(() -> allLines.getData().size() == 3 && incomeLines.getData().size() == 1 && spentLines.getData().size() == 2);
        // The page header sums only the current month: income 150.00 and spending 20 + 100 =
        // 120.00.
        assertEquals("收入：150.00", text(all, R.id.tv_bill_in));
        assertEquals("支出：120.00", text(all, R.id.tv_bill_out));
        // Both spending lines carry pay way "1", which is shown as 微信.
        assertEquals("微信", spentLines.getData().get(1).getPayWay());
        // Last month has no flows in the store, so the list empties. Its header month is not
        // zero-padded (for example 3月), unlike the picked 01月 further down.
        all.getView().findViewById(R.id.tv_bill_lastmonth).performClick();
        await(() -> allLines.getData().isEmpty());
        // Calendar.MONTH is zero-based, hence the + 1 when building the expected header.
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        assertEquals(last.get(Calendar.YEAR) + "年" + (last.get(Calendar.MONTH) + 1) + "月", text(all, R.id.tv_bill_date));

        all.getView().findViewById(R.id.tv_bill_date).performClick();
        // Picking 2024-01 shows the single 30 income flow under a zero-padded header.
        pickMonth(bill, "2024", "01");
        await(() -> allLines.getData().size() == 1);
        assertEquals("2024年01月", text(all, R.id.tv_bill_date));
        assertEquals("收入：30.00", text(all, R.id.tv_bill_in));
        // Going back one month from January rolls the year over to December 2023, which has no
        // flows.
        all.getView().findViewById(R.id.tv_bill_lastmonth).performClick();
        await(() -> allLines.getData().isEmpty());
        assertEquals("2023年12月", text(all, R.id.tv_bill_date));
    }

    @Test
    public void summaryShowsIncomeRewardsTheHalfYearChartAndTheMonthsTrips() throws Exception {
        User passenger = server.store.addUser("13900000002");
        User me = signedIn("13900000001");
        // One finished trip with distance 34560, which the screen shows below as 34.56, that is,
        // divided by 1000 to two decimals.
        finishedTrip(passenger, me, 34560);
        server.store.addFlow(me.userId, "Y", 5, "4", "邀请奖励");
        // Income is read from the store's balance after the trip and the reward instead of being
        // written out. Locale.ROOT keeps a dot as the decimal separator whatever the default
        // locale is.
        String income = String.format(Locale.ROOT, "%.2f", server.store.balance(me.userId));

        SummeriseAty summary = start(SummeriseAty.class, new Intent());
        // Income and the trip count come from replies, so both are awaited together.
        await(() -> text(summary, R.id.tv_summerise_shouru).equals(income) && text(summary, R.id.tv_summerise_ordernum).equals("1"));
        assertEquals("5.00", text(summary, R.id.tv_summerise_jiangli));
        assertEquals("34.56", text(summary, R.id.tv_summerise_miles));
        LineChart chart = summary.findViewById(R.id.lineChart);
        // Labels are read only once the x-axis has a value formatter set.
        await(() -> chart.getXAxis().getValueFormatter() != null);
        // Six labels, one per month, with index 5 being the current month, so the chart covers the
        // half year that ends now.
        assertEquals(6, chart.getXAxis().getLabelCount());
        assertEquals((Calendar.getInstance().get(Calendar.MONTH) + 1) + "月", chart.getXAxis().getValueFormatter().getFormattedValue(5));

        click(summary, R.id.bt_summerise_date);
        pickMonth(summary, "2024", "01");
        // January 2024 has no trips: zero orders and 0.00 distance.
        await(() -> text(summary, R.id.tv_summerise_ordernum).equals("0"));
        assertEquals("0.00", text(summary, R.id.tv_summerise_miles));
    }

    /**
     * Returns the coupon page's adapter; like text(Fragment, int), it needs the page's view to
     * exist.
     */
    private static QuanAdapter list(QuanFgt page) {
        return (QuanAdapter) ((RecyclerView) page.getView().findViewById(R.id.rv_quan_rv)).getAdapter();
    }

    /**
     * Gives -1 while the page has no view, so await keeps polling instead of throwing on a page
     * the pager has not created yet.
     */
    private static int size(QuanFgt page) {
        return page.getView() == null ? -1 : list(page).getData().size();
    }

    @Test
    public void couponWalletListsCouponsByStateAndClearsTheUsedOnes() throws Exception {
        User me = signedIn("13900000001");
        // One usable coupon (far-future expiry, state "1"), one expired coupon (2020 expiry, state
        // "1") and one used coupon (state "2"); expiry and state decide which page lists each.
        coupon(me, "满20减5", 20, "2099-12-31", "1");
        coupon(me, "过期券", 20, "2020-12-31", "1");
        coupon(me, "已用券", 20, "2099-12-31", "2");

        QuanPackageAty wallet = start(QuanPackageAty.class, new Intent());
        // The usable coupon goes to quanFgt1 and the used one to quanFgt2, and both pages exist
        // from the start.
        await(() -> size(wallet.quanFgt1) == 1 && size(wallet.quanFgt2) == 1);
        assertEquals("满20减5", list(wallet.quanFgt1).getData().get(0).getCouponName());

        ((ViewPager) wallet.findViewById(R.id.vp_quanpackage)).setCurrentItem(1, false);
        // quanFgt3 gets a view only after the pager moves to item 1, and it lists the expired
        // coupon.
        await(() -> size(wallet.quanFgt3) == 1);
        assertEquals("过期券", list(wallet.quanFgt3).getData().get(0).getCouponName());
        // Clearing removes only the used coupon: quanFgt2 falls back to its empty text, and the
        // store keeps 3 − 1 = 2 coupons.
        ArrayList<View> clear = new ArrayList<>();
        wallet.getWindow().getDecorView().findViewsWithText(clear, "清空", View.FIND_VIEWS_WITH_TEXT);
        clear.get(0).performClick();
        await(() -> text(wallet.quanFgt2, R.id.tv_des).equals("亲，你还没有已使用的优惠卷哦~"));
        assertEquals("清空成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.store.coupons.size());
    }
}
