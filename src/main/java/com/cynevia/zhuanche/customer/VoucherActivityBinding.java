/*
 * Binds a layout with two tappable entries and an included title bar to a VoucherActivity, which
 * is stored in u. Dirty bits are 0x1 for a change in the child watched as local field 0, 0x2 for
 * the activity and 0x4 for a full rebind. invalidateAll sets 0x4 and also invalidates t.
 * executeBindings attaches the two position listeners on a full rebind and then always runs t's
 * bindings. Clicks route through onPositionClick by position, each reading the activity at click
 * time: 1 calls openCoupons and 2 calls openTickets.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public class VoucherActivityBinding extends ActivityVoucherBinding  implements com.cynevia.zhuanche.customer.PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(4);
    private static final android.util.SparseIntArray VIEW_VALUES;
    static {
        // The included title bar fills slot 3 of four and is passed to the superclass.
        INCLUDES.setIncludes(
                0
                , new String[] {"include_title_bar"}
                , new int[] {3}
                , new int[] {com.cynevia.zhuanche.customer.R.layout.include_title_bar});
        // There are no id-only views, so slots 0 to 2 are the root and the two entries.
        VIEW_VALUES = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.TextView mboundView2;
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mClickListener;
    private final android.view.View.OnClickListener mClickListener1;

    public VoucherActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_VALUES));
    }
    private VoucherActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; onFieldChange casts that field to a
        // TitleBarBinding.
        super(bindingComponent, root, 1
                , (com.cynevia.zhuanche.customer.TitleBarBinding) bindings[3]
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new com.cynevia.zhuanche.customer.PositionClickListener(this, 1);
        mClickListener1 = new com.cynevia.zhuanche.customer.PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending t keeps this binding pending as well.
        if (t.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x4 alone drives the full rebind; t is
                // invalidated separately on the next line.
                mDirtyFlags = 0x4L;
        }
        t.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.cynevia.zhuanche.customer.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.cynevia.zhuanche.customer.TitleBarBinding TitleBar, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    // Only an all-fields change marks bit 0x1. Other field ids return false.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setVoucherActivity(com.cynevia.zhuanche.customer.ui.coupon.VoucherActivity VoucherActivity) {
        this.u = VoucherActivity;
        synchronized(this) {
            // executeBindings does not test 0x2, because clicks read u at the moment they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // mboundView1 leads to openCoupons, and mboundView2 below leads to
            // openTickets.
            this.mboundView1.setOnClickListener(mClickListener);
            this.mboundView2.setOnClickListener(mClickListener1);
        }
        // This runs on every pass so t is brought up to date along with this binding.
        ViewDataBinding.executeBindingsOn(this.t);
    }

    @Override
    public final void onPositionClick(int callbackArg_0, android.view.View callbackArg_1) {
        switch(callbackArg_0) {
            case 1: {
                // voucherActivity != null
                boolean voucherActivityJavaLangObjectNull = false;
                com.cynevia.zhuanche.customer.ui.coupon.VoucherActivity voucherActivity = this.u;


                // With no activity set, a tap on either entry does nothing.
                voucherActivityJavaLangObjectNull = (voucherActivity) != (null);
                if (voucherActivityJavaLangObjectNull) {
                    voucherActivity.openCoupons();
                }
                break;
            }
            case 2: {
                com.cynevia.zhuanche.customer.ui.coupon.VoucherActivity voucherActivity = this.u;
                // voucherActivity != null
                boolean voucherActivityJavaLangObjectNull = false;
                voucherActivityJavaLangObjectNull = (voucherActivity) != (null);
                if (voucherActivityJavaLangObjectNull) {
                    voucherActivity.openTickets();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): title bar
        flag 1 (0x2L): voucherActivity
        flag 2 (0x4L): null
    flag mapping end*/
}
