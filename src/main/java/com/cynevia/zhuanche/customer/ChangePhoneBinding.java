/*
 * Wires the change-phone layout to its activity and values. Setters store a value, set its bit
 * (activity 0x2, submitEnabled 0x4, tipText 0x8, ruleText 0x10) and request a rebind, and
 * invalidateAll sets the full-rebind bit 0x20. Each executeBindings pass updates only the views
 * whose bits are set, then rebinds the title bar. Clicks on the submit button come back through
 * onPositionClick with position 1, which reads the typed phone at click time and hands it to the
 * activity.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of activity_change_phone: the tip (1), the phone input (2) that reports to the activity's
 * onTextChanged, the submit button (3) that requests the SMS code for the typed phone, and the
 * rules (4).
 */
public class ChangePhoneBinding extends ChangePhoneActivityBinding implements PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Slot 0, the root, includes the title bar as slot 5; slots 1 to 4 are the tip, phone
        // input, submit button and rules.
        sIncludes.setIncludes(0,
                new String[]{"include_title_bar"},
                new int[]{5},
                new int[]{R.layout.include_title_bar});
        sViewsWithIds = null;
    }

    private final LinearLayout container;
    private final TextView tipView;
    private final TextView submitButton;
    private final TextView ruleView;
    private final View.OnClickListener submitButtonClickListener;

    private long mDirtyFlags = -1L;

    public ChangePhoneBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ChangePhoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (EditText) bindings[2]
                , (TitleBarBinding) bindings[5]);
        this.phoneEdit.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.tipView = (TextView) bindings[1];
        this.tipView.setTag(null);
        this.submitButton = (TextView) bindings[3];
        this.submitButton.setTag(null);
        this.ruleView = (TextView) bindings[4];
        this.ruleView.setTag(null);
        setRootTag(root);
        // Created once, after the views are assigned; position 1 is the value onPositionClick
        // switches on.
        submitButtonClickListener = new PositionClickListener(this, 1);
        // The first pass therefore sets every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void setActivity(com.cynevia.zhuanche.customer.ui.personal.ChangePhoneActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setSubmitEnabled(Boolean submitEnabled) {
        this.submitEnabled = submitEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setTipText(String tipText) {
        this.tipText = tipText;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void setRuleText(String ruleText) {
        this.ruleText = ruleText;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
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
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed; every mask in executeBindings includes 0x20, so all views
            // are rebound.
            mDirtyFlags = 0x20L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is tracked. Its bit 0x1 is in no view mask, so such a change only
        // leads to the title bar rebind.
        if (fieldId == BR._all && localFieldId < 1) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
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
        com.cynevia.zhuanche.customer.ui.personal.ChangePhoneActivity activity = this.activity;
        Boolean submitEnabled = this.submitEnabled;
        String tipText = this.tipText;
        String ruleText = this.ruleText;
        if ((dirtyFlags & 0x22L) != 0) {
            // A new PhoneWatcher wraps the current activity whenever the activity bit or the
            // full-rebind bit is set; with no activity, null is passed instead.
            EditTextHelper.bindTextWatcher(this.phoneEdit, activity == null ? null : new PhoneWatcher(activity));
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // A null submitEnabled unboxes to false, so the button stays disabled until true is
            // set.
            this.submitButton.setEnabled(ViewDataBinding.safeUnbox(submitEnabled));
        }
        if ((dirtyFlags & 0x28L) != 0) {
            BindingAdapters.setText(this.tipView, tipText);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            BindingAdapters.setText(this.ruleView, ruleText);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Runs only on a full rebind: the listener object never changes, so it is attached
            // once per invalidation.
            this.submitButton.setOnClickListener(submitButtonClickListener);
        }
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    @Override
    public final void onPositionClick(int position, View view) {
        // Position 1 is the only one this binding issues; any other position is ignored.
        switch (position) {
            case 1: {
                if (activity != null) {
                    // The text is read when clicked, not when bound; with no activity set the
                    // click does nothing.
                    activity.requestSmsCode(phoneEdit.getText().toString());
                }
                break;
            }
        }
    }

    /**
     * Forwards the phone input's changes to the activity's onTextChanged.
     */
    static class PhoneWatcher implements EditTextHelper.TextChangeListener {
        private final com.cynevia.zhuanche.customer.ui.personal.ChangePhoneActivity activity;

        PhoneWatcher(com.cynevia.zhuanche.customer.ui.personal.ChangePhoneActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            activity.onTextChanged(s, start, before, count);
        }
    }
}
