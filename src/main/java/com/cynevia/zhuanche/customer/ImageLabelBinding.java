/*
 * Binds an icon-and-label row. The constructor hands the three mapped views to the base class.
 * executeBindings tints the icon on a full refresh and copies the text field into the label
 * through BindingAdapters.setText.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ImageLabelBinding extends ImageLabelBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private long dirtyFlags;
    public ImageLabelBinding(android.databinding.DataBindingComponent component, View view) {
        // There are three slots: 0 is the container, 1 the icon and 2 the label, and the argument
        // order passed to super below depends on this.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private ImageLabelBinding(android.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[0]
        );
        this.dirtyFlags = -1;
        this.icon.setTag(null);
        this.label.setTag(null);
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit, and it drives both the tint branch and the text branch
            // in executeBindings.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // text is read once after the flags are taken, so this pass uses a single snapshot of it.
        java.lang.String textJavaLangString = this.text;

        if ((dirtyFlags & 0x2L) != 0) {

                // The tint comes from a fixed color resource, so it only needs applying on a full
                // refresh.
                com.cynevia.zhuanche.customer.ImageColorBinder.setTint(this.icon, getColorFromResource(this.icon, R.color.gray_ac));
        }
        // Mask 0x3 covers bit 0x1 and the full-refresh bit 0x2, so the label is rebound when
        // either is pending.
        if ((dirtyFlags & 0x3L) != 0) {

                com.cynevia.zhuanche.customer.BindingAdapters.setText(this.label, textJavaLangString);
        }
    }

    private static final SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = null;
    }

}
