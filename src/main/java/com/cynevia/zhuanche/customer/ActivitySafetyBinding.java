/*
 * Abstract data binding for the account security screen that only holds views: it has no bound
 * values or setters, so code using it works through the public view fields.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

/**
 * Binding of the account security screen: its title bar and the emergency contact, login
 * password and account cancellation rows.
 */
public abstract class ActivitySafetyBinding extends ViewDataBinding {
  public final TextView logoutItem;

  public final TextView authenticationItem;

  public final TitleBarBinding titleBar;

  public final TextView emergencyContactItem;

  protected ActivitySafetyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView logoutItem,
      TextView authenticationItem,
      TitleBarBinding titleBar,
      TextView emergencyContactItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoutItem = logoutItem;
    this.authenticationItem = authenticationItem;
    this.titleBar = titleBar;
    // Registers the title bar as a nested binding so its own bindings run with this one; it must
    // follow the assignment.
    setContainedBinding(this.titleBar);
    this.emergencyContactItem = emergencyContactItem;
  }
}
