/*
 * Binds one CommonAddressInfo to a row with two text views for the address name and detail, and an
 * image view that shows a check drawable only when the address is selected. setAddressInfo stores
 * the address, sets bit 0x1 in mDirtyFlags and requests a rebind. executeBindings later copies and
 * clears the flags under the object lock, reads the address, and pushes the values through
 * BindingAdapters. The constructor calls invalidateAll so that the first pass binds every view,
 * even before any address is set.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cynevia.zhuanche.customer.bean.CommonAddressInfo;

public class CommonAddressItemBinding extends CommonAddressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // one bit per variable, 0x2 marks a full rebind
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView nameText;
    private final android.widget.TextView detailText;
    private final android.widget.ImageView iconView;

    /**
     * mapBindings collects four views into the array passed to the private constructor: index 0 is
     * the root layout, and 1 to 3 are the name, detail and icon views.
     */
    public CommonAddressItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CommonAddressItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.detailText = (android.widget.TextView) bindings[2];
        this.detailText.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[3];
        this.iconView.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced, not OR-ed. 0x2 on its own still passes the 0x3 mask in
        // executeBindings, so every view is rewritten.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at -1L, so this returns true from construction until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAddressInfo(CommonAddressInfo AddressInfo) {
        this.addressInfo = AddressInfo;
        synchronized(this) {
            // Bit 0x1 records that the address changed, so the next rebind runs the 0x3 branch.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting inside the lock means a setter running at the same time either
            // lands in this pass or sets a fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonAddressInfo addressInfo = this.addressInfo;
        java.lang.String name = null;
        boolean selected = false;
        java.lang.String detail = null;
        android.graphics.drawable.Drawable selectedIconView = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null address leaves name and detail null and selected false, so null texts and
                // a null drawable are passed on.
                if (addressInfo != null) {
                    // read addressInfo.commonAddress
                    name = addressInfo.getCommonAddress();
                    // read addressInfo.commonAddressDetail
                    detail = addressInfo.getCommonAddressDetail();
                    // read addressInfo.selected
                    selected = addressInfo.isSelected();
                }

                if((dirtyFlags & 0x3L) != 0) {
                    if(selected) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // read (selected) ? @drawable/ic_result_suc : null
                selectedIconView = ((selected) ? (ViewDataBinding.getDrawableFromResource(iconView, R.drawable.ic_result_suc)) : (null));
        }

        // Example: after setAddressInfo with selected true, flags are 0x1, and 0x1 & 0x3 is
        // nonzero, so the icon view gets ic_result_suc. With selected false it gets null.
        if ((dirtyFlags & 0x3L) != 0) {
            com.cynevia.zhuanche.customer.BindingAdapters.setText(this.detailText, detail);
            com.cynevia.zhuanche.customer.BindingAdapters.setText(this.nameText, name);
            com.cynevia.zhuanche.customer.BindingAdapters.setImageDrawable(this.iconView, selectedIconView);
        }
    }
}
