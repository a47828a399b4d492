/*
 * Binds a web page layout with an included title bar: an int sets a progress bar's progress and a
 * Boolean decides whether that bar is shown. setLoading sets bit 0x2, setProgress sets 0x4, and
 * invalidateAll sets 0x8 and invalidates the title bar too. executeBindings clears the flags,
 * applies the changed values to the progress bar and then runs the title bar's bindings. The
 * container and ExpandWebView registered by id are only handed to the base class.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.cynevia.zhuanche.customer.widget.ExpandWebView;

public class WebViewBinding extends BaseWebViewBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Five slots are mapped: 0 is the root, 1 the progress bar, 2 the included title bar, 3
        // and 4 the container and web view registered by id.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(0, new String[]{"include_title_bar"}, new int[]{2}, new int[]{R.layout.include_title_bar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.content, 3);
        VIEWS_WITH_IDS.put(R.id.web_content, 4);
    }

    private final LinearLayout rootLayout;
    private final ProgressBar progressBar;

    /**
     * Starts with every bit set so hasPendingBindings reports work until invalidateAll narrows it
     * to 0x8.
     */
    private long dirtyFlags = -1L;

    public WebViewBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private WebViewBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (LinearLayout) bindings[3], (ExpandWebView) bindings[4], (TitleBarBinding) bindings[2]
        );
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        progressBar = (ProgressBar) bindings[1];
        progressBar.setTag(null);
        setRootTag(view);
        // The full-refresh bit makes the first pass set both progress and visibility.
        invalidateAll();
    }

    @Override
    public void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    public void setProgress(int progress) {
        this.progress = progress;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
            dirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 marks bit 0x1 and reports a change.
     */
    private boolean onChangeTitleBar(TitleBarBinding TitleBarBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean loading = this.loading;
        int progress = this.progress;
        int loadingVisibility = 0;
        boolean loadingBoolean = false;

        // 0xa is the loading bit plus full refresh; a null loading unboxes to false, so the bar is
        // set to GONE.
        if ((dirtyFlags & 0xaL) != 0) {

                loadingBoolean = ViewDataBinding.safeUnbox(loading);
            if((dirtyFlags & 0xaL) != 0) {
                if(loadingBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // the progress bar is only shown while loading
                loadingVisibility = ((loadingBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xc is the progress bit plus full refresh; progress is written even while the bar is
        // hidden, so a value set before setLoading(true) is already shown when the bar appears.
        if ((dirtyFlags & 0xcL) != 0) {

            this.progressBar.setProgress(progress);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.progressBar.setVisibility(loadingVisibility);
        }
        // The title bar's bindings run after the progress bar updates on every pass.
        ViewDataBinding.executeBindingsOn(this.titleBar);
    }

}
