/*
 * Binds an order-detail screen, made of an included title bar plus text views and containers, to
 * twelve string properties. Each setter stores its string, sets its own dirty bit and requests a
 * rebind; invalidateAll sets 0x2000, which is in every mask, and also invalidates the title bar.
 * executeBindings takes the bits, computes GONE for null and VISIBLE otherwise for five of the
 * strings and applies that to a container, sets texts through BindingAdapters, and finally runs
 * the title bar's own bindings. The title bar is the one observed child: a change to it sets bit
 * 0x1 through onFieldChange.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class OrderDetailBinding extends ActivityTravelDetailBinding {

    /**
     * Sized 20 to match the bindings array; the static block puts the include_title_bar layout in
     * slot 18 under the root in slot 0, and locates serveContent by id into slot 19.
     */
    private static final ViewDataBinding.IncludedLayouts ORDER_DETAIL_IDS = new ViewDataBinding.IncludedLayouts(20);
    private static final SparseIntArray sViewIds;
    static {
        ORDER_DETAIL_IDS.setIncludes(0, new String[] {"include_title_bar"}, new int[] {18}, new int[] {R.layout.include_title_bar});
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.serveContent, 19);
    }

    public OrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the 20 slots that the private constructor then casts to their view
        // types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, ORDER_DETAIL_IDS, sViewIds));
    }

    
    @Override
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    
    @Override
    public void setFee(String fee) {
        this.fee = fee;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts, because executeBindings runs the
        // title bar's bindings as its last step.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2000L;
        }
        // The title bar is invalidated as well, so a full rebind also refreshes the included
        // layout.
        titleBar.invalidateAll();
        requestRebind();
    }
    
    @Override
    public void setStatusText(String statusText) {
        this.statusText = statusText;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    
    @Override
    public void setRemark(String remark) {
        this.remark = remark;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }
    
    @Override
    public void setDestination(String destination) {
        this.destination = destination;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(236);
        super.requestRebind();
    }
    
    @Override
    public void setDate(String date) {
        this.date = date;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(243);
        super.requestRebind();
    }
    
    @Override
    public void setDriverName(String driverName) {
        this.driverName = driverName;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(245);
        super.requestRebind();
    }
    
    @Override
    public void setPhone(String phone) {
        this.phone = phone;
        synchronized(this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(248);
        super.requestRebind();
    }
    
    @Override
    public void setPickupAddress(String pickupAddress) {
        this.pickupAddress = pickupAddress;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(261);
        super.requestRebind();
    }
    
    
    @Override
    public void setTime(String time) {
        this.time = time;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    /**
     * Bits: 0x1 title bar, 0x2 plateNumber, 0x4 statusText, 0x8 orderNo, 0x10 remark, 0x20
     * pickupAddress, 0x40 date, 0x80 carModel, 0x100 destination, 0x200 driverName, 0x400 fee,
     * 0x800 time, 0x1000 phone, 0x2000 full bind. All ones until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView priceView;
    private final LinearLayout priceLayout;
    private final TextView couponView;
    private final LinearLayout couponLayout;
    private final TextView distanceView;
    private final TextView durationView;
    private final LinearLayout statusLayout;
    private final TextView statusView;
    private final TextView timeView;
    private final TextView dateView;
    private final TextView remarkView;
    private final LinearLayout addressLayout;
    private final TextView addressView;
    private final LinearLayout phoneLayout;
    private final TextView titleView;


    private OrderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The base is given one local field, whose id 0 onFieldChange maps to the title bar;
            // slots 5 and 3 become carModelText and dateText, 19 the serve content, and 18 the
            // title bar.
            super(bindingComponent, root, 1
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[19]
                , (TitleBarBinding) bindings[18]
                );
        // Tags are cleared on every mapped view once mapBindings has used them.
        this.carModelText.setTag(null);
        this.dateText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.priceView = (TextView) bindings[10];
        this.priceView.setTag(null);
        this.priceLayout = (LinearLayout) bindings[11];
        this.priceLayout.setTag(null);
        this.couponView = (TextView) bindings[12];
        this.couponView.setTag(null);
        this.couponLayout = (LinearLayout) bindings[13];
        this.couponLayout.setTag(null);
        this.distanceView = (TextView) bindings[14];
        this.distanceView.setTag(null);
        this.durationView = (TextView) bindings[15];
        this.durationView.setTag(null);
        this.statusLayout = (LinearLayout) bindings[16];
        this.statusLayout.setTag(null);
        this.statusView = (TextView) bindings[17];
        this.statusView.setTag(null);
        this.timeView = (TextView) bindings[2];
        this.timeView.setTag(null);
        this.dateView = (TextView) bindings[4];
        this.dateView.setTag(null);
        this.remarkView = (TextView) bindings[6];
        this.remarkView.setTag(null);
        this.addressLayout = (LinearLayout) bindings[7];
        this.addressLayout.setTag(null);
        this.addressView = (TextView) bindings[8];
        this.addressView.setTag(null);
        this.phoneLayout = (LinearLayout) bindings[9];
        this.phoneLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so every text and visibility is applied once, nulls
        // included.
        invalidateAll();
    }
    
    
    @Override
    public void setCarModel(String carModel) {
        this.carModel = carModel;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    
    @Override
    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleBarChange((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) is acted on: it sets bit 0x1, which makes
     * hasPendingBindings report true, and returns true; any other field id is ignored and false is
     * returned.
     */
    private boolean onTitleBarChange(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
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
            // The bits are copied and zeroed under the lock, so setters that run during this pass
            // set bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String plateNumber = this.plateNumber;
        java.lang.String phone = this.phone;
        java.lang.String orderNo = this.orderNo;
        java.lang.String remark = this.remark;
        java.lang.String driverName = this.driverName;
        java.lang.String date = this.date;
        java.lang.String carModel = this.carModel;
        java.lang.String statusText = this.statusText;
        java.lang.String pickupAddress = this.pickupAddress;
        java.lang.String fee = this.fee;
        java.lang.String time = this.time;
        java.lang.String destination = this.destination;
        int statusTextVisibilityGoneJavaLangStringNull = 0;
        int orderNoVisibilityGoneJavaLangStringNull = 0;
        int pickupAddressVisibilityGoneJavaLangStringNull = 0;
        int feeVisibilityGoneJavaLangStringNull = 0;
        int phoneVisibilityGoneJavaLangStringNull = 0;

        // Each visibility is computed only when its own bit or the full bit is set; mask 0x2004 is
        // statusText 0x4 or full 0x2000. A null statusText gives GONE, any other value, an empty
        // string included, gives VISIBLE.
        if ((dirtyFlags & 0x2004L) != 0) {
            if(statusText == null) {
                statusTextVisibilityGoneJavaLangStringNull  = android.view.View.GONE;
            } else {
                statusTextVisibilityGoneJavaLangStringNull  = android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x2004L) != 0) {
                if(statusTextVisibilityGoneJavaLangStringNull  == android.view.View.GONE) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
        }

        // Mask 0x2008 covers orderNo; the same null test decides whether addressLayout is shown.
        if ((dirtyFlags & 0x2008L) != 0) {
            if(orderNo == null) {
                orderNoVisibilityGoneJavaLangStringNull  = android.view.View.GONE;
            } else {
                orderNoVisibilityGoneJavaLangStringNull  = android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x2008L) != 0) {
                if(orderNoVisibilityGoneJavaLangStringNull  == android.view.View.GONE) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
        }

            if ((dirtyFlags & 0x2020L) != 0) {
                if(pickupAddress == null) {
                    pickupAddressVisibilityGoneJavaLangStringNull  = android.view.View.GONE;
                } else {
                    pickupAddressVisibilityGoneJavaLangStringNull  = android.view.View.VISIBLE;
                }
                if ((dirtyFlags & 0x2020L) != 0) {
                    if(pickupAddressVisibilityGoneJavaLangStringNull  == android.view.View.GONE) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            }

            // Mask 0x2400 covers fee. For example, setFee(null) sets only 0x400, so this block
            // gives GONE, and later only the 0x2400 block runs: priceView gets a null text and
            // phoneLayout is hidden.
            if ((dirtyFlags & 0x2400L) != 0) {
                if(fee == null) {
                    feeVisibilityGoneJavaLangStringNull  = android.view.View.GONE;
                } else {
                    feeVisibilityGoneJavaLangStringNull  = android.view.View.VISIBLE;
                }
                if ((dirtyFlags & 0x2400L) != 0) {
                    if(feeVisibilityGoneJavaLangStringNull  == android.view.View.GONE) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            }

            if ((dirtyFlags & 0x3000L) != 0) {
                if(phone == null) {
                    phoneVisibilityGoneJavaLangStringNull  = android.view.View.GONE;
                } else {
                    phoneVisibilityGoneJavaLangStringNull  = android.view.View.VISIBLE;
                }
                if ((dirtyFlags & 0x3000L) != 0) {
                    if(phoneVisibilityGoneJavaLangStringNull  == android.view.View.GONE) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            }
        // Texts are routed as follows: carModel to carModelText, date to dateText, remark to
        // titleView, time to timeView, driverName to dateView, plateNumber to remarkView and
        // destination to durationView.
        if ((dirtyFlags & 0x2080L) != 0) {
                    com.cynevia.zhuanche.customer.BindingAdapters.setText(this.carModelText, carModel);
        }
        if ((dirtyFlags & 0x2040L) != 0) {
                    com.cynevia.zhuanche.customer.BindingAdapters.setText(this.dateText, date);
        }
        if ((dirtyFlags & 0x2010L) != 0) {
                    com.cynevia.zhuanche.customer.BindingAdapters.setText(this.titleView, remark);
        }
            // The fee text goes to priceView, while fee's visibility is applied to phoneLayout.
            if ((dirtyFlags & 0x2400L) != 0) {
                    com.cynevia.zhuanche.customer.BindingAdapters.setText(this.priceView, fee);
                    this.phoneLayout.setVisibility(feeVisibilityGoneJavaLangStringNull);
            }
            // The phone's visibility is applied to priceLayout and its text goes to couponView.
            if ((dirtyFlags & 0x3000L) != 0) {
                    this.priceLayout.setVisibility(phoneVisibilityGoneJavaLangStringNull);
                    com.cynevia.zhuanche.customer.BindingAdapters.setText(this.couponView, phone);
            }
            // A null pickupAddress hides couponLayout; its text goes to distanceView either way.
            if ((dirtyFlags & 0x2020L) != 0) {
                    this.couponLayout.setVisibility(pickupAddressVisibilityGoneJavaLangStringNull);
                    com.cynevia.zhuanche.customer.BindingAdapters.setText(this.distanceView, pickupAddress);
            }
            if ((dirtyFlags & 0x2100L) != 0) {
                    com.cynevia.zhuanche.customer.BindingAdapters.setText(this.durationView, destination);
            }
            // statusLayout is shown only for a non-null statusText, whose text goes to statusView.
            if ((dirtyFlags & 0x2004L) != 0) {
                    this.statusLayout.setVisibility(statusTextVisibilityGoneJavaLangStringNull);
                    com.cynevia.zhuanche.customer.BindingAdapters.setText(this.statusView, statusText);
            }
        if ((dirtyFlags & 0x2800L) != 0) {
                    com.cynevia.zhuanche.customer.BindingAdapters.setText(this.timeView, time);
        }
        if ((dirtyFlags & 0x2200L) != 0) {
                    com.cynevia.zhuanche.customer.BindingAdapters.setText(this.dateView, driverName);
        }
        if ((dirtyFlags & 0x2002L) != 0) {
                    com.cynevia.zhuanche.customer.BindingAdapters.setText(this.remarkView, plateNumber);
        }
            // orderNo controls addressLayout's visibility and is shown in addressView.
            if ((dirtyFlags & 0x2008L) != 0) {
                    this.addressLayout.setVisibility(orderNoVisibilityGoneJavaLangStringNull);
                    com.cynevia.zhuanche.customer.BindingAdapters.setText(this.addressView, orderNo);
            }
        // The included title bar runs its own pending bindings at the end of every pass, after
        // this binding's views are updated.
        ViewDataBinding.executeBindingsOn(titleBar);
    }

}
