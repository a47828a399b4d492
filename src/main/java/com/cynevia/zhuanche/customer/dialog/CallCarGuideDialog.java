/*
 * Shows a full-screen guide overlay with no dimming, which the back key and outside taps cannot
 * cancel, and records that the guide was shown whenever it closes. The dialog registers itself as
 * its own dismiss listener in initData, so the stored flag does not depend on how dismiss is
 * triggered.
 */
package com.cynevia.zhuanche.customer.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.WindowManager;

import com.cynevia.zhuanche.customer.CallCarGuideBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.ui.base.BaseDialog;
import com.cynevia.zhuanche.customer.utils.SessionUtils;

public class CallCarGuideDialog extends BaseDialog implements DialogInterface.OnDismissListener {


    public CallCarGuideDialog(Context context) {
        super(context, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the window to MATCH_PARENT in both directions lets the overlay cover the whole
        // screen.
        WindowManager.LayoutParams layoutParams =  getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Runs on every dismissal, however it happens, and stores true for the guide-shown flag.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        SessionUtils.setCallCarGuideShown(context, true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        CallCarGuideBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_call_car_guide, null, false);
        setContentView(binding.getRoot());
        binding.setDialog(this);
        setCancelable(false);
        // A Dialog keeps a single dismiss listener, so setting another one later replaces this one
        // and the flag would then not be stored.
        this.setOnDismissListener(this);
        // A dim amount of zero leaves the screen behind the overlay undimmed.
        getWindow().setDimAmount(0);
    }

    @Override
    public void initPresenter() {

    }
}
