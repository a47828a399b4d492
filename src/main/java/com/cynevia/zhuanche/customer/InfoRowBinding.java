/*
 * Binds a label/value row with two variables, text and showValue. Each setter stores its value,
 * sets its own dirty bit and requests a rebind, and executeBindings turns the pending bits into
 * visibility and text updates. showValue switches between two exclusive modes: either the value
 * layout is shown and the value text view hidden, or the reverse. The same text string is written
 * into both text views.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class InfoRowBinding extends InfoRowBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private final RelativeLayout rootLayout;
    private final LinearLayout valueLayout;
    private final TextView labelView;
    private final TextView valueView;
    private long dirtyFlags;
    public InfoRowBinding(android.databinding.DataBindingComponent component, View view) {
        // There are four slots: 0 is the root, 1 the value layout, 2 the label view and 3 the
        // value view.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    private InfoRowBinding(android.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        this.dirtyFlags = -1;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueLayout = (LinearLayout) bindings[1];
        this.valueLayout.setTag(null);
        this.labelView = (TextView) bindings[2];
        this.labelView.setTag(null);
        this.valueView = (TextView) bindings[3];
        this.valueView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit. setText uses 0x1 and setShowValue uses 0x2, so each
            // branch in executeBindings masks its own bit together with 0x4.
            this.dirtyFlags = 0x4L;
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
    public void setText(String Text) {
        this.text = Text;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setShowValue(Boolean ShowValue) {
        this.showValue = ShowValue;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int valueViewJavaLangObjectNullInt0VISIBLEInt8GONE = 0;
        boolean showValueBoolean = false;
        int valueLayoutJavaLangObjectNullInt0VISIBLEInt8GONE = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String textJavaLangString = this.text;
        java.lang.Boolean showValue = this.showValue;

        if (((dirtyFlags & 0x6L) != 0)) {
                // A null showValue counts as false, which hides the value layout and shows the
                // value view.
                if (showValue != null) {
                    // read showValue.booleanValue()
                    showValueBoolean = showValue;
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(showValueBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(showValueBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // Example: showValue true makes the value view GONE and the value layout VISIBLE,
                // while false or null gives the opposite.
                if(showValueBoolean) {
                    valueViewJavaLangObjectNullInt0VISIBLEInt8GONE = View.GONE;
                }
                else {
                    valueViewJavaLangObjectNullInt0VISIBLEInt8GONE = View.VISIBLE;
                }

                if(showValueBoolean) {
                    valueLayoutJavaLangObjectNullInt0VISIBLEInt8GONE = View.VISIBLE;
                }
                else {
                    valueLayoutJavaLangObjectNullInt0VISIBLEInt8GONE = View.GONE;
                }
        }

        // Mask 0x6 reapplies visibility after setShowValue or a full refresh, so a text change
        // alone leaves visibility untouched.
        if ((dirtyFlags & 0x6L) != 0) {

                this.valueLayout.setVisibility(valueLayoutJavaLangObjectNullInt0VISIBLEInt8GONE);
                this.valueView.setVisibility(valueViewJavaLangObjectNullInt0VISIBLEInt8GONE);
        }
        // Mask 0x5 reapplies text after setText or a full refresh, not after setShowValue alone.
        if ((dirtyFlags & 0x5L) != 0) {

                com.cynevia.zhuanche.customer.BindingAdapters.setText(this.labelView, textJavaLangString);
                com.cynevia.zhuanche.customer.BindingAdapters.setText(this.valueView, textJavaLangString);
        }
    }

    private static final SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = null;
    }

}
