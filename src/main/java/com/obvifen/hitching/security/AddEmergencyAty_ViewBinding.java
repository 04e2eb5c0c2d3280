/*
 * Binds the add-contact screen's two edit fields, phone-book link and save button, and sends
 * clicks on the last two to onViewClicked with the clicked view. The two clickable views are kept
 * in fields of this class so unbind can detach their listeners after clearing the target's fields.
 * onViewClicked tells them apart by view id. Construction must happen before unbind, which may run
 * only once.
 */
package com.obvifen.hitching.security;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;

public class AddEmergencyAty_ViewBinding implements Unbinder {
    private AddEmergencyAty target;

    /**
     * The phone-book link view, kept so unbind can clear its listener.
     */
    private View view7f0904c0;
    /**
     * The save button view, kept so unbind can clear its listener.
     */
    private View view7f09007c;

    @UiThread
    public AddEmergencyAty_ViewBinding(AddEmergencyAty target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddEmergencyAty_ViewBinding(final AddEmergencyAty target, View source) {
        this.target = target;

        View view;
        target.etEmergencyName = Utils.findRequiredViewAsType(source, R.id.et_emergency_name, "field 'etEmergencyName'", EditText.class);
        target.etEmergencyPhone = Utils.findRequiredViewAsType(source, R.id.et_emergency_phone, "field 'etEmergencyPhone'", EditText.class);
        // Uses findRequiredView and then castView, rather than a typed lookup, so the same view
        // object can both fill the field and receive the listener.
        view = Utils.findRequiredView(source, R.id.tv_emergency_addresslist, "field 'tvEmergencyAddresslist' and method 'onViewClicked'");
        target.tvEmergencyAddresslist = Utils.castView(view, R.id.tv_emergency_addresslist, "field 'tvEmergencyAddresslist'", TextView.class);
        view7f0904c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing p0 lets the shared handler switch on the clicked view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_emergency_save, "field 'btEmergencySave' and method 'onViewClicked'");
        target.btEmergencySave = Utils.castView(view, R.id.bt_emergency_save, "field 'btEmergencySave'", SuperButton.class);
        view7f09007c = view;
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
        AddEmergencyAty target = this.target;
        // A second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etEmergencyName = null;
        target.etEmergencyPhone = null;
        target.tvEmergencyAddresslist = null;
        target.btEmergencySave = null;

        // Both listeners are removed so neither view keeps a reference back to the activity.
        view7f0904c0.setOnClickListener(null);
        view7f0904c0 = null;
        view7f09007c.setOnClickListener(null);
        view7f09007c = null;
    }
}
