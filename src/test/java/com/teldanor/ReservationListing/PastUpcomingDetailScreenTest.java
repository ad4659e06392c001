/*
 * Tests the reservation detail screen for an upcoming and a past trip: what it shows, cancelling,
 * contacting the driver and sharing. open() builds the screen the way a list row launches it, with
 * the reservation id and list type as extras, and returns once the pickup text shows the
 * reservation has loaded. Outcomes that leave the screen are checked through the next started
 * activity, toasts and the latest alert dialog.
 */
package com.teldanor.ReservationListing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.limoalliance.elite.R;
import com.teldanor.Backend;
import com.teldanor.Utility.UtilityCommon;
import com.teldanor.global_chauffeur.LoginScreenTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PastUpcomingDetailScreenTest {

    @Before
    public void logIn() throws Exception {
        Backend.start();
        LoginScreenTest.logIn("ann.rider@mail.example", "Secret#1");
    }

    /** Opened as a list row opens it. */
    public static PastUpcomingDetailScreen open(String reservationId, String list) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PastUpcomingDetailScreen.class)
                .putExtra(UtilityCommon.EXTRA_DATA, reservationId)
                .putExtra(UtilityCommon.EXTRA_ACTIVITY_TYPE, list);
        PastUpcomingDetailScreen detail = Robolectric.buildActivity(PastUpcomingDetailScreen.class, intent).setup().get();
        Backend.await(() -> detail.txtPickup.getText().length() > 0);
        return detail;
    }

    @Test
    public void detailShowsTheReservationAndCancelMovesItToPast() throws Exception {
        PastUpcomingDetailScreen detail = open("7001", UtilityCommon.ACTIVITY_UPCOMING);
        assertEquals("333 Post St, San Francisco, CA 94108, USA", detail.txtPickup.getText().toString());
        assertEquals("1 Ferry Building, San Francisco, CA 94111, USA", detail.txtDropOff.getText().toString());
        // Cancelling asks for confirmation first; only the positive button sends the cancel, after
        // which the screen starts the upcoming list.
        Backend.click(detail.findViewById(R.id.lb_cancel_resv));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent toList = shadowOf(detail).getNextStartedActivity();
        assertEquals(UpcomingListActivity.class.getName(), toList.getComponent().getClassName());
        assertEquals("The reservation has been cancelled.", ShadowToast.getTextOfLatestToast());
        UpcomingListActivity upcoming = Robolectric.buildActivity(UpcomingListActivity.class, toList).setup().get();
        Backend.await(() -> upcoming.recyclerView.getAdapter() != null);
        // The upcoming list holds two reservations before this test, so one remains once "7001" is
        // cancelled.
        assertEquals(1, upcoming.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void pastTripShowsItsDriverThoughTheDriverHasNoRatingYet() throws Exception {
        PastUpcomingDetailScreen detail = open("7004", UtilityCommon.ACTIVITY_PAST);
        // The driver dialog's name appears only when the driver details arrive, even though this
        // driver has no rating yet.
        Backend.click(detail.findViewById(R.id.layout_dd));
        android.app.Dialog driver = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Backend.await(() -> ((android.widget.TextView) driver.findViewById(R.id.driver_name)).getText().toString().equals("Lena Okafor"));
        // The rest of the details arrived too: the driver can be sent a message.
        Backend.click(driver.findViewById(R.id.tv_msg_driver));
        // The "+" of the phone number is percent-encoded as %2B in the smsto URI.
        assertEquals("smsto:%2B15550171", shadowOf(detail).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareNeedsAnAddressAndSendsTheTrip() throws Exception {
        PastUpcomingDetailScreen detail = open("7001", UtilityCommon.ACTIVITY_UPCOMING);
        Backend.click(detail.findViewById(R.id.layout_share));
        ((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.edit_forgot_id)).setText("");
        Backend.click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_submit));
        assertEquals("Please enter email id.", ShadowToast.getTextOfLatestToast());
        // The share dialog is opened again and the address is typed into the latest one.
        Backend.click(detail.findViewById(R.id.layout_share));
        ((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.edit_forgot_id)).setText("ann.rider@mail.example");
        Backend.click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_submit));
        // The confirmation arrives as a new alert once the backend answers, so the wait looks for
        // its wording before the exact message is compared.
        Backend.await(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("sent"));
        assertEquals("The trip has been sent to ann.rider@mail.example.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
