/*
 * Abstract binding for the exchange screen. It keeps the input EditText and an included title bar,
 * and holds the can-exchange flag, the flag visibility, the title and the activity. It declares
 * the five setters a concrete subclass implements to store these values and schedule rebinds.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;

import com.cynevia.zhuanche.customer.ui.account.ExchangeActivity;

/**
 * Binding of activity_exchange: the views and values its impl ExchangeActivityBinding uses.
 */
public abstract class ExchangeBinding extends ViewDataBinding {
  public final EditText editInput;

  public final TitleBarBinding titleBar;

  protected Boolean mCanExchange;

  protected Boolean mFlagVisible;

  protected String mTitle;

  protected ExchangeActivity mActivity;

  protected ExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editInput,
      TitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editInput = editInput;
    this.titleBar = titleBar;
    // Must follow the field assignment, since it registers that title bar as a child binding.
    setContainedBinding(this.titleBar);
  }

  public abstract void setCanExchange(Boolean canExchange);

  public abstract void setFlagVisible(Boolean flagVisible);

  public abstract void setActivity(ExchangeActivity activity);

  public abstract void setTitle(String title);

  public abstract void setMessage(String message);
}
