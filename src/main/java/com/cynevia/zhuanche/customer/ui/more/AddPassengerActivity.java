/*
 * One screen serves two modes, chosen by the "IsAddEmergency" extra: adding a common passenger, or
 * adding or editing an emergency contact. initData runs first: it builds the binding, wires the
 * title bar's save text and the gender group to this activity, then lets initFromIntent adjust
 * hints and title and prefill fields from a "Contacts" extra. Name and phone can also be filled
 * from the system contacts picker. Saving validates the input and forwards it to
 * PassengerPresenter, whose success callbacks show a toast and finish the screen.
 */
package com.cynevia.zhuanche.customer.ui.more;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.cynevia.zhuanche.customer.ActivityAddPassengerBinding;
import com.cynevia.zhuanche.customer.PassengerView;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.bean.ContactsInfo;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.ui.presenter.PassengerPresenter;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;
import com.cynevia.zhuanche.customer.utils.ValidateUtils;

import java.util.List;

/**
 * 新增常用乘车人和紧急联系人界面
 */

public class AddPassengerActivity extends BaseActivity<PassengerPresenter>
        implements PassengerView, View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    ActivityAddPassengerBinding binding;
    /**
     * Stays false until initFromIntent reads the extra, and it decides which presenter call
     * onClick makes.
     */
    private boolean isEmergency;
    /**
     * Starts at 1, the value set for the male button, so saving without touching the group sends
     * 1.
     */
    private int gender = 1;
    /**
     * Stays null when adding a new emergency contact; when editing it comes from the Contacts
     * extra and is passed unchanged to addUrgentContact.
     */
    private String customerEmergencyContactId;

    /**
     * 判断是否为紧急联系人界面
     */
    private void initFromIntent() {
        // A missing extra defaults to false, which gives passenger mode; in that mode the Contacts
        // extra is ignored.
        isEmergency = getIntent().getBooleanExtra("IsAddEmergency", false);
        ContactsInfo contacts = (ContactsInfo) getIntent().getSerializableExtra("Contacts");

        if (isEmergency) {
            binding.name.setHint("请输入联系人姓名（限5字以内）");
            binding.phone.setHint("请输入联系人手机号");
            binding.titleBar.setTitle(contacts == null ? "添加紧急联系人" : "修改紧急联系人");
            // Gender is hidden here because the emergency save path never sends it.
            binding.genderGroup.setVisibility(View.GONE);

            if (null != contacts) {
                customerEmergencyContactId = contacts.getCustomerEmergencyContactId();
                binding.name.setText(contacts.getEmergencyContactName());
                // Moves the cursor to the end of the prefilled name.
                binding.name.setSelection(contacts.getEmergencyContactName().length());
                binding.phone.setText(contacts.getEmergencyContactPhone());
            }
        } else {
            binding.titleBar.setTitle(getString(R.string.str_add_common_passenger));
        }
    }

    /**
     * 常用乘车人添加成功
     */
    @Override
    public void onPassengerAdded() {
        ToastUtils.show(this, "常用乘车人添加成功");
        finish();
    }

    /**
     * 初始化Presenter
     */
    @Override
    public void initPresenter() {
        presenter = new PassengerPresenter(this);
    }

    /**
     * 选择通讯录按钮
     */
    public void pickContact() {
        // Picking from phone-number rows returns a URI for a single phone data row, whose name and
        // number columns readContact then reads.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        // Request code 1 is the value onActivityResult matches.
        startActivityForResult(intent, 1); // 一个不小于0的常量
    }

    @Override
    public void onContactDeleted() {
    }

    @Override
    public void showContacts(List<ContactsInfo> contactsInfoList) {
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
    }

    /**
     * 紧急联系人添加成功
     */
    @Override
    public void onUrgentContactAdded() {
        ToastUtils.show(this, "紧急联系人添加成功");
        finish();
    }

    /**
     * 选择通讯录回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A pick that returns no data ends here before the request code is checked.
        if (data == null) {
            return;
        }

        switch (requestCode) {
            case 1:
                if (resultCode != RESULT_OK) {
                    return;
                }

                // readContact returns null when the query gives no cursor or no row, and then
                // neither field changes.
                String contact[] = readContact(data.getData());
                if (contact != null) {
                    // An empty name or number leaves that field as it was, so a partial contact
                    // only overwrites what it has.
                    if (!TextUtils.isEmpty(contact[0])) {
                        binding.name.setText(contact[0]);
                        binding.name.setSelection(binding.name.getText().length());
                    }
                    if (!TextUtils.isEmpty(contact[1])) {
                        contact[1] = DateTimeUtils.stripPhoneNumber(contact[1]);
                        // A stripped number that begins with "+86" loses those three characters,
                        // e.g. "+86" followed by eleven digits leaves just the eleven digits;
                        // other numbers are kept whole.
                        binding.phone.setText(contact[1].startsWith("+86") ? contact[1].substring(3) : contact[1]);
                        binding.phone.setSelection(binding.phone.getText().length());
                    }
                }

                break;
        }
    }

    /**
     * 选择性别
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Any id other than radio_male, including -1 when the group is cleared, sets 0.
        switch (checkedId) {
            case R.id.radio_male:
                gender = 1;
                break;
            default:
                gender = 0;
        }
    }

    /**
     * 增加紧急联系人/常用乘车人按钮方法
     */
    @Override
    public void onClick(View view) {
        // Only the title bar's save text is wired to this listener. Checks run in order (empty
        // name, empty phone, phone format), and the first failure shows a toast and stops.
        String name = binding.name.getText().toString();

        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(this, "请输入姓名");
            return;
        }

        String phone = binding.phone.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(this, "请输入手机号码");
            return;
        }
        if (!ValidateUtils.isPhoneValid(phone)) {
            ToastUtils.show(this, getString(R.string.phoneNumberIllegal));
            return;
        }
        if (isEmergency) {
            // In emergency mode the id is null for a new contact and set when editing an existing
            // one.
            presenter.addUrgentContact(customerEmergencyContactId, name, phone);
        } else {
            presenter.addPassenger(name, phone, gender);
        }

    }

    /**
     * 初始化标题栏和界面
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_passenger);
        binding.titleBar.setActivity(this);
        // The save text in the title bar is what triggers onClick.
        binding.titleBar.rightText.setOnClickListener(this);
        binding.titleBar.setShowBack(true);
        binding.titleBar.setRightText(getString(R.string.str_save));
        binding.genderGroup.setOnCheckedChangeListener(this);
        binding.setHandler(this);
        // Must come after setContentView, because it writes to views through the binding.
        initFromIntent();
    }

    /**
     * 过滤特殊字符
     */
    public void filterName(CharSequence s, int start, int before, int end) {
        // The trimmed, sanitized text replaces the field, and the cursor moves to its end, so
        // edits in the middle of the name lose the caret position.
        String sanitizedName = ValidateUtils.sanitizeName(s.toString().trim());
        binding.name.setText(sanitizedName);
        binding.name.setSelection(sanitizedName.length());
    }

    /**
     * 从手机通讯录里处理得到联系人姓名和手机号
     */
    private String[] readContact(Uri uri) {
        // Index 0 holds the display name and index 1 the phone number.
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = this.getContentResolver();
        //取得电话本中开始一项的游标
        Cursor cursor = cr.query(uri, null, null, null, null);
        // Only the first row is read; a null cursor or an empty result makes the method return
        // null.
        if (cursor != null && cursor.moveToNext()) {
            //取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            //取得电话号码
            int numberFieldColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            contact[1] = cursor.getString(numberFieldColumnIndex);
            cursor.close();
        } else {
            return null;
        }
        return contact;
    }
}
