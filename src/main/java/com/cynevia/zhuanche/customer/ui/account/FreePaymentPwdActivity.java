/*
 * Shows the Alipay signing state in a single label and starts or ends that signing. The presenter
 * answers through showSignExpiry and showSignStatus, which set the label's text and colour.
 * bindAliPay reads the label text to decide between asking the presenter for sign parameters and
 * showing a close dialog. Parameters delivered through showSignInfo are passed to the Alipay SDK's
 * OpenAuthTask in startOpenAuth, and a result code of 9000 queries the state again.
 * checkSignExpiry is called from querySignState, onResume and showSignStatus, and every finish
 * sets result code 21.
 */
package com.cynevia.zhuanche.customer.ui.account;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alipay.sdk.app.OpenAuthTask;
import com.cynevia.zhuanche.customer.AipaySignView;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.TextOpenBinding;
import com.cynevia.zhuanche.customer.dialog.CommonDialog;
import com.cynevia.zhuanche.customer.ui.base.BaseActivity;
import com.cynevia.zhuanche.customer.ui.presenter.AipaySignPresenter;
import com.cynevia.zhuanche.customer.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class FreePaymentPwdActivity extends BaseActivity<AipaySignPresenter> implements AipaySignView {

    private TextOpenBinding binding;

    /**
     * Called only from initData; it makes the same presenter call as onResume and showSignStatus.
     */
    private void querySignState() {
        presenter.checkSignExpiry();
    }

    @Override
    public void initPresenter() {
        presenter = new AipaySignPresenter(this);
    }

    /**
     * signOpened must not be null, because the if unboxes it. Here true shows the hint_pay_close
     * toast and the "去开通" label, and false shows "已开通"; either way, another checkSignExpiry query
     * is sent afterwards.
     */
    @Override
    public void showSignStatus(Boolean signOpened) {
        if (signOpened) {
            ToastUtils.show(this, getResources().getString(R.string.hint_pay_close));
            binding.titleText.setText("去开通");
            binding.titleText.setTextColor(-12764178);
        } else {
            binding.titleText.setText("已开通");
            binding.titleText.setTextColor(getResources().getColor(R.color.black_back));
        }
        presenter.checkSignExpiry();
    }

    public void bindAliPay(View view) {
        // The action depends on the label string itself. showSignExpiry and showSignStatus must
        // therefore keep setting exactly "去开通" or "已开通".
        if (binding.titleText.getText().equals("去开通")) {
            presenter.loadSignInfo();
        } else {
            // Only the dialog's onCancel callback calls presenter.checkSignStatus; onConfirm only
            // dismisses the dialog. Both callbacks dismiss it.
            final CommonDialog dialog = new CommonDialog(this);
            dialog.setContentText("确认");
            dialog.setConfirmText("取消");
            dialog.setTitleText("您是否确认关闭支付宝免密支付");
            dialog.setCallback(new CommonDialog.ButtonCallback() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                }

                @Override
                public void onCancel() {
                    presenter.checkSignStatus();
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void finish() {
        // Every finish, including the back button, returns result code 21 with an empty intent.
        Intent intent = new Intent();
        setResult(21, intent);
        super.finish();
    }

    @Override
    public void showSignInfo(String signParams) {
        startOpenAuth(signParams);
    }

    /**
     * The sign parameters go under the single key sign_params. The weak reference makes the
     * callback return early if the activity has already been collected.
     */
    public void startOpenAuth(String signParams) {
        Map<String, String> params = new HashMap<>();
        params.put("sign_params", signParams);
        final WeakReference<Context> activityRef = new WeakReference<Context>(this);
        OpenAuthTask task = new OpenAuthTask(this);
        task.execute("your_app_scheme", OpenAuthTask.BizType.Deduct, params, new OpenAuthTask.Callback() {
            @Override
            public void onResult(int resultCode, String resultContent, Bundle resultBundle) {
                final Context activity = activityRef.get();
                if (activity == null) return;
                // Writes the result code, the message and the bundle rendered by bundleToString to
                // standard output.
                System.out.println(String.format("结果码: %s\n结果信息: %s\n结果数据: %s",
                        resultCode, resultContent, bundleToString(resultBundle)));

                // 9000 triggers a fresh expiry query, 4001 shows a toast saying the Alipay app is
                // not installed, and any other code shows a generic failure toast.
                if (resultCode == 9000) {
                    presenter.checkSignExpiry();
                } else {
                    if (resultCode == 4001) {
                        ToastUtils.show(FreePaymentPwdActivity.this, "未安装支付宝APP");
                    } else {
                        ToastUtils.show(FreePaymentPwdActivity.this, "开通失败");
                    }
                }

            }
        }, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.checkSignExpiry();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_free_payment_pwd);
        binding.toolbarBinding.setActivity(this);
        binding.toolbarBinding.setTitle(getString(R.string.str_free_paymentpwd));
        binding.toolbarBinding.setShowBack(true);
        binding.toolbarBinding.setRightText("");
        querySignState();
    }

    /**
     * Example: a bundle holding a=1 and b=x gives "a=>1\nb=>x\n", in keySet order, which is not
     * fixed. A null bundle gives the literal text "null".
     */
    private static String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            final Object value = bundle.get(key);
            sb.append(key).append("=>").append(value).append("\n");
        }
        return sb.toString();
    }

    /**
     * true shows "已开通" in black_back, and false shows "去开通" in the fixed colour int also used in
     * showSignStatus.
     */
    @Override
    public void showSignExpiry(Boolean signOpened) {
        if (signOpened) {
            binding.titleText.setText("已开通");
            binding.titleText.setTextColor(getResources().getColor(R.color.black_back));
        } else {
            binding.titleText.setText("去开通");
            binding.titleText.setTextColor(-12764178);
        }
    }
}
