/*
 * Dialog callback that, on confirm, asks the activity's presenter to save the picked birthday
 * after converting it to dash-date form; cancelling does nothing.
 */
package com.cynevia.zhuanche.customer.ui.personal;

import com.cynevia.zhuanche.customer.dialog.CommonDialog;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;

class BirthdayConfirmListener implements CommonDialog.ButtonCallback {

    /**
     * Held so that onConfirm can reach the activity's presenter once the confirmation dialog is
     * answered.
     */
    final PersonalDataActivity activity;
    final String birthday;

    BirthdayConfirmListener(PersonalDataActivity activity, String birthday) {
        this.activity = activity;
        this.birthday = birthday;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        activity.presenter.updateBirthday(DateTimeUtils.toDashDate(birthday));
    }
}
