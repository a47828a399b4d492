/*
 * Two-button dialog built on BaseDialog that cannot be cancelled. initData inflates and binds the
 * layout and sets its width, and each button handler tells the listener given to the constructor,
 * when it is non-null, before dismissing.
 */
package com.cynevia.zhuanche.customer.dialog;

import android.content.Context;
import android.os.Bundle;

import android.databinding.DataBindingUtil;

import com.cynevia.zhuanche.customer.App;
import com.cynevia.zhuanche.customer.BaseDialogButtonsBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.utils.ScreenUtils;
import com.cynevia.zhuanche.customer.ui.base.BaseDialog;

public class RecallCarDialog extends BaseDialog {

    private RecallCarListener listener;

    /**
     * The listener is fixed at construction; this class has no setter for it.
     */
    public RecallCarDialog(Context context, RecallCarListener listener) {
        super(context, false);
        this.listener = listener;

    }

    @Override
    public void initData(Bundle saveInstanceState) {
        BaseDialogButtonsBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_recall_car, null, false);
        binding.setDialog(this);
        setContentView(binding.getRoot());
        setWidth(App.screenWidth - ScreenUtils.dpToPx(getContext(), 48));
        // setCancelable(false) keeps the back key from closing the dialog, so one of the two
        // buttons must be used.
        setCancelable(false);

    }

    @Override
    public void initPresenter() {

    }

    /**
     * Unlike a plain dismiss, cancelling also reaches the listener, so the caller hears about both
     * outcomes.
     */
    public void onCancelClick() {
        if (listener != null)
            listener.onCancel();
        dismiss();
    }

    public void onConfirmClick() {
        if (listener != null)
            listener.onConfirm();
        dismiss();
    }

    public interface RecallCarListener {
        void onConfirm();

        void onCancel();
    }
}
