/*
 * Holds the views of a call-car screen and declares its variables: the activity and two Boolean
 * flags. The view references, including a GIF view used for loading, are stored once in the
 * constructor, and the included header bar binding is linked as a child. Setters are abstract, and
 * only enabled has a getter here.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.callcar.ElderlyCallCarActivity;

import pl.droidsonroids.gif.GifImageView;

public abstract class ElderlyCallCarActivityBinding extends ViewDataBinding {
    public final RecyclerView callList;

    public final TextView titleView;

    public final LinearLayout topLayout;

    public final HeaderBarBinding headerBar;

    public final TextView subtitleView;

    public final LinearLayout bottomLayout;

    public final GifImageView loadingGif;

    public final TextView priceView;

    public final TextView timeView;

    public final TextView tipView;

    public final TextView callButton;

    protected ElderlyCallCarActivity activity;

    /**
     * Boxed Booleans that stay null until a subclass assigns them, so code that reads them has to
     * allow for null.
     */
    protected Boolean loading;

    protected Boolean enabled;

    protected ElderlyCallCarActivityBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView callList, TextView titleView, LinearLayout topLayout,
            HeaderBarBinding headerBar, TextView subtitleView, LinearLayout bottomLayout,
            GifImageView loadingGif, TextView priceView, TextView timeView, TextView tipView,
            TextView callButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.callList = callList;
        this.titleView = titleView;
        this.topLayout = topLayout;
        this.headerBar = headerBar;
        // Links the included header bar binding to this one as its container, so the data binding
        // library treats it as part of this layout.
        setContainedBinding(this.headerBar);
        this.subtitleView = subtitleView;
        this.bottomLayout = bottomLayout;
        this.loadingGif = loadingGif;
        this.priceView = priceView;
        this.timeView = timeView;
        this.tipView = tipView;
        this.callButton = callButton;
    }

    public abstract void setActivity(ElderlyCallCarActivity activity);

    public abstract void setLoading(Boolean loading);

    public abstract void setEnabled(Boolean enabled);

    /**
     * Returns the enabled field as a subclass last stored it; it is null before any assignment.
     */
    public Boolean getEnabled() {
        return enabled;
    }
}
