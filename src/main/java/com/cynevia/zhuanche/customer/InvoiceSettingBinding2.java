/*
 * Binds the invoice settings screen: a Boolean checked field controls whether one section
 * (mboundView2) is shown, the submit button is wired to the activity, and five inputs receive
 * input filters. Setters store a value, set a bit in mDirtyFlags and request a rebind;
 * executeBindings takes and clears the bits under the lock and updates only what they cover, with
 * bit 0x8 standing for a full refresh. The included title bar is observed as local field 0 and
 * rebound at the end of every pass. A submit click reaches onPositionClick, which calls
 * validateAndSaveInvoice on the current activity if one is set.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cynevia.zhuanche.customer.ui.invoice.InvoiceSettingActivity;

public class InvoiceSettingBinding2 extends InvoiceSettingBinding implements PositionClickListener.PositionCallback {

    /**
     * The title bar include fills slot 8 of the 17-slot binding array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0,
                new String[] {"include_title_bar"},
                new int[] {8},
                new int[] {R.layout.include_title_bar});
        // Views found only by id occupy slots 9 to 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radioGroup, 9);
        sViewsWithIds.put(R.id.invoice_company, 10);
        sViewsWithIds.put(R.id.invoice_private, 11);
        sViewsWithIds.put(R.id.invoiceTaxpayerNo, 12);
        sViewsWithIds.put(R.id.invoiceCompanyNumber, 13);
        sViewsWithIds.put(R.id.invoiceBankAccount, 14);
        sViewsWithIds.put(R.id.invoiceContactsNumber, 15);
        sViewsWithIds.put(R.id.invoicePostEmail, 16);
    }
    /**
     * Bits: 0x1 title bar, 0x2 checked, 0x4 activity, 0x8 full refresh; -1 keeps every bit set
     * until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView2;
    private final View.OnClickListener mCallback1;

    public InvoiceSettingBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private InvoiceSettingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers, so slot 8 must be the included TitleBarBinding and
        // slot 9 the RadioGroup.
        super(bindingComponent, root, 1
            , (Button) bindings[7]
            , (EditText) bindings[4]
            , (EditText) bindings[14]
            , (RadioButton) bindings[10]
            , (EditText) bindings[3]
            , (EditText) bindings[13]
            , (EditText) bindings[5]
            , (EditText) bindings[15]
            , (EditText) bindings[1]
            , (EditText) bindings[6]
            , (EditText) bindings[16]
            , (RadioButton) bindings[11]
            , (EditText) bindings[12]
            , (TitleBarBinding) bindings[8]
            , (RadioGroup) bindings[9]
            );
        this.submitButton.setTag(null);
        this.nameInput.setTag(null);
        this.taxNumberInput.setTag(null);
        this.accountInput.setTag(null);
        this.addressInput.setTag(null);
        this.telInput.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Exactly 0x8 passes both masks used in executeBindings, 0xa and 0x8, so
                // everything is rebound.
                mDirtyFlags = 0x8L;
        }
        includedTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setChecked(Boolean checked) {
        this.checked = checked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setActivity(InvoiceSettingActivity activity) {
        this.activity = activity;
        synchronized(this) {
            // No view reads bit 0x4; the click handler reads the activity field at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedTitle((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedTitle(TitleBarBinding object, int fieldId) {
        // Only a whole-object change of the title bar counts; other field ids return false and
        // schedule nothing.
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // Reading and clearing together under the lock keeps any bit set during this pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean checked = this.checked;
        int ShowInvoiceViewVISIBLEViewGONE = 0;

        // 0xa is checked (0x2) plus full refresh (0x8); safeUnbox maps null to false, so only true
        // shows the section.
        if ((dirtyFlags & 0xaL) != 0) {
                ShowInvoiceViewVISIBLEViewGONE = (ViewDataBinding.safeUnbox(checked)) ? (View.VISIBLE) : (View.GONE);
        }
        // The listener and filters are attached once per full refresh, and a later setChecked does
        // not reapply them; each input gets its own numeric argument (50, 99, 20, 50, 40) with the
        // same three flags.
        if ((dirtyFlags & 0x8L) != 0) {
            this.submitButton.setOnClickListener(mCallback1);
            EditTextHelper.applyInputFilter(this.nameInput, 50,
                    true, false, false);
            EditTextHelper.applyInputFilter(this.taxNumberInput, 99,
                    true, false, false);
            EditTextHelper.applyInputFilter(this.accountInput, 20,
                    true, false, false);
            EditTextHelper.applyInputFilter(this.addressInput, 50,
                    true, false, false);
            EditTextHelper.applyInputFilter(this.telInput, 40,
                    true, false, false);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView2.setVisibility(ShowInvoiceViewVISIBLEViewGONE);
        }
        // batch finished
        executeBindingsOn(includedTitle);
    }

    @Override
    public final void onPositionClick(int position, View view) {
        // localize variables for thread safety
        InvoiceSettingActivity activity = this.activity;

        boolean activityJavaLangObjectNull = false;
        activityJavaLangObjectNull = (activity) != (null);
        // The null check and the call both use the local copy of the activity; with none set the
        // click does nothing.
        if (activityJavaLangObjectNull) {


            activity.validateAndSaveInvoice();
        }
    }

}
