/*
 * Sends the phone-number verification and change requests of the customer API and routes each
 * answer to the attached view. Every request method reads the session token from SessionUtils, and
 * all but submitNewPhone also read the customer id. Each method registers its call with addRequest
 * and attaches a RetrofitCallback. That callback drops the call again with removeRequest in
 * onRequestEnd. In onResult it calls one view method when result.isSuccess() holds, and otherwise
 * another, given a message that OrderDisplayHelper.resolveStringResource builds from the exception
 * code and server message. The code imposes no order between the methods; each one issues an
 * independent request.
 */
package com.cynevia.zhuanche.customer.ui.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.BaseListView;
import com.cynevia.zhuanche.customer.BillingView;
import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.QueryCallback;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.ui.base.BasePresenter;
import com.cynevia.zhuanche.customer.utils.OrderDisplayHelper;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;

public class ChangePhonePresenter extends BasePresenter<BillingView> implements BaseListView {
    public ChangePhonePresenter(Context context) {
        super(context);
    }

    /**
     * Asks for a password-reset SMS code for the given number. A null phone is reported with a
     * toast and no request is made, but an empty string is not caught here and is sent as is.
     */
    public void fetchUserPhone(String phone) {
        if (phone == null) {
            ToastUtils.show(this.context, "用户手机号码获取失败");
        } else {
            QueryCallback request = DataServiceAccess.getCustomerApi().requestPasswordResetSmsCode(SessionUtils.getToken(this.context), SessionUtils.getCustomerId(this.context), phone);
            this.addRequest(request);
            request.onResult(new RetrofitCallback<QueryResult>(this.view, true) {
                @Override
                public void onRequestEnd() {
                    // Base end-of-request handling runs first, then the call is taken out of the
                    // requests the presenter tracks since addRequest above; every method in this
                    // class repeats this pairing.
                    super.onRequestEnd();
                    ChangePhonePresenter.this.removeRequest(request);
                }

                @Override
                public void onResult(QueryResult result) {
                    if (result.isSuccess()) {
                        ChangePhonePresenter.this.view.hideProgress();
                    } else {
                        ChangePhonePresenter.this.view.showInfo(result.getExceptionCode(), OrderDisplayHelper.resolveStringResource(ChangePhonePresenter.this.context, result.getExceptionCode(), result.getExceptionMessage()));
                    }
                }
            });
        }
    }

    /**
     * Calls requestPasswordResetVmsCode with no check on phone, so null or empty values reach the
     * API; success shows content and failure shows a toast carrying the error code.
     */
    public void verifyOldPhone(String phone) {
        QueryCallback request = DataServiceAccess.getCustomerApi().requestPasswordResetVmsCode(SessionUtils.getToken(this.context), SessionUtils.getCustomerId(this.context), phone);
        this.addRequest(request);
        request.onResult(new RetrofitCallback<QueryResult>(this.view, true) {
            @Override
            public void onRequestEnd() {
                super.onRequestEnd();
                ChangePhonePresenter.this.removeRequest(request);
            }

            @Override
            public void onResult(QueryResult result) {
                if (result.isSuccess()) {
                    ChangePhonePresenter.this.view.showContent();
                } else {
                    ChangePhonePresenter.this.view.showToast(result.getExceptionCode(), OrderDisplayHelper.resolveStringResource(ChangePhonePresenter.this.context, result.getExceptionCode(), result.getExceptionMessage()));
                }
            }
        });
    }

    public void sendPhoneCode(String phone) {
        // TextUtils.isEmpty covers both null and the empty string, and the method then returns
        // quietly without telling the view.
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        QueryCallback request = DataServiceAccess.getCustomerApi().requestChangedPhoneSmsCode(SessionUtils.getToken(this.context), SessionUtils.getCustomerId(this.context), phone);
        this.addRequest(request);
        request.onResult(new RetrofitCallback<QueryResult>(this.view, true) {
            @Override
            public void onRequestEnd() {
                super.onRequestEnd();
                ChangePhonePresenter.this.removeRequest(request);
            }

            @Override
            public void onResult(QueryResult result) {
                if (result.isSuccess()) {
                    ChangePhonePresenter.this.view.showEmpty();
                } else {
                    ChangePhonePresenter.this.view.showError(result.getExceptionCode(), OrderDisplayHelper.resolveStringResource(ChangePhonePresenter.this.context, result.getExceptionCode(), result.getExceptionMessage()));
                }
            }
        });
    }

    /**
     * Uses the same requestChangedPhoneSmsCode endpoint as sendPhoneCode; only the view reactions
     * differ, with showProgress on success and a code-less showTip on failure.
     */
    public void unbindPhone(String phone) {
        QueryCallback request = DataServiceAccess.getCustomerApi().requestChangedPhoneSmsCode(SessionUtils.getToken(this.context), SessionUtils.getCustomerId(this.context), phone);
        this.addRequest(request);
        request.onResult(new RetrofitCallback<QueryResult>(this.view, true) {
            @Override
            public void onRequestEnd() {
                super.onRequestEnd();
                ChangePhonePresenter.this.removeRequest(request);
            }

            @Override
            public void onResult(QueryResult result) {
                if (result.isSuccess()) {
                    ChangePhonePresenter.this.view.showProgress();
                } else {
                    // The view is reached through a BasePresenter reference and cast back to
                    // BillingView to call showTip, which takes only the resolved text.
                    BasePresenter presenter = ChangePhonePresenter.this;
                    ((BillingView) presenter.view).showTip(OrderDisplayHelper.resolveStringResource(presenter.context, result.getExceptionCode(), result.getExceptionMessage()));
                }
            }
        });
    }

    /**
     * Submits the new number with the code the user entered; on success the view is told to
     * finish, and on failure a dialog gets the error code and text.
     */
    public void changePhone(String phone, String code) {
        QueryCallback request = DataServiceAccess.getCustomerApi().changePhone(SessionUtils.getToken(this.context), SessionUtils.getCustomerId(this.context), phone, code);
        this.addRequest(request);
        request.onResult(new RetrofitCallback<QueryResult>(this.view, true) {
            @Override
            public void onRequestEnd() {
                super.onRequestEnd();
                ChangePhonePresenter.this.removeRequest(request);
            }

            @Override
            public void onResult(QueryResult result) {
                if (result.isSuccess()) {
                    ChangePhonePresenter.this.view.finishView();
                } else {
                    ChangePhonePresenter.this.view.showDialog(result.getExceptionCode(), OrderDisplayHelper.resolveStringResource(ChangePhonePresenter.this.context, result.getExceptionCode(), result.getExceptionMessage()));
                }
            }
        });
    }

    /**
     * Checks a reset SMS code against newPhone using only the token, without the customer id that
     * the other calls send.
     */
    public void submitNewPhone(String verifyCode, final String newPhone) {
        QueryCallback request = DataServiceAccess.getCustomerApi().checkPasswordResetSmsCode(SessionUtils.getToken(this.context), verifyCode, newPhone);
        this.addRequest(request);
        request.onResult(new RetrofitCallback<QueryResult>(this.view, true) {
            @Override
            public void onRequestEnd() {
                super.onRequestEnd();
                ChangePhonePresenter.this.removeRequest(request);
            }

            @Override
            public void onResult(QueryResult result) {
                if (result.isSuccess()) {
                    // newPhone is final so this anonymous callback can hand the checked number
                    // back to the view.
                    ChangePhonePresenter.this.view.showMessage(newPhone);
                } else {
                    // Failures go straight to a toast instead of through the view.
                    Context context = ChangePhonePresenter.this.context;
                    ToastUtils.show(context, OrderDisplayHelper.resolveStringResource(context, result.getExceptionCode(), result.getExceptionMessage()));
                }
            }
        });
    }
}
