/*
 * Abstract data binding for the recharge dialog. It keeps no views, only the title, the
 * PayListDialog adapter and the popup window for the subclass to bind.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cynevia.zhuanche.customer.dialog.BasePopupWindow;
import com.cynevia.zhuanche.customer.dialog.PayListDialog;

/**
 * Binding of dialog_recharge: the views and values its impl PayListBinding uses.
 */
public abstract class PayListBaseBinding extends ViewDataBinding {
  protected String title;

  protected PayListDialog.PayAdapter adapter;

  protected BasePopupWindow popupWindow;

  /**
   * Only the root is passed on to the base; no views are stored.
   */
  protected PayListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
