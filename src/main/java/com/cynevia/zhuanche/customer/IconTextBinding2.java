/*
 * Binds a text string to a TextView, one drawable to an ImageView and another drawable to the root
 * layout's background. Setters record a dirty bit and request a rebind. executeBindings clears the
 * bits and refreshes each view whose mask overlaps them, with 0x8 as the full-refresh bit shared
 * by all three masks.
 */
package com.cynevia.zhuanche.customer;

public class IconTextBinding2 extends ItemCommonBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    private final android.widget.LinearLayout rootLayout;

    public IconTextBinding2(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The array has three slots: 0 root layout, 1 text view, 2 image view. Slots 1 and 2 go to
        // the base constructor, and the tags of textView and imageView are cleared right after.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private IconTextBinding2(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[2]
        );
        this.textView.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x8L;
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
        return false;
    }

    @Override
    public void setText(java.lang.String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setIcon(android.graphics.drawable.Drawable Icon) {
        this.icon = Icon;
        synchronized(this) {
            // Bit 0x4 matches only mask 0xc, so setting the icon changes the root background
            // without rebinding the text or the image.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String text = this.text;
        android.graphics.drawable.Drawable image = this.image;
        android.graphics.drawable.Drawable icon = this.icon;

        // Example: right after construction dirtyFlags is 0x8, and 0x8 & 0x9, 0x8 & 0xa and 0x8 &
        // 0xc are all nonzero, so the first pass sets all three views.
        if ((dirtyFlags & 0x9L) != 0) {

            BindingAdapters.setText(this.textView, text);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            BindingAdapters.setImageDrawable(this.imageView, image);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, icon);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): image
        flag 2 (0x3L): icon
        flag 3 (0x4L): null
    flag mapping end*/
}
