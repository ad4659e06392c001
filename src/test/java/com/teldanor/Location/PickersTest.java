/*
 * Robolectric tests of the location pickers, run after a rider logs in before each test. type
 * touches a field, sets its text and lets real and looper time pass so the screen's search runs.
 * Each test awaits the result list's adapter and picks a row with SetLocationScreenTest.clickRow,
 * or taps a screen button. Picked places are read back from the finished activity's result intent.
 * The work-address test reads the screen's googleMap field by reflection to move the camera, and
 * gives the device geocoder's answer through DeviceGeocoder.addresses.
 */
package com.teldanor.Location;

import static com.teldanor.Location.SetLocationScreenTest.clickRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.teldanor.Backend;
import com.teldanor.DeviceGeocoder;
import com.teldanor.Model.Common.CommonPickUpDropOffStopObj;
import com.teldanor.RideLater.RideLaterTest;
import com.teldanor.RideNow.RideNowTest;
import com.teldanor.Utility.UtilityCommon;
import com.teldanor.global_chauffeur.LoginScreenTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Locale;

/** The ride-now and home/work pickers, opened as NewMyTripActivity and ProfileActivity open them. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    @Before
    public void logIn() throws Exception {
        Backend.start();
        LoginScreenTest.logIn("ann.rider@mail.example", "Secret#1");
    }

    /** A finger on the field first, as the screens switch fields and modes on touch. */
    private static void type(AutoCompleteTextView field, String text) throws Exception {
        // A down then an up event at point (1,1), both at time 0, make one complete tap on the
        // field.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        field.setText(text);
        // The 600 ms sleep passes real time, and pass then advances the main looper 1500 ms, so a
        // search delayed by either clock has run before the caller awaits results.
        Thread.sleep(600);
        Backend.pass(1500);
    }

    @Test
    public void rideNowPickerReturnsPickupAndDropOff() throws Exception {
        // Both places start as empty objects; the activity type marks the picker as opened from
        // the trip screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetLocationForASAPScreen.class)
                .putExtra(UtilityCommon.EXTRA_ADDRESS_TYPE, "pickup")
                .putExtra(UtilityCommon.EXTRA_PICK_UP_ADD, new CommonPickUpDropOffStopObj())
                .putExtra(UtilityCommon.EXTRA_DROP_OFF_ADD, new CommonPickUpDropOffStopObj())
                .putExtra(UtilityCommon.EXTRA_ACTIVITY_TYPE, UtilityCommon.ACTIVITY_FROM_MY_TRIP);
        SetLocationForASAPScreen screen = Robolectric.buildActivity(SetLocationForASAPScreen.class, intent).setup().get();
        type(screen.autoCompleteTextViewPickup, "Union Square");
        // At least two rows are needed because row 1 is the one clicked.
        Backend.await(() -> screen.mVendorList.getAdapter().getItemCount() > 1);
        clickRow(screen.mVendorList, 1);
        // Once the pickup's place is fetched, the screen moves on to the drop-off with its saved places.
        Backend.await(() -> screen.mVendorList.getAdapter().getItemCount() == 0);
        type(screen.autoCompleteTextViewDropOff, "Ferry Building");
        Backend.await(() -> screen.mVendorList.getAdapter().getItemCount() > 1);
        clickRow(screen.mVendorList, 1);
        // The screen finishes itself after the drop-off is chosen; only then is its result set.
        Backend.await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        CommonPickUpDropOffStopObj pickup = result.getParcelableExtra(UtilityCommon.EXTRA_PICK_UP_ADD);
        CommonPickUpDropOffStopObj dropOff = result.getParcelableExtra(UtilityCommon.EXTRA_DROP_OFF_ADD);
        // Latitude is kept as a String, so the seeded place's value is compared as text.
        assertEquals("37.788", pickup.getLatitude());
        assertEquals("1 Ferry Building, San Francisco, CA 94111, USA", dropOff.getAddress());
        assertEquals("CA", dropOff.getStateshort());
    }

    @Test
    public void workAddressIsPickedByMovingTheMapAndAnEmptyPickIsRefused() throws Exception {
        // The passenger lets the app use the location, which turns on picking by moving the map.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetHomeWorkLocationScreen.class)
                .putExtra(UtilityCommon.EXTRA_ADDRESS_TYPE, "workAddress");
        SetHomeWorkLocationScreen screen = Robolectric.buildActivity(SetHomeWorkLocationScreen.class, intent).setup().get();
        // Tapping done before any place is chosen must show the refusal dialog.
        Backend.click(screen.findViewById(com.limoalliance.elite.R.id.doneBtn));
        assertEquals("Please select the pick up location.", ((android.widget.TextView) ShadowDialog.getLatestDialog()
                .findViewById(com.limoalliance.elite.R.id.lb_msg)).getText().toString());

        // The platform geocoder is the device's part: it names the point the map settles on.
        Address address = new Address(Locale.US);
        address.setAddressLine(0, "Oracle Park, 24 Willie Mays Plaza, San Francisco, CA 94107, USA");
        address.setLocality("San Francisco");
        address.setAdminArea("California");
        address.setCountryName("United States");
        address.setPostalCode("94107");
        DeviceGeocoder.addresses = Collections.singletonList(address);
        // The passenger drags the map: the camera settles on the ballpark, twice over.
        Field map = SetHomeWorkLocationScreen.class.getDeclaredField("googleMap");
        // getDeclaredField finds the field regardless of access, and setAccessible lets it be read
        // even when not public.
        map.setAccessible(true);
        // The map is assigned only once it is ready, so the test waits for it before moving the
        // camera.
        Backend.await(() -> map(map, screen) != null);
        map(map, screen).moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(37.7786, -122.3893), 17));
        map(map, screen).moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(37.7786, -122.3893), 17));
        // The field fills only after the geocoder's address comes back for the point where the
        // camera settled.
        Backend.await(() -> screen.autoCompleteTextViewPickup.getText().toString().startsWith("Oracle Park,"));
        Backend.click(screen.findViewById(com.limoalliance.elite.R.id.doneBtn));
        CommonPickUpDropOffStopObj work = shadowOf(screen).getResultIntent().getParcelableExtra(UtilityCommon.EXTRA_PICK_UP_ADD);
        assertEquals("San Francisco", work.getCity());
        // The first seven characters are compared because the stored latitude may carry more
        // digits: "37.7786…" gives "37.7786".
        assertEquals("37.7786", work.getLatitude().substring(0, 7));
    }

    /**
     * Wraps the checked IllegalAccessException in an AssertionError so the helper can be called
     * inside await's BooleanSupplier lambda.
     */
    private static GoogleMap map(Field field, SetHomeWorkLocationScreen screen) {
        try {
            return (GoogleMap) field.get(screen);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void currentLocationRowNamesWhereHomeSawTheDevice() throws Exception {
        // Permission and an enabled GPS provider let HomeActivity receive the simulated fix below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(RideLaterTest.locationManager()).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        Robolectric.buildActivity(com.teldanor.global_chauffeur.HomeActivity.class).setup();
        shadowOf(RideLaterTest.locationManager()).simulateLocation(RideNowTest.fix(37.7751, -122.4190));
        // settle lets the home screen handle the fix and resolve its address before the picker
        // opens.
        Backend.settle();
        SetLocationScreen screen = SetLocationScreenTest.open("dropoff");
        // The current-location row must return the address for the fix the home screen received,
        // without any search.
        Backend.click(screen.findViewById(com.limoalliance.elite.R.id.currentLocationRow));
        CommonPickUpDropOffStopObj here = SetLocationScreenTest.result(screen);
        assertEquals("1455 Market St, San Francisco, CA 94103, USA", here.getAddress());
    }
}
