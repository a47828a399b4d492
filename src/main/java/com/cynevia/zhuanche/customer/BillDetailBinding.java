/*
 * Declares the bill-detail layout binding that a generated subclass implements: it holds the
 * included title bar plus the record and recharge values behind the abstract setters.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cynevia.zhuanche.customer.bean.WalletRecordInfo;

/**
 * Binding of activity_bill_detail: the views and values its impl WalletRecordItemBinding2 uses.
 */
public abstract class BillDetailBinding extends ViewDataBinding {
  public final TitleBarBinding headerInclude;

  protected Boolean mIsRecharge;

  protected WalletRecordInfo mRecordInfo;

  protected BillDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarBinding headerInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerInclude = headerInclude;
    // Registers the title bar as contained, so its rebind requests are routed through this
    // binding.
    setContainedBinding(this.headerInclude);
  }

  public abstract void setIsRecharge(Boolean isRecharge);

  public abstract void setRecordInfo(WalletRecordInfo recordInfo);
}
