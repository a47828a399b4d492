/*
 * These tests drive the payment screen against the in-process TestBackend, from a finished trip to
 * the order's final state, the wallet balance and the screens that follow. Each test logs in its
 * own phone number and gets a finished order from finishedTrip. It opens PayActivity through
 * pay(), clicks through the UI, and then checks both what is shown and what the backend now holds.
 * Robolectric only records the activities a screen starts, so each test takes the recorded Intent
 * from the shadow and builds the next screen itself. Channel answers are preset before the confirm
 * click, and results are handed back by hand with receiveResult.
 */
package com.cynevia.zhuanche.customer.order;

import static com.cynevia.zhuanche.customer.TestBackend.await;
import static com.cynevia.zhuanche.customer.TestBackend.shown;
import static com.cynevia.zhuanche.customer.order.OrderProcessTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.ScrollView;

import com.baidu.mapapi.SDKInitializer;
import com.cmcc.wallet.openpay.MocamOpenPayManager;
import com.cynevia.zhuanche.customer.CmbViewBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.TestBackend;
import com.cynevia.zhuanche.customer.pay.CmbPayHelper;
import com.cynevia.zhuanche.customer.ui.account.PayStatusActivity;
import com.cynevia.zhuanche.customer.ui.orderprocess.PayActivity;
import com.cynevia.zhuanche.customer.ui.orderprocess.PayResultActivity;
import com.cynevia.zhuanche.customer.ui.others.CMBH5Activity;
import com.cynevia.zhuanche.customer.ui.travel.CostDetailActivity;
import com.cynevia.zhuanche.customer.ui.travel.EvaluationActivity;
import com.cynevia.zhuanche.customer.ui.travel.OrderDetailActivity;
import com.unionpay.UPPayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /**
     * Set again by setUp before every test. Serves as the Context for backend calls and string
     * lookups.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Privacy consent is set before initialize, the order the map SDK expects.
        SDKInitializer.setAgreePrivacy(app, true);
        SDKInitializer.initialize(app);
    }

    /** This phone's trip (any vehicle type) driven to its end: the order waits for payment. */
    private String finishedTrip(String phone) throws Exception {
        // All four vehicle type ids are passed, so a driver of any of these types can take the
        // order.
        return finishedTrip(phone, "VT0001,VT0002,VT0003,VT0004");
    }

    private String finishedTrip(String phone, String vehicleTypeIds) throws Exception {
        TestBackend.login(app, phone);
        String orderId = TestBackend.placeOrder(app, vehicleTypeIds).getOrderId();
        // Six advances are what bring the order to OS00007. If the backend's step count changes,
        // the assertion after the loop fails before any payment is tried.
        for (int step = 0; step < 6; step++) {
            TestBackend.get().advanceOrder(orderId); // the drivers take, drive and end the trip
        }
        assertEquals("OS00007", TestBackend.get().order(orderId).get("orderState"));
        return orderId;
    }

    private PayActivity pay(String orderId) throws Exception {
        // The order id travels in the "OrderId" extra. setup() runs the activity through create,
        // start and resume.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, new Intent(app, PayActivity.class).putExtra("OrderId", orderId))
                .setup().get();
        // Returns only once "钱包" is on screen, so a test's first lookup of an amount or row does
        // not race the screen's load.
        await(() -> shown(screen(pay), "钱包") != null);
        return pay;
    }

    @Test
    public void aFinishedTripPaidFromTheWalletTakesTheFareLessTheCouponAndShowsTheResult() throws Exception {
        String orderId = finishedTrip("13912342001");
        TestBackend.recharge(app, "100");
        TestBackend.coupon(app, 5);
        // The fare is read from the backend rather than fixed, so the expected amounts follow
        // whatever the backend priced.
        float fare = ((Number) TestBackend.get().order(orderId).get("orderTotalCost")).floatValue();
        // The coupon is worth 5. For a fare of 32.5 the due text is "27.50"; %.2f gives the
        // screen's two decimals.
        String due = String.format("%.2f", fare - 5);

        PayActivity pay = pay(orderId);
        assertNotNull(shown(screen(pay), due));
        // No channel row is tapped, so confirm uses the screen's default selection, which this
        // test expects to be the wallet.
        shown(screen(pay), app.getString(R.string.str_pay_confirm)).performClick();
        // The pay screen finishes itself once the payment succeeds; await polls until it does.
        await(pay::isFinishing);

        assertEquals("OS00009", TestBackend.get().order(orderId).get("orderState"));
        // The wallet was recharged with 100 and charged only the due amount: for a fare of 32.5,
        // 100 - 27.5 = 72.5. The 0.001 delta absorbs float rounding.
        assertEquals(100 - (fare - 5), TestBackend.get().balance("13912342001"), 0.001);
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), next.getComponent().getClassName());
        // The result screen is built from the Intent the pay screen recorded, so it gets the same
        // extras the app passed.
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, next).setup().get();
        assertNotNull(shown(screen(result), due));
    }

    @Test
    public void aChannelPaymentAnswersUnpaidAndTheOrderStaysUnpaid() throws Exception {
        String orderId = finishedTrip("13912342002");
        PayActivity pay = pay(orderId);
        TestBackend.row(shown(screen(pay), "支付宝")).performClick();
        shown(screen(pay), app.getString(R.string.str_pay_confirm)).performClick();
        // The channel's unpaid answer shows as the rechargeCancel toast; await polls until it is
        // the latest toast.
        await(() -> app.getString(R.string.rechargeCancel).equals(ShadowToast.getTextOfLatestToast()));

        // The order still holds its before-payment state, so nothing was settled.
        assertEquals("OS00007", TestBackend.get().order(orderId).get("orderState"));
    }

    @Test
    public void theRatingAfterPayingIsStoredAndShowsOnTheTripsDetail() throws Exception {
        String orderId = finishedTrip("13912342003");
        TestBackend.recharge(app, "100");
        PayActivity pay = pay(orderId);
        shown(screen(pay), app.getString(R.string.str_pay_confirm)).performClick();
        await(pay::isFinishing);
        // The pay screen's recorded Intent must be taken before the result screen's, because each
        // shadow keeps its own queue.
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, shadowOf(pay).getNextStartedActivity()).setup().get();
        shown(screen(result), app.getString(R.string.evaDriver)).performClick();

        EvaluationActivity rate = Robolectric.buildActivity(EvaluationActivity.class, shadowOf(result).getNextStartedActivity()).setup().get();
        ((RatingBar) rate.findViewById(R.id.evaluation_rating)).setRating(4);
        ((EditText) rate.findViewById(R.id.evaluation_content)).setText("车很干净");
        shown(screen(rate), app.getString(R.string.str_submit)).performClick();
        await(rate::isFinishing);

        Map<String, Object> held = TestBackend.get().order(orderId);
        // The stored value is compared as a boxed Float, so an Integer 4 or a Double 4.0 would not
        // be equal.
        assertEquals(4f, held.get("serviceStar"));
        assertEquals("车很干净", held.get("evaluationContent"));

        // the trip's detail, as my trips opens a finished one, shows the stars and the comment
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, new Intent(app, OrderDetailActivity.class)
                .putExtra("OrderId", orderId).putExtra("OrderState", "OS00009")).setup().get();
        // The rating loads asynchronously, so await polls getRating until it reaches 4 before
        // visibility is checked.
        RatingBar stars = detail.findViewById(R.id.order_detail_rating);
        await(() -> stars.getRating() == 4f);
        assertTrue(stars.isShown());
        assertNotNull(shown(screen(detail), "车很干净"));
        assertNotNull(shown(screen(detail), "立即").getBackground()); // the order type in its chip
    }

    /**
     * A phone-sized configuration gives the views real sizes for the tap on the call label.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void thePayScreenOpensTheCostDetailWithTheAmountDueAndCallsTheDriver() throws Exception {
        String orderId = finishedTrip("13912342006");
        Map<String, Object> held = TestBackend.get().order(orderId);
        // No coupon here, so the due amount is the whole fare.
        String due = String.format("%.2f", ((Number) held.get("orderTotalCost")).floatValue());
        PayActivity pay = pay(orderId);
        await(() -> shown(screen(pay), "立即") != null);
        assertNotNull(shown(screen(pay), "立即").getBackground()); // the order type in its chip

        // The cost detail is opened from the pay screen and must show the same amount.
        pay.findViewById(R.id.pay_driver).performClick();
        CostDetailActivity cost = Robolectric.buildActivity(CostDetailActivity.class, shadowOf(pay).getNextStartedActivity()).setup().get();
        assertNotNull(shown(screen(cost), due));
        TestBackend.tap(shown(screen(pay), app.getString(R.string.str_call_driver))); // the word under the icon
        // Idling the main looper runs the click posted by the tap, so the dial Intent is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The driver's phone comes from the backend's copy of the order, in a tel: URI.
        assertEquals("tel:" + held.get("driverPhone"), shadowOf(pay).getNextStartedActivity().getData().toString());
    }

    @Test
    public void aCouponCoveringTheFarePaysAtZeroAndLeavesTheWalletAlone() throws Exception {
        String orderId = finishedTrip("13912342004", "VT0001,VT0002,VT0003");
        TestBackend.coupon(app, 100);
        PayActivity pay = pay(orderId);
        // The coupon of 100 exceeds the fare, so the screen shows "0.00" as due.
        assertNotNull(shown(screen(pay), "0.00"));
        shown(screen(pay), app.getString(R.string.str_pay_confirm)).performClick();
        await(pay::isFinishing);

        Map<String, Object> held = TestBackend.get().order(orderId);
        assertEquals("OS00009", held.get("orderState"));
        // The paid amount is stored as a boxed 0f. The coupon id being set shows the coupon was
        // used.
        assertEquals(0f, held.get("orderPayAmount"));
        assertNotNull(held.get("customerCouponId"));
        // This phone was never recharged, so a balance still at 0 shows the wallet was not
        // charged.
        assertEquals(0, TestBackend.get().balance("13912342004"), 0.001);
    }

    @Test
    public void unionPayUnderTheMoreChannelsGetsItsTradeNumberAndAnswersCancelled() throws Exception {
        String orderId = finishedTrip("13912342005");
        PayActivity pay = pay(orderId);
        // The extra channels appear only after the more-channels entry expands the list.
        shown(screen(pay), app.getString(R.string.str_pay_more_channels)).performClick();
        await(() -> shown(screen(pay), "云闪付") != null);
        TestBackend.row(shown(screen(pay), "云闪付")).performClick();
        shown(screen(pay), app.getString(R.string.str_pay_confirm)).performClick();
        // peek leaves the start in the queue, so getNextStartedActivityForResult below still
        // returns it.
        await(() -> shadowOf(pay).peekNextStartedActivityForResult() != null);

        ShadowActivity.IntentForResult started = shadowOf(pay).getNextStartedActivityForResult();
        // The tn extra carries the trade number issued for this payment; only its NP prefix is
        // checked.
        assertTrue(started.intent.getStringExtra("tn").startsWith("NP"));
        UPPayActivity unionPay = Robolectric.buildActivity(UPPayActivity.class, started.intent).setup().get();
        // The union pay screen's own result code and Intent are passed back to the pay screen, the
        // way a real return would deliver them.
        shadowOf(pay).receiveResult(started.intent, shadowOf(unionPay).getResultCode(), shadowOf(unionPay).getResultIntent());
        assertEquals(app.getString(R.string.rechargeCancel), ShadowToast.getTextOfLatestToast());
        assertEquals("OS00007", TestBackend.get().order(orderId).get("orderState"));
    }

    @Test
    public void aTripPaidOnTheCmbPageGoesThroughThePaymentStatusToTheResult() throws Exception {
        String orderId = finishedTrip("13912342007");
        // release() is a static call, so what it holds outlives a single test.
        CmbPayHelper.release(); // a fresh start has no CMB registration
        PayActivity pay = pay(orderId);
        shown(screen(pay), app.getString(R.string.str_pay_more_channels)).performClick();
        await(() -> shown(screen(pay), "一网通支付") != null);
        TestBackend.row(shown(screen(pay), "一网通支付")).performClick();
        cmbapi.b.setNextResult(0, "支付成功");
        shown(screen(pay), app.getString(R.string.str_pay_confirm)).performClick();
        await(() -> shadowOf(pay).peekNextStartedActivityForResult() != null);

        ShadowActivity.IntentForResult started = shadowOf(pay).getNextStartedActivityForResult();
        // The same start is also recorded in the plain started queue, which is where its component
        // is read.
        assertEquals(CMBH5Activity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        CMBH5Activity page = Robolectric.buildActivity(CMBH5Activity.class, started.intent).setup().get();
        // The page's data binding is recovered from the root view under android.R.id.content.
        CmbViewBinding pageBinding = DataBindingUtil.getBinding(((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0));
        // once paid, the bank's page goes to the request's returnUrl
        shadowOf(pageBinding.webView).getWebViewClient().shouldOverrideUrlLoading(pageBinding.webView, "http://cmb.pay.com/");
        shadowOf(pay).receiveResult(started.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        // After the bank page's answer, the pay screen opens the payment status screen rather than
        // the result.
        Intent status = shadowOf(pay).getNextStartedActivity();
        assertEquals(PayStatusActivity.class.getName(), status.getComponent().getClassName());

        PayStatusActivity waiting = Robolectric.buildActivity(PayStatusActivity.class, status).setup().get();
        // The backend is told the payment under the status screen's "PaymentNo" extra has arrived.
        // It returns true when that payment number is known.
        assertTrue(TestBackend.get().confirmPayment(status.getStringExtra("PaymentNo")));
        await(() -> {
            // Each poll moves the main looper 100 ms forward so the status screen's timed checks
            // run and can see the confirmed payment.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return waiting.isFinishing();
        });
        assertEquals(PayResultActivity.class.getName(), shadowOf(waiting).getNextStartedActivity().getComponent().getClassName());
        assertEquals("OS00009", TestBackend.get().order(orderId).get("orderState"));
        // The order records the channel it was paid through.
        assertEquals("PCT0006", TestBackend.get().order(orderId).get("paymentChannelType"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void onAPhoneEveryChannelUnderTheMoreChannelsIsReachedByScrollingAndCmccPaysTheTrip() throws Exception {
        String orderId = finishedTrip("13912342008");
        PayActivity pay = pay(orderId);
        shown(screen(pay), app.getString(R.string.str_pay_more_channels)).performClick();
        // "交行惠智付" is the last row of the expanded channel list.
        await(() -> shown(screen(pay), "交行惠智付") != null);
        // the page scrolled to its end shows the list's last row whole, so every row above is reachable
        View last = TestBackend.row(shown(screen(pay), "交行惠智付"));
        View page = last;
        while (!(page instanceof ScrollView)) page = (View) page.getParent();
        // Scrolling to the content's full height; ScrollView clamps this to its furthest scroll.
        page.scrollTo(0, ((ScrollView) page).getChildAt(0).getHeight());
        shadowOf(Looper.getMainLooper()).idle();
        Rect seen = new Rect();
        // The last row must have a height and be visible, and its visible rect must be as tall as
        // the row itself, so it is not clipped at the screen's edge.
        assertTrue(last.getHeight() > 0 && last.getGlobalVisibleRect(seen) && seen.height() == last.getHeight());

        TestBackend.tap(TestBackend.row(shown(screen(pay), "和包支付")));
        // The idle runs the click posted by the tap before the channel's answer is preset.
        shadowOf(Looper.getMainLooper()).idle();
        MocamOpenPayManager.setNextResult(0, "T" + orderId, "");
        shown(screen(pay), app.getString(R.string.str_pay_confirm)).performClick();
        // This channel starts the status screen directly, not for a result, so the plain queue is
        // polled.
        await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent status = shadowOf(pay).getNextStartedActivity();
        assertEquals(PayStatusActivity.class.getName(), status.getComponent().getClassName());
        // Confirming the payment settles the order at once, with no status screen polling in
        // between.
        assertTrue(TestBackend.get().confirmPayment(status.getStringExtra("PaymentNo")));
        assertEquals("OS00009", TestBackend.get().order(orderId).get("orderState"));
        assertEquals("PCT0015", TestBackend.get().order(orderId).get("paymentChannelType"));
    }
}
