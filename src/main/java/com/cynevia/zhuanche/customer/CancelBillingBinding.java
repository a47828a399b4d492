/*
 * Abstract data-binding class for a cancel-billing layout that holds an input field and a nested
 * title bar binding, and leaves the title and activity setters to a concrete subclass.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;

import com.cynevia.zhuanche.customer.ui.invoice.CancelBillingActivity;

public abstract class CancelBillingBinding extends ViewDataBinding {
  public final EditText inputField;

  public final TitleBarBinding toolbar;

  protected String title;

  protected CancelBillingActivity activity;

  protected CancelBillingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputField, TitleBarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.toolbar = toolbar;
    // Registers the title bar binding as contained in this binding, so the two are tied together
    // instead of the included one standing alone.
    setContainedBinding(this.toolbar);
  }

  public abstract void setTitle(String title);

  public abstract void setActivity(CancelBillingActivity activity);
}
