/*
 * Serves a ViewPager from a list of fragments the caller builds: each page position maps to the
 * same index in the list, and the page count is the list's size.
 */
package com.obvifen.hitching.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentsPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> list;

    /**
     * The fragments are created up front. getItem returns the held instance for each position.
     */
    public FragmentsPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        // The position is used directly as a list index, so it must stay below getCount().
        return list.get(position);
    }

    @Override
    public int getCount() {


        // A null list gives zero pages, but getItem does not guard against null.
        return list == null ? 0 : list.size();

    }
}
