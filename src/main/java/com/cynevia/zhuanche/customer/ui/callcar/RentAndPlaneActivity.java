/*
 * Hosts two tabbed order forms chosen by the order_type extra: OT00003 builds CallCarFragment2
 * pages for OT00003 and OT00004, OT00005 builds CallCarFragment3 pages for OT00005 and OT00006,
 * each given the same city, area, nearby-position list and location from the intent. setupTabs
 * links a ViewPager and TabLayout and puts a custom title view in each tab, and the tab listener
 * restyles titles as the selection moves. Activity results are passed on to every attached
 * fragment.
 */
package com.cynevia.zhuanche.customer.ui.callcar;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.RentAndPlaneBinding;
import com.cynevia.zhuanche.customer.ui.adapter.FragmentPagerListAdapter;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class RentAndPlaneActivity extends BaseActivity
        implements CallCarFragment3.OnFragmentInteractionListener, TabLayout.OnTabSelectedListener
{
    private FragmentPagerListAdapter adapter;
    /**
     * Tab labels in page order; setupTabs and styleTab index it by tab position, so it must line
     * up with the fragment list.
     */
    private List<String> titles = new ArrayList<>();
    private RentAndPlaneBinding binding;

    @Override
    public void initPresenter()
    {
    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_rent_and_plane);
        this.binding.setActivity(this);
        final String strAreaCode = getIntent().getStringExtra("AreaCode");
        final String strCityCode = getIntent().getStringExtra("CityCode");
        final String strOrderType = getIntent().getStringExtra("order_type");
        // Precondition: the StartAroundPositionList bundle extra must be present, since it is read
        // without a null check.
        final Bundle bundle = getIntent().getBundleExtra("StartAroundPositionList");
        final ArrayList arr = bundle.getParcelableArrayList("StartAroundPositionList");
        final BDLocation location = bundle.getParcelable("MyBdLocation");
        final List<Fragment> listFragments = new ArrayList<>();

        // Any order type other than these two sets no adapter, so no tabs or pages appear.
        if ("OT00003".equals(strOrderType))
        {
            this.titles.add(getString(R.string.plane_receive));
            this.titles.add(getString(R.string.plane_send));

            CallCarFragment2 plane1 = CallCarFragment2.newInstance(strCityCode, strAreaCode,
                    "OT00003", arr, location);
            CallCarFragment2 plane2 = CallCarFragment2.newInstance(strCityCode, strAreaCode,
                    "OT00004", arr, location);

            listFragments.add(plane1);
            listFragments.add(plane2);

            setupTabs(listFragments);
        }
        else if ("OT00005".equals(strOrderType))
        {
            this.titles.add(getString(R.string.rent_half));
            this.titles.add(getString(R.string.rent_daily));

            CallCarFragment3 half = CallCarFragment3.newInstance(strCityCode, strAreaCode,
                    "OT00005", arr, location);
            CallCarFragment3 daily = CallCarFragment3.newInstance(strCityCode, strAreaCode,
                    "OT00006", arr, location);

            listFragments.add(half);
            listFragments.add(daily);

            setupTabs(listFragments);
        }
    }

    /**
     * setupWithViewPager must run before the loop because it creates the tabs that getTabAt
     * returns. Tab 0 is styled as selected by hand because this activity's listener is only added
     * after that first selection.
     */
    private void setupTabs(List<Fragment> fragments)
    {
        this.adapter = new FragmentPagerListAdapter(getSupportFragmentManager(), fragments);
        this.binding.viewPager.setAdapter(this.adapter);
        this.binding.tabLayout.setupWithViewPager(this.binding.viewPager);

        for (int i = 0; i < this.titles.size(); i++)
        {
            this.binding.tabLayout.getTabAt(i).setCustomView(R.layout.tab_item);
            final RentAndPlaneActivity.TabViewHolder holder = new RentAndPlaneActivity.TabViewHolder(this.binding
                    .tabLayout.getTabAt(i).getCustomView());
            holder.title.setText(this.titles.get(i));

            if (i == 0)
            {
                holder.title.setTextSize(16.f);
                holder.title.setTextColor(getResources().getColor(R.color.blue_accent));
            }
        }

        // Keeps the tab strip in step with swipes; taps go the other way through onTabSelected,
        // which moves the pager.
        this.binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.binding.tabLayout));
        this.binding.tabLayout.addOnTabSelectedListener(this);

        this.binding.viewPager.setCurrentItem(0);
    }

    /**
     * Shared by both selection callbacks: 16 with the accent colour for the chosen tab, 14 with
     * black for the one left. Example: swiping from page 0 to 1 restyles tab 0 at 14 and tab 1 at
     * 16.
     */
    private void styleTab(View view, int index, float textSize, int colorRes)
    {
        RentAndPlaneActivity.TabViewHolder holder = new RentAndPlaneActivity.TabViewHolder(view);
        holder.title.setText(this.titles.get(index));
        holder.title.setTextSize(textSize);
        holder.title.setTextColor(getResources().getColor(colorRes));
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab)
    {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab)
    {
        final View view = tab.getCustomView();

        if (null == view)
        {
            return;
        }

        styleTab(view, tab.getPosition(), 14, R.color.black_text);
    }

    @Override
    public void onTabSelected(android.support.design.widget.TabLayout.Tab tab)
    {
        final View view = tab.getCustomView();

        if (null != view)
        {
            styleTab(view, tab.getPosition(), 16, R.color.blue_accent);
            this.binding.viewPager.setCurrentItem(tab.getPosition());
        }
    }

    /**
     * Looks up the tabItem text view inside a tab's custom view each time it is built; nothing is
     * cached between calls.
     */
    private class TabViewHolder
    {
        TextView title;

        TabViewHolder(View view)
        {
            this.title = view.findViewById(R.id.tabItem);
        }
    }

    /**
     * Results without a data Intent are dropped before anything else, including the superclass
     * call; otherwise each non-null fragment from the support manager receives the result before
     * the superclass does.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (data == null)
        {
            return;
        }

        final List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments)
        {
            if (fragment != null)
            {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
