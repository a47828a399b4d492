/*
 * Abstract data binding for the add time dialog: it exposes the month calendar and the list as
 * public finals and declares setters for the adapter, the dialog, the grid layout manager and the
 * title, which a subclass implements.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.necer.calendar.MonthCalendar;

import com.cynevia.zhuanche.customer.dialog.AddTimeDialog;

/**
 * Binding of dialog_add_time: the views and values its impl AddTimeDialogBinding uses.
 */
public abstract class AddTimeBaseBinding extends ViewDataBinding {
  public final MonthCalendar calendar;

  public final RecyclerView recyclerView;

  protected AddTimeDialog.AddTimeAdapter adapter;

  protected AddTimeDialog dialog;

  protected GridLayoutManager layoutManager;

  /**
   * Plain string, so a new title reaches the dialog only through setTitle.
   */
  protected String title;

  protected AddTimeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MonthCalendar calendar,
      RecyclerView recyclerView) {
    // No nested binding is passed in, so nothing is registered as contained here.
    super(_bindingComponent, _root, _localFieldCount);
    this.calendar = calendar;
    this.recyclerView = recyclerView;
  }

  public abstract void setAdapter(AddTimeDialog.AddTimeAdapter adapter);

  public abstract void setDialog(AddTimeDialog dialog);

  public abstract void setLayoutManager(GridLayoutManager layoutManager);

  public abstract void setTitle(String title);
}
