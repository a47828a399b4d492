/*
 * Sends real CustomerApi calls through the app's Retrofit client to the shared test server and
 * checks which RetrofitCallback hooks fire. A good answer reaches onSuccess, a session failure
 * envelope reaches the view's token hook, and a refused connection reaches the view's network
 * hook. Each test waits with TestBackend.await, because answers only reach the callbacks while the
 * main looper is pumped.
 */
package com.cynevia.zhuanche.customer;

import static org.junit.Assert.assertEquals;

import com.cynevia.zhuanche.customer.bean.LoginType;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.bean.CustomerInfo;
import com.cynevia.zhuanche.customer.ui.base.BaseView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomerApiTest {

    /** Records what RetrofitCallback hands the screen. */
    static class RecordingView implements BaseView {
        /**
         * Order matters: the tests compare the whole list or read it by index.
         */
        final List<String> events = new ArrayList<>();

        @Override public void onTokenInvalid(String errorCode) { events.add("tokenInvalid " + errorCode); }
        @Override public void showLoading(boolean b) { events.add("showLoading"); }
        @Override public void hideLoading(boolean b) { events.add("hideLoading"); }
        @Override public void onServerError(ApiResponse<?> response) { events.add("serverError " + response.code()); }
        @Override public void onNetError(IOException e) { events.add("netError"); }
    }

    @Test
    public void loginTypesOfAPhoneComeBackAsBeans() throws Exception {
        // Starts the shared server if no earlier test has.
        TestBackend.get();
        List<QueryResult<List<LoginType>>> answers = new ArrayList<>();
        RecordingView view = new RecordingView();
        DataServiceAccess.getCustomerApi().listLoginTypes("13912340001")
                .enqueue(new RetrofitCallback<QueryResult<List<LoginType>>>(view, true) {
                    @Override
                    public void onSuccess(QueryResult<List<LoginType>> result) {
                        answers.add(result);
                    }
                });
        TestBackend.await(() -> !answers.isEmpty());

        QueryResult<List<LoginType>> result = answers.get(0);
        assertEquals(true, result.isSuccess());
        assertEquals("CLT0001", result.getResult().get(0).getCustomerLoginType());
        // A successful answer with the flag set to true gives exactly a show and a hide, with no
        // error hook in between.
        assertEquals(List.of("showLoading", "hideLoading"), view.events);
    }

    @Test
    public void aSessionFailureEnvelopeReachesTheScreenAsAnInvalidToken() throws Exception {
        TestBackend.get();
        List<QueryResult<CustomerInfo>> answers = new ArrayList<>();
        RecordingView view = new RecordingView();
        // A cookie naming no known session, to which the server answers with failure code
        // err01001.
        DataServiceAccess.getCustomerApi().getCustomerDetail("cookieCredentialsId=nobody;", "C0")
                .enqueue(new RetrofitCallback<QueryResult<CustomerInfo>>(view, false) {
                    @Override
                    public void onSuccess(QueryResult<CustomerInfo> result) {
                        answers.add(result);
                    }
                });
        // The token hook is the third event, so waiting for three events is enough; onSuccess must
        // never run for this answer.
        TestBackend.await(() -> view.events.size() >= 3);

        assertEquals("tokenInvalid err01001", view.events.get(2));
        assertEquals(0, answers.size());
    }

    @Test
    public void aDroppedConnectionReachesOnNetworkError() throws Exception {
        // With the server stopped, the connection is refused, which RetrofitCallback reports as an
        // IOException to onNetError.
        TestBackend.stop();
        try {
            RecordingView view = new RecordingView();
            List<QueryResult<List<LoginType>>> answers = new ArrayList<>();
            DataServiceAccess.getCustomerApi().listLoginTypes("13912340001")
                    .enqueue(new RetrofitCallback<QueryResult<List<LoginType>>>(view, false) {
                        @Override
                        public void onSuccess(QueryResult<List<LoginType>> result) {
                            answers.add(result);
                        }
                    });
            TestBackend.await(() -> view.events.contains("netError"));
            assertEquals(0, answers.size());
        } finally {
            // Restarts the server so tests that run later in the same JVM find it listening.
            TestBackend.get();
        }
    }
}
