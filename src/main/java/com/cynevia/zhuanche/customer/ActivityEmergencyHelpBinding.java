/*
 * Abstract binding that holds the included title bar and four values the concrete binding receives
 * through its setters: the activity, the isFromMain flag, and the place name and address to show.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cynevia.zhuanche.customer.ui.orderprocess.EmergencyHelpActivity;

/**
 * Abstract binding for the emergency help screen: the located place and address, the call-110
 * button and the emergency contacts entry.
 */
public abstract class ActivityEmergencyHelpBinding extends ViewDataBinding {
    public final TitleBarBinding titleBar;
    protected EmergencyHelpActivity activity;
    protected Boolean isFromMain;
    protected String poiName;
    protected String address;

    protected ActivityEmergencyHelpBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        // Linked as a contained binding, so the title bar's rebinds run through this one.
        setContainedBinding(this.titleBar);
    }

    public abstract void setActivity(EmergencyHelpActivity activity);

    public abstract void setIsFromMain(Boolean isFromMain);

    public abstract void setPoiName(String poiName);

    public abstract void setAddress(String address);
}
