/*
 * Binds the cancel-order layout with the same dirty-bit scheme: each of the four setters stores
 * its value, sets its own bit and requests a rebind. executeBindings then updates only the views
 * whose bits, or the full-rebind bit 0x10, are set. The activity drives the text watcher and the
 * submit click, loading and canCancel drive visibility, and the included title bar is invalidated,
 * checked and executed alongside.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.orderprocess.CancelOrderActivity;

/**
 * Binds the cancel-order screen. loading shows the reason heading and list once reasons exist,
 * canCancel shows the free-text reason with its counter (the orderId variable), and the submit
 * button sends the cancellation.
 */
public class CancelOrderBinding extends CancelOrderActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eleven slots; slot 1 is the included title bar under the root, and the rest are views
        // that the constructor casts by index, some handed to the superclass and some kept here.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0
                , new String[]{"include_title_bar"}
                , new int[]{1}
                , new int[]{R.layout.include_title_bar});
        sViewsWithIds = null;
    }

    private final LinearLayout rootLayout;
    private final LinearLayout inputLayout;
    private final TextView counterText;
    private final TextView submitButton;
    private TextChangeListenerImpl mTextListener;
    private OnClickListenerImpl mSubmitClick;
    // dirty bits: 0x1 activity, 0x2 loading, 0x4 orderId, 0x8 canCancel, 0x10 full rebind
    private long mDirtyFlags = -1L;

    public CancelOrderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CancelOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[8]
                , (TextView) bindings[3]
                , (TitleBarBinding) bindings[1]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[9]
                , (EditText) bindings[6]
                , (RecyclerView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Binding tags are cleared on every mapped view once a reference to it is held.
        this.contentLayout.setTag(null);
        this.titleView.setTag(null);
        this.reasonList.setTag(null);
        this.inputLayout = (LinearLayout) bindings[5];
        this.inputLayout.setTag(null);
        this.reasonInput.setTag(null);
        this.counterText = (TextView) bindings[7];
        this.counterText.setTag(null);
        this.bottomLayout.setTag(null);
        this.cancelButton.setTag(null);
        this.submitButton = (TextView) bindings[10];
        this.submitButton.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x10 so the first pass binds everything; with loading and canCancel
        // still null, the list, the heading and the input all start hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the full bit alone, since it overlaps every check in executeBindings.
            mDirtyFlags = 0x10L;
        }
        includedBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean binding still reports pending work if the included title bar has any.
        return includedBar.hasPendingBindings();
    }

    @Override
    public void setActivity(CancelOrderActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setLoading(Boolean Loading) {
        this.loading = Loading;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    public void setOrderId(String OrderId) {
        this.orderId = OrderId;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.orderId);
        super.requestRebind();
    }

    @Override
    public void setCanCancel(Boolean CanCancel) {
        this.canCancel = CanCancel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.canCancel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so a set during this pass leaves its bit for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CancelOrderActivity activity = this.activity;
        // 0x11 means activity or full rebind. The listener wrappers are reused and retargeted, or
        // left null when there is no activity, which detaches the watcher and the click listener.
        if ((dirtyFlags & 0x11L) != 0) {
            TextChangeListenerImpl textListener = null;
            OnClickListenerImpl submitClick = null;
            if (activity != null) {
                textListener = (mTextListener == null) ? (mTextListener = new TextChangeListenerImpl()) : mTextListener;
                textListener = textListener.setValue(activity);
                submitClick = (mSubmitClick == null) ? (mSubmitClick = new OnClickListenerImpl()) : mSubmitClick;
                submitClick = submitClick.setValue(activity);
            }
            EditTextHelper.bindTextWatcher(this.reasonInput, textListener);
            this.submitButton.setOnClickListener(submitClick);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // safeUnbox treats null as false, so null and false both hide the heading and the
            // list. Example: setLoading(true) alone leaves flags 0x2, so only this block runs and
            // both views become visible.
            int listVisibility = safeUnbox(loading) ? View.VISIBLE : View.GONE;
            this.titleView.setVisibility(listVisibility);
            this.reasonList.setVisibility(listVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // 0x14: only a new orderId or a full rebind rewrites the counter.
            TextViewBindingAdapter.setText(this.counterText, orderId);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The same null-as-false rule applies: a null canCancel keeps the free-text input
            // hidden.
            this.inputLayout.setVisibility(safeUnbox(canCancel) ? View.VISIBLE : View.GONE);
        }
        // Last step: the title bar binds its own pending changes.
        ViewDataBinding.executeBindingsOn(includedBar);
    }

    /** Submits the chosen or typed reason. */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private CancelOrderActivity value;

        public OnClickListenerImpl setValue(CancelOrderActivity value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // value is never null here, since setValue hands out the wrapper only for a non-null
            // activity.
            this.value.submitCancel();
        }
    }

    /** Reports changes of the free-text reason. */
    public static class TextChangeListenerImpl implements EditTextHelper.TextChangeListener {
        private CancelOrderActivity value;

        public TextChangeListenerImpl setValue(CancelOrderActivity value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Passes the text change through to the activity unchanged, with the same non-null
            // guarantee as the click wrapper.
            this.value.onTextChanged(s, start, before, count);
        }
    }
}
