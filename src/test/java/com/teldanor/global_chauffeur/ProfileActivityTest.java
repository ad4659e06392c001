/*
 * Covers the profile screen opened from HomeActivity after a real login; each change is made
 * through the UI and then checked against the backend. openProfile clicks Home's profile button,
 * builds ProfileActivity from the Intent it started, and waits for the server data to fill the
 * name label. Calling it a second time reloads from the server, which is how the tests show that a
 * change was stored and not just drawn on screen. Results of activities started for a result, such
 * as the address picker and the gallery, are fed back with receiveResult. Outcomes are read from
 * toasts, from the child counts of the card and driver layouts, and from the latest dialog.
 */
package com.teldanor.global_chauffeur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.limoalliance.elite.R;
import com.teldanor.Backend;
import com.teldanor.Location.SetHomeWorkLocationScreen;
import com.teldanor.Model.Common.CommonPickUpDropOffStopObj;
import com.teldanor.Utility.UtilityCommon;

import java.io.OutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    /**
     * Set before each test from the Intent that logIn returned; each openProfile call consumes one
     * started Intent from it.
     */
    private HomeActivity home;

    @Before
    public void logIn() throws Exception {
        Backend.start();
        // LoginScreenTest.logIn returns the Intent for HomeActivity, so Home starts with the
        // extras that a real login passes.
        home = Robolectric.buildActivity(HomeActivity.class, LoginScreenTest.logIn("ann.rider@mail.example", "Secret#1")).setup().get();
    }

    /** Home's profile button, then the profile as loaded from the server. */
    private ProfileActivity openProfile() throws Exception {
        Backend.click(home.findViewById(R.id.img_my_profile));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), intent.getComponent().getClassName());
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        // An empty first-name label means the profile request has not returned yet.
        Backend.await(() -> profile.lbFirstName.getText().length() > 0);
        return profile;
    }

    /**
     * The password prompts here use the edit_forgot_id field and the btn_forgot button; the text
     * is typed first and the button clicked after.
     */
    private static void answer(AlertDialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.edit_forgot_id)).setText(text);
        Backend.click(dialog.findViewById(R.id.btn_forgot));
    }

    @Test
    public void profileShowsTheUserAndKeepsANewWorkAddress() throws Exception {
        ProfileActivity profile = openProfile();
        assertEquals("Ann Rider", profile.lbFirstName.getText().toString());
        // The seeded user has two saved cards and one favourite driver.
        assertEquals(2, profile.layoutSavedCard.getChildCount());
        assertEquals(1, profile.layoutFavDriver.getChildCount());

        Backend.click(profile.lbPickUpAdd);
        // Clicking the pick-up address label opens the location screen for a result.
        ShadowActivityIntent picker = new ShadowActivityIntent(shadowOf(profile).getNextStartedActivityForResult());
        assertEquals(SetHomeWorkLocationScreen.class.getName(), picker.intent.getComponent().getClassName());
        CommonPickUpDropOffStopObj work = new CommonPickUpDropOffStopObj();
        work.setAddress("1 Ferry Building, San Francisco, CA 94111, USA");
        // Coordinates are set as strings, the type these setters take.
        work.setLatitude("37.7955");
        work.setLongitude("-122.3937");
        work.setType("Address");
        // The result is delivered against the same Intent that was started, which is how
        // Robolectric finds the matching request code.
        shadowOf(profile).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra(UtilityCommon.EXTRA_PICK_UP_ADD, work));
        Backend.await(() -> "Address has been updated successfully.".equals(ShadowToast.getTextOfLatestToast()));
        // Reopening reloads from the server, so the new address must have been saved and not just
        // displayed.
        assertEquals(work.getAddress(), openProfile().lbPickUpAdd.getText().toString());
    }

    /** Wraps the started-for-result Intent. */
    private static final class ShadowActivityIntent {
        final Intent intent;

        /**
         * Keeps only the Intent of the started-for-result entry; the request code is not needed,
         * because receiveResult looks it up from the Intent.
         */
        ShadowActivityIntent(org.robolectric.shadows.ShadowActivity.IntentForResult forResult) {
            intent = forResult.intent;
        }
    }

    @Test
    public void cardIsRemovedOnlyWithTheRightPassword() throws Exception {
        ProfileActivity profile = openProfile();
        Backend.click(profile.layoutSavedCard.getChildAt(0).findViewById(R.id.img_delete));
        // A wrong password only shows a toast, and the card stays.
        answer(ShadowAlertDialog.getLatestAlertDialog(), "wrong");
        Backend.await(() -> "The password is not correct.".equals(ShadowToast.getTextOfLatestToast()));
        // Both cards are still there.
        assertEquals(2, profile.layoutSavedCard.getChildCount());
        // The first row is clicked again, since nothing was removed; this opens a new prompt.
        Backend.click(profile.layoutSavedCard.getChildAt(0).findViewById(R.id.img_delete));
        // The account's login password is the one that authorises the removal.
        answer(ShadowAlertDialog.getLatestAlertDialog(), "Secret#1");
        Backend.await(() -> profile.layoutSavedCard.getChildCount() == 1);
        assertEquals(1, openProfile().layoutSavedCard.getChildCount());
    }

    @Test
    public void pictureFromTheGalleryIsStored() throws Exception {
        ProfileActivity profile = openProfile();
        // Granted before the click, so the permission check in the picture flow passes and the
        // chooser dialog opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        Backend.click(profile.findViewById(R.id.profile_image));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // Photo Gallery
        Intent gallery = shadowOf(profile).getNextStartedActivityForResult().intent;
        // The gallery choice starts an ACTION_PICK Intent for a result.
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The gallery is the device's part: a photo in the media store, handed back by its Uri.
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, "photo.jpg");
        row.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // insert returns the content Uri of the new row, which the gallery result hands back.
        Uri photo = profile.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        try (OutputStream out = profile.getContentResolver().openOutputStream(photo)) {
            // A 40 x 40 bitmap written as JPEG at quality 90, so a width of 500 later can only
            // come from the scaled upload.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The chosen photo travels as the data Uri of the result Intent.
        shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(photo));
        Backend.await(() -> "Profile pic updated successfully.".equals(ShadowToast.getTextOfLatestToast()));
        // Reopened, the profile loads the stored picture (scaled to 500 x 600 before the upload) from the server.
        android.widget.ImageView shown = openProfile().findViewById(R.id.profile_image);
        // Picasso hands loaded pictures over in batches, 200 ms of the device's clock apart.
        Backend.await(() -> {
            // Each check advances the clock by 250 ms, more than the 200 ms gap between batches,
            // so every poll lets a pending batch through.
            Backend.pass(250);
            return shown.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                    && ((android.graphics.drawable.BitmapDrawable) shown.getDrawable()).getBitmap().getWidth() == 500;
        });
    }

    @Test
    public void favouriteDriverIsShownAndRemoved() throws Exception {
        ProfileActivity profile = openProfile();
        // Clicking the single favourite-driver row opens a dialog whose details load afterwards.
        Backend.click(profile.layoutFavDriver.getChildAt(0));
        Dialog driver = ShadowDialog.getLatestDialog();
        // The name appears only after the driver details arrive from the backend.
        Backend.await(() -> ((TextView) driver.findViewById(R.id.driver_name)).getText().toString().contains("Marco"));
        Backend.click(driver.findViewById(R.id.layout_delete));
        // The dialog closes first and the row is removed from the layout afterwards, so there are
        // two separate waits.
        Backend.await(() -> !driver.isShowing());
        Backend.await(() -> profile.layoutFavDriver.getChildCount() == 0);
        assertEquals(0, openProfile().layoutFavDriver.getChildCount());
    }

    @Test
    public void deactivatedAccountReturnsToLoginAndCanNoLongerLogIn() throws Exception {
        ProfileActivity profile = openProfile();
        // Opens a confirmation dialog whose confirm button has the btn_forgot id.
        Backend.click(profile.tvDeactivate);
        Backend.click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_forgot));
        // The confirmation is followed by a new dialog. The null check keeps the wait from failing
        // while the latest dialog still has no lb_header view.
        Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lb_header) != null
                && ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lb_header)).getText().toString().equals("Account Deactivated"));
        // The contact number shown is the same toll-free number that Home displays.
        assertTrue(((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lb_title)).getText().toString().contains("+1 555 0100"));
        Backend.click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_forgot));
        // Pressing the dialog's button starts LoginScreen right away, with no backend wait.
        assertEquals(LoginScreen.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        // Logging in again with the same credentials is refused, so logIn returns null.
        assertNull(LoginScreenTest.logIn("ann.rider@mail.example", "Secret#1"));
    }
}
