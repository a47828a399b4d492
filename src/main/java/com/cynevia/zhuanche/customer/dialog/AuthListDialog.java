/*
 * Shows a consent dialog that the user cannot cancel. Its layout is bound to this instance and
 * calls agree, disagree and the two document openers. Agreeing saves the privacy-agreed flag
 * before it closes the dialog and notifies the optional AuthCallback. Disagreeing only closes and
 * notifies. The document openers leave the dialog showing and start WebViewActivity with a title
 * and a URL.
 */
package com.cynevia.zhuanche.customer.dialog;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.cynevia.zhuanche.customer.App;
import com.cynevia.zhuanche.customer.AuthListDialogBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.ui.base.BaseDialog;
import com.cynevia.zhuanche.customer.ui.others.WebViewActivity;
import com.cynevia.zhuanche.customer.utils.ScreenUtils;
import com.cynevia.zhuanche.customer.utils.SessionUtils;

public class AuthListDialog extends BaseDialog {

    /**
     * Optional; agree and disagree skip the callback when it is null.
     */
    private AuthCallback listener;
    public AuthListDialog(Context context) {
        super(context, false);
    }

    @Override
    public void initPresenter() {

    }

    public void agree() {
        // 记录已同意，再关闭并通知
        SessionUtils.setPrivacyAgreed(context, true);
        dismiss();
        // The flag is saved before this call, so onAgree can already read the agreement as stored.
        if (listener != null) listener.onAgree();
    }

    /**
     * Writes no flag at all; it only closes the dialog and reports the choice.
     */
    public void disagree() {
        dismiss();
        if (listener != null) listener.onDisagree();
    }

    public void openUserAgreement() {
        // The extras use the keys WebTitle and WebUrl, and the dialog stays open behind the
        // started page.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("WebTitle", "星途约车服务协议");
        intent.putExtra("WebUrl", "https://static.xingtu.example/static_page/customer/userItem.html");
        context.startActivity(intent);
    }

    public void openPrivacyPolicy() {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("WebTitle", "星途约车隐私政策");
        intent.putExtra("WebUrl", "https://static.xingtu.example/static_page/customer/privacyPolicy.html");
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        AuthListDialogBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_auth_list, null, false);
        binding.setDialog(this);
        setContentView(binding.getRoot());
        // The back key and outside taps cannot close it, so the user must pick agree or disagree.
        setCancelable(false);
        // Width is the screen width minus 100dp; a 1080px screen at density 3 loses 300px, giving
        // 780px.
        setWidth(App.screenWidth - ScreenUtils.dpToPx(getContext(), 100F));
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public AuthListDialog setListener(AuthCallback listener) {
        this.listener = listener;
        return this;
    }

    public interface AuthCallback {
        void onAgree();
        void onDisagree();
    }
}
