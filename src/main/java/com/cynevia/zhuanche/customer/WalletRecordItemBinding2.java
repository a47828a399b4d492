/*
 * Binds one wallet record and a recharge flag to a layout that holds one included title bar.
 * setRecordInfo sets bit 0x2 and setIsRecharge sets bit 0x4. executeBindings takes and clears the
 * flags, then fills the amount, time and content views from the record under 0x2, and the
 * recharge-or-spend labels from string resources under 0x4. Bit 0x8 forces both groups. The header
 * binding is invalidated, checked for pending work and rebound together with the local views.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.bean.WalletRecordInfo;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;

public class WalletRecordItemBinding2 extends BillDetailBinding {

    /**
     * Twelve slots: the root and text views take 0 to 10, and the included title bar's binding
     * takes 11.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(12);

    /**
     * There are no id-only views, so mapBindings gets no extra id-to-slot table.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    private final LinearLayout rootLayout;

    private final TextView timeText;

    private final TextView priceText;

    private final TextView dealTimeText;

    private final TextView noteText;

    private final TextView contentText;

    private final TextView moneyLabel;

    private final TextView recordMoneyText;

    private final TextView realMoneyLabel;

    private final TextView presentText;

    private final TextView giftLabel;
    /**
     * Bits: 0x1 title-bar field change, 0x2 record, 0x4 recharge flag, 0x8 rebind everything. They
     * are only touched inside synchronized(this).
     */
    private long dirtyFlags;

    static {
        INCLUDES.setIncludes(0, new String[] { "include_title_bar" }, new int[] { 11 }, new int[] { R.layout.include_title_bar });
    }

    public WalletRecordItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES,
                VIEWS_WITH_IDS));
    }
    private WalletRecordItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the title bar, matching the single id handled in onFieldChange.
        super(bindingComponent, root, 1
                , (TitleBarBinding) bindings[11]
        );
        // Every bit stays set until invalidateAll below narrows the mask to 0x8.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText = (TextView) bindings[1];
        this.timeText.setTag(null);
        this.priceText = (TextView) bindings[10];
        this.priceText.setTag(null);
        this.dealTimeText = (TextView) bindings[2];
        this.dealTimeText.setTag(null);
        this.noteText = (TextView) bindings[3];
        this.noteText.setTag(null);
        this.contentText = (TextView) bindings[4];
        this.contentText.setTag(null);
        this.moneyLabel = (TextView) bindings[5];
        this.moneyLabel.setTag(null);
        this.recordMoneyText = (TextView) bindings[6];
        this.recordMoneyText.setTag(null);
        this.realMoneyLabel = (TextView) bindings[7];
        this.realMoneyLabel.setTag(null);
        this.presentText = (TextView) bindings[8];
        this.presentText.setTag(null);
        this.giftLabel = (TextView) bindings[9];
        this.giftLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is observed; its field id 0 sets bit 0x1, so
        // hasPendingBindings reports true.
        switch(localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding HeaderBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 belongs to both masks tested in executeBindings, 0xa and 0xc, so every local
                // view is rewritten.
                dirtyFlags = 0x8L;
        }
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while any local bit is set or the header has work of its own.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen together under the lock, so a setter racing this pass sets
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            Boolean isRecharge = mIsRecharge;
        WalletRecordInfo recordInfo = mRecordInfo;


        String timeDate = null;
        String priceLabel = null;
        String realMoneyText = null;
        String realMoneyLabelText = null;
        String priceText = null;
        String moneyLabelText = null;
        float presentRechargeAmount = 0;
        float realRechargeAmount = 0;
        String dealTime2 = null;
        String dealContent2 = null;
        String recordMoney2 = null;
        String timeTime2 = null;

        // A null record leaves both amounts at 0 and the strings null, yet the formatting calls
        // still run on those defaults. The amount views therefore receive whatever
        // formatTwoDecimalsFloat returns for 0.
        if ((dirtyFlags & 0xaL) != 0) {



                if(recordInfo != null) {
                    // read recordInfo.presentRechargeAmount
                    presentRechargeAmount = recordInfo.getPresentRechargeAmount();
                    // read recordInfo.realRechargeAmount
                    realRechargeAmount = recordInfo.getRealRechargeAmount();
                    // read recordInfo.dealTime
                    dealTime2 = recordInfo.getDealTime();
                    // read recordInfo.dealContent
                    dealContent2 = recordInfo.getDealContent();
                    // read recordInfo.recordMoney
                    recordMoney2 = recordInfo.getRecordMoney();
                }


                // presentRechargeAmount is shown in the priceText view and realRechargeAmount in
                // presentText, both through the same two-decimal formatter.
                priceLabel = DateTimeUtils.formatTwoDecimalsFloat(presentRechargeAmount);
                realMoneyText = DateTimeUtils.formatTwoDecimalsFloat(realRechargeAmount);
                // read DateTimeUtils.toChineseDateTimeMinute(recordInfo.dealTime)
                timeTime2 = DateTimeUtils.toChineseDateTimeMinute(dealTime2);

        }

        String recordInfoDayDay = null;

        if ((dirtyFlags & 0xcL) != 0) {
            // A null isRecharge unboxes to false, so every label takes its spend or out string.
            // For example, setIsRecharge(true) picks str_recharge_money_ for moneyLabel and
            // str_recharge_note for noteText.
            boolean recharge = ViewDataBinding.safeUnbox(isRecharge);
            if ((dirtyFlags & 0xcL) != 0) {
                if(recharge){
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                }

            }


            moneyLabelText = recharge ?
                    moneyLabel.getResources().getString(R.string.str_recharge_money_) :
                    moneyLabel.getResources().getString(R.string.str_spend_money);

            realMoneyLabelText = recharge ?
                    realMoneyLabel.getResources().getString(R.string.str_recharge_real_money_in) :
                    realMoneyLabel.getResources().getString(R.string.str_recharge_real_money_out);

            priceText = recharge ? noteText.getResources().getString(R.string.str_recharge_note) :
                        noteText.getResources().getString(R.string.str_spend_note);

            // timeText gets a recharge-time or spend-time label, while the formatted deal time
            // goes to dealTimeText.
            timeDate = timeText.getResources()
                                               .getString(recharge ? R.string.str_recharge_time :
                                                       R.string.str_spend_time);

            recordInfoDayDay = recharge ? giftLabel.getResources().getString(R.string.str_recharge_gift_money_in) :
                    giftLabel.getResources().getString(R.string.str_recharge_gift_money_out);
        }


        // The labels depend only on the flag, so they are rewritten only under 0xc.
        if ((0xcL & dirtyFlags) != 0) {

            TextViewBindingAdapter.setText(this.timeText, timeDate);
            TextViewBindingAdapter.setText(this.noteText, priceText);
            TextViewBindingAdapter.setText(this.moneyLabel, moneyLabelText);
            TextViewBindingAdapter.setText(this.realMoneyLabel, realMoneyLabelText);
            TextViewBindingAdapter.setText(this.giftLabel, recordInfoDayDay);
        }
        // recordMoney is written as stored, without the two-decimal formatting the two amounts
        // get.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.priceText, priceLabel);
            TextViewBindingAdapter.setText(this.dealTimeText, timeTime2);
            TextViewBindingAdapter.setText(this.contentText, dealContent2);
            TextViewBindingAdapter.setText(this.recordMoneyText, recordMoney2);
            TextViewBindingAdapter.setText(this.presentText, realMoneyText);
        }
        // Rebinds the header on every pass, whatever the local flags were.
        ViewDataBinding.executeBindingsOn(headerInclude);
    }

/**
 * Stores the flag, marks 0x4 and requests a rebind; the labels change only when executeBindings
 * runs.
 */
@Override
public void setIsRecharge(Boolean isRecharge) {
        this.mIsRecharge = isRecharge;
        synchronized(this) {
        dirtyFlags |= 0x4L;
    }
                            notifyPropertyChanged(142);
        super.requestRebind();
}
/**
 * Marks 0x2. A null record is accepted and leaves contentText and recordMoneyText null.
 */
@Override
public void setRecordInfo(WalletRecordInfo recordInfo) {
        this.mRecordInfo = recordInfo;
        synchronized(this) {
        dirtyFlags |= 0x2L;
    }
                            notifyPropertyChanged(125);
        super.requestRebind();
}
}
