/*
 * Binds the about screen. The constructor maps seven slots from the inflated views: the root, the
 * version text, four clickable rows and the included title bar. It then attaches one position
 * listener per row and marks everything dirty. setVersion and setHandler set dirty bits and
 * request a rebind; executeBindings then snapshots and clears the bits, sets the version text,
 * attaches the row listeners on a full rebind and runs the title bar's bindings. Row clicks reach
 * onPositionClick, which reads the handler when the click happens, so changing the handler needs
 * no rebind.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of activity_about. Views 2-5 call the handler through positions 1-4: the company
 * phone, the user terms, the privacy policy and the official website.
 */
public class AboutBinding extends ActivityAboutBinding implements PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven binding slots: layout index 0 includes include_title_bar, and its binding lands in
        // slot 6, which the constructor casts to TitleBarBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[]{"include_title_bar"},
                new int[]{6},
                new int[]{R.layout.include_title_bar});
        sViewsWithIds = null;
    }

    private final LinearLayout container;
    private final TextView versionText;
    private final TextView phoneText;
    private final TextView termsText;
    private final TextView privacyText;
    private final TextView websiteText;
    private final View.OnClickListener phoneTextClickListener;
    private final View.OnClickListener termsTextClickListener;
    private final View.OnClickListener privacyTextClickListener;
    private final View.OnClickListener websiteTextClickListener;

    /**
     * Bits are 0x1 for observed field 0, 0x2 for the handler, 0x4 for the version and 0x8 for a
     * full rebind. It starts with every bit set until invalidateAll in the constructor replaces it
     * with 0x8.
     */
    private long mDirtyFlags = -1L;

    public AboutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TitleBarBinding) bindings[6]);
        this.container = (LinearLayout) bindings[0];
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.container.setTag(null);
        this.versionText = (TextView) bindings[1];
        this.versionText.setTag(null);
        this.phoneText = (TextView) bindings[2];
        this.phoneText.setTag(null);
        this.termsText = (TextView) bindings[3];
        this.termsText.setTag(null);
        this.privacyText = (TextView) bindings[4];
        this.privacyText.setTag(null);
        this.websiteText = (TextView) bindings[5];
        this.websiteText.setTag(null);
        setRootTag(root);
        phoneTextClickListener = new PositionClickListener(this, 1);
        termsTextClickListener = new PositionClickListener(this, 2);
        privacyTextClickListener = new PositionClickListener(this, 3);
        websiteTextClickListener = new PositionClickListener(this, 4);
        // Runs last so that the first executeBindings sees every view and listener already
        // assigned.
        invalidateAll();
    }

    @Override
    public void setHandler(com.cynevia.zhuanche.customer.ui.more.AboutActivity handler) {
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setVersion(String version) {
        this.version = version;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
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
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because the full-rebind bit already covers every field and
            // older bits add nothing.
            mDirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 is tracked, since the local field count is 1, and only a change to the
        // whole object marks it dirty.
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
        // Snapshot and clear under the lock, so a setter that runs during this pass sets bits for
        // the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String version = this.version;
        // 0xc means the version bit (0x4) or a full rebind (0x8). For example, a setVersion after
        // the first pass leaves 0x4, and 0x4 & 0xc is nonzero, so only the text is refreshed.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setText(this.versionText, version);
        }
        // Listeners are attached only on a full rebind. The handler bit 0x2 is tested nowhere,
        // because clicks read the handler field directly.
        if ((dirtyFlags & 0x8L) != 0) {
            this.phoneText.setOnClickListener(phoneTextClickListener);
            this.termsText.setOnClickListener(termsTextClickListener);
            this.privacyText.setOnClickListener(privacyTextClickListener);
            this.websiteText.setOnClickListener(websiteTextClickListener);
        }
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    @Override
    public final void onPositionClick(int position, View view) {
        // The positions match the listeners created in the constructor; any other position, or a
        // null handler, does nothing.
        switch (position) {
            case 1: {
                if (handler != null) {
                    handler.callCompanyPhone();
                }
                break;
            }
            case 2: {
                if (handler != null) {
                    handler.openUserTerms();
                }
                break;
            }
            case 3: {
                if (handler != null) {
                    handler.openPrivacyPolicy();
                }
                break;
            }
            case 4: {
                if (handler != null) {
                    handler.openOfficialWebsite();
                }
                break;
            }
        }
    }
}
