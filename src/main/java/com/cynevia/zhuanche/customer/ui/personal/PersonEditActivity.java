/*
 * Edits one profile field, the nickname or the email, chosen by the PersonInfoTag extra. initData
 * sets the title, hint and input limits for that field and preloads the current value from
 * PersonInfo. The save text in the header triggers onClick, which validates the text and calls the
 * matching update method. When the server reports success, the stored CustomerInfo is updated, a
 * result with code 9 carrying the new value and the tag is set, and the screen finishes.
 * onTextChanged strips blocked characters, sanitizes nicknames further and writes the cleaned text
 * back into the field.
 */
package com.cynevia.zhuanche.customer.ui.personal;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.PersonEditBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.bean.CustomerInfo;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;
import com.cynevia.zhuanche.customer.utils.ValidateUtils;
import com.cynevia.zhuanche.customer.widget.InputRuleFilter;

public class PersonEditActivity extends BaseActivity implements View.OnClickListener {

    private PersonEditBinding binding;
    /**
     * 1 for nickname, 2 for email; set once in initData and sent back in the result as
     * PersonInfoTag.
     */
    private int editType;

    private void updateEmail(final String email) {
        DataServiceAccess.getCustomerApi()
                .updateEmail(SessionUtils.getToken(this), SessionUtils.getUserId(this), email)
                .enqueue(new RetrofitCallback<QueryResult>(this, true) {
                    @Override
                    public void onResult(QueryResult result) {
                        // The session copy is updated before the result is set, so later
                        // SessionUtils reads see the new email.
                        if (result.isSuccess()) {
                            CustomerInfo customerInfo = SessionUtils.getCustomerInfo(getApplicationContext());
                            // A null CustomerInfo skips the field update, but saveCustomerInfo is
                            // still called with it.
                            if (customerInfo != null) {
                                customerInfo.setCustomerEmail(email);
                            }
                            SessionUtils.saveCustomerInfo(getApplicationContext(), customerInfo);

                            ToastUtils.showToast(getApplicationContext(), "修改成功");
                            Intent intent = new Intent();
                            intent.putExtra("PersonInfo", email);
                            intent.putExtra("PersonInfoTag", editType);
                            // Result code 9 carries the new value and the edit type back to the
                            // starting activity.
                            setResult(9, intent);
                            finish();
                        } else {
                            ToastUtils.showToast(getApplicationContext(), "邮箱修改失败");
                        }
                    }
                });
    }

    private void updateNickname(final String nickname) {
        DataServiceAccess.getCustomerApi()
                .updateNickname(SessionUtils.getToken(this), SessionUtils.getUserId(this), nickname)
                .enqueue(new RetrofitCallback<QueryResult>(this, true) {
                    @Override
                    public void onResult(QueryResult result) {
                        // Mirrors updateEmail but writes the nickname field; on failure the screen
                        // stays open and shows a toast.
                        if (result.isSuccess()) {
                            CustomerInfo customerInfo = SessionUtils.getCustomerInfo(getApplicationContext());
                            if (customerInfo != null) {
                                customerInfo.setCustomerNickname(nickname);
                            }
                            SessionUtils.saveCustomerInfo(getApplicationContext(), customerInfo);

                            ToastUtils.showToast(getApplicationContext(), "修改成功");
                            Intent intent = new Intent();
                            intent.putExtra("PersonInfo", nickname);
                            intent.putExtra("PersonInfoTag", editType);
                            setResult(9, intent);
                            finish();
                        } else {
                            ToastUtils.showToast(getApplicationContext(), "昵称修改失败");
                        }
                    }
                });
    }

    @Override
    public void initPresenter() {

    }

    public void clearInput() {
        // Empties the field and sets the binding's editing flag to false.
        this.binding.etName.setText("");
        this.binding.setEditing(false);
    }

    @Override
    public void onClick(View v) {
        String text = this.binding.etName.getText().toString();

        // Empty input stops with a prompt that matches the field; only email gets a format check
        // before sending.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showToast(this, editType == 1 ? "请输入昵称" : "请输入邮箱");
            return;
        }

        if (editType == 2 && !ValidateUtils.isValidEmail(text)) {
            ToastUtils.showToast(this, "邮箱格式不正确");
            return;
        }

        // Any editType other than 1 goes to updateEmail.
        if (editType == 1) {
            updateNickname(text);
        } else {
            updateEmail(text);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_person_edit);
        this.binding.setActivity(this);
        this.binding.setEditing(false);

        this.binding.includedHeader.setActivity(this);
        this.binding.includedHeader.setShowBack(true);
        this.binding.includedHeader.setRightText(getString(R.string.str_save));
        this.binding.includedHeader.rightText.setOnClickListener(this);

        // The default 1 selects nickname when the extra is missing.
        this.editType = getIntent().getIntExtra("PersonInfoTag", 1);
        if (this.editType == 1) { // 修改昵称
            this.binding.includedHeader.setTitle("昵称");
            this.binding.etName.setInputType(InputType.TYPE_CLASS_TEXT);
            this.binding.etName.setHint("请输入昵称（长度限5字以内）");
            // The binding value 5 matches the five character limit stated in the hint.
            this.binding.setInputType(5);
        } else if (this.editType == 2) { // 修改邮箱
            this.binding.includedHeader.setTitle("邮箱");
            // Email input is capped at 40 characters and passed through InputRuleFilter;
            // setFilters replaces any filters already on the field.
            InputFilter[] filters = {new InputFilter.LengthFilter(40), new InputRuleFilter(true, true,true)};
            this.binding.etName.setFilters(filters);
            this.binding.etName.setHint("请输入邮箱");
            // Matches the 40 character LengthFilter above.
            this.binding.setInputType(40);
        }

        String info = getIntent().getStringExtra("PersonInfo");
        // A preloaded value turns editing on and puts the cursor after its last character.
        if (!TextUtils.isEmpty(info)) {
            this.binding.etName.setText(info);
            this.binding.setEditing(true);
            this.binding.etName.setSelection(info.length());
        }
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The trimmed text decides the editing flag, so input made only of whitespace counts as
        // empty.
        String inputText = s.toString().trim();
        if (TextUtils.isEmpty(inputText)) {
            this.binding.setEditing(false);
        } else {
            this.binding.setEditing(true);
        }

        // 过滤特殊字符
        if (!TextUtils.isEmpty(inputText)) {
            for (int i = 0; i < inputText.length(); i++) {
                char targetChar = inputText.charAt(i);
                if (ValidateUtils.isBlockedChar(targetChar)) {
                    // Every occurrence of that character is removed, so the same index is checked
                    // again.
                    inputText = inputText.replace(String.valueOf(targetChar), "");
                    i--;
                }
            }
        }

        // 过滤昵称
        if (editType == 1) {
            // Nickname text passes through sanitizeNickname after the blocked characters are gone;
            // email skips this step.
            inputText = ValidateUtils.sanitizeNickname(inputText);
        }

        // Writes the trimmed, cleaned text back and moves the cursor to the end; for example,
        // typing " ab" leaves "ab" in the field.
        this.binding.etName.setText(inputText);
        this.binding.etName.setSelection(this.binding.etName.getText().length());
    }
}
