/*
 * Drives the elderly-mode call-car flow end to end under Robolectric on a 360×640 dp screen, using
 * the helpers statically imported from CallCarTest to log in, open started screens, run address
 * searches and let the main looper run. Each test starts from home() with its own phone number and
 * enters elderly mode through elderlyHome(). From there it follows the intents each screen starts:
 * chosen places flow back into ElderlyHomeActivity, ElderlyCallCarActivity places the order
 * through call(), and the waiting screen hands over to the trip screen. Results are checked
 * against the order TestBackend stored, read back through lastOrderId and orderDetail.
 */
package com.cynevia.zhuanche.customer.callcar;

import static com.cynevia.zhuanche.customer.callcar.CallCarTest.binding;
import static com.cynevia.zhuanche.customer.callcar.CallCarTest.clickText;
import static com.cynevia.zhuanche.customer.callcar.CallCarTest.findText;
import static com.cynevia.zhuanche.customer.callcar.CallCarTest.home;
import static com.cynevia.zhuanche.customer.callcar.CallCarTest.idle;
import static com.cynevia.zhuanche.customer.callcar.CallCarTest.open;
import static com.cynevia.zhuanche.customer.callcar.CallCarTest.orderDetail;
import static com.cynevia.zhuanche.customer.callcar.CallCarTest.recharge;
import static com.cynevia.zhuanche.customer.callcar.CallCarTest.returnResult;
import static com.cynevia.zhuanche.customer.callcar.CallCarTest.search;
import static com.cynevia.zhuanche.customer.callcar.CallCarTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.cynevia.zhuanche.customer.DrawerLayoutBinding;
import com.cynevia.zhuanche.customer.ElderlyCallCarActivityBinding;
import com.cynevia.zhuanche.customer.ElderlyHomeBinding;
import com.cynevia.zhuanche.customer.MainActivity;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.ReceivingOrderBinding;
import com.cynevia.zhuanche.customer.TestBackend;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.ui.account.WalletActivity;
import com.cynevia.zhuanche.customer.ui.callcar.AddressSelectionActivity;
import com.cynevia.zhuanche.customer.ui.callcar.ElderlyCallCarActivity;
import com.cynevia.zhuanche.customer.ui.callcar.ElderlyHomeActivity;
import com.cynevia.zhuanche.customer.ui.callcar.ReceivingOrderActivity;
import com.cynevia.zhuanche.customer.ui.orderprocess.ProcessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Elderly mode: two places, the order, waiting for a driver. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ElderlyTest {

    /**
     * Taps 呼叫车辆 once the estimate allows it, and again while the screen only says that it is
     * still fetching the wallet or the settings (获取…信息中), as a user would.
     */
    private static void call(ElderlyCallCarActivityBinding confirm) throws InterruptedException {
        // Waits for the estimate to mark the button selected, then clears the toast so the loop
        // below sees only toasts raised by this press.
        until(() -> confirm.titleView.isSelected());
        ShadowToast.reset();
        confirm.titleView.performClick();
        // idle(100) lets the click's work, and any toast it raises, run on the main looper before
        // the toast is read.
        idle(100);
        // Retries at most 20 times, and only while the latest toast ends with 信息中; String.valueOf
        // turns a missing toast into "null", which ends the loop instead of throwing, and any
        // other toast also stops it and leaves the result to the caller.
        for (int i = 0; i < 20 && String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("信息中"); i++) {
            ShadowToast.reset();
            CallCarTest.pause(); // past the screen's double-tap guard
            confirm.titleView.performClick();
            idle(100);
        }
    }

    /** Opens elderly mode from the drawer; returns its home screen once the start place and the area are in. */
    private static ElderlyHomeActivity elderlyHome(MainActivity main) throws InterruptedException {
        DrawerLayoutBinding drawer = binding(main);
        // Opens menu page 10 through the toolbar's menu model; the next lines check that this
        // started ElderlyHomeActivity.
        drawer.includedToolbar.getMenuModel().openPage(10);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ElderlyHomeActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records started intents, so the screen is built from the intent here
        // and taken through setup() to resumed.
        ElderlyHomeActivity screen = Robolectric.buildActivity(ElderlyHomeActivity.class, intent).setup().get();
        ElderlyHomeBinding home = binding(screen);
        // The start text reading 正宁路小吃夜市 shows the location lookup has answered; tests that never
        // pick a start rely on this place.
        until(() -> home.positionText.getText().toString().equals("正宁路小吃夜市"));
        CallCarTest.settle(); // the area's answer, which shows nothing, comes apart from the place
        return screen;
    }

    @Test
    public void anElderlyOrderFromTwoPickedPlacesWaitsForTheDriverThenFollowsTheTrip() throws Exception {
        // The wallet is charged first so the order is not stopped for a short balance, unlike the
        // second test.
        MainActivity main = home("13912349001");
        recharge("100.00");
        ElderlyHomeActivity screen = elderlyHome(main);
        ElderlyHomeBinding home = binding(screen);

        // Each place is picked the same way: tap the field, open the started
        // AddressSelectionActivity, search and choose, then hand its result back to the home
        // screen.
        home.positionText.performClick();
        AddressSelectionActivity start = open(screen, AddressSelectionActivity.class);
        search(start, "东方红", "东方红广场");
        // The chooser must finish before its result is handed back.
        until(start::isFinishing);
        returnResult(screen, start);
        assertEquals("东方红广场", home.positionText.getText().toString());

        home.endText.performClick();
        AddressSelectionActivity end = open(screen, AddressSelectionActivity.class);
        search(end, "兰州站", "兰州站");
        returnResult(screen, end);
        // With both places in, the home screen starts ElderlyCallCarActivity by itself; no tap is
        // made here.
        ElderlyCallCarActivity call = open(screen, ElderlyCallCarActivity.class);
        ElderlyCallCarActivityBinding confirm = binding(call);
        until(() -> confirm.titleView.isSelected());
        // Once the estimate is in, the loading animation must no longer show.
        assertFalse(confirm.loadingGif.isShown());
        call(confirm);
        // The call screen finishing is the sign that the order went through.
        until(call::isFinishing);

        ReceivingOrderActivity waiting = open(call, ReceivingOrderActivity.class);
        ReceivingOrderBinding card = binding(waiting);
        // The order is read back from the backend by this phone's latest id, so the checks cover
        // what was sent, not only what the screen shows.
        String orderId = TestBackend.get().lastOrderId("13912349001");
        TaxiOrderInfo held = orderDetail(orderId);
        assertEquals("OT00001", held.getOrderType());
        assertEquals("东方红广场", held.getOrderBeginAddress());
        assertEquals("兰州站", held.getOrderEndAddress());
        // contentEquals compares the shown CharSequence directly, whatever spans it carries.
        until(() -> "兰州站".contentEquals(card.endAddressText.getText()));
        // Six idle seconds with the order untouched must start no screen.
        idle(6000);
        assertNull(shadowOf(waiting).peekNextStartedActivity());

        // The backend moves the order one state on and returns that state, expected as OS00002;
        // the waiting screen must then start ProcessActivity with FromElderlyMode set and finish
        // itself.
        assertEquals("OS00002", TestBackend.get().advanceOrder(orderId));
        until(() -> shadowOf(waiting).peekNextStartedActivity() != null);
        Intent trip = shadowOf(waiting).getNextStartedActivity();
        assertEquals(ProcessActivity.class.getName(), trip.getComponent().getClassName());
        assertTrue(trip.getBooleanExtra("FromElderlyMode", false));
        assertTrue(waiting.isFinishing());
    }

    @Test
    public void aShortWalletLeadsToTheRechargeAndTheOrderGoesThroughOnReturn() throws Exception {
        // No recharge here: the wallet starts short, so the first call ends in the go-recharge
        // dialog.
        MainActivity main = home("13912349003");
        ElderlyHomeActivity screen = elderlyHome(main);
        ElderlyHomeBinding home = binding(screen);
        home.endText.performClick();
        AddressSelectionActivity end = open(screen, AddressSelectionActivity.class);
        search(end, "兰州站", "兰州站");
        returnResult(screen, end);
        // A kept ActivityController lets the same screen later be paused and resumed as if coming
        // back from the wallet.
        ActivityController<ElderlyCallCarActivity> controller =
                Robolectric.buildActivity(ElderlyCallCarActivity.class, shadowOf(screen).getNextStartedActivity()).setup();
        ElderlyCallCarActivity call = controller.get();
        ElderlyCallCarActivityBinding confirm = binding(call);
        call(confirm);
        // Taps the str_go_recharge button, found by its text in the latest dialog's view tree.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), call.getString(R.string.str_go_recharge));
        assertEquals(WalletActivity.class.getName(), shadowOf(call).getNextStartedActivity().getComponent().getClassName());

        recharge("100.00");
        // After the top-up, pause, stop, restart and resume replay the return from WalletActivity;
        // settle() lets the screen's fresh answers arrive before the second call.
        controller.pause().stop().restart().resume();
        CallCarTest.settle();
        call(confirm);
        until(call::isFinishing);
        // Only the end was picked, so the check is on the stored end address.
        assertEquals("兰州站", orderDetail(TestBackend.get().lastOrderId("13912349003")).getOrderEndAddress());
    }

    @Test
    public void theSavedHomeShowsOnceInTheEndListAfterTheScreenComesBack() throws Exception {
        MainActivity main = home("13912349004");
        // A home address is saved for this phone before elderly mode opens, so the end chooser has
        // it to list.
        CallCarTest.saveHome(103834300, 36061100, "城关区");
        ElderlyHomeActivity screen = elderlyHome(main);
        CallCarTest.<ElderlyHomeBinding>binding(screen).endText.performClick();
        // getNextStartedActivityForResult is read because the home screen starts the chooser for a
        // result.
        ActivityController<AddressSelectionActivity> end = Robolectric.buildActivity(AddressSelectionActivity.class,
                shadowOf(screen).getNextStartedActivityForResult().intent).setup();
        // Waits for the list's first load, recognised by 兰州站.
        until(() -> findText(end.get().getWindow().getDecorView(), "兰州站") != null);
        end.pause().stop().restart().resume(); // back from another app
        CallCarTest.settle(); // the addresses' answer
        RecyclerView list = CallCarTest.find(end.get().getWindow().getDecorView(), RecyclerView.class);
        // Exactly one entry after the restart: reloading on resume must not add the saved home a
        // second time.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void theStartSearchListsOnlyPlacesOfTheServiceCityAndThePhoneButtonDialsTheCompany() throws Exception {
        MainActivity main = home("13912349002");
        ElderlyHomeActivity screen = elderlyHome(main);
        ElderlyHomeBinding home = binding(screen);

        home.positionText.performClick();
        AddressSelectionActivity start = open(screen, AddressSelectionActivity.class);
        EditText input = CallCarTest.find(start.getWindow().getDecorView(), EditText.class);
        input.setText("兰州"); // typed on before that search answers: only the last search shows
        input.setText("广场");
        // idle(500) lets both searches answer; only the last one, for 广场, may be on screen.
        idle(500);
        assertNull(findText(start.getWindow().getDecorView(), "兰州站"));
        assertNotNull(findText(start.getWindow().getDecorView(), "东方红广场"));
        // 人民广场 and 天府广场 also match 广场, and the end search below does list 人民广场, so their absence
        // here shows the start search keeps to the service city.
        assertNull(findText(start.getWindow().getDecorView(), "人民广场"));
        assertNull(findText(start.getWindow().getDecorView(), "天府广场"));

        home.endText.performClick();
        AddressSelectionActivity end = open(screen, AddressSelectionActivity.class);
        input = CallCarTest.find(end.getWindow().getDecorView(), EditText.class);
        input.setText("广场"); // cleared before the search answers: its answer no longer shows
        input.setText("");
        idle(500);
        assertNull(findText(end.getWindow().getDecorView(), "人民广场"));
        // Typed again, the search answers and 人民广场 shows, so its earlier absence came from the
        // clearing and not from the data.
        input.setText("广场");
        idle(500);
        assertNotNull(findText(end.getWindow().getDecorView(), "人民广场"));

        // ACTION_DIAL only opens the dialer with the number filled in; the number must be
        // str_phone_company.
        home.phoneButton.performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + screen.getString(R.string.str_phone_company), dial.getDataString());
    }
}
