package com.obvifen.hitching;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvifen.hitching.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README): the backend replacement on loopback, then App and the manifest's
 * launcher activity in Robolectric, printing what each screen shows. With -Dphone=... it logs in
 * by SMS code, read from the replacement server as the phone would get it, and prints the next
 * screen. Not part of the test suite (run with -Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends ServerTestBase {

    @Test
    public void run() throws Exception {
        Intent launch = App.app.getPackageManager().getLaunchIntentForPackage(App.app.getPackageName());
        Activity screen = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        print(screen);
        String phone = System.getProperty("phone");
        if (phone != null) {
            type(screen, R.id.et_login_account, phone);
            click(screen, R.id.bt_login_sms);
            await(() -> server.store.smsCodes.containsKey(phone));
            type(screen, R.id.et_login_sms, server.store.smsCodes.get(phone));
            click(screen, R.id.bt_login_login);
            Activity login = screen;
            Intent[] main = new Intent[1];
            await(() -> (main[0] = next(login)) != null);
            screen = Robolectric.buildActivity(
                    Class.forName(main[0].getComponent().getClassName()).asSubclass(Activity.class), main[0]).setup().get();
            for (int i = 0; i < 50; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            print(screen);
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + activity.getTitle() + ")");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + (text.isClickable() ? "[" + shown + "]" : shown));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
