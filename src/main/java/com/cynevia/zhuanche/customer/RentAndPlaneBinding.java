/*
 * Holds the back button, tab layout and view pager of the rental and airport screen, and the
 * activity passed in by a subclass's setActivity.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.cynevia.zhuanche.customer.ui.callcar.RentAndPlaneActivity;

/**
 * Rental and airport screen: a back button, the tabs and the pager of the two order types.
 */
public abstract class RentAndPlaneBinding extends ViewDataBinding {
  public final ImageView mBackButton;

  public final ViewPager viewPager;

  public final TabLayout tabLayout;

  /**
   * Null until a subclass's setActivity stores it.
   */
  protected RentAndPlaneActivity mActivity;

  protected RentAndPlaneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mBackButton, ViewPager viewPager, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mBackButton = mBackButton;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

  public abstract void setActivity(RentAndPlaneActivity activity);
}
