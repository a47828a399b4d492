/*
 * Abstract data binding for the coupon detail screen: the only view field is the title bar,
 * registered as nested, and the rest are bound values with abstract setters for a subclass to
 * fill.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cynevia.zhuanche.customer.bean.CouponInfo;

/**
 * Binding of activity_voucher_detail: the views and values its impl CouponDetailBinding uses.
 */
public abstract class ActivityVoucherDetailBinding extends ViewDataBinding {
  public final TitleBarBinding mTitleBar;

  /**
   * Plain strings, so the screen shows only what was last passed to a setter; later changes to a
   * source are not observed.
   */
  protected String mTitle;

  protected String mRemark;

  protected String mValidity;

  protected String mStatus;

  protected CouponInfo mCoupon;

  protected String mPhone;

  protected String mNote;

  protected String mContact;

  protected String mAmount;

  protected ActivityVoucherDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarBinding mTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTitleBar = mTitleBar;
    setContainedBinding(this.mTitleBar);
  }

  public abstract void setTitle(String title);

  public abstract void setRemark(String remark);

  public abstract void setValidity(String validity);

  public abstract void setStatus(String status);

  public abstract void setCoupon(CouponInfo coupon);

  public abstract void setPhone(String phone);

  public abstract void setNote(String note);

  public abstract void setContact(String contact);
}
