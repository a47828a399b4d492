/*
 * Wires the passenger screen's binding. The constructor maps 14 slots: ten go to the superclass,
 * including the title-bar include at slot 6 and the id-mapped views at 7 to 13, and the root,
 * title text, card and submit text are kept locally. invalidateAll sets 0x8, which attaches both
 * click listeners, applies the name input filter and refreshes the included bar. Later passes
 * change the card and title visibility only when the flag from setEnabled changes, and each pass
 * then runs the included bar's bindings.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.cynevia.zhuanche.customer.ui.callcar.PassengerActivity;

/**
 * Binds the passenger screen. The add and submit texts route their clicks through onPositionClick,
 * the title bar comes from an included layout, and showEmpty sets the visibility of the card and
 * title text.
 */
public class PassengerActivityBinding extends ActivityPassengerBinding implements PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(14);
    private static final SparseIntArray viewsWithIds;

    static {
        // The include sits under the root (index 0), and its binding lands in slot 6, the last
        // argument of the super call, where it is used as includedBar.
        includedLayouts.setIncludes(0, new String[]{"include_title_bar"},
                new int[]{6}, new int[]{R.layout.include_title_bar});
        // Each id maps to a slot from 7 to 13, and the super call casts each slot to its type. For
        // example, passenger_phone at 8 becomes an EditText and passengerList at 13 a
        // RecyclerView.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.line, 7);
        viewsWithIds.put(R.id.passenger_phone, 8);
        viewsWithIds.put(R.id.radioGroup, 9);
        viewsWithIds.put(R.id.radio_male, 10);
        viewsWithIds.put(R.id.radio_female, 11);
        viewsWithIds.put(R.id.check_add_passenger, 12);
        viewsWithIds.put(R.id.passengerList, 13);
    }

    private final LinearLayout mRootLayout;
    private final android.widget.TextView mTextSubmit;
    private final android.widget.TextView mTextTitle;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final CardView mCardView;

    /**
     * sourceId is the number given to PositionClickListener in the constructor: 1 is the add text
     * and 2 is the submit text. mActivity is read once, so the null check and the call use the
     * same reference. With no activity set, a click does nothing.
     */
    @Override
    public final void onPositionClick(int sourceId, View view) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        PassengerActivity activity = mActivity;

        switch(sourceId) {
            case 1: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.pickFromContacts();
                }
                break;
            }
            case 2: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.onClick(view);
                }
                break;
            }
        }
    }

    public PassengerActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, viewsWithIds));
    }

    private PassengerActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the observable field count; onFieldChange handles local field 0 as
        // the title bar.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.CheckBox) bindings[12]
            , (android.view.View) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[13]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[8]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (com.cynevia.zhuanche.customer.TitleBarBinding) bindings[6]
            );
        this.mTextAdd.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTextTitle = (android.widget.TextView) bindings[3];
        this.mTextTitle.setTag(null);
        this.mTextSubmit = (android.widget.TextView) bindings[5];
        this.mTextSubmit.setTag(null);
        this.nameInput.setTag(null);
        this.mCardView = (CardView) bindings[4];
        this.mCardView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 2);
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No setter sets 0x8. It lies in both mask 0x8 and mask 0xa, so a full pass
                // rewires the listeners, reapplies the input filter and recomputes visibility.
                mDirtyFlags = 0x8L;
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
        // Pending work in the included bar counts as pending here, because executeBindings ends by
        // running it.
        if (includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.cynevia.zhuanche.customer.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 matches no mask in executeBindings, so a title bar change only makes a pass pending.
     * That pass then runs executeBindingsOn(includedBar).
     */
    private boolean onChangeViewModel(com.cynevia.zhuanche.customer.TitleBarBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 lies in mask 0xa. setEnabled(true) makes mCardView and mTextTitle VISIBLE (0);
     * false, or null (which safeUnbox turns into false), makes both GONE (8).
     */
    @Override
    public void setEnabled(Boolean ShowEmpty) {
        this.enabled = ShowEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    /**
     * Bit 0x4 lies in no mask. The activity is read at click time, so a new one takes effect on
     * the next click without rebinding any view.
     */
    @Override
    public void setActivity(PassengerActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed in one locked step, so a bit set by a setter during this
        // pass stays for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showEmpty = this.enabled;
        int androidxDatabindingViewDataBindingSafeUnboxShowEmptyViewGONEViewVisible = 0;
        boolean showEmptyBoolean = false;

        if ((dirtyFlags & 0xaL) != 0) {


                // read ShowEmpty
                showEmptyBoolean = ViewDataBinding.safeUnbox(showEmpty);
            if((dirtyFlags & 0xaL) != 0) {
                if(showEmptyBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read android.databinding.ViewDataBinding.safeUnbox(ShowEmpty) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxShowEmptyViewGONEViewVisible = ((showEmptyBoolean) ? (0) : (8));
        }
        // The listeners and the input filter on nameInput are applied only on a full pass, because
        // setEnabled sets 0x2 and not 0x8.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mTextAdd.setOnClickListener(mCallback1);
            this.mTextSubmit.setOnClickListener(mCallback2);
            EditTextHelper.applyInputFilter(this.nameInput,
                            5,
                            true,
                            true,
                            false);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.mCardView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowEmptyViewGONEViewVisible);
            this.mTextTitle.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowEmptyViewGONEViewVisible);
        }
        // Always runs, so included title bar updates follow each pass of this binding.
        ViewDataBinding.executeBindingsOn(includedBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): showEmpty
        flag 2 (0x4L): activity
        flag 3 (0x8L): null
        flag 4 (0x10L): android.databinding.ViewDataBinding.safeUnbox(showEmpty) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): android.databinding.ViewDataBinding.safeUnbox(showEmpty) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
