/*
 * Holds three WheelView columns, for day, month and year, and two settable values, a boxed loaded
 * flag and the DatePickerDialog, each set through an abstract setter.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cynevia.zhuanche.customer.dialog.DatePickerDialog;
import com.cynevia.zhuanche.customer.widget.wheel.WheelView;

public abstract class WheelPickerBinding extends ViewDataBinding {
  public final WheelView wheelDay;

  public final WheelView wheelMonth;

  public final WheelView wheelYear;

  /**
   * isLoaded is boxed and can be null until setLoaded runs.
   */
  protected Boolean isLoaded;

  protected DatePickerDialog dialog;

  /**
   * Parameters run day, month, year, all of type WheelView, so swapping two still compiles but
   * wires the wrong column; pass them in exactly that order.
   */
  protected WheelPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WheelView wheelDay, WheelView wheelMonth, WheelView wheelYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wheelDay = wheelDay;
    this.wheelMonth = wheelMonth;
    this.wheelYear = wheelYear;
  }

  public abstract void setLoaded(Boolean isLoaded);

  /**
   * setDialog takes a DatePickerDialog reference; like the other values here, the field defaults
   * to null until it is set.
   */
  public abstract void setDialog(DatePickerDialog dialog);
}
