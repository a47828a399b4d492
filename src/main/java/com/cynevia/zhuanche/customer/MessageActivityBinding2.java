/*
 * Binds a message screen's layout to three variables. content sets a title text, enabled toggles a
 * card view, and the activity is wired to the input field's text changes through a cached watcher.
 * Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears the bits under the lock and updates only the views whose masks match. The
 * included title bar binding is invalidated, polled and executed alongside.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.callcar.MessageActivity;

public class MessageActivityBinding2 extends MessageActivityBinding {

    /**
     * Declares the title bar layout included in the root (slot 0), placed in slot 4; the one
     * id-only view, msg_list, takes slot 5, giving 6 slots in all.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout mRoot;

    private final TextView mTitleView;

    private final CardView mCardView;

    /**
     * Created on the first pass that has an activity and reused afterwards, so the same watcher is
     * re-pointed at whichever activity is current.
     */
    private com.cynevia.zhuanche.customer.MessageActivityBinding2.MessageTextWatcher mWatcher;

    /**
     * Bit 0x1 marks a title bar change, 0x2 content, 0x4 enabled, 0x8 activity and 0x10 a full
     * rebind; invalidateAll replaces the -1 start value with 0x10.
     */
    private long mDirtyFlags = -1L;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(0, new String[] {"include_title_bar"},
                new int[] {4}, new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.msg_list, 5);
    }

    public MessageActivityBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.<Object>mapBindings(bindingComponent, root, 6,
                INCLUDES, sViewsWithIds));
    }

    private MessageActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and field 0 is the title bar handled in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[5]
                , (TitleBarBinding) bindings[4]
                , (EditText) bindings[1]
        );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mTitleView = (TextView) bindings[2];
        this.mTitleView.setTag(null);
        this.mCardView = (CardView) bindings[3];
        this.mCardView.setTag(null);
        this.inputView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x10 is in every mask in executeBindings, so the next
                // pass updates all three views.
                mDirtyFlags = 0x10L;
        }
        includedBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setEnabled(Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }
    @Override
    public void setContent(String Content) {
        this.content = Content;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(253);
        super.requestRebind();
    }
    @Override
    public void setActivity(MessageActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStateField((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateField(TitleBarBinding StateField, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized(this) {
            // Copy then clear under the lock, so a setter running during this pass keeps its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        String content = this.content;
        Boolean enabled = this.enabled;
        MessageActivity activity = this.activity;
        int mCardViewVisibility = 0;

        // Stays null when no activity is set, and null is then what gets bound to the input field.
        com.cynevia.zhuanche.customer.MessageActivityBinding2.MessageTextWatcher activityHelperOnTextChangedAndroidDatabindingCollectionsEditTextHelperTextChangeListenerAndroid = null;

        // Unboxing maps a null enabled to false, so the card is shown only when enabled is true.
        if ((dirtyFlags & 0x14L) != 0) {
            boolean androidDatabindingViewDataBindingSafeUnboxEnabled = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x14L) != 0) {
                if (androidDatabindingViewDataBindingSafeUnboxEnabled) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            mCardViewVisibility = androidDatabindingViewDataBindingSafeUnboxEnabled ? View.VISIBLE : View.GONE;
        }
        // Runs when the activity changed or on a full rebind. With a non-null activity the cached
        // watcher is created if needed and pointed at it; for example, calling setActivity twice
        // with different activities yields the same watcher instance forwarding to the second one.
        if ((dirtyFlags & 0x18L) != 0) {
                if (activity != null) {
                    activityHelperOnTextChangedAndroidDatabindingCollectionsEditTextHelperTextChangeListenerAndroid = mWatcher
                        == null ? (mWatcher = new com.cynevia.zhuanche.customer.MessageActivityBinding2.MessageTextWatcher()) : mWatcher;
                    activityHelperOnTextChangedAndroidDatabindingCollectionsEditTextHelperTextChangeListenerAndroid = activityHelperOnTextChangedAndroidDatabindingCollectionsEditTextHelperTextChangeListenerAndroid.withActivity(activity);
                }
        }


        if ((dirtyFlags & 0x12L) != 0) {
            // content goes through BindingAdapters.setText, so the title text changes only on
            // passes where bit 0x2 or 0x10 is set.
            BindingAdapters.setText(this.mTitleView, content);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.mCardView.setVisibility(mCardViewVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            EditTextHelper.bindTextWatcher(this.inputView, activityHelperOnTextChangedAndroidDatabindingCollectionsEditTextHelperTextChangeListenerAndroid);
        }
        ViewDataBinding.executeBindingsOn(includedBar);
    }
    /**
     * Bridges EditTextHelper's text-change callback to MessageActivity.onTextChanged, passing all
     * four arguments through unchanged.
     */
    public static class MessageTextWatcher implements EditTextHelper.TextChangeListener {
        private MessageActivity value;
        @Override
        public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            // withActivity must have been given a non-null activity before this runs, because the
            // call goes straight through value.
            this.value.onTextChanged( p0,  p1,  p2,  p3);
        }
        public com.cynevia.zhuanche.customer.MessageActivityBinding2.MessageTextWatcher withActivity(MessageActivity value) {
            this.value =  value;
            // Returning null for a null activity lets callers bind no watcher at all instead of
            // one with nothing to forward to.
            return value == null ? null : this;
        }
    }
}
