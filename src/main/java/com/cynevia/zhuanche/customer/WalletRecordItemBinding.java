/*
 * Binds one wallet-record row. setWalletRecord stores the record and marks bit 0x1, and
 * executeBindings then fills the type, time and amount texts from it. The type code becomes a flow
 * name through OrderDisplayHelper and the deal time is reformatted through DateTimeUtils, while
 * the amount is shown exactly as stored. No click handling is attached.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.bean.WalletRecordInfo;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;
import com.cynevia.zhuanche.customer.utils.OrderDisplayHelper;

public class WalletRecordItemBinding extends WalletRecordBaseBinding {
    private static final SparseIntArray sViewsWithIds = null;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private final TextView moneyText;
    /**
     * Bits: 0x1 record, 0x2 full refresh; both lead to the same work through the 0x3 mask.
     */
    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;
    private final TextView timeText;

    public WalletRecordItemBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full refresh uses bit 2, so the same 0x3 checks in executeBindings redraw every
            // text.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setWalletRecord(WalletRecordInfo walletRecord) {
        this.walletRecord = walletRecord;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    private WalletRecordItemBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (TextView) bindings[1]
        );
        // The recharge-type text reaches the base class from slot 1, and its tag is cleared like
        // those of the views held here.
        this.rechargeTypeText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        this.moneyText = (TextView) bindings[3];
        this.moneyText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a record set during binding
            // triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WalletRecordInfo walletRecord = this.walletRecord;

        String rechargeType = null;
        String dealTime = null;
        String recordMoney = null;
        String flowName = null;
        String dealTimeText = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null record the three strings stay null, but the two helpers below are still
            // called with null, and their results and the null amount are written to the views.
            if (walletRecord != null) {
                rechargeType = walletRecord.getRechargeType();
                dealTime = walletRecord.getDealTime();
                recordMoney = walletRecord.getRecordMoney();
            }

            flowName = OrderDisplayHelper.getWalletFlowName(rechargeType);
            dealTimeText = DateTimeUtils.toChineseDateTimeMinute(dealTime);
        }
        // Example: setWalletRecord leaves the flags at 0x1, and 0x1 & 0x3 is nonzero, so all three
        // texts are recomputed and set together in one pass.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setText(this.rechargeTypeText, flowName);
            BindingAdapters.setText(this.timeText, dealTimeText);
            BindingAdapters.setText(this.moneyText, recordMoney);
        }
    }

    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        return false;
    }
}
