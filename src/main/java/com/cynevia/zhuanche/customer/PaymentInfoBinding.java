/*
 * Binds a layout with an included title bar to two RecyclerView adapters, one of the payment type
 * and one of the prepayment type. Each setter stores its adapter, sets a dirty bit and requests a
 * rebind. executeBindings takes and clears the bits under the lock, sets an adapter only where its
 * own bit or the full-rebind bit is set, and then forwards to the title bar. There is no click
 * handling here.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.adapter.PrepaymentTypeAdapter;
import com.cynevia.zhuanche.customer.ui.travel.PaymentInfoActivity;

public class PaymentInfoBinding extends ActivityPaymentInfoBinding {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twelve slots. The root includes include_title_bar into slot 3, and the eight ids below
        // fix their views to slots 4 to 11 so the constructor can pass them to the superclass.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
                new String[]{"include_title_bar"},
                new int[]{3},
                new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.prepayment_card, 4);
        sViewsWithIds.put(R.id.payment_card, 5);
        sViewsWithIds.put(R.id.title_line, 6);
        sViewsWithIds.put(R.id.title_pay, 7);
        sViewsWithIds.put(R.id.payment_line, 8);
        sViewsWithIds.put(R.id.unit, 9);
        sViewsWithIds.put(R.id.all_cost, 10);
        sViewsWithIds.put(R.id.not_data, 11);
    }

    // views
    private final LinearLayout container;
    // Values used by DataBinding
    private long mDirtyFlags = -1L;

    public PaymentInfoBinding(DataBindingComponent context, View root) {
        this(context, root, ViewDataBinding.mapBindings(context, root, 12, sIncludes,
                sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while this binding has dirty bits or the included title bar has pending work.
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
            // Bits are 0x1 title bar, 0x2 payment adapter, 0x4 prepayment adapter and 0x8 full
            // rebind. Both adapter masks contain 0x8.
            mDirtyFlags = 8;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setPaymentAdapter(PaymentInfoActivity.PaymentTypeAdapter paymentAdapter) {
        // Sets bit 0x2. The RecyclerView receives the adapter only in executeBindings.
        this.paymentAdapter = paymentAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Arguments follow the superclass constructor's parameter order, not the slot numbers. Besides
     * the root, only the two RecyclerViews have their tags cleared.
     */
    private PaymentInfoBinding(DataBindingComponent context, View root, Object[] bindings) {
        super(context, root, 1
                , (TextView) bindings[10]
                , (TitleBarBinding) bindings[3]
                , (LinearLayout) bindings[11]
                , (ConstraintLayout) bindings[5]
                , (View) bindings[8]
                , (RecyclerView) bindings[2]
                , (LinearLayout) bindings[4]
                , (RecyclerView) bindings[1]
                , (View) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.paymentRecyclerView.setTag(null);
        this.prepaymentRecyclerView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x8, so the first pass sets both adapters,
        // even ones still null.
        invalidateAll();
    }

    @Override
    public void setPrepaymentAdapter(PrepaymentTypeAdapter prepaymentAdapter) {
        // Sets bit 0x4. The prepayment list receives the adapter only in executeBindings.
        this.prepaymentAdapter = prepaymentAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Only a BR._all change of the title bar counts. It sets 0x1, which is not tested, but
        // returning true still triggers a rebind.
        if (fieldId == BR._all) {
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
        synchronized (this) {
            // Taking and clearing the flags under the lock keeps an adapter set during binding for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentInfoActivity.PaymentTypeAdapter paymentAdapter = this.paymentAdapter;
        PrepaymentTypeAdapter prepaymentAdapter = this.prepaymentAdapter;
        // Mask 0xa fires when the payment adapter changed (0x2) or on a full rebind (0x8). A null
        // adapter is passed straight to setAdapter, which leaves the list without an adapter.
        if ((dirtyFlags & 0xaL) != 0) {

            this.paymentRecyclerView.setAdapter(paymentAdapter);
        }
        // Mask 0xc fires when the prepayment adapter changed (0x4) or on a full rebind.
        if ((dirtyFlags & 0xcL) != 0) {

            this.prepaymentRecyclerView.setAdapter(prepaymentAdapter);
        }

        // Runs the included title bar's pending bindings after the adapters are set.
        ViewDataBinding.executeBindingsOn(titleBar);
    }
}
