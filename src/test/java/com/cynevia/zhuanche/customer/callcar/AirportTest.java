/*
 * Places an airport-pickup order and a half-day charter order through RentAndPlaneActivity,
 * reusing CallCarTest's static steps for waiting, finding text and passing results between
 * screens. Each test starts from the logged-in home screen and opens the order-type screen. It
 * fills the first tab's page through that page's data binding, then calls. The placed order is
 * checked as the backend holds it, through orderDetail. Every screen is built from the intent the
 * previous one started, and each result goes back to the starting screen through returnResult.
 */
package com.cynevia.zhuanche.customer.callcar;

import static com.cynevia.zhuanche.customer.callcar.CallCarTest.binding;
import static com.cynevia.zhuanche.customer.callcar.CallCarTest.clickText;
import static com.cynevia.zhuanche.customer.callcar.CallCarTest.findText;
import static com.cynevia.zhuanche.customer.callcar.CallCarTest.home;
import static com.cynevia.zhuanche.customer.callcar.CallCarTest.idle;
import static com.cynevia.zhuanche.customer.callcar.CallCarTest.open;
import static com.cynevia.zhuanche.customer.callcar.CallCarTest.orderDetail;
import static com.cynevia.zhuanche.customer.callcar.CallCarTest.pause;
import static com.cynevia.zhuanche.customer.callcar.CallCarTest.returnResult;
import static com.cynevia.zhuanche.customer.callcar.CallCarTest.search;
import static com.cynevia.zhuanche.customer.callcar.CallCarTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.view.View;

import com.cynevia.zhuanche.customer.ActivityPlaneNumberBinding;
import com.cynevia.zhuanche.customer.CallCarBaseBinding2;
import com.cynevia.zhuanche.customer.CallCarBindingBase;
import com.cynevia.zhuanche.customer.MainActivity;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.TestBackend;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.dialog.FreePayHintDialog;
import com.cynevia.zhuanche.customer.dialog.TimePickerDialog;
import com.cynevia.zhuanche.customer.ui.callcar.AirportActivity;
import com.cynevia.zhuanche.customer.ui.callcar.ChoosePositionActivity;
import com.cynevia.zhuanche.customer.ui.callcar.PlaneNumberActivity;
import com.cynevia.zhuanche.customer.ui.callcar.RentAndPlaneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Airport pickup with a flight number, and the chartered car by half day. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AirportTest {

    /** Taps the order type on the home screen; returns its screen with the first tab's page. */
    private static RentAndPlaneActivity openOrderType(MainActivity main, String type) throws InterruptedException {
        clickText(main.getWindow().getDecorView(), type);
        // The pause lets the home screen's double-tap guard lapse before any later tap there, and
        // the start to be recorded.
        pause();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(RentAndPlaneActivity.class.getName(), intent.getComponent().getClassName());
        RentAndPlaneActivity screen = Robolectric.buildActivity(RentAndPlaneActivity.class, intent).setup().get();
        // A short idle lets the pager create its first page, which the tests read as fragment 0.
        idle(100);
        return screen;
    }

    private static void pickTime(View timeView) {
        // The click opens a TimePickerDialog; confirm takes the time it shows without changing it.
        timeView.performClick();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).confirm();
        idle(10);
    }

    /** Taps the shown call button (confirming the password-free hint); returns the order the stand-in holds. */
    private static TaxiOrderInfo call(RentAndPlaneActivity screen, View callButton, String phone) throws Exception {
        assertTrue(callButton.isShown());
        TestBackend.tap(callButton);
        idle(100);
        // The password-free hint may not appear; it is confirmed only when the latest dialog is
        // that hint and still showing.
        if (ShadowDialog.getLatestDialog() instanceof FreePayHintDialog && ShadowDialog.getLatestDialog().isShowing()) {
            ((FreePayHintDialog) ShadowDialog.getLatestDialog()).onConfirmClick();
        }
        // The screen finishes once the order is placed; its started intent must carry OrderInfo.
        // The held order is then fetched by the last order id the backend keeps for the phone.
        until(screen::isFinishing);
        assertTrue(shadowOf(screen).getNextStartedActivity().hasExtra("OrderInfo"));
        return orderDetail(TestBackend.get().lastOrderId(phone));
    }

    @Test
    public void anAirportPickupWithAChosenAirportAndFlightNumberIsPlaced() throws Exception {
        MainActivity main = home("13912348001");
        RentAndPlaneActivity screen = openOrderType(main, "接送机");
        Fragment pickup = screen.getSupportFragmentManager().getFragments().get(0);
        CallCarBindingBase page = DataBindingUtil.getBinding(pickup.getView());
        // The pickup page fills its end position itself; waiting for text there means the page has
        // loaded before it is used.
        until(() -> page.endPositionView.getText().length() > 0);

        page.startAddressView.performClick();
        AirportActivity airports = open(screen, AirportActivity.class);
        until(() -> findText(airports.getWindow().getDecorView(), "兰州中川国际机场") != null);
        clickText(airports.getWindow().getDecorView(), "兰州中川国际机场");
        returnResult(screen, airports);
        // Picking the airport fills the start with the terminal text, not the airport name shown
        // in the list.
        assertEquals("中川国际机场T3航站楼", page.startAddressView.getText().toString());

        pickTime(page.appointTimeView);
        page.flightNumberView.performClick();
        PlaneNumberActivity flight = open(screen, PlaneNumberActivity.class);
        ActivityPlaneNumberBinding form = binding(flight);
        // The spaces around the number are trimmed before it reaches the page and the order.
        form.planeNumberInput.setText(" MU2411 ");
        TestBackend.tap(TestBackend.shown(flight.getWindow().getDecorView(), flight.getString(R.string.str_define)));
        idle(10);
        returnResult(screen, flight);
        assertEquals("MU2411", page.flightNumberView.getText().toString());

        TaxiOrderInfo held = call(screen, page.callButton, "13912348001");
        assertEquals("OT00003", held.getOrderType());
        assertEquals("中川国际机场T3航站楼", held.getOrderBeginAddress());
        assertEquals(36515200, held.getOrderBeginAddressLatitude());
        assertEquals("MU2411", held.getFlightNumber());

        // Opening the pickup screen again lists MU2411 in the flight-number screen's history.
        RentAndPlaneActivity again = openOrderType(main, "接送机");
        CallCarBindingBase next = DataBindingUtil.getBinding(again.getSupportFragmentManager().getFragments().get(0).getView());
        next.flightNumberView.performClick();
        PlaneNumberActivity history = open(again, PlaneNumberActivity.class);
        until(() -> findText(history.getWindow().getDecorView(), "MU2411") != null);
    }

    @Test
    public void aHalfDayCharterFromAPickedStartIsEstimatedAndPlacedThere() throws Exception {
        MainActivity main = home("13912348002");
        RentAndPlaneActivity screen = openOrderType(main, "包车");
        Fragment halfDay = screen.getSupportFragmentManager().getFragments().get(0);
        CallCarBaseBinding2 page = DataBindingUtil.getBinding(halfDay.getView());

        page.startPositionText.performClick();
        ChoosePositionActivity picker = open(screen, ChoosePositionActivity.class);
        // Types the place and taps the result with the same text.
        search(picker, "东方红广场", "东方红广场");
        // The picker finishes itself after the tap, before its result is passed back.
        until(picker::isFinishing);
        returnResult(screen, picker);
        assertEquals("东方红广场", page.startPositionText.getText().toString());

        // On this page carNumberText opens the time picker.
        pickTime(page.carNumberText);
        // The call waits until the estimate is visible and the call button is selected.
        until(() -> page.estimateLayout.getVisibility() == View.VISIBLE && page.callCarButton.isSelected());
        TaxiOrderInfo held = call(screen, page.callCarButton, "13912348002");
        assertEquals("OT00005", held.getOrderType());
        assertEquals("东方红广场", held.getOrderBeginAddress());
        assertEquals(36064500, held.getOrderBeginAddressLatitude());
        assertEquals(103844500, held.getOrderBeginAddressLongitude());
    }
}
