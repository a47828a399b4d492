/*
 * Shows or hides the title, divider line and arrow of an options panel based on two Boolean
 * properties. The constructor hands twelve mapped views to MotionContentBinding and keeps only the
 * divider line itself. setExpanded stores its argument in the field loading and marks 0x2,
 * setLoading stores its argument in the field expanded and marks 0x1, and invalidateAll sets 0x4.
 * executeBindings reads both fields, uses the 0x7 and 0x6 masks to decide what to recompute, and
 * uses bit 0x100 as an internal gate for the second value.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.widget.MotionContent;

public class OrderOptionsBinding extends MotionContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final View lineView;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views with these ids land in slots 4 to 11 of the mapped array; slots 0 to 3 hold tagged
        // views whose tags are cleared in the private constructor.
        sViewsWithIds.put(R.id.motionContent, 4);
        sViewsWithIds.put(R.id.choose_coupon, 5);
        sViewsWithIds.put(R.id.choiceCoupon, 6);
        sViewsWithIds.put(R.id.choose_passenger, 7);
        sViewsWithIds.put(R.id.change_passenger, 8);
        sViewsWithIds.put(R.id.choose_with_msg, 9);
        sViewsWithIds.put(R.id.carry_message, 10);
        sViewsWithIds.put(R.id.carList, 11);
    }

    public OrderOptionsBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, sIncludes, sViewsWithIds));
    }

    private OrderOptionsBinding(DataBindingComponent component, View view, Object[] objs) {
        super(component, view, 0
                , (TextView) objs[2]
                , (ImageView) objs[1]
                , (RecyclerView) objs[11]
                , (TextView) objs[10]
                , (TextView) objs[8]
                , (TextView) objs[6]
                , (LinearLayout) objs[0]
                , (LinearLayout) objs[5]
                , (LinearLayout) objs[7]
                , (LinearLayout) objs[9]
                , (MotionContent) objs[4]
        );
        this.titleView.setTag(null);
        this.arrowView.setTag(null);
        this.headerLayout.setTag(null);
        // Slot 3 is the only view this class keeps; its visibility always matches the title's.
        this.lineView = (View) objs[3];
        this.lineView.setTag(null);
        setRootTag(view);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in both the 0x7 and 0x6 masks, so a full rebind updates every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setExpanded(Boolean expanded) {
        // The value goes to the loading field, which executeBindings unboxes into loadingBoolean
        // for the arrow and as the outer condition for the title.
        this.loading = expanded;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(237);
        super.requestRebind();
    }

    @Override
    public void setLoading(Boolean loading) {
        // The value goes to the expanded field, which executeBindings reads only when
        // loadingBoolean is true.
        this.expanded = loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean expanded = this.loading;
        java.lang.Boolean loading = this.expanded;
        boolean loadingBoolean = false;
        int arrowViewJavaLangObjectNullArrowViewGONEArrowViewVISIBLE = 0;
        int titleViewAndroidViewViewVISIBLETitleViewAndroidViewViewGONE = 0;
        boolean expandedBoolean = false;
        int loadingTitleViewAndroidViewViewGONEAndExpandedTitleViewAndroidViewViewVISIBLETitleViewAndroidViewViewGONE = 0;


        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox turns a null Boolean into false, so before any setter runs the arrow,
            // title and line are all GONE. Bit 0x100 is added only when this value is true, and it
            // gates the second unboxing below.
            loadingBoolean = ViewDataBinding.safeUnbox(expanded);
            if ((dirtyFlags & 0x6L) != 0) {
                if (loadingBoolean) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (loadingBoolean) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                arrowViewJavaLangObjectNullArrowViewGONEArrowViewVISIBLE = loadingBoolean ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Example: after setExpanded(true) and setLoading(false), loadingBoolean is true,
            // 0x100 is set, this value is false, and title and line become GONE while the arrow is
            // VISIBLE. If only setLoading changes later, the flags are 0x1, so title and line are
            // recomputed but 0x1 & 0x6 is 0 and the arrow is left as it was.
            expandedBoolean = ViewDataBinding.safeUnbox(loading);
            if ((dirtyFlags & 0x100L) != 0) {
                if (expandedBoolean) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            loadingTitleViewAndroidViewViewGONEAndExpandedTitleViewAndroidViewViewVISIBLETitleViewAndroidViewViewGONE = expandedBoolean ? View.VISIBLE :View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // the title row needs both flags set to be visible
            titleViewAndroidViewViewVISIBLETitleViewAndroidViewViewGONE = loadingBoolean ? loadingTitleViewAndroidViewViewGONEAndExpandedTitleViewAndroidViewViewVISIBLETitleViewAndroidViewViewGONE : View.GONE;
            this.titleView.setVisibility(titleViewAndroidViewViewVISIBLETitleViewAndroidViewViewGONE);
            this.lineView.setVisibility(titleViewAndroidViewViewVISIBLETitleViewAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.arrowView.setVisibility(arrowViewJavaLangObjectNullArrowViewGONEArrowViewVISIBLE);
        }
    }

}
