/*
 * Abstract binding for the payment info screen. It keeps eleven views, among them the total cost
 * text, a payment card and a prepayment card each with its own list, the no-data layout and the
 * title bar. It declares setters for the two list adapters. The payment adapter is nested in
 * PaymentInfoActivity, while the prepayment adapter is a separate class.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.adapter.PrepaymentTypeAdapter;
import com.cynevia.zhuanche.customer.ui.travel.PaymentInfoActivity;

/**
 * Binding of activity_payment_info: the views and values its impl PaymentInfoBinding uses.
 */
public abstract class ActivityPaymentInfoBinding extends ViewDataBinding {
  public final TextView allCost;

  public final TitleBarBinding titleBar;

  public final LinearLayout notData;

  /**
   * Each card holds its own RecyclerView, and each list has its own adapter setter.
   */
  public final ConstraintLayout paymentCard;

  public final View paymentLine;

  public final RecyclerView paymentRecyclerView;

  public final LinearLayout prepaymentCard;

  public final RecyclerView prepaymentRecyclerView;

  public final View titleLine;

  public final TextView titlePay;

  public final TextView unit;

  protected PaymentInfoActivity.PaymentTypeAdapter paymentAdapter;

  protected PrepaymentTypeAdapter prepaymentAdapter;

  protected ActivityPaymentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allCost,
      TitleBarBinding titleBar,
      LinearLayout notData,
      ConstraintLayout paymentCard,
      View paymentLine,
      RecyclerView paymentRecyclerView,
      LinearLayout prepaymentCard,
      RecyclerView prepaymentRecyclerView,
      View titleLine,
      TextView titlePay,
      TextView unit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allCost = allCost;
    this.titleBar = titleBar;
    this.notData = notData;
    this.paymentCard = paymentCard;
    this.paymentLine = paymentLine;
    this.paymentRecyclerView = paymentRecyclerView;
    this.prepaymentCard = prepaymentCard;
    this.prepaymentRecyclerView = prepaymentRecyclerView;
    this.titleLine = titleLine;
    this.titlePay = titlePay;
    this.unit = unit;
    // Linked after all views are assigned, so the title bar's rebinds run through this binding.
    setContainedBinding(this.titleBar);
  }

  public abstract void setPaymentAdapter(PaymentInfoActivity.PaymentTypeAdapter paymentAdapter);

  public abstract void setPrepaymentAdapter(PrepaymentTypeAdapter prepaymentAdapter);
}
