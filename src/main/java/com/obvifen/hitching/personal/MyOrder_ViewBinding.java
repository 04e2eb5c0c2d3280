/*
 * Finds MyOrder's tab segment and pager in a view tree and stores them in its fields, then clears
 * them on unbind. The one-argument constructor searches the window's decor view.
 */
package com.obvifen.hitching.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.tabbar.TabSegment;
import com.obvifen.hitching.R;

public class MyOrder_ViewBinding implements Unbinder {
    private MyOrder target;

    @UiThread
    public MyOrder_ViewBinding(MyOrder target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyOrder_ViewBinding(MyOrder target, View source) {
        this.target = target;

        // Fails if the id is missing or the view has another type. The quoted text names the field
        // in that error.
        target.tabMyorder = Utils.findRequiredViewAsType(source, R.id.tab_myorder, "field 'tabMyorder'", TabSegment.class);
        target.vpMyorder = Utils.findRequiredViewAsType(source, R.id.vp_myorder, "field 'vpMyorder'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyOrder target = this.target;
        // Calling unbind a second time throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabMyorder = null;
        target.vpMyorder = null;
    }
}
