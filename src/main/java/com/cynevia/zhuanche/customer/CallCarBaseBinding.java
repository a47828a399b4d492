/*
 * Abstract base of the call-now and reserved call-car panel binding: it holds the view references
 * that a generated subclass finds in the layout, and the values behind the abstract setters that
 * the subclass implements. The included motion content is itself a binding, nested under this one.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.callcar.CallCarFragment;

import pl.droidsonroids.gif.GifImageView;

/**
 * Call-car panel for orders now and reserved: the car type chooser, the loading animation, the
 * error row with its retry button, the estimate row, the account switcher and the submit button.
 */
public abstract class CallCarBaseBinding extends ViewDataBinding {
  public final TextView submitButton;

  public final MotionContentBinding content;

  public final LinearLayout pageLayout;

  public final GifImageView loadingImage;

  public final TextView errorText;

  public final RelativeLayout errorLayout;

  public final LinearLayout estimateLayout;

  public final TextView retryButton;

  /**
   * Like the other Boolean values here, this starts null until a value is stored, so the getters
   * below can return null.
   */
  protected Boolean groupMode;

  protected Boolean submitEnabled;

  protected String walletName;

  protected Boolean loadingVisible;

  protected Boolean loading;

  protected CallCarFragment handler;

  protected CallCarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView submitButton, MotionContentBinding content, LinearLayout pageLayout,
      GifImageView loadingImage, TextView errorText, RelativeLayout errorLayout,
      LinearLayout estimateLayout, TextView retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.content = content;
    // Registers the included motion content as contained so its rebind requests are routed through
    // this binding; the other constructor arguments are plain view references.
    setContainedBinding(this.content);
    this.pageLayout = pageLayout;
    this.loadingImage = loadingImage;
    this.errorText = errorText;
    this.errorLayout = errorLayout;
    this.estimateLayout = estimateLayout;
    this.retryButton = retryButton;
  }

  /**
   * Shows the account switcher (several wallets and a fast-car type selected).
   */
  public abstract void setGroupMode(Boolean groupMode);

  public Boolean isGroupMode() {
    return groupMode;
  }

  public abstract void setSubmitEnabled(Boolean submitEnabled);

  public abstract void setWalletName(String walletName);

  public abstract void setLoadingVisible(Boolean loadingVisible);

  /**
   * Returns the stored value unchanged, which may be null; unbox it with a null check.
   */
  public Boolean isLoading() {
    return loading;
  }

  public abstract void setHandler(CallCarFragment handler);
}
