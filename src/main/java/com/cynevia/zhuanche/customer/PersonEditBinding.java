/*
 * Holds a name EditText and an included title bar, plus three settable values: the
 * PersonEditActivity, a boxed editing flag and a primitive int input type, each with an abstract
 * setter.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;

import com.cynevia.zhuanche.customer.ui.personal.PersonEditActivity;

public abstract class PersonEditBinding extends ViewDataBinding {
  public final EditText etName;

  public final TitleBarBinding includedHeader;

  protected PersonEditActivity activity;

  protected Boolean isEditing;

  /**
   * inputType is a primitive int, so it starts at 0 rather than null, unlike the boxed isEditing.
   */
  protected int inputType;

  protected PersonEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etName, TitleBarBinding includedHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.includedHeader = includedHeader;
    // The title bar binding is marked as contained, so its pending updates run through this
    // binding.
    setContainedBinding(this.includedHeader);
  }

  public abstract void setInputType(int inputType);

  public abstract void setEditing(Boolean isEditing);

  public abstract void setActivity(PersonEditActivity activity);
}
