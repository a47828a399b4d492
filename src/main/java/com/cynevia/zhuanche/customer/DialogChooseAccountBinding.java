/*
 * Abstract binding that exposes the dialog's RecyclerView to code. A subclass implements setDialog
 * to take the ChooseAccountDialog that the layout binds to. The constructor only passes the root
 * on and stores the list view.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cynevia.zhuanche.customer.dialog.ChooseAccountDialog;

/**
 * Binding of dialog_choose_account: the views and values its impl DialogListBinding uses.
 */
public abstract class DialogChooseAccountBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  protected ChooseAccountDialog u;

  protected DialogChooseAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setDialog(ChooseAccountDialog dialog);
}
