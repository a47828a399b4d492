/*
 * Binds a title bar made of a logo image, a title text and a title content layout, and routes logo
 * taps to the activity. The constructor builds one PositionClickListener, and executeBindings
 * attaches it to the logo on a full refresh. onPositionClick then calls onMenuItemClick(1) on
 * whichever MainActivity was last set, and does nothing if none was.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TitleBarBinding3 extends HeaderView implements PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private final FrameLayout rootLayout;
    private final View.OnClickListener menuListener;
    private long dirtyFlags;
    public TitleBarBinding3(android.databinding.DataBindingComponent component, View view) {
        // There are four slots: 0 is the root frame, 1 the logo, 2 the title content layout and 3
        // the title text.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    private TitleBarBinding3(android.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (RelativeLayout) bindings[2]
        );
        this.dirtyFlags = -1;
        // The base constructor has already assigned logo from slot 1.
        this.logo.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        this.menuListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit that attaches the logo listener. The 0x1 bit set by
            // setActivity is never checked in executeBindings, because the activity is read at
            // click time.
            this.dirtyFlags = 0x2L;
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
    public void setActivity(MainActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.logo.setOnClickListener(this.menuListener);
        }
    }

    @Override
    public final void onPositionClick(int position, View view) {

        // The position argument is not consulted, so every click from the single listener leads to
        // menu item 1.
        boolean activityJavaLangObjectNull = false;

        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.onMenuItemClick(1);
        }
    }

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes = null;
        // Slots 2 and 3 are found by these ids; slot 1 is not in this table.
        sViewsWithIds.put(R.id.title_content, 2);
        sViewsWithIds.put(R.id.title, 3);
    }

}
