/*
 * Formats the current time, or a given epoch-millisecond value, with a SimpleDateFormat pattern in
 * the default locale and time zone.
 */
package com.obvifen.hitching.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /** Current time as "yyyy-MM-dd HH:mm:ss". */
    public static String now() {
        return convertToString("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
    }

    /** Current time as "HH:mm:ss". */
    public static String hourMinutesSecond() {
        return convertToString("HH:mm:ss", System.currentTimeMillis());
    }

    public static String convertToString(String pattern, long millis) {
        // A new formatter on every call means no SimpleDateFormat, which is not thread-safe, is
        // ever shared. For example, 0 with "HH:mm:ss" in a UTC+8 zone gives 08:00:00.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
