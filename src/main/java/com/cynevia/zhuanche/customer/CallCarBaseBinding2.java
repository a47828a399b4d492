/*
 * Abstract base of the chartered-car panel binding: a generated subclass supplies the views found
 * in the layout and implements the setters for the values below. Car types and the estimate each
 * get a separate error text, error layout and retry button.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.callcar.CallCarFragment3;

/**
 * Chartered-car panel (half day, full day): start position, use time, the car type chooser, the
 * car type and estimate error rows with their retry buttons, the account switcher and the submit
 * button.
 */
public abstract class CallCarBaseBinding2 extends ViewDataBinding {
  public final TextView callCarButton;

  public final MotionContentBinding content;

  public final TextView carTypesErrorText;

  public final RelativeLayout carTypesErrorLayout;

  public final TextView estimateErrorText;

  public final RelativeLayout estimateErrorLayout;

  public final LinearLayout estimateLayout;

  public final TextView estimateRetryButton;

  public final TextView carTypesRetryButton;

  public final TextView startPositionText;

  public final TextView carNumberText;

  /**
   * The fields are protected so the generated subclass can read them during binding; each starts
   * null.
   */
  protected Boolean showGroupAccount;

  protected Boolean hasStartPosition;

  protected String groupName;

  protected String useTime;

  protected CallCarFragment3 handler;

  protected CallCarBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView callCarButton, MotionContentBinding content, TextView carTypesErrorText,
      RelativeLayout carTypesErrorLayout, TextView estimateErrorText,
      RelativeLayout estimateErrorLayout, LinearLayout estimateLayout,
      TextView estimateRetryButton, TextView carTypesRetryButton, TextView startPositionText,
      TextView carNumberText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callCarButton = callCarButton;
    this.content = content;
    // The included motion content is registered as contained, so its rebind requests are routed
    // through this binding.
    setContainedBinding(this.content);
    this.carTypesErrorText = carTypesErrorText;
    this.carTypesErrorLayout = carTypesErrorLayout;
    this.estimateErrorText = estimateErrorText;
    this.estimateErrorLayout = estimateErrorLayout;
    this.estimateLayout = estimateLayout;
    this.estimateRetryButton = estimateRetryButton;
    this.carTypesRetryButton = carTypesRetryButton;
    this.startPositionText = startPositionText;
    this.carNumberText = carNumberText;
  }

  public abstract void setShowGroupAccount(Boolean showGroupAccount);

  /**
   * Returns the stored flag, which is null unless a value has been stored.
   */
  public Boolean getShowGroupAccount() {
    return showGroupAccount;
  }

  public abstract void setHasStartPosition(Boolean hasStartPosition);

  public abstract void setGroupName(String groupName);

  /**
   * The chosen use-car time; null shows the "choose a time" prompt.
   */
  public abstract void setUseTime(String useTime);

  public abstract void setHandler(CallCarFragment3 handler);
}
