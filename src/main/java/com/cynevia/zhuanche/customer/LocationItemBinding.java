/*
 * Abstract data binding for one place row of the position chooser. The constructor keeps the six
 * views found in the layout. A subclass implements the setters that store item, editable, selected
 * and highlighted and rebind the row from them. Callers reach the views directly through the
 * public fields, for example clickView for taps and deleteView for the swipe-out delete.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.database.HistoryPositionInfo;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * One place of the position chooser: icon, name and detail, with a swipe-out delete button while
 * editable.
 */
public abstract class LocationItemBinding extends ViewDataBinding {
  public final SwipeMenuLayout swipeLayout;

  public final LinearLayout clickView;

  public final ImageView iconView;

  public final TextView positionText;

  public final TextView detailText;

  public final TextView deleteView;

  protected HistoryPositionInfo item;

  /**
   * The three flags are boxed Booleans, so each is null until its setter runs.
   */
  protected Boolean editable;

  protected Boolean selected;

  protected Boolean highlighted;

  protected LocationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeMenuLayout swipeLayout, LinearLayout clickView, ImageView iconView,
      TextView positionText, TextView detailText, TextView deleteView) {
    // The base constructor must run before the view fields are assigned. It receives the root view
    // and the number of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeLayout = swipeLayout;
    this.clickView = clickView;
    this.iconView = iconView;
    this.positionText = positionText;
    this.detailText = detailText;
    this.deleteView = deleteView;
  }

  public abstract void setItem(HistoryPositionInfo item);

  /**
   * Editable rows can be swiped open to delete them.
   */
  public abstract void setEditable(Boolean editable);

  /**
   * Selected lists (nearby places, search results) show the local icon, the others the history
   * icon.
   */
  public abstract void setSelected(Boolean selected);

  /**
   * Has no javadoc, unlike editable and selected. What it changes in the row is decided by the
   * subclass.
   */
  public abstract void setHighlighted(Boolean highlighted);
}
