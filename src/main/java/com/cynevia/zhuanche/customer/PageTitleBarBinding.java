/*
 * Binds a header bar whose back button finishes the bound BaseActivity and whose title text shows
 * a string. Four slots are mapped. The root frame (0), back button (1) and content layout (3) go
 * to the base class, the title text (2) stays here, and the content layout is found by its id. The
 * title and activity setters set bits 0x1 and 0x2 and request a rebind, while invalidateAll sets
 * 0x4. executeBindings writes the title on 0x1 or 0x4 and attaches the back listener only on 0x4;
 * the activity is read only when the back button is tapped.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.base.BaseActivity;

public class PageTitleBarBinding extends HeaderBarBinding implements PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Only the content layout is found by id; the other three views carry binding tags.
        viewsWithIds.put(R.id.title_content, 3);
    }

    private final TextView titleText;
    private final View.OnClickListener backClickListener;
    private long dirtyFlags = -1;

    public PageTitleBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private PageTitleBarBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // The base class keeps these views in fields such as backButton and rootFrame, which is
        // why their tags are cleared through those fields below.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (FrameLayout) bindings[0]
                , (RelativeLayout) bindings[3]
        );
        this.backButton.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Built after the views are mapped; invalidateAll then marks a full rebind so the next
        // pass attaches it to the back button.
        this.backClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            // Bit 0x1 is in the 0x5 mask of executeBindings, so a new title reaches the text view
            // on the next pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(256);
        super.requestRebind();
    }
    @Override
    public void setActivity(BaseActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x2 is in no mask in executeBindings; the activity is used only when
            // onPositionClick reads it.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;
        // After the first pass, setTitle leaves the flags at 0x1; 0x1 & 0x5 = 0x1, so the text is
        // set, and the listener step (0x4) is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

            com.cynevia.zhuanche.customer.BindingAdapters.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.backButton.setOnClickListener(backClickListener);
        }
    }

    @Override
    public final void onPositionClick(int id, android.view.View view) {
        // Read once into a local; with a null activity the back tap does nothing, and otherwise
        // the activity is finished.
        BaseActivity activity = this.activity;
        boolean activityJavaLangObjectNull = false;



        activityJavaLangObjectNull = (activity != null);
        if ((activityJavaLangObjectNull)) {

            activity.finish();
        }
    }
}
