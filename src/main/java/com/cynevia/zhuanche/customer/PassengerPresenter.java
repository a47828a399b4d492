/*
 * Declares the passenger and contact operations a PassengerView presenter offers: deleting a
 * contact, adding a passenger or an urgent contact, and loading contacts page by page.
 */
package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.ui.base.MvpPresenter;

/**
 * Presenter contract tied to PassengerView; ui.presenter.PassengerPresenter implements it.
 */
public interface PassengerPresenter extends MvpPresenter<PassengerView> {

    void deleteContact(String contactId);

    void addPassenger(String name, String phone, int gender);

    void addUrgentContact(String contactId, String name, String phone);

    void loadContacts(int page, int pageSize, boolean showLoading);
}
