/*
 * Declares the GenderDialog variable that the layout's expressions use; a subclass implements
 * setDialog to take it. The root view and local field count pass straight to ViewDataBinding.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cynevia.zhuanche.customer.dialog.GenderDialog;

/**
 * Binding of dialog_gender_choose: the views and values its impl ConfirmDialogBinding uses.
 */
public abstract class ConfirmDialogBindingBase extends ViewDataBinding {
  protected GenderDialog dialog;

  protected ConfirmDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDialog(GenderDialog dialog);
}
