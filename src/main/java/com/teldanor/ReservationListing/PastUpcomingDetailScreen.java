/*
 * Shows one booked ride in detail, as either an upcoming or a past trip depending on an intent
 * extra. From this screen the user can cancel, edit, share by email, view fares and the driver, or
 * leave feedback. Loading waits for the map: onCreate requests it asynchronously, onMapReady calls
 * GetSelectedResvDetail, and that reply stores the record in a shared field and calls
 * setDataOnView to place markers and stops. Addresses that arrive without coordinates are geocoded
 * through RetroWrapper with this activity as the Retrofit callback, and the pending flags decide
 * which marker each reply fills. Server requests made through BaseWrapperClass all return to
 * baseWrapperInterface, which dispatches on the API name string given when the request was built.
 */
package com.teldanor.ReservationListing;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Renladex.BaseWrapperClass;
import com.Renladex.BaseWrapperInterface;
import com.Renladex.RetroWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.teldanor.Model.Common.CommonPickUpDropOffStopObj;
import com.teldanor.Model.Common.CommonRequestForAll;
import com.teldanor.Model.Common.CommonResponseForAll;
import com.teldanor.Model.GoogleModelClasses.GoogleGetCurrentAddressType;
import com.teldanor.Model.GoogleModelClasses.GoogleGetaddressTypeResults;
import com.teldanor.Model.HereMapResponse.GetGeocoderResponse;
import com.teldanor.Model.HereMapResponse.GetGeocoderResponseResponseView;
import com.teldanor.Model.HereMapResponse.GetGeocoderResponseResponseViewResult;
import com.teldanor.Model.HereMapResponse.GetGeocoderResponseResponseViewResultLocation;
import com.teldanor.Model.HereMapResponse.GetGeocoderResponseResponseViewResultLocationDisplayPosition;
import com.teldanor.Model.Request.BookerListRequestGS;
import com.teldanor.Model.Request.CreateReservationRequestOneTwoWay;
import com.teldanor.Model.Request.GetReservationRequestGS;
import com.teldanor.Model.Response.GetCommonPaymentMethod;
import com.teldanor.Model.Response.GetPreviousStatusResponseGS;
import com.teldanor.Model.Response.GetPreviousStatusResponseGSRecords;
import com.teldanor.Model.Response.GetReservationResponseGSRecordsPassenger_comments;
import com.teldanor.Model.Response.GetReservationResponseGSRecordsRates;
import com.teldanor.Model.Response.GetReservationResponseGSRecordsReturnTripInfo;
import com.teldanor.Model.Response.OnGoingScreenGS.GetCommonReservationDetailResponseGS;
import com.teldanor.Model.Response.OnGoingScreenGS.GetCommonReservationDetailResponseGSRecord;
import com.teldanor.RideLater.ReservationScreen;
import com.teldanor.Utility.GlobalPassengerPreference;
import com.teldanor.Utility.NoInternet;
import com.teldanor.Utility.Utility;
import com.teldanor.Utility.UtilityCommon;
import com.teldanor.global_chauffeur.ConnectivityReceiver;
import com.teldanor.global_chauffeur.MyApplication;
import com.limoalliance.elite.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own Retrofit callback for the geocoding calls made through RetroWrapper, its
 * own connectivity listener, and its own map callback, so data loading starts only once the map
 * instance exists.
 */
public class PastUpcomingDetailScreen extends AppCompatActivity implements
        Callback<Object>, ConnectivityReceiver.ConnectivityReceiverListener, OnMapReadyCallback {

    /**
     * Used as the title; after the detail loads its text is replaced with the booking number.
     */
    @BindView(R.id.btn_back)
    TextView btnBack;

    /**
     * Its label switches in onCreate between the share-trip text for upcoming jobs and the
     * share-invoice text for past jobs.
     */
    @BindView(R.id.lb_share_trip)
    TextView txtShareTrip;

    /**
     * onCreate makes this visible for upcoming jobs, while the past layout below is shown for past
     * jobs instead.
     */
    @BindView(R.id.upcoming_bottom_layout)
    LinearLayout layoutUpcomingBottom;

    @BindView(R.id.past_bottom_layout)
    LinearLayout layoutPastBottom;

    /**
     * Shows the passenger's feedback text, or a placeholder sentence when none exists; filled by
     * update_Comment_rating.
     */
    @BindView(R.id.txt_psg_comment)
    TextView txtPaxUserCmnt;

    /**
     * Filled by InflatePostJobData with "Driver Name : " followed by the driver's name or N/A, for
     * past jobs only.
     */
    @BindView(R.id.lb_psg_commnt_user)
    TextView txtPaxUserName;

    /**
     * Visible only when the global show-prices flag is "Y", and hidden for past jobs regardless of
     * that flag.
     */
    @BindView(R.id.layout_estimate)
    LinearLayout layoutEstimate;

    /**
     * Hidden for past jobs when the status contains "drop" or the grand total is empty, in favour
     * of txtEstimateMsg.
     */
    @BindView(R.id.rltv_layout_estimate)
    LinearLayout layoutPastEstimate;

    /**
     * Toggled with the price flag, and also one of the two click targets handled by
     * BookingEstimateBtnClick.
     */
    @BindView(R.id.layout_fare)
    LinearLayout layout_fare;

    /**
     * Past-trip duration, distance and fare labels, filled by InflatePostJobData from the loaded
     * record.
     */
    @BindView(R.id.lb_job_time)
    TextView txtJobTime;

    @BindView(R.id.lb_distance)
    TextView txtDistance;

    @BindView(R.id.lb_fare)
    TextView txtFare;

    /**
     * Made visible in setDataOnView only when at least one stop has coordinates that pass the
     * validity check.
     */
    @BindView(R.id.sv_stops)
    ScrollView svStops;

    /**
     * Holds one StopsLayout row per valid stop; it is cleared before rows are added, so a reload
     * does not duplicate them.
     */
    @BindView(R.id.layout_stops)
    LinearLayout layoutStops;

    /**
     * Shown when the fare is not available yet; in the "drop" case its text becomes "Fare
     * calculation in progress".
     */
    @BindView(R.id.lb_estimafer_msg)
    TextView txtEstimateMsg;

    @BindView(R.id.txt_pickupactive)
    TextView txtPickup;

    @BindView(R.id.txt_dropoffactive)
    TextView txtDropOff;

    /**
     * Session and identity store; account id, user id, session and booker ids are read from it for
     * every request this screen sends.
     */
    private GlobalPassengerPreference preference;
    /**
     * reservation_id starts at "-1" and is replaced by the intent extra; activityType must equal
     * the upcoming or past constant for either bottom layout to be shown.
     */
    private String reservation_id = "-1", activityType;

    /**
     * Stays null until onMapReady; setDataOnView adds markers to it, and it only runs after
     * onMapReady has started the detail request.
     */
    private GoogleMap googleMap;
    private RatingBar ratingBar;
    /**
     * The loaded reservation, null until a successful detail reply and replaced on each reload;
     * several click handlers return early while it is null.
     */
    private GetCommonReservationDetailResponseGSRecord getCommonReservationDetailResponseGSRecord;
    /**
     * Drop-off and pickup coordinates, set either straight from the record or from a geocode
     * reply.
     */
    private LatLng DropOffLatLong;

    private LatLng pickUpLatlong;
    /**
     * isPickupReady and isDropOffReady mark an end whose address is still waiting for a geocode
     * reply; isPathCreated is set while any such lookup is outstanding and cleared once both ends
     * are known.
     */
    private boolean isPickupReady = false, isDropOffReady = false, isPathCreated = false;
    /**
     * 1 while the primary geocoder call is in flight, so a failure falls back to the second
     * geocoder; 0 once the fallback has been sent, so a failed fallback does not retry again.
     */
    private int Case = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_past_upcoming_detail);

        // Binding has to happen right after setContentView, because every @BindView field used
        // below is null until then.
        ButterKnife.bind(this);
        preference = GlobalPassengerPreference.getInstance(this);
        ratingBar = findViewById(R.id.feedback_ratingBar_arrivaltime);

        // Loading is driven from onMapReady, so nothing is fetched here; the map must exist before
        // setDataOnView adds markers to it.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        // Both extras are read here; reservation_id is sent with the detail, status and
        // previous-job requests below.
        if (getIntent() != null) {
            reservation_id = getIntent().getStringExtra(UtilityCommon.EXTRA_DATA);
            activityType = getIntent().getStringExtra(UtilityCommon.EXTRA_ACTIVITY_TYPE);
        }

        // The flag is compared case-insensitively with "Y", so "y" also shows prices; any other
        // value hides both price layouts.
        if (UtilityCommon.show_prices_in_app.equalsIgnoreCase("Y")) {
            layout_fare.setVisibility(LinearLayout.VISIBLE);
            layoutEstimate.setVisibility(LinearLayout.VISIBLE);
        } else {
            layout_fare.setVisibility(LinearLayout.GONE);
            layoutEstimate.setVisibility(LinearLayout.GONE);
        }

        // Opens the NoInternet screen straight away if the device is offline at creation.
        checkConnection();

        // This block runs after the price block on purpose: for past jobs it hides layoutEstimate
        // even when prices are enabled.
        if (activityType.equalsIgnoreCase(UtilityCommon.ACTIVITY_UPCOMING)) {
            layoutUpcomingBottom.setVisibility(LinearLayout.VISIBLE);
            layoutPastBottom.setVisibility(LinearLayout.GONE);
            txtShareTrip.setText(getResources().getString(R.string.share_trip));
        } else if (activityType.equalsIgnoreCase(UtilityCommon.ACTIVITY_PAST)) {
            layoutUpcomingBottom.setVisibility(LinearLayout.GONE);
            layoutPastBottom.setVisibility(LinearLayout.VISIBLE);
            layoutEstimate.setVisibility(LinearLayout.GONE);
            txtShareTrip.setText(getResources().getString(R.string.share_invoice));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering on every resume makes this activity the one that receives network changes
        // while it is in the foreground.
        MyApplication.getInstance().setConnectivityListener(this);
    }

    @OnClick(R.id.layout_driver_detail)
    public void DriverDetailBtnClick() {
        if (getCommonReservationDetailResponseGSRecord == null) return;
        if (activityType.equalsIgnoreCase(UtilityCommon.ACTIVITY_PAST)) {
            if (getCommonReservationDetailResponseGSRecord.getPrimary_driver().length() > 0) {
                if (!getCommonReservationDetailResponseGSRecord.getPrimary_driver().equals("0")) {
                    DriverDetailDialogNew driverdialog = new DriverDetailDialogNew(PastUpcomingDetailScreen.this,
                            getCommonReservationDetailResponseGSRecord.getPrimary_driver(),
                            "" + getCommonReservationDetailResponseGSRecord.getReservation_id(),
                            activityType);

                    driverdialog.show();
                    // Size, background and gravity are applied to the dialog window after show(),
                    // which gives a full-width, content-height dialog on a transparent background.
                    driverdialog.getWindow().setLayout(GridLayout.LayoutParams.MATCH_PARENT,
                            GridLayout.LayoutParams.WRAP_CONTENT);
                    driverdialog.getWindow().setBackgroundDrawableResource(
                            android.R.color.transparent);
                    driverdialog.getWindow().setGravity(Gravity.CENTER);
                } else {
                    Toast.makeText(PastUpcomingDetailScreen.this,
                            getResources().getString(R.string.no_driver_assigned),
                            Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(PastUpcomingDetailScreen.this,
                        getResources().getString(R.string.no_driver_assigned),
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            // The reply arrives in baseWrapperInterface under "PreviousjobStatusApiReq", and that
            // handler opens the driver dialog or a no-driver message.
            GetPreviousJobStatus();
        }
    }

    @OnClick(R.id.layout_booking_status)
    public void BookingStatusBtnClick() {
        if (getCommonReservationDetailResponseGSRecord == null) return;
        // Shows the raw status string from the loaded record under a fixed title.
        UtilityCommon.showCommonTripDialog(PastUpcomingDetailScreen.this,
                "BOOKING STATUS", getCommonReservationDetailResponseGSRecord.getStatus());
    }

    @OnClick(R.id.layout_booking_share)
    public void BookingShareBtnClick() {
        if (getCommonReservationDetailResponseGSRecord == null) return;
        if (activityType.equalsIgnoreCase(UtilityCommon.ACTIVITY_PAST)) {
            // The total is compared as raw text, so only those three exact spellings count as
            // zero; for example "0.00" is not one of them and goes on to the later checks.
            if (getCommonReservationDetailResponseGSRecord.getGrand_total().equals("000") ||
                    getCommonReservationDetailResponseGSRecord.getGrand_total().equals("00") ||
                    getCommonReservationDetailResponseGSRecord.getGrand_total().equals("0")) {

                UtilityCommon.showAlertDialog(this, getResources().getString(R.string.alert),
                        "No invoice generated for this job.", true);
            } else if (getCommonReservationDetailResponseGSRecord.getStatus().toLowerCase()
                    .contains("Cancelled") &&
                    (getCommonReservationDetailResponseGSRecord.getGrand_total().equals("000") ||
                            getCommonReservationDetailResponseGSRecord.getGrand_total().equals("00") ||
                            getCommonReservationDetailResponseGSRecord.getGrand_total().equals("0"))) {

                UtilityCommon.showAlertDialog(this, "Alert",
                        "No invoice generated for this job.", true);
            } else if (getCommonReservationDetailResponseGSRecord.getStatus().toLowerCase().contains("drop")) {
                // The status is lower-cased before matching, so "Dropped Off" and "DROP" both land
                // here and block the invoice while the fare is still being worked out.
                UtilityCommon.showAlertDialog(this, "Invoice not generated",
                        "Fare calculation in progress.", true);
            } else {
                showShareEmailDialog();
            }
        } else {
            showShareEmailDialog();
        }
    }

    @OnClick({R.id.layout_fare, R.id.layout_estimate})
    public void BookingEstimateBtnClick(View view) {
        if (getCommonReservationDetailResponseGSRecord == null) return;
        String head = "", estAmount = "";
        switch (view.getId()) {
            case R.id.layout_estimate:
                head = getResources().getString(R.string.strEstimateHeader);
                break;

            case R.id.layout_fare:
                head = getResources().getString(R.string.strFareHeader);
                break;
        }

        // If the extracted value is "0", "00" or "000", only a plain dialog with the total is
        // shown; otherwise the rate breakdown dialog is tried.
        estAmount = UtilityCommon.extractDigits(getCommonReservationDetailResponseGSRecord.getGrand_total());

        if (estAmount.equals("000") || estAmount.equals("00") || estAmount.equals("0")) {
            UtilityCommon.showCommonTripDialog(PastUpcomingDetailScreen.this,
                    getResources().getString(R.string.strEstimateHeader),
                    getCommonReservationDetailResponseGSRecord.getGrand_total());
        } else {
            // A null rates list shows nothing at all, while an empty list shows a toast.
            if (getCommonReservationDetailResponseGSRecord.getRates() != null) {
                if (getCommonReservationDetailResponseGSRecord.getRates().size() > 0) {
                    List<GetReservationResponseGSRecordsRates> rates =
                            getCommonReservationDetailResponseGSRecord.getRates();

                    Bundle bundle = new Bundle();
                    bundle.putString("header", head);
                    // The currency symbols fall back to the preference currency when the record
                    // has none; the converted total falls back to an empty string.
                    bundle.putString("currency", getCommonReservationDetailResponseGSRecord.getCurrency_symbol() != null ? getCommonReservationDetailResponseGSRecord.getCurrency_symbol() : preference.getCURRENCY());
                    bundle.putString("converted_currency", getCommonReservationDetailResponseGSRecord.getCustomer_converted_currency_symbol() != null ? getCommonReservationDetailResponseGSRecord.getCustomer_converted_currency_symbol() : preference.getCURRENCY());
                    bundle.putString("totalAmount", getCommonReservationDetailResponseGSRecord.getGrand_total());
                    bundle.putString("converted_totalAmount", getCommonReservationDetailResponseGSRecord.getCustomer_converted_grand_total() != null ? getCommonReservationDetailResponseGSRecord.getCustomer_converted_grand_total() : "");
                    // putParcelableArrayList needs an ArrayList, so the list from getRates is
                    // cast; that cast needs the runtime list to be an ArrayList and its items to
                    // be Parcelable.
                    bundle.putParcelableArrayList("fareBreakDown", (ArrayList) rates);
                    new FareBreakDownDialgo(PastUpcomingDetailScreen.this, bundle).show();
                } else {
                    Toast.makeText(this, "Breakdown is not available.", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @OnClick(R.id.layout_cancel_reser)
    public void CancelReserBtnClick() {
        if (getCommonReservationDetailResponseGSRecord == null) return;
        // Passing true marks this as the primary job, so a confirmation dialog is shown first and
        // the cancel goes out under "CancelJobApiReq".
        showCancleReqDialog(getCommonReservationDetailResponseGSRecord.getPu_date() + " " +
                getCommonReservationDetailResponseGSRecord.getPu_time().trim(), true);
    }

    @OnClick(R.id.layout_edit_reser)
    public void EditReserBtnClick() {
        // Opens the booking screen in edit mode with a request object copied field by field from
        // the loaded record by setObjectFromOther.
        Intent in = new Intent(this, ReservationScreen.class);
        in.putExtra(UtilityCommon.EXTRA_ACTIVITY_TYPE, UtilityCommon.EXTRA_EDIT_JOB_LOGIN);
        CreateReservationRequestOneTwoWay object = new CreateReservationRequestOneTwoWay();
        CreateReservationRequestOneTwoWay object1 = setObjectFromOther(object);
        in.putExtra(UtilityCommon.EXTRA_DATA_TYPE, object1);
        startActivity(in);
    }

    @OnClick(R.id.layout_edit_comments)
    public void EditCommentsBtnClick() {
        // An empty or "0" primary driver counts as no driver, and feedback is refused in that
        // case.
        if (getCommonReservationDetailResponseGSRecord.getPrimary_driver().equals("") ||
                getCommonReservationDetailResponseGSRecord.getPrimary_driver().equals("0")) {
            Toast.makeText(PastUpcomingDetailScreen.this, getResources()
                    .getString(R.string.no_driver_assigned), Toast.LENGTH_SHORT).show();
        } else {
            // Feedback can be given only when the comment is empty and the rating string is
            // exactly "0.0"; a stored rating of "0" or "0.00" reads as already rated. The result
            // comes back to onActivityResult.
            if (getCommonReservationDetailResponseGSRecord.getPassenger_comments().getPassenger_comment().isEmpty() &&
                    getCommonReservationDetailResponseGSRecord.getPassenger_comments().getPassenger_rating().equals("0.0")) {

                Intent in = new Intent(this, GratuityActivity.class);
                in.putExtra(GratuityActivity.EXTRA_DATA, getCommonReservationDetailResponseGSRecord);
                in.putExtra(UtilityCommon.EXTRA_ACTIVITY_TYPE, UtilityCommon.ACTIVITY_PAST);
                startActivityForResult(in, GratuityActivity.EDIT_FEEDBACK_ACTIVITY_RESULT);
            } else {
                Toast.makeText(this, R.string.job_submit_success_already, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick(R.id.btn_back)
    public void BackBtn() {
        finish();
    }

    //Show Share Email Dialog
    public void showShareEmailDialog() {
        // Reuses a generic one-field edit layout; its text field holds the email addresses to
        // share with.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_edit, null);
        dialogBuilder.setView(dialogView);

        // show() both builds and displays the dialog, so the views below are looked up after it is
        // already on screen.
        final AlertDialog b = dialogBuilder.show();

        TextView txtTitle = dialogView.findViewById(R.id.lbtitle);
        Button btnSubmit = dialogView.findViewById(R.id.btn_submit);

        // Past jobs share a receipt and upcoming jobs share trip details; only the title differs,
        // because the button text is the same in both cases.
        if (activityType.equalsIgnoreCase(UtilityCommon.ACTIVITY_PAST)) {
            txtTitle.setText("Share Receipt");
            btnSubmit.setText("Send Email");
        } else {
            txtTitle.setText("Share Trip Details");
            btnSubmit.setText("Send Email");
        }

        final EditText txtPassword = dialogView.findViewById(R.id.edit_forgot_id);
        Button btnCancel = dialogView.findViewById(R.id.btn_cancel);

        // An empty billing email leaves the field blank with a hint about comma-separated entries;
        // otherwise the field is prefilled and the cursor placed at the end.
        if (getCommonReservationDetailResponseGSRecord.getBilling_email().equals("")) {
            txtPassword.setHint("Please enter email(s) with,separator");
        } else {
            txtPassword.setText(getCommonReservationDetailResponseGSRecord.getBilling_email());
            txtPassword.setSelection(txtPassword.getText().length());
        }

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                b.dismiss();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the input is checked, so an empty submission
                // shows a toast and the user has to open the dialog again.
                b.dismiss();

                if (txtPassword.getText().length() > 0) {
                    // The text is sent exactly as typed, commas included, in a single request;
                    // ShareJobRequest picks invoice or trip from activityType.
                    ShareJobRequest(txtPassword.getText().toString());
                } else {
                    Toast.makeText(PastUpcomingDetailScreen.this, "Please enter email id.",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * AlertDOpen doubles as the primary-job flag: true asks for confirmation and then cancels the
     * main reservation, while false cancels the return trip at once, because showAlertCancelSecJob
     * has already asked.
     */
    public void showCancleReqDialog(String pickupTime, boolean AlertDOpen) {
        if (AlertDOpen) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(PastUpcomingDetailScreen.this);
            alertDialogBuilder.setTitle(getResources().getString(R.string.confirmation));
            alertDialogBuilder
                    .setMessage(getResources().getString(R.string.Do_you_want_to_cancel)).setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            GetCancelJob(AlertDOpen);
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

            // create alert dialog
            AlertDialog alertDialog = alertDialogBuilder.create();

            alertDialog.show();
        } else {
            GetCancelJob(AlertDOpen);
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // The map is stored before the detail request is sent, because setDataOnView adds markers
        // to this field when the reply arrives.
        googleMap = map;

        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.getUiSettings().setRotateGesturesEnabled(true);
        googleMap.getUiSettings().setZoomGesturesEnabled(true);

        // The first detail load is sent here instead of in onCreate, so markers are never added to
        // a null map.
        GetSelectedResvDetail();
    }

    /**
     * Shared callback for every BaseWrapperClass request on this screen; each reply is routed by
     * comparing apiName, ignoring case, with the name given when the request was built, so the two
     * strings must stay in step.
     */
    BaseWrapperInterface baseWrapperInterface = new BaseWrapperInterface() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onSuccess(Object response, String apiName) {
            try {
                // Every reply first closes the progress dialog opened by the request method; an
                // exception while doing so is logged and the reply is still handled.
                UtilityCommon.DismissDialogCommon();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Detail reply. On success the record is stored, the title and views are filled, and
            // for booker accounts the preference ids are synced.
            if (apiName.equalsIgnoreCase("GetSelectedResrvDetailApiResponse")) {
                GetCommonReservationDetailResponseGS getCommonReservationDetailResponseGS =
                        (GetCommonReservationDetailResponseGS) response;

                if (getCommonReservationDetailResponseGS != null) {
                    String status = getCommonReservationDetailResponseGS.getStatus();
                    // Any status other than success or one of the three token statuses is ignored,
                    // so the screen stays empty apart from the progress dialog already being
                    // closed.
                    if (status.equalsIgnoreCase("success")) {
                        if (getCommonReservationDetailResponseGS.getRecord() != null) {
                            getCommonReservationDetailResponseGSRecord = getCommonReservationDetailResponseGS.getRecord();

                            if (getCommonReservationDetailResponseGSRecord != null) {
                                // Dashes are stripped from the confirmation id, so "AB-12-34" is
                                // shown as "Booking No: AB1234".
                                btnBack.setText("Booking No: " +
                                        getCommonReservationDetailResponseGSRecord.getConf_id().replaceAll("-", ""));

                                if (activityType.equalsIgnoreCase(UtilityCommon.ACTIVITY_PAST)) {
                                    // Distance, duration, fare, driver name and feedback are
                                    // filled only for past jobs.
                                    InflatePostJobData(getCommonReservationDetailResponseGSRecord);
                                }

                                // For booker sessions the preference account and user ids are
                                // overwritten with the record's, so later cancel, share and status
                                // requests from this screen send the reservation owner's ids.
                                if (!preference.getBookerAccountType().isEmpty() &&
                                        preference.getBookerAccountType().equalsIgnoreCase(UtilityCommon.ACTIVITY_FROM_BOOKER)) {
                                    preference.setAccountId(getCommonReservationDetailResponseGS.getRecord().getAccount_id());
                                    preference.setID(getCommonReservationDetailResponseGS.getRecord().getUser_id());
                                }

                                // Runs after the fields above are set; it places markers, starts
                                // geocoding for any end without coordinates, and builds the stop
                                // rows.
                                setDataOnView(getCommonReservationDetailResponseGSRecord);
                            }
                        }
                    } else if (status.equalsIgnoreCase("invalidToken")
                            || status.equalsIgnoreCase("session_expired") ||
                            status.equalsIgnoreCase("malformedToken")) {
                        // All three token statuses end the session in the same way.
                        UtilityCommon.session_expired(PastUpcomingDetailScreen.this);
                    }
                }
            } else if (apiName.equalsIgnoreCase("PreviousjobStatusApiReq")) {
                GetPreviousStatusResponseGS getPreviousStatusResponseGS = (GetPreviousStatusResponseGS) response;

                if (getPreviousStatusResponseGS != null) {
                    String status = getPreviousStatusResponseGS.getStatus();
                    if (status.equalsIgnoreCase("success")) {
                        if (getPreviousStatusResponseGS.getRecord() != null) {
                            GetPreviousStatusResponseGSRecords record = getPreviousStatusResponseGS.getRecord();

                            if (record != null) {
                                // The driver comes from this status reply, not from the stored
                                // record; a null or empty driver id gives the no-driver message.
                                // The stored record still supplies the reservation id, which is
                                // why the click handler requires it to be loaded.
                                if (record.getDriver_id() != null && !record.getDriver_id().isEmpty()) {
                                    DriverDetailDialogNew driverdialog = new DriverDetailDialogNew(PastUpcomingDetailScreen.this,
                                            record.getDriver_id(), "" +
                                            getCommonReservationDetailResponseGSRecord.getReservation_id(), activityType);

                                    driverdialog.show();
                                    driverdialog.getWindow().setLayout(GridLayout.LayoutParams.MATCH_PARENT,
                                            GridLayout.LayoutParams.WRAP_CONTENT);
                                    driverdialog.getWindow().setBackgroundDrawableResource(
                                            android.R.color.transparent);
                                } else {
                                    UtilityCommon.showCommonTripDialog(PastUpcomingDetailScreen.this,
                                            getResources().getString(com.rilixtech.R.string.app_name),
                                            getResources().getString(R.string.no_driver_assigned));
                                }
                            }
                        }
                    } else if (status.equalsIgnoreCase("invalidToken")
                            || status.equalsIgnoreCase("session_expired") ||
                            status.equalsIgnoreCase("malformedToken")) {
                        UtilityCommon.session_expired(PastUpcomingDetailScreen.this);
                    }
                }

            } else if (apiName.equalsIgnoreCase("JobDetailShareRideApiResponse")) {
                CommonResponseForAll GetCommonResponse = (CommonResponseForAll) response;
                if (GetCommonResponse != null) {
                    // Only the three listed status strings do anything; any other status leaves
                    // the screen as it is.
                    switch (GetCommonResponse.getStatus()) {
                        case "session_expired":
                            UtilityCommon.session_expired(PastUpcomingDetailScreen.this);
                            break;

                        case "success":
                            UtilityCommon.showAlertDialog(PastUpcomingDetailScreen.this,
                                    "Alert", "" + GetCommonResponse.getMessage(), true);
                            break;

                        case "error":
                            String errorMsg = GetCommonResponse.getMessage();
                            Toast.makeText(PastUpcomingDetailScreen.this, errorMsg, Toast.LENGTH_SHORT)
                                    .show();
                            break;
                    }
                }
            } else if (apiName.equalsIgnoreCase("CancelJobApiReq")) {
                // Cancel reply for the main job. On success the matching calendar event is
                // removed, and then the user is either asked about the return trip or sent back to
                // the upcoming list.
                CommonResponseForAll GetCommonResponse = (CommonResponseForAll) response;

                if (GetCommonResponse != null) {
                    String status = GetCommonResponse.getStatus();
                    switch (status) {
                        case "success":
                            try {
                                // The stored calendar id is parsed as a long event id; an empty id
                                // skips the delete, and a non-numeric one throws, is caught, and
                                // the cancel flow carries on.
                                if (getCommonReservationDetailResponseGSRecord.getRes_calender_id().length() > 0) {
                                    Uri eventUri = ContentUris
                                            .withAppendedId(CalendarContract.Events.CONTENT_URI, Long
                                                    .parseLong(getCommonReservationDetailResponseGSRecord.getRes_calender_id()));

                                    getContentResolver().delete(eventUri, null, null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // A return trip counts only when its info and a non-empty id are
                            // present; the screen then stays open while the user is asked whether
                            // to cancel it too.
                            if (getCommonReservationDetailResponseGSRecord.getReturnTripInfo() != null &&
                                    getCommonReservationDetailResponseGSRecord.getReturnTripInfo().getId() != null &&
                                    !getCommonReservationDetailResponseGSRecord.getReturnTripInfo().getId().isEmpty()) {
                                GetReservationResponseGSRecordsReturnTripInfo getReturnTripInfo = getCommonReservationDetailResponseGSRecord.getReturnTripInfo();
                                showAlertCancelSecJob(getReturnTripInfo);
                                Toast.makeText(PastUpcomingDetailScreen.this,
                                        getResources().getString(R.string.cancel_successfully),
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                try {
                                    Toast.makeText(PastUpcomingDetailScreen.this,
                                            getResources().getString(R.string.cancel_successfully),
                                            Toast.LENGTH_SHORT).show();

                                    Intent in = new Intent(PastUpcomingDetailScreen.this, UpcomingListActivity.class);
                                    // CLEAR_TOP with SINGLE_TOP reuses an existing upcoming-list
                                    // instance and closes the screens above it; finish() then
                                    // removes this one as well.
                                    in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    startActivity(in);
                                    finish();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;

                        case "session_expired":
                            UtilityCommon.session_expired(PastUpcomingDetailScreen.this);
                            break;

                        case "error":
                            String errorMsg = GetCommonResponse.getMessage();
                            UtilityCommon.showCommonTripDialog(PastUpcomingDetailScreen.this,
                                    getResources().getString(com.rilixtech.R.string.app_name), errorMsg);
                            break;
                    }
                }
            } else if (apiName.equalsIgnoreCase("CancelJobApiReqReturn")) {
                // Cancel reply for the return trip. It deletes the calendar event stored on the
                // loaded record and then always goes back to the upcoming list on success.
                CommonResponseForAll GetCommonResponse = (CommonResponseForAll) response;

                if (GetCommonResponse != null) {
                    String status = GetCommonResponse.getStatus();
                    switch (status) {
                        case "success":
                            try {
                                if (getCommonReservationDetailResponseGSRecord.getRes_calender_id().length() > 0) {
                                    Uri eventUri = ContentUris
                                            .withAppendedId(CalendarContract.Events.CONTENT_URI, Long
                                                    .parseLong(getCommonReservationDetailResponseGSRecord.getRes_calender_id()));

                                    getContentResolver().delete(eventUri, null, null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                Toast.makeText(PastUpcomingDetailScreen.this,
                                        getResources().getString(R.string.cancel_successfully),
                                        Toast.LENGTH_SHORT).show();

                                Intent in = new Intent(PastUpcomingDetailScreen.this, UpcomingListActivity.class);
                                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(in);
                                finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;

                        case "session_expired":
                            UtilityCommon.session_expired(PastUpcomingDetailScreen.this);
                            break;

                        case "error":
                            // Errors from the return-trip cancel are shown as a toast, while the
                            // main-job cancel shows its error in a dialog.
                            String errorMsg = GetCommonResponse.getMessage();
                            Toast.makeText(PastUpcomingDetailScreen.this, errorMsg, Toast.LENGTH_SHORT)
                                    .show();
                            break;
                    }
                }
            }
        }

        @Override
        public void onFailure(Throwable t) {
            try {
                // A transport failure only closes the progress dialog; no message is shown and no
                // state changes.
                UtilityCommon.DismissDialogCommon();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Fills the pickup, drop-off and stop views and markers from the record. An end whose latitude
     * or longitude is empty is flagged pending and geocoded by address, while an end with both
     * values is parsed and drawn at once.
     */
    private void setDataOnView(GetCommonReservationDetailResponseGSRecord getCommonReservationDetailResponseGSRecord) {
        try {
            // An address is needed for anything to happen: a null pickup or an empty address
            // leaves the text, marker and pending flag unchanged.
            if (getCommonReservationDetailResponseGSRecord.getPickup() != null &&
                    getCommonReservationDetailResponseGSRecord.getPickup().getAddress().length() > 0) {
                txtPickup.setText(getCommonReservationDetailResponseGSRecord.getPickup().getAddress());

                if (getCommonReservationDetailResponseGSRecord.getPickup().getLatitude().isEmpty() ||
                        getCommonReservationDetailResponseGSRecord.getPickup().getLongitude().isEmpty()) {
                    isPickupReady = true;
                    // The geocode reply arrives later in onResponse, which reads isPickupReady to
                    // know the coordinates belong to the pickup.
                    getGeoCodeFromHereMap(getCommonReservationDetailResponseGSRecord.getPickup().getAddress());
                } else {
                    try {
                        isPickupReady = false;

                        LatLng position = new LatLng(Double.parseDouble(getCommonReservationDetailResponseGSRecord.
                                getPickup().getLatitude()), Double.parseDouble(getCommonReservationDetailResponseGSRecord
                                .getPickup().getLongitude()));
                        pickUpLatlong = position;
                        MarkerOptions marker = new MarkerOptions().position(position).title("Pickup");
                        marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.pick_up_c_pin));
                        googleMap.addMarker(marker);
                        // Only the pickup moves the camera, at zoom level 10; the drop-off marker
                        // is added without any camera change.
                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 10));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            if (getCommonReservationDetailResponseGSRecord.getDropoff() != null &&
                    getCommonReservationDetailResponseGSRecord.getDropoff().getAddress().length() > 0) {
                txtDropOff.setText(getCommonReservationDetailResponseGSRecord.getDropoff().getAddress());

                if (getCommonReservationDetailResponseGSRecord.getDropoff().getLatitude().isEmpty() ||
                        getCommonReservationDetailResponseGSRecord.getDropoff().getLongitude().isEmpty()) {
                    // When both ends lack coordinates, both flags end up set and two lookups are
                    // in flight, and Case ends at 1 for both.
                    isDropOffReady = true;
                    getGeoCodeFromHereMap(getCommonReservationDetailResponseGSRecord.getDropoff().getAddress());
                } else {
                    try {
                        isDropOffReady = false;

                        LatLng position = new LatLng(Double.parseDouble(getCommonReservationDetailResponseGSRecord
                                .getDropoff().getLatitude()), Double.parseDouble(getCommonReservationDetailResponseGSRecord
                                .getDropoff().getLongitude()));
                        DropOffLatLong = position;
                        MarkerOptions marker = new MarkerOptions().position(position).title("Drop-off");
                        marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.drop_off_c_pin));
                        googleMap.addMarker(marker);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            if (getCommonReservationDetailResponseGSRecord.getStops() != null) {
                if (getCommonReservationDetailResponseGSRecord.getStops().size() > 0) {
                    ArrayList<LatLng> stopLatlongList = new ArrayList<>();
                    // Rows are cleared before rebuilding, because the detail is reloaded after
                    // feedback is edited.
                    layoutStops.removeAllViews();

                    for (int i = 0; i < getCommonReservationDetailResponseGSRecord.getStops().size(); i++) {
                        CommonPickUpDropOffStopObj stopObj =
                                getCommonReservationDetailResponseGSRecord.getStops().get(i);

                        // A null or empty coordinate becomes "0.0", so a stop with no latitude
                        // parses to 0.0 and then depends on isValidLatLng.
                        double stopLat = Double.parseDouble(stopObj.getLatitude() != null
                                && !stopObj.getLatitude().isEmpty() ? stopObj.getLatitude() : "0.0"),
                                stopLng = Double.parseDouble((stopObj.getLongitude() != null
                                        && !stopObj.getLongitude().isEmpty() ? stopObj.getLongitude() : "0.0"));

                        String text = stopObj.getAddress(), stopNotes = stopObj.getNotes();

                        if (UtilityCommon.isValidLatLng(stopLat, stopLng)) {
                            svStops.setVisibility(ScrollView.VISIBLE);

                            StopsLayout stopsLayout = new StopsLayout(this);
                            // The label number is the position in the full stop list, so if the
                            // first stop is skipped as invalid the only row shown reads "Stop 2".
                            stopsLayout.txtStops.setText(HtmlCompat.fromHtml("Stop " + (i + 1) + ": " + text +
                                    "<br><b>Notes : </b>" + stopNotes, HtmlCompat.FROM_HTML_MODE_LEGACY));

                            layoutStops.addView(stopsLayout);

                            LatLng stopLatLong = new LatLng(stopLat, stopLng);
                            stopLatlongList.add(stopLatLong);

                            MarkerOptions marker = new MarkerOptions().position(stopLatLong);
                            marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.stop_pin));
                            googleMap.addMarker(marker);
                        }
                    }

                }
            }
        } catch (Exception e) {
            // Any exception in the filling above, such as a non-numeric coordinate, stops the rest
            // of the filling; the flag update below still runs.
            e.printStackTrace();
        }

        // isPathCreated mirrors whether any geocode lookup is still outstanding after this pass.
        if (isPickupReady || isDropOffReady) {
            isPathCreated = true;
        } else {
            isPathCreated = false;
            if (pickUpLatlong != null && DropOffLatLong != null) {
                try {
                    isPathCreated = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Fills the past-trip stats from the record. The distance unit comes from the preference and
     * only "km" or "mile" write the distance label; any other unit leaves it unchanged.
     */
    private void InflatePostJobData(GetCommonReservationDetailResponseGSRecord postMeetObject) {
        String radiusType = preference.getRADIUSUNIT();

        if (radiusType.equals("km")) {
            if (postMeetObject.getDistance_metres() != null
                    && !postMeetObject.getDistance_metres().isEmpty()) {
                String convert_mts_to_km = Utility.convert_mtr_into_km(postMeetObject.getDistance_metres());

                if (convert_mts_to_km.length() > 0) {
                    // The converted string is parsed and reformatted to two decimals, so "12.3456"
                    // is shown as "12.35 km"; String.format uses the default locale, so the
                    // decimal separator follows the device.
                    txtDistance.setText(String.format("%.2f", Float.parseFloat(convert_mts_to_km)) + " km");
                } else {
                    txtDistance.setText("N/A");
                }
            } else {
                txtDistance.setText("N/A");
            }
        } else if (radiusType.equals("mile")) {
            if (postMeetObject.getDistance_metres() != null
                    && !postMeetObject.getDistance_metres().isEmpty()) {
                String convert_mts_to_mile = Utility.convert_mtr_into_miles(postMeetObject.getDistance_metres());

                if (convert_mts_to_mile.length() > 0) {
                    txtDistance.setText(String.format("%.2f", Float.parseFloat(convert_mts_to_mile)) + " Mile(s)");
                } else {
                    txtDistance.setText("N/A");
                }
            } else {
                txtDistance.setText("N/A");
            }
        }

        // The record's currency symbol is used when it is non-empty; otherwise the preference
        // currency is used.
        String currencysymbol;
        if (postMeetObject.getCurrency_symbol() != null &&
                !postMeetObject.getCurrency_symbol().isEmpty()) {
            currencysymbol = postMeetObject.getCurrency_symbol();
        } else {
            currencysymbol = preference.getCURRENCY();
        }

        if (postMeetObject.getGrand_total().length() <= 0) {
            txtEstimateMsg.setVisibility(TextView.VISIBLE);
        }
        String totalamount = postMeetObject.getGrand_total();

        // A name must be longer than one character to be shown; a single character or an empty
        // value shows N/A.
        if (postMeetObject.getPrimary_driver_name().length() > 1) {
            txtPaxUserName.setText("Driver Name : " + postMeetObject.getPrimary_driver_name());
        } else {
            txtPaxUserName.setText("Driver Name : N/A");
        }

        // A status containing "drop" takes priority over the empty-total case and also sets the
        // in-progress message text.
        if (postMeetObject.getStatus().toLowerCase().contains("drop")) {
            layoutPastEstimate.setVisibility(LinearLayout.GONE);
            txtEstimateMsg.setVisibility(TextView.VISIBLE);
            txtEstimateMsg.setText("Fare calculation in progress");
        } else if (postMeetObject.getGrand_total().length() <= 0) {
            layoutPastEstimate.setVisibility(LinearLayout.GONE);
            txtEstimateMsg.setVisibility(TextView.VISIBLE);
        }

        String js_time;
        if (postMeetObject.getDuration_seconds() != null
                && !postMeetObject.getDuration_seconds().isEmpty()) {
            // Seconds are divided by 60 and formatted to two decimals, so "90" gives "1.50" and
            // "60" gives "1.00".
            js_time = String.format("%.2f", Float.parseFloat(postMeetObject.getDuration_seconds()) / 60);
        } else {
            js_time = "0.00";
        }

        // Only exactly "0.00" and "1.00" take the singular, so 60 seconds shows "1.00 min" and 90
        // seconds shows "1.50 mins".
        if (js_time.equals("0.00")) {
            js_time += " min";
        } else if (js_time.equals("1.00")) {
            js_time += " min";
        } else {
            js_time += " mins";
        }

        txtJobTime.setText(js_time);

        // An empty or literal "null" total shows the symbol directly followed by "0.00"; otherwise
        // a space separates them, for example "$" and "45.5" give "$ 45.50".
        if (totalamount.isEmpty() || totalamount.equals("null")) {
            txtFare.setText(currencysymbol + "0.00");
        } else {
            txtFare.setText(String.format("%s %.2f", currencysymbol,
                    Float.parseFloat(postMeetObject.getGrand_total())));
        }

        // The stored rating string is parsed to a float for the bar; false means the record's
        // comment object is not rewritten.
        update_Comment_rating(postMeetObject
                .getPassenger_comments().getPassenger_comment(),
                Float.parseFloat(postMeetObject
                        .getPassenger_comments().getPassenger_rating()), false);
    }

    /**
     * Shows the rating and comment; when isfeedback is true it also replaces the record's
     * passenger_comments with a new object, keeping the feedback id and passenger name.
     */
    public void update_Comment_rating(String comment, float rating, boolean isfeedback) {
        ratingBar.setRating(rating);
        if (comment.length() > 0) {
            txtPaxUserCmnt.setText(comment);
        } else {
            txtPaxUserCmnt.setText("No feedback shared for this job");
        }

        if (isfeedback) {
            GetReservationResponseGSRecordsPassenger_comments dummyobj =
                    new GetReservationResponseGSRecordsPassenger_comments();

            dummyobj.setFeedback_id(getCommonReservationDetailResponseGSRecord
                    .getPassenger_comments().getFeedback_id());
            dummyobj.setPassenger_name(getCommonReservationDetailResponseGSRecord
                    .getPassenger_comments().getPassenger_name());
            // The stored comment is read back from the text view, so it holds whatever was just
            // shown there, including the placeholder when the comment was empty.
            dummyobj.setPassenger_comment(txtPaxUserCmnt.getText().toString());
            // The rating is stored as the float's string form, so 4 becomes "4.0" and 0 becomes
            // "0.0", the same string EditCommentsBtnClick checks for "not rated".
            dummyobj.setPassenger_rating("" + ratingBar.getRating());

            getCommonReservationDetailResponseGSRecord.setPassenger_comments(dummyobj);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the feedback screen is handled; the extras arrive in a bundle
        // named "RattingData" with comments, rating and check keys.
        if (requestCode == GratuityActivity.EDIT_FEEDBACK_ACTIVITY_RESULT) {
            if (resultCode == Activity.RESULT_OK) {
                //Get back bundle from Intent
                Bundle extras = data.getBundleExtra("RattingData");
                update_Comment_rating(extras.getString("comments"), extras.getFloat("rating"), extras.getBoolean("check"));
                // The local update above takes effect first, and then the record is fetched again
                // and replaced by the server's copy.
                GetSelectedResvDetail();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A single stop row: item_stops is inflated into this layout, and txtStops is looked up
     * afterwards so it exists once the constructor returns.
     */
    private class StopsLayout extends LinearLayout {
        TextView txtStops;

        public StopsLayout(Context context) {
            super(context);

            LayoutInflater layoutInflater = LayoutInflater.from(context);
            layoutInflater.inflate(R.layout.item_stops, this);

            txtStops = findViewById(R.id.lb_stops);
        }
    }

    /**
     * Sends the detail request that fills the shared record; the reply is routed to the
     * "GetSelectedResrvDetailApiResponse" branch of baseWrapperInterface.
     */
    private void GetSelectedResvDetail() {
        try {
            // If showing the progress dialog throws, any dialog is dismissed and the request is
            // still sent.
            UtilityCommon.showDialog("Please wait, Processing... ", this,
                    true, true);
        } catch (Exception e) {
            e.printStackTrace();
            UtilityCommon.DismissDialogCommon();
        }

        try {
            GetReservationRequestGS reservationRequest = new GetReservationRequestGS();

            reservationRequest.setCompany_id("1076");
            reservationRequest.setReservation_id(reservation_id);
            reservationRequest.setAccount_id(preference.getAccountId());
            reservationRequest.setCurrent(UtilityCommon.send_current_date_time());
            reservationRequest.setSession(preference.getSESSION());
            reservationRequest.setUser_id(preference.getID());

            // A user type of "pax", in any letter case, sends is_booker "no"; any other type sends
            // "yes" along with both booker ids.
            if (preference.getUSER_TYPE().equalsIgnoreCase("pax")) {
                reservationRequest.setIs_booker("no");
            } else {
                reservationRequest.setIs_booker("yes");
                reservationRequest.setBooker_id(preference.getBookerID());
                reservationRequest.setBooker_user_id(preference.getBookerUserID());
            }

            BaseWrapperClass clientWrapperGetJobDetail = new BaseWrapperClass(PastUpcomingDetailScreen.this,
                    baseWrapperInterface, "GetSelectedResrvDetailApiResponse");
            clientWrapperGetJobDetail.PostSelectedReservationDetail(reservationRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server for the current state of this job so the driver detail can come from that
     * reply; it is routed as "PreviousjobStatusApiReq".
     */
    private void GetPreviousJobStatus() {
        try {
            UtilityCommon.showDialog("Please wait, Processing... ", this, true, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        CommonRequestForAll GetCommonRequest = new CommonRequestForAll();
        GetCommonRequest.setUser_id(preference.getID());
        GetCommonRequest.setSession(preference.getSESSION());
        GetCommonRequest.setCurrent(UtilityCommon.send_current_date_time());
        GetCommonRequest.setReservation_id(reservation_id);
        GetCommonRequest.setCompany_id("1076");
        GetCommonRequest.setAccount_id(preference.getAccountId());

        if (preference.getUSER_TYPE().equalsIgnoreCase("pax")) {
            GetCommonRequest.setIs_booker("no");
        } else {
            GetCommonRequest.setIs_booker("yes");
            GetCommonRequest.setBooker_id(preference.getBookerID());
            GetCommonRequest.setBooker_user_id(preference.getBookerUserID());
        }

        try {
            BaseWrapperClass clientWrapperGetPreviousJobStatus = new BaseWrapperClass(PastUpcomingDetailScreen.this,
                    baseWrapperInterface, "PreviousjobStatusApiReq");
            clientWrapperGetPreviousJobStatus.PostActiveJobStatusReq(GetCommonRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True cancels the main reservation with its primary driver; false cancels the return trip
     * using the return trip's id and driver. The chosen name decides which reply branch runs.
     */
    private void GetCancelJob(boolean isprimary_Job) {
        try {
            UtilityCommon.showDialog("Please wait, Processing... ",
                    PastUpcomingDetailScreen.this, true, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String api_name = "";
            CommonRequestForAll GetCommonRequest = new CommonRequestForAll();
            GetCommonRequest.setUser_id(preference.getID());
            GetCommonRequest.setSession(preference.getSESSION());
            GetCommonRequest.setCompany_id("1076");
            GetCommonRequest.setAccount_id(preference.getAccountId());
            GetCommonRequest.setCurrent(UtilityCommon.send_current_date_time());

            if (isprimary_Job) {
                api_name = "CancelJobApiReq";
                // Both branches read the loaded record, so this method needs the detail to have
                // loaded; for false it also needs the return trip info.
                GetCommonRequest.setReservation_id("" + getCommonReservationDetailResponseGSRecord.getReservation_id());
                GetCommonRequest.setDriver_id(getCommonReservationDetailResponseGSRecord.getPrimary_driver());
            } else {
                api_name = "CancelJobApiReqReturn";
                GetCommonRequest.setReservation_id("" + getCommonReservationDetailResponseGSRecord.getReturnTripInfo().getId());
                GetCommonRequest.setDriver_id(getCommonReservationDetailResponseGSRecord.getReturnTripInfo().getPrimary_driver());
            }

            if (preference.getUSER_TYPE().equalsIgnoreCase("pax")) {
                GetCommonRequest.setIs_booker("no");
            } else {
                GetCommonRequest.setIs_booker("yes");
                GetCommonRequest.setBooker_id(preference.getBookerID());
                GetCommonRequest.setBooker_user_id(preference.getBookerUserID());
            }

            BaseWrapperClass baseWrapperClass = new BaseWrapperClass(PastUpcomingDetailScreen.this,
                    baseWrapperInterface, api_name);
            baseWrapperClass.PostCancelBookingRequest(GetCommonRequest);
        } catch (Exception e) {
            // On a failure while building or sending the request, the progress dialog is closed,
            // because no reply will arrive to close it.
            e.printStackTrace();
            UtilityCommon.DismissDialogCommon();
        }
    }

    /**
     * Sends the entered email list for this reservation as an invoice share for past jobs or a
     * trip share otherwise, routed as "JobDetailShareRideApiResponse".
     */
    private void ShareJobRequest(String emailIds) {
        try {
            UtilityCommon.showDialog("Please wait, Processing... ", this, true, true);
        } catch (Exception e) {
            e.printStackTrace();
            UtilityCommon.DismissDialogCommon();
        }

        BookerListRequestGS bookerListRequestGS = new BookerListRequestGS();

        bookerListRequestGS.setUser_id(preference.getID());
        bookerListRequestGS.setAccount_id(preference.getAccountId());
        bookerListRequestGS.setCurrent(UtilityCommon.send_current_date_time());
        bookerListRequestGS.setEmail(emailIds);
        bookerListRequestGS.setReservation_id("" + getCommonReservationDetailResponseGSRecord.getReservation_id());
        bookerListRequestGS.setSession(preference.getSESSION());
        bookerListRequestGS.setCompany_id("1076");

        if (activityType.equalsIgnoreCase(UtilityCommon.ACTIVITY_PAST)) {
            bookerListRequestGS.setType("invoice");
        } else {
            bookerListRequestGS.setType("trip");
        }

        if (preference.getUSER_TYPE().equalsIgnoreCase("pax")) {
            bookerListRequestGS.setIs_booker("no");
        } else {
            bookerListRequestGS.setIs_booker("yes");
            bookerListRequestGS.setBooker_id(preference.getBookerID());
            bookerListRequestGS.setBooker_user_id(preference.getBookerUserID());
        }

        new BaseWrapperClass(this, baseWrapperInterface, "JobDetailShareRideApiResponse")
                .PostShareEmailReq(bookerListRequestGS);
    }

    //Calling GeoCode API Using Retrofit
    public void getGeoCodeFromHereMap(String address) {
        // Setting Case to 1 before the call lets onFailure and non-200 replies fall back to the
        // second geocoder with the same address.
        Case = 1;

        new RetroWrapper(this, this, true, 3).getHereMapGeoCoding(address);
    }

    //Geting Lat Long From Google Using Address
    public void getGoogleAddInDetailLatLng(String address) {
        // Case is reset to 0 before the fallback call, so a failure of this second lookup does not
        // trigger another fallback.
        Case = 0;

        //Calling Retrofit Class
        new RetroWrapper(PastUpcomingDetailScreen.this, PastUpcomingDetailScreen.this, true, 1)
                .getLatLngDeails(address);
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        // Only HTTP 200 is accepted; any other code, including other 2xx codes, takes the failure
        // path.
        if (response != null && response.code() == 200) {
            //Calling Lat Long From Google API
            if (response.body().getClass().getSimpleName()
                    .equals(GoogleGetCurrentAddressType.class.getSimpleName())) {
                GoogleGetCurrentAddressType getAddInDetail = (GoogleGetCurrentAddressType) response.body();

                if (getAddInDetail != null) {
                    if (getAddInDetail.getResults() != null && getAddInDetail.getResults().size() > 0) {
                        if (getAddInDetail.getResults().get(0).getGeometry() != null) {
                            if (getAddInDetail.getResults().get(0).getGeometry().getLocation() != null) {
                                double tempPickLat = 0.0, tempPickLong = 0.0;

                                if (getAddInDetail.getResults().get(0).getGeometry().getLocation().getLat() != 0.0) {
                                    tempPickLat = getAddInDetail.getResults().get(0).getGeometry().getLocation().getLat();
                                }

                                if (getAddInDetail.getResults().get(0).getGeometry().getLocation().getLng() != 0.0) {
                                    tempPickLong = getAddInDetail.getResults().get(0).getGeometry().getLocation().getLng();
                                }

                                if (isPickupReady) {
                                    try {
                                        isPickupReady = false;

                                        LatLng position = new LatLng(tempPickLat, tempPickLong);
                                        pickUpLatlong = position;
                                        MarkerOptions marker = new MarkerOptions().position(position).title("Pickup");
                                        marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.pick_up_c_pin));
                                        googleMap.addMarker(marker);
                                        // Only the pickup moves the camera here, at the same zoom
                                        // of 10 that setDataOnView uses.
                                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 10));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (isDropOffReady) {
                                    try {
                                        isDropOffReady = false;

                                        LatLng position = new LatLng(tempPickLat, tempPickLong);
                                        DropOffLatLong = position;
                                        MarkerOptions marker = new MarkerOptions().position(position).title("Drop off");
                                        marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.drop_off_c_pin));
                                        googleMap.addMarker(marker);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                if (isPathCreated) {
                                    if (pickUpLatlong != null && DropOffLatLong != null) {
                                        try {
                                            isPathCreated = false;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // An empty or null results list shows the service's error message in an
                        // alert, and the pending flag for that end stays set.
                        UtilityCommon.showAlertDialog(this, getResources()
                                .getString(com.rilixtech.R.string.app_name), getAddInDetail.getError_message(), true);
                    }
                }
            } else if (response.body() instanceof GetGeocoderResponse) {
                // The address is recovered from the request's "searchtext" query parameter, so the
                // primary geocoding request has to carry the address under that name for the
                // fallback to receive it.
                final String userResponse = call.request().url().queryParameter("searchtext");

                GetGeocoderResponse getGeocoderResponse = (GetGeocoderResponse) response.body();

                if (getGeocoderResponse != null) {
                    if (getGeocoderResponse.getResponse() != null) {
                        List<GetGeocoderResponseResponseView> responseViewList =
                                getGeocoderResponse.getResponse().getView();

                        // Each missing level of the reply, whether view, result, location or
                        // position, sends the same address to the second geocoder.
                        if (responseViewList != null && responseViewList.size() > 0) {
                            List<GetGeocoderResponseResponseViewResult> viewResultList =
                                    getGeocoderResponse.getResponse().getView().get(0).getResult();

                            if (viewResultList != null && viewResultList.size() > 0) {
                                GetGeocoderResponseResponseViewResultLocation location =
                                        viewResultList.get(0).getLocation();

                                if (location != null) {
                                    GetGeocoderResponseResponseViewResultLocationDisplayPosition
                                            displayPosition = location.getDisplayPosition();

                                    if (displayPosition != null) {
                                        double latitude = 0.0, longitude = 0.0;

                                        if (displayPosition.getLatitude() != 0.0) {
                                            latitude = displayPosition.getLatitude();
                                        }

                                        if (displayPosition.getLongitude() != 0.0) {
                                            longitude = displayPosition.getLongitude();
                                        }

                                        // Same rule as the Google branch: the first slot still flagged
                                        // as pending takes these coordinates, and its flag is
                                        // cleared before the marker is added.
                                        if (isPickupReady) {
                                            try {
                                                isPickupReady = false;

                                                LatLng position = new LatLng(latitude, longitude);
                                                pickUpLatlong = position;
                                                MarkerOptions marker = new MarkerOptions().position(position).title("Pickup");
                                                marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.pick_up_c_pin));
                                                googleMap.addMarker(marker);
                                                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 10));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else if (isDropOffReady) {
                                            try {
                                                isDropOffReady = false;

                                                LatLng position = new LatLng(latitude, longitude);
                                                DropOffLatLong = position;
                                                MarkerOptions marker = new MarkerOptions().position(position).title("Drop off");
                                                marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.drop_off_c_pin));
                                                googleMap.addMarker(marker);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        if (isPathCreated) {
                                            if (pickUpLatlong != null && DropOffLatLong != null) {
                                                try {
                                                    isPathCreated = false;
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    } else {
                                        // A location without a display position also falls back to
                                        // the second geocoder.
                                        getGoogleAddInDetailLatLng(userResponse);
                                    }
                                } else {
                                    getGoogleAddInDetailLatLng(userResponse);
                                }
                            } else {
                                getGoogleAddInDetailLatLng(userResponse);
                            }
                        } else {
                            getGoogleAddInDetailLatLng(userResponse);
                        }
                    } else {
                        getGoogleAddInDetailLatLng(userResponse);
                    }
                }
            }
        } else {
            handleHereMapCommonFailureCase(call);
        }
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        // Network failures go through the same handler as non-200 replies.
        handleHereMapCommonFailureCase(call);
    }

    private void handleHereMapCommonFailureCase(Call<Object> call) {
        // Only a failed primary lookup falls back; when Case is 0 nothing happens, and the pending
        // flag stays set.
        if (Case == 1) {
            getGoogleAddInDetailLatLng(call.request().url().queryParameter("searchtext"));
        }
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Re-checks on every change, so the NoInternet screen opens when the connection drops and
        // closes when it returns.
        checkConnection();
    }

    private void checkConnection() {
        if (ConnectivityReceiver.isConnected()) {
            try {
                // NoInternet.act may not exist, for example when no offline screen is open, so any
                // exception from finishing it is ignored.
                NoInternet.act.finish();
            } catch (Exception e) {
                //do nothing
            }
        } else {
            // Started on each offline check, including the first one from onCreate.
            Intent i = new Intent(this, NoInternet.class);
            startActivity(i);
        }
    }

    /**
     * Copies the loaded record into a reservation request for edit mode. Any exception stops the
     * copying at that point, and the partly filled object is still returned.
     */
    private CreateReservationRequestOneTwoWay setObjectFromOther(CreateReservationRequestOneTwoWay objectClass) {
        try {
            objectClass.setReservation_id(getCommonReservationDetailResponseGSRecord.getReservation_id());
            objectClass.setPu_date(getCommonReservationDetailResponseGSRecord.getPu_date());
            objectClass.setPu_time(getCommonReservationDetailResponseGSRecord.getPu_time());
            // service_hours becomes the hourly time, and vehicle_type is written into both
            // primary_car and vehicle_type.
            objectClass.setHourly_time(getCommonReservationDetailResponseGSRecord.getService_hours());
            objectClass.setPrimary_car(getCommonReservationDetailResponseGSRecord.getVehicle_type());
            objectClass.setVehicle_type(getCommonReservationDetailResponseGSRecord.getVehicle_type());
            objectClass.setPickup_info(getCommonReservationDetailResponseGSRecord.getPickup());
            objectClass.setDropoff_info(getCommonReservationDetailResponseGSRecord.getDropoff());
            objectClass.setChild_seat(getCommonReservationDetailResponseGSRecord.getChild_seat());
            objectClass.setStops(getCommonReservationDetailResponseGSRecord.getStops());
            objectClass.setDriver_r_notes(getCommonReservationDetailResponseGSRecord.getDriver_r_notes());

            // Booker fields are copied only when booker_id is non-null and non-empty; otherwise
            // they stay at the new object's defaults.
            if (getCommonReservationDetailResponseGSRecord.getBooker_id() != null && !getCommonReservationDetailResponseGSRecord.getBooker_id().equalsIgnoreCase("")) {
                objectClass.setBooker_id(getCommonReservationDetailResponseGSRecord.getBooker_id());
                objectClass.setBooked_by(getCommonReservationDetailResponseGSRecord.getBooked_by());
                objectClass.setBooked_by_email(getCommonReservationDetailResponseGSRecord.getBooked_by_email());
                objectClass.setBooked_by_phone(getCommonReservationDetailResponseGSRecord.getBooked_by_phone());
            }

            objectClass.setDuration_seconds(getCommonReservationDetailResponseGSRecord.getDuration_seconds());
            objectClass.setAdditional_passengers(getCommonReservationDetailResponseGSRecord.getAdditional_passengers());

            try {
                // The saved payment method is rebuilt from the card id, payment method and card
                // number fields; a failure here is caught so the remaining fields are still
                // copied.
                GetCommonPaymentMethod getCommonPaymentMethod = new GetCommonPaymentMethod();
                getCommonPaymentMethod.setId(getCommonReservationDetailResponseGSRecord.getCredit_card_id());
                getCommonPaymentMethod.setPmt_method(getCommonReservationDetailResponseGSRecord.getPmt_method());
                getCommonPaymentMethod.setLast_four(getCommonReservationDetailResponseGSRecord.getCard_no());
                objectClass.setCard_details(getCommonPaymentMethod);
            } catch (Exception e) {
                e.printStackTrace();
            }

            objectClass.setAdult_seat_count(getCommonReservationDetailResponseGSRecord.getAdult_seat_count());
            objectClass.setService_type(getCommonReservationDetailResponseGSRecord.getService_type());
            objectClass.setService_type_name(getCommonReservationDetailResponseGSRecord.getService_type_name());
            objectClass.setService_short_code(getCommonReservationDetailResponseGSRecord.getService_short_code());
            objectClass.setJob_type(getCommonReservationDetailResponseGSRecord.getJob_type());
            objectClass.setPass_fname(getCommonReservationDetailResponseGSRecord.getPass_fname());
            objectClass.setPass_lname(getCommonReservationDetailResponseGSRecord.getPass_lname());
            objectClass.setPassenger_name(getCommonReservationDetailResponseGSRecord.getPassenger_name());
            objectClass.setPass_phone(getCommonReservationDetailResponseGSRecord.getPass_phone());
            objectClass.setPass_email(getCommonReservationDetailResponseGSRecord.getPass_email());

            objectClass.setPromo_id(getCommonReservationDetailResponseGSRecord.getPromo_id());
            objectClass.setPromo_code(getCommonReservationDetailResponseGSRecord.getPromo_code());
            objectClass.setCredit_card_id(getCommonReservationDetailResponseGSRecord.getCredit_card_id());
            objectClass.setCard_no(getCommonReservationDetailResponseGSRecord.getCard_no());
            objectClass.setPayment_method(getCommonReservationDetailResponseGSRecord.getPmt_method());

            objectClass.setCurrency(getCommonReservationDetailResponseGSRecord.getCurrency_symbol());
            objectClass.setGrand_total(getCommonReservationDetailResponseGSRecord.getGrand_total());
            objectClass.setDistance_meters(getCommonReservationDetailResponseGSRecord.getDistance_metres());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return objectClass;
    }

    private void showAlertCancelSecJob(GetReservationResponseGSRecordsReturnTripInfo getReservationResponseGSRecordsReturnTripInfo) {
        // "0" stands in when the return trip has no confirmation id, so the message still has a
        // number to show.
        String confirmationNo = "0";

        if (getReservationResponseGSRecordsReturnTripInfo != null &&
                getReservationResponseGSRecordsReturnTripInfo.getConf_id() != null) {
            confirmationNo = getReservationResponseGSRecordsReturnTripInfo.getConf_id();
        }

        androidx.appcompat.app.AlertDialog.Builder builder =
                new androidx.appcompat.app.AlertDialog.Builder(PastUpcomingDetailScreen.this);
        // Dashes are stripped from the return trip's confirmation id, just as for the main booking
        // number in the title.
        builder.setMessage("This reservation has a return trip with booking no "
                + confirmationNo.replaceAll("-", "")
                + " , Do you want to cancel that as well?")
                .setCancelable(false)
                .setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();

                        // Yes cancels the return trip through showCancleReqDialog with false,
                        // which sends the request without a second confirmation.
                        if (getCommonReservationDetailResponseGSRecord != null &&
                                getCommonReservationDetailResponseGSRecord.getReturnTripInfo() != null &&

                                getCommonReservationDetailResponseGSRecord.getReturnTripInfo().getId() != null) {
                            String sec_job_date = getReservationResponseGSRecordsReturnTripInfo.getPu_date()
                                    + " " + getReservationResponseGSRecordsReturnTripInfo.getPu_time();
                            // The combined date and time is trimmed, so an empty time does not
                            // leave a trailing space.
                            showCancleReqDialog(sec_job_date.trim(), false);
                        }
                    }
                });

        androidx.appcompat.app.AlertDialog alertdialog = builder.create();
        if (!alertdialog.isShowing()) {
            alertdialog.show();
        }
    }
}
