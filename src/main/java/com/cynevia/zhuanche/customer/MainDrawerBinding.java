/*
 * Binds a drawer layout whose root holds two included layouts, and keeps its own dirty state in
 * step with theirs. The public constructor has mapBindings fill three slots: slot 0 is the
 * DrawerLayout root, and slots 1 and 2 are the included main_content and menu_slide_layout
 * bindings, which go to the superclass. invalidateAll, hasPendingBindings and executeBindings each
 * act on this binding first and then on includedNavigation and includedToolbar, so the includes
 * are invalidated, checked and executed together with their host. mDirtyFlags is shared by these
 * methods and the change callbacks, and is only touched under synchronized(this).
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;

public class MainDrawerBinding extends DrawerLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the
     * full-rebind bit 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"main_content", "menu_slide_layout"},
                new int[]{1, 2},
                new int[]{R.layout.main_content, R.layout.menu_slide_layout});
        sViewIds = null;
    }

    public MainDrawerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewIds));
    }

    private MainDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields, matching the two local ids that onFieldChange
        // handles.
        super(bindingComponent, root, 2
                , (DrawerLayout) bindings[0]
                , (MainPageBinding) bindings[1]
                , (MenuBaseBinding) bindings[2]
        );
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        includedNavigation.invalidateAll();
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedNavigation.hasPendingBindings()) {
            return true;
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the menu slide binding and local id 1 the main content binding. A change
        // with fieldId 0 from either one sets bit 0x1 or 0x2 and returns true; any other fieldId
        // or local id returns false, so no rebind is asked for.
        switch (localFieldId) {
            case 0:
                return onChangeMenuSlide((MenuBaseBinding) object, fieldId);
            case 1:
                return onChangeMainContent((MainPageBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMenuSlide(MenuBaseBinding menuSlide, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMainContent(MainPageBinding mainContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the includes execute, and none of the bits is read here, so the pass
            // is the same whichever bit caused it.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedNavigation);
        executeBindingsOn(includedToolbar);
    }
}
