/*
 * Binds a small layout with a title text and a dismiss text, where a tap on the dismiss text
 * closes the Dialog held by the base class. Three views are mapped from tags alone, with no
 * includes and no id lookup. executeBindings writes the title through BindingAdapters.setText when
 * bit 0x1 or 0x4 is set, and attaches the click listener only on a full rebind (0x4). Taps go
 * through a PositionClickListener at position 1 into onPositionClick.
 */
package com.cynevia.zhuanche.customer;

import android.app.Dialog;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class InfoItemBinding extends InfoItemBindingBase implements PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    // views
    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final TextView dismissText;
    private final View.OnClickListener dismissClickListener;
    private long dirtyFlags = -1;

    static {
        includes = null;
        viewsWithIds = null;
    }

    public InfoItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private InfoItemBinding(DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        // Zero observed local fields, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.dismissText = (TextView) bindings[2];
        this.dismissText.setTag(null);
        setRootTag(root);
        this.dismissClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; in the next pass it sets both the title and the
                // listener.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;
        // Mask 0x5 accepts the title bit 0x1 or the full-rebind bit 0x4; after invalidateAll the
        // flags are 0x4, and 0x4 & 0x5 is non-zero, so the title is written.
        if ((dirtyFlags & 0x5L) != 0) {

            com.cynevia.zhuanche.customer.BindingAdapters.setText(this.titleText, title);
        }
        // The listener never changes after construction, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.dismissText.setOnClickListener(dismissClickListener);
        }
    }

    @Override
    public final void onPositionClick(int id, android.view.View view) {
        // A local copy keeps the null check and the dismiss call on the same object; without a
        // dialog, the tap does nothing.
        Dialog mDialog = this.mDialog;
        boolean mDialogJavaLangObjectNull = false;



        mDialogJavaLangObjectNull = (mDialog != null);
        if ((mDialogJavaLangObjectNull)) {

            mDialog.dismiss();
        }
    }
}
