/*
 * Fills the call-car form from bound values and routes its clicks to a CallCarFragment2 listener.
 * Each setter stores its value, ORs in its own dirty bit and requests a rebind. executeBindings
 * snapshots and clears the bits under the lock, then recomputes only the views whose bit, or the
 * invalidate-all bit 0x100, is set. An included MotionContentBinding is observed as local field 0,
 * is invalidated along with this binding and is executed at the end of each pass. Six
 * PositionClickListener instances carry ids that onPositionClick maps to listener calls.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.callcar.CallCarFragment2;

public class CallCarBinding3 extends CallCarBindingBase implements PositionClickListener.PositionCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
    new ViewDataBinding.IncludedLayouts(20);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits inside slot 7, the CardView passed to the base as carList, and
        // fills slot 11. mapBindings creates its binding there.
        sIncludes.setIncludes(7
            , new String[] {"include_choose_car"}
            , new int[] {11}
            , new int[] {
                    R.layout.include_choose_car});
        sViewsWithIds = new SparseIntArray();
        // Slots 12 to 19 hold views located by id; mapBindings fills the lower slots and the
        // include at slot 11.
        sViewsWithIds.put(R.id.note_service, 12);
        sViewsWithIds.put(R.id.carNoteContent, 13);
        sViewsWithIds.put(R.id.carNote, 14);
        sViewsWithIds.put(R.id.refreshCar, 15);
        sViewsWithIds.put(R.id.noteContent, 16);
        sViewsWithIds.put(R.id.note, 17);
        sViewsWithIds.put(R.id.refresh, 18);
        sViewsWithIds.put(R.id.payTypeContent, 19);
    }
    // views
    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    private final View mDivider;
    /**
     * Shown when loading is false or null, hidden when it is true.
     */
    @NonNull
    private final CardView carNoteCard;
    @NonNull
    private final LinearLayout mPayTypeLayout;
    /**
     * Shows the walletName text and opens the wallet dialog when clicked.
     */
    @NonNull
    private final TextView mTitleView;
    // listeners
    @Nullable
    private final View.OnClickListener mClickListener6;
    @Nullable
    private final View.OnClickListener mClickListener1;
    @Nullable
    private final View.OnClickListener mClickListener4;
    @Nullable
    private final View.OnClickListener mClickListener3;
    @Nullable
    private final View.OnClickListener mClickListener5;
    @Nullable
    private final View.OnClickListener mClickListener2;

    public CallCarBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count, matching the IncludedLayouts size and the highest index, 19, used
        // in this class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private CallCarBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Field 0 is motionContent, matched by
        // localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (TextView) bindings[10]
            , (MotionContentBinding) bindings[11]
            , (TextView) bindings[14]
            , (RelativeLayout) bindings[13]
            , (CardView) bindings[7]
            , (TextView) bindings[17]
            , (RelativeLayout) bindings[16]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[19]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[18]
            , (TextView) bindings[15]
            );
        // Each bound view's binding tag is cleared once it has been located, including the views
        // held in base-class fields.
        this.callButton.setTag(null);
        this.carList.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mDivider = (View) bindings[2];
        this.mDivider.setTag(null);
        this.carNoteCard = (CardView) bindings[6];
        this.carNoteCard.setTag(null);
        this.mPayTypeLayout = (LinearLayout) bindings[8];
        this.mPayTypeLayout.setTag(null);
        this.mTitleView = (TextView) bindings[9];
        this.mTitleView.setTag(null);
        this.flightNumberView.setTag(null);
        this.endPositionView.setTag(null);
        this.startAddressView.setTag(null);
        this.appointTimeView.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener6 = new PositionClickListener(this, 6);
        mClickListener1 = new PositionClickListener(this, 1);
        mClickListener4 = new PositionClickListener(this, 4);
        mClickListener3 = new PositionClickListener(this, 3);
        mClickListener5 = new PositionClickListener(this, 5);
        mClickListener2 = new PositionClickListener(this, 2);
        // Runs after the listeners exist, so the first pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 alone is enough for a full pass, because every dirty mask in
                // executeBindings includes it.
                mDirtyFlags = 0x100L;
        }
        // The include is invalidated too, so a full rebind also refreshes motionContent's own
        // views.
        motionContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending for this binding.
        if (motionContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setWalletSelectable(Boolean hasCoupon) {
        // Bit 0x2 drives payTypeLayout visibility; a null value unboxes to false and hides the
        // layout.
        walletSelectable = hasCoupon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setUseTime(String startTime) {
        // Bit 0x4 drives both the text and the colour of appointTimeView.
        useTime = startTime;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(261);
        super.requestRebind();
    }

    @Override
    public void setLoading(Boolean empty) {
        // Bit 0x8: true shows carList and hides carNoteCard, while false or null does the reverse.
        loading = empty;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void setListener(CallCarFragment2 presenter) {
        // No mask in executeBindings reads bit 0x10. onPositionClick reads listener when a click
        // arrives, so a new presenter takes effect on the next click.
        listener = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    public void setAirportMode(Boolean canCancel) {
        airportMode = canCancel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void setEndAddress(String endPosition) {
        // Bit 0x40 drives both the text and the colour of endPositionView.
        endAddress = endPosition;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public void setWalletName(String payType) {
        // Bit 0x80 updates mTitleView's text; it is checked through mask 0x180.
        walletName = payType;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is motionContent. Changes reported for any other local field are ignored
        // and return false.
        if (localFieldId != 0) {
            return false;
        }
        return onIncludeChanged((MotionContentBinding) object, fieldId);
    }
    private boolean onIncludeChanged(MotionContentBinding motionContent, int fieldId) {
        // A change with fieldId 0 records bit 0x1 and returns true, so the base class schedules a
        // rebind. Other property ids from the include are ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing happen together under the lock. A setter that runs during this pass
        // therefore sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each bound value is copied into a local, so every field is read once per pass.
        java.lang.Boolean hasCoupon = walletSelectable;
        java.lang.String startTime = useTime;
        java.lang.Boolean empty = loading;
        java.lang.Boolean canCancel = airportMode;
        java.lang.String endPosition = endAddress;
        java.lang.String payType = walletName;
        boolean endPositionNull = false;
        // 0x102 is the walletSelectable bit plus 0x100.
        long hasCouponDirty = dirtyFlags & 0x102L;
        int payTypeLayoutVisibility;
        if (hasCouponDirty != 0) {
            boolean hasCouponValue = ViewDataBinding.safeUnbox(hasCoupon);
            if (hasCouponDirty != 0) {
                dirtyFlags |= hasCouponValue ? 0x1000000L : 0x800000L;
            }
            payTypeLayoutVisibility = hasCouponValue ? View.VISIBLE : View.GONE;
        }
        else {
            // This 0 is never applied, because mPayTypeLayout is only updated under the same 0x102
            // mask.
            payTypeLayoutVisibility = 0;
        }
        long startTimeDirty = dirtyFlags & 0x104L;
        boolean startTimeNull;
        int appointTimeColor;
        if (startTimeDirty != 0) {
            // Example: setUseTime(null) sets 0x4, so startTimeDirty is 0x4 and startTimeNull is
            // true. appointTimeView then gets the gray_light colour and the str_time_appoint
            // placeholder. A non-null time gets black_light and is shown as given.
            startTimeNull = startTime == null;
            if (startTimeDirty != 0) {
                if (startTimeNull) {
                    dirtyFlags |= 0x100000L | 0x400000L;
                }
                else {
                    dirtyFlags |= 0x80000L | 0x200000L;
                }
            }
            appointTimeColor = startTimeNull
                    ? ViewDataBinding.getColorFromResource(this.appointTimeView, R.color.gray_light)
                    : ViewDataBinding.getColorFromResource(this.appointTimeView, R.color.black_light);
        }
        else {
            appointTimeColor = 0;
            // This assignment only keeps the variable definitely assigned; the text step below
            // checks the same 0x104 mask and is skipped here.
            startTimeNull = false;
        }
        // 0x108 is the loading bit plus 0x100. Within this branch, carList and carNoteCard always
        // get opposite visibilities.
        long emptyDirty = dirtyFlags & 0x108L;
        int carNoteCardVisibility;
        int carListLayoutVisibility;
        if (emptyDirty != 0) {
            boolean emptyValue = ViewDataBinding.safeUnbox(empty);
            if (emptyDirty != 0) {
                if (emptyValue) {
                    dirtyFlags |= 0x10000L | 0x40000L;
                }
                else {
                    dirtyFlags |= 0x8000L | 0x20000L;
                }
            }
            carNoteCardVisibility = emptyValue ? View.GONE : View.VISIBLE;
            carListLayoutVisibility = emptyValue ? View.VISIBLE : View.GONE;
        }
        else {
            carNoteCardVisibility = 0;
            carListLayoutVisibility = 0;
        }
        // 0x120 is the canCancel bit plus 0x100. When canCancel is true the divider and flightNumberView
        // are hidden; null counts as false and shows them.
        long canCancelDirty = dirtyFlags & 0x120L;
        int couponVisibility;
        if (canCancelDirty != 0) {
            boolean canCancelValue = ViewDataBinding.safeUnbox(canCancel);
            if (canCancelDirty != 0) {
                dirtyFlags |= canCancelValue ? 0x400L : 0x200L;
            }
            couponVisibility = canCancelValue ? View.GONE : View.VISIBLE;
        }
        else {
            couponVisibility = 0;
        }
        long endPositionDirty = dirtyFlags & 0x140L;
        int endPositionColor;
        if (endPositionDirty != 0) {
            // endPositionNull starts false and is set only inside this dirty branch, so an end
            // address that has not changed never triggers the placeholder.
            if (endPosition == null) {
                endPositionNull = true;
            }
            if (endPositionDirty != 0) {
                if (endPositionNull) {
                    dirtyFlags |= 0x1000L | 0x4000L;
                }
                else {
                    dirtyFlags |= 0x800L | 0x2000L;
                }
            }
            endPositionColor = endPositionNull
                    ? ViewDataBinding.getColorFromResource(this.endPositionView, R.color.gray_light)
                    : ViewDataBinding.getColorFromResource(this.endPositionView, R.color.black_light);
        }
        else {
            endPositionColor = 0;
        }
        // 0x180 is the walletName bit plus 0x100.
        long payTypeDirty = dirtyFlags & 0x180L;
        long endPositionTextDirty = dirtyFlags & 0x140L;
        if (endPositionTextDirty != 0) {
            // fall back to the placeholder text when no end position is set
            if (endPositionNull) {
                endPosition = this.endPositionView.getResources().getString(R.string.str_position_end);
            }
        }
        else {
            // When the end address has not changed the local is dropped; it is only used under the
            // same 0x140 mask.
            endPosition = null;
        }
        long startTimeTextDirty = dirtyFlags & 0x104L;
        if (startTimeTextDirty != 0) {
            // fall back to the placeholder text when no start time is set
            if (startTimeNull) {
                startTime = this.appointTimeView.getResources().getString(R.string.str_time_appoint);
            }
        }
        else {
            startTime = null;
        }
        // The listeners are final, so they are attached only on a full invalidate and not on every
        // value change.
        if ((dirtyFlags & 0x100L) != 0) {
            this.callButton.setOnClickListener(mClickListener6);
            this.mTitleView.setOnClickListener(mClickListener5);
            this.flightNumberView.setOnClickListener(mClickListener1);
            this.endPositionView.setOnClickListener(mClickListener4);
            this.startAddressView.setOnClickListener(mClickListener3);
            this.appointTimeView.setOnClickListener(mClickListener2);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            this.carList.setVisibility(carListLayoutVisibility);
            this.carNoteCard.setVisibility(carNoteCardVisibility);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            this.mDivider.setVisibility(couponVisibility);
            this.flightNumberView.setVisibility(couponVisibility);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            this.mPayTypeLayout.setVisibility(payTypeLayoutVisibility);
        }
        if (payTypeDirty != 0) {
            com.cynevia.zhuanche.customer.BindingAdapters.setText(this.mTitleView, payType);
        }
        if (endPositionTextDirty != 0) {
            com.cynevia.zhuanche.customer.BindingAdapters.setText(this.endPositionView, endPosition);
            this.endPositionView.setTextColor(endPositionColor);
        }
        if (startTimeTextDirty != 0) {
            com.cynevia.zhuanche.customer.BindingAdapters.setText(this.appointTimeView, startTime);
            this.appointTimeView.setTextColor(appointTimeColor);
        }
        // Runs last, so the include's pending bindings execute in the same pass as this binding's.
        ViewDataBinding.executeBindingsOn(this.motionContent);
    }

    @Override
    public final void onPositionClick(int sourceId , View callbackArg_0) {
        // Each case reads listener when the click arrives and does nothing if it is null, so
        // clicks before setListener are dropped.
        switch(sourceId) {
            case 1: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                CallCarFragment2 presenter = listener;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.startPlaneNumber();
                }
                break;
            }
            case 2: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                CallCarFragment2 presenter = listener;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.showTimePicker();
                }
                break;
            }
            case 3: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                CallCarFragment2 presenter = listener;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // The start and end pickers share startPickerActivity and differ only in the
                    // action string and number passed.
                    presenter.startPickerActivity("ChooseStartPositionAction", 1);
                }
                break;
            }
            case 4: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                CallCarFragment2 presenter = listener;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.startPickerActivity("ChooseEndPositionAction", 2);
                }
                break;
            }
            case 5: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                CallCarFragment2 presenter = listener;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.showWalletDialog();
                }
                break;
            }
            case 6: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                CallCarFragment2 presenter = listener;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.submitOrder();
                }
                break;
            }
            // Unknown source ids are ignored.
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
