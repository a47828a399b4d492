/*
 * Binds the payment result screen: a title string goes to one text view, a subtitle string to the
 * amount text, and two text views act as buttons back to the activity. Setters store a value, set
 * a bit in mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the
 * lock and touches only views whose bit, or the full-refresh bit 0x10, is set. The included header
 * is observed as local field 0 and rebound after each pass, and clicks arrive as positions 1 and 2
 * and are forwarded to the current activity.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.orderprocess.PayResultActivity;

public class PayResultBinding2 extends PayResultBinding implements PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 5 of the 10-slot binding array holds the included header.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
                new String[] {"include_title_bar"},
                new int[] {5},
                new int[] {R.layout.include_title_bar});
        // Slots 6 to 9 are views found only by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pay_suc, 6);
        sViewsWithIds.put(R.id.pay_result, 7);
        sViewsWithIds.put(R.id.pay_price_content, 8);
        sViewsWithIds.put(R.id.line, 9);
    }
    /**
     * Bits: 0x1 header, 0x2 subtitle, 0x4 activity, 0x8 title, 0x10 full refresh.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;

    public PayResultBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PayResultBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9 is cast to plain View, so any view type in that position fits.
        super(bindingComponent, root, 1
            , (View) bindings[9]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[7]
            , (ImageView) bindings[6]
            , (TitleBarBinding) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new PositionClickListener(this, 2);
        mCallback5 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone passes all three masks in executeBindings: 0x18, 0x10 and 0x12.
                mDirtyFlags = 0x10L;
        }
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setActivity(PayResultActivity activity) {
        this.activity = activity;
        synchronized(this) {
            // No view reads bit 0x4; clicks read the activity field when they happen.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedHeader((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedHeader(TitleBarBinding object, int fieldId) {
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
            // Copy and clear under the lock so bits set by setters during this pass trigger a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subtitle = this.subtitle;
        String title = this.title;

        // 0x18 is title (0x8) or full refresh; after setTitle alone the flags are 0x8, so
        // mboundView1 updates but amountText does not.
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapters.setText(this.mboundView1, title);
        }
        // Listeners are attached once on a full refresh: mboundView3 gets position 1 and
        // mboundView4 position 2.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView3.setOnClickListener(mCallback5);
            this.mboundView4.setOnClickListener(mCallback6);
        }
        // The amount text shows the subtitle field and updates on bit 0x2 or a full refresh.
        if ((dirtyFlags & 0x12L) != 0) {
            BindingAdapters.setText(this.amountText, subtitle);
        }
        // batch finished
        executeBindingsOn(includedHeader);
    }

    @Override
    public final void onPositionClick(int position, View view) {
        // localize variables for thread safety
        PayResultActivity activity = this.activity;

        boolean activityJavaLangObjectNull = false;
        activityJavaLangObjectNull = (activity) != (null);
        // With no activity both clicks do nothing, and any other position does nothing either.
        if (activityJavaLangObjectNull) {

            switch (position) {
                // Position 1, from mboundView3, calls backToMain; position 2, from mboundView4,
                // calls evaluateDriver.
                case 1: {

                    activity.backToMain();
                    break;
                }
                case 2: {

                    activity.evaluateDriver();
                    break;
                }
            }
        }
    }

}
