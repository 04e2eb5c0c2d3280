/*
 * Wires a TravelingPassagerAty to its layout. The constructor looks up each required view under
 * the source view and stores it in the activity's fields. Seven of those views get a debouncing
 * click listener that passes the clicked view to the activity's onViewClicked. Those seven views
 * are also kept in this object's own fields so that unbind can detach their listeners later.
 * unbind may run only once after binding: it clears the activity's fields and the listeners, and
 * it drops the reference to the activity.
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

public class TravelingPassagerAty_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, and that null is also the sign
     * that the bindings were already cleared.
     */
    private TravelingPassagerAty target;

    /**
     * These views are held only so unbind can remove their listeners. Where the same view is also
     * copied into the activity, unbind nulls that copy separately.
     */
    private View viewArrive;
    private View viewDadianhua;
    private View viewFaxiaoxi;
    private View viewBottom;
    private View viewNewmessage;
    private View viewCallpolice;
    private View viewMylocate;

    @UiThread
    public TravelingPassagerAty_ViewBinding(TravelingPassagerAty target) {
        // The window's decor view is the search root, so the activity must already have set its
        // content view. If it has not, the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TravelingPassagerAty_ViewBinding(final TravelingPassagerAty target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws if the id is missing or the view is not of the
        // given class. The quoted string only names the field in that error message.
        target.tvTravelingPassagerCarnum = Utils.findRequiredViewAsType(source, R.id.tv_traveling_passager_carnum, "field 'tvTravelingPassagerCarnum'", TextView.class);
        target.tvTravelingPassagerCarcolor = Utils.findRequiredViewAsType(source, R.id.tv_traveling_passager_carcolor, "field 'tvTravelingPassagerCarcolor'", TextView.class);
        target.tvTravelingPassagerDrivername = Utils.findRequiredViewAsType(source, R.id.tv_traveling_passager_drivername, "field 'tvTravelingPassagerDrivername'", TextView.class);
        target.tvTravelingPassagerStar = Utils.findRequiredViewAsType(source, R.id.tv_traveling_passager_star, "field 'tvTravelingPassagerStar'", TextView.class);
        target.tvTravelingPassagerOrdernum = Utils.findRequiredViewAsType(source, R.id.tv_traveling_passager_ordernum, "field 'tvTravelingPassagerOrdernum'", ButtonView.class);
        // For a view that is both a field and a click target, the lookup and the cast are split.
        // That way the same raw view can be cast into the field, saved for unbind and given a
        // listener.
        view = Utils.findRequiredView(source, R.id.bt_traveling_passager_arrive, "field 'btTravelingPassagerArrive' and method 'onViewClicked'");
        target.btTravelingPassagerArrive = Utils.castView(view, R.id.bt_traveling_passager_arrive, "field 'btTravelingPassagerArrive'", SuperButton.class);
        viewArrive = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap reaches
        // onViewClicked once. The activity tells the views apart by the id of v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_traveling_passager_dadianhua, "field 'tvTravelingPassagerDadianhua' and method 'onViewClicked'");
        target.tvTravelingPassagerDadianhua = Utils.castView(view, R.id.tv_traveling_passager_dadianhua, "field 'tvTravelingPassagerDadianhua'", SuperTextView.class);
        viewDadianhua = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_traveling_passager_faxiaoxi, "field 'tvTravelingPassagerFaxiaoxi' and method 'onViewClicked'");
        target.tvTravelingPassagerFaxiaoxi = Utils.castView(view, R.id.tv_traveling_passager_faxiaoxi, "field 'tvTravelingPassagerFaxiaoxi'", SuperTextView.class);
        viewFaxiaoxi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.xll_traveling_passager_bottom, "field 'xllTravelingPassagerBottom' and method 'onViewClicked'");
        target.xllTravelingPassagerBottom = Utils.castView(view, R.id.xll_traveling_passager_bottom, "field 'xllTravelingPassagerBottom'", XUILinearLayout.class);
        viewBottom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_traveling_passager_newmessage, "field 'tvTravelingPassagerNewmessage' and method 'onViewClicked'");
        target.tvTravelingPassagerNewmessage = Utils.castView(view, R.id.tv_traveling_passager_newmessage, "field 'tvTravelingPassagerNewmessage'", SuperTextView.class);
        viewNewmessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The map and the header image get no listener, so unbind only nulls these fields.
        target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
        target.ivTravelingPassagerHeader = Utils.findRequiredViewAsType(source, R.id.iv_traveling_passager_header, "field 'ivTravelingPassagerHeader'", RadiusImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_catchsend_callpolice, "field 'ivBaojing' and method 'onViewClicked'");
        target.ivBaojing = Utils.castView(view, R.id.iv_catchsend_callpolice, "field 'ivBaojing'", ImageView.class);
        viewCallpolice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view gets a listener but no activity field, so viewMylocate is the only reference
        // to it.
        view = Utils.findRequiredView(source, R.id.iv_mylocate, "method 'onViewClicked'");
        viewMylocate = view;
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
        TravelingPassagerAty target = this.target;
        // Without this guard, a second call would fail at the first setOnClickListener, because
        // the view fields are already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields below, so a repeated call is caught by the guard
        // above.
        this.target = null;

        target.tvTravelingPassagerCarnum = null;
        target.tvTravelingPassagerCarcolor = null;
        target.tvTravelingPassagerDrivername = null;
        target.tvTravelingPassagerStar = null;
        target.tvTravelingPassagerOrdernum = null;
        target.btTravelingPassagerArrive = null;
        target.tvTravelingPassagerDadianhua = null;
        target.tvTravelingPassagerFaxiaoxi = null;
        target.xllTravelingPassagerBottom = null;
        target.tvTravelingPassagerNewmessage = null;
        target.map = null;
        target.ivTravelingPassagerHeader = null;
        target.ivBaojing = null;

        // Each anonymous listener captures target. Removing the listeners breaks that link from
        // the views back to the activity.
        viewArrive.setOnClickListener(null);
        viewArrive = null;
        viewDadianhua.setOnClickListener(null);
        viewDadianhua = null;
        viewFaxiaoxi.setOnClickListener(null);
        viewFaxiaoxi = null;
        viewBottom.setOnClickListener(null);
        viewBottom = null;
        viewNewmessage.setOnClickListener(null);
        viewNewmessage = null;
        viewCallpolice.setOnClickListener(null);
        viewCallpolice = null;
        viewMylocate.setOnClickListener(null);
        viewMylocate = null;
    }
}
