/*
 * Exposes the address chooser's views as public final fields and declares hasSelection and
 * activity as bindable variables, leaving to a subclass how they reach the views. The constructor
 * only stores the view references it is given. Binding state and rebinding belong to the subclass.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.callcar.AddressSelectionActivity;

/**
 * Elderly-mode address chooser: search input with a clear icon, the place list, and the tip shown
 * instead of the list while a search runs (hasSelection).
 */
public abstract class AddressSelectionBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final ImageView clearIcon;

  public final EditText searchInput;

  public final RelativeLayout resultLayout;

  public final TextView tipView;

  public final RelativeLayout titleContent;

  /**
   * Boxed, so it is null until setHasSelection is called.
   */
  protected Boolean hasSelection;

  /**
   * Holds only the value handed to setActivity and is null before that.
   */
  protected AddressSelectionActivity activity;

  protected AddressSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ImageView clearIcon, EditText searchInput,
      RelativeLayout resultLayout, TextView tipView, RelativeLayout titleContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.clearIcon = clearIcon;
    this.searchInput = searchInput;
    this.resultLayout = resultLayout;
    this.tipView = tipView;
    this.titleContent = titleContent;
  }

  public abstract void setHasSelection(Boolean hasSelection);

  public abstract void setActivity(AddressSelectionActivity activity);
}
