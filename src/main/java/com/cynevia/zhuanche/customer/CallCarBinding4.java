/*
 * Abstract data binding for a call-car layout. The constructor keeps an icon and three text views
 * passed in from the inflated layout. Title, subtitle, loading state, hint and an
 * OrderPositionFragment model are bindable variables held in protected fields, each with an
 * abstract setter a subclass implements. getHint and getAddress read back the hint and title
 * fields, so they return null until a subclass has stored a value there.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.callcar.OrderPositionFragment;

public abstract class CallCarBinding4 extends ViewDataBinding {
 protected String title;
 protected String subtitle;
 protected OrderPositionFragment callCarModel;
 protected Boolean loading;
 protected String hint;
 public final ImageView icon;
 public final TextView titleText;
 public final TextView subtitleText;
 public final TextView actionText;

 /**
  * bindingComponent and localFieldCount go straight to ViewDataBinding; the four views are final
  * and fixed here.
  */
 protected CallCarBinding4(Object bindingComponent, View root, int localFieldCount, ImageView icon,
   TextView titleText, TextView subtitleText, TextView actionText) {
  super(bindingComponent, root, localFieldCount);
  this.icon = icon;
  this.titleText = titleText;
  this.subtitleText = subtitleText;
  this.actionText = actionText;
 }

 public abstract void setLoading(Boolean loading);
 public abstract void setTitle(String title);
 public abstract void setSubtitle(String subtitle);
 public abstract void setCallCarModel(OrderPositionFragment callCarModel);
 public abstract void setHint(String hint);
 public String getHint() {
  return hint;
 }
 /**
  * The start position text shown as the title.
  */
 public String getAddress() {
  return title;
 }
}
