/*
 * Binds a web page layout's progress bar to two variables, a nullable loading flag and an int
 * progress, and drives an included title bar binding. Each setter sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings clears the flags and updates the progress value and
 * visibility only for the bits set. It then runs the title bar's pending bindings.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class LayoutWebBinding extends CmbViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The title bar is included in the root and occupies slot 2; slots 3 and 4 hold the views
        // with ids content and web_content, which the base constructor receives.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
                , new String[]{"include_title_bar"}
                , new int[]{2}
                , new int[]{com.cynevia.zhuanche.customer.R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cynevia.zhuanche.customer.R.id.content, 3);
        sViewsWithIds.put(com.cynevia.zhuanche.customer.R.id.web_content, 4);
    }

    private final android.widget.LinearLayout mContentLayout;
    private final android.widget.ProgressBar mProgressBar;
    /**
     * Bit 1 marks a title bar change, bit 2 loading, bit 4 progress and bit 8 a full invalidate.
     */
    private long mDirtyFlags = -1;

    public LayoutWebBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    @Override
    public void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    public void setProgress(int progress) {
        this.progress = progress;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone rebinds everything because both masks in executeBindings (10 and 12)
            // include it; the title bar is invalidated as well.
            mDirtyFlags = 8;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeInclude((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private LayoutWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[3]
                , (cmbapi.CMBWebview) bindings[4]
                , (TitleBarBinding) bindings[2]
        );
        this.mContentLayout = (android.widget.LinearLayout) bindings[0];
        this.mContentLayout.setTag(null);
        this.mProgressBar = (android.widget.ProgressBar) bindings[1];
        this.mProgressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeInclude(TitleBarBinding titleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                // A title bar change sets bit 1, which neither mask tests, so the rebind only
                // reaches the title bar's own bindings.
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = this.loading;
        int progress = this.progress;
        int loadingViewVISIBLEViewGONE = 0;

        // Mask 10 is bit 2 or bit 8.
        if ((dirtyFlags & 10) != 0) {
            // a null value counts as false
            boolean loadingUnboxed = ViewDataBinding.safeUnbox(loading);
            loadingViewVISIBLEViewGONE = (loadingUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        // For example, setProgress(40) leaves dirty 4: 4 & 12 is non-zero so the bar shows 40,
        // while 4 & 10 is zero so its visibility is left alone.
        if ((dirtyFlags & 12) != 0) {
            this.mProgressBar.setProgress(progress);
        }
        if ((dirtyFlags & 10) != 0) {
            this.mProgressBar.setVisibility(loadingViewVISIBLEViewGONE);
        }
        // Runs last so the included title bar applies its own pending changes in the same pass.
        ViewDataBinding.executeBindingsOn(titleBar);
    }
}
