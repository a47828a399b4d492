/*
 * Abstract data binding for the trip list screen: it holds the tab layout, the view pager and the
 * title bar with no bound values, so tabs and pages are set up through the public fields.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Binding of activity_travel_list: the views and values its impl TravelTabBinding uses.
 */
public abstract class ActivityTravelListBinding extends ViewDataBinding {
  public final ViewPager viewPager;

  public final TabLayout tabLayout;

  public final TitleBarBinding titleBar;

  protected ActivityTravelListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager viewPager,
      TabLayout tabLayout,
      TitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    setContainedBinding(this.titleBar);
  }
}
