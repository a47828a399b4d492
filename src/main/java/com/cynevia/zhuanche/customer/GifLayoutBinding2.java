/*
 * Binds a layout made of a GIF view, an icon and a content area to two Boolean flags and two
 * strings. The view references are fixed at construction, and a concrete subclass implements every
 * setter.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import pl.droidsonroids.gif.GifImageView;

public abstract class GifLayoutBinding2 extends ViewDataBinding {
    /**
     * Held separately from the _root view given to the superclass; whether both refer to the same
     * view depends on the caller.
     */
    public final LinearLayout root;

    public final GifImageView gifView;

    public final LinearLayout contentLayout;

    public final ImageView iconView;

    /**
     * These variables start as null, and nothing in this class reads them.
     */
    protected Boolean playing;

    protected Boolean visible;

    protected String title;

    protected String subtitle;

    protected GifLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout root, GifImageView gifView, LinearLayout contentLayout,
            ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.gifView = gifView;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
    }

    public abstract void setPlaying(Boolean playing);

    public abstract void setVisible(Boolean visible);

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);
}
