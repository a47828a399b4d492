/*
 * Binds the bill screen's back button to the handler. setHandler sets bit 0x1 and requests a
 * rebind. executeBindings then attaches a reused OnClickListenerImpl whose click calls finish on
 * the handler. The tab layout and pager are only passed on to BillBinding2; nothing here binds
 * them.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cynevia.zhuanche.customer.ui.account.BillActivity;

/**
 * Binds the bill layout. The back button closes the screen through the handler.
 */
public class BillActivityBinding extends BillBinding2 {

    /**
     * No views are looked up by id; the four slots are the root (0), the back button (1), the tab
     * layout (2) and the pager (3).
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;
    private final ImageView backButton;
    private OnClickListenerImpl mBackClick;
    // dirty bits: 0x1 handler, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public BillActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private BillActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so this binding observes no objects.
        super(bindingComponent, root, 0
                , (TabLayout) bindings[2]
                , (ViewPager) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.tabLayout.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-rebind bit; the mask 0x3 then makes the next pass attach the listener
            // again.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There is no included binding to check, so pending state is just the dirty bits.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setHandler(BillActivity Handler) {
        this.handler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BillActivity handler = this.handler;
        OnClickListenerImpl backClick = null;
        // 0x3 covers a new handler (0x1) or a full rebind (0x2). For example, setHandler(null)
        // after a handler gives 0x1, so backClick stays null and the button's listener is removed.
        if ((dirtyFlags & 0x3L) != 0) {
            if (handler != null) {
                // One listener instance is reused, and setValue swaps in the current handler.
                backClick = (mBackClick == null) ? (mBackClick = new OnClickListenerImpl()) : mBackClick;
                backClick = backClick.setValue(handler);
            }
            this.backButton.setOnClickListener(backClick);
        }
    }

    /** Closes the bill screen. */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private BillActivity value;

        public OnClickListenerImpl setValue(BillActivity value) {
            this.value = value;
            // Returns null for a null handler, so the button gets no listener rather than one that
            // would call finish on null.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.finish();
        }
    }
}
