/*
 * Abstract binding that exposes the layout's FrameLayout container to code. It declares the
 * CostRuleDialog variable that a subclass takes through setDialog.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;

import com.cynevia.zhuanche.customer.dialog.CostRuleDialog;

/**
 * Binding of dialog_cost_ruler: the views and values its impl ContentDialogBinding uses.
 */
public abstract class CostRuleBinding extends ViewDataBinding {
  /**
   * Passed in by the subclass constructor and never reassigned.
   */
  public final FrameLayout container;

  protected CostRuleDialog dialog;

  protected CostRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setDialog(CostRuleDialog dialog);
}
