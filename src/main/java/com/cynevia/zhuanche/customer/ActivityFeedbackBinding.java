/*
 * Abstract binding that keeps the feedback input and the title bar as public views and declares
 * setters for content and the activity, which the concrete binding implements.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;

import com.cynevia.zhuanche.customer.ui.more.FeedbackActivity;

/**
 * Binding of the feedback screen: the text input, the title bar and the character count (content).
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  public final EditText contentInput;

  public final TitleBarBinding titleBar;

  /**
   * Passed as a String, so the caller formats the count before setting it.
   */
  protected String content;

  protected FeedbackActivity activity;

  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText contentInput,
      TitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentInput = contentInput;
    this.titleBar = titleBar;
    // Contained binding, so the title bar's rebinds run through this one.
    setContainedBinding(this.titleBar);
  }

  public abstract void setContent(String content);

  public abstract void setActivity(FeedbackActivity activity);
}
