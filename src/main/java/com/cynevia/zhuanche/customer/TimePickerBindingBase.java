/*
 * Holds the views of the time picker layout for TimePickerDialog: the date and minute wheels it
 * fills and the confirm text. TimePickerDialog calls setDialog right after inflating, then reads
 * the wheels directly through dateWV and minuteWV.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.dialog.TimePickerDialog;
import com.cynevia.zhuanche.customer.widget.wheel.WheelView;

/**
 * Binding of dialog_time_picker: the views and values its impl TimePickerDialogBinding uses.
 */
public abstract class TimePickerBindingBase extends ViewDataBinding {
  public final TextView confirmView;

  public final WheelView dateWV;

  public final WheelView minuteWV;

  protected TimePickerDialog dialog;

  protected TimePickerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmView,
      WheelView dateWV,
      WheelView minuteWV) {
    // The constructor only stores the views that the generated subclass found in the inflated
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmView = confirmView;
    this.dateWV = dateWV;
    this.minuteWV = minuteWV;
  }

  public abstract void setDialog(TimePickerDialog dialog);
}
