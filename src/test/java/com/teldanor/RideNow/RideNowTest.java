package com.teldanor.RideNow;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.teldanor.Backend;
import com.teldanor.Model.Common.CommonPickUpDropOffStopObj;
import com.teldanor.Model.Request.SendJobToDriverRequestGS;
import com.teldanor.Model.Response.GetCarListResponse;
import com.teldanor.ReservationListing.GratuityActivity;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.StandInBackend;

@RunWith(RobolectricTestRunner.class)
public class RideNowTest {

    @Before
    public void logIn() throws Exception {
        Backend.start();
        LoginScreenTest.logIn("ann.rider@mail.example", "Secret#1");
    }

    /** What FCM does with the pushes the server sent to this device. */
    static void deliverPushes() {
        String token = GlobalPassengerPreference.getInstance(RuntimeEnvironment.getApplication()).getFireBaseToken();
        MyFirebaseInstanceIDService service = Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get();
        for (Map<String, String> push : StandInBackend.takePushes(token)) {
            Bundle data = new Bundle();
            push.forEach(data::putString);
            service.onMessageReceived(new RemoteMessage(data));
        }
    }

    /** The request that the ride-now screen hands the request screen for a car nearby. */
    static Intent request() {
        CommonPickUpDropOffStopObj pickup = RideLaterTest.place("333 Post St, San Francisco, CA 94108, USA", "37.788", "-122.4075");
        CommonPickUpDropOffStopObj dropOff = RideLaterTest.place("1 Ferry Building, San Francisco, CA 94111, USA", "37.7955", "-122.3937");
        SendJobToDriverRequestGS job = new SendJobToDriverRequestGS();
        job.setPickup_info(pickup);
        job.setDropoff_info(dropOff);
        job.setVehicle_type("1");
        job.setPayment_method("2");
        job.setCredit_card_id("801");
        job.setReservation_fare("12.12");
        job.setReservation_id("");
        GetCarListResponse car = new GetCarListResponse();
        car.setDriver_id("7");
        car.setDistance(180);
        car.setLatitude("37.789");
        car.setLongitude("-122.409");
        ArrayList<GetCarListResponse> cars = new ArrayList<>();
        cars.add(car);
        return new Intent(RuntimeEnvironment.getApplication(), JobUpdateScreenNew.class)
                .putExtra(UtilityCommon.EXTRA_DATA, job)
                .putParcelableArrayListExtra(UtilityCommon.EXTRA_CAR_LIST_DATA, cars)
                .putExtra(UtilityCommon.EXTRA_ACTIVITY_TYPE, UtilityCommon.ACTIVITY_FROM_MY_TRIP);
    }

    @Test
    public void requestedRideIsAcceptedTrackedToDoneAndEndsInFeedback() throws Exception {
        JobUpdateScreenNew screen = Robolectric.buildActivity(JobUpdateScreenNew.class, request()).setup().get();
        Backend.settle();
        deliverPushes();
        Backend.settle();
        List<String> titles = new ArrayList<>();
        titles.add(screen.lbTitle.getText().toString());
        // The screen polls the ride's status every six seconds.
        for (int poll = 0; poll < 8 && shadowOf(screen).peekNextStartedActivity() == null; poll++) {
            Backend.pass(6500);
            Backend.settle();
            titles.add(screen.lbTitle.getText().toString());
        }
        assertEquals(Arrays.asList("Job Accepted", "Driver En Route", "Driver On Location", "Customer On Board", "Customer Dropped Off", "Done"), titles);
        assertEquals(GratuityActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
