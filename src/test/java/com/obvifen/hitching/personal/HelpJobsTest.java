/*
 * Tests for the help centre. They cover the passenger FAQ opened from HelpAty, with its section
 * headers and expandable answers, and its two service buttons. They also cover appeals listed in
 * DealProgressAty's two tabs by handling status, the detail screen in DealResultAty, and the
 * server's refusal to show another user's appeal. `workOrder` writes raw appeal records into the
 * fake server. `row` fetches a view inside a RecyclerView row, and `titleAction` clicks a
 * title-bar action found by its text.
 */
package com.obvifen.hitching.personal;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obvifen.hitching.R;
import com.obvifen.hitching.ServerTestBase;
import com.obvifen.hitching.adapter.QuestionAdapter;
import com.obvifen.hitching.bean.QuestionSectionEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.User;

@RunWith(RobolectricTestRunner.class)
public class HelpJobsTest extends ServerTestBase {

    /**
     * The id doubles as the day digit of createTime, so only ids 1 to 9 give a well-formed time.
     */
    private void workOrder(int id, int userId, String status, String title, String result) {
        JsonObject o = new JsonObject();
        o.addProperty("workOrderId", id);
        o.addProperty("userId", userId);
        o.addProperty("questionTitle", title);
        o.addProperty("content", title + "，请处理");
        o.addProperty("handleStatus", status);
        o.addProperty("handleResult", result);
        o.addProperty("createTime", "2024-05-0" + id + " 09:00:00");
        o.addProperty("completeTime", "2024-04-30 18:00:00");
        o.addProperty("passengerPlaceOfDeparture", "火车站");
        o.addProperty("passengerDestination", "机场");
        o.addProperty("realName", "张师傅");
        o.addProperty("carNumber", "京A12345");
        server.store.workOrders.add(o);
    }

    /**
     * This returns null while the row is not laid out, and the wait loops below rely on that.
     */
    private static View row(RecyclerView rv, int position, int id) {
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView.findViewById(id);
    }

    private static void titleAction(HelpAty help, String text) {
        ArrayList<View> found = new ArrayList<>();
        // The action is found by its visible text, and get(0) throws if nothing matches.
        help.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void passengerQuestionsOpenAndCloseAndServiceIsOffered() throws Exception {
        HelpAty help = start(HelpAty.class, new Intent());
        click(help, R.id.tv_help_chengke);
        Intent intent = opened(help, QuestionAty.class);
        // Question class "1" is the passenger set, passed as a string.
        assertEquals("1", intent.getStringExtra("questionClass"));

        QuestionAty q = start(QuestionAty.class, intent);
        RecyclerView rv = q.rvNormalQuestionRv;
        await(() -> row(rv, 1, R.id.tv_adapter_question_answer) != null);
        List<QuestionSectionEntity> rows = ((QuestionAdapter) rv.getAdapter()).getData();
        // The list mixes section headers and questions. Entry 0 is a header, entry 1 a question
        // and entry 3 the next header, for 8 entries in all.
        assertEquals("订单问题", rows.get(0).header);
        assertEquals("如何发布行程？", rows.get(1).t.getTitle());
        assertEquals(8, rows.size());
        assertEquals("费用问题", rows.get(3).header);
        // Answers start expanded, and each tap on the icon toggles the answer between GONE and
        // VISIBLE.
        assertEquals(View.VISIBLE, row(rv, 1, R.id.tv_adapter_question_answer).getVisibility());
        row(rv, 1, R.id.iv_adapter_question_icon).performClick();
        await(() -> row(rv, 1, R.id.tv_adapter_question_answer).getVisibility() == View.GONE);
        row(rv, 1, R.id.iv_adapter_question_icon).performClick();
        await(() -> row(rv, 1, R.id.tv_adapter_question_answer).getVisibility() == View.VISIBLE);

        click(q, R.id.bt_online_service);
        // Online service only shows a toast, while phone service sends a dial intent.
        assertEquals("在线客服暂不可用", ShadowToast.getTextOfLatestToast());
        click(q, R.id.bt_phone_service);
        Intent dial = next(q);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0000-0000000", dial.getDataString());
    }

    @Test
    public void appealsAreListedByStatusAndOpenTheirDetails() throws Exception {
        User me = signedIn("13800000001");
        // One appeal is pending ("W"), one is handled ("Y") with a result, and one belongs to
        // another user and must not be listed.
        workOrder(1, me.userId, "W", "司机迟到", "");
        workOrder(2, me.userId, "Y", "多收费用", "已退还多收的10元");
        workOrder(3, server.store.addUser("13800000002").userId, "W", "别人的申诉", "");

        HelpAty help = start(HelpAty.class, new Intent());
        titleAction(help, "我的申诉");
        DealProgressAty progress = start(DealProgressAty.class, opened(help, DealProgressAty.class));
        RecyclerView[] lists = new RecyclerView[2];
        for (Fragment f : progress.getSupportFragmentManager().getFragments())
            lists["W".equals(f.getArguments().getString("params")) ? 0 : 1] = ((DealProgressFgt) f).rvDealprogress;
        await(() -> row(lists[0], 0, R.id.tv_adapter_dealprogress_title) != null
                && row(lists[1], 0, R.id.tv_adapter_dealprogress_title) != null);
        // Only this user's pending appeal is listed; the other user's pending appeal is left out.
        assertEquals(1, lists[0].getAdapter().getItemCount());
        assertEquals("司机迟到", ((TextView) row(lists[0], 0, R.id.tv_adapter_dealprogress_title)).getText().toString());
        assertEquals("待处理", ((TextView) row(lists[0], 0, R.id.tv_adapter_dealprogress_status)).getText().toString());

        // The test switches to the second tab so its list is shown before its first row is
        // clicked.
        progress.tabQuanpackage.getChildAt(1).performClick();
        lists[1].findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = opened(progress, DealResultAty.class);
        // The appeal id is passed as the string "workid".
        assertEquals("2", detail.getStringExtra("workid"));
        DealResultAty result = start(DealResultAty.class, detail);
        await(() -> "已处理".equals(result.tvDealdetailsStatus.getText().toString()));
        assertEquals("多收费用", result.tvDealdetailsTitle.getText().toString());
        // The driver line is the real name and the car number joined by four spaces.
        assertEquals("张师傅    京A12345", result.tvDealdetailsDriver.getText().toString());
        // The result block is shown for a handled appeal, along with its result text.
        assertEquals(View.VISIBLE, result.llHandleresult.getVisibility());
        assertEquals("已退还多收的10元", result.tvDealdetailsResult.getText().toString());
    }

    @Test
    public void appealOfAnotherUserShowsServerMessage() throws Exception {
        signedIn("13800000001");
        workOrder(1, server.store.addUser("13800000002").userId, "W", "别人的申诉", "");
        // Opening another user's appeal by id makes the server refuse it, and its message is shown
        // as a toast.
        start(DealResultAty.class, new Intent().putExtra("workid", "1"));
        await(() -> "工单不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
