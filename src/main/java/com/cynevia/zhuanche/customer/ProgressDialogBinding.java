/*
 * Binds a dialog layout with a name, a message, a progress bar and a button row to a
 * ConfirmDialogHandler. Each setter stores a field, sets its own bit and requests a rebind: 0x1
 * loading, 0x2 count, 0x4 selected, 0x8 name, 0x10 handler, 0x20 title. invalidateAll sets 0x40,
 * which every mask in executeBindings includes. executeBindings copies and clears the bits under
 * the lock, then updates only the views whose bit is set. Clicks on titleView and statusView reach
 * onPositionClick with ids 1 and 2 and call the handler's onNegative or onPositive when a handler
 * is set.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;

public class ProgressDialogBinding extends OrderInfoBinding implements PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new android.util.SparseIntArray();
            // The view with id progress fills slot 7 of the 8-slot array and is passed to the
            // parent constructor along with slots 5 and 6.
            sViewsWithIds.put(R.id.progress, 7);
        }
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    private final android.support.v7.widget.CardView rootCard;
    private final android.widget.TextView titleView2;
    private final android.widget.TextView messageView;
    private final android.widget.LinearLayout buttonRow;
    private final android.widget.ProgressBar progressBar;
    // listeners
    private final android.view.View.OnClickListener negativeListener;
    private final android.view.View.OnClickListener positiveListener;

    public ProgressDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void setSelected(Boolean Selected) {
        // Only titleView's text depends on this value, through the 0x44 mask.
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Override
    public void setLoading(Boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x40 and drops any pending bits. Every mask tested in executeBindings
                // contains 0x40, so one full pass still refreshes every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public void setOrderInfo(ConfirmDialogHandler OrderInfo) {
        this.orderInfo = OrderInfo;
        synchronized(this) {
            // Bit 0x10 is not tested in executeBindings; the handler is only read at click time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    private ProgressDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.titleView.setTag(null);
        this.rootCard = (android.support.v7.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        this.titleView2 = (android.widget.TextView) bindings[1];
        this.titleView2.setTag(null);
        this.messageView = (android.widget.TextView) bindings[2];
        this.messageView.setTag(null);
        this.buttonRow = (android.widget.LinearLayout) bindings[3];
        this.buttonRow.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        // listeners
        this.negativeListener = new PositionClickListener(this, 1);
        // Ids 1 and 2 select onNegative and onPositive in onPositionClick.
        this.positiveListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setName(String Name) {
        this.name = Name;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public void setCount(int Count) {
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    public void setTitle(String Phone) {
        // The title text is kept in the phone field and shown in messageView.
        this.phone = Phone;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setter that runs during this pass marks
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean loading = this.loading;
        java.lang.String stringValueTitleViewResourcesGetStringSelectedStrExitStrRefuseEmpty = null;
        int count = this.count;
        Boolean selected = this.selected;
        String name = this.name;
        String phone = this.phone;
        int visibility = 0;
        if ((dirtyFlags & 0x41L) != 0L) {
            // Null unboxes to false. setLoading(true) sets 0x1, the 0x41 mask matches, visibility
            // becomes 0 and buttonRow shows; setLoading(false) or null gives 8 and hides the row.
            boolean loadingJavaLangBooleanFalse = ViewDataBinding.safeUnbox(loading);
            if((dirtyFlags & 0x41L) != 0) {
                if(loadingJavaLangBooleanFalse) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            visibility = ((loadingJavaLangBooleanFalse) ? (0) : (8));
        }
        if ((dirtyFlags & 0x44L) != 0L) {
            // setSelected(true) picks R.string.str_exit for titleView, and false or null picks
            // R.string.str_refuse. The string is looked up through titleView's resources.
            boolean selectedJavaLangBooleanFalse = ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0x44L) != 0) {
                if(selectedJavaLangBooleanFalse) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            stringValueTitleViewResourcesGetStringSelectedStrExitStrRefuseEmpty = titleView.getResources().getString(selectedJavaLangBooleanFalse ? R.string.str_exit : R.string.str_refuse);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.titleView.setOnClickListener(negativeListener);
            this.statusView.setOnClickListener(positiveListener);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            BindingAdapters.setText(this.titleView, stringValueTitleViewResourcesGetStringSelectedStrExitStrRefuseEmpty);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            BindingAdapters.setText(this.titleView2, name);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            BindingAdapters.setText(this.messageView, phone);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.buttonRow.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // The count goes straight to setProgress. Nothing is clamped here, so the bar's own
            // range applies.
            this.progressBar.setProgress(count);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
                // Either id does nothing while orderInfo is null.
                case 1: {
                ConfirmDialogHandler orderInfo = this.orderInfo;
                if (orderInfo != null) {
                    orderInfo.onNegative();
                }
            }
            break;
                case 2: {
                ConfirmDialogHandler orderInfo = this.orderInfo;
                if (orderInfo != null) {
                    orderInfo.onPositive();
                }
            }
            break;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
