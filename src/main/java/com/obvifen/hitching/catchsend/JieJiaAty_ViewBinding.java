/*
 * Binds JieJiaAty's text, button, layout, map and image views by id from a root view and routes
 * clicks on seven of them to the single onViewClicked(View). The clicked view is passed through,
 * so the activity must switch on its id. Six of the clickable views are also stored in target
 * fields; iv_mylocate is only listened to. unbind clears the target, nulls every field and removes
 * all seven listeners. Every lookup is required, so a layout without one of these ids fails at
 * bind time.
 */
package com.obvifen.hitching.catchsend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.obvifen.hitching.R;

public class JieJiaAty_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a second unbind throws.
   */
  private JieJiaAty target;

  /**
   * Each view field keeps one clicked view so unbind can detach its listener; this one holds the
   * bt_jiejia_pay button.
   */
  private View view7f090083;

  /**
   * Holds the tv_jiejia_quxiao view for listener removal.
   */
  private View view7f0904f0;

  /**
   * Holds the tv_jiejia_dadianhua view for listener removal.
   */
  private View view7f0904eb;

  /**
   * Holds the tv_jiejia_faxiaoxi view for listener removal.
   */
  private View view7f0904ed;

  /**
   * Holds the xll_jiejia_bottom layout for listener removal.
   */
  private View view7f0905d9;

  /**
   * Holds the tv_jiejia_newmessage view for listener removal.
   */
  private View view7f0904ee;

  /**
   * Holds iv_mylocate, the one clicked view with no target field.
   */
  private View view7f090240;

  @UiThread
  public JieJiaAty_ViewBinding(JieJiaAty target) {
    // Looks views up under the decor view, so the activity's content must already be inflated when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JieJiaAty_ViewBinding(final JieJiaAty target, View source) {
    this.target = target;

    View view;
    target.tvJiejiaCarnum = Utils.findRequiredViewAsType(source, R.id.tv_jiejia_carnum, "field 'tvJiejiaCarnum'", TextView.class);
    target.tvJiejiaCarcolor = Utils.findRequiredViewAsType(source, R.id.tv_jiejia_carcolor, "field 'tvJiejiaCarcolor'", TextView.class);
    target.tvJiejiaDrivername = Utils.findRequiredViewAsType(source, R.id.tv_jiejia_drivername, "field 'tvJiejiaDrivername'", TextView.class);
    target.tvJiejiaStar = Utils.findRequiredViewAsType(source, R.id.tv_jiejia_star, "field 'tvJiejiaStar'", TextView.class);
    // The ordernum view is looked up as a ButtonView; a different widget type at this id fails the
    // cast.
    target.tvJiejiaOrdernum = Utils.findRequiredViewAsType(source, R.id.tv_jiejia_ordernum, "field 'tvJiejiaOrdernum'", ButtonView.class);
    // The pay id fills the btJiejiaGetOn field; the field name and the id differ, so search by
    // R.id.bt_jiejia_pay when changing the layout.
    view = Utils.findRequiredView(source, R.id.bt_jiejia_pay, "field 'btJiejiaGetOn' and method 'onViewClicked'");
    target.btJiejiaGetOn = Utils.castView(view, R.id.bt_jiejia_pay, "field 'btJiejiaGetOn'", SuperButton.class);
    view7f090083 = view;
    // Every listener here passes the tapped view p0 on, so one method serves all seven ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiejia_quxiao, "field 'tvJiejiaQuxiao' and method 'onViewClicked'");
    target.tvJiejiaQuxiao = Utils.castView(view, R.id.tv_jiejia_quxiao, "field 'tvJiejiaQuxiao'", SuperTextView.class);
    view7f0904f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiejia_dadianhua, "field 'tvJiejiaDadianhua' and method 'onViewClicked'");
    target.tvJiejiaDadianhua = Utils.castView(view, R.id.tv_jiejia_dadianhua, "field 'tvJiejiaDadianhua'", SuperTextView.class);
    view7f0904eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiejia_faxiaoxi, "field 'tvJiejiaFaxiaoxi' and method 'onViewClicked'");
    target.tvJiejiaFaxiaoxi = Utils.castView(view, R.id.tv_jiejia_faxiaoxi, "field 'tvJiejiaFaxiaoxi'", SuperTextView.class);
    view7f0904ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The whole bottom layout is clickable, so taps on its non-clickable children also reach
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.xll_jiejia_bottom, "field 'xllJiejiaBottom' and method 'onViewClicked'");
    target.xllJiejiaBottom = Utils.castView(view, R.id.xll_jiejia_bottom, "field 'xllJiejiaBottom'", XUILinearLayout.class);
    view7f0905d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiejia_newmessage, "field 'tvJiejiaNewmessage' and method 'onViewClicked'");
    target.tvJiejiaNewmessage = Utils.castView(view, R.id.tv_jiejia_newmessage, "field 'tvJiejiaNewmessage'", SuperTextView.class);
    view7f0904ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.ivJiejiaHeader = Utils.findRequiredViewAsType(source, R.id.iv_jiejia_header, "field 'ivJiejiaHeader'", RadiusImageView.class);
    // Only the listener is attached here; the view is kept in view7f090240 and nowhere on the
    // target.
    view = Utils.findRequiredView(source, R.id.iv_mylocate, "method 'onViewClicked'");
    view7f090240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Fields are nulled before listeners are detached; each setOnClickListener(null) drops an
   * anonymous listener that still holds the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    JieJiaAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJiejiaCarnum = null;
    target.tvJiejiaCarcolor = null;
    target.tvJiejiaDrivername = null;
    target.tvJiejiaStar = null;
    target.tvJiejiaOrdernum = null;
    target.btJiejiaGetOn = null;
    target.tvJiejiaQuxiao = null;
    target.tvJiejiaDadianhua = null;
    target.tvJiejiaFaxiaoxi = null;
    target.xllJiejiaBottom = null;
    target.tvJiejiaNewmessage = null;
    target.map = null;
    target.ivJiejiaHeader = null;

    view7f090083.setOnClickListener(null);
    view7f090083 = null;
    view7f0904f0.setOnClickListener(null);
    view7f0904f0 = null;
    view7f0904eb.setOnClickListener(null);
    view7f0904eb = null;
    view7f0904ed.setOnClickListener(null);
    view7f0904ed = null;
    view7f0905d9.setOnClickListener(null);
    view7f0905d9 = null;
    view7f0904ee.setOnClickListener(null);
    view7f0904ee = null;
    view7f090240.setOnClickListener(null);
    view7f090240 = null;
  }
}
