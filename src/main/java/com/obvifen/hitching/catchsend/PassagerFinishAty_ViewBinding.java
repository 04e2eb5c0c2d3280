/*
 * Connects the views of the passenger trip-finish screen to fields of PassagerFinishAty and sends
 * clicks on seven of them to one onViewClicked(View) handler; unbind later undoes all of it. The
 * constructor finds each view by id under a root view, stores it in the matching activity field
 * and, for clickable views, keeps the raw view here and attaches a debounced listener. unbind can
 * run only once: it clears the activity fields, removes every listener it added and drops the
 * stored views.
 */
package com.obvifen.hitching.catchsend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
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

public class PassagerFinishAty_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private PassagerFinishAty target;

  /**
   * Each viewNNN field holds one clickable view found in the constructor, so unbind can remove its
   * listener; there are seven of them, one for each setOnClickListener call below.
   */
  private View view2131296401;

  private View view2131297572;

  private View view2131297574;

  private View view2131297755;

  private View view2131297577;

  private View view2131296764;

  private View view2131296385;

  @UiThread
  public PassagerFinishAty_ViewBinding(PassagerFinishAty target) {
    // Searches the whole window's decor view, so the activity's layout must already be set, or the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassagerFinishAty_ViewBinding(final PassagerFinishAty target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException whose message includes the quoted
    // field description when the id is missing or the view has another type, so a layout change
    // fails here instead of leaving a null field.
    target.tvPassagerfinishCarnum = Utils.findRequiredViewAsType(source, R.id.tv_passagerfinish_carnum, "field 'tvPassagerfinishCarnum'", TextView.class);
    target.tvPassagerfinishCarcolor = Utils.findRequiredViewAsType(source, R.id.tv_passagerfinish_carcolor, "field 'tvPassagerfinishCarcolor'", TextView.class);
    target.tvPassagerfinishDrivername = Utils.findRequiredViewAsType(source, R.id.tv_passagerfinish_drivername, "field 'tvPassagerfinishDrivername'", TextView.class);
    target.tvPassagerfinishStar = Utils.findRequiredViewAsType(source, R.id.tv_passagerfinish_star, "field 'tvPassagerfinishStar'", TextView.class);
    target.tvPassagerfinishOrdernum = Utils.findRequiredViewAsType(source, R.id.tv_passagerfinish_ordernum, "field 'tvPassagerfinishOrdernum'", ButtonView.class);
    target.tvPassagerfinishMoney = Utils.findRequiredViewAsType(source, R.id.tv_passagerfinish_money, "field 'tvPassagerfinishMoney'", TextView.class);
    // Clickable views are found once as a plain View, cast into the field, and kept in a viewNNN
    // field for unbind; the quoted text names both the field and the handler for error messages.
    view = Utils.findRequiredView(source, R.id.bt_passagerfinish_rate, "field 'btPassagerfinishRate' and method 'onViewClicked'");
    target.btPassagerfinishRate = Utils.castView(view, R.id.bt_passagerfinish_rate, "field 'btPassagerfinishRate'", SuperButton.class);
    view2131296401 = view;
    // DebouncingOnClickListener drops a click that arrives before its re-enable post has run, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same method with the clicked view, so onViewClicked must
        // tell them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_passagerfinish_dadianhua, "field 'tvPassagerfinishDadianhua' and method 'onViewClicked'");
    target.tvPassagerfinishDadianhua = Utils.castView(view, R.id.tv_passagerfinish_dadianhua, "field 'tvPassagerfinishDadianhua'", SuperTextView.class);
    view2131297572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_passagerfinish_faxiaoxi, "field 'tvPassagerfinishFaxiaoxi' and method 'onViewClicked'");
    target.tvPassagerfinishFaxiaoxi = Utils.castView(view, R.id.tv_passagerfinish_faxiaoxi, "field 'tvPassagerfinishFaxiaoxi'", SuperTextView.class);
    view2131297574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xll_passagerfinish_bottom, "field 'xllPassagerfinishBottom' and method 'onViewClicked'");
    target.xllPassagerfinishBottom = Utils.castView(view, R.id.xll_passagerfinish_bottom, "field 'xllPassagerfinishBottom'", XUILinearLayout.class);
    view2131297755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_passagerfinish_newmessage, "field 'tvPassagerfinishNewmessage' and method 'onViewClicked'");
    target.tvPassagerfinishNewmessage = Utils.castView(view, R.id.tv_passagerfinish_newmessage, "field 'tvPassagerfinishNewmessage'", SuperTextView.class);
    view2131297577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The map and the header image are only bound into fields and get no click listener, so unbind
    // has nothing of theirs to detach.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.ivPassagerfinishHeader = Utils.findRequiredViewAsType(source, R.id.iv_passagerfinish_header, "field 'ivPassagerfinishHeader'", RadiusImageView.class);
    // The view with id iv_catchsend_callpolice is stored in the field ivBaojing; the quoted
    // description uses the field name, not the id.
    view = Utils.findRequiredView(source, R.id.iv_catchsend_callpolice, "field 'ivBaojing' and method 'onViewClicked'");
    target.ivBaojing = Utils.castView(view, R.id.iv_catchsend_callpolice, "field 'ivBaojing'", ImageView.class);
    view2131296764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ganxiefei, "field 'btGanxiefei' and method 'onViewClicked'");
    target.btGanxiefei = Utils.castView(view, R.id.bt_ganxiefei, "field 'btGanxiefei'", SuperButton.class);
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PassagerFinishAty target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views after unbind.
    target.tvPassagerfinishCarnum = null;
    target.tvPassagerfinishCarcolor = null;
    target.tvPassagerfinishDrivername = null;
    target.tvPassagerfinishStar = null;
    target.tvPassagerfinishOrdernum = null;
    target.tvPassagerfinishMoney = null;
    target.btPassagerfinishRate = null;
    target.tvPassagerfinishDadianhua = null;
    target.tvPassagerfinishFaxiaoxi = null;
    target.xllPassagerfinishBottom = null;
    target.tvPassagerfinishNewmessage = null;
    target.map = null;
    target.ivPassagerfinishHeader = null;
    target.ivBaojing = null;
    target.btGanxiefei = null;

    // The listeners capture target, so removing them also drops each view's path back to the
    // activity; the stored views are nulled after that.
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131297572.setOnClickListener(null);
    view2131297572 = null;
    view2131297574.setOnClickListener(null);
    view2131297574 = null;
    view2131297755.setOnClickListener(null);
    view2131297755 = null;
    view2131297577.setOnClickListener(null);
    view2131297577 = null;
    view2131296764.setOnClickListener(null);
    view2131296764 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
  }
}
