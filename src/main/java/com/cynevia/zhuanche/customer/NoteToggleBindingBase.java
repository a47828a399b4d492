/*
 * Abstract data binding for a row with two flag layouts. The constructor keeps the container and
 * both flag layouts. The subclass implements the setters that store the two flags and a string
 * value and rebind the row from them.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Binding of item_add_time: the views and values its impl NoteToggleBinding uses.
 */
public abstract class NoteToggleBindingBase extends ViewDataBinding {
  public final LinearLayout container;

  public final LinearLayout firstFlagLayout;

  public final LinearLayout secondFlagLayout;

  /**
   * Boxed Booleans, so each flag is null until its setter runs.
   */
  protected Boolean mFirstFlag;

  protected Boolean mSecondFlag;

  protected String mValue;

  protected NoteToggleBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container,
      LinearLayout firstFlagLayout,
      LinearLayout secondFlagLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.firstFlagLayout = firstFlagLayout;
    this.secondFlagLayout = secondFlagLayout;
  }

  public abstract void setFirstFlag(Boolean firstFlag);

  public abstract void setSecondFlag(Boolean secondFlag);

  public abstract void setValue(String value);
}
