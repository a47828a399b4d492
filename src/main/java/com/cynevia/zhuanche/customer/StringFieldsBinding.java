/*
 * Abstract data-binding holder with no child view references; its constructor only forwards to the
 * base class. It keeps protected name, code and value strings and declares four abstract setters,
 * for name, code, note and label, that subclasses implement.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class StringFieldsBinding extends ViewDataBinding {
  protected String mName;

  protected String mCode;

  protected String mValue;

  protected StringFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setName(String name);
  public abstract void setCode(String code);
  public abstract void setNote(String label);

  public abstract void setLabel(String label);

}
