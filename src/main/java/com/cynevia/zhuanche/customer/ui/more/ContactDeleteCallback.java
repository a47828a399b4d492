/*
 * Dialog callback for deleting one emergency contact row. It holds the adapter, the row's binding
 * and the contact, and sends the delete request through the host activity's presenter from
 * onCancel. Both branches close the row's swipe so its buttons are hidden again.
 */
package com.cynevia.zhuanche.customer.ui.more;

import com.cynevia.zhuanche.customer.ItemPassengerBinding;
import com.cynevia.zhuanche.customer.bean.ContactsInfo;
import com.cynevia.zhuanche.customer.dialog.CommonDialog;

class ContactDeleteCallback implements CommonDialog.ButtonCallback {

    final EmergencyContactActivity.ContactAdapter adapter;
    final ItemPassengerBinding itemBinding;
    final ContactsInfo contact;

    ContactDeleteCallback(EmergencyContactActivity.ContactAdapter adapter, ItemPassengerBinding itemBinding, ContactsInfo contact) {
        this.adapter = adapter;
        this.itemBinding = itemBinding;
        this.contact = contact;
    }

    @Override
    public void onConfirm() {
        itemBinding.swipeLayout.resetSwipe();
    }

    @Override
    public void onCancel() {
        // Deletes by the contact's id. The list refreshes later, when the activity's
        // onContactDeleted reloads it.
        adapter.getHostActivity().presenter.deleteContact(contact.getCustomerEmergencyContactId());
        itemBinding.swipeLayout.resetSwipe();
    }
}
