/*
 * Checks the message centre against the test server and the chat client. MessageAty hosts one
 * MessageFgt per message type, each told apart by its "params" argument. The system list pages and
 * can retry a failed load-more, and opening a message's detail marks it read on the server for its
 * owner only. The last test sends a chat message between two logins and follows the conversation
 * list into ChatActivity. Server records are seeded with message(), and EMClient is logged out
 * after each test.
 */
package com.obvifen.hitching.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.obvifen.hitching.R;
import com.obvifen.hitching.ServerTestBase;
import com.obvifen.hitching.adapter.MessageAdapter;
import com.obvifen.hitching.bean.MessageBean;
import com.obvifen.hitching.catchsend.ChatActivity;
import com.obvifen.hitching.utils.EaseUIHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.Store;
import server.User;

@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest extends ServerTestBase {

    /**
     * Builds one server message record. Its content is the title plus "：详情", and it starts unread
     * as "N", so each test can see the flag change.
     */
    private void message(int id, int userId, String type, String title, String time) {
        JsonObject m = new JsonObject();
        m.addProperty("messageId", id);
        m.addProperty("userId", userId);
        m.addProperty("type", type);
        m.addProperty("title", title);
        m.addProperty("content", title + "：详情");
        m.addProperty("createTime", time);
        m.addProperty("isread", "N");
        server.store.messages.add(m);
    }

    private static MessageFgt page(MessageAty aty, int type) {
        for (Fragment f : aty.getSupportFragmentManager().getFragments())
            if (f instanceof MessageFgt && f.getArguments().getInt("params") == type) return (MessageFgt) f;
        return null;
    }

    private static List<String> titles(MessageFgt f) {
        List<String> out = new ArrayList<>();
        // Titles are read from the adapter's data, which includes rows that are not laid out on
        // screen.
        for (MessageBean.DataEntity e : ((MessageAdapter) f.rvMessagechat.getAdapter()).getData()) out.add(e.getTitle());
        return out;
    }

    @After
    public void leaveChat() {
        // EMClient is reached through getInstance, so its login would otherwise carry over into
        // the next test.
        EMClient.getInstance().logout(true);
    }

    @Test
    public void myAndSystemMessagesArePagedAndOpeningOneMarksItRead() throws Exception {
        User me = signedIn("13800000001");
        User other = server.store.addUser("13800000002");
        message(1, me.userId, "1", "订单已完成", "2024-05-02 10:00:00");
        // This message belongs to another user and must not appear in my list.
        message(2, other.userId, "1", "别人的消息", "2024-05-03 10:00:00");
        // The eleven system messages have userId 0 and later days as i grows. Sorted newest first,
        // i=10 leads the first page of ten and i=0 is left for page two.
        for (int i = 0; i < 11; i++) message(10 + i, 0, "2", "系统通知" + i, "2024-04-" + (10 + i) + " 08:00:00");

        MessageAty aty = start(MessageAty.class, new Intent());
        // The system tab's fragment only exists after its tab is clicked.
        aty.tabQuanpackage.getChildAt(2).performClick();
        await(() -> page(aty, 2) != null);
        MessageFgt mine = page(aty, 1), sys = page(aty, 2);
        await(() -> titles(mine).size() == 1 && titles(sys).size() == 10);
        assertEquals("订单已完成", titles(mine).get(0));
        assertEquals("系统通知10", titles(sys).get(0));
        settle(); // the page is asked for twice on creation (initData, onResume): let both replies land
        // A load-more that fails offline must not use up the page, so the next load-more still
        // fetches the eleventh entry.
        offline(() -> assertTrue(sys.srl.autoLoadMore()));
        assertTrue(sys.srl.autoLoadMore());
        await(() -> titles(sys).size() == 11);
        assertEquals("系统通知0", titles(sys).get(10));

        aty.tabQuanpackage.getChildAt(1).performClick();
        await(() -> mine.rvMessagechat.findViewHolderForAdapterPosition(0) != null);
        mine.rvMessagechat.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = opened(aty, MessageDetailAty.class);
        // The detail screen is handed the message id as the string "1".
        assertEquals("1", detail.getStringExtra("messageId"));
        MessageDetailAty d = start(MessageDetailAty.class, detail);
        await(() -> "订单已完成".equals(d.tv_adapter_message_title.getText().toString()));
        assertEquals("订单已完成：详情", d.tv_adapter_message_content.getText().toString());
        // Loading my own message's detail flips its stored isread to "Y".
        assertEquals("Y", Store.s(server.store.messages.get(0), "isread"));
    }

    @Test
    public void detailOfAnotherUsersMessageShowsServerMessage() throws Exception {
        signedIn("13800000001");
        message(1, server.store.addUser("13800000002").userId, "1", "别人的消息", "2024-05-03 10:00:00");
        start(MessageDetailAty.class, new Intent().putExtra("messageId", "1"));
        // Another user's message id gets the server's error text as a toast and stays unread.
        await(() -> "消息不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("N", Store.s(server.store.messages.get(0), "isread"));
    }

    @Test
    public void conversationOpensChatWithTheOtherUser() throws Exception {
        signedIn("13800000001");
        // Logging in as 9001 to send, then as 9002, makes the message an incoming one for 9002.
        EMClient.getInstance().login("9001", "", null);
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("你好，我到了", "9002"));
        EMClient.getInstance().login("9002", "", null);
        EaseUIHelper.queryUserInfo(null, "9002");

        MessageAty aty = start(MessageAty.class, new Intent());
        Fragment conversations = aty.getSupportFragmentManager().getFragments().get(0);
        ListView list = (ListView) ((ViewGroup) conversations.getView()).getChildAt(0);
        // Each conversation row reads as sender, then text, then the unread count in brackets.
        assertEquals("9001：你好，我到了 (1)", list.getAdapter().getItem(0));
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent chat = opened(aty, ChatActivity.class);
        assertEquals("9001", chat.getStringExtra("userId"));

        ChatActivity c = start(ChatActivity.class, chat);
        ListView lines = c.findViewById(R.id.lv_chat);
        assertEquals("9001：你好，我到了", lines.getAdapter().getItem(0));
        ((TextView) c.findViewById(R.id.et_chat)).setText("马上下来");
        click(c, R.id.bt_chat_send);
        // The reply is stored in the conversation keyed by the other user, 9001.
        assertEquals("马上下来", EMClient.getInstance().chatManager().getConversation("9001", null, false)
                .getLastMessage().getBody().getMessage());
    }
}
