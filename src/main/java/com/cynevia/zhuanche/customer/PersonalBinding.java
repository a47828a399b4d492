/*
 * Abstract data-binding class for a personal-info layout that holds a label and an included title
 * bar, and keeps a title, a subtitle and the bound activity.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.personal.PersonalActivity;

public abstract class PersonalBinding extends ViewDataBinding {
  public final TextView label;

  public final TitleBarBinding toolbar;

  protected String title;

  protected String subtitle;

  protected PersonalActivity activity;

  protected PersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, TitleBarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.toolbar = toolbar;
    // Registers the title bar as a contained binding of this one.
    setContainedBinding(this.toolbar);
  }

  public abstract void setTitle(String title);

  /**
   * No name field is declared here, and the subtitle field has no setter in this class.
   */
  public abstract void setName(String name);

  public abstract void setActivity(PersonalActivity activity);
}
