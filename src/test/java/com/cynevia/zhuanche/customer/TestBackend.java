package com.cynevia.zhuanche.customer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.content.Context;

import backend.BackendServer;

import com.cynevia.zhuanche.customer.bean.CustomerInfo;
import com.cynevia.zhuanche.customer.bean.QueryResult;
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
