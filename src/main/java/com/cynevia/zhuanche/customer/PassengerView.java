/*
 * Callbacks through which the frequent passenger and urgent contact screens receive the contact
 * list and the paging end state. They also receive the results of deleting a contact and adding a
 * passenger or an urgent contact.
 */
package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.bean.ContactsInfo;
import com.cynevia.zhuanche.customer.ui.base.BaseView;

import java.util.List;

/**
 * View of the frequent passenger and urgent contact screens, as PassengerPresenter drives it.
 */
public interface PassengerView extends BaseView {

    /**
     * null clears the list when nothing has loaded.
     */
    void showContacts(List<ContactsInfo> contacts);

    void setNoMoreData(boolean noMoreData);

    void onContactDeleted();

    void onPassengerAdded();

    void onUrgentContactAdded();
}
