/*
 * Binds a swipeable list row to a HistoryPositionInfo item plus hidden and swipeEnabled flags.
 * Each setter stores its value, ORs in its own dirty bit (item 0x1, hidden 0x4, swipeEnabled 0x8)
 * and requests a rebind. executeBindings then updates only the views whose bit, or the
 * full-refresh bit 0x10, is pending. setExtraOption stores nothing and sets no bit, so it never
 * causes a rebind.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.database.HistoryPositionInfo;

public class SwipeMenuItemBinding extends LocationElderlyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private final TextView positionView;
    private final TextView positionDetailView;
    private long dirtyFlags;
    public SwipeMenuItemBinding(android.databinding.DataBindingComponent component, View view) {
        // There are six slots: 0 is the swipe layout root, 1 the icon, 2 and 3 the position texts,
        // 4 the content layout and 5 the delete view, with the last two found through the id
        // table.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }

    private SwipeMenuItemBinding(android.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[5]
                , (com.mcxtzhang.swipemenulib.SwipeMenuLayout) bindings[0]
        );
        this.dirtyFlags = -1;
        this.icon.setTag(null);
        this.positionView = (TextView) bindings[2];
        this.positionView.setTag(null);
        this.positionDetailView = (TextView) bindings[3];
        this.positionDetailView.setTag(null);
        this.swipeMenu.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-refresh bit, and every branch mask in executeBindings includes it.
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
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
    public void setItem(HistoryPositionInfo Item) {
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    @Override
    public void setSwipeEnabled(Boolean SwipeEnabled) {
        this.swipeEnabled = SwipeEnabled;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }
    @Override
    public void setHidden(Boolean Hidden) {
        this.hidden = Hidden;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    // Not bound in this layout.
    @Override
    public void setExtraOption(Boolean ExtraOption) {}
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int iconJavaLangObjectNullInt0VISIBLEInt8GONE = 0;
        boolean hiddenBoolean = false;
        java.lang.String itemPosition = null;
        java.lang.String itemPositionDetail = null;
        boolean swipeEnabledBoolean = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean hidden = this.hidden;
        com.cynevia.zhuanche.customer.database.HistoryPositionInfo item = this.item;
        java.lang.Boolean swipeEnabled = this.swipeEnabled;

        if (((dirtyFlags & 0x14L) != 0)) {
                // A null hidden counts as false, which leaves the icon visible.
                if (hidden != null) {
                    // read hidden.booleanValue()
                    hiddenBoolean = hidden;
                }
            if((dirtyFlags & 0x14L) != 0) {
                if(hiddenBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // Example: hidden true sets the icon to GONE, while false or null sets it to
                // VISIBLE.
                if(hiddenBoolean) {
                    iconJavaLangObjectNullInt0VISIBLEInt8GONE = View.GONE;
                }
                else {
                    iconJavaLangObjectNullInt0VISIBLEInt8GONE = View.VISIBLE;
                }
        }
        // A null swipeEnabled leaves swipeEnabledBoolean false, so swiping is turned off.
        if (((dirtyFlags & 0x18L) != 0) && (swipeEnabled != null)) {
                // read swipeEnabled.booleanValue()
                swipeEnabledBoolean = swipeEnabled;
        }
        // A null item leaves both strings null, and those nulls are still passed to setText below.
        if (((dirtyFlags & 0x11L) != 0) && (item != null)) {
                // read item.position
                itemPosition = item.getPosition();
                // read item.positionDetail
                itemPositionDetail = item.getPositionDetail();
        }

        // Mask 0x14 reapplies icon visibility after setHidden or a full refresh.
        if ((dirtyFlags & 0x14L) != 0) {

                this.icon.setVisibility(iconJavaLangObjectNullInt0VISIBLEInt8GONE);
        }
        // Mask 0x18 reapplies the swipe switch after setSwipeEnabled or a full refresh.
        if ((dirtyFlags & 0x18L) != 0) {

                this.swipeMenu.setSwipeEnable(swipeEnabledBoolean);
        }
        // Mask 0x11 rewrites both position texts after setItem or a full refresh.
        if ((dirtyFlags & 0x11L) != 0) {

                com.cynevia.zhuanche.customer.BindingAdapters.setText(this.positionView, itemPosition);
                com.cynevia.zhuanche.customer.BindingAdapters.setText(this.positionDetailView, itemPositionDetail);
        }
    }

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes = null;
        sViewsWithIds.put(R.id.position_content, 4);
        sViewsWithIds.put(R.id.position_delete, 5);
    }

}
