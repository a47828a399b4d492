/*
 * Binds the invoice-by-trip screen by recording changes to its variables in a dirty-bit mask and
 * pushing only the affected values into cached views. Setters store a value, set its bit and
 * request a rebind. executeBindings then takes and clears the bits, updates the empty layout's
 * visibility, the click listener and the RecyclerView adapter, and rebinds the included title bar.
 * Clicks on the bound text view come back through onPositionClick, which passes them to the
 * activity variable.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.adapter.InvoiceTravelAdapter;
import com.cynevia.zhuanche.customer.ui.invoice.InvoiceByTravelActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityInvoiceByTravelBinding extends ActivityInvoiceByTravelBindingBase implements PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray sViewsWithIds;

    /**
     * Pending-change bits: 0x1 title bar, 0x2 checked state, 0x4 adapter, 0x8 activity, 0x10 full
     * rebind. Starting at all ones marks every view stale until the first bind.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout mboundView0;

    private final TextView mboundView3;

    private final View.OnClickListener firstClickListener;

    public ActivityInvoiceByTravelBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 8 slots and puts each view at the index the private constructor casts
        // it from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, sViewsWithIds));
    }

    private ActivityInvoiceByTravelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (RelativeLayout) bindings[2]
                , (CheckBox) bindings[7]
                , (TitleBarBinding) bindings[4]
                , (SmartRefreshLayout) bindings[5]
                , (TextView) bindings[6]
                , (RecyclerView) bindings[1]
        );
        this.emptyLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new PositionClickListener(this, 1);
        // Marks everything stale and requests the first bind, so the views are filled even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
        switch (localFieldId) {
            case 0: {
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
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
            // Takes a copy of the bits and clears them under the lock. A setter that runs during
            // this pass then sets fresh bits and starts another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean checkedState = mCheckedState;
        InvoiceTravelAdapter adapter = mAdapter;
        int emptyLayoutVisibility = 0;
        // Mask 0x12 reacts to the checked state or a full rebind. Example: setCheckedState(false)
        // sets 0x2, so the mask is nonzero, checked is false and emptyLayout becomes GONE. A null
        // value also unboxes to false, while true leaves the visibility at 0 (VISIBLE).
        long checkedStateDirty = dirtyFlags & 0x12L;
        if (checkedStateDirty != 0) {
            boolean checked = ViewDataBinding.safeUnbox(checkedState);
            if (checkedStateDirty != 0) {
                dirtyFlags |= checked ? 64L : 32L;
            }
            if (!checked) {
                emptyLayoutVisibility = View.GONE;
            }
        }
        long adapterDirty = dirtyFlags & 0x14L;
        if ((dirtyFlags & 0x12L) != 0) {
            this.emptyLayout.setVisibility(emptyLayoutVisibility);
        }
        // 0x10 is only set by invalidateAll, so the listener is attached on a full rebind
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView3.setOnClickListener(firstClickListener);
        }
        if (adapterDirty != 0) {
            // Mask 0x14 fires on setAdapter or a full rebind, and the current adapter is handed to
            // the RecyclerView as it is, null included.
            this.recyclerView.setAdapter(adapter);
        }
        executeBindingsOn(titleBar);
    }

    @Override
    public final void onPositionClick(int sourceId , View viewCause) {

        // Reads the activity field once into a local, and a click is ignored while no activity is
        // set. The source id is not checked because this binding creates only listener 1.
        InvoiceByTravelActivity invoiceActivity = mActivity;
        if ((invoiceActivity) != null) {
            invoiceActivity.openInvoiceInfo();
        }
    }

    @Override
    public void setAdapter(@Nullable InvoiceTravelAdapter Adapter) {
        // Each setter stores its value, marks its own bit, notifies property observers and
        // requests a rebind. The views change only when executeBindings runs.
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable InvoiceByTravelActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    public void setCheckedState(@Nullable Boolean CheckedState) {
        this.mCheckedState = CheckedState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns instead of ORing, so any partial bits are replaced by 0x10. Every mask
                // tested in executeBindings contains 0x10.
                mDirtyFlags = 0x10L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    static {
        // Built once per class. The title bar included under root slot 0 is stored at slot 4, and
        // views found by resource id instead of by tag go to slots 5 to 7.
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {4},
            new int[] {R.layout.include_title_bar}
        );
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 5);
        sViewsWithIds.put(R.id.totalMoneyDesc, 6);
        sViewsWithIds.put(R.id.invoiceChooseAll, 7);
    }
}
