/*
 * Abstract data-binding class for a coupon layout that pairs a view pager with a tab layout and
 * keeps the bound activity, while a concrete subclass supplies the setters.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cynevia.zhuanche.customer.ui.account.CouponActivity;

public abstract class CouponBinding extends ViewDataBinding {
  public final ViewPager viewPager;

  public final TabLayout tabLayout;

  protected CouponActivity activity;

  protected CouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager viewPager, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

  /**
   * No field for this value is declared in this class; only the activity has a backing field here.
   */
  public abstract void setVisible(Boolean visible);

  public abstract void setActivity(CouponActivity activity);
}
