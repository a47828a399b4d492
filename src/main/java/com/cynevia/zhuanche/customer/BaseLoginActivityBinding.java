/*
 * Keeps the login screen's check box, button and phone input as public fields. It declares the
 * activity and rememberChecked as variables for subclasses to bind.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.login.LoginActivity;

/**
 * Binding of the login screen: the agreement check box, the login button and the phone input.
 * rememberChecked enables the login button.
 */
public abstract class BaseLoginActivityBinding extends ViewDataBinding {
  public final CheckBox agreementCheckBox;

  public final TextView loginButton;

  public final EditText inputEdit;

  /**
   * Boxed, and null until setRememberChecked is called.
   */
  protected Boolean rememberChecked;

  /**
   * The LoginActivity handed to setActivity; null before that call.
   */
  protected LoginActivity activity;

  protected BaseLoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agreementCheckBox, TextView loginButton, EditText inputEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementCheckBox = agreementCheckBox;
    this.loginButton = loginButton;
    this.inputEdit = inputEdit;
  }

  public abstract void setRememberChecked(Boolean rememberChecked);

  public abstract void setActivity(LoginActivity activity);
}
