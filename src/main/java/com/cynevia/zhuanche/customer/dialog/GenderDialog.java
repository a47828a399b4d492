/*
 * Popup that offers a gender choice. createContentView inflates and binds the layout, initView
 * gives the binding this popup and closes it on outside touch, and selectGender passes the chosen
 * value to the listener, if one is set, before dismissing.
 */
package com.cynevia.zhuanche.customer.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import android.databinding.DataBindingUtil;

import com.cynevia.zhuanche.customer.ConfirmDialogBindingBase;
import com.cynevia.zhuanche.customer.R;

public class GenderDialog extends BasePopupWindow {

    private ConfirmDialogBindingBase binding;
    private OnGenderSelectedListener listener;

    public GenderDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void initView() {
        binding.setDialog(this);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.timepopwindow_anim_style);
    }

    @Override
    public View createContentView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_gender_choose, null, false);
        return binding.getRoot();
    }

    /**
     * The popup closes even when no listener is registered, so the choice is then dropped.
     */
    public void selectGender(int gender) {
        if (listener != null)
            listener.onGenderSelected(gender);
        dismiss();
    }

    public void setListener(OnGenderSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnGenderSelectedListener {
        void onGenderSelected(int gender);
    }
}
