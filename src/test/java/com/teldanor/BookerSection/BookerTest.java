/*
 * Robolectric tests of the booker screens. Before each test the backend starts, a booker logs in
 * through LoginScreenTest.logIn, and the login's next intent must name
 * BookerPassengerListActivity. That activity is built from the intent, and setup waits until its
 * list fills. One test searches, clears and deletes passengers. The other opens a passenger's
 * dashboard and checks the upcoming count, the job-status receiver across pause and resume,
 * ride-later, and payment history with invoice mailing. Replies arrive on the main looper, so each
 * step after a request waits through Backend.await or settle.
 */
package com.teldanor.BookerSection;

import static com.teldanor.Location.SetLocationScreenTest.clickRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.limoalliance.elite.R;
import com.teldanor.Backend;
import com.teldanor.RideLater.ReservationScreen;
import com.teldanor.global_chauffeur.LoginScreenTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookerTest {

    private BookerPassengerListActivity passengers;

    @Before
    public void logIn() throws Exception {
        Backend.start();
        Intent intent = LoginScreenTest.logIn("bea.booker@mail.example", "Secret#2");
        // Login must route a booker account to the passenger list rather than another screen.
        assertEquals(BookerPassengerListActivity.class.getName(), intent.getComponent().getClassName());
        passengers = Robolectric.buildActivity(BookerPassengerListActivity.class, intent).setup().get();
        // Each test starts only once the first reply has filled the list.
        Backend.await(() -> list().getAdapter().getItemCount() > 0);
    }

    private RecyclerView list() {
        return passengers.findViewById(R.id.rv_booker_pax);
    }

    @Test
    public void passengersAreListedSearchedAndDeleted() throws Exception {
        // The seeded store gives this booker two passengers; the search for "carl" narrows them to
        // one.
        assertEquals(2, list().getAdapter().getItemCount());
        ((EditText) passengers.findViewById(R.id.edit_search)).setText("carl");
        // settle idles about a second without a condition, long enough for the filtered list to
        // show.
        Backend.settle();
        assertEquals(1, list().getAdapter().getItemCount());
        ((EditText) passengers.findViewById(R.id.edit_search)).setText("");
        Backend.settle();
        // RecyclerView creates view holders only after measure and layout, so without these calls
        // findViewHolderForAdapterPosition returns null.
        list().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list().layout(0, 0, 1080, 1920);
        // Backend.click idles the looper after the tap, so the confirm dialog exists on the next
        // line.
        Backend.click(list().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_delete));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The count drops from 2 to 1 only once the delete reply arrives.
        Backend.await(() -> list().getAdapter().getItemCount() == 1);
    }

    @Test
    public void passengerDashboardBooksForLaterAndShowsPaymentHistory() throws Exception {
        clickRow(list(), 0);
        Intent intent = shadowOf(passengers).getNextStartedActivity();
        assertEquals(BookerPaxDashboardActivity.class.getName(), intent.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<BookerPaxDashboardActivity> controller = Robolectric.buildActivity(BookerPaxDashboardActivity.class, intent).setup();
        BookerPaxDashboardActivity dashboard = controller.get();
        // The upcoming badge turns visible when the dashboard's reply arrives; the seeded count is
        // 2.
        Backend.await(() -> dashboard.lbOnUpcomingCount.getVisibility() == View.VISIBLE);
        assertEquals("2", dashboard.lbOnUpcomingCount.getText().toString());
        // Job-status broadcasts reach the dashboard only while it is in front.
        Intent jobStatus = new Intent(BookerPaxDashboardActivity.JOB_BROADCAST);
        // Counting receivers before and after pause shows that exactly one job-status receiver is
        // dropped in the background; resume registers it again for the rest of the test.
        int listening = shadowOf(dashboard.getApplication()).getReceiversForIntent(jobStatus).size();
        controller.pause();
        assertEquals(listening - 1, shadowOf(dashboard.getApplication()).getReceiversForIntent(jobStatus).size());
        controller.resume();

        // The GPS provider is turned on before tapping ride-later, which must then start
        // ReservationScreen.
        shadowOf((android.location.LocationManager) dashboard.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        Backend.click(dashboard.imgRideLater);
        assertEquals(ReservationScreen.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());

        Backend.click(dashboard.findViewById(R.id.img_payment));
        Intent history = shadowOf(dashboard).getNextStartedActivity();
        BookerPaymentScreen payments = Robolectric.buildActivity(BookerPaymentScreen.class, history).setup().get();
        // The adapter can still be null before the first reply, hence the null check before
        // counting.
        Backend.await(() -> payments.bookerList.getAdapter() != null && payments.bookerList.getAdapter().getItemCount() == 2);
        payments.txtSearchFor.setText("Carl");
        // Searching "Carl" in the default field narrows the two payments to one.
        Backend.click(payments.imgGo);
        Backend.await(() -> payments.bookerList.getAdapter().getItemCount() == 1);
        // Searched in the amounts alone, a name finds nothing.
        payments.spinner.getOnItemSelectedListener().onItemSelected(payments.spinner, null, 1, 1); // Amount
        Backend.click(payments.imgGo);
        Backend.await(() -> ShadowToast.showedToast("No payment found."));

        // Same measure and layout as above, so the row's view holder exists.
        payments.bookerList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        payments.bookerList.layout(0, 0, 1080, 1920);
        View email = payments.bookerList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.b_pass_email);
        Backend.click(email);
        ((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.edit_forgot_id)).setText("");
        Backend.click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_submit));
        assertEquals("Please enter email id.", ShadowToast.getTextOfLatestToast());
        // Reopening the dialog and submitting its content unchanged sends the invoice; success
        // shows as an alert whose message starts with the checked text.
        Backend.click(email);
        Backend.click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_submit));
        Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("The invoice has been sent"));
    }
}
