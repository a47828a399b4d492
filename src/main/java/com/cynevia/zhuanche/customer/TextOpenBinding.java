/*
 * Binds a layout with no bound values of its own: it only tracks the included title bar, clears
 * its own dirty bits on each pass and hands the work to the title bar binding. The root is slot 0,
 * the include slot 1, and two views found by id fill slots 2 and 3.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextOpenBinding extends IncludedLayoutBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.text_open, 3);
    }

    /**
     * 0x1 marks a title-bar change and 0x10 a full refresh; neither selects any view here, they
     * only make hasPendingBindings report work.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    public TextOpenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TextOpenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the title bar, handled in onFieldChange as id
        // 0.
        super(bindingComponent, root, 1
            , (TitleBarBinding) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The toolbar binding is invalidated too, so a full refresh reaches the included layout.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding object, int fieldId) {
        // Only whole-object changes mark this binding dirty; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read because no view here depends on them; the
            // lock keeps this in step with onChangeTitleBar setting bit 0x1.
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(this.toolbarBinding);
    }
}
