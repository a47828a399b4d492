/*
 * Follows a placed order through the trip screens under Robolectric with native graphics, so views
 * and the map are drawn into real bitmaps that can be compared pixel by pixel. Each test logs in
 * its own phone with TestBackend and places an order; most then open ProcessActivity through
 * follow(), as the call-car screen would. advance() moves the order on the backend and runs one
 * poll period until the screen shows the new state. Checks read the backend's stored order and
 * help calls, the intents the screens start, the latest dialog and toast, and the texts
 * SpeechSynthesizer has spoken.
 */
package com.cynevia.zhuanche.customer.order;

import static com.cynevia.zhuanche.customer.TestBackend.await;
import static com.cynevia.zhuanche.customer.TestBackend.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baidu.tts.client.SpeechSynthesizer;
import com.cynevia.zhuanche.customer.MainActivity;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.TestBackend;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.dialog.UrgencyResultDialog;
import com.cynevia.zhuanche.customer.ui.more.EmergencyContactActivity;
import com.cynevia.zhuanche.customer.ui.orderprocess.CancelOrderActivity;
import com.cynevia.zhuanche.customer.ui.orderprocess.EmergencyHelpActivity;
import com.cynevia.zhuanche.customer.ui.orderprocess.ProcessActivity;
import com.cynevia.zhuanche.customer.ui.travel.WaitServeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderProcessTest {

    /**
     * The test application, set afresh in setUp before each test and used as the context for
     * login, orders and string lookups.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The privacy flag is set before initialize, so the map SDK starts up with it already on.
        SDKInitializer.setAgreePrivacy(app, true);
        SDKInitializer.initialize(app);
    }

    /**
     * Advances the main looper's clock by millis and runs every task due in that span, so 5 s poll
     * timers fire without waiting in real time.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The decor view is the root that shown() searches and that the pixel checks draw.
     */
    static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The order screen as the call-car screen opens it, for an order just placed by this phone. */
    private ProcessActivity follow(String phone) throws Exception {
        // Logging in and placing the order come first, so the screen's first poll finds an order
        // to show.
        TestBackend.login(app, phone);
        TaxiOrderInfo order = TestBackend.placeOrder(app);
        // The extras match what the call-car screen passes: the order itself under OrderInfo and
        // the OrderFromCallCar flag.
        Intent intent = new Intent(app, ProcessActivity.class).putExtra("OrderInfo", order).putExtra("OrderFromCallCar", true);
        ProcessActivity activity = Robolectric.buildActivity(ProcessActivity.class, intent).setup().get();
        // the first poll's answer lists the vehicle types called
        await(() -> ((TextView) activity.findViewById(R.id.carType)).getText().length() > 0);
        return activity;
    }

    /** The driver side moves the order one step and the screen's next poll (every 5 s) shows it. */
    private static void advance(ProcessActivity activity, String orderId, String shownText) throws Exception {
        // idle(5000) brings the next poll due; await then keeps checking until shownText appears,
        // since the poll's answer may not be in when the looper goes idle.
        TestBackend.get().advanceOrder(orderId);
        idle(5000);
        await(() -> shown(screen(activity), shownText) != null);
    }

    /** The car on the trip screen's map: the marker drawn with a car icon. */
    private static Marker car(MapView map) {
        // Each overlay is tried against the three car icons by decoding the drawable and comparing
        // pixels with sameAs; the first match is returned, and null means no car is drawn yet.
        for (Overlay o : map.getMap().getOverlays()) {
            for (int icon : new int[]{R.drawable.ic_car__special_idle, R.drawable.ic_car_fast_idle, R.drawable.ic_car_taxi_idle}) {
                if (o instanceof Marker && ((Marker) o).getIcon().getBitmap().sameAs(BitmapFactory.decodeResource(map.getResources(), icon))) {
                    return (Marker) o;
                }
            }
        }
        return null;
    }

    private static Bitmap draw(View view) {
        // The view must be laid out, since a width or height of 0 makes createBitmap throw; with
        // native graphics, draw() really renders pixels.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Waits for the screen to follow the car away from where it was (the camera's target is the
     * car), then checks that the car's icon shows on screen as the map draws it: within the map and
     * under no panel. Returns where the car is.
     */
    private static LatLng assertCarShown(ProcessActivity activity, LatLng before) throws Exception {
        MapView map = activity.findViewById(R.id.process_map);
        // All three must hold together: a car marker exists, the camera target is its position,
        // and it has moved from before; with before null, as on the first call, the last test
        // passes for any position.
        await(() -> car(map) != null && car(map).getPosition().equals(map.getMap().getMapStatus().target)
                && !car(map).getPosition().equals(before));
        MapStatus status = map.getMap().getMapStatus();
        // targetScreen is where the target lands on screen; when it is null the map's centre is
        // used, so a 720×1000 px map gives (360, 500).
        Point at = status.targetScreen != null ? status.targetScreen : new Point(map.getWidth() / 2, map.getHeight() / 2);
        Bitmap icon = car(map).getIcon().getBitmap();
        int left = at.x - icon.getWidth() / 2, top = at.y - icon.getHeight(); // the icon stands on its point
        // Left, top and right of the icon must lie inside the map; the bottom test is on the
        // anchor point, where the icon ends. A 60×80 icon at (360, 500) spans x 330 to 390 and y
        // 420 to 500.
        assertTrue("the car is drawn off the map", left >= 0 && top >= 0 && left + icon.getWidth() <= map.getWidth() && at.y <= map.getHeight());
        int[] offset = new int[2];
        // The map's place in the window turns the icon box from map coordinates into those of the
        // whole screen's bitmap.
        map.getLocationInWindow(offset);
        // The same box is cut from the map drawn alone and from the whole screen; any panel over
        // the car makes the pixels differ, and a box past either bitmap's edge makes createBitmap
        // throw.
        Bitmap mapAlone = Bitmap.createBitmap(draw(map), left, top, icon.getWidth(), icon.getHeight());
        Bitmap onScreen = Bitmap.createBitmap(draw(screen(activity)), left + offset[0], top + offset[1], icon.getWidth(), icon.getHeight());
        assertTrue("a panel covers the car", mapAlone.sameAs(onScreen));
        // The returned position becomes before for the next check, so each check needs the car to
        // have moved.
        return car(map).getPosition();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theScreenAndTheVoiceFollowTheOrderFromTheCallToTheDestination() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The engine is one shared instance, so the texts already spoken are counted and only
        // those spoken during this test are compared at the end.
        int spokenBefore = SpeechSynthesizer.getInstance().getSpokenTexts().size();
        ProcessActivity activity = follow("13912341001");
        String orderId = TestBackend.get().lastOrderId("13912341001");
        assertNotNull(shown(screen(activity), app.getString(R.string.waitResponse)));
        assertNotNull(shown(screen(activity), "兰州站 → 东方红广场")); // the order panel shows the trip while waiting
        // the voice engine starts on its own thread, from the models it unpacks
        await(() -> new File(app.getFilesDir(), "ymcxTTS/bd_etts_text.dat").exists());

        // The first advance brings waitCar, after which the driver's car must come onto the map.
        advance(activity, orderId, app.getString(R.string.waitCar));
        await(() -> car(activity.findViewById(R.id.process_map)) != null); // the driver who took the order comes onto the map
        LatLng car = null;
        // Four more advances take the order through picking, driverArrive, startTravel and
        // arriveDestination; at driverArrive no car check runs, so car keeps the position seen
        // while picking.
        for (int text : new int[]{R.string.picking, R.string.driverArrive, R.string.startTravel, R.string.arriveDestination}) {
            advance(activity, orderId, app.getString(text));
            // on the way to the rider, on the trip and at the end, the screen follows the car on the map
            if (text != R.string.driverArrive) car = assertCarShown(activity, car);
        }
        // By the end at least one Polyline overlay must be on the map.
        List<Overlay> overlays = ((MapView) activity.findViewById(R.id.process_map)).getMap().getOverlays();
        assertTrue(overlays.stream().anyMatch(o -> o instanceof Polyline));
        // Exactly these three texts, in this order, must have been spoken since the test began;
        // any extra announcement fails the equality.
        List<String> spoken = SpeechSynthesizer.getInstance().getSpokenTexts();
        assertEquals(List.of(app.getString(R.string.driverReceiveOrder), app.getString(R.string.driverComing),
                app.getString(R.string.driverArrive)), spoken.subList(spokenBefore, spoken.size()));

        // One advance past arriveDestination; the next poll must close the trip screen.
        TestBackend.get().advanceOrder(orderId);
        idle(5000);
        await(activity::isFinishing);
    }

    @Test
    public void aTakenOrderIsCancelledWithTheChosenReason() throws Exception {
        ProcessActivity process = follow("13912341002");
        String orderId = TestBackend.get().lastOrderId("13912341002");
        advance(process, orderId, app.getString(R.string.waitCar));
        // Once a driver has taken the order, cancelTravel starts CancelOrderActivity with the
        // order id instead of the confirm dialog the dispatching case below gets.
        shown(screen(process), app.getString(R.string.cancelTravel)).performClick();

        Intent next = shadowOf(process).getNextStartedActivity();
        assertEquals(orderId, next.getStringExtra("OrderId"));
        CancelOrderActivity cancel = Robolectric.buildActivity(CancelOrderActivity.class, next).setup().get();
        await(() -> shown(screen(cancel), "司机迟迟未到") != null);
        // The click goes to the row that holds the text, the list's child, which picks the reason.
        TestBackend.row(shown(screen(cancel), "司机迟迟未到")).performClick();
        shown(screen(cancel), app.getString(R.string.str_submit)).performClick();
        await(cancel::isFinishing);

        Map<String, Object> held = TestBackend.get().order(orderId);
        // The backend must hold state OS00010 and the chosen reason word for word, and the cancel
        // screen then starts MainActivity.
        assertEquals("OS00010", held.get("orderState"));
        assertEquals("司机迟迟未到", held.get("orderCancelReason"));
        assertEquals(MainActivity.class.getName(), shadowOf(cancel).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emergencyHelpFromAnOrderSendsThePositionDials110AndOpensTheContacts() throws Exception {
        ProcessActivity process = follow("13912341003");
        String orderId = TestBackend.get().lastOrderId("13912341003");
        advance(process, orderId, app.getString(R.string.waitCar));
        TestBackend.tap(shown(screen(process), app.getString(R.string.str_urgency_alarm))); // the word under the icon
        idle(100);

        EmergencyHelpActivity help = Robolectric.buildActivity(EmergencyHelpActivity.class,
                shadowOf(process).getNextStartedActivity()).setup().get();
        idle(100);
        shown(screen(help), app.getString(R.string.str_call_police)).performClick();
        // The police button's intent carries tel:110; the position is sent to the backend apart
        // from it, so that is awaited.
        assertEquals("tel:110", shadowOf(help).getNextStartedActivity().getData().toString());
        await(() -> !TestBackend.get().helpCalls("13912341003").isEmpty());
        Map<String, Object> call = TestBackend.get().helpCalls("13912341003").get(0);
        assertEquals(orderId, call.get("orderId"));
        // The sent position is compared to within 1e-4 degrees.
        assertEquals(36.0611, (double) call.get("latitude"), 1e-4);
        assertEquals(103.8343, (double) call.get("longitude"), 1e-4);

        // The alarm button makes a second help call and shows UrgencyResultDialog; the backend
        // then holds two calls for this phone.
        shown(screen(help), app.getString(R.string.str_urgency_alarm)).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof UrgencyResultDialog);
        await(() -> TestBackend.get().helpCalls("13912341003").size() == 2);
        shown(screen(help), app.getString(R.string.str_emergency_contact)).performClick();
        assertEquals(EmergencyContactActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDriverIsCalledFromTheOrderPanel() throws Exception {
        ProcessActivity process = follow("13912341009");
        String orderId = TestBackend.get().lastOrderId("13912341009");
        advance(process, orderId, app.getString(R.string.waitCar));
        TestBackend.tap(shown(screen(process), app.getString(R.string.str_call_driver))); // the word under the icon
        idle(100);

        Intent dial = shadowOf(process).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialled number must be the driverPhone the backend stored for this order.
        assertEquals("tel:" + TestBackend.get().order(orderId).get("driverPhone"), dial.getDataString());
    }

    @Test
    public void theOrderPanelOpensAndFoldsAgain() throws Exception {
        ProcessActivity process = follow("13912341010");
        String orderId = TestBackend.get().lastOrderId("13912341010");
        advance(process, orderId, app.getString(R.string.waitCar));
        // The fold button's text swaps between expand and shrink, so finding expand again after
        // both taps shows the panel folded back.
        shown(screen(process), app.getString(R.string.expand)).performClick();
        idle(100);
        shown(screen(process), app.getString(R.string.shrink)).performClick();
        idle(100);
        assertNotNull(shown(screen(process), app.getString(R.string.expand)));
    }

    @Test
    public void theUnfinishedOrdersListShowsTheOpenOrderAndOpensIt() throws Exception {
        TestBackend.login(app, "13912341004");
        TaxiOrderInfo order = TestBackend.placeOrder(app);
        // Built with no intent, the list gets the order only from the backend for the logged-in
        // phone.
        WaitServeActivity list = Robolectric.buildActivity(WaitServeActivity.class).setup().get();
        await(() -> shown(screen(list), "兰州站") != null);
        // 待派订单 must show for the open order.
        assertNotNull(shown(screen(list), "待派订单"));

        TestBackend.tap(shown(screen(list), "兰州站"));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ProcessActivity.class.getName(), next.getComponent().getClassName());
        // The started intent carries the order as a Parcelable under OrderInfo, matched by id.
        assertEquals(order.getOrderId(), next.<TaxiOrderInfo>getParcelableExtra("OrderInfo").getOrderId());
    }

    @Test
    public void aDispatchingOrderIsCancelledWithOneConfirm() throws Exception {
        ProcessActivity process = follow("13912341005");
        String orderId = TestBackend.get().lastOrderId("13912341005");
        // Before any driver takes the order, cancelTravel asks in a dialog; confirming cancelCall
        // closes the trip screen and the backend stores the fixed reason 我不想用车了.
        shown(screen(process), app.getString(R.string.cancelTravel)).performClick();
        idle(100);
        shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.cancelCall)).performClick();
        await(process::isFinishing);

        Map<String, Object> held = TestBackend.get().order(orderId);
        assertEquals("OS00010", held.get("orderState"));
        assertEquals("我不想用车了", held.get("orderCancelReason"));
    }

    @Test
    public void theCancelScreenRefusesAnEmptyOwnReasonAndSendsTheTypedOne() throws Exception {
        TestBackend.login(app, "13912341006");
        String orderId = TestBackend.placeOrder(app).getOrderId();
        // One advance moves the order on before the cancel screen is built straight from its
        // intent.
        TestBackend.get().advanceOrder(orderId);
        Intent intent = new Intent(app, CancelOrderActivity.class).putExtra("OrderId", orderId);
        CancelOrderActivity cancel = Robolectric.buildActivity(CancelOrderActivity.class, intent).setup().get();
        await(() -> shown(screen(cancel), "行程有变，暂时不需要用车") != null);
        // the reasons run past this small screen's end: scrolled down, the first rows leave the list
        RecyclerView reasons = (RecyclerView) TestBackend.row(shown(screen(cancel), "行程有变，暂时不需要用车")).getParent();
        // Scrolling to the last index moves the first rows out of the list, which the null check
        // below confirms.
        reasons.scrollToPosition(reasons.getAdapter().getItemCount() - 1);
        idle(100);
        assertNull(shown(screen(cancel), "行程有变，暂时不需要用车"));
        // 其他原因 is among the last rows, reachable once scrolled.
        TestBackend.row(shown(screen(cancel), "其他原因")).performClick();
        idle(100);
        // With the reason box empty, submitting only raises the toast and the order stays in state
        // OS00002.
        shown(screen(cancel), app.getString(R.string.str_submit)).performClick();
        assertEquals("请输入取消原因", ShadowToast.getTextOfLatestToast());
        assertEquals("OS00002", TestBackend.get().order(orderId).get("orderState"));

        ((EditText) cancel.findViewById(R.id.cancel_reason_input)).setText("临时有事");
        Thread.sleep(500); // the screen ignores a second tap within 500 ms
        shown(screen(cancel), app.getString(R.string.str_submit)).performClick();
        await(cancel::isFinishing);
        assertEquals("临时有事", TestBackend.get().order(orderId).get("orderCancelReason"));
    }

    @Test
    public void afterFiveMinutesWithoutADriverTheCustomerCallsAgain() throws Exception {
        ProcessActivity process = follow("13912341008");
        String orderId = TestBackend.get().lastOrderId("13912341008");
        // The call time is kept so a changed value after the recall shows the backend recorded a
        // new call.
        Object calledAt = TestBackend.get().order(orderId).get("callVehicleTime");
        Thread.sleep(1000); // the backend's clock counts seconds
        process.onCarCalled(true); // what the order panel's call timer reports at 5:00
        idle(100);
        // Confirms str_recall_confirm in the dialog that onCarCalled(true) raised.
        shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.str_recall_confirm)).performClick();

        await(() -> !calledAt.equals(TestBackend.get().order(orderId).get("callVehicleTime")));
        // After a recall the screen stays open to follow the new call.
        assertFalse(process.isFinishing());
    }

    @Test
    public void aFarDispatchOfferIsShownWithItsFeeAndTheCustomerAgrees() throws Exception {
        ProcessActivity process = follow("13912341007");
        String orderId = TestBackend.get().lastOrderId("13912341007");
        // The backend offers a far dispatch with fees 5 and 10.8, which the next poll must show as
        // the range 5-10.8 in the prompt.
        TestBackend.get().offerFarDispatch(orderId, 5, 10.8f);
        idle(5000);
        await(() -> shown(screen(process), "请远距离车辆前来服务\n可能加收5-10.8元调度费用") != null);

        process.findViewById(R.id.dispatchUse).performClick();
        // Agreeing with dispatchUse must set orderExpendState to 2; Integer.valueOf(2).equals
        // avoids unboxing a null while the field is not yet set.
        await(() -> Integer.valueOf(2).equals(TestBackend.get().order(orderId).get("orderExpendState")));
    }
}
