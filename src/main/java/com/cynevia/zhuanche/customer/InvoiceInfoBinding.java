/*
 * Abstract binding for an invoice application form. It holds public final references to the submit
 * button, an arrow image, two radio groups with their four radio buttons, seven EditTexts for
 * title, taxpayer number and contact fields, three TextViews and an included title bar. It also
 * holds two Boolean states and an InvoiceInfoActivity handler, which subclasses bind through
 * abstract setters; the getters return the stored Booleans. Because the views are public fields,
 * code holding the binding reads and writes them directly.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.invoice.InvoiceInfoActivity;

/**
 * Binding of activity_invoice_info: the views and values its impl InvoiceInfoBindingImpl uses.
 */
public abstract class InvoiceInfoBinding extends ViewDataBinding {
  public final Button buttonSubmit;

  public final ImageView arrowImage;

  public final RadioButton invoiceCompany;

  public final EditText contactNameEdit;

  public final EditText contactPhoneEdit;

  public final TextView invoiceContentEdit;

  public final RadioButton invoiceElectronic;

  public final EditText invoiceTitleEdit;

  public final TextView moneyText;

  public final RadioButton invoicePaper;

  public final EditText contactAddressEdit;

  public final EditText contactMailEdit;

  public final RadioButton invoicePrivate;

  public final EditText taxpayerNoEdit;

  public final TitleBarBinding titleBar;

  public final RadioGroup invoiceModeGroup;

  public final RadioGroup invoiceTypeGroup;

  public final TextView summaryText;

  /**
   * companyInvoice and privateInvoice are stored separately and nothing here keeps them opposite.
   * Both can be true, false or null at once unless the caller sets them together.
   */
  protected Boolean mCompanyInvoice;

  protected Boolean mPrivateInvoice;

  /**
   * The handler is typed to the activity class itself, so setHandler accepts only that activity.
   */
  protected InvoiceInfoActivity mHandler;

  protected InvoiceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonSubmit,
      ImageView arrowImage,
      RadioButton invoiceCompany,
      EditText contactNameEdit,
      EditText contactPhoneEdit,
      TextView invoiceContentEdit,
      RadioButton invoiceElectronic,
      EditText invoiceTitleEdit,
      TextView moneyText,
      RadioButton invoicePaper,
      EditText contactAddressEdit,
      EditText contactMailEdit,
      RadioButton invoicePrivate,
      EditText taxpayerNoEdit,
      TitleBarBinding titleBar,
      RadioGroup invoiceModeGroup,
      RadioGroup invoiceTypeGroup,
      TextView summaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSubmit = buttonSubmit;
    this.arrowImage = arrowImage;
    this.invoiceCompany = invoiceCompany;
    this.contactNameEdit = contactNameEdit;
    this.contactPhoneEdit = contactPhoneEdit;
    this.invoiceContentEdit = invoiceContentEdit;
    this.invoiceElectronic = invoiceElectronic;
    this.invoiceTitleEdit = invoiceTitleEdit;
    this.moneyText = moneyText;
    this.invoicePaper = invoicePaper;
    this.contactAddressEdit = contactAddressEdit;
    this.contactMailEdit = contactMailEdit;
    this.invoicePrivate = invoicePrivate;
    this.taxpayerNoEdit = taxpayerNoEdit;
    this.titleBar = titleBar;
    this.invoiceModeGroup = invoiceModeGroup;
    this.invoiceTypeGroup = invoiceTypeGroup;
    this.summaryText = summaryText;
    // This is the last step of the constructor, and the titleBar field must already be assigned
    // when it is registered as a child binding.
    setContainedBinding(this.titleBar);
  }

  public abstract void setCompanyInvoice(Boolean companyInvoice);

  public abstract void setPrivateInvoice(Boolean privateInvoice);

  public abstract void setHandler(InvoiceInfoActivity handler);

  public Boolean getCompanyInvoice() {
    return mCompanyInvoice;
  }

  /**
   * This returns null until setPrivateInvoice runs, so unboxing it directly into a boolean would
   * throw a NullPointerException.
   */
  public Boolean getPrivateInvoice() {
    return mPrivateInvoice;
  }
}
