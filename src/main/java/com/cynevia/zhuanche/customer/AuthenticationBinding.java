/*
 * Binds the phone check screen shown before a password reset. Each setter stores its value, sets
 * its dirty bit and requests a rebind; executeBindings later applies only the parts whose bits are
 * set. The activity supplies both the text watcher on the phone input and the target of the next
 * button, reached through PositionClickListener calling back onPositionClick. The included title
 * bar is invalidated and executed along with this binding.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.more.AuthenticationActivity;

/**
 * Binding of activity_authentication, where the user confirms the bound phone before a password
 * reset: the phone tip (1), the phone input (2) that reports to onPhoneTextChanged and the next
 * button (3), enabled by nextEnabled, that calls sendSmsCode. Dirty bits: 0x1 title bar,
 * 0x2 activity, 0x4 nextEnabled, 0x8 phoneTip, 0x10 full rebind.
 */
public class AuthenticationBinding extends ViewDataBinding implements PositionClickListener.PositionCallback {

    /**
     * Five bound slots: views 0 to 3, and the title bar binding at 4, which the root includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[]{"include_title_bar"},
                new int[]{4},
                new int[]{R.layout.include_title_bar});
        sViewsWithIds = null;
    }

    public final TitleBarBinding titleBar;

    public final EditText etPhone;

    protected AuthenticationActivity activity;

    protected Boolean nextEnabled;

    protected String phoneTip;

    private final LinearLayout container;
    private final TextView phoneTipText;
    private final TextView nextButton;
    private final View.OnClickListener nextClickListener;
    private PhoneTextWatcher phoneTextWatcher;

    /**
     * Starts with all bits set, so hasPendingBindings is true before the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public AuthenticationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AuthenticationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.titleBar = (TitleBarBinding) bindings[4];
        setContainedBinding(this.titleBar);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.phoneTipText = (TextView) bindings[1];
        this.phoneTipText.setTag(null);
        this.etPhone = (EditText) bindings[2];
        this.etPhone.setTag(null);
        this.nextButton = (TextView) bindings[3];
        this.nextButton.setTag(null);
        setRootTag(root);
        // Id 1 comes back to onPositionClick, which ignores it because the next button is the only
        // listener.
        nextClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    public void setActivity(AuthenticationActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Only the activity setter notifies observers; setNextEnabled and setPhoneTip just request
        // a rebind.
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    public void setNextEnabled(Boolean nextEnabled) {
        this.nextEnabled = nextEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public void setPhoneTip(String phoneTip) {
        this.phoneTip = phoneTip;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return titleBar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit. Every mask in executeBindings includes that bit, so
            // all parts are applied again.
            mDirtyFlags = 0x10L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells ViewDataBinding that a rebind is needed. The title bar itself is
        // refreshed by executeBindingsOn at the end of executeBindings.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits in one locked step. A setter that runs during this pass sets
        // fresh bits and schedules another rebind, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the fields to locals means one pass uses one consistent set of values.
        AuthenticationActivity activity = this.activity;
        Boolean nextEnabled = this.nextEnabled;
        String phoneTip = this.phoneTip;
        PhoneTextWatcher activityPhoneTextWatcher = null;

        // 0x12 is the activity bit (0x2) or full rebind (0x10). For example, setActivity alone
        // gives 0x2 & 0x12 = 0x2, so the watcher is bound again.
        if ((dirtyFlags & 0x12L) != 0) {
            if (activity != null) {
                // One PhoneTextWatcher is reused. With a null activity the local stays null, and
                // bindTextWatcher receives null.
                activityPhoneTextWatcher = (phoneTextWatcher == null
                        ? (phoneTextWatcher = new PhoneTextWatcher()) : phoneTextWatcher).setValue(activity);
            }
            EditTextHelper.bindTextWatcher(this.etPhone, activityPhoneTextWatcher);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // A null nextEnabled leaves the button disabled.
            this.nextButton.setEnabled(ViewDataBinding.safeUnbox(nextEnabled));
        }
        // 0x18 is the phoneTip bit (0x8) or full rebind (0x10).
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapters.setText(this.phoneTipText, phoneTip);
        }
        // The click listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.nextButton.setOnClickListener(nextClickListener);
        }
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    @Override
    public final void onPositionClick(int position, View view) {
        AuthenticationActivity activity = this.activity;
        if (activity != null) {
            activity.sendSmsCode();
        }
    }

    /**
     * Forwards the phone input's changes to the activity's onPhoneTextChanged.
     */
    public static class PhoneTextWatcher implements EditTextHelper.TextChangeListener {
        private AuthenticationActivity value;

        public PhoneTextWatcher setValue(AuthenticationActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller bind no watcher at all, so
            // onTextChanged never runs with a null value.
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            value.onPhoneTextChanged(s, start, before, count);
        }
    }
}
