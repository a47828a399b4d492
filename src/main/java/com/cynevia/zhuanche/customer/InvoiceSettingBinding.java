/*
 * Abstract data binding for the invoice settings form. The constructor receives the submit button,
 * ten edit texts, a radio group, two radio buttons and an included title bar binding, all kept in
 * final fields. Two bindable variables, the checked flag and the InvoiceSettingActivity, live in
 * protected fields with abstract setters; getChecked reads the flag back.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cynevia.zhuanche.customer.ui.invoice.InvoiceSettingActivity;

public abstract class InvoiceSettingBinding extends ViewDataBinding {
 /**
  * Boxed Boolean with three states: true, false, or null before setChecked runs.
  */
 protected Boolean checked;
 protected InvoiceSettingActivity activity;
 public final Button submitButton;
 public final EditText nameInput;
 public final EditText phoneInput;
 public final RadioButton companyRadio;
 public final EditText taxNumberInput;
 public final EditText bankInput;
 public final EditText accountInput;
 public final EditText addressInput;
 public final EditText emailInput;
 public final EditText telInput;
 public final EditText remarkInput;
 public final RadioButton personalRadio;
 public final EditText amountInput;
 public final TitleBarBinding includedTitle;
 public final RadioGroup typeGroup;

 protected InvoiceSettingBinding(Object bindingComponent, View root, int localFieldCount, Button submitButton,
   EditText nameInput, EditText phoneInput, RadioButton companyRadio, EditText taxNumberInput, EditText bankInput,
   EditText accountInput, EditText addressInput, EditText emailInput, EditText telInput, EditText remarkInput,
   RadioButton personalRadio, EditText amountInput, TitleBarBinding includedTitle, RadioGroup typeGroup) {
  super(bindingComponent, root, localFieldCount);
  this.submitButton = submitButton;
  this.nameInput = nameInput;
  this.phoneInput = phoneInput;
  this.companyRadio = companyRadio;
  this.taxNumberInput = taxNumberInput;
  this.bankInput = bankInput;
  this.accountInput = accountInput;
  this.addressInput = addressInput;
  this.emailInput = emailInput;
  this.telInput = telInput;
  this.remarkInput = remarkInput;
  this.personalRadio = personalRadio;
  this.amountInput = amountInput;
  this.includedTitle = includedTitle;
  // Marks the included title bar as nested in this binding, as the other layouts with a title bar
  // here do.
  setContainedBinding(includedTitle);
  this.typeGroup = typeGroup;
 }

 public abstract void setActivity(InvoiceSettingActivity activity);
 public abstract void setChecked(Boolean checked);
 /**
  * Returns the stored Boolean as is; a caller that unboxes it gets a NullPointerException if
  * setChecked was never called or was given null.
  */
 public Boolean getChecked() {
  return checked;
 }
}
