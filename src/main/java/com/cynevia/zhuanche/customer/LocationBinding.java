/*
 * Concrete binding for a swipeable place row that maps six views into the parent's fields. It
 * turns four bound values into view state: the HistoryPositionInfo item becomes the position and
 * detail texts, editable sets swipe enabling, selected chooses the icon and highlighted sets the
 * position text colour. Each setter marks one dirty bit and requests a rebind. Then
 * executeBindings applies only the branches whose own bit, or the full-rebind bit, is set.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.database.HistoryPositionInfo;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * Binds a place row: item 0x1, editable 0x2, selected 0x4, highlighted 0x8, full rebind 0x10.
 */
public class LocationBinding extends LocationItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The field starts with every bit set, and the constructor's invalidateAll then narrows it to
     * the full-rebind bit.
     */
    private long dirtyFlags = -1L;

    public LocationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LocationBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SwipeMenuLayout) bindings[0]
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );
        // These calls clear the tags that mapBindings used to find the views.
        this.swipeLayout.setTag(null);
        this.clickView.setTag(null);
        this.iconView.setTag(null);
        this.positionText.setTag(null);
        this.detailText.setTag(null);
        this.deleteView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setItem(HistoryPositionInfo item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR._all);
        super.requestRebind();
    }

    @Override
    public void setEditable(Boolean editable) {
        this.editable = editable;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR._all);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR._all);
        super.requestRebind();
    }

    @Override
    public void setHighlighted(Boolean highlighted) {
        this.highlighted = highlighted;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR._all);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This returns false because the binding registers no observable fields (local field count
        // 0), so no field change can mark it dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The item is read once into a local. A null item writes null into both texts rather than
        // skipping them.
        HistoryPositionInfo item = this.item;
        if ((dirtyFlags & 0x11L) != 0) {
            BindingAdapters.setText(this.positionText, item == null ? null : item.getPosition());
            BindingAdapters.setText(this.detailText, item == null ? null : item.getPositionDetail());
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // safeUnbox turns a null Boolean into false, so swiping stays off until editable is
            // set to true.
            this.swipeLayout.setSwipeEnable(ViewDataBinding.safeUnbox(editable));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // selected true picks ic_local; false or null picks ic_history.
            this.iconView.setImageResource(ViewDataBinding.safeUnbox(selected) ? R.drawable.ic_local : R.drawable.ic_history);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // getColorFromResource resolves the colour through the view's context, and a null
            // highlighted counts as false, which gives black_text.
            this.positionText.setTextColor(getColorFromResource(this.positionText,
                    ViewDataBinding.safeUnbox(highlighted) ? R.color.blue_accent : R.color.black_text));
        }
    }
}
