/*
 * Abstract base of the call-car guide dialog binding: it keeps the bottom frame and the guide
 * layout found in the layout, and the dialog value that the generated subclass implements
 * setDialog for.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cynevia.zhuanche.customer.dialog.CallCarGuideDialog;

/**
 * Binding of dialog_call_car_guide: the views and values its impl CallCarGuideDialogBinding uses.
 */
public abstract class CallCarGuideBinding extends ViewDataBinding {
  public final FrameLayout bottom;

  public final LinearLayout guide;

  protected CallCarGuideDialog mDialog;

  protected CallCarGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottom,
      LinearLayout guide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    // There is no included binding here, so nothing is registered as contained.
    this.guide = guide;
  }

  public abstract void setDialog(CallCarGuideDialog dialog);
}
