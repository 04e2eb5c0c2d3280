/*
 * Static helpers for the Android side of the app: checking a phone number's shape, reading
 * connectivity, showing and hiding the soft keyboard, shifting date or time text by minutes,
 * padding numbers, reading the version name, and measuring, formatting, deleting and
 * Base64-encoding files. None of them keeps state. getFolderSize and deleteFolderFile recurse
 * through folders, and getFolderSize pairs with getFormatSize to turn a byte total into text such
 * as "1.50KB".
 */
package com.obvifen.hitching.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class SystemUtils {

    /** Mainland mobile number: 11 digits, "1" then 3-9. */
    public static boolean isMobileNO(String mobile) {
        // The pattern must match the whole string: "13800000001" passes, "12800000001" fails on
        // its second digit, and 10 or 12 digits fail.
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    public static boolean isNetWorkActive(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network both end as false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showInputMethod(Context context, View view) {
        // The input method shows a keyboard only for a focused view, so focus is taken first.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideInputMethod(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view only supplies its window's token, so any view in that window works.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** "2020-03-08 23:55" plus 15 gives "2020-03-09 00:10"; unparsable text comes back unchanged. */
    public static String addDate(String dateTime, int minutes) {
        return addMinutes("yyyy-MM-dd HH:mm", dateTime, minutes);
    }

    /** "09:10" plus 15 gives "09:25"; "23:55" plus 15 wraps to "00:10". */
    public static String addTime(String time, int minutes) {
        return addMinutes("HH:mm", time, minutes);
    }

    private static String addMinutes(String pattern, String text, int minutes) {
        // A new formatter on each call, since SimpleDateFormat is not thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            Calendar cal = Calendar.getInstance();
            // For "HH:mm" the parsed date is 1 January 1970, and only hour and minute are
            // formatted back, which is why a carry into the next day disappears from the result.
            cal.setTime(sdf.parse(text));
            cal.add(Calendar.MINUTE, minutes);
            return sdf.format(cal.getTime());
        } catch (ParseException e) {
            return text;
        }
    }

    /** Two digits: 5 gives "05", 12 gives "12". */
    public static String addZero(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public static String getVersionName(Context context) {
        try {
            // Looks up this app's own package; if it is not found the result is an empty string.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Total bytes of the files under a folder; 0 when it does not exist. */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles gives null when a folder can't be read, so such a folder counts as 0.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    /** 0 gives "0.00B", 1536 gives "1.50KB", 3 MiB gives "3.00MB". */
    public static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int i = 0;
        // Divides by 1024 until below 1024 or the last unit is reached: 1536 becomes 1.5 at KB,
        // while 2048 TB stays "2048.00TB".
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        // BigDecimal takes the double's exact value and rounds half up to two places;
        // toPlainString avoids exponent form.
        return new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
    }

    /** Deletes everything under path; the folder itself too when deleteThisPath. */
    public static void deleteFolderFile(String path, boolean deleteThisPath) {
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                // Children are always removed, subfolders with all their content, whatever
                // deleteThisPath says.
                deleteFolderFile(f.getAbsolutePath(), true);
            }
        }
        // A path that is a plain file is deleted even when deleteThisPath is false.
        if (deleteThisPath || file.isFile()) {
            file.delete();
        }
    }

    /** The file's bytes as Base64 without line breaks. */
    public static String fileToBase64(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int n;
            // read may return fewer bytes than asked, so it loops until the buffer is full or read
            // returns -1 at end of file.
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
            // Only the off bytes actually read are encoded; NO_WRAP leaves out the line breaks
            // Android's Base64 adds by default.
            return Base64.encodeToString(data, 0, off, Base64.NO_WRAP);
        } finally {
            in.close();
        }
    }
}
