/*
 * Maps a waiting layout of five views into the base class and binds no variables. After
 * construction, executeBindings only clears the full-refresh bit and changes no view.
 */
package com.cynevia.zhuanche.customer;

public class WaitingBinding extends WaitingBindingBase {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Four views are looked up by id into slots 1 to 4; slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.waiting_time, 1);
        sViewsWithIds.put(R.id.loading, 2);
        sViewsWithIds.put(R.id.waiting_line, 3);
        sViewsWithIds.put(R.id.waiting_info, 4);
    }

    public WaitingBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private WaitingBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 2, then 0,
        // 4, 3 and 1.
        super(bindingComponent, root, 0
                , (pl.droidsonroids.gif.GifImageView) bindings[2]
                , (com.cynevia.zhuanche.customer.widget.CornerLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        // Only cornerLayout has its tag cleared here.
        this.cornerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so clearing the flag is enough to make hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
