/*
 * Abstract binding for the free-pay hint dialog. It keeps the dialog's close ImageView and
 * CheckBox, plus the dialog value a concrete subclass stores via setDialog.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.cynevia.zhuanche.customer.dialog.FreePayHintDialog;

/**
 * Binding of dialog_free_pay_hint: the views and values its impl FreePayHintDialogBinding uses.
 */
public abstract class FreePayHintBinding extends ViewDataBinding {
  public final ImageView closeView;

  public final CheckBox checkBox;

  /**
   * Nothing here reads the dialog; it is protected so the subclass can bind views to it.
   */
  protected FreePayHintDialog dialog;

  protected FreePayHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeView,
      CheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeView = closeView;
    this.checkBox = checkBox;
  }

  public abstract void setDialog(FreePayHintDialog dialog);
}
