/*
 * Binds the invoice-by-amount screen. A switch chooses which of two input sections is visible, and
 * an amount string is shown in a text view. Four reusable listener stubs route the switch and the
 * three text fields to handler methods on the activity set through setActivity. Each setter stores
 * its value, sets a dirty bit and schedules a rebind. executeBindings reads the bits and updates
 * only the affected views, then rebinds the included title bar. A click on the invoice-info view
 * comes back through onPositionClick, which forwards it to the current activity when one is set.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.invoice.InvoiceByMoneyActivity;

public class InvoiceByMoneyActivityBinding extends InvoiceByMoneyBinding implements com.cynevia.zhuanche.customer.PositionClickListener.PositionCallback{

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root includes the title bar layout, whose binding takes slot 9 of the 12 slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {9},
            new int[] {R.layout.include_title_bar});
        // The views that have only an id go to slots 10 and 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.maxMoney, 10);
        sViewsWithIds.put(R.id.total, 11);
    }
    // views
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView2;
    private final LinearLayout mboundView4;
    private final TextView mboundView7;
    private final TextView mboundView8;
    // listener stubs, reused between bindings
    private CheckedChangeListener mAmountListener;
    private InputTextWatcher mInputListener;
    private RemarkTextWatcher mRemarkListener;
    private MoneyTextWatcher mMoneyListener;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    public InvoiceByMoneyActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private InvoiceByMoneyActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[5]
            , (android.widget.Switch) bindings[1]
            , (com.cynevia.zhuanche.customer.TitleBarBinding) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[11]
            );
        // The tags in the layout were only lookup keys for mapBindings, so they are cleared on
        // every view this class binds.
        this.amountInput.setTag(null);
        this.mSwitch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.remarkInput.setTag(null);
        this.totalInput.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.cynevia.zhuanche.customer.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind flag. It falls inside the 0x14, 0x18, 0x12 and 0x10
                // masks, so every block in executeBindings runs after this.
                mDirtyFlags = 0x10L;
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
    public void setAmountText(String AmountText) {
        // Each setter stores the field, sets its own bit under the lock, notifies property
        // observers and schedules a rebind. Several setter calls before a pass collapse into a
        // single executeBindings run.
        this.mAmountText = AmountText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }
    @Override
    public void setSwitchOn(Boolean SwitchOn) {
        this.mSwitchOn = SwitchOn;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    @Override
    public void setActivity(InvoiceByMoneyActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar binding, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.cynevia.zhuanche.customer.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.cynevia.zhuanche.customer.TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // A change on the title bar's field 0 sets flag 0 and returns true, which makes the
            // binding schedule another pass.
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
        // Snapshot and clear under the lock, so a setter racing with this pass leaves its bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mboundView2ViewHIDEBooleanGone = 0;
        java.lang.String amountText = mAmountText;
        java.lang.Boolean switchOn = mSwitchOn;
        com.cynevia.zhuanche.customer.ui.invoice.InvoiceByMoneyActivity activity = mActivity;
        boolean switchOnGetValue = false;
        int mboundView4ViewSHOWBooleanVisible = 0;

        // 0x14 covers switchOn and the full-rebind flag. If switchOn is true, mboundView2 becomes
        // GONE and mboundView4 VISIBLE. If it is false or null, safeUnbox gives false and the two
        // swap.
        if ((dirtyFlags & 0x14L) != 0) {

                switchOnGetValue = ViewDataBinding.safeUnbox(switchOn);
            if((dirtyFlags & 0x14L) != 0) {
                if(switchOnGetValue) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read switchOn ? GONE : VISIBLE
                mboundView2ViewHIDEBooleanGone = ((switchOnGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read switchOn ? VISIBLE : GONE
                mboundView4ViewSHOWBooleanVisible = ((switchOnGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // These stay null unless an activity is present. A null is then passed on to the views
        // below.
        InputTextWatcher amountInputAndroidTextAttrChanged = null;
        CheckedChangeListener mSwitchAndroidCheckedAttrChanged = null;
        RemarkTextWatcher remarkInputAndroidTextAttrChanged = null;
        MoneyTextWatcher totalInputAndroidTextAttrChanged = null;

        // 0x18 covers activity and the full-rebind flag. Without an activity, every listener
        // passed below is null, and setOnCheckedChangeListener(null) leaves the switch with no
        // listener.
        if ((dirtyFlags & 0x18L) != 0) {

                if (activity != null) {
                    // setValue returns the stub itself only when the activity is non-null, so a
                    // stub reaches a view only while it points at a real activity.
                    mSwitchAndroidCheckedAttrChanged = (((mAmountListener == null) ? (mAmountListener = new CheckedChangeListener()) : mAmountListener).setValue(activity));
                    amountInputAndroidTextAttrChanged = (((mInputListener == null) ? (mInputListener = new InputTextWatcher()) : mInputListener).setValue(activity));
                    remarkInputAndroidTextAttrChanged = (((mRemarkListener == null) ? (mRemarkListener = new RemarkTextWatcher()) : mRemarkListener).setValue(activity));
                    totalInputAndroidTextAttrChanged = (((mMoneyListener == null) ? (mMoneyListener = new MoneyTextWatcher()) : mMoneyListener).setValue(activity));
                }
        }
        // The same 0x18 condition as above. It runs after the stubs have been prepared, so each
        // view gets the stub or the null chosen for this pass.
        if ((dirtyFlags & 0x18L) != 0) {

            com.cynevia.zhuanche.customer.EditTextHelper.bindTextWatcher(this.amountInput, amountInputAndroidTextAttrChanged);
            this.mSwitch.setOnCheckedChangeListener(mSwitchAndroidCheckedAttrChanged);
            com.cynevia.zhuanche.customer.EditTextHelper.bindTextWatcher(this.remarkInput, remarkInputAndroidTextAttrChanged);
            com.cynevia.zhuanche.customer.EditTextHelper.bindTextWatcher(this.totalInput, totalInputAndroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView2.setVisibility(mboundView2ViewHIDEBooleanGone);
            this.mboundView4.setVisibility(mboundView4ViewSHOWBooleanVisible);
        }
        // 0x12 covers amountText and the full-rebind flag. The string goes to mboundView7 through
        // BindingAdapters.setText.
        if ((dirtyFlags & 0x12L) != 0) {

            com.cynevia.zhuanche.customer.BindingAdapters.setText(this.mboundView7, amountText);
        }
        // The click listener is attached only on a full rebind. It reads mActivity at click time,
        // so it needs no refresh when the activity changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView8.setOnClickListener(mCallback1);
        }
        // The included title bar is rebound last, in the same pass.
        ViewDataBinding.executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    public static class RemarkTextWatcher implements com.cynevia.zhuanche.customer.EditTextHelper.TextChangeListener{
        private com.cynevia.zhuanche.customer.ui.invoice.InvoiceByMoneyActivity value;
        public RemarkTextWatcher setValue(com.cynevia.zhuanche.customer.ui.invoice.InvoiceByMoneyActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // This dereferences value without a check. It relies on the view receiving this stub
            // only after setValue was given a non-null activity.
            this.value.onTotalChanged(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * Bound to totalInput; it forwards each text change to the activity's onPriceChanged.
     */
    public static class MoneyTextWatcher implements com.cynevia.zhuanche.customer.EditTextHelper.TextChangeListener{
        private com.cynevia.zhuanche.customer.ui.invoice.InvoiceByMoneyActivity value;
        public MoneyTextWatcher setValue(com.cynevia.zhuanche.customer.ui.invoice.InvoiceByMoneyActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onPriceChanged(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * Bound to amountInput; it forwards each text change to the activity's onCountChanged.
     */
    public static class InputTextWatcher implements com.cynevia.zhuanche.customer.EditTextHelper.TextChangeListener{
        private com.cynevia.zhuanche.customer.ui.invoice.InvoiceByMoneyActivity value;
        public InputTextWatcher setValue(com.cynevia.zhuanche.customer.ui.invoice.InvoiceByMoneyActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onCountChanged(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * Bound to mSwitch; it passes the button and its new checked state to the activity's
     * onCheckedChanged.
     */
    public static class CheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.cynevia.zhuanche.customer.ui.invoice.InvoiceByMoneyActivity value;
        public CheckedChangeListener setValue(com.cynevia.zhuanche.customer.ui.invoice.InvoiceByMoneyActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onCheckedChanged(arg0, arg1);
        }
    }

    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.cynevia.zhuanche.customer.ui.invoice.InvoiceByMoneyActivity activity = mActivity;

        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {

            activity.openInvoiceInfo();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): amountText
        flag 2 (0x4L): switchOn
        flag 3 (0x8L): activity
        flag 4 (0x10L): null
        flag 5 (0x20L), flag 7 (0x80L): switchOn is false
        flag 6 (0x40L), flag 8 (0x100L): switchOn is true
    flag mapping end*/
}
