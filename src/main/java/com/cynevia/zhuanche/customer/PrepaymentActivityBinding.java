/*
 * Binds the prepayment screen of a taxi order. The setters supply order info, payment and help
 * visibility flags, a recharge-channel adapter, an item decoration and the activity. Each marks
 * its own dirty bit and schedules a rebind. executeBindings then shows the order's start and end
 * addresses, toggles the payment and help views, and sets up the channel list. Three click
 * listeners share onPositionClick, which dispatches on their source ids to the current activity.
 * The included title bar is observed and rebound in the same pass.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.ui.adapter.RechargeChannelAdapter;
import com.cynevia.zhuanche.customer.ui.callcar.PrepaymentActivity;
import com.cynevia.zhuanche.customer.widget.SpaceItemDecoration;

public class PrepaymentActivityBinding extends ActivityPrepaymentBinding implements com.cynevia.zhuanche.customer.PositionClickListener.PositionCallback{

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root includes the title bar layout, whose binding lands in slot 13 of the 28 slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {13},
            new int[] {R.layout.include_title_bar});
        // Views that are reached only by id, with no binding expression, fill slots 14 to 27.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.orderMsg, 14);
        sViewsWithIds.put(R.id.start_position_left, 15);
        sViewsWithIds.put(R.id.end_position_left, 16);
        sViewsWithIds.put(R.id.order_time_left, 17);
        sViewsWithIds.put(R.id.order_time, 18);
        sViewsWithIds.put(R.id.order_car_left, 19);
        sViewsWithIds.put(R.id.order_car, 20);
        sViewsWithIds.put(R.id.payMsg, 21);
        sViewsWithIds.put(R.id.needPayLeft, 22);
        sViewsWithIds.put(R.id.needPay, 23);
        sViewsWithIds.put(R.id.needPayRight, 24);
        sViewsWithIds.put(R.id.payType, 25);
        sViewsWithIds.put(R.id.prepayment_agreement, 26);
        sViewsWithIds.put(R.id.prepayment_agreement_left, 27);
    }
    // views
    private final LinearLayout mboundView0;
    private final TextView payHelp;
    private final RecyclerView privilegeList;
    private final View privilegeListDiv;
    // listeners
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback13;
    public PrepaymentActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private PrepaymentActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the title bar binding.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (com.cynevia.zhuanche.customer.TitleBarBinding) bindings[13]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.support.constraint.ConstraintLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            );
        this.back.setTag(null);
        this.endPositionText.setTag(null);
        this.paymentDivider.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These three views are held only by this class, because only its bindings touch them.
        this.payHelp = (android.widget.TextView) bindings[10];
        this.payHelp.setTag(null);
        this.privilegeList = (android.support.v7.widget.RecyclerView) bindings[8];
        this.privilegeList.setTag(null);
        this.privilegeListDiv = (android.view.View) bindings[9];
        this.privilegeListDiv.setTag(null);
        this.paymentTitle.setTag(null);
        this.paymentContent.setTag(null);
        this.paymentTip.setTag(null);
        this.paymentTipContent.setTag(null);
        this.payAction.setTag(null);
        this.startPositionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.cynevia.zhuanche.customer.PositionClickListener(this, 3);
        mCallback12 = new com.cynevia.zhuanche.customer.PositionClickListener(this, 1);
        mCallback13 = new com.cynevia.zhuanche.customer.PositionClickListener(this, 2);
        // This comes after the listeners are created, because the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-rebind flag, and every mask tested in executeBindings includes
                // it, so all blocks run.
                mDirtyFlags = 0x80L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setOrderInfo(TaxiOrderInfo OrderInfo) {
        // Each setter stores the field, sets its bit under the lock, notifies observers and
        // schedules a rebind. Values set before the pass are applied together.
        this.mOrderInfo = OrderInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setShowPayment(Boolean ShowPayment) {
        this.mShowPayment = ShowPayment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(212);
        super.requestRebind();
    }
    @Override
    public void setShowHelp(Boolean ShowHelp) {
        this.mShowHelp = ShowHelp;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }
    @Override
    public void setAdapter(RechargeChannelAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setActivity(PrepaymentActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }
    @Override
    public void setItemDecoration(SpaceItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar binding, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeMboundView1((com.cynevia.zhuanche.customer.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMboundView1(com.cynevia.zhuanche.customer.TitleBarBinding mboundView1, int fieldId) {
        switch (fieldId) {
            // Field id 0 of the title bar sets flag 0 and returns true, which schedules another
            // pass.
            case 0 :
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
        // Copying and clearing under one lock keeps a setter that runs mid-pass from losing its
        // bit.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpaceItemDecoration itemDecoration = mItemDecoration;
        TaxiOrderInfo orderInfo = mOrderInfo;
        java.lang.Boolean showPayment = mShowPayment;
        java.lang.Boolean showHelp = mShowHelp;
        RechargeChannelAdapter adapter = mAdapter;
        java.lang.String orderInfoOrderEndAddress = null;
        boolean showPaymentGetValue = false;
        boolean showHelpGetValue = false;
        int showPaymentViewVISIBLEViewGONE = 0;
        int showHelpViewVISIBLEViewGONE = 0;
        java.lang.String orderInfoOrderBeginAddress = null;

        // 0x84 covers orderInfo and the full-rebind flag. If orderInfo is null, both addresses
        // stay null and are still passed to setText.
        if ((dirtyFlags & 0x84L) != 0) {

                if (orderInfo != null) {
                    // read orderInfo.getOrderBeginAddress()
                    orderInfoOrderBeginAddress = orderInfo.getOrderBeginAddress();
                    // read orderInfo.getOrderEndAddress()
                    orderInfoOrderEndAddress = orderInfo.getOrderEndAddress();
                }
        }
        // 0x88 covers showPayment and the full-rebind flag. If showPayment is true, the divider,
        // the title, the content and both tip views become VISIBLE. If it is false or null, all
        // five become GONE.
        if ((dirtyFlags & 0x88L) != 0) {

                showPaymentGetValue = ViewDataBinding.safeUnbox(showPayment);
            if((dirtyFlags & 0x88L) != 0) {
                if(showPaymentGetValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read showPayment ? VISIBLE : GONE
                showPaymentViewVISIBLEViewGONE = ((showPaymentGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x90 covers showHelp and the full-rebind flag. It drives both payHelp and
        // privilegeListDiv.
        if ((dirtyFlags & 0x90L) != 0) {

                showHelpGetValue = ViewDataBinding.safeUnbox(showHelp);
            if((dirtyFlags & 0x90L) != 0) {
                if(showHelpGetValue) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read showHelp ? VISIBLE : GONE
                showHelpViewVISIBLEViewGONE = ((showHelpGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The listeners are attached only on a full rebind. They read mActivity at click time, so
        // a later setActivity needs no reattachment.
        if ((dirtyFlags & 0x80L) != 0) {

            this.back.setOnClickListener(mCallback14);
            this.payHelp.setOnClickListener(mCallback12);
            this.payAction.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            com.cynevia.zhuanche.customer.BindingAdapters.setText(this.endPositionText, orderInfoOrderEndAddress);
            com.cynevia.zhuanche.customer.BindingAdapters.setText(this.startPositionText, orderInfoOrderBeginAddress);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            this.paymentDivider.setVisibility(showPaymentViewVISIBLEViewGONE);
            this.paymentTitle.setVisibility(showPaymentViewVISIBLEViewGONE);
            this.paymentContent.setVisibility(showPaymentViewVISIBLEViewGONE);
            this.paymentTip.setVisibility(showPaymentViewVISIBLEViewGONE);
            this.paymentTipContent.setVisibility(showPaymentViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.payHelp.setVisibility(showHelpViewVISIBLEViewGONE);
            this.privilegeListDiv.setVisibility(showHelpViewVISIBLEViewGONE);
        }
        // 0xa0 covers adapter and the full-rebind flag, and whatever adapter is held, null
        // included, is handed to the list.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.privilegeList.setAdapter(adapter);
        }
        // 0x82 covers itemDecoration and the full-rebind flag.
        if ((dirtyFlags & 0x82L) != 0) {

            this.privilegeList.addItemDecoration(itemDecoration);
        }
        // The title bar's pending bindings run last in the same pass.
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // Each branch reads mActivity into a local and calls it only when it is non-null. An
        // unknown sourceId falls through and does nothing.
        switch(sourceId) {
            // Id 3, the listener on back, calls submitPayment.
            case 3: {
                // localize variables for thread safety
                // activity
                PrepaymentActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.submitPayment();
                }
                break;
            }
            // Id 1, the listener on payHelp, calls showAllChannels.
            case 1: {
                // localize variables for thread safety
                // activity
                PrepaymentActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.showAllChannels();
                }
                break;
            }
            // Id 2, the listener on payAction, calls openAgreement.
            case 2: {
                // localize variables for thread safety
                // activity
                PrepaymentActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.openAgreement();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mboundView1
        flag 1 (0x2L): itemDecoration
        flag 2 (0x4L): orderInfo
        flag 3 (0x8L): showPayment
        flag 4 (0x10L): showHelp
        flag 5 (0x20L): adapter
        flag 6 (0x40L): activity
        flag 7 (0x80L): null
        flag 8 (0x100L): showPayment is false
        flag 9 (0x200L): showPayment is true
        flag 10 (0x400L): showHelp is false
        flag 11 (0x800L): showHelp is true
    flag mapping end*/
}
