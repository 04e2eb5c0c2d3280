/*
 * Runs a 60-second countdown on a TextView, showing the seconds left while the view is disabled
 * and grey. When it ends it puts back the captured text, enables the view and applies the color
 * string. RunTimer starts it and cancle stops it early; both paths end in restore.
 */
package com.obvifen.hitching.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * SMS code countdown on a button: 60 s shown as "60s", "59s"... with the button disabled, then the
 * button's own text, its enabled state and the given text color come back.
 */
public class TimeUtils {

    private final TextView view;
    private final String color;
    private CharSequence text;
    private CountDownTimer timer;

    public TimeUtils(TextView view, String color) {
        this.view = view;
        this.color = color;
    }

    public void RunTimer() {
        // Cancelling first restores the label, so the text captured next is the original one and
        // not "42s".
        cancle();
        text = view.getText();
        view.setEnabled(false);
        view.setTextColor(Color.GRAY);
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up: with 59,400 ms left, (59400+999)/1000 = 60, so the first tick reads
                // "60s".
                view.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                restore();
            }
        };
        timer.start();
    }

    public void cancle() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            restore();
        }
    }

    private void restore() {
        view.setText(text);
        view.setEnabled(true);
        view.setTextColor(Color.parseColor(color));
    }
}
