/*
 * Binds the emergency contact screen. The constructor maps the inflated view tree into fields. The
 * setters record which inputs changed as bits in mDirtyFlags and request a rebind, and
 * executeBindings later applies only the changed parts. setShowContacts decides whether the
 * contact card or the empty-state view shows. setActivity supplies the target for clicks on the
 * add button, which arrive through onPositionClick. The included title bar is a child binding,
 * observed as local field 0. It is invalidated, checked for pending work and rebound together with
 * this binding.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.more.EmergencyContactActivity;

public class EmergencyContactActivityBinding extends EmergencyContactBinding implements com.cynevia.zhuanche.customer.PositionClickListener.PositionCallback{

    /**
     * Slot 0, the root layout, includes the title bar layout, and its child binding lands in slot
     * 5 of the 7-slot binding array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {5},
            new int[] {R.layout.include_title_bar});
        // Views reached only by id, with no binding expression, are listed here; the contacts list
        // goes to slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contactsList, 6);
    }
    // views
    private final LinearLayout mboundView0;
    private final CardView mboundView1;
    private final TextView mboundView2;
    private final Button mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * mapBindings walks the root once and fills a 7-slot array, which the private constructor then
     * casts into the view fields.
     */
    public EmergencyContactActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EmergencyContactActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which here is only the title bar binding,
        // with id 0.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (com.cynevia.zhuanche.customer.TitleBarBinding) bindings[5]
            );
        // The tags in the layout only served mapBindings to find each view, so they are cleared
        // once the view is captured.
        this.noContacts.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.cynevia.zhuanche.customer.PositionClickListener(this, 1);
        // This must come after mCallback1 exists, because the rebind it schedules attaches that
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 3 is set, but 0x8 is also inside the 0xa mask. A full rebind therefore
                // reruns both the visibility step and the listener step.
                mDirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(EmergencyContactActivity Activity) {
        this.mActivity = Activity;
        // The lock guards mDirtyFlags against executeBindings, which copies and clears it under
        // the same lock.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }
    @Override
    public void setShowContacts(Boolean ShowContacts) {
        this.mShowContacts = ShowContacts;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.cynevia.zhuanche.customer.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.cynevia.zhuanche.customer.TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0 :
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
        // Copying and clearing in one locked step means a setter that runs during the pass sets
        // fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showContacts = mShowContacts;
        int showContactsViewSHOWBooleanVisible = 0;
        int showContactsViewHIDEBooleanGone = 0;
        boolean showContactsGetValue = false;

        // 0xa covers showContacts (0x2) and the full-rebind flag (0x8). If showContacts is null,
        // safeUnbox yields false, so noContacts becomes VISIBLE and the card and its text become
        // GONE.
        if ((dirtyFlags & 0xaL) != 0) {

                showContactsGetValue = ViewDataBinding.safeUnbox(showContacts);
            if((dirtyFlags & 0xaL) != 0) {
                if(showContactsGetValue) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read showContacts ? GONE : VISIBLE
                showContactsViewHIDEBooleanGone = ((showContactsGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read showContacts ? VISIBLE : GONE
                showContactsViewSHOWBooleanVisible = ((showContactsGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.noContacts.setVisibility(showContactsViewHIDEBooleanGone);
            this.mboundView1.setVisibility(showContactsViewSHOWBooleanVisible);
            this.mboundView2.setVisibility(showContactsViewSHOWBooleanVisible);
        }
        // The listener is attached only on a full rebind. It reads mActivity at click time, so a
        // later setActivity needs no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView4.setOnClickListener(mCallback1);
        }
        // The title bar's pending bindings run in the same pass, after this layout's own views.
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.cynevia.zhuanche.customer.ui.more.EmergencyContactActivity activity = mActivity;

        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {

            activity.openAddContact();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): showContacts
        flag 2 (0x4L): activity
        flag 3 (0x8L): null
        flag 4 (0x10L), flag 6 (0x40L): showContacts is false
        flag 5 (0x20L), flag 7 (0x80L): showContacts is true
    flag mapping end*/
}
