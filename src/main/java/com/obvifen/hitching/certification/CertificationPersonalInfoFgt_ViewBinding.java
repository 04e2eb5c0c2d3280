/*
 * Connects a CertificationPersonalInfoFgt to the views inside a root View and sends taps on eleven
 * of those views to the fragment's single onClick method. The constructor finds each view by id,
 * casts it to the field's type and stores it in the fragment. Views that take taps get a
 * DebouncingOnClickListener and are also kept in this object's own fields. unbind() undoes all of
 * this: it clears the fragment's view fields and removes every listener it set. unbind() may be
 * called only once per binding.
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

/**
 * A null target marks a binding that has already been released, and unbind() checks this before
 * doing anything else.
 */
public class CertificationPersonalInfoFgt_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind(), so a second unbind() call fails
   * instead of clearing the same fields twice.
   */
  private CertificationPersonalInfoFgt target;

  /**
   * Fields of this form keep untyped references to the views that got click listeners, so unbind()
   * can detach those listeners after the fragment's own fields are already null.
   */
  private View view2131230900;

  private View view2131230886;

  private View view2131230862;

  private View view2131231126;

  private View view2131230883;

  private View view2131230912;

  private View view2131230895;

  private View view2131230880;

  private View view2131231040;

  private View view2131231038;

  private View view2131231124;

  private View view2131231125;

  private View view2131231123;

  /**
   * Must run on the UI thread, with source holding every id used below. Butter Knife's Utils
   * throws IllegalStateException if a required view is missing or has a different type, so a
   * layout change can make binding fail here.
   */
  @UiThread
  public CertificationPersonalInfoFgt_ViewBinding(final CertificationPersonalInfoFgt target, View
      source) {
    this.target = target;

    View view;
    // Clickable views are looked up once as a plain View. The same reference is then cast for the
    // fragment field, stored for unbind(), and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_front, "field 'iv_front' and method 'onClick'");
    target.iv_front = Utils.castView(view, R.id.iv_front, "field 'iv_front'", ImageView.class);
    view2131230900 = view;
    // Every listener forwards the tapped view to target.onClick, so the fragment must tell the tap
    // sources apart by the view it receives. The debouncing base class ignores taps that repeat in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call. No reference is kept here,
    // because unbind() only needs to null the fragment field.
    target.iv_front_add = Utils.findRequiredViewAsType(source, R.id.iv_front_add, "field 'iv_front_add'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_black, "field 'iv_black' and method 'onClick'");
    target.iv_black = Utils.castView(view, R.id.iv_black, "field 'iv_black'", ImageView.class);
    view2131230886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_black_add = Utils.findRequiredViewAsType(source, R.id.iv_black_add, "field 'iv_black_add'", ImageView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tv_sex' and method 'onClick'");
    target.tv_sex = Utils.castView(view, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    view2131230862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_ethnic = Utils.findRequiredViewAsType(source, R.id.et_ethnic, "field 'et_ethnic'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday' and method 'onClick'");
    target.tv_birthday = Utils.castView(view, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    view2131231126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_idcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'et_idcard'", EditText.class);
    target.et_agencies = Utils.findRequiredViewAsType(source, R.id.et_agencies, "field 'et_agencies'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_validity, "field 'tv_validity' and method 'onClick'");
    target.tv_validity = Utils.castView(view, R.id.tv_validity, "field 'tv_validity'", TextView.class);
    view2131231040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_driver_license, "field 'tv_look_driver_license' and method 'onClick'");
    target.tv_look_driver_license = Utils.castView(view, R.id.tv_look_driver_license, "field 'tv_look_driver_license'", TextView.class);
    view2131231038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driver_license, "field 'iv_driver_license' and method 'onClick'");
    target.iv_driver_license = Utils.castView(view, R.id.iv_driver_license, "field 'iv_driver_license'", ImageView.class);
    view2131230912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_driver_license_add = Utils.findRequiredViewAsType(source, R.id.iv_driver_license_add, "field 'iv_driver_license_add'", ImageView.class);
    target.et_driver_license_name = Utils.findRequiredViewAsType(source, R.id.et_driver_license_name, "field 'et_driver_license_name'", EditText.class);
    target.et_driver_license_number = Utils.findRequiredViewAsType(source, R.id.et_driver_license_number, "field 'et_driver_license_number'", EditText.class);
    target.et_driver_license_type = Utils.findRequiredViewAsType(source, R.id.et_driver_license_type, "field 'et_driver_license_type'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_driver_license_expiry_date, "field 'tv_driver_license_expiry_date' and method 'onClick'");
    target.tv_driver_license_expiry_date = Utils.castView(view, R.id.tv_driver_license_expiry_date, "field 'tv_driver_license_expiry_date'", TextView.class);
    view2131231124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_driver_license_fir_date, "field 'tv_driver_license_fir_date' and method 'onClick'");
    target.tv_driver_license_fir_date = Utils.castView(view, R.id.tv_driver_license_fir_date, "field 'tv_driver_license_fir_date'", TextView.class);
    view2131231125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_driver_license_provice_city, "field 'tv_driver_license_provice_city' and method 'onClick'");
    target.tv_driver_license_provice_city = Utils.castView(view, R.id.tv_driver_license_provice_city, "field 'tv_driver_license_provice_city'", TextView.class);
    view2131231123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_driver_dabh = Utils.findRequiredViewAsType(source, R.id.et_driver_dabh, "field 'et_driver_dabh'", EditText.class);
    // The button is cast to the XUI SuperButton type, so the layout must use that widget for this
    // id or the cast fails.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", SuperButton.class);
    view2131230880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last binding sets no listener; the scroll view is only exposed to the fragment.
    target.sv_left = Utils.findRequiredViewAsType(source, R.id.sv_left, "field 'sv_left'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationPersonalInfoFgt target = this.target;
    // A second call finds target already null and throws instead of clearing the same fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so even if a later step throws, this binding already counts as
    // released.
    this.target = null;

    // Nulling every bound field lets the fragment drop its reference to the view tree after the
    // tree is gone. Fragment code that reads these fields after unbind() will get null.
    target.iv_front = null;
    target.iv_front_add = null;
    target.iv_black = null;
    target.iv_black_add = null;
    target.et_name = null;
    target.tv_sex = null;
    target.et_ethnic = null;
    target.tv_birthday = null;
    target.et_address = null;
    target.et_idcard = null;
    target.et_agencies = null;
    target.tv_validity = null;
    target.tv_look_driver_license = null;
    target.iv_driver_license = null;
    target.iv_driver_license_add = null;
    target.et_driver_license_name = null;
    target.et_driver_license_number = null;
    target.et_driver_license_type = null;
    target.tv_driver_license_expiry_date = null;
    target.tv_driver_license_fir_date = null;
    target.tv_driver_license_provice_city = null;
    target.et_driver_dabh = null;
    target.btn_next = null;
    target.sv_left = null;

    // Each anonymous listener captures target. Removing the listeners stops the views from keeping
    // the fragment reachable, and stops taps from reaching a fragment whose fields are now null.
    view2131230900.setOnClickListener(null);
    view2131230900 = null;
    view2131230886.setOnClickListener(null);
    view2131230886 = null;
    view2131230862.setOnClickListener(null);
    view2131230862 = null;
    view2131231126.setOnClickListener(null);
    view2131231126 = null;
    view2131231040.setOnClickListener(null);
    view2131231040 = null;
    view2131231038.setOnClickListener(null);
    view2131231038 = null;
    view2131230912.setOnClickListener(null);
    view2131230912 = null;
    view2131231124.setOnClickListener(null);
    view2131231124 = null;
    view2131231125.setOnClickListener(null);
    view2131231125 = null;
    view2131231123.setOnClickListener(null);
    view2131231123 = null;
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
  }
}
