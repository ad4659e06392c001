/*
 * Drives the app's push-message service and its connectivity handling under Robolectric against
 * the test backend. Before each test, the backend is started, a user logs in through the shared
 * login helper and a messaging service is built. The push helper packs key/value strings into a
 * Bundle and hands them to onMessageReceived, as a delivered message would arrive. The tests check
 * the result where the app leaves it: stored preferences, notifications read from the shadow
 * NotificationManager, the ongoing list's adapter, and which activity is started or finished after
 * the shadow ConnectivityManager changes and a connectivity broadcast is sent.
 */
package com.teldanor.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.limoalliance.elite.R;
import com.teldanor.Backend;
import com.teldanor.ReservationListing.OnGoingListActivity;
import com.teldanor.Utility.GlobalPassengerPreference;
import com.teldanor.Utility.NoInternet;
import com.teldanor.global_chauffeur.LoginScreenTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class PushAndConnectivityTest {

    /**
     * Set before each test. The cancellation test replaces it with another service, so push goes
     * to whichever service was built last.
     */
    private com.google.firebase.messaging.FirebaseMessagingService service;

    @Before
    public void logIn() throws Exception {
        Backend.start();
        // The returned Intent is not used; the call is made only for the login state it leaves
        // behind.
        LoginScreenTest.logIn("ann.rider@mail.example", "Secret#1");
        service = Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get();
    }

    /** A push as FCM hands it to the app's messaging service. */
    private void push(String... pairs) {
        Bundle data = new Bundle();
        // Arguments are read in key, value order. A trailing key without a value is dropped
        // because i + 1 must stay below the length, so push("a", "1", "b") stores only a=1.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            data.putString(pairs[i], pairs[i + 1]);
        }
        service.onMessageReceived(new RemoteMessage(data));
    }

    @Test
    public void unitsUpdateChangesTheStoredSettings() {
        // Every value is a string, since push only calls putString; only unit, currency and radius
        // are checked below.
        push("status", "Units Update", "unit", "Km", "currency", "EUR", "radius", "40", "dateformat", "dd/MM/yyyy",
                "timeformat", "H:M24", "prohibitReservation_before", "2");
        GlobalPassengerPreference preference = GlobalPassengerPreference.getInstance(RuntimeEnvironment.getApplication());
        assertEquals("Km", preference.getRADIUSUNIT());
        assertEquals("EUR", preference.getCURRENCY());
        assertEquals("40", preference.getON_DEMAND_RADIUS());
    }

    @Test
    public void jobStatusShowsANotificationAndRefreshesTheOngoingList() throws Exception {
        OnGoingListActivity ongoing = Robolectric.buildActivity(OnGoingListActivity.class).setup().get();
        RecyclerView list = ongoing.findViewById(R.id.recyclerView);
        // Waits until the list loaded from the backend holds its single ongoing reservation, so
        // the first load is over before the observer is added and is not counted.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // A one-element array, because the anonymous observer can only capture effectively final
        // locals but has to increment the count.
        int[] changes = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        push("status", "job_status", "message", "en route", "reservation_id", "7003");
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // android.text is the extras key for a notification's body; the pushed message "en route"
        // is expected to be shown as "Driver en route" in the first notification posted.
        assertEquals("Driver en route", shadowOf(notifications).getAllNotifications().get(0).extras.getString("android.text"));
        // emptied, then filled again from page 1
        Backend.await(() -> changes[0] >= 2);
        // After the refresh, the list holds the same single item again.
        assertEquals(1, adapter.getItemCount());
    }

    @Test
    public void aChauffeurCancellingIsNotifiedAsACancellation() {
        // Built before push so the driver_cancel message reaches this service instead of the one
        // created in logIn.
        service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        push("status", "driver_cancel", "message", "Your chauffeur cancelled the trip.");
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // This time the title is checked, read from the android.title extras key.
        assertEquals("Chauffeur Cancelled", shadowOf(notifications).getAllNotifications().get(0).extras.getString("android.title"));
    }

    @Test
    public void losingTheNetworkOpensNoInternetAndRegainingItClosesIt() throws Exception {
        OnGoingListActivity ongoing = Robolectric.buildActivity(OnGoingListActivity.class).setup().get();
        // Lets pending backend work from the activity's startup finish before the network is taken
        // away.
        Backend.settle();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The arguments are detailed state, network type, subtype, availability and state; the
        // network stays marked available but disconnected.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // Changing the shadow alone notifies nobody; only the broadcast reaches receivers
        // listening for CONNECTIVITY_ACTION.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Backend.settle();
        Intent offline = shadowOf(ongoing).getNextStartedActivity();
        assertEquals(NoInternet.class.getName(), offline.getComponent().getClassName());
        // Built from the very Intent the list started, so NoInternet runs with the extras the app
        // gave it.
        NoInternet noInternet = Robolectric.buildActivity(NoInternet.class, offline).setup().get();

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Backend.settle();
        // isFinishing shows that finish was called once the connected broadcast arrived.
        assertTrue(noInternet.isFinishing());
    }
}
