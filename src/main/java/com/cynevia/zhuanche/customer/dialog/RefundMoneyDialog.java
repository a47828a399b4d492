/*
 * Refund confirmation dialog whose two buttons forward clicks to a Listener given at construction.
 * initData inflates and binds the layout and sets the width to the screen width less the pixel
 * value ScreenUtils returns for 48 dp.
 */
package com.cynevia.zhuanche.customer.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.cynevia.zhuanche.customer.App;
import com.cynevia.zhuanche.customer.DialogViewBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.ui.base.BaseDialog;
import com.cynevia.zhuanche.customer.utils.ScreenUtils;

public class RefundMoneyDialog extends BaseDialog {

    public interface Listener {
        void onCancel();
        void onConfirm();
    }

    private DialogViewBinding binding;
    private Listener listener;

    public RefundMoneyDialog(Context context, Listener listener) {
        super(context, true);
        this.listener = listener;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_refund_money, null, false);
        binding.setDialog(this);
        setContentView(binding.getRoot());
        setWidth(App.screenWidth - ScreenUtils.dpToPx(getContext(), 48.0F));
    }

    /**
     * Unlike RechargeResultDialog, neither click handler dismisses this dialog, so the listener
     * has to close it if that is wanted.
     */
    public void onCancelClicked() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    public void onConfirmClicked() {
        if (listener != null) {
            listener.onConfirm();
        }
    }

}
