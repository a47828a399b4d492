/*
 * Abstract data binding for a recharge channel layout. The constructor keeps title, subtitle,
 * count and price texts, a close icon, a header layout, a content layout and four info texts. It
 * also holds protected phone, name, selected, WalletDialog, RechargeChannelAdapter and
 * SpaceItemDecoration fields; this class declares no setters or getters for them, so only
 * subclasses reach them.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.dialog.WalletDialog;
import com.cynevia.zhuanche.customer.ui.adapter.RechargeChannelAdapter;
import com.cynevia.zhuanche.customer.widget.SpaceItemDecoration;

public abstract class RechargeChannelBinding2 extends ViewDataBinding {
 protected String phone;
 protected String name;
 /**
  * Boxed, so null is possible besides true and false.
  */
 protected Boolean selected;
 protected WalletDialog dialog;
 protected RechargeChannelAdapter adapter;
 /**
  * Holds a SpaceItemDecoration, the same type and field name WalletBinding uses.
  */
 protected SpaceItemDecoration payDialog;
 public final TextView titleText;
 public final ImageView closeIcon;
 public final TextView subtitleText;
 public final TextView countText;
 public final RelativeLayout headerLayout;
 public final LinearLayout contentLayout;
 public final TextView priceText;
 public final TextView infoOne;
 public final TextView infoTwo;
 public final TextView infoThree;
 public final TextView infoFour;

 /**
  * Views arrive in this fixed parameter order and are stored unchanged, so a subclass must pass
  * them in the same order.
  */
 protected RechargeChannelBinding2(Object bindingComponent, View root, int localFieldCount, TextView titleText,
   ImageView closeIcon, TextView subtitleText, TextView countText, RelativeLayout headerLayout,
   LinearLayout contentLayout, TextView priceText, TextView infoOne, TextView infoTwo, TextView infoThree,
   TextView infoFour) {
  super(bindingComponent, root, localFieldCount);
  this.titleText = titleText;
  this.closeIcon = closeIcon;
  this.subtitleText = subtitleText;
  this.countText = countText;
  this.headerLayout = headerLayout;
  this.contentLayout = contentLayout;
  this.priceText = priceText;
  this.infoOne = infoOne;
  this.infoTwo = infoTwo;
  this.infoThree = infoThree;
  this.infoFour = infoFour;
 }
}
