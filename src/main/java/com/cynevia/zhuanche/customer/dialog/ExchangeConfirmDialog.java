/*
 * Shows a full-width confirmation panel pinned to the bottom of the screen. Each of its two bound
 * buttons calls the matching method of an optional ConfirmCallback and then closes the dialog. The
 * callback runs first, while the dialog is still showing.
 */
package com.cynevia.zhuanche.customer.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.cynevia.zhuanche.customer.ExchangeConfirmDialogBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.ui.base.BaseDialog;
import com.cynevia.zhuanche.customer.ui.presenter.RechargePresenter;

public class ExchangeConfirmDialog extends BaseDialog<RechargePresenter> {

    private ExchangeConfirmDialogBinding binding;
    private ConfirmCallback listener;

    public ExchangeConfirmDialog(Context context) {
        super(context, false);
    }

    @Override
    public void initPresenter() {}

    public void onCancelClick() {
        if (listener != null) listener.onCancel();
        dismiss();
    }

    public void onConfirmClick() {
        if (listener != null) listener.onConfirm();
        dismiss();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_exchange_confirm, null, false);
        setContentView(binding.getRoot());
        binding.setDialog(this);
        // MATCH_PARENT together with bottom gravity makes the dialog span the full screen width
        // along its bottom edge.
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.getWindow().setGravity(Gravity.BOTTOM);
    }

    public void setListener(ConfirmCallback listener) {
        this.listener = listener;
    }

    public interface ConfirmCallback {
        void onConfirm();
        void onCancel();
    }
}
