/*
 * Shows two coupon lists in a swipeable pager, the first built with
 * CouponListFragment.newInstance(true) and the second with newInstance(false), under tabs with
 * custom views that change style when selected. initData inflates the layout, sets the binding's
 * visible flag to false and then calls setupTabs; hideLoading later sets that flag to true.
 * setupTabs fills tabTitles, and setTabStyle reads the same array each time the selected tab
 * changes. openPurchase opens PurchaseActivity.
 */
package com.cynevia.zhuanche.customer.ui.account;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.CouponBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.ui.coupon.PurchaseActivity;
import com.cynevia.zhuanche.customer.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity implements CouponListFragment.CouponListener {

    private CouponBinding binding;
    private String[] tabTitles = new String[2];

    /**
     * setupWithViewPager has to run before the loop, because getTabAt(i) only returns tabs once
     * they have been created from the pager's adapter. The loop relies on the adapter count (two
     * fragments) matching tabTitles.length (two); otherwise getTabAt would return null.
     */
    private void setupTabs() {

        tabTitles[0] = "可用";
        tabTitles[1] = "不可用";

        CouponPagerAdapter adapter = new CouponPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        for (int i = 0; i < tabTitles.length; i++) {
            binding.tabLayout.getTabAt(i).setCustomView(R.layout.tab_item);
            TabViewHolder tabViewHolder = new TabViewHolder(binding.tabLayout.getTabAt(i).getCustomView());
            tabViewHolder.titleView.setText(tabTitles[i]);
            // Tab 0 is given the selected style here because the selection listener is only added
            // below, so the first selection never reaches onTabSelected.
            if (i == 0) {
                tabViewHolder.titleView.setTextSize(16);
                tabViewHolder.titleView.setTextColor(getResources().getColor(R.color.blue_accent));
            }
        }

        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    // A selected tab gets 16sp blue_accent text and onTabUnselected puts it back
                    // to 14sp black_text. setCurrentItem moves the pager when a tab is tapped.
                    setTabStyle(view, tab.getPosition(), 16, R.color.blue_accent);
                    binding.viewPager.setCurrentItem(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view == null) {
                    return;
                }
                setTabStyle(view, tab.getPosition(), 14, R.color.black_text);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        binding.viewPager.setCurrentItem(0);
    }

    /**
     * Builds a new holder around the tab view on every call and also resets the title text.
     * tabPosition indexes tabTitles, so it must be 0 or 1.
     */
    private void setTabStyle(View view, int tabPosition, float tabTextSize, int colorResId) {
        TabViewHolder tabViewHolder = new TabViewHolder(view);
        tabViewHolder.titleView.setText(tabTitles[tabPosition]);
        tabViewHolder.titleView.setTextSize(tabTextSize);
        tabViewHolder.titleView.setTextColor(getResources().getColor(colorResId));
    }

    @Override
    public void hideLoading() {
        binding.setVisible(true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_coupon);
        binding.setLifecycleOwner(this);
        binding.setActivity(this);
        binding.setVisible(false);
        setupTabs();
    }

    @Override
    public void initPresenter() {

    }

    public void openPurchase() {
        AppUtils.startActivity(this, PurchaseActivity.class);
    }

    /**
     * Both fragments are created once, in the constructor, and getItem hands back those same
     * instances, so position must be 0 or 1.
     */
    private class CouponPagerAdapter extends FragmentPagerAdapter {

        List<Fragment> fragments;

        public CouponPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments = new ArrayList<>();
            fragments.add(CouponListFragment.newInstance(true));
            fragments.add(CouponListFragment.newInstance(false));
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Finds the tabItem TextView inside a tab_item custom view. titleView is null if the view was
     * not inflated from that layout.
     */
    private class TabViewHolder {
        TextView titleView;

        TabViewHolder(View view) {
            titleView = view.findViewById(R.id.tabItem);
        }
    }
}
