/*
 * Binds the start/end position card. Setters store the title, subtitle, hint, loading flag or
 * OrderPositionFragment, set one dirty bit each under the instance lock and request a rebind.
 * executeBindings takes and clears the bits and rewrites only views whose bit or the full-rebind
 * bit 0x20 is set. Three PositionClickListener instances send clicks on the title, action and
 * subtitle texts to onPositionClick with numbers 1 to 3, which forwards to the fragment held at
 * click time.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.callcar.OrderPositionFragment;

/**
 * Start and end position card of the home screen. The title is the start position, the hint the
 * end position and the subtitle the chosen use-car time; loading true (order now) hides the time
 * row. Clicks: title 1 picks the start, action text 2 picks the end, subtitle 3 picks a time.
 */
public class PositionFragmentBinding extends CallCarBinding4 implements PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;
    private final View.OnClickListener startListener;
    private final View.OnClickListener endListener;
    private final View.OnClickListener timeListener;
    /**
     * Bits: 0x1 title, 0x2 subtitle, 0x4 callCarModel, 0x8 loading, 0x10 hint, 0x20 full rebind.
     * The constructor's invalidateAll leaves only 0x20.
     */
    private long dirtyFlags = -1L;

    public PositionFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PositionFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        startListener = new PositionClickListener(this, 1);
        endListener = new PositionClickListener(this, 2);
        timeListener = new PositionClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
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
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR._all);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR._all);
        super.requestRebind();
    }

    /**
     * The fragment is read only when a click arrives, so replacing it needs no new listeners.
     */
    @Override
    public void setCallCarModel(OrderPositionFragment callCarModel) {
        this.callCarModel = callCarModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR._all);
        super.requestRebind();
    }

    @Override
    public void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR._all);
        super.requestRebind();
    }

    @Override
    public void setHint(String hint) {
        this.hint = hint;
        synchronized (this) {
            dirtyFlags |= 0x10L;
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
        // Example: setHint and setLoading together give 0x18. Only the 0x28 and 0x30 tests pass,
        // so the time row's visibility and the action text change while the title and subtitle
        // texts stay.
        if ((dirtyFlags & 0x21L) != 0) {
            BindingAdapters.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            BindingAdapters.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // safeUnbox maps a null loading to false, so the time row is shown until loading is
            // set to true.
            this.subtitleText.setVisibility(ViewDataBinding.safeUnbox(loading) ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            BindingAdapters.setText(this.actionText, hint);
        }
        // Listeners are attached only on a full rebind, which the constructor requests, so each
        // view gets its listener once.
        if ((dirtyFlags & 0x20L) != 0) {
            this.titleText.setOnClickListener(startListener);
            this.actionText.setOnClickListener(endListener);
            this.subtitleText.setOnClickListener(timeListener);
        }
    }

    @Override
    public final void onPositionClick(int position, View view) {
        OrderPositionFragment callCarModel = this.callCarModel;
        // Clicks before setCallCarModel, or after it is set to null, do nothing; numbers other
        // than 1 to 3 are ignored.
        if (callCarModel == null) return;
        switch (position) {
            case 1:
                // Start and end use different action names, each with the click's position number
                // as the second argument.
                callCarModel.openChoosePosition("ChooseStartPositionAction", 1);
                break;
            case 2:
                callCarModel.openChoosePosition("ChooseEndPositionAction", 2);
                break;
            case 3:
                callCarModel.chooseUseCarTime();
                break;
        }
    }
}
