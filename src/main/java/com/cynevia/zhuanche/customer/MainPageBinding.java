/*
 * Data-binding base for the main page. It exposes the page's views: card, avatar, icon, container,
 * map view, GIF loading view, list layout and recycler view. The header and footer are nested
 * bindings registered with this one. The setters for the bindable state are abstract, and
 * getVisible is the only accessor implemented here.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.mapapi.map.MapView;

import pl.droidsonroids.gif.GifImageView;

public abstract class MainPageBinding extends ViewDataBinding {

    public final View root;

    public final CardView card;

    public final ImageView avatar;

    public final ImageView icon;

    public final FrameLayout container;

    public final HeaderView header;

    public final FooterView footer;

    public final MapView mapView;

    public final GifImageView loadingView;

    public final LinearLayout listLayout;

    public final RecyclerView recyclerView;

    protected Boolean loading;
    protected Boolean visible;
    protected Boolean selected;
    protected Boolean expanded;
    protected String title;
    protected MainActivity activity;

    /**
     * The parameter order differs from the field order, so callers must pass views in this order:
     * root, avatar, header, loadingView, card, container, icon, mapView, footer, listLayout,
     * recyclerView.
     */
    protected MainPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              View root, ImageView avatar, HeaderView header,
                              GifImageView loadingView, CardView card, FrameLayout container,
                              ImageView icon, MapView mapView, FooterView footer,
                              LinearLayout listLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.avatar = avatar;

        this.header = header;
        // setContainedBinding takes a ViewDataBinding, so the header is itself a binding.
        // Registering it marks it as contained in this binding. The footer is registered the same
        // way below.
        setContainedBinding(this.header);

        this.loadingView = loadingView;
        this.card = card;
        this.container = container;
        this.icon = icon;
        this.mapView = mapView;

        this.footer = footer;
        setContainedBinding(this.footer);

        this.listLayout = listLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the protected field as stored, which is null until a subclass assigns it.
     */
    public Boolean getVisible() {
        return this.visible;
    }

    public abstract void setLoading(Boolean loading);

    public abstract void setEmpty(Boolean empty);

    public abstract void setSelected(Boolean selected);

    public abstract void setExpanded(Boolean expanded);

    public abstract void setTitle(String title);

    public abstract void setActivity(MainActivity activity);

}
