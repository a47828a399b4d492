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

/**
 * Trip list with four tabs. On tabs 2 and 3 the title's right button switches an edit mode in the
 * fragments through EventBus string events.
 */
public class TravelListActivity extends BaseActivity
        implements TravelListFragment.OnFragmentInteractionListener,
        View.OnClickListener {

    private ActivityTravelListBinding v;
    /**
     * State codes and tab titles are index-aligned with pager positions 0 to 3 and with getCount.
     */
    private String[] w = {"OS00005", "OS00007", "OS00009", "OS00010"};
    private String[] x = {"进行中", "待支付", "已完成", "已取消"};
    /**
     * Edit toggle for tab 2 (y) and tab 3 (z). 0 means the button reads "管理", 1 means "取消".
     */
    private int y = 0;
    private int z = 0;
    private boolean A = false;
    /**
     * Whether tab 2 (B) or tab 3 (C) may offer the manage button. Set through updateTabBadge.
     */
    private boolean B = false;
    private boolean C = false;

    @Override
    public void setTabsEnabled(boolean enabled) {
        A = false;
        // Enabling resets the current tab's toggle to 0 so the button and the state agree on "管理".
        if (enabled) {
            if (v.viewPager.getCurrentItem() == 2) {
                y = 0;
            } else if (v.viewPager.getCurrentItem() == 3) {
                z = 0;
            }
            v.titleBar.setRightText("管理");
        }
    }

    @Override
    public void setEditButtonText(String value) {
        A = true;
    }

    private void attachPresenter() {
        // A limit of 4 keeps all four fragments alive, so edit events reach them whichever tab is
        // shown.
        v.viewPager.setOffscreenPageLimit(4);
        TravelPagerAdapter adapter = new TravelPagerAdapter(getSupportFragmentManager());
        v.viewPager.setAdapter(adapter);
        v.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(v.tabLayout));
        v.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                A = false;
                v.viewPager.setCurrentItem(tab.getPosition(), true);
                if (tab.getPosition() == 2 && B) {
                    setTabsEnabled(true);
                    v.titleBar.rightText.setOnClickListener(TravelListActivity.this);
                } else if (tab.getPosition() == 3 && C) {
                    setTabsEnabled(true);
                    v.titleBar.rightText.setOnClickListener(TravelListActivity.this);
                } else {
                    // Tabs without management get no right button and no click handler.
                    v.titleBar.setRightText("");
                    v.titleBar.rightText.setOnClickListener(null);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        v.tabLayout.setupWithViewPager(v.viewPager);
        // Defaults to the first tab when no "StartPosition" is given.
        v.viewPager.setCurrentItem(getIntent().getIntExtra("StartPosition", 0));
    }

    @Override
    public void onClick(View v) {
        this.v.titleBar.setShowRight(true);
        if (this.v.viewPager.getCurrentItem() == 2) {
            if (y == 0) {
                this.v.titleBar.setRightText("取消");
                // Event strings must match what the fragments subscribe to. Changing one breaks
                // the toggle silently.
                EventBus.getDefault().post("EditFinishedOrderAction");
                y = 1;
            } else {
                this.v.titleBar.setRightText("管理");
                EventBus.getDefault().post("ChooseFinishedNullAction");
                y = 0;
            }
        } else if (this.v.viewPager.getCurrentItem() == 3) {
            if (z == 0) {
                this.v.titleBar.setRightText("取消");
                EventBus.getDefault().post("EditCancelledOrderAction");
                z = 1;
            } else {
                this.v.titleBar.setRightText("管理");
                EventBus.getDefault().post("ChooseCancelledNullAction");
                z = 0;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While A is set, back cancels editing instead of closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && A) {
            EventBus.getDefault().post("CancelEditAction");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        v = DataBindingUtil.setContentView(this, R.layout.activity_travel_list);
        v.titleBar.setActivity(this);
        v.titleBar.setTitle(getString(R.string.str_mine_travel));
        v.titleBar.setShowBack(Boolean.valueOf(true));
        v.titleBar.setRightText("");

        // setElevation exists only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            v.titleBar.getRoot().setElevation(0);
        }

        attachPresenter();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void updateTabBadge(int id, boolean enabled) {
        // The flag is recorded for tab 2 or 3 even when another tab is showing, so onTabSelected
        // can use it later.
        if (id == 2) {
            B = enabled;
        } else if (id == 3) {
            C = enabled;
        }

        int pos = v.tabLayout.getSelectedTabPosition();
        // On tabs 0 and 1 the button is left untouched, and a badge of the other tab does not touch it.
        if (pos != id) {
            return;
        }
        if (enabled) {
            setTabsEnabled(true);
            v.titleBar.rightText.setOnClickListener(TravelListActivity.this);
        } else {
            v.titleBar.setRightText("");
            v.titleBar.rightText.setOnClickListener(null);
        }
    }

    public class TravelPagerAdapter extends FragmentPagerAdapter {

        public TravelPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return TravelListFragment.newInstance(w[position]);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return x[position];
        }

        @Override
        public int getCount() {
            return 4;
        }
    }
}
