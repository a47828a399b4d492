/*
 * Declares what the personal info screen's presenter offers its CustomerInfoView: loading customer
 * information and updating birthday, gender and avatar.
 */
package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.ui.base.MvpPresenter;

/**
 * Presenter contract of the personal info screen (PersonalPresenter), typed to CustomerInfoView.
 */
public interface PersonalContract extends MvpPresenter<CustomerInfoView> {

    void updateBirthday(String birthday);

    void uploadAvatar(String filePath);

    void loadCustomerInfo();

    void updateGender(int gender);
}
