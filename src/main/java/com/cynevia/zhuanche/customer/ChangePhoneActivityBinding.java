/*
 * Declares the change-phone screen's bindable state: the phone input, the included title bar
 * (registered as a contained binding), and the activity, the submit flag and two texts. Each value
 * is written through an abstract setter that the subclass implements.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;

import com.cynevia.zhuanche.customer.ui.personal.ChangePhoneActivity;

/**
 * Binding of the change-phone screen: the new phone input and the title bar; tipText shows the bound
 * phone, ruleText the rules, submitEnabled enables the button that requests the SMS code.
 */
public abstract class ChangePhoneActivityBinding extends ViewDataBinding {
  public final EditText phoneEdit;

  public final TitleBarBinding titleBar;

  protected ChangePhoneActivity activity;

  /**
   * Boxed, so it may be null; the subclass unboxes null as false, which leaves the button
   * disabled.
   */
  protected Boolean submitEnabled;

  protected String tipText;

  protected String ruleText;

  protected ChangePhoneActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText phoneEdit,
      TitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneEdit = phoneEdit;
    this.titleBar = titleBar;
    setContainedBinding(this.titleBar);
  }

  public abstract void setActivity(ChangePhoneActivity activity);

  public abstract void setSubmitEnabled(Boolean submitEnabled);

  public abstract void setTipText(String tipText);

  public abstract void setRuleText(String ruleText);
}
