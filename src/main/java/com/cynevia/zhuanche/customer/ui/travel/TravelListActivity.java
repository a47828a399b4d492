/*
 * Hosts four order-list tabs. Each tab is a TravelListFragment built for one state code from
 * orderStates and titled from tabTitles at the same index. The title bar's right text acts as a
 * manage button, but only on tabs 2 and 3, and only after setManageAvailable enables it there.
 * Clicking it flips that tab's toggle and posts a string event on the default EventBus.
 * resetManageButton, onEditModeEntered and setManageAvailable are the
 * TravelListFragment.OnFragmentInteractionListener callbacks. They update the button state and the
 * editing flag, and that flag makes the back key post "CancelEditAction" instead of closing the
 * screen.
 */
package com.cynevia.zhuanche.customer.ui.travel;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.KeyEvent;
import android.view.View;

import com.cynevia.zhuanche.customer.ActivityTravelListBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class TravelListActivity extends BaseActivity
        implements TravelListFragment.OnFragmentInteractionListener,
        View.OnClickListener {

    private ActivityTravelListBinding binding;
    /**
     * orderStates and tabTitles are both indexed by page position, so each needs at least
     * getCount() entries, which is 4.
     */
    private String[] orderStates = {"OS00005", "OS00007", "OS00009", "OS00010"};
    private String[] tabTitles = {"进行中", "待支付", "已完成", "已取消"};
    /**
     * Manage toggle for tab 2 (finishedManageToggle) and tab 3 (cancelledManageToggle). 0 means
     * the button reads "管理", 1 means "取消".
     */
    private int finishedManageToggle = 0;
    private int cancelledManageToggle = 0;
    /**
     * Set true only by onEditModeEntered; cleared by resetManageButton and on every tab selection.
     */
    private boolean editing = false;
    /**
     * Whether tab 2 (finishedManageAvailable) or tab 3 (cancelledManageAvailable) may offer the
     * manage button. Set through setManageAvailable.
     */
    private boolean finishedManageAvailable = false;
    private boolean cancelledManageAvailable = false;

    @Override
    public void resetManageButton(boolean showManage) {
        editing = false;
        if (showManage) {
            if (binding.viewPager.getCurrentItem() == 2) {
                finishedManageToggle = 0;
            } else if (binding.viewPager.getCurrentItem() == 3) {
                cancelledManageToggle = 0;
            }
            binding.titleBar.setRightText("管理");
        }
    }

    @Override
    public void onEditModeEntered(String buttonText) {
        editing = true;
    }

    private void initTabs() {
        // A limit of 4 keeps the fragments of all three other pages alive.
        binding.viewPager.setOffscreenPageLimit(4);
        TravelPagerAdapter adapter = new TravelPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                editing = false;
                // The pager must switch pages before resetManageButton runs, because that method
                // reads the pager's current item to choose which toggle to reset.
                binding.viewPager.setCurrentItem(tab.getPosition(), true);
                if (tab.getPosition() == 2 && finishedManageAvailable) {
                    resetManageButton(true);
                    binding.titleBar.rightText.setOnClickListener(TravelListActivity.this);
                } else if (tab.getPosition() == 3 && cancelledManageAvailable) {
                    resetManageButton(true);
                    binding.titleBar.rightText.setOnClickListener(TravelListActivity.this);
                } else {
                    // Tabs without a manage button get empty text and no click listener, so taps
                    // there do nothing.
                    binding.titleBar.setRightText("");
                    binding.titleBar.rightText.setOnClickListener(null);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // setupWithViewPager builds the tabs from getPageTitle. It runs after the selection
        // listener has been added.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // The starting tab comes from the "StartPosition" extra and defaults to 0.
        binding.viewPager.setCurrentItem(getIntent().getIntExtra("StartPosition", 0));
    }

    /**
     * On page 2 or 3, each press flips that page's toggle. At 0 the label becomes "取消", the edit
     * event is posted and the toggle becomes 1. At 1 the label returns to "管理", the matching
     * "Choose…NullAction" event is posted and the toggle becomes 0. On pages 0 and 1, only
     * setShowRight runs.
     */
    @Override
    public void onClick(View v) {
        this.binding.titleBar.setShowRight(true);
        if (this.binding.viewPager.getCurrentItem() == 2) {
            if (finishedManageToggle == 0) {
                this.binding.titleBar.setRightText("取消");
                EventBus.getDefault().post("EditFinishedOrderAction");
                finishedManageToggle = 1;
            } else {
                this.binding.titleBar.setRightText("管理");
                EventBus.getDefault().post("ChooseFinishedNullAction");
                finishedManageToggle = 0;
            }
        } else if (this.binding.viewPager.getCurrentItem() == 3) {
            if (cancelledManageToggle == 0) {
                this.binding.titleBar.setRightText("取消");
                EventBus.getDefault().post("EditCancelledOrderAction");
                cancelledManageToggle = 1;
            } else {
                this.binding.titleBar.setRightText("管理");
                EventBus.getDefault().post("ChooseCancelledNullAction");
                cancelledManageToggle = 0;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While editing is set, back cancels editing instead of closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && editing) {
            EventBus.getDefault().post("CancelEditAction");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_travel_list);
        binding.titleBar.setActivity(this);
        binding.titleBar.setTitle(getString(R.string.str_mine_travel));
        binding.titleBar.setShowBack(true);
        binding.titleBar.setRightText("");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setElevation exists only from API 21, hence the version check.
            binding.titleBar.getRoot().setElevation(0);
        }

        initTabs();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void setManageAvailable(int tab, boolean available) {
        if (tab == 2) {
            finishedManageAvailable = available;
        } else if (tab == 3) {
            cancelledManageAvailable = available;
        }

        // The selected tab position is compared with the index whose flag just changed.
        int pos = binding.tabLayout.getSelectedTabPosition();
        // On tabs 0 and 1 the button is left untouched, and a flag for the other tab does not touch it.
        if (pos != tab) {
            return;
        }
        if (available) {
            resetManageButton(true);
            binding.titleBar.rightText.setOnClickListener(TravelListActivity.this);
        } else {
            binding.titleBar.setRightText("");
            binding.titleBar.rightText.setOnClickListener(null);
        }
    }

    public class TravelPagerAdapter extends FragmentPagerAdapter {

        public TravelPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each call builds a new fragment for that page's state code.
            return TravelListFragment.newInstance(orderStates[position]);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public int getCount() {
            // Must stay within the lengths of orderStates and tabTitles.
            return 4;
        }
    }
}
