/*
 * Robolectric tests that drive the home screen, MainActivity, against the shared test backend
 * server that TestBackend.get() provides. setUp puts the session and map SDK into a ready state,
 * grants location and publishes the app's own version so no update is offered. tearDown waits for
 * background threads still running MainPresenter code and publishes that version again. Each test
 * launches a fresh MainActivity and reads its state through the data-binding helpers page,
 * orderTypes and markers. Because results arrive on background threads and timed posts, await
 * repeatedly pumps the paused main looper until a condition holds. Backend state lasts across the
 * run, so tests that change it also restore it.
 */
package com.cynevia.zhuanche.customer.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Looper;
import android.app.Dialog;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.cynevia.zhuanche.customer.ConfirmDialogHandler;
import com.cynevia.zhuanche.customer.DataServiceAccess;
import com.cynevia.zhuanche.customer.DrawerLayoutBinding;
import com.cynevia.zhuanche.customer.MainActivity;
import com.cynevia.zhuanche.customer.MainPageBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.TestBackend;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.bean.taxi.NearbyCarInfo;
import com.cynevia.zhuanche.customer.callcar.CallCarTest;
import com.cynevia.zhuanche.customer.dialog.BannerAdDialog;
import com.cynevia.zhuanche.customer.ui.callcar.CityListActivity;
import com.cynevia.zhuanche.customer.ui.login.LoginActivity;
import com.cynevia.zhuanche.customer.ui.others.WebViewActivity;
import com.cynevia.zhuanche.customer.ui.travel.TravelListActivity;
import com.cynevia.zhuanche.customer.utils.AppUtils;
import com.cynevia.zhuanche.customer.utils.SessionUtils;
import com.cynevia.zhuanche.customer.widget.BannerLayout;

import backend.BackendServer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Native graphics mode gives Robolectric real bitmaps and layout, which the icon checks in
 * carsShown and the bubble width check rely on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {

    /**
     * One server lasts for the whole run, so versions and orders published in one test are seen by
     * later tests unless they are reset.
     */
    private BackendServer server;
    private Context context;

    @Before
    public void setUp() {
        // Glide keeps its caches in statics across tests; the icon files of earlier tests are gone
        com.bumptech.glide.Glide.tearDown();
        // TestBackend.get() is also what brings the server back after TestBackend.stop(), as
        // InvoiceTest does in its unreachable-detail test.
        server = TestBackend.get();
        context = RuntimeEnvironment.getApplication();
        // The consent flag is set before initialize, the order the map SDK requires before it
        // starts.
        SDKInitializer.setAgreePrivacy(context, true);
        SDKInitializer.initialize(context);
        // Puts the stored session into the state every launch starts from: privacy agreed, not a
        // first launch, location state 1.
        SessionUtils.setPrivacyAgreed(context, true);
        SessionUtils.setFirstLaunch(context, false);
        SessionUtils.setLocationState(context, 1);
        // Location permissions are granted up front so the screen locates without asking; the
        // locate test later denies fine location to force a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Publishing the installed version code and name means the launch check finds nothing
        // newer; the update test raises the code by one.
        server.publishVersion(AppUtils.getVersionCode(context), AppUtils.getVersionName(context), false);
    }

    @After
    public void tearDown() throws InterruptedException {
        // the car icons' download thread ends before Glide and the test's environment are torn down
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Threads are picked out by whether their stack text mentions MainPresenter, and each
            // is joined for at most 10 seconds so a stuck thread cannot hang the run.
            if (Arrays.toString(thread.getStackTrace()).contains("MainPresenter")) thread.join(10000);
        }
        // later tests of the run see no newer version
        server.publishVersion(AppUtils.getVersionCode(context), AppUtils.getVersionName(context), false);
    }

    /** Runs the main looper (and its delayed posts) until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // The deadline is ten seconds of wall-clock time, checked before each pass, so a condition
        // that never holds fails with "timed out" instead of looping forever.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Moves the paused looper's clock on by 100 ms, which runs every delayed post due in
            // that window.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The short real sleep gives network callbacks on other threads time to post their
            // results to the main looper.
            Thread.sleep(10);
        }
    }

    /**
     * The content view's first child is the drawer root bound as DrawerLayoutBinding; the home
     * page binding is its includedNavigation, so a layout change here breaks every test.
     */
    static MainPageBinding page(MainActivity main) {
        return ((DrawerLayoutBinding) DataBindingUtil.getBinding(
                ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0))).includedNavigation;
    }

    static View root(MainActivity main) {
        return main.getWindow().getDecorView();
    }

    /** The labels of the order-type chips shown. */
    static List<String> orderTypes(MainActivity main) {
        List<String> labels = new ArrayList<>();
        ViewGroup list = page(main).recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each chip row is a ViewGroup whose first child is the label; only rows the
            // RecyclerView has laid out are counted.
            labels.add(((TextView) ((ViewGroup) list.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        return labels;
    }

    static List<Marker> markers(MainActivity main) {
        List<Marker> markers = new ArrayList<>();
        // Only Marker overlays are kept; the map holds one marker besides the cars, which is why
        // the car test waits for near.size() + 1.
        for (Overlay overlay : page(main).mapView.getMap().getOverlays()) {
            if (overlay instanceof Marker) markers.add((Marker) overlay);
        }
        return markers;
    }

    /** Opens the home screen and waits for the located address and the area's order types. */
    private MainActivity launch() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // launch returns only once the chips are non-empty and the address text for the default
        // location is on screen, so tests start from a located map.
        await(() -> !orderTypes(main).isEmpty() && TestBackend.shown(root(main), "正宁路小吃夜市") != null);
        return main;
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp") // a tall phone: the locate card takes its bottom margin
    public void theHomeScreenShowsTheLocatedAddressAndTheAreasOrderTypes() throws Exception {
        MainActivity main = launch();
        // Waits for the exact list and order, since launch only ensures the chips are non-empty.
        await(() -> orderTypes(main).equals(List.of("立即", "预约", "包车", "接送机")));
        assertEquals("兰州市", page(main).header.title.getText().toString());
        await(() -> TestBackend.shown(root(main), "在这里上车") != null);
    }

    /** The free cars the stand-in holds near the default location, as the app asks for them. */
    static List<NearbyCarInfo> nearbyCars() throws Exception {
        List<NearbyCarInfo> near = new ArrayList<>();
        List<Boolean> done = new ArrayList<>();
        // Asks the same API the app uses at fixed coordinates, so the cars returned match what the
        // home screen requests at the default location.
        DataServiceAccess.getCustomerApi().listNearbyDriversForCustomer(RequestBody.create(MediaType.parse("application/json"),
                "{\"longitude\": 103.8343, \"latitude\": 36.0611}"))
                .enqueue(new RetrofitCallback<QueryResult<List<NearbyCarInfo>>>(null, false) {
                    @Override
                    public void onSuccess(QueryResult<List<NearbyCarInfo>> result) {
                        near.addAll(result.getResult());
                        done.add(true);
                    }
                });
        // The done list only signals that onSuccess ran; near is read after it becomes non-empty.
        TestBackend.await(() -> !done.isEmpty());
        return near;
    }

    /** Each car of the stand-in shows at its position with an icon. */
    private boolean carsShown(MainActivity main, List<NearbyCarInfo> near) {
        for (NearbyCarInfo car : near) {
            Marker shown = null;
            for (Marker marker : markers(main)) {
                // Markers are matched by exact double equality with the car's coordinates, so a
                // marker must sit exactly where the backend reported the car; the last match wins.
                if (marker.getPosition().latitude == car.getLatitude() && marker.getPosition().longitude == car.getLongitude()) shown = marker;
            }
            // A car counts as shown only once its marker has a bitmap icon, which arrives after
            // the icon download, so this is false until then.
            if (shown == null || shown.getIcon() == null || shown.getIcon().getBitmap() == null) return false;
        }
        return true;
    }

    @Test
    public void theStandInsCarsNearThePositionShowAndFollowItOnTheTimer() throws Exception {
        TestBackend.login(context, "13900050003");
        List<NearbyCarInfo> near = nearbyCars();
        assertFalse(near.isEmpty());
        MainActivity main = launch();
        // Ten seconds of looper time let the timed nearby-car refresh and its delayed posts run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        await(() -> markers(main).size() == near.size() + 1);
        // Up to 20 rounds, each a 100 ms real sleep plus ten seconds of looper time, for the icon
        // downloads to finish off the main thread and post back.
        for (int tries = 0; !carsShown(main, near); tries++) {
            assertTrue("cars not shown", tries < 20);
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        }
        // the pin's bubble with the nearest car's minutes wraps its words over the pin
        View bubble = (View) TestBackend.shown(root(main), "在这里上车").getParent();
        // The bubble must be narrower than half the map, so its text has to wrap; for example, a
        // 360-pixel map leaves it under 180 pixels.
        assertTrue(bubble.getWidth() < page(main).mapView.getWidth() / 2);

        // a driver takes an order: the next refresh shows one car less
        String orderId = TestBackend.placeOrder(context).getOrderId();
        // One advance has a driver take the order, so that driver leaves the free cars the next
        // refresh returns.
        server.advanceOrder(orderId);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Now the markers equal the car count: one car fewer plus the extra marker.
        await(() -> markers(main).size() == near.size());
        // the order is cancelled again, so the driver is free for the later tests of the run
        List<Boolean> cancelled = new ArrayList<>();
        DataServiceAccess.getCustomerApi().cancelOrder(SessionUtils.getToken(context), orderId, "test")
                .enqueue(new RetrofitCallback<QueryResult<String>>(null, false) {
                    @Override
                    public void onSuccess(QueryResult<String> result) {
                        cancelled.add(result.isSuccess());
                    }
                });
        // Waiting for the reply makes the cancel reach the backend before tearDown and the next
        // test.
        TestBackend.await(() -> !cancelled.isEmpty());
    }

    @Test
    public void outsideTheOpenCitiesThePinSaysSoAndNoOrderTypesAreOffered() throws Exception {
        // The map is moved programmatically, the same way the screen sees a user's drag.
        MainActivity main = launch();
        // the user drags the map to Chengdu, which is no open city
        page(main).mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(new LatLng(30.663, 104.072)).build()));
        // Both must hold at once: the not-open notice on the pin and no chips; await keeps pumping
        // until the new area's replies arrive.
        await(() -> TestBackend.shown(root(main), "该区域暂未开通") != null && orderTypes(main).isEmpty());
        // The address for the new spot still shows even though the city is not open.
        assertNotNull(TestBackend.shown(root(main), "天府广场"));
    }

    @Test
    public void theLocateControlRecentresTheMapAfterADragAndAsksForTheLocationWhenItIsWithheld() throws Exception {
        MainActivity main = launch();
        BaiduMap map = page(main).mapView.getMap();
        // The located centre is remembered so the recentre can be checked against it exactly.
        LatLng here = map.getMapStatus().target;
        map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(36.1, 103.9)).build()));
        // Waits until the animation lands on the exact target before tapping.
        await(() -> map.getMapStatus().target.latitude == 36.1);
        TestBackend.tap(TestBackend.shown(root(main), context.getString(R.string.str_locate)));
        // Both coordinates must equal the remembered centre exactly, so the locate control must
        // return to the stored location rather than a fresh one.
        await(() -> map.getMapStatus().target.latitude == here.latitude && map.getMapStatus().target.longitude == here.longitude);

        // With fine location withdrawn, the next tap on the control has to ask for the permission
        // instead of recentring.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TestBackend.tap(TestBackend.shown(root(main), context.getString(R.string.str_locate)));
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records the last requestPermissions call; fine location must be among the
        // permissions asked for.
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));

        // 拒绝: the explanation bar leaves and the panel takes the finger again
        main.onRequestPermissionsResult(255, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        // Four seconds of looper time let the bar's timed removal run before the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // With no session, tapping the card's action leads to login rather than destination entry.
        TestBackend.tap(CallCarTest.locationCard(main).actionText); // 您要去哪儿
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName()); // not signed in yet
    }

    @Test
    public void aCityPickedInTheCityListMovesTheMapAndReloadsTheOrderTypes() throws Exception {
        MainActivity main = launch();
        // The footer's right text opens the city list for a result.
        page(main).footer.rightText.performClick();
        // The recorded intent is used both to build the list screen and to deliver its result back
        // under the same request.
        Intent toList = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CityListActivity.class.getName(), toList.getComponent().getClassName());

        // TestBackend.await here, since the list fills from a backend reply.
        CityListActivity list = Robolectric.buildActivity(CityListActivity.class, toList).setup().get();
        TestBackend.await(() -> TestBackend.shown(list.getWindow().getDecorView(), "上海市") != null);
        View row = TestBackend.shown(list.getWindow().getDecorView(), "上海市");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        // Picking a city finishes the list at once, during the click.
        assertTrue(list.isFinishing());
        // Hands the list's result code and intent to the home screen the way the system would when
        // the list closes.
        shadowOf(main).receiveResult(toList, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());

        BaiduMap map = page(main).mapView.getMap();
        await(() -> orderTypes(main).equals(List.of("立即", "预约", "接送机"))
                && TestBackend.shown(root(main), "人民广场") != null);
        // A tolerance of 0.01 degrees, about 1.1 km of latitude, allows for the city centre the
        // app picks.
        assertEquals(31.236305, map.getMapStatus().target.latitude, 0.01);
        assertEquals(121.480237, map.getMapStatus().target.longitude, 0.01);
    }

    @Test
    public void anUpdateIsOfferedWhenTheStandInsVersionIsNewerAndItsDownloadIsInstalled() throws Exception {
        launch();
        // One second of looper time after the first launch is enough for an offer to appear if one
        // were due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shownDialog(ConfirmDialogHandler.class));

        // Raises the published code by one with name 9.9.9; only a screen launched afterwards sees
        // it.
        server.publishVersion(AppUtils.getVersionCode(context) + 1, "9.9.9", false);
        MainActivity main = launch();
        await(() -> shownDialog(ConfirmDialogHandler.class) != null);
        ConfirmDialogHandler offer = shownDialog(ConfirmDialogHandler.class);
        // The offer text is built from "V" plus the published version name.
        assertNotNull(TestBackend.shown(offer.getWindow().getDecorView(), "发现新版本 V9.9.9"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        offer.onPositive();
        DownloadManager downloads = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Robolectric's DownloadManager keeps enqueued requests; an unfiltered query returns them,
        // and the first row must point at the versioned apk.
        Cursor queued = downloads.query(new DownloadManager.Query());
        assertTrue(queued.moveToFirst());
        assertTrue(queued.getString(queued.getColumnIndex(DownloadManager.COLUMN_URI)).endsWith("customer-9.9.9.apk"));
        long id = queued.getLong(queued.getColumnIndex(DownloadManager.COLUMN_ID));
        queued.close();

        // the system reports the finished download to the receiver the screen registered
        main.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // Running the main looper delivers the broadcast to the screen's receiver, which starts
        // the install.
        shadowOf(Looper.getMainLooper()).idle();
        // The install is started through the application context, so it is read from the
        // application's shadow, not the activity's.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The intent type is the standard MIME type for an Android package.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void theFirstBannerShowsByItselfAndOpensItsPage() throws Exception {
        launch();
        await(() -> shownDialog(BannerAdDialog.class) != null);
        BannerAdDialog banner = shownDialog(BannerAdDialog.class);
        // The first ad the dialog holds is the backend's new-user ad for the default city.
        assertEquals("兰州市新用户专享", banner.ads.get(0).getAdvertisementTitle());
        BannerLayout layout = find(banner.getWindow().getDecorView(), BannerLayout.class);
        ((ViewGroup) layout.getChildAt(0)).getChildAt(0).performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The web page's title extra carries the ad's title.
        assertEquals("兰州市新用户专享", page.getStringExtra("WebTitle"));
    }

    @Test
    public void theMenuOpensTheLoginScreenUntilTheUserLogsInAndThenTheDrawer() throws Exception {
        MainActivity main = launch();
        page(main).footer.leftIcon.performClick();
        // Without a session the menu icon opens login instead of the drawer.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        TestBackend.login(context, "13900050001");
        // A new screen is launched after logging in, so the session is read again.
        MainActivity loggedIn = launch();
        page(loggedIn).footer.leftIcon.performClick();
        DrawerLayout drawer = ((DrawerLayoutBinding) DataBindingUtil.getBinding(
                ((ViewGroup) loggedIn.findViewById(android.R.id.content)).getChildAt(0))).drawerLayout;
        await(() -> {
            drawer.computeScroll(); // the slide runs on draw passes, which Robolectric does not make
            return drawer.isDrawerOpen(Gravity.START);
        });
        // The drawer shows the phone number masked: 13900050001 keeps its first three and last
        // four digits and becomes 139****0001.
        assertNotNull(TestBackend.shown(root(loggedIn), "139****0001"));
        // Child 1 of the drawer is the menu panel, and its child 1 is the row that opens the trip
        // list; both indices follow the layout.
        ViewGroup menu = (ViewGroup) drawer.getChildAt(1);
        menu.getChildAt(1).performClick();
        assertEquals(TravelListActivity.class.getName(), shadowOf(loggedIn).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theBadgeShowsOnceTheUserHasAnUnfinishedOrder() throws Exception {
        TestBackend.login(context, "13900050002");
        MainActivity main = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A fresh user has no open order, so after a second of looper time no badge shows.
        assertNull(TestBackend.shown(root(main), "您有未完成的订单，点击查看"));

        TestBackend.placeOrder(context);
        // Ten seconds of looper time let the timed refresh pick up the newly placed order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        await(() -> TestBackend.shown(root(main), "您有未完成的订单，点击查看") != null);
    }

    /** The dialog of this type now showing, or null. */
    @SuppressWarnings("unchecked")
    static <T extends Dialog> T shownDialog(Class<T> type) {
        // ShadowDialog lists every dialog shown during the test, so isShowing drops those since
        // dismissed; the first match is returned.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) return (T) dialog;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View view, Class<T> type) {
        // Depth-first, checking the view itself before its children; the first match in layout
        // order wins.
        if (type.isInstance(view)) return (T) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
