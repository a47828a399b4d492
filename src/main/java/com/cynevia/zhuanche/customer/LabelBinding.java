/*
 * Abstract data binding for a layout with one label TextView and no bindable variables; the
 * constructor forwards to ViewDataBinding and keeps the view.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class LabelBinding extends ViewDataBinding {
 public final TextView label;

 protected LabelBinding(Object bindingComponent, View root, int localFieldCount, TextView label) {
  super(bindingComponent, root, localFieldCount);
  this.label = label;
 }
}
