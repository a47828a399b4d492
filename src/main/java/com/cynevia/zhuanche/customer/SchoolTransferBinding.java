/*
 * Binds the school transfer screen's layout to two time adapters, a peer adapter, a set of Boolean
 * flags, a date string and a HomeSchoolTransferActivity, and sends its clicks and etInput text
 * changes back to that activity. Each setter stores its value in a superclass field, sets one bit
 * in mDirtyFlags and requests a rebind. executeBindings later snapshots and clears those bits,
 * turns each Boolean into a visibility or enabled state, and touches only the views whose bit, or
 * the full-rebind bit 0x8000, is set. Twelve PositionClickListener objects each carry a fixed id
 * that onPositionClick maps to one activity method. The included title bar is invalidated, checked
 * and executed together with this binding.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.adapter.PeerPeopleAdapter;
import com.cynevia.zhuanche.customer.ui.adapter.UseCarTimeAdapter;
import com.cynevia.zhuanche.customer.ui.school.HomeSchoolTransferActivity;
import com.cynevia.zhuanche.customer.widget.MaxHeightRecyclerView;

public class SchoolTransferBinding extends HomeSchoolTransferBinding implements PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewIds;
    // views
    private final LinearLayout mContainer;
    private final LinearLayout mSubmitBar;
    private final ImageView mSchoolIcon;
    private final TextView mSchoolLabel;
    private final TextView mHomeLabel;
    private final TextView mHomeFeeLabel;
    private final LinearLayout mSchoolPanel;
    private final ImageView mHomeIcon;
    private final FrameLayout mBottomFrame;
    private final TextView mSubmittedText;
    private final RelativeLayout mFeeRow;
    private final TextView mEnabledLabel;
    private final TextView mSubmitLabel;
    private final RecyclerView mRecyclerView;
    private final TextView mFeeValue;
    private final TextView mPriceValue;
    private final TextView mEstimatedPriceValue;
    /**
     * Created the first time executeBindings needs it and reused afterwards, so etInput is always
     * handed the same watcher object; setValue only swaps the activity it forwards to.
     */
    private ActivityTextWatcher mActivityWatcher;
    private final View.OnClickListener mClickListener6;
    private final View.OnClickListener mClickListener2;
    private final View.OnClickListener mClickListener10;
    private final View.OnClickListener mClickListener7;
    private final View.OnClickListener mClickListener3;
    private final View.OnClickListener mClickListener11;
    private final View.OnClickListener mClickListener8;
    private final View.OnClickListener mClickListener4;
    private final View.OnClickListener mClickListener12;
    private final View.OnClickListener mClickListener9;
    private final View.OnClickListener mClickListener5;
    private final View.OnClickListener mClickListener1;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x8000. Bit
     * 0x1 belongs to the title bar include, bits 0x2 through 0x4000 belong one each to the
     * fourteen setters, and 0x8000 marks a full rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        // Thirty-three slots: 0 is the root container, 1 to 24 are views tagged for binding, 25 is
        // the included title bar, and 26 to 32 are views found by id through sViewIds, which
        // executeBindings never sets.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(0,
                new String[]{"include_title_bar"},
                new int[]{25},
                new int[]{R.layout.include_title_bar});
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.estimated_fee, 26);
        sViewIds.put(R.id.estimated_price, 27);
        sViewIds.put(R.id.home_estimated_fee, 28);
        sViewIds.put(R.id.home_estimated_price, 29);
        sViewIds.put(R.id.lin_application_submitted, 30);
        sViewIds.put(R.id.submitted_school_name, 31);
        sViewIds.put(R.id.submitted_home_name, 32);
    }

    public SchoolTransferBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewIds));
    }

    private SchoolTransferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields: only the title bar include, at local id 0, which
        // is the one id onFieldChange accepts.
        super(bindingComponent, root, 1
                , (ImageView) bindings[4]
                , (ImageView) bindings[18]
                , (TextView) bindings[26]
                , (TextView) bindings[27]
                , (EditText) bindings[20]
                , (TextView) bindings[28]
                , (TextView) bindings[29]
                , (TextView) bindings[3]
                , (TitleBarBinding) bindings[25]
                , (LinearLayout) bindings[30]
                , (MaxHeightRecyclerView) bindings[15]
                , (MaxHeightRecyclerView) bindings[9]
                , (TextView) bindings[2]
                , (ScrollView) bindings[1]
                , (TextView) bindings[32]
                , (TextView) bindings[31]
        );
        // Each captured view has its tag reset to null; the views in slots 26 to 32 are not reset
        // here.
        this.ivBack.setTag(null);
        this.ivClose.setTag(null);
        this.etInput.setTag(null);
        this.tvEmpty.setTag(null);
        this.mContainer = (LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mSubmitBar = (LinearLayout) bindings[10];
        this.mSubmitBar.setTag(null);
        this.mSchoolIcon = (ImageView) bindings[11];
        this.mSchoolIcon.setTag(null);
        this.mSchoolLabel = (TextView) bindings[12];
        this.mSchoolLabel.setTag(null);
        this.mHomeLabel = (TextView) bindings[13];
        this.mHomeLabel.setTag(null);
        this.mHomeFeeLabel = (TextView) bindings[14];
        this.mHomeFeeLabel.setTag(null);
        this.mSchoolPanel = (LinearLayout) bindings[16];
        this.mSchoolPanel.setTag(null);
        this.mHomeIcon = (ImageView) bindings[17];
        this.mHomeIcon.setTag(null);
        this.mBottomFrame = (FrameLayout) bindings[19];
        this.mBottomFrame.setTag(null);
        this.mSubmittedText = (TextView) bindings[21];
        this.mSubmittedText.setTag(null);
        this.mFeeRow = (RelativeLayout) bindings[22];
        this.mFeeRow.setTag(null);
        this.mEnabledLabel = (TextView) bindings[23];
        this.mEnabledLabel.setTag(null);
        this.mSubmitLabel = (TextView) bindings[24];
        this.mSubmitLabel.setTag(null);
        this.mRecyclerView = (RecyclerView) bindings[5];
        this.mRecyclerView.setTag(null);
        this.mFeeValue = (TextView) bindings[6];
        this.mFeeValue.setTag(null);
        this.mPriceValue = (TextView) bindings[7];
        this.mPriceValue.setTag(null);
        this.mEstimatedPriceValue = (TextView) bindings[8];
        this.mEstimatedPriceValue.setTag(null);
        this.rvPeers.setTag(null);
        this.rvTimes.setTag(null);
        this.tvC.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener6 = new PositionClickListener(this, 6);
        mClickListener2 = new PositionClickListener(this, 2);
        mClickListener10 = new PositionClickListener(this, 10);
        mClickListener7 = new PositionClickListener(this, 7);
        mClickListener3 = new PositionClickListener(this, 3);
        mClickListener11 = new PositionClickListener(this, 11);
        mClickListener8 = new PositionClickListener(this, 8);
        mClickListener4 = new PositionClickListener(this, 4);
        mClickListener12 = new PositionClickListener(this, 12);
        mClickListener9 = new PositionClickListener(this, 9);
        mClickListener5 = new PositionClickListener(this, 5);
        mClickListener1 = new PositionClickListener(this, 1);
        // Sets only 0x8000, which every mask in executeBindings includes, so the first pass
        // computes every value and attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8000L;
        }
        // The include is invalidated as well, so its own first pass runs alongside this one.
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True when any local bit is set or the title bar still has work; only the local check
        // runs under the lock.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setReturnTimeAdapter(UseCarTimeAdapter returnTimeAdapter) {
        // Every setter keeps the same order: store the field, set its own bit under the lock,
        // notify property observers, then requestRebind, so the value is already in place when
        // executeBindings reads it. Bit 0x2 is tested only by one adapter step near the end of
        // executeBindings.
        this.returnTimeAdapter = returnTimeAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public void setPeerAdapter(PeerPeopleAdapter peerAdapter) {
        // Bit 0x4 later hands this adapter to mRecyclerView; a null adapter is passed through as
        // is.
        this.peerAdapter = peerAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setActivity(HomeSchoolTransferActivity activity) {
        // Bit 0x8 makes the next pass point the text watcher at this activity. onPositionClick
        // reads the field directly, so clicks use the new activity at once, even before the rebind
        // runs.
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    public void setTimeAdapter(UseCarTimeAdapter timeAdapter) {
        // Bit 0x10 later sets this adapter on rvTimes.
        this.timeAdapter = timeAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(230);
        super.requestRebind();
    }

    @Override
    public void setRemarkVisible(Boolean remarkVisible) {
        // The Boolean setters accept null; executeBindings unboxes with safeUnbox, which turns
        // null into false, so a null flag hides whatever a true flag would show.
        this.showRemark = remarkVisible;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    public void setRouteVisible(Boolean routeVisible) {
        this.showRoute = routeVisible;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setSelectedDate(String selectedDate) {
        // Bit 0x80 later sends the string to mSubmittedText through BindingAdapters.setText; no
        // visibility depends on it.
        this.selectedDate = selectedDate;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(253);
        super.requestRebind();
    }

    @Override
    public void setLoading(Boolean loading) {
        // Bit 0x100 drives both mFeeRow and scrollView from this one flag.
        this.isLoading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setTimeVisible(Boolean timeVisible) {
        this.showTime = timeVisible;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    public void setCarVisible(Boolean carVisible) {
        this.showCar = carVisible;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(231);
        super.requestRebind();
    }

    @Override
    public void setSchoolVisible(Boolean schoolVisible) {
        // Bit 0x800 controls a pair of views: ivClose and mBottomFrame.
        this.showSchool = schoolVisible;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    public void setPeerVisible(Boolean peerVisible) {
        this.showPeer = peerVisible;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(200);
        super.requestRebind();
    }

    @Override
    public void setDateVisible(Boolean dateVisible) {
        this.showDate = dateVisible;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(199);
        super.requestRebind();
    }

    @Override
    public void setRoundTrip(Boolean roundTrip) {
        // Bit 0x4000 controls three views: mFeeValue and rvTimes on one side and
        // mEstimatedPriceValue on the other.
        this.isRoundTrip = roundTrip;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(232);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is observed; any other id returns false, so no rebind is requested.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeHeaderInclude((TitleBarBinding) object, fieldId);
    }

    // the included title bar reported a change
    private boolean onChangeHeaderInclude(TitleBarBinding titleBar, int fieldId) {
        // Returning true tells the framework a rebind is needed; that pass ends by running
        // executeBindingsOn(headerInclude), which brings the title bar up to date.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot and the reset happen together under the lock, so a setter running during
        // this pass sets a fresh bit and schedules another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, and the rest of the pass works only from these
        // copies.
        UseCarTimeAdapter returnTimeAdapter = this.returnTimeAdapter;
        PeerPeopleAdapter peerAdapter = this.peerAdapter;
        HomeSchoolTransferActivity activity = this.activity;
        UseCarTimeAdapter timeAdapter = this.timeAdapter;
        Boolean remarkVisible = this.showRemark;
        Boolean routeVisible = this.showRoute;
        String selectedDate = this.selectedDate;
        Boolean loading = this.isLoading;
        Boolean timeVisible = this.showTime;
        Boolean carVisible = this.showCar;
        Boolean schoolVisible = this.showSchool;
        Boolean peerVisible = this.showPeer;
        Boolean dateVisible = this.showDate;
        Boolean roundTrip = this.isRoundTrip;
        ActivityTextWatcher activityWatcher = null;

        // 0x8008 means the activity changed or a full rebind is running. With a null activity,
        // activityWatcher stays null, so bindTextWatcher below receives null.
        if ((dirtyFlags & 0x8008L) != 0) {
            if (activity != null) {
                if (mActivityWatcher == null) {
                    mActivityWatcher = new ActivityTextWatcher();
                }
                activityWatcher = mActivityWatcher.setValue(activity);
            }
        }

        // Each block masks its own bit together with 0x8000. For example, after only
        // setRemarkVisible(true), dirtyFlags is 0x20, 0x20 & 0x8020 is nonzero and showRemark is
        // true, so remarkVisibility is VISIBLE and remarkHiddenVisibility is GONE. A null or false
        // value gives the opposite pair.
        long remarkDirty = dirtyFlags & 0x8020L;
        int remarkVisibility;
        int remarkHiddenVisibility;
        if (remarkDirty != 0L) {
            boolean showRemark = ViewDataBinding.safeUnbox(remarkVisible);
            if (remarkDirty != 0L) {
                if (showRemark) {
                    // The high bits record which branch was taken; they go only into the local
                    // dirtyFlags and never into mDirtyFlags.
                    dirtyFlags |= 0x20000L | 33554432L;
                } else {
                    dirtyFlags |= 0x10000L | 16777216L;
                }
            }
            remarkHiddenVisibility = showRemark ? View.GONE : View.VISIBLE;
            if (showRemark) {
                remarkVisibility = View.VISIBLE;
            } else {
                remarkVisibility = View.GONE;
            }
        } else {
            // These 0 defaults are never applied, because each view update below is guarded by the
            // same mask as the block that computes its value.
            remarkVisibility = 0;
            remarkHiddenVisibility = 0;
        }

        long routeDirty = dirtyFlags & 0x8040L;
        boolean routeEnabled;
        if (routeDirty != 0L) {
            // Unlike the other flags, this one becomes an enabled state for mEnabledLabel rather
            // than a visibility.
            routeEnabled = ViewDataBinding.safeUnbox(routeVisible);
            if (routeDirty != 0L) {
                dirtyFlags |= routeEnabled ? 549755813888L : 274877906944L;
            }
        } else {
            routeEnabled = false;
        }

        long loadingDirty = dirtyFlags & 0x8100L;
        int loadingVisibility;
        if (loadingDirty != 0L) {
            boolean isLoading = ViewDataBinding.safeUnbox(loading);
            if (loadingDirty != 0L) {
                dirtyFlags |= isLoading ? 8388608L : 4194304L;
            }
            if (!isLoading) {
                loadingVisibility = View.GONE;
            } else {
                loadingVisibility = View.VISIBLE;
            }
        } else {
            loadingVisibility = 0;
        }

        long timeDirty = dirtyFlags & 0x8200L;
        boolean showTime;
        int timeVisibility;
        if (timeDirty != 0L) {
            showTime = ViewDataBinding.safeUnbox(timeVisible);
            if (timeDirty != 0L) {
                dirtyFlags |= showTime ? 2147483648L : 1073741824L;
            }
            // showTime is kept as a boolean as well as turned into a visibility, because it is
            // also passed to BindingAdapters.setOnClick for mSchoolPanel.
            timeVisibility = showTime ? View.VISIBLE : View.GONE;
        } else {
            showTime = false;
            timeVisibility = 0;
        }

        long carDirty = dirtyFlags & 0x8400L;
        boolean showCar;
        int carVisibility;
        if (carDirty != 0L) {
            showCar = ViewDataBinding.safeUnbox(carVisible);
            if (carDirty != 0L) {
                dirtyFlags |= showCar ? 34359738368L : 17179869184L;
            }
            // showCar is kept for the same reason, for mSubmitBar.
            carVisibility = showCar ? View.VISIBLE : View.GONE;
        } else {
            showCar = false;
            carVisibility = 0;
        }

        long schoolDirty = dirtyFlags & 0x8800L;
        int schoolHiddenVisibility;
        int schoolVisibility;
        if (schoolDirty != 0L) {
            boolean showSchool = ViewDataBinding.safeUnbox(schoolVisible);
            if (schoolDirty != 0L) {
                if (showSchool) {
                    dirtyFlags |= 0x200000000L | 137438953472L;
                } else {
                    dirtyFlags |= 0x100000000L | 68719476736L;
                }
            }
            // One flag yields two opposite values. When showSchool is true, mBottomFrame is
            // VISIBLE and ivClose is GONE; when it is false or null, the reverse. Both are applied
            // in the same step, so after that step exactly one of the two is visible.
            schoolHiddenVisibility = showSchool ? View.GONE : View.VISIBLE;
            schoolVisibility = showSchool ? View.VISIBLE : View.GONE;
        } else {
            schoolHiddenVisibility = 0;
            schoolVisibility = 0;
        }

        long peerDirty = dirtyFlags & 0x9000L;
        int peerVisibility;
        if (peerDirty != 0L) {
            boolean showPeer = ViewDataBinding.safeUnbox(peerVisible);
            if (peerDirty != 0L) {
                dirtyFlags |= showPeer ? 2097152L : 1048576L;
            }
            if (!showPeer) {
                peerVisibility = View.GONE;
            } else {
                peerVisibility = View.VISIBLE;
            }
        } else {
            peerVisibility = 0;
        }

        long dateDirty = dirtyFlags & 0xa000L;
        int dateVisibility;
        if (dateDirty != 0L) {
            boolean showDate = ViewDataBinding.safeUnbox(dateVisible);
            if (dateDirty != 0L) {
                dirtyFlags |= showDate ? 536870912L : 268435456L;
            }
            if (!showDate) {
                dateVisibility = View.GONE;
            } else {
                dateVisibility = View.VISIBLE;
            }
        } else {
            dateVisibility = 0;
        }

        long roundTripDirty = dirtyFlags & 0xc000L;
        int roundTripHiddenVisibility;
        int roundTripVisibility;
        if (roundTripDirty != 0L) {
            boolean isRoundTrip = ViewDataBinding.safeUnbox(roundTrip);
            if (roundTripDirty != 0L) {
                if (isRoundTrip) {
                    dirtyFlags |= 0x80000L | 134217728L;
                } else {
                    dirtyFlags |= 0x40000L | 67108864L;
                }
            }
            // As with school, one flag gives a pair: true shows mFeeValue and rvTimes and hides
            // mEstimatedPriceValue; false or null does the opposite.
            roundTripHiddenVisibility = isRoundTrip ? View.GONE : View.VISIBLE;
            roundTripVisibility = isRoundTrip ? View.VISIBLE : View.GONE;
        } else {
            roundTripHiddenVisibility = 0;
            roundTripVisibility = 0;
        }

        // ivBack's visibility follows the date flag. Its click listener, which calls
        // addPeerPassenger, is set separately on a full rebind.
        if ((dirtyFlags & 0xa000L) != 0) {
            this.ivBack.setVisibility(dateVisibility);
        }
        // Listeners and the input filter are set only on a full rebind, since none of them depends
        // on any setter's value.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.ivBack.setOnClickListener(mClickListener3);
            this.ivClose.setOnClickListener(mClickListener10);
            EditTextHelper.applyInputFilter(this.etInput, 100, true, true, false);
            this.tvEmpty.setOnClickListener(mClickListener2);
            this.mSchoolLabel.setOnClickListener(mClickListener7);
            this.mHomeLabel.setOnClickListener(mClickListener8);
            this.mEnabledLabel.setOnClickListener(mClickListener11);
            this.mSubmitLabel.setOnClickListener(mClickListener12);
            this.mFeeValue.setOnClickListener(mClickListener1);
            this.mPriceValue.setOnClickListener(mClickListener6);
            this.tvC.setOnClickListener(mClickListener4);
        }
        if ((dirtyFlags & 0x8800L) != 0) {
            this.ivClose.setVisibility(schoolHiddenVisibility);
            this.mBottomFrame.setVisibility(schoolVisibility);
        }
        if ((dirtyFlags & 0x8008L) != 0) {
            // Passing the same reused watcher keeps etInput tied to at most one watcher object,
            // whose target changes through setValue.
            EditTextHelper.bindTextWatcher(this.etInput, activityWatcher);
        }
        if ((dirtyFlags & 0x8400L) != 0) {
            // Passes showCar to the helper whenever carVisible changes; mClickListener5 is id 5,
            // which calls openPickupCostDetail.
            BindingAdapters.setOnClick(this.mSubmitBar, this.mClickListener5, showCar);
            this.mSchoolIcon.setVisibility(carVisibility);
        }
        if ((dirtyFlags & 0x8020L) != 0) {
            // mSchoolLabel and rvPeers are shown together when the remark flag is true, while
            // mHomeFeeLabel is shown only when it is false.
            this.mSchoolLabel.setVisibility(remarkVisibility);
            this.mHomeFeeLabel.setVisibility(remarkHiddenVisibility);
            this.rvPeers.setVisibility(remarkVisibility);
        }
        if ((dirtyFlags & 0x8200L) != 0) {
            // Same pattern as mSubmitBar: listener 9, which calls openReturnCostDetail, is passed
            // to the helper together with showTime.
            BindingAdapters.setOnClick(this.mSchoolPanel, this.mClickListener9, showTime);
            this.mHomeIcon.setVisibility(timeVisibility);
        }
        if ((dirtyFlags & 0x8080L) != 0) {
            // Runs whenever bit 0x80 or 0x8000 is set, including when selectedDate is null.
            BindingAdapters.setText(this.mSubmittedText, selectedDate);
        }
        if ((dirtyFlags & 0x8100L) != 0) {
            this.mFeeRow.setVisibility(loadingVisibility);
            this.scrollView.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x8040L) != 0) {
            this.mEnabledLabel.setEnabled(routeEnabled);
        }
        if ((dirtyFlags & 0x9000L) != 0) {
            // Only visibility depends on the peer flag; the adapter for the same view follows bit
            // 0x8004 separately.
            this.mRecyclerView.setVisibility(peerVisibility);
        }
        if ((dirtyFlags & 0x8004L) != 0) {
            this.mRecyclerView.setAdapter(peerAdapter);
        }
        if ((dirtyFlags & 0xc000L) != 0) {
            this.mFeeValue.setVisibility(roundTripVisibility);
            this.mEstimatedPriceValue.setVisibility(roundTripHiddenVisibility);
            this.rvTimes.setVisibility(roundTripVisibility);
        }
        if ((dirtyFlags & 0x8002L) != 0) {
            // Bit 0x8002 covers both a changed returnTimeAdapter and a full rebind.
            this.rvPeers.setAdapter(returnTimeAdapter);
        }
        if ((dirtyFlags & 0x8010L) != 0) {
            this.rvTimes.setAdapter(timeAdapter);
        }
        // The title bar include is executed last, on every pass, whatever bits were set.
        executeBindingsOn(headerInclude);
    }

    @Override
    public final void onPositionClick(int sourceId, View callbackArg_0) {
        // activity is read once, and each case checks it for null, so a click that arrives before
        // setActivity does nothing.
        HomeSchoolTransferActivity activity = this.activity;
        boolean activityJavaLangObjectNull = false;

        // Ids map to views as follows: 1 mFeeValue, 2 tvEmpty, 3 ivBack, 4 tvC, 5 mSubmitBar, 6
        // mPriceValue, 7 mSchoolLabel, 8 mHomeLabel, 9 mSchoolPanel, 10 ivClose, 11 mEnabledLabel,
        // 12 mSubmitLabel. Every id from 1 to 12 has a case; any other id falls through the switch
        // with no effect.
        switch (sourceId) {
            case 11: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.submitApplication();
                }
                break;
            }
            case 1: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.clearPickupTimes();
                }
                break;
            }
            case 5: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.openPickupCostDetail();
                }
                break;
            }
            case 12: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.openApplyRecord();
                }
                break;
            }
            case 9: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.openReturnCostDetail();
                }
                break;
            }
            case 3: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.addPeerPassenger();
                }
                break;
            }
            case 6: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.clearReturnTimes();
                }
                break;
            }
            case 2: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.openChooseSchool();
                }
                break;
            }
            case 4: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.openChoosePosition();
                }
                break;
            }
            case 7: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.scrollToBottom();
                }
                break;
            }
            case 8: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.addPickupTimes();
                }
                break;
            }
            case 10: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.addReturnTimes();
                }
                break;
            }
        }
    }

    // forwards text changes of the remark input to the activity
    public static class ActivityTextWatcher implements EditTextHelper.TextChangeListener {
        /**
         * Set by setValue on each pass where the activity changed or a full rebind runs; it is not
         * cleared when a later activity is null.
         */
        private HomeSchoolTransferActivity value;

        /**
         * Returns this only for a non-null activity, so a caller gets null, meaning no watcher,
         * when there is no activity.
         */
        public ActivityTextWatcher setValue(HomeSchoolTransferActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The four arguments are forwarded unchanged to the stored activity.
            this.value.onRemarkTextChanged(s, start, before, count);
        }
    }
}
