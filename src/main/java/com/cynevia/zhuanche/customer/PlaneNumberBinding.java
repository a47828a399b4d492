/*
 * Binds the plane number screen: an input, a history list, a history card and the included title
 * bar held in includedBar. setActivity and setEnabled store their value, set a dirty bit under the
 * instance lock and request a rebind. executeBindings takes and clears the bits and shows or hides
 * the history card when enabled or the full-rebind bit is set, then always flushes the title bar.
 * invalidateAll and hasPendingBindings cover the title bar too, so it rebinds together with this
 * binding.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cynevia.zhuanche.customer.ui.callcar.PlaneNumberActivity;

/**
 * Binds activity 0x1, enabled 0x2 (history card visibility), full rebind 0x4.
 */
public class PlaneNumberBinding extends ActivityPlaneNumberBinding {

    /**
     * Five binding slots: root 0, input 1, history card 2, list 3, and the include_title_bar
     * layout at 4, included into the root.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = null;

    static {
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{4},
                new int[]{R.layout.include_title_bar});
    }

    private final LinearLayout rootLayout;
    private final CardView historyCard;
    private long dirtyFlags = -1L;

    public PlaneNumberBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PlaneNumberBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TitleBarBinding) bindings[4]
                , (EditText) bindings[1]
                , (RecyclerView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.historyCard = (CardView) bindings[2];
        this.historyCard.setTag(null);
        this.planeNumberInput.setTag(null);
        this.planeNumberList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        includedBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return includedBar.hasPendingBindings();
    }

    @Override
    public void setActivity(PlaneNumberActivity activity) {
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR._all);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR._all);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // safeUnbox turns a null enabled into false, so the card stays hidden until enabled is set
        // to true. The 0x4 bit makes the first pass apply this.
        if ((dirtyFlags & 0x6L) != 0) {
            this.historyCard.setVisibility(ViewDataBinding.safeUnbox(enabled) ? View.VISIBLE : View.GONE);
        }
        // Called on every pass, not only when this binding's bits are set, so changes made
        // directly on the title bar are still shown.
        executeBindingsOn(includedBar);
    }
}
