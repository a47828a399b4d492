/*
 * Abstract data binding for the login password screen: the views are public finals, and the
 * activity, the enabled flag and the int values hint and tip are set through abstract setters that
 * a subclass implements.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.more.SettingLoginPwdActivity;

/**
 * Binding of the screen that sets or resets the login password: the show-password image, the
 * password input, the account hint and the title bar. hint and tip are the two rule icons, enabled
 * enables the submit button.
 */
public abstract class ActivitySettingLoginPwdBinding extends ViewDataBinding {
  public final ImageView showPasswordImage;

  public final EditText passwordEdit;

  public final TextView accountHint;

  public final TitleBarBinding titleBar;

  protected SettingLoginPwdActivity activity;

  /**
   * Boxed, so it may be null, which safeUnbox reads as false.
   */
  protected Boolean enabled;

  /**
   * Primitive int, so unlike the boxed enabled flag it holds zero, not null, before any setter
   * runs.
   */
  protected int hint;

  protected int tip;

  protected ActivitySettingLoginPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView showPasswordImage,
      EditText passwordEdit,
      TextView accountHint,
      TitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.showPasswordImage = showPasswordImage;
    this.passwordEdit = passwordEdit;
    this.accountHint = accountHint;
    this.titleBar = titleBar;
    // Registered after the assignment because the call reads the field.
    setContainedBinding(this.titleBar);
  }

  public abstract void setEnabled(Boolean enabled);

  public abstract void setHint(int hint);

  public abstract void setActivity(SettingLoginPwdActivity activity);

  public abstract void setTip(int tip);
}
