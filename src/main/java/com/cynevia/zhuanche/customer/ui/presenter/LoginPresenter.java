/*
 * Presenter for the login screen that sends three customer API calls: request an SMS login code,
 * submit a code, and register a customer, then routes each outcome to the attached view. Every
 * method follows the same sequence: obtain a QueryCallback from
 * DataServiceAccess.getCustomerApi(), register it with addRequest, attach a RetrofitCallback built
 * around the current view, and call removeRequest from onRequestEnd. The context, the view and the
 * request bookkeeping all come from BasePresenter. The three methods are independent, and none
 * needs another to have run first.
 */
package com.cynevia.zhuanche.customer.ui.presenter;

import android.content.Context;

import com.cynevia.zhuanche.customer.ApiResponse;
import com.cynevia.zhuanche.customer.CustomerView;
import com.cynevia.zhuanche.customer.CustomerView2;
import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.QueryCallback;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.bean.CustomerInfo;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.ui.base.BasePresenter;
import com.cynevia.zhuanche.customer.utils.AesEncrypter;
import com.cynevia.zhuanche.customer.utils.AppUtils;
import com.cynevia.zhuanche.customer.utils.OrderDisplayHelper;
import com.cynevia.zhuanche.customer.utils.ToastUtils;

import java.io.IOException;
import java.util.List;

public class LoginPresenter extends BasePresenter<CustomerView2> implements CustomerView{
    public LoginPresenter(Context context) {
        super(context);
    }

    /**
     * Requests an SMS login code for the given login name, which is passed through
     * AesEncrypter.encrypt before it goes into the request.
     */
    public void login(String loginName) {
        String entryptLoginName = null;
        try {
            entryptLoginName = AesEncrypter.encrypt(loginName);
        } catch (Exception e) { }

        // The request is registered before its callback is attached and is paired with the
        // removeRequest call in onRequestEnd below.
        final QueryCallback request = DataServiceAccess.getCustomerApi().requestLoginSmsCode(entryptLoginName);
        addRequest(request);

        request.onResult(new RetrofitCallback<QueryResult>(this.view, true) {
            @Override
            public void onServerError(ApiResponse<?> apiResponse) {
                super.onServerError(apiResponse);
                // The error handlers check the view for null because they run only after the
                // network round trip. An empty code and message in showDialog mean there is no
                // server detail to display.
                if(view != null) {
                    ToastUtils.show(context, context.getString(R.string.onServerError));
                    view.showDialog("", "");
                }
            }

            @Override
            public void onSuccess(QueryResult result) {
                // A response can arrive normally and still carry a business failure; isSuccess
                // separates the two cases. On failure, the server's exception code and message go
                // straight into the dialog.
                if(result.isSuccess()) {
                    view.showMessage(result.getSuccessMessage());
                }else {
                    view.showDialog(result.getExceptionCode(), result.getExceptionMessage());
                }
            }

            @Override
            public void onClientError(ApiResponse<?> apiResponse) {
                super.onClientError(apiResponse);
                if(view!=null) {
                    view.showDialog("", "");
                }
            }

            @Override
            public void onNetworkError(IOException e) {
                super.onNetworkError(e);
                if(view != null) {
                    ToastUtils.show(context, context.getString(R.string.onNetError));
                    view.showDialog("", "");
                }
            }

            @Override
            public void onRequestEnd() {
                // The base handling runs first, and then the request is dropped from the
                // presenter's tracked requests. This happens on every outcome, not only on
                // success.
                super.onRequestEnd();

                removeRequest(request);
            }
        });
    }

    /**
     * Submits a code as entered; unlike login, nothing is encrypted. A successful result only
     * hides the loading indicator.
     */
    public void verifyCode(String password) {
        final QueryCallback request = DataServiceAccess.getCustomerApi().requestLoginVmsCode(password);
        addRequest(request);

        request.onResult(new RetrofitCallback<QueryResult>(this.view, true) {
            @Override
            public void onServerError(ApiResponse<?> apiResponse) {
                super.onServerError(apiResponse);
                // The toast text reads "server error, please retry--" followed by the ApiResponse
                // message.
                view.showToast("服务器错误，请重试--"+apiResponse.getMessage());
            }

            @Override
            public void onSuccess(QueryResult result) {
                if(result.isSuccess()) {
                    view.hideLoading();
                }else {
                    // The failure text comes from OrderDisplayHelper.resolveStringResource, which
                    // receives both the exception code and the exception message.
                    view.showToast(OrderDisplayHelper.resolveStringResource(context, result.getExceptionCode(), result.getExceptionMessage()));
                }
            }

            @Override
            public void onNetworkError(IOException e) {
                super.onNetworkError(e);
                view.showToast("网络异常，请重试");
            }

            @Override
            public void onRequestEnd() {
                super.onRequestEnd();

                removeRequest(request);
            }
        });
    }

    /**
     * Registers a customer from the given profile fields. The request also carries the fixed value
     * "DCT0001" and the install channel from AppUtils.getChannel.
     */
    public void registerCustomer(String customerName, String password, String customerType, String customerMobilePhone, int customerSex, int customerAge,
                                 String cityCode, String customerEstate, String customerPropertyId) {
        final QueryCallback request = DataServiceAccess.getCustomerApi().loginCustomer(customerName, password, customerType, customerMobilePhone, "DCT0001", AppUtils.getChannel(context), customerSex, customerAge, cityCode, customerEstate, customerPropertyId);
        addRequest(request);

        request.onResult(new RetrofitCallback<QueryResult<CustomerInfo>>(view, true) {
            @Override
            public void onServerError(ApiResponse<?> apiResponse) {
                super.onServerError(apiResponse);
                if(view!=null) {
                    // On every error path, showMessageWithTitle receives null for both the title
                    // and the message.
                    view.showMessageWithTitle(null, null);
                }
            }

            @Override
            public void onSuccess(QueryResult<CustomerInfo> result) {

                if(result.isSuccess()) {
                    // On success, the CustomerInfo inside the result is handed to the view.
                    view.showCustomerInfo(result.getResult());
                }else {
                    view.showMessageWithTitle(result.getExceptionCode(), result.getExceptionMessage());
                }
            }

            // This override receives the raw response headers alongside the result. The string
            // from OrderDisplayHelper.filterCookieString is passed to view.showPhone, and this
            // method does not call super.onResult.
            @Override
            public void onResult(QueryResult<CustomerInfo> result, List<String> headers) {
                String sessionCookie = OrderDisplayHelper.filterCookieString(headers);
                view.showPhone(sessionCookie);
            }

            @Override
            public void onClientError(ApiResponse<?> apiResponse) {
                super.onClientError(apiResponse);
                if(view != null) {
                    view.showMessageWithTitle(null, null);
                }
            }

            @Override
            public void onNetworkError(IOException e) {
                super.onNetworkError(e);
                if(view != null) {
                    view.showMessageWithTitle(null, null);
                }
            }

            @Override
            public void onRequestEnd() {
                super.onRequestEnd();
                // Removing the request after super.onRequestEnd matches the ordering used in login
                // and verifyCode.
                removeRequest(request);
            }
        });
    }
}
