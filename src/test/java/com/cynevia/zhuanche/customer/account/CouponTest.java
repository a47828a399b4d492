/*
 * Robolectric tests for the customer's coupon screens: the two-tab coupon list, redeeming a code
 * and its history, the coupon picker used when ordering, and the purchase screen. Each test logs a
 * phone number into TestBackend's server and seeds coupons by issuing codes. It redeems them
 * either through the app's own Retrofit API or through the exchange screen's UI, then builds
 * activities and waits for their texts. Views are driven with WalletTest's helpers (awaitText,
 * find, tap, idle, first). The failed-load test stops the server and asks TestBackend for it again
 * in a finally block.
 */
package com.cynevia.zhuanche.customer.account;

import static com.cynevia.zhuanche.customer.account.WalletTest.awaitText;
import static com.cynevia.zhuanche.customer.account.WalletTest.find;
import static com.cynevia.zhuanche.customer.account.WalletTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.ExchangeHistoryBinding;
import com.cynevia.zhuanche.customer.TestBackend;
import com.cynevia.zhuanche.customer.bean.CouponInfo;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.ui.account.CouponActivity;
import com.cynevia.zhuanche.customer.ui.account.ExchangeActivity;
import com.cynevia.zhuanche.customer.ui.account.ExchangeHistoryActivity;
import com.cynevia.zhuanche.customer.ui.account.UsableCouponActivity;
import com.cynevia.zhuanche.customer.ui.coupon.PurchaseActivity;
import com.cynevia.zhuanche.customer.ui.coupon.VoucherDetailActivity;
import com.cynevia.zhuanche.customer.more.Screens;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * Each test logs in under its own phone number, so no two tests share an account's coupons or
 * history.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    /**
     * SessionUtils reads the token and user id from this context when the tests call the API
     * directly.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** The last view showing exactly this text (below the title bar, which comes first). */
    static View exact(View view, String text) {
        // A match on the view itself counts only while it is shown, so hidden copies of the text
        // are skipped.
        View hit = view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText()) ? view : null;
        if (view instanceof ViewGroup) {
            // Each later match overwrites the earlier one, and a match inside a group replaces the
            // group itself, so the result is the last match of a depth-first walk.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = exact(((ViewGroup) view).getChildAt(i), text);
                if (child != null) hit = child;
            }
        }
        return hit;
    }

    static EditText input(View view) {
        // The first EditText under the view: the code field on the exchange screen, or the count
        // field of a purchase row.
        return WalletTest.first(view, EditText.class);
    }

    /** Types the code on the exchange screen, taps 兑换 and confirms in the dialog. */
    private void redeem(ExchangeActivity screen, String code) throws InterruptedException {
        input(screen.getWindow().getDecorView()).setText(code);
        // Runs the main looper 50 ms so the field's listener can update the button before it is
        // checked.
        WalletTest.idle(50);
        View button = exact(screen.getWindow().getDecorView(), "兑换");
        assertTrue(button.isEnabled());
        button.performClick();
        // The confirm button lives in the dialog's own window, so it is looked up from the latest
        // dialog rather than from the screen.
        awaitText(ShadowDialog.getLatestDialog().getWindow(), "确认兑换").performClick();
    }

    /** Redeems a code with the app's API call, as setup for the list screens. */
    private void redeemDirectly(String code) throws InterruptedException {
        // The list only carries the answer out of the callback; once it is non-empty, the call has
        // come back.
        List<QueryResult> answers = new ArrayList<>();
        DataServiceAccess.getCustomerApi().exchangeCode(SessionUtils.getToken(context), SessionUtils.getUserId(context), code)
                .enqueue(new RetrofitCallback<QueryResult>(null, false) {
                    @Override
                    public void onSuccess(QueryResult result) {
                        answers.add(result);
                    }
                });
        // Answers arrive off the test thread, so the test waits for one instead of reading it at
        // once.
        TestBackend.await(() -> !answers.isEmpty());
        // A refused code fails the setup here rather than later, in the list assertions.
        assertTrue(answers.get(0).isSuccess());
    }

    private static View page(CouponActivity screen, int position) {
        ViewPager pager = screen.findViewById(R.id.coupon_pager);
        // Returns the root view of the tab's fragment taken from the pager's adapter. The tests
        // expect the usable coupon on position 0 and the lapsed one on position 1.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    @Test
    public void theUsableTabListsUnusedCouponsAndTheUnusableTabTheLapsedOnes() throws Exception {
        BackendServer server = TestBackend.get();
        TestBackend.login(context, "13800140001");
        // The first argument of issueExchangeCode shows as the coupon's amount, so these codes
        // give the 10元代金券 and 5元代金券 rows.
        redeemDirectly(server.issueExchangeCode(10, 20, 30));
        redeemDirectly(server.issueExchangeCode(5, 0, -1));

        CouponActivity screen = Robolectric.buildActivity(CouponActivity.class).setup().get();
        awaitText(screen, "10元代金券");
        // The second tab may fill later than the first, so it is waited on before either absence
        // check.
        TestBackend.await(() -> find(page(screen, 1), "5元代金券") != null);
        assertNull(find(page(screen, 0), "5元代金券"));
        assertNull(find(page(screen, 1), "10元代金券"));

        tap(find(page(screen, 0), "10元代金券"));
        // Tapping the row only records the start of the detail screen; the test builds that screen
        // from the recorded intent.
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(VoucherDetailActivity.class.getName(), detail.getComponent().getClassName());
        VoucherDetailActivity voucher = Robolectric.buildActivity(VoucherDetailActivity.class, detail).setup().get();
        awaitText(voucher, "全部城市");
    }

    @Test
    public void aCustomerWithoutCouponsSeesTheEmptyNoteInBothTabs() throws Exception {
        TestBackend.get();
        TestBackend.login(context, "13800140007");
        CouponActivity screen = Robolectric.buildActivity(CouponActivity.class).setup().get();
        TestBackend.await(() -> find(page(screen, 0), "暂无代金券") != null && find(page(screen, 1), "暂无代金券") != null);
    }

    @Test
    public void redeemingAnIssuedCodeAddsACouponAndAHistoryRow() throws Exception {
        BackendServer server = TestBackend.get();
        TestBackend.login(context, "13800140002");
        String code = server.issueExchangeCode(15, 30, 7);

        ExchangeActivity screen = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        redeem(screen, code);
        // The success line carries the amount 15 passed to issueExchangeCode.
        awaitText(screen, "您已成功兑换15元代金券");
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());

        exact(screen.getWindow().getDecorView(), "兑换记录").performClick();
        ExchangeHistoryActivity history = Robolectric.buildActivity(ExchangeHistoryActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        awaitText(history, "兑换15元代金券");
        // A fresh coupon list must also show the redeemed coupon.
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        awaitText(coupons, "15元代金券");
    }

    @Test
    public void aFailedLoadOfMoreRecordsStopsItsSpinner() throws Exception {
        BackendServer server = TestBackend.get();
        TestBackend.login(context, "13800140008");
        for (int i = 0; i < 10; i++) redeemDirectly(server.issueExchangeCode(5, 0, 30)); // one full page
        ExchangeHistoryActivity history = Robolectric.buildActivity(ExchangeHistoryActivity.class).setup().get();
        awaitText(history, "兑换5元代金券");
        SmartRefreshLayout refresh = Screens.<ExchangeHistoryBinding>binding(history).refreshLayout;
        // With the server stopped, the next request fails with a refused connection.
        TestBackend.stop();
        try {
            assertTrue(refresh.autoLoadMore()); // as a pull past the last row does
            // the refused connection is told on OkHttp's thread
            TestBackend.await(() -> { WalletTest.idle(20); return refresh.getState() == RefreshState.None; });
        } finally {
            // Runs whether or not the wait passed, asking TestBackend for its server again after
            // the stop above.
            TestBackend.get();
        }
    }

    @Test
    public void aCodeShorterThanFiveCharactersKeepsTheButtonOff() throws Exception {
        TestBackend.get();
        TestBackend.login(context, "13800140003");
        ExchangeActivity screen = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        View button = exact(screen.getWindow().getDecorView(), "兑换");
        assertFalse(button.isEnabled());
        // The padded text is six characters long, yet the button is expected to stay off, so the
        // spaces must not count toward the five.
        input(screen.getWindow().getDecorView()).setText(" ABCD ");
        WalletTest.idle(50);
        assertFalse(button.isEnabled());
        input(screen.getWindow().getDecorView()).setText("ABCDE");
        WalletTest.idle(50);
        assertTrue(button.isEnabled());
    }

    @Test
    public void aUsedOrUnknownCodeShowsTheServersRefusal() throws Exception {
        BackendServer server = TestBackend.get();
        TestBackend.login(context, "13800140004");
        String code = server.issueExchangeCode(10, 0, 30);
        // Redeeming through the API first leaves the code already used when the screen submits it.
        redeemDirectly(code);

        ExchangeActivity screen = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        redeem(screen, code);
        TestBackend.await(() -> "兑换码已被使用".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, the code field is expected to be empty.
        assertEquals("", input(screen.getWindow().getDecorView()).getText().toString());
        redeem(screen, "NOSUCHCODE");
        TestBackend.await(() -> "兑换码不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(find(screen.getWindow().getDecorView(), "您已成功"));
    }

    @Test
    public void pickingACouponForAnOrderReturnsItsIdNameAndAmount() throws Exception {
        BackendServer server = TestBackend.get();
        TestBackend.login(context, "13800140005");
        redeemDirectly(server.issueExchangeCode(8, 0, 30));
        List<List<CouponInfo>> usable = new ArrayList<>();
        // Fetches the first page of up to 10 usable coupons, the list handed to the picker.
        DataServiceAccess.getCustomerApi().listUsableCoupons(SessionUtils.getToken(context), SessionUtils.getUserId(context), 1, 10)
                .enqueue(new RetrofitCallback<QueryResult<List<CouponInfo>>>(null, false) {
                    @Override
                    public void onSuccess(QueryResult<List<CouponInfo>> result) {
                        usable.add(result.getResult());
                    }
                });
        TestBackend.await(() -> !usable.isEmpty());
        Bundle bundle = new Bundle();
        // The picker reads its coupons from a Bundle under "CouponList", which is itself passed as
        // the intent extra "Bundle".
        bundle.putParcelableArrayList("CouponList", new ArrayList<>(usable.get(0)));

        UsableCouponActivity picker = Robolectric.buildActivity(UsableCouponActivity.class,
                new Intent(context, UsableCouponActivity.class).putExtra("Bundle", bundle)).setup().get();
        tap(awaitText(picker, "8元代金券"));
        // The picker finishes with result code 6, putting the chosen coupon's id and amount in the
        // result intent.
        assertEquals(6, shadowOf(picker).getResultCode());
        Intent data = shadowOf(picker).getResultIntent();
        assertEquals(usable.get(0).get(0).getCustomerCouponId(), data.getStringExtra("CouponId"));
        assertEquals(8f, data.getFloatExtra("CouponMoney", 0), 0.001);
        assertTrue(picker.isFinishing());
    }

    @Test
    public void theCouponsBuyLinkOpensThePurchaseScreenWhoseCountsStepUpAndDown() throws Exception {
        TestBackend.get();
        TestBackend.login(context, "13800140006");
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        // The buy link's text comes from the str_buy resource, so it is read from the activity.
        awaitText(coupons, coupons.getString(R.string.str_buy)).performClick();
        Intent intent = shadowOf(coupons).getNextStartedActivity();
        assertEquals(PurchaseActivity.class.getName(), intent.getComponent().getClassName());

        PurchaseActivity purchase = Robolectric.buildActivity(PurchaseActivity.class, intent).setup().get();
        View plus = awaitText(purchase, "+");
        // The row is the plus button's parent; the subtract button and the count field are looked
        // up inside it.
        View row = (View) plus.getParent();
        // Each tap is followed by 50 ms on the looper, so the count is updated before the next
        // tap.
        for (View tap : new View[]{plus, plus, row.findViewById(R.id.subtract)}) {
            tap.performClick();
            WalletTest.idle(50);
        }
        // Two steps up and one down leave 1 expected in the row's field.
        assertEquals("1", input(row).getText().toString());
    }
}
