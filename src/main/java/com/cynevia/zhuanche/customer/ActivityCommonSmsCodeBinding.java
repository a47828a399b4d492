/*
 * Abstract binding for the SMS code screen. The constructor keeps the resend text, the code input
 * and the title bar as public fields. Three abstract setters give the concrete binding the
 * activity, the verified flag and the phone text.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.more.CommonSmsCodeActivity;
import com.cynevia.zhuanche.customer.widget.VerifyCodeView;

/**
 * Binding of the SMS code screen used for a phone change or a password reset: the resend button
 * (backText), the code input and the title bar. verified shows the voice code option; phone is the
 * tip text.
 */
public abstract class ActivityCommonSmsCodeBinding extends ViewDataBinding {
  public final TextView backText;

  public final VerifyCodeView codeInputView;

  public final TitleBarBinding titleBar;

  protected CommonSmsCodeActivity activity;

  protected Boolean verified;

  protected String phone;

  protected ActivityCommonSmsCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backText,
      VerifyCodeView codeInputView,
      TitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backText = backText;
    this.codeInputView = codeInputView;
    this.titleBar = titleBar;
    // Linked as a contained binding, so the title bar's rebinds run through this binding.
    setContainedBinding(this.titleBar);
  }

  public abstract void setVerified(Boolean verified);

  public abstract void setPhone(String phone);

  public abstract void setActivity(CommonSmsCodeActivity activity);

  /**
   * The value last set, null until setVerified is called.
   */
  public Boolean getVerified() {
    return verified;
  }
}
