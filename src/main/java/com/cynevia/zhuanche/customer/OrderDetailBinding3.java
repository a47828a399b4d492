/*
 * Binds an order-detail screen. Six setters store the show-evaluate flag, driver name, car-type
 * label, activity, order info and start address; each ORs its own dirty bit and asks for a rebind.
 * executeBindings snapshots and clears those bits and updates only the views whose inputs changed.
 * Order info fills the status, plate, rating, evaluation text and both addresses. The evaluate
 * flag switches between the driver/car block and the rating block, and a full invalidation wires
 * three click listeners that call back into the activity. An included title bar is kept in step:
 * it is invalidated, checked for pending work and bound together with this layout.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.ui.travel.OrderDetailActivity;

public class OrderDetailBinding3 extends OrderDetailBinding2 implements PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // 22 slots in total. Slot 14, inside root layout 0, is filled by the included title bar,
        // whose own binding object ends up in bindings[14].
        INCLUDES = new ViewDataBinding.IncludedLayouts(22);
        INCLUDES.setIncludes(
            0, new String[]{"include_title_bar"}, new int[]{14}, new int[]{com.cynevia.zhuanche.customer.R.layout.include_title_bar});
        VIEWS_WITH_IDS = new SparseIntArray();
        // These ids are looked up directly into slots 15 to 21; they carry no expressions and are
        // handed to the superclass constructor.
        VIEWS_WITH_IDS.put(com.cynevia.zhuanche.customer.R.id.content, 15);
        VIEWS_WITH_IDS.put(com.cynevia.zhuanche.customer.R.id.userHeader, 16);
        VIEWS_WITH_IDS.put(com.cynevia.zhuanche.customer.R.id.driver_header, 17);
        VIEWS_WITH_IDS.put(com.cynevia.zhuanche.customer.R.id.carNumber, 18);
        VIEWS_WITH_IDS.put(com.cynevia.zhuanche.customer.R.id.fare, 19);
        VIEWS_WITH_IDS.put(com.cynevia.zhuanche.customer.R.id.text1, 20);
        VIEWS_WITH_IDS.put(com.cynevia.zhuanche.customer.R.id.eva, 21);
    }

    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final RatingBar mboundView12;
    private final TextView mboundView13;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView9;
    private final View.OnClickListener mCallback54;
    private final View.OnClickListener mCallback56;
    private final View.OnClickListener mCallback55;

    /**
     * Bits as used below: 0x1 title bar changed, 0x2 show-evaluate, 0x4 driver name, 0x10 start
     * address, 0x20 order info, 0x40 car-type label, 0x80 activity, 0x100 full rebind. All bits
     * start set until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public OrderDetailBinding3(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, INCLUDES, VIEWS_WITH_IDS));
    }

    private OrderDetailBinding3(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The third argument, 1, is the number of observed locals; local 0 is the title bar, which
        // onFieldChange routes to onChangeTitleBar.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (TitleBarBinding) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            , (android.support.constraint.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.layoutCar.setTag(null);
        this.tvStatus.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.widget.RatingBar) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTime.setTag(null);
        this.tvFrom.setTag(null);
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Ids map to onPositionClick cases: mboundView9 gets id 2 (payment info), tvPrice gets id
        // 3 (evaluation) and layoutRoot gets id 1 (cost detail).
        this.mCallback54 = new PositionClickListener(this, 2);
        this.mCallback56 = new PositionClickListener(this, 1);
        this.mCallback55 = new PositionClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops any pending individual bits, but 0x100 is part of every mask in
                // executeBindings, so every bound view is still refreshed.
                mDirtyFlags = 0x100L;
        }
        // The included title bar keeps its own dirty state, so it has to be invalidated separately
        // for a full refresh.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts as pending for this binding, because it is
        // bound in the same pass.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setShowEvaluate(Boolean ShowEvaluate) {
        this.mShowEvaluate = ShowEvaluate;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public void setDriverName(String DriverName) {
        this.mDriverName = DriverName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }
    @Override
    public void setCarTypeLabel(String CarTypeLabel) {
        this.mCarTypeLabel = CarTypeLabel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setActivity(OrderDetailActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }
    @Override
    public void setOrderInfo(TaxiOrderInfo OrderInfo) {
        this.orderInfo = OrderInfo;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(252);
        super.requestRebind();
    }
    @Override
    public void setOrderStartAddress(String OrderStartAddress) {
        this.mOrderStartAddress = OrderStartAddress;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A title bar change with field id 0 marks bit 0x1 and returns true so that a rebind is
     * scheduled. The title bar itself is bound through executeBindingsOn at the end of every pass.
     */
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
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
        java.lang.Boolean showEvaluate = mShowEvaluate;
        java.lang.String driverName = mDriverName;
        java.lang.String orderStartAddress = mOrderStartAddress;
        float serviceStar = 0f;
        TaxiOrderInfo orderInfo = this.orderInfo;
        java.lang.String carTypeLabel = mCarTypeLabel;
        int driverInfoVisibility = 0;
        // 0x102 is the show-evaluate bit or the full-rebind bit.
        long showEvaluateDirty = dirtyFlags & 0x102L;
        int evaluateVisibility;
        if (showEvaluateDirty != 0) {
            // safeUnbox turns a null flag into false, so when no flag is set the driver block
            // shows and the rating block hides.
            boolean evaluate = ViewDataBinding.safeUnbox(showEvaluate);
            if (showEvaluateDirty != 0) {
                dirtyFlags |= evaluate ? 0x400L : 0x200L;
            }
            // the rating and evaluation text show only when evaluated, the driver info only when not
            if (evaluate) {
                evaluateVisibility = 0;
            } else {
                evaluateVisibility = 8;
            }
            boolean notEvaluate = !evaluate;
            if ((dirtyFlags & 0x102L) != 0) {
                dirtyFlags |= notEvaluate ? 0x1000L : 0x800L;
            }
            // Worked example: evaluate true gives evaluateVisibility 0 (VISIBLE) and
            // driverInfoVisibility 8 (GONE); evaluate false gives the reverse, 8 and 0.
            if (!notEvaluate) {
                driverInfoVisibility = 8;
            }
        } else {
            // This branch is reached only when 0x102 is clear, and then no visibility is applied;
            // the value only gives the local a definite assignment.
            evaluateVisibility = 0;
        }
        long driverNameDirty = dirtyFlags & 0x104L;
        long orderStartAddressDirty = dirtyFlags & 0x110L;
        long orderInfoDirty = dirtyFlags & 0x120L;
        java.lang.String orderBeginAddress;
        java.lang.String evaluationContent;
        java.lang.String plateNumber;
        java.lang.String carTypeDetail;
        java.lang.String orderEndAddress;
        // When order info is null, the strings stay null and the star count stays 0. They reach
        // the views only when order info is dirty, for example after setOrderInfo(null) or on a
        // full rebind, and then clear the texts and reset the rating.
        if (orderInfoDirty != 0 && orderInfo != null) {
            carTypeDetail = orderInfo.getCarTypeDetail();
            orderBeginAddress = orderInfo.getOrderBeginAddress();
            serviceStar = orderInfo.getServiceStar();
            plateNumber = orderInfo.getPlateNumber();
            orderEndAddress = orderInfo.getOrderEndAddress();
            evaluationContent = orderInfo.getEvaluationContent();
        } else {
            carTypeDetail = null;
            plateNumber = null;
            evaluationContent = null;
            orderBeginAddress = null;
            orderEndAddress = null;
        }
        long carTypeLabelDirty = dirtyFlags & 0x140L;
        // The rating bar and evaluation text share one visibility, while the car layout takes the
        // opposite one.
        if ((dirtyFlags & 0x102L) != 0) {
            this.layoutCar.setVisibility(driverInfoVisibility);
            this.mboundView12.setVisibility(evaluateVisibility);
            this.mboundView13.setVisibility(evaluateVisibility);
        }
        if (orderInfoDirty != 0) {
            BindingAdapters.setText(this.tvStatus, carTypeDetail);
            BindingAdapters.setText(this.mboundView1, plateNumber);
            // The rating gets the float star count from the order, or 0 when there is no order
            // info.
            RatingBarHelper.setRating(this.mboundView12, serviceStar);
            BindingAdapters.setText(this.mboundView13, evaluationContent);
            BindingAdapters.setText(this.mboundView5, orderBeginAddress);
            BindingAdapters.setText(this.mboundView6, orderEndAddress);
        }
        if (carTypeLabelDirty != 0) {
            BindingAdapters.setText(this.mboundView4, carTypeLabel);
        }
        // Listeners are attached only on a full rebind; they stay on their views through later
        // partial passes.
        if ((dirtyFlags & 0x100L) != 0) {
            this.mboundView9.setOnClickListener(mCallback54);
            this.tvPrice.setOnClickListener(mCallback55);
            this.layoutRoot.setOnClickListener(mCallback56);
        }
        if (orderStartAddressDirty != 0) {
            BindingAdapters.setText(this.tvTime, orderStartAddress);
        }
        if (driverNameDirty != 0) {
            BindingAdapters.setText(this.tvFrom, driverName);
        }
        // Runs the title bar's pending bindings in the same pass, so the included layout is
        // updated together with this one.
        executeBindingsOn(titleBar);
    }

    @Override
    public final void onPositionClick(int sourceId, android.view.View view) {
        // The activity is read once for the whole switch; with no activity bound, every click is a
        // no-op.
        com.cynevia.zhuanche.customer.ui.travel.OrderDetailActivity activity = this.activity;
        switch (sourceId) {
            case 1:
            {
                if (activity != null) {
                    activity.openCostDetail();
                }
                break;
            }
            case 2:
            {
                if (activity != null) {
                    activity.openPaymentInfo();
                }
                break;
            }
            case 3:
            {
                if (activity != null) {
                    activity.openEvaluation();
                }
                break;
            }
        }
    }
}
