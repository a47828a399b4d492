/*
 * Exposes one status TextView and two settable values, a boxed Integer status and an Invoice, each
 * with an abstract setter.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.bean.taxi.Invoice;

public abstract class InvoiceBinding extends ViewDataBinding {
  public final TextView tvStatus;

  /**
   * status is a boxed Integer, so null is a possible state, distinct from every numeric status
   * value.
   */
  protected Integer status;

  protected Invoice invoice;

  protected InvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStatus = tvStatus;
  }

  public abstract void setInvoice(Invoice invoice);

  public abstract void setStatus(Integer status);
}
