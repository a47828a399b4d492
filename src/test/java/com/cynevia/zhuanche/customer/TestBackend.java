/*
 * Keeps one BackendServer listening for the whole JVM, even though each Robolectric sandbox loads
 * its own copy of this class. It also scripts the app's own CustomerApi calls into ready-made
 * states: a logged-in customer, a placed order, a recharged wallet, a coupon. Each script enqueues
 * one call, waits with await until its callback has stored a result in a local list, and feeds
 * that result into the next call. The view helpers find shown text, climb to a list row and tap by
 * touch for the screen tests.
 */
package com.cynevia.zhuanche.customer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.cynevia.zhuanche.customer.bean.CustomerInfo;
import com.cynevia.zhuanche.customer.bean.PrePayInfo;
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

    /**
     * Fixed so every sandbox's copy binds the same port the app talks to.
     */
    public static final int PORT = 18631;
    /**
     * This copy's running server, or null; other sandboxes hold their own field.
     */
    private static BackendServer server;

    private TestBackend() {
    }

    public static synchronized BackendServer get() {
        if (server == null) {
            // each Robolectric sandbox (one per graphics mode) has its own copy of this class: the
            // server another one started gives the port up first
            Object other = System.getProperties().get(TestBackend.class.getName());
            if (other instanceof Runnable) ((Runnable) other).run();
            server = BackendServer.start(PORT);
            // Leaves this copy's stop for the next sandbox to call; running it after a stop does
            // nothing, because stop checks for null.
            System.getProperties().put(TestBackend.class.getName(), (Runnable) TestBackend::stop);
        }
        return server;
    }

    /**
     * Calling it again does nothing while server is null, and the next get starts a fresh server.
     */
    public static synchronized void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Logs the phone in by SMS code and keeps the session as the login screens do. */
    public static CustomerInfo login(Context context, String phone) throws Exception {
        // Makes sure the server runs, since lastCode is read from it below.
        BackendServer server = get();
        CustomerApi api = DataServiceAccess.getCustomerApi();
        List<Object> sent = new ArrayList<>();
        api.requestLoginSmsCode(AesEncrypter.encrypt(phone)).enqueue(new RetrofitCallback<QueryResult>(null, false) {
            @Override
            public void onSuccess(QueryResult result) {
                sent.add(result);
            }
        });
        // The code only exists on the server after this answer, so the login call has to wait for
        // it.
        await(() -> !sent.isEmpty());
        List<CustomerInfo> customers = new ArrayList<>();
        // The code the server generated for this phone is read back from it and sent as the
        // customer would type it; the coordinates are scaled by a million and truncated to int.
        api.loginCustomer(AesEncrypter.encrypt(phone), server.lastCode(phone), "CLT0001", "test-device", "DCT0001", "1",
                (int) (103.8343 * 1E6), (int) (36.0611 * 1E6), "", "", "620102")
                .enqueue(new RetrofitCallback<QueryResult<CustomerInfo>>(null, false) {
                    @Override
                    public void onResult(QueryResult<CustomerInfo> result, List<String> headers) {
                        // onResult receives the response headers, and the cookie string filtered
                        // from them is saved for the later calls that read SessionUtils.getToken.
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
        // The default asks for four vehicle types at once.
        return placeOrder(context, "VT0001,VT0002,VT0003,VT0004");
    }

    /** The same, for these vehicle types only (comma separated, e.g. "VT0001"). */
    public static TaxiOrderInfo placeOrder(Context context, String vehicleTypeIds) throws Exception {
        CustomerApi api = DataServiceAccess.getCustomerApi();
        // Reads the session that login left, so login must run first.
        String cookie = SessionUtils.getToken(context), customerId = SessionUtils.getCustomerId(context);
        List<String> wallets = new ArrayList<>(), marks = new ArrayList<>();
        List<TaxiOrderInfo> orders = new ArrayList<>();
        api.listWallets(cookie, customerId).enqueue(new RetrofitCallback<QueryResult<List<WalletAccount>>>(null, false) {
            @Override
            public void onSuccess(QueryResult<List<WalletAccount>> result) {
                // The first wallet is used for both the estimate and the order.
                wallets.add(result.getResult().get(0).getCustomerWalletId());
            }
        });
        await(() -> !wallets.isEmpty());
        // 36061100 goes before 103834300 here, the reverse of the order saveOrder takes below;
        // both are the login coordinates scaled by a million.
        api.estimateCost(cookie, "620100", "OT00001", vehicleTypeIds, 36061100, 103834300, "兰州站", "城关区",
                36080000, 103860000, "东方红广场", "城关区", null, wallets.get(0))
                .enqueue(new RetrofitCallback<QueryResult<TaxiExpectCostInfo>>(null, false) {
                    @Override
                    public void onSuccess(QueryResult<TaxiExpectCostInfo> result) {
                        List<String> ids = new ArrayList<>();
                        for (TaxiExpectCostInfo price : result.getResult().getOrderEstimatePriceList()) ids.add(price.getOrderMarkId());
                        // Every estimate's mark id joins into one comma string, e.g. ids M1 and M2
                        // give "M1,M2", which saveOrder takes whole.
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
        // Returns the order as the server saved it.
        return orders.get(0);
    }

    /** Recharges the logged-in customer's wallet through a channel, which the payment platform then confirms. */
    public static void recharge(Context context, String amount) throws Exception {
        CustomerApi api = DataServiceAccess.getCustomerApi();
        String cookie = SessionUtils.getToken(context), customerId = SessionUtils.getCustomerId(context);
        List<String> paid = new ArrayList<>();
        api.listWallets(cookie, customerId).enqueue(new RetrofitCallback<QueryResult<List<WalletAccount>>>(null, false) {
            @Override
            public void onSuccess(QueryResult<List<WalletAccount>> result) {
                // Chained inside the wallet callback, so the single await below covers both calls.
                api.rechargeWallet(cookie, customerId, result.getResult().get(0).getCustomerWalletId(), amount, "DCT0001", "PCT0002", true)
                        .enqueue(new RetrofitCallback<QueryResult<PrePayInfo>>(null, false) {
                            @Override
                            public void onSuccess(QueryResult<PrePayInfo> payment) {
                                paid.add(payment.getResult().getNetworkPaymentNo());
                            }
                        });
            }
        });
        // The network payment number is what confirmPayment needs, so the confirmation can only
        // follow this answer.
        await(() -> !paid.isEmpty());
        get().confirmPayment(paid.get(0));
    }

    /** Gives the logged-in customer a coupon of this value (no lower limit) by an exchange code the operator issued. */
    public static void coupon(Context context, float value) throws Exception {
        List<Object> done = new ArrayList<>();
        // The code is issued on the server first and then redeemed through the app's exchange
        // call.
        DataServiceAccess.getCustomerApi().exchangeCode(SessionUtils.getToken(context), SessionUtils.getCustomerId(context),
                get().issueExchangeCode(value, 0, 30)).enqueue(new RetrofitCallback<QueryResult>(null, false) {
            @Override
            public void onSuccess(QueryResult result) {
                done.add(result);
            }
        });
        await(() -> !done.isEmpty());
    }

    /** The shown text view under root that reads exactly this text, or null. */
    public static View shown(View root, String text) {
        // Requires isShown, so views on hidden pages or inside gone containers do not match.
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row (a RecyclerView's child) that holds this view. */
    public static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        // The direct child of the RecyclerView, the row view itself.
        return view;
    }

    /** Taps the middle of the view through its window, as a finger does (list rows take taps by touch listeners). */
    public static void tap(View view) {
        // For example, a view at window position (20, 100) sized 200 by 60 is tapped at (120,
        // 130).
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Both events share one down time, so the window treats them as one gesture. That gesture
        // reaches touch listeners, which performClick would bypass.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Runs the main looper until the condition holds (answers arrive from OkHttp's threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Ten-second limit; a timeout fails the test with "timed out".
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Callbacks run only when the main looper is idled, and the sleep gives the network
            // threads time to answer.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
