/*
 * Abstract data-binding class with a single text view and four string variables. A concrete
 * subclass implements the abstract setter for each of the four strings.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class StringsBinding extends ViewDataBinding {
  public final TextView textView;

  protected String valueA;

  protected String valueB;

  protected String valueC;

  protected String valueD;

  protected StringsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setValueA(String valueA);

  public abstract void setValueB(String valueB);

  public abstract void setValueC(String valueC);

  public abstract void setValueD(String valueD);
}
