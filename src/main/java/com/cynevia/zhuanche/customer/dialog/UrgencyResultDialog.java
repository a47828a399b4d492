/*
 * Shows a cancelable result dialog, as wide as the screen minus 100dp, whose bound layout receives
 * this dialog so its views can call into it.
 */
package com.cynevia.zhuanche.customer.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.cynevia.zhuanche.customer.App;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.UrgencyResultBinding;
import com.cynevia.zhuanche.customer.ui.base.BaseDialog;
import com.cynevia.zhuanche.customer.utils.ScreenUtils;

public class UrgencyResultDialog extends BaseDialog {

    public UrgencyResultDialog(Context context) {
        super(context, false);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        UrgencyResultBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_urgency_result, null, false);
        binding.setDialog(this);
        setContentView(binding.getRoot());
        // The back key and outside taps can close this dialog.
        setCancelable(true);
        setWidth(App.screenWidth - ScreenUtils.dpToPx(getContext(), 100F));
    }
}
