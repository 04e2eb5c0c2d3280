/*
 * Tests of the main screen for a signed-in user. Each one starts the app the way a saved login
 * does: LoginAty forwards to MainActivity, which loads the profile from the test backend. They
 * check the drawer's name and entries, the tab a car owner starts on, the message icon's dot for
 * server and chat unread messages, and leaving the app on a second back press.
 */
package com.obvifen.hitching.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.obvifen.hitching.R;
import com.obvifen.hitching.ServerTestBase;
import com.obvifen.hitching.index.MessageAty;
import com.obvifen.hitching.personal.HelpAty;
import com.obvifen.hitching.personal.MyInfo;
import com.obvifen.hitching.personal.MyOrder;
import com.obvifen.hitching.personal.MyWallet;
import com.obvifen.hitching.personal.SettingAty;
import com.obvifen.hitching.personal.ShareAty;
import com.obvifen.hitching.personal.SummeriseAty;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.User;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends ServerTestBase {

    /** The app's start for a saved login: LoginAty forwards to MainActivity. */
    private MainActivity home(User u) throws Exception {
        signIn(u);
        // opened waits for LoginAty to start MainActivity and returns that intent, which is then
        // used to build the real screen.
        return start(MainActivity.class, opened(start(LoginAty.class, new Intent()), MainActivity.class));
    }

    private static View messageAction(MainActivity home) {
        // Relies on the TitleBar's child order: the first child of its child 2 is taken as the
        // message action, and its tag holds the TitleBar.Action.
        return ((ViewGroup) home.titleBar.getChildAt(2)).getChildAt(0);
    }

    private static int messageIcon(MainActivity home) {
        return ((TitleBar.Action) messageAction(home).getTag()).getDrawable();
    }

    @Test
    public void passengerHomeShowsUserInDrawerAndEachEntryOpensItsScreen() throws Exception {
        MainActivity home = home(server.store.addUser("13800000021"));
        TextView name = home.findViewById(R.id.tv_drawer_name);
        // The expected name is "用户" followed by the phone's last four digits.
        await(() -> "用户0021".equals(name.getText().toString()));
        // Waits until the app has saved the server's file base URL under BASEURL_KEY.
        await(() -> (server.host() + "/files/").equals(sp().getString(ApiConfig.getInstance().BASEURL_KEY, "")));
        // Tab 0 is the start for a user without car owner certification.
        assertEquals(0, home.vpMain.getCurrentItem());

        int[] entries = {R.id.tv_drawer_modify, R.id.tv_drawer_wallet, R.id.tv_drawer_order, R.id.tv_drawer_summerise,
                R.id.tv_drawer_invite, R.id.tv_drawer_help, R.id.tv_drawer_setting};
        Class<?>[] screens = {MyInfo.class, MyWallet.class, MyOrder.class, SummeriseAty.class, ShareAty.class,
                HelpAty.class, SettingAty.class};
        // opened drains the intents started so far, so each round sees only the screen its own
        // click opened.
        for (int i = 0; i < entries.length; i++) {
            click(home, entries[i]);
            opened(home, screens[i]);
        }
        messageAction(home).performClick();
        opened(home, MessageAty.class);
    }

    @Test
    public void certifiedCarOwnerStartsOnDriverTab() throws Exception {
        User u = server.store.addUser("13800000022");
        u.carOwnerCertification = "Y";
        MainActivity home = home(u);
        // With certification "Y", MainActivity moves to tab 1.
        await(() -> home.vpMain.getCurrentItem() == 1);
    }

    @Test
    public void messageBadgeCountsServerAndChatUnread() throws Exception {
        User u = server.store.addUser("13800000023");
        JsonObject m = new JsonObject();
        m.addProperty("messageId", server.store.nextId("message"));
        m.addProperty("userId", u.userId);
        m.addProperty("type", "1");
        m.addProperty("isread", "N");
        server.store.messages.add(m);
        MainActivity home = home(u);
        // One unread server message ("isread" N) is enough to show the dot icon.
        await(() -> messageIcon(home) == R.mipmap.ic_main_message_dot);

        User other = server.store.addUser("13800000024");
        // m is the object held in the store, so this marks the server message read, leaving only
        // the chat message below to bring the dot back.
        m.addProperty("isread", "Y");
        // The chat client logs in as the other user to send u a text; the new MainActivity then
        // logs it back in as u.
        EMClient.getInstance().login(other.userId + "", "", null);
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("在吗", u.userId + ""));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        await(() -> (u.userId + "").equals(EMClient.getInstance().getCurrentUser()));
        // Pausing and resuming makes the screen count unread messages again, now from the chat.
        controller.pause().resume();
        await(() -> messageIcon(controller.get()) == R.mipmap.ic_main_message_dot);
    }

    @Test
    public void backTwiceLeavesTheApp() throws Exception {
        MainActivity home = home(server.store.addUser("13800000025"));
        // The first back press only shows the toast; the second, sent right after, finishes the
        // activity.
        home.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }
}
