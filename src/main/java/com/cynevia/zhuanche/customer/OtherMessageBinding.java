/*
 * Abstract data binding for the extra invoice details form. The constructor keeps the four bank
 * and company inputs, the note input, the confirm button and the included title bar, which it
 * registers as a child binding. The subclass implements setMessage and setActivity.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cynevia.zhuanche.customer.ui.invoice.OtherMessageActivity;

/**
 * Binding of activity_other_message: the views and values its impl OtherMessageActivityBinding uses.
 */
public abstract class OtherMessageBinding extends ViewDataBinding {
  public final Button confirmButton;

  public final EditText bankNameInput;

  public final EditText bankAccountInput;

  public final EditText companyAddressInput;

  public final EditText companyPhoneInput;

  public final EditText noteInput;

  public final TitleBarBinding titleBar;

  protected String message;

  protected OtherMessageActivity activity;

  protected OtherMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton,
      EditText bankNameInput,
      EditText bankAccountInput,
      EditText companyAddressInput,
      EditText companyPhoneInput,
      EditText noteInput,
      TitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.bankNameInput = bankNameInput;
    this.bankAccountInput = bankAccountInput;
    this.companyAddressInput = companyAddressInput;
    this.companyPhoneInput = companyPhoneInput;
    this.noteInput = noteInput;
    this.titleBar = titleBar;
    // Registered after every field is set, so the title bar is rebound together with this form.
    setContainedBinding(this.titleBar);
  }

  public abstract void setMessage(String message);

  public abstract void setActivity(OtherMessageActivity activity);
}
