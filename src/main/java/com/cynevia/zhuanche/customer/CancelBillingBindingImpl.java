/*
 * Binds the cancel-invoice layout to its screen with a dirty-bit scheme: each setter stores its
 * value, sets one bit and asks for a rebind, and executeBindings later clears the bits and updates
 * only the views whose bits were set. The included title bar is a separate binding that is
 * invalidated, checked and executed together with this one. Listener wrappers are created once and
 * reused, pointed at whichever activity is current.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.invoice.CancelBillingActivity;

/**
 * Binds the cancel-invoice screen: the reason input reports its changes to the screen, the title
 * is the length counter under it, and the submit button sends the cancellation.
 */
public class CancelBillingBindingImpl extends CancelBillingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five binding slots: the root at 0, the included title bar at 1, then the input, counter
        // and submit views at 2 to 4, which the constructor casts by index.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
                , new String[]{"include_title_bar"}
                , new int[]{1}
                , new int[]{R.layout.include_title_bar});
        sViewsWithIds = null;
    }

    private final LinearLayout rootLayout;
    private final TextView counterText;
    private final TextView submitButton;
    private TextChangeListenerImpl mTextListener;
    private OnClickListenerImpl mSubmitClick;
    // dirty bits: 0x1 title, 0x2 activity, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public CancelBillingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CancelBillingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[2]
                , (TitleBarBinding) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // These setTag(null) calls clear the binding tags that mapBindings read to find each view.
        this.rootLayout.setTag(null);
        this.inputField.setTag(null);
        this.counterText = (TextView) bindings[3];
        this.counterText.setTag(null);
        this.submitButton = (TextView) bindings[4];
        this.submitButton.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with only the full-rebind bit, so the first executeBindings sets
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because a full rebind covers every individual bit.
            mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With nothing pending here, the answer still depends on the title bar, which keeps its
        // own flags.
        return toolbar.hasPendingBindings();
    }

    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setActivity(CancelBillingActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setter racing this pass marks a new
        // rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CancelBillingActivity activity = this.activity;
        // 0x5 is title or full rebind. Example: after construction the flags are 0x4; a setTitle
        // before the first pass makes 0x5, and both this block and the listener block (0x5 & 0x6 =
        // 0x4) run. A later setTitle alone gives 0x1 and only updates the counter.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.counterText, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextChangeListenerImpl textListener = null;
            OnClickListenerImpl submitClick = null;
            // With no activity both listeners stay null, which removes the text watcher and the
            // click listener.
            if (activity != null) {
                textListener = (mTextListener == null) ? (mTextListener = new TextChangeListenerImpl()) : mTextListener;
                textListener = textListener.setValue(activity);
                submitClick = (mSubmitClick == null) ? (mSubmitClick = new OnClickListenerImpl()) : mSubmitClick;
                submitClick = submitClick.setValue(activity);
            }
            EditTextHelper.bindTextWatcher(this.inputField, textListener);
            this.submitButton.setOnClickListener(submitClick);
        }
        // Runs the title bar's own pending bindings after this binding's views are done.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    /** Sends the cancellation. */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private CancelBillingActivity value;

        public OnClickListenerImpl setValue(CancelBillingActivity value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // value is non-null here, because the wrapper is only attached when setValue returned
            // it for a non-null activity.
            this.value.cancelInvoice();
        }
    }

    /** Reports changes of the reason text. */
    public static class TextChangeListenerImpl implements EditTextHelper.TextChangeListener {
        private CancelBillingActivity value;

        public TextChangeListenerImpl setValue(CancelBillingActivity value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.value.onTextChanged(s, start, before, count);
        }
    }
}
