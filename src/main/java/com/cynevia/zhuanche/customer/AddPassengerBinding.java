/*
 * Concrete data binding for the add passenger screen. mapBindings walks the inflated layout into a
 * six-slot array; the constructor hands four slots to the base class, keeps the rest, and calls
 * invalidateAll to schedule the first full pass. Setting the handler marks bit 0x2 and requests a
 * rebind, and executeBindings then attaches a watcher that forwards name edits to
 * handler.filterName. The full pass wires the contacts click, which reaches onPositionClick and
 * calls handler.pickContact, and the included title bar is checked, invalidated and executed with
 * this binding.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * Binding of activity_add_passenger: the name input (1) reports its text to handler.filterName,
 * the contacts button (2) calls handler.attachPresenter, then the phone input (3) and the gender
 * group (4).
 */
public class AddPassengerBinding extends ActivityAddPassengerBinding implements PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: the root (0), the four tagged views (1 to 4) and the included title bar (5).
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The root, slot 0, includes include_title_bar, whose binding is placed in slot 5.
        sIncludes.setIncludes(0,
                new String[]{"include_title_bar"},
                new int[]{5},
                new int[]{R.layout.include_title_bar});
        // No views are looked up by id, so every slot is filled from view tags.
        sViewsWithIds = null;
    }

    private final LinearLayout container;
    private final TextView contactsButton;
    private final View.OnClickListener contactsButtonClickListener;

    /**
     * Starts as all ones, so any check before the constructor's invalidateAll sees pending work;
     * invalidateAll then narrows it to the full-pass bit 0x4.
     */
    private long mDirtyFlags = -1L;

    public AddPassengerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AddPassengerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: one observable slot, which matches the localFieldId < 1
        // check in onFieldChange.
        super(bindingComponent, root, 1
                , (RadioGroup) bindings[4]
                , (EditText) bindings[1]
                , (EditText) bindings[3]
                , (TitleBarBinding) bindings[5]);
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.genderGroup.setTag(null);
        this.name.setTag(null);
        this.phone.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.contactsButton = (TextView) bindings[2];
        this.contactsButton.setTag(null);
        setRootTag(root);
        // Position 1 is the case onPositionClick switches on; the listener is built once and
        // reused on every full pass.
        contactsButtonClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setHandler(com.cynevia.zhuanche.customer.ui.more.AddPassengerActivity handler) {
        this.handler = handler;
        synchronized (this) {
            // 0x2 is the handler bit, which executeBindings tests through the mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or the title bar still has work of its own.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: a full pass (0x4) covers every other bit, so earlier ones
            // can be dropped.
            mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; a change to its whole object sets bit 1 << 0, that is 0x1.
        if (fieldId == BR._all && localFieldId < 1) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs meanwhile adds its bit
            // for the next pass instead of having it lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cynevia.zhuanche.customer.ui.more.AddPassengerActivity handler = this.handler;
        // 0x6 covers the handler bit 0x2 and the full bit 0x4. A new NameWatcher is made on every
        // such pass, and a null handler passes null to bindTextWatcher.
        if ((dirtyFlags & 0x6L) != 0) {
            EditTextHelper.bindTextWatcher(this.name, handler == null ? null : new NameWatcher(handler));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The click listener never changes, so it is set only on the full pass.
            this.contactsButton.setOnClickListener(contactsButtonClickListener);
        }
        // Runs the title bar's pending bindings after this binding's own.
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    @Override
    public final void onPositionClick(int position, View view) {
        switch (position) {
            case 1: {
                // Reads the field at click time, so whichever handler is current then is called; a
                // click before setHandler does nothing.
                if (handler != null) {
                    handler.pickContact();
                }
                break;
            }
        }
    }

    /**
     * Forwards the name input's changes to the handler's filterName.
     */
    static class NameWatcher implements EditTextHelper.TextChangeListener {
        private final com.cynevia.zhuanche.customer.ui.more.AddPassengerActivity handler;

        NameWatcher(com.cynevia.zhuanche.customer.ui.more.AddPassengerActivity handler) {
            this.handler = handler;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // handler is never null here, since executeBindings makes a NameWatcher only when the
            // handler is set.
            handler.filterName(s, start, before, count);
        }
    }
}
