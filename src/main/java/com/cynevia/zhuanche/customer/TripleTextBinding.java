/*
 * Holds left, center and right TextViews and two values, a ViewModelState and a title string;
 * unlike its siblings it declares no setters.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class TripleTextBinding extends ViewDataBinding {
  public final TextView tvCenter;

  public final TextView tvLeft;

  public final TextView tvRight;

  /**
   * Nothing in this class assigns viewModel or title, so both keep their default null unless a
   * subclass or code in the same package sets them.
   */
  protected ViewModelState viewModel;

  protected String title;

  protected TripleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLeft, TextView tvCenter, TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLeft = tvLeft;
    this.tvCenter = tvCenter;
    this.tvRight = tvRight;
  }
}
