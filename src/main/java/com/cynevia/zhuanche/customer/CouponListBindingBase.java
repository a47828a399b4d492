/*
 * Abstract binding for the usable-coupon list. It exposes the included title bar's binding and
 * declares the CouponAdapter variable that a subclass takes through setAdapter.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cynevia.zhuanche.customer.ui.adapter.CouponAdapter;

/**
 * Binding of activity_usable_coupon: the views and values its impl CouponListBinding uses.
 */
public abstract class CouponListBindingBase extends ViewDataBinding {
  public final TitleBarBinding titleBar;

  protected CouponAdapter mAdapter;

  protected CouponListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    // Registers the title bar as a contained binding so that it is treated as part of this one.
    setContainedBinding(this.titleBar);
  }

  public abstract void setAdapter(CouponAdapter adapter);
}
