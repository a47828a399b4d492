/*
 * Binds a checked flag, a label and an icon drawable onto one TextView inside a root layout. The
 * label becomes its text, the icon goes through BindingAdapters.setDrawable, and the checked flag
 * picks both the text color and the text style. Setters mark a dirty bit and request a rebind.
 * executeBindings snapshots and clears the bits, computes the checked-dependent values only when
 * bit 0x1 or the full-refresh bit 0x8 is set, and applies each group of view changes whose mask
 * overlaps.
 */
package com.cynevia.zhuanche.customer;

public class StatusBinding extends OrderTypeBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView statusText;

    public StatusBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The array has two slots: 0 root layout and 1 status text; no slot is keyed by a view id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private StatusBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (android.widget.TextView) bindings[1];
        this.statusText.setTag(null);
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
    public void setChecked(java.lang.Boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    @Override
    public void setLabel(java.lang.String Label) {
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(260);
        super.requestRebind();
    }
    @Override
    public void setIcon(android.graphics.drawable.Drawable Icon) {
        this.icon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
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
        java.lang.Boolean checked = this.checked;
        java.lang.String label = this.label;
        android.graphics.drawable.Drawable icon = this.icon;

        // getColorFromResource(statusText, safeUnbox(checked) ? @color/blue_accent : @color/gray_text)
        int checkedTextColorStatusTextCheckedInt = 0;

        // safeUnbox(checked)
        boolean checkedJavaLangObjectNull = false;
        // safeUnbox(checked) ? @color/blue_accent : @color/gray_text
        int checkedJavaLangObjectNullColorBlue_accentColorGray_text = 0;

        if ((dirtyFlags & 0x9L) != 0) {

            // safeUnbox turns a null Boolean into false, so an unset checked flag renders as
            // unchecked.
            checkedJavaLangObjectNull = android.databinding.ViewDataBinding.safeUnbox(checked);
            if((dirtyFlags & 0x9L) != 0) {
                if(checkedJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

            // Example: setChecked(true) leaves dirtyFlags at 0x1, which overlaps 0x9, so the color
            // resource is blue_accent and the style argument is 1. setChecked(false) or
            // setChecked(null) gives gray_text and 0.
            if (checkedJavaLangObjectNull) {
                checkedJavaLangObjectNullColorBlue_accentColorGray_text = R.color.blue_accent;
            }
            else {
                checkedJavaLangObjectNullColorBlue_accentColorGray_text = R.color.gray_text;
            }

            // Resolves the chosen color resource id to a color int through the status text, since
            // setTextColor needs the resolved value.
            checkedTextColorStatusTextCheckedInt = getColorFromResource(this.statusText, checkedJavaLangObjectNullColorBlue_accentColorGray_text);
        }
        // Each group below has its own mask, so setting only the label (0x2) changes the text
        // without reapplying the icon, color or style.
        if ((dirtyFlags & 0xcL) != 0) {

            BindingAdapters.setDrawable(this.statusText, icon);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            BindingAdapters.setText(this.statusText, label);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Color and style are applied together from the same snapshot, so both reflect one
            // checked value.
            this.statusText.setTextColor(checkedTextColorStatusTextCheckedInt);
            BindingAdapters.setTextStyle(this.statusText, (checkedJavaLangObjectNull) ? (1) : (0));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checked
        flag 1 (0x2L): label
        flag 2 (0x3L): icon
        flag 3 (0x4L): null
        flag 4 (0x5L): safeUnbox(checked) ? @color/blue_accent : @color/gray_text
        flag 5 (0x6L): safeUnbox(checked) ? @color/blue_accent : @color/gray_text
        flag 6 (0x7L): text style for safeUnbox(checked)
        flag 7 (0x8L): text style for safeUnbox(checked)
    flag mapping end*/
}
