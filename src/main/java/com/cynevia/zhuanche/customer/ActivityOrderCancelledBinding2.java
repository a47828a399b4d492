/*
 * Binds the cancelled-order detail screen: its variables, among them a taxi order object, feed the
 * text, rating and visibility of cached views. Each variable has its own dirty bit, and there is
 * one more bit for a full rebind. Setters store a value, mark its bit and request a rebind.
 * executeBindings takes the bits and works out visibilities and formatted strings only for the
 * groups that are dirty, writes them into the views, attaches three click listeners on a full
 * rebind, and rebinds the included title bar last. Clicks return through onPositionClick, which
 * picks an activity method by listener id.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.ui.travel.OrderCancelledActivity;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityOrderCancelledBinding2 extends ActivityOrderCancelledBinding implements PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray sViewsWithIds;

    /**
     * Pending-change bits: 0x1 title bar, 0x2 remark visibility, 0x4 driver name, 0x8 cancelled,
     * 0x10 order info, 0x20 car type, 0x40 activity, 0x80 evaluated, 0x100 real driver info, 0x200
     * status description, 0x400 action entry, 0x800 full rebind. Starting at all ones marks
     * everything stale.
     */
    private long mDirtyFlags = -1L;

    /**
     * Views held as private fields, each cast from its mapBindings slot in the constructor. Every
     * one except the root mboundView0 is written or given a listener in executeBindings.
     */
    private final LinearLayout mboundView0;
    private final RelativeLayout orderCancelStatusLayout;
    private final TextView orderCarType;
    private final TextView orderGetTime;
    private final TextView orderGetVoucher;
    private final TextView orderInfoLayout;
    private final LinearLayout remarkLayout;
    private final TextView cancelReasonText;
    private final LinearLayout realDriverView;
    private final TextView realDriverText;
    private final ImageView actionIcon;
    private final TextView actionText;
    private final TextView plateNumberText;
    private final LinearLayout actionLayout;
    private final RatingBar rateBar;
    private final TextView evaluationContentText;
    private final TextView statusDescText;
    private final View statusDivider;
    private final TextView beginAddressText;
    private final TextView endAddressText;
    private final TextView orderNoText;

    /**
     * Listeners with ids 1 to 3. onPositionClick uses the id to choose which activity method runs.
     */
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener thirdClickListener;

    public ActivityOrderCancelledBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 33 slots, using INCLUDES and sViewsWithIds to put each view at the
        // index the constructor casts it from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, INCLUDES, sViewsWithIds));
    }

    private ActivityOrderCancelledBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which here is only the included title bar.
        // The remaining arguments are views stored in superclass fields.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[29]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[26]
                , (RelativeLayout) bindings[30]
                , (TextView) bindings[4]
                , (CircleImageView) bindings[28]
                , (TextView) bindings[32]
                , (TextView) bindings[31]
                , (TextView) bindings[22]
                , (TitleBarBinding) bindings[25]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[27]
        );
        // Clears the tags that mapBindings used to find these views, now that references to them
        // are kept in fields.
        this.evaluateLayout.setTag(null);
        this.carTypeDetailText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderCancelStatusLayout = (RelativeLayout) bindings[1];
        this.orderCancelStatusLayout.setTag(null);
        this.orderCarType = (TextView) bindings[10];
        this.orderCarType.setTag(null);
        this.orderGetTime = (TextView) bindings[11];
        this.orderGetTime.setTag(null);
        this.orderGetVoucher = (TextView) bindings[12];
        this.orderGetVoucher.setTag(null);
        this.orderInfoLayout = (TextView) bindings[13];
        this.orderInfoLayout.setTag(null);
        this.remarkLayout = (LinearLayout) bindings[14];
        this.remarkLayout.setTag(null);
        this.cancelReasonText = (TextView) bindings[15];
        this.cancelReasonText.setTag(null);
        this.realDriverView = (LinearLayout) bindings[16];
        this.realDriverView.setTag(null);
        this.realDriverText = (TextView) bindings[17];
        this.realDriverText.setTag(null);
        this.actionIcon = (ImageView) bindings[18];
        this.actionIcon.setTag(null);
        this.actionText = (TextView) bindings[19];
        this.actionText.setTag(null);
        this.plateNumberText = (TextView) bindings[2];
        this.plateNumberText.setTag(null);
        this.actionLayout = (LinearLayout) bindings[20];
        this.actionLayout.setTag(null);
        this.rateBar = (RatingBar) bindings[23];
        this.rateBar.setTag(null);
        this.evaluationContentText = (TextView) bindings[24];
        this.evaluationContentText.setTag(null);
        this.statusDescText = (TextView) bindings[5];
        this.statusDescText.setTag(null);
        this.statusDivider = (View) bindings[6];
        this.statusDivider.setTag(null);
        this.beginAddressText = (TextView) bindings[7];
        this.beginAddressText.setTag(null);
        this.endAddressText = (TextView) bindings[8];
        this.endAddressText.setTag(null);
        this.orderNoText = (TextView) bindings[9];
        this.orderNoText.setTag(null);
        this.evaluateButton.setTag(null);
        this.driverNameText.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new PositionClickListener(this, 1);
        secondClickListener = new PositionClickListener(this, 2);
        thirdClickListener = new PositionClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or the included title bar has
        // bindings of its own still waiting.
        synchronized (this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the observed title bar binding. Changes to any other local field cause
        // no rebind.
        switch (localFieldId) {
            case 0: {
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change of the title bar (BR._all) sets bit 0x1. Any other field
            // id is ignored and returns false.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes a copy of the bits and clears them under the lock, so that a setter running
            // during this pass sets new bits and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean remarkVisibility = mRemarkVisibility;
        String driverName = mDriverName;
        // serviceStar stays 0 unless the order-info group is dirty and an order is present.
        float serviceStar = 0.0F;
        Boolean isCancelled = mIsCancelled;
        TaxiOrderInfo orderInfo = mOrderInfo;
        String carType = mCarType;
        Boolean isEvaluated = mIsEvaluated;
        String realDriverInfo = mRealDriverInfo;
        String statusDesc = mStatusDesc;
        Boolean showActionEntry = mShowActionEntry;
        // 8 is the value of View.GONE. The visibilities below use 0 for VISIBLE and 8 for GONE.
        int goneVisibility = 8;
        // Mask 0x802 reacts to remark visibility or a full rebind. Example:
        // setRemarkVisibility(true) sets 0x2, showRemark is true and remarkLayout becomes 0
        // (VISIBLE). false or null gives 8 (GONE).
        long remarkDirty = dirtyFlags & 0x802L;
        int remarkLayoutVisibility;
        if (remarkDirty != 0) {
            boolean showRemark = ViewDataBinding.safeUnbox(remarkVisibility);
            if (remarkDirty != 0) {
                dirtyFlags |= showRemark ? 32768L : 16384L;
            }
            if (!showRemark) {
                remarkLayoutVisibility = 8;
            } else {
                remarkLayoutVisibility = 0;
            }
        } else {
            // Values set in these else branches are never applied, because each view write below
            // is guarded by the same mask that guards its computation.
            remarkLayoutVisibility = 0;
        }
        // Example: setIsCancelled(true) sets 0x8, so both the cancel status layout and the divider
        // become VISIBLE. false or null hides both.
        long cancelledDirty = dirtyFlags & 0x808L;
        int statusLayoutVisibility;
        if (cancelledDirty != 0) {
            boolean cancelled = ViewDataBinding.safeUnbox(isCancelled);
            if (cancelledDirty != 0) {
                dirtyFlags |= cancelled ? 2097152L : 1048576L;
            }
            if (!cancelled) {
                statusLayoutVisibility = 8;
            } else {
                statusLayoutVisibility = 0;
            }
        } else {
            statusLayoutVisibility = 0;
        }
        String orderCreateTime = null;
        String orderEndAddress;
        String orderCancelReason;
        String evaluationContent;
        String createTimeText;
        String carTypeDetail;
        String orderNo;
        String cancelTimeText;
        String orderBeginAddress;
        String useTimeText;
        String plateNumber;
        // Order fields are read only when bit 0x10 or a full rebind is set. A null order gives
        // null strings and a zero rating, and its three times are still passed to the date
        // formatter as null.
        if ((dirtyFlags & 0x810L) != 0) {
            String orderCancelTime;
            String useVehicleTime;
            if (orderInfo != null) {
                orderCancelReason = orderInfo.getOrderCancelReason();
                serviceStar = orderInfo.getServiceStar();
                evaluationContent = orderInfo.getEvaluationContent();
                orderCreateTime = orderInfo.getOrderCreateTime();
                carTypeDetail = orderInfo.getCarTypeDetail();
                orderNo = orderInfo.getOrderNo();
                orderCancelTime = orderInfo.getOrderCancelTime();
                orderBeginAddress = orderInfo.getOrderBeginAddress();
                useVehicleTime = orderInfo.getUseVehicleTime();
                plateNumber = orderInfo.getPlateNumber();
                orderEndAddress = orderInfo.getOrderEndAddress();
            } else {
                orderEndAddress = null;
                orderCancelReason = null;
                evaluationContent = null;
                carTypeDetail = null;
                orderNo = null;
                orderCancelTime = null;
                orderBeginAddress = null;
                useVehicleTime = null;
                plateNumber = null;
            }
            // Each raw time string is formatted by DateTimeUtils.toChineseDateTimeMinute. The
            // results go to orderGetTime, orderGetVoucher and orderInfoLayout, in that order.
            createTimeText = DateTimeUtils.toChineseDateTimeMinute(orderCreateTime);
            cancelTimeText = DateTimeUtils.toChineseDateTimeMinute(orderCancelTime);
            useTimeText = DateTimeUtils.toChineseDateTimeMinute(useVehicleTime);
        } else {
            plateNumber = null;
            orderEndAddress = null;
            useTimeText = null;
            cancelTimeText = null;
            orderCancelReason = null;
            evaluationContent = null;
            carTypeDetail = null;
            orderNo = null;
            orderBeginAddress = null;
            createTimeText = null;
        }
        // Evaluation drives two opposite visibilities. Example: setIsEvaluated(true) sets 0x80, so
        // rateBar and evaluationContentText become VISIBLE (0) while evaluateLayout becomes GONE
        // (8). false or null flips all three.
        long evaluatedDirty = dirtyFlags & 0x880L;
        int evaluateLayoutVisibility;
        int evaluationVisibility;
        if (evaluatedDirty != 0) {
            boolean evaluated = ViewDataBinding.safeUnbox(isEvaluated);
            if (evaluatedDirty != 0) {
                dirtyFlags |= evaluated ? 8192L : 4096L;
            }
            evaluationVisibility = evaluated ? 0 : 8;
            boolean notEvaluated = !evaluated;
            if ((dirtyFlags & 0x880L) != 0) {
                dirtyFlags |= notEvaluated ? 524288L : 262144L;
            }
            evaluateLayoutVisibility = notEvaluated ? 0 : 8;
        } else {
            evaluateLayoutVisibility = 0;
            evaluationVisibility = 0;
        }
        // Mask 0xc00 reacts to the action-entry flag. true shows actionIcon and actionLayout, and
        // false or null sets both to goneVisibility.
        long actionDirty = dirtyFlags & 0xc00L;
        int actionVisibility;
        if (actionDirty != 0) {
            boolean showAction = ViewDataBinding.safeUnbox(showActionEntry);
            if (actionDirty != 0) {
                dirtyFlags |= showAction ? 131072L : 65536L;
            }
            actionVisibility = showAction ? 0 : goneVisibility;
        } else {
            actionVisibility = 0;
        }
        // Writes happen in mask groups, so a change such as setCarType touches only orderCarType,
        // while a full rebind (0x800) rewrites every group.
        if ((dirtyFlags & 0x880L) != 0) {
            this.evaluateLayout.setVisibility(evaluateLayoutVisibility);
            this.rateBar.setVisibility(evaluationVisibility);
            this.evaluationContentText.setVisibility(evaluationVisibility);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            BindingAdapters.setText(this.carTypeDetailText, carTypeDetail);
            BindingAdapters.setText(this.orderGetTime, createTimeText);
            BindingAdapters.setText(this.orderGetVoucher, useTimeText);
            BindingAdapters.setText(this.orderInfoLayout, cancelTimeText);
            BindingAdapters.setText(this.cancelReasonText, orderCancelReason);
            BindingAdapters.setText(this.plateNumberText, plateNumber);
            // Applies the order's service star value to the rating bar, or 0 when no order is set.
            RatingBarHelper.setRating(this.rateBar, serviceStar);
            BindingAdapters.setText(this.evaluationContentText, evaluationContent);
            BindingAdapters.setText(this.beginAddressText, orderBeginAddress);
            BindingAdapters.setText(this.endAddressText, orderEndAddress);
            BindingAdapters.setText(this.orderNoText, orderNo);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            this.orderCancelStatusLayout.setVisibility(statusLayoutVisibility);
            this.statusDivider.setVisibility(statusLayoutVisibility);
        }
        // Mask 0x820: the car type string goes to orderCarType untouched, while carTypeDetailText
        // takes its text from the order object.
        if ((dirtyFlags & 0x820L) != 0) {
            BindingAdapters.setText(this.orderCarType, carType);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            this.remarkLayout.setVisibility(remarkLayoutVisibility);
        }
        // 0x800 is only set by invalidateAll, so listeners are attached on a full rebind
        if ((dirtyFlags & 0x800L) != 0) {
            this.realDriverView.setOnClickListener(firstClickListener);
            this.actionText.setOnClickListener(secondClickListener);
            this.evaluateButton.setOnClickListener(thirdClickListener);
        }
        // Mask 0x900: the real driver info text is shown as it is in realDriverText.
        if ((dirtyFlags & 0x900L) != 0) {
            BindingAdapters.setText(this.realDriverText, realDriverInfo);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            this.actionIcon.setVisibility(actionVisibility);
            this.actionLayout.setVisibility(actionVisibility);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            // Mask 0xa00: the status description is copied into statusDescText.
            BindingAdapters.setText(this.statusDescText, statusDesc);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            // Mask 0x804: the driver name goes to driverNameText, which is held by the superclass.
            BindingAdapters.setText(this.driverNameText, driverName);
        }
        // The title bar is rebound on every pass, whichever bits were set.
        executeBindingsOn(titleBar);
    }

    @Override
    public void setRemarkVisibility(@Nullable Boolean RemarkVisibility) {
        // Each setter stores its value, marks its own bit, notifies property observers and
        // requests a rebind. The views change only on the next executeBindings.
        this.mRemarkVisibility = RemarkVisibility;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable OrderCancelledActivity Activity) {
        // The activity is read at click time in onPositionClick, so storing a new one changes no
        // view.
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    public void setShowActionEntry(@Nullable Boolean ShowActionEntry) {
        this.mShowActionEntry = ShowActionEntry;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setStatusDesc(@Nullable String StatusDesc) {
        this.mStatusDesc = StatusDesc;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public void setIsEvaluated(@Nullable Boolean IsEvaluated) {
        this.mIsEvaluated = IsEvaluated;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public void setRealDriverInfo(@Nullable String RealDriverInfo) {
        this.mRealDriverInfo = RealDriverInfo;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setIsCancelled(@Nullable Boolean IsCancelled) {
        this.mIsCancelled = IsCancelled;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setOrderInfo(@Nullable TaxiOrderInfo orderInfo) {
        this.mOrderInfo = orderInfo;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(252);
        super.requestRebind();
    }

    @Override
    public void setDriverName(@Nullable String DriverName) {
        this.mDriverName = DriverName;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void setCarType(@Nullable String carType) {
        this.mCarType = carType;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, replacing partial bits with 0x800. Every view mask in
                // executeBindings includes that bit, so the whole screen is rewritten.
                mDirtyFlags = 0x800L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final void onPositionClick(int sourceId , View viewCause) {
        // localize variables for thread safety
        OrderCancelledActivity cancelledActivity = mActivity;
        boolean cancelledActivityJavaLangObjectNull = false;

        // Example: a tap on actionText carries id 2 and calls openPaymentInfo. Ids 1 and 3 come
        // from realDriverView and evaluateButton, and any other id does nothing. Each case drops
        // the click when no activity is set.
        switch(sourceId) {
            case 1: {
                cancelledActivityJavaLangObjectNull = (cancelledActivity) != (null);
                if (cancelledActivityJavaLangObjectNull) {
                    cancelledActivity.openCostDetail();
                }
                break;
            }
            case 2: {
                cancelledActivityJavaLangObjectNull = (cancelledActivity) != (null);
                if (cancelledActivityJavaLangObjectNull) {
                    cancelledActivity.openPaymentInfo();
                }
                break;
            }
            case 3: {
                cancelledActivityJavaLangObjectNull = (cancelledActivity) != (null);
                if (cancelledActivityJavaLangObjectNull) {
                    cancelledActivity.openEvaluation();
                }
                break;
            }
        }
    }

    static {
        // Built once per class. The title bar included under root slot 0 is stored at slot 25, and
        // views found by resource id instead of by tag go to slots 26 to 32.
        INCLUDES = new ViewDataBinding.IncludedLayouts(33);
        INCLUDES.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {25},
            new int[] {R.layout.include_title_bar}
        );
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 26);
        sViewsWithIds.put(R.id.userHeader, 27);
        sViewsWithIds.put(R.id.driver_header, 28);
        sViewsWithIds.put(R.id.carNumber, 29);
        sViewsWithIds.put(R.id.cost_module, 30);
        sViewsWithIds.put(R.id.fare, 31);
        sViewsWithIds.put(R.id.eva, 32);
    }
}
