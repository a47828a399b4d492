/*
 * Abstract binding for the elderly-mode home layout. It exposes the included title bar's binding
 * and four views, and declares the activity and poiName values that a subclass stores and binds.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.callcar.ElderlyHomeActivity;

/**
 * Elderly-mode home: title bar, the located start point (poiName), the destination prompt and the
 * call-the-company button.
 */
public abstract class ElderlyHomeBinding extends ViewDataBinding {
  public final TitleBarBinding titleBar;

  public final ImageView locationView;

  public final TextView positionText;

  public final TextView endText;

  public final TextView phoneButton;

  protected ElderlyHomeActivity activity;

  protected String poiName;

  protected ElderlyHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarBinding titleBar, ImageView locationView, TextView positionText, TextView endText,
      TextView phoneButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    // Links the title bar's binding to this one so that the subclass can invalidate and rebind it
    // together with its own views.
    setContainedBinding(this.titleBar);
    this.locationView = locationView;
    this.positionText = positionText;
    this.endText = endText;
    this.phoneButton = phoneButton;
  }

  public abstract void setActivity(ElderlyHomeActivity activity);

  /**
   * Implemented to mark only the start text for the next rebind.
   */
  public abstract void setPoiName(String poiName);
}
