/*
 * Holds one user id in a static field: queryUserInfo stores it and getUserId returns it, null
 * before the first store.
 */
package com.obvifen.hitching.utils;

import android.content.Context;

/**
 * Keeps the signed-in user's id for the chat screens. MainActivity hands it over each time the
 * user info loads.
 */
public class EaseUIHelper {

    private static String userId;

    public static void queryUserInfo(Context context, String userId) {
        EaseUIHelper.userId = userId;
    }

    public static String getUserId() {
        return userId;
    }
}
