/*
 * Binds a screen with a back button, a tab layout and a pager; clicking the back button finishes
 * the activity given to setActivity. The tab layout and pager are found by id at slots 2 and 3,
 * the back button comes from slot 1, and all three are passed to the superclass.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.cynevia.zhuanche.customer.ui.callcar.RentAndPlaneActivity;

public class RentAndPlaneBinding2 extends RentAndPlaneBinding implements PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rent_plane_tab, 2);
        sViewsWithIds.put(R.id.rent_plane_pager, 3);
    }

    private final LinearLayout mRootLayout;
    private final android.view.View.OnClickListener mCallback;

    /**
     * Only one PositionClickListener is created, so sourceId is not examined. mActivity is read
     * once, and a click with no activity set does nothing.
     */
    @Override
    public final void onPositionClick(int sourceId, View view) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        RentAndPlaneActivity activity = mActivity;



        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {

            activity.finish();
        }
    }

    public RentAndPlaneBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RentAndPlaneBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.support.v4.view.ViewPager) bindings[3]
            , (android.support.design.widget.TabLayout) bindings[2]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mBackButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No setter sets 0x2, so the back button listener is attached only after
                // invalidateAll, which the constructor calls.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Bit 0x1 lies in no mask of executeBindings. The activity is read only when the button is
     * clicked, so setting it just makes a pass pending.
     */
    @Override
    public void setActivity(RentAndPlaneActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.mBackButton.setOnClickListener(mCallback);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
