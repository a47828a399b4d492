/*
 * Lets a logged-in customer delete their account. initData shows the masked phone from the stored
 * customer info and a list of the data that will be cleared. showLogoutConfirmDialog asks for
 * confirmation, and its cancel callback calls requestAccountLogout. On success, a dialog that
 * cannot be dismissed clears the session and restarts MainActivity. On failure, the same layout is
 * switched to show the reasons returned by the server.
 */
package com.cynevia.zhuanche.customer.ui.login;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;

import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.LogoutBinding2;
import com.cynevia.zhuanche.customer.MainActivity;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.bean.CustomerInfo;
import com.cynevia.zhuanche.customer.bean.LoginType;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.dialog.CommonDialog;
import com.cynevia.zhuanche.customer.dialog.SingleBtnDialog;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;
import com.cynevia.zhuanche.customer.utils.OrderDisplayHelper;
import com.cynevia.zhuanche.customer.utils.SessionUtils;

import java.util.List;

public class LogoutActivity extends BaseActivity {

    private LogoutBinding2 binding;

    /**
     * Kept as an empty string when no customer info is stored, so masking receives "" rather than
     * null.
     */
    private String phone = "";

    private void requestAccountLogout() {
        DataServiceAccess.getCustomerApi()
                .logoutAccount(SessionUtils.getToken(this), SessionUtils.getUserId(this))
                .enqueue(new RetrofitCallback<QueryResult<List<LoginType>>>(this, true) {

            @Override
            public void onSuccess(final QueryResult<List<LoginType>> data) {
                if (data.isSuccess()) {
                    SingleBtnDialog dialog = new SingleBtnDialog(LogoutActivity.this);
                    // With dismissal off, the button is the only way out, and it always clears the
                    // session before leaving.
                    dialog.setDismissible(false);
                    dialog.setButtonText(getString(R.string.str_define));
                    dialog.setContentText(String.format("手机号%s所绑定的账号已注销成功",
                            DateTimeUtils.maskPhoneNumber(phone)));
                    dialog.setIconRes(R.drawable.ic_result_suc);
                    dialog.setOnButtonClickListener(v -> {
                        SessionUtils.clearSession(LogoutActivity.this);
                        Intent intent = new Intent(LogoutActivity.this, MainActivity.class);
                        // Starts MainActivity with ShowLoginNote set to false.
                        intent.putExtra("ShowLoginNote", false);
                        startActivity(intent);
                        finish();
                    });
                    dialog.show();
                } else {
                    // Reuses the fields that held the list of cleared data: the loggedIn flag
                    // flips, and the version text is restyled to show the failure reasons.
                    binding.setLoggedIn(true);
                    binding.versionValue.setTextSize(12);
                    binding.versionValue.setTextColor(Color.parseColor("#626262"));
                    binding.setTitle(String.format("手机号%s所绑定的账号由于以下原因无法完成注销，请处理后尝试注销",
                            DateTimeUtils.maskPhoneNumber(phone)));
                    List<LoginType> types = data.getResult();
                    StringBuilder text = new StringBuilder();
                    // Joins one prompt per returned type, with newlines between them and none
                    // after the last. For example, two types give "A\nB".
                    for (int i = 0; i < types.size(); i++) {
                        text.append(OrderDisplayHelper.getPromptText(types.get(i).getLogoutErrorType()));
                        if (i != types.size() - 1) {
                            text.append("\n");
                        }
                    }
                    binding.setVersionName(text.toString());
                }
            }
        });
    }

    @Override
    public void initPresenter() {

    }

    /**
     * The logout request is wired to onCancel, the only callback overridden here. The confirm
     * button carries the "think it over" text and dismisses the dialog through
     * setDismissOnConfirm.
     */
    public void showLogoutConfirmDialog() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitleText("注销账号会清空所有的信息和数据，是否注销此账号？");
        dialog.setConfirmText("考虑一下");
        dialog.setContentBold(true);
        dialog.setContentText("现在注销");
        dialog.setDismissOnConfirm(true);
        dialog.setTitleColor(R.color.blue_accent);
        dialog.setContentColor(R.color.gray_light);
        dialog.setCallback(new CommonDialog.EmptyCallback() {
            @Override
            public void onCancel() {
                requestAccountLogout();
            }
        });
        dialog.show();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_logout);
        binding.titleBar.setActivity(this);
        binding.titleBar.setTitle(getString(R.string.str_logout_account));
        binding.titleBar.setShowBack(true);
        binding.titleBar.setSubTitle("");
        binding.setActivity(this);
        // false is the initial state showing what will be cleared; the failure branch of
        // requestAccountLogout sets it to true.
        binding.setLoggedIn(false);
        binding.setTitle("账号注销后，将无法使用此账号登录星途约车，以下信息将被清空且无法找回");

        CustomerInfo info = SessionUtils.getCustomerInfo(this);
        if (info != null) {
            phone = info.getCustomerPhone();
        }
        binding.setAccount(String.format("注销手机号%s所绑定的账号",
                DateTimeUtils.maskPhoneNumber(phone)));
        // One bullet per line, listing the kinds of data that deletion clears.
        binding.setVersionName("·行程信息\n·发票信息\n·代金券\n·个人信息");
    }
}
