/*
 * Callback interface a presenter calls to hand over the contact list and to report that a contact
 * was deleted.
 */
package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.bean.ContactsInfo;
import com.cynevia.zhuanche.customer.ui.base.BaseView;

import java.util.List;

/**
 * View of the emergency contact list, as UrgencyPresenter drives it.
 */
public interface EmergencyContactView extends BaseView {

    /**
     * null when there are no contacts.
     */
    void setContacts(List<ContactsInfo> contacts);

    void onContactDeleted();
}
