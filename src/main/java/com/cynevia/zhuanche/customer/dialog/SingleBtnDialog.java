/*
 * Shows a single-button message dialog. Its text, button label, button style, optional icon and
 * click listener are stored by setters and applied once in initData. Pressing the button calls the
 * listener, if there is one, and then always closes the dialog.
 */
package com.cynevia.zhuanche.customer.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import com.cynevia.zhuanche.customer.App;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.SingleBtnBinding;
import com.cynevia.zhuanche.customer.ui.base.BaseDialog;
import com.cynevia.zhuanche.customer.utils.ScreenUtils;

public class SingleBtnDialog extends BaseDialog {

    private String content, buttonText;
    /**
     * A Typeface style constant passed to the layout's style variable; bold by default.
     */
    private int buttonStyle = Typeface.BOLD;
    /**
     * 0 means no icon, and the layout's icon is then left unset.
     */
    private int iconRes = 0;
    private View.OnClickListener listener;
    /**
     * Defaults to false, so the dialog ignores the back key and outside taps unless
     * setDismissible(true) is called before initData.
     */
    private boolean cancelable;

    public SingleBtnDialog(Context context) {
        super(context, false);
    }

    public void setDismissible(boolean dismissible) {
        this.cancelable = dismissible;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setButtonStyle(int typeface) {
        this.buttonStyle = typeface;
    }

    public void setContentText(String text) {
        this.content = text;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SingleBtnBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_single_btn, null, false);
        setContentView(binding.getRoot());
        // Width is the screen width minus 48dp; at density 3 a 1080px screen gives 936px.
        setWidth(App.screenWidth - ScreenUtils.dpToPx(getContext(), 48F));
        setCancelable(cancelable);
        binding.setLabel(this.content);
        if (iconRes != 0) binding.setIcon(context.getResources().getDrawable(iconRes));
        binding.setStyle(buttonStyle);
        binding.button.setText(buttonText);
        // The listener runs before dismiss, while the dialog is still showing, and a null listener
        // still closes the dialog.
        binding.button.setOnClickListener(v -> {
            if (listener != null) listener.onClick(v);
            dismiss();
        });
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setOnButtonClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void initPresenter() {

    }
}
