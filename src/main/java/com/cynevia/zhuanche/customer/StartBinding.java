/*
 * Abstract data-binding class for a start screen that holds a frame container and a view pager. It
 * keeps an enabled flag, a position and the bound activity, and a concrete subclass implements the
 * setters.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

public abstract class StartBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final ViewPager viewPager;

  protected Boolean enabled;

  protected int position;

  protected StartActivity activity;

  protected StartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.viewPager = viewPager;
  }

  public abstract void setEnabled(Boolean enabled);

  public abstract void setPosition(int position);

  /**
   * Neither this value nor the selected value has a backing field declared in this class.
   */
  public abstract void setVisible(Boolean visible);

  public abstract void setSelected(Boolean selected);

  public abstract void setActivity(StartActivity activity);
}
