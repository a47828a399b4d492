/*
 * Hosts the bill screen as two swipeable tabs, incoming and outgoing records, for the account id
 * received in the "AccountId" extra. initData reads that id and then calls setupTabs. setupTabs
 * wires the pager to the TabLayout, gives each tab a custom text view and restyles tabs as the
 * selection changes. Each page is a BillFragment built once by BillPagerAdapter with the same
 * account id, with income at position 0 and expense at position 1.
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

import com.cynevia.zhuanche.customer.BillBinding2;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class BillActivity extends BaseActivity {
    private BillBinding2 binding;
    /**
     * Indexed by tab position and must match the order in which BillPagerAdapter adds its
     * fragments; setTabStyle reads it again to relabel a tab.
     */
    private String[] tabTitles = new String[2];
    private String accountId;

    private void setupTabs() {
        tabTitles[0] = "入账";
        tabTitles[1] = "出账";

        BillPagerAdapter adapter = new BillPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        // setupWithViewPager creates the tabs from the adapter, so getTabAt(i) only returns tabs
        // after this call. The loop below assumes the adapter has as many pages as tabTitles has
        // entries.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        for(int i = 0; i < tabTitles.length; i ++) {
            binding.tabLayout.getTabAt(i).setCustomView(R.layout.tab_item);
            TabViewHolder holder = new TabViewHolder(binding.tabLayout.getTabAt(i).getCustomView());
            holder.tabText.setText(tabTitles[i]);
            // Only the first tab is highlighted by hand, matching setCurrentItem(0) at the end.
            // Every later change of highlight goes through the selection listener.
            if(i == 0) {
                holder.tabText.setTextSize(16);
                holder.tabText.setTextColor(getResources().getColor(R.color.blue_accent));
            }
        }
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view == null)
                    return;
                // Unselected tabs go back to 14sp in the normal text colour, and selected ones use
                // 16sp in the accent colour, the same values the first tab gets in the loop.
                setTabStyle(view, tab.getPosition(), 14, R.color.black_text);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view == null)
                    return;
                setTabStyle(view, tab.getPosition(), 16, R.color.blue_accent);
                // Selecting a tab also moves the pager, while the page listener above moves the
                // tab when the user swipes; together they keep both in step.
                binding.viewPager.setCurrentItem(tab.getPosition());
            }
        });
        binding.viewPager.setCurrentItem(0);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bill);
        binding.setHandler(this);
        // accountId must be read before setupTabs, because the pager adapter passes it into
        // both fragments at construction time.
        accountId = getIntent().getStringExtra("AccountId");
        setupTabs();
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Builds a fresh holder each time, so it works on any tab view inflated from tab_item. The
     * size goes to TextView.setTextSize, which treats it as sp.
     */
    private void setTabStyle(View view, int position, float fontSize, int colorId) {
        TabViewHolder holder = new TabViewHolder(view);
        holder.tabText.setText(tabTitles[position]);
        holder.tabText.setTextSize(fontSize);
        holder.tabText.setTextColor(getResources().getColor(colorId));
    }

    private class TabViewHolder {
        TextView tabText;
        TabViewHolder(View view) {
            tabText = view.findViewById(R.id.tabItem);
        }
    }

    /**
     * Both fragments are created eagerly in the constructor, so accountId must already be set when
     * setupTabs builds this adapter.
     */
    private class BillPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;

        public BillPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments = new ArrayList<>();
            fragments.add(BillFragment.newInstance(BillFragment.TYPE_INCOME, accountId));
            fragments.add(BillFragment.newInstance(BillFragment.TYPE_EXPENSE, accountId));
        }
        @Override
        public int getCount() {
            return fragments.size();
        }
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
