/*
 * Binds the emergency contact screen's list and add button and routes clicks on both to
 * onViewClicked with the clicked view. Each clickable view is kept in a field of this class so
 * unbind can remove its listener after nulling the target's fields. unbind may run only once,
 * after construction.
 */
package com.obvifen.hitching.security;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;

public class EmergencyAty_ViewBinding implements Unbinder {
    private EmergencyAty target;

    /**
     * The list view, kept so unbind can clear its listener.
     */
    private View view7f090362;
    /**
     * The add button view, kept so unbind can clear its listener.
     */
    private View view7f09007d;

    @UiThread
    public EmergencyAty_ViewBinding(EmergencyAty target) {
        // Searches from the decor view, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EmergencyAty_ViewBinding(final EmergencyAty target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rv_emergency_rv, "field 'rvEmergencyRv' and method 'onViewClicked'");
        target.rvEmergencyRv = Utils.castView(view, R.id.rv_emergency_rv, "field 'rvEmergencyRv'", RecyclerView.class);
        view7f090362 = view;
        // This listener is separate from the adapter's row child listener set up in EmergencyAty.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Fails with an exception naming the field and method if the layout lacks this id or the
        // view is not a SuperButton.
        view = Utils.findRequiredView(source, R.id.bt_emergency_savecontact, "field 'btEmergencySavecontact' and method 'onViewClicked'");
        target.btEmergencySavecontact = Utils.castView(view, R.id.bt_emergency_savecontact, "field 'btEmergencySavecontact'", SuperButton.class);
        view7f09007d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EmergencyAty target = this.target;
        // A second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvEmergencyRv = null;
        target.btEmergencySavecontact = null;

        // Removing both listeners ends each view's link back to the activity.
        view7f090362.setOnClickListener(null);
        view7f090362 = null;
        view7f09007d.setOnClickListener(null);
        view7f09007d = null;
    }
}
