/*
 * Gives WalletActivity the wallet screen's views and the values its layout binds: balance,
 * recharge and withdrawal texts, the recharge channel list with its adapter and spacing, the
 * selected channel, and the loading and enabled flags. The activity sets values through the
 * abstract setters, which the generated subclass implements, and reaches views such as the amount
 * field directly. The included title bar arrives as its own binding.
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

/**
 * Binding of activity_wallet: the views and values its impl WalletActivityBindingImpl uses.
 */
public abstract class WalletActivityBinding extends ViewDataBinding {
  public final TextView accountBalance;

  public final LinearLayout content;

  public final EditText amountInput;

  public final TextView feeText;

  public final View line;

  public final TextView textUseMoneyDesc3;

  public final TextView moneyDec;

  public final TextView recharge;

  public final TextView textUseMoneyDesc2;

  public final TextView refundMoney;

  public final TextView textUseMoneyDesc45;

  public final TextView useMoneyDec;

  /**
   * The included title bar's own binding, through which the wallet screen reaches its back button,
   * title and spinner.
   */
  public final TitleBarBinding titleBar;

  protected RechargeChannelAdapter mChannelAdapter;

  /**
   * Boxed like the other flags, so each stays null until its setter is called.
   */
  protected Boolean mLoading;

  protected Boolean mWithdrawEnabled;

  protected Boolean mBalanceVisible;

  protected String mCardText;

  protected String mRechargeText;

  protected String mTipText;

  protected String mBankText;

  protected String mBalanceText;

  /**
   * As a primitive int this starts at 0, not null, before setSelectedChannel is called.
   */
  protected int mSelectedChannel;

  protected SpaceItemDecoration mItemDecoration;

  protected WalletActivity mActivity;

  protected WalletActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountBalance,
      LinearLayout content,
      EditText amountInput,
      TextView feeText,
      View line,
      TextView textUseMoneyDesc3,
      TextView moneyDec,
      TextView recharge,
      TextView textUseMoneyDesc2,
      TextView refundMoney,
      TextView textUseMoneyDesc45,
      TextView useMoneyDec,
      TitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountBalance = accountBalance;
    this.content = content;
    this.amountInput = amountInput;
    this.feeText = feeText;
    this.line = line;
    this.textUseMoneyDesc3 = textUseMoneyDesc3;
    this.moneyDec = moneyDec;
    this.recharge = recharge;
    this.textUseMoneyDesc2 = textUseMoneyDesc2;
    this.refundMoney = refundMoney;
    this.textUseMoneyDesc45 = textUseMoneyDesc45;
    this.useMoneyDec = useMoneyDec;
    this.titleBar = titleBar;
    // Marks titleBar as contained in this binding, as the data binding library expects for an
    // included layout, so the title bar is updated as part of this binding.
    setContainedBinding(this.titleBar);
  }

  public abstract void setChannelAdapter(RechargeChannelAdapter channelAdapter);

  public abstract void setLoading(Boolean loading);

  public abstract void setWithdrawEnabled(Boolean withdrawEnabled);

  public abstract void setBalanceVisible(Boolean balanceVisible);

  /**
   * Returns mBalanceVisible, which is null until a value has been stored; unboxing it into a
   * boolean before then throws a NullPointerException.
   */
  public Boolean getBalanceVisible() {
    return mBalanceVisible;
  }

  public abstract void setCardText(String cardText);

  public abstract void setRechargeText(String rechargeText);

  public abstract void setTipText(String tipText);

  public abstract void setBankText(String bankText);

  public abstract void setBalanceText(String balanceText);

  public abstract void setSelectedChannel(int selectedChannel);

  public abstract void setItemDecoration(SpaceItemDecoration itemDecoration);

  public abstract void setActivity(WalletActivity activity);

  public abstract void setRefundText(String refundText);

  public abstract void setTitleText(String titleText);
}
