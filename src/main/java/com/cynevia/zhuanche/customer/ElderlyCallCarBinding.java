/*
 * Binds an elderly-mode call-car screen's views to three variables (enabled, loading, activity)
 * and sends taps on the start, end and title views to the activity. Each setter stores its value,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the lock and updates only the views whose masks match. The included header bar
 * binding is invalidated, polled and executed together with this one.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.callcar.ElderlyCallCarActivity;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements PositionCallback so that each PositionClickListener built in the constructor calls
 * back into onPositionClick with its own source id.
 */
public class ElderlyCallCarBinding extends ElderlyCallCarActivityBinding implements PositionClickListener.PositionCallback {

    /**
     * Declares one layout included in the root (slot 0), the elderly title bar, whose binding is
     * placed in slot 8 of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Views that have an id but no binding expression, keyed to fixed slots 9 to 15 so mapBindings
     * puts them at those indices.
     */
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout mRoot;

    private final LinearLayout mLayoutStart;

    private final LinearLayout mLayoutEnd;

    private final View.OnClickListener mClickStart;

    private final View.OnClickListener mClickEnd;

    private final LinearLayout mLayoutFailure;

    private final View mDivider;

    private final View.OnClickListener mClickRetry;

    /**
     * Bit 0x1 marks a header bar change, 0x2 enabled, 0x4 loading, 0x8 activity and 0x10 a full
     * rebind; the -1 start value is replaced by 0x10 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(16);
        INCLUDES.setIncludes(0, new String[] {"include_title_bar_elderly"},
                new int[] {8}, new int[] {R.layout.include_title_bar_elderly});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 9);
        sViewsWithIds.put(R.id.startAddress, 10);
        sViewsWithIds.put(R.id.endAddress, 11);
        sViewsWithIds.put(R.id.loadingGif, 12);
        sViewsWithIds.put(R.id.data_load_failure, 13);
        sViewsWithIds.put(R.id.note, 14);
        sViewsWithIds.put(R.id.refresh, 15);
    }

    public ElderlyCallCarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.<Object>mapBindings(bindingComponent, root, 16,
                INCLUDES, sViewsWithIds));
    }

    private ElderlyCallCarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and field 0 is the header bar handled in
        // onFieldChange; each cast index must match the slot that view was mapped to.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[4]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[13]
                , (HeaderBarBinding) bindings[8]
                , (TextView) bindings[11]
                , (LinearLayout) bindings[9]
                , (GifImageView) bindings[12]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[10]
                , (TextView) bindings[3]
        );
        // Tags on bound views are only needed while mapBindings locates them, so they are cleared
        // once the views are held in fields.
        this.callList.setTag(null);
        this.titleView.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mLayoutStart = (LinearLayout) bindings[1];
        this.mLayoutStart.setTag(null);
        this.mLayoutEnd = (LinearLayout) bindings[2];
        this.mLayoutEnd.setTag(null);
        this.mLayoutFailure = (LinearLayout) bindings[5];
        this.mLayoutFailure.setTag(null);
        this.mDivider = (View) bindings[6];
        this.mDivider.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mClickStart = new PositionClickListener(this, 1);
        mClickEnd = new PositionClickListener(this, 2);
        mClickRetry = new PositionClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x10 is in every mask in executeBindings, so this one
                // bit makes the next pass update every view and attach every listener.
                mDirtyFlags = 0x10L;
        }
        headerBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setEnabled(Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            // Only blocks whose mask holds 0x2 rerun: setEnabled(true) alone leaves flags at 0x2,
            // which matches the 0x12 blocks but not the 0x14 or 0x10 ones.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    @Override
    public void setLoading(Boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    @Override
    public void setActivity(ElderlyCallCarActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStateField((HeaderBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateField(HeaderBarBinding StateField, int fieldId) {
            // A change reported with field id 0 sets bit 0x1 and returns true so a rebind follows;
            // any other id, or any other local field, reports no change.
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized(this) {
            // Copy then clear under the lock, so a setter that runs during this pass sets its bit
            // for the next pass instead of having it wiped here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        Boolean enabled = this.enabled;
        int callListVisibility = 0;
        Boolean loading = this.loading;
        int callPlaceVisibility = 0;
        int mLayoutFailureVisibility = 0;


        // Runs when enabled changed or on a full rebind. Unboxing maps null to false, so enabled
        // null hides the call list and title and shows the divider, while true gives the reverse.
        if ((dirtyFlags & 0x12L) != 0) {
            boolean androidDatabindingViewDataBindingSafeUnboxEnabled = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x12L) != 0) {
                if (androidDatabindingViewDataBindingSafeUnboxEnabled) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }
            callListVisibility = androidDatabindingViewDataBindingSafeUnboxEnabled ? View.VISIBLE : View.GONE;
            callPlaceVisibility = androidDatabindingViewDataBindingSafeUnboxEnabled ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            boolean androidDatabindingViewDataBindingSafeUnboxLoading = ViewDataBinding.safeUnbox(loading);
            if ((dirtyFlags & 0x14L) != 0) {
                if (androidDatabindingViewDataBindingSafeUnboxLoading) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            // The failure layout is shown only while loading unboxes to true; null counts as false
            // and hides it.
            mLayoutFailureVisibility = androidDatabindingViewDataBindingSafeUnboxLoading ? View.VISIBLE : View.GONE;
        }


        if ((dirtyFlags & 0x12L) != 0) {
            this.callList.setVisibility(callListVisibility);
            this.mDivider.setVisibility(callPlaceVisibility);
            this.titleView.setVisibility(callListVisibility);
        }
        // Click listeners are set only on a full rebind, that is the first pass after construction
        // or after invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            this.titleView.setOnClickListener(mClickRetry);
            this.mLayoutStart.setOnClickListener(mClickStart);
            this.mLayoutEnd.setOnClickListener(mClickEnd);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.mLayoutFailure.setVisibility(mLayoutFailureVisibility);
        }
        ViewDataBinding.executeBindingsOn(headerBar);
    }
    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int sourceId , View callbackArg0) {

        // The activity is read at click time, so setActivity takes effect without a rebind, and a
        // click before any activity is set does nothing.
        switch(sourceId) {
            case 1: {
                ElderlyCallCarActivity activity = this.activity;
                boolean variableSet = activity != null;
                if (variableSet) {
                    activity.chooseStartPosition();
                }
                break;
            }
            case 2: {
                ElderlyCallCarActivity activity = this.activity;
                boolean variableSet = activity != null;
                if (variableSet) {
                    activity.chooseEndPosition();
                }
                break;
            }
            // Source 3 is the listener attached to titleView, so a tap on the title calls callCar.
            case 3: {
                ElderlyCallCarActivity activity = this.activity;
                boolean variableSet = activity != null;
                if (variableSet) {
                    activity.callCar();
                }
                break;
            }
        }
    }
}
