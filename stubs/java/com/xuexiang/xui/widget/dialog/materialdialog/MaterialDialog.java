// Stand-in for XUI's MaterialDialog (not served on Maven Central): a builder over a real android.app.AlertDialog.
package com.xuexiang.xui.widget.dialog.materialdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import java.util.Collection;

public class MaterialDialog {

    private final AlertDialog mDialog;
    private EditText mInput;

    private MaterialDialog(Builder b) {
        AlertDialog.Builder ab = new AlertDialog.Builder(b.context)
                .setTitle(b.title)
                .setCancelable(b.cancelable);
        // A list replaces the content text, since AlertDialog shows either a message or items; the
        // library's dialog shows the content above the list.
        if (b.items != null) {
            ab.setItems(b.items, (d, which) -> {
                if (b.listCallback != null) {
                    ListView list = ((AlertDialog) d).getListView();
                    View itemView = list == null ? null : list.getChildAt(which - list.getFirstVisiblePosition());
                    b.listCallback.onSelection(this, itemView, which, b.items[which]);
                }
            });
        } else {
            ab.setMessage(b.content);
        }
        int pad = (int) (20 * b.context.getResources().getDisplayMetrics().density);
        if (b.inputCallback != null) {
            mInput = new EditText(b.context);
            mInput.setInputType(b.inputType);
            mInput.setHint(b.inputHint);
            mInput.setText(b.inputPrefill);
            LinearLayout box = new LinearLayout(b.context);
            box.setPadding(pad, 0, pad, 0);
            box.addView(mInput, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            ab.setView(box);
        } else if (b.progress) {
            // The bar is not kept, and this class has no setProgress or incrementProgress, so a
            // determinate bar stays at zero, unlike the library's progress dialog.
            ProgressBar bar = b.progressHorizontal
                    ? new ProgressBar(b.context, null, android.R.attr.progressBarStyleHorizontal)
                    : new ProgressBar(b.context);
            bar.setIndeterminate(b.indeterminate);
            bar.setMax(b.progressMax);
            bar.setPadding(pad, pad, pad, pad);
            ab.setView(bar);
        }
        if (b.positiveText != null) {
            ab.setPositiveButton(b.positiveText, (d, which) -> {
                if (mInput != null) {
                    b.inputCallback.onInput(this, mInput.getText());
                }
                if (b.onPositive != null) {
                    b.onPositive.onClick(this, DialogAction.POSITIVE);
                }
            });
        }
        if (b.negativeText != null) {
            ab.setNegativeButton(b.negativeText, (d, which) -> {
                if (b.onNegative != null) {
                    b.onNegative.onClick(this, DialogAction.NEGATIVE);
                }
            });
        }
        mDialog = ab.create();
        if (mInput != null && !b.inputAllowEmpty) {
            // An empty input keeps the positive button disabled.
            mDialog.setOnShowListener(d -> {
                Button positive = mDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                if (positive == null) {
                    return;
                }
                positive.setEnabled(!TextUtils.isEmpty(mInput.getText()));
                mInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        positive.setEnabled(!TextUtils.isEmpty(s));
                    }
                });
            });
        }
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public EditText getInputEditText() {
        return mInput;
    }

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }

    public interface InputCallback {
        void onInput(MaterialDialog dialog, CharSequence input);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private SingleButtonCallback onPositive;
        private SingleButtonCallback onNegative;
        private CharSequence[] items;
        private ListCallback listCallback;
        private int inputType = android.text.InputType.TYPE_CLASS_TEXT;
        private CharSequence inputHint;
        private CharSequence inputPrefill;
        private boolean inputAllowEmpty;
        private InputCallback inputCallback;
        private boolean cancelable = true;
        private boolean progress;
        private boolean indeterminate;
        private int progressMax;
        private boolean progressHorizontal;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder negativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        public Builder items(Collection<? extends CharSequence> items) {
            this.items = items.toArray(new CharSequence[0]);
            return this;
        }

        public Builder items(int arrayRes) {
            this.items = context.getResources().getTextArray(arrayRes);
            return this;
        }

        public Builder itemsCallback(ListCallback callback) {
            this.listCallback = callback;
            return this;
        }

        public Builder inputType(int type) {
            this.inputType = type;
            return this;
        }

        public Builder input(CharSequence hint, CharSequence prefill, boolean allowEmptyInput, InputCallback callback) {
            this.inputHint = hint;
            this.inputPrefill = prefill;
            this.inputAllowEmpty = allowEmptyInput;
            this.inputCallback = callback;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder limitIconToDefaultSize() {
            // No-op: this dialog shows no icon.
            return this;
        }

        public Builder progress(boolean indeterminate, int max) {
            this.progress = true;
            this.indeterminate = indeterminate;
            this.progressMax = max;
            return this;
        }

        public Builder progressIndeterminateStyle(boolean horizontal) {
            this.progressHorizontal = horizontal;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
