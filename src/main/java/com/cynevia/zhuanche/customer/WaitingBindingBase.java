/*
 * Holds the views of the map-centre info window as public fields and has no bound values. The
 * screen therefore sets the GIF, title, pin line and detail text directly on the views.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.widget.CornerLayout;

import pl.droidsonroids.gif.GifImageView;

/**
 * Info window shown over the map centre: a loading GIF, a title ("start here" or a note), a pin
 * line and the waiting time of the nearest car.
 */
public abstract class WaitingBindingBase extends ViewDataBinding {
  public final GifImageView loadingGif;

  public final CornerLayout cornerLayout;

  public final TextView titleText;

  public final View pinLayout;

  public final TextView detailLayout;

  protected WaitingBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      GifImageView loadingGif, CornerLayout cornerLayout, TextView titleText, View pinLayout,
      TextView detailLayout) {
    // The super call must come first; after it the views are only stored, never changed here.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingGif = loadingGif;
    this.cornerLayout = cornerLayout;
    this.titleText = titleText;
    this.pinLayout = pinLayout;
    this.detailLayout = detailLayout;
  }
}
