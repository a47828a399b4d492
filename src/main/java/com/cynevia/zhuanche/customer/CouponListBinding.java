/*
 * Binds a coupon list screen: a RecyclerView gets its CouponAdapter from this binding, and an
 * included title bar layout is bound as a child binding. mapBindings fills three slots, and the
 * included title bar in slot 2 reaches the base class as a TitleBarBinding. The dirty mask uses
 * 0x4 for a full rebind, 0x2 for a new adapter and 0x1 for a change reported by the title bar.
 * Invalidation, the pending check and each bind pass also forward to the title bar, so the pair
 * acts as one binding.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.cynevia.zhuanche.customer.ui.adapter.CouponAdapter;

public class CouponListBinding extends CouponListBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    // views
    private final LinearLayout rootLayout;
    private final RecyclerView couponList;
    private long dirtyFlags = -1;

    static {
        // Three slots; the include_title_bar include inside the root (index 0) is placed in slot 2
        // and uses R.layout.include_title_bar.
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{2}, new int[]{R.layout.include_title_bar});
        viewsWithIds = null;
    }

    public CouponListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private CouponListBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the title bar, handled in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (TitleBarBinding) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.couponList = (RecyclerView) bindings[1];
        this.couponList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-rebind bit and also invalidates the title bar, since its views are
                // part of this screen.
                dirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child title bar counts as pending work for this binding.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setAdapter(CouponAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x2 is one of the two bits in the 0x6 mask that make executeBindings set the
            // adapter again.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleBarChange((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBarChange(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Only the all-properties notification marks this binding dirty; any other field id
            // from the title bar returns false.
            case BR._all: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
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
        com.cynevia.zhuanche.customer.ui.adapter.CouponAdapter adapter = mAdapter;
        // 0x6 covers a full rebind (0x4) and a new adapter (0x2); flags of just 0x1 from the title
        // bar give 0x1 & 0x6 = 0, so the adapter is left alone.
        if ((dirtyFlags & 0x6L) != 0) {

            this.couponList.setAdapter(adapter);
        }
        // Runs on every pass, so the title bar applies its own pending changes whatever this
        // binding's flags were.
        ViewDataBinding.executeBindingsOn(titleBar);
    }
}
