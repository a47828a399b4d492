/*
 * Abstract binding for an invoice detail layout. It keeps final references to a content layout, a
 * status text, a doubt text, pay and times layouts and an included title bar. It also holds nine
 * bindable values: an Invoice object, its number, category, company, remark and description, and
 * three Boolean states. Subclasses implement every setter, while this class only stores the views
 * and registers the title bar as a child.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.bean.taxi.Invoice;

/**
 * Binding of activity_invoice_detail: the views and values its impl InvoiceDetailBinding2 uses.
 */
public abstract class InvoiceDetailBinding extends ViewDataBinding {
  public final LinearLayout contentLayout;

  public final TextView tvStatus;

  public final TitleBarBinding titleBar;

  public final TextView doubt;

  public final LinearLayout pay;

  public final LinearLayout times;

  /**
   * The three Boolean flags are boxed, so each can be null before its setter runs. They are
   * independent fields, and nothing here enforces any combination of them.
   */
  protected Boolean mCancelled;

  protected String mRemark;

  protected String mInvoiceNo;

  protected String mDescription;

  protected Invoice mInvoice;

  protected String mCompanyName;

  protected Boolean mPaid;

  protected Boolean mEditable;

  protected String mInvoiceCategory;

  protected InvoiceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout,
      TextView tvStatus,
      TitleBarBinding titleBar,
      TextView doubt,
      LinearLayout pay,
      LinearLayout times) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.tvStatus = tvStatus;
    this.titleBar = titleBar;
    this.doubt = doubt;
    this.pay = pay;
    this.times = times;
    setContainedBinding(this.titleBar);
  }

  public abstract void setCancelled(Boolean cancelled);

  public abstract void setRemark(String remark);

  public abstract void setInvoiceNo(String invoiceNo);

  public abstract void setDescription(String description);

  public abstract void setInvoice(Invoice invoice);

  public abstract void setCompanyName(String companyName);

  public abstract void setPaid(Boolean paid);

  public abstract void setEditable(Boolean editable);

  public abstract void setInvoiceCategory(String invoiceCategory);
}
