/*
 * Holds the views of an invoice dialog layout without binding any variables. The constructor maps
 * eighteen views, passes seventeen of them to the base class and keeps only the root layout here.
 * Because no data is bound, executeBindings only clears the dirty flags, and the class serves as
 * typed access to the dialog's views.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class InvoiceDialogBinding extends InvoiceDialogBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private final LinearLayout rootLayout;
    private long dirtyFlags;
    public InvoiceDialogBinding(android.databinding.DataBindingComponent component, View view) {
        // The array has 18 slots: index 0 is the root, and indexes 1 to 17 come from the id table
        // in the static block.
        this(component, view, ViewDataBinding.mapBindings(component, view, 18, sIncludes, sViewsWithIds));
    }

    private InvoiceDialogBinding(android.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Argument order follows the base constructor's parameter list, not slot order; for
        // example, slot 16 (the cancel button) comes first and slot 17 (the confirm button) comes
        // third.
        super(component, view, 0
                , (Button) bindings[16]
                , (ImageView) bindings[2]
                , (Button) bindings[17]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[15]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[14]
                , (LinearLayout) bindings[13]
                , (TextView) bindings[12]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[10]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
        );
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because there are no variables; it only makes hasPendingBindings
            // report true until the first pass.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, since there are no bound values to apply.
            this.dirtyFlags = 0;
        }
    }

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes = null;
        // Each id maps to the array slot cast in the constructor above, so changing a number here
        // requires changing the matching cast.
        sViewsWithIds.put(R.id.dialog_title, 1);
        sViewsWithIds.put(R.id.dialog_button_close, 2);
        sViewsWithIds.put(R.id.dialog_title_one, 3);
        sViewsWithIds.put(R.id.dialog_content_top, 4);
        sViewsWithIds.put(R.id.dialog_title_two, 5);
        sViewsWithIds.put(R.id.dialog_invoice_all_lin, 6);
        sViewsWithIds.put(R.id.dialog_invoice_mode, 7);
        sViewsWithIds.put(R.id.dialog_invoice_head, 8);
        sViewsWithIds.put(R.id.dialog_invoice_taxpayer_no_lin, 9);
        sViewsWithIds.put(R.id.dialog_invoice_taxpayer_no, 10);
        sViewsWithIds.put(R.id.dialog_invoice_receive_email_lin, 11);
        sViewsWithIds.put(R.id.dialog_invoice_receive_email, 12);
        sViewsWithIds.put(R.id.dialog_invoice_receive_address_lin, 13);
        sViewsWithIds.put(R.id.dialog_invoice_receive_address, 14);
        sViewsWithIds.put(R.id.dialog_invoice_delete_reason, 15);
        sViewsWithIds.put(R.id.dialog_button_cancel, 16);
        sViewsWithIds.put(R.id.dialog_button_confirm, 17);
    }

}
