/*
 * Walks through booking a ride for later: from the home screen's ride-later button through the
 * reservation form, its pickers, the vehicle list and the confirmation, and then editing,
 * cancelling and reopening bookings from the detail screen. Each screen is built as its own
 * Robolectric activity, so every result a device would route back is handed over by hand.
 * started() finds the intent a screen launched for a result, the next screen is built from it, and
 * receiveResult gives that screen's result back to the caller. Tests call compose(), pickDate(),
 * fill() and then vehicles() with confirm(), or book(), in that order, and each step leaves the
 * form ready for the next.
 */
package com.teldanor.RideLater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Parcel;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.limoalliance.elite.R;
import com.teldanor.Backend;
import com.teldanor.Location.SetLocationScreenTest;
import com.teldanor.Model.Common.CommonPickUpDropOffStopObj;
import com.teldanor.Model.Response.GetCommonPaymentMethod;
import com.teldanor.ReservationListing.PastUpcomingDetailScreen;
import com.teldanor.ReservationListing.PastUpcomingDetailScreenTest;
import com.teldanor.ReservationListing.UpcomingListActivity;
import com.teldanor.Utility.UtilityCommon;
import com.teldanor.global_chauffeur.HomeActivity;
import com.teldanor.global_chauffeur.LoginScreenTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class RideLaterTest {

    private HomeActivity home;

    @Before
    public void logIn() throws Exception {
        Backend.start();
        // Location permissions are granted and GPS is switched on before the home screen is built;
        // with GPS off, the ride-later button opens the location settings instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        home = Robolectric.buildActivity(HomeActivity.class, LoginScreenTest.logIn("ann.rider@mail.example", "Secret#1")).setup().get();
    }

    /** The screen just asked for with startActivityForResult. */
    static Intent started(Activity activity) {
        // A start for a result is also queued among the plain started activities; popping that
        // copy first keeps a later peekNextStartedActivity check from mistaking it for the next
        // screen.
        shadowOf(activity).getNextStartedActivity();
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    public static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The location picker that the screen opened, with the text typed, answers the screen. */
    static void pick(Activity screen, String text) throws Exception {
        Intent toPicker = started(screen);
        // The picker is launched from the very intent the screen sent, so it sees the same extras,
        // and its result intent goes back to the screen as RESULT_OK.
        shadowOf(screen).receiveResult(toPicker, Activity.RESULT_OK, SetLocationScreenTest.pick(toPicker, text));
        Backend.settle();
    }

    private ReservationScreen compose(int daysAhead) throws Exception {
        Backend.click(home.findViewById(R.id.img_ride_later));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ReservationScreen.class.getName(), intent.getComponent().getClassName());
        ReservationScreen screen = Robolectric.buildActivity(ReservationScreen.class, intent).setup().get();
        // The device's GPS fix, near Union Square.
        android.location.Location fix = new android.location.Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(37.7879);
        fix.setLongitude(-122.4074);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager()).simulateLocation(fix);
        Backend.settle();
        // Drains every for-result start made during setup and after the fix, each with its plain
        // copy, so that started() later returns the start caused by the click just before it.
        while (shadowOf(screen).getNextStartedActivityForResult() != null) {
            shadowOf(screen).getNextStartedActivity();
        }
        return screen;
    }

    /** The date and time dialog: days ahead at 10:30, or at midnight for a past pickup. */
    static void pickDate(ReservationScreen screen, int daysAhead) throws Exception {
        Backend.click(screen.lbPUpDate);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // A negative daysAhead goes back in time, and the time is 10:30 only when daysAhead is
        // above zero, 00:00 otherwise; so -1 gives midnight yesterday, which is already past.
        day.add(Calendar.DAY_OF_MONTH, daysAhead);
        ((DatePicker) dialog.findViewById(R.id.datePicker1)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        ((TimePicker) dialog.findViewById(R.id.timePicker1)).setHour(daysAhead > 0 ? 10 : 0);
        ((TimePicker) dialog.findViewById(R.id.timePicker1)).setMinute(daysAhead > 0 ? 30 : 0);
        Backend.click(dialog.findViewById(R.id.btnSetDT));
        Backend.settle();
    }

    /**
     * The card that a reserve-mode pick on the payment screen would return, built here so fill()
     * need not open that screen; its masked last four is what the edit form shows later.
     */
    private static final GetCommonPaymentMethod CARD = new GetCommonPaymentMethod();

    static {
        CARD.setId("801");
        CARD.setPmt_method("2");
        CARD.setLast_four("************4242");
        CARD.setCc_type("Personal");
        CARD.setPayment_method("Credit Card");
    }

    /** The trip's pickup and drop-off typed into the location picker, and the card. */
    private static void fill(ReservationScreen screen, boolean withDropOff) throws Exception {
        // Typing "Union Square" and taking the first row gives the pickup address the one-way test
        // checks; the drop-off is skipped when withDropOff is false.
        Backend.click(screen.lbPUpLoc);
        pick(screen, "Union Square");
        if (withDropOff) {
            Backend.click(screen.lbDropLoc);
            pick(screen, "Ferry Building");
        }
        Backend.click(screen.lbccNo);
        // The card is delivered under "PaymentData", the same key the payment screen uses for its
        // own result.
        shadowOf(screen).receiveResult(started(screen), Activity.RESULT_OK, new Intent().putExtra("PaymentData", CARD));
    }

    /** Confirm, the first vehicle, continue: the confirmation as the server answered. */
    private static ConfirmationScreen book(ReservationScreen screen) throws Exception {
        return confirm(vehicles(screen));
    }

    private static VehicaleListScreen vehicles(ReservationScreen screen) throws Exception {
        Backend.click(screen.btnConfirm);
        // The vehicle list may not start at once, so the test waits until a start is queued.
        Backend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent toVehicles = shadowOf(screen).getNextStartedActivity();
        assertEquals(VehicaleListScreen.class.getName(), toVehicles.getComponent().getClassName());

        VehicaleListScreen vehicles = Robolectric.buildActivity(VehicaleListScreen.class, toVehicles).setup().get();
        Backend.await(() -> vehicles.mRecyclerView.getAdapter() != null && vehicles.mRecyclerView.getAdapter().getItemCount() > 0);
        // The backend offers three vehicles; tests take index 0, the sedan, or index 1, the SUV.
        assertEquals(3, vehicles.mRecyclerView.getAdapter().getItemCount());
        return vehicles;
    }

    private static ConfirmationScreen confirm(VehicaleListScreen vehicles) throws Exception {
        // Selects the first vehicle before continue; the confirmation is built once its start is
        // queued.
        vehicles.ClickedSelectBtn(0);
        Backend.click(vehicles.btnContinue);
        Backend.await(() -> shadowOf(vehicles).peekNextStartedActivity() != null);
        Intent toConfirmation = shadowOf(vehicles).getNextStartedActivity();
        assertEquals(ConfirmationScreen.class.getName(), toConfirmation.getComponent().getClassName());

        ConfirmationScreen confirmation = Robolectric.buildActivity(ConfirmationScreen.class, toConfirmation).setup().get();
        Backend.settle();
        return confirmation;
    }

    @Test
    public void oneWayTripIsBookedAddedToTheCalendarOnceAndCancelledFromTheConfirmation() throws Exception {
        ReservationScreen screen = compose(1);
        pickDate(screen, 1);
        fill(screen, true);
        assertEquals("333 Post St, San Francisco, CA 94108, USA", screen.lbPUpLoc.getText().toString());
        assertEquals("1 Ferry Building, San Francisco, CA 94111, USA", screen.lbDropLoc.getText().toString());
        ConfirmationScreen confirmation = book(screen);
        assertEquals("Booking #: C10000", confirmation.lbConfirmationNo.getText().toString());
        // Sedan: 8.00 base, 2.20 a km and 0.40 a minute over the great-circle distance at 40 km/h.
        assertEquals("$ 12.12", confirmation.lbTotalFare.getText().toString());

        // Calendar permissions are granted only here, just before the first add-to-calendar tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR);
        Backend.click(confirmation.findViewById(R.id.img_btn_add_cal));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.settle();
        assertEquals("Your reminder is successfully saved", ShadowToast.getTextOfLatestToast());
        // A second tap is answered with an alert, not with a second calendar event.
        Backend.click(confirmation.findViewById(R.id.img_btn_add_cal));
        assertEquals("Event has already been added.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        Backend.click(confirmation.cancelJob);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Cancelling is confirmed first; the button's own text turns to "Cancelled" once the
        // backend agrees.
        Backend.await(() -> confirmation.cancelJob.getText().toString().equals("Cancelled"));
        assertEquals("Cancelled successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bookedTripIsEditedFromTheConfirmationThroughTheTripOrTheVehicleListIntoTheSameBooking() throws Exception {
        ReservationScreen screen = compose(1);
        pickDate(screen, 1);
        fill(screen, true);
        ConfirmationScreen confirmation = book(screen);
        Backend.click(confirmation.findViewById(R.id.img_btn_edit_resv));
        // Edit finishes the confirmation, so the same ReservationScreen instance takes the new
        // date and goes through the vehicle list again.
        assertTrue(confirmation.isFinishing());
        pickDate(screen, 2);
        VehicaleListScreen vehicles = vehicles(screen);
        ConfirmationScreen updated = confirm(vehicles);
        // The edit updates booking C10000 instead of creating C10001, and the later day leaves the
        // fare unchanged.
        assertEquals("Booking #: C10000", updated.lbConfirmationNo.getText().toString());
        assertEquals(confirmation.lbTotalFare.getText().toString(), updated.lbTotalFare.getText().toString());

        // Back to the vehicle list: another vehicle for the same booking.
        Backend.click(updated.findViewById(R.id.lb_page2));
        assertTrue(updated.isFinishing());
        // The vehicle list instance still holds the booking, so picking index 1 and continuing
        // yields the SUV under the same booking number.
        vehicles.ClickedSelectBtn(1);
        Backend.click(vehicles.btnContinue);
        Backend.await(() -> shadowOf(vehicles).peekNextStartedActivity() != null);
        ConfirmationScreen suv = Robolectric.buildActivity(ConfirmationScreen.class, shadowOf(vehicles).getNextStartedActivity()).setup().get();
        Backend.settle();
        assertEquals("Booking #: C10000", suv.lbConfirmationNo.getText().toString());
        assertEquals("Vehicle Type : SUV", suv.lbVehicleType.getText().toString());
    }

    @Test
    public void withGpsOffHomeOpensTheLocationSettingsInstead() throws Exception {
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Backend.click(home.findViewById(R.id.img_ride_later));
        // With GPS off, the button starts the location source settings screen instead of the
        // reservation form.
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void pastDateAndMissingDropOffAreRefused() throws Exception {
        ReservationScreen screen = compose(0);
        pickDate(screen, 1);
        fill(screen, false);
        // The valid date from before is replaced by midnight yesterday, which the form refuses in
        // its lb_msg dialog.
        pickDate(screen, -1);
        Backend.settle();
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.lb_msg)).getText().toString()
                .contains("Please choose a pickup time in the future."));

        pickDate(screen, 1);
        // With a future date again, confirm is still refused because fill() ran without a
        // drop-off.
        Backend.click(screen.btnConfirm);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("Drop-off location"));
    }

    @Test
    public void upcomingReservationIsEditedIntoTheSameBooking() throws Exception {
        PastUpcomingDetailScreen detail = PastUpcomingDetailScreenTest.open("7001", UtilityCommon.ACTIVITY_UPCOMING);
        Backend.click(detail.findViewById(R.id.lb_edit_resv));
        // The detail screen's edit starts the form prefilled from reservation 7001, so only the
        // date changes before booking.
        ReservationScreen screen = Robolectric.buildActivity(ReservationScreen.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        Backend.settle();
        assertEquals("333 Post St, San Francisco, CA 94108, USA", screen.lbPUpLoc.getText().toString());
        pickDate(screen, 2);
        // Booking the edit keeps number C7001 instead of taking the next new number, C10000.
        assertEquals("Booking #: C7001", book(screen).lbConfirmationNo.getText().toString());
    }

    @Test
    public void onlyAValidPromoCodeIsAppliedAndTakenOffTheFare() throws Exception {
        ReservationScreen screen = compose(1);
        pickDate(screen, 1);
        fill(screen, true);
        VehicaleListScreen vehicles = vehicles(screen);
        Backend.click(vehicles.findViewById(R.id.btnApplyCoupon));
        Intent toPromo = started(vehicles);
        PromoActivity promo = Robolectric.buildActivity(PromoActivity.class, toPromo).setup().get();
        Backend.settle();
        promo.edPromoCode.setText("SUMMER24");
        Backend.click(promo.tvVerify);
        Backend.settle();
        // An unknown code sets a message saying so; only WELCOME10 verifies.
        assertEquals("This promo code is not valid.", promo.tvMessage.getText().toString());
        promo.edPromoCode.setText("WELCOME10");
        Backend.click(promo.tvVerify);
        Backend.settle();
        assertEquals("10% off your ride", promo.tvMessage.getText().toString());
        // A verified code no longer counts once another one is typed.
        promo.edPromoCode.setText("SUMMER24");
        Backend.click(promo.findViewById(R.id.btnApply));
        assertFalse(promo.isFinishing());
        promo.edPromoCode.setText("WELCOME10");
        Backend.click(promo.tvVerify);
        Backend.settle();
        Backend.click(promo.findViewById(R.id.btnApply));
        // PromoActivity's own result code and intent are forwarded to the vehicle list, and the
        // next confirmation's fare reflects them: 12.12 × 0.9 is 10.908, shown as 10.91.
        shadowOf(vehicles).receiveResult(toPromo, shadowOf(promo).getResultCode(), shadowOf(promo).getResultIntent());
        Backend.settle();
        // 12.12 less ten percent.
        assertEquals("$ 10.91", confirm(vehicles).lbTotalFare.getText().toString());
    }

    @Test
    public void fareBreakdownListsTheRatesOfTheChosenVehicle() throws Exception {
        ReservationScreen screen = compose(1);
        pickDate(screen, 1);
        fill(screen, true);
        VehicaleListScreen vehicles = vehicles(screen);
        // Tapping the first vehicle's linearLayout2 opens the fare breakdown dialog, whose views
        // are read through Backend.latestDialogView.
        Backend.click(vehicles.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linearLayout2));
        LinearLayout rows = (LinearLayout) Backend.latestDialogView(R.id.layout_breakdown);
        // Base fare, distance and time.
        assertEquals(3, rows.getChildCount());
        // The breakdown total matches the fare the one-way confirmation shows for the same sedan
        // trip.
        assertEquals("$ 12.12", ((TextView) Backend.latestDialogView(R.id.lb_totla_fare)).getText().toString());
    }

    @Test
    public void hourlyTripWithAChildSeatAndAGuestIsPricedByTheHourAndReopensAsBooked() throws Exception {
        ReservationScreen screen = compose(1);
        pickDate(screen, 1);
        fill(screen, true);
        // Three taps on the hour plus button set the hourly duration to 3.
        for (int hour = 0; hour < 3; hour++) {
            Backend.click(screen.findViewById(R.id.img_btn_hr_plus));
        }
        Backend.click(screen.findViewById(R.id.txt_child_count));
        // A child-seat count is refused until a seat type has been chosen; item 0 is then taken in
        // both lists.
        assertEquals("Please select child seat type first", ShadowToast.getTextOfLatestToast());
        Backend.click(screen.findViewById(R.id.txt_child_seat_type));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Backend.click(screen.findViewById(R.id.txt_child_count));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        addGuest(screen);
        ConfirmationScreen confirmation = book(screen);
        // Sedan at 60.00 an hour.
        assertEquals("$ 180.00", confirmation.lbTotalFare.getText().toString());
        // 02 is the rider plus the one guest added by addGuest(), and the fare is 3 hours at
        // 60.00, which is 180.00.
        assertEquals("No. Of Passenger(s) : 02", confirmation.lbAdult.getText().toString());
        assertEquals(1, confirmation.layoutChildSeat.getChildCount());

        // The new booking opens by its numeric id 10000; its hourly fare breakdown has a single
        // row, where the one-way fare had three.
        PastUpcomingDetailScreen detail = PastUpcomingDetailScreenTest.open("10000", UtilityCommon.ACTIVITY_UPCOMING);
        Backend.click(detail.findViewById(R.id.layout_fare));
        assertEquals(1, ((LinearLayout) Backend.latestDialogView(R.id.layout_breakdown)).getChildCount());
        Backend.click(detail.findViewById(R.id.lb_edit_resv));
        ReservationScreen edit = Robolectric.buildActivity(ReservationScreen.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        Backend.settle();
        // Reopened for editing, the form restores the hours, passengers, child seat and card from
        // the saved booking.
        assertEquals("3", edit.lbHrCount.getText().toString());
        assertEquals("2", edit.lbPassCount.getText().toString());
        assertEquals(1, edit.layoutChildseat.getChildCount());
        assertEquals("************4242", edit.lbccNo.getText().toString());
    }

    @Test
    public void verifiedFlightPickupTakesAMeetingInstructionAndBooksFromTheAirport() throws Exception {
        ReservationScreen screen = compose(1);
        pickDate(screen, 1);
        fill(screen, true);
        // A verified flight from the location picker.
        Backend.click(screen.lbPUpLoc);
        // Picking the flight entry replaces the pickup with the airport and marks it Verified.
        pick(screen, "SFO UA 1234");
        assertEquals("Verified", screen.lb_pick_verify.getText().toString());
        // Spinner item 1 sets the pickup meeting instruction shown in lbPickMtngIns.
        screen.spPickMtngInst.setSelection(1);
        Backend.settle();
        assertEquals("Chauffeur holds a name sign", screen.lbPickMtngIns.getText().toString());
        assertEquals("Service Type: From Airport", book(screen).lbServiceType.getText().toString());
    }

    @Test
    public void roundTripCreatesTwoBookings() throws Exception {
        ReservationScreen screen = compose(1);
        pickDate(screen, 1);
        fill(screen, true);
        Backend.click(screen.imgBtnOffTrip);
        // The return leg runs from the drop-off back to the pickup.
        assertEquals("1 Ferry Building, San Francisco, CA 94111, USA", screen.lbPUpLoc.getText().toString());
        // The return leg is dated a day after the outbound one.
        pickDate(screen, 2);
        VehicaleListScreen vehicles = vehicles(screen);
        // Continue is pressed here and again inside confirm(); no screen may start from this first
        // press, because confirm() asserts that the next start is the confirmation.
        vehicles.ClickedSelectBtn(0);
        Backend.click(vehicles.btnContinue);
        Backend.settle();
        ConfirmationScreen confirmation = confirm(vehicles);
        assertEquals("Booking #: C10000", confirmation.lbConfirmationNo.getText().toString());
        // lb_resrv_2 switches the confirmation to the second booking, C10001.
        Backend.click(confirmation.findViewById(R.id.lb_resrv_2));
        assertEquals("Booking #: C10001", confirmation.lbConfirmationNo.getText().toString());

        // Cancelling the outbound leg asks about the return leg, and cancels it on yes.
        PastUpcomingDetailScreen detail = PastUpcomingDetailScreenTest.open("10000", UtilityCommon.ACTIVITY_UPCOMING);
        Backend.click(detail.findViewById(R.id.lb_cancel_resv));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The question about the return leg is an androidx AlertDialog, which is not an
        // android.app.AlertDialog, so ShadowAlertDialog cannot return it and it is taken from
        // ShadowDialog.
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        // Left upcoming: the two seeded reservations.
        UpcomingListActivity upcoming = Robolectric.buildActivity(UpcomingListActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        androidx.recyclerview.widget.RecyclerView list = upcoming.findViewById(R.id.recyclerView);
        Backend.await(() -> list.getAdapter() != null);
        // Two seeded plus two booked, less the two legs just cancelled, leaves two.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void stopAndExtraPassengerAreNeededInFullAndAreBookedWithTheTrip() throws Exception {
        ReservationScreen screen = compose(1);
        pickDate(screen, 1);
        fill(screen, true);
        Backend.click(screen.lbAddStops);
        Intent toStops = started(screen);
        AdditionStopsScreen stops = Robolectric.buildActivity(AdditionStopsScreen.class, toStops).setup().get();
        // Continue with no stop entered is refused with a toast.
        Backend.click(stops.findViewById(R.id.btn_continue));
        assertEquals("Please add stop location.", ShadowToast.getTextOfLatestToast());
        Backend.click(stops.findViewById(R.id.txt_stop_loc));
        pick(stops, "Oracle Park");
        Backend.click(stops.findViewById(R.id.btn_add_stop));
        Backend.click(stops.findViewById(R.id.btn_continue));
        // The stops screen's result is forwarded by hand, as the other pickers' results are.
        shadowOf(screen).receiveResult(toStops, shadowOf(stops).getResultCode(), shadowOf(stops).getResultIntent());
        Backend.settle();
        addGuest(screen);

        ConfirmationScreen confirmation = book(screen);
        assertEquals(1, confirmation.layoutStops.getChildCount());
        // The guest counts as one additional passenger on the confirmation.
        assertEquals("Additional Passengers : 1", confirmation.lbLuggage.getText().toString());
    }

    @Test
    public void eachStopKeepsItsOwnWaitAndItsPlaceInTheRoute() throws Exception {
        ReservationScreen screen = compose(1);
        Backend.click(screen.lbAddStops);
        AdditionStopsScreen stops = Robolectric.buildActivity(AdditionStopsScreen.class, started(screen)).setup().get();
        Backend.click(stops.findViewById(R.id.txt_stop_loc));
        pick(stops, "Oracle Park");
        Backend.click(stops.findViewById(R.id.txt_wait_time));
        Dialog wait = ShadowDialog.getLatestDialog();
        NumberPicker minutes = wait.findViewById(R.id.picker_min);
        // NumberPicker.setValue does not call the change listener, so the listener is invoked
        // directly to move the minutes from 0 to 30.
        shadowOf(minutes).getOnValueChangeListener().onValueChange(minutes, 0, 30);
        Backend.click(wait.findViewById(R.id.btnSetDT));
        Backend.click(stops.findViewById(R.id.btn_add_stop));
        Backend.click(stops.findViewById(R.id.txt_stop_loc));
        pick(stops, "1455 Market Street");
        Backend.click(stops.findViewById(R.id.btn_add_stop));
        // The first stop is opened and updated unchanged.
        Backend.click(((androidx.recyclerview.widget.RecyclerView) stops.findViewById(R.id.mrecyclerview)).getChildAt(0).findViewById(R.id.img_edit));
        Backend.click(stops.findViewById(R.id.btn_add_stop));
        Backend.click(stops.findViewById(R.id.btn_continue));

        // Editing the first stop neither moves it behind the second nor passes its 30-minute wait
        // on to it.
        ArrayList<CommonPickUpDropOffStopObj> route = shadowOf(stops).getResultIntent().getParcelableArrayListExtra("StopsData");
        assertEquals("30", route.get(0).getWait_time());
        assertEquals("0", route.get(1).getWait_time());
        assertEquals(0, route.get(0).getRouteindex());
        assertEquals(1, route.get(1).getRouteindex());
    }

    /** A guest added on the passengers screen: a name is needed. */
    private static void addGuest(ReservationScreen screen) throws Exception {
        Backend.click(screen.lbCustName);
        Intent toPassengers = started(screen);
        ReservationPaymentScreen passengers = Robolectric.buildActivity(ReservationPaymentScreen.class, toPassengers).setup().get();
        // Add with empty fields sets an error on the first-name field and adds nobody.
        Backend.click(passengers.lbBtnAdd);
        assertEquals("Enter valid Name", passengers.txtFirstName.getError().toString());
        passengers.txtFirstName.setText("Tom");
        passengers.txtLastName.setText("Guest");
        passengers.txtEmailAdd.setText("tom.guest@mail.example");
        passengers.txtPhnNo.setText("4155550123");
        Backend.click(passengers.lbBtnAdd);
        // Confirm sets the passenger screen's result, which is only delivered below.
        Backend.click(passengers.btnConfirm);
        // As on a device, the result reaches the booking screen as a copy, not as its own list.
        Parcel parcel = Parcel.obtain();
        shadowOf(passengers).getResultIntent().writeToParcel(parcel, 0);
        // Writing leaves the parcel positioned at its end, so it is rewound to 0 before the intent
        // is read back.
        parcel.setDataPosition(0);
        shadowOf(screen).receiveResult(toPassengers, shadowOf(passengers).getResultCode(), Intent.CREATOR.createFromParcel(parcel));
        // With the guest there are two passengers, counting the rider.
        assertEquals("2", screen.lbPassCount.getText().toString());
    }
}
