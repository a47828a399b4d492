/*
 * Binds a start-screen banner layout to an activity, a visibility flag and a page position. Each
 * setter stores its value in an inherited field, sets one bit in mDirtyFlags under the object lock
 * and asks for a rebind. executeBindings later takes and clears those bits and updates only the
 * views whose bits are set. Clicks on the two labels reach onPositionClick with the id given to
 * each PositionClickListener, and the activity is read at click time.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding for the banner layout: the pager and indicator show while visible (the guide), the
 * prev/next arrows while not, and the two labels step the activity back or forward.
 */
public class BannerBinding extends StartBinding implements PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.ImageView prevButton;
    private final android.widget.ImageView nextButton;
    private final android.widget.TextView leftLabel;
    private final android.widget.TextView rightLabel;
    private final com.cynevia.zhuanche.customer.widget.IndicatorView indicator;
    // listeners
    private final android.view.View.OnClickListener rightClickListener;
    private final android.view.View.OnClickListener leftClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x20
     * before any binding runs. Bits used here: 0x2 position, 0x4 visibility, 0x8 activity, 0x20
     * full refresh.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BannerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 7-slot view array, and the private constructor casts each slot by
        // index. The count and those casts have to stay in step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void setPosition(int Position) {
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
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
                // Assigns rather than ORs, so bits already pending are dropped. 0x20 alone still
                // passes every mask tested in executeBindings, so no view is skipped.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public void setActivity(StartActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // No mask in executeBindings tests 0x8, so no view changes here. The activity is only
            // read when a label is clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    private BannerBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.support.v4.view.ViewPager) bindings[3]
            );
        this.container.setTag(null);
        this.viewPager.setTag(null);
        this.prevButton = (android.widget.ImageView) bindings[1];
        this.prevButton.setTag(null);
        this.nextButton = (android.widget.ImageView) bindings[2];
        this.nextButton.setTag(null);
        this.leftLabel = (android.widget.TextView) bindings[4];
        this.leftLabel.setTag(null);
        this.rightLabel = (android.widget.TextView) bindings[5];
        this.rightLabel.setTag(null);
        this.indicator = (com.cynevia.zhuanche.customer.widget.IndicatorView) bindings[6];
        this.indicator.setTag(null);
        setRootTag(root);
        // listeners
        this.rightClickListener = new PositionClickListener(this, 2);
        this.leftClickListener = new PositionClickListener(this, 1);
        // Both listeners must exist before this call, because the first executeBindings attaches
        // them under bit 0x20.
        invalidateAll();
    }

    @Override
    public void setEnabled(Boolean Enabled) {}

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step keeps a setter that runs while views
        // update from being lost. It sets its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = this.position;
        Boolean enabled = this.enabled;
        int visibility = 0;
        int visibility1 = 0;
        if ((dirtyFlags & 0x24L) != 0L) {
            // A null flag unboxes to false. With setVisible(null), the pager and indicator get
            // visibility 8 (GONE) and both arrows get 0 (VISIBLE); setVisible(true) swaps them.
            boolean loadingJavaLangBooleanFalse = ViewDataBinding.safeUnbox(enabled);
            if((dirtyFlags & 0x24L) != 0) {
                if(loadingJavaLangBooleanFalse) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            visibility = ((loadingJavaLangBooleanFalse) ? (0) : (8));
            visibility1 = ((loadingJavaLangBooleanFalse) ? (8) : (0));
        }

        if ((dirtyFlags & 0x24L) != 0) {
            this.viewPager.setVisibility(visibility);
            this.prevButton.setVisibility(visibility1);
            this.nextButton.setVisibility(visibility1);
            this.indicator.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.leftLabel.setOnClickListener(leftClickListener);
            this.rightLabel.setOnClickListener(rightClickListener);
        }
        // Mask 0x22 matches the position bit or a full refresh.
        if ((dirtyFlags & 0x22L) != 0) {
            this.indicator.setCurrentPosition(position);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 is the left label, 2 the right label
        switch(sourceId) {
                case 1: {
                StartActivity activity = this.activity;
                if (activity != null) {
                    activity.advance(false);
                }
            }
            break;
                case 2: {
                StartActivity activity = this.activity;
                if (activity != null) {
                    activity.advance(true);
                }
            }
            break;
        }
    }

    @Override
    public void setVisible(Boolean Visible) {
        // The flag is kept in the enabled field, which executeBindings reads to choose between the
        // pager and the arrows.
        this.enabled = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean Selected) {}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
