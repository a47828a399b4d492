/*
 * Binds a count-down layout in which two text views show a title string and a count string, with
 * an included title bar held as a child binding. Each setter stores its value, sets one bit in
 * dirtyFlags under the object lock and asks for a rebind. executeBindings takes and clears the
 * flags in one locked step and updates only the views whose bit, or the full-refresh bit 0x8 set
 * by invalidateAll, is present. Changes reported by the title bar arrive through onFieldChange and
 * mark bit 0x1.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.droidsonroids.gif.GifTextView;

public class CountDownBinding extends BaseCountDownBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Five slots are mapped: 0 is the root, 1 and 2 the bound text views, 3 the included title
        // bar and 4 the view registered by id.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(0, new String[]{"include_title_bar"}, new int[]{3}, new int[]{R.layout.include_title_bar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.countDown, 4);
    }

    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final TextView countText;

    /**
     * Starting with every bit set makes hasPendingBindings report work before the constructor's
     * invalidateAll narrows the flags to 0x8.
     */
    private long dirtyFlags = -1L;

    public CountDownBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private CountDownBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // bindings[4] is the GifTextView found by id and bindings[3] the included title bar, both
        // handed to the base class.
        super(bindingComponent, view, 1, (GifTextView) bindings[4], (TitleBarBinding) bindings[3]
        );
        rootLayout = (LinearLayout) bindings[0];
        // mapBindings has already used the tags on these views to find them, so they are cleared
        // here.
        rootLayout.setTag(null);
        titleText = (TextView) bindings[1];
        titleText.setTag(null);
        countText = (TextView) bindings[2];
        countText.setTag(null);
        setRootTag(view);
        // Marks a full refresh so the first pass fills both text views and the title bar.
        invalidateAll();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setCount(String count) {
        this.count = count;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts as pending here, even when this binding's
        // own flags are zero.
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
     * Only field id 0 sets bit 0x1 and reports a change; any other id is ignored and returns
     * false.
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
        // Copying and zeroing the flags under one lock means a setter called while views are being
        // updated sets a fresh bit and gets its own later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String count = this.count;

        // 0xa is the title bit 0x2 plus the full-refresh bit 0x8; after invalidateAll both texts
        // update, while after only setCount (0x4) this test fails and the title is left alone.
        if ((dirtyFlags & 0xaL) != 0) {

            BindingAdapters.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            BindingAdapters.setText(this.countText, count);
        }
        // The title bar's own bindings run after this layout's on every pass, whether or not bit
        // 0x1 was set.
        ViewDataBinding.executeBindingsOn(this.titleBar);
    }

}
