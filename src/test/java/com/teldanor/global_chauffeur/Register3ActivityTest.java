/*
 * Drives the third sign-up screen, Register3Activity, under Robolectric: sign-up on LoginScreen,
 * company-code verification, card capture, submission and cancel. Each test chains the helpers:
 * signUp gives the Intent that openRegister3 builds the screen from, and verifyCode and scanCard
 * then act on that screen. Outcomes are read from Robolectric shadows: queued activity starts, the
 * latest toast and the latest alert dialog, where latestAlert skips progress dialogs. The gateway
 * preference is set before a screen is built, and the tests expect a different card flow and
 * card-field text for each of the two values used.
 */
package com.teldanor.global_chauffeur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;

import com.limoalliance.elite.R;
import com.teldanor.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.teldanor.Utility.GlobalPassengerPreference;

import org.robolectric.RuntimeEnvironment;

import backend.StandInBackend;
import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;
import sqip.CardEntry;

@RunWith(RobolectricTestRunner.class)
public class Register3ActivityTest {

    @Before
    public void startBackend() throws Exception {
        // Runs before each test method, ahead of any activity or Backend.click the test makes.
        Backend.start();
    }

    /** Sign-up step 1 on the login screen; gives the Intent it starts. */
    private static Intent signUp(String email, String password) throws Exception {
        LoginScreen login = Robolectric.buildActivity(LoginScreen.class).setup().get();
        // lbSignUp is clicked twice, once before the fields are filled and once after, and only
        // the second click is followed by the wait.
        Backend.click(login.lbSignUp);
        login.txtUserName.setText(email);
        login.txtPassword.setText(password);
        Backend.click(login.lbSignUp);
        // The wait ends on either a queued activity start or an alert. peek leaves the start
        // queued for the next line, which gives null when an alert came instead;
        // takenEmailIsRefused relies on that null.
        Backend.await(() -> shadowOf(login).peekNextStartedActivity() != null || latestAlert() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    private static AlertDialog latestAlert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // ProgressDialog is a subclass of AlertDialog, so without this check a loading spinner
        // would end signUp's wait as if it were an error message.
        return dialog instanceof ProgressDialog ? null : dialog;
    }

    private static Register3Activity openRegister3(Intent intent) throws Exception {
        Register3Activity activity = Robolectric.buildActivity(Register3Activity.class, intent).setup().get();
        // Expects the screen to have shown an alert dialog on start, and waits until it is no
        // longer showing before filling the name fields.
        Backend.await(() -> !ShadowAlertDialog.getLatestAlertDialog().isShowing());
        activity.edit_firstName.setText("Nora");
        activity.edit_LastName.setText("Vale");
        return activity;
    }

    private static void verifyCode(Register3Activity activity, String code) throws Exception {
        activity.atvPlaces.setText(code);
        // Resetting first makes the wait below end only on a toast raised by this verification,
        // not on an earlier one.
        ShadowToast.reset();
        // Checking the box starts verification of the code just typed into atvPlaces.
        activity.verify_company.setChecked(true);
        Backend.await(() -> ShadowToast.getLatestToast() != null);
    }

    private static void scanCard(Register3Activity activity, String number) {
        Backend.click(activity.txt_Card_Number);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // Credit Card
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // Business
        // Robolectric records a start-for-result in both the for-result queue and the plain queue.
        // The next line drops the plain entry, so a later peekNextStartedActivity sees only what
        // submission starts.
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).getNextStartedActivity();
        assertEquals(CardIOActivity.class.getName(), scan.getComponent().getClassName());
        // The camera scan is the device's part: it hands back the card it read.
        Intent result = new Intent().putExtra(CardIOActivity.EXTRA_SCAN_RESULT, new CreditCard(number, 12, 2031, "123", "", "Nora Vale"));
        // Delivers the result to the activity's onActivityResult, as if the scan screen had
        // finished.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, result);
    }

    @Test
    public void newUserSignsUpLandsOnHomeAndLogsInAgain() throws Exception {
        Intent step3 = signUp("nora.vale@mail.example", "Harbor#9");
        assertEquals(Register3Activity.class.getName(), step3.getComponent().getClassName());
        Register3Activity activity = openRegister3(step3);
        verifyCode(activity, "ACME100");
        assertEquals("Company code verified successfully.", ShadowToast.getTextOfLatestToast());
        scanCard(activity, "4242424242424242");
        // Only the last four digits remain: 4242424242424242 is shown as "**** **** **** 4242".
        assertEquals("**** **** **** 4242", activity.txt_Card_Number.getText().toString());
        activity.checkboxPrivacy.setChecked(true);
        Backend.click(activity.btnNext);
        Backend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Clearing the saved preferences before logging in again shows that the new account and
        // its password were kept, not just the local session.
        GlobalPassengerPreference.getInstance(activity).ClearApp();
        Intent home = LoginScreenTest.logIn("nora.vale@mail.example", "Harbor#9");
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void cardsGoThroughTheGatewaysCardEntryOrToken() throws Exception {
        Intent step3 = signUp("ola.ring@mail.example", "Harbor#9");
        GlobalPassengerPreference preference = GlobalPassengerPreference.getInstance(RuntimeEnvironment.getApplication());
        // With this gateway value, the same menu path with the second item picked last starts the
        // CardEntry action instead of the scan screen.
        preference.setGateway("197");
        Register3Activity square = openRegister3(step3);
        Backend.click(square.txt_Card_Number);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent entry = shadowOf(square).getNextStartedActivityForResult().intent;
        assertEquals(CardEntry.ACTION, entry.getAction());
        // The card-entry screen is the device's part: it hands back what was typed.
        shadowOf(square).receiveResult(entry, Activity.RESULT_OK, new Intent().putExtra(CardEntry.EXTRA_NUMBER, "5555555555554444")
                .putExtra(CardEntry.EXTRA_EXPIRATION_MONTH, 4).putExtra(CardEntry.EXTRA_EXPIRATION_YEAR, 2031));
        assertEquals("**** **** **** 4444", square.txt_Card_Number.getText().toString());

        preference.setGateway("194");
        // A second screen is built from the same step3 intent after the gateway changes.
        Register3Activity conekta = openRegister3(step3);
        scanCard(conekta, "4242424242424241");
        // Runs the tasks queued on the main looper, so any update to the card field that is posted
        // after the scan is done before the field is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The first scanned number leaves the field empty, while the second gives "Business****
        // 4242", a format unlike the other gateway's.
        assertEquals("", conekta.txt_Card_Number.getText().toString());
        scanCard(conekta, "4242424242424242");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Business**** 4242", conekta.txt_Card_Number.getText().toString());
        conekta.checkboxPrivacy.setChecked(true);
        Backend.click(conekta.btnNext);
        Backend.await(() -> StandInBackend.lastRequest("signup_step3") != null);
        // The token goes to the server without the card's CVV.
        assertEquals("", StandInBackend.lastRequest("signup_step3").get("cvv_number").getAsString());
    }

    @Test
    public void missingNameAndUnverifiedCodeAreRefused() throws Exception {
        Register3Activity activity = openRegister3(signUp("lee.moss@mail.example", "Harbor#9"));
        // The name check comes first: with an empty first name, the alert appears before the
        // company code is looked at.
        activity.edit_firstName.setText("");
        Backend.click(activity.btnNext);
        assertEquals("Please enter first name.", shadowOf(latestAlert()).getMessage().toString());
        activity.edit_firstName.setText("Lee");
        activity.atvPlaces.setText("ACME100");
        Backend.click(activity.btnNext);
        // A typed code that was never verified is refused on submit.
        assertEquals("Please verify the company code before submitting.", shadowOf(latestAlert()).getMessage().toString());
        verifyCode(activity, "NOPE");
        assertEquals("Wrong Company code. Please try again", ShadowToast.getTextOfLatestToast());
        // A rejected code unchecks verify_company again.
        assertTrue(!activity.verify_company.isChecked());
    }

    @Test
    public void takenEmailIsRefusedAndCancelRemovesTheUser() throws Exception {
        // The e-mail is already taken, so signUp's wait ends on an alert and no activity start is
        // queued.
        assertNull(signUp("ann.rider@mail.example", "Harbor#9"));
        assertEquals("This e-mail is already registered.", shadowOf(latestAlert()).getMessage().toString());

        Register3Activity activity = openRegister3(signUp("kai.dunn@mail.example", "Harbor#9"));
        Backend.click(activity.btnCancel);
        // The cancel confirmation is a plain Dialog, not an AlertDialog, so it is taken from
        // ShadowDialog and its yes button is found by id.
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Backend.click(confirm.findViewById(R.id.lb_btn_yes));
        Backend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginScreen.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The cancelled account is gone: the same e-mail can sign up again.
        assertEquals(Register3Activity.class.getName(), signUp("kai.dunn@mail.example", "Harbor#9").getComponent().getClassName());
    }
}
