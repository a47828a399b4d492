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
  public final TextView t;

  public final TextView u;

  public final EditText v;

  public final TextView w;

  public final EditText x;

  protected Boolean y;

  protected Boolean z;

  protected Boolean A;

  protected LoginDialog B;

  protected LoginBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView t,
      TextView u,
      EditText v,
      TextView w,
      EditText x) {
    super(_bindingComponent, _root, _localFieldCount);
    this.t = t;
    this.u = u;
    this.v = v;
    this.w = w;
    this.x = x;
  }
}
