/*
 * Shows a booking that has just been confirmed and lets the user act on it. The booking arrives as
 * a parcelable intent extra and holds a one-way leg, plus a return leg when it is a round trip.
 * InflateDataIntoViews fills the labels, stops, child seats, extra passengers and map markers for
 * one leg. onMapReady makes the first fill with the one-way leg, and the two leg buttons fill the
 * screen again and set whichTripType. Per-leg flags record whether a leg has been cancelled or
 * added to the device calendar. Other buttons post an EditJobEvent on the EventBus and close the
 * screen, or return to the home or booker screens.
 */
package com.teldanor.RideLater;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.CalendarContract;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Renladex.BaseWrapperClass;
import com.Renladex.BaseWrapperInterface;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.limoalliance.elite.R;
import com.teldanor.Adapters.AdditionalPassengersAdapter;
import com.teldanor.BookerSection.BookerPassengerListActivity;
import com.teldanor.BookerSection.BookerPaxDashboardActivity;
import com.teldanor.Events.EditJobEvent;
import com.teldanor.Model.Common.CommonPickUpDropOffStopObj;
import com.teldanor.Model.Common.CommonRequestForAll;
import com.teldanor.Model.Common.CommonResponseForAll;
import com.teldanor.Model.Request.CreateReservationRequest;
import com.teldanor.Model.Request.CreateReservationRequestOneTwoWay;
import com.teldanor.Model.Response.GetReservationResponseGSRecordsAdditionalPassanger;
import com.teldanor.Model.Response.GetReservationResponseGSRecordsChild_seat_count;
import com.teldanor.Utility.CustomMapFragment;
import com.teldanor.Utility.FinishActivity;
import com.teldanor.Utility.GlobalPassengerPreference;
import com.teldanor.Utility.Utility;
import com.teldanor.Utility.UtilityCommon;
import com.teldanor.global_chauffeur.HomeActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

/**
 * The map fragment loads asynchronously and calls onMapReady when it is done, so the screen's
 * first fill waits for the map instead of running in onCreate.
 */
public class ConfirmationScreen extends AppCompatActivity implements OnMapReadyCallback {
    /**
     * Null until onMapReady runs. InflateDataIntoViews checks it before clearing the map or adding
     * markers, so the labels can be filled before the map exists.
     */
    private GoogleMap googleMap;
    @BindView(R.id.lb_pickup_location)
    TextView lbPickupLocation;
    @BindView(R.id.lb_drop_off)
    TextView lbDropDownLocation;
    @BindView(R.id.lb_luggage_count)
    TextView lbLuggage;
    @BindView(R.id.lb_adult_count)
    TextView lbAdult;
    @BindView(R.id.lb_total_fare)
    TextView lbTotalFare;

    @BindView(R.id.lb_total_fare_converted)
    TextView lbTotalFareConverted;

    @BindView(R.id.lb_payment)
    TextView lbPayment;
    @BindView(R.id.lb_pick_up_time)
    TextView lbPickUpDate;
    @BindView(R.id.lb_passenger_name)
    TextView lbPassengerName;
    @BindView(R.id.lb_conf_no)
    TextView lbConfirmationNo;
    @BindView(R.id.lb_passenger_no)
    TextView lbPassengerNo;
    @BindView(R.id.lb_service_type)
    TextView lbServiceType;
    @BindView(R.id.lb_duration)
    TextView lbJobDuration;
    @BindView(R.id.lb_distance)
    TextView lbJobDistance;
    @BindView(R.id.lb_vehicle_type)
    TextView lbVehicleType;

    @BindView(R.id.layout_stops)
    LinearLayout layoutStops;
    @BindView(R.id.layout_child_seat_count)
    LinearLayout layoutChildSeat;
    /**
     * Shown or hidden once in onCreate from the show_prices_in_app setting; the fare labels inside
     * it are still filled either way.
     */
    @BindView(R.id.layout_total_fare)
    LinearLayout layout_total_fare;
    /**
     * Its text doubles as state: several click handlers compare it with R.string.cancelled to
     * decide whether the leg now shown is already cancelled.
     */
    @BindView(R.id.cancelJob)
    TextView cancelJob;
    /**
     * Holds the two leg buttons. onCreate makes it visible only for round trips.
     */
    @BindView(R.id.layout_rserv)
    LinearLayout layout_rserv;
    @BindView(R.id.scrollDownImage)
    ImageView scrollDownImage;
    /**
     * Scroll hint. Clicking it hides it and jumps to the bottom, and the scroll listener shows or
     * hides it again.
     */
    @BindView(R.id.scrollDown)
    RelativeLayout scrollDown;
    @BindView(R.id.mrecyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.lb_resrv_1)
    TextView lbResrv1;
    @BindView(R.id.lb_resrv_2)
    TextView lbResrv2;

    /**
     * Background for whichever leg button is not selected. The selected one gets a plain app_red
     * color instead.
     */
    @BindDrawable(R.drawable.rectangle_grey_white_base)
    Drawable reservWhiteBtn;

    @BindColor(R.color.white)
    int txtWhiteColor;

    /**
     * Text color for the unselected leg button; txtWhiteColor is used for the selected one.
     */
    @BindColor(R.color.black_app)
    int txtBlueColor;


    /**
     * Stays null if the intent carries no extra. Apart from the two leg buttons, the methods that
     * use it assume it is non-null.
     */
    private CreateReservationRequest createReservationRequestReceived;
    private GlobalPassengerPreference preference;

    @BindView(R.id.scroll_bar)
    ScrollView scroll_bar;
    /**
     * Backing list for the additional-passenger adapter. Each fill clears it and refills it, so
     * rows never carry over from the other leg.
     */
    private ArrayList<GetReservationResponseGSRecordsAdditionalPassanger> passengersList = new ArrayList<>();

    /**
     * Per-leg cancelled flags. GetCancelJob sets the flag before the request is answered, and
     * resetCancelFlag clears it again on failure or on a non-success reply.
     */
    private boolean isFirstJobCancelled = false;
    private boolean isSecJobCancelled = false;

    /**
     * True only when the extra's return-trip field equals "yes", ignoring case. It decides which
     * EditJobEvent constructor arguments and which calendar prompts are used.
     */
    private boolean isRoundTrip = false;
    /**
     * Set when the user accepts the calendar prompt for a leg. AddCalBtnClick reads them to refuse
     * adding the same leg a second time.
     */
    private boolean isFirstEventSave = false;
    private boolean isSecEventSave = false;

    // 0 = first (one way) trip shown, 1 = return trip shown
    private int whichTripType = 0;

    // Leg that the last cancel request was sent for
    private int cancelTripType = 0;

    /**
     * Views are bound before anything reads them. The map is requested next, and the extra and
     * round-trip flag are read before the map callback can fill the screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmed_reservation);
        ButterKnife.bind(this);
        preference = GlobalPassengerPreference.getInstance(ConfirmationScreen.this);


        CustomMapFragment cutomSupportMapFragment = (CustomMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        cutomSupportMapFragment.getMapAsync(this);
        // Prices are shown only when the setting equals "Y", ignoring case; any other value, such
        // as "N", hides the fare block.
        if (UtilityCommon.show_prices_in_app.equalsIgnoreCase("Y")) {
            layout_total_fare.setVisibility(View.VISIBLE);
        } else {
            layout_total_fare.setVisibility(View.GONE);

        }
        if (getIntent() != null) {
            if (getIntent().getParcelableExtra(UtilityCommon.EXTRA_DATA) != null) {
                createReservationRequestReceived = getIntent().getParcelableExtra(UtilityCommon.EXTRA_DATA);
            }

            // When the return-trip field is null, isRoundTrip stays false and the leg buttons keep
            // whatever visibility the layout gives them.
            if (createReservationRequestReceived != null && createReservationRequestReceived.getIsReturnTrip() != null) {
                if (createReservationRequestReceived.getIsReturnTrip().equalsIgnoreCase("yes")) {
                    layout_rserv.setVisibility(View.VISIBLE);
                    isRoundTrip = true;
                } else {
                    isRoundTrip = false;
                    layout_rserv.setVisibility(View.GONE);
                }
            }

        }
        setScrollListener();
    }

    /**
     * Clicking the hint hides it and scrolls to the bottom. The posted full scroll runs after the
     * pending layout pass, so it uses the measured content height.
     */
    private void setScrollListener() {
        scrollDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scrollDown.setVisibility(View.GONE);
                scroll_bar.post(new Runnable() {
                    @Override
                    public void run() {
                        scroll_bar.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
                scroll_bar.fullScroll(View.FOCUS_DOWN);
                scroll_bar.scrollTo(20, 20);
            }
        });
        scrollDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollDown.setVisibility(View.GONE);
                scroll_bar.post(new Runnable() {
                    @Override
                    public void run() {
                        scroll_bar.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
                scroll_bar.fullScroll(View.FOCUS_DOWN);
                scroll_bar.scrollTo(20, 20);
            }
        });
        setScrollListeners();

    }

    /**
     * On API 19 the hint is hidden for good. From API 23 a scroll listener drives it. On API 20 to
     * 22 no listener is installed, so the hint keeps its visibility until it is clicked.
     */
    private void setScrollListeners() {

        if (Build.VERSION.SDK_INT == 19) {
            scrollDown.setVisibility(View.GONE);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                scroll_bar.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        // Distance in pixels from the bottom of the viewport to the bottom of the
                        // content. For example, a child bottom of 2000, height 800 and scrollY
                        // 1195 give 5, which is within 10, so the hint is hidden.
                        int scrollDiff = (scroll_bar.getChildAt(scroll_bar.getChildCount() - 1).getBottom() - (scroll_bar.getHeight() + scroll_bar
                                .getScrollY()));

                        // The upward-scroll check runs first and the near-bottom check runs
                        // second, so at the very bottom the hint ends up hidden even while
                        // scrolling up.
                        if (scrollY < oldScrollY) {
                            // scrolling up
                            scrollDown.setVisibility(View.VISIBLE);
                        }
                        if (scrollDiff <= 10) {
                            scrollDown.setVisibility(View.GONE);

                        }
                    }
                });
            }
        }

    }


    /**
     * Passengers ("pax") go to HomeActivity. Bookers go to the dashboard when their account type
     * is empty, and to the passenger list otherwise. The task-clearing flags make the target the
     * root of a fresh task, so back cannot return into the booking flow.
     */
    @OnClick(R.id.img_back_navigation)
    public void BackBtn() {
        if (preference.getUSER_TYPE().equalsIgnoreCase("pax")) {
            Intent oIntent2 = new Intent(ConfirmationScreen.this, HomeActivity.class);
            oIntent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(oIntent2);
            finish();
        } else {
            Intent oIntent2;
            if (preference.getBookerAccountType().isEmpty()) {
                oIntent2 = new Intent(ConfirmationScreen.this, BookerPaxDashboardActivity.class);
            } else {
                oIntent2 = new Intent(ConfirmationScreen.this, BookerPassengerListActivity.class);
            }
            oIntent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(oIntent2);
            finish();
        }
    }

    @OnClick(R.id.fare_est)
    public void Page1BtnClick() {
        // Works only while the shown leg is not labelled cancelled. It posts the edit event,
        // closes the stored vehicle-list screen and then finishes. Any exception from closing that
        // screen is printed and does not stop finish().
        if (!cancelJob.getText().toString().equalsIgnoreCase(getResources().getString(R.string.cancelled))) {
            callEvent();

            try {
                FinishActivity.getVehicaleListScreen().finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
        } else {
            UtilityCommon.showCommonTripDialog(ConfirmationScreen.this, "Cancelled", "This trip has already canceled.");
        }

    }

    /**
     * Same cancelled-label guard as the fare button. It posts the edit event and finishes, but
     * leaves the stored vehicle-list screen alone.
     */
    @OnClick(R.id.add_to_calender)
    public void Page2BtnClick() {
        if (!cancelJob.getText().toString().equalsIgnoreCase(getResources().getString(R.string.cancelled))) {
            callEvent();

            finish();
        } else {
            UtilityCommon.showCommonTripDialog(ConfirmationScreen.this, "Cancelled", "This trip has already canceled.");
        }
    }

    /**
     * Edit button. It behaves like the fare button: it posts the edit event, closes the
     * vehicle-list screen and finishes, unless the shown leg is labelled cancelled.
     */
    @OnClick(R.id.img_btn_edit_resv)
    public void img_btn_edit_resvClick() {
        if (!cancelJob.getText().toString().equalsIgnoreCase(getResources().getString(R.string.cancelled))) {
            callEvent();
            try {
                FinishActivity.getVehicaleListScreen().finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
        } else {
            UtilityCommon.showCommonTripDialog(ConfirmationScreen.this, "Cancelled", "This trip has already canceled.");
        }
    }

    /**
     * Refuses the leg now shown if its saved flag is set. Otherwise it starts the permission check
     * and prompt in addReminderToCalendar.
     */
    @OnClick(R.id.img_btn_add_calendar_resv)
    public void AddCalBtnClick() {
        if (!cancelJob.getText().toString().equalsIgnoreCase(getResources().getString(R.string.cancelled))) {
            if (whichTripType == 0 && isFirstEventSave) {
                UtilityCommon.showAlertDialog(ConfirmationScreen.this, "Event Exist", "Event has already been added.", true);

            } else if (whichTripType == 1 && isSecEventSave) {
                UtilityCommon.showAlertDialog(ConfirmationScreen.this, "Event Exist", "Event has already been added.", true);
            } else {
                addReminderToCalendar();
            }
        } else {
            Toast.makeText(ConfirmationScreen.this, "This job is already cancelled", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Needs both calendar permissions. If either is missing it requests both, and the answer comes
     * back through onRequestPermissionsResult, which calls this method again. For round trips the
     * prompt names the leg shown: 1 when whichTripType is 0, otherwise 2.
     */
    private void addReminderToCalendar() {
        String[] perms = {
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR
        };

        // Request code that onRequestPermissionsResult compares against. The two values must stay
        // equal or the retry never happens.
        int CALENDAR_REQUEST = 42;
        if (checkPermissions(CALENDAR_REQUEST, perms)) {
            if (isRoundTrip) {
                showAlertForCalender(whichTripType == 0 ? "Do you want to update reservation 1 into calendar?" : "Do you want to update reservation 2 into calendar?");

            } else {
                showAlertForCalender("Do you want to add this reservation 1 into calendar?");

            }
        } else {

            ActivityCompat.requestPermissions(this, perms, CALENDAR_REQUEST);
        }
    }

    /**
     * Only the first grant result is checked. If either permission is now held,
     * addReminderToCalendar is retried, and that method asks again unless both are held.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        int CALENDAR_REQUEST = 42;
        if (requestCode == CALENDAR_REQUEST) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                if ((ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED)) {

                    addReminderToCalendar();
                } else {
                    String[] perms = {
                            Manifest.permission.READ_CALENDAR,
                            Manifest.permission.WRITE_CALENDAR
                    };
                    ActivityCompat.requestPermissions(this, perms, CALENDAR_REQUEST);

                }
            }
        }
    }

    /**
     * Hardware back takes the same route as the on-screen back arrow.
     */
    @Override
    public void onBackPressed() {
        BackBtn();
    }

    /**
     * Selects leg 1: it restyles both buttons, sets whichTripType to 0, refills the views and sets
     * the cancel label from isFirstJobCancelled. Because GetCancelJob sets that flag before the
     * reply arrives, switching legs while a request is pending shows the cancelled label.
     */
    @OnClick(R.id.lb_resrv_1)
    public void OneWayClick() {
        lbResrv1.setBackgroundColor(ContextCompat.getColor(this, R.color.app_red));
        lbResrv1.setTextColor(txtWhiteColor);
        lbResrv2.setBackground(reservWhiteBtn);
        lbResrv2.setTextColor(txtBlueColor);
        whichTripType = 0;
        if (createReservationRequestReceived != null) {
            InflateDataIntoViews(createReservationRequestReceived.getOneway());
        }
        if (isFirstJobCancelled) {
            cancelJob.setText(getResources().getString(R.string.cancelled));
        } else {
            cancelJob.setText(getResources().getString(R.string.cancelJob));
        }

    }

    /**
     * Selects leg 2 in the same way, with whichTripType 1, the return-trip data and
     * isSecJobCancelled.
     */
    @OnClick(R.id.lb_resrv_2)
    public void RoundTripClick() {
        lbResrv2.setBackgroundColor(ContextCompat.getColor(this, R.color.app_red));
        lbResrv2.setTextColor(txtWhiteColor);
        lbResrv1.setBackground(reservWhiteBtn);
        lbResrv1.setTextColor(txtBlueColor);
        whichTripType = 1;
        if (createReservationRequestReceived != null) {
            InflateDataIntoViews(createReservationRequestReceived.getReturnTrip());
        }
        if (isSecJobCancelled) {
            cancelJob.setText(getResources().getString(R.string.cancelled));
        } else {
            cancelJob.setText(getResources().getString(R.string.cancelJob));
        }
    }

    /**
     * Asks for confirmation only while the label is not cancelled. Choosing Yes in that dialog
     * calls GetCancelJob for whichever leg whichTripType names at that moment.
     */
    @OnClick(R.id.cancelJob)
    void cancelJob() {
        try {
            if (!cancelJob.getText().toString().equalsIgnoreCase(getResources().getString(R.string.cancelled))) {
                if (isRoundTrip) {
                    showCancleReqDialog(getResources().getString(R.string.Do_you_want_to_cancel));

                } else {
                    showCancleReqDialog(getResources().getString(R.string.Do_you_want_to_cancel));

                }
            } else {
                Toast.makeText(ConfirmationScreen.this, "This job is already cancelled", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Builds the event from the stored booking. A one-way booking passes null for the return
     * reservation id and return car, and empty strings for the return promo. A round trip passes
     * both legs. whichTripType tells the receiver which leg was on screen. The return-trip field
     * must be non-null here.
     */
    public void callEvent() {
        EditJobEvent editJobEvent;
        if (!isRoundTrip) {
            editJobEvent = new EditJobEvent("" + createReservationRequestReceived.getOneway().getReservation_id(), null
                    , whichTripType, createReservationRequestReceived.getOneway().getPrimary_car(), null,
                    createReservationRequestReceived.getIsReturnTrip().equalsIgnoreCase("yes")
                    , createReservationRequestReceived.getOneway().getPromo_id(), createReservationRequestReceived.getOneway().getPromo_code(), "", "");
        } else {
            editJobEvent = new EditJobEvent("" + createReservationRequestReceived.getOneway().getReservation_id()
                    , createReservationRequestReceived.getReturnTrip().getReservation_id()
                    , whichTripType,
                    createReservationRequestReceived.getOneway().getPrimary_car()
                    , createReservationRequestReceived.getReturnTrip().getPrimary_car()
                    , createReservationRequestReceived.getIsReturnTrip().equalsIgnoreCase("yes")
                    , createReservationRequestReceived.getOneway().getPromo_id(), createReservationRequestReceived.getOneway().getPromo_code(),
                    createReservationRequestReceived.getReturnTrip().getPromo_id(), createReservationRequestReceived.getReturnTrip().getPromo_code());
        }

        EventBus.getDefault().post(editJobEvent);
    }

    /**
     * Enables zoom controls, then fills the screen with the one-way leg, which matches the default
     * whichTripType of 0. By now onCreate has already read the extra.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        this.googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        InflateDataIntoViews(createReservationRequestReceived.getOneway());

    }

    /**
     * Clears the map first so markers from the other leg do not pile up. It then sets every label
     * from the given leg. The additional-passenger and child-seat lists of the leg must be
     * non-null.
     */
    private void InflateDataIntoViews(CreateReservationRequestOneTwoWay reservationTripData) {
        if (googleMap != null) {
            googleMap.clear();
        }
        // Dashes are removed from the confirmation id, so "AB-12-34" is shown as "Booking #:
        // AB1234".
        lbConfirmationNo.setText("" + "Booking #: " + reservationTripData.getConfid().replaceAll("-", ""));
        lbPickUpDate.setText("Date & Time: " + Utility.formatted_date(ConfirmationScreen.this, reservationTripData.getPu_date().trim())
                + " " + Utility.formatted_time(ConfirmationScreen.this, reservationTripData.getPu_time().trim()));
        lbServiceType.setText("Service Type: " + reservationTripData.getService_type_name());
        // The view named lbLuggage shows the number of additional passengers here. A new layout
        // manager and adapter are attached on every fill.
        if (reservationTripData.getAdditional_passengers().size() > 0) {
            lbLuggage.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            lbLuggage.setText("Additional Passengers : " + reservationTripData.getAdditional_passengers().size());
            passengersList.clear();
            passengersList.addAll(reservationTripData.getAdditional_passengers());
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mRecyclerView.setHasFixedSize(true);
            LinearLayoutManager llm = new LinearLayoutManager(this);

            mRecyclerView.setLayoutManager(llm);
            AdditionalPassengersAdapter mAdapter = new AdditionalPassengersAdapter(this, passengersList);
            mRecyclerView.setAdapter(mAdapter);

        } else {
            lbLuggage.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        }


        // The duration is parsed as whole seconds and formatted by secToTime. If parsing fails,
        // sec is still 0, so a value like "abc" shows "0 min". An empty value shows "N/A".
        if (!reservationTripData.getDuration_seconds().isEmpty()) {
            String temp;
            int sec = 0;

            try {
                sec = Integer.parseInt(reservationTripData.getDuration_seconds());
                temp = UtilityCommon.secToTime(sec);
                lbJobDuration.setText("" + temp);
            } catch (NumberFormatException e) {
                lbJobDuration.setText(String.format("%d", sec) + " min");
                e.printStackTrace();
            } catch (Exception e) {
                lbJobDuration.setText(String.format("%d", sec) + " min");
                e.printStackTrace();
            }

        } else {
            lbJobDuration.setText("N/A");
        }
        // Only "km" and "mile" are handled. For any other unit the distance label keeps whatever
        // the previous fill set.
        String radius_unit = preference.getRADIUSUNIT();
        if (radius_unit.equals("km")) {
            // A missing distance falls back to "N/A" in both km and mile mode.
            if (reservationTripData.getDistance_meters() != null && !reservationTripData.getDistance_meters().isEmpty()) {
                String result = Utility.convert_mtr_into_km(reservationTripData.getDistance_meters());
                if (result.length() > 0) {
                    // The kilometre text is converted again, parsed as a float and rounded to two
                    // places by Utility.round before " km" is appended.
                    lbJobDistance.setText(Utility.round(Float.valueOf(Utility.convert_mtr_into_km("" + reservationTripData.getDistance_meters())), 2) + " km");
                } else {
                    lbJobDistance.setText("N/A");
                }
            } else {
                lbJobDistance.setText("N/A");
            }
        } else if (radius_unit.equals("mile")) {
            if (reservationTripData.getDistance_meters() != null && !reservationTripData.getDistance_meters().isEmpty()) {
                String result = Utility.convert_mtr_into_miles(reservationTripData.getDistance_meters());
                if (result.length() > 0) {
                    // The mile conversion text is shown as returned, followed by " Mile(s)".
                    lbJobDistance.setText(result + " Mile(s)");
                } else {
                    lbJobDistance.setText("N/A");
                }
            } else {
                lbJobDistance.setText("N/A");

            }
        }

        // The currency comes from the leg when present, otherwise from the preference. The total
        // is formatted to two decimals, so "125.5" becomes "125.50", and a null total shows "0.0".
        lbTotalFare.setText("" + (reservationTripData.getCurrency() != null ? reservationTripData.getCurrency() : preference.getCURRENCY()) + " " + (reservationTripData.getGrand_total() != null ? String.format("%.2f", Float.valueOf(reservationTripData.getGrand_total())) : "0.0"));

        // The converted fare appears only when the leg has a non-empty converted currency symbol.
        // Otherwise the label is hidden.
        if (reservationTripData.getCustomer_converted_currency_symbol() != null && !reservationTripData.getCustomer_converted_currency_symbol().isEmpty()) {
            lbTotalFareConverted.setVisibility(View.VISIBLE);
            lbTotalFareConverted.setText(reservationTripData.getCustomer_converted_currency_symbol() + " " + reservationTripData.getCustomer_converted_grand_total());
        } else {
            lbTotalFareConverted.setVisibility(View.GONE);
        }

        lbTotalFare.setText("" + (reservationTripData.getCurrency() != null ? reservationTripData.getCurrency()
                : preference.getCURRENCY()) + " " + (reservationTripData.getGrand_total() != null ?
                String.format("%.2f", Float.valueOf(reservationTripData.getGrand_total())) : "0.0"));
        lbVehicleType.setText("Vehicle Type : " + reservationTripData.getVehicle_type_title());
        // When card details are missing, the catch block finds them null and leaves the payment
        // label as the previous fill left it.
        try {
            if (reservationTripData.getCard_details().getPmt_method().equals("2")) {
                lbPayment.setText("Payment: " + reservationTripData.getCard_details().getLast_four());
            } else {
                lbPayment.setText("Payment: " + reservationTripData.getCard_details().getLast_four());
            }
        } catch (Exception e) {
            if (reservationTripData.getCard_details() != null && reservationTripData.getCard_details().getLast_four() != null)
                lbPayment.setText("Payment: " + reservationTripData.getCard_details().getLast_four());
            e.printStackTrace();
        }
        lbPassengerName.setText("Passenger Name: " + reservationTripData.getPassenger_name());
        lbPassengerNo.setText("Passenger Phone: " + reservationTripData.getPass_phone());

        try {
            // Counts below 10 get a leading zero, so "3" shows as "03" and "12" shows unchanged. A
            // non-numeric count leaves the label as it was.
            if (Integer.parseInt(reservationTripData.getAdult_seat_count()) < 10) {
                lbAdult.setText("No. Of Passenger(s) : 0" + reservationTripData.getAdult_seat_count());
            } else {

                lbAdult.setText("No. Of Passenger(s) : " + reservationTripData.getAdult_seat_count());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        CommonPickUpDropOffStopObj pickUpResp;
        CommonPickUpDropOffStopObj dropOffResp;

        pickUpResp = reservationTripData.getPickup_info();
        dropOffResp = reservationTripData.getDropoff_info();

        // Airport pickups are formatted by Utility.setAirportAddress; other pickups show the raw
        // address. The type must be non-null, and a null address leaves the label unchanged.
        if (pickUpResp != null) {
            if (pickUpResp.getType().equalsIgnoreCase("airport")) {
                Utility.setAirportAddress(pickUpResp, lbPickupLocation);
            } else {
                if (pickUpResp.getAddress() != null) {
                    lbPickupLocation.setText(pickUpResp.getAddress());
                }
            }
        }
        // The drop-off uses the same airport-or-address rule as the pickup.
        if (dropOffResp != null) {

            if (dropOffResp.getType().equalsIgnoreCase("airport")) {
                Utility.setAirportAddress(dropOffResp, lbDropDownLocation);
            } else {
                if (dropOffResp.getAddress() != null) {
                    lbDropDownLocation.setText(dropOffResp.getAddress());
                }
            }

        }

        // The stop rows are rebuilt from scratch on every fill and numbered from 1. A null or
        // empty stop list hides the section.
        if (reservationTripData.getStops() != null) {
            if (reservationTripData.getStops().size() > 0) {
                layoutStops.removeAllViews();
                layoutStops.setVisibility(View.VISIBLE);
                ArrayList<LatLng> stopsList = new ArrayList<>();
                for (int i = 0; i < reservationTripData.getStops().size(); i++) {
                    CommonPickUpDropOffStopObj stopObj = reservationTripData.getStops().get(i);

                    // A missing or empty latitude or longitude falls back to 0.0 for that
                    // coordinate, so the marker is still placed.
                    LatLng originLatLng = new LatLng((stopObj.getLatitude() != null && !stopObj.getLatitude().isEmpty()) ? Double.parseDouble(stopObj.getLatitude()) : 0.0, (stopObj.getLongitude() != null && !stopObj.getLongitude().isEmpty()) ? Double.parseDouble(stopObj.getLongitude()) : 0.0);
                    stopsList.add(originLatLng);
                    StopsLayout stopsLayout = new StopsLayout(ConfirmationScreen.this);
                    stopsLayout.txtStops.setText("Stop " + (i + 1) + ": " + stopObj.getAddress());
                    layoutStops.addView(stopsLayout);
                    MarkerOptions stopMarker = new MarkerOptions().position(originLatLng);
                    stopMarker.icon(BitmapDescriptorFactory.fromResource(R.drawable.stop_pin));
                    // Markers are added only once googleMap is ready.
                    if (googleMap != null) {
                        googleMap.addMarker(stopMarker);
                    }

                }

            } else {
                layoutStops.removeAllViews();
                layoutStops.setVisibility(View.GONE);
            }
        } else {
            layoutStops.removeAllViews();
            layoutStops.setVisibility(View.GONE);
        }


        // Builds one line such as "Infant (1), Booster (2), ". Utility.cleanUpCommas then handles
        // the separators before the line goes into a single row. With no seats, the row reads
        // "Child Seat : N/A".
        if (reservationTripData.getChild_seat().size() > 0) {
            layoutChildSeat.removeAllViews();
            StringBuilder tempString = new StringBuilder();
            for (int i = 0; i < reservationTripData.getChild_seat().size(); i++) {
                String childCount = reservationTripData.getChild_seat().get(i).getCount();
                tempString.append(reservationTripData.getChild_seat().get(i).getName() + " (" + childCount + "), ");
            }
            TodlerLayout todlerLayout = new TodlerLayout(ConfirmationScreen.this);
            todlerLayout.txtTodler.setText("Child Seat" + " : " + Utility.cleanUpCommas(tempString.toString()));
            layoutChildSeat.addView(todlerLayout);
        } else {
            layoutChildSeat.removeAllViews();
            TodlerLayout todlerLayout = new TodlerLayout(ConfirmationScreen.this);
            todlerLayout.txtTodler.setText("Child Seat : N/A");
            layoutChildSeat.addView(todlerLayout);
        }


        // Pickup and drop-off coordinates are parsed without the 0.0 fallback used for stops.
        // Zooming waits 500 ms on a Handler so the map has been laid out before the bounds are
        // applied, and googleMap is read when the runnable runs.
        if (pickUpResp != null && dropOffResp != null) {
            LatLng originLatLng = new LatLng(Double.parseDouble(pickUpResp.getLatitude()), Double.parseDouble(pickUpResp.getLongitude()));
            LatLng destinationLatLng = new LatLng(Double.parseDouble(dropOffResp.getLatitude()), Double.parseDouble(dropOffResp.getLongitude()));
            MarkerOptions originMarker = new MarkerOptions().position(originLatLng).title("pickup location");
            originMarker.icon(BitmapDescriptorFactory.fromResource(R.drawable.pick_up_c_pin));
            if (googleMap != null) {
                googleMap.addMarker(originMarker);
            }
            MarkerOptions destinationMarker = new MarkerOptions().position(destinationLatLng).title("dropoff location");
            destinationMarker.icon(BitmapDescriptorFactory.fromResource(R.drawable.drop_off_c_pin));


            if (googleMap != null) {
                googleMap.addMarker(destinationMarker);
            }
            final ArrayList<LatLng> pickDropLLArray = new ArrayList<>();
            pickDropLLArray.add(originLatLng);
            pickDropLLArray.add(destinationLatLng);

            if (pickDropLLArray.size() > 0) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        zoomToCoverAllMarkers(pickDropLLArray, googleMap);
                    }
                }, 500);
            }
        }
    }

    /**
     * Returns true only if every permission given is granted. Once result turns false it stays
     * false. An empty list returns true.
     */
    private boolean checkPermissions(int CALENDAR_REQUEST, String... permissions) {
        boolean result = true;
        for (String perm : permissions) {
            if (!(result && ContextCompat.checkSelfPermission(this, perm) == PackageManager.PERMISSION_GRANTED)) {
                result = false;
            }
        }
        return result;
    }

    /**
     * Choosing Yes sets the saved flag for the leg and then inserts the event. A one-way booking
     * always uses leg 1. Choosing No only dismisses the dialog.
     */
    void showAlertForCalender(String message) {
        final AlertDialog alert_re_request = new AlertDialog.Builder(
                ConfirmationScreen.this).create();
        // Setting Dialog Title
        alert_re_request.setTitle("Add to calendar");
        // Setting Dialog Message
        alert_re_request.setMessage(message);
        // Setting Icon to Dialog
        alert_re_request.setIcon(R.drawable.card_unknown);
        alert_re_request.setCancelable(true);
        // Setting Positive "Yes" Button
        alert_re_request.setButton(DialogInterface.BUTTON_POSITIVE, "Yes",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog1, int which) {
                        if (isRoundTrip) {
                            if (whichTripType == 0) {
                                isFirstEventSave = true;
                                addReminderInCalendar(createReservationRequestReceived.getOneway());
                            } else {
                                isSecEventSave = true;

                                addReminderInCalendar(createReservationRequestReceived.getReturnTrip());
                            }
                        } else {
                            isFirstEventSave = true;
                            addReminderInCalendar(createReservationRequestReceived.getOneway());
                        }
                    }
                });
        // Setting Negative "NO" Button
        alert_re_request.setButton(DialogInterface.BUTTON_NEGATIVE, "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog1, int which) {
                        alert_re_request.dismiss();
                    }
                });

        // Showing Alert Message
        alert_re_request.setIcon(android.R.drawable.ic_dialog_alert);
        alert_re_request.show();
    }

    /**
     * Returns without doing anything if WRITE_CALENDAR is not held. The provider returns a Uri for
     * the new row, or null, and that decides which toast is shown.
     */
    private void addReminderInCalendar(CreateReservationRequestOneTwoWay reservationTripData) {
        ContentResolver cr = getContentResolver();

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        Uri url = cr.insert(CalendarContract.Events.CONTENT_URI, getContentValues(reservationTripData));

        // parseId runs only after the null check on url.
        if (url != null) {
            ContentUris.parseId(url);
            UtilityCommon.showToast(ConfirmationScreen.this, "Your reminder is successfully saved");
        } else {
            Toast.makeText(this, "Some error occure during adding event into calender.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Expects pu_date as year-month-day with dashes and pu_time as hour:minute with an optional
     * ":seconds". For example, time "14:30:00" gives hour 14 and minute 30. The month is reduced
     * by one because Calendar months are zero-based, so "07" becomes 6.
     */
    public ContentValues getContentValues(CreateReservationRequestOneTwoWay reservationTripData) {
        Calendar beginTime = Calendar.getInstance();
        String tempDate = reservationTripData.getPu_date() + " " + reservationTripData.getPu_time();
        String ds1 = tempDate.toString();
        String[] sdf = ds1.split(" ");
        String date1 = sdf[0];
        String time1 = sdf[1];
        String[] arr1 = date1.split("-");
        String d = arr1[2];
        String m = arr1[1];
        String y = arr1[0];
        String[] arr2 = time1.split(":");
        String hour = arr2[0], min = arr2[1];


        // Calendar.getInstance uses the default zone, so these fields are read as local time in
        // the same zone written to EVENT_TIMEZONE below.
        beginTime.set(Integer.parseInt(y), Integer.parseInt(m) - 1, Integer.parseInt(d), Integer.parseInt(hour),
                Integer.parseInt(min));
        // The start and end are the same instant, so the event has no duration.
        long startMillis = beginTime.getTimeInMillis();
        long endMillis = beginTime.getTimeInMillis();

        String timeZone = TimeZone.getDefault().getID();

        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.DTSTART, startMillis);
        values.put(CalendarContract.Events.DTEND, endMillis);
        // The title and description reformat pu_time from BaseDateTimeSecFormat to
        // CalanderEventDateFormat through Utility.format_Day_As_you_Want.
        values.put(CalendarContract.Events.TITLE, "New Booking on " + (Utility.format_Day_As_you_Want
                (reservationTripData.getPu_time(), Utility.BaseDateTimeSecFormat,
                        Utility.CalanderEventDateFormat)));
        values.put(CalendarContract.Events.DESCRIPTION, "You have a booking on " + (Utility
                .format_Day_As_you_Want(reservationTripData.getPu_time(),
                        Utility.BaseDateTimeSecFormat, Utility.CalanderEventDateFormat)));
        // The event is written to a calendar the app can write to, primary first.
        values.put(CalendarContract.Events.CALENDAR_ID, getWritableCalendarId());
        values.put(CalendarContract.Events.EVENT_TIMEZONE, timeZone);
        return values;
    }

    /**
     * Queries calendars whose access level is at least contributor, primary ones first, and takes
     * the first row's id. If the cursor is null or empty, the preset id is returned. The cursor is
     * closed whenever it is non-null.
     */
    private long getWritableCalendarId() {
        long calendarId = 3L;
        Cursor cursor = getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID},
                CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL + " >= ?",
                new String[]{String.valueOf(CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR)}, CalendarContract.Calendars.IS_PRIMARY + " DESC");
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                calendarId = cursor.getLong(0);
            }
            cursor.close();
        }
        return calendarId;
    }


    /**
     * Builds bounds that include every point and animates the camera to them with a 100 px margin.
     * Any exception, for example from a null map, is printed and the camera stays where it is.
     */
    private void zoomToCoverAllMarkers(ArrayList<LatLng> latlngs, GoogleMap map) {

        try {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng latLngPoint : latlngs) {
                builder.include(latLngPoint);
            }
            int padding = 100;//offset from edges of the map in pixels
            LatLngBounds bounds = builder.build();
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);
            map.animateCamera(cu);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches to the other leg first, so whichTripType and the cancel label refer to that leg
     * before the question appears. Choosing Yes then opens the normal cancel confirmation, naming
     * the return trip's confirmation id with dashes removed.
     */
    private void showAlertCancelSecJob() {
        if (whichTripType == 0) {
            RoundTripClick();
        } else {
            OneWayClick();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(ConfirmationScreen.this);
        builder.setMessage("Do you want to cancel the second job as well?")
                .setCancelable(false)
                .setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                })
                .setPositiveButton(getResources().getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                dialog.cancel();
                                showCancleReqDialog("Do you want to cancel booking " + createReservationRequestReceived.getReturnTrip().getConfid().replaceAll("-", "") + "?");
                            }
                        });
        final AlertDialog alert = builder.create();
        if (!alert.isShowing()) {
            alert.show();
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. Yes starts GetCancelJob, and No only
     * closes the dialog.
     */
    public void showCancleReqDialog(String msg) {
        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(ConfirmationScreen.this);
        builder.setTitle(getResources().getString(R.string.confirmation));
        builder.setMessage(msg).setCancelable(
                false).setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(
                            final DialogInterface dialog,
                            final int id) {

                        GetCancelJob();
                    }
                })
                .setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    final DialogInterface dialog,
                                    final int id) {
                                dialog.cancel();
                            }
                        });
        final android.app.AlertDialog alert = builder.create();

        alert.show();
    }

    /**
     * Uses cancelTripType, the leg the request was sent for, instead of whichTripType. This way a
     * leg switch during the request still clears the right flag.
     */
    private void resetCancelFlag() {
        if (cancelTripType == 0) {
            isFirstJobCancelled = false;
        } else {
            isSecJobCancelled = false;
        }
    }

    /**
     * Shows a progress dialog and builds the cancel request from the session preferences and the
     * shown leg's reservation id. Bookers also send their booker ids. The reply arrives at
     * baseWrapperInterface. If building or sending throws, the progress dialog is closed.
     */
    private void GetCancelJob() {


        try {
            UtilityCommon.showDialog("Please wait, Processing... ", ConfirmationScreen.this, true, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            CommonRequestForAll commonRequest = new CommonRequestForAll();
            commonRequest.setUser_id(preference.getID());
            commonRequest.setSession(preference.getSESSION());
            commonRequest.setCompany_id("1076");
            commonRequest.setAccount_id(preference.getAccountId());
            commonRequest.setCurrent(UtilityCommon.send_current_date_time());
            // The cancelled flag for the current leg is set when the request is sent and cleared
            // again if it fails. The label changes to "cancelled" only when onSuccess gets a
            // "success" status.
            cancelTripType = whichTripType;
            if (whichTripType == 0) {
                isFirstJobCancelled = true;
                commonRequest.setReservation_id(createReservationRequestReceived.getOneway().getReservation_id());
            } else {
                isSecJobCancelled = true;
                commonRequest.setReservation_id(createReservationRequestReceived.getReturnTrip().getReservation_id());
            }
            commonRequest.setDriver_id("");
            if (preference.getUSER_TYPE().equalsIgnoreCase("pax")) {
                commonRequest.setIs_booker("no");
            } else {
                commonRequest.setIs_booker("yes");
                commonRequest.setBooker_id(preference.getBookerID());
                commonRequest.setBooker_user_id(preference.getBookerUserID());
            }

            // The "CancelJobApiReq" tag is handed back as the type in onSuccess, which must match
            // it to handle the reply.
            new BaseWrapperClass(ConfirmationScreen.this, baseWrapperInterface, "CancelJobApiReq").PostCancelBookingRequest(commonRequest);

        } catch (Exception e) {
            e.printStackTrace();
            UtilityCommon.DismissDialogCommon();
        }
    }

    /**
     * Both callbacks close the progress dialog first. A failure shows a message and clears the
     * cancelled flag.
     */
    BaseWrapperInterface baseWrapperInterface = new BaseWrapperInterface() {

        // Any reply other than status "success" clears the flag for the leg sent. On success, the
        // label changes only if the leg shown at reply time is flagged. "session_expired" and
        // "error" get their own handling, and other statuses show nothing.
        @Override
        public void onSuccess(Object response, String type) {
            try {
                UtilityCommon.DismissDialogCommon();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (type.equalsIgnoreCase("CancelJobApiReq")) {
                CommonResponseForAll obj = (CommonResponseForAll) response;
                if (obj == null || !"success".equals(obj.getStatus())) {
                    resetCancelFlag();
                }
                if (obj != null) {
                    String res_status = obj.getStatus();
                    if (res_status.equals("success")) {
                        if (whichTripType == 0) {
                            if (isFirstJobCancelled)
                                cancelJob.setText(getResources().getString(R.string.cancelled));
                        } else {
                            if (isSecJobCancelled)
                                cancelJob.setText(getResources().getString(R.string.cancelled));
                        }

                        Toast.makeText(ConfirmationScreen.this, "Cancelled successfully", Toast.LENGTH_SHORT).show();

                    } else if (res_status.equals("session_expired")) {
                        UtilityCommon.session_expired(ConfirmationScreen.this);
                    } else if (res_status.equals("error")) {
                        String error_msg = obj.getMessage();
                        UtilityCommon.showCommonTripDialog(ConfirmationScreen.this, ConfirmationScreen.this.getResources().getString(com.rilixtech.R.string.app_name), error_msg);
                    }

                }
            }

        }

        // Network or parsing failure. It closes the progress dialog, clears the flag for the leg
        // that was sent and tells the user to retry.
        @Override
        public void onFailure(Throwable t) {

            try {
                UtilityCommon.DismissDialogCommon();
            } catch (Exception e) {
                e.printStackTrace();
            }
            resetCancelFlag();
            Toast.makeText(ConfirmationScreen.this, "Unable to cancel the booking. Please try again.", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Row view for the child-seat summary. It inflates its layout into itself, and each fill adds
     * exactly one of these rows.
     */
    public class TodlerLayout extends LinearLayout {
        TextView txtTodler;

        public TodlerLayout(Context context) {
            super(context);
            LayoutInflater.from(context).inflate(R.layout.list_itme_child_seat, this);
            txtTodler = (TextView) findViewById(R.id.tab);

        }
    }

    /**
     * Row view for one stop. InflateDataIntoViews creates one per stop and sets its text to the
     * stop number and address.
     */
    private class StopsLayout extends LinearLayout {

        TextView txtStops;

        public StopsLayout(final Context context) {
            super(context);
            LayoutInflater.from(context).inflate(R.layout.item_stops, this);
            txtStops = (TextView) findViewById(R.id.lb_stops);
        }
    }
}
