/*
 * Abstract data binding for the emergency contact screen. It keeps the contact RecyclerView, the
 * LinearLayout shown in place of the list, and an included title bar binding. The activity and
 * show-contacts setters are left to a concrete subclass that stores the values and rebinds.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.cynevia.zhuanche.customer.ui.more.EmergencyContactActivity;

/**
 * Binding of the emergency contact list: the list, the view shown when there are no contacts and
 * the title bar. mShowContacts switches between the list card and the empty view.
 */
public abstract class EmergencyContactBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final LinearLayout noContacts;

  public final TitleBarBinding titleBar;

  protected EmergencyContactActivity mActivity;

  protected Boolean mShowContacts;

  protected EmergencyContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      LinearLayout noContacts,
      TitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.noContacts = noContacts;
    this.titleBar = titleBar;
    // Registers the title bar that was just assigned as a child of this binding, so this call must
    // run after the field is set.
    setContainedBinding(this.titleBar);
  }

  public abstract void setActivity(EmergencyContactActivity activity);

  public abstract void setShowContacts(Boolean showContacts);
}
