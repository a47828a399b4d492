/*
 * Concrete data binding for the member center layout. The public constructor maps the inflated
 * tree into a four-slot array, hands the two icons and the included title bar to the base class,
 * and keeps the root container itself. Its dirty bits track only a full rebind and whole changes
 * of local field 0. Executing bindings only passes the work on to the title bar, so the icons are
 * never set from here.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Binding of activity_member_center: the left and right member icons (1, 2) and the included
 * title bar.
 */
public class MemberCenterBinding extends MemberTypeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: 0 is the root container, 1 and 2 are the icons, and 3 is the title bar
        // included into slot 0 from include_title_bar.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"include_title_bar"},
                new int[]{3},
                new int[]{R.layout.include_title_bar});
        sViewsWithIds = null;
    }

    private final LinearLayout container;

    /**
     * Starts with every bit set, so the binding is pending even before invalidateAll narrows the
     * flags to the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public MemberCenterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MemberCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, which onFieldChange accepts as id 0.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (TitleBarBinding) bindings[3]);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Marks the whole binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts, because this binding runs it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; bit 0x1 is left for local field 0.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Accepts only whole-object changes of local field 0. For example, field 0 sets 1L << 0 =
        // 0x1, while any specific fieldId returns false.
        if (fieldId == BR._all && localFieldId < 1) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a bit set concurrently lands in
            // the next pass. No bit selects a view update here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings inside this pass.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
