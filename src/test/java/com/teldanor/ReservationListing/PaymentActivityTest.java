/*
 * Exercises the payment screen: the card list (rvPreferred), the payment-method list
 * (rvPaymentMethoed), the preferred card, search, deletion, adding cards through the card scanner
 * or the CardEntry flow, and picking a card for a booking. Each test opens the screen from a home
 * screen built with the login result, and waits until both adapters exist. Row helpers lay the
 * list out first so view holders exist, then read or tap a row by position or by its card-type
 * text. An added card is simulated by handing a result intent straight back to the payment screen
 * with receiveResult.
 */
package com.teldanor.ReservationListing;

import static com.teldanor.Location.SetLocationScreenTest.clickRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.limoalliance.elite.R;
import com.teldanor.Backend;
import com.teldanor.Model.Response.GetCommonPaymentMethod;
import com.teldanor.global_chauffeur.HomeActivity;
import com.teldanor.global_chauffeur.LoginScreenTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.StandInBackend;
import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;
import sqip.CardEntry;

@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {

    private HomeActivity home;

    @Before
    public void logIn() throws Exception {
        Backend.start();
        home = Robolectric.buildActivity(HomeActivity.class, LoginScreenTest.logIn("ann.rider@mail.example", "Secret#1")).setup().get();
    }

    private PaymentActivity openFromHome() throws Exception {
        Backend.click(home.findViewById(R.id.img_payment));
        Intent intent = shadowOf(home).getNextStartedActivity();
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        // Both lists are filled asynchronously; calling getItemCount on either before its adapter
        // is set would throw.
        Backend.await(() -> payment.rvPaymentMethoed.getAdapter() != null && payment.rvPreferred.getAdapter() != null);
        return payment;
    }

    /**
     * Reads the tvCardType label of a row, such as "Personal ************4242".
     */
    private static String row(RecyclerView list, int position) {
        clickless(list);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvCardType)).getText().toString();
    }

    /**
     * Only measures and lays out the list so its view holders exist; unlike clickRow it taps
     * nothing.
     */
    private static void clickless(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /**
     * True only when the row's tvPreferred label is both visible and reads "Preferred".
     */
    private static boolean preferredBadge(RecyclerView list, int position) {
        clickless(list);
        android.widget.TextView badge = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvPreferred);
        return badge.getVisibility() == View.VISIBLE && badge.getText().toString().equals("Preferred");
    }

    @Test
    public void listShowsCardsAndMethodsAndThePreferredBadgeMoves() throws Exception {
        PaymentActivity payment = openFromHome();
        // The seeded account starts with two cards and three payment methods.
        assertEquals(2, payment.rvPreferred.getAdapter().getItemCount());
        assertEquals(3, payment.rvPaymentMethoed.getAdapter().getItemCount());
        assertEquals("Personal ************4242", row(payment.rvPreferred, 0));
        assertEquals(true, preferredBadge(payment.rvPreferred, 0));
        // Tapping the second card asks for confirmation; once accepted the list reloads with that
        // card first, so the badge appears on row 0 and row 1 loses it.
        clickRow(payment.rvPreferred, 1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.await(() -> "Preferred payment updated.".equals(ShadowToast.getTextOfLatestToast()) && payment.rvPreferred.getAdapter().getItemCount() == 2
                && row(payment.rvPreferred, 0).equals("Business ************4444"));
        assertEquals(true, preferredBadge(payment.rvPreferred, 0));
        assertEquals(false, preferredBadge(payment.rvPreferred, 1));
    }

    @Test
    public void searchFindsACardByItsLastDigitsAndDeleteNeedsThePassword() throws Exception {
        PaymentActivity payment = openFromHome();
        payment.txtSearch.setText("4444");
        payment.txtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The IME search action filters the cards by the typed last digits, so 4444 leaves one of
        // the two.
        Backend.await(() -> payment.rvPreferred.getAdapter().getItemCount() == 1);
        assertEquals("Business ************4444", row(payment.rvPreferred, 0));

        clickless(payment.rvPreferred);
        Backend.click(payment.rvPreferred.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.deleteButton));
        ((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.edit_forgot_id)).setText("Secret#1");
        Backend.click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_forgot));
        // The count alone cannot prove the delete, because the filtered list already held one
        // card; the toast and the remaining 4242 card do.
        Backend.await(() -> "The card has been removed.".equals(ShadowToast.getTextOfLatestToast()) && payment.rvPreferred.getAdapter().getItemCount() == 1);
        assertEquals("Personal ************4242", row(payment.rvPreferred, 0));
    }

    /** Taps the row that shows the text. */
    private static void tap(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (row(list, i).equals(text)) {
                clickRow(list, i);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static void scan(PaymentActivity payment, String number) {
        tap(payment.rvPaymentMethoed, "Credit Card");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // Personal
        // Choosing a credit card starts the scanner for a result, and the test answers for it with
        // a scanned card that expires 9/2032.
        Intent scan = shadowOf(payment).getNextStartedActivityForResult().intent;
        assertEquals(CardIOActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(payment).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(CardIOActivity.EXTRA_SCAN_RESULT,
                new CreditCard(number, 9, 2032, "321", "", "Ann Rider")));
    }

    @Test
    public void scannedCardIsAddedAndAnInvalidNumberRefused() throws Exception {
        PaymentActivity payment = openFromHome();
        // The two numbers differ only in their last digit; the first is accepted and the second
        // refused.
        scan(payment, "4000056655665556");
        Backend.await(() -> ShadowToast.showedToast("The card has been added."));
        scan(payment, "4000056655665555");
        Backend.await(() -> ShadowToast.showedToast("The card number is not valid."));
        // Two seeded cards plus the one accepted scan give three on a freshly opened screen.
        assertEquals(3, openFromHome().rvPreferred.getAdapter().getItemCount());
    }

    @Test
    public void aCardTokenizedOnTheConektaGatewayIsAddedWithoutItsCvv() throws Exception {
        // With the gateway_id company setting at "194" the card is still added, but the recorded
        // add_user_credit_card request carries an empty cvv_number, even though the scan supplied
        // one.
        StandInBackend.setCompanySetting("gateway_id", "194");
        scan(openFromHome(), "4000056655665556");
        Backend.await(() -> ShadowToast.showedToast("The card has been added."));
        assertEquals("", StandInBackend.lastRequest("add_user_credit_card").get("cvv_number").getAsString());
    }

    @Test
    public void cardEntryAddsACardOnTheSquareGateway() throws Exception {
        // With gateway_id "197", choosing Credit Card first shows a btn_yes dialog and then the
        // card-type list, and the card comes back from the CardEntry action instead of the
        // scanner.
        StandInBackend.setCompanySetting("gateway_id", "197");
        PaymentActivity payment = openFromHome();
        tap(payment.rvPaymentMethoed, "Credit Card");
        Backend.click(Backend.latestDialogView(R.id.btn_yes));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // Business
        Intent entry = shadowOf(payment).getNextStartedActivityForResult().intent;
        assertEquals(CardEntry.ACTION, entry.getAction());
        shadowOf(payment).receiveResult(entry, Activity.RESULT_OK, new Intent().putExtra(CardEntry.EXTRA_NUMBER, "378282246310005")
                .putExtra(CardEntry.EXTRA_EXPIRATION_MONTH, 7).putExtra(CardEntry.EXTRA_EXPIRATION_YEAR, 2033));
        Backend.await(() -> ShadowToast.showedToast("The card has been added."));
        // The new card is the third row, index 2, labelled with its type and the last four digits
        // of 378282246310005.
        assertEquals("Business ************0005", row(openFromHome().rvPreferred, 2));
    }

    @Test
    public void pickInReserveModeReturnsThePaymentData() throws Exception {
        Intent reserve = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class)
                .putExtra(com.teldanor.Utility.UtilityCommon.EXTRA_ACTIVITY_TYPE, "ReserveActivity");
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, reserve).setup().get();
        Backend.await(() -> payment.rvPreferred.getAdapter() != null);
        clickRow(payment.rvPreferred, 0);
        Backend.await(payment::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
        GetCommonPaymentMethod card = shadowOf(payment).getResultIntent().getParcelableExtra("PaymentData");
        assertEquals("************4242", card.getLast_four());
    }
}
