/*
 * Holds a send-code TextView and a VerifyCodeView, plus three settable values: the
 * SmsCodeActivity, a boxed counting flag and a phone number string. Only the counting flag has a
 * getter, so it is the one value callers can read back.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.login.SmsCodeActivity;
import com.cynevia.zhuanche.customer.widget.VerifyCodeView;

public abstract class SmsCodeBinding extends ViewDataBinding {
  public final TextView tvSendCode;

  public final VerifyCodeView codeView;

  protected SmsCodeActivity activity;

  protected Boolean isCounting;

  protected String phoneNumber;

  protected SmsCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSendCode, VerifyCodeView codeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSendCode = tvSendCode;
    this.codeView = codeView;
  }

  public abstract void setActivity(SmsCodeActivity activity);

  public abstract void setCounting(Boolean isCounting);

  /**
   * Returns the stored field unchanged, so it gives null when no value has been stored; unboxing
   * that result into a boolean then throws NullPointerException.
   */
  public Boolean getIsCounting() {
    return isCounting;
  }

  public abstract void setPhoneNumber(String phoneNumber);
}
