/*
 * Concrete data binding for a passenger row. The constructor maps five tagged views, gives the
 * swipe root and the edit and delete views to the base class, and keeps the name and phone texts
 * privately. setName and setPhone each store their value, set their own dirty bit and schedule a
 * rebind. executeBindings then writes only the texts whose own bit or the full-rebind bit is set.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * Binding of item_passenger: the root swipe layout, the name and phone texts (1, 2) and the edit and
 * delete views (3, 4).
 */
public class PassengerItemBinding extends ItemPassengerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Has neither includes nor id-only views; every slot comes from a binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Private, because only executeBindings writes them.
     */
    private final TextView nameText;
    private final TextView phoneText;

    private long mDirtyFlags = -1L;

    public PassengerItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PassengerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, so only the setters and invalidateAll cause a
        // rebind.
        super(bindingComponent, root, 0
                , (SwipeMenuLayout) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[4]);
        this.swipeLayout.setTag(null);
        this.editView.setTag(null);
        this.deleteView.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.phoneText = (TextView) bindings[2];
        this.phoneText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setName(String name) {
        this.name = name;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setPhone(String phone) {
        this.phone = phone;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit, above name (0x1) and phone (0x2).
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The values are copied after the flags are cleared, so a setter that runs now still
        // leaves its bit for the next pass.
        String name = this.name;
        String phone = this.phone;
        // 0x5 means name or full rebind. For example, after setPhone alone the flags are 0x2, and
        // 0x2 & 0x5 = 0, so the name text is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setText(this.nameText, name);
        }
        // 0x6 means phone or full rebind. After construction the flags are 0x4, so both texts are
        // written in the first pass.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setText(this.phoneText, phone);
        }
    }
}
