/*
 * Checks the reservation list screens opened from the home screen's buttons: upcoming, past and
 * ongoing. open() taps a home button, asserts which activity it starts, builds that activity
 * through a controller kept in a field, and waits for the list adapter. Keeping the controller
 * lets a test recreate the screen as a rotation would. rowText lays out a list and reads one text
 * view from a row.
 */
package com.teldanor.ReservationListing;

import static com.teldanor.Location.SetLocationScreenTest.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.limoalliance.elite.R;
import com.teldanor.Backend;
import com.teldanor.global_chauffeur.HomeActivity;
import com.teldanor.global_chauffeur.LoginScreenTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReservationListsTest {

    private HomeActivity home;
    /**
     * Holds the controller of the screen open() built last; each open() replaces it, and
     * recreate() acts on it.
     */
    private org.robolectric.android.controller.ActivityController<?> controller;

    @Before
    public void logIn() throws Exception {
        Backend.start();
        home = Robolectric.buildActivity(HomeActivity.class, LoginScreenTest.logIn("ann.rider@mail.example", "Secret#1")).setup().get();
    }

    private <T extends android.app.Activity> T open(int button, Class<T> screen) throws Exception {
        Backend.click(home.findViewById(button));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(screen, intent).setup();
        T activity = screen.cast(controller.get());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The lists are filled asynchronously, so rows are read only once an adapter is set.
        Backend.await(() -> list.getAdapter() != null);
        return activity;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void upcomingListsTheReservationsAndADateNarrowsThem() throws Exception {
        UpcomingListActivity upcoming = open(R.id.img_upcoming_resv, UpcomingListActivity.class);
        // The seeded rider has two upcoming reservations, with C7001 listed first.
        assertEquals(2, upcoming.recyclerView.getAdapter().getItemCount());
        assertEquals("C7001", rowText(upcoming.recyclerView, 0, R.id.lb_booking_no));
        // The date picker still delivers the date after a rotation rebuilds the screen.
        Backend.click(upcoming.findViewById(R.id.img_search));
        // recreate() destroys this instance while the date picker fragment is open; the fragment
        // manager restores the "date_picker" fragment on the new instance, which is why it is
        // looked up there.
        controller.recreate();
        UpcomingListActivity rotated = (UpcomingListActivity) controller.get();
        Backend.await(() -> rotated.recyclerView.getAdapter() != null && rotated.recyclerView.getAdapter().getItemCount() == 2);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ((androidx.fragment.app.DialogFragment)
                rotated.getSupportFragmentManager().findFragmentByTag("date_picker")).getDialog();
        // DatePicker months count from 0, so this sets 1 February 2030.
        picker.updateDate(2030, 1, 1);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The chosen date narrows the list from two rows to one, C7002.
        Backend.await(() -> rotated.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("C7002", rowText(rotated.recyclerView, 0, R.id.lb_booking_no));
    }

    @Test
    public void stopsDialogListsTheStopsAndARowOpensTheDetail() throws Exception {
        UpcomingListActivity upcoming = open(R.id.img_upcoming_resv, UpcomingListActivity.class);
        // Called only for its layout pass, so that the first row's view holder exists before its
        // stops link is tapped.
        rowText(upcoming.recyclerView, 0, R.id.lb_booking_no);
        Backend.click(upcoming.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lb_st_view));
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialoglist) != null);
        Dialog stops = ShadowDialog.getLatestDialog();
        RecyclerView list = stops.findViewById(R.id.dialoglist);
        // Reservation 7001 has one stop, on 1455 Market St.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(rowText(list, 0, R.id.lb_stops).contains("1455 Market St"));

        // The stops dialog is dismissed first; a tap on the row then starts the detail screen with
        // the reservation id as the "extraData" extra.
        stops.dismiss();
        clickRow(upcoming.recyclerView, 0);
        Intent detail = shadowOf(upcoming).getNextStartedActivity();
        assertEquals(PastUpcomingDetailScreen.class.getName(), detail.getComponent().getClassName());
        assertEquals("7001", detail.getStringExtra("extraData"));
    }

    @Test
    public void pastAndOngoingListsShowTheirReservations() throws Exception {
        PastListActivity past = open(R.id.img_past_resv, PastListActivity.class);
        assertEquals("C7004", rowText(past.recyclerView, 0, R.id.lb_booking_no));
        // open() reuses the same home screen, so the ongoing list is reached after the past list
        // without going back.
        OnGoingListActivity ongoing = open(R.id.img_on_gng_resv, OnGoingListActivity.class);
        assertEquals(1, ongoing.recyclerView.getAdapter().getItemCount());
    }
}
