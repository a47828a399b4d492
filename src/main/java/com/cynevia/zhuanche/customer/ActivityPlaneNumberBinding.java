/*
 * Abstract data binding for the flight number screen: it keeps the title bar binding, the flight
 * number input and the list view as public finals, and declares setters for the activity and the
 * enabled flag for a subclass to implement.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.cynevia.zhuanche.customer.ui.callcar.PlaneNumberActivity;

/**
 * Flight number input, with the list of flight numbers used before (shown when enabled).
 */
public abstract class ActivityPlaneNumberBinding extends ViewDataBinding {
  public final TitleBarBinding includedBar;

  public final EditText planeNumberInput;

  public final RecyclerView planeNumberList;

  protected PlaneNumberActivity activity;

  protected Boolean enabled;

  protected ActivityPlaneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarBinding includedBar, EditText planeNumberInput, RecyclerView planeNumberList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedBar = includedBar;
    // Registers the included title bar as a nested binding so its pending work runs with this one;
    // it must follow the assignment because it reads the field.
    setContainedBinding(this.includedBar);
    this.planeNumberInput = planeNumberInput;
    this.planeNumberList = planeNumberList;
  }

  public abstract void setActivity(PlaneNumberActivity activity);

  /**
   * Shows the history card.
   */
  public abstract void setEnabled(Boolean enabled);
}
