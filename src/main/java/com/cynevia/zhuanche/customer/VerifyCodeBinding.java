/*
 * Binds a verification-code screen with a back icon, a tinted icon and two text actions around a
 * code input. setEnabled and setActivity record their values under bits 0x1 and 0x2.
 * executeBindings enables the last text view from the flag and attaches a cached text watcher that
 * forwards input changes to the activity. On a full rebind (0x4) it also wires three click
 * listeners and applies the tint. Clicks return through onPositionClick: id 1 finishes the
 * activity, id 2 calls requestSmsCodeLogin, and id 3 passes the typed text to loginWithPassword.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.login.VerifyActivity;

public class VerifyCodeBinding extends VerifyActivityBinding implements PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final ImageView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final View.OnClickListener mCallback31;
    private final View.OnClickListener mCallback32;
    private final View.OnClickListener mCallback30;
    /**
     * Kept across passes, so a single watcher instance is reused and pointed at whichever activity
     * is current.
     */
    private VerifyTextWatcher watcher;
    /**
     * Bits: 0x1 enabled flag, 0x2 activity, 0x4 full rebind; 0x8 and 0x10 are only ORed into the
     * local copy during a pass.
     */
    private long mDirtyFlags = -1L;

    public VerifyCodeBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private VerifyCodeBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            );
        this.codeInput.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Ids map to onPositionClick cases: mboundView1 gets 1 (finish), mboundView4 gets 2 (SMS
        // code login) and mboundView5 gets 3 (password login).
        this.mCallback31 = new PositionClickListener(this, 2);
        this.mCallback32 = new PositionClickListener(this, 3);
        this.mCallback30 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setEnabled(Boolean HasInput) {
        // The flag is stored as given; a null value binds as false through safeUnbox.
        this.enabled = HasInput;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setActivity(VerifyActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hasInput = this.enabled;
        VerifyTextWatcher textWatcher = null;
        com.cynevia.zhuanche.customer.ui.login.VerifyActivity activity = this.activity;
        boolean hasInputValue = false;
        // 0x5 is the enabled bit or the full-rebind bit.
        long hasInputDirty = dirtyFlags & 0x5L;
        if (hasInputDirty != 0) {
            hasInputValue = ViewDataBinding.safeUnbox(hasInput);
            if (hasInputDirty != 0) {
                dirtyFlags |= hasInputValue ? 0x10L : 0x8L;
            }
        }
        // 0x6 is the activity bit or the full-rebind bit.
        long activityDirty = dirtyFlags & 0x6L;
        if (activityDirty != 0 && activity != null) {
            // the watcher is created once and then only rebound to the current activity
            VerifyTextWatcher cachedWatcher = watcher;
            if (cachedWatcher == null) {
                cachedWatcher = new VerifyTextWatcher();
                watcher = cachedWatcher;
            }
            // setActivity returns the watcher itself for a non-null activity. When no activity is
            // set, this block is skipped and textWatcher stays null.
            textWatcher = cachedWatcher.setActivity(activity);
        }
        if (activityDirty != 0) {
            // Runs whenever 0x6 is set, even without an activity, so in that case the input is
            // rebound with a null watcher.
            EditTextHelper.bindTextWatcher(this.codeInput, textWatcher);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback30);
            // The colour is read from R.color.black_1b through the view's resources and applied as
            // a tint on each full rebind.
            ImageColorBinder.setTint(this.mboundView3, getColorFromResource(this.mboundView3, R.color.black_1b));
            this.mboundView4.setOnClickListener(mCallback31);
            this.mboundView5.setOnClickListener(mCallback32);
        }
        // Example: setEnabled(null) gives hasInputValue false and disables the view;
        // setEnabled(true) enables it. A full rebind applies the current flag too.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView5.setEnabled(hasInputValue);
        }
    }

    @Override
    public final void onPositionClick(int sourceId, android.view.View view) {
        // The activity is read once; with no activity bound, every click does nothing.
        com.cynevia.zhuanche.customer.ui.login.VerifyActivity activity = this.activity;
        switch (sourceId) {
            case 1:
            {
                if (activity != null) {
                    activity.finish();
                }
                break;
            }
            case 2:
            {
                if (activity != null) {
                    activity.requestSmsCodeLogin();
                }
                break;
            }
            case 3:
            {
                if (activity != null) {
                    // Case 3 sends the input's current text as a String, and sends nothing if the
                    // input or its text is null.
                    EditText codeInput = this.codeInput;
                    if (codeInput != null) {
                        codeInput.getText();
                        if (this.codeInput.getText() != null) {
                            this.codeInput.getText().toString();
                            activity.loginWithPassword(this.codeInput.getText().toString());
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Forwards each text change to the activity it holds. The activity is swapped in place through
     * setActivity, so the same instance can stay attached to the input.
     */
    public static class VerifyTextWatcher implements EditTextHelper.TextChangeListener {
        private VerifyActivity activity;

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {

            this.activity.onTextChanged(sequence, start, before, count);
        }

        /**
         * Stores the activity and returns this watcher, or returns null when given null, which
         * leaves the caller with no watcher to bind.
         */
        public VerifyTextWatcher setActivity(VerifyActivity activity) {
            this.activity = activity;
            if (activity == null) {
                return null;
            }
            return this;
        }

    }
}
