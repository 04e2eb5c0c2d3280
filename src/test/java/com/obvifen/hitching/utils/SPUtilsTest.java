/*
 * Checks that SPUtils writes through to the app's "hitching_sp" preferences, so a value put
 * through one getIntance lookup is read by the next.
 */
package com.obvifen.hitching.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SPUtilsTest {

    @Test
    public void valuesSurviveANewLookup() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric starts each test with empty preferences, so the defaults come back.
        assertEquals("", SPUtils.getIntance(app).getString("token", ""));
        assertFalse(SPUtils.getIntance(app).getBoolean("isLogin", false));

        SPUtils.getIntance(app).putString("token", "t-1");
        SPUtils.getIntance(app).putBoolean("isLogin", true);

        assertEquals("t-1", SPUtils.getIntance(app).getString("token", ""));
        assertTrue(SPUtils.getIntance(app).getBoolean("isLogin", false));
        // Overwrite, then read through the plain preferences API to see it was stored, not cached.
        SPUtils.getIntance(app).putString("token", "t-2");
        // Mode 0 is MODE_PRIVATE.
        assertEquals("t-2", app.getSharedPreferences("hitching_sp", 0).getString("token", null));
    }
}
