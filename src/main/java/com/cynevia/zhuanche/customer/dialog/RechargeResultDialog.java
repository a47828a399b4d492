/*
 * Full-width dialog anchored to the bottom of the screen that shows a recharge result and plays an
 * animated GIF only when the result is a success. initData inflates the layout, binds this dialog
 * to it and then calls showResult, so the binding exists before any result is drawn. onStop halts
 * the GIF again. Confirm and cancel clicks notify the optional Listener first and then dismiss the
 * dialog.
 */
package com.cynevia.zhuanche.customer.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cynevia.zhuanche.customer.GifDialogBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.ui.base.BaseDialog;
import com.cynevia.zhuanche.customer.ui.presenter.RechargePresenter;

import pl.droidsonroids.gif.GifDrawable;

public class RechargeResultDialog extends BaseDialog<RechargePresenter> {

    public interface Listener {
        void onCancel();
        void onConfirm();
    }

    private Boolean success;
    private GifDialogBinding binding;
    private Listener listener;

    /**
     * success is a Boolean that showResult unboxes in its if test, so a null value here would fail
     * there.
     */
    public RechargeResultDialog(Context context, Boolean success) {
        super(context, false);
        this.success = success;
    }

    /**
     * Casts the layout's gifView drawable to GifDrawable. A failed result only sets the playing
     * flag to false and leaves the animation alone.
     */
    public void showResult() {
        binding.setPlaying(success);
        if (success) {
            ((GifDrawable) binding.gifView.getDrawable()).start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        ((GifDrawable) binding.gifView.getDrawable()).stop();
    }

    public void onConfirmClicked() {
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    public void onCancelClicked() {
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    @Override
    public void initPresenter() {}

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_recharge_result, null, false);
        setContentView(binding.getRoot());
        binding.setDialog(this);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.BOTTOM);
        // Runs last, after the content view, binding variable, width and gravity are set, so the
        // result state is pushed into a fully configured layout.
        showResult();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

}
