/*
 * Builds and shows a centered DialogPlus from the dialog_message layout and fills in its message
 * and two button labels. Both button clicks go through click, which closes the dialog before it
 * tells the listener.
 */
package com.obvifen.hitching.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.obvifen.hitching.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

/**
 * A centered message with two buttons. The listener gets index 1 for the first button (confirm)
 * and 2 for the second; the dialog closes on either.
 */
public class MessageDialog {

    public interface OnMessageDialogClickListener {
        void onMessageDialogClick(DialogPlus dialog, int index);
    }

    public static DialogPlus message(Context context, String message, String button1, String button2,
                                     OnMessageDialogClickListener listener) {
        // setCancelable(true) lets the user close the dialog without pressing a button, and in
        // that case the listener is never called.
        DialogPlus dialog = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(R.layout.dialog_message))
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .create();
        // The holder view exists once create() has run, so the texts and clicks are set up before
        // show.
        View root = dialog.getHolderView();
        ((TextView) root.findViewById(R.id.tv_message_content)).setText(message);
        TextView tv1 = root.findViewById(R.id.tv_message_button1);
        TextView tv2 = root.findViewById(R.id.tv_message_button2);
        tv1.setText(button1);
        tv2.setText(button2);
        tv1.setOnClickListener(v -> click(dialog, 1, listener));
        tv2.setOnClickListener(v -> click(dialog, 2, listener));
        dialog.show();
        return dialog;
    }

    private static void click(DialogPlus dialog, int index, OnMessageDialogClickListener listener) {
        // Dismissing first means the listener gets a dialog that is already closed; with a null
        // listener the click only closes it.
        dialog.dismiss();
        if (listener != null) {
            listener.onMessageDialogClick(dialog, index);
        }
    }
}
