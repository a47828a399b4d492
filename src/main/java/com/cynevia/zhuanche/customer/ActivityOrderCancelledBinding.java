/*
 * Abstract binding for the cancelled-order screen. The constructor keeps twelve views, among them
 * the driver avatar and name, the fare, the evaluate button and the title bar. Ten setters give
 * the concrete binding the order info, the activity, several display flags, and the driver, car
 * type, status and real-driver texts. Only showActionEntry has a getter.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.ui.travel.OrderCancelledActivity;

/**
 * Binding of activity_order_cancelled: the views and values its impl ActivityOrderCancelledBinding2 uses.
 */
public abstract class ActivityOrderCancelledBinding extends ViewDataBinding {
  public final LinearLayout carNumber;

  public final LinearLayout evaluateLayout;

  public final LinearLayout content;

  public final RelativeLayout costModule;

  public final TextView carTypeDetailText;

  /**
   * A CircleImageView from the de.hdodenhof library, which is an ImageView clipped to a circle.
   */
  public final CircleImageView driverAvatar;

  public final TextView eva;

  public final TextView fare;

  public final TextView evaluateButton;

  public final TitleBarBinding titleBar;

  public final TextView driverNameText;

  public final LinearLayout userHeader;

  /**
   * The boxed flags (remark visibility, action entry, evaluated and cancelled) stay null until
   * they are set, so the concrete binding has to treat null as a possible value.
   */
  protected Boolean mRemarkVisibility;

  protected OrderCancelledActivity mActivity;

  protected Boolean mShowActionEntry;

  protected String mStatusDesc;

  protected Boolean mIsEvaluated;

  protected String mRealDriverInfo;

  protected Boolean mIsCancelled;

  protected TaxiOrderInfo mOrderInfo;

  protected String mDriverName;

  protected String mCarType;

  protected ActivityOrderCancelledBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout carNumber,
      LinearLayout evaluateLayout,
      LinearLayout content,
      RelativeLayout costModule,
      TextView carTypeDetailText,
      CircleImageView driverAvatar,
      TextView eva,
      TextView fare,
      TextView evaluateButton,
      TitleBarBinding titleBar,
      TextView driverNameText,
      LinearLayout userHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carNumber = carNumber;
    this.evaluateLayout = evaluateLayout;
    this.content = content;
    this.costModule = costModule;
    this.carTypeDetailText = carTypeDetailText;
    this.driverAvatar = driverAvatar;
    this.eva = eva;
    this.fare = fare;
    this.evaluateButton = evaluateButton;
    this.titleBar = titleBar;
    this.driverNameText = driverNameText;
    this.userHeader = userHeader;
    // Linked after every view is assigned, so the title bar's rebinds run through this binding.
    setContainedBinding(this.titleBar);
  }

  public abstract void setRemarkVisibility(Boolean remarkVisibility);

  public abstract void setActivity(OrderCancelledActivity activity);

  public abstract void setShowActionEntry(Boolean showActionEntry);

  /**
   * Returns the field as last set, or null before setShowActionEntry is called; no lock is taken.
   */
  public Boolean getShowActionEntry() {
    return mShowActionEntry;
  }

  public abstract void setStatusDesc(String statusDesc);

  public abstract void setIsEvaluated(Boolean isEvaluated);

  public abstract void setRealDriverInfo(String realDriverInfo);

  public abstract void setIsCancelled(Boolean isCancelled);

  public abstract void setOrderInfo(TaxiOrderInfo orderInfo);

  public abstract void setDriverName(String driverName);

  public abstract void setCarType(String carType);
}
