/*
 * Declares the views of the elderly-mode waiting screen and the activity they report to; a
 * subclass receives the activity through setActivity.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.callcar.ReceivingOrderActivity;

/**
 * Elderly-mode waiting screen: title bar, start and end addresses, the waiting time and the cancel
 * text.
 */
public abstract class ReceivingOrderBinding extends ViewDataBinding {
  public final TextView tipText;

  public final HeaderBarBinding titleBar;

  public final TextView endAddressText;

  public final CardView addressCard;

  public final TextView beginAddressText;

  public final TextView timeText;

  /**
   * Written by a subclass's setActivity; null until then, so anything reading it must allow for
   * that.
   */
  protected ReceivingOrderActivity activity;

  protected ReceivingOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tipText, HeaderBarBinding titleBar, TextView endAddressText, CardView addressCard,
      TextView beginAddressText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipText = tipText;
    this.titleBar = titleBar;
    // Registering the included title bar as a contained binding routes its rebind requests through
    // this binding.
    setContainedBinding(this.titleBar);
    this.endAddressText = endAddressText;
    this.addressCard = addressCard;
    this.beginAddressText = beginAddressText;
    this.timeText = timeText;
  }

  public abstract void setActivity(ReceivingOrderActivity activity);
}
