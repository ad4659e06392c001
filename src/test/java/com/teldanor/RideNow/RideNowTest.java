/*
 * Drives the passenger's ride-now flow end to end under Robolectric, against a backend that the
 * Backend and StandInBackend helpers control. Each test signs in first, then opens each screen by
 * building its activity from the intent the previous screen started, and hands results back with
 * receiveResult. Backend.settle and Backend.await let queued work and server replies finish before
 * the test asserts. Backend.pass moves time on by the given milliseconds, which the polling and
 * countdown loops rely on. deliverPushes replays the pushes the server queued for this device
 * through the messaging service, and that is how a waiting request becomes accepted. The static
 * helpers build places, GPS fixes and a ready-made request intent that several tests share.
 */
package com.teldanor.RideNow;

import static com.teldanor.Location.SetLocationScreenTest.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.teldanor.Backend;
import com.teldanor.Model.Common.CommonPickUpDropOffStopObj;
import com.teldanor.Model.Request.SendJobToDriverRequestGS;
import com.teldanor.Model.Response.GetCarListResponse;
import com.teldanor.Model.Response.GetCommonPaymentMethod;
import com.teldanor.ReservationListing.GratuityActivity;
import com.teldanor.ReservationListing.PaymentActivity;
import com.teldanor.ReservationListing.PaymentActivityNew;
import com.teldanor.RideLater.RideLaterTest;
import com.teldanor.Services.MyFirebaseInstanceIDService;
import com.teldanor.Utility.GlobalPassengerPreference;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.StandInBackend;

@RunWith(RobolectricTestRunner.class)
public class RideNowTest {

    /**
     * Runs before every test, so each test starts with the backend up and this account signed in.
     * The backend is started before the login call.
     */
    @Before
    public void logIn() throws Exception {
        Backend.start();
        LoginScreenTest.logIn("ann.rider@mail.example", "Secret#1");
    }

    /** What FCM does with the pushes the server sent to this device. */
    static void deliverPushes() {
        // Pushes are fetched by the device's stored messaging token, so only pushes queued for
        // this install are replayed.
        String token = GlobalPassengerPreference.getInstance(RuntimeEnvironment.getApplication()).getFireBaseToken();
        // One service instance handles every queued push, in the order takePushes returns them.
        MyFirebaseInstanceIDService service = Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get();
        for (Map<String, String> push : StandInBackend.takePushes(token)) {
            Bundle data = new Bundle();
            // Each key/value pair of the push becomes a string entry in the bundle, which
            // RemoteMessage then wraps as the message data.
            push.forEach(data::putString);
            service.onMessageReceived(new RemoteMessage(data));
        }
    }

    /**
     * Fixes city, state, country and type, so only the address and the coordinates vary between
     * stops. Coordinates are passed as strings, as the model's setters take them.
     */
    static CommonPickUpDropOffStopObj place(String address, String lat, String lng) {
        CommonPickUpDropOffStopObj place = new CommonPickUpDropOffStopObj();
        place.setAddress(address);
        place.setLatitude(lat);
        place.setLongitude(lng);
        place.setCity("San Francisco");
        place.setState("California");
        place.setStateshort("CA");
        place.setCountry("United States");
        place.setCountryshort("US");
        place.setType("Address");
        return place;
    }

    /** The request that the ride-now screen hands the request screen for a car nearby. */
    static Intent request() {
        // Uses the same pickup and drop-off that routed() feeds the ride-now screen, so
        // request-screen tests see the same trip as the full booking flow.
        CommonPickUpDropOffStopObj pickup = place("333 Post St, San Francisco, CA 94108, USA", "37.788", "-122.4075");
        CommonPickUpDropOffStopObj dropOff = place("1 Ferry Building, San Francisco, CA 94111, USA", "37.7955", "-122.3937");
        SendJobToDriverRequestGS job = new SendJobToDriverRequestGS();
        job.setPickup_info(pickup);
        job.setDropoff_info(dropOff);
        job.setVehicle_type("1");
        job.setPayment_method("2");
        job.setCredit_card_id("801");
        job.setReservation_fare("12.12");
        job.setReservation_id("");
        // Driver 7 is the only car offered. The rejection push in the waiting-request test names
        // this same driver.
        GetCarListResponse car = new GetCarListResponse();
        car.setDriver_id("7");
        car.setDistance(180);
        car.setLatitude("37.789");
        car.setLongitude("-122.409");
        ArrayList<GetCarListResponse> cars = new ArrayList<>();
        cars.add(car);
        // Targets JobUpdateScreenNew directly and skips the ride-now screen. It carries the job,
        // the one-car list and the activity-type flag for coming from the trip screen.
        return new Intent(RuntimeEnvironment.getApplication(), JobUpdateScreenNew.class)
                .putExtra(UtilityCommon.EXTRA_DATA, job)
                .putParcelableArrayListExtra(UtilityCommon.EXTRA_CAR_LIST_DATA, cars)
                .putExtra(UtilityCommon.EXTRA_ACTIVITY_TYPE, UtilityCommon.ACTIVITY_FROM_MY_TRIP);
    }

    /** A GPS fix of the device. */
    public static android.location.Location fix(double latitude, double longitude) {
        // Time and elapsed-realtime are both set to now, so the fix is complete and current for
        // any listener that checks its age.
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        return fix;
    }

    /** Ride now from Home on a fresh install, with the device's GPS fix at the given place. */
    private static NewMyTripActivity rideNowAt(double latitude, double longitude) throws Exception {
        // Location permissions are granted before Home is built, so the screens' permission checks
        // pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager manager = RideLaterTest.locationManager();
        shadowOf(manager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        // Home is set up before the fix is simulated, so the position it keeps is the one this
        // helper was called with.
        com.teldanor.global_chauffeur.HomeActivity home = Robolectric.buildActivity(com.teldanor.global_chauffeur.HomeActivity.class).setup().get();
        shadowOf(manager).simulateLocation(fix(latitude, longitude));
        Backend.settle();
        // Tapping ride-now only records the start of NewMyTripActivity. The test then builds that
        // activity itself from the recorded intent.
        Backend.click(home.findViewById(com.limoalliance.elite.R.id.img_ride_now));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(NewMyTripActivity.class.getName(), intent.getComponent().getClassName());
        NewMyTripActivity screen = Robolectric.buildActivity(NewMyTripActivity.class, intent).setup().get();
        Backend.settle();
        // The fix is sent a second time because the ride-now screen did not exist yet when the
        // first fix was sent. Nearby cars are asked for from this fix.
        shadowOf(manager).simulateLocation(fix(latitude, longitude));
        Backend.settle();
        return screen;
    }

    /** Ride now from Home near Union Square, with pickup and drop-off chosen in the place picker. */
    private static NewMyTripActivity routed() throws Exception {
        NewMyTripActivity trip = rideNowAt(37.7879, -122.4074);
        // Waits for the car list before routing, so the trip already has cars when the stops are
        // set.
        Backend.await(() -> trip.LayoutLoadCars.getChildCount() > 0);
        Backend.click(trip.lbDropOff);
        Intent toPlaces = shadowOf(trip).getNextStartedActivityForResult().intent;
        // Robolectric also records an activity started for result in the plain started-activity
        // queue. The same intent is drained here, so a later getNextStartedActivity returns what
        // the trip starts next and not the picker.
        shadowOf(trip).getNextStartedActivity();
        // The result carries both stops at once, so one picker reply sets pickup and drop-off
        // together.
        shadowOf(trip).receiveResult(toPlaces, android.app.Activity.RESULT_OK, new Intent()
                .putExtra(UtilityCommon.EXTRA_PICK_UP_ADD, place("333 Post St, San Francisco, CA 94108, USA", "37.788", "-122.4075"))
                .putExtra(UtilityCommon.EXTRA_DROP_OFF_ADD, place("1 Ferry Building, San Francisco, CA 94111, USA", "37.7955", "-122.3937")));
        Backend.settle();
        return trip;
    }

    @Test
    public void nearbyCarsShowAroundTheFixAndNoneFarAway() throws Exception {
        NewMyTripActivity screen = rideNowAt(37.7879, -122.4074);
        Backend.await(() -> screen.LayoutLoadCars.getChildCount() > 0);
        // A sedan and an SUV are within the radius; the van is in Palo Alto.
        assertEquals(2, screen.LayoutLoadCars.getChildCount());
        // A second screen gets a fix on the far side of the country. The await waits for the
        // empty-list message; after that the pin shows no ETA and no car row is listed.
        NewMyTripActivity far = rideNowAt(40.7128, -74.0060);
        Backend.await(() -> far.toggalBtnUp.getText().toString().equals("There is no car available."));
        assertEquals("No Car", far.txtPinEta.getText().toString());
        assertEquals(0, far.LayoutLoadCars.getChildCount());
    }

    @Test
    public void rideBookedFromHomeIsAcceptedTrackedToDoneAndEndsInFeedback() throws Exception {
        NewMyTripActivity trip = routed();
        // The first car row picks the vehicle, and confirming then starts the request screen.
        Backend.click(trip.LayoutLoadCars.getChildAt(0));
        Backend.click(trip.btnConfirmation);
        Intent toRequest = shadowOf(trip).getNextStartedActivity();
        assertEquals(JobUpdateScreenNew.class.getName(), toRequest.getComponent().getClassName());
        JobUpdateScreenNew screen = Robolectric.buildActivity(JobUpdateScreenNew.class, toRequest).setup().get();
        Backend.settle();
        // Pushes are replayed only after the request screen is set up and the request has settled,
        // so the acceptance push reaches a live screen.
        deliverPushes();
        Backend.settle();
        List<String> titles = new ArrayList<>();
        // The title after the acceptance push is the first entry. Each poll below adds one more,
        // so the list records every status the screen shows.
        titles.add(screen.lbTitle.getText().toString());
        // The screen polls the ride's status every six seconds.
        for (int poll = 0; poll < 8 && shadowOf(screen).peekNextStartedActivity() == null; poll++) {
            // 6500 ms is just over one six-second poll period, so each step lets one poll through.
            // The loop stops once the screen starts another activity, or after 8 steps.
            Backend.pass(6500);
            Backend.settle();
            titles.add(screen.lbTitle.getText().toString());
        }
        // Six titles means the accepted title plus five polls before the screen moved on.
        assertEquals(Arrays.asList("Job Accepted", "Driver En Route", "Driver On Location", "Customer On Board", "Customer Dropped Off", "Done"), titles);
        // After Done, the request screen hands off to the gratuity screen.
        assertEquals(GratuityActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void validPromoStrikesThroughTheFareAndShowsTheDiscountedOne() throws Exception {
        NewMyTripActivity trip = rideNowAt(37.7879, -122.4074);
        Backend.await(() -> trip.LayoutLoadCars.getChildCount() > 0);
        Backend.click(trip.txtApplyCoupon);
        // The promo screen is built from the intent that the coupon row started for result, and
        // its reply is handed back by hand below.
        Intent toPromo = shadowOf(trip).getNextStartedActivityForResult().intent;
        com.teldanor.RideLater.PromoActivity promo = Robolectric.buildActivity(com.teldanor.RideLater.PromoActivity.class, toPromo).setup().get();
        Backend.settle();
        ((android.widget.EditText) promo.findViewById(com.limoalliance.elite.R.id.edPromoCode)).setText("WELCOME10");
        // Verify is clicked and settled before Apply, so the code has been checked with the server
        // when Apply returns it.
        Backend.click(promo.findViewById(com.limoalliance.elite.R.id.tvVerify));
        Backend.settle();
        Backend.click(promo.findViewById(com.limoalliance.elite.R.id.btnApply));
        // Copies the result code and intent exactly as the promo activity set them.
        shadowOf(trip).receiveResult(toPromo, shadowOf(promo).getResultCode(), shadowOf(promo).getResultIntent());
        assertEquals("WELCOME10 Applied", trip.txtApplyCoupon.getText().toString());

        // The next fix asks for the cars again, now with the promo.
        Backend.pass(30_000);
        shadowOf(RideLaterTest.locationManager()).simulateLocation(fix(37.7879, -122.4074));
        android.widget.TextView newRate = trip.LayoutLoadCars.getChildAt(0).findViewById(com.limoalliance.elite.R.id.txt_new_rate);
        // $ 7.20 is the $ 8.00 fare less 10 percent. The old rate stays on the same row, as the
        // next assertion checks.
        Backend.await(() -> "$ 7.20".equals(newRate.getText().toString()));
        assertEquals("$ 8.00", ((android.widget.TextView) trip.LayoutLoadCars.getChildAt(0).findViewById(com.limoalliance.elite.R.id.txt_old_rate)).getText().toString());
    }

    @Test
    public void homeShortcutIsSavedOnceAndThenTakenAsTheDropOff() throws Exception {
        NewMyTripActivity trip = rideNowAt(37.7879, -122.4074);
        // With no home saved yet, the shortcut opens the home/work location screen.
        Backend.click(trip.findViewById(com.limoalliance.elite.R.id.home_layout));
        Intent toHome = shadowOf(trip).getNextStartedActivityForResult().intent;
        assertEquals(com.teldanor.Location.SetHomeWorkLocationScreen.class.getName(), toHome.getComponent().getClassName());
        // The chosen place comes back under the pickup extra, even though it is saved as the home
        // address.
        shadowOf(trip).receiveResult(toHome, android.app.Activity.RESULT_OK, new Intent().putExtra(UtilityCommon.EXTRA_PICK_UP_ADD,
                place("1 Ferry Building, San Francisco, CA 94111, USA", "37.7955", "-122.3937")));
        // Saving goes through the server. The success toast marks the point where the shown home
        // address is updated.
        Backend.await(() -> "Address has been updated successfully.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1 Ferry Building, San Francisco, CA 94111, USA", trip.txtHomeAddress.getText().toString());
        // A second tap, now that a home exists, fills the drop-off instead of opening the editor
        // again.
        Backend.click(trip.findViewById(com.limoalliance.elite.R.id.home_layout));
        assertEquals("1 Ferry Building, San Francisco, CA 94111, USA", trip.lbDropOff.getText().toString());
    }

    @Test
    public void favouriteDriverAloneGetsTheRequestOnceChosen() throws Exception {
        NewMyTripActivity trip = routed();
        Backend.click(trip.LayoutFavDriver);
        Intent toFavourites = shadowOf(trip).getNextStartedActivityForResult().intent;
        // Drains the same intent from the plain queue, as in routed(), so the later request-screen
        // check reads the next start.
        shadowOf(trip).getNextStartedActivity();
        FavoriteDriverDialog favourites = Robolectric.buildActivity(FavoriteDriverDialog.class, toFavourites).setup().get();
        android.widget.ListView drivers = favourites.findViewById(com.limoalliance.elite.R.id.fav_list);
        // Waits for both an adapter and at least one laid-out row before counting the favourites.
        Backend.await(() -> drivers.getAdapter() != null && drivers.getChildCount() > 0);
        assertEquals(1, drivers.getAdapter().getCount());
        // Done with no driver ticked is refused with a toast.
        Backend.click(favourites.findViewById(com.limoalliance.elite.R.id.txt_dialog_done));
        assertEquals("Please select at least one driver", ShadowToast.getTextOfLatestToast());
        ((android.widget.CheckBox) favourites.findViewById(com.limoalliance.elite.R.id.chk_select_Driver_all)).setChecked(true);
        // With select-all ticked, Done returns the chosen drivers.
        Backend.click(favourites.findViewById(com.limoalliance.elite.R.id.txt_dialog_done));
        shadowOf(trip).receiveResult(toFavourites, shadowOf(favourites).getResultCode(), shadowOf(favourites).getResultIntent());

        // Choosing favourites sends the request at once, so the next started activity is the
        // request screen.
        Intent toRequest = shadowOf(trip).getNextStartedActivity();
        assertEquals(JobUpdateScreenNew.class.getName(), toRequest.getComponent().getClassName());
        // Only the favourite's car is passed on, so driver 7 alone is asked.
        ArrayList<GetCarListResponse> asked = toRequest.getParcelableArrayListExtra(UtilityCommon.EXTRA_CAR_LIST_DATA);
        assertEquals(1, asked.size());
        assertEquals("7", asked.get(0).getDriver_id());
    }

    @Test
    public void waitingRequestIsCancelledByThePassengerTurnedDownByItsDriverOrLeftUnanswered() throws Exception {
        JobUpdateScreenNew screen = Robolectric.buildActivity(JobUpdateScreenNew.class, request()).setup().get();
        Backend.settle();
        Backend.click(screen.btnCancel);
        // The positive button confirms the cancel; the screen then finishes and shows the toast.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.await(screen::isFinishing);
        assertEquals("Your request has been cancelled.", ShadowToast.getTextOfLatestToast());

        // The next request's one driver turns it down: the push the server sends sends the passenger Home.
        Robolectric.buildActivity(JobUpdateScreenNew.class, request()).setup();
        Backend.settle();
        // The rejection push is built by hand with the status and the only offered driver's id,
        // instead of being taken from the server's queue.
        Bundle rejected = new Bundle();
        rejected.putString("status", "job rejected");
        rejected.putString("driver_id", "7");
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get().onMessageReceived(new RemoteMessage(rejected));
        // Read from the application's queue, because the service starts Home. Intents queued
        // earlier are skipped until Home turns up.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && !com.teldanor.global_chauffeur.HomeActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // Fails if no Home intent was queued at all.
        assertTrue(next != null);

        JobUpdateScreenNew unanswered = Robolectric.buildActivity(JobUpdateScreenNew.class, request()).setup().get();
        Backend.settle();
        // A cancel that the passenger dismisses lets the countdown go on.
        Backend.click(unanswered.btnCancel);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // One-second steps for up to 45 seconds. The loop ends early once the request countdown
        // finishes the screen.
        for (int second = 0; second < 45 && !unanswered.isFinishing(); second++) {
            Backend.pass(1000);
            Backend.settle();
        }
        assertTrue(unanswered.isFinishing());
        assertTrue(ShadowToast.showedToast("Sorry no cars are available at the moment, please check back later."));
    }

    @Test
    public void oldRideNowScreenOpenedWhenNoCarIsLeftBooksThroughTheRequestScreen() throws Exception {
        // The same request as before, but with an empty car list.
        Intent noCars = request().putParcelableArrayListExtra(UtilityCommon.EXTRA_CAR_LIST_DATA, new ArrayList<GetCarListResponse>());
        ActivityController<JobUpdateScreenNew> empty = Robolectric.buildActivity(JobUpdateScreenNew.class, noCars).setup();
        // With no car left, the request screen starts MyTripActivity as soon as it is set up. Its
        // own controller is then torn down so it does not linger.
        Intent toOldScreen = shadowOf(empty.get()).getNextStartedActivity();
        empty.pause().stop().destroy();
        assertEquals(MyTripActivity.class.getName(), toOldScreen.getComponent().getClassName());

        // Permissions and GPS are set up by hand here because rideNowAt is not used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(RideLaterTest.locationManager()).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        // Home, behind the request screen, keeps the device's position.
        Robolectric.buildActivity(com.teldanor.global_chauffeur.HomeActivity.class).setup();
        // This fix reaches Home. The one sent after the old screen is set up reaches that screen.
        shadowOf(RideLaterTest.locationManager()).simulateLocation(fix(37.7879, -122.4074));
        Backend.settle();
        MyTripActivity screen = Robolectric.buildActivity(MyTripActivity.class, toOldScreen).setup().get();
        shadowOf(RideLaterTest.locationManager()).simulateLocation(fix(37.7879, -122.4074));
        Backend.await(() -> screen.LayoutLoadCars.getChildCount() > 0);

        Backend.click(screen.lbDropOff);
        Intent toDropOff = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The old screen's picker returns only a drop-off.
        shadowOf(screen).receiveResult(toDropOff, android.app.Activity.RESULT_OK, new Intent().putExtra(UtilityCommon.EXTRA_DROP_OFF_ADD,
                place("1 Ferry Building, San Francisco, CA 94111, USA", "37.7955", "-122.3937")));
        Backend.settle();
        // On the old screen, picking a car opens payment for result before any request is made.
        Backend.click(screen.LayoutLoadCars.getChildAt(0));
        Intent toPayment = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The payment screen's rate card shows the chosen car type's rates.
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, toPayment).setup().get();
        Backend.click(payment.findViewById(com.limoalliance.elite.R.id.btn_rateCard));
        assertEquals("$ 8.00 Base fare", ((android.widget.TextView) Backend.latestDialogView(com.limoalliance.elite.R.id.base_fare)).getText().toString());
        // Card id 801 and method 2 mirror the values in request(), so the payment reply matches
        // what the shared request uses.
        GetCommonPaymentMethod card = new GetCommonPaymentMethod();
        card.setId("801");
        card.setPmt_method("2");
        shadowOf(screen).receiveResult(toPayment, android.app.Activity.RESULT_OK, new Intent().putExtra("PaymentData", card));

        Intent toRequest = shadowOf(screen).getNextStartedActivity();
        // Other activities may start before the request screen, so they are skipped until
        // JobUpdateScreenNew is found.
        while (!JobUpdateScreenNew.class.getName().equals(toRequest.getComponent().getClassName())) {
            toRequest = shadowOf(screen).getNextStartedActivity();
        }
        assertEquals(JobUpdateScreenNew.class.getName(), toRequest.getComponent().getClassName());
        JobUpdateScreenNew request = Robolectric.buildActivity(JobUpdateScreenNew.class, toRequest).setup().get();
        Backend.settle();
        deliverPushes();
        Backend.settle();
        // The drop-off chosen on the old screen reaches the request screen unchanged.
        assertEquals("1 Ferry Building, San Francisco, CA 94111, USA", request.lbReqDropOff.getText().toString());
        assertEquals("Job Accepted", request.lbTitle.getText().toString());
    }

    /** The payment screen that the ride-now screen's payment row opens. */
    private static Intent toPayment(NewMyTripActivity screen) {
        // The payment row may start other activities for result first. The loop takes them until
        // it finds the payment screen's intent.
        Backend.click(screen.findViewById(com.limoalliance.elite.R.id.layout_payment_mode));
        Intent toPayment = shadowOf(screen).getNextStartedActivityForResult().intent;
        while (!PaymentActivityNew.class.getName().equals(toPayment.getComponent().getClassName())) {
            toPayment = shadowOf(screen).getNextStartedActivityForResult().intent;
        }
        return toPayment;
    }

    @Test
    public void savedCardOnTheConektaGatewayIsTokenizedWithItsCvv() throws Exception {
        // The company setting is changed before rideNowAt, so the screens read it when they load.
        StandInBackend.setCompanySetting("gateway_id", "194");
        NewMyTripActivity screen = rideNowAt(37.7879, -122.4074);
        PaymentActivityNew payment = Robolectric.buildActivity(PaymentActivityNew.class, toPayment(screen)).setup().get();
        androidx.recyclerview.widget.RecyclerView cards = payment.findViewById(com.limoalliance.elite.R.id.rv_preferred);
        Backend.await(() -> cards.getAdapter() != null);
        clickRow(payment.findViewById(com.limoalliance.elite.R.id.rv_payment_method), 1); // Credit Card
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // Personal
        // The card scanner is started for result, and its reply carries a scanned card object.
        Intent scan = shadowOf(payment).getNextStartedActivityForResult().intent;
        shadowOf(payment).receiveResult(scan, android.app.Activity.RESULT_OK, new Intent().putExtra(io.card.payment.CardIOActivity.EXTRA_SCAN_RESULT,
                new io.card.payment.CreditCard("4000056655665556", 9, 2032, "321", "", "Ann Rider")));
        Backend.await(() -> ShadowToast.showedToast("The card has been added."));
        // A new card goes to the server with its token and without its CVV.
        assertEquals("", StandInBackend.lastRequest("add_user_credit_card").get("cvv_number").getAsString());
        // Tapping the saved card opens a dialog that asks for its CVV before the card can be used.
        clickRow(cards, 0);
        Backend.click(Backend.latestDialogView(com.limoalliance.elite.R.id.btn_submit));
        // Submitting with an empty CVV is refused with this toast.
        assertEquals("Please enter CVV number.", ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) Backend.latestDialogView(com.limoalliance.elite.R.id.edit_forgot_id)).setText("123");
        Backend.click(Backend.latestDialogView(com.limoalliance.elite.R.id.btn_submit));
        Backend.await(payment::isFinishing);
        // The card handed back holds a token made from the card and the CVV just entered.
        GetCommonPaymentMethod card = shadowOf(payment).getResultIntent().getParcelableExtra("PaymentData");
        assertTrue(card.getConektaToken().startsWith("tok_"));
    }

    @Test
    public void paymentChosenForTheRideIsShownOnTheScreen() throws Exception {
        NewMyTripActivity screen = rideNowAt(37.7879, -122.4074);
        Intent toPayment = toPayment(screen);
        PaymentActivityNew payment = Robolectric.buildActivity(PaymentActivityNew.class, toPayment).setup().get();
        androidx.recyclerview.widget.RecyclerView methods = payment.findViewById(com.limoalliance.elite.R.id.rv_payment_method);
        Backend.await(() -> methods.getAdapter() != null);
        // Picking the first method row finishes the payment screen directly, with no dialog.
        clickRow(methods, 0);
        Backend.await(payment::isFinishing);
        shadowOf(screen).receiveResult(toPayment, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        assertEquals("Cash", screen.txtPaymentMode.getText().toString());
    }

    @Test
    public void inRideActionsShowTheRateCardReachTheDriverAndShareTheTrackingLink() throws Exception {
        JobUpdateScreenNew screen = Robolectric.buildActivity(JobUpdateScreenNew.class, request()).setup().get();
        Backend.settle();
        deliverPushes();
        Backend.settle();
        // Drains every intent started so far, so later checks read only what the in-ride actions
        // start.
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // Nothing the request phase opened matters here.
        }
        assertEquals("************4242", screen.tvCardInfo.getText().toString());
        Backend.click(screen.findViewById(com.limoalliance.elite.R.id.constraintRateCard));
        assertEquals("$ 8.00 Base fare", ((android.widget.TextView) Backend.latestDialogView(com.limoalliance.elite.R.id.base_fare)).getText().toString());

        Backend.click(screen.findViewById(com.limoalliance.elite.R.id.constraintMessage));
        // The message action opens an SMS compose intent to the driver's number.
        assertEquals("smsto:+15550170", shadowOf(screen).getNextStartedActivity().getDataString());
        // CALL_PHONE is granted before the tap, so after the confirm dialog the call intent starts
        // instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        Backend.click(screen.findViewById(com.limoalliance.elite.R.id.constraintCall));
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.settle();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+15550170", call.getDataString());

        // With its default choice, sharing sends the tracking link by email in the text extra.
        Backend.click(screen.findViewById(com.limoalliance.elite.R.id.tvShareTripStatus));
        Backend.click(Backend.latestDialogView(com.limoalliance.elite.R.id.btn_submit));
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals("mailto:", share.getDataString());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://chauffeur.example/track/C"));
        // Picking the SMS option first switches sharing to an SMS intent, with the link in
        // sms_body.
        Backend.click(screen.findViewById(com.limoalliance.elite.R.id.tvShareTripStatus));
        Backend.click(Backend.latestDialogView(com.limoalliance.elite.R.id.rSms));
        Backend.click(Backend.latestDialogView(com.limoalliance.elite.R.id.btn_submit));
        Intent sms = shadowOf(screen).getNextStartedActivity();
        assertEquals("smsto:", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").startsWith("Tracking link: https://chauffeur.example/track/C"));
    }

    @Test
    public void runningRideIsCancelledAfterConfirming() throws Exception {
        JobUpdateScreenNew screen = Robolectric.buildActivity(JobUpdateScreenNew.class, request()).setup().get();
        Backend.settle();
        deliverPushes();
        Backend.settle();
        // One poll period passes after acceptance, so the screen has picked up the ride's next
        // status before the in-ride cancel is used.
        Backend.pass(6500);
        Backend.settle();
        Backend.click(screen.btnCancelRide);
        // A warning about cancelling within five minutes comes before the cancel goes through.
        assertTrue(((android.widget.TextView) Backend.latestDialogView(com.limoalliance.elite.R.id.lb_msg)).getText().toString().startsWith("If you cancel 5 minutes "));
        // Confirming yes cancels the reservation; the screen then finishes and toasts.
        Backend.click(Backend.latestDialogView(com.limoalliance.elite.R.id.btn_yes));
        Backend.await(screen::isFinishing);
        assertEquals("Reservation cancelled.", ShadowToast.getTextOfLatestToast());
    }
}
