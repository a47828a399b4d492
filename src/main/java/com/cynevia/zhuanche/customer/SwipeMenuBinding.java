/*
 * Abstract data-binding holder for a row made of a swipe menu layout, a linear container and a
 * label text view. The constructor gives the binding component, root view and field count to the
 * base class and keeps the three views as final references. Protected name, code and value strings
 * sit alongside the three abstract setters that subclasses implement.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public abstract class SwipeMenuBinding extends ViewDataBinding {
  protected String mName;

  protected String mCode;

  protected String mValue;

  public final LinearLayout container;

  public final TextView label;

  /**
   * Swipe-to-reveal layout from the external swipemenulib library.
   */
  public final SwipeMenuLayout swipeMenu;

  protected SwipeMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView label, SwipeMenuLayout swipeMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.label = label;
    this.swipeMenu = swipeMenu;
  }

  public abstract void setName(String name);
  public abstract void setCode(String code);

  public abstract void setValue(String value);

}
