/*
 * Binds the address-search screen's views to a nullable selection flag and the owning
 * AddressSelectionActivity. Each setter stores its value, sets one bit in mDirtyFlags under a lock
 * on this object and requests a rebind; executeBindings later takes and clears the bits and
 * applies only the updates they select. The flag switches between the result list and the tip
 * view, and the activity supplies the list's touch listener and the search text watcher. Clicks on
 * the two icons return through PositionClickListener into onPositionClick, which calls the
 * activity.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.cynevia.zhuanche.customer.ui.callcar.AddressSelectionActivity;

public class AddressSelectionBinding2 extends AddressSelectionBinding implements
        PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views with these two ids go to binding slots 6 and 7, which the private constructor
        // casts to RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_content, 6);
        sViewsWithIds.put(R.id.relativeLayout3, 7);
    }

    private final ConstraintLayout mRootLayout;
    private final ImageView mIconView;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Bit 1 marks hasSelection, bit 2 marks activity and bit 4 the one-time bindings; starting at
     * -1 sets every bit until invalidateAll narrows it to 4.
     */
    private long mDirtyFlags = -1;
    /**
     * Created on first use in executeBindings and reused later, so the same wrapper stays attached
     * while only its activity changes.
     */
    private TextWatcherListener mTextWatcherListener;
    private TouchListener mTouchListener;

    public AddressSelectionBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds));
    }

    @Override
    public void setHasSelection(Boolean hasSelection) {
        this.hasSelection = hasSelection;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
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
            // Assigning 4 is enough to rebind everything, because every mask tested in
            // executeBindings (5, 6 and 4) includes bit 4.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void setActivity(AddressSelectionActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    private AddressSelectionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.support.v7.widget.RecyclerView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.EditText) bindings[2]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.RelativeLayout) bindings[6]
        );
        this.recyclerView.setTag(null);
        this.mRootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mIconView = (android.widget.ImageView) bindings[1];
        this.mIconView.setTag(null);
        this.clearIcon.setTag(null);
        this.searchInput.setTag(null);
        this.tipView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during the bind sets a fresh
        // bit and gets another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hasSelection = this.hasSelection;
        int hasSelectionViewVISIBLEViewGONE = 0;
        int hasSelectionViewGONEViewVISIBLE = 0;
        com.cynevia.zhuanche.customer.ui.callcar.AddressSelectionActivity activity = this.activity;
        TouchListener activitySetTouchListenerObject = null;
        TextWatcherListener activityTextWatcherListener = null;

        if ((dirtyFlags & 5) != 0) {
            // a null value counts as false
            boolean hasSelectionUnboxed = ViewDataBinding.safeUnbox(hasSelection);
            // Mask 5 is bit 1 or 4, so dirty 2 skips this; true shows the tip and hides the list,
            // false or null does the reverse.
            hasSelectionViewVISIBLEViewGONE = (hasSelectionUnboxed) ? (View.VISIBLE) : (View.GONE);
            hasSelectionViewGONEViewVISIBLE = (hasSelectionUnboxed) ? (View.GONE) : (View.VISIBLE);
        }
        // Mask 6 is bit 2 or 4; with a null activity both locals stay null, so the list's touch
        // listener is cleared.
        if ((dirtyFlags & 6) != 0) {
            if (activity != null) {
                // read activity::onTouchHideKeyboard
                activitySetTouchListenerObject = (((mTouchListener == null) ? (mTouchListener = new TouchListener()) : mTouchListener).setActivity(activity));
                // read activity::onSearchTextChanged
                activityTextWatcherListener = (((mTextWatcherListener == null) ? (mTextWatcherListener = new TextWatcherListener()) : mTextWatcherListener).setActivity(activity));
            }
        }
        if ((dirtyFlags & 5) != 0) {
            this.recyclerView.setVisibility(hasSelectionViewGONEViewVISIBLE);
            this.tipView.setVisibility(hasSelectionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 6) != 0) {
            this.recyclerView.setOnTouchListener(activitySetTouchListenerObject);
            EditTextHelper.bindTextWatcher(this.searchInput, activityTextWatcherListener);
        }
        // Only bit 4 reattaches the click listeners; they need no later update because each click
        // reads the current activity field.
        if ((dirtyFlags & 4) != 0) {
            this.mIconView.setOnClickListener(mCallback1);
            this.clearIcon.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onPositionClick(int flag, View view) {
        // Flag 1 (icon view) finishes the activity and flag 2 (clear icon) clears the search; a
        // null activity or any other flag does nothing.
        switch (flag) {
            case 1: {
                boolean activityJavaLangObjectNull = false;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.finish();
                }
                break;
            }
            case 2: {
                boolean activityJavaLangObjectNull = false;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.clearSearch();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields given to the base constructor, no field change ever arrives
        // here.
        return false;
    }

    /**
     * Forwards every text change to onSearchTextChanged, so its activity must be set before the
     * search input fires.
     */
    public static class TextWatcherListener implements EditTextHelper.TextChangeListener {

        private AddressSelectionActivity activity;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            activity.onSearchTextChanged(s, start, before, count);
        }

        public TextWatcherListener setActivity(AddressSelectionActivity activity) {
            this.activity = activity;
            // Returning null for a null activity lets a caller hand the result straight to a
            // binding call and so detach the listener.
            return this.activity == null ? null : this;
        }
    }

    public static class TouchListener implements View.OnTouchListener {

        private AddressSelectionActivity activity;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Whether the touch is consumed is left to the activity's onTouchHideKeyboard.
            return activity.onTouchHideKeyboard(view, event);
        }

        public TouchListener setActivity(AddressSelectionActivity activity) {
            this.activity = activity;
            return this.activity == null ? null : this;
        }
    }
}
