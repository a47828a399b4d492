/*
 * Abstract binding that holds only the title bar and the activity field; setActivity is
 * implemented by the concrete binding.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cynevia.zhuanche.customer.ui.more.HelpFeedbackActivity;

/**
 * Binding of the help screen; its two rows go to the activity (common questions, feedback).
 */
public abstract class ActivityHelpFeedbackBinding extends ViewDataBinding {
  public final TitleBarBinding titleBar;

  protected HelpFeedbackActivity activity;

  protected ActivityHelpFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    // Contained binding, so the title bar's rebinds run through this one.
    setContainedBinding(this.titleBar);
  }

  public abstract void setActivity(HelpFeedbackActivity activity);
}
