/*
 * Concrete data binding for one saved address row inside a swipe menu. mapBindings fills five
 * slots: the swipe layout (0), three text views (1 to 3) and the row content found by id (4).
 * setName, setCode and setValue each store their string, mark their own bit and request a rebind.
 * executeBindings then copies the three strings into their text views, each only when its own bit
 * or the full bit 0x8 is set.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * Binds one saved address row: the label (code), the address (value) and its detail (name).
 * Bits: 0x1 name, 0x2 code, 0x4 value, 0x8 full rebind.
 */
public class AddressItemBinding2 extends SwipeMenuBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots for views found by id instead of by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    private final TextView valueText;
    private final TextView nameText;
    /**
     * All ones until invalidateAll, called at the end of the constructor, sets it to 0x8.
     */
    private long mDirtyFlags = -1;

    static {
        // The row content has an id and no expression, so it takes the slot after the tagged views.
        sViewsWithIds.put(R.id.container, 4);
    }

    public AddressItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AddressItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing here is observed, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[4]
                , (TextView) bindings[1]
                , (SwipeMenuLayout) bindings[0]
        );
        this.label.setTag(null);
        this.swipeMenu.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the full bit and drops the others, since a full pass updates all three
            // texts.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // No nested binding, so only this binding's own bits count.
        return false;
    }

    @Override
    public void setName(String name) {
        this.mName = name;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged takes the property's field id; each setter passes its own.
        notifyPropertyChanged(165);
        super.requestRebind();
    }

    @Override
    public void setCode(String code) {
        this.mCode = code;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public void setValue(String value) {
        this.mValue = value;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads all three fields once, so every group in this pass uses the same values.
        String name = mName;
        String code = mCode;
        String value = mValue;
        // 0xa is the code bit 0x2 plus the full bit 0x8. Example: after setCode alone, dirtyFlags
        // is 0x2; 0x2 & 0xa is 0x2, so the label is updated, while 0x2 & 0xc and 0x2 & 0x9 are
        // zero and the other two texts are left as they are.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setText(this.label, code);
        }
        // 0xc is the value bit 0x4 plus the full bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setText(this.valueText, value);
        }
        // 0x9 is the name bit 0x1 plus the full bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdapters.setText(this.nameText, name);
        }
    }
}
