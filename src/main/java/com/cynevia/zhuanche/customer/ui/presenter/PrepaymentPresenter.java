/*
 * Handles an order's prepayment: it lists the advance-payment channels, submits the prepayment and
 * hands the returned payload to a payment launcher chosen by the payType code, polls the payment
 * state, loads order details and cancels the order. Each call builds a QueryCallback from
 * DataServiceAccess.getCustomerApi(), mostly with the session token from SessionUtils, registers
 * it with addRequest, and attaches a RetrofitCallback bound to the presenter's view. Results reach
 * the screen through PayView2 methods, and most failures end in a toast or no view update at all.
 * The same "DCT0001" code is sent both when listing channels and when paying.
 */
package com.cynevia.zhuanche.customer.ui.presenter;

import android.app.Activity;
import android.content.Context;

import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.DetailPresenter;
import java.util.Map;
import com.cynevia.zhuanche.customer.PayView2;
import com.cynevia.zhuanche.customer.QueryCallback;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.bean.PayChannel;
import com.cynevia.zhuanche.customer.bean.PrePayInfo;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.pay.BankcommPayLauncher;
import com.cynevia.zhuanche.customer.pay.BestPayHelper;
import com.cynevia.zhuanche.customer.pay.CMCCMocamOpenPayListener;
import com.cynevia.zhuanche.customer.pay.CcbPayLauncher;
import com.cynevia.zhuanche.customer.pay.CmbPayHelper;
import com.cynevia.zhuanche.customer.pay.UnionPayLauncher;
import com.cynevia.zhuanche.customer.pay.WeChatPayHelper;
import com.cynevia.zhuanche.customer.ui.base.BasePresenter;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;
import com.cmcc.wallet.openpay.MocamOpenPayManager;

import java.util.List;

/**
 * PrepaymentPresenter
 * <p>
 * 预付费相关业务封装，如拉取订单详情，拉取可用的支付方式，预支付
 *
 */
public class PrepaymentPresenter extends BasePresenter<PayView2>
        implements DetailPresenter {

    public PrepaymentPresenter(Context context) {
        super(context);
    }

    /**
     * The view gets the channel list only when the call succeeds and the list has at least one
     * entry; a failure, a null list or an empty list leaves the view unchanged and shows no
     * message.
     */
    public void loadPayChannels(String orderNo) {

        final QueryCallback<QueryResult<List<PayChannel>>> request =
                DataServiceAccess.getCustomerApi().listOrderAdvancePayChannels(
                        SessionUtils.getToken(context), orderNo, "DCT0001");
        addRequest(request);
        request.onResult(new RetrofitCallback<QueryResult<List<PayChannel>>>(view, true) {

            @Override
            public void onResult(QueryResult<List<PayChannel>> result) {
                // The request is unregistered as soon as its result arrives, before the result is
                // checked.
                removeRequest(request);
                List<PayChannel> payChannels = result.getResult();
                if (result.isSuccess() && payChannels != null && payChannels.size() > 0) {
                    view.showPayChannels(payChannels);
                }
            }
        });
    }

    /**
     * payType is sent to the server and also picks the launcher branch below, while useWallet only
     * goes to the server; a code with no case, for example "PCT0001", still takes the success path
     * with showError but starts no payment.
     */
    public void submitPrepayment(final Activity activity, String orderNo,
                                 final String payType, boolean useWallet) {
        final QueryCallback<QueryResult<PrePayInfo>> request =
                DataServiceAccess.getCustomerApi().payOrderAdvance(SessionUtils.getToken(context), orderNo,
                        "DCT0001", payType, useWallet);
        addRequest(request);
        request.onResult(new RetrofitCallback<QueryResult<PrePayInfo>>(view, true) {
            @Override
            public void onResult(QueryResult<PrePayInfo> result) {
                removeRequest(request);
                PrePayInfo payInfo = result.getResult();
                if (result.isSuccess() && payInfo != null) {
                    // Every successful response passes the network payment number to
                    // view.showError before any launcher starts.
                    view.showError(payInfo.getNetworkPaymentNo());
                    // What getPayInfo() holds depends on payType. Most branches cast it to String,
                    // while "PCT0018" expects a Map with a "tn" entry. A mismatch throws
                    // ClassCastException inside the callback.
                    switch (payType) {
                        case "PCT0004":
                            WeChatPayHelper.pay(context, payInfo);
                            break;
                        case "PCT0002":
                            // "PCT0002" starts no launcher here; the payload string goes straight
                            // to view.showMessage.
                            view.showMessage((String) payInfo.getPayInfo());
                            break;
                        case "PCT0007":
                            // Unlike the other branches, this one casts the presenter's context to
                            // Activity instead of using the activity argument, so it needs the
                            // presenter to have been built with an Activity context or it throws
                            // ClassCastException.
                            BestPayHelper.getInstance().pay((Activity) context,
                                    (String) payInfo.getPayInfo());
                            break;
                        case "PCT0006":
                            CmbPayHelper.pay(activity, payInfo);
                            break;
                        case "PCT0014":
                            CcbPayLauncher.launch(activity, (String) payInfo.getPayInfo());
                            break;
                        case "PCT0015":
                            // The listener is registered on the shared MocamOpenPayManager
                            // instance before pay is called, so it is in place for this payment;
                            // its onSuccess only hides the loading indicator.
                            MocamOpenPayManager.getInstance().setMocamOpenPayListener(
                                    new CMCCMocamOpenPayListener(activity) {
                                        @Override
                                        public void onSuccess() {
                                            view.hideLoading();
                                        }
                                    });
                            MocamOpenPayManager.getInstance().pay(activity,
                                    (String) payInfo.getPayInfo(),
                                    SessionUtils.getUserId(context));
                            break;
                        case "PCT0018":
                            // The payload for this code is a map, and only its "tn" entry goes to
                            // UnionPayLauncher; a missing key passes null.
                            Map<?, ?> params = (Map<?, ?>) payInfo.getPayInfo();
                            UnionPayLauncher.launch(activity, (String) params.get("tn"));
                            break;
                        case "PCT0020":
                            BankcommPayLauncher.launch(activity, (String) payInfo.getPayInfo());
                            break;
                    }
                } else {
                    // A failed call and a null payload give the same prepayment-failure toast,
                    // with no detail from the server.
                    ToastUtils.show(context, context.getString(R.string
                            .str_prepayment_failure));
                }
            }
        });
    }

    /**
     * 查询进行中单
     *
     * @param orderNo   订单号
     */
    public void loadOrderInfo(String orderId, String orderNo) {
        // Unlike the other calls here, no session token is sent, only the two order identifiers; a
        // failed result is ignored, and the view is updated only when it is non-null.
        final QueryCallback<QueryResult<TaxiOrderInfo>> request =
                DataServiceAccess.getCustomerApi().getOrderDetail(orderId, orderNo);
        addRequest(request);
        request.onResult(new RetrofitCallback<QueryResult<TaxiOrderInfo>>(view, false) {
            @Override
            public void onResult(QueryResult<TaxiOrderInfo> result) {
                removeRequest(request);
                if (result.isSuccess()) {
                    if (view != null) {
                        view.showOrderInfo(result.getResult());
                    }
                }
            }
        });
    }

    /**
     * onRequestEnd first puts the view into its waiting state with null info. The view is
     * updated again only when the state is 1, so a failure or any other state leaves it waiting.
     */
    public void queryPrepayResult(Context context, String orderNo) {
        // The token comes from the context argument, not from the presenter's own context field.
        final QueryCallback<QueryResult<PrePayInfo>> request =
                DataServiceAccess.getCustomerApi().getPaymentState(
                        SessionUtils.getToken(context), orderNo);
        addRequest(request);
        request.onResult(new RetrofitCallback<QueryResult<PrePayInfo>>(view, false) {
            @Override
            public void onResult(QueryResult<PrePayInfo> result) {
                PrePayInfo payInfo = result.getResult();
                if (result.isSuccess() && payInfo != null && payInfo.getNetworkPaymentState() == 1) {
                    view.showPrePayInfo(payInfo, false);
                }
            }

            @Override
            public void onRequestEnd() {
                super.onRequestEnd();
                if (view != null) {
                    view.showPrePayInfo(null, true);
                }
            }
        });
    }

    /**
     * On success the view is sent showLoading, not a dismissal, and then the success toast; a
     * failure shows only the cancel-failed toast.
     */
    public void cancelOrder(String orderNo, String orderId) {
        final QueryCallback<QueryResult<String>> request =
                DataServiceAccess.getCustomerApi().cancelOrder(
                        SessionUtils.getToken(context), orderNo, orderId);
        addRequest(request);
        request.onResult(new RetrofitCallback<QueryResult<String>>(view, true) {
            @Override
            public void onResult(QueryResult<String> result) {
                removeRequest(request);
                if (result.isSuccess()) {
                    view.showLoading();
                    ToastUtils.show(context, context.getString(R.string.cancelSuccess));
                } else {
                    ToastUtils.show(context, context.getString(R.string.cancelFailed));
                }
            }
        });
    }

}
