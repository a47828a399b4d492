/*
 * End-to-end Robolectric tests for calling a car from the home screen, plus static helpers that
 * other call-car tests reuse. home() brings MainActivity to a logged-in state with a location fix,
 * and pickEnd() drives the place picker and returns the call-car panel's binding. open() and
 * returnResult() take the place of the system's activity switch: open() builds the started screen
 * from its recorded intent, and returnResult() feeds that screen's result back through the shared
 * pending field, so each returnResult must follow the open of the same screen. Server data is set
 * up or read through the app's own Retrofit API with callback() and until(), which keep the main
 * looper running while OkHttp threads answer.
 */
package com.cynevia.zhuanche.customer.callcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.cynevia.zhuanche.customer.ActivityPassengerBinding;
import com.cynevia.zhuanche.customer.ActivityPrepaymentBinding;
import com.cynevia.zhuanche.customer.CallCarBaseBinding;
import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.MainActivity;
import com.cynevia.zhuanche.customer.MessageActivityBinding;
import com.cynevia.zhuanche.customer.PositionFragmentBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.TestBackend;
import com.cynevia.zhuanche.customer.bean.PrePayInfo;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.bean.WalletAccount;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.dialog.CommonDialog;
import com.cynevia.zhuanche.customer.dialog.FreePayHintDialog;
import com.cynevia.zhuanche.customer.dialog.TimePickerDialog;
import com.cynevia.zhuanche.customer.more.Screens;
import com.cynevia.zhuanche.customer.ui.account.UsableCouponActivity;
import com.cynevia.zhuanche.customer.ui.callcar.ChoosePositionActivity;
import com.cynevia.zhuanche.customer.ui.callcar.MessageActivity;
import com.cynevia.zhuanche.customer.ui.callcar.PassengerActivity;
import com.cynevia.zhuanche.customer.ui.callcar.PrepaymentActivity;
import com.cynevia.zhuanche.customer.ui.more.AddressInputActivity;
import com.cynevia.zhuanche.customer.ui.orderprocess.ProcessActivity;
import com.cynevia.zhuanche.customer.ui.travel.WaitServeActivity;
import com.cynevia.zhuanche.customer.utils.DateTimeUtils;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.unionpay.UPPayActivity;
import com.unionpay.UPPayAssistEx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** Calling a car now from the home screen: places, car types, estimate, passenger, message, deposit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CallCarTest {

    /**
     * The intent of the screen open() built last; returnResult() hands it to receiveResult so the
     * result is paired with that start.
     */
    private static Intent pending;
    /**
     * The controller of that same screen, kept so a test can pause and resume it.
     */
    private static ActivityController<? extends Activity> opened;

    // ---- the user's steps, shared with the other call-car tests ----

    static void idle(long millis) {
        // Moves the main looper's clock on by millis and runs the tasks that fall due, without
        // waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits past the screens' 500 ms double-tap guards, which read the wall clock. */
    static void pause() throws InterruptedException {
        // Both clocks must move: the sleep moves the System time the guards compare against, and
        // the idle runs whatever was posted meanwhile.
        Thread.sleep(550);
        idle(550);
    }

    /** The logged-in home screen after the first location fix and the area's order types (location permission given earlier). */
    static MainActivity home(String phone) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SessionUtils.setPrivacyAgreed(context, true);
        SessionUtils.setFirstLaunch(context, false);
        SessionUtils.setLocationState(context, 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SDKInitializer.setAgreePrivacy(context, true);
        SDKInitializer.initialize(context);
        TestBackend.login(context, phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PositionFragmentBinding card = locationCard(main);
        // The wait ends only when the title is neither empty nor the loading string and the 预约
        // order type is shown.
        until(() -> card.titleText.getText().length() > 0
                && !card.titleText.getText().toString().equals(context.getString(R.string.str_position_loading))
                && findText(main.getWindow().getDecorView(), "预约") != null); // and the area's order types
        // Keeps the test's first tap out of any double-tap guard started during startup.
        pause();
        return main;
    }

    /** The home screen's card with the start place, the time and 您要去哪儿. */
    public static PositionFragmentBinding locationCard(MainActivity main) {
        // Looks the card's fragment up by tag and returns the binding attached to its root view.
        return DataBindingUtil.getBinding(main.getSupportFragmentManager().findFragmentByTag("FRAGMENT_LOCATION").getView());
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T binding(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The binding sits on the content view's first child; the caller picks T, and a wrong type
        // fails only where the value is used.
        return (T) DataBindingUtil.getBinding(content.getChildAt(0));
    }

    /** Builds the screen the last one started (the intent it was started with is kept for its result). */
    static <A extends Activity> A open(Activity from, Class<A> type) {
        // A start for result is preferred, since a result must be paired with that intent;
        // otherwise the plain start is used. Both getNext calls consume what they return.
        ShadowActivity.IntentForResult forResult = shadowOf(from).getNextStartedActivityForResult();
        Intent started = shadowOf(from).getNextStartedActivity();
        Intent intent = forResult != null ? forResult.intent : started;
        assertNotNull("no screen was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        pending = intent;
        // setup() takes the screen through create, start and resume before it is returned.
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        opened = controller;
        return controller.get();
    }

    /** The finished screen's result reaches the screen that started it. */
    static void returnResult(Activity from, Activity finished) throws InterruptedException {
        assertTrue(finished.isFinishing());
        // Delivers the finished screen's result code and data to from, then pause() lets the
        // starter's guards lapse.
        shadowOf(from).receiveResult(pending, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        pause();
    }

    static <T extends View> T find(View view, Class<T> type) {
        // Checks the view itself, then its children depth-first, and returns the first match.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View findText(View view, String text) {
        // EditTexts are skipped so a typed keyword never counts as the place it names; unlike
        // CouponTest.exact, the first match wins and visibility is not checked.
        if (view instanceof TextView && !(view instanceof EditText) && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the row (the nearest clickable view) that shows the text. */
    static void clickText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("nothing shows " + text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    /** In the place picker: types the keyword and taps the place among the search results. */
    static void search(Activity picker, String keyword, String place) throws InterruptedException {
        find(picker.getWindow().getDecorView(), EditText.class).setText(keyword);
        // Half a second on the looper lets the typed search show its results.
        idle(500);
        clickText(picker.getWindow().getDecorView(), place);
        idle(500);
    }

    /** Picks the destination from the home card; returns the call-car panel once its estimate shows. */
    static CallCarBaseBinding pickEnd(MainActivity main, String place) throws Exception {
        PositionFragmentBinding card = locationCard(main);
        card.actionText.performClick();
        ChoosePositionActivity picker = open(main, ChoosePositionActivity.class);
        search(picker, place, place);
        returnResult(main, picker);
        // The call-car fragment must be present once the destination comes back.
        Fragment callCar = main.getSupportFragmentManager().findFragmentByTag("FRAGMENT_CALL_CAR");
        assertNotNull(callCar);
        CallCarBaseBinding panel = DataBindingUtil.getBinding(callCar.getView());
        // The estimate layout turning visible marks the estimate as shown; the extra 100 ms lets
        // the car-type rows lay out.
        until(() -> panel.estimateLayout.getVisibility() == View.VISIBLE);
        idle(100);
        return panel;
    }

    /** The price the panel shows for a car type. */
    static float price(CallCarBaseBinding panel, String carType) {
        // Only rows the RecyclerView has laid out are its children, so a car type out of view is
        // not found.
        RecyclerView list = panel.content.list;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (findText(row, carType) == null) continue;
            List<TextView> texts = new ArrayList<>();
            collect(row, texts);
            for (TextView t : texts) {
                // Takes the first visible text shaped as digits, a dot and two digits: 36.50
                // matches and gives 36.5, while 36.5 or 36 is passed over.
                if (t.getVisibility() == View.VISIBLE && t.getText().toString().matches("\\d+\\.\\d\\d")) {
                    return Float.parseFloat(t.getText().toString());
                }
            }
        }
        throw new AssertionError("no price shown for " + carType);
    }

    private static void collect(View view, List<TextView> out) {
        // Every TextView counts, EditTexts included, in depth-first order.
        if (view instanceof TextView) out.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Taps the call button and confirms the password-free hint; returns the screen opened next. */
    static Intent submit(MainActivity main, CallCarBaseBinding panel) throws Exception {
        call(panel);
        // The next screen may start only after the server answers, so the test peeks until a start
        // is recorded and then takes it.
        until(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    static void call(CallCarBaseBinding panel) {
        panel.submitButton.performClick();
        idle(100);
        // The latest dialog may be an older one, so it is confirmed only if it is a showing
        // FreePayHintDialog; with no hint, the call goes on untouched.
        if (ShadowDialog.getLatestDialog() instanceof FreePayHintDialog && ShadowDialog.getLatestDialog().isShowing()) {
            ((FreePayHintDialog) ShadowDialog.getLatestDialog()).onConfirmClick();
        }
    }

    /** What the stand-in holds for the order, asked the way the app asks. */
    static TaxiOrderInfo orderDetail(String orderId) throws InterruptedException {
        List<TaxiOrderInfo> out = new ArrayList<>();
        // Only a successful answer adds to out, so a failure ends in until()'s timeout.
        DataServiceAccess.getCustomerApi().getOrderDetail(SessionUtils.getToken(RuntimeEnvironment.getApplication()), orderId)
                .enqueue(callback(r -> out.add(r.getResult())));
        until(() -> !out.isEmpty());
        return out.get(0);
    }

    /** The logged-in customer tops the personal wallet up (the pay platform confirms it). */
    static void recharge(String amount) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        List<WalletAccount> wallets = new ArrayList<>();
        DataServiceAccess.getCustomerApi().listWallets(SessionUtils.getToken(context), SessionUtils.getUserId(context))
                .enqueue(CallCarTest.<List<WalletAccount>>callback(r -> wallets.addAll(r.getResult())));
        until(() -> !wallets.isEmpty());
        List<PrePayInfo> recharge = new ArrayList<>();
        // Tops up the first wallet listed with the given amount.
        DataServiceAccess.getCustomerApi().rechargeWallet(SessionUtils.getToken(context), SessionUtils.getUserId(context),
                wallets.get(0).getCustomerWalletId(), amount, "DCT0001", "PCT0002", true)
                .enqueue(CallCarTest.<PrePayInfo>callback(r -> recharge.add(r.getResult())));
        until(() -> !recharge.isEmpty());
        // The pay platform's confirmation is made on the test server with the network payment
        // number from the recharge answer.
        assertTrue(TestBackend.get().confirmPayment(recharge.get(0).getNetworkPaymentNo()));
    }

    /**
     * Adapts a Consumer to RetrofitCallback; only onSuccess is overridden, so a failed call adds
     * nothing and a waiting until() times out after 10 s.
     */
    static <T> RetrofitCallback<QueryResult<T>> callback(Consumer<QueryResult<T>> onSuccess) {
        return new RetrofitCallback<QueryResult<T>>(null, false) {
            @Override
            public void onSuccess(QueryResult<T> result) {
                onSuccess.accept(result);
            }
        };
    }

    /** Runs the main looper, its clock moving on, until the condition holds (answers come from OkHttp's threads). */
    static void until(BooleanSupplier condition) throws InterruptedException {
        // The deadline is on the wall clock, because idle() moves the looper's clock, which does
        // not bound real waiting.
        long end = System.currentTimeMillis() + 10000;
        // The condition is tested first, so one already true returns without running the looper.
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle(50);
            // The sleep gives OkHttp's threads time to deliver; the idle runs the callbacks they
            // post to the main thread.
            Thread.sleep(10);
        }
    }

    /** Lets the answers in flight arrive (about a second). */
    static void settle() throws InterruptedException {
        // Fifty rounds of 20 ms on the looper and 20 ms of sleep come to about a second on each
        // clock.
        for (int i = 0; i < 50; i++) {
            idle(20);
            Thread.sleep(20);
        }
    }

    /** Saves 兰州站 as the logged-in customer's home, at these coordinates (millionths of a degree), as the address screen does. */
    static void saveHome(int longitude, int latitude, String detail) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        List<Object> saved = new ArrayList<>();
        // Saved under the str_home label, as the address screen saves it; 103849700 and 36043400
        // are 103.8497 and 36.0434 degrees.
        DataServiceAccess.getCustomerApi().saveCommonAddress(SessionUtils.getToken(context), SessionUtils.getUserId(context), null,
                context.getString(R.string.str_home), longitude, latitude, "兰州站", detail, "620102")
                .enqueue(new RetrofitCallback<QueryResult>(null, false) {
                    @Override
                    public void onSuccess(QueryResult result) {
                        saved.add(result);
                    }
                });
        until(() -> !saved.isEmpty());
    }

    static void back(MainActivity main) throws InterruptedException {
        // Sends the back key straight to onKeyDown, then waits past the guards.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        pause();
    }

    // ---- the jobs ----

    @Test
    public void aPickedDestinationAndCarTypePlaceTheOrderWithThePassengerAndTheMessage() throws Exception {
        MainActivity main = home("13912347001");
        CallCarBaseBinding panel = pickEnd(main, "兰州站");
        // After tapping 商务型 and then 舒适型, the order is still expected to hold 商务型 alone.
        clickText(panel.content.list, "商务型");
        clickText(panel.content.list, "舒适型");
        assertEquals("呼叫车辆", panel.submitButton.getText().toString());

        // On this panel, dateView opens the passenger screen and rightLayout the message screen.
        panel.content.dateView.performClick();
        PassengerActivity passenger = open(main, PassengerActivity.class);
        ActivityPassengerBinding form = binding(passenger);
        form.nameInput.setText("李雷");
        form.phoneInput.setText("13912347999");
        // The saved passenger is checked at the end, when the passenger screen lists 李雷 again.
        form.saveCheck.setChecked(true);
        form.includedBar.rightText.performClick();
        returnResult(main, passenger);
        assertEquals("李雷", panel.content.dateView.getText().toString());

        panel.content.rightLayout.performClick();
        MessageActivity message = open(main, MessageActivity.class);
        MessageActivityBinding note = binding(message);
        until(() -> note.messageList.getAdapter().getItemCount() > 0);
        idle(100);
        // Tapping the first phrase fills the input; its text is kept to compare with the order's
        // message.
        note.messageList.getChildAt(0).performClick();
        String phrase = note.inputView.getText().toString();
        note.includedBar.rightText.performClick();
        returnResult(main, message);
        assertEquals("已捎话", panel.content.countView.getText().toString());

        Intent next = submit(main, panel);
        assertEquals(ProcessActivity.class.getName(), next.getComponent().getClassName());
        TaxiOrderInfo placed = next.getParcelableExtra("OrderInfo");
        // The order the panel opened must be the last one the server recorded for this phone.
        assertEquals(TestBackend.get().lastOrderId("13912347001"), placed.getOrderId());
        TaxiOrderInfo held = orderDetail(placed.getOrderId());
        assertEquals("正宁路小吃夜市", held.getOrderBeginAddress());
        assertEquals("兰州站", held.getOrderEndAddress());
        // The same latitude, in millionths of a degree, that saveHome uses for 兰州站.
        assertEquals(36043400, held.getOrderEndAddressLatitude());
        assertEquals("商务型", held.getOrderVehicleTypeNames());
        assertEquals("李雷", held.getPassengerName());
        assertEquals("13912347999", held.getPassengerPhone());
        assertEquals(phrase, held.getOrderMessage());
        assertEquals("OS00001", held.getOrderState());

        panel.content.dateView.performClick();
        PassengerActivity again = open(main, PassengerActivity.class);
        // The saved passenger shows as the name and phone, with two spaces between.
        until(() -> findText(again.getWindow().getDecorView(), "李雷  13912347999") != null);
    }

    @Test
    public void aReservedOrderKeepsTheChosenTime() throws Exception {
        MainActivity main = home("13912347004");
        clickText(main.getWindow().getDecorView(), "预约");
        pause();
        PositionFragmentBinding card = locationCard(main);
        card.subtitleText.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Confirms the picker's default time; the card's subtitle then shows it in the form
        // formatMonthDayTime gives, which is compared with the order's use time.
        picker.confirm();
        idle(10);
        String chosen = card.subtitleText.getText().toString();
        Intent next = submit(main, pickEnd(main, "兰州站"));
        assertEquals(ProcessActivity.class.getName(), next.getComponent().getClassName());
        TaxiOrderInfo held = orderDetail(((TaxiOrderInfo) next.getParcelableExtra("OrderInfo")).getOrderId());
        assertEquals("OT00002", held.getOrderType());
        assertEquals(chosen, DateTimeUtils.formatMonthDayTime(held.getUseVehicleTime()));
    }

    @Test
    public void theEstimateShownFollowsTheDistanceAndAPickedPlaceIsInTheHistoryNextTime() throws Exception {
        MainActivity main = home("13912347002");
        float near = price(pickEnd(main, "东方红广场"), "舒适型");
        back(main);
        float far = price(pickEnd(main, "兰州西站"), "舒适型");
        // The far destination must cost more than 5 above the near one for the same car type.
        assertTrue(near + " then " + far, far > near + 5);

        back(main);
        PositionFragmentBinding card = locationCard(main);
        card.actionText.performClick();
        ChoosePositionActivity picker = open(main, ChoosePositionActivity.class);
        EditText input = find(picker.getWindow().getDecorView(), EditText.class);
        input.setText("兰州"); // typed on before the search answers: only the last search shows
        input.setText("广场");
        idle(500);
        assertNull(findText(picker.getWindow().getDecorView(), "兰州西站"));
        input.setText("兰州"); // cleared before the search answers: the earlier places come back
        input.setText("");
        idle(100);
        // Once the field is cleared, the picker lists both places picked earlier in this test.
        assertNotNull(findText(picker.getWindow().getDecorView(), "兰州西站"));
        assertNotNull(findText(picker.getWindow().getDecorView(), "东方红广场"));
        clickText(picker.getWindow().getDecorView(), "东方红广场");
        returnResult(main, picker);
        Fragment callCar = main.getSupportFragmentManager().findFragmentByTag("FRAGMENT_CALL_CAR");
        CallCarBaseBinding panel = DataBindingUtil.getBinding(callCar.getView());
        until(() -> panel.estimateLayout.getVisibility() == View.VISIBLE);
        idle(100);
        // Picked from that history, the near place gives the same price as when it was searched.
        assertEquals(near, price(panel, "舒适型"), 0.001);
    }

    @Test
    public void anUnsetHomeOpensTheAddressInputAndASavedHomeIsTheDestinationAtOnce() throws Exception {
        MainActivity main = home("13912347007");
        PositionFragmentBinding card = locationCard(main);
        card.actionText.performClick();
        ChoosePositionActivity picker = open(main, ChoosePositionActivity.class);
        // settle() lets the picker load the customer's common addresses before its entries are
        // tapped.
        settle();
        clickText(picker.getWindow().getDecorView(), picker.getString(R.string.str_company));
        // With no company address saved, tapping the entry starts a screen labelled for the
        // company instead of returning a place.
        assertEquals(picker.getString(R.string.str_company), shadowOf(picker).getNextStartedActivity().getStringExtra("AddressLabel"));
        clickText(picker.getWindow().getDecorView(), picker.getString(R.string.str_home));
        Intent input = shadowOf(picker).getNextStartedActivity();
        assertEquals(AddressInputActivity.class.getName(), input.getComponent().getClassName());
        assertEquals(picker.getString(R.string.str_home), input.getStringExtra("AddressLabel"));

        saveHome(103849700, 36043400, "城关区火车站东路");
        // Drops any other start still queued on the picker.
        shadowOf(picker).getNextStartedActivity();
        // opened is the picker's controller from open() above; after a pause and resume, the
        // picker is expected to show the new home, and settle() gives its answer time.
        opened.pause().resume();
        settle();
        clickText(picker.getWindow().getDecorView(), picker.getString(R.string.str_home));
        // With a home saved, one tap returns the place at once, without the address input.
        returnResult(main, picker);
        Fragment callCar = main.getSupportFragmentManager().findFragmentByTag("FRAGMENT_CALL_CAR");
        assertNotNull(callCar);
        assertEquals("兰州站", card.actionText.getText().toString());
    }

    @Test
    public void aCouponOfTheCustomerIsOfferedPickedAndHeldByTheOrder() throws Exception {
        MainActivity main = home("13912347008");
        Context context = RuntimeEnvironment.getApplication();
        List<Object> exchanged = new ArrayList<>();
        // The coupon is redeemed before the destination is picked, so it is present when the panel
        // loads.
        DataServiceAccess.getCustomerApi().exchangeCode(SessionUtils.getToken(context), SessionUtils.getUserId(context),
                TestBackend.get().issueExchangeCode(5, 10, 7))
                .enqueue(new RetrofitCallback<QueryResult>(null, false) {
                    @Override
                    public void onSuccess(QueryResult result) {
                        exchanged.add(result);
                    }
                });
        until(() -> !exchanged.isEmpty());

        CallCarBaseBinding panel = pickEnd(main, "兰州站");
        // The panel offers the 5 yuan discount before any coupon is picked.
        until(() -> "可优惠5元".contentEquals(panel.content.timeView.getText()));
        panel.content.leftLayout.performClick();
        UsableCouponActivity coupons = open(main, UsableCouponActivity.class);
        idle(100);
        clickText(coupons.getWindow().getDecorView(), "5元代金券");
        // The chosen id is read from the picker's result intent before that result is returned.
        String picked = shadowOf(coupons).getResultIntent().getStringExtra("CouponId");
        returnResult(main, coupons);
        assertEquals("可优惠5元", panel.content.timeView.getText().toString());

        Intent next = submit(main, panel);
        TaxiOrderInfo held = orderDetail(((TaxiOrderInfo) next.getParcelableExtra("OrderInfo")).getOrderId());
        assertEquals(picked, held.getCustomerCouponId());
    }

    @Test
    public void aSecondCallNowWhileTheFirstIsWaitingIsRefusedAndLeadsHome() throws Exception {
        MainActivity main = home("13912347005");
        submit(main, pickEnd(main, "兰州站"));
        String first = TestBackend.get().lastOrderId("13912347005");
        back(main);
        // call() rather than submit(), since no screen starts when the order is refused.
        call(pickEnd(main, "东方红广场"));
        until(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(findText(dialog, "您的下单数量达到上限"));
        clickText(dialog, "返回首页");
        pause();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("FRAGMENT_CALL_CAR"));
        // No second order may be recorded: the last order id is still the first one.
        assertEquals(first, TestBackend.get().lastOrderId("13912347005"));
    }

    @Test
    public void aDepositPaidThroughAPayChannelGoesOnToTheTripWhileACancelledPaymentLeavesItUnpaid() throws Exception {
        MainActivity main = home("13912347003");
        Context context = RuntimeEnvironment.getApplication();
        // Funding the wallet first shows that even a funded wallet is not offered on the deposit
        // screen.
        recharge("500.00");

        Intent next = submit(main, pickEnd(main, "兰州中川国际机场"));
        assertEquals(PrepaymentActivity.class.getName(), next.getComponent().getClassName());
        PrepaymentActivity deposit = Robolectric.buildActivity(PrepaymentActivity.class, next).setup().get();
        ActivityPrepaymentBinding screen = binding(deposit);
        until(() -> findText(deposit.getWindow().getDecorView(), "支付宝") != null);
        // the wallet is no channel of the deposit screen (PrepaymentActivity handles none)
        assertNull(findText(deposit.getWindow().getDecorView(), "钱包"));
        String orderId = ((TaxiOrderInfo) next.getParcelableExtra("OrderInfo")).getOrderId();
        // The amount still due is read from the server, so the paid amount can be compared with it
        // after payment.
        double due = orderDetail(orderId).getStillNeedAdvanceAmount();
        assertTrue(due >= 200);

        clickText(deposit.getWindow().getDecorView(), "支付宝");
        // Tapping back after choosing 支付宝 is expected to end in the payCancel toast with nothing
        // paid.
        screen.back.performClick();
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(context.getString(R.string.payCancel), ShadowToast.getTextOfLatestToast().toString());
        assertEquals(0, orderDetail(orderId).getPaidAdvanceAmount(), 0.001);

        // under the more channels the page lays out every channel, down to the last
        clickText(deposit.getWindow().getDecorView(), "更多支付方式");
        until(() -> findText(deposit.getWindow().getDecorView(), "交行惠智付") != null);
        clickText(deposit.getWindow().getDecorView(), "云闪付");
        // The next UnionPay payment is set to answer success.
        UPPayAssistEx.setNextResult("success");
        while (shadowOf(deposit).getNextStartedActivityForResult() != null) continue; // the screens started before
        screen.back.performClick();
        // Waits for the UnionPay screen's start before building it.
        until(() -> shadowOf(deposit).peekNextStartedActivityForResult() != null);
        UPPayActivity unionPay = open(deposit, UPPayActivity.class);
        // The payment is confirmed on the server with the tn extra the UnionPay screen was started
        // with.
        assertTrue(TestBackend.get().confirmPayment(pending.getStringExtra("tn")));
        returnResult(deposit, unionPay);
        until(() -> shadowOf(deposit).peekNextStartedActivity() != null);
        Intent trip = shadowOf(deposit).getNextStartedActivity();
        assertEquals(ProcessActivity.class.getName(), trip.getComponent().getClassName());
        assertEquals(orderId, trip.<TaxiOrderInfo>getParcelableExtra("OrderInfo").getOrderId());
        TaxiOrderInfo held = orderDetail(orderId);
        // After payment, the order holds the whole deposit as paid and nothing still due.
        assertEquals(due, held.getPaidAdvanceAmount(), 0.001);
        assertEquals(0, held.getStillNeedAdvanceAmount(), 0.001);
    }

    @Test
    public void theUnfinishedOrdersTipListsEachOrderOnceUnderItsKindAndOpensIt() throws Exception {
        MainActivity main = home("13912347010");
        clickText(main.getWindow().getDecorView(), "预约");
        pause();
        PositionFragmentBinding card = locationCard(main);
        card.subtitleText.performClick();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).confirm();
        idle(10);
        submit(main, pickEnd(main, "兰州站"));
        String reserved = TestBackend.get().lastOrderId("13912347010");
        back(main);
        // A second order, placed directly on the server and advanced six steps, is the one
        // expected under 待支付订单.
        String unpaid = TestBackend.placeOrder(RuntimeEnvironment.getApplication()).getOrderId();
        for (int step = 0; step < 6; step++) TestBackend.get().advanceOrder(unpaid);
        // Ten seconds on the looper lets the home screen's delayed work run before the tip is
        // waited for.
        idle(10000);
        until(() -> TestBackend.shown(main.getWindow().getDecorView(), "您有未完成的订单，点击查看") != null);

        TestBackend.tap(TestBackend.shown(main.getWindow().getDecorView(), "您有未完成的订单，点击查看"));
        idle(10);
        Intent tipped = shadowOf(main).getNextStartedActivity();
        assertEquals(WaitServeActivity.class.getName(), tipped.getComponent().getClassName());
        WaitServeActivity list = Robolectric.buildActivity(WaitServeActivity.class, tipped).setup().get();
        View rows = list.getWindow().getDecorView();
        // Either start place showing means the list has loaded.
        until(() -> TestBackend.shown(rows, "东方红广场") != null || TestBackend.shown(rows, "正宁路小吃夜市") != null);
        for (String kind : new String[]{"待派订单", "待支付订单"}) assertNotNull(kind, TestBackend.shown(rows, kind));
        // the reserved order waits for a driver: it shows once, under 待派订单 and not as in service
        assertNull(TestBackend.shown(rows, "服务中订单"));
        // The reserved order's start place appears exactly once among all the list's texts.
        assertEquals(1, Collections.frequency(Screens.texts(rows), "正宁路小吃夜市"));

        TestBackend.tap(TestBackend.shown(rows, "正宁路小吃夜市"));
        Intent order = shadowOf(list).getNextStartedActivity();
        assertEquals(ProcessActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(reserved, order.<TaxiOrderInfo>getParcelableExtra("OrderInfo").getOrderId());
    }

    @Test
    public void aCompanyWalletPickedForTheOrderIsCarriedByIt() throws Exception {
        MainActivity main = home("13912347011");
        // Opens a company wallet of 500 for this customer and keeps its id to compare with the
        // order's.
        String company = TestBackend.get().openCompanyWallet("13912347011", "甲公司", "市场部", 500);
        CallCarBaseBinding panel = pickEnd(main, "兰州站");
        // Tapping 个人账户 opens a dialog of accounts, where the company wallet shows as company and
        // department joined by a dash.
        clickText(panel.getRoot(), "个人账户");
        idle(100);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "甲公司-市场部");
        // The panel must show 集团账户 and the estimate again; then settle() lets any late answer
        // arrive.
        until(() -> findText(panel.getRoot(), "集团账户") != null && panel.estimateLayout.getVisibility() == View.VISIBLE);
        settle();

        Intent next = submit(main, panel);
        TaxiOrderInfo held = orderDetail(((TaxiOrderInfo) next.getParcelableExtra("OrderInfo")).getOrderId());
        assertEquals(company, held.getCustomerWalletId());
    }

    @Test
    public void cancellingOnTheDepositScreenCancelsTheOrder() throws Exception {
        MainActivity main = home("13912347006");
        Intent next = submit(main, pickEnd(main, "兰州中川国际机场"));
        PrepaymentActivity deposit = Robolectric.buildActivity(PrepaymentActivity.class, next).setup().get();
        ActivityPrepaymentBinding screen = binding(deposit);
        // The title bar's right text opens the cancel dialog, whose cancelCall button is expected
        // to cancel the order and finish the deposit screen.
        screen.titleBar.rightText.performClick();
        idle(10);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                deposit.getString(R.string.cancelCall));
        until(deposit::isFinishing);
        TaxiOrderInfo held = orderDetail(((TaxiOrderInfo) next.getParcelableExtra("OrderInfo")).getOrderId());
        assertEquals("OS00010", held.getOrderState());
    }
}
