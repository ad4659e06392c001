/*
 * Covers the feedback side of a past trip's detail screen: adding its driver to the favourites and
 * sending feedback. Both tests reopen past reservation "7004" through pastTrip(), which returns
 * once the pickup text is filled, the sign that the reservation has loaded. The favourite is then
 * checked on a freshly built profile screen, and the second feedback attempt on a freshly built
 * detail screen, so both checks depend on state kept by the backend rather than by the activities.
 */
package com.teldanor.ReservationListing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.limoalliance.elite.R;
import com.teldanor.Backend;
import com.teldanor.Utility.UtilityCommon;
import com.teldanor.global_chauffeur.LoginScreenTest;
import com.teldanor.global_chauffeur.ProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
/** A past trip's driver and feedback. */
public class GratuityActivityTest {

    private static PastUpcomingDetailScreen pastTrip() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PastUpcomingDetailScreen.class)
                .putExtra(UtilityCommon.EXTRA_DATA, "7004")
                .putExtra(UtilityCommon.EXTRA_ACTIVITY_TYPE, UtilityCommon.ACTIVITY_PAST);
        PastUpcomingDetailScreen detail = Robolectric.buildActivity(PastUpcomingDetailScreen.class, intent).setup().get();
        // An empty pickup field means the reservation has not arrived yet; views read before then
        // would be blank.
        Backend.await(() -> detail.txtPickup.getText().length() > 0);
        return detail;
    }

    @Before
    public void logIn() throws Exception {
        Backend.start();
        LoginScreenTest.logIn("ann.rider@mail.example", "Secret#1");
    }

    @Test
    public void driverOfAPastTripIsAddedToTheFavourites() throws Exception {
        // The driver dialog's name field fills only after the driver's details load, hence the
        // wait before layout_delete is tapped.
        Backend.click(pastTrip().findViewById(R.id.layout_dd));
        Dialog driver = ShadowDialog.getLatestDialog();
        Backend.await(() -> ((TextView) driver.findViewById(R.id.driver_name)).getText().toString().equals("Lena Okafor"));
        Backend.click(driver.findViewById(R.id.layout_delete));
        Backend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Driver added to your favourites.", ShadowToast.getTextOfLatestToast());
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The new profile screen loads favourites on its own; two driver entries are expected
        // there after the add.
        Backend.await(() -> ((LinearLayout) profile.findViewById(R.id.layout_fav_driver)).getChildCount() == 2);
        assertEquals(2, ((LinearLayout) profile.findViewById(R.id.layout_fav_driver)).getChildCount());
    }

    @Test
    public void feedbackIsSentOnceForAPastTrip() throws Exception {
        PastUpcomingDetailScreen detail = pastTrip();
        Backend.click(detail.findViewById(R.id.imgedit));
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(GratuityActivity.class.getName(), started.getComponent().getClassName());

        GratuityActivity gratuity = Robolectric.buildActivity(GratuityActivity.class, started).setup().get();
        Backend.click(gratuity.findViewById(R.id.btn_submit));
        // Submitting with no rating and no comment is refused with a toast, and the screen stays
        // open.
        assertEquals(gratuity.getString(R.string.please_enter_comment_or_rating), ShadowToast.getTextOfLatestToast());

        ((RatingBar) gratuity.findViewById(R.id.feedback_ratingBar_arrivaltime)).setRating(4);
        // With an arrival-time rating of 4 and the txt_doller2 option tapped, submit finishes the
        // screen with RESULT_OK.
        Backend.click(gratuity.findViewById(R.id.txt_doller2));
        Backend.click(gratuity.findViewById(R.id.btn_submit));
        Backend.await(gratuity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(gratuity).getResultCode());

        // A new detail screen for the same trip answers the edit tap with the already-submitted
        // toast instead of starting the feedback screen.
        Backend.click(pastTrip().findViewById(R.id.imgedit));
        assertEquals(detail.getString(R.string.job_submit_success_already), ShadowToast.getTextOfLatestToast());
    }
}
