/*
 * Holds the views of a record detail screen: text fields, start and end sections with their own
 * height-limited time lists, an empty view, and an included title bar. The variables cover the
 * activity, three adapters, four Boolean flags and a background Drawable. The constructor stores
 * every view once and links the title bar binding as a child. Every setter is abstract, so the
 * subclass decides how each value reaches the views.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.adapter.UseCarTimeAdapter;
import com.cynevia.zhuanche.customer.ui.school.HSRecordDetailActivity;
import com.cynevia.zhuanche.customer.widget.MaxHeightRecyclerView;

public abstract class HSRecordDetailBinding extends ViewDataBinding {
    public final TextView nameView;

    public final TextView phoneView;

    public final TextView timeView;

    public final TextView addressView;

    public final TextView priceView;

    public final TextView statusView;

    public final TextView tipView;

    public final TextView noteView;

    public final TextView actionView;

    public final TitleBarBinding includedBar;

    public final RelativeLayout startLayout;

    public final RelativeLayout endLayout;

    /**
     * Two separate MaxHeightRecyclerView lists, one for the end times and one for the start times;
     * they are matched with the two adapter variables below.
     */
    public final MaxHeightRecyclerView endTimeList;

    public final MaxHeightRecyclerView startTimeList;

    public final TextView emptyView;

    protected HSRecordDetailActivity activity;

    /**
     * Both adapter variables share the UseCarTimeAdapter type, so the start and end lists each
     * need their own instance from the caller, set through the matching setter.
     */
    protected UseCarTimeAdapter startTimeAdapter;

    protected UseCarTimeAdapter endTimeAdapter;

    /**
     * Typed to a nested class of HSRecordDetailActivity, so this binding depends on that activity
     * class as well as on its layout.
     */
    protected HSRecordDetailActivity.PartnerPassengerAdapter partnerAdapter;

    /**
     * Boxed Booleans are null until set, so a subclass that maps them to visibility or enabled
     * state has to choose how it treats null.
     */
    protected Boolean loading;

    protected Boolean showPartner;

    protected Boolean showEnd;

    protected Boolean enabled;

    /**
     * A Drawable variable rather than a resource id, so the caller supplies the actual drawable
     * object.
     */
    protected Drawable background;

    protected HSRecordDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView nameView, TextView phoneView, TextView timeView, TextView addressView,
            TextView priceView, TextView statusView, TextView tipView, TextView noteView,
            TextView actionView, TitleBarBinding includedBar, RelativeLayout startLayout,
            RelativeLayout endLayout, MaxHeightRecyclerView endTimeList,
            MaxHeightRecyclerView startTimeList, TextView emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.phoneView = phoneView;
        this.timeView = timeView;
        this.addressView = addressView;
        this.priceView = priceView;
        this.statusView = statusView;
        this.tipView = tipView;
        this.noteView = noteView;
        this.actionView = actionView;
        this.includedBar = includedBar;
        // Registers the included title bar binding as contained in this one, so the library treats
        // it as a child of this layout.
        setContainedBinding(this.includedBar);
        this.startLayout = startLayout;
        this.endLayout = endLayout;
        this.endTimeList = endTimeList;
        this.startTimeList = startTimeList;
        this.emptyView = emptyView;
    }

    public abstract void setActivity(HSRecordDetailActivity activity);

    public abstract void setStartTimeAdapter(UseCarTimeAdapter startTimeAdapter);

    public abstract void setEndTimeAdapter(UseCarTimeAdapter endTimeAdapter);

    public abstract void setPartnerAdapter(HSRecordDetailActivity.PartnerPassengerAdapter partnerAdapter);

    public abstract void setLoading(Boolean loading);

    public abstract void setShowPartner(Boolean showPartner);

    public abstract void setShowEnd(Boolean showEnd);

    public abstract void setEnabled(Boolean enabled);

    public abstract void setBackground(Drawable background);
}
