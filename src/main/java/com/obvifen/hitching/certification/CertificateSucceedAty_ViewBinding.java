/*
 * Connects CertificateSucceedAty to its layout. The constructor looks up every view id, casts it
 * to the field's type, stores it on the activity, and wires the three panel toggles to
 * onViewClicked. unbind reverses this: it nulls every field and removes the three click listeners,
 * and it may run only once per binding. The binding keeps the target and the three toggle views so
 * that unbind can still reach them later.
 */
package com.obvifen.hitching.certification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvifen.hitching.R;

public class CertificateSucceedAty_ViewBinding implements Unbinder {
  /**
   * Set on construction and cleared by unbind. A null value marks the binding as already released.
   */
  private CertificateSucceedAty target;

  /**
   * Toggle view for the identity-card panel, kept so unbind can detach its listener.
   */
  private View view2131297504;

  /**
   * Toggle view for the driver's licence panel, kept for the same reason.
   */
  private View view2131297467;

  /**
   * Toggle view for the vehicle licence panel, kept for the same reason.
   */
  private View view2131297651;

  @UiThread
  public CertificateSucceedAty_ViewBinding(CertificateSucceedAty target) {
    // Searches from the window's decor view, so the views are found only if the activity's layout
    // is already set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificateSucceedAty_ViewBinding(final CertificateSucceedAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted field and method names go into
    // the message. castView then checks that the view really is a TextView before it is stored.
    view = Utils.findRequiredView(source, R.id.tv_id_front_switch, "field 'tv_id_front_switch' and method 'onViewClicked'");
    target.tv_id_front_switch = Utils.castView(view, R.id.tv_id_front_switch, "field 'tv_id_front_switch'", TextView.class);
    view2131297504 = view;
    // The debouncing listener drops any click that arrives before the previous click has been
    // re-enabled on the main thread, so a fast double tap flips a panel only once. The tapped view
    // is passed on so that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are not clickable are looked up and cast in one step. A missing id or a wrong
    // view type throws here, during binding, rather than later when the activity uses the field.
    target.iv_id_front = Utils.findRequiredViewAsType(source, R.id.iv_id_front, "field 'iv_id_front'", ImageView.class);
    target.iv_id_back = Utils.findRequiredViewAsType(source, R.id.iv_id_back, "field 'iv_id_back'", ImageView.class);
    target.ll_id_card = Utils.findRequiredViewAsType(source, R.id.ll_id_card, "field 'll_id_card'", LinearLayout.class);
    target.tv_id_name = Utils.findRequiredViewAsType(source, R.id.tv_id_name, "field 'tv_id_name'", TextView.class);
    target.tv_id_sex = Utils.findRequiredViewAsType(source, R.id.tv_id_sex, "field 'tv_id_sex'", TextView.class);
    target.tv_id_ethnic = Utils.findRequiredViewAsType(source, R.id.tv_id_ethnic, "field 'tv_id_ethnic'", TextView.class);
    target.tv_id_birthday = Utils.findRequiredViewAsType(source, R.id.tv_id_birthday, "field 'tv_id_birthday'", TextView.class);
    target.tv_id_address = Utils.findRequiredViewAsType(source, R.id.tv_id_address, "field 'tv_id_address'", TextView.class);
    target.tv_id_card_num = Utils.findRequiredViewAsType(source, R.id.tv_id_card_num, "field 'tv_id_card_num'", TextView.class);
    target.tv_id_agencies = Utils.findRequiredViewAsType(source, R.id.tv_id_agencies, "field 'tv_id_agencies'", TextView.class);
    target.tv_validity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'tv_validity'", TextView.class);
    // Same lookup, cast and listener pattern as the identity toggle, for the driver's licence
    // panel.
    view = Utils.findRequiredView(source, R.id.tv_driver_license_switch, "field 'tv_driver_license_switch' and method 'onViewClicked'");
    target.tv_driver_license_switch = Utils.castView(view, R.id.tv_driver_license_switch, "field 'tv_driver_license_switch'", TextView.class);
    view2131297467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_driver_license = Utils.findRequiredViewAsType(source, R.id.iv_driver_license, "field 'iv_driver_license'", ImageView.class);
    target.ll_driver = Utils.findRequiredViewAsType(source, R.id.ll_driver, "field 'll_driver'", LinearLayout.class);
    target.tv_driver_license_name = Utils.findRequiredViewAsType(source, R.id.tv_driver_license_name, "field 'tv_driver_license_name'", TextView.class);
    target.tv_driver_license_address = Utils.findRequiredViewAsType(source, R.id.tv_driver_license_address, "field 'tv_driver_license_address'", TextView.class);
    target.tv_driver_license_number = Utils.findRequiredViewAsType(source, R.id.tv_driver_license_number, "field 'tv_driver_license_number'", TextView.class);
    target.tv_driver_license_type = Utils.findRequiredViewAsType(source, R.id.tv_driver_license_type, "field 'tv_driver_license_type'", TextView.class);
    target.tv_driver_license_expiry_date = Utils.findRequiredViewAsType(source, R.id.tv_driver_license_expiry_date, "field 'tv_driver_license_expiry_date'", TextView.class);
    target.tv_driver_license_fir_date = Utils.findRequiredViewAsType(source, R.id.tv_driver_license_fir_date, "field 'tv_driver_license_fir_date'", TextView.class);
    target.tv_driver_dabh = Utils.findRequiredViewAsType(source, R.id.tv_driver_dabh, "field 'tv_driver_dabh'", TextView.class);
    target.et_driver_license_address = Utils.findRequiredViewAsType(source, R.id.et_driver_license_address, "field 'et_driver_license_address'", TextView.class);
    // Same pattern again, for the vehicle licence panel.
    view = Utils.findRequiredView(source, R.id.tv_vehicle_license_switch, "field 'tv_vehicle_license_switch' and method 'onViewClicked'");
    target.tv_vehicle_license_switch = Utils.castView(view, R.id.tv_vehicle_license_switch, "field 'tv_vehicle_license_switch'", TextView.class);
    view2131297651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_vehicle_license = Utils.findRequiredViewAsType(source, R.id.iv_vehicle_license, "field 'iv_vehicle_license'", ImageView.class);
    target.ll_vehicle_license = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_license, "field 'll_vehicle_license'", LinearLayout.class);
    target.tv_vehicle_license_owner = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_license_owner, "field 'tv_vehicle_license_owner'", TextView.class);
    target.et_vehicle_license_car_num = Utils.findRequiredViewAsType(source, R.id.et_vehicle_license_car_num, "field 'et_vehicle_license_car_num'", TextView.class);
    target.et_vehicle_license_bin = Utils.findRequiredViewAsType(source, R.id.et_vehicle_license_bin, "field 'et_vehicle_license_bin'", TextView.class);
    target.et_vehicle_license_brand = Utils.findRequiredViewAsType(source, R.id.et_vehicle_license_brand, "field 'et_vehicle_license_brand'", TextView.class);
    target.tv_vehicle_license_color = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_license_color, "field 'tv_vehicle_license_color'", TextView.class);
    target.iv_people_car = Utils.findRequiredViewAsType(source, R.id.iv_people_car, "field 'iv_people_car'", ImageView.class);
    target.iv_people_self = Utils.findRequiredViewAsType(source, R.id.iv_people_self, "field 'iv_people_self'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before anything else, so a second
    // call sees null and throws instead of running the cleanup twice.
    CertificateSucceedAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity drop its references to the views once unbinding is
    // done.
    target.tv_id_front_switch = null;
    target.iv_id_front = null;
    target.iv_id_back = null;
    target.ll_id_card = null;
    target.tv_id_name = null;
    target.tv_id_sex = null;
    target.tv_id_ethnic = null;
    target.tv_id_birthday = null;
    target.tv_id_address = null;
    target.tv_id_card_num = null;
    target.tv_id_agencies = null;
    target.tv_validity = null;
    target.tv_driver_license_switch = null;
    target.iv_driver_license = null;
    target.ll_driver = null;
    target.tv_driver_license_name = null;
    target.tv_driver_license_address = null;
    target.tv_driver_license_number = null;
    target.tv_driver_license_type = null;
    target.tv_driver_license_expiry_date = null;
    target.tv_driver_license_fir_date = null;
    target.tv_driver_dabh = null;
    target.et_driver_license_address = null;
    target.tv_vehicle_license_switch = null;
    target.iv_vehicle_license = null;
    target.ll_vehicle_license = null;
    target.tv_vehicle_license_owner = null;
    target.et_vehicle_license_car_num = null;
    target.et_vehicle_license_bin = null;
    target.et_vehicle_license_brand = null;
    target.tv_vehicle_license_color = null;
    target.iv_people_car = null;
    target.iv_people_self = null;

    // Removing each listener breaks the link from the view back to target through the anonymous
    // listener. Only then are the stored views released.
    view2131297504.setOnClickListener(null);
    view2131297504 = null;
    view2131297467.setOnClickListener(null);
    view2131297467 = null;
    view2131297651.setOnClickListener(null);
    view2131297651 = null;
  }
}
