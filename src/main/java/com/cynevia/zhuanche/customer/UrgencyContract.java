/*
 * Lets the emergency contact screen ask for its contacts and delete one by its id.
 */
package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.ui.base.MvpPresenter;

/**
 * Presenter contract of the emergency contact list (UrgencyPresenter), typed to
 * EmergencyContactView.
 */
public interface UrgencyContract extends MvpPresenter<EmergencyContactView> {

    void loadContacts();

    void deleteContact(String contactId);
}
