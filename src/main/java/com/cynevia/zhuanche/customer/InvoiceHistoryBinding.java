/*
 * Concrete binding that writes four strings into four TextViews of a row, with one dirty bit per
 * string plus a full-rebind bit. Each setter stores its value, raises that value's bit and
 * requests a rebind. Later, executeBindings takes and clears the flags under the lock and updates
 * only the views whose own bit, or the full-rebind bit, is set. A fifth TextView comes from the
 * parent as textView and is not written here.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binds one invoice application row: title (valueD), amount (valueA), application time (valueB),
 * kind (valueC), and the state text the screen writes itself.
 */
public class InvoiceHistoryBinding extends StringsBinding {

    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;
    private final TextView valueAText;
    private final TextView valueBText;
    private final TextView valueCText;
    private final TextView valueDText;
    // dirty bits: 0x1 valueA, 0x2 valueB, 0x4 valueC, 0x8 valueD, 0x10 full rebind
    private long mDirtyFlags = -1L;

    public InvoiceHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots and no includes: 0 is the root, 1 is valueD's view, 2 is the parent's
        // textView, 3 is valueA's, 4 is valueC's and 5 is valueB's. The casts below must follow
        // this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private InvoiceHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueDText = (TextView) bindings[1];
        this.valueDText.setTag(null);
        this.textView.setTag(null);
        this.valueAText = (TextView) bindings[3];
        this.valueAText.setTag(null);
        this.valueCText = (TextView) bindings[4];
        this.valueCText.setTag(null);
        this.valueBText = (TextView) bindings[5];
        this.valueBText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This sets only the full-rebind bit, and every mask in executeBindings contains 0x10,
            // so the next pass rewrites all four texts.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setValueA(String ValueA) {
        this.valueA = ValueA;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.valueA);
        super.requestRebind();
    }

    @Override
    public void setValueB(String ValueB) {
        this.valueB = ValueB;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.valueB);
        super.requestRebind();
    }

    @Override
    public void setValueC(String ValueC) {
        this.valueC = ValueC;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.valueC);
        super.requestRebind();
    }

    @Override
    public void setValueD(String ValueD) {
        this.valueD = ValueD;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.valueD);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a setter racing with this pass
        // sets its bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.valueAText, valueA);
        }
        // The mask 0x12 matches valueB's own bit or the full rebind. After only setValueB (flags
        // 0x2), this branch runs and the other three are skipped.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.valueBText, valueB);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.valueCText, valueC);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.valueDText, valueD);
        }
    }
}
