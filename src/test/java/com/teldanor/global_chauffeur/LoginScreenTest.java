/*
 * Exercises the login screen and the session it creates, driving real activities under Robolectric
 * against the test backend, which is started before each test. The static logIn helper is shared
 * with other test classes. It types the credentials, clicks the button through Backend, waits
 * until another activity was started or a non-progress alert appeared, then returns the started
 * Intent or null. Tests follow the results into HomeActivity, into preferences read through
 * GlobalPassengerPreference, and into alert dialogs read with alertMessage. Later steps often
 * depend on state that earlier ones left in preferences or on the server.
 */
package com.teldanor.global_chauffeur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.limoalliance.elite.R;
import com.teldanor.Backend;
import com.teldanor.Utility.GlobalPassengerPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {

    @Before
    public void startBackend() throws Exception {
        Backend.start();
    }

    /** Logs in through the login screen and gives the Intent it starts. */
    public static Intent logIn(String email, String password) throws Exception {
        // A new LoginScreen for each call, so the started activity read below belongs to this
        // attempt only.
        LoginScreen login = Robolectric.buildActivity(LoginScreen.class).setup().get();
        login.txtUserName.setText(email);
        login.txtPassword.setText(password);
        Backend.click(login.btnLogin);
        // && binds tighter than ||, so the condition is: an activity was started, or the latest
        // dialog is an AlertDialog that is not a ProgressDialog. The exclusion is needed because
        // ProgressDialog extends AlertDialog; without it, the spinner shown during the request
        // would end the wait too early.
        Backend.await(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowAlertDialog.getLatestAlertDialog() instanceof AlertDialog
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        // getNextStartedActivity also consumes the entry, and it returns null when the attempt
        // only showed an alert.
        return shadowOf(login).getNextStartedActivity();
    }

    private static String alertMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Reads whichever alert dialog was shown last anywhere in the test, not one tied to a
        // particular screen.
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void seededUserLogsInAndHomeShowsTheCounts() throws Exception {
        Intent home = logIn("ann.rider@mail.example", "Secret#1");
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        // Waits for the count label to become visible, which is taken as the sign that the counts
        // have arrived from the backend after setup.
        Backend.await(() -> activity.lbOnUpcomingCount.getVisibility() == View.VISIBLE);
        // The seeded user has two upcoming reservations and one ongoing reservation.
        assertEquals("2", activity.lbOnUpcomingCount.getText().toString());
        assertEquals("1", activity.lbOnGoingCount.getText().toString());
        assertEquals("+1 555 0100", activity.lbToolFreeNo.getText().toString());
    }

    @Test
    public void wrongPasswordAndEmptyFieldsShowTheirMessages() throws Exception {
        // A refused login starts nothing, so logIn returns null.
        assertEquals(null, logIn("ann.rider@mail.example", "nope"));
        assertEquals("Invalid email or password.", alertMessage());
        // Each attempt builds a new screen, but alertMessage reads the latest alert overall, which
        // at this point is this attempt's.
        logIn("", "Secret#1");
        assertEquals("Please enter your e-mail.", alertMessage());
        logIn("ann.rider@mail.example", "");
        assertEquals("Please enter your password.", alertMessage());
    }

    @Test
    public void rememberMeFillsInTheEmailButNotThePassword() throws Exception {
        LoginScreen login = Robolectric.buildActivity(LoginScreen.class).setup().get();
        login.chkRemeberMe.setChecked(true);
        login.txtUserName.setText("ann.rider@mail.example");
        login.txtPassword.setText("Secret#1");
        Backend.click(login.btnLogin);
        // Only waits for the start. The Intent is left unread, since only the stored e-mail
        // matters here.
        Backend.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        // After ClearApp, the reopened screen is still expected to show the e-mail, so the
        // remembered address has to survive that call; the password is expected to stay empty.
        GlobalPassengerPreference.getInstance(login).ClearApp();
        LoginScreen again = Robolectric.buildActivity(LoginScreen.class).setup().get();
        assertEquals("ann.rider@mail.example", again.txtUserName.getText().toString());
        assertEquals("", again.txtPassword.getText().toString());
    }

    @Test
    public void forgotPasswordSendsTheMail() throws Exception {
        LoginScreen login = Robolectric.buildActivity(LoginScreen.class).setup().get();
        login.txtUserName.setText("ann.rider@mail.example");
        // The e-mail typed on the login screen is expected to be copied into the forgot-password
        // dialog.
        Backend.click(login.findViewById(R.id.forgotPassword));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("ann.rider@mail.example", ((EditText) dialog.findViewById(R.id.edit_forgot_id)).getText().toString());
        Backend.click(dialog.findViewById(R.id.btn_forgot));
        // Waits for a dialog that is neither the forgot-password dialog nor the progress dialog
        // shown during the request, which leaves the result alert.
        Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        assertTrue(alertMessage().startsWith("A link to reset your password"));
    }

    @Test
    public void logOutReturnsToLoginAndEndsTheSession() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, logIn("ann.rider@mail.example", "Secret#1")).setup().get();
        // Kept so the old session can be put back after logout.
        String session = GlobalPassengerPreference.getInstance(home).getSESSION();
        Backend.click(home.findViewById(R.id.img_logout));
        Backend.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(LoginScreen.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // An empty logged-in value marks the session as ended on the device.
        assertEquals("", GlobalPassengerPreference.getInstance(home).getLogedIn());

        // A later call with the old session is refused as expired and leads back to log in.
        GlobalPassengerPreference.getInstance(home).setSESSION(session);
        // Built without an Intent, as on a fresh start with only the restored session in
        // preferences.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Backend.await(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(LoginScreen.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reopeningAfterLoginSkipsTheLoginScreen() throws Exception {
        logIn("ann.rider@mail.example", "Secret#1");
        LoginScreen reopened = Robolectric.buildActivity(LoginScreen.class).setup().get();
        // LoginScreen starts HomeActivity during setup, so the Intent is there without any click.
        Intent next = shadowOf(reopened).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The login screen finishes itself after handing over to Home.
        assertTrue(reopened.isFinishing());
    }
}
