/*
 * Abstract data binding for a layout with an included title bar, a content layout and a title
 * text, and no bindable variables of its own.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class IncludedLayoutBinding extends ViewDataBinding {
 public final TitleBarBinding toolbarBinding;
 public final LinearLayout contentLayout;
 public final TextView titleText;

 protected IncludedLayoutBinding(Object bindingComponent, View root, int localFieldCount,
   TitleBarBinding toolbarBinding, LinearLayout contentLayout, TextView titleText) {
  super(bindingComponent, root, localFieldCount);
  this.toolbarBinding = toolbarBinding;
  // Registers the included title bar binding with ViewDataBinding as nested in this one, so it is
  // tied to this binding rather than standing alone.
  setContainedBinding(toolbarBinding);
  this.contentLayout = contentLayout;
  this.titleText = titleText;
 }
}
