/*
 * Abstract binding for the add-passenger screen. The constructor takes the views found in the
 * layout, keeps them as public fields that the activity reads and writes directly, and links the
 * included title bar; only the handler is set through a binding setter.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.cynevia.zhuanche.customer.ui.more.AddPassengerActivity;

/**
 * Binding of the screen that adds a common passenger or an emergency contact: the gender group,
 * the name and phone inputs, the title bar and the handler.
 */
public abstract class ActivityAddPassengerBinding extends ViewDataBinding {
  public final RadioGroup genderGroup;

  public final EditText name;

  public final EditText phone;

  public final TitleBarBinding titleBar;

  protected AddPassengerActivity handler;

  protected ActivityAddPassengerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup genderGroup,
      EditText name,
      EditText phone,
      TitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genderGroup = genderGroup;
    this.name = name;
    this.phone = phone;
    this.titleBar = titleBar;
    // Ties the title bar's rebinds to this binding.
    setContainedBinding(this.titleBar);
  }

  public abstract void setHandler(AddPassengerActivity handler);
}
