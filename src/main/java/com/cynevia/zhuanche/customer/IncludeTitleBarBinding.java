/*
 * Concrete title bar binding that maps six views with no includes and fills them from fields of
 * TitleBarBinding. Each setter stores its value, ORs one dirty bit under the lock, fires a
 * property-change notification and requests a rebind. executeBindings snapshots and clears the
 * bits, then updates only the views whose mask matches. A back button click goes through a
 * PositionClickListener into onPositionClick, which finishes whatever activity was last given to
 * setActivity.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.base.BaseActivity;

/**
 * Binds the shared title bar. Dirty bits: 0x1 title, 0x2 subtitle, 0x4 right text, 0x8 show back,
 * 0x10 show right, 0x20 loading, 0x40 activity, 0x80 full rebind.
 */
public class IncludeTitleBarBinding extends TitleBarBinding implements PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final RelativeLayout barLayout;
    private final View.OnClickListener backClickListener;
    private long mDirtyFlags = -1L;

    public IncludeTitleBarBinding(DataBindingComponent bindingComponent, View root) {
        // Six views: the bar layout at index 0, and the back button, title, subtitle, right text
        // and progress bar at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private IncludeTitleBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (ProgressBar) bindings[5]
        );
        this.barLayout = (RelativeLayout) bindings[0];
        this.barLayout.setTag(null);
        this.backButton.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.rightText.setTag(null);
        this.loadingView.setTag(null);
        setRootTag(root);
        // Created once per binding, it calls this binding's onPositionClick with id 1; it is
        // attached to the back button only during a full rebind.
        backClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: 0x80 is in every mask below, so it alone refreshes every
            // view and reattaches the back listener.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title bar has no child bindings, so only its own flags count.
        return false;
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(256);
        super.requestRebind();
    }

    @Override
    public void setSubTitle(String subTitle) {
        this.mSubTitle = subTitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }

    @Override
    public void setRightText(String rightText) {
        this.mRightText = rightText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }

    @Override
    public void setShowBack(Boolean showBack) {
        this.mShowBack = showBack;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(259);
        super.requestRebind();
    }

    @Override
    public void setShowRight(Boolean showRight) {
        this.mShowRight = showRight;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(260);
        super.requestRebind();
    }

    @Override
    public void setLoading(Boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setActivity(BaseActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            // No view reads the activity; the back listener reads it when clicked.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are copied into locals once, so all blocks in the pass see the same ones.
        String title = this.mTitle;
        String subTitle = this.mSubTitle;
        String rightText = this.mRightText;
        Boolean showBack = this.mShowBack;
        Boolean showRight = this.mShowRight;
        if ((dirtyFlags & 0x81L) != 0) {
            BindingAdapters.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            BindingAdapters.setText(this.subtitleView, subTitle);
            // A null or empty subtitle hides the subtitle view; any text shows it.
            this.subtitleView.setVisibility(TextUtils.isEmpty(subTitle) ? View.GONE : View.VISIBLE);
        }
        // Mask 0x94 covers right text, show-right and full rebind, because the visibility depends
        // on both values. Example: with showRight null, the text shows if it is set; showRight
        // false hides it even when it has text; showRight true shows it even when it is empty.
        if ((dirtyFlags & 0x94L) != 0) {
            BindingAdapters.setText(this.rightText, rightText);
            // Without setShowRight the text shows when it has any; setShowRight decides otherwise.
            boolean rightVisible = showRight == null ? !TextUtils.isEmpty(rightText) : showRight;
            this.rightText.setVisibility(rightVisible ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // The back button shows unless setShowBack(false) hides it.
            this.backButton.setVisibility(showBack == null || showBack ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xA0L) != 0) {
            // safeUnbox turns a null loading value into false, so the progress bar stays hidden
            // until setLoading(true) is called.
            this.loadingView.setVisibility(ViewDataBinding.safeUnbox(this.mLoading) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Only a full rebind sets the listener. The activity it finishes is read at click
            // time, which is why setActivity needs no view update.
            this.backButton.setOnClickListener(backClickListener);
        }
    }

    /**
     * Both arguments are ignored: the back button is the only view given this callback, so any
     * call means back was pressed.
     */
    @Override
    public final void onPositionClick(int position, View view) {
        // Back does nothing until setActivity gives an activity.
        BaseActivity activity = this.mActivity;
        if (activity != null) {
            activity.finish();
        }
    }
}
