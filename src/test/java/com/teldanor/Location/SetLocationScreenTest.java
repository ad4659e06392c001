/*
 * Drives the location picker screen under Robolectric and provides helpers that other tests reuse
 * to open it, type a query, tap a result row and read back the picked place. Each test logs in
 * first, types text, waits until the suggestion list has rows and its progress bar is hidden, taps
 * a row and reads the "LocationData" parcel from the finished screen's result. pick() accepts
 * whatever intent another screen used to launch the picker, so callers get a real result intent to
 * hand back with receiveResult.
 */
package com.teldanor.Location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.teldanor.Backend;
import com.teldanor.Model.Common.CommonPickUpDropOffStopObj;
import com.teldanor.Utility.UtilityCommon;
import com.teldanor.global_chauffeur.LoginScreenTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetLocationScreenTest {

    /**
     * Runs before every test, so each one starts with the backend started and the seeded rider
     * signed in; the helpers below rely on that session.
     */
    @Before
    public void logIn() throws Exception {
        Backend.start();
        LoginScreenTest.logIn("ann.rider@mail.example", "Secret#1");
    }

    /** Opened as ReservationScreen opens it for the pickup. */
    public static SetLocationScreen open(String type) {
        // Carries the extras the picker reads at start-up: address type, pickup latitude and
        // longitude as strings, country code and trip date; setup() then drives the activity to
        // resumed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetLocationScreen.class)
                .putExtra(UtilityCommon.EXTRA_ADDRESS_TYPE, type)
                .putExtra(UtilityCommon.EXTRA_PICKUP_LAT, "37.7749").putExtra(UtilityCommon.EXTRA_PICKUP_LONG, "-122.4194")
                .putExtra(UtilityCommon.EXTRA_COUNTRY_SHORT, "US").putExtra(UtilityCommon.EXTRA_DATE, "2030-01-15");
        ActivityController<SetLocationScreen> controller = Robolectric.buildActivity(SetLocationScreen.class, intent).setup();
        return controller.get();
    }

    public static void type(SetLocationScreen screen, String text) throws Exception {
        screen.autoCompleteTextView.setText(text);
        // The screen searches once typing has paused for half a second of wall-clock time.
        Thread.sleep(600);
        // The sleep is 600 ms, 100 ms past the pause, so the search has been triggered before
        // Backend.pass runs.
        Backend.pass(1500);
    }

    public static void clickRow(RecyclerView list, int position) {
        // RecyclerView binds no view holders until it is measured and laid out, and Robolectric
        // does no layout pass of its own, so without these two calls
        // findViewHolderForAdapterPosition returns null; the list is given an exact 1080 by 1920
        // size.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        Backend.click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The text typed into the picker that a screen opened, the first row tapped unless it names a flight: the picker's result. */
    public static Intent pick(Intent toPicker, String text) throws Exception {
        SetLocationScreen picker = Robolectric.buildActivity(SetLocationScreen.class, toPicker).setup().get();
        type(picker, text);
        // Text matching the pattern in the AirportCodeFinder1 string resource is a flight entry,
        // which finishes the picker with no row to tap, as the "SFO UA 1234" test shows; any other
        // text waits for results and takes row 0.
        if (!text.matches(picker.getString(com.limoalliance.elite.R.string.AirportCodeFinder1))) {
            Backend.await(() -> picker.mVendorList.getAdapter().getItemCount() > 0 && picker.barProgress.getVisibility() != View.VISIBLE);
            clickRow(picker.mVendorList, 0);
        }
        result(picker);
        return shadowOf(picker).getResultIntent();
    }

    public static CommonPickUpDropOffStopObj result(Activity screen) throws Exception {
        // Waits until the screen is finishing, then fails unless it set RESULT_OK.
        Backend.await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return shadowOf(screen).getResultIntent().getParcelableExtra("LocationData");
    }

    @Test
    public void searchedPlaceIsReturned() throws Exception {
        SetLocationScreen screen = open("pickup");
        type(screen, "Ferry Building");
        Backend.await(() -> screen.mVendorList.getAdapter().getItemCount() > 0 && screen.barProgress.getVisibility() != View.VISIBLE);
        clickRow(screen.mVendorList, 0);
        CommonPickUpDropOffStopObj place = result(screen);
        assertEquals("1 Ferry Building, San Francisco, CA 94111, USA", place.getAddress());
        assertEquals("37.7955", place.getLatitude());
        assertTrue(place.getCity().contains("San Francisco"));
    }

    @Test
    public void terminalIsLookedUpAsAnAirportWhoseEmptyFlightReturnsItUnverified() throws Exception {
        SetLocationScreen screen = open("pickup");
        type(screen, "Terminal 2");
        Backend.await(() -> screen.mVendorList.getAdapter().getItemCount() > 0 && screen.barProgress.getVisibility() != View.VISIBLE);
        clickRow(screen.mVendorList, 0);
        // Picking the terminal row raises an alert asking to verify the flight and puts the
        // airport's name into the search field; accepting it with no flight entered reveals the
        // continue button.
        Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("verify the flight"));
        assertEquals("(SFO)San Francisco International Airport", screen.autoCompleteTextView.getText().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.settle();
        assertEquals(View.VISIBLE, screen.findViewById(com.limoalliance.elite.R.id.btn_continue).getVisibility());
        Backend.click(screen.findViewById(com.limoalliance.elite.R.id.btn_continue));
        CommonPickUpDropOffStopObj airport = result(screen);
        assertEquals("Airport", airport.getType());
        // Verify stays "0" because no flight was given.
        assertEquals("0", airport.getVerify());
        assertEquals("SFO", airport.getAirport_code());
    }

    @Test
    public void airportCodeWithFlightIsVerifiedAndAnUnknownFlightIsNot() throws Exception {
        SetLocationScreen screen = open("pickup");
        type(screen, "SFO UA 1234");
        CommonPickUpDropOffStopObj airport = result(screen);
        assertEquals("Airport", airport.getType());
        // A known flight comes back with verify "1" and the flight number "1234" taken from the
        // typed text.
        assertEquals("1", airport.getVerify());
        assertEquals("1234", airport.getFlight_number());
        assertEquals("SFO", airport.getAirport_code());

        SetLocationScreen other = open("dropoff");
        // A flight the backend does not know still finishes with RESULT_OK, but unverified and
        // with a toast.
        type(other, "SFO UA 999");
        assertEquals("0", result(other).getVerify());
        assertEquals("Flight not verified!", ShadowToast.getTextOfLatestToast());
    }
}
