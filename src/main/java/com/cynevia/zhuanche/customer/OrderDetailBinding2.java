/*
 * Declares the binding for an order detail screen. It holds the driver, car, price, route and
 * status views plus an included title bar. Three display strings and the cancel flag are stored
 * directly by concrete setters here. The order, activity, evaluate flag, driver name, car type and
 * start address go through abstract setters that a generated subclass implements.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.ui.travel.OrderDetailActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class OrderDetailBinding2 extends ViewDataBinding {
    public final LinearLayout layoutDriver;
    public final LinearLayout layoutCar;
    public final LinearLayout layoutPrice;
    public final TitleBarBinding titleBar;
    public final TextView tvStatus;
    public final CircleImageView ivDriverAvatar;
    public final TextView tvDriverName;
    public final TextView tvPlate;
    public final TextView tvPrice;
    public final TextView tvTime;
    public final TextView tvFrom;
    public final TextView tvTo;
    public final LinearLayout layoutBottom;
    public final ConstraintLayout layoutRoot;
    /** Shows the order type's name (立即, 预约, ...) and takes its style. */
    public final TextView tvOrderType;
    /**
     * Text and flags to show on the screen; each stays null until its setter runs.
     */
    protected String statusText;
    protected String timeText;
    protected String priceText;
    protected TaxiOrderInfo orderInfo;
    protected OrderDetailActivity activity;
    protected Boolean showCancel;
    /**
     * The m-prefixed fields are written only by the subclass, through the abstract setters below.
     */
    protected Boolean mShowEvaluate;
    protected String mDriverName;
    protected String mCarTypeLabel;
    protected String mOrderStartAddress;

    protected OrderDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutDriver, LinearLayout layoutCar, LinearLayout layoutPrice, TitleBarBinding titleBar, TextView tvStatus, CircleImageView ivDriverAvatar, TextView tvDriverName, TextView tvPlate, TextView tvPrice, TextView tvTime, TextView tvFrom, TextView tvTo, LinearLayout layoutBottom, ConstraintLayout layoutRoot, TextView tvOrderType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutDriver = layoutDriver;
        this.layoutCar = layoutCar;
        this.layoutPrice = layoutPrice;
        this.titleBar = titleBar;
        // Attaches the title bar binding as a child of this one, right after its field is set and
        // before the other views are stored.
        setContainedBinding(this.titleBar);
        this.tvStatus = tvStatus;
        this.ivDriverAvatar = ivDriverAvatar;
        this.tvDriverName = tvDriverName;
        this.tvPlate = tvPlate;
        this.tvPrice = tvPrice;
        this.tvTime = tvTime;
        this.tvFrom = tvFrom;
        this.tvTo = tvTo;
        this.layoutBottom = layoutBottom;
        this.layoutRoot = layoutRoot;
        this.tvOrderType = tvOrderType;
    }

    /**
     * Only stores the value; nothing in this class asks for a rebind, so the screen uses it only
     * when the binding next reads the field.
     */
    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    /**
     * Abstract, unlike the text setters above: the subclass decides how the order info reaches the
     * views.
     */
    public abstract void setOrderInfo(TaxiOrderInfo orderInfo);

    public abstract void setActivity(OrderDetailActivity activity);
    public abstract void setShowEvaluate(Boolean showEvaluate);
    public abstract void setDriverName(String driverName);
    public abstract void setCarTypeLabel(String carTypeLabel);
    public abstract void setOrderStartAddress(String orderStartAddress);

    /**
     * Stores the flag the same way as the text setters, so a null here stays distinct from false.
     */
    public void setShowCancel(Boolean showCancel) {
        this.showCancel = showCancel;
    }
}
