/*
 * Binds an exchange screen's views to a title, a visibility flag, an enabled flag and an
 * ExchangeActivity, using Android data binding. Each setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under a
 * lock and updates only the views whose bits are set. The submit button's clicks go through a
 * PositionClickListener back to onPositionClick, which calls the activity. Text edits go through a
 * reused TextChangeListener to the activity.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.account.ExchangeActivity;

public class ExchangeActivityBinding extends ExchangeBinding implements PositionClickListener.PositionCallback {

    /**
     * Holds one included layout, the title bar, for root index 0; mapBindings places that
     * include's binding in bindings[5].
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"},
                new int[]{5}, new int[]{R.layout.include_title_bar});
        // Null because every view is found by tag, not by id.
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mContainer;
    private final TextView mSubmitButton;
    private final LinearLayout mVisibilityContainer;
    private final TextView mTitleText;
    // listeners
    private ExchangeActivityBinding.TextChangeListener mActivityListener;
    private final View.OnClickListener mClickListener;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x40.
     */
    private long mDirtyFlags = -1L;

    public ExchangeActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Fills a 6-slot array: indexes 0 to 4 are tagged views and index 5 is the title bar
        // binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ExchangeActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the title bar is field 0, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
                , (EditText) bindings[1]
                , (TitleBarBinding) bindings[5]
        );

        // The tags were only needed to find views in mapBindings, so they are cleared.
        editInput.setTag(null);
        this.mContainer = (LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mSubmitButton = (TextView) bindings[2];
        this.mSubmitButton.setTag(null);
        this.mVisibilityContainer = (LinearLayout) bindings[3];
        this.mVisibilityContainer.setTag(null);
        this.mTitleText = (TextView) bindings[4];
        this.mTitleText.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new PositionClickListener(this, 1);
        // Forces the first executeBindings to apply every binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared in one locked step, so a setter that runs during binding
        // sets new bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleJava111 = mTitle;
        Boolean flagVisibleJava16 = mFlagVisible;
        ExchangeActivity activityJava19 = mActivity;
        int flagVisibleJavaMViewVisibilityJava10 = 0;
        Boolean canExchangeJava17 = mCanExchange;
        boolean canExchangeBoolean0Java14 = false;
        ExchangeActivityBinding.TextChangeListener androidTextTextAttrChanged = null;

        // Each mask includes 0x40, so after invalidateAll every branch runs, as well as on its own
        // field's bit.
        if ((dirtyFlags & 0x44L) != 0) {
            // Null is unboxed to false, so a null flag gives 8 (View.GONE) and true gives 0
            // (View.VISIBLE).
            flagVisibleJavaMViewVisibilityJava10 = ViewDataBinding.safeUnbox(flagVisibleJava16) ? 0 : 8;
        }
        if ((dirtyFlags & 0x50L) != 0) {
            if (activityJava19 != null) {
                // read activity::onTextChanged
                if (mActivityListener == null) {
                    // One listener instance is reused and pointed at each new activity.
                    mActivityListener = new ExchangeActivityBinding.TextChangeListener();
                }
                mActivityListener.bindActivity(activityJava19);
                androidTextTextAttrChanged = mActivityListener;
            } else {
                androidTextTextAttrChanged = null;
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
            if ((dirtyFlags & 0x60L) != 0) {
                // read safeUnbox(canExchange)
                canExchangeBoolean0Java14 = ViewDataBinding.safeUnbox(canExchangeJava17);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x50L) != 0) {
            EditTextHelper.bindTextWatcher(this.editInput, (ExchangeActivityBinding.TextChangeListener) androidTextTextAttrChanged);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.mSubmitButton.setEnabled(canExchangeBoolean0Java14);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Runs only on a full invalidate, because the listener never changes.
            this.mSubmitButton.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.mVisibilityContainer.setVisibility(flagVisibleJavaMViewVisibilityJava10);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            BindingAdapters.setText(this.mTitleText, titleJava111);
        }
        // The included title bar runs its own pending bindings in the same pass.
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding also counts, so pending title bar work keeps this binding pending.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of OR-ing them, since the 0x40 bit already covers every
            // branch.
            mDirtyFlags = 0x40L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Marks the binding dirty so hasPendingBindings reports true.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    public void setCanExchange(Boolean canExchange) {
        this.mCanExchange = canExchange;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers with this property's id, then schedules executeBindings.
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setFlagVisible(Boolean flagVisible) {
        this.mFlagVisible = flagVisible;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void setActivity(ExchangeActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public void setMessage(String message) {}

    @Override
    public final void onPositionClick(int callbackId, View callbackArg_0) {
        // activity
        ExchangeActivity activity = this.mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = activity != null;
        if (activityJavaLangObjectNull) {

            // The activity is read at click time, so a click before setActivity, or after setting
            // it to null, does nothing.
            activity.confirmExchange();
        }
    }

    /**
     * Forwards text changes to whichever activity was bound last.
     */
    public static class TextChangeListener implements EditTextHelper.TextChangeListener
    {
        private ExchangeActivity mActivity;
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mActivity.onTextChanged(s, start, before, count);
        }
        public ExchangeActivityBinding.TextChangeListener bindActivity(ExchangeActivity activity)
        {
            this.mActivity = activity;
            // Returns null for a null activity, so a caller can treat the listener as absent.
            return this.mActivity == null ? null : this;
        }
    }
}
