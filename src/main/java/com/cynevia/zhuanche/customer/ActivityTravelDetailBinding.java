/*
 * Abstract data binding for the trip detail screen: it keeps four views as public finals and
 * twelve plain string values, each with an abstract setter for a subclass to store the value and
 * request a rebind.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of activity_travel_detail: the views and values its impl OrderDetailBinding uses.
 */
public abstract class ActivityTravelDetailBinding extends ViewDataBinding {
  public final TextView carModelText;

  public final TextView dateText;

  public final LinearLayout serveContent;

  public final TitleBarBinding titleBar;

  /**
   * Plain strings rather than observables, so a value does not follow later changes to its source;
   * calling the setter again is how the screen is refreshed.
   */
  protected String orderNo;

  protected String fee;

  protected String statusText;

  protected String remark;

  protected String destination;

  protected String date;

  protected String driverName;

  protected String phone;

  protected String pickupAddress;

  protected String time;

  protected String carModel;

  protected String plateNumber;

  protected ActivityTravelDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView carModelText,
      TextView dateText,
      LinearLayout serveContent,
      TitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carModelText = carModelText;
    this.dateText = dateText;
    this.serveContent = serveContent;
    this.titleBar = titleBar;
    // Registers the title bar as nested after it is assigned, since the call reads the field.
    setContainedBinding(this.titleBar);
  }

  public abstract void setOrderNo(String orderNo);

  public abstract void setFee(String fee);

  public abstract void setStatusText(String statusText);

  public abstract void setRemark(String remark);

  public abstract void setDestination(String destination);

  public abstract void setDate(String date);

  public abstract void setDriverName(String driverName);

  public abstract void setPhone(String phone);

  public abstract void setPickupAddress(String pickupAddress);

  public abstract void setTime(String time);

  public abstract void setCarModel(String carModel);

  public abstract void setPlateNumber(String plateNumber);
}
