/*
 * Abstract data binding for the account cancellation screen. The constructor keeps the included
 * title bar and the version text. The subclass implements the five setters, each storing its value
 * in the matching protected field before rebinding.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.login.LogoutActivity;

/**
 * Binding of the account cancellation screen: the title bar and the text that lists why the
 * account can't be cancelled. loggedIn switches the screen to its error state.
 */
public abstract class LogoutBinding2 extends ViewDataBinding {
  public final TitleBarBinding titleBar;

  public final TextView versionValue;

  protected LogoutActivity activity;

  protected Boolean loggedIn;

  protected String versionName;

  protected String title;

  protected String account;

  protected LogoutBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarBinding titleBar, TextView versionValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    // Registers the included title bar as a child binding, so it is rebound together with this
    // screen instead of on its own.
    setContainedBinding(this.titleBar);
    this.versionValue = versionValue;
  }

  public abstract void setActivity(LogoutActivity activity);

  public abstract void setLoggedIn(Boolean loggedIn);

  public abstract void setVersionName(String versionName);

  public abstract void setTitle(String title);

  public abstract void setAccount(String account);
}
