/*
 * Abstract data-binding holder for a layout with a linear container and a recycler list. The
 * constructor gives the binding component, root view and local field count to the base class, then
 * keeps the two child views as final references. Subclasses implement setAdapter for the dialog's
 * adapter, with a protected field available to hold it.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.cynevia.zhuanche.customer.dialog.AddTimeDialog;

public abstract class AddTimeBinding extends ViewDataBinding {
  protected AddTimeDialog.AddTimeAdapter mAdapter;

  public final LinearLayout container;

  public final RecyclerView recyclerView;

  protected AddTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
  }

  public abstract void setAdapter(AddTimeDialog.AddTimeAdapter adapter);

}
