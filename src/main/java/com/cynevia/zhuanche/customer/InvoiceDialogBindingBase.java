/*
 * Abstract binding for a bottom dialog that stores seventeen view references. These are three
 * buttons, title and content texts, and text/layout pairs for taxpayer number, receive address and
 * receive email. It declares no bindable variables or setters. Because the view fields are public
 * and final, callers read and change the dialog's views directly through this binding.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of dialog_bottom_of_invoice: the views and values its impl InvoiceDialogBinding uses.
 */
public abstract class InvoiceDialogBindingBase extends ViewDataBinding {
  public final Button buttonCancel;

  public final ImageView buttonClose;

  public final Button buttonConfirm;

  public final TextView contentTop;

  public final LinearLayout invoiceAllLayout;

  public final TextView deleteReason;

  public final TextView invoiceHead;

  public final TextView invoiceMode;

  public final TextView receiveAddress;

  /**
   * Taxpayer number, address and email each come as a TextView plus a separate LinearLayout, so a
   * caller can change the row container independently of the value text.
   */
  public final LinearLayout receiveAddressLayout;

  public final TextView receiveEmail;

  public final LinearLayout receiveEmailLayout;

  public final TextView taxpayerNo;

  public final LinearLayout taxpayerNoLayout;

  public final TextView title;

  public final TextView titleOne;

  public final TextView titleTwo;

  protected InvoiceDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonCancel,
      ImageView buttonClose,
      Button buttonConfirm,
      TextView contentTop,
      LinearLayout invoiceAllLayout,
      TextView deleteReason,
      TextView invoiceHead,
      TextView invoiceMode,
      TextView receiveAddress,
      LinearLayout receiveAddressLayout,
      TextView receiveEmail,
      LinearLayout receiveEmailLayout,
      TextView taxpayerNo,
      LinearLayout taxpayerNoLayout,
      TextView title,
      TextView titleOne,
      TextView titleTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    // The constructor only copies its arguments. The parameter order must match the order in which
    // the subclass passes its mapped views, since several parameters share a type and a swap would
    // still compile.
    this.buttonCancel = buttonCancel;
    this.buttonClose = buttonClose;
    this.buttonConfirm = buttonConfirm;
    this.contentTop = contentTop;
    this.invoiceAllLayout = invoiceAllLayout;
    this.deleteReason = deleteReason;
    this.invoiceHead = invoiceHead;
    this.invoiceMode = invoiceMode;
    this.receiveAddress = receiveAddress;
    this.receiveAddressLayout = receiveAddressLayout;
    this.receiveEmail = receiveEmail;
    this.receiveEmailLayout = receiveEmailLayout;
    this.taxpayerNo = taxpayerNo;
    this.taxpayerNoLayout = taxpayerNoLayout;
    this.title = title;
    this.titleOne = titleOne;
    this.titleTwo = titleTwo;
  }
}
