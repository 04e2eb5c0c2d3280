/*
 * Connects the vehicle-information certification fragment to its inflated layout and later
 * disconnects it. The constructor looks up each required view under the source view, casts it to
 * the widget type the fragment field declares and assigns it to that field. Six of those views
 * also get a debouncing click listener that forwards to the fragment's single onClick, and each of
 * these views is kept in a field of its own. unbind reverses all of this once: it clears every
 * fragment field, removes the six listeners and drops the binding's own references.
 */
package com.obvifen.hitching.certification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;

public class CertificationCarInfoFgt_ViewBinding implements Unbinder {
    /**
     * The fragment receiving the views; unbind sets it to null, so a null value marks an
     * already-unbound binding.
     */
    private CertificationCarInfoFgt target;

    /**
     * Views that received a click listener are kept here only so that unbind can detach those
     * listeners later; views without a listener are not stored.
     */
    private View view7f0904fb;
    private View view7f090251;
    private View view7f090571;
    private View view7f0904fa;
    private View view7f090242;
    private View view7f0900b1;

    /**
     * Touches views and installs listeners, so it must run on the UI thread, normally right after
     * the fragment's layout is inflated.
     */
    @UiThread
    public CertificationCarInfoFgt_ViewBinding(final CertificationCarInfoFgt target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found, cast into the target field, stored, then
        // given its listener.
        View view;
        // The description string appears in Butter Knife's error if the id is missing from the
        // layout, so binding fails at once rather than leaving a null field.
        view = Utils.findRequiredView(source, R.id.tv_look_vehicle_license, "field 'tv_look_vehicle_license' and method 'onClick'");
        target.tv_look_vehicle_license = Utils.castView(view, R.id.tv_look_vehicle_license, "field 'tv_look_vehicle_license'", TextView.class);
        view7f0904fb = view;
        // The debouncing listener ignores repeat taps that arrive before the previous click has
        // been handled, so one gesture cannot fire onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_vehicle_license, "field 'iv_vehicle_license' and method 'onClick'");
        target.iv_vehicle_license = Utils.castView(view, R.id.iv_vehicle_license, "field 'iv_vehicle_license'", ImageView.class);
        view7f090251 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handling are found and cast in one call and are not stored in the
        // binding.
        target.iv_vehicle_license_add = Utils.findRequiredViewAsType(source, R.id.iv_vehicle_license_add, "field 'iv_vehicle_license_add'", ImageView.class);
        target.et_vehicle_license_owner = Utils.findRequiredViewAsType(source, R.id.et_vehicle_license_owner, "field 'et_vehicle_license_owner'", EditText.class);
        target.et_vehicle_license_car_num = Utils.findRequiredViewAsType(source, R.id.et_vehicle_license_car_num, "field 'et_vehicle_license_car_num'", EditText.class);
        target.et_vehicle_license_bin = Utils.findRequiredViewAsType(source, R.id.et_vehicle_license_bin, "field 'et_vehicle_license_bin'", EditText.class);
        target.et_vehicle_license_brand = Utils.findRequiredViewAsType(source, R.id.et_vehicle_license_brand, "field 'et_vehicle_license_brand'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_vehicle_license_color, "field 'tv_vehicle_license_color' and method 'onClick'");
        target.tv_vehicle_license_color = Utils.castView(view, R.id.tv_vehicle_license_color, "field 'tv_vehicle_license_color'", TextView.class);
        view7f090571 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_look_people_car, "field 'tv_look_people_car' and method 'onClick'");
        target.tv_look_people_car = Utils.castView(view, R.id.tv_look_people_car, "field 'tv_look_people_car'", TextView.class);
        view7f0904fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_people_car, "field 'iv_people_car' and method 'onClick'");
        target.iv_people_car = Utils.castView(view, R.id.iv_people_car, "field 'iv_people_car'", ImageView.class);
        view7f090242 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv_people_car_add = Utils.findRequiredViewAsType(source, R.id.iv_people_car_add, "field 'iv_people_car_add'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", SuperButton.class);
        view7f0900b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The scroll view is bound last and has no listener, so unbind only needs to clear its
        // fragment field.
        target.sv_right = Utils.findRequiredViewAsType(source, R.id.sv_right, "field 'sv_right'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CertificationCarInfoFgt target = this.target;
        // Calling unbind a second time fails here with an exception rather than calling
        // setOnClickListener on view fields that are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the guard above also holds if an exception is thrown
        // partway through.
        this.target = null;

        // Nulling the fragment's view fields lets the view tree be collected even if the fragment
        // object lives on.
        target.tv_look_vehicle_license = null;
        target.iv_vehicle_license = null;
        target.iv_vehicle_license_add = null;
        target.et_vehicle_license_owner = null;
        target.et_vehicle_license_car_num = null;
        target.et_vehicle_license_bin = null;
        target.et_vehicle_license_brand = null;
        target.tv_vehicle_license_color = null;
        target.tv_look_people_car = null;
        target.iv_people_car = null;
        target.iv_people_car_add = null;
        target.btn_next = null;
        target.sv_right = null;

        // Each anonymous listener holds the fragment, so removing it from its view breaks the
        // view-to-fragment reference before the stored view is dropped.
        view7f0904fb.setOnClickListener(null);
        view7f0904fb = null;
        view7f090251.setOnClickListener(null);
        view7f090251 = null;
        view7f090571.setOnClickListener(null);
        view7f090571 = null;
        view7f0904fa.setOnClickListener(null);
        view7f0904fa = null;
        view7f090242.setOnClickListener(null);
        view7f090242 = null;
        view7f0900b1.setOnClickListener(null);
        view7f0900b1 = null;
    }
}
