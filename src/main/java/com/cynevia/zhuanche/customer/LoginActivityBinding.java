/*
 * Binds a login screen: a Boolean enables the login button, a LoginActivity receives clicks and
 * text changes, and five views get click listeners. Each listener is a PositionClickListener
 * carrying an id, and clicks return through onPositionClick, which switches on that id and calls
 * the matching activity method only if an activity is set. setRememberChecked sets bit 0x1,
 * setActivity 0x2, and invalidateAll sets 0x4 for a full refresh. executeBindings clears the
 * flags, enables the button from rememberChecked, attaches listeners only on a full refresh, and
 * hooks the reused LoginTextWatcher to the input field when the activity changes.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.ui.login.LoginActivity;

public class LoginActivityBinding extends BaseLoginActivityBinding implements PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Only the check box is registered by id, at slot 7; slots 0 to 6 are the root and the
        // bound views.
        VIEWS_WITH_IDS.put(R.id.login_check_box, 7);
    }

    private final LinearLayout rootLayout;
    private final ImageView backIcon;
    private final LinearLayout privacyPolicyRow;
    private final TextView readAndAgreeText;
    private final TextView userAgreementText;
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener userAgreementClickListener;
    private final View.OnClickListener agreeClickListener;
    private final View.OnClickListener loginClickListener;
    private final View.OnClickListener privacyPolicyClickListener;
    /**
     * Created on the first pass that has an activity and kept for every later pass.
     */
    private LoginTextWatcher loginTextWatcher;

    private long dirtyFlags = -1L;

    public LoginActivityBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    private LoginActivityBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // bindings[7] is the check box found by id; bindings[3] and bindings[2] are bound views
        // kept by the base class.
        super(bindingComponent, view, 0, (CheckBox) bindings[7], (TextView) bindings[3], (EditText) bindings[2]
        );
        loginButton.setTag(null);
        inputEdit.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        backIcon = (ImageView) bindings[1];
        backIcon.setTag(null);
        privacyPolicyRow = (LinearLayout) bindings[4];
        privacyPolicyRow.setTag(null);
        readAndAgreeText = (TextView) bindings[5];
        readAndAgreeText.setTag(null);
        userAgreementText = (TextView) bindings[6];
        userAgreementText.setTag(null);
        setRootTag(view);
        // Each id must match a case in onPositionClick. For example, 2 leads to onLoginClick and 5
        // to onUserAgreementClick.
        backClickListener = new PositionClickListener(this, 0x1);
        userAgreementClickListener = new PositionClickListener(this, 0x5);
        agreeClickListener = new PositionClickListener(this, 0x4);
        loginClickListener = new PositionClickListener(this, 0x2);
        privacyPolicyClickListener = new PositionClickListener(this, 0x3);
        // The full-refresh bit makes the first pass attach every listener and the text watcher.
        invalidateAll();
    }

    @Override
    public void setRememberChecked(Boolean rememberChecked) {
        this.rememberChecked = rememberChecked;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    public void setActivity(LoginActivity activity) {
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean rememberChecked = this.rememberChecked;
        com.cynevia.zhuanche.customer.ui.login.LoginActivity activity = this.activity;
        com.cynevia.zhuanche.customer.LoginActivityBinding.LoginTextWatcher activityLoginTextWatcher = null;
        boolean rememberCheckedBoolean = false;

        // 0x5 is the rememberChecked bit plus full refresh; safeUnbox turns a null Boolean into
        // false, so a null value leaves the login button disabled.
        if ((dirtyFlags & 0x5L) != 0) {

                rememberCheckedBoolean = ViewDataBinding.safeUnbox(rememberChecked);
        }
        // 0x6 is the activity bit plus full refresh; with a null activity the watcher variable
        // stays null and that null reaches bindTextWatcher below.
        if ((dirtyFlags & 0x6L) != 0) {

                if (activity != null) {
                    // one watcher instance is reused and pointed at the current activity
                    LoginTextWatcher watcher = loginTextWatcher;
                    if (watcher == null) {
                        watcher = new LoginTextWatcher();
                        loginTextWatcher = watcher;
                    }
                    // The activity is non-null here, so bindActivity returns the watcher itself
                    // rather than null.
                    activityLoginTextWatcher = watcher.bindActivity(activity);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.loginButton.setEnabled(rememberCheckedBoolean);
        }
        // The listeners are fixed objects built in the constructor and read the current activity
        // only when clicked, so they are attached on a full refresh alone and setActivity does not
        // need to reattach them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.loginButton.setOnClickListener(loginClickListener);
            this.backIcon.setOnClickListener(backClickListener);
            this.privacyPolicyRow.setOnClickListener(privacyPolicyClickListener);
            this.readAndAgreeText.setOnClickListener(agreeClickListener);
            this.userAgreementText.setOnClickListener(userAgreementClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            EditTextHelper.bindTextWatcher(this.inputEdit, activityLoginTextWatcher);
        }
    }

    @Override
    public final void onPositionClick(int flag, View view) {
        switch(flag) {
            case 1: {

            // Id 1 only needs finish, so the activity is read through the BaseActivity type.
            BaseActivity activity = this.activity;
            final boolean activityJavaLangObjectNull = (activity) != (null);
            // Every case checks for null, so a click before setActivity, or after it is set to
            // null, does nothing.
            if (activityJavaLangObjectNull) {


            activity.finish();
            }
                break;
            }
            case 2: {

            com.cynevia.zhuanche.customer.ui.login.LoginActivity activity = this.activity;
            final boolean activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {


            activity.onLoginClick();
            }
                break;
            }
            case 3: {

            com.cynevia.zhuanche.customer.ui.login.LoginActivity activity = this.activity;
            final boolean activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {


            activity.onPrivacyPolicyClick();
            }
                break;
            }
            case 4: {

            com.cynevia.zhuanche.customer.ui.login.LoginActivity activity = this.activity;
            final boolean activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {


            activity.onAgreeClick();
            }
                break;
            }
            case 5: {

            com.cynevia.zhuanche.customer.ui.login.LoginActivity activity = this.activity;
            final boolean activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {


            activity.onUserAgreementClick();
            }
                break;
            }
        }
    }
    /**
     * Forwards each text change to the LoginActivity last given to bindActivity.
     */
    public static class LoginTextWatcher implements EditTextHelper.TextChangeListener {
        private LoginActivity activity;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            activity.onTextChanged(s, start, before, count);
        }

        public LoginTextWatcher bindActivity(LoginActivity activity) {
            this.activity = activity;
            // Returning null for a null activity lets executeBindings pass null to the field
            // rather than a watcher with no activity.
            return this.activity == null ? null : this;
        }
    }
}
