/*
 * Connects SummeriseAty's view fields to the views with matching ids under a given root, and
 * clears them again. The one-argument constructor searches the activity's window decor view. Each
 * lookup fails at once if an id is missing or of the wrong type, naming the field in the message.
 * unbind works only once: a second call throws IllegalStateException because target is already
 * null.
 */
package com.obvifen.hitching.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;

public class SummeriseAty_ViewBinding implements Unbinder {
  private SummeriseAty target;

  @UiThread
  public SummeriseAty_ViewBinding(SummeriseAty target) {
    // Delegates with the whole window decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SummeriseAty_ViewBinding(SummeriseAty target, View source) {
    this.target = target;

    target.tvSummeriseShouru = Utils.findRequiredViewAsType(source, R.id.tv_summerise_shouru, "field 'tvSummeriseShouru'", TextView.class);
    target.tvSummeriseJiangli = Utils.findRequiredViewAsType(source, R.id.tv_summerise_jiangli, "field 'tvSummeriseJiangli'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.btSummeriseDate = Utils.findRequiredViewAsType(source, R.id.bt_summerise_date, "field 'btSummeriseDate'", SuperButton.class);
    target.tvSummeriseOrdernum = Utils.findRequiredViewAsType(source, R.id.tv_summerise_ordernum, "field 'tvSummeriseOrdernum'", TextView.class);
    target.tvSummeriseMiles = Utils.findRequiredViewAsType(source, R.id.tv_summerise_miles, "field 'tvSummeriseMiles'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SummeriseAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeat call hits the check above.
    this.target = null;

    target.tvSummeriseShouru = null;
    target.tvSummeriseJiangli = null;
    target.lineChart = null;
    target.btSummeriseDate = null;
    target.tvSummeriseOrdernum = null;
    target.tvSummeriseMiles = null;
  }
}
