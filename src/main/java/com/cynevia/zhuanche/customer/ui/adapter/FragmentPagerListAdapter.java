/*
 * Serves a fixed list of fragments to a ViewPager: each position maps straight to the same list
 * index, and the page count is the list size, so the list order is the page order.
 */
package com.cynevia.zhuanche.customer.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentPagerListAdapter extends FragmentPagerAdapter {
    private List<Fragment> pages;

    public FragmentPagerListAdapter(FragmentManager fm, List<Fragment> pages) {
        super(fm);
        // The list is kept by reference, not copied, so later changes to it change the pages.
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override public CharSequence getPageTitle(int position) {
        return super.getPageTitle(position);
    }
}
