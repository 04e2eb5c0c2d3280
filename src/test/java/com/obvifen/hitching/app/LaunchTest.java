/*
 * Checks the app's first screen without a backend. The manifest's launcher activity must be
 * LoginAty and the application class App. The login form must open in SMS mode, with the password
 * group invisible and the account field and 登录 button present.
 */
package com.obvifen.hitching.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.obvifen.hitching.R;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherOpensLoginFormWithSmsModeFirst() throws Exception {
        // Resolved from the manifest as the system launcher would, so a changed launcher entry
        // fails here.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        assertTrue(activity instanceof LoginAty);
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_login_sms).getVisibility());
        // INVISIBLE rather than GONE: the password group keeps its space while hidden.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.cl_login_password).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.et_login_account).getVisibility());
        assertEquals("登录", ((TextView) activity.findViewById(R.id.bt_login_login)).getText().toString());
    }
}
