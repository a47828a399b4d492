/*
 * Abstract binding that holds the school list's title bar and the adapter field, which setAdapter
 * fills in its concrete subclass.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cynevia.zhuanche.customer.ui.school.ChooseSchoolActivity;

/**
 * Binding of the school list: the title bar (toolbar) and the list's adapter.
 */
public abstract class ActivityChooseSchoolBinding extends ViewDataBinding {
  public final TitleBarBinding toolbar;

  protected ChooseSchoolActivity.ChooseSchoolAdapter adapter;

  protected ActivityChooseSchoolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    // The title bar is kept as a contained binding, so its rebinds go through this one.
    setContainedBinding(this.toolbar);
  }

  public abstract void setAdapter(ChooseSchoolActivity.ChooseSchoolAdapter adapter);
}
