/*
 * Robolectric tests of the My trips screens against TestBackend. paidTrip logs a phone in, has the
 * backend take an order through six steps to its end and pays it from a recharged wallet.
 * cancelledTrip places and cancels a second order on that same session, so it must run after
 * paidTrip. trips builds TravelListActivity on a chosen tab and waits for the row starting at 兰州站,
 * which open, tickFinishedTrip and the tests then act on, checking both the screens and the order
 * the backend stores. Row lookups go through page because the pager keeps every tab's page
 * attached, so a search over the whole screen could hit another tab.
 */
package com.cynevia.zhuanche.customer.travel;

import static com.cynevia.zhuanche.customer.TestBackend.await;
import static com.cynevia.zhuanche.customer.TestBackend.row;
import static com.cynevia.zhuanche.customer.TestBackend.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.EditText;

import com.baidu.mapapi.SDKInitializer;
import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.TestBackend;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.ui.travel.OrderCancelledActivity;
import com.cynevia.zhuanche.customer.ui.travel.OrderDetailActivity;
import com.cynevia.zhuanche.customer.ui.travel.PaymentInfoActivity;
import com.cynevia.zhuanche.customer.ui.travel.TravelListActivity;
import com.cynevia.zhuanche.customer.utils.SessionUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // laid out as on a phone, for the finger's taps
public class TravelTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SDKInitializer.setAgreePrivacy(app, true);
        SDKInitializer.initialize(app);
    }

    private static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * This advances the main looper's clock by 100 ms and runs whatever falls due, so work posted
     * with a short delay also runs.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The page of the selected tab (the pager keeps all four tabs). */
    private static View page(TravelListActivity list) {
        ViewPager pager = list.findViewById(R.id.listContent);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) return pager.getChildAt(i);
        }
        return null;
    }

    /** A trip of this phone driven to its end and paid from the wallet; returns its id. */
    private String paidTrip(String phone) throws Exception {
        TestBackend.login(app, phone);
        String orderId = TestBackend.placeOrder(app).getOrderId();
        for (int step = 0; step < 6; step++) {
            TestBackend.get().advanceOrder(orderId); // the drivers take, drive and end the trip
        }
        // The wallet is topped up with 100 before payOrderWithWallet is called.
        TestBackend.recharge(app, "100");
        List<Object> done = new ArrayList<>();
        // The API is called directly. The callback only records a success, and await polls until
        // one is recorded.
        DataServiceAccess.getCustomerApi().payOrderWithWallet(SessionUtils.getToken(app), orderId, "DCT0001", null)
                .enqueue(new RetrofitCallback<QueryResult>(null, false) {
                    @Override
                    public void onSuccess(QueryResult result) {
                        done.add(result);
                    }
                });
        await(() -> !done.isEmpty());
        return orderId;
    }

    /** A next order of the logged-in phone, cancelled while it waits for a driver; returns its id. */
    private String cancelledTrip() throws Exception {
        // Uses the session that paidTrip's login left, so it must follow paidTrip.
        String orderId = TestBackend.placeOrder(app).getOrderId();
        List<Object> done = new ArrayList<>();
        DataServiceAccess.getCustomerApi().cancelOrder(SessionUtils.getToken(app), orderId, "行程有变")
                .enqueue(new RetrofitCallback<QueryResult<String>>(null, false) {
                    @Override
                    public void onSuccess(QueryResult<String> result) {
                        done.add(result);
                    }
                });
        await(() -> !done.isEmpty());
        return orderId;
    }

    /** My trips, opened as the drawer opens them, on a tab the user picks (2 finished, 3 cancelled). */
    private TravelListActivity trips(int tab) throws Exception {
        // The tab is selected after setup(), and a second of idling lets the pager move to that
        // page before the row is awaited on it.
        TravelListActivity list = Robolectric.buildActivity(TravelListActivity.class).setup().get();
        ((TabLayout) list.findViewById(R.id.travel_tab)).getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Every order these tests place is expected to start at 兰州站, so this waits for such a row
        // on the selected page.
        await(() -> shown(page(list), "兰州站") != null);
        return list;
    }

    /** Opens the trip row with this start address. */
    private static Intent open(TravelListActivity list, String address) {
        // The click goes to the row's travel_content part, and Robolectric records the Intent
        // instead of starting the screen.
        row(shown(page(list), address)).findViewById(R.id.travel_content).performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void finishedAndCancelledTripsShowInTheirTabsAndOpenTheirDetailsWithTheirFares() throws Exception {
        String paid = paidTrip("13912343001");
        String cancelled = cancelledTrip();
        // The fare the screens must show is the backend's orderPayAmount formatted to two decimals
        // in the default locale, e.g. 23.5 gives 23.50.
        String fare = String.format("%.2f", ((Number) TestBackend.get().order(paid).get("orderPayAmount")).floatValue());

        // Tab 2 lists the finished trip, whose row opens its detail by OrderId.
        Intent next = open(trips(2), "兰州站");
        assertEquals(paid, next.getStringExtra("OrderId"));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, next).setup().get();
        await(() -> shown(screen(detail), fare) != null);
        // The payment info link opens a screen that must show the same fare.
        shown(screen(detail), app.getString(R.string.str_payment_msg)).performClick();
        PaymentInfoActivity payments = Robolectric.buildActivity(PaymentInfoActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        await(() -> shown(screen(payments), fare) != null);

        next = open(trips(3), "兰州站");
        // Tab 3's row opens OrderCancelledActivity for the cancelled order, which must show 0.00.
        assertEquals(OrderCancelledActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(cancelled, next.getStringExtra("OrderId"));
        OrderCancelledActivity cancelledDetail = Robolectric.buildActivity(OrderCancelledActivity.class, next).setup().get();
        await(() -> shown(screen(cancelledDetail), "0.00") != null);
    }

    /** My finished trips in edit mode, with the trip starting at 兰州站 ticked. */
    private TravelListActivity tickFinishedTrip() throws Exception {
        TravelListActivity list = trips(2);
        // 管理 switches the list into edit mode, which shows each row's tick box.
        await(() -> shown(screen(list), "管理") != null);
        shown(screen(list), "管理").performClick();
        idle();
        ((ViewPager) list.findViewById(R.id.listContent)).computeScroll(); // the slide to the tab runs on draw passes, which Robolectric does not make
        TestBackend.tap(row(shown(page(list), "兰州站")).findViewById(R.id.orderCheck)); // the row's tick, as a finger taps it
        idle();
        return list;
    }

    @Test
    public void deletingATickedFinishedTripRemovesItFromTheList() throws Exception {
        String paid = paidTrip("13912343002");
        TravelListActivity list = tickFinishedTrip();
        View trip = row(shown(page(list), "兰州站"));
        CheckBox tick = trip.findViewById(R.id.orderCheck); // the row shows its tick, ticked
        assertTrue(tick.isShown() && tick.isChecked());
        // the order type shows in its chip, and the swipe-out label keeps its word
        assertEquals("立即", ((TextView) ((ViewGroup) trip.findViewById(R.id.travel_content)).getChildAt(2)).getText().toString());
        assertEquals(app.getString(R.string.str_delete), ((TextView) trip.findViewById(R.id.travel_delete)).getText().toString());
        // Rows also carry a swipe-out delete label, so the edit bar's delete is searched only
        // inside the bar, found as the parent of the itinerary button.
        View editBar = (View) shown(page(list), app.getString(R.string.str_itinerary_apply)).getParent();
        shown(editBar, app.getString(R.string.str_delete)).performClick();
        idle();
        // 确定 in the confirm dialog sends the deletion; the empty-state text then replaces the
        // list, and the backend marks the order deleted.
        shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();

        await(() -> shown(page(list), "暂无已完成行程") != null);
        assertEquals(true, TestBackend.get().order(paid).get("deleted"));
    }

    @Test
    public void backWhileManagingLeavesEditingAndKeepsTheList() throws Exception {
        paidTrip("13912343004");
        TravelListActivity list = tickFinishedTrip();
        // The back press is dispatched as a down event followed by an up event, the pair a key
        // press produces.
        list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        // Back while managing must only leave edit mode: the activity stays open, the row's tick
        // box is hidden and 管理 shows again.
        assertFalse(list.isFinishing());
        assertFalse(row(shown(page(list), "兰州站")).findViewById(R.id.orderCheck).isShown());
        assertNotNull(shown(screen(list), "管理"));
    }

    @Test
    public void anItineraryIsSentToTheEmailGivenAndAnEmptyEmailIsRefused() throws Exception {
        String paid = paidTrip("13912343003");
        TravelListActivity list = tickFinishedTrip();
        shown(page(list), app.getString(R.string.str_itinerary_apply)).performClick();
        idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Confirming with the email field empty gives a toast and leaves the order's
        // itineraryEmail unset.
        shown(dialog, app.getString(R.string.ok)).performClick();
        assertEquals("请输入正确的邮箱号", ShadowToast.getTextOfLatestToast());
        assertNull(TestBackend.get().order(paid).get("itineraryEmail"));

        ((EditText) dialog.findViewById(R.id.itinerary_email)).setText("rider@example.com");
        shown(dialog, app.getString(R.string.ok)).performClick();
        // The request is asynchronous, so the success toast is awaited before the stored email is
        // checked.
        await(() -> "行程单申请提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("rider@example.com", TestBackend.get().order(paid).get("itineraryEmail"));
    }
}
