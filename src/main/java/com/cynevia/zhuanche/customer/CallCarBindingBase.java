/*
 * Abstract base of the airport pick-up and drop-off panel binding: a generated subclass hands the
 * constructor every view it found in the layout and implements the setters for the values below.
 * Fourteen view references and one included binding are public final and fixed at construction,
 * while the bound values stay protected for the subclass.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.callcar.CallCarFragment2;

/**
 * Airport pick-up and drop-off panel: start and end positions, use time, flight number, the car
 * type chooser, the car type and estimate error rows with their retry buttons, the account
 * switcher and the submit button.
 */
public abstract class CallCarBindingBase extends ViewDataBinding {
  public final TextView callButton;

  public final MotionContentBinding motionContent;

  public final TextView carNote;

  public final RelativeLayout emptyView;

  public final CardView carList;

  public final TextView note;

  public final RelativeLayout estimateErrorView;

  public final TextView noAirportHint;

  public final LinearLayout payTypeContent;

  public final TextView flightNumberView;

  public final TextView endPositionView;

  public final TextView startAddressView;

  public final TextView appointTimeView;

  public final TextView refreshButton;

  public final TextView retryButton;

  /**
   * All bound values start null; the Boolean ones read as null, not false, until a value is set.
   */
  protected Boolean walletSelectable;

  protected String useTime;

  protected Boolean loading;

  /**
   * Named listener here, though its type is the airport fragment itself rather than a listener
   * interface.
   */
  protected CallCarFragment2 listener;

  protected Boolean airportMode;

  protected String endAddress;

  protected String walletName;

  protected CallCarBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView callButton, MotionContentBinding motionContent, TextView carNote,
      RelativeLayout emptyView, CardView carList, TextView note, RelativeLayout estimateErrorView,
      TextView noAirportHint, LinearLayout payTypeContent, TextView flightNumberView,
      TextView endPositionView, TextView startAddressView, TextView appointTimeView,
      TextView refreshButton, TextView retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callButton = callButton;
    this.motionContent = motionContent;
    // Marks the included motion content as contained, so its rebind requests go through this
    // binding instead of being scheduled on their own.
    setContainedBinding(this.motionContent);
    this.carNote = carNote;
    this.emptyView = emptyView;
    this.carList = carList;
    this.note = note;
    this.estimateErrorView = estimateErrorView;
    this.noAirportHint = noAirportHint;
    this.payTypeContent = payTypeContent;
    this.flightNumberView = flightNumberView;
    this.endPositionView = endPositionView;
    this.startAddressView = startAddressView;
    this.appointTimeView = appointTimeView;
    this.refreshButton = refreshButton;
    this.retryButton = retryButton;
  }

  /**
   * Shows the account switcher row.
   */
  public abstract void setWalletSelectable(Boolean walletSelectable);

  /**
   * Returns the stored value, which can be null before the first set.
   */
  public Boolean isWalletSelectable() {
    return walletSelectable;
  }

  public abstract void setUseTime(String useTime);

  /**
   * True shows the car type list, false the note card in its place.
   */
  public abstract void setLoading(Boolean loading);

  public abstract void setListener(CallCarFragment2 listener);

  /**
   * Drop-off at the airport: hides the flight number row.
   */
  public abstract void setAirportMode(Boolean airportMode);

  public abstract void setEndAddress(String endAddress);

  public abstract void setWalletName(String walletName);
}
