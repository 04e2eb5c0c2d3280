/*
 * Wraps the private preferences file hitching_sp behind a shared instance bound to the application
 * context. Writes use apply, so they return before the data reaches disk.
 */
package com.obvifen.hitching.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key/value settings (token, isLogin, base upload url, user ids) kept in one preferences file.
 */
public class SPUtils {

    private static SPUtils instance;
    private final Context context;
    private final SharedPreferences sp;

    private SPUtils(Context context) {
        this.context = context;
        sp = context.getSharedPreferences("hitching_sp", Context.MODE_PRIVATE);
    }

    public static synchronized SPUtils getIntance(Context context) {
        // Holding only the application context keeps the static instance from retaining an
        // Activity.
        Context app = context.getApplicationContext();
        // A new application (e.g. a new test run) gets a fresh instance.
        if (instance == null || instance.context != app) {
            instance = new SPUtils(app);
        }
        return instance;
    }

    public String getString(String key, String def) {
        return sp.getString(key, def);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory copy at once, so a following getString in this process sees
        // the new value.
        sp.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
