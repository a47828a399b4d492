/*
 * Binds a purchase screen whose only bound value is the adapter for its list. setAdapter stores
 * the adapter and marks bit 0x2. executeBindings hands it to the RecyclerView when that bit or the
 * full-rebind bit 0x4 is set. An included title bar in slot 2 is invalidated with this binding,
 * its pending work counts as pending here, and it is bound at the end of each pass. Slots 3 to 5
 * are id-only views passed to the superclass.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.widget.LinearLayout;

import com.cynevia.zhuanche.customer.ui.coupon.PurchaseActivity;

public class PurchaseBinding2 extends PurchaseBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // 6 slots; the title bar include occupies slot 2, inside root layout 0.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(
            0, new String[]{"include_title_bar"}, new int[]{2}, new int[]{R.layout.include_title_bar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.mark, 3);
        VIEWS_WITH_IDS.put(R.id.city, 4);
        VIEWS_WITH_IDS.put(R.id.total, 5);
    }

    private final LinearLayout rootLayout;
    private final RecyclerView mboundView1;

    /**
     * Bits: 0x1 title bar changed, 0x2 adapter, 0x4 full rebind. All bits start set until
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public PurchaseBinding2(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private PurchaseBinding2(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The third argument, 1, counts one observed local, the title bar, which onFieldChange
        // handles as local 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (TitleBarBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4. The adapter mask 0x6 includes it, so a full
                // invalidation reattaches the current adapter.
                mDirtyFlags = 0x4L;
        }
        // The included title bar holds its own dirty state and is invalidated separately.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setAdapter(PurchaseActivity.PurchaseAdapter Adapter) {
        // Storing the adapter and marking 0x2 is enough; the list only sees the new adapter when
        // executeBindings runs.
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A title bar change with field id 0 marks 0x1 and returns true to schedule a rebind, during
     * which executeBindingsOn refreshes the title bar.
     */
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock, so a setAdapter call during this pass marks
        // its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cynevia.zhuanche.customer.ui.coupon.PurchaseActivity.PurchaseAdapter adapter = this.adapter;

        // A null adapter is passed on as is, which detaches any earlier adapter from the list.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setAdapter(adapter);
        }
        // The title bar is bound on every pass, whatever bits were set here.
        executeBindingsOn(titleBar);
    }
}
