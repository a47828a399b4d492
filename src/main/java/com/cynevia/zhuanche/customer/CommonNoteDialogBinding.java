/*
 * Binds a note dialog's layout from five setters for title, subtitle, detail, dialog and icon,
 * each with its own dirty bit from 0x1 to 0x10. invalidateAll sets 0x20, which every mask in
 * executeBindings includes. Texts and the icon are applied only when their bit is set. Two
 * PositionClickListeners route clicks to onPositionClick, which dismisses or confirms through the
 * stored dialog, read at click time.
 */
package com.cynevia.zhuanche.customer;

import android.app.Dialog;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.dialog.CommonNoteDialog;

public class CommonNoteDialogBinding extends CommonNoteBinding implements PositionClickListener.PositionCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
    null;
    @Nullable
    private static final SparseIntArray sViewsWithIds =
    null;
    // views
    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    private final ImageView mImageLeft;
    @NonNull
    private final ImageView mImageRight;
    @NonNull
    private final TextView mTextFirst;
    @NonNull
    private final TextView mTextSecond;
    @NonNull
    private final TextView mTextThird;
    // listeners
    @Nullable
    private final View.OnClickListener mFirstClickListener;
    @Nullable
    private final View.OnClickListener mSecondClickListener;

    public CommonNoteDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There is no id map and there are no includes, so all six slots come from the layout's
        // binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CommonNoteDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mImageLeft = (ImageView) bindings[1];
        this.mImageLeft.setTag(null);
        this.mImageRight = (ImageView) bindings[2];
        this.mImageRight.setTag(null);
        this.mTextFirst = (TextView) bindings[3];
        this.mTextFirst.setTag(null);
        this.mTextSecond = (TextView) bindings[4];
        this.mTextSecond.setTag(null);
        this.mTextThird = (TextView) bindings[5];
        this.mTextThird.setTag(null);
        setRootTag(root);
        // listeners
        mFirstClickListener = new PositionClickListener(this, 1);
        mSecondClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces the all-ones initial value with only the full-refresh bit.
                mDirtyFlags = 0x20L;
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
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(256);
        super.requestRebind();
    }

    @Override
    public void setDetail(String detail) {
        this.mDetail = detail;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setDialog(CommonNoteDialog dialog) {
        this.mDialog = dialog;
        synchronized(this) {
            // Bit 0x8 appears in no mask of executeBindings. mDialog is read when a click arrives,
            // so a new dialog needs no rebind.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    public void setIcon(Drawable icon) {
        this.mIcon = icon;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(205);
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
        java.lang.String title = mTitle;
        java.lang.String subtitle = mSubtitle;
        java.lang.String detail = mDetail;
        android.graphics.drawable.Drawable icon = mIcon;
        // The listeners are final, so they are attached only on a full invalidate.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mImageLeft.setOnClickListener(mFirstClickListener);
            this.mTextThird.setOnClickListener(mSecondClickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The icon, bit 0x10, is shown in mImageRight.
            com.cynevia.zhuanche.customer.BindingAdapters.setImageDrawable(this.mImageRight, icon);
        }
        // The subtitle, bit 0x2, is shown in mTextFirst, and the title, bit 0x1, in mTextSecond.
        if ((dirtyFlags & 0x22L) != 0) {
            com.cynevia.zhuanche.customer.BindingAdapters.setText(this.mTextFirst, subtitle);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            com.cynevia.zhuanche.customer.BindingAdapters.setText(this.mTextSecond, title);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The detail, bit 0x4, goes into mTextThird, the same view that carries the confirm
            // click.
            com.cynevia.zhuanche.customer.BindingAdapters.setText(this.mTextThird, detail);
        }
    }

    @Override
    public final void onPositionClick(int sourceId , View callbackArg_0) {
        // Case 1 needs only the Dialog type to dismiss, while case 2 needs CommonNoteDialog for
        // onConfirm. A null mDialog makes both clicks do nothing, and any other id matches no
        // case.
        switch(sourceId) {
            case 1: {
                // dialog != null
                boolean dialogJavaLangObjectNull = false;
                // dialog
                Dialog dialog = mDialog;

                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.dismiss();
                }
                break;
            }
            case 2: {
                // dialog != null
                boolean dialogJavaLangObjectNull = false;
                // dialog
                com.cynevia.zhuanche.customer.dialog.CommonNoteDialog dialog = mDialog;

                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.onConfirm();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
