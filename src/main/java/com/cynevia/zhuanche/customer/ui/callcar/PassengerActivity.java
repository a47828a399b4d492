/*
 * Chooses the passenger for a ride and returns name, phone and sex to the caller with result code
 * 5. The form is prefilled from the incoming extras, can be filled from the system contacts
 * picker, and is validated when the title bar's right button is pressed; if the save box is
 * ticked, a new name is also sent to PassengerPresenter.addPassenger. The presenter delivers saved
 * passengers to showContacts, which puts an entry for the customer first. Tapping any row returns
 * that passenger at once. gender holds 1 for male and 0 for female and follows the radio group.
 */
package com.cynevia.zhuanche.customer.ui.callcar;

import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.DividerItemDecoration;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.cynevia.zhuanche.customer.ActivityPassengerBinding;
import com.cynevia.zhuanche.customer.PassengerView;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.bean.ContactsInfo;
import com.cynevia.zhuanche.customer.ui.adapter.PassengerAdapter;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.ui.presenter.PassengerPresenter;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;
import com.cynevia.zhuanche.customer.utils.ValidateUtils;

import java.util.ArrayList;
import java.util.List;

public class PassengerActivity extends BaseActivity<PassengerPresenter> implements PassengerView, View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private ActivityPassengerBinding binding;

    private PassengerAdapter adapter;

    /**
     * Starts as male (1); initFormAndList overwrites it from the "PassengerSex" extra and
     * onCheckedChanged updates it on each radio change.
     */
    private int gender = 1;

    public void pickFromContacts() {
        // Request code 1 is the one onActivityResult checks. Picking from the phone content URI
        // gives a row that has a number column.
        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), 1);
    }

    public void detachPresenter() {
    }

    private void initFormAndList() {
        String name = getIntent().getStringExtra("PassengerName");
        // A missing or empty name or phone extra leaves that input as the layout set it.
        if (!TextUtils.isEmpty(name)) {
            binding.nameInput.setText(name);
            binding.nameInput.setSelection(name.length());
        }
        String phone = getIntent().getStringExtra("PassengerPhone");
        if (!TextUtils.isEmpty(phone)) {
            binding.phoneInput.setText(phone);
            binding.phoneInput.setSelection(phone.length());
        }
        gender = getIntent().getIntExtra("PassengerSex", 1);
        // Only 0 checks female; every other value, including the default 1, checks male. The radio
        // listener is registered in initData before this runs, so checking a button here can also
        // reach onCheckedChanged.
        if (gender == 0) {
            binding.radioFemale.setChecked(true);
        } else {
            binding.radioMale.setChecked(true);
        }

        adapter = new PassengerAdapter();
        binding.passengerList.addItemDecoration(new DividerItemDecoration(this, 1));
        binding.passengerList.setAdapter(adapter);
        // A tapped saved passenger skips form validation and is returned with the same extras and
        // result code 5 as onClick.
        adapter.setSelectListener(new PassengerAdapter.OnPassengerSelectListener() {
            @Override
            public void onPassengerSelected(ContactsInfo passengerInfo) {
                Intent intent = new Intent();
                intent.putExtra("PassengerPhone", passengerInfo.getPassengerPhone());
                intent.putExtra("PassengerName", passengerInfo.getPassengerName());
                intent.putExtra("PassengerSex", passengerInfo.getPassengerGender());
                setResult(5, intent);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick can arrive with no Intent, so return before reading it.
        if (data == null) return;
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String[] info = getContactFromUri(data.getData());
            // Either entry can be null when the contact query found no row; TextUtils.isEmpty
            // treats null as empty, so nothing is written.
            if (!TextUtils.isEmpty(info[0])) {
                binding.nameInput.setText(info[0]);
                binding.nameInput.setSelection(binding.nameInput.getText().length());
            }
            if (!TextUtils.isEmpty(info[1])) {
                String phoneNumber = DateTimeUtils.stripPhoneNumber(info[1]);
                // If the stripped number begins with "+86", its first three characters are cut, so
                // "+86" followed by 11 digits leaves just the 11 digits.
                if (!TextUtils.isEmpty(phoneNumber)) {
                    // Drop the "+86" country code
                    binding.phoneInput.setText(phoneNumber.startsWith("+86") ? phoneNumber.substring(3) : phoneNumber);
                    binding.phoneInput.setSelection(binding.phoneInput.getText().length());
                }
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than radio_male is taken as female.
        if (checkedId == R.id.radio_male) {
            gender = 1;
        } else {
            gender = 0;
        }
    }

    @Override
    public void onClick(View view) {
        String name = binding.nameInput.getText().toString();
        String phone = binding.phoneInput.getText().toString();
        // Checks run in order: name, phone, then phone format. The first failure shows a toast and
        // keeps the screen open.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(PassengerActivity.this, "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(PassengerActivity.this, "请输入手机号码");
            return;
        }
        if (!ValidateUtils.isPhoneValid(phone)) {
            ToastUtils.show(PassengerActivity.this, getString(R.string.phoneNumberIllegal));
            return;
        }
        if (binding.saveCheck.isChecked()) {
            // "自己" is the customer's own entry, so it is never stored as a passenger even when
            // save is ticked. The screen finishes right after the request is started, without
            // waiting for its outcome.
            if (!TextUtils.equals(name, "自己")) {
                presenter.addPassenger(name, phone, gender);
            }
        }
        Intent intent = new Intent();
        intent.putExtra("PassengerPhone", phone);
        intent.putExtra("PassengerName", name);
        intent.putExtra("PassengerSex", gender);
        setResult(5, intent);
        finish();
    }

    @Override
    public void showContacts(List<ContactsInfo> contacts) {
        // A null list is treated as empty so the customer's own entry still appears.
        if (contacts == null) {
            contacts = new ArrayList<>();
        }
        ContactsInfo info = new ContactsInfo();
        info.setPassengerName("自己");
        info.setPassengerPhone(SessionUtils.getCustomer(this).getCustomerPhone());
        info.setPassengerGender(SessionUtils.getCustomer(this).getCustomerGender());
        // Index 0 puts the customer's own entry ahead of every saved passenger.
        contacts.add(0, info);
        binding.setEnabled(true);
        adapter.setNewData(contacts);
    }

    @Override
    public void onContactDeleted() {

    }

    @Override
    public void onPassengerAdded() {

    }

    @Override
    public void setNoMoreData(boolean active) {

    }

    @Override
    public void onUrgentContactAdded() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_passenger);
        binding.includedBar.setActivity(this);
        binding.setActivity(this);
        binding.includedBar.setTitle(getString(R.string.str_change_user));
        binding.includedBar.setShowRight(true);
        binding.includedBar.setRightText(getString(R.string.str_define));
        binding.includedBar.rightText.setOnClickListener(this);
        // Stays disabled until showContacts delivers the list.
        binding.setEnabled(false);
        binding.genderGroup.setOnCheckedChangeListener(this);
        // The form and adapter must exist before the load starts, because showContacts writes into
        // the adapter.
        initFormAndList();
        presenter.loadContacts(1, 30, true);
    }

    @Override
    public void initPresenter() {
        presenter = new PassengerPresenter(this);
    }

    // Reads the name and number from the first row of the picked contact.
    private String[] getContactFromUri(Uri contactUri) {
        // info[0] is the name and info[1] the number; both stay null when the query returns no
        // cursor or no rows.
        String[] info = new String[2];
        Cursor cursor = getContentResolver().query(contactUri, null, null, null, null);
        if (cursor != null && cursor.moveToNext()) {
            info[0] = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            info[1] = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            cursor.close();
        }
        return info;
    }
}
