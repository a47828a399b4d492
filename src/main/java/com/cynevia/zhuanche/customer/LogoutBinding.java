/*
 * Binds a layout with an included title bar to five inputs: title, account, version name, a
 * logged-in flag and the activity. Each setter stores its value, sets one dirty bit and requests a
 * rebind. executeBindings takes and clears the bits under the lock, touches only the views whose
 * bits are set, and then forwards to the title bar. The logged-in flag switches between two groups
 * of views, and the one listener on logoutButton calls back into the activity.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.login.LogoutActivity;

public class LogoutBinding extends LogoutBinding2 implements PositionClickListener.PositionCallback {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots. The root includes include_title_bar into slot 7, and slot 4 goes to the
        // superclass, where it becomes versionValue.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
                new String[]{"include_title_bar"},
                new int[]{7},
                new int[]{R.layout.include_title_bar});
        sViewsWithIds = null;
    }

    // views
    private final LinearLayout container;
    private final TextView titleText;
    private final ImageView logoImage;
    private final TextView versionText;
    private final TextView accountText;
    private final TextView logoutButton;
    // listeners
    private final View.OnClickListener logoutClickListener;

    // Values used by DataBinding
    private long mDirtyFlags = -1L;

    public LogoutBinding(DataBindingComponent context, View root) {
        this(context, root, ViewDataBinding.mapBindings(context, root, 8, sIncludes,
                sViewsWithIds));
    }

    /**
     * Sets bit 0x4. The four visibility changes wait for executeBindings.
     */
    @Override
    public void setLoggedIn(Boolean loggedIn) {
        this.loggedIn = loggedIn;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(238);
        super.requestRebind();
    }

    @Override
    public void setVersionName(String versionName) {
        this.versionName = versionName;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    /**
     * The 1 is the number of observed local fields. Field 0 is the included title bar, handled in
     * onFieldChange.
     */
    private LogoutBinding(DataBindingComponent context, View root, Object[] bindings) {
        super(context, root, 1
                , (TitleBarBinding) bindings[7]
                , (TextView) bindings[4]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.logoImage = (ImageView) bindings[2];
        this.logoImage.setTag(null);
        this.versionText = (TextView) bindings[3];
        this.versionText.setTag(null);
        this.accountText = (TextView) bindings[5];
        this.accountText.setTag(null);
        this.logoutButton = (TextView) bindings[6];
        this.logoutButton.setTag(null);
        this.versionValue.setTag(null);
        setRootTag(root);
        // listeners
        logoutClickListener = new PositionClickListener(this, 1);
        // The listener carries position 1, but onPositionClick ignores it. invalidateAll replaces
        // the all-ones starting flags with 0x40, so the first pass sets every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while this binding has dirty bits or the included title bar still has pending
            // work.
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
            // Bits are 0x1 title bar, 0x2 versionName, 0x4 loggedIn, 0x8 activity, 0x10 title,
            // 0x20 account and 0x40 full rebind. Every mask in executeBindings contains 0x40.
            mDirtyFlags = 0x40L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setActivity(LogoutActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // No mask in executeBindings tests bit 0x4. The activity is only read when a click
            // arrives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    public void setAccount(String account) {
        this.account = account;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Only a BR._all change of the title bar counts. It sets 0x1, which is not tested, and
        // returning true still causes a rebind that reaches the title bar.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock keeps a bit set by a concurrent setter
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String versionName = this.versionName;
        Boolean loggedIn = this.loggedIn;
        String title = this.title;
        int strAccountViewGONEVISIBLE = 0;
        int accountTextViewVISIBLEGONE = 0;
        String account = this.account;

        if ((dirtyFlags & 0x44L) != 0) {

            boolean loggedInJavaLangObjectNull = false;
            // safeUnbox turns null into false. With true, titleText and logoutButton become GONE
            // and logoImage and versionText become VISIBLE. With null or false it is the other way
            // round.
            loggedInJavaLangObjectNull = ViewDataBinding.safeUnbox(loggedIn);
            if ((dirtyFlags & 0x44L) != 0) {
                if (loggedInJavaLangObjectNull) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }

            strAccountViewGONEVISIBLE = loggedInJavaLangObjectNull ? View.GONE : View.VISIBLE;
            accountTextViewVISIBLEGONE = loggedInJavaLangObjectNull ? View.VISIBLE : View.GONE;
        }
        // Mask 0x60 fires when account changed (0x20) or on a full rebind (0x40).
        if ((dirtyFlags & 0x60L) != 0) {
            BindingAdapters.setText(this.accountText, account);
        }
        // Mask 0x50 fires when title changed (0x10) or on a full rebind.
        if ((dirtyFlags & 0x50L) != 0) {
            BindingAdapters.setText(this.titleText, title);
        }
        // Mask 0x44 fires when loggedIn changed or on a full rebind, matching the block that
        // computed the two visibility values.
        if ((dirtyFlags & 0x44L) != 0) {
            this.titleText.setVisibility(strAccountViewGONEVISIBLE);
            this.logoImage.setVisibility(accountTextViewVISIBLEGONE);
            this.versionText.setVisibility(accountTextViewVISIBLEGONE);
            this.logoutButton.setVisibility(strAccountViewGONEVISIBLE);
        }
        // The listener depends on no input, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            this.logoutButton.setOnClickListener(logoutClickListener);
        }
        // Mask 0x42 fires when versionName changed (0x2) or on a full rebind.
        if ((dirtyFlags & 0x42L) != 0) {
            BindingAdapters.setText(this.versionValue, versionName);
        }

        // Runs the included title bar's pending bindings after this binding's own views.
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    @Override
    public final void onPositionClick(int position, View source) {
        // Every click position leads to the same confirm dialog, and a null activity makes the
        // click a no-op.
        final LogoutActivity activity = this.activity;
        if (activity != null) {
            activity.showLogoutConfirmDialog();
        }
    }
}
