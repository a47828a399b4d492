/*
 * Binds a title and a subtitle onto a member list-item layout with a dirty-bit scheme: bit 1 is
 * title, 2 subtitle, 4 everything. Views without expressions are located by id and passed to the
 * base class along with the two text views.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MemberItemBinding extends MemberItemBindingBase {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    private final RelativeLayout rootLayout;
    private long dirtyFlags;

    static {
        includedLayouts = null;
        // Views found by id rather than by tag, each mapped to a bindings slot, which is why
        // mapBindings needs 6 slots.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.member_icon, 3);
        viewsWithIds.put(R.id.member_go_detail, 4);
        viewsWithIds.put(R.id.member_divider, 5);
    }

    public MemberItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    private MemberItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5, 4 and 3 are the id-mapped views, passed in that order; slots 1 and 2 are the
        // text views that carry expressions.
        super(bindingComponent, root, 0, (View) bindings[5], (ImageView) bindings[4], (ImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        // All bits are set first; invalidateAll then narrows the flags to 4.
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores the value, marks bit 1, notifies observers and schedules a rebind; views change only
     * when executeBindings runs.
     */
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    /**
     * Bits are copied and cleared under the lock so setters running during this pass are kept for
     * the next. Example: setSubtitle sets 2, so 2 & 6 updates the subtitle and 2 & 5 skips the
     * title.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String title = this.title;
        String subtitle = this.subtitle;
        if ((dirtyFlags & 6) != 0) {
            BindingAdapters.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 5) != 0) {
            BindingAdapters.setText(this.titleView, title);
        }
    }
}
