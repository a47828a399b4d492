/*
 * Declares the binding for a coupon purchase screen, with the purchase label and icon, a price
 * text and an included title bar; the generated subclass receives the list adapter through
 * setAdapter.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.coupon.PurchaseActivity;

public abstract class PurchaseBinding extends ViewDataBinding {
    public final TextView tvPurchase;
    public final ImageView ivPurchase;
    public final TitleBarBinding titleBar;
    public final TextView tvPrice;
    protected PurchaseActivity.PurchaseAdapter adapter;

    protected PurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvPurchase, ImageView ivPurchase, TitleBarBinding titleBar, TextView tvPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPurchase = tvPurchase;
        this.ivPurchase = ivPurchase;
        this.titleBar = titleBar;
        // Registers the title bar as a contained binding, so it is handled as part of this layout
        // rather than separately.
        setContainedBinding(this.titleBar);
        this.tvPrice = tvPrice;
    }

    public abstract void setAdapter(PurchaseActivity.PurchaseAdapter adapter);
}
