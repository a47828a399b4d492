/*
 * Binds an Invoice and several separate values (cancelled and paid flags, remark, invoice number,
 * description, company name, editable flag and category) to the views of an invoice detail layout
 * that includes a title bar. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the object's lock,
 * then recomputes only the sections whose bits are set, writing text and visibility to the views.
 * Bit 0x400 means a full refresh and appears in the mask of every setter-driven section, so the
 * invalidateAll call at the end of construction fills every view on the first pass. The included
 * title bar binding is watched as local field 0 and is executed after this binding's own views on
 * each pass.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.bean.taxi.Invoice;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;

/**
 * Concrete binding whose superclass holds the settable values (mCancelled, mRemark and the rest)
 * and the titleBar, times, doubt and pay views; this class adds the remaining views and the logic
 * that moves values into them.
 */
public class InvoiceDetailBinding2 extends InvoiceDetailBinding  {

    /**
     * Include table sized to the 35-slot bindings array; the title bar layout included under the
     * root view (slot 0) is placed in slot 32, which the constructor casts to TitleBarBinding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no expressions are looked up by id and stored in slots 33 and 34,
     * both handed to the superclass.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        sIncludes.setIncludes(0, new String[] {"include_title_bar"},
                new int[] {32}, new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 33);
        sViewsWithIds.put(R.id.invoice_state, 34);
    }

    /**
     * Bits 0x1 title bar, 0x2 cancelled, 0x4 remark, 0x8 invoiceNo, 0x10 description, 0x20
     * invoice, 0x40 companyName, 0x80 paid, 0x100 editable, 0x200 category and 0x400 full refresh;
     * higher bits appear only in executeBindings' local copy to record branches. Always read and
     * written under synchronized(this); the initial -1 is replaced by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    // views
    private final LinearLayout mboundView0;
    /**
     * Shows the invoice application time formatted by DateTimeUtils.
     */
    private final TextView invoiceTime;
    private final TextView invoice_Bank_Name;
    private final LinearLayout invoice_bank_number_wrap;
    private final TextView invoice_bank_number;
    private final LinearLayout invoice_location_wrap;
    private final TextView invoice_location;
    private final LinearLayout invoice_mobile_wrap;
    private final TextView invoice_mobile;
    private final LinearLayout name_wrap;
    private final TextView name;
    private final TextView mobile;
    /**
     * Shows the description value, not a field of the invoice.
     */
    private final TextView note;
    private final LinearLayout mail;
    private final TextView contact_mail;
    private final LinearLayout contact_address_wrap;
    private final TextView contact_address;
    private final LinearLayout invoice_reason_wrap;
    private final TextView invoice_reason;
    /**
     * Shows the invoice category value.
     */
    private final TextView invoicing_state;
    /**
     * Shows the remark value.
     */
    private final TextView orderId;
    /**
     * Shows the cancel or back reason label chosen from the invoice state.
     */
    private final TextView reason_time;
    /**
     * Shows the invoiceNo value.
     */
    private final TextView oldData;
    /**
     * Shows the separate companyName value; companyId and companyPhone below show the invoice
     * title and invoice content.
     */
    private final TextView companyName;
    private final TextView companyId;
    private final TextView companyPhone;
    private final LinearLayout invoice_number_wrap;
    private final TextView invoice_number;
    private final LinearLayout invoice_Bank;

    /**
     * mapBindings walks the inflated root and fills a 35-slot array from view tags, the id table
     * and the include table before the private constructor unpacks it.
     */
    public InvoiceDetailBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    /**
     * The 1 passed up is the count of watched local fields, the title bar being field 0 in
     * onFieldChange. Each setTag(null) clears the tag mapBindings used to find that view; the
     * constructor ends with invalidateAll so the first pass binds everything.
     */
    private InvoiceDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (LinearLayout) bindings[33],
                (TextView) bindings[34],
                (TitleBarBinding) bindings[32],
                (TextView) bindings[27],
                (LinearLayout) bindings[29],
                (LinearLayout) bindings[26]);
        this.invoiceTime = (TextView) bindings[1];
        this.invoiceTime.setTag(null);
        this.invoice_Bank_Name = (TextView) bindings[10];
        this.invoice_Bank_Name.setTag(null);
        this.invoice_bank_number_wrap = (LinearLayout) bindings[11];
        this.invoice_bank_number_wrap.setTag(null);
        this.invoice_bank_number = (TextView) bindings[12];
        this.invoice_bank_number.setTag(null);
        this.invoice_location_wrap = (LinearLayout) bindings[13];
        this.invoice_location_wrap.setTag(null);
        this.invoice_location = (TextView) bindings[14];
        this.invoice_location.setTag(null);
        this.invoice_mobile_wrap = (LinearLayout) bindings[15];
        this.invoice_mobile_wrap.setTag(null);
        this.invoice_mobile = (TextView) bindings[16];
        this.invoice_mobile.setTag(null);
        this.name_wrap = (LinearLayout) bindings[17];
        this.name_wrap.setTag(null);
        this.name = (TextView) bindings[18];
        this.name.setTag(null);
        this.mobile = (TextView) bindings[19];
        this.mobile.setTag(null);
        this.note = (TextView) bindings[2];
        this.note.setTag(null);
        this.mail = (LinearLayout) bindings[20];
        this.mail.setTag(null);
        this.contact_mail = (TextView) bindings[21];
        this.contact_mail.setTag(null);
        this.contact_address_wrap = (LinearLayout) bindings[22];
        this.contact_address_wrap.setTag(null);
        this.contact_address = (TextView) bindings[23];
        this.contact_address.setTag(null);
        this.invoice_reason_wrap = (LinearLayout) bindings[24];
        this.invoice_reason_wrap.setTag(null);
        this.invoice_reason = (TextView) bindings[25];
        this.invoice_reason.setTag(null);
        this.invoicing_state = (TextView) bindings[28];
        this.invoicing_state.setTag(null);
        this.orderId = (TextView) bindings[3];
        this.orderId.setTag(null);
        this.reason_time = (TextView) bindings[30];
        this.reason_time.setTag(null);
        this.oldData = (TextView) bindings[31];
        this.oldData.setTag(null);
        this.companyName = (TextView) bindings[4];
        this.companyName.setTag(null);
        this.companyId = (TextView) bindings[5];
        this.companyId.setTag(null);
        this.companyPhone = (TextView) bindings[6];
        this.companyPhone.setTag(null);
        this.invoice_number_wrap = (LinearLayout) bindings[7];
        this.invoice_number_wrap.setTag(null);
        this.invoice_number = (TextView) bindings[8];
        this.invoice_number.setTag(null);
        this.invoice_Bank = (LinearLayout) bindings[9];
        this.invoice_Bank.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.times.setTag(null);
        this.doubt.setTag(null);
        this.pay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Checks this binding's own bits under the lock, then asks the title bar outside the lock, so
     * a pending change in either makes the whole binding report pending.
     */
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

    /**
     * Assigns rather than ORs, dropping any single-property bits, which is enough because 0x400 is
     * in every setter section mask; the title bar is invalidated too before a rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Every setter follows the same order: store the value, set its bit under the lock, notify
     * observers of the property, then schedule a rebind. Cancelled drives only the pay view's
     * visibility; null unboxes to false and hides it.
     */
    @Override
    public void setCancelled(Boolean Cancelled) {
        mCancelled = Cancelled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    /**
     * Remark goes only to the orderId view's text.
     */
    @Override
    public void setRemark(String Remark) {
        mRemark = Remark;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    /**
     * InvoiceNo goes only to the oldData view's text.
     */
    @Override
    public void setInvoiceNo(String InvoiceNo) {
        mInvoiceNo = InvoiceNo;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(222);
        super.requestRebind();
    }

    /**
     * Description goes only to the note view's text.
     */
    @Override
    public void setDescription(String Description) {
        mDescription = Description;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    /**
     * Bit 0x20 is in both the 0x420 invoice mask and the 0x520 editable mask, because the company
     * rows' visibility depends on the invoice as well as on the editable flag.
     */
    @Override
    public void setInvoice(Invoice Invoice) {
        mInvoice = Invoice;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    /**
     * Fills the companyName view only.
     */
    @Override
    public void setCompanyName(String CompanyName) {
        mCompanyName = CompanyName;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    /**
     * Paid drives only the times view's visibility; null counts as false.
     */
    @Override
    public void setPaid(Boolean Paid) {
        mPaid = Paid;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    /**
     * Editable gates the five company detail rows; when it is false or null they are all hidden
     * whatever the invoice holds.
     */
    @Override
    public void setEditable(Boolean Editable) {
        mEditable = Editable;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    /**
     * Category goes only to the invoicing_state view's text.
     */
    @Override
    public void setInvoiceCategory(String InvoiceCategory) {
        mInvoiceCategory = InvoiceCategory;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(223);
        super.requestRebind();
    }

    /**
     * Only local field 0, the included title bar, is watched; a true result makes the base class
     * request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change counts. It sets 0x1, which no view section tests, so its effect is to
     * make hasPendingBindings true and to let the pass end by executing the title bar.
     */
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared inside one lock, so a setter called during the pass sets
        // bits for the next pass instead of having them lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value is read once into a local, so one pass works from a single consistent set
        // even if a setter runs meanwhile.
        java.lang.Boolean cancelled = mCancelled;
        java.lang.String remark = mRemark;
        java.lang.String invoiceNo = mInvoiceNo;
        java.lang.String description = mDescription;
        com.cynevia.zhuanche.customer.bean.taxi.Invoice invoice = mInvoice;
        java.lang.String companyName = mCompanyName;
        java.lang.Boolean paid = mPaid;
        java.lang.Boolean editable = mEditable;
        java.lang.String invoiceCategory = mInvoiceCategory;
        // Zero equals View.VISIBLE; each default is only used by the write section with the same
        // mask as the section that assigns it.
        int cancelledVisibility = 0;
        java.lang.String invoiceTimeString = null;
        java.lang.String invoiceBankName = null;
        java.lang.String contactPhone = null;
        java.lang.String invoiceTitle = null;
        java.lang.String contactAddress = null;
        java.lang.String invoiceApplicationNote = null;
        java.lang.String companyRegistrationPhone = null;
        java.lang.String taxpayerIdentificationNumber = null;
        java.lang.String companyRegistrationAddress = null;
        java.lang.String invoiceContent = null;
        java.lang.String contactMail = null;
        java.lang.String contactName = null;
        java.lang.String companyAccountBankNumber = null;
        java.lang.String timeLabel = null;
        java.lang.String reasonLabel = null;
        int contactAddressVisibility = 0;
        int noteVisibility = 0;
        int mailVisibility = 0;
        int nameVisibility = 0;
        int paidVisibility = 0;
        boolean editableValue = false;
        boolean bankNameShown = false;
        boolean bankNumberShown = false;
        boolean registrationPhoneShown = false;
        boolean registrationAddressShown = false;
        boolean taxpayerNumberShown = false;
        int invoiceBankVisibility = 0;
        int invoiceBankNumberWrapVisibility = 0;
        int invoiceMobileWrapVisibility = 0;
        int invoiceLocationWrapVisibility = 0;
        int invoiceNumberWrapVisibility = 0;

        if ((dirtyFlags & 0x402L) != 0) {
            // read ViewDataBinding.safeUnbox(cancelled)
            boolean cancelledValue = ViewDataBinding.safeUnbox(cancelled);
            // The branch bits written here go into the local copy only; nothing below reads
            // 0x4000000 or 0x2000000.
            if ((dirtyFlags & 0x402L) != 0) {
                if (cancelledValue) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            cancelledVisibility = cancelledValue ? View.VISIBLE : View.GONE;
        }
        // With a null invoice every string stays null and the state stays 0, so the back labels
        // are used and the name, mail, address and reason rows are hidden.
        if ((dirtyFlags & 0x420L) != 0) {
            java.lang.String invoiceApplicationTime = null;
            int invoiceApplicationState = 0;

            if (invoice != null) {
                // read invoice.getCompanyAccountBankName()
                invoiceBankName = invoice.getCompanyAccountBankName();
                // read invoice.getContactPhone()
                contactPhone = invoice.getContactPhone();
                // read invoice.getInvoiceTitle()
                invoiceTitle = invoice.getInvoiceTitle();
                // read invoice.getContactAddress()
                contactAddress = invoice.getContactAddress();
                // read invoice.getInvoiceApplicationNote()
                invoiceApplicationNote = invoice.getInvoiceApplicationNote();
                // read invoice.getInvoiceApplicationState()
                invoiceApplicationState = invoice.getInvoiceApplicationState();
                // read invoice.getInvoiceApplicationTime()
                invoiceApplicationTime = invoice.getInvoiceApplicationTime();
                // read invoice.getCompanyRegistrationPhone()
                companyRegistrationPhone = invoice.getCompanyRegistrationPhone();
                // read invoice.getTaxpayerIdentificationNumber()
                taxpayerIdentificationNumber = invoice.getTaxpayerIdentificationNumber();
                // read invoice.getCompanyRegistrationAddress()
                companyRegistrationAddress = invoice.getCompanyRegistrationAddress();
                // read invoice.getInvoiceContent()
                invoiceContent = invoice.getInvoiceContent();
                // read invoice.getContactMail()
                contactMail = invoice.getContactMail();
                // read invoice.getContactName()
                contactName = invoice.getContactName();
                // read invoice.getCompanyAccountBankNumber()
                companyAccountBankNumber = invoice.getCompanyAccountBankNumber();
            }

            // TextUtils.isEmpty treats null and "" alike, so either one hides the matching row.
            boolean contactAddressEmpty = TextUtils.isEmpty(contactAddress);
            boolean noteEmpty = TextUtils.isEmpty(invoiceApplicationNote);
            // state 2 shows the cancel labels, any other state the return labels
            boolean cancelState = invoiceApplicationState == 2;
            // read DateTimeUtils.toChineseDateTimeMinute(invoice.getInvoiceApplicationTime())
            invoiceTimeString = DateTimeUtils.toChineseDateTimeMinute(invoiceApplicationTime);
            boolean contactMailEmpty = TextUtils.isEmpty(contactMail);
            boolean contactNameEmpty = TextUtils.isEmpty(contactName);

            // These branch bits, like those for note, state and mail below, are recorded but not
            // tested later.
            if ((dirtyFlags & 0x420L) != 0) {
                if (contactAddressEmpty) {
                    dirtyFlags |= 0x4000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
            if ((dirtyFlags & 0x420L) != 0) {
                if (noteEmpty) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            if ((dirtyFlags & 0x420L) != 0) {
                if (cancelState) {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x420L) != 0) {
                if (contactMailEmpty) {
                    dirtyFlags |= 0x40000000000L;
                } else {
                    dirtyFlags |= 0x20000000000L;
                }
            }

            contactAddressVisibility = contactAddressEmpty ? View.GONE : View.VISIBLE;
            noteVisibility = noteEmpty ? View.GONE : View.VISIBLE;
            // Each label is taken from the resources of the view it will fill: the time label goes
            // to doubt and the reason label to reason_time.
            timeLabel = cancelState
                    ? doubt.getResources().getString(R.string.str_invoice_cancel_time)
                    : doubt.getResources().getString(R.string.str_invoice_back_time);
            reasonLabel = cancelState
                    ? reason_time.getResources().getString(R.string.str_invoice_cancel_reason)
                    : reason_time.getResources().getString(R.string.str_invoice_back_reason);
            mailVisibility = contactMailEmpty ? View.GONE : View.VISIBLE;

            // The name row shows only for a non-empty contact name; the phone has no row of its
            // own and is always written.
            boolean contactNameShown = !contactNameEmpty;
            if ((dirtyFlags & 0x420L) != 0) {
                if (contactNameShown) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            nameVisibility = contactNameShown ? View.VISIBLE : View.GONE;
        }
        // Paid is unboxed the same way as cancelled; null hides the times view.
        if ((dirtyFlags & 0x480L) != 0) {
            // read ViewDataBinding.safeUnbox(paid)
            boolean paidValue = ViewDataBinding.safeUnbox(paid);
            if ((dirtyFlags & 0x480L) != 0) {
                if (paidValue) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            paidVisibility = paidValue ? View.VISIBLE : View.GONE;
        }
        // This section also runs on an invoice change, so the company rows are rechecked whenever
        // either input changes.
        if ((dirtyFlags & 0x520L) != 0) {
            // read ViewDataBinding.safeUnbox(editable)
            editableValue = ViewDataBinding.safeUnbox(editable);
            if ((dirtyFlags & 0x520L) != 0) {
                if (editableValue) {
                    // The five bits set on true are exactly the bits tested by the block below;
                    // each one enables the emptiness check of one company field.
                    dirtyFlags = dirtyFlags | 0x1000L | 0x4000L | 0x1000000L | 0x10000000000L | 0x100000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800L | 0x2000L | 0x800000L | 0x8000000000L | 0x80000000000L;
                }
            }
        }
        // company fields are only checked when the invoice is editable
        if ((dirtyFlags & 0x110001005000L) != 0) {
            // The field is read again here because when only editable changed, the 0x420 block was
            // skipped and the local is still null.
            if ((dirtyFlags & 0x1000L) != 0) {
                if (invoice != null) {
                    invoiceBankName = invoice.getCompanyAccountBankName();
                }
                bankNameShown = !TextUtils.isEmpty(invoiceBankName);
            }
            if ((dirtyFlags & 0x1000000L) != 0) {
                if (invoice != null) {
                    companyRegistrationPhone = invoice.getCompanyRegistrationPhone();
                }
                registrationPhoneShown = !TextUtils.isEmpty(companyRegistrationPhone);
            }
            if ((dirtyFlags & 0x100000000000L) != 0) {
                if (invoice != null) {
                    taxpayerIdentificationNumber = invoice.getTaxpayerIdentificationNumber();
                }
                taxpayerNumberShown = !TextUtils.isEmpty(taxpayerIdentificationNumber);
            }
            if ((dirtyFlags & 0x10000000000L) != 0) {
                if (invoice != null) {
                    companyRegistrationAddress = invoice.getCompanyRegistrationAddress();
                }
                registrationAddressShown = !TextUtils.isEmpty(companyRegistrationAddress);
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                if (invoice != null) {
                    companyAccountBankNumber = invoice.getCompanyAccountBankNumber();
                }
                bankNumberShown = !TextUtils.isEmpty(companyAccountBankNumber);
            }
        }
        // A false editable value overrides every check above. Example: editable true, bank name
        // "ICBC", taxpayer number "" gives invoice_Bank VISIBLE and invoice_number_wrap GONE;
        // editable null gives all five rows GONE.
        if ((dirtyFlags & 0x520L) != 0) {
            if (!editableValue) {
                bankNameShown = false;
            }
            if (!editableValue) {
                bankNumberShown = false;
            }
            if (!editableValue) {
                registrationPhoneShown = false;
            }
            if (!editableValue) {
                registrationAddressShown = false;
            }
            if (!editableValue) {
                taxpayerNumberShown = false;
            }
            // These recorded branch bits are not read again in this pass.
            if ((dirtyFlags & 0x520L) != 0) {
                if (bankNameShown) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x520L) != 0) {
                if (bankNumberShown) {
                    dirtyFlags |= 0x400000000000L;
                } else {
                    dirtyFlags |= 0x200000000000L;
                }
            }
            if ((dirtyFlags & 0x520L) != 0) {
                if (registrationPhoneShown) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x520L) != 0) {
                if (registrationAddressShown) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
            if ((dirtyFlags & 0x520L) != 0) {
                if (taxpayerNumberShown) {
                    dirtyFlags |= 0x1000000000L;
                } else {
                    dirtyFlags |= 0x800000000L;
                }
            }
            // Bank name controls invoice_Bank, while bank number, address, phone and taxpayer
            // number each control their own wrapper row.
            invoiceBankVisibility = bankNameShown ? View.VISIBLE : View.GONE;
            invoiceNumberWrapVisibility = taxpayerNumberShown ? View.VISIBLE : View.GONE;
            invoiceBankNumberWrapVisibility = bankNumberShown ? View.VISIBLE : View.GONE;
            invoiceMobileWrapVisibility = registrationPhoneShown ? View.VISIBLE : View.GONE;
            invoiceLocationWrapVisibility = registrationAddressShown ? View.VISIBLE : View.GONE;
        }
        // Texts are written even into rows that the visibility sections hide, so showing a row
        // later needs no new text pass.
        if ((dirtyFlags & 0x420L) != 0) {
            BindingAdapters.setText(this.invoiceTime, invoiceTimeString);
            BindingAdapters.setText(this.invoice_Bank_Name, invoiceBankName);
            BindingAdapters.setText(this.invoice_bank_number, companyAccountBankNumber);
            BindingAdapters.setText(this.invoice_location, companyRegistrationAddress);
            BindingAdapters.setText(this.invoice_mobile, companyRegistrationPhone);
            this.name_wrap.setVisibility(nameVisibility);
            BindingAdapters.setText(this.name, contactName);
            BindingAdapters.setText(this.mobile, contactPhone);
            this.mail.setVisibility(mailVisibility);
            BindingAdapters.setText(this.contact_mail, contactMail);
            this.contact_address_wrap.setVisibility(contactAddressVisibility);
            BindingAdapters.setText(this.contact_address, contactAddress);
            this.invoice_reason_wrap.setVisibility(noteVisibility);
            BindingAdapters.setText(this.invoice_reason, invoiceApplicationNote);
            BindingAdapters.setText(this.reason_time, reasonLabel);
            BindingAdapters.setText(this.companyId, invoiceTitle);
            BindingAdapters.setText(this.companyPhone, invoiceContent);
            BindingAdapters.setText(this.invoice_number, taxpayerIdentificationNumber);
            BindingAdapters.setText(this.doubt, timeLabel);
        }
        // These wrapper visibilities change only on an editable change, an invoice change or a
        // full refresh.
        if ((dirtyFlags & 0x520L) != 0) {
            this.invoice_bank_number_wrap.setVisibility(invoiceBankNumberWrapVisibility);
            this.invoice_location_wrap.setVisibility(invoiceLocationWrapVisibility);
            this.invoice_mobile_wrap.setVisibility(invoiceMobileWrapVisibility);
            this.invoice_number_wrap.setVisibility(invoiceNumberWrapVisibility);
            this.invoice_Bank.setVisibility(invoiceBankVisibility);
        }
        // The next small sections each copy one stored value to one view, guarded by that value's
        // bit or the full refresh bit.
        if ((dirtyFlags & 0x410L) != 0) {
            BindingAdapters.setText(this.note, description);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            BindingAdapters.setText(this.invoicing_state, invoiceCategory);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            BindingAdapters.setText(this.orderId, remark);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            BindingAdapters.setText(this.oldData, invoiceNo);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            BindingAdapters.setText(this.companyName, companyName);
        }
        // The cancelled visibility is applied to the pay view.
        if ((dirtyFlags & 0x402L) != 0) {
            this.pay.setVisibility(cancelledVisibility);
        }
        // The paid visibility is applied to the times view; after this the title bar's own pending
        // bindings run.
        if ((dirtyFlags & 0x480L) != 0) {
            this.times.setVisibility(paidVisibility);
        }
        // batch finished
        ViewDataBinding.executeBindingsOn(titleBar);
    }
}
