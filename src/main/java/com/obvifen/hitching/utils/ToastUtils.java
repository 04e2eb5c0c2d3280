package com.obvifen.hitching.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * @Summary Helper class for the toast to show long time
 */
public class ToastUtils {
  /**
   * One Toast is reused so a new message replaces the shown one instead of queueing; it keeps the
   * context from its first call.
   */
  private static Toast toast;

  private ToastUtils() {
    // Throwing blocks instantiation even through reflection.
    throw new AssertionError();
  }

  /**
   * the message util to display message string
   *
   * @param context  the context
   * @param id       the id
   */
  public static void showToast(Context context, int id) {
    showToast(context, context.getResources().getString(id));
  }

  /**
   * the message util to display message string
   *
   * @param context  the context
   * @param id       the id
   * @param duration the duration
   */
  public static void showToast(Context context, int id, int duration) {
    showToast(context, context.getResources().getString(id), duration);
  }

  /**
   * the displayed Alert Message util
   *
   * @param context the context
   * @param message the message
   */
  public static void showToast(Context context, CharSequence message) {
    // Messages without a duration show for Toast.LENGTH_LONG.
    showToast(context, message, Toast.LENGTH_LONG);
  }

  /**
   * the displayed Alert Message util with string format
   *
   * @param context  the context
   * @param message  the message
   * @param duration the duration
   * @param args     the args
   */
  public static void showToast(Context context, String message, int duration, Object... args) {
    // Only chosen when args are given, since a plain String and int match the CharSequence
    // overload first; e.g. "%d km" with 3 shows "3 km".
    showToast(context, String.format(message, args), duration);
  }

  /**
   * the display Alert Message util with duration
   *
   * @param context  the context
   * @param message  the message
   * @param duration the duration
   */
  public static void showToast(Context context, CharSequence message, int duration) {
    if (toast == null) {
      toast = Toast.makeText(context, message, duration);
    } else {
      toast.setText(message);
      toast.setDuration(duration);
    }
    toast.show();
  }

}
