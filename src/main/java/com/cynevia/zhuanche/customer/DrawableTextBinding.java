/*
 * Binds three layout variables (a selection flag, an icon and a label) onto an ImageView and a
 * TextView inside a LinearLayout root. Each setter stores its value, sets one bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the lock and
 * updates only the views whose inputs changed. Bit 1 is isSelected, 2 is icon, 4 is label and 8 is
 * a full refresh, so the masks 9, 10 and 12 each mean "this input or everything".
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DrawableTextBinding extends ItemStateBinding {

    /**
     * Both lookup tables stay null because the layout has no included layouts and no views looked
     * up by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout mRootLayout;
    private final ImageView mboundView1;
    private final TextView mboundView2;

    /**
     * Starts as -1, with every bit set, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public DrawableTextBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: index 0 is the root layout, 1 is the image and 2 is the text, matching the
        // casts in the private constructor.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DrawableTextBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        super(bindingComponent,
                root,
                0
        );
        this.mRootLayout = (LinearLayout)bindings[0];
        this.mRootLayout.setTag(null);
        this.mboundView1 = (ImageView)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView)bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in every mask below (9, 10, 12), so a full refresh runs all three update
            // blocks; overwriting any pending bits loses nothing.
            mDirtyFlags = 8;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field-change callbacks never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step; a setter that runs after this sets its
        // bit again and requests another pass, so its change is still applied.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isSelected = this.isSelected;
        Drawable icon = this.icon;
        String label = this.label;

        int isSelectedMboundView2ColorIntegerColorColorColor = 0;
        boolean isSelectedJavaLangBooleanFalse = false;
        int isSelectedMboundView1ColorImageColorColor = 0;
        int labelInteger = 0;
        if ((dirtyFlags & 9) != 0) {

            // A null isSelected unboxes to false. For example, null gives gray_light for both the
            // tint and the text color, and 0 for the setEnabled argument.
            isSelectedJavaLangBooleanFalse = ViewDataBinding.safeUnbox(isSelected);
            if ((dirtyFlags & 9) != 0) {
                if (isSelectedJavaLangBooleanFalse) {
                    dirtyFlags |= 128;
                }
                else {
                    dirtyFlags |= 64;
                }
            }
            if ((dirtyFlags & 9) != 0) {
                if (isSelectedJavaLangBooleanFalse) {
                    dirtyFlags |= 512;
                }
                else {
                    dirtyFlags |= 256;
                }
            }




                // read isSelected ? @color/blue_accent : @color/gray_light
                isSelectedMboundView2ColorIntegerColorColorColor = (isSelectedJavaLangBooleanFalse) ? (ViewDataBinding.getColorFromResource(mboundView2, R.color.blue_accent)) : (ViewDataBinding.getColorFromResource(mboundView2, R.color.gray_light));
                // read isSelected ? @color/blue_accent : @color/gray_light
                isSelectedMboundView1ColorImageColorColor = (isSelectedJavaLangBooleanFalse) ? (ViewDataBinding.getColorFromResource(mboundView1, R.color.blue_accent)) : (ViewDataBinding.getColorFromResource(mboundView1, R.color.gray_light));



                // read isSelected ? 1 : 0
                labelInteger = (isSelectedJavaLangBooleanFalse) ? (1) : (0);
        }
        // Only an icon change (bit 2) or a full refresh reaches here. For example, setIcon alone
        // leaves dirtyFlags at 2, so the tint and text blocks are skipped.
        if ((dirtyFlags & 10) != 0) {

            BindingAdapters.setImageDrawable(
                    this.mboundView1,
                    icon);
        }
        // All three selection-derived values are applied together, so the tint, the text color and
        // the enabled argument always come from the same isSelected.
        if ((dirtyFlags & 9) != 0) {

            ImageColorBinder.setTint(
                    this.mboundView1,
                    isSelectedMboundView1ColorImageColorColor);
            this.mboundView2.setTextColor(isSelectedMboundView2ColorIntegerColorColorColor);
            BindingAdapters.setEnabled(
                    this.mboundView2,
                    labelInteger);
        }
        // Runs for a label change (bit 4) or a full refresh.
        if ((dirtyFlags & 12) != 0) {

            BindingAdapters.setText(
                    this.mboundView2,
                    label);
        }
    }

    /**
     * Each setter follows the same order: store the field, set its dirty bit under the lock,
     * notify observers under the variable's property id, then request a rebind that leads to
     * executeBindings.
     */
    @Override
    public void setIsSelected(Boolean isSelected) {
        this.isSelected = isSelected;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    @Override
    public void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

}
