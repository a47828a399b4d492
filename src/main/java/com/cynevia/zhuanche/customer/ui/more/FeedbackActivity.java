/*
 * Collects free-text feedback with a running character count and submits it to the customer API
 * with the session token and user id. onTextChanged normalizes the input and updates the counter.
 * validateAndSubmitFeedback rejects empty text, then submitFeedback sends it and closes the screen
 * only when the server reports success.
 */
package com.cynevia.zhuanche.customer.ui.more;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;

import com.cynevia.zhuanche.customer.ActivityFeedbackBinding;
import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;
import com.cynevia.zhuanche.customer.utils.ValidateUtils;

public class FeedbackActivity extends BaseActivity {

    private ActivityFeedbackBinding binding;
    private String content;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        binding.titleBar.setActivity(this);
        binding.titleBar.setTitle(getString(R.string.str_feedback));
        binding.titleBar.setRightText("");
        binding.titleBar.setShowBack(true);

        binding.setActivity(this);
        // The counter starts at zero before any text is typed.
        binding.setContent("0/150");
    }
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Input is trimmed, then filtered, then written back into the field. For example, ' ab '
        // trims to 'ab', and if the filter keeps both letters the counter shows 2/150.
        content = s.toString().trim();
        content = ValidateUtils.filterText(content);
        binding.setContent(content.length() + "/150");

        binding.contentInput.setText(content);
        // Writing the text back moves the cursor, so it is placed at the end of the normalized
        // text.
        binding.contentInput.setSelection(content.length());
    }

    public void validateAndSubmitFeedback() {
        // Reads the field itself rather than the content field, so the check uses the text as
        // currently displayed.
        String feedback = binding.contentInput.getText().toString();
        if (TextUtils.isEmpty(feedback)) {
            ToastUtils.show(this, "请输入反馈内容");
            return;
        }
        submitFeedback(feedback);
    }

    private void submitFeedback(String feedback) {
        String userId = SessionUtils.getUserId(this);
        String token = SessionUtils.getToken(this);
        DataServiceAccess.getCustomerApi().saveOpinion(token, userId, feedback).enqueue(
                new RetrofitCallback<QueryResult>(this, true) {
                    @Override
                    public void onSuccess(QueryResult result) {
                        if (result.isSuccess()) {
                            ToastUtils.show(FeedbackActivity.this, "提交成功");
                            // The screen closes only after a confirmed save. On failure it stays
                            // open, so the text can be sent again.
                            FeedbackActivity.this.finish();
                        } else {
                            ToastUtils.show(FeedbackActivity.this, "提交失败");
                        }
                    }
                }
        );
    }
}
