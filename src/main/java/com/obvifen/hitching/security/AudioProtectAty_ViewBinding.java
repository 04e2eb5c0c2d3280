/*
 * Binds the recording protection screen's agreement text view and routes its taps to
 * onViewClicked. The view is also held in a field of this class, so unbind can detach the listener
 * after nulling the target's field. unbind may run only once, after construction.
 */
package com.obvifen.hitching.security;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvifen.hitching.R;

public class AudioProtectAty_ViewBinding implements Unbinder {
    private AudioProtectAty target;

    /**
     * The agreement text view, kept so unbind can clear its listener.
     */
    private View view7f09045b;

    @UiThread
    public AudioProtectAty_ViewBinding(AudioProtectAty target) {
        // Searches from the decor view, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AudioProtectAty_ViewBinding(final AudioProtectAty target, View source) {
        this.target = target;

        View view;
        // Fails with an exception naming the field and method if the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.tv_audioprotect_xieyi, "field 'tvAudioprotectXieyi' and method 'onViewClicked'");
        target.tvAudioprotectXieyi = Utils.castView(view, R.id.tv_audioprotect_xieyi, "field 'tvAudioprotectXieyi'", TextView.class);
        view7f09045b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AudioProtectAty target = this.target;
        // A second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAudioprotectXieyi = null;

        // Clearing the listener drops the view's reference back to the activity.
        view7f09045b.setOnClickListener(null);
        view7f09045b = null;
    }
}
