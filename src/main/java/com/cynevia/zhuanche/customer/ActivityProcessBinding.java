/*
 * Abstract data binding for the order progress screen, with a map, a radar view, a GIF image and
 * cards for dispatch results and order details. Views come in through the constructor and stay as
 * public finals, while the protected m-prefixed fields are bound values whose abstract setters a
 * subclass implements to store them and rebind. The nested title bar binding is registered as
 * contained so it runs with this one.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;

import pl.droidsonroids.gif.GifImageView;

import com.cynevia.zhuanche.customer.ui.orderprocess.ProcessActivity;
import com.cynevia.zhuanche.customer.widget.RadarView;

/**
 * Binding of activity_process: the views and values its impl ProcessActivityBinding uses.
 */
public abstract class ActivityProcessBinding extends ViewDataBinding {
  public final CardView detailCard;

  public final TextView carType;

  public final TextView costDetail;

  public final TextView dispatchCancelDesc;

  public final CardView dispatchContent;

  public final TextView dispatchDesc;

  public final TextView dispatchDetailDesc;

  public final TextView dispatchNoUse;

  public final TextView dispatchSuc;

  public final TextView dispatchUse;

  public final GifImageView gifImage;

  public final ImageView iconImage;

  public final ImageView lookDispatchDetail;

  public final CardView processContainer;

  public final MapView mapView;

  public final RadarView radarView;

  public final TitleBarBinding titleBar;

  public final TextView topText;

  /**
   * Boxed, so it can be null; a null is read as false when unboxed with safeUnbox.
   */
  protected Boolean mShowDetail;

  /**
   * Plain strings, not observables, so a new value reaches the views only through its setter.
   */
  protected String mOrigin;

  protected String mStatus;

  protected String mNote;

  /**
   * Boxed like mShowDetail, so null is possible and reads as false when safely unboxed.
   */
  protected Boolean mCanCancel;

  protected ProcessActivity mActivity;

  /**
   * _localFieldCount tells the base class how many observable fields it may listen to.
   */
  protected ActivityProcessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView detailCard,
      TextView carType,
      TextView costDetail,
      TextView dispatchCancelDesc,
      CardView dispatchContent,
      TextView dispatchDesc,
      TextView dispatchDetailDesc,
      TextView dispatchNoUse,
      TextView dispatchSuc,
      TextView dispatchUse,
      GifImageView gifImage,
      ImageView iconImage,
      ImageView lookDispatchDetail,
      CardView processContainer,
      MapView mapView,
      RadarView radarView,
      TitleBarBinding titleBar,
      TextView topText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailCard = detailCard;
    this.carType = carType;
    this.costDetail = costDetail;
    this.dispatchCancelDesc = dispatchCancelDesc;
    this.dispatchContent = dispatchContent;
    this.dispatchDesc = dispatchDesc;
    this.dispatchDetailDesc = dispatchDetailDesc;
    this.dispatchNoUse = dispatchNoUse;
    this.dispatchSuc = dispatchSuc;
    this.dispatchUse = dispatchUse;
    this.gifImage = gifImage;
    this.iconImage = iconImage;
    this.lookDispatchDetail = lookDispatchDetail;
    this.processContainer = processContainer;
    this.mapView = mapView;
    this.radarView = radarView;
    this.titleBar = titleBar;
    this.topText = topText;
    // Called after every field is set, not right after titleBar as in the sibling bindings; only
    // the titleBar assignment has to come before it, since the call reads that field.
    setContainedBinding(this.titleBar);
  }

  public abstract void setShowDetail(Boolean showDetail);

  public abstract void setOrigin(String origin);

  public abstract void setStatus(String status);

  public abstract void setNote(String note);

  public abstract void setCanCancel(Boolean canCancel);

  public abstract void setActivity(ProcessActivity activity);
}
