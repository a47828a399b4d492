/*
 * Binds the common-address screen: the home and company address texts, the home detail visibility
 * and the two swipe-menu switches are pushed into views from fields set on the binding, and four
 * clicks are routed back to the activity. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose bit, or the full-refresh bit 0x80, is set. The included
 * title bar is tracked as local field 0 and rebound at the end of each pass, and clicks reach
 * onPositionClick through PositionClickListener with a fixed position number.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.more.CommonAddressActivity;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CommonAddressBinding2 extends ActivityCommonAddressBinding implements PositionClickListener.PositionCallback {

    /**
     * Slot 11 of the 18-slot binding array holds the included title bar, attached under the root
     * at index 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 12 to 17 are views found only by their id; the remaining slots come from the root, the
     * tagged views and the include.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0,
                new String[] {"include_title_bar"},
                new int[] {11},
                new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartRefresh, 12);
        sViewsWithIds.put(R.id.content, 13);
        sViewsWithIds.put(R.id.ic_home, 14);
        sViewsWithIds.put(R.id.addr_home, 15);
        sViewsWithIds.put(R.id.ic_company, 16);
        sViewsWithIds.put(R.id.addr_company, 17);
    }
    /**
     * Bits: 0x1 title bar, 0x2 home address, 0x4 show details, 0x8 home swipe, 0x10 company
     * address, 0x20 company swipe, 0x40 activity, 0x80 full refresh; -1 keeps every bit set until
     * the constructor's invalidateAll replaces it with 0x80.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final RelativeLayout mboundView2;
    private final RelativeLayout mboundView6;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;

    /**
     * mapBindings walks the inflated root and fills an 18-slot array using sIncludes and
     * sViewsWithIds, which the private constructor then unpacks.
     */
    public CommonAddressBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private CommonAddressBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, the title bar; each cast must match the
        // type at that slot or a ClassCastException is thrown here.
        super(bindingComponent, root, 1
            , (TextView) bindings[17]
            , (TextView) bindings[15]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (RecyclerView) bindings[10]
            , (TitleBarBinding) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[4]
            , (ImageView) bindings[16]
            , (ImageView) bindings[14]
            , (SmartRefreshLayout) bindings[12]
            , (SwipeMenuLayout) bindings[5]
            , (SwipeMenuLayout) bindings[1]
            );
        // Clears each bound view's tag once it has been located, leaving the tag free for other
        // use.
        this.homeAddressText.setTag(null);
        this.homeIcon.setTag(null);
        this.homeDetailText.setTag(null);
        this.homeEditButton.setTag(null);
        this.companyAddressText.setTag(null);
        this.companyEditButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.homeSwipeMenu.setTag(null);
        this.companySwipeMenu.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Each listener hands its own number, 1 to 4, back to onPositionClick, which switches on
        // that number.
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback4 = new PositionClickListener(this, 4);
        // Forces a first full pass so every view, listener and the title bar is bound before use.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 alone passes every test in executeBindings, since
                // each mask there includes it.
                mDirtyFlags = 0x80L;
        }
        // The title bar keeps its own dirty flags, so it must be invalidated separately.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any local bit is set or the included title bar still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Each setter stores the value, sets its bit under the lock so a running executeBindings
     * cannot drop it, notifies observers and then schedules the rebind.
     */
    @Override
    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    @Override
    public void setShowDetails(Boolean showDetails) {
        this.showDetails = showDetails;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    @Override
    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setActivity(CommonAddressActivity activity) {
        this.activity = activity;
        synchronized(this) {
            // No view reads bit 0x40; onPositionClick reads the activity field when a click
            // happens, so a new activity takes effect without a rebind.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }
    @Override
    public void setHomeSwipeEnabled(Boolean homeSwipeEnabled) {
        this.homeSwipeEnabled = homeSwipeEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setCompanySwipeEnabled(Boolean companySwipeEnabled) {
        this.companySwipeEnabled = companySwipeEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included title bar; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding object, int fieldId) {
        // Only a whole-object change of the title bar marks bit 0x1; returning true asks for a
        // rebind, which refreshes the bar at the end of executeBindings.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear in one locked step: a setter that runs during the rest of this pass
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so every view in this pass sees one set of values.
        String homeAddress = this.homeAddress;
        Boolean showDetails = this.showDetails;
        Boolean homeSwipeEnabled = this.homeSwipeEnabled;
        String companyAddress = this.companyAddress;
        Boolean companySwipeEnabled = this.companySwipeEnabled;
        int showDetailsViewGONEViewVISIBLE = 0;
        boolean homeSwipeEnabledBoolean = false;
        boolean companySwipeEnabledBoolean = false;

        // safeUnbox turns a null Boolean into false, so null or false gives GONE and only true
        // gives VISIBLE; for example flags 0x4 pass this test while 0x10 alone does not.
        if ((dirtyFlags & 0x84L) != 0) {
                showDetailsViewGONEViewVISIBLE = (ViewDataBinding.safeUnbox(showDetails)) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x88L) != 0) {
                homeSwipeEnabledBoolean = ViewDataBinding.safeUnbox(homeSwipeEnabled);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
                companySwipeEnabledBoolean = ViewDataBinding.safeUnbox(companySwipeEnabled);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            BindingAdapters.setText(this.homeAddressText, homeAddress);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.homeIcon.setVisibility(showDetailsViewGONEViewVISIBLE);
            this.homeDetailText.setVisibility(showDetailsViewGONEViewVISIBLE);
        }
        // The listeners never change, so they are attached only on a full refresh, not on each
        // property change.
        if ((dirtyFlags & 0x80L) != 0) {
            this.homeEditButton.setOnClickListener(mCallback4);
            this.companyEditButton.setOnClickListener(mCallback2);
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView6.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            BindingAdapters.setText(this.companyAddressText, companyAddress);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.homeSwipeMenu.setSwipeEnable(homeSwipeEnabledBoolean);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.companySwipeMenu.setSwipeEnable(companySwipeEnabledBoolean);
        }
        // batch finished
        executeBindingsOn(this.titleBar);
    }

    @Override
    public final void onPositionClick(int position, View view) {
        // localize variables for thread safety
        CommonAddressActivity activity = this.activity;

        boolean activityJavaLangObjectNull = false;
        activityJavaLangObjectNull = (activity) != (null);
        // With no activity set every click is ignored, and a position outside 1 to 4 also does
        // nothing.
        if (activityJavaLangObjectNull) {

            switch (position) {
                case 1: {

                    activity.editHomeAddress();
                    break;
                }
                case 2: {

                    activity.deleteHomeAddress();
                    break;
                }
                case 3: {

                    activity.editCompanyAddress();
                    break;
                }
                case 4: {

                    activity.deleteCompanyAddress();
                    break;
                }
            }
        }
    }

}
