/*
 * Binds a two-step login dialog layout to three Boolean flags and a LoginDialog presenter,
 * controlling which views show, which are enabled, and where text changes and clicks go. The
 * setters set flag bits 0x1 to 0x8. invalidateAll sets only 0x10, and every mask in
 * executeBindings includes that bit, so a full rebind touches every view. executeBindings
 * snapshots and clears the bits, derives values for each group of bits, then applies them view by
 * view. Five PositionClickListeners share onPositionClick, which routes by position number to the
 * presenter, and two nested watchers forward text changes to the same presenter.
 */
package com.cynevia.zhuanche.customer;

import android.app.Dialog;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;

public class LoginDialogBinding extends LoginBindingBase  implements com.cynevia.zhuanche.customer.PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            null;
    private static final android.util.SparseIntArray VIEW_VALUES;
    static {
        
        // No extra id-only views are mapped, so all twelve slots come from the layout's bound
        // views.
        VIEW_VALUES = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView11;
    private final android.widget.TextView mboundView2;
    private final android.widget.ImageView mboundView3;
    private final android.widget.LinearLayout mboundView6;
    private final android.widget.TextView mboundView9;
    /**
     * The watchers are cached across passes and only re-pointed at the current presenter, so
     * rebinding does not create new ones.
     */
    private CodeTextWatcher mDialogWatcher1;
    private PhoneTextWatcher mDialogWatcher;
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mClickListener;
    private final android.view.View.OnClickListener mClickListener1;
    private final android.view.View.OnClickListener mClickListener2;
    private final android.view.View.OnClickListener mClickListener4;
    private final android.view.View.OnClickListener mClickListener5;

    public LoginDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_VALUES));
    }
    private LoginDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.EditText) bindings[5]
                , (android.widget.TextView) bindings[10]
                , (android.widget.EditText) bindings[7]
                );
        this.confirmText.setTag(null);
        this.verifyStepText.setTag(null);
        this.codeInput.setTag(null);
        this.loginStepText.setTag(null);
        this.phoneInput.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new com.cynevia.zhuanche.customer.PositionClickListener(this, 5);
        mClickListener1 = new com.cynevia.zhuanche.customer.PositionClickListener(this, 3);
        mClickListener2 = new com.cynevia.zhuanche.customer.PositionClickListener(this, 1);
        mClickListener4 = new com.cynevia.zhuanche.customer.PositionClickListener(this, 4);
        mClickListener5 = new com.cynevia.zhuanche.customer.PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs the bits, because 0x10 alone is enough: each
                // group's mask includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once here so that one pass works from a consistent snapshot even if
        // a setter runs meanwhile.
        java.lang.Boolean isCodeSent = this.isCodeSent;
        java.lang.Boolean isLogin = this.isLogin;
        java.lang.Boolean isPhoneValid = this.isPhoneValid;
        com.cynevia.zhuanche.customer.dialog.LoginDialog presenter = this.presenter;
        boolean phoneValid = false;
        boolean codeSent;

        if ((dirtyFlags & 0x11L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset isCodeSent leaves the
            // code-login view disabled.
            codeSent = ViewDataBinding.safeUnbox(isCodeSent);
            if ((dirtyFlags & 0x11L) != 0) {
                if (codeSent) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                }
            }
        } else {
            codeSent = false;
        }
        java.lang.String titleText;
        int loginGoneVisibility;
        int loginVisibleVisibility;
        if ((dirtyFlags & 0x12L) != 0) {
            // Example: isLogin true gives the title str_loginOrRegister, shows codeInput,
            // loginStepText and mboundView9, and hides verifyStepText, mboundView1, mboundView11
            // and mboundView6. False swaps every one of those and uses str_input_verify_code.
            boolean login = ViewDataBinding.safeUnbox(isLogin);
            if ((dirtyFlags & 0x12L) != 0) {
                if (login) {
                        dirtyFlags |= 0x100L
                                | 0x400L
                                | 0x1000L;
                    } else {
                        dirtyFlags |= 0x80L
                                | 0x200L
                                | 0x800L;
                }
            }
            titleText = this.mboundView2.getResources().getString(login
                    ? com.cynevia.zhuanche.customer.R.string.str_loginOrRegister
                    : com.cynevia.zhuanche.customer.R.string.str_input_verify_code);
            loginGoneVisibility = login ? View.GONE : View.VISIBLE;
            loginVisibleVisibility = login ? View.VISIBLE : View.GONE;
        } else {
            // These defaults are never applied, because the views are only set under the same 0x12
            // mask that computes the real values.
            titleText = null;
            loginVisibleVisibility = 0;
            loginGoneVisibility = 0;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            phoneValid = ViewDataBinding.safeUnbox(isPhoneValid);
            if ((dirtyFlags & 0x14L) != 0) {
                if (phoneValid) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // Mask 0x18 covers a presenter change and a full rebind.
        long presenterFlags = dirtyFlags & 0x18L;
        CodeTextWatcher codeWatcher;
        PhoneTextWatcher phoneWatcher;
        // With a null presenter both watchers stay null, so the later bind step passes null to
        // EditTextHelper for both inputs.
        if (presenterFlags != 0 && presenter != null) {
            PhoneTextWatcher cachedPhoneWatcher = mDialogWatcher;
            if (cachedPhoneWatcher == null) {
                cachedPhoneWatcher = new PhoneTextWatcher();
                mDialogWatcher = cachedPhoneWatcher;
            }
            // setPresenter returns the watcher itself for a non-null presenter, which is always
            // the case inside this branch.
            phoneWatcher = cachedPhoneWatcher.setPresenter(presenter);
            CodeTextWatcher cachedCodeWatcher = mDialogWatcher1;
            if (cachedCodeWatcher == null) {
                cachedCodeWatcher = new CodeTextWatcher();
                mDialogWatcher1 = cachedCodeWatcher;
            }
            codeWatcher = cachedCodeWatcher.setPresenter(presenter);
        } else {
            codeWatcher = null;
            phoneWatcher = null;
        }
        // The listeners and the gray tint depend on no variable, so they are set only on a full
        // rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.confirmText.setOnClickListener(mClickListener1);
            this.mboundView1.setOnClickListener(mClickListener2);
            this.mboundView11.setOnClickListener(mClickListener);
            this.mboundView3.setOnClickListener(mClickListener5);
            ImageColorBinder.setTint(this.mboundView3, ViewDataBinding.getColorFromResource(this.mboundView3, com.cynevia.zhuanche.customer.R.color.gray_text_light));
            this.mboundView9.setOnClickListener(mClickListener4);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.verifyStepText.setVisibility(loginGoneVisibility);
            this.codeInput.setVisibility(loginVisibleVisibility);
            this.loginStepText.setVisibility(loginVisibleVisibility);
            this.mboundView1.setVisibility(loginGoneVisibility);
            this.mboundView11.setVisibility(loginGoneVisibility);
            BindingAdapters.setText(this.mboundView2, titleText);
            this.mboundView6.setVisibility(loginGoneVisibility);
            this.mboundView9.setVisibility(loginVisibleVisibility);
        }
        if (presenterFlags != 0) {
            // codeInput gets the code watcher and phoneInput gets the phone watcher.
            EditTextHelper.bindTextWatcher(this.codeInput, codeWatcher);
            EditTextHelper.bindTextWatcher(this.phoneInput, phoneWatcher);
        }
        // Example: isPhoneValid false disables mboundView11, the view whose click requests an SMS
        // code, so no request can be sent before the number is valid.
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView11.setEnabled(phoneValid);
        }
        // In the same way, mboundView9, which submits the code, stays disabled until isCodeSent is
        // true.
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView9.setEnabled(codeSent);
        }
    }

    @Override
    public final void onPositionClick(int callbackArg_0, android.view.View callbackArg_1) {
        // Each case reads presenter at click time. With no presenter set, a click does nothing.
        switch(callbackArg_0) {
            case 1: {
                com.cynevia.zhuanche.customer.dialog.LoginDialog dialogPresenter = presenter;
                if (dialogPresenter != null) {
                    dialogPresenter.onBackClick();
                }
                break;
            }
            case 2: {
                // Case 2 needs only Dialog.dismiss, so presenter is held as a plain Dialog.
                Dialog dialog = presenter;
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            }
            case 3: {
                com.cynevia.zhuanche.customer.dialog.LoginDialog dialogPresenter = presenter;
                if (dialogPresenter != null) {
                    dialogPresenter.onConfirm();
                }
                break;
            }
            case 4: {
                com.cynevia.zhuanche.customer.dialog.LoginDialog dialogPresenter = presenter;
                if (dialogPresenter != null) {
                    // Case 4 reads the text of codeInput, the code field.
                    EditText input = this.codeInput;
                    if (input != null) {
                        input.getText();
                        // The field's current text is passed to loginWithCode as a String only
                        // when getText returns non-null.
                        if (this.codeInput.getText() != null) {
                            this.codeInput.getText().toString();
                            dialogPresenter.loginWithCode(this.codeInput.getText().toString());
                        }
                    }
                }
                break;
            }
            case 5: {
                com.cynevia.zhuanche.customer.dialog.LoginDialog dialogPresenter = presenter;
                if (dialogPresenter != null) {
                    // Case 5 reads the text of phoneInput, the phone field.
                    EditText input = this.phoneInput;
                    if (input != null) {
                        input.getText();
                        // Same path as case 4, but the phoneInput text goes to requestSmsCode.
                        if (this.phoneInput.getText() != null) {
                            this.phoneInput.getText().toString();
                            dialogPresenter.requestSmsCode(this.phoneInput.getText().toString());
                        }
                    }
                }
                break;
            }
        }
    }
    /**
     * Forwards each change in the code field to the presenter. It is bound only after setPresenter
     * has given it a non-null presenter.
     */
    public static class CodeTextWatcher implements EditTextHelper.TextChangeListener{
        private com.cynevia.zhuanche.customer.dialog.LoginDialog presenter;
        public CodeTextWatcher setPresenter(com.cynevia.zhuanche.customer.dialog.LoginDialog presenter) {
            this.presenter = presenter;
            // Returning null for a null presenter lets the caller bind no watcher at all, instead
            // of one with nothing to forward to.
            return ((presenter == null) ? null : this);
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.presenter.onCodeTextChanged(s,start,before,count);
        }
    }
    /**
     * Works like CodeTextWatcher but forwards to onPhoneTextChanged, and it is bound to the phone
     * field.
     */
    public static class PhoneTextWatcher implements EditTextHelper.TextChangeListener{
        private com.cynevia.zhuanche.customer.dialog.LoginDialog presenter;
        public PhoneTextWatcher setPresenter(com.cynevia.zhuanche.customer.dialog.LoginDialog presenter) {
            this.presenter = presenter;
            return ((presenter == null) ? null : this);
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.presenter.onPhoneTextChanged(s,start,before,count);
        }
    }
    /* flag mapping
        flag 0 (0x1L): isCodeSent
        flag 1 (0x2L): isLogin
        flag 2 (0x4L): isPhoneValid
        flag 3 (0x8L): presenter
        flag 4 (0x10L): null
    flag mapping end*/
}
