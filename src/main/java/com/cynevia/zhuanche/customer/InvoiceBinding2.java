/*
 * Fills an invoice card. The status TextView shows the invoice title, and the first content
 * TextView shows either the taxpayer identification number or the contact address. Both colors and
 * the ImageView's visibility depend on whether the invoice type equals the status value.
 * setInvoice and setStatus set bits 1 and 2 and request a rebind, and bit 4 is a full refresh.
 * executeBindings snapshots the bits and derives bit 128 or 256 to choose which invoice field to
 * read. It writes text only when the invoice changed or on a full refresh, and writes colors and
 * visibility on any change.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.bean.taxi.Invoice;

public class InvoiceBinding2 extends InvoiceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final CardView mCard;
    private final TextView mContain1;
    private final ImageView mContain2;

    private long mDirtyFlags = -1L;

    public InvoiceBinding2(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the CardView, 1 is the status TextView passed to the superclass as
        // tvStatus, 2 is the content TextView and 3 is the ImageView.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private InvoiceBinding2(DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (TextView)bindings[1]
        );
        this.tvStatus.setTag(null);
        this.mCard = (CardView)bindings[0];
        this.mCard.setTag(null);
        this.mContain1 = (TextView)bindings[2];
        this.mContain1.setTag(null);
        this.mContain2 = (ImageView)bindings[3];
        this.mContain2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls within both masks used later, 5 and 7, so every block runs.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed; only the two setters trigger updates.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Invoice invoice = this.invoice;
        Integer status = this.status;

        String invoiceContactAddress = null;
        String invoiceTaxpayerIdentificationNumber = null;
        int status8 = 0;
        String invoiceInvoiceTitle = null;
        boolean statusInvoiceStatus = false;
        int statusContainer2ColorIntegerColorColorColorColor = 0;
        boolean statusInteger1 = false;
        int statusContainer1ColorIntegerColorColorColorColor = 0;
        int invoiceInvoiceType = 0;
        int statusInteger1Integer8 = 0;
        if ((dirtyFlags & 7) != 0) {

            // A null status unboxes to 0.
            status8 = ViewDataBinding.safeUnbox(status);
            if ((dirtyFlags & 5) != 0) {
                if(invoice != null) {
                    // read invoice.invoiceTitle
                    invoiceInvoiceTitle = invoice.getInvoiceTitle();
                }
            }
            // With a null invoice the type stays 0, so the address branch is chosen. With a null
            // status (also 0), 0 == 0 then gives gray_cc colors and a hidden image.
            if(invoice != null) {
                // read invoice.invoiceType
                invoiceInvoiceType = invoice.getInvoiceType();
            }

                // read invoice.invoiceType == 1
                statusInvoiceStatus = (invoiceInvoiceType) == (1);

            // Bit 256 marks type 1 (read the taxpayer number) and bit 128 marks any other type
            // (read the contact address). These bits are set only when the invoice changed or on a
            // full refresh, because the text depends on nothing else.
            if ((dirtyFlags & 5) != 0) {
                if (statusInvoiceStatus) {
                    dirtyFlags |= 256;
                }
                else {
                    dirtyFlags |= 128;
                }
            }
            if ((dirtyFlags & 7) != 0) {
                // For example, type 2 with status 1 is not equal, so the colors are
                // black_text_darker and the image is VISIBLE. Type 1 with status 1 gives gray_cc
                // and GONE.
                if ((invoiceInvoiceType) == (status8)) {
                    dirtyFlags |= 16;
                    dirtyFlags |= 64;
                }
                else {
                    dirtyFlags |= 8;
                    dirtyFlags |= 32;
                }
                if ((invoiceInvoiceType) == (status8)) {
                    dirtyFlags |= 1024;
                }
                else {
                    dirtyFlags |= 512;
                }
            }




                // read invoice.invoiceType == status
                statusInteger1 = ((invoiceInvoiceType) == (status8));
                // read invoice.invoiceType == status ? @color/gray_cc : @color/black_text_darker
                statusContainer2ColorIntegerColorColorColorColor = (statusInteger1) ? (ViewDataBinding.getColorFromResource(mContain1, R.color.gray_cc)) : (ViewDataBinding.getColorFromResource(mContain1, R.color.black_text_darker));
                // read invoice.invoiceType == status ? @color/gray_cc : @color/black_text_darker
                statusContainer1ColorIntegerColorColorColorColor = (statusInteger1) ? (ViewDataBinding.getColorFromResource(tvStatus, R.color.gray_cc)) : (ViewDataBinding.getColorFromResource(tvStatus, R.color.black_text_darker));



                // read invoice.invoiceType == status ? View.GONE : View.VISIBLE
                statusInteger1Integer8 = ((statusInteger1) ? (View.GONE) : (View.VISIBLE));
        }
        java.lang.String statusInvoiceContactAddressJavaLangIntegerJavaLangStringStatusInvoiceTaxpayerIdentificationNumberJavaLangStringInvoiceContactAddressInvoiceTaxpayerIdentificationNumber = null;
        // Only one of the two strings is read, chosen by the bit set above, so the other getter is
        // not called.
        if ((dirtyFlags & 256) != 0) {

                if(invoice != null) {
                    // read invoice.taxpayerIdentificationNumber
                    invoiceTaxpayerIdentificationNumber = invoice.getTaxpayerIdentificationNumber();
                }
        }
        if ((dirtyFlags & 128) != 0) {

                if(invoice != null) {
                    // read invoice.contactAddress
                    invoiceContactAddress = invoice.getContactAddress();
                }
        }
        // On a status-only change neither bit 128 nor bit 256 is set, so this yields null. The
        // text block below is skipped in that case, so the shown text stays as it was.
        if ((dirtyFlags & 7) != 0) {

            statusInvoiceContactAddressJavaLangIntegerJavaLangStringStatusInvoiceTaxpayerIdentificationNumberJavaLangStringInvoiceContactAddressInvoiceTaxpayerIdentificationNumber = statusInvoiceStatus ? invoiceTaxpayerIdentificationNumber : invoiceContactAddress;
        }
        // batch finished
        if ((dirtyFlags & 5) != 0) {

            // Title and detail text depend only on the invoice, so they update only under mask 5
            // (invoice change or full refresh).
            BindingAdapters.setText(this.tvStatus, invoiceInvoiceTitle);
            BindingAdapters.setText(this.mContain1, statusInvoiceContactAddressJavaLangIntegerJavaLangStringStatusInvoiceTaxpayerIdentificationNumberJavaLangStringInvoiceContactAddressInvoiceTaxpayerIdentificationNumber);
        }
        // Colors and visibility compare the type with the status, so any change (mask 7) refreshes
        // them.
        if ((dirtyFlags & 7) != 0) {

            this.tvStatus.setTextColor(statusContainer1ColorIntegerColorColorColorColor);
            this.mContain1.setTextColor(statusContainer2ColorIntegerColorColorColorColor);
            this.mContain2.setVisibility(statusInteger1Integer8);
        }
    }

    /**
     * Stores the invoice, sets bit 1, notifies observers and requests a rebind; setStatus below
     * does the same with bit 2.
     */
    @Override
    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    @Override
    public void setStatus(Integer status) {
        this.status = status;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

}
