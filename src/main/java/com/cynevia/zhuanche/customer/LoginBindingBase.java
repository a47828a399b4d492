/*
 * Abstract data binding for the login dialog. The constructor keeps the phone and code inputs and
 * the step and confirm texts. The protected fields hold the login state flags and the LoginDialog
 * presenter. No setters are declared here, so only the subclass writes these values.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.dialog.LoginDialog;

/**
 * Binding of dialog_login: the views and values its impl LoginDialogBinding uses.
 */
public abstract class LoginBindingBase extends ViewDataBinding {
  public final TextView confirmText;

  public final TextView verifyStepText;

  public final EditText codeInput;

  public final TextView loginStepText;

  public final EditText phoneInput;

  /**
   * Boxed flags, null until the subclass assigns them.
   */
  protected Boolean isLogin;

  protected Boolean isCodeSent;

  protected Boolean isPhoneValid;

  protected LoginDialog presenter;

  protected LoginBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmText,
      TextView verifyStepText,
      EditText codeInput,
      TextView loginStepText,
      EditText phoneInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmText = confirmText;
    this.verifyStepText = verifyStepText;
    this.codeInput = codeInput;
    this.loginStepText = loginStepText;
    this.phoneInput = phoneInput;
  }
}
