/*
 * Binds an invoice-details form to a message string and an OtherMessageActivity; the form has a
 * confirm button, several text inputs, a message TextView and an included title bar. The title bar
 * binding is a child observed as local field 0. Its changes set bit 0x1, and this binding's
 * invalidate, pending-check and execute passes all reach it. executeBindings snapshots the dirty
 * bits and builds or reuses an InvoiceTextWatcher for the activity. It sets the click listener and
 * input filters on a full rebind and binds the watcher and message text when their bits change. It
 * always finishes by running the title bar's bindings. A confirm click calls the activity's
 * returnDetails.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public class OtherMessageActivityBinding extends OtherMessageBinding  implements com.cynevia.zhuanche.customer.PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(9);
    private static final android.util.SparseIntArray VIEW_VALUES;
    static {
        // The included title bar fills slot 6 of the nine slots and is passed to the superclass as
        // a child binding.
        INCLUDES.setIncludes(
                0
                , new String[] {"include_title_bar"}
                , new int[] {6}
                , new int[] {com.cynevia.zhuanche.customer.R.layout.include_title_bar});
        VIEW_VALUES = new android.util.SparseIntArray();
        // These two inputs have ids but no expressions. They fill slots 7 and 8 so the superclass
        // receives them.
        VIEW_VALUES.put(com.cynevia.zhuanche.customer.R.id.invoiceCompanyNumber, 7);
        VIEW_VALUES.put(com.cynevia.zhuanche.customer.R.id.invoiceBankAccount, 8);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView4;
    private InvoiceTextWatcher mActivityListener;
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mClickListener;

    public OtherMessageActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_VALUES));
    }
    private OtherMessageActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the title bar, which onFieldChange handles.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[5]
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[8]
                , (android.widget.EditText) bindings[1]
                , (android.widget.EditText) bindings[7]
                , (android.widget.EditText) bindings[3]
                , (com.cynevia.zhuanche.customer.TitleBarBinding) bindings[6]
                );
        this.confirmButton.setTag(null);
        this.bankNameInput.setTag(null);
        this.companyAddressInput.setTag(null);
        this.noteInput.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new com.cynevia.zhuanche.customer.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty child counts as pending here, so the whole form reports pending until the title
        // bar is bound too.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated as well, so a full rebind also redraws the title bar.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.cynevia.zhuanche.customer.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.cynevia.zhuanche.customer.TitleBarBinding TitleBar, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            // Only an all-fields change sets 0x1. Other property ids from the title bar return
            // false and mark nothing.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setMessage(String Message) {
        this.message = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(253);
        super.requestRebind();
    }
    @Override
    public void setActivity(com.cynevia.zhuanche.customer.ui.invoice.OtherMessageActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String message = this.message;
        InvoiceTextWatcher activityListener = null;
        com.cynevia.zhuanche.customer.ui.invoice.OtherMessageActivity activity = this.activity;

        // Mask 0xc covers an activity change and a full rebind. With no activity, the watcher
        // stays null and null is bound.
        if ((dirtyFlags & 0xcL) != 0) {
            // read activity != null
            boolean activityJavaLangObjectNull = false;
            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                InvoiceTextWatcher cachedListener = (mActivityListener);
                if (cachedListener == null) {
                    cachedListener = new InvoiceTextWatcher();
                    mActivityListener = cachedListener;
                }
                // setActivity returns the watcher itself here because activity is non-null, so one
                // cached watcher is reused and re-pointed.
                activityListener = cachedListener.setActivity(activity);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.confirmButton.setOnClickListener(mClickListener);
            // The limits are applied once per full rebind: 50 for bankNameInput and 99 for
            // companyAddressInput. The three flags are passed as they stand.
            EditTextHelper.applyInputFilter(this.bankNameInput, 50, true, false, false);
            EditTextHelper.applyInputFilter(this.companyAddressInput, 99, false, false, false);

        }
        if ((dirtyFlags & 0xcL) != 0) {
            EditTextHelper.bindTextWatcher(this.noteInput, activityListener);
        }
        // Mask 0xa covers a message change and a full rebind. A null message goes straight to
        // BindingAdapters.setText.
        if ((dirtyFlags & 0xaL) != 0) {
            // read message
            BindingAdapters.setText(this.mboundView4, message);
        }
        // This runs on every pass, not only when 0x1 is set, so pending title bar changes are
        // applied along with this binding.
        ViewDataBinding.executeBindingsOn(this.titleBar);
    }

    @Override
    public final void onPositionClick(int callbackArg_0, android.view.View callbackArg_1) {
        // The activity is read at click time, so a setActivity call after binding takes effect
        // without resetting the listener.
        com.cynevia.zhuanche.customer.ui.invoice.OtherMessageActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.returnDetails();
        }

    }
    /**
     * Forwards each text change in noteInput to the activity.
     */
    public static class InvoiceTextWatcher implements EditTextHelper.TextChangeListener{
        private com.cynevia.zhuanche.customer.ui.invoice.OtherMessageActivity activity;
        public InvoiceTextWatcher setActivity(com.cynevia.zhuanche.customer.ui.invoice.OtherMessageActivity activity) {
            this.activity = activity;
            return ((activity == null) ? null : this);
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.activity.onTextChanged(s,start,before,count);
        }
    }
    /* flag mapping
        flag 0 (0x1L): title bar
        flag 1 (0x2L): message
        flag 2 (0x4L): activity
        flag 3 (0x8L): null
    flag mapping end*/
}
