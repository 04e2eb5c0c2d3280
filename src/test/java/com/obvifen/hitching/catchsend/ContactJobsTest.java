/*
 * Tests of how the two sides of a trip reach each other: calling the number from the server, the
 * chat banner and chat screen, the forced logout when the account signs in elsewhere, and the
 * alarm that dials the police and reports the address. The trip states, the driver and passenger
 * users and the order ids come from TripTestBase helpers such as finished and onTheWay. The
 * location comes from a fake fix set on AMapLocationClient. noFix puts back an error fix after
 * every test so no later test starts with an address. dialed and findList search for results that
 * arrive late or sit deep in a view tree.
 */
package com.obvifen.hitching.catchsend;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.hyphenate.chat.EMClient;
import com.obvifen.hitching.R;
import com.obvifen.hitching.app.LoginAty;
import com.obvifen.hitching.app.MainActivity;
import com.obvifen.hitching.index.MessageAty;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.User;

@RunWith(RobolectricTestRunner.class)
public class ContactJobsTest extends TripTestBase {

    @Test
    public void bothSidesDialTheNumberTheServerHandsOut() throws Exception {
        // On the passenger's finish screen the call button dials the driver's user name; after
        // signing in as the driver, the driver's result screen dials the passenger.
        // DriverResultAty is given subOrderId as a String, while PassagerFinishAty gets the raw
        // value.
        finished();
        PassagerFinishAty finish = start(PassagerFinishAty.class, new Intent()
                .putExtra("subOrderId", subOrderId).putExtra("mainOrderId", mainOrderId));
        click(finish, R.id.tv_passagerfinish_dadianhua);
        assertEquals("tel:" + driver.userName, dialed(finish));

        appSignIn(driver);
        DriverResultAty result = start(DriverResultAty.class, new Intent().putExtra("subOrderId", subOrderId + ""));
        click(result, R.id.tv_passagerfinish_dadianhua);
        assertEquals("tel:" + passenger.userName, dialed(result));
    }

    @Test
    public void newMessageShowsOnTripScreenAndChatShowsAndSendsMessages() throws Exception {
        onTheWay();
        TravelingPassagerAty aty = start(TravelingPassagerAty.class, new Intent());
        SuperTextView banner = aty.findViewById(R.id.tv_traveling_passager_newmessage);
        assertEquals(View.GONE, banner.getVisibility());
        // A text from the driver's id shows the hidden banner. Its left text, read from the
        // private mLeft field, counts one message waiting for a reply.
        EMClient.getInstance().chatManager().receiveTxtMessage(driver.userId + "", "我到路口了");
        await(() -> banner.getVisibility() == View.VISIBLE);
        assertEquals("您有1条消息待回复", ((TextView) ReflectionHelpers.getField(banner, "mLeft")).getText().toString());

        TextView name = aty.findViewById(R.id.tv_traveling_passager_drivername);
        // Waiting for the driver's name makes sure the trip details have loaded before the message
        // button is pressed.
        await(() -> "王师傅".equals(name.getText().toString()));
        click(aty, R.id.tv_traveling_passager_faxiaoxi);
        ChatActivity chat = start(ChatActivity.class, opened(aty, ChatActivity.class));
        ListView list = chat.findViewById(R.id.lv_chat);
        // Opening the chat lists the earlier message as "<id>：<text>" and clears the unread count.
        // Pressing send with an empty box adds no row, so the count stays 1.
        assertEquals(driver.userId + "：我到路口了", list.getItemAtPosition(0));
        assertEquals(0, EMClient.getInstance().chatManager().getUnreadMessageCount());
        click(chat, R.id.bt_chat_send);
        assertEquals(1, list.getCount());
        type(chat, R.id.et_chat, "马上下来");
        click(chat, R.id.bt_chat_send);
        assertEquals("我：马上下来", list.getItemAtPosition(1));
        // A reply that arrives while the chat is open is added as the third row and is never
        // counted as unread.
        EMClient.getInstance().chatManager().receiveTxtMessage(driver.userId + "", "好的");
        await(() -> list.getCount() == 3);
        assertEquals(0, EMClient.getInstance().chatManager().getUnreadMessageCount());

        MessageAty messages = start(MessageAty.class, new Intent());
        ListView conversations = findList(messages.getWindow().getDecorView());
        // The first conversation on the message screen opens ChatActivity with the driver's id as
        // userId.
        conversations.performItemClick(null, 0, 0);
        assertEquals(driver.userId + "", opened(messages, ChatActivity.class).getStringExtra("userId"));
    }

    @Test
    public void signedInElsewhereLogsOutToLogin() throws Exception {
        User u = server.store.addUser("13800000009");
        signIn(u);
        MainActivity main = start(MainActivity.class, new Intent());
        // The report is made only after the chat client is logged in as this user, since the
        // logout it triggers needs that session.
        await(() -> (u.userId + "").equals(EMClient.getInstance().getCurrentUser()));
        EMClient.getInstance().reportSignedInElsewhere();
        opened(main, LoginAty.class);
        assertEquals("账号在另外一台设备登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alarmDialsPoliceAndSendsTheCurrentAddress() throws Exception {
        onTheWay();
        // The fix is set before the screen starts, so the alarm already carries an address: the
        // dialer gets 110 and the server stores the address with the passenger's id.
        AMapLocationClient.setLocation(new AMapLocation(39.95, 116.35, "北京市", "北京市", "北京市海淀区中关村大街1号", "中关村"));
        TravelingPassagerAty aty = start(TravelingPassagerAty.class, new Intent());
        TextView name = aty.findViewById(R.id.tv_traveling_passager_drivername);
        await(() -> "王师傅".equals(name.getText().toString()));
        click(aty, R.id.iv_catchsend_callpolice);
        assertEquals("tel:110", dialed(aty));
        await(() -> server.store.alarms.size() == 1);
        assertEquals("北京市海淀区中关村大街1号", server.store.alarms.get(0).get("address").getAsString());
        assertEquals(passenger.userId, server.store.alarms.get(0).get("userId").getAsInt());
        // With no emergency contact stored, the toast says the alarm went out and that no contact
        // was added.
        await(() -> "已报警，您还没有添加紧急联系人".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void alarmBeforeTheFirstFixIsSentAgainWithTheAddress() throws Exception {
        onTheWay();
        // No fix is set here before the alarm, so the first alarm reaches the server without an
        // address. After a fix arrives, the activity receives a new intent and a second alarm is
        // expected that carries the address.
        ActivityController<TravelingPassagerAty> controller = Robolectric.buildActivity(TravelingPassagerAty.class, new Intent()).setup();
        TextView name = controller.get().findViewById(R.id.tv_traveling_passager_drivername);
        await(() -> "王师傅".equals(name.getText().toString()));
        click(controller.get(), R.id.iv_catchsend_callpolice);
        await(() -> server.store.alarms.size() == 1);
        AMapLocationClient.setLocation(new AMapLocation(39.95, 116.35, "北京市", "北京市", "北京市海淀区中关村大街1号", "中关村"));
        controller.newIntent(new Intent());
        await(() -> server.store.alarms.size() == 2);
        assertEquals("北京市海淀区中关村大街1号", server.store.alarms.get(1).get("address").getAsString());
    }

    @After
    public void noFix() {
        // Error code 12 with no address stands in for having no fix, so the next test does not
        // inherit this test's location.
        AMapLocationClient.setLocation(new AMapLocation(12, "没有定位设备"));
    }

    /** The number of the dialer the screen opened next. */
    private static String dialed(Activity aty) throws InterruptedException {
        // Started intents are consumed one by one and dropped until a dial intent turns up, and
        // the poll repeats until then. Non-dial starts made before the dial are therefore lost to
        // later next calls. A dial to the police returns "tel:110".
        Intent[] dial = new Intent[1];
        await(() -> {
            for (Intent i; dial[0] == null && (i = next(aty)) != null; ) {
                if (Intent.ACTION_DIAL.equals(i.getAction())) dial[0] = i;
            }
            return dial[0] != null;
        });
        return dial[0].getData().toString();
    }

    /**
     * Depth-first search for the first ListView in the tree; it returns null when there is none.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ListView l = findList(g.getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }
}
