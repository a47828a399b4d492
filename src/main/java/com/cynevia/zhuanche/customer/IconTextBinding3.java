/*
 * Binds four variables onto two image views and two text views under a relative layout: an error
 * image, a placeholder, and two strings. Each setter stores a field, sets its bit (0x1 error
 * image, 0x2 placeholder, 0x4 and 0x8 for the strings) and requests a rebind. executeBindings
 * snapshots and clears the bits under the lock and writes only the views whose mask matches, with
 * 0x10 as the full-rebind bit. The description text view is hidden whenever the string it shows is
 * null.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.view.View;

public class IconTextBinding3 extends ImageTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // one bit per variable, 0x10 marks a full rebind
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView titleText;
    private final android.widget.TextView descText;
    private final android.widget.ImageView iconView;

    public IconTextBinding3(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root, 1 is the parent's image view, and 2 to 4 are the title,
        // description and icon views. sViewsWithIds is null because no view needs an id lookup.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IconTextBinding3(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.image.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.descText = (android.widget.TextView) bindings[3];
        this.descText.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[4];
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 on its own passes all four masks (0x11, 0x12, 0x14, 0x18), so a full pass
                // rewrites every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    public void setErrorImage(Drawable ErrorImage) {
        this.errorImage = ErrorImage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.imageUrl = Title;
        synchronized(this) {
            // setTitle writes the imageUrl field and bit 0x8, so its value reaches descText
            // through the 0x18 branch.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setImageUrl(String ImageUrl) {
        this.title = ImageUrl;
        synchronized(this) {
            // setImageUrl writes the title field and bit 0x4, so its value reaches titleText
            // through the 0x14 branch.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(192);
        super.requestRebind();
    }
    @Override
    public void setPlaceholder(Drawable Placeholder) {
        this.placeholder = Placeholder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable errorImage = this.errorImage;
        android.graphics.drawable.Drawable placeholder = this.placeholder;
        java.lang.String title = this.title;
        java.lang.String imageUrl = this.imageUrl;
        int imageUrlDescTextViewVISIBLEViewGONE = 0;
        boolean imageUrlJavaLangObjectNull = false;

        // Example: setTitle(null) stores null in imageUrl and sets 0x8. 0x8 & 0x18 passes,
        // imageUrl == null selects View.GONE, and descText gets null text and is hidden. A
        // non-null value shows it with VISIBLE.
        if ((dirtyFlags & 0x18L) != 0) {

                // read imageUrl == null
                imageUrlJavaLangObjectNull = (imageUrl) == (null);
                // read imageUrl == null ? View.GONE : View.VISIBLE
                imageUrlDescTextViewVISIBLEViewGONE = ((imageUrlJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                if ((dirtyFlags & 0x18L) != 0) {
                    if(imageUrlJavaLangObjectNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }

        // The placeholder goes to the parent's image view under 0x12, and the error image goes to
        // iconView under 0x11. Each is bound independently of the strings.
        if ((dirtyFlags & 0x12L) != 0) {
            com.cynevia.zhuanche.customer.BindingAdapters.setImageDrawable(this.image, placeholder);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            com.cynevia.zhuanche.customer.BindingAdapters.setImageDrawable(this.iconView, errorImage);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            com.cynevia.zhuanche.customer.BindingAdapters.setText(this.descText, imageUrl);
            this.descText.setVisibility(imageUrlDescTextViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            com.cynevia.zhuanche.customer.BindingAdapters.setText(this.titleText, title);
        }
    }
}
