/*
 * Binds a travel list screen built from a ViewPager, a TabLayout and an included title bar layout
 * that has its own binding. Invalidation, pending checks and binding passes are all forwarded to
 * the title bar binding. Changes the title bar reports arrive through onFieldChange, so the outer
 * and inner bindings refresh together.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class TravelTabBinding extends ActivityTravelListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private long dirtyFlags;
    public TravelTabBinding(android.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    private TravelTabBinding(android.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // The 1 tells the base class to track one observed field, the title bar binding, which
        // appears as localFieldId 0 in onFieldChange.
        super(component, view, 1
                , (ViewPager) bindings[3]
                , (TabLayout) bindings[2]
                , (TitleBarBinding) bindings[1]
        );
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        // The included binding needs its own full refresh; invalidating only this object would
        // leave the title bar stale.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts as pending for this binding too.
        if (titleBar.hasPendingBindings()) {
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
    private boolean onChangeTitleBar(TitleBarBinding titleBar, int fieldId) {
        // Only fieldId 0 marks bit 0x1; any other property id reported by the title bar is
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // No views of this layout are bound directly, so the pass only runs the title bar's
        // pending bindings.
        ViewDataBinding.executeBindingsOn(this.titleBar);
    }

    static {
        // The include table has four slots, matching mapBindings; index 0 (the root) includes
        // include_title_bar at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"include_title_bar"}
            , new int[] {1}
            , new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.travel_tab, 2);
        sViewsWithIds.put(R.id.listContent, 3);
    }

}
