/*
 * Drives the wallet recharge screen. Four loaders fetch pay channels, recharge rates, recharge
 * activities and the wallet account from the customer API with the session token, and each hands a
 * successful, non-empty result to the WalletPayView. Those four loaders share finishedRequests,
 * and their onRequestEnd handlers hide the loading view once the count reaches four. prePay asks
 * the server for a prepay order, then passes the returned payInfo to the payment launcher chosen
 * by the channel code. Every call goes to addRequest before enqueue, and every success handler
 * except loadCustomerPhone's hands it back through removeRequest.
 */
package com.cynevia.zhuanche.customer.ui.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.RechargeContract;
import com.cynevia.zhuanche.customer.WalletPayView;
import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.QueryCallback;
import java.util.Map;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.bean.PayChannel;
import com.cynevia.zhuanche.customer.bean.PrePayInfo;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.bean.RechargeActivityInfo;
import com.cynevia.zhuanche.customer.bean.WalletAccount;
import com.cynevia.zhuanche.customer.pay.BankcommPayLauncher;
import com.cynevia.zhuanche.customer.pay.BestPayHelper;
import com.cynevia.zhuanche.customer.pay.CMCCMocamOpenPayListener;
import com.cynevia.zhuanche.customer.pay.CcbPayLauncher;
import com.cynevia.zhuanche.customer.pay.CmbPayHelper;
import com.cynevia.zhuanche.customer.pay.UnionPayLauncher;
import com.cynevia.zhuanche.customer.pay.WeChatPayHelper;
import com.cynevia.zhuanche.customer.ui.base.BasePresenter;
import com.cynevia.zhuanche.customer.ui.base.BaseView;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.utils.ToastUtils;
import com.cmcc.wallet.openpay.MocamOpenPayManager;

import java.util.List;

/**
 * Each request reads the token and user id from SessionUtils through the inherited context when it
 * is made, not once at construction.
 */
public class RechargePresenter extends BasePresenter<WalletPayView> implements RechargeContract {
    // 查询请求计数，4个后取消等待框
    private int finishedRequests = 0;

    public RechargePresenter(Activity activity) {super(activity);}

    public void loadPayChannels() {
        // The same literal DCT0001 is also sent by loadRechargeActivities and prePay.
        QueryCallback<QueryResult<List<PayChannel>>> queryCallback =
                DataServiceAccess.getCustomerApi().listRechargeChannels(SessionUtils.getToken(context), "DCT0001");
        addRequest(queryCallback);

        queryCallback.enqueue(new RetrofitCallback<QueryResult<List<PayChannel>>>(view, false) {
            @Override
            public void onSuccess(QueryResult<List<PayChannel>> res) {
                removeRequest(queryCallback);
                List<PayChannel> payChannels = res.getResult();
                // A failed result or a null or empty list leaves the view untouched and shows no
                // message; removeRequest has already run either way.
                if (res.isSuccess() &&
                        payChannels != null && payChannels.size() > 0
                        ) {
                    ((WalletPayView) view).showPayChannels(payChannels);
                }
            }

            @Override
            public void onRequestEnd() {
                // This counts starts, not completions. The four loaders that override
                // onRequestEnd share the counter, and the loading view hides when the fourth of
                // them starts. loadCustomerPhone and prePay do not count. The counter is never
                // reset, so a fifth start does not hide the view again.
                finishedRequests++;
                super.onRequestEnd();
                if (finishedRequests == 4) {
                    // The view is read once into a local so the null check and the cast act on the
                    // same reference.
                    BaseView baseView = view;
                    if (baseView != null) {
                        ((WalletPayView) baseView).hideLoading();
                    }
                }
            }
        });
    }

    public void loadRechargeChannels() {
        // Results have the same PayChannel type as in loadPayChannels but go to
        // showRecentChannels, under the same non-empty rule.
        QueryCallback<QueryResult<List<PayChannel>>> queryCallback =
                DataServiceAccess.getCustomerApi().listRechargeRates(SessionUtils.getToken(context));
        addRequest(queryCallback);

        queryCallback.enqueue(new RetrofitCallback<QueryResult<List<PayChannel>>>(view, false) {
            @Override
            public void onSuccess(QueryResult<List<PayChannel>> res) {
                removeRequest(queryCallback);
                List<PayChannel> recentChannels = res.getResult();
                if (res.isSuccess() &&
                        recentChannels != null && recentChannels.size() > 0
                        ) {

                    ((WalletPayView) view).showRecentChannels(recentChannels);
                }
            }

            @Override
            public void onRequestEnd() {
                // The order in which the four loaders finish does not matter; only the total
                // reaching four does.
                finishedRequests++;
                super.onRequestEnd();
                if (finishedRequests == 4) {
                    BaseView baseView = view;
                    if (baseView != null) {
                        ((WalletPayView) baseView).hideLoading();
                    }
                }
            }
        });
    }

    public void loadCustomerPhone() {
        // getCustomerInfo is dereferenced before the request is built, so if it returns null this
        // throws a NullPointerException and nothing is enqueued.
        QueryCallback<QueryResult<String>> queryCallback =
                DataServiceAccess.getCustomerApi().applyWalletRefund(SessionUtils.getToken(context),
                    SessionUtils.getUserId(context),
                        SessionUtils.getCustomerInfo(context).getCustomerPhone());
        addRequest(queryCallback);

        // The whole QueryResult reaches showQueryResult without an isSuccess check. This callback
        // neither calls removeRequest nor overrides onRequestEnd, so it never moves
        // finishedRequests.
        queryCallback.enqueue(new RetrofitCallback<QueryResult<String>>(view, false) {
            @Override
            public void onSuccess(QueryResult<String> res) {
                ((WalletPayView) view).showQueryResult(res);
            }
        });
    }

    public void loadRechargeActivities(String activityId) {
        // activityId is forwarded unchanged; an empty or null value is not filtered out here.
        QueryCallback<QueryResult<List<RechargeActivityInfo>>> queryCallback =
                DataServiceAccess.getCustomerApi().listRechargeActivities(SessionUtils.getToken(context),
                        activityId, "DCT0001");
        addRequest(queryCallback);

        queryCallback.enqueue(new RetrofitCallback<QueryResult<List<RechargeActivityInfo>>>(view, false) {
            @Override
            public void onSuccess(QueryResult<List<RechargeActivityInfo>> res) {
                removeRequest(queryCallback);
                List<RechargeActivityInfo> activityInfos = res.getResult();
                if (res.isSuccess() &&
                        activityInfos != null && activityInfos.size() > 0
                        ) {

                    ((WalletPayView) view).showActivities(activityInfos);
                }
            }

            @Override
            public void onRequestEnd() {
                finishedRequests++;
                super.onRequestEnd();
                if (finishedRequests == 4) {
                    BaseView baseView = view;
                    if (baseView != null) {
                        ((WalletPayView) baseView).hideLoading();
                    }
                }
            }
        });
    }

    /**
     * amount, activityId, payChannel and isCharge go to rechargeWallet as given. payChannel is
     * then reused to pick the launcher, so the channel sent to the server and the launcher opened
     * always agree.
     */
    public void prePay(Activity activity, String amount, String activityId, String payChannel, boolean isCharge) {
        QueryCallback<QueryResult<PrePayInfo>> queryCallback =
                DataServiceAccess.getCustomerApi().rechargeWallet(SessionUtils.getToken(context),
                    SessionUtils.getUserId(context),
                        amount, activityId, "DCT0001", payChannel, isCharge);
        addRequest(queryCallback);

        queryCallback.enqueue(new RetrofitCallback<QueryResult<PrePayInfo>>(view, true) {
            @Override
            public void onSuccess(QueryResult<PrePayInfo> res) {
                removeRequest(queryCallback);

                PrePayInfo info = res.getResult();
                // On every successful prepay, showError receives the network payment number before
                // the launcher is chosen.
                if (res.isSuccess() && info != null) {
                    view.showError(info.getNetworkPaymentNo());

                    // Each channel code hands payInfo to its own launcher. For most codes payInfo
                    // must be a String, and for PCT0018 a Map holding "tn"; a mismatch
                    // throws ClassCastException. Unknown codes do nothing.
                    switch (payChannel) {
                        case "PCT0020":
                            BankcommPayLauncher.launch(activity, (String) info.getPayInfo());
                            break;
                        case "PCT0006":
                            // This helper, like the one for PCT0004, takes the whole PrePayInfo
                            // rather than the payInfo value alone.
                            CmbPayHelper.pay(activity, info);
                            break;
                        case "PCT0015":
                            // The listener is registered before pay() so the SDK's result callback
                            // has a receiver. onSuccess only shows the loading view.
                            MocamOpenPayManager.getInstance().setMocamOpenPayListener(new CMCCMocamOpenPayListener(activity) {
                                @Override
                                public void onSuccess() {
                                    view.showLoading();
                                }
                            });

                            MocamOpenPayManager.getInstance()
                                    .pay(activity, (String) info.getPayInfo(), SessionUtils.getUserId(context));
                            break;
                        case "PCT0007":
                            // Casts the presenter's context to Activity instead of using the
                            // activity argument, so for this channel context must be an Activity
                            // or the cast throws.
                            BestPayHelper.getInstance().pay((Activity) context, (String) info.getPayInfo());
                            break;
                        case "PCT0004":
                            // Takes the presenter's context, not the activity argument.
                            WeChatPayHelper.pay(context, info);
                            break;
                        case "PCT0018":
                            // If the map has no tn entry, tn is null and is still passed to the
                            // launcher; a non-String value under tn throws ClassCastException.
                            String tn = (String) ((Map<?, ?>) info.getPayInfo()).get("tn");

                            UnionPayLauncher.launch(activity, tn);
                            break;
                        case "PCT0014":
                            CcbPayLauncher.launch(activity, (String) info.getPayInfo());
                            break;
                        case "PCT0002":
                            // No external payment screen opens for this code; payInfo is only
                            // shown as a message.
                            view.showMessage((String) info.getPayInfo());
                            break;
                        default:
                            break;
                    }
                } else {
                    // Reached when isSuccess is false or the result carries no PrePayInfo; no
                    // launcher runs.
                    ToastUtils.show(context, context.getString(R.string.rechargeFailure));
                }
            }
        });
    }

    public void loadWalletAccount(String customerId, boolean isIndicatorShowed) {
        // With an empty or null customerId nothing is enqueued and this onRequestEnd never runs.
        // This loader then adds nothing to finishedRequests, and if the other three run once each,
        // the count stops at three.
        if (TextUtils.isEmpty(customerId)) {
            return;
        }

        QueryCallback<QueryResult<WalletAccount>> queryCallback =
                DataServiceAccess.getCustomerApi().getWalletDetail(SessionUtils.getToken(context), customerId
        );
        addRequest(queryCallback);

        // isIndicatorShowed is forwarded as RetrofitCallback's second argument; the other three
        // loaders fix it at false.
        queryCallback.enqueue(new RetrofitCallback<QueryResult<WalletAccount>>(view, isIndicatorShowed) {
            @Override
            public void onSuccess(QueryResult<WalletAccount> res) {
                removeRequest(queryCallback);
                WalletAccount walletAccount = res.getResult();
                if (res.isSuccess() && walletAccount != null) {
                    view.showAccount(walletAccount);
                }
            }

            @Override
            public void onRequestEnd() {
                finishedRequests++;
                super.onRequestEnd();
                if (finishedRequests == 4) {
                    BaseView baseView = view;
                    if (baseView != null) {
                        ((WalletPayView) baseView).hideLoading();
                    }
                }
            }
        });
    }
}
