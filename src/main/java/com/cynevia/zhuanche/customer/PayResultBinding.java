/*
 * Abstract data binding for the payment result screen. The constructor keeps the divider, amount
 * and order number texts, a status layout and icon, plus an included header binding registered as
 * contained. Title, subtitle and the PayResultActivity are bindable variables in protected fields,
 * set through abstract setters a subclass implements.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.orderprocess.PayResultActivity;

public abstract class PayResultBinding extends ViewDataBinding {
 protected String title;
 protected String subtitle;
 protected PayResultActivity activity;
 public final View divider;
 public final TextView amountText;
 public final LinearLayout statusLayout;
 public final TextView orderNoText;
 public final ImageView statusIcon;
 public final TitleBarBinding includedHeader;

 protected PayResultBinding(Object bindingComponent, View root, int localFieldCount, View divider,
   TextView amountText, LinearLayout statusLayout, TextView orderNoText, ImageView statusIcon,
   TitleBarBinding includedHeader) {
  super(bindingComponent, root, localFieldCount);
  this.divider = divider;
  this.amountText = amountText;
  this.statusLayout = statusLayout;
  this.orderNoText = orderNoText;
  this.statusIcon = statusIcon;
  this.includedHeader = includedHeader;
  // Registers the included header as nested in this binding so it is handled together with it
  // rather than as a separate binding.
  setContainedBinding(includedHeader);
 }

 public abstract void setTitle(String title);
 public abstract void setActivity(PayResultActivity activity);
 public abstract void setSubtitle(String subtitle);
}
