/*
 * Supports the reset-password SMS flow: it fetches the login types registered for a phone number
 * and asks the server to send a password reset SMS code. Both methods register their request and
 * unregister it in onRequestEnd rather than in onResult. Both also stop with a toast before any
 * request when no phone number is available. Results go to the LoginTypeView through
 * showLoginTypes, dismissLoading and showMessage.
 */
package com.cynevia.zhuanche.customer.ui.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.cynevia.zhuanche.customer.ApiResponse;
import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.LoginTypeView;
import com.cynevia.zhuanche.customer.QueryCallback;
import com.cynevia.zhuanche.customer.ResetPwdSmsContract;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.bean.LoginType;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.ui.base.BasePresenter;
import com.cynevia.zhuanche.customer.utils.OrderDisplayHelper;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;

import java.io.IOException;
import java.util.List;

public class ResetPwdSmsPresenter extends BasePresenter<LoginTypeView>
        implements ResetPwdSmsContract {

    public ResetPwdSmsPresenter(Context context) {
        super(context);
    }

    public void queryLoginTypes(String phoneNo) {
        // TextUtils.isEmpty rejects both null and "", whereas sendResetSms checks only for null,
        // so an empty number is still sent there.
        if (TextUtils.isEmpty(phoneNo)) {
            ToastUtils.show(context, "未获取到用户手机号码");
        } else {
            final QueryCallback<QueryResult<List<LoginType>>> request =
                    DataServiceAccess.getCustomerApi().listLoginTypes(phoneNo);
            addRequest(request);
            request.onResult(new RetrofitCallback<QueryResult<List<LoginType>>>(view, true) {
                @Override
                public void onResult(QueryResult<List<LoginType>> result) {
                    List<LoginType> loginTypes = result.getResult();
                    if (result.isSuccess()) {
                        view.showLoginTypes(loginTypes);
                    } else {
                        // A failure passes null, and a success can pass null too when the result
                        // carries no list, so showLoginTypes must accept null.
                        view.showLoginTypes(null);
                    }
                }

                @Override
                public void onRequestEnd() {
                    super.onRequestEnd();
                    removeRequest(request);
                }
            });
        }
    }

    public void sendResetSms(final String phoneNo) {
        if (phoneNo == null) {
            ToastUtils.show(context, "用户手机号码获取失败");
        } else {
            final QueryCallback<QueryResult> request =
                    DataServiceAccess.getCustomerApi().requestPasswordResetSmsCode(
                            SessionUtils.getToken(context), SessionUtils.getUserId(context), phoneNo);
            addRequest(request);
            request.onResult(new RetrofitCallback<QueryResult>(view, true) {
                @Override
                public void onServerError(ApiResponse<?> sd) {
                    super.onServerError(sd);
                    // The code argument is empty for this locally worded message and for the
                    // network-error one below, unlike the server's exception code passed when a
                    // request is rejected.
                    view.showMessage("", "服务器错误，请重试");
                }

                @Override
                public void onResult(QueryResult result) {
                    if (result.isSuccess()) {
                        // On success the only feedback is dismissLoading; no message is shown.
                        view.dismissLoading();
                    } else {
                        // The server's exception code goes to the view together with text from
                        // OrderDisplayHelper.resolveStringResource, which is given that same code
                        // and the server's own message.
                        view.showMessage(result.getExceptionCode(),
                                OrderDisplayHelper
                                        .resolveStringResource(
                                                context,
                                                result.getExceptionCode(),
                                                result.getExceptionMessage()));
                    }
                }

                @Override
                public void onNetworkError(IOException e) {
                    super.onNetworkError(e);
                    view.showMessage("", "网络异常，请重试");
                }

                @Override
                public void onRequestEnd() {
                    super.onRequestEnd();
                    removeRequest(request);
                }
            });
        }
    }
}
