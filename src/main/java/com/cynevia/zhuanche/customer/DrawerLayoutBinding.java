/*
 * Holds the drawer root and two included layout bindings, all fixed at construction, so callers
 * reach the navigation and toolbar views through one object.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

public abstract class DrawerLayoutBinding extends ViewDataBinding {
  public final DrawerLayout drawerLayout;

  public final MainPageBinding includedNavigation;

  public final MenuBaseBinding includedToolbar;

  protected DrawerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, MainPageBinding includedNavigation,
      MenuBaseBinding includedToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.includedNavigation = includedNavigation;
    // Each included binding is marked as contained by this one, so its pending updates run through
    // this binding rather than on their own.
    setContainedBinding(this.includedNavigation);
    this.includedToolbar = includedToolbar;
    setContainedBinding(this.includedToolbar);
  }
}
