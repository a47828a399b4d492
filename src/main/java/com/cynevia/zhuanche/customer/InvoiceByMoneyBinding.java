/*
 * Abstract binding for an amount-entry screen. It keeps final references to three EditTexts, a
 * Switch, two TextViews and an included title bar. It also holds the amount text, the switch state
 * and the owning activity, which subclasses bind. The setters are abstract, and the getters return
 * the last stored value, which is null until a setter runs.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.invoice.InvoiceByMoneyActivity;

/**
 * Binding of activity_invoice_by_money: the views and values its impl InvoiceByMoneyActivityBinding uses.
 */
public abstract class InvoiceByMoneyBinding extends ViewDataBinding {
  public final EditText amountInput;

  public final Switch mSwitch;

  public final TitleBarBinding titleBar;

  public final TextView maxMoney;

  public final EditText remarkInput;

  public final EditText totalInput;

  public final TextView total;

  protected String mAmountText;

  protected Boolean mSwitchOn;

  protected InvoiceByMoneyActivity mActivity;

  protected InvoiceByMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText amountInput,
      Switch mSwitch,
      TitleBarBinding titleBar,
      TextView maxMoney,
      EditText remarkInput,
      EditText totalInput,
      TextView total) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountInput = amountInput;
    this.mSwitch = mSwitch;
    this.titleBar = titleBar;
    this.maxMoney = maxMoney;
    this.remarkInput = remarkInput;
    this.totalInput = totalInput;
    this.total = total;
    // This must run after the assignments above, since it registers the titleBar field as a child
    // binding.
    setContainedBinding(this.titleBar);
  }

  public abstract void setAmountText(String amountText);

  public abstract void setSwitchOn(Boolean switchOn);

  public String getAmountText() {
    return mAmountText;
  }

  /**
   * Because the field is a boxed Boolean, this returns null, not false, until setSwitchOn is
   * called.
   */
  public Boolean getSwitchOn() {
    return mSwitchOn;
  }

  public abstract void setActivity(InvoiceByMoneyActivity activity);
}
