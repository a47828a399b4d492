/*
 * Binds the feedback screen's content input, the text view in slot 2 and the submit view to two
 * variables, content and FeedbackActivity, and drives an included title bar binding. Setters set a
 * bit in mDirtyFlags and request a rebind. executeBindings clears the flags, updates only the
 * views whose bits are set, then lets the title bar run its own pending bindings. Clicks on the
 * submit view come back through PositionClickListener to onPositionClick, which asks the activity
 * to validate and submit.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.more.FeedbackActivity;

public class FeedbackBinding extends ActivityFeedbackBinding implements
        PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The title bar layout is included in the root (slot 0) and stored in slot 4 of the
        // five-slot binding array.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
                , new String[]{"include_title_bar"}
                , new int[]{4}
                , new int[]{com.cynevia.zhuanche.customer.R.layout.include_title_bar});
        sViewsWithIds = null;
    }

    private final LinearLayout mRootLayout;
    private final TextView mCountView;
    private final TextView mSubmitView;
    private final View.OnClickListener mSubmitListener;
    /**
     * Bit 1 marks a title bar change, bit 2 content, bit 4 activity and bit 8 the one-time
     * bindings.
     */
    private long mDirtyFlags = -1;
    private FeedbackBinding.TextWatcherListener mTextWatcherListener;

    public FeedbackBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        // The title bar is invalidated too, so a full rebind refreshes both layouts.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setContent(String content) {
        this.content = content;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(253);
        super.requestRebind();
    }

    @Override
    public void setActivity(FeedbackActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    private FeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves observed-field slot 0 for the title bar, which onFieldChange
        // matches.
        super(bindingComponent, root, 1
                , (android.widget.EditText) bindings[1]
                , (TitleBarBinding) bindings[4]);
        this.contentInput.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mCountView = (android.widget.TextView) bindings[2];
        this.mCountView.setTag(null);
        this.mSubmitView = (android.widget.TextView) bindings[3];
        this.mSubmitView.setTag(null);
        setRootTag(root);
        // listeners
        mSubmitListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeInclude((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInclude(TitleBarBinding titleBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the title bar sets bit 1 and returns true so a rebind is requested;
            // no mask in executeBindings includes bit 1, so that rebind only runs the title bar's
            // own bindings.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String content = this.content;
        com.cynevia.zhuanche.customer.ui.more.FeedbackActivity activity = this.activity;
        FeedbackBinding.TextWatcherListener activitySetTextWatcherListenerObject = null;

        // Mask 12 is bit 4 or 8: a new activity (dirty 4) or a full invalidate (dirty 8)
        // reattaches the text watcher, and with a null activity null is passed.
        if ((dirtyFlags & 12) != 0) {
            if (activity != null) {
                // read activity::onTextChanged
                activitySetTextWatcherListenerObject = (((mTextWatcherListener == null) ? (mTextWatcherListener = new FeedbackBinding.TextWatcherListener()) : mTextWatcherListener).setActivity(activity));
            }
        }
        if ((dirtyFlags & 12) != 0) {
            EditTextHelper.bindTextWatcher(this.contentInput, activitySetTextWatcherListenerObject);
        }
        // The input filter and submit listener are set only on a full invalidate, which the
        // constructor triggers once.
        if ((dirtyFlags & 8) != 0) {
            EditTextHelper.applyInputFilter(this.contentInput, 150, true, true, false);
            this.mSubmitView.setOnClickListener(mSubmitListener);
        }
        // Mask 10 is bit 2 or 8, so setContent with dirty 2 only rewrites the slot 2 text view.
        if ((dirtyFlags & 10) != 0) {
            BindingAdapters.setText(this.mCountView, content);
        }
        // Runs last so the title bar applies its own pending changes within the same pass.
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    @Override
    public final void onPositionClick(int flag, View view) {
        // Only one callback exists, so the flag is not checked; a null activity makes the click a
        // no-op.
        boolean activityJavaLangObjectNull = false;
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.validateAndSubmitFeedback();
        }
    }

    public static class TextWatcherListener implements EditTextHelper.TextChangeListener {

        private FeedbackActivity activity;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            activity.onTextChanged(s, start, before, count);
        }

        public TextWatcherListener setActivity(FeedbackActivity activity) {
            this.activity = activity;
            return this.activity == null ? null : this;
        }
    }
}
