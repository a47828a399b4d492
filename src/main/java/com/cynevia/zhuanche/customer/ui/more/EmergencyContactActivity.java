/*
 * Shows the emergency contacts in a swipeable list and lets the user add, edit or delete them. The
 * presenter loads contacts on every onStart and returns them through setContacts, which fills the
 * adapter and decides whether the title bar offers adding. Add and edit both open
 * AddPassengerActivity with the emergency flag set. Delete goes through a confirmation dialog
 * whose ContactDeleteCallback calls the presenter, and onContactDeleted then reloads the list.
 */
package com.cynevia.zhuanche.customer.ui.more;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynevia.zhuanche.customer.EmergencyContactBinding;
import com.cynevia.zhuanche.customer.EmergencyContactView;
import com.cynevia.zhuanche.customer.ItemPassengerBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.bean.ContactsInfo;
import com.cynevia.zhuanche.customer.dialog.CommonDialog;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.ui.presenter.UrgencyPresenter;
import com.cynevia.zhuanche.customer.widget.SpaceItemDecoration;

import java.util.List;

public class EmergencyContactActivity extends BaseActivity<UrgencyPresenter> implements EmergencyContactView {

    @Override
    public void initPresenter() {
        // onStart, onContactDeleted and the delete callback all reach the server through this
        // presenter.
        presenter = new UrgencyPresenter(this);
    }

    private EmergencyContactBinding binding;
    private ContactAdapter adapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_emergency_contact);
        binding.titleBar.setActivity(this);
        binding.titleBar.setShowBack(true);
        binding.titleBar.setTitle("紧急联系人");
        // The add action stays hidden until setContacts knows how many contacts exist. The click
        // listener below stays attached and only the text changes.
        binding.titleBar.setRightText("");
        binding.titleBar.rightText.setOnClickListener(v -> openAddContact());
        binding.setActivity(this);
        initContactList();
    }

    private void initContactList() {
        // The empty-state view starts transparent, and setContacts raises it only when the loaded
        // list is null.
        binding.noContacts.setAlpha(0f);
        adapter = new ContactAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(this, RecyclerView.VERTICAL, 0, 0));
    }

    public void openAddContact() {
        Intent intent = new Intent(this, AddPassengerActivity.class);
        // The flag tells AddPassengerActivity to work on an emergency contact. The edit path sets
        // it too and also passes the contact under Contacts.
        intent.putExtra("IsAddEmergency", true);
        startActivity(intent);
    }

    @Override
    protected void onStart() {
        // Loading here rather than in initData refreshes the list each time the screen becomes
        // visible again, such as after adding or editing a contact.
        presenter.loadContacts();
        super.onStart();
    }

    @Override
    public void setContacts(List<ContactsInfo> contactsList) {
        // A null list counts as no data. An empty but non-null list still counts as showing
        // contacts.
        binding.setShowContacts(contactsList != null);
        if (contactsList != null) {
            adapter.setNewData(contactsList);
            // Adding is offered only below three contacts. With 2 contacts the add text appears;
            // with 3 or more it is cleared.
            if (contactsList.size() < 3) {
                binding.titleBar.setRightText(getString(R.string.str_add));
            } else {
                binding.titleBar.setRightText("");
            }
        } else {
            binding.noContacts.setAlpha(1f);
            binding.titleBar.setRightText("");
        }
    }

    class ContactAdapter extends BaseQuickAdapter<ContactsInfo, BaseViewHolder> {
        public ContactAdapter() {
            super(R.layout.item_passenger);
        }

        // Gives the delete callback access to the hosting activity's presenter.
        EmergencyContactActivity getHostActivity() {
            return EmergencyContactActivity.this;
        }

        @Override
        protected void convert(BaseViewHolder holder, ContactsInfo item) {
            // Binds to the recycled item view on each call, so values and listeners are set again
            // for the current item.
            ItemPassengerBinding itemBinding = DataBindingUtil.bind(holder.itemView);
            itemBinding.setName(item.getEmergencyContactName());
            itemBinding.setPhone(item.getEmergencyContactPhone());
            bindClickListeners(itemBinding, item);
            // Applies the new name and phone at once, so a recycled row does not keep showing the
            // previous contact until the next frame.
            itemBinding.executePendingBindings();
        }

        private void bindClickListeners(ItemPassengerBinding itemBinding, ContactsInfo contact) {
            itemBinding.editView.setOnClickListener(v -> {
                Intent intent = new Intent(EmergencyContactActivity.this, AddPassengerActivity.class);
                intent.putExtra("IsAddEmergency", true);
                intent.putExtra("Contacts", contact);
                startActivity(intent);
            });
            itemBinding.deleteView.setOnClickListener(v -> {
                CommonDialog dialog = new CommonDialog(EmergencyContactActivity.this);
                dialog.setTitleText("确定删除紧急联系人");
                dialog.setConfirmText(getString(R.string.str_cancel));
                dialog.setContentText(getString(R.string.str_define));
                // The callback gets this adapter, the row binding and the contact, so it can reach
                // the presenter and close this row's swipe.
                dialog.setCallback(new ContactDeleteCallback(this, itemBinding, contact));
                dialog.show();
            });
        }
    }

    @Override
    public void onContactDeleted() {
        // Reloads from the presenter instead of removing the row locally, so the add-limit check
        // in setContacts runs again.
        presenter.loadContacts();
    }
}
