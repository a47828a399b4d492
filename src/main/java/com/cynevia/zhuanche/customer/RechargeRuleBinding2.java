/*
 * Binds a recharge rule dialog layout to its RechargeRuleDialog and a label string. setDialog
 * marks bit 0x1, setLabel marks 0x2, and invalidateAll sets 0x4. executeBindings takes and clears
 * these bits, writes the label into amountText when 0x2 or 0x4 is set, and attaches the close
 * listener on 0x4. Clicking the close button dismisses whichever dialog is stored at click time.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cynevia.zhuanche.customer.dialog.RechargeRuleDialog;

public class RechargeRuleBinding2 extends RechargeRuleBinding implements PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new android.util.SparseIntArray();
            // Slots 3 to 8 hold views found by id and go to the parent constructor. Slots 0 to 2
            // are the root, the amount text and the close button, which are kept as fields here.
            sViewsWithIds.put(R.id.activity_content, 3);
            sViewsWithIds.put(R.id.activity_money, 4);
            sViewsWithIds.put(R.id.activity_detail, 5);
            sViewsWithIds.put(R.id.normal_content, 6);
            sViewsWithIds.put(R.id.normal_money, 7);
            sViewsWithIds.put(R.id.normal_detail, 8);
        }
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView amountText;
    private final android.widget.ImageView closeButton;
    // listeners
    private final android.view.View.OnClickListener closeListener;

    public RechargeRuleBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 9 slots match indices 0 to 8, which the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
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
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits. 0x4 is inside both masks in executeBindings, so a
                // full refresh rewrites both the label and the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setDialog(RechargeRuleDialog Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings; only the click handler reads dialog.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    private RechargeRuleBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountText = (android.widget.TextView) bindings[1];
        this.amountText.setTag(null);
        this.closeButton = (android.widget.ImageView) bindings[2];
        this.closeButton.setTag(null);
        setRootTag(root);
        // listeners
        this.closeListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setLabel(String Label) {
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String label = this.label;
        // Mask 0x6 matches the label bit or a full refresh. A null label is passed to
        // BindingAdapters.setText as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setText(this.amountText, label);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeButton.setOnClickListener(closeListener);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is ignored because only the close button registers a listener. A null dialog
        // makes the click do nothing.
        RechargeRuleDialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
