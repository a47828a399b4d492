/*
 * Binds the invoice-info layout. It maps the inflated views, shows or hides the paper and company
 * rows and the private and company sections from two Boolean variables, and forwards clicks on the
 * submit button and the company row to an InvoiceInfoActivity handler. Each setter stores its
 * variable, sets one bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the object lock and updates only the views whose masks match. The
 * included title bar is a child binding whose invalidation, pending state and execution are
 * chained onto this one's.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.invoice.InvoiceInfoActivity;

/**
 * Implements PositionCallback so that the two PositionClickListener instances built in the
 * constructor can call back into onPositionClick.
 */
public class InvoiceInfoBindingImpl extends InvoiceInfoBinding implements com.cynevia.zhuanche.customer.PositionClickListener.PositionCallback {

    /**
     * Slot 11 of the 25-entry binding array receives the include_title_bar layout nested under
     * slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps the ids of views that carry no bound expression to fixed array slots 12 to 24, so
     * mapBindings can place them where the superclass constructor expects them.
     */
    private static final SparseIntArray viewIds;
    // views
    private final LinearLayout layoutElectronic;
    private final View lineElectronic;
    private final LinearLayout layoutPaper;
    private final View linePaper;
    private final LinearLayout layoutCompany;
    private final LinearLayout layoutPrivateSection;
    private final LinearLayout layoutCompanySection;
    // listeners
    private final View.OnClickListener privateClickListener;
    private final View.OnClickListener companyClickListener;
    /**
     * Bits are 0x1 for a title bar change, 0x2 for companyInvoice, 0x4 for privateInvoice, 0x8 for
     * handler and 0x10 for full invalidation; the constructor's invalidateAll call replaces the
     * initial -1 with 0x10 before any binding runs.
     */
    private long mDirtyFlags = -1L;

    static {
        includes = new ViewDataBinding.IncludedLayouts(25);
        includes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{11}, new int[]{R.layout.include_title_bar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.radio_group_invoice_type, 12);
        viewIds.put(R.id.invoice_electronic, 13);
        viewIds.put(R.id.invoice_paper, 14);
        viewIds.put(R.id.radioGroup, 15);
        viewIds.put(R.id.invoice_company, 16);
        viewIds.put(R.id.invoice_private, 17);
        viewIds.put(R.id.invoiceTaxpayerNo, 18);
        viewIds.put(R.id.invoiceContent, 19);
        viewIds.put(R.id.invoiceMoney, 20);
        viewIds.put(R.id.textMoreMsg, 21);
        viewIds.put(R.id.imageMoreMsg, 22);
        viewIds.put(R.id.invoiceContactsNumber, 23);
        viewIds.put(R.id.invoicePostEmail, 24);
    }

    public InvoiceInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The view array must be built first, because the private constructor takes it as an
        // argument to cast typed views for the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, includes, viewIds));
    }

    private InvoiceInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; its only entry, id 0, is the title bar
        // routed in onFieldChange. Each cast slot must match the tables above (11 is the title
        // bar, 22 the more-message image), or construction fails with a ClassCastException.
        super(bindingComponent, root, 1
            , (Button) bindings[10]
            , (ImageView) bindings[22]
            , (RadioButton) bindings[16]
            , (EditText) bindings[6]
            , (EditText) bindings[23]
            , (TextView) bindings[19]
            , (RadioButton) bindings[13]
            , (EditText) bindings[1]
            , (TextView) bindings[20]
            , (RadioButton) bindings[14]
            , (EditText) bindings[9]
            , (EditText) bindings[24]
            , (RadioButton) bindings[17]
            , (EditText) bindings[18]
            , (TitleBarBinding) bindings[11]
            , (RadioGroup) bindings[15]
            , (RadioGroup) bindings[12]
            , (TextView) bindings[21]
            );
        // Resets the tag on each bound view once it has been taken into the array.
        this.buttonSubmit.setTag(null);
        this.contactNameEdit.setTag(null);
        this.invoiceTitleEdit.setTag(null);
        this.contactAddressEdit.setTag(null);
        // Slots 0 to 10 are in neither table; mapBindings finds them through the layout itself,
        // and here they are the root and the rows whose visibility or listeners are bound.
        this.layoutElectronic = (LinearLayout) bindings[0];
        this.layoutElectronic.setTag(null);
        this.lineElectronic = (View) bindings[2];
        this.lineElectronic.setTag(null);
        this.layoutPaper = (LinearLayout) bindings[3];
        this.layoutPaper.setTag(null);
        this.linePaper = (View) bindings[4];
        this.linePaper.setTag(null);
        this.layoutCompany = (LinearLayout) bindings[5];
        this.layoutCompany.setTag(null);
        this.layoutPrivateSection = (LinearLayout) bindings[7];
        this.layoutPrivateSection.setTag(null);
        this.layoutCompanySection = (LinearLayout) bindings[8];
        this.layoutCompanySection.setTag(null);
        // Stores this binding on the root view so that it can be looked up from that view.
        setRootTag(root);
        // listeners
        this.privateClickListener = new com.cynevia.zhuanche.customer.PositionClickListener(this, 2);
        this.companyClickListener = new com.cynevia.zhuanche.customer.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; every mask in executeBindings contains 0x10, so the next
            // pass runs every block.
            mDirtyFlags = 16;
        }
        // Passes the full invalidation on to the included title bar so it also rebinds completely.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if any own bit is set or the included title bar still has work
            // of its own.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title bar; any other id is not observed and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Only field id 0 sets bit 0x1. No mask in executeBindings contains 0x1, so the bit only
        // keeps hasPendingBindings true until the next pass clears it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setCompanyInvoice(Boolean companyInvoice) {
        // The field is written before the bit is set, so the pass scheduled by requestRebind reads
        // the new value.
        this.mCompanyInvoice = companyInvoice;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setPrivateInvoice(Boolean privateInvoice) {
        this.mPrivateInvoice = privateInvoice;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setHandler(InvoiceInfoActivity handler) {
        this.mHandler = handler;
        synchronized(this) {
            // Bit 0x8 appears in no mask in executeBindings; the handler is read from mHandler
            // when a click arrives, so replacing it changes no view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean companyInvoice = mCompanyInvoice;
        java.lang.Boolean privateInvoice = mPrivateInvoice;
        int privateInvoiceViewGONEViewVISIBLE = 0;
        int privateInvoiceViewVISIBLEViewGONE = 0;
        boolean privateInvoice1 = false;
        boolean companyInvoice1 = false;
        int companyInvoiceViewVISIBLEViewGONE = 0;

        // 0x12 is the companyInvoice bit or full invalidation. safeUnbox turns a null Boolean into
        // false, so an unset value hides the rows just as false does.
        if ((dirtyFlags & 0x12L) != 0) {
            // read safeUnbox(companyInvoice)
            companyInvoice1 = safeUnbox(companyInvoice);
            if((dirtyFlags & 0x12L) != 0) {
                if(companyInvoice1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


            // read safeUnbox(companyInvoice) ? View.VISIBLE : View.GONE
            companyInvoiceViewVISIBLEViewGONE = ((companyInvoice1) ? (View.VISIBLE) : (View.GONE));


        }
        // 0x14 is the privateInvoice bit or full invalidation. The two sections get opposite
        // values: true makes the private section VISIBLE and the company section GONE, while false
        // or null gives the reverse.
        if ((dirtyFlags & 0x14L) != 0) {
            // read safeUnbox(privateInvoice)
            privateInvoice1 = safeUnbox(privateInvoice);
            if((dirtyFlags & 0x14L) != 0) {
                if(privateInvoice1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read safeUnbox(privateInvoice) ? View.VISIBLE : View.GONE
            privateInvoiceViewVISIBLEViewGONE = ((privateInvoice1) ? (View.VISIBLE) : (View.GONE));
            if((dirtyFlags & 0x14L) != 0) {
                if(!privateInvoice1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read safeUnbox(privateInvoice) ? View.GONE : View.VISIBLE
            privateInvoiceViewGONEViewVISIBLE = ((privateInvoice1) ? (View.GONE) : (View.VISIBLE));
        }
        // Runs only on full invalidation, because no variable feeds these steps: the click
        // listeners and the EditTextHelper filters (values 20, 50 and 40 for the three fields) are
        // attached once.
        if ((dirtyFlags & 0x10L) != 0) {

            // buttonSubmit gets the position-2 listener, which leads to handler.onSubmitClick.
            this.buttonSubmit.setOnClickListener(privateClickListener);
            EditTextHelper.applyInputFilter(this.contactNameEdit, (int)20, true, false, false);
            EditTextHelper.applyInputFilter(this.invoiceTitleEdit, (int)50, true, false, false);
            EditTextHelper.applyInputFilter(this.contactAddressEdit, (int)40, false, false, false);
            this.layoutCompany.setOnClickListener(companyClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {

                // Example: setCompanyInvoice(true) sets 0x2, so this block shows all four views
                // and the 0x10 block is skipped; setCompanyInvoice(false) hides the same four.
                this.lineElectronic.setVisibility(companyInvoiceViewVISIBLEViewGONE);
                this.layoutPaper.setVisibility(companyInvoiceViewVISIBLEViewGONE);
                this.linePaper.setVisibility(companyInvoiceViewVISIBLEViewGONE);
                this.layoutCompany.setVisibility(companyInvoiceViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

                this.layoutPrivateSection.setVisibility(privateInvoiceViewVISIBLEViewGONE);
                this.layoutCompanySection.setVisibility(privateInvoiceViewGONEViewVISIBLE);
        }
        // Runs the title bar's pending bindings in the same pass, after this binding's own views.
        executeBindingsOn(this.titleBar);
    }
    // callback impls
    @Override
    public final void onPositionClick(int position, View view) {
        // localize variables for thread safety
        // handler
        InvoiceInfoActivity handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // A null handler turns each click into a no-op instead of an exception; a position other
        // than 1 or 2 does nothing.
        switch(position) {
            case 1: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onCompanyClick();
                }
                break;
            }
            case 2: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onSubmitClick();
                }
                break;
            }
        }
    }
}
