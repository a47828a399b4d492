/*
 * Gives one activity a Resources object of its own, built from the parts of another.
 */
package com.cynevia.zhuanche.customer.ui.base;

import android.content.res.Resources;
import android.content.res.ResourcesImpl;
import android.view.DisplayAdjustments;

/**
 * Resources of the activity over the same assets, display metrics and configuration as the ones
 * it wraps, so BaseActivity can change their font scale without touching the shared resources.
 * They keep the wrapped resources' class loader, which inflates drawables named by class.
 */
public class FontScaleResources extends Resources {

    public FontScaleResources(Resources base) {
        super(base.getClassLoader());
        // A new ResourcesImpl is built instead of reusing the base one, so configuration changes
        // applied here, such as the font scale, stay with this object.
        setImpl(new ResourcesImpl(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration(), new DisplayAdjustments()));
    }
}
