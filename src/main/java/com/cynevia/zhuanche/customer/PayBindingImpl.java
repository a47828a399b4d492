/*
 * Binds the payment screen. It maps the inflated views, fills the driver, car, plate, address and
 * payment texts and the driver rating from string variables and a TaxiOrderInfo, shows the pay
 * button and divider only when prepayment is enabled, and routes five clicks to a PayActivity
 * handler. Each setter stores a variable, sets one dirty bit and requests a rebind.
 * executeBindings takes and clears the bits under the lock and updates only the views whose masks
 * match. The included title bar is invalidated, checked and executed together with this binding.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.orderprocess.PayActivity;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Acts as the callback for the five PositionClickListener instances, each of which is built with
 * its own position number.
 */
public class PayBindingImpl extends PayBinding implements com.cynevia.zhuanche.customer.PositionClickListener.PositionCallback {

    /**
     * Slot 17 of the 31-entry array receives include_title_bar; the id table below puts the
     * unbound views in slots 18 to 30.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    // views
    private final LinearLayout layoutRoot;
    private final TextView textStatus;
    private final TextView textDriverName;
    private final TextView textCarType;
    private final TextView textCarTypeDetail;
    private final TextView textPaymentType;
    private final View viewDivider;
    private final TextView buttonPay;
    private final TextView buttonSettle;
    private final TextView textPlate;
    private final com.cynevia.zhuanche.customer.widget.CustomRatingBar ratingBar;
    private final ImageView imageDriverAvatar;
    private final TextView textBeginAddress;
    private final TextView textEndAddress;
    private final LinearLayout layoutDriver;
    // listeners
    private final View.OnClickListener onClickPay;
    private final View.OnClickListener onClickDriver;
    private final View.OnClickListener onClickPayType;
    private final View.OnClickListener onClickAvatar;
    private final View.OnClickListener onClickSettle;
    /**
     * Bits are 0x1 title bar, 0x2 driverName, 0x4 carTypeDetail, 0x8 beginAddress, 0x10
     * paymentType, 0x20 prepaymentEnabled, 0x40 orderInfo, 0x80 plateNumber, 0x100 handler and
     * 0x200 full invalidation.
     */
    private long mDirtyFlags = -1L;

    static {
        includes = new ViewDataBinding.IncludedLayouts(31);
        includes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{17}, new int[]{R.layout.include_title_bar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.content, 18);
        viewIds.put(R.id.userHeader, 19);
        viewIds.put(R.id.driver_header, 20);
        viewIds.put(R.id.carNumber, 21);
        viewIds.put(R.id.prepayment_line, 22);
        viewIds.put(R.id.prepayment_card, 23);
        viewIds.put(R.id.prepayment_ic, 24);
        viewIds.put(R.id.prepayment_center, 25);
        viewIds.put(R.id.prepayment_price, 26);
        viewIds.put(R.id.prepayment_content, 27);
        viewIds.put(R.id.fare, 28);
        viewIds.put(R.id.payTypeContent, 29);
        viewIds.put(R.id.payList, 30);
    }

    public PayBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Builds the 31-slot array before the private constructor casts its entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, includes, viewIds));
    }

    private PayBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is passed to the base class here and is also kept as textStatus below, so both
        // fields refer to the same TextView.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[18]
            , (TextView) bindings[4]
            , (CircleImageView) bindings[20]
            , (TextView) bindings[28]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[30]
            , (TitleBarBinding) bindings[17]
            , (LinearLayout) bindings[29]
            , (ConstraintLayout) bindings[23]
            , (TextView) bindings[25]
            , (TextView) bindings[27]
            , (ImageView) bindings[24]
            , (View) bindings[22]
            , (TextView) bindings[26]
            , (LinearLayout) bindings[19]
            , (TextView) bindings[1]
            );
        this.textCarTypeInfo.setTag(null);
        // Slots 0 to 16 are in neither table; mapBindings finds them through the layout, and each
        // has its tag reset once it is taken.
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.textStatus = (TextView) bindings[1];
        this.textStatus.setTag(null);
        this.textDriverName = (TextView) bindings[10];
        this.textDriverName.setTag(null);
        this.textCarType = (TextView) bindings[11];
        this.textCarType.setTag(null);
        this.textCarTypeDetail = (TextView) bindings[12];
        this.textCarTypeDetail.setTag(null);
        this.textPaymentType = (TextView) bindings[13];
        this.textPaymentType.setTag(null);
        this.viewDivider = (View) bindings[14];
        this.viewDivider.setTag(null);
        this.buttonPay = (TextView) bindings[15];
        this.buttonPay.setTag(null);
        this.buttonSettle = (TextView) bindings[16];
        this.buttonSettle.setTag(null);
        this.textPlate = (TextView) bindings[2];
        this.textPlate.setTag(null);
        this.ratingBar = (com.cynevia.zhuanche.customer.widget.CustomRatingBar) bindings[5];
        this.ratingBar.setTag(null);
        this.imageDriverAvatar = (ImageView) bindings[6];
        this.imageDriverAvatar.setTag(null);
        this.textBeginAddress = (TextView) bindings[7];
        this.textBeginAddress.setTag(null);
        this.textEndAddress = (TextView) bindings[8];
        this.textEndAddress.setTag(null);
        this.layoutDriver = (LinearLayout) bindings[9];
        this.layoutDriver.setTag(null);
        this.textBeginAddressInfo.setTag(null);
        setRootTag(root);
        // listeners
        this.onClickPay = new com.cynevia.zhuanche.customer.PositionClickListener(this, 4);
        this.onClickDriver = new com.cynevia.zhuanche.customer.PositionClickListener(this, 2);
        this.onClickPayType = new com.cynevia.zhuanche.customer.PositionClickListener(this, 3);
        this.onClickAvatar = new com.cynevia.zhuanche.customer.PositionClickListener(this, 1);
        this.onClickSettle = new com.cynevia.zhuanche.customer.PositionClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 512 is 0x200, which every mask in executeBindings contains, so the next pass updates
            // every view and attaches the listeners.
            mDirtyFlags = 512;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Only field id 0 sets 0x1. No mask in executeBindings includes 0x1, so the bit only keeps
        // hasPendingBindings true until the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setDriverName(String driverName) {
        // Every setter follows the same order: store the field, set its bit under the lock, notify
        // property listeners, then schedule a rebind.
        this.mDriverName = driverName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setCarTypeDetail(String carTypeDetail) {
        this.mCarTypeDetail = carTypeDetail;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }
    @Override
    public void setBeginAddress(String beginAddress) {
        this.mBeginAddress = beginAddress;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setPaymentType(String paymentType) {
        this.mPaymentType = paymentType;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setPrepaymentEnabled(Boolean prepaymentEnabled) {
        this.mPrepaymentEnabled = prepaymentEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }
    @Override
    public void setOrderInfo(com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo OrderInfo) {
        this.mOrderInfo = OrderInfo;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(252);
        super.requestRebind();
    }
    @Override
    public void setPlateNumber(String plateNumber) {
        this.mPlateNumber = plateNumber;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setHandler(PayActivity handler) {
        this.mHandler = handler;
        synchronized(this) {
            // Bit 0x100 is in no mask; the handler is read at click time, so swapping it updates
            // no view.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; bits that setters set during this pass survive
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is copied to a local once, so every view in this pass sees the same value
        // even if a setter runs meanwhile.
        java.lang.String driverName = mDriverName;
        java.lang.String carTypeDetail = mCarTypeDetail;
        java.lang.String beginAddress = mBeginAddress;
        java.lang.String paymentType = mPaymentType;
        java.lang.Boolean prepaymentEnabled = mPrepaymentEnabled;
        int prepaymentEnabledViewVISIBLEViewGONE = 0;
        com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo orderInfo = mOrderInfo;
        float orderInfoDriverLevel = 0.000000f;
        java.lang.String orderInfoCarTypeDetail = null;
        java.lang.String orderInfoOrderBeginAddress = null;
        java.lang.String plateNumber = mPlateNumber;
        java.lang.String orderInfoPlateNumber = null;
        java.lang.String orderInfoOrderEndAddress = null;
        boolean prepaymentEnabled1 = false;


        // 0x220 means prepaymentEnabled changed or full invalidation. safeUnbox maps null to
        // false, so an unset value hides the divider and the pay button.
        if ((dirtyFlags & 0x220L) != 0) {



                // read safeUnbox(prepaymentEnabled)
                prepaymentEnabled1 = safeUnbox(prepaymentEnabled);
            if((dirtyFlags & 0x220L) != 0) {
                if(prepaymentEnabled1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


            // read safeUnbox(prepaymentEnabled) ? View.VISIBLE : View.GONE
            prepaymentEnabledViewVISIBLEViewGONE = ((prepaymentEnabled1) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x240 means orderInfo changed or full invalidation. A null orderInfo leaves the five
        // locals at null and 0f, so the adapters below receive null texts and a rating of 0.
        if ((dirtyFlags & 0x240L) != 0) {



                if(orderInfo != null) {
                    // read orderInfo.getDriverLevel()
                    orderInfoDriverLevel = orderInfo.getDriverLevel();
                    // read orderInfo.getCarTypeDetail()
                    orderInfoCarTypeDetail = orderInfo.getCarTypeDetail();
                    // read orderInfo.getOrderBeginAddress()
                    orderInfoOrderBeginAddress = orderInfo.getOrderBeginAddress();
                    // read orderInfo.getPlateNumber()
                    orderInfoPlateNumber = orderInfo.getPlateNumber();
                    // read orderInfo.getOrderEndAddress()
                    orderInfoOrderEndAddress = orderInfo.getOrderEndAddress();
                }
        }

        // Example: setOrderInfo(info) sets 0x40, so 0x240 matches and the car type info, plate,
        // rating and both addresses come from info. textStatus (mask 0x280) keeps its last value.
        if ((dirtyFlags & 0x240L) != 0) {

            com.cynevia.zhuanche.customer.BindingAdapters.setText(this.textCarTypeInfo, orderInfoCarTypeDetail);
            com.cynevia.zhuanche.customer.BindingAdapters.setText(this.textPlate, orderInfoPlateNumber);

                com.cynevia.zhuanche.customer.RatingBarHelper.setRating(this.ratingBar, (float) orderInfoDriverLevel);
                com.cynevia.zhuanche.customer.BindingAdapters.setText(this.textBeginAddress, orderInfoOrderBeginAddress);
                com.cynevia.zhuanche.customer.BindingAdapters.setText(this.textEndAddress, orderInfoOrderEndAddress);
            }
        // textStatus follows the plateNumber variable, which is separate from the orderInfo plate
        // number shown in textPlate.
        if ((dirtyFlags & 0x280L) != 0) {
            com.cynevia.zhuanche.customer.BindingAdapters.setText(this.textStatus, plateNumber);
        }
        // textDriverName takes the paymentType variable, and textCarType below takes driverName.
        // Each updates only when its own bit or 0x200 is set.
        if ((dirtyFlags & 0x210L) != 0) {
            com.cynevia.zhuanche.customer.BindingAdapters.setText(this.textDriverName, paymentType);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            com.cynevia.zhuanche.customer.BindingAdapters.setText(this.textCarType, driverName);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            com.cynevia.zhuanche.customer.BindingAdapters.setText(this.textCarTypeDetail, carTypeDetail);
        }
        // Listeners are attached only on full invalidation, because no variable feeds them.
        if ((dirtyFlags & 0x200L) != 0) {




            this.textPaymentType.setOnClickListener(onClickPayType);
            this.buttonPay.setOnClickListener(onClickPay);
            this.buttonSettle.setOnClickListener(onClickSettle);
            this.imageDriverAvatar.setOnClickListener(onClickAvatar);
            this.layoutDriver.setOnClickListener(onClickDriver);
        }
        // Both views use one computed value, so the divider and the pay button are shown or hidden
        // together.
        if ((dirtyFlags & 0x220L) != 0) {

                this.viewDivider.setVisibility(prepaymentEnabledViewVISIBLEViewGONE);
                this.buttonPay.setVisibility(prepaymentEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            // textBeginAddressInfo belongs to the base class and follows the beginAddress variable
            // rather than the begin address in orderInfo.
            com.cynevia.zhuanche.customer.BindingAdapters.setText(this.textBeginAddressInfo, beginAddress);
        }
        // The title bar's bindings run last, in the same pass.
        executeBindingsOn(this.titleBar);
    }
    // callback impls
    @Override
    public final void onPositionClick(int position, View view) {
        // localize variables for thread safety
        // handler
        PayActivity handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // A null handler turns each click into a no-op; positions outside 1 to 5 fall through with
        // no action.
        switch(position) {
            case 1: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onAvatarClick();
                }
                break;
            }
            case 2: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onDriverClick();
                }
                break;
            }
            case 3: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onPayTypeClick();
                }
                break;
            }
            case 4: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onPayClick();
                }
                break;
            }
            case 5: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onSettleClick();
                }
                break;
            }
        }
    }
}
