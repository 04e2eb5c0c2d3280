/*
 * Tests of how the app reacts to JPush messages and notification taps while a user is signed in:
 * the in-app notice, which screen a message's type opens, the top-activity check that holds a
 * message back, the export flag of the app's push receivers, and where a tapped notification
 * leads. push hands a message to JPushInterface.receiveMessage and runs the main looper so the
 * registered receivers handle it. shows searches a screen's view tree for a text, and follow-up
 * screens are found with opened.
 */
package com.obvifen.hitching.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.obvifen.hitching.ServerTestBase;
import com.obvifen.hitching.app.LoginAty;
import com.obvifen.hitching.app.MainActivity;
import com.obvifen.hitching.catchsend.TravelingPassagerAty;
import com.obvifen.hitching.catchsend.WaitCarAty;
import com.obvifen.hitching.catchsend.WaitCatchPassagerAty;
import com.obvifen.hitching.catchsend.WaitPayAty;
import com.obvifen.hitching.dialog.DialogGetInvite;
import com.obvifen.hitching.security.AudioProtectAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PushJobsTest extends ServerTestBase {

    /**
     * Delivery goes through receivers that run on the main looper, so it is idled before any
     * assertion looks at the screen.
     */
    private static void push(String title, String content, String extras) {
        JPushInterface.receiveMessage(RuntimeEnvironment.getApplication(), title, content, extras);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given one; visibility is not
     * checked, so hidden views count too.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void homePushShowsNoticeAndOpensTheScreenItsTypeNames() throws Exception {
        signIn(server.store.addUser("13800000011"));
        // The controller is kept so that the Intent MainActivity sends to itself can be delivered
        // later with newIntent.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        MainActivity home = controller.get();
        push("订单通知", "司机已接单，请尽快支付", "{\"type\":\"A\"}");
        assertTrue(shows(home.getWindow().getDecorView(), "订单通知"));
        assertTrue(shows(home.getWindow().getDecorView(), "司机已接单，请尽快支付"));
        opened(home, WaitPayAty.class);

        // Type D makes MainActivity start itself with the type as an extra; MainActivity is
        // singleTask, so the test hands the Intent to the running instance, which then opens
        // WaitCarAty.
        push("订单通知", "暂无司机接单", "{\"type\":\"D\"}");
        Intent again = opened(home, MainActivity.class);
        assertEquals("D", again.getStringExtra("type"));
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, home.getPackageManager().getActivityInfo(home.getComponentName(), 0).launchMode);
        controller.newIntent(again);
        opened(home, WaitCarAty.class);

        // Pending requests are settled and every queued started Intent is drained, so the
        // assertNull below sees only what the type B push starts.
        settle();
        while (next(home) != null) ;
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(home, TravelingPassagerAty.class);
        // The activity manager reports TravelingPassagerAty on top, which makes a type B push open
        // nothing; with home on top the same push opens TravelingPassagerAty.
        shadowOf((ActivityManager) home.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        push("订单通知", "行程已开始", "{\"type\":\"B\"}");
        assertNull(next(home));
        task.topActivity = home.getComponentName();
        push("订单通知", "行程已开始", "{\"type\":\"B\"}");
        opened(home, TravelingPassagerAty.class);
    }

    @Test
    public void titledScreenPushOpensWaitingListOrInviteSheet() throws Exception {
        signIn(server.store.addUser("13800000012"));
        // AudioProtectAty is used as a titled screen other than the home screen, which must also
        // show the notice and follow the type.
        AudioProtectAty screen = start(AudioProtectAty.class, new Intent());
        push("乘客待接", "有乘客等待您接驾", "{\"type\":\"4\"}");
        assertTrue(shows(screen.getWindow().getDecorView(), "有乘客等待您接驾"));
        opened(screen, WaitCatchPassagerAty.class);

        push("乘客邀请", "乘客邀请您同行", "{\"type\":\"1\",\"passengerInviteOrderReceivingId\":\"5\"}");
        // A type 1 message that carries an invitation id shows DialogGetInvite as the screen's
        // first fragment instead of opening another activity.
        assertTrue(screen.getSupportFragmentManager().getFragments().get(0) instanceof DialogGetInvite);
    }

    @Test
    public void pushReceiversTakeBroadcastsFromThisAppAlone() throws Exception {
        signIn(server.store.addUser("13800000013"));
        Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        start(AudioProtectAty.class, new Intent());
        int hitch = 0;
        // Only receivers filtered on the "hitch" action are counted; every one must be registered
        // with RECEIVER_NOT_EXPORTED, and MainActivity plus AudioProtectAty register at least
        // three.
        for (ShadowApplication.Wrapper receiver : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (!receiver.intentFilter.hasAction("hitch")) continue;
            hitch++;
            assertTrue(receiver.broadcastReceiver.getClass().getName(), (receiver.flags & Context.RECEIVER_NOT_EXPORTED) != 0);
        }
        assertTrue(hitch >= 3);
    }

    @Test
    public void openedNotificationOpensMainUnlessLoginIsOnTop() throws Exception {
        // No user is signed in here; the tapped notification is handled through the application,
        // so the started Intent is read from the application's shadow.
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), WaitPayAty.class);
        shadowOf(am).setTasks(Collections.singletonList(task));
        JPushInterface.openNotification(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        // With LoginAty on top, a tap starts LoginAty rather than MainActivity, so a signed-out
        // user is not sent past the login.
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), LoginAty.class);
        JPushInterface.openNotification(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginAty.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
