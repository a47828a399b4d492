/*
 * Abstract data binding for the wallet screen. The constructor keeps a title text, header layout,
 * amount EditText, fee text, divider, seven label texts and an included toolbar binding registered
 * as contained. Loading and withdraw flags, balance, recharge, card, bank and tip texts, balance
 * visibility, the selected channel int, the WalletActivity, a RechargeChannelAdapter and a
 * SpaceItemDecoration are bindable variables in protected fields, each with an abstract setter;
 * getLoading reads the loading flag back.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.account.WalletActivity;
import com.cynevia.zhuanche.customer.ui.adapter.RechargeChannelAdapter;
import com.cynevia.zhuanche.customer.widget.SpaceItemDecoration;

public abstract class WalletBinding extends ViewDataBinding {
 protected Boolean loading;
 protected Boolean withdrawEnabled;
 protected WalletActivity activity;
 protected String balanceText;
 protected String rechargeText;
 protected String cardText;
 protected String bankText;
 protected String tipText;
 protected Boolean balanceVisible;
 /**
  * Primitive int, so it reads 0 until setSelectedChannel is called.
  */
 protected int selectedChannel;
 protected RechargeChannelAdapter channelAdapter;
 /**
  * Same SpaceItemDecoration type and field name as in RechargeChannelBinding2.
  */
 protected SpaceItemDecoration payDialog;
 public final TextView titleText;
 public final LinearLayout headerLayout;
 public final EditText amountInput;
 public final TextView feeText;
 public final View divider;
 public final TextView labelOne;
 public final TextView labelTwo;
 public final TextView labelThree;
 public final TextView labelFour;
 public final TextView labelFive;
 public final TextView labelSix;
 public final TextView labelSeven;
 public final TitleBarBinding includedToolbar;

 protected WalletBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText,
   LinearLayout headerLayout, EditText amountInput, TextView feeText, View divider, TextView labelOne,
   TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix,
   TextView labelSeven, TitleBarBinding includedToolbar) {
  super(bindingComponent, root, localFieldCount);
  this.titleText = titleText;
  this.headerLayout = headerLayout;
  this.amountInput = amountInput;
  this.feeText = feeText;
  this.divider = divider;
  this.labelOne = labelOne;
  this.labelTwo = labelTwo;
  this.labelThree = labelThree;
  this.labelFour = labelFour;
  this.labelFive = labelFive;
  this.labelSix = labelSix;
  this.labelSeven = labelSeven;
  this.includedToolbar = includedToolbar;
  // Registers the included toolbar as nested in this binding so it is handled together with it.
  setContainedBinding(includedToolbar);
 }

 public abstract void setLoading(Boolean loading);
 /**
  * Returns the boxed flag as stored; unboxing it throws NullPointerException if setLoading was
  * never called or was given null.
  */
 public Boolean getLoading() {
  return loading;
 }
 public abstract void setBalanceText(String balanceText);
 public abstract void setWithdrawEnabled(Boolean withdrawEnabled);
 public abstract void setRechargeText(String rechargeText);
 public abstract void setSelectedChannel(int selectedChannel);
 public abstract void setBalanceVisible(Boolean balanceVisible);
 public abstract void setCardText(String cardText);
 public abstract void setBankText(String bankText);
 public abstract void setTipText(String tipText);
 /**
  * No String feeText field exists here, since that name belongs to the final TextView, so the
  * subclass decides how this value is kept.
  */
 public abstract void setFeeText(String feeText);
 public abstract void setActivity(WalletActivity activity);
 public abstract void setChannelAdapter(RechargeChannelAdapter channelAdapter);
 public abstract void setPayDialog(SpaceItemDecoration payDialog);
 /**
  * No rechargeName field is declared in this class; the value is handled entirely by the subclass.
  */
 public abstract void setRechargeName(String rechargeName);
}
