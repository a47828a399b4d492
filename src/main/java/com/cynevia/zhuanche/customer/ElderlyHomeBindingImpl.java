/*
 * Binds the elderly home layout together with its included title bar. Setters mark dirty bits and
 * request a rebind. executeBindings writes poiName into the start text, attaches the three click
 * listeners on a full rebind, then rebinds the title bar. All three listeners share
 * onPositionClick, which routes by id to whatever activity is set at click time.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.callcar.ElderlyHomeActivity;

/**
 * Binds activity 0x1, poiName 0x2 (the start text), full rebind 0x4. Clicks: start 1, end 2,
 * phone 3.
 */
public class ElderlyHomeBindingImpl extends ElderlyHomeBinding implements PositionClickListener.PositionCallback {

    /**
     * Sized to the six binding slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds = null;

    static {
        // The root (slot 0) includes include_title_bar, whose binding lands in slot 5.
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{5},
                new int[]{R.layout.include_title_bar});
    }

    private final LinearLayout rootLayout;
    private final View.OnClickListener startListener;
    private final View.OnClickListener endListener;
    private final View.OnClickListener phoneListener;
    private long dirtyFlags = -1L;

    public ElderlyHomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ElderlyHomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TitleBarBinding) bindings[5]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.locationView.setTag(null);
        this.positionText.setTag(null);
        this.endText.setTag(null);
        this.phoneButton.setTag(null);
        setRootTag(root);
        // Created once with the fixed ids 1–3 that onPositionClick switches on.
        startListener = new PositionClickListener(this, 1);
        endListener = new PositionClickListener(this, 2);
        phoneListener = new PositionClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // The title bar is invalidated as well so that it also fully rebinds on the next pass.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the title bar still has work.
        return titleBar.hasPendingBindings();
    }

    @Override
    public void setActivity(ElderlyHomeActivity activity) {
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR._all);
        super.requestRebind();
    }

    @Override
    public void setPoiName(String poiName) {
        this.poiName = poiName;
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
        // Mask 0x6 is poiName or full rebind. Example: after setPoiName the bits are 0x2, so the
        // text is rewritten while 0x2 & 0x4 is 0 and the listeners are left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setText(this.positionText, poiName);
        }
        // The listeners depend on no value, because the activity is read at click time. They are
        // therefore set only on a full rebind, and setActivity needs no view update.
        if ((dirtyFlags & 0x4L) != 0) {
            this.positionText.setOnClickListener(startListener);
            this.endText.setOnClickListener(endListener);
            this.phoneButton.setOnClickListener(phoneListener);
        }
        // Runs the title bar's pending bindings after this layout's own views, on every pass.
        executeBindingsOn(titleBar);
    }

    @Override
    public final void onPositionClick(int position, View view) {
        ElderlyHomeActivity activity = this.activity;
        // A click before setActivity, or after it was set to null, does nothing.
        if (activity == null) return;
        // Any id other than 1–3 falls through the switch and does nothing.
        switch (position) {
            case 1:
                activity.chooseStartPosition();
                break;
            case 2:
                activity.chooseEndPosition();
                break;
            case 3:
                activity.callCompanyPhone();
                break;
        }
    }
}
