/*
 * Binds a name, an address and an optional icon flag onto a list-item layout. Setters store the
 * value, set a dirty bit and request a rebind; executeBindings later takes and clears the bits and
 * updates only the matching views. Bit 1 is name, 2 address, 4 showIcon, and 8 marks everything
 * dirty.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CustomerItemBinding extends ItemBindingBase {

    /**
     * Both null: the layout has no included layouts and no views found only by id, so all 4 slots
     * are filled from tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    // views
    private final RelativeLayout rootLayout;
    private final TextView nameView;
    private final ImageView iconView;

    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }

    public CustomerItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Copy and clear under the lock so a setter running during this pass sets bits for the
        // next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String name = this.name;
        String address = this.address;
        int showIconViewVisibility = 0;
        Boolean showIcon = this.showIcon;

        // Example: after setName only bit 1 is set, so 1 & 9 updates the name while 1 & 12 and 1 &
        // 10 skip the icon and address; after invalidateAll, 8 matches all three masks.
        if ((dirtyFlags & 12L) != 0) {

            // A null showIcon unboxes to false, so the icon is hidden.
            boolean showIconBool = ViewDataBinding.safeUnbox(showIcon);
            if ((dirtyFlags & 12L) != 0) {
                dirtyFlags |= showIconBool ? 32L : 16L;
            }

            // 注：ViewDataBinding.safeUnbox主要作用是将Boolean解析成boolean
            // showIconViewVisibility = showIconBool ? VISIBLE : GONE
            showIconViewVisibility = showIconBool ? 0 : 8;
        }

        if ((dirtyFlags & 9L) != 0) {
            BindingAdapters.setText(this.nameView, name);
        }
        if ((dirtyFlags & 12L) != 0) {
            this.iconView.setVisibility(showIconViewVisibility);
        }
        if ((dirtyFlags & 10L) != 0) {
            BindingAdapters.setText(this.addressView, address);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * No observable fields are tracked, so only the setters mark bits dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private CustomerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layout and slots 2 and 3 the name and icon; slot 1 is handed to the
        // base class.
        super(bindingComponent, root, 0, (TextView) bindings[1]);

        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.iconView = (ImageView) bindings[3];
        this.iconView.setTag(null);
        this.addressView.setTag(null);

        setRootTag(root);
        invalidateAll();

    }

    /**
     * Each setter stores the value, sets its bit under the lock, notifies observers by property id
     * and schedules a rebind instead of touching views directly.
     */
    @Override
    public void setShowIcon(Boolean showIcon) {
        this.showIcon = showIcon;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    public void setAddress(String address) {
        this.address = address;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(256);
        super.requestRebind();
    }

    @Override
    public void setName(String name) {
        this.name = name;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(249);
        super.requestRebind();
    }


}
