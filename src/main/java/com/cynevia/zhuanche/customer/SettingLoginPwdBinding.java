/*
 * Binds a password setting screen with an included title bar: a Boolean enables the confirm text,
 * two ints set leading drawables on two text views, and a SettingLoginPwdActivity receives clicks
 * and text changes. Setters mark 0x2 for enabled, 0x4 for hint, 0x8 for activity and 0x10 for tip,
 * while invalidateAll marks 0x20 and also invalidates the title bar. executeBindings clears the
 * flags, updates only the parts whose bit or 0x20 is set, and finally runs the title bar's
 * bindings. Clicks on the two listened views return through onPositionClick with ids 1 and 2.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.more.SettingLoginPwdActivity;

public class SettingLoginPwdBinding extends ActivitySettingLoginPwdBinding implements PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Eight slots are mapped: 0 to 5 are the root and the bound views, 6 the included title
        // bar and 7 the pwdDesc view registered by id.
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(0, new String[]{"include_title_bar"}, new int[]{6}, new int[]{R.layout.include_title_bar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.pwdDesc, 7);
    }

    private final LinearLayout rootLayout;
    private final TextView oldPwdText;
    private final TextView newPwdText;
    private final TextView confirmPwdText;
    private final View.OnClickListener showOldClickListener;
    private final View.OnClickListener submitClickListener;
    /**
     * Created on the first pass that has an activity and reused afterwards.
     */
    private PwdTextWatcher pwdTextWatcher;

    private long dirtyFlags = -1L;

    public SettingLoginPwdBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    private SettingLoginPwdBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base class receives the image, the edit text, the pwdDesc view from slot 7 and the
        // title bar from slot 6.
        super(bindingComponent, view, 1, (ImageView) bindings[2], (EditText) bindings[1], (TextView) bindings[7], (TitleBarBinding) bindings[6]
        );
        showPasswordImage.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        oldPwdText = (TextView) bindings[3];
        oldPwdText.setTag(null);
        newPwdText = (TextView) bindings[4];
        newPwdText.setTag(null);
        confirmPwdText = (TextView) bindings[5];
        confirmPwdText.setTag(null);
        passwordEdit.setTag(null);
        setRootTag(view);
        // These ids must match the cases in onPositionClick: 1 calls onShowPasswordClick and 2
        // calls onSubmitClick.
        showOldClickListener = new PositionClickListener(this, 0x1);
        submitClickListener = new PositionClickListener(this, 0x2);
        invalidateAll();
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setHint(int hint) {
        this.hint = hint;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setActivity(SettingLoginPwdActivity activity) {
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    public void setTip(int tip) {
        this.tip = tip;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts as pending here.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 marks bit 0x1 and reports a change.
     */
    private boolean onChangeTitleBar(TitleBarBinding TitleBarBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean enabled = this.enabled;
        int hint = this.hint;
        com.cynevia.zhuanche.customer.ui.more.SettingLoginPwdActivity activity = this.activity;
        int tip = this.tip;
        com.cynevia.zhuanche.customer.SettingLoginPwdBinding.PwdTextWatcher activityPwdTextWatcher = null;
        boolean enabledBoolean = false;

        // 0x22 is the enabled bit plus full refresh; a null enabled unboxes to false, which
        // disables confirmPwdText.
        if ((dirtyFlags & 0x22L) != 0) {

                enabledBoolean = ViewDataBinding.safeUnbox(enabled);
        }
        // 0x28 is the activity bit plus full refresh; with a null activity activityPwdTextWatcher
        // stays null and that null is what bindTextWatcher receives.
        if ((dirtyFlags & 0x28L) != 0) {

                if (activity != null) {
                    // one watcher instance is reused and pointed at the current activity
                    PwdTextWatcher watcher = pwdTextWatcher;
                    if (watcher == null) {
                        watcher = new PwdTextWatcher();
                        pwdTextWatcher = watcher;
                    }
                    activityPwdTextWatcher = watcher.bindActivity(activity);
                }
        }
        // Listeners are attached only on a full refresh; the submit listener sits on
        // confirmPwdText, the same view that enabled switches on and off.
        if ((dirtyFlags & 0x20L) != 0) {

            this.showPasswordImage.setOnClickListener(showOldClickListener);
            this.confirmPwdText.setOnClickListener(submitClickListener);
        }
        // hint goes to oldPwdText and tip to newPwdText; after setTip alone the flags are 0x10,
        // which passes the 0x30 test but not 0x24, so only newPwdText changes.
        if ((dirtyFlags & 0x24L) != 0) {

            BindingAdapters.setLeadingDrawable(this.oldPwdText, hint);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            BindingAdapters.setLeadingDrawable(this.newPwdText, tip);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.confirmPwdText.setEnabled(enabledBoolean);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            EditTextHelper.bindTextWatcher(this.passwordEdit, activityPwdTextWatcher);
        }
        // The title bar's bindings run after this layout's on every pass.
        ViewDataBinding.executeBindingsOn(this.titleBar);
    }

    @Override
    public final void onPositionClick(int flag, View view) {
        switch(flag) {
            case 1: {

            com.cynevia.zhuanche.customer.ui.more.SettingLoginPwdActivity activity = this.activity;
            final boolean activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {


            activity.onShowPasswordClick();
            }
                break;
            }
            case 2: {

            com.cynevia.zhuanche.customer.ui.more.SettingLoginPwdActivity activity = this.activity;
            final boolean activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {


            activity.onSubmitClick();
            }
                break;
            }
        }
    }
    /**
     * Forwards each text change to the SettingLoginPwdActivity last given to bindActivity, and
     * bindActivity returns null for a null activity so that executeBindings passes null to the
     * field.
     */
    public static class PwdTextWatcher implements EditTextHelper.TextChangeListener {
        private SettingLoginPwdActivity activity;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            activity.onTextChanged(s, start, before, count);
        }

        public PwdTextWatcher bindActivity(SettingLoginPwdActivity activity) {
            this.activity = activity;
            return this.activity == null ? null : this;
        }
    }
}
