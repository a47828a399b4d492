/*
 * Stores each of four strings and sets its dirty bit, then executeBindings copies only the dirty
 * ones into their text views. The name, code and note values live in inherited fields of
 * StringFieldsBinding, with note kept in mValue; only the label is held in this class.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binds one exchange record row: the amount (name), what was redeemed (label), the kind (note) and
 * the redemption time (code).
 */
public class TextItemBinding2 extends StringFieldsBinding {

    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;
    private final TextView nameText;
    private final TextView labelText;
    private final TextView noteText;
    private final TextView codeText;
    private String mLabel;
    // dirty bits: 0x1 name, 0x2 code, 0x4 note, 0x8 label, 0x10 full rebind
    private long mDirtyFlags = -1L;

    public TextItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Five slots from binding tags: 0 root, 1 name, 2 label, 3 note, 4 code; the null
        // sViewsWithIds means no lookups by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TextItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.labelText = (TextView) bindings[2];
        this.labelText.setTag(null);
        this.noteText = (TextView) bindings[3];
        this.noteText.setTag(null);
        this.codeText = (TextView) bindings[4];
        this.codeText.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass fills all four views, replacing the initial
        // -1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and after any setter until
            // the next one.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setName(String Name) {
        this.mName = Name;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }

    @Override
    public void setCode(String Code) {
        this.mCode = Code;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.code);
        super.requestRebind();
    }

    @Override
    public void setNote(String Note) {
        // Note is stored in the inherited mValue, which executeBindings reads for noteText.
        this.mValue = Note;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.note);
        super.requestRebind();
    }

    @Override
    public void setLabel(String Label) {
        this.mLabel = Label;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags together under the lock keeps a concurrent setter's bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each mask joins one value's bit with 0x10; for example, setCode alone leaves 0x2, which
        // matches only 0x12, so only codeText is rewritten.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, mName);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.codeText, mCode);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.noteText, mValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, mLabel);
        }
    }
}
