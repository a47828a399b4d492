/*
 * Redeems an exchange code typed by the user and then shows a banner describing the newest
 * redemption. onTextChanged turns the binding's canExchange flag on or off. confirmExchange shows
 * a confirmation dialog, and confirming it runs redeemCode, which sends the code with the session
 * token and user id. A successful redemption triggers showLatestExchange, which fetches page 1 of
 * the records and sets the banner's title and message. flagVisible is cleared before each
 * redemption so the banner from an earlier redemption is not left showing. The title bar's right
 * text opens ExchangeHistoryActivity.
 */
package com.cynevia.zhuanche.customer.ui.account;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.ExchangeBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.bean.ExchangeCodeInfo;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.dialog.ExchangeConfirmDialog;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.utils.AppUtils;
import com.cynevia.zhuanche.customer.utils.OrderDisplayHelper;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;

import java.util.List;

public class ExchangeActivity extends BaseActivity implements View.OnClickListener {

    private ExchangeConfirmDialog confirmDialog;
    private ExchangeBinding binding;

    /**
     * The input is cleared whatever the outcome. The failure code err60112 shows
     * exchangeCouponExpired. Any other failure gets its text from OrderDisplayHelper and falls
     * back to exchangeNotFound when that text is empty. The callback's second argument is true
     * here and false in showLatestExchange, the same flag ExchangeHistoryActivity passes as
     * showLoading.
     */
    private void redeemCode() {
        String userId = SessionUtils.getUserId(this);
        String token = SessionUtils.getToken(this);
        String code = binding.editInput.getText().toString();

        DataServiceAccess.getCustomerApi().exchangeCode(token, userId, code).enqueue(new RetrofitCallback<QueryResult>(this, true) {

            @Override
            public void onSuccess(QueryResult result) {
                binding.editInput.setText("");
                if (result.isSuccess()) {
                    showLatestExchange();
                    ToastUtils.show(getApplicationContext(), getString(R.string.exchangeSuccess));
                } else if ("err60112".equals(result.getExceptionCode())){
                    ToastUtils.show(getApplicationContext(), getString(R.string.exchangeCouponExpired));
                } else {
                    String msg = OrderDisplayHelper.resolveStringResource(getApplicationContext(), result.getExceptionCode(), result.getExceptionMessage());
                    ToastUtils.show(getApplicationContext(), TextUtils.isEmpty(msg) ? getString(R.string.exchangeNotFound) : msg);
                }
            }
        });
    }

    private void showLatestExchange() {
        String userId = SessionUtils.getUserId(this);
        String token = SessionUtils.getToken(this);

        // Requests page 1 with ten rows and uses only element 0 as the latest record. If the call
        // fails or the list is empty or null, flagVisible stays false and no banner appears.
        DataServiceAccess.getCustomerApi().listExchangeCodes(token, userId, 1, 10).enqueue(new RetrofitCallback<QueryResult<List<ExchangeCodeInfo>>>(this, false) {

            @Override
            public void onSuccess(QueryResult<List<ExchangeCodeInfo>> result) {
                List<ExchangeCodeInfo> infos = result.getResult();
                if (result.isSuccess() && infos != null && infos.size() > 0){
                    ExchangeCodeInfo codeInfo = infos.get(0);
                    // exchangeType 0 shows the str_coupon message and any other value shows
                    // str_balance; both branches build the same title from the record's use note.
                    if (codeInfo.getExchangeType() == 0){
                        binding.setMessage(getString(R.string.str_coupon));
                        binding.setTitle("您已成功" + codeInfo.getExchangeCodeUseNote());
                    } else {
                        binding.setMessage(getString(R.string.str_balance));
                        binding.setTitle("您已成功" + codeInfo.getExchangeCodeUseNote());
                    }
                    binding.setFlagVisible(true);
                }
            }
        });
    }

    /**
     * Any open dialog is cancelled before a new one is created, so repeated taps do not stack
     * dialogs. onCancel does nothing, leaving the input and the banner untouched.
     */
    public void confirmExchange() {
        if (confirmDialog != null) confirmDialog.cancel();
        confirmDialog = new ExchangeConfirmDialog(this);
        confirmDialog.setListener(new ExchangeConfirmDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                binding.setFlagVisible(false);
                redeemCode();
            }

            @Override
            public void onCancel() {

            }
        });
        confirmDialog.show();
    }

    /**
     * Only the trimmed length counts, and inner spaces are kept. "ab cd" is 5 characters and
     * enables the button; "  abc  " trims to 3 and disables it.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().trim().length() >= 5){
            binding.setCanExchange(true);
        } else  {
            binding.setCanExchange(false);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_exchange);
        binding.setLifecycleOwner(this);
        binding.setActivity(this);

        binding.titleBar.setActivity(this);
        binding.titleBar.setTitle(getString(R.string.str_exchange));
        binding.titleBar.setRightText(getString(R.string.str_exchange_record));
        binding.titleBar.setShowBack(true);
        // The right text is the only view registered with this activity as its click listener, so
        // onClick opens the history screen without checking which view was clicked.
        binding.titleBar.rightText.setTextColor(getResources().getColor(R.color.gray_light));
        binding.titleBar.rightText.setOnClickListener(this);
        binding.titleBar.rightText.setTextSize(14);
        // Both flags start false: the button is disabled and the banner hidden until input or a
        // successful redemption changes them.
        binding.setCanExchange(false);
        binding.setFlagVisible(false);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onClick(View view) {
        AppUtils.startActivity(this, ExchangeHistoryActivity.class);
    }
}
