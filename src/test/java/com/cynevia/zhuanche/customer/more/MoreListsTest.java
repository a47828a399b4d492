/*
 * Exercises the lists reached from the More screen (common addresses, common passengers and
 * emergency contacts) and checks how saved addresses reach the destination picker, all under
 * Robolectric against the test backend. Each test logs in and drives a list screen. It then pauses
 * and stops that screen while an input activity, built from the intent the list started, saves a
 * record. Restarting and resuming the list makes it reload from the server. Screens helpers wait
 * for loading and for conditions checked as the looper ticks, while TestBackend.await waits for
 * backend answers. Tests that compare the picker's places log in with a different phone, so the
 * lists they check hold only what they saved.
 */
package com.cynevia.zhuanche.customer.more;

import static com.cynevia.zhuanche.customer.more.Screens.awaitLoaded;
import static com.cynevia.zhuanche.customer.more.Screens.awaitTicking;
import static com.cynevia.zhuanche.customer.more.Screens.binding;
import static com.cynevia.zhuanche.customer.more.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.cynevia.zhuanche.customer.ActivityAddPassengerBinding;
import com.cynevia.zhuanche.customer.ActivityCommonAddressBinding;
import com.cynevia.zhuanche.customer.ActivityCommonPassengerBinding;
import com.cynevia.zhuanche.customer.ActivitySafetyBinding;
import com.cynevia.zhuanche.customer.AddressInputBinding;
import com.cynevia.zhuanche.customer.ChoosePositionActivityBinding;
import com.cynevia.zhuanche.customer.EmergencyContactBinding;
import com.cynevia.zhuanche.customer.ItemPassengerBinding;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.TestBackend;
import com.cynevia.zhuanche.customer.database.HistoryPositionInfo;
import com.cynevia.zhuanche.customer.dialog.AddressChooseDialog;
import com.cynevia.zhuanche.customer.dialog.CommonDialog;
import com.cynevia.zhuanche.customer.ui.callcar.ChoosePositionActivity;
import com.cynevia.zhuanche.customer.ui.more.AddPassengerActivity;
import com.cynevia.zhuanche.customer.ui.more.AddressInputActivity;
import com.cynevia.zhuanche.customer.ui.more.CommonAddressActivity;
import com.cynevia.zhuanche.customer.ui.more.CommonPassengerActivity;
import com.cynevia.zhuanche.customer.ui.more.EmergencyContactActivity;
import com.cynevia.zhuanche.customer.ui.more.MoreActivity;
import com.cynevia.zhuanche.customer.ui.more.SafetyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MoreListsTest {

    private Context context;

    /**
     * The map SDK must have privacy agreed and be initialized before map-using screens are set up;
     * every test then starts logged in with this phone.
     */
    @Before
    public void logIn() throws Exception {
        context = RuntimeEnvironment.getApplication();
        SDKInitializer.setAgreePrivacy(context, true);
        SDKInitializer.initialize(context);
        TestBackend.login(context, "13912341701");
    }

    private String getString(int id) {
        return context.getString(id);
    }

    /** Clicks the row of the More screen and returns the intent it starts. */
    static Intent openFromMore(int rowId) {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        more.findViewById(rowId).performClick();
        return shadowOf(more).getNextStartedActivity();
    }

    @Test
    public void anAddressIsAddedListedAndDeleted() throws Exception {
        ActivityController<CommonAddressActivity> list =
                Robolectric.buildActivity(CommonAddressActivity.class, openFromMore(R.id.more_address)).setup();
        ActivityCommonAddressBinding listBinding = binding(list.get());
        // Waits for the list's first load before tapping, so the tap and the later reload don't
        // overlap with it.
        awaitLoaded();
        listBinding.titleBar.rightText.performClick();
        Intent add = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(AddressInputActivity.class.getName(), add.getComponent().getClassName());

        // Pausing and stopping the list mimics it going behind the input screen; the later restart
        // and resume is what makes it reload.
        list.pause().stop();
        AddressInputActivity input = Robolectric.buildActivity(AddressInputActivity.class, add).setup().get();
        AddressInputBinding inputBinding = binding(input);
        // The input screen fills etAddress on its own with the located place; awaitTicking polls
        // until it has.
        awaitTicking(() -> inputBinding.etAddress.getText().length() > 0);
        inputBinding.etLabel.setText("学校");
        inputBinding.titleBar.rightText.performClick();
        // The screen finishes only once the save has been answered, so this wait orders the save
        // before the reload.
        TestBackend.await(input::isFinishing);

        list.restart().resume();
        // The RecyclerView bound as homeIcon lists the addresses that are neither home nor
        // company.
        RecyclerView others = listBinding.homeIcon;
        // Both counts are checked because the adapter can hold the item before layout has added
        // its row view.
        TestBackend.await(() -> others.getAdapter().getItemCount() == 1 && others.getChildCount() == 1);
        assertEquals(View.VISIBLE, others.getVisibility());
        assertTrue(texts(others.getChildAt(0)).contains("学校"));
        others.getChildAt(0).findViewById(R.id.address_delete).performClick();
        // the reload after the delete finds no other address, and the list goes away
        TestBackend.await(() -> others.getVisibility() == View.GONE);
    }

    @Test
    public void theHomeAddressGoesToItsOwnRowAndItsDeleteEmptiesIt() throws Exception {
        ActivityController<CommonAddressActivity> list = Robolectric.buildActivity(CommonAddressActivity.class).setup();
        ActivityCommonAddressBinding listBinding = binding(list.get());
        awaitLoaded();
        ((View) listBinding.homeAddressText.getParent().getParent()).performClick();
        // The tap went to the grandparent of homeAddressText, the whole home row; it sends the
        // home label as AddressLabel.
        Intent edit = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(getString(R.string.str_home), edit.getStringExtra("AddressLabel"));
        list.pause().stop();

        AddressInputActivity input = Robolectric.buildActivity(AddressInputActivity.class, edit).setup().get();
        AddressInputBinding inputBinding = binding(input);
        assertEquals("添加家庭地址", inputBinding.titleBar.titleView.getText().toString());
        awaitTicking(() -> inputBinding.etAddress.getText().length() > 0);
        // Kept to check that the list shows exactly the place that was saved.
        String place = inputBinding.etAddress.getText().toString();
        inputBinding.titleBar.rightText.performClick();
        TestBackend.await(input::isFinishing);

        list.restart().resume();
        TestBackend.await(() -> place.contentEquals(listBinding.homeAddressText.getText()));
        // A home address goes only to its own row, so the list of other addresses stays hidden.
        assertEquals(View.GONE, listBinding.homeIcon.getVisibility());
        list.get().deleteHomeAddress(); // what the home row's delete button calls
        TestBackend.await(() -> listBinding.homeAddressText.getText().length() == 0);
    }

    /**
     * Saves the address the input screen offers for the row's label (after typing keyword, if any).
     * The title's 添加 opens the screen with no label, and the label is typed.
     */
    private void saveFrom(ActivityController<CommonAddressActivity> list, View row, String label, String keyword) throws Exception {
        row.performClick();
        Intent edit = shadowOf(list.get()).getNextStartedActivity();
        // Only the home and company rows send AddressLabel; the title's add action sends none, and
        // the label is typed instead.
        if (edit.hasExtra("AddressLabel")) assertEquals(label, edit.getStringExtra("AddressLabel"));
        list.pause().stop();
        AddressInputActivity input = Robolectric.buildActivity(AddressInputActivity.class, edit).setup().get();
        AddressInputBinding inputBinding = binding(input);
        awaitTicking(() -> inputBinding.etAddress.getText().length() > 0);
        if (!edit.hasExtra("AddressLabel")) inputBinding.etLabel.setText(label);
        if (keyword != null) {
            inputBinding.etAddress.setText(keyword);
            // With no keyword, the located place that the screen filled in is what gets saved.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the search answers; its first place is chosen
        }
        inputBinding.titleBar.rightText.performClick();
        TestBackend.await(input::isFinishing);
        list.restart().resume();
        // The list is loaded again before returning, so a following saveFrom taps a settled
        // screen.
        awaitLoaded();
    }

    /** The place picker, opened for an immediate order's destination. */
    private ChoosePositionActivity destinationPicker() {
        Intent intent = new Intent(context, ChoosePositionActivity.class).setAction("ChooseEndPositionAction").putExtra("OrderType", "OT00001");
        return Robolectric.buildActivity(ChoosePositionActivity.class, intent).setup().get();
    }

    /** The place the picker hands back when its home (or company) entry is chosen. */
    private HistoryPositionInfo picked(boolean home) throws Exception {
        ChoosePositionActivity picker = destinationPicker();
        ChoosePositionActivityBinding pickerBinding = binding(picker);
        // Waits until both entries are bound, so either click has a place to hand back.
        TestBackend.await(() -> pickerBinding.getHomeAddress() != null && pickerBinding.getCompanyAddress() != null);
        if (home) picker.onHomeClick(); else picker.onCompanyClick(); // what the home and company entries call
        // Choosing an entry finishes the picker at once, with the place in the result's
        // SelectedLocation extra.
        assertTrue(picker.isFinishing());
        return shadowOf(picker).getResultIntent().getParcelableExtra("SelectedLocation");
    }

    @Test
    public void aHomeAndACompanySavedHereArePickedAtTheirPlaces() throws Exception {
        // A fresh phone, so home and company start empty for this test.
        TestBackend.login(context, "13912341702");
        ActivityController<CommonAddressActivity> list = Robolectric.buildActivity(CommonAddressActivity.class).setup();
        ActivityCommonAddressBinding listBinding = binding(list.get());
        awaitLoaded();
        // Home keeps the located place; company searches the keyword and takes the first result,
        // which gives the two different coordinates checked below.
        saveFrom(list, (View) listBinding.homeAddressText.getParent().getParent(), getString(R.string.str_home), null);
        saveFrom(list, (View) listBinding.companyAddressText.getParent().getParent(), getString(R.string.str_company), "兰州西站");

        HistoryPositionInfo home = picked(true), company = picked(false);
        assertEquals(36.0640, home.getLatitude(), 1e-6); // 正宁路小吃夜市, the place nearest the located phone
        assertEquals(103.8368, home.getLongitude(), 1e-6);
        assertEquals(36.0735, company.getLatitude(), 1e-6);
        assertEquals(103.7555, company.getLongitude(), 1e-6);
    }

    @Test
    public void theOtherCommonAddressesAreListedInThePickerAndATapPicksOne() throws Exception {
        TestBackend.login(context, "13912341703");
        ActivityController<CommonAddressActivity> list = Robolectric.buildActivity(CommonAddressActivity.class).setup();
        ActivityCommonAddressBinding listBinding = binding(list.get());
        awaitLoaded();
        saveFrom(list, listBinding.titleBar.rightText, "医院", null);
        saveFrom(list, listBinding.titleBar.rightText, "学校", "兰州西站");

        ChoosePositionActivity picker = destinationPicker();
        // Taps again on every tick until the dialog opens, since the common-address entry may not
        // be shown or respond until the picker has loaded.
        awaitTicking(() -> {
            TestBackend.tap(TestBackend.shown(picker.getWindow().getDecorView(), getString(R.string.str_common_address)));
            return ShadowDialog.getLatestDialog() instanceof AddressChooseDialog;
        });
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.addressList);
        // Both saved addresses are listed, in no fixed order, so the row is picked by its text.
        awaitTicking(() -> rows.getChildCount() == 2);
        View school = texts(rows.getChildAt(0)).contains("学校") ? rows.getChildAt(0) : rows.getChildAt(1);
        assertTrue(texts(school).contains("兰州西站"));
        TestBackend.tap(school);
        awaitTicking(picker::isFinishing);
        // Tapping a row finishes the picker with that address, just as the home and company
        // entries do.
        HistoryPositionInfo picked = shadowOf(picker).getResultIntent().getParcelableExtra("SelectedLocation");
        assertEquals("兰州西站", picked.getPosition());
        assertEquals(36.0735, picked.getLatitude(), 1e-6);
    }

    @Test
    public void aPassengerIsAddedListedAndDeleted() throws Exception {
        ActivityController<CommonPassengerActivity> list =
                Robolectric.buildActivity(CommonPassengerActivity.class, openFromMore(R.id.more_passenger)).setup();
        ActivityCommonPassengerBinding listBinding = binding(list.get());
        awaitLoaded();
        // with no passenger saved, the page shows its hint whole
        Rect onScreen = new Rect();
        awaitTicking(() -> {
            View hint = TestBackend.shown(listBinding.contentLayout, "请去添加常用乘车人");
            // getGlobalVisibleRect is false when the hint is off screen, and a clipped hint shows
            // a shorter visible height, so this holds only when it is fully visible.
            return hint != null && hint.getGlobalVisibleRect(onScreen) && onScreen.height() == hint.getHeight();
        });
        listBinding.titleBar.rightText.performClick();
        Intent add = shadowOf(list.get()).getNextStartedActivity();
        list.pause().stop();

        AddPassengerActivity input = Robolectric.buildActivity(AddPassengerActivity.class, add).setup().get();
        ActivityAddPassengerBinding inputBinding = binding(input);
        inputBinding.name.setText("李雷");
        inputBinding.phone.setText("13912341799");
        inputBinding.titleBar.rightText.performClick();
        TestBackend.await(input::isFinishing);
        // The toast text tells which list the shared AddPassengerActivity saved to.
        assertEquals("常用乘车人添加成功", ShadowToast.getTextOfLatestToast());

        list.restart().resume();
        RecyclerView rows = listBinding.passengerList;
        TestBackend.await(() -> rows.getChildCount() == 1);
        // The row shows the name and phone joined by two spaces.
        assertEquals("李雷  13912341799", ((TextView) rows.getChildAt(0).findViewById(R.id.msg_item)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.msg_delete).performClick();
        // The row count goes to zero once the delete has been answered.
        TestBackend.await(() -> rows.getAdapter().getItemCount() == 0);
    }

    @Test
    public void anEmergencyContactIsAddedListedAndDeleted() throws Exception {
        // The emergency contact list is reached through the safety screen, not straight from More.
        SafetyActivity safety = Robolectric.buildActivity(SafetyActivity.class, openFromMore(R.id.more_account_urgency)).setup().get();
        ActivitySafetyBinding safetyBinding = binding(safety);
        safetyBinding.emergencyContactItem.performClick();
        ActivityController<EmergencyContactActivity> list =
                Robolectric.buildActivity(EmergencyContactActivity.class, shadowOf(safety).getNextStartedActivity()).setup();
        EmergencyContactBinding listBinding = binding(list.get());
        awaitLoaded();
        // An empty list shows the no-contacts view fully opaque, and its first child opens the add
        // screen.
        assertEquals(1f, listBinding.noContacts.getAlpha(), 0);
        listBinding.noContacts.getChildAt(0).performClick();
        Intent add = shadowOf(list.get()).getNextStartedActivity();
        list.pause().stop();

        AddPassengerActivity input = Robolectric.buildActivity(AddPassengerActivity.class, add).setup().get();
        ActivityAddPassengerBinding inputBinding = binding(input);
        inputBinding.name.setText("韩梅梅");
        inputBinding.phone.setText("13912341798");
        inputBinding.titleBar.rightText.performClick();
        TestBackend.await(input::isFinishing);
        assertEquals("紧急联系人添加成功", ShadowToast.getTextOfLatestToast());

        list.restart().resume();
        RecyclerView rows = listBinding.recyclerView;
        TestBackend.await(() -> rows.getChildCount() == 1);
        // Once a contact exists, the title's right text reads as the add label.
        assertEquals(getString(R.string.str_add), listBinding.titleBar.rightText.getText().toString());
        assertTrue(texts(rows.getChildAt(0)).containsAll(List.of("韩梅梅", "13912341798")));
        // Each row's root carries its own binding, which is how the delete view is reached.
        ItemPassengerBinding row = DataBindingUtil.getBinding(rows.getChildAt(0));
        row.deleteView.performClick();
        ((CommonDialog) ShadowDialog.getLatestDialog()).onCancel();
        // The confirmation dialog is answered through onCancel; the wait ends when the list is
        // empty again and the no-contacts view is back.
        TestBackend.await(() -> listBinding.noContacts.getVisibility() == View.VISIBLE);
    }
}
