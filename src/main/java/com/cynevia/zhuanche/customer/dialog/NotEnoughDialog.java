/*
 * Confirmation dialog built on BaseDialog with cancelable false. initData inflates the layout,
 * binds this dialog and the enabled flag, and sets the width; the confirm and alternate handlers
 * notify the optional listener, and every handler dismisses.
 */
package com.cynevia.zhuanche.customer.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.databinding.DataBindingUtil;

import com.cynevia.zhuanche.customer.App;
import com.cynevia.zhuanche.customer.NotEnoughBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.utils.ScreenUtils;
import com.cynevia.zhuanche.customer.ui.base.BaseDialog;

public class NotEnoughDialog extends BaseDialog {

    private NotEnoughBinding binding;
    private NotEnoughListener listener;
    /**
     * Kept from the constructor and pushed into the binding only when initData runs; this class
     * offers no way to change it afterwards.
     */
    private Boolean enabled;

    public NotEnoughDialog(Context context, Boolean enabled) {
        super(context, false);
        this.enabled = enabled;

    }

    @Override
    public void initData(Bundle saveInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_not_enougt, null, false);
        setContentView(binding.getRoot());
        binding.setDialog(this);
        // The width is 48dp less than App.screenWidth; if dpToPx returns 144 on a 1080px screen,
        // it is 936px.
        setWidth(App.screenWidth - ScreenUtils.dpToPx(getContext(), 48));
        bindEnabled();
    }

    @Override
    public void initPresenter() {

    }

    private void bindEnabled() {
        binding.setEnabled(enabled);
    }

    /**
     * Closes without notifying the listener.
     */
    public void onCancelClick() {
        dismiss();
    }

    public void onConfirmClick() {
        if (listener != null) {
            listener.onConfirm();

        }
        dismiss();
    }

    public void onAlternateClick() {
        if (listener != null)
            listener.onAlternate();
        dismiss();
    }

    public void setListener(NotEnoughListener listener) {
        this.listener = listener;
    }

    public interface NotEnoughListener {
        void onConfirm();

        void onAlternate();
    }
}
