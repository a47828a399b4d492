/*
 * Abstract data-binding holder for a layout with one label text view, whose constructor passes the
 * root view and field count to the base class. Protected name, code and value strings sit beside
 * three abstract setters that subclasses implement.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class SingleTextBinding3 extends ViewDataBinding {
  protected String mName;

  protected String mCode;

  protected String mValue;

  public final TextView labelView;

  protected SingleTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
  }

  public abstract void setName(String name);
  public abstract void setCode(String code);

  public abstract void setValue(String label);

}
