/*
 * Binds one bill row to a WalletRecordInfo. The adapter passes the record to setWalletRecord, and
 * the generated subclass fills the row from it.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.bean.WalletRecordInfo;

/**
 * Binding of item_bill: the views and values its impl WalletRecordItemBinding uses.
 */
public abstract class WalletRecordBaseBinding extends ViewDataBinding {
  /**
   * The one view held as a field; the rest of the row is reached only through the layout's
   * bindings.
   */
  public final TextView rechargeTypeText;

  protected WalletRecordInfo walletRecord;

  protected WalletRecordBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rechargeTypeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rechargeTypeText = rechargeTypeText;
  }

  public abstract void setWalletRecord(WalletRecordInfo walletRecord);
}
