/*
 * Abstract data binding for the order payment screen. The constructor keeps seventeen views,
 * covering the driver and car header, the fare, the pay channel list and the prepayment card, and
 * registers the included title bar as a child binding. The subclass implements the eight setters,
 * which store the order, driver, car, address, payment, prepayment and handler values and rebind
 * the screen from them.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.ui.orderprocess.PayActivity;

/**
 * Binding of activity_pay: the views and values its impl PayBindingImpl uses.
 */
public abstract class PayBinding extends ViewDataBinding {
  public final LinearLayout carNumber;

  public final LinearLayout content;

  public final TextView textCarTypeInfo;

  public final CircleImageView driverPhoto;

  public final TextView fare;

  public final TextView textBeginAddressInfo;

  public final RecyclerView payChannelList;

  public final TitleBarBinding titleBar;

  public final LinearLayout payTypeContent;

  public final ConstraintLayout prepaymentCard;

  public final TextView prepaymentCenter;

  public final TextView prepaymentContent;

  public final ImageView prepaymentIcon;

  public final View prepaymentLine;

  public final TextView prepaymentPrice;

  public final LinearLayout userHeader;

  /** Shows the order type's name (立即, 预约, ...) and takes its style. */
  public final TextView orderTypeView;

  protected String mDriverName;

  protected String mCarTypeDetail;

  protected String mBeginAddress;

  protected String mPaymentType;

  /**
   * Boxed Boolean, so it is null until setPrepaymentEnabled runs.
   */
  protected Boolean mPrepaymentEnabled;

  /**
   * The whole taxi order, set apart from the driver, car type, address and plate strings, each of
   * which has its own setter.
   */
  protected TaxiOrderInfo mOrderInfo;

  protected String mPlateNumber;

  protected PayActivity mHandler;

  /**
   * Every view parameter is stored in the field of the same name, in the order given.
   */
  protected PayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout carNumber,
      LinearLayout content,
      TextView textCarTypeInfo,
      CircleImageView driverPhoto,
      TextView fare,
      TextView textBeginAddressInfo,
      RecyclerView payChannelList,
      TitleBarBinding titleBar,
      LinearLayout payTypeContent,
      ConstraintLayout prepaymentCard,
      TextView prepaymentCenter,
      TextView prepaymentContent,
      ImageView prepaymentIcon,
      View prepaymentLine,
      TextView prepaymentPrice,
      LinearLayout userHeader,
      TextView orderTypeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carNumber = carNumber;
    this.content = content;
    this.textCarTypeInfo = textCarTypeInfo;
    this.driverPhoto = driverPhoto;
    this.fare = fare;
    this.textBeginAddressInfo = textBeginAddressInfo;
    this.payChannelList = payChannelList;
    this.titleBar = titleBar;
    this.payTypeContent = payTypeContent;
    this.prepaymentCard = prepaymentCard;
    this.prepaymentCenter = prepaymentCenter;
    this.prepaymentContent = prepaymentContent;
    this.prepaymentIcon = prepaymentIcon;
    this.prepaymentLine = prepaymentLine;
    this.prepaymentPrice = prepaymentPrice;
    this.userHeader = userHeader;
    this.orderTypeView = orderTypeView;
    // Runs after all fields are assigned. It makes the title bar a child binding, so it is rebound
    // together with the payment screen.
    setContainedBinding(this.titleBar);
  }

  public abstract void setDriverName(String driverName);

  public abstract void setCarTypeDetail(String carTypeDetail);

  public abstract void setBeginAddress(String beginAddress);

  public abstract void setPaymentType(String paymentType);

  public abstract void setPrepaymentEnabled(Boolean prepaymentEnabled);

  public abstract void setOrderInfo(TaxiOrderInfo orderInfo);

  public abstract void setPlateNumber(String plateNumber);

  public abstract void setHandler(PayActivity handler);
}
