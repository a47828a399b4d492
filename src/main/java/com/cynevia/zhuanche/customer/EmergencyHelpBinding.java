/*
 * Concrete binding for the emergency help screen that maps eight views, including the title bar at
 * index 1, and updates them from four values held in its superclass. Each setter stores its value,
 * ORs a dirty bit under the instance lock and requests a rebind. executeBindings later takes and
 * clears the bits in one locked step and refreshes only the views whose mask matches. Click
 * listeners are cached one per button and point at the current activity, and the title bar's own
 * bindings run at the end of every pass.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.orderprocess.EmergencyHelpActivity;

/**
 * Binds the emergency help screen. The alarm button reports the position and dials 110, the
 * contacts row opens the emergency contacts, and the alarm hint shows only when opened from the
 * home page; from an order, the help button reports the position and shows the result.
 */
public class EmergencyHelpBinding extends ActivityEmergencyHelpBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight bound views: the root at index 0 carries the include_title_bar layout at index 1,
        // and indexes 2 to 7 are the texts and buttons cast in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0
                , new String[]{"include_title_bar"}
                , new int[]{1}
                , new int[]{R.layout.include_title_bar});
        sViewsWithIds = null;
    }

    private final LinearLayout rootLayout;
    private final TextView poiNameText;
    private final TextView addressText;
    private final TextView hintText;
    private final TextView alarmButton;
    private final TextView contactButton;
    private final TextView helpButton;
    /**
     * Created lazily on the first pass that has a non-null activity and reused afterwards, so a
     * rebind only repoints them instead of allocating new listeners.
     */
    private OnClickListenerImpl mAlarmClick;
    private OnClickListenerImpl1 mContactClick;
    private OnClickListenerImpl2 mHelpClick;
    // dirty bits: 0x1 activity, 0x2 isFromMain, 0x4 poiName, 0x8 address, 0x10 full rebind
    private long mDirtyFlags = -1L;

    public EmergencyHelpBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private EmergencyHelpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TitleBarBinding) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing each tag removes the binding markers the layout carried, after mapBindings has
        // already used them to find the views.
        this.rootLayout.setTag(null);
        this.poiNameText = (TextView) bindings[2];
        this.poiNameText.setTag(null);
        this.addressText = (TextView) bindings[3];
        this.addressText.setTag(null);
        this.hintText = (TextView) bindings[4];
        this.hintText.setTag(null);
        this.alarmButton = (TextView) bindings[5];
        this.alarmButton.setTag(null);
        this.contactButton = (TextView) bindings[6];
        this.contactButton.setTag(null);
        this.helpButton = (TextView) bindings[7];
        this.helpButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: 0x10 is part of every mask in executeBindings, so it
            // alone forces every view to refresh.
            mDirtyFlags = 0x10L;
        }
        // The included title bar keeps its own dirty state, so it has to be invalidated
        // separately.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the title bar still has changes that have
        // not been applied.
        return titleBar.hasPendingBindings();
    }

    @Override
    public void setActivity(EmergencyHelpActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setIsFromMain(Boolean IsFromMain) {
        this.isFromMain = IsFromMain;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isFromMain);
        super.requestRebind();
    }

    @Override
    public void setPoiName(String PoiName) {
        this.poiName = PoiName;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.poiName);
        super.requestRebind();
    }

    @Override
    public void setAddress(String Address) {
        this.address = Address;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.address);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags in one locked step means a setter that runs during the
            // pass sets a fresh bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        EmergencyHelpActivity activity = this.activity;
        // 0x11 is an activity change or a full rebind. With a null activity all three listeners
        // stay null, so the buttons lose their handlers.
        if ((dirtyFlags & 0x11L) != 0) {
            OnClickListenerImpl alarmClick = null;
            OnClickListenerImpl1 contactClick = null;
            OnClickListenerImpl2 helpClick = null;
            if (activity != null) {
                alarmClick = (mAlarmClick == null) ? (mAlarmClick = new OnClickListenerImpl()) : mAlarmClick;
                // setValue returns this for a non-null activity, so the cached listener is reused
                // and now calls the new activity.
                alarmClick = alarmClick.setValue(activity);
                contactClick = (mContactClick == null) ? (mContactClick = new OnClickListenerImpl1()) : mContactClick;
                contactClick = contactClick.setValue(activity);
                helpClick = (mHelpClick == null) ? (mHelpClick = new OnClickListenerImpl2()) : mHelpClick;
                helpClick = helpClick.setValue(activity);
            }
            this.alarmButton.setOnClickListener(alarmClick);
            this.contactButton.setOnClickListener(contactClick);
            this.helpButton.setOnClickListener(helpClick);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // safeUnbox turns a null isFromMain into false. Example: true shows the hint and hides
            // the help button, while false or null hides the hint and shows the help button.
            this.hintText.setVisibility(safeUnbox(isFromMain) ? View.VISIBLE : View.GONE);
            this.helpButton.setVisibility(safeUnbox(isFromMain) ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.poiNameText, poiName);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.addressText, address);
        }
        // Runs the title bar's pending bindings after this binding's own, on every pass.
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    /** Reports the position and dials 110. */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private EmergencyHelpActivity value;

        /**
         * Returns null instead of this when given null, so the caller attaches no listener rather
         * than one with no target.
         */
        public OnClickListenerImpl setValue(EmergencyHelpActivity value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // value is non-null whenever a button triggers this, since the binding attaches the
            // listener only after setValue returned it for a non-null activity.
            this.value.callPolice();
        }
    }

    /** Opens the emergency contacts. */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private EmergencyHelpActivity value;

        public OnClickListenerImpl1 setValue(EmergencyHelpActivity value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.openEmergencyContacts();
        }
    }

    /** Reports the position to the platform and shows the result. */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private EmergencyHelpActivity value;

        public OnClickListenerImpl2 setValue(EmergencyHelpActivity value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.requestEmergencyHelp(true);
        }
    }
}
