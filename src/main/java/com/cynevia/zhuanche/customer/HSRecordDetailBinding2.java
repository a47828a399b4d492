/*
 * Binds a school-trip record detail layout to nine variables: two flags and two show flags that
 * toggle visibility, an icon drawable, three list adapters and the activity. It also routes taps
 * on two layouts to the activity's cost-detail methods. Each setter stores its value, sets its own
 * bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits under
 * the lock and updates only the views whose masks match. The constructor maps the view tree into a
 * bindings array by fixed slot and ends with invalidateAll so the first pass applies everything.
 * The included title bar binding is invalidated, polled and executed alongside.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.adapter.UseCarTimeAdapter;
import com.cynevia.zhuanche.customer.ui.school.HSRecordDetailActivity;
import com.cynevia.zhuanche.customer.widget.MaxHeightRecyclerView;

/**
 * Implements PositionCallback so the two PositionClickListener instances built in the constructor
 * call back into onPositionClick with their source ids.
 */
public class HSRecordDetailBinding2 extends HSRecordDetailBinding implements PositionClickListener.PositionCallback {

    /**
     * Declares one layout included in the root (slot 0), the title bar, whose binding is placed in
     * slot 11 of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Views with an id but no binding expression, keyed to fixed slots 12 to 22; with slots 0 to
     * 11 that gives the 23 slots passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout mRoot;

    private final ImageView mIcon;

    private final LinearLayout mLayoutSchool;

    private final RecyclerView mPassengerList;

    private final LinearLayout mLayoutPassenger;

    private final LinearLayout mLayoutCallSchool;

    private final View.OnClickListener mOnClickSchool;

    private final LinearLayout mLayoutFeeHome;

    private final LinearLayout mLayoutCallHome;

    private final View.OnClickListener mOnClickHome;

    /**
     * Bit 0x1 marks a title bar change, 0x2 enabled, 0x4 background, 0x8 loading, 0x10
     * partnerAdapter, 0x20 endTimeAdapter, 0x40 showPartner, 0x80 activity, 0x100 showEnd, 0x200
     * startTimeAdapter and 0x400 a full rebind; invalidateAll replaces the -1 start value with
     * 0x400.
     */
    private long mDirtyFlags = -1L;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(23);
        INCLUDES.setIncludes(0, new String[] {"include_title_bar"},
                new int[] {11}, new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.apply_state, 12);
        sViewsWithIds.put(R.id.examine_opinion, 13);
        sViewsWithIds.put(R.id.detail_school_name, 14);
        sViewsWithIds.put(R.id.detail_home_name, 15);
        sViewsWithIds.put(R.id.lin_estimated_school, 16);
        sViewsWithIds.put(R.id.estimated_fee, 17);
        sViewsWithIds.put(R.id.estimated_price, 18);
        sViewsWithIds.put(R.id.lin_estimated_home, 19);
        sViewsWithIds.put(R.id.estimated_fee_home, 20);
        sViewsWithIds.put(R.id.estimated_price_home, 21);
        sViewsWithIds.put(R.id.apply_time, 22);
    }

    public HSRecordDetailBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.<Object>mapBindings(bindingComponent, root, 23,
                INCLUDES, sViewsWithIds));
    }

    private HSRecordDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and field 0 is the title bar handled in
        // onFieldChange; each cast index must match the slot that view was mapped to.
        super(bindingComponent, root, 1
                , (TextView) bindings[12]
                , (TextView) bindings[22]
                , (TextView) bindings[15]
                , (TextView) bindings[14]
                , (TextView) bindings[17]
                , (TextView) bindings[20]
                , (TextView) bindings[18]
                , (TextView) bindings[21]
                , (TextView) bindings[13]
                , (TitleBarBinding) bindings[11]
                , (RelativeLayout) bindings[19]
                , (RelativeLayout) bindings[16]
                , (MaxHeightRecyclerView) bindings[8]
                , (MaxHeightRecyclerView) bindings[5]
                , (TextView) bindings[10]
        );
        // Tags on bound views are only needed while mapBindings locates them, so each is cleared
        // once the view is held.
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mIcon = (ImageView) bindings[1];
        this.mIcon.setTag(null);
        this.mLayoutSchool = (LinearLayout) bindings[2];
        this.mLayoutSchool.setTag(null);
        this.mPassengerList = (RecyclerView) bindings[3];
        this.mPassengerList.setTag(null);
        this.mLayoutPassenger = (LinearLayout) bindings[4];
        this.mLayoutPassenger.setTag(null);
        this.mLayoutCallSchool = (LinearLayout) bindings[6];
        this.mLayoutCallSchool.setTag(null);
        this.mLayoutFeeHome = (LinearLayout) bindings[7];
        this.mLayoutFeeHome.setTag(null);
        this.mLayoutCallHome = (LinearLayout) bindings[9];
        this.mLayoutCallHome.setTag(null);
        this.endTimeList.setTag(null);
        this.startTimeList.setTag(null);
        this.emptyView.setTag(null);
        setRootTag(root);
        // listeners
        mOnClickSchool = new PositionClickListener(this, 1);
        mOnClickHome = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x400 is in every mask in executeBindings, so it
                // alone makes the next pass refresh every view, adapter and listener.
                mDirtyFlags = 0x400L;
        }
        includedBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts, since each pass of this binding ends
        // by executing it.
        if (includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setEnabled(Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }
    @Override
    public void setBackground(Drawable Background) {
        this.background = Background;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }
    @Override
    public void setLoading(Boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public void setPartnerAdapter(HSRecordDetailActivity.PartnerPassengerAdapter PartnerAdapter) {
        this.partnerAdapter = PartnerAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    @Override
    public void setEndTimeAdapter(UseCarTimeAdapter EndTimeAdapter) {
        this.endTimeAdapter = EndTimeAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    @Override
    public void setShowPartner(Boolean ShowPartner) {
        this.showPartner = ShowPartner;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }
    @Override
    public void setShowEnd(Boolean ShowEnd) {
        this.showEnd = ShowEnd;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }
    /**
     * 0x200 is matched only by the 0x600 block, so a new start-time adapter reaches startTimeList
     * without touching any other view.
     */
    @Override
    public void setStartTimeAdapter(UseCarTimeAdapter StartTimeAdapter) {
        this.startTimeAdapter = StartTimeAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(230);
        super.requestRebind();
    }
    @Override
    public void setActivity(HSRecordDetailActivity Activity) {
        // Bit 0x80 appears in no mask in executeBindings; the listeners read this.activity at
        // click time, so a new activity is used without any view update.
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is observed; a change with field id 0 sets bit 0x1
        // and returns true, any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStateField((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateField(TitleBarBinding StateField, int fieldId) {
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
            // for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        Boolean enabled = this.enabled;
        Drawable background = this.background;
        Boolean loading = this.loading;
        HSRecordDetailActivity.PartnerPassengerAdapter partnerAdapter = this.partnerAdapter;
        int mLayoutSchoolVisibility = 0;
        UseCarTimeAdapter endTimeAdapter = this.endTimeAdapter;
        Boolean showPartner = this.showPartner;
        UseCarTimeAdapter startTimeAdapter = this.startTimeAdapter;
        Boolean showEnd = this.showEnd;
        int mLayoutFeeHomeVisibility = 0;
        int mLayoutPassengerVisibility = 0;
        int emptyViewVisibility = 0;


        // Each of the four blocks below unboxes one Boolean, mapping null to false, and turns it
        // into VISIBLE for true or GONE otherwise; the block runs when that variable's bit or the
        // full-rebind bit is set.
        if ((dirtyFlags & 0x402L) != 0) {
            boolean androidDatabindingViewDataBindingSafeUnboxEnabled = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x402L) != 0) {
                if (androidDatabindingViewDataBindingSafeUnboxEnabled) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // Here enabled drives emptyView: true shows it, false or null hides it.
            emptyViewVisibility = androidDatabindingViewDataBindingSafeUnboxEnabled ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x408L) != 0) {
            boolean androidDatabindingViewDataBindingSafeUnboxLoading = ViewDataBinding.safeUnbox(loading);
            if ((dirtyFlags & 0x408L) != 0) {
                if (androidDatabindingViewDataBindingSafeUnboxLoading) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
            // loading drives mLayoutFeeHome, so that layout is visible only while loading unboxes
            // to true.
            mLayoutFeeHomeVisibility = androidDatabindingViewDataBindingSafeUnboxLoading ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x440L) != 0) {
            boolean androidDatabindingViewDataBindingSafeUnboxShowPartner = ViewDataBinding.safeUnbox(showPartner);
            if ((dirtyFlags & 0x440L) != 0) {
                if (androidDatabindingViewDataBindingSafeUnboxShowPartner) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            // showPartner drives mLayoutSchool visibility.
            mLayoutSchoolVisibility = androidDatabindingViewDataBindingSafeUnboxShowPartner ? View.VISIBLE : View.GONE;
        }
        // Example: after setShowEnd(false) and setStartTimeAdapter(a) the flags are 0x300; 0x300 &
        // 0x500 is 0x100, so mLayoutPassenger turns GONE, and 0x300 & 0x600 is 0x200, so
        // startTimeList gets adapter a, while all other blocks are skipped.
        if ((dirtyFlags & 0x500L) != 0) {
            boolean androidDatabindingViewDataBindingSafeUnboxShowEnd = ViewDataBinding.safeUnbox(showEnd);
            if ((dirtyFlags & 0x500L) != 0) {
                if (androidDatabindingViewDataBindingSafeUnboxShowEnd) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
            mLayoutPassengerVisibility = androidDatabindingViewDataBindingSafeUnboxShowEnd ? View.VISIBLE : View.GONE;
        }


        if ((dirtyFlags & 0x404L) != 0) {
            // The icon drawable is applied through BindingAdapters.setImageDrawable rather than
            // directly on the ImageView.
            BindingAdapters.setImageDrawable(this.mIcon, background);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            this.mLayoutSchool.setVisibility(mLayoutSchoolVisibility);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            // The adapter is set as given, so a null partnerAdapter is passed through to the
            // RecyclerView as is.
            this.mPassengerList.setAdapter(partnerAdapter);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            this.mLayoutPassenger.setVisibility(mLayoutPassengerVisibility);
        }
        // Click listeners are set only on a full rebind, that is the first pass after construction
        // or after invalidateAll.
        if ((dirtyFlags & 0x400L) != 0) {
            this.mLayoutCallSchool.setOnClickListener(mOnClickSchool);
            this.mLayoutCallHome.setOnClickListener(mOnClickHome);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            this.mLayoutFeeHome.setVisibility(mLayoutFeeHomeVisibility);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            // The end and start time lists each rebind only when their own adapter bit or the
            // full-rebind bit is set.
            this.endTimeList.setAdapter(endTimeAdapter);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            this.startTimeList.setAdapter(startTimeAdapter);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            this.emptyView.setVisibility(emptyViewVisibility);
        }
        // The included title bar is executed after this binding's own views in the same pass.
        ViewDataBinding.executeBindingsOn(includedBar);
    }
    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int sourceId , View callbackArg0) {

        // The activity is read at click time; with no activity set, a click does nothing. Source 1
        // belongs to mLayoutCallSchool and source 2 to mLayoutCallHome.
        switch(sourceId) {
            case 1: {
                HSRecordDetailActivity activity = this.activity;
                boolean variableSet = activity != null;
                if (variableSet) {
                    activity.showHomeToSchoolCostDetail();
                }
                break;
            }
            case 2: {
                HSRecordDetailActivity activity = this.activity;
                boolean variableSet = activity != null;
                if (variableSet) {
                    activity.showSchoolToHomeCostDetail();
                }
                break;
            }
        }
    }
}
