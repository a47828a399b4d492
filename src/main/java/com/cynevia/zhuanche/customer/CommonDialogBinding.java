/*
 * Abstract data binding for a dialog layout with cancel and confirm buttons, a divider and a
 * message text, all fixed at construction. The dialog, message, title and cancelable flag are
 * bindable variables held in protected fields and set through abstract setters that a subclass
 * implements.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.dialog.CommonDialog;

public abstract class CommonDialogBinding extends ViewDataBinding {
 protected CommonDialog dialog;
 protected String message;
 protected String dialogTitle;
 /**
  * Boxed Boolean, so it holds null until setCancelable stores a value, and unboxing it then throws
  * NullPointerException.
  */
 protected Boolean cancelable;
 public final TextView cancelButton;
 public final TextView confirmButton;
 public final View divider;
 public final TextView messageText;

 protected CommonDialogBinding(Object bindingComponent, View root, int localFieldCount, TextView cancelButton,
   TextView confirmButton, View divider, TextView messageText) {
  super(bindingComponent, root, localFieldCount);
  this.cancelButton = cancelButton;
  this.confirmButton = confirmButton;
  this.divider = divider;
  this.messageText = messageText;
 }

 public abstract void setCancelable(Boolean cancelable);
 public abstract void setMessage(String message);
 public abstract void setDialog(CommonDialog dialog);
 public abstract void setDialogTitle(String dialogTitle);
}
