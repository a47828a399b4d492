/*
 * Binds the order progress panel. mapBindings fills 19 slots, and the super constructor receives
 * the panel's views from them. Each setter stores its value, sets one dirty bit under the instance
 * lock, notifies its own BR property and requests a rebind. executeBindings takes and clears the
 * bits and rewrites only views whose bit or the full-rebind bit 0x80 is set. It builds the trip
 * text from the order info and points two reusable click listeners at the current
 * OrderProcessFragment.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.ui.orderprocess.OrderProcessFragment;

import de.hdodenhof.circleimageview.CircleImageView;
import pl.droidsonroids.gif.GifImageView;

/**
 * Binds the order progress panel. visible shows the call-car block (animation and timer), enabled
 * shows the expandable order details, title is the order-type label, price the driver line and
 * subtitle the expand/collapse toggle; the toggle and the phone icon call back into the fragment.
 */
public class ProcessFragmentBinding extends TaxiOrderBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These two views are found by id rather than by a binding tag and land at these fixed
        // slots, so the constructor clears tags only on the other views.
        sViewsWithIds.put(R.id.process_status_text, 15);
        sViewsWithIds.put(R.id.process_prepay_text, 17);
    }

    private final LinearLayout rootLayout;
    /**
     * Created on first need and then reused; executeBindings only re-points them at the current
     * fragment.
     */
    private OnClickListenerImpl mToggleClick;
    private OnClickListenerImpl1 mCallClick;
    // dirty bits: 0x1 orderInfo, 0x2 subtitle, 0x4 price, 0x8 title, 0x10 visible, 0x20 enabled,
    // 0x40 processState, 0x80 full rebind
    private long mDirtyFlags = -1L;

    public ProcessFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private ProcessFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[7]
                , (CircleImageView) bindings[8]
                , (TextView) bindings[10]
                , (View) bindings[11]
                , (View) bindings[16]
                , (View) bindings[18]
                , (TextView) bindings[6]
                , (ConstraintLayout) bindings[14]
                , (TextView) bindings[13]
                , (TextView) bindings[17]
                , (ImageView) bindings[9]
                , (TextView) bindings[15]
                , (GifImageView) bindings[3]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[12]
                , (TextView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rightPanel.setTag(null);
        this.leftBar.setTag(null);
        this.gifView.setTag(null);
        this.remarkText.setTag(null);
        this.leftPanel.setTag(null);
        this.durationText.setTag(null);
        this.titleView.setTag(null);
        this.avatarView.setTag(null);
        this.iconView.setTag(null);
        this.nameView.setTag(null);
        this.dividerTop.setTag(null);
        this.rightBar.setTag(null);
        this.distanceText.setTag(null);
        this.contentLayout.setTag(null);
        this.dividerBottom.setTag(null);
        this.footerDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setOrderInfo(TaxiOrderInfo OrderInfo) {
        this.mOrderInfo = OrderInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies BR.orderInfo rather than BR._all, so observers learn which property changed.
        notifyPropertyChanged(BR.orderInfo);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    public void setPrice(String Price) {
        this.mPrice = Price;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.price);
        super.requestRebind();
    }

    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setVisible(Boolean Visible) {
        this.visible = Visible;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public void setProcessState(OrderProcessFragment ProcessState) {
        this.mProcessState = ProcessState;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.processState);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TaxiOrderInfo orderInfo = this.mOrderInfo;
        OrderProcessFragment processState = this.mProcessState;
        // 0x81: the trip text is rebuilt when orderInfo changes or on a full rebind, and a null
        // orderInfo sets it to null.
        if ((dirtyFlags & 0x81L) != 0) {
            String carText = null;
            if (orderInfo != null) {
                // the trip, then the car once a driver has taken the order
                String end = orderInfo.getOrderEndAddress();
                String plate = orderInfo.getPlateNumber();
                // Example: begin "A", end "B", plate "X1" and car type "T" give "A → B", then a
                // new line with "X1 T". With an empty end and plate the text is just "A".
                carText = orderInfo.getOrderBeginAddress() + (TextUtils.isEmpty(end) ? "" : " → " + end)
                        + (TextUtils.isEmpty(plate) ? "" : "\n" + plate + " " + orderInfo.getCarTypeDetail());
            }
            TextViewBindingAdapter.setText(this.distanceText, carText);
        }
        // Subtitle goes to nameView, price to titleView and title to durationText; each mask pairs
        // that setter's bit with 0x80.
        if ((dirtyFlags & 0x82L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, mSubtitle);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, mPrice);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            TextViewBindingAdapter.setText(this.durationText, mTitle);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // safeUnbox turns null into false, so both panels stay hidden until their Boolean is
            // set to true.
            this.rightPanel.setVisibility(safeUnbox(visible) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.rightBar.setVisibility(safeUnbox(enabled) ? View.VISIBLE : View.GONE);
        }
        // 0xc0: the listeners are rebuilt when processState changes or on a full rebind. A null
        // processState gives both views a null listener, removing their click handling.
        if ((dirtyFlags & 0xc0L) != 0) {
            OnClickListenerImpl toggleClick = null;
            OnClickListenerImpl1 callClick = null;
            if (processState != null) {
                toggleClick = (mToggleClick == null) ? (mToggleClick = new OnClickListenerImpl()) : mToggleClick;
                // setValue returns null for a null fragment, so a view holds one of these
                // listeners only while it has a fragment to call.
                toggleClick = toggleClick.setValue(processState);
                callClick = (mCallClick == null) ? (mCallClick = new OnClickListenerImpl1()) : mCallClick;
                callClick = callClick.setValue(processState);
            }
            this.nameView.setOnClickListener(toggleClick);
            this.iconView.setOnClickListener(callClick);
        }
    }

    /** Expands or collapses the order details. */
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * The fragment the click goes to; replaced on each processState rebind.
         */
        private OrderProcessFragment value;

        public OnClickListenerImpl setValue(OrderProcessFragment value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Relies on value being set: executeBindings attaches this listener only after
            // setValue with a non-null fragment.
            this.value.toggleExpand();
        }
    }

    /** Dials the driver. */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private OrderProcessFragment value;

        public OnClickListenerImpl1 setValue(OrderProcessFragment value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Same rule as the toggle listener: attached only while value is non-null.
            this.value.callDriver();
        }
    }
}
