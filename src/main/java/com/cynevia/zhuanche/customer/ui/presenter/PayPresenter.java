/*
 * Runs the payment screen of an order. It loads the order awaiting payment, its pay channels,
 * payment records, prepayments and coupons, then pays through the wallet, as a zero-amount order,
 * or through an outside pay channel chosen by code. Each request is registered with addRequest and
 * removed when its reply arrives, and every reply becomes a view call or a toast. loadTaxiOrder
 * chains into loadPayChannels on a non-refresh load, using the order id from its reply. The three
 * paying methods share one error rule: codes err05001, err04102 and err04000 close the screen with
 * a toast, and other codes are turned into a message. Several branches cast context to Activity,
 * so the presenter must be built with an Activity.
 */
package com.cynevia.zhuanche.customer.ui.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.cynevia.zhuanche.customer.CustomerView3;
import com.cynevia.zhuanche.customer.DataServiceAccess;
import java.util.Map;
import com.cynevia.zhuanche.customer.PayView;
import com.cynevia.zhuanche.customer.QueryCallback;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.bean.CouponInfo;
import com.cynevia.zhuanche.customer.bean.PayChannel;
import com.cynevia.zhuanche.customer.bean.PaymentInfo;
import com.cynevia.zhuanche.customer.bean.PrePayInfo;
import com.cynevia.zhuanche.customer.bean.PrepaymentInfo;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.pay.AlipayHelper;
import com.cynevia.zhuanche.customer.pay.BankcommPayLauncher;
import com.cynevia.zhuanche.customer.pay.BestPayHelper;
import com.cynevia.zhuanche.customer.pay.CcbPayLauncher;
import com.cynevia.zhuanche.customer.pay.CMCCMocamOpenPayListener;
import com.cynevia.zhuanche.customer.pay.CmbPayHelper;
import com.cynevia.zhuanche.customer.pay.PayCallback;
import com.cynevia.zhuanche.customer.pay.UnionPayLauncher;
import com.cynevia.zhuanche.customer.pay.WeChatPayHelper;
import com.cynevia.zhuanche.customer.ui.base.BasePresenter;
import com.cynevia.zhuanche.customer.utils.OrderDisplayHelper;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;
import com.cmcc.wallet.openpay.MocamOpenPayManager;

import java.util.List;

public class PayPresenter extends BasePresenter<PayView> implements CustomerView3 {

    public PayPresenter(Context context) {
        super(context);
    }

    @Override
    public void loadPayChannels(String orderId) {
        // The fixed "DCT0001" is sent with every channel lookup, the same value that pay2 and
        // settleOrder send.
        QueryCallback<QueryResult<List<PayChannel>>> request = DataServiceAccess.getCustomerApi().listOrderPayChannels(
                SessionUtils.getToken(context),
                orderId,
                "DCT0001"
        );
        addRequest(request);
        request.onResult(new RetrofitCallback<QueryResult<List<PayChannel>>>(view, false) {
            @Override
            public void onResult(QueryResult<List<PayChannel>> result) {
                removeRequest(request);
                List<PayChannel> channel = result.getResult();
                // A failed reply, a null list and an empty list all reach the view as null, so the
                // view sees one value for all three cases.
                if (result.isSuccess() && channel != null && channel.size() > 0) {
                    view.showPayChannels(channel);
                } else {
                    view.showPayChannels(null);
                }
            }
        });
    }

    @Override
    public void loadPayments(String orderId) {
        QueryCallback<QueryResult<List<PaymentInfo>>> request = DataServiceAccess.getCustomerApi().listOrderPayInfo(
                SessionUtils.getToken(context),
                orderId
        );
        addRequest(request);
        request.onResult(new RetrofitCallback<QueryResult<List<PaymentInfo>>>(view, false) {
            @Override
            public void onResult(QueryResult<List<PaymentInfo>> result) {
                removeRequest(request);
                // Failed replies are dropped without any view call, while a successful reply's
                // list is passed on as returned, even if it is null or empty.
                if (result.isSuccess()) {
                    view.showPayments(result.getResult());
                }
            }
        });
    }

    @Override
    public void loadPrepayments(String orderId) {
        QueryCallback<QueryResult<List<PrepaymentInfo>>> request = DataServiceAccess.getCustomerApi().listOrderAdvancePayments(
                SessionUtils.getToken(context),
                orderId
        );

        addRequest(request);
        request.onResult(new RetrofitCallback<QueryResult<List<PrepaymentInfo>>>(view, false) {
            @Override
            public void onResult(QueryResult<List<PrepaymentInfo>> result) {
                removeRequest(request);
                // Same rule as loadPayments: only a success reaches the view, with the list as
                // returned.
                if (result.isSuccess()) {
                    view.showPrepayments(result.getResult());
                }
            }
        });
    }

    @Override
    public void loadCoupons(String orderId) {
        QueryCallback<QueryResult<List<CouponInfo>>> request = DataServiceAccess.getCustomerApi().listCouponsByOrder(
                SessionUtils.getToken(context),
                orderId
        );
        addRequest(request);
        request.onResult(new RetrofitCallback<QueryResult<List<CouponInfo>>>(view, true) {
            @Override
            public void onResult(QueryResult<List<CouponInfo>> result) {
                removeRequest(request);
                List<CouponInfo> couponInfos = result.getResult();
                // As with pay channels, a failed, null or empty coupon list reaches the view as
                // null.
                if (result.isSuccess() && couponInfos != null && couponInfos.size() > 0) {
                    view.showCoupons(couponInfos);
                } else {
                    view.showCoupons(null);
                }
            }
        });
    }

    @Override
    public void loadTaxiOrder(String orderId, final boolean isRefresh) {
        QueryCallback<QueryResult<TaxiOrderInfo>> request = DataServiceAccess.getCustomerApi().getOrderWaitPayDetail(
                SessionUtils.getToken(context),
                orderId
        );
        addRequest(request);
        request.onResult(new RetrofitCallback<QueryResult<TaxiOrderInfo>>(view, true) {
            @Override
            public void onResult(QueryResult<TaxiOrderInfo> result) {
                removeRequest(request);
                TaxiOrderInfo orderInfo = result.getResult();
                if (result.isSuccess()) {
                    // On a first load the channel list is fetched for the order id the server
                    // returned, and the order is shown at once without waiting for it; a refresh
                    // skips that request.
                    if (!isRefresh) {
                        loadPayChannels(orderInfo.getOrderId());
                    }
                    view.showTaxiOrder(orderInfo);
                } else {
                    // Any failure goes to onTaxiOrderError, with no toast from here.
                    view.onTaxiOrderError();
                }
            }
        });
    }

    @Override
    public void cancelOrder(String orderId, String remark) {
        // Null and empty remarks are both sent as an empty string, so the API never receives null
        // for it.
        remark = TextUtils.isEmpty(remark) ? "" : remark;

        // The request made here is payZeroAmountOrder with the order id and remark; success is
        // reported as onOrderUpdated, the same as settleOrder.
        QueryCallback<QueryResult> request = DataServiceAccess.getCustomerApi().payZeroAmountOrder(SessionUtils.getToken(context),
                orderId, remark);
        addRequest(request);
        request.onResult(new RetrofitCallback<QueryResult>(view, true) {
            @Override
            public void onResult(QueryResult result) {
                removeRequest(request);
                if (result.isSuccess()) {
                    view.onOrderUpdated();
                } else {
                    // For these three codes the toast says the order is already paid and the
                    // hosting Activity is finished, which throws ClassCastException unless context
                    // is an Activity.
                    if ("err05001".equals(result.getExceptionCode())
                            || "err04102".equals(result.getExceptionCode())
                            || "err04000".equals(result.getExceptionCode())
                            ) {
                        ToastUtils.show(context, "订单已支付");
                        ((Activity) context).finish();
                    } else {
                        // Any other code goes to OrderDisplayHelper, with the payFailure string
                        // passed as the default text.
                        ToastUtils.show(context, OrderDisplayHelper.resolveStringResource(context,
                                result.getExceptionCode(), context.getString(R.string.payFailure)));
                    }
                }
            }
        });
    }

    @Override
    public void pay2(final Activity activity, String orderId, String paymentNo, final String channelCode, boolean isCall) {
        QueryCallback<QueryResult<PrePayInfo>> request = DataServiceAccess.getCustomerApi().payOrder(SessionUtils.getToken(context),
                orderId, paymentNo, "DCT0001", channelCode, isCall);
        addRequest(request);
        request.onResult(new RetrofitCallback<QueryResult<PrePayInfo>>(view, true) {
            @Override
            public void onResult(QueryResult<PrePayInfo> result) {
                removeRequest(request);
                final PrePayInfo info = result.getResult();
                if (result.isSuccess() && info != null) {
                    // The server's payment number goes to the view before any SDK starts, whatever
                    // the channel is.
                    view.showPaymentNo(info.getNetworkPaymentNo());
                    // The type of getPayInfo() depends on the channel. Most cases cast it to
                    // String. PCT0018 expects a Map holding a "tn" entry. PCT0004 and PCT0006
                    // take the whole PrePayInfo.
                    switch (channelCode) {
                        // A code with no case below does nothing after showPaymentNo. For Alipay
                        // all four outcomes are handled here: success goes to onPaymentSuccess,
                        // and failure, processing and cancel each show their own toast.
                        case "PCT0002": {
                            AlipayHelper.getInstance(new PayCallback() {

                                @Override
                                public void onSuccess() {
                                    view.onPaymentSuccess();
                                }

                                @Override
                                public void onFailure() {
                                    ToastUtils.show(context, context.getString(R.string.payFailure));
                                }

                                @Override
                                public void onProcessing() {
                                    ToastUtils.show(context, context.getString(R.string.payResultLoading));
                                }

                                @Override
                                public void onCancel() {
                                    ToastUtils.show(context, context.getString(R.string.rechargeCancel));
                                }
                            }).pay((Activity) context, (String) info.getPayInfo());
                            break;
                        }
                        case "PCT0004": {
                            // WeChat and CMB pay receive the whole PrePayInfo, and this method
                            // attaches no result callback to either.
                            WeChatPayHelper.pay(context, info);
                            break;
                        }
                        case "PCT0006": {
                            CmbPayHelper.pay(activity, info);
                            break;
                        }
                        case "PCT0007": {
                            BestPayHelper.getInstance().pay((Activity) context, (String) info.getPayInfo());
                            break;
                        }
                        case "PCT0018": {
                            // The map's "tn" value is cast to String; if the key is missing, null
                            // is passed on to UnionPayLauncher.
                            String tn = (String) ((Map<?, ?>) info.getPayInfo()).get("tn");
                            UnionPayLauncher.launch(activity, tn);
                            break;
                        }
                        case "PCT0020": {
                            BankcommPayLauncher.launch(activity, (String) info.getPayInfo());
                            break;
                        }
                        case "PCT0015": {
                            // The listener is set on the shared MocamOpenPayManager before pay
                            // starts, so it is in place when the result comes back. Only success
                            // is forwarded from here, as onPaymentFinished rather than
                            // onPaymentSuccess, and this channel alone also receives the session
                            // token.
                            MocamOpenPayManager.getInstance().setMocamOpenPayListener(new CMCCMocamOpenPayListener(activity) {
                                @Override
                                public void onSuccess() {
                                    view.onPaymentFinished();
                                }
                            });
                            MocamOpenPayManager.getInstance().pay(activity, (String) info.getPayInfo(),
                                    SessionUtils.getToken(context));
                            break;
                        }
                        case "PCT0014": {
                            CcbPayLauncher.launch(activity, (String) info.getPayInfo());
                            break;
                        }
                    }
                } else {
                    // Same three already-paid codes as cancelOrder and settleOrder, handled with
                    // the same toast and finish.
                    if ("err05001".equals(result.getExceptionCode())
                            || "err04102".equals(result.getExceptionCode())
                            || "err04000".equals(result.getExceptionCode())) {
                        ToastUtils.show(context, "订单已支付");
                        ((Activity) context).finish();
                    } else {
                        ToastUtils.show(context, OrderDisplayHelper.resolveStringResource(context,
                                result.getExceptionCode(), context.getString(R.string.payFailure)));
                    }
                }
            }
        });
    }

    @Override
    public void settleOrder(String orderId, String paymentNo) {
        // Pays from the wallet with the same "DCT0001" value and the given payment number; no
        // outside SDK is involved, and success is reported as onOrderUpdated.
        QueryCallback<QueryResult> request = DataServiceAccess.getCustomerApi().payOrderWithWallet(SessionUtils.getToken(context),
                orderId, "DCT0001", paymentNo);
        addRequest(request);
        request.onResult(new RetrofitCallback<QueryResult>(view, true) {
            @Override
            public void onResult(QueryResult result) {
                removeRequest(request);
                if (result.isSuccess()) {
                    view.onOrderUpdated();
                } else {
                    if ("err05001".equals(result.getExceptionCode())
                            || "err04102".equals(result.getExceptionCode())
                            || "err04000".equals(result.getExceptionCode())
                            ) {
                        ToastUtils.show(context, "订单已支付");
                        ((Activity) context).finish();
                    } else {
                        ToastUtils.show(context, OrderDisplayHelper.resolveStringResource(context,
                                result.getExceptionCode(), context.getString(R.string.payFailure)));
                    }
                }
            }
        });
    }
}
