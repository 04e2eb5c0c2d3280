/*
 * Connects the face-verification fragment to its layout in the same way as the other bindings: the
 * face image and the submit button are found, cast into the fragment's fields and given a
 * debouncing click listener that forwards to onClick. unbind runs once, clearing both fields and
 * detaching both listeners.
 */
package com.obvifen.hitching.certification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;

public class CertificationFaceFgt_ViewBinding implements Unbinder {
    private CertificationFaceFgt target;

    /**
     * The two clickable views are kept here only so unbind can remove their listeners.
     */
    private View view7f090223;
    private View view7f0900b8;

    @UiThread
    public CertificationFaceFgt_ViewBinding(final CertificationFaceFgt target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_face, "field 'iv_face' and method 'onClick'");
        target.iv_face = Utils.castView(view, R.id.iv_face, "field 'iv_face'", ImageView.class);
        view7f090223 = view;
        // The debouncing listener drops repeat taps, so a fast double tap on submit does not send
        // the certification request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
        target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", SuperButton.class);
        view7f0900b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CertificationFaceFgt target = this.target;
        // Guards against a second unbind, which would otherwise call setOnClickListener on views
        // that are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.iv_face = null;
        target.btn_submit = null;

        // Removing the listeners drops each view's reference to the fragment through the anonymous
        // class.
        view7f090223.setOnClickListener(null);
        view7f090223 = null;
        view7f0900b8.setOnClickListener(null);
        view7f0900b8 = null;
    }
}
