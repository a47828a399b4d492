/*
 * Binds a card layout that shows the title text and wires two buttons to the bound dialog: the
 * first dismisses it and the second calls attachPresenter on it. The views come from a 5-slot
 * array. Slot 4 is a view found only by R.id.line and is handed to the superclass. executeBindings
 * pushes the title when bit 0x1 or 0x4 is set, and attaches the click listeners only when 0x4 is
 * set, which happens on a full invalidation.
 */
package com.cynevia.zhuanche.customer;

import android.app.Dialog;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.dialog.PlaceholderDialog2;

public class ItemCardBinding extends DialogViewBinding2 implements PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // Mapping R.id.line to slot 4 lets mapBindings find that view by id even though it has no
        // binding expression; the constructor passes it to the superclass.
        VIEWS_WITH_IDS.put(R.id.line, 4);
    }

    private final CardView cardView;
    private final TextView mView1;
    private final TextView mView2;
    private final TextView mView3;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback6;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemCardBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private ItemCardBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[4]
            );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.mView1 = (TextView) bindings[1];
        this.mView1.setTag(null);
        this.mView2 = (TextView) bindings[2];
        this.mView2.setTag(null);
        this.mView3 = (TextView) bindings[3];
        this.mView3.setTag(null);
        setRootTag(root);
        // Ids map to onPositionClick cases: mView2 gets id 1 (dismiss) and mView3 gets id 2
        // (attachPresenter).
        this.mCallback7 = new PositionClickListener(this, 2);
        this.mCallback6 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. The title mask 0x5 includes it, so a full
                // invalidation also refreshes the title text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so updates that arrive during this pass
        // set fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String content = this.title;


        // 0x5 is 0x1 or 0x4, so the text is written on the first bind and whenever the title bit
        // is marked.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setText(this.mView1, content);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mView2.setOnClickListener(mCallback6);
            this.mView3.setOnClickListener(mCallback7);
        }
    }

    @Override
    public final void onPositionClick(int sourceId, android.view.View view) {
        // Case 1 reads the dialog as a plain Dialog, which is enough for dismiss; case 2 needs the
        // PlaceholderDialog2 type for attachPresenter. In both cases a null dialog makes the click
        // a no-op.
        switch (sourceId) {
            case 1:
            {
                Dialog dialog = this.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            }
            case 2:
            {
                PlaceholderDialog2 dialog = this.dialog;
                if (dialog != null) {
                    dialog.attachPresenter();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
