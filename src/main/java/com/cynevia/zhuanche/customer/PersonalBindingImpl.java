/*
 * Binds the personal screen: the phone and member-type texts, click listeners on the member,
 * certification and logout rows, and the included title bar held in toolbar. Setters record a
 * dirty bit under the instance lock and request a rebind. executeBindings takes and clears the
 * bits and updates only texts whose bit or the full-rebind bit 0x10 is set, then always runs the
 * toolbar's pending bindings. Each row's click goes through a PositionClickListener that calls
 * onPositionClick with a fixed number, which forwards to the activity.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of activity_personal: the masked phone (1, name), the member type (2, title) that opens
 * the member centre, the certification row (3, label) and the logout row (4).
 */
public class PersonalBindingImpl extends PersonalBinding implements PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"include_title_bar"},
                new int[]{5},
                new int[]{R.layout.include_title_bar});
        sViewsWithIds = null;
    }

    private final LinearLayout container;
    private final TextView nameText;
    private final TextView memberText;
    private final TextView logoutText;
    private final View.OnClickListener memberTextClickListener;
    private final View.OnClickListener labelClickListener;
    private final View.OnClickListener logoutTextClickListener;

    /**
     * Bits: 0x1 local field 0, 0x2 title, 0x4 name, 0x8 activity, 0x10 full rebind. The
     * constructor's invalidateAll replaces the initial all-ones value with 0x10.
     */
    private long mDirtyFlags = -1L;

    public PersonalBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PersonalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[3]
                , (TitleBarBinding) bindings[5]);
        this.label.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.memberText = (TextView) bindings[2];
        this.memberText.setTag(null);
        this.logoutText = (TextView) bindings[4];
        this.logoutText.setTag(null);
        setRootTag(root);
        // Each listener passes its number to onPositionClick: 1 for the member text, 2 for the
        // certification label, 3 for the logout text.
        memberTextClickListener = new PositionClickListener(this, 1);
        labelClickListener = new PositionClickListener(this, 2);
        logoutTextClickListener = new PositionClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setName(String name) {
        // The abstract keeps the name in subtitle.
        this.subtitle = name;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    /**
     * The click handlers read activity only when a click happens, so setting it later needs no
     * change to the attached listeners.
     */
    @Override
    public void setActivity(com.cynevia.zhuanche.customer.ui.personal.PersonalActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included title bar keeps its own dirty state, so a pending change there also counts
        // as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // Invalidating the title bar as well makes the next executeBindingsOn(toolbar) redraw it
        // completely.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, since the constructor passes a count of 1. A whole-object
        // change there sets bit 1L << 0 = 0x1.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        String subtitle = this.subtitle;
        // Example: setTitle alone leaves 0x2. 0x2 & 0x12 is non-zero, so memberText is written;
        // 0x2 & 0x14 is zero, so nameText keeps its text.
        if ((dirtyFlags & 0x12L) != 0) {
            BindingAdapters.setText(this.memberText, title);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            BindingAdapters.setText(this.nameText, subtitle);
        }
        // Listeners are attached only on a full rebind, which the constructor triggers, so they
        // are set once rather than on every pass.
        if ((dirtyFlags & 0x10L) != 0) {
            this.memberText.setOnClickListener(memberTextClickListener);
            this.label.setOnClickListener(labelClickListener);
            this.logoutText.setOnClickListener(logoutTextClickListener);
        }
        // Runs even when none of this binding's bits were set, so title bar changes are flushed on
        // every pass.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public final void onPositionClick(int position, View view) {
        // A null activity makes every click do nothing, and numbers other than 1 to 3 are ignored.
        switch (position) {
            case 1: {
                if (activity != null) {
                    activity.openMemberCenter();
                }
                break;
            }
            case 2: {
                if (activity != null) {
                    activity.openCertification();
                }
                break;
            }
            case 3: {
                if (activity != null) {
                    activity.showLogoutDialog();
                }
                break;
            }
        }
    }
}
