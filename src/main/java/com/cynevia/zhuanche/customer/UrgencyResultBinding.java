/*
 * Keeps the UrgencyResultDialog for the result dialog's layout; the generated subclass implements
 * setDialog.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cynevia.zhuanche.customer.dialog.UrgencyResultDialog;

/**
 * Binding of dialog_urgency_result: the views and values its impl UrgencyResultDialogBinding uses.
 */
public abstract class UrgencyResultBinding extends ViewDataBinding {
  protected UrgencyResultDialog mDialog;

  /**
   * The layout exposes no view fields, so only the base arguments are passed on.
   */
  protected UrgencyResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDialog(UrgencyResultDialog dialog);
}
