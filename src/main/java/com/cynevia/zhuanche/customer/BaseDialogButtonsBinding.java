/*
 * Keeps the dialog that both buttons report to as a bindable variable. The constructor binds no
 * views itself, and setDialog is left to subclasses.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cynevia.zhuanche.customer.dialog.RecallCarDialog;

/**
 * Binding base of a dialog with a cancel and a confirm button; both report to the dialog.
 */
public abstract class BaseDialogButtonsBinding extends ViewDataBinding {
  protected RecallCarDialog dialog;

  protected BaseDialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDialog(RecallCarDialog dialog);
}
