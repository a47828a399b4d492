/*
 * Binds an expandable content panel made of a header with left, center and right sections, a
 * title, an arrow, count, date and time text, and a list. It exposes only two Boolean variables,
 * expanded and loading, with abstract setters. The MotionContent view is also held as a field.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.widget.MotionContent;

public abstract class MotionContentBinding extends ViewDataBinding {
    public final TextView titleView;

    public final ImageView arrowView;

    public final RecyclerView list;

    public final TextView countView;

    public final TextView dateView;

    public final TextView timeView;

    /**
     * The header and its three side-by-side sections are kept as separate references, so each part
     * can be reached directly without a view lookup.
     */
    public final LinearLayout headerLayout;

    public final LinearLayout leftLayout;

    public final LinearLayout centerLayout;

    public final LinearLayout rightLayout;

    /**
     * The project's own MotionContent widget, held like any other view.
     */
    public final MotionContent motionContent;

    /**
     * Both flags are nullable and have no getters here, so only the subclass sees the values it is
     * given.
     */
    protected Boolean expanded;

    protected Boolean loading;

    /**
     * Unlike the screen bindings, there is no included layout here, so nothing is registered
     * through setContainedBinding.
     */
    protected MotionContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleView, ImageView arrowView, RecyclerView list, TextView countView,
            TextView dateView, TextView timeView, LinearLayout headerLayout,
            LinearLayout leftLayout, LinearLayout centerLayout, LinearLayout rightLayout,
            MotionContent motionContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.arrowView = arrowView;
        this.list = list;
        this.countView = countView;
        this.dateView = dateView;
        this.timeView = timeView;
        this.headerLayout = headerLayout;
        this.leftLayout = leftLayout;
        this.centerLayout = centerLayout;
        this.rightLayout = rightLayout;
        this.motionContent = motionContent;
    }

    public abstract void setExpanded(Boolean expanded);

    public abstract void setLoading(Boolean loading);
}
