/*
 * Robolectric tests drive the home-school transfer application against TestBackend: a logged-in
 * user opens the apply screen from the home card, picks a school, a home position and pickup and
 * return times, adds fellow passengers and submits, then the records list and the detail screen
 * are checked. Under Robolectric a click only records the started Intent. Each helper therefore
 * takes that Intent with getNextStartedActivity, builds the next activity from it by hand and,
 * where the screen answers with a result, passes the result back with receiveResult. Those Intents
 * come off a queue in the order they were recorded, so the steps must run in the order the screens
 * start them.
 */
package com.cynevia.zhuanche.customer.school;

import static com.cynevia.zhuanche.customer.TestBackend.shown;
import static com.cynevia.zhuanche.customer.more.Screens.awaitLoaded;
import static com.cynevia.zhuanche.customer.more.Screens.awaitTicking;
import static com.cynevia.zhuanche.customer.more.Screens.binding;
import static com.cynevia.zhuanche.customer.more.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.baidu.mapapi.SDKInitializer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynevia.zhuanche.customer.AddTimeBaseBinding;
import com.cynevia.zhuanche.customer.ChoosePositionActivityBinding;
import com.cynevia.zhuanche.customer.HSRecordDetailBinding;
import com.cynevia.zhuanche.customer.HomeSchoolTransferBinding;
import com.cynevia.zhuanche.customer.MainActivity;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.TestBackend;
import com.cynevia.zhuanche.customer.database.HistoryPositionInfo;
import com.cynevia.zhuanche.customer.dialog.AddTimeDialog;
import com.cynevia.zhuanche.customer.dialog.CommonDialog;
import com.cynevia.zhuanche.customer.ui.callcar.ChoosePositionActivity;
import com.cynevia.zhuanche.customer.ui.school.ChooseSchoolActivity;
import com.cynevia.zhuanche.customer.ui.school.HSRecordActivity;
import com.cynevia.zhuanche.customer.ui.school.HSRecordDetailActivity;
import com.cynevia.zhuanche.customer.ui.school.HomeSchoolTransferActivity;
import com.cynevia.zhuanche.customer.ui.travel.CostDetailActivity;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class HomeSchoolTransferTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        SDKInitializer.setAgreePrivacy(context, true);
        SDKInitializer.initialize(context);
        SessionUtils.setPrivacyAgreed(context, true);
        SessionUtils.setFirstLaunch(context, false);
        SessionUtils.setLocationState(context, 1);
        // grantPermissions on the shadow application makes permission checks report both location
        // permissions as granted, so no permission request has to be answered in a test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Runs what is queued on the main looper, so work posted by a tap or by setText is done before
     * the next check.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first: a view is tested before its children, and children in index order, so the first
     * RecyclerView met is returned even when a screen has several; null when the tree has none.
     */
    static RecyclerView list(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The home screen's home-school card opens the apply screen for the located city. */
    private HomeSchoolTransferActivity openFromHome() throws Exception {
        // setup() takes MainActivity through create, start and resume. The card label is awaited
        // with awaitTicking before it is clicked, and the click goes to the label's parent, the
        // view that carries the card's listener.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        awaitTicking(() -> shown(root, context.getString(R.string.str_home_school_application)) != null);
        ((View) shown(root, context.getString(R.string.str_home_school_application)).getParent()).performClick();
        // Robolectric records the started Intent instead of starting it; the Intent is checked for
        // its target and city code, then used to build the apply screen.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeSchoolTransferActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("620100", open.getStringExtra("CityCode"));
        HomeSchoolTransferActivity apply = Robolectric.buildActivity(HomeSchoolTransferActivity.class, open).setup().get();
        HomeSchoolTransferBinding b = binding(apply);
        // The scroll view turning visible marks the apply screen as loaded; every caller relies on
        // this before touching its fields.
        TestBackend.await(() -> b.scrollView.getVisibility() == View.VISIBLE);
        return apply;
    }

    /** Picks the first school the stand-in offers in the city. */
    private static void chooseSchool(HomeSchoolTransferActivity apply) throws Exception {
        // openChooseSchool records an Intent, and the school list built from it loads its rows
        // asynchronously. Clicking the first row must finish that list. receiveResult then hands
        // its result code and Intent to apply's onActivityResult, matched to the request by that
        // same Intent.
        apply.openChooseSchool();
        Intent choose = shadowOf(apply).getNextStartedActivity();
        ChooseSchoolActivity schools = Robolectric.buildActivity(ChooseSchoolActivity.class, choose).setup().get();
        RecyclerView rows = list(schools.getWindow().getDecorView());
        TestBackend.await(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        assertTrue(schools.isFinishing());
        shadowOf(apply).receiveResult(choose, shadowOf(schools).getResultCode(), shadowOf(schools).getResultIntent());
    }

    /** Taps the home field, searches a place for the home position and picks the first hit. */
    private static void chooseHome(HomeSchoolTransferActivity apply) throws Exception {
        ((HomeSchoolTransferBinding) binding(apply)).tvC.performClick();
        Intent choose = shadowOf(apply).getNextStartedActivity();
        // The action marks the position pick as the home one; the result goes back through
        // receiveResult with this same Intent.
        assertEquals("ChooseHomePositionAction", choose.getAction());
        ChoosePositionActivity positions = Robolectric.buildActivity(ChoosePositionActivity.class, choose).setup().get();
        ChoosePositionActivityBinding b = binding(positions);
        // Typing the query starts the search. The adapter's data is polled until hits arrive, and
        // the first hit is handed straight to onSelect rather than tapped.
        b.searchInput.setText("东方红广场");
        BaseQuickAdapter<?, ?> hits = (BaseQuickAdapter<?, ?>) b.resultList.getAdapter();
        awaitTicking(() -> hits.getData().size() > 0);
        positions.onSelect((HistoryPositionInfo) hits.getData().get(0));
        assertTrue(positions.isFinishing());
        shadowOf(apply).receiveResult(choose, shadowOf(positions).getResultCode(), shadowOf(positions).getResultIntent());
    }

    /** Adds the first days (from tomorrow) at one time in the times dialog the handler opens. */
    private static void addTimes(Runnable handler, int days) {
        handler.run();
        AddTimeDialog dialog = (AddTimeDialog) ShadowDialog.getLatestDialog();
        // The dialog exposes no binding, so it is read from the first child of its content view;
        // the same grid serves both the days page and the times page.
        RecyclerView grid = ((AddTimeBaseBinding) DataBindingUtil.getBinding(
                ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0))).recyclerView;
        // getChildAt only returns cells already laid out, so idle must run first. days cannot
        // exceed the cells laid out, and cell 0 is tomorrow.
        idle();
        for (int day = 0; day < days; day++) {
            grid.getChildAt(day).performClick();
            idle();
        }
        // The first confirm moves the dialog from days to times. The fifth time cell, index 4, is
        // the one the detail test reads back as 08:00, and the second confirm must close the
        // dialog.
        dialog.onConfirmClick();
        idle();
        grid.getChildAt(4).performClick();
        dialog.onConfirmClick();
        assertFalse(dialog.isShowing());
    }

    /** Every row of the list is laid out whole inside it, none cut off at the fold of the page. */
    private static void showsAllRows(RecyclerView list) {
        // A RecyclerView only has children for the rows it laid out, so a child count equal to the
        // item count means none were left out. The last row must also have height and end within
        // the list, e.g. with 3 passengers the third child ends at or above the list's bottom
        // edge.
        int rows = list.getAdapter().getItemCount();
        assertEquals(rows, list.getChildCount());
        View last = list.getChildAt(rows - 1);
        assertTrue(last.getHeight() > 0 && last.getBottom() <= list.getHeight());
    }

    /** Both estimates have come back and their amounts show. */
    private void awaitBothEstimates(HomeSchoolTransferBinding b) throws InterruptedException {
        // Each amount view shows the default amount string until its estimate arrives, so both
        // differing from it means both estimates are in.
        TestBackend.await(() -> !context.getString(R.string.str_amount_default).equals(b.tvSubmit.getText().toString())
                && !context.getString(R.string.str_amount_default).equals(b.tvB.getText().toString()));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void anApplicationIsStoredAndShowsInTheRecordsAndTheirDetail() throws Exception {
        TestBackend.login(context, "13912341801");
        HomeSchoolTransferActivity apply = openFromHome();
        HomeSchoolTransferBinding b = binding(apply);
        chooseSchool(apply);
        // tvEmpty shows the chosen school's name; it is kept to find the summary, the records row
        // and the detail's address later.
        String school = b.tvEmpty.getText().toString();
        chooseHome(apply);
        assertEquals("东方红广场", b.tvC.getText().toString());
        addTimes(apply::addPickupTimes, 1);
        addTimes(apply::addReturnTimes, 1);
        awaitBothEstimates(b);

        // three fellow passengers are added and filled in on screen, all rows shown at once
        View root = apply.getWindow().getDecorView();
        // then the first is deleted and one more added: each row keeps its own passenger
        String[][] peers = {{"李四", "13912341803"}, {"王五", "13912341804"}, {"赵六", "13912341805"}, {"孙七", "13912341806"}};
        // rows is the count expected after each add, capped at 3: n=1..3 give 1, 2, 3. At n=4 the
        // first row is deleted first, leaving 2, and the add brings the list back to 3. 孙七
        // therefore lands at index 2, and rows 0–2 hold peers 1–3, as the check after the loop
        // expects.
        for (int n = 1, rows = 1; n <= peers.length; n++, rows = Math.min(rows + 1, 3)) {
            // Scrolling to the end brings the add and delete controls on screen for the tap.
            b.scrollView.scrollTo(0, b.scrollView.getChildAt(0).getHeight());
            if (n == 4) {
                TestBackend.tap(shown(root, context.getString(R.string.str_delete))); // the first row's
                idle();
                b.scrollView.scrollTo(0, b.scrollView.getChildAt(0).getHeight());
            }
            TestBackend.tap(shown(root, context.getString(R.string.str_hs_add_peer)));
            idle();
            // The passenger list is found as the parent of the row holding the first delete label;
            // its last child is the row just added.
            RecyclerView list = (RecyclerView) TestBackend.row(shown(root, context.getString(R.string.str_delete))).getParent();
            assertEquals(rows, list.getAdapter().getItemCount());
            showsAllRows(list);
            ViewGroup peer = (ViewGroup) list.getChildAt(rows - 1);
            ((EditText) peer.getChildAt(0)).setText(peers[n - 1][0]);
            ((EditText) peer.getChildAt(1)).setText(peers[n - 1][1]);
        }
        RecyclerView peerList = (RecyclerView) TestBackend.row(shown(root, context.getString(R.string.str_delete))).getParent();
        for (int row = 0; row < 3; row++) {
            // texts gives a row's texts with the name and then the phone first, the two fields set
            // in the loop.
            assertEquals(List.of(peers[row + 1][0], peers[row + 1][1]), texts(peerList.getChildAt(row)).subList(0, 2));
        }
        // the return times of every day the dialog offers (tomorrow's is there already) all show
        addTimes(apply::addReturnTimes, 14);
        idle();
        // rvPeers holds the return times, whatever its name says; the last test's from-school
        // clear control empties it.
        showsAllRows(b.rvPeers);
        // the controls hidden at three passengers and by 添加备注 take their words with them
        assertEquals(0, shown(root, context.getString(R.string.str_hs_add_peer)).getHeight());
        b.scrollView.scrollTo(0, b.scrollView.getChildAt(0).getHeight());
        TestBackend.tap(shown(root, context.getString(R.string.str_hs_add_remark)));
        idle();
        // After 添加备注 is tapped, the add-from-school-time control must take no height either.
        assertEquals(0, shown(root, context.getString(R.string.str_hs_add_from_school_time)).getHeight());

        TestBackend.tap(shown(root, context.getString(R.string.str_submit_application)));
        idle();
        ((CommonDialog) ShadowDialog.getLatestDialog()).onCancel();
        // llContent holds the submitted application's summary, found here by the school's name.
        TestBackend.await(() -> shown(b.llContent, school) != null);
        assertEquals(context.getString(R.string.str_application_submitted), ShadowToast.getTextOfLatestToast());
        assertNotNull(shown(b.llContent, "东方红广场"));

        // the summary's link opens the application's detail, the title's link the records
        TestBackend.tap(shown(b.llContent, context.getString(R.string.str_hs_apply_detail)));
        idle();
        // getNextStartedActivity removes the Intent it returns, so the detail Intent is taken
        // before the title's link records the records Intent.
        Intent opened = shadowOf(apply).getNextStartedActivity();
        b.headerInclude.rightText.performClick();
        HSRecordActivity records = Robolectric.buildActivity(HSRecordActivity.class,
                shadowOf(apply).getNextStartedActivity()).setup().get();
        RecyclerView rows = list(records.getWindow().getDecorView());
        // Rows load asynchronously; the wait ends once the first row is this application, which
        // must read as still applying.
        TestBackend.await(() -> rows.getChildCount() > 0 && texts(rows.getChildAt(0)).contains(school));
        assertTrue(texts(rows.getChildAt(0)).contains(context.getString(R.string.str_applying)));
        rows.getChildAt(0).performClick();
        // The records row and the summary link must open the same application, compared by
        // ApplicationId.
        assertEquals(shadowOf(records).getNextStartedActivity().getStringExtra("ApplicationId"),
                opened.getStringExtra("ApplicationId"));
        HSRecordDetailActivity detail = Robolectric.buildActivity(HSRecordDetailActivity.class, opened).setup().get();
        HSRecordDetailBinding d = binding(detail);
        TestBackend.await(() -> shown(detail.getWindow().getDecorView(), "王五") != null);
        // addressView holds the school and timeView the home position, whatever their names say.
        assertEquals(school, d.addressView.getText().toString());
        assertEquals("东方红广场", d.timeView.getText().toString());
        // The passenger list is the parent of the row showing 王五; its rows 0–2 must hold peers
        // 1–3, with the deleted first passenger gone.
        RecyclerView submitted = (RecyclerView) TestBackend.row(shown(detail.getWindow().getDecorView(), "王五")).getParent();
        showsAllRows(submitted);
        for (int row = 0; row < 3; row++) {
            assertTrue(texts(submitted.getChildAt(row)).containsAll(List.of(peers[row + 1])));
        }
        showsAllRows(d.endTimeList); // the return times
        // both trips show the time picked: tomorrow at 08:00
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Calendar.add rolls the month over, so on 31 March tomorrow formats as 04-01 and the
        // expected text is 04-01 08:00.
        String time = new SimpleDateFormat("MM-dd", Locale.getDefault()).format(tomorrow.getTime()) + " 08:00";
        assertNotNull(shown(d.endTimeList, time));
        assertNotNull(shown(d.startTimeList, time));
    }

    @Test
    public void aFromSchoolOnlyApplicationTakesItsHomeFromTheHomeFieldWhichKeepsTheChosenTimes() throws Exception {
        TestBackend.login(context, "13912341804");
        HomeSchoolTransferActivity apply = openFromHome();
        HomeSchoolTransferBinding b = binding(apply);
        View root = apply.getWindow().getDecorView();
        chooseSchool(apply);
        addTimes(apply::addPickupTimes, 1);
        addTimes(apply::addReturnTimes, 1);
        // rvTimes holds the to-school times; their count before the home is chosen must survive
        // the home pick.
        int toSchool = b.rvTimes.getAdapter().getItemCount();
        chooseHome(apply);
        assertEquals("东方红广场", b.tvC.getText().toString());
        assertTrue(toSchool > 0 && b.rvTimes.getAdapter().getItemCount() == toSchool);
        awaitBothEstimates(b); // the application needs both, so they come in before a trip's times are cleared

        // the to-school times are cleared by their own control, leaving only from-school times
        shown(root, context.getString(R.string.str_hs_clear_to_school_time)).performClick();
        // The clear control empties the to-school list at once, with no wait needed.
        assertEquals(0, b.rvTimes.getAdapter().getItemCount());
        // After the to-school times are gone, only tvB must show a real amount again before the
        // submit.
        TestBackend.await(() -> !context.getString(R.string.str_amount_default).equals(b.tvB.getText().toString()));
        TestBackend.tap(shown(root, context.getString(R.string.str_submit_application)));
        idle();
        ((CommonDialog) ShadowDialog.getLatestDialog()).onCancel();
        // This time the summary is found by the home position.
        TestBackend.await(() -> shown(b.llContent, "东方红广场") != null);
        assertEquals(context.getString(R.string.str_application_submitted), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void applyingWithoutASchoolIsRefusedAndTheCostIsDetailedOnlyOnceEstimated() throws Exception {
        TestBackend.login(context, "13912341802");
        // The screen is built straight from an Intent with city and area codes, so no school has
        // been chosen and the home card plays no part.
        HomeSchoolTransferActivity apply = Robolectric.buildActivity(HomeSchoolTransferActivity.class,
                new Intent().putExtra("CityCode", "620100").putExtra("AreaCode", "620100")).setup().get();
        HomeSchoolTransferBinding b = binding(apply);
        TestBackend.await(() -> b.scrollView.getVisibility() == View.VISIBLE);
        View root = apply.getWindow().getDecorView();
        // before an estimate the pickup cost row opens nothing, and the return times clear on their own
        View pickupCost = (View) apply.findViewById(R.id.estimated_price).getParent();
        pickupCost.performClick();
        assertNull(shadowOf(apply).getNextStartedActivity());
        // Return times that are added and then cleared leave rvPeers, the return-times list,
        // empty.
        addTimes(apply::addReturnTimes, 1);
        shown(root, context.getString(R.string.str_hs_clear_from_school_time)).performClick();
        assertEquals(0, b.rvPeers.getAdapter().getItemCount());
        chooseHome(apply);
        addTimes(apply::addPickupTimes, 1);
        addTimes(apply::addReturnTimes, 1);
        idle();

        View submit = shown(root, context.getString(R.string.str_submit_application));
        // Home and both sets of times are set but there is no school, so submit is disabled. The
        // check that follows is on the dialog's type, since the times dialogs opened above are the
        // latest dialogs.
        assertFalse(submit.isEnabled());
        TestBackend.tap(submit);
        assertFalse(ShadowDialog.getLatestDialog() instanceof CommonDialog);

        chooseSchool(apply);
        idle();
        assertTrue(submit.isEnabled());
        // Once a school is chosen the estimate can arrive; only then does the cost row turn
        // clickable and open CostDetailActivity.
        TestBackend.await(pickupCost::isClickable);
        pickupCost.performClick();
        assertEquals(CostDetailActivity.class.getName(), shadowOf(apply).getNextStartedActivity().getComponent().getClassName());
    }
}
