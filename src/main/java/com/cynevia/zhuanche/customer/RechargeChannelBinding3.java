/*
 * Binds a layout with two texts, a selection flag, a RecyclerView, and three click targets that
 * forward to a WalletDialog. The selection flag shows or hides an action text and a divider, and
 * the RecyclerView receives an adapter and an item decoration. executeBindings ties phone to mask
 * 0x41, payDialog to 0x42, name to 0x44, selected to 0x48 and adapter to 0x50, where 0x40 is the
 * full-rebind bit set by invalidateAll. It snapshots and clears the bits under the lock and
 * updates only the views whose mask matches. The three listeners are built in the constructor and
 * attached on the full rebind. Their ids 1 to 3 become cancel, onConfirm or attachPresenter calls
 * on the dialog field.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;

public class RechargeChannelBinding3 extends RechargeChannelBinding2 implements com.cynevia.zhuanche.customer.PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Seven views without binding expressions are reached by id at slots 8 to 14. mapBindings
        // fills fifteen slots, 0 to 14.
        sViewsWithIds.put(R.id.text1, 8);
        sViewsWithIds.put(R.id.text2, 9);
        sViewsWithIds.put(R.id.text3, 10);
        sViewsWithIds.put(R.id.line1, 11);
        sViewsWithIds.put(R.id.text4, 12);
        sViewsWithIds.put(R.id.text5, 13);
        sViewsWithIds.put(R.id.line2, 14);
    }
    // one bit per variable, 0x40 marks a full rebind
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.RelativeLayout rootLayout;
    private final android.support.v7.widget.RecyclerView recyclerView;
    private final android.view.View divider;
    private final android.widget.TextView actionText;
    // listeners
    private final android.view.View.OnClickListener listener1;
    private final android.view.View.OnClickListener listener2;
    private final android.view.View.OnClickListener listener3;

    public RechargeChannelBinding3(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RechargeChannelBinding3(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 7, 1, 2, 3, 11, 14 and 8 to 13 go to the parent's view fields in the order its
        // constructor takes them. Slots 0, 4, 5 and 6 are kept in this class as the root, list,
        // divider and action text.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.titleText.setTag(null);
        this.closeIcon.setTag(null);
        this.subtitleText.setTag(null);
        this.countText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        this.recyclerView.setTag(null);
        this.divider = (android.view.View) bindings[5];
        this.divider.setTag(null);
        this.actionText = (android.widget.TextView) bindings[6];
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        this.listener1 = new com.cynevia.zhuanche.customer.PositionClickListener(this, 1);
        this.listener2 = new com.cynevia.zhuanche.customer.PositionClickListener(this, 2);
        this.listener3 = new com.cynevia.zhuanche.customer.PositionClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 on its own passes every mask below, so the first pass binds the texts,
                // visibility, adapter and decoration and attaches the listeners.
                mDirtyFlags = 0x40L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String phone = this.phone;
        com.cynevia.zhuanche.customer.widget.SpaceItemDecoration payDialog = this.payDialog;
        java.lang.String name = this.name;
        java.lang.Boolean selected = this.selected;
        com.cynevia.zhuanche.customer.ui.adapter.RechargeChannelAdapter adapter = this.adapter;
        int selectedViewVISIBLEViewGONE = 0;

        // safeUnbox maps a null selected to false, so the action text and divider stay View.GONE
        // until selected is true.
        if ((dirtyFlags & 0x48L) != 0) {
            // read safeUnbox(selected)
            boolean androidDatabindingViewDataBindingSafeUnboxSelected = ViewDataBinding.safeUnbox(selected);
                    // read selected ? View.VISIBLE : View.GONE
            selectedViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                if ((dirtyFlags & 0x48L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxSelected) {
                            dirtyFlags |= 0x100L;
                    } else {
                            dirtyFlags |= 0x80L;
                    }
                }
        }

        if ((dirtyFlags & 0x41L) != 0) {
            com.cynevia.zhuanche.customer.BindingAdapters.setText(this.subtitleText, phone);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            com.cynevia.zhuanche.customer.BindingAdapters.setText(this.countText, name);
        }
        // closeIcon gets id 1, actionText gets id 2 and titleText gets id 3.
        if ((dirtyFlags & 0x40L) != 0) {
            this.actionText.setOnClickListener(listener2);
            this.closeIcon.setOnClickListener(listener1);
            this.titleText.setOnClickListener(listener3);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.actionText.setVisibility(selectedViewVISIBLEViewGONE);
            this.divider.setVisibility(selectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // The adapter is set again whenever its bit 0x10 or the full-rebind bit is dirty.
            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.recyclerView.addItemDecoration(payDialog);
        }
    }

    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.cynevia.zhuanche.customer.dialog.WalletDialog dialog = this.dialog;

        // dialog is read once per click, so every case acts on the WalletDialog held at that
        // moment. A null dialog makes each case do nothing.
        switch(sourceId) {
            case 2: {
                // dialog != null
                boolean dialogJavaLangObjectNull = false;

                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {

                    dialog.onConfirm();
                }
                break;
            }
            // Case 1 uses the same field typed as android.app.Dialog, so WalletDialog is a Dialog
            // subclass, and it calls the platform cancel.
            case 1: {
                // dialog
                android.app.Dialog dialog_1 = this.dialog;
                // dialog != null
                boolean dialogJavaLangObjectNull_1 = false;

                dialogJavaLangObjectNull_1 = (dialog_1) != (null);
                if (dialogJavaLangObjectNull_1) {

                     dialog_1.cancel();
                }
                break;
            }
            // Case 3 calls attachPresenter. Ids outside 1 to 3 match no case and have no effect.
            case 3: {
                // dialog != null
                boolean dialogJavaLangObjectNull_2 = false;

                dialogJavaLangObjectNull_2 = (dialog) != (null);
                if (dialogJavaLangObjectNull_2) {

                    dialog.attachPresenter();
                }
                break;
            }
        }
    }
}
