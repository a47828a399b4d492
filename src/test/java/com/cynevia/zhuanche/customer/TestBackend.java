package com.cynevia.zhuanche.customer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.content.Context;

import backend.BackendServer;

import com.cynevia.zhuanche.customer.bean.CustomerInfo;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.bean.WalletAccount;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiExpectCostInfo;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.utils.AesEncrypter;
import com.cynevia.zhuanche.customer.utils.OrderDisplayHelper;
import com.cynevia.zhuanche.customer.utils.SessionUtils;

import java.util.ArrayList;
import java.util.List;

import java.util.function.BooleanSupplier;

/** The stand-in server on the base_url port, shared by the tests of one run. */
public final class TestBackend {

    public static final int PORT = 18631;
    private static BackendServer server;

    private TestBackend() {
    }

    public static synchronized BackendServer get() {
        if (server == null) {
            server = BackendServer.start(PORT);
        }
        return server;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Logs the phone in by SMS code and keeps the session as the login screens do. */
    public static CustomerInfo login(Context context, String phone) throws Exception {
        BackendServer server = get();
        CustomerApi api = DataServiceAccess.getCustomerApi();
        List<Object> sent = new ArrayList<>();
        api.requestLoginSmsCode(AesEncrypter.encrypt(phone)).enqueue(new RetrofitCallback<QueryResult>(null, false) {
            @Override
            public void onSuccess(QueryResult result) {
                sent.add(result);
            }
        });
        await(() -> !sent.isEmpty());
        List<CustomerInfo> customers = new ArrayList<>();
        api.loginCustomer(AesEncrypter.encrypt(phone), server.lastCode(phone), "CLT0001", "test-device", "DCT0001", "1",
                (int) (103.8343 * 1E6), (int) (36.0611 * 1E6), "", "", "620102")
                .enqueue(new RetrofitCallback<QueryResult<CustomerInfo>>(null, false) {
                    @Override
                    public void onResult(QueryResult<CustomerInfo> result, List<String> headers) {
                        SessionUtils.saveLoginPhone(context, OrderDisplayHelper.filterCookieString(headers));
                    }

                    @Override
                    public void onSuccess(QueryResult<CustomerInfo> result) {
                        SessionUtils.saveCustomerInfo(context, result.getResult());
                        customers.add(result.getResult());
                    }
                });
        await(() -> !customers.isEmpty());
        SessionUtils.setLoggedIn(context, false);
        return customers.get(0);
    }

    /**
     * Places an immediate order (OT00001) in Lanzhou for the logged-in customer, as the call-car
     * screen does: wallet, estimate of every vehicle type, then order/save with all the marks.
     */
    public static TaxiOrderInfo placeOrder(Context context) throws Exception {
        CustomerApi api = DataServiceAccess.getCustomerApi();
        String cookie = SessionUtils.getToken(context), customerId = SessionUtils.getCustomerId(context);
        List<String> wallets = new ArrayList<>(), marks = new ArrayList<>();
        List<TaxiOrderInfo> orders = new ArrayList<>();
        api.listWallets(cookie, customerId).enqueue(new RetrofitCallback<QueryResult<List<WalletAccount>>>(null, false) {
            @Override
            public void onSuccess(QueryResult<List<WalletAccount>> result) {
                wallets.add(result.getResult().get(0).getCustomerWalletId());
            }
        });
        await(() -> !wallets.isEmpty());
        api.estimateCost(cookie, "620100", "OT00001", "VT0001,VT0002,VT0003,VT0004", 36061100, 103834300, "兰州站", "城关区",
                36080000, 103860000, "东方红广场", "城关区", null, wallets.get(0))
                .enqueue(new RetrofitCallback<QueryResult<TaxiExpectCostInfo>>(null, false) {
                    @Override
                    public void onSuccess(QueryResult<TaxiExpectCostInfo> result) {
                        List<String> ids = new ArrayList<>();
                        for (TaxiExpectCostInfo price : result.getResult().getOrderEstimatePriceList()) ids.add(price.getOrderMarkId());
                        marks.add(String.join(",", ids));
                    }
                });
        await(() -> !marks.isEmpty());
        api.saveOrder(cookie, customerId, wallets.get(0), null, null, 0, null, null, 103834300, 36061100, "兰州站", "城关区",
                "DCT0001", "1", null, null, marks.get(0), 0, "OCE0001")
                .enqueue(new RetrofitCallback<QueryResult<TaxiOrderInfo>>(null, false) {
                    @Override
                    public void onSuccess(QueryResult<TaxiOrderInfo> result) {
                        orders.add(result.getResult());
                    }
                });
        await(() -> !orders.isEmpty());
        return orders.get(0);
    }

    /** Runs the main looper until the condition holds (answers arrive from OkHttp's threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
