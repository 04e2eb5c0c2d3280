package com.obvifen.hitching.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obvifen.hitching.base.BaseFragment;

import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> list;

    /**
     * The fragments are created up front. getItem returns the held instance for each position.
     */
    public FragmentAdapter(FragmentManager fm, List<BaseFragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public BaseFragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {


        // A null list gives zero pages, but getItem does not guard against null.
        return list == null ? 0 : list.size();

    }
}
