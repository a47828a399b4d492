/*
 * Exposes the content layout, the two money description texts and the included title bar. It
 * declares phone, name, address and money as string variables whose setters subclasses implement.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of activity_group_wallet: the views and values its impl FeeDetailBinding2 uses.
 */
public abstract class BaseFeeDetailBinding2 extends ViewDataBinding {
  public final LinearLayout contentView;

  public final TextView moneyDec;

  public final TextView useMoneyDec;

  public final TitleBarBinding titleBar;

  /**
   * All four strings are null until their setters run.
   */
  protected String phone;

  protected String name;

  protected String address;

  protected String money;

  protected BaseFeeDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentView,
      TextView moneyDec,
      TextView useMoneyDec,
      TitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.moneyDec = moneyDec;
    this.useMoneyDec = useMoneyDec;
    this.titleBar = titleBar;
    // Registers the title bar as contained, so its rebind requests go through this binding.
    setContainedBinding(this.titleBar);
  }

  public abstract void setPhone(String phone);

  public abstract void setName(String name);

  public abstract void setAddress(String address);

  public abstract void setMoney(String money);
}
