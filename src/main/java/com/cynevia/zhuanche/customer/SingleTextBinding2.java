/*
 * Abstract data binding with one bindable String, text, held in a protected field and set through
 * setText; it keeps no views.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class SingleTextBinding2 extends ViewDataBinding {
 protected String text;

 protected SingleTextBinding2(Object bindingComponent, View root, int localFieldCount) {
  super(bindingComponent, root, localFieldCount);
 }

 public abstract void setText(String text);
}
