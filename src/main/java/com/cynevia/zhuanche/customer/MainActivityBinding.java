/*
 * Declares the binding for the main map-style screen, exposing the locate and menu icons, the
 * bottom panel and the ETA text; only the activity is bound as a variable.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class MainActivityBinding extends ViewDataBinding {
    public final ImageView ivLocate;
    public final RelativeLayout layoutBottom;
    public final TextView tvEta;
    public final ImageView ivMenu;
    /**
     * MainActivity is not imported, so it resolves to the class of that name in this same package.
     */
    protected MainActivity activity;

    protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLocate, RelativeLayout layoutBottom, TextView tvEta, ImageView ivMenu) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLocate = ivLocate;
        this.layoutBottom = layoutBottom;
        this.tvEta = tvEta;
        this.ivMenu = ivMenu;
    }

    public abstract void setActivity(MainActivity activity);
}
