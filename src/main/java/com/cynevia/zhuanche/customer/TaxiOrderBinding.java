/*
 * Abstract data-binding holder for a taxi order card. It keeps final references to eighteen child
 * views, among them panels, text fields, dividers, a circular avatar and an animated GIF view, and
 * protected fields for the order, title, subtitle, price, visibility, enabled state and the
 * order-process fragment. Subclasses implement the seven abstract setters; visible and enabled
 * also have public getters so other code can read those two fields back.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.ui.orderprocess.OrderProcessFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

public abstract class TaxiOrderBinding extends ViewDataBinding {
  protected TaxiOrderInfo mOrderInfo;

  /**
   * Returns the boxed field as is, so the result is null until something assigns it; unboxing it
   * into a boolean at that point throws NullPointerException.
   */
  public Boolean getVisible() {
    return visible;
  }
  
  /**
   * Like getVisible, this is null until assigned, so check before unboxing.
   */
  public Boolean getEnabled() {
    return enabled;
  }

  protected String mSubtitle;

  protected String mPrice;

  protected String mTitle;

  /**
   * Boxed rather than primitive, so it has three states: true, false, and null when unset.
   */
  protected Boolean visible;

  protected Boolean enabled;

  protected OrderProcessFragment mProcessState;

  public final LinearLayout leftPanel;

  public final LinearLayout rightPanel;

  public final TextView titleView;

  /**
   * CircleImageView from the hdodenhof library draws its image clipped to a circle.
   */
  public final CircleImageView avatarView;

  public final TextView nameView;

  public final View dividerTop;

  public final View dividerBottom;

  public final View footerDivider;

  public final TextView durationText;

  public final ConstraintLayout contentLayout;

  public final TextView distanceText;

  public final TextView priceText;

  public final ImageView iconView;

  public final TextView statusText;

  /**
   * GifImageView from the android-gif-drawable library displays animated GIFs.
   */
  public final GifImageView gifView;

  public final LinearLayout leftBar;

  public final LinearLayout rightBar;

  public final TextView remarkText;

  protected TaxiOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout leftPanel, LinearLayout rightPanel, TextView titleView,
      CircleImageView avatarView, TextView nameView, View dividerTop, View dividerBottom,
      View footerDivider, TextView durationText, ConstraintLayout contentLayout,
      TextView distanceText, TextView priceText, ImageView iconView, TextView statusText,
      GifImageView gifView, LinearLayout leftBar, LinearLayout rightBar, TextView remarkText) {
    // Java requires the super call before the field assignments; each view reference is final and
    // fixed here for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.titleView = titleView;
    this.avatarView = avatarView;
    this.nameView = nameView;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.footerDivider = footerDivider;
    this.durationText = durationText;
    this.contentLayout = contentLayout;
    this.distanceText = distanceText;
    this.priceText = priceText;
    this.iconView = iconView;
    this.statusText = statusText;
    this.gifView = gifView;
    this.leftBar = leftBar;
    this.rightBar = rightBar;
    this.remarkText = remarkText;
  }

  public abstract void setEnabled(Boolean enabled);
  public abstract void setTitle(String title);
  public abstract void setVisible(Boolean visible);
  public abstract void setSubtitle(String subtitle);

  public abstract void setOrderInfo(TaxiOrderInfo orderInfo);

  public abstract void setProcessState(OrderProcessFragment processState);

  public abstract void setPrice(String price);

}
