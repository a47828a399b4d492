/*
 * Declares the binding for one fellow-passenger row. It holds the name and phone inputs and the
 * delete button that a subclass hands to the constructor. It also keeps the bound name and phone
 * strings and leaves setName and setPhone to that subclass.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One fellow passenger being entered: name and phone inputs and a delete button.
 */
public abstract class PeerPeopleBinding extends ViewDataBinding {
  public final EditText nameEditText;

  public final EditText phoneEditText;

  public final TextView deleteButton;

  /**
   * Hold the values last passed to setName and setPhone; the subclass copies them into the two
   * inputs when it binds.
   */
  protected String name;

  protected String phone;

  protected PeerPeopleBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText nameEditText, EditText phoneEditText, TextView deleteButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameEditText = nameEditText;
    this.phoneEditText = phoneEditText;
    this.deleteButton = deleteButton;
  }

  public abstract void setName(String name);

  public abstract void setPhone(String phone);
}
