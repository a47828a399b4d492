/*
 * Binds a layout to a ReceivingOrderActivity; the layout holds a clickable tipText view, an
 * included elderly-style title bar, and id-only address, card and timer views. Dirty bits are 0x1
 * for the title bar child, 0x4 for the activity and 0x10 for a full rebind, which invalidateAll
 * sets. executeBindings sets the tipText click listener only on a full rebind and always runs the
 * title bar's bindings. A click calls onCancelClick on whatever activity is set at that moment.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public class ReceivingOrderActivityBinding extends ReceivingOrderBinding  implements com.cynevia.zhuanche.customer.PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(7);
    private static final android.util.SparseIntArray VIEW_VALUES;
    static {
        INCLUDES.setIncludes(
                0
                , new String[] {"include_title_bar_elderly"}
                , new int[] {2}
                , new int[] {com.cynevia.zhuanche.customer.R.layout.include_title_bar_elderly});
        // These four views have ids but no expressions. They take slots 3 to 6 and go to the
        // superclass.
        VIEW_VALUES = new android.util.SparseIntArray();
        VIEW_VALUES.put(com.cynevia.zhuanche.customer.R.id.linearLayout, 3);
        VIEW_VALUES.put(com.cynevia.zhuanche.customer.R.id.startAddress, 4);
        VIEW_VALUES.put(com.cynevia.zhuanche.customer.R.id.endAddress, 5);
        VIEW_VALUES.put(com.cynevia.zhuanche.customer.R.id.waiting_timer, 6);
    }
    // views
    private final android.support.constraint.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mClickListener;

    public ReceivingOrderActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_VALUES));
    }
    private ReceivingOrderActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the title bar, which onFieldChange handles
        // as id 0.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[1]
                , (com.cynevia.zhuanche.customer.HeaderBarBinding) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.support.v7.widget.CardView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                );
        this.tipText.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new com.cynevia.zhuanche.customer.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending title bar bindings keep this binding pending too.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The child is invalidated with this binding so a full rebind covers the title bar.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBarElderly((com.cynevia.zhuanche.customer.HeaderBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBarElderly(com.cynevia.zhuanche.customer.HeaderBarBinding TitleBarElderly, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    // Only an all-fields change from the title bar marks bit 0x1. Other field ids
                    // return false.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(com.cynevia.zhuanche.customer.ui.callcar.ReceivingOrderActivity ReceivingOrderActivity) {
        this.activity = ReceivingOrderActivity;
        synchronized(this) {
            // executeBindings acts only on 0x10, since the click handler looks up the activity
            // when tapped. A new activity therefore takes effect without re-setting the listener.
            mDirtyFlags |= 0x4L;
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

        // The listener depends on no variable, so it is set once per full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.tipText.setOnClickListener(mClickListener);
        }
        // This runs on every pass so title bar changes are applied along with this binding.
        ViewDataBinding.executeBindingsOn(this.titleBar);
    }

    @Override
    public final void onPositionClick(int callbackArg_0, android.view.View callbackArg_1) {
        com.cynevia.zhuanche.customer.ui.callcar.ReceivingOrderActivity receivingOrderActivity = this.activity;
        // receivingOrderActivity != null
        boolean receivingOrderActivityJavaLangObjectNull = false;
        // With no activity set, tapping tipText does nothing.
        receivingOrderActivityJavaLangObjectNull = (receivingOrderActivity) != (null);
        if (receivingOrderActivityJavaLangObjectNull) {
            receivingOrderActivity.onCancelClick();
        }

    }
}
