/*
 * Abstract data binding for the not-enough dialog. The constructor keeps the cancel and confirm
 * texts. The subclass implements setEnabled and setDialog, which store mEnabled and mDialog before
 * rebinding.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.dialog.NotEnoughDialog;

/**
 * Binding of dialog_not_enougt: the views and values its impl DialogActionBinding uses.
 */
public abstract class NotEnoughBinding extends ViewDataBinding {
  public final TextView mTextCancel;

  public final TextView mTextConfirm;

  /**
   * Boxed, so it is null until setEnabled runs.
   */
  protected Boolean mEnabled;

  protected NotEnoughDialog mDialog;

  protected NotEnoughBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mTextCancel,
      TextView mTextConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTextCancel = mTextCancel;
    this.mTextConfirm = mTextConfirm;
  }

  public abstract void setEnabled(Boolean enabled);

  public abstract void setDialog(NotEnoughDialog dialog);
}
