/*
 * Abstract data binding for the voucher screen with one view field and one bound value: the
 * constructor takes t, stores it and registers it as a nested binding.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cynevia.zhuanche.customer.ui.coupon.VoucherActivity;

/**
 * Binding of activity_voucher: the views and values its impl VoucherActivityBinding uses.
 */
public abstract class ActivityVoucherBinding extends ViewDataBinding {
  public final TitleBarBinding t;

  protected VoucherActivity u;

  protected ActivityVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarBinding t) {
    super(_bindingComponent, _root, _localFieldCount);
    this.t = t;
    setContainedBinding(this.t);
  }

  public abstract void setVoucherActivity(VoucherActivity voucherActivity);
}
