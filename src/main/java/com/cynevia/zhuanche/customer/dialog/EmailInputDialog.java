/*
 * Shows an email field whose confirm is enabled only while the trimmed text is not empty.
 * onTextChanged keeps email current, so onConfirm checks the last typed value against
 * Patterns.EMAIL_ADDRESS and reports the outcome to the callback either way.
 */
package com.cynevia.zhuanche.customer.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;

import com.cynevia.zhuanche.customer.App;
import com.cynevia.zhuanche.customer.DialogBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.ui.base.BaseDialog;
import com.cynevia.zhuanche.customer.utils.ScreenUtils;

/**
 * 邮箱输入框
 * Confirming hands the typed address to the callback with whether it is a valid email address;
 * the dialog closes only for a valid one, so a wrong address can be corrected.
 */
public class EmailInputDialog extends BaseDialog {

    private final Callback callback;
    private DialogBinding binding;
    /**
     * Starts empty, so a confirm before any typing matches nothing and leaves the dialog open.
     */
    private String email = "";

    public EmailInputDialog(Context context, Callback callback) {
        super(context, true);
        this.callback = callback;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_apply_itinerary, null, false);
        setContentView(binding.getRoot());
        binding.setDialog(this);
        // Confirming stays off until onTextChanged sees text.
        binding.setEnabled(false);
        setWidth(App.screenWidth - ScreenUtils.dpToPx(getContext(), 48F));
    }

    /**
     * Text watcher of the input field: keeps the address and enables confirming once it is not
     * empty.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Because the text is trimmed, input of only spaces counts as empty and keeps confirm
        // disabled.
        email = s == null ? "" : s.toString().trim();
        binding.setEnabled(!TextUtils.isEmpty(email));
    }

    public void onConfirm() {
        boolean regexMatch = Patterns.EMAIL_ADDRESS.matcher(email).matches();
        // The callback hears invalid addresses too, so it can tell the user; regexMatch says which
        // case it is.
        if (callback != null) callback.onEmailConfirmed(regexMatch, email);
        if (regexMatch) dismiss();
    }

    public interface Callback {
        void onEmailConfirmed(boolean regexMatch, String email);
    }
}
