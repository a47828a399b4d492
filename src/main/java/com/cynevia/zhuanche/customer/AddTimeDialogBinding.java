/*
 * Binds the add-time dialog layout. Setters store the adapter, dialog, grid layout manager and
 * title, mark one dirty bit each and request a rebind. executeBindings later pushes only the dirty
 * values onto the title text and recycler view. dirtyFlags is the shared state and is guarded by
 * synchronizing on this, and bit 0x10 means a full refresh. Clicks on the confirm and cancel texts
 * come back through PositionClickListener as positions 1 and 2, and they are forwarded to the
 * dialog as it stands when the click happens.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.dialog.AddTimeDialog;
import com.necer.calendar.MonthCalendar;

public class AddTimeDialogBinding extends AddTimeBaseBinding implements PositionClickListener.PositionCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the calendar is found by resource id, in slot 5 of the six-slot array; mapBindings
     * finds slots 0 to 4 through the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 0x1 adapter, 0x2 dialog, 0x4 layout manager, 0x8 title, 0x10 full refresh. The value
     * starts at -1 so everything counts as pending until the constructor's invalidateAll narrows
     * it to 0x10.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final TextView confirmText;
    private final TextView cancelText;
    private final View.OnClickListener confirmClickListener;
    private final View.OnClickListener cancelClickListener;

    static {
        sViewsWithIds.put(R.id.miui10Calendar, 5);
    }

    public AddTimeDialogBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, and 0x10 alone is enough because every mask in
            // executeBindings includes it, so one pass refreshes title, adapter, layout manager
            // and listeners.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void setAdapter(AddTimeDialog.AddTimeAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    private AddTimeDialogBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (MonthCalendar) bindings[5]
                , (RecyclerView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // mapBindings has already used the binding tags to locate these views, so each one has its
        // tag cleared, the recycler view included.
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.confirmText = (TextView) bindings[3];
        this.confirmText.setTag(null);
        this.cancelText = (TextView) bindings[4];
        this.cancelText.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(view);
        // listeners
        confirmClickListener = new PositionClickListener(this, 1);
        cancelClickListener = new PositionClickListener(this, 2);
        // Schedules the first full bind; the views get their values and click listeners only when
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void setDialog(AddTimeDialog dialog) {
        this.dialog = dialog;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    public void setLayoutManager(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter called during binding sets
        // a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AddTimeDialog.AddTimeAdapter adapter = this.adapter;
        GridLayoutManager layoutManager = this.layoutManager;
        String title = this.title;
        // Example: setTitle sets 0x8, and 0x8 & 0x18 is nonzero, so only the title is rewritten.
        // The dialog bit 0x2 matches no mask here because the dialog is only read when a click
        // arrives.
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapters.setText(this.titleText, title);
        }
        // 0x10 is only set by invalidateAll, so listeners are attached once
        if ((dirtyFlags & 0x10L) != 0) {
            this.confirmText.setOnClickListener(confirmClickListener);
            this.cancelText.setOnClickListener(cancelClickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.recyclerView.setLayoutManager(layoutManager);
        }
    }

    @Override
    public final void onPositionClick(int positionIndex, View view) {
        switch (positionIndex) {
            case 1:
                AddTimeDialog dialog = this.dialog;
                // A null dialog turns the click into a no-op; the same holds for case 2.
                boolean dialogNotNull = (dialog) != (null);
                if (dialogNotNull) {
                    dialog.onConfirmClick();
                }
                break;
            case 2:
                AddTimeDialog dialog1 = this.dialog;
                boolean dialog1NotNull = (dialog1) != (null);
                if (dialog1NotNull) {
                    dialog1.onCancelClick();
                }
                break;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
