/*
 * Maps six views from the root: indexes 0–3 here, with TabLayout 4 and ViewPager 5 handed to the
 * superclass. Changes are then applied lazily. Setters record a dirty bit and request a rebind,
 * and executeBindings takes the bits under the lock and touches only the views whose inputs
 * changed. The two click listeners are cached wrapper objects that point at the current
 * CouponActivity.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.account.CouponActivity;

/**
 * Binds the coupon screen: a back button, the buy link, and the tabs over the coupon pages, which
 * stay invisible (still laid out, so the pages load) until visible is set.
 */
public class CouponBindingImpl extends CouponBinding {

    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;
    private final ImageView backButton;
    private final TextView buyText;
    private final LinearLayout contentLayout;
    private Boolean mVisible;
    private OnClickListenerImpl mBackClick;
    private OnClickListenerImpl1 mBuyClick;
    // dirty bits: 0x1 visible, 0x2 activity, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public CouponBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the size of the bindings array: the root plus five tagged views at indexes 1–5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private CouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ViewPager) bindings[5]
                , (TabLayout) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Each setTag(null) clears the binding tag that mapBindings used to find that view.
        this.rootLayout.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.buyText = (TextView) bindings[2];
        this.buyText.setTag(null);
        this.contentLayout = (LinearLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.tabLayout.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so that the first executeBindings pass applies both visibility
        // and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x4 alone. 0x4 is in both masks that executeBindings
            // checks, so every view is refreshed.
            mDirtyFlags = 0x4L;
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
    public void setVisible(Boolean Visible) {
        // The value is stored before the bit is set, so the rebind it triggers reads the new
        // value.
        this.mVisible = Visible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    public void setActivity(CouponActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies the bits and clears them under the lock; a setter that runs during the pass
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CouponActivity activity = this.activity;
        // Mask 0x5 is visible or full rebind. After setVisible, 0x1 & 0x5 is nonzero, while after
        // setActivity alone 0x2 & 0x5 is 0 and visibility is left as is.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null mVisible unboxes to false, so the content stays INVISIBLE: laid out but not
            // drawn.
            this.contentLayout.setVisibility(safeUnbox(mVisible) ? View.VISIBLE : View.INVISIBLE);
        }
        // Mask 0x6 is activity or full rebind.
        if ((dirtyFlags & 0x6L) != 0) {
            OnClickListenerImpl backClick = null;
            OnClickListenerImpl1 buyClick = null;
            // With no activity both listeners stay null, which removes any click handler set
            // earlier.
            if (activity != null) {
                // Each wrapper is created once and only repointed at the current activity on later
                // passes.
                backClick = (mBackClick == null) ? (mBackClick = new OnClickListenerImpl()) : mBackClick;
                backClick = backClick.setValue(activity);
                buyClick = (mBuyClick == null) ? (mBuyClick = new OnClickListenerImpl1()) : mBuyClick;
                buyClick = buyClick.setValue(activity);
            }
            this.backButton.setOnClickListener(backClick);
            this.buyText.setOnClickListener(buyClick);
        }
    }

    /** Closes the coupon screen. */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private CouponActivity value;

        /**
         * Returns null for a null activity so the view receives no listener instead of one that
         * would fail on click.
         */
        public OnClickListenerImpl setValue(CouponActivity value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Runs only after setValue returned this, so value is not null here.
            this.value.finish();
        }
    }

    /** Opens the coupon purchase screen. */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private CouponActivity value;

        public OnClickListenerImpl1 setValue(CouponActivity value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.openPurchase();
        }
    }
}
