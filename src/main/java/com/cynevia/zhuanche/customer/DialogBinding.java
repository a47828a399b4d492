/*
 * Abstract data-binding class for an email input dialog layout that holds the input field, a
 * divider view and the bound dialog, while a concrete subclass supplies the setters.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;

import com.cynevia.zhuanche.customer.dialog.EmailInputDialog;

public abstract class DialogBinding extends ViewDataBinding {
  public final EditText inputField;

  public final View divider;

  protected EmailInputDialog dialog;

  protected DialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputField, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.divider = divider;
  }

  /**
   * No field for this value is declared in this class, unlike the dialog.
   */
  public abstract void setEnabled(Boolean enabled);

  public abstract void setDialog(EmailInputDialog dialog);
}
