/*
 * Binds a password-setting layout to five variables (password, showPassword, minLength, activity,
 * maxLength) and sends its clicks and text edits to the bound activity. Each setter stores its
 * value, sets one bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under the lock and updates only the views whose masks match. The three click
 * listeners share one callback, onPositionClick, which picks the activity method by position. The
 * text watcher is created once, reused, and pointed at the current activity whenever the activity
 * changes.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.cynevia.zhuanche.customer.ui.login.SetPwdActivity;

public class SetPwdActivityBinding extends SetPwdBinding implements PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    // variables
    private SetPwdActivityBinding.PwdTextWatcher mTextWatcher;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    // runtime
    private long mDirtyFlags = -1L;

    public SetPwdActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 8 covers indices 0 to 7, which the private constructor casts into view
        // fields; the null includes and id map mean no included layouts and no extra id-only
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SetPwdActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 4 becomes eyeIcon and index 3 becomes passwordInput in the superclass; the 0 means
        // no observable fields are watched, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[4], (android.widget.EditText) bindings[3]);
        // Tags that located views during mapping are cleared once each view is held in a field.
        this.eyeIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.passwordInput.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        // Marks everything dirty so the first executeBindings does a full bind, including
        // attaching the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x20 alone already intersects every mask in
            // executeBindings (0x20, 0x21, 0x22, 0x24, 0x28, 0x30), so every block runs.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or invalidateAll until executeBindings swaps the flags to
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPassword(java.lang.String Password) {
        this.password = Password;
        synchronized (this) {
            // Bit 0x1 only triggers the mboundView2 text update, through mask 0x21; the other
            // setters follow the same pattern with their own bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    public void setShowPassword(java.lang.Boolean ShowPassword) {
        this.showPassword = ShowPassword;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setMinLength(int MinLength) {
        this.minLength = MinLength;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setActivity(com.cynevia.zhuanche.customer.ui.login.SetPwdActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    public void setMaxLength(int MaxLength) {
        this.maxLength = MaxLength;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under one lock means a setter running meanwhile sets its bit
            // for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String password = this.password;
        com.cynevia.zhuanche.customer.SetPwdActivityBinding.PwdTextWatcher varActivity = null;
        java.lang.Boolean showPassword = this.showPassword;
        int minLength = this.minLength;
        com.cynevia.zhuanche.customer.ui.login.SetPwdActivity activity = this.activity;
        boolean showPasswordBoolean0 = false;
        int maxLength = this.maxLength;
        // safeUnbox turns a null showPassword into false.
        if ((dirtyFlags & 0x22L) != 0) {

            // read ViewDataBinding.safeUnbox(showPassword)
            showPasswordBoolean0 = ViewDataBinding.safeUnbox(showPassword);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            if (activity != null) {
                // With the activity bit 0x8 set, mask 0x28 matches; the first time this creates
                // the watcher, and later activity changes reuse that instance. A null activity
                // leaves varActivity null and that null is handed to bindTextWatcher.
                varActivity = (((mTextWatcher == null) ? (mTextWatcher = new com.cynevia.zhuanche.customer.SetPwdActivityBinding.PwdTextWatcher()) : mTextWatcher).withActivity(activity));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are attached only on a full rebind; they read this.activity at click time,
            // so a later setActivity takes effect without reattaching them.
            this.eyeIcon.setOnClickListener(mCallback2);
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView7.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            com.cynevia.zhuanche.customer.BindingAdapters.setText(this.mboundView2, password);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // minLength and maxLength each reach their own view only when their bit (0x4 or 0x10)
            // or the full-bind bit is set.
            com.cynevia.zhuanche.customer.BindingAdapters.setLeadingDrawable(this.mboundView5, minLength);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            com.cynevia.zhuanche.customer.BindingAdapters.setLeadingDrawable(this.mboundView6, maxLength);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // mboundView7, the position-3 submit target, is enabled only while showPassword is
            // true; a null value disables it.
            this.mboundView7.setEnabled(showPasswordBoolean0);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            com.cynevia.zhuanche.customer.EditTextHelper.bindTextWatcher(this.passwordInput, varActivity);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {
        // Each case re-reads the activity and does nothing when it is null, so clicks before
        // setActivity are ignored.
        switch (position) {
        case 1: {
            // activity
            com.cynevia.zhuanche.customer.ui.login.SetPwdActivity activity = this.activity;
            // activity != null
            boolean activityJavaLangObjectNull = false;
            // activity != null
            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                // activity::openMainAndFinish()
                activity.openMainAndFinish();
            }
            break;
        }
        case 2: {
            // activity
            com.cynevia.zhuanche.customer.ui.login.SetPwdActivity activity = this.activity;
            // activity != null
            boolean activityJavaLangObjectNull = false;
            // activity != null
            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                // activity::togglePasswordVisibility()
                activity.togglePasswordVisibility();
            }
            break;
        }
        case 3: {
            // activity
            com.cynevia.zhuanche.customer.ui.login.SetPwdActivity activity = this.activity;
            // activity != null
            boolean activityJavaLangObjectNull = false;
            // activity != null
            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                // activity::validateAndSubmitPassword()
                activity.validateAndSubmitPassword();
            }
            break;
        }
        }
    }

    public static class PwdTextWatcher implements EditTextHelper.TextChangeListener {
        private SetPwdActivity value;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Forwards to the activity stored by withActivity; it relies on withActivity having
            // run with a non-null activity.
            this.value.onTextChanged(s, start, before, count);
        }

        // Yields no watcher when no activity is bound.
        public SetPwdActivityBinding.PwdTextWatcher withActivity(SetPwdActivity value) {
            // The activity is stored even when null, but callers then get null back, so no watcher
            // is bound.
            this.value = value;
            return value == null ? null : this;
        }
    }

    /* flag mapping
        flag 0 (0x1L): password
        flag 1 (0x2L): showPassword
        flag 2 (0x4L): minLength
        flag 3 (0x8L): activity
        flag 4 (0x10L): maxLength
        flag 5 (0x20L): null
      flag mapping end*/
}
