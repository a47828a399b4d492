/*
 * Shows a full-width hint panel at the bottom of the screen with confirm, cancel and close actions
 * and a no-more-hint checkbox. Confirm and cancel call the optional HintCallback and then close,
 * while close only dismisses. The checkbox is flipped in code, and the inverse of its new state is
 * saved as the hint setting.
 */
package com.cynevia.zhuanche.customer.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.cynevia.zhuanche.customer.FreePayHintBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.ui.base.BaseDialog;
import com.cynevia.zhuanche.customer.ui.presenter.RechargePresenter;
import com.cynevia.zhuanche.customer.utils.SessionUtils;

public class FreePayHintDialog extends BaseDialog<RechargePresenter> {

    private FreePayHintBinding binding;
    private HintCallback listener;

    public FreePayHintDialog(Context context) {
        super(context, false);
    }

    @Override
    public void initPresenter() {}

    public void toggleNoMoreHint() {
        // 切换勾选状态，并按未勾选保存提示开关
        binding.checkBox.setChecked(!binding.checkBox.isChecked());
        // Checked means the hint is off: an unchecked box becomes checked, and false is saved.
        SessionUtils.setFreePayHintEnabled(getContext(), !binding.checkBox.isChecked());
    }

    public void onClose() {
        // Skips the callback, so the listener sees neither confirm nor cancel.
        dismiss();
    }

    public void onConfirmClick() {
        if (listener != null) listener.onConfirm();
        dismiss();
    }

    public void onCancelClick() {
        if (listener != null) listener.onCancel();
        dismiss();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_free_pay_hint, null, false);
        setContentView(binding.getRoot());
        binding.setDialog(this);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.getWindow().setGravity(Gravity.BOTTOM);
    }

    public void setListener(HintCallback listener) {
        this.listener = listener;
    }

    public interface HintCallback {
        void onConfirm();
        void onCancel();
    }
}
