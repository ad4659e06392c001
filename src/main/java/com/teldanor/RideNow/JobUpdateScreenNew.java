/*
 * Runs one ride from the rider's side in two modes that share the map, handlers and API callback.
 * In request mode it sends the job to nearby drivers in waves, nearest first, on a one-second
 * countdown, and cancels the job when time runs out. In tracking mode it loads the reservation,
 * then polls the job status every six seconds to move markers, the car icon and the status texts.
 * A job-accepted broadcast switches a request screen into tracking mode. Every network call is
 * tagged with a message name and answered in the one shared callback, which branches on that tag.
 */
package com.teldanor.RideNow;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.Renladex.BaseWrapperClass;
import com.Renladex.BaseWrapperInterface;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.maps.android.SphericalUtil;
import com.limoalliance.elite.R;
import com.teldanor.BookerSection.BookerPaxDashboardActivity;
import com.teldanor.Model.Common.CommonPickUpDropOffStopObj;
import com.teldanor.Model.Common.CommonRequestForAll;
import com.teldanor.Model.Common.CommonResponseForAll;
import com.teldanor.Model.Request.BookerListRequestGS;
import com.teldanor.Model.Request.CancelJobRequestGS;
import com.teldanor.Model.Request.GetReservationRequestGS;
import com.teldanor.Model.Request.SendJobToDriverRequestGS;
import com.teldanor.Model.Response.GetCarListResponse;
import com.teldanor.Model.Response.GetPreviousStatusResponseGS;
import com.teldanor.Model.Response.GetPreviousStatusResponseGSRecords;
import com.teldanor.Model.Response.GetReservationResponseGSRecordsRates;
import com.teldanor.Model.Response.OnGoingScreenGS.GetCommonReservationDetailResponseGS;
import com.teldanor.Model.Response.OnGoingScreenGS.GetCommonReservationDetailResponseGSRecord;
import com.teldanor.ReservationListing.FareBreakDownDialgo;
import com.teldanor.ReservationListing.GratuityActivity;
import com.teldanor.ReservationListing.RateCardDialog;
import com.teldanor.Utility.GlobalPassengerPreference;
import com.teldanor.Utility.LatLngInterpolator;
import com.teldanor.Utility.NoInternet;
import com.teldanor.Utility.Utility;
import com.teldanor.Utility.UtilityCommon;
import com.teldanor.global_chauffeur.ConnectivityReceiver;
import com.teldanor.global_chauffeur.HomeActivity;
import com.teldanor.global_chauffeur.LoginScreen;
import com.teldanor.global_chauffeur.MyApplication;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.text.WordUtils;

public class JobUpdateScreenNew extends AppCompatActivity implements OnMapReadyCallback, ConnectivityReceiver.ConnectivityReceiverListener {

    @BindView(R.id.handle_btn_down)
    TextView toggalBtnDown;
    @BindView(R.id.handle_btn_up)
    TextView toggalBtnUp;
    /**
     * Set to true when the countdown runs out and when the accepted broadcast arrives, that is,
     * whenever the request phase ends.
     */
    boolean isProgCancel = false;
    @BindView(R.id.cancelrequest)
    Button btnCancel;
    @BindView(R.id.btn_back)
    ImageView imgBack;
    @BindView(R.id.img_payment_card)
    ImageView imgPaymentCard;
    @BindView(R.id.edDropOff)
    TextView lbDropOff;
    @BindView(R.id.edPickUp)
    TextView lbPickUp;
    @BindView(R.id.tvDriverName)
    TextView tvDriverName;
    @BindView(R.id.tvDriverRating)
    TextView tvDriverRatting;
    @BindView(R.id.tvDriverPlateNumber)
    TextView tvDriverPlateNo;
    @BindView(R.id.tvCarName)
    TextView tvDriverVehicleType;
    @BindView(R.id.tvDuration)
    TextView tvJobDuration;
    @BindView(R.id.tvDistance)
    TextView tvJobDistance;
    @BindView(R.id.tvTotalFare)
    TextView tvTotalFare;
    @BindView(R.id.tvTotalFareConverted)
    TextView tvTotalFareConverted;
    @BindView(R.id.tvTotalFareCalConverted)
    TextView tvTotalFareCalConverted;
    @BindView(R.id.tvTotalFareCalculated)
    TextView tvTotalFareCalculated;
    @BindView(R.id.tvCardInfo)
    TextView tvCardInfo;
    @BindView(R.id.tvVaccinated)
    TextView tvVaccinated;
    @BindView(R.id.tvPromoApply)
    TextView tvPromoCode;
    @BindView(R.id.tvShareTripStatus)
    TextView tvShareTrip;
    @BindView(R.id.txt_title)
    TextView lbTitle;
    @BindView(R.id.txt_description)
    TextView lbDescription;
    @BindView(R.id.handle_btn_layout)
    LinearLayout layoutHandleDown;
    @BindView(R.id.img_sos)
    ImageView imgSos;
    @BindView(R.id.cancel_ride)
    TextView btnCancelRide;
    @BindView(R.id.layout_driver_status)
    LinearLayout layoutDriverStatus;
    @BindView(R.id.imageDriverProfile)
    ImageView imgDriverPic;
    @BindView(R.id.tvReqPickupAddress)
    TextView lbReqPickUp;
    @BindView(R.id.edReqDropOff)
    TextView lbReqDropOff;
    @BindView(R.id.tv_job_req_header)
    TextView lbJobReqHeader;
    @BindView(R.id.layout_req_bottom_view)
    LinearLayout layoutDriverReqBottomView;
    @BindView(R.id.seekArcContainer)
    FrameLayout frameLayoutSeekBarPin;
    @BindView(R.id.seekBarID)
    ProgressBar seekbarReducing;
    @BindView(R.id.bottom_sheet_job_update)
    LinearLayout bottomSheetJobUpdate;
    @BindView(R.id.llTripFare)
    LinearLayout llTripFare;
    @BindView(R.id.llFare)
    LinearLayout llFare;
    @BindView(R.id.layout_rate_card)
    LinearLayout layoutRateCard;
    private GoogleMap googleMap;
    /**
     * Request code that onActivityResult checks before it reads a new drop-off address from the
     * returned intent.
     */
    private int PICKUP_DROPOFF_ACTIVITY_RESULT = 102;
    /**
     * Holds the drop-off that will be sent when the route is changed; onActivityResult replaces it
     * with the address the user picked.
     */
    private CommonPickUpDropOffStopObj createReservDropOff = new CommonPickUpDropOffStopObj();
    /**
     * Keeps the drop-off as the server last sent it, so GetUpdateDropOff can send the old address
     * next to the new one; setDriverDetails points both fields at the same object, and only
     * createReservDropOff is reassigned later.
     */
    private CommonPickUpDropOffStopObj tempCreateReservDropOff = new CommonPickUpDropOffStopObj();

    /**
     * Starts as "-1" and is overwritten from the launch intent, from the first successful send-job
     * response, or from the accepted broadcast; every request this screen builds carries it.
     */
    private String reservation_id = "-1";
    /**
     * Filled from each status poll and empty until the first one succeeds; the cancel and drop-off
     * update requests send it.
     */
    private String driver_id = "";
    /**
     * Filled from the reservation details; call and SMS actions treat any number of four
     * characters or fewer as missing.
     */
    private String driver_phone = "";
    /**
     * Cars near the pickup passed in by the caller in request mode; GetNearestDriverList sorts
     * their driver ids into the three distance tiers.
     */
    private ArrayList<GetCarListResponse> GetCarArrayList;
    private SendJobToDriverRequestGS sendJobToDriverRequestGS;
    private GetCommonReservationDetailResponseGSRecord getCommonReservationDetailResponseGSRecord;
    private GetPreviousStatusResponseGSRecords getPreviousStatusResponseGSRecords;
    private Marker trackingMarker;
    private String activityType = "";
    private String jobStatus = "";
    private boolean isClickEnabled = false;
    private String previousjobStatus = "";
    /**
     * Text from the last status poll, or empty when the server sent nothing or the literal "null";
     * it is used in the description lines and on the map pins.
     */
    private String eta = "Pick-Up";
    /**
     * Set to "re_request" only by the Re-request path, so a successful cancel keeps the screen
     * open; every other cancel path clears it first, which makes success return to the home
     * screen.
     */
    private String cancel_from = "";
    /**
     * Rebuilt by setDriverDetails from the reservation's time limit and unit and put into the
     * cancel warning; when it is empty, the plain confirmation text is used instead.
     */
    private String cancel_time = "5 minutes";
    /**
     * Last position the car marker was moved to; setCar compares each new fix against it before it
     * animates.
     */
    private LatLng previousCarLatlng;
    /**
     * Zoom level recorded right after the last camera fit; setMarkerOnMap fits the camera again
     * only when the current zoom differs from it.
     */
    private float previousZoom;
    private Handler jobReqHandler;
    /**
     * Pickup pin view inflated fresh by setMarkerOnMap; setInitialMarker turns it into the marker
     * bitmap, so it must be set before that call.
     */
    private View marker;
    private Marker initialMarker;
    private Marker pickUpMarkerCurrent, dropOffMarkerCurrent;
    private LatLng PickUpLatLngCurrent, DropOffLatLngCurrent, DriverLatLngCurrent;
    /**
     * Every driver id the request has been sent to so far, added tier by tier, so the cancel
     * request can reach all of them at once.
     */
    public static ArrayList<String> dummyTotalDriverID = new ArrayList<>();
    /**
     * Driver ids grouped by distance: strBy3 holds the nearest third of the radius, strBy2 the
     * band up to half of it, and strBy1 the rest. Each list is emptied after it has been sent.
     */
    private ArrayList<String> strBy1, strBy2, strBy3;
    /**
     * Ticks since the last tier was sent; sendRequestDriverList sets it back to zero.
     */
    private int runCount = 0;
    /**
     * Seconds left before the request is cancelled automatically; it also sets the maximum of the
     * shrinking progress bar.
     */
    private int req_cancel_time = 40;
    /**
     * Confirmation number from the send-job response, sent in the cancel request; it stays empty
     * if the first send never succeeded.
     */
    private String booking_id = "";
    /**
     * Makes sure the countdown and its progress bar start only on the first successful send-job
     * response, even though each later tier produces another success.
     */
    private boolean called_once = false;
    /**
     * Action of the broadcast that tells a request-mode screen a driver took the job; onResume
     * registers the receiver for it only in request mode.
     */
    public static String JOB_ACEEPTED_BROADCAST = "job_accepted_broadcast";
    public static String INTENT_VALUE = "intent_value";
    private GlobalPassengerPreference preference;
    /**
     * One countdown tick per second. Starting at 40, a tier goes out at 40, 35, 30 and so on,
     * because each is a multiple of 5, and the progress bar shows the value before it drops. Once
     * all tiers are sent, the later calls send nothing. After the tick that shows 1, the counter
     * reaches 0, and the next tick shows the no-cars message and cancels for every contacted
     * driver, about 41 seconds after the start.
     */
    private Runnable jobReqRunnable = new Runnable() {
        public void run() {
            runCount++;

            if (req_cancel_time < 1) {
                Toast.makeText(JobUpdateScreenNew.this, "Sorry no cars are available at the moment, please check back later.", Toast.LENGTH_LONG).show();
                // Both handler removals stop the countdown before the cancel request goes out, so
                // no tick can fire while the cancel is pending.
                jobReqHandler.removeMessages(0);
                jobReqHandler.removeCallbacks(jobReqRunnable);
                isProgCancel = true;
                GetCancelJobRequest();
            } else {
                // runCount is set back to zero on every tier send, so this check only counts ticks
                // since the last send.
                if (runCount == 10) {
                    sendRequestDriverList();
                }
                if (req_cancel_time % 5 == 0) {
                    sendRequestDriverList();
                }

                seekbarReducing.setProgress(req_cancel_time);
                req_cancel_time--;
                // The runnable posts itself again, so the countdown goes on until a cancel, an
                // accept or a BackBtn removes the callbacks.
                jobReqHandler.postDelayed(jobReqRunnable, 1 * 1000);
            }
        }
    };
    private Handler jobUpdateHandler;

    /**
     * Status poll loop: it asks for the job status and posts itself again six seconds later. Only
     * removeCallbacks stops it, which several status branches and the exit paths do.
     */
    private Runnable jobUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            GetPreviousjobStatus();
            jobUpdateHandler.postDelayed(this, 6 * 1000);
        }
    };

    /**
     * Single answer point for every BaseWrapperClass call in this screen. The string given to the
     * BaseWrapperClass constructor comes back as msgName, and the branch it picks decides how the
     * response object is cast. Each branch treats the statuses invalidToken, session_expired and
     * malformedToken the same way: it shows the message and opens LoginScreen as a fresh task.
     */
    BaseWrapperInterface baseWrapperInterface = new BaseWrapperInterface() {
        @Override
        public void onSuccess(Object response, String msgName) {

            try {
                // Any loading dialog is closed first; the try guards against there being no dialog
                // to close.
                UtilityCommon.DismissDialogCommon();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (msgName.equalsIgnoreCase("GetSelectedResrvDetailApiResponse")) {

                GetCommonReservationDetailResponseGS getCommonReservationDetailResponse = (GetCommonReservationDetailResponseGS) response;

                if (getCommonReservationDetailResponse != null) {
                    String status = getCommonReservationDetailResponse.getStatus();

                    // On success the record is kept for later use by BackBtn, tripCostClick and
                    // the share dialog, and then drawn by setDriverDetails, which also starts the
                    // status poll.
                    if (status.equalsIgnoreCase("success")) {

                        if (getCommonReservationDetailResponse.getRecord() != null) {
                            getCommonReservationDetailResponseGSRecord = getCommonReservationDetailResponse.getRecord();
                            if (getCommonReservationDetailResponseGSRecord != null) {
                                setDriverDetails(getCommonReservationDetailResponseGSRecord);
                            }
                        }
                    } else if (status.equalsIgnoreCase("invalidToken") || status.equalsIgnoreCase("session_expired")
                            || status.equalsIgnoreCase("malformedToken")) {
                        // The stored app data is cleared before LoginScreen opens, so the next
                        // screen starts without the stale session.
                        preference.ClearApp();
                        Toast.makeText(JobUpdateScreenNew.this, getCommonReservationDetailResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(JobUpdateScreenNew.this, LoginScreen.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                }
            } else if (msgName.equalsIgnoreCase("PreviousjobStatusApiReq")) {

                GetPreviousStatusResponseGS getPreviousStatusResponseGS = (GetPreviousStatusResponseGS) response;

                if (getPreviousStatusResponseGS != null) {

                    String status = getPreviousStatusResponseGS.getStatus();

                    if (status.equalsIgnoreCase("success")) {

                        if (getPreviousStatusResponseGS.getRecord() != null) {

                            // The latest status record is kept in a field so that ClickOnCancelBtn
                            // can tell a poll has succeeded.
                            getPreviousStatusResponseGSRecords = getPreviousStatusResponseGS.getRecord();

                            if (getPreviousStatusResponseGSRecords != null) {
                                setTitleWithJobStatus(getPreviousStatusResponseGSRecords);
                            }
                        }
                    } else if (status.equalsIgnoreCase("invalidToken") || status.equalsIgnoreCase("session_expired")
                            || status.equalsIgnoreCase("malformedToken")) {
                        preference.ClearApp();
                        Toast.makeText(JobUpdateScreenNew.this, getPreviousStatusResponseGS.getMessage(), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(JobUpdateScreenNew.this, LoginScreen.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                }
            } else if (msgName.equalsIgnoreCase("CancelRunningJobApiReq")) {

                CommonResponseForAll commonResponceObj = (CommonResponseForAll) response;

                if (commonResponceObj != null) {
                    String status = commonResponceObj.getStatus();

                    if (status.equals("success")) {
                        Toast.makeText(JobUpdateScreenNew.this, commonResponceObj.getMessage(), Toast.LENGTH_SHORT).show();

                        // Polling stops on any successful cancel, so a later status reply cannot
                        // redraw a job that no longer exists.
                        if (jobUpdateHandler != null && jobUpdateRunnable != null) {
                            jobUpdateHandler.removeMessages(0);
                            jobUpdateHandler.removeCallbacks(jobUpdateRunnable);
                        }
                        // A re-request cancel leaves the user on this screen; any other cancel
                        // goes back to the home or dashboard screen through finishCurrentActivity.
                        if (cancel_from.equals("re_request")) {
                            cancel_from = "";
                        } else {
                            cancel_from = "";
                            finishCurrentActivity();
                        }

                    } else if (status.equalsIgnoreCase("invalidToken") || status.equalsIgnoreCase("session_expired")
                            || status.equalsIgnoreCase("malformedToken")) {
                        preference.ClearApp();
                        Toast.makeText(JobUpdateScreenNew.this, commonResponceObj.getMessage(), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(JobUpdateScreenNew.this, LoginScreen.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                }
            } else if (msgName.equalsIgnoreCase("SavePathJobApiReq")) {
                try {
                    CommonResponseForAll commonResponceObj = (CommonResponseForAll) response;

                    if (commonResponceObj != null) {
                        String status = commonResponceObj.getStatus();

                        if (status.equalsIgnoreCase("success")) {
                            Toast.makeText(JobUpdateScreenNew.this, "Drop off location updated successfully. ", Toast.LENGTH_SHORT).show();
                            // GetUpdateDropOff stopped the poll before it sent the new route, so a
                            // successful save starts it again at once.
                            startRunnable(0);
                        } else if (status.equalsIgnoreCase("invalidToken") || status.equalsIgnoreCase("session_expired")
                                || status.equalsIgnoreCase("malformedToken")) {
                            preference.ClearApp();
                            Toast.makeText(JobUpdateScreenNew.this, commonResponceObj.getMessage(), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(JobUpdateScreenNew.this, LoginScreen.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        } else {
                            UtilityCommon.showAlertDialog(JobUpdateScreenNew.this,
                                    getResources().getString(com.rilixtech.R.string.app_name), commonResponceObj.getMessage()
                                    , false);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (msgName.equalsIgnoreCase("SendJobToDriverApiReq")) {
                try {
                    CommonResponseForAll sendJobToDriverResponse = (CommonResponseForAll) response;

                    if (sendJobToDriverResponse != null) {

                        String status = sendJobToDriverResponse.getStatus();

                        if (status.equalsIgnoreCase("success")) {
                            // The server's reservation id and confirmation number replace the
                            // local ones, so the next tiers update the same reservation instead of
                            // making new ones, and a cancel can name it.
                            reservation_id = "" + sendJobToDriverResponse.getReservation_id();
                            booking_id = sendJobToDriverResponse.getConf_no();
                            lbJobReqHeader.setText("Connecting to near by chauffeur...");

                            // Each tier send returns here, but the countdown must start only once;
                            // a second run would add a second self-posting chain and make the
                            // count drop twice as fast.
                            if (!called_once) {
                                seekbarReducing.setVisibility(View.VISIBLE);
                                seekbarReducing.setMax(req_cancel_time);
                                btnCancel.setVisibility(View.VISIBLE);
                                // run() is called directly, so the first tick happens at once; the
                                // later ticks come from postDelayed.
                                jobReqRunnable.run();
                                called_once = true;
                            }
                        } else if (status.equalsIgnoreCase("invalidToken") || status.equalsIgnoreCase("session_expired")
                                || status.equalsIgnoreCase("malformedToken")) {

                            UtilityCommon.showToast(JobUpdateScreenNew.this,
                                    sendJobToDriverResponse.getMessage());

                            Intent intent = new Intent(JobUpdateScreenNew.this, LoginScreen.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        } else {
                            // Any status other than success or the token errors ends the request
                            // screen after the server message is shown.
                            UtilityCommon.showToast(JobUpdateScreenNew.this, sendJobToDriverResponse.getMessage());
                            finish();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (msgName.equalsIgnoreCase("CancelJobApiReq")) {

                try {
                    // Closes the dialog that GetCancelJobRequest opened; it throws when no dialog
                    // exists, which the catch absorbs.
                    UtilityCommon.progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                CommonResponseForAll commonResponseForAll = (CommonResponseForAll) response;

                if (commonResponseForAll != null) {
                    String status = commonResponseForAll.getStatus();

                    if (status.equals("success")) {
                        // The countdown must not fire again once the server has confirmed the
                        // cancel.
                        jobReqHandler.removeCallbacks(jobReqRunnable);
                        Toast.makeText(JobUpdateScreenNew.this, commonResponseForAll.getMessage(), Toast.LENGTH_SHORT).show();
                        finish();
                    } else if (status.equalsIgnoreCase("invalidToken") || status.equalsIgnoreCase("session_expired")
                            || status.equalsIgnoreCase("malformedToken")) {
                        preference.ClearApp();
                        Toast.makeText(JobUpdateScreenNew.this, commonResponseForAll.getMessage(), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(JobUpdateScreenNew.this, LoginScreen.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    } else {
                        UtilityCommon.showToast(JobUpdateScreenNew.this, commonResponseForAll.getMessage());
                    }
                }
            } else if (msgName.equalsIgnoreCase("JobDetailShareRideApiResponse")) {

                CommonResponseForAll sendJobToDriverResponse = (CommonResponseForAll) response;

                String status;
                if (sendJobToDriverResponse != null) {
                    status = sendJobToDriverResponse.getStatus();

                    // Share reply: success shows the server text in an alert, session_expired goes
                    // to the shared expiry handler, and error shows the message as a toast.
                    if (status.equals("success")) {
                        UtilityCommon.showAlertDialog(JobUpdateScreenNew.this,
                                "Alert", "" + sendJobToDriverResponse.getMessage(), true);
                    } else if (status.equals("session_expired")) {
                        UtilityCommon.session_expired(JobUpdateScreenNew.this);
                    } else if (status.equals("error")) {

                        String error_msg = sendJobToDriverResponse.getMessage();
                        Toast.makeText(JobUpdateScreenNew.this, error_msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

        @Override
        public void onFailure(Throwable t) {
            try {
                UtilityCommon.DismissDialogCommon();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (activityType.equalsIgnoreCase(UtilityCommon.ACTIVITY_FROM_MY_TRIP)) {
                Toast.makeText(JobUpdateScreenNew.this, "Weak internet connection, please try again.", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView, because the bound views come from that
        // layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_job_req_update);
        ButterKnife.bind(this);

        preference = GlobalPassengerPreference.getInstance(this);
        // Both handlers are made before any intent handling, because the request and tracking
        // paths below may already remove or post callbacks on them.
        jobUpdateHandler = new Handler();
        jobReqHandler = new Handler();

        // Fare rows appear only when the app-wide flag show_prices_in_app is "Y" (compared without
        // case); any other value hides both rows.
        if (UtilityCommon.show_prices_in_app.equalsIgnoreCase("Y")) {
            llFare.setVisibility(View.VISIBLE);
            llTripFare.setVisibility(View.VISIBLE);
        } else {
            llFare.setVisibility(View.GONE);
            llTripFare.setVisibility(View.GONE);
        }

        BottomSheetBehavior bottomSheetBehaviorDriverJobDetails = BottomSheetBehavior.from(bottomSheetJobUpdate);

        // The map loads asynchronously, and the first network work for either mode waits for
        // onMapReady, because the markers need the map.
        SupportMapFragment mapFragment = (SupportMapFragment)
                getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        checkConnection();
        if (getIntent() != null) {
            if (getIntent().getStringExtra(UtilityCommon.EXTRA_ACTIVITY_TYPE) != null) {

                activityType = getIntent().getStringExtra(UtilityCommon.EXTRA_ACTIVITY_TYPE);
            }
            // Request mode: the car list and the prepared job request come from the launch intent,
            // and the pickup and drop-off labels and the countdown bar are shown.
            if (activityType.equalsIgnoreCase(UtilityCommon.ACTIVITY_FROM_MY_TRIP)) {

                GetCarArrayList = getIntent().getParcelableArrayListExtra(UtilityCommon.EXTRA_CAR_LIST_DATA);
                sendJobToDriverRequestGS = getIntent().getParcelableExtra(UtilityCommon.EXTRA_DATA);

                // Read before the null check just below, so a missing request extra throws here
                // and never reaches that check.
                reservation_id = sendJobToDriverRequestGS.getReservation_id();

                layoutDriverStatus.setVisibility(View.GONE);
                imgBack.setVisibility(View.VISIBLE);
                frameLayoutSeekBarPin.setVisibility(View.VISIBLE);

                if (sendJobToDriverRequestGS != null) {

                    lbReqPickUp.setText(sendJobToDriverRequestGS.getPickup_info().getAddress());
                    lbReqDropOff.setText(sendJobToDriverRequestGS.getDropoff_info().getAddress());
                }

            } else {

                // Tracking mode: the intent carries only the reservation id as a string, and the
                // driver status area and bottom sheet are shown instead of the request views.
                if (getIntent().getStringExtra(UtilityCommon.EXTRA_DATA) != null) {
                    reservation_id = getIntent().getStringExtra(UtilityCommon.EXTRA_DATA);
                }
                layoutDriverStatus.setVisibility(View.VISIBLE);
                imgBack.setVisibility(View.GONE);
                imgSos.setVisibility(View.VISIBLE);
                frameLayoutSeekBarPin.setVisibility(View.GONE);
                layoutDriverReqBottomView.setVisibility(View.INVISIBLE);
                bottomSheetJobUpdate.setVisibility(View.VISIBLE);
                // The countdown never runs in tracking mode; clearing it here keeps a stray tick
                // from starting the request flow.
                if (jobReqHandler != null && jobReqRunnable != null) {
                    jobReqHandler.removeMessages(0);
                    jobReqHandler.removeCallbacks(jobReqRunnable);
                }
            }
            // Screens opened from the ongoing list start polling at once instead of waiting for
            // the reservation details.
            if (activityType.equalsIgnoreCase(UtilityCommon.ACTIVITY_ONGOING_LIST)) {
                startRunnable(0);
            }
        }

        // Expanding the sheet swaps the up handle for the down one and disables the status strip
        // and title under it; collapsing undoes this. Dragging only swaps the handles, and the
        // hidden and settling states change nothing.
        bottomSheetBehaviorDriverJobDetails.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_HIDDEN:
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED: {
                        toggalBtnUp.setVisibility(View.GONE);
                        layoutHandleDown.setVisibility(View.VISIBLE);
                        layoutDriverStatus.setEnabled(false);
                        lbTitle.setEnabled(false);
                    }
                    break;
                    case BottomSheetBehavior.STATE_COLLAPSED: {
                        toggalBtnUp.setVisibility(View.VISIBLE);
                        layoutHandleDown.setVisibility(View.GONE);
                        layoutDriverStatus.setEnabled(true);
                        lbTitle.setEnabled(true);
                    }
                    break;
                    case BottomSheetBehavior.STATE_DRAGGING: {
                        toggalBtnUp.setVisibility(View.VISIBLE);
                        layoutHandleDown.setVisibility(View.GONE);
                    }
                    break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        break;
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {

        // The map is kept in a field because the marker, camera and status code later in the flow
        // all draw on it.
        this.googleMap = googleMap;
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        this.googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        this.googleMap.getUiSettings().setCompassEnabled(true);
        this.googleMap.getUiSettings().setRotateGesturesEnabled(true);
        this.googleMap.setTrafficEnabled(false);
        this.googleMap.getUiSettings().setZoomGesturesEnabled(true);

        // Which mode runs is decided only now that the map exists: request mode places the pins
        // and sends the first tier, and every other mode loads the reservation details.
        if (activityType.equalsIgnoreCase(UtilityCommon.ACTIVITY_FROM_MY_TRIP)) {

            startSendReqToDriver(googleMap);

        } else {

            GetSelectedResvDetail();
        }
    }

    /**
     * Places the drop-off and pickup pins, frames both, and starts sending to the drivers. A
     * coordinate that won't parse skips only that pin. A missing job request ends the screen with
     * a connection message.
     */
    private void startSendReqToDriver(GoogleMap googleMap) {

        ArrayList<LatLng> latLngArrayList = new ArrayList<>();
        if (sendJobToDriverRequestGS != null) {

            if (sendJobToDriverRequestGS.getDropoff_info() != null) {

                try {
                    LatLng DropOffLatLng = new LatLng(
                            Double.parseDouble(sendJobToDriverRequestGS.getDropoff_info().getLatitude()),
                            Double.parseDouble(sendJobToDriverRequestGS.getDropoff_info().getLongitude())
                    );
                    googleMap.addMarker(new MarkerOptions()
                            .position(DropOffLatLng)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.drop_off_c_pin)));
                    // Each single-pin camera move is overridden by zoomToCoverAllMarkers below
                    // once both points are in the list.
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(DropOffLatLng, 16));
                    latLngArrayList.add(DropOffLatLng);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (sendJobToDriverRequestGS.getPickup_info() != null) {

                try {

                    LatLng PickUpLatLng = new LatLng(
                            Double.parseDouble(sendJobToDriverRequestGS.getPickup_info().getLatitude()),
                            Double.parseDouble(sendJobToDriverRequestGS.getPickup_info().getLongitude())
                    );
                    googleMap.addMarker(new MarkerOptions()
                            .position(PickUpLatLng)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.pick_up_c_pin)));

                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(PickUpLatLng, 16));
                    latLngArrayList.add(PickUpLatLng);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // If neither pin could be placed, the list is empty; building the bounds then throws,
            // and the catch in zoomToCoverAllMarkers absorbs it.
            zoomToCoverAllMarkers(latLngArrayList, googleMap);

            GetNearestDriverList();
        } else {
            Toast.makeText(JobUpdateScreenNew.this, "Weak internet connection, please try again.", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Puts each car's driver id into a distance tier, then sends the nearest non-empty tier. For a
     * radius of 30, the integer cut-offs are 30/3 = 10 and 30/2 = 15: a car at 8 goes to strBy3,
     * one at 12 to strBy2, and one at 20 to strBy1. A null car list does nothing; an empty one
     * opens MyTripActivity and ends this screen.
     */
    public void GetNearestDriverList() {

        if (GetCarArrayList != null) {

            if (GetCarArrayList.size() > 0) {

                try {
                    dummyTotalDriverID.clear();
                    strBy3 = new ArrayList<>();
                    strBy2 = new ArrayList<>();
                    strBy1 = new ArrayList<>();

                    for (GetCarListResponse temp : GetCarArrayList) {

                        // The radius is read from preferences as an integer on every comparison;
                        // if it does not parse, the catch skips the whole sort and no request is
                        // sent.
                        if (temp.getDistance() < (Integer.parseInt(preference.getON_DEMAND_RADIUS()) / 3)) {
                            strBy3.add(temp.getDriver_id());
                        } else if (temp.getDistance() < (Integer.parseInt(preference.getON_DEMAND_RADIUS()) / 2)) {
                            strBy2.add(temp.getDriver_id());
                        } else {
                            strBy1.add(temp.getDriver_id());
                        }
                    }
                    sendRequestDriverList();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                startActivity(new Intent(JobUpdateScreenNew.this, MyTripActivity.class));
                finish();

            }

        }

    }

    /**
     * Sends only the nearest tier that still has drivers, records its ids for the cancel request,
     * and empties it, so each call moves one band outward. Once all three are empty, a call sends
     * nothing and only sets runCount back to zero.
     */
    private void sendRequestDriverList() {

        if (strBy3.size() > 0) {
            GetCreateJobRequest(strBy3);
            dummyTotalDriverID.addAll(strBy3);
            strBy3.clear();
        } else if (strBy2.size() > 0) {
            GetCreateJobRequest(strBy2);
            dummyTotalDriverID.addAll(strBy2);
            strBy2.clear();
        } else if (strBy1.size() > 0) {
            GetCreateJobRequest(strBy1);
            dummyTotalDriverID.addAll(strBy1);
            strBy1.clear();
        }
        runCount = 0;
    }

    /**
     * Fills the shared job request with the given drivers, the current reservation id and the
     * session fields, then posts it under the SendJobToDriverApiReq tag. A pax user is sent as a
     * non-booker; any other user type adds the booker ids. With no job request, the user is told
     * no cars are free and sent to MyTripActivity.
     */
    public void GetCreateJobRequest(ArrayList<String> strDriverID) {

        if (sendJobToDriverRequestGS != null) {

            try {
                // The token field is set to null whenever a reservation id is present, so sends
                // that reuse an existing reservation go out without it.
                if (!reservation_id.isEmpty()) {
                    sendJobToDriverRequestGS.setConektaToken(null);
                }
                sendJobToDriverRequestGS.setDriver_id(strDriverID);
                sendJobToDriverRequestGS.setAccount_id(preference.getAccountId());
                sendJobToDriverRequestGS.setReservation_id(reservation_id);
                sendJobToDriverRequestGS.setUser_id(preference.getID());
                sendJobToDriverRequestGS.setSession(preference.getSESSION());
                sendJobToDriverRequestGS.setCurrent(UtilityCommon.send_current_date_time());
                sendJobToDriverRequestGS.setCompany_id("1076");
                sendJobToDriverRequestGS.setCompany_id("1076");
                if (preference.getUSER_TYPE().equalsIgnoreCase("pax")) {
                    sendJobToDriverRequestGS.setIs_booker("no");
                } else {
                    sendJobToDriverRequestGS.setIs_booker("yes");
                    sendJobToDriverRequestGS.setBooker_id(preference.getBookerID());
                    sendJobToDriverRequestGS.setBooker_user_id(preference.getBookerUserID());
                }

            } catch (Exception e) {

                e.printStackTrace();
            }

            try {
                new BaseWrapperClass(JobUpdateScreenNew.this,
                        baseWrapperInterface, "SendJobToDriverApiReq")
                        .PostCreateJobRequest(sendJobToDriverRequestGS);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            Toast.makeText(JobUpdateScreenNew.this, "Sorry no cars are available at the moment, please check back later."
                    , Toast.LENGTH_LONG).show();

            startActivity(new Intent(JobUpdateScreenNew.this, MyTripActivity.class));
            finish();
        }
    }

    /**
     * Cancels the pending request for every driver it reached, using the confirmation number and
     * reservation id from the send reply. The reply is handled in the CancelJobApiReq branch,
     * which ends the screen on success.
     */
    private void GetCancelJobRequest() {

        try {
            UtilityCommon.showDialog("Please wait, Processing... ", JobUpdateScreenNew.this, true, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            CancelJobRequestGS cancelJobRequestGS = new CancelJobRequestGS();
            cancelJobRequestGS.setUser_id(preference.getID());
            cancelJobRequestGS.setSession(preference.getSESSION());
            cancelJobRequestGS.setCurrent(UtilityCommon.send_current_date_time());
            cancelJobRequestGS.setBooking_id(booking_id);
            cancelJobRequestGS.setReservation_id(reservation_id);
            cancelJobRequestGS.setAccount_id(preference.getAccountId());
            cancelJobRequestGS.setCompany_id("1076");
            // dummyTotalDriverID holds the ids from every tier sent so far, not just the last one.
            cancelJobRequestGS.setDriver_id(dummyTotalDriverID);
            if (preference.getUSER_TYPE().equalsIgnoreCase("pax")) {
                cancelJobRequestGS.setIs_booker("no");
            } else {
                cancelJobRequestGS.setIs_booker("yes");
                cancelJobRequestGS.setBooker_id(preference.getBookerID());
                cancelJobRequestGS.setBooker_user_id(preference.getBookerUserID());
            }

            new BaseWrapperClass(JobUpdateScreenNew.this,
                    baseWrapperInterface, "CancelJobApiReq")
                    .PostCancelJobRequest(cancelJobRequestGS);
        } catch (Exception e) {
            e.printStackTrace();
            // When building or posting the request fails, the dialog opened above is closed here,
            // because no callback will come to close it.
            UtilityCommon.DismissDialogCommon();
        }
    }

    /**
     * Confirms a cancel during the request phase. If no reservation id exists yet, only a
     * please-wait toast is shown, because there is nothing to cancel on the server.
     */
    private void alertCancelReqJob() {

        new AlertDialog.Builder(JobUpdateScreenNew.this)
                .setTitle("Alert")
                .setMessage("Do you want to cancel this job?")
                .setCancelable(true)
                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                // The countdown stops before the cancel, so it cannot send another
                                // tier or start its own cancel in parallel.
                                jobReqHandler.removeCallbacks(jobReqRunnable);
                                try {
                                    if (reservation_id.equalsIgnoreCase("")) {

                                        UtilityCommon.showToast(JobUpdateScreenNew.this, "Please wait, sending cancel request to driver.");
                                    } else {

                                        GetCancelJobRequest();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                .setNegativeButton("Dismiss",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {

                                dialog.dismiss();
                                if (activityType.equalsIgnoreCase(UtilityCommon.ACTIVITY_FROM_MY_TRIP) && called_once && !isProgCancel) {
                                    jobReqHandler.postDelayed(jobReqRunnable, 1 * 1000);
                                }
                            }
                        }).setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    /**
     * Only request mode has a countdown to stop; in any other mode this button goes straight to
     * the confirmation.
     */
    @OnClick(R.id.cancelrequest)
    public void CancelBtnClick() {

        if (activityType.equalsIgnoreCase(UtilityCommon.ACTIVITY_FROM_MY_TRIP)) {
            if (jobReqHandler != null && jobReqRunnable != null) {
                jobReqHandler.removeMessages(0);
                jobReqHandler.removeCallbacks(jobReqRunnable);
            }
        }
        alertCancelReqJob();
    }

    /**
     * Loads the full reservation for reservation_id under the GetSelectedResrvDetailApiResponse
     * tag. Its success branch runs setDriverDetails, which fills the sheet and starts polling. Its
     * fields follow the same pax and booker split as the other requests.
     */
    private void GetSelectedResvDetail() {

        try {
            UtilityCommon.showDialog("Please wait, Processing... ", JobUpdateScreenNew.this, true, true);
        } catch (Exception e) {
            e.printStackTrace();
            UtilityCommon.DismissDialogCommon();
        }

        try {
            GetReservationRequestGS getReservationRequestGS = new GetReservationRequestGS();
            getReservationRequestGS.setCompany_id("1076");
            getReservationRequestGS.setReservation_id(reservation_id);
            getReservationRequestGS.setAccount_id(preference.getAccountId());
            getReservationRequestGS.setUser_id(preference.getID());
            getReservationRequestGS.setSession(preference.getSESSION());
            getReservationRequestGS.setCurrent(UtilityCommon.send_current_date_time());

            if (preference.getUSER_TYPE().equalsIgnoreCase("pax")) {
                getReservationRequestGS.setIs_booker("no");
            } else {
                getReservationRequestGS.setIs_booker("yes");
                getReservationRequestGS.setBooker_id(preference.getBookerID());
                getReservationRequestGS.setBooker_user_id(preference.getBookerUserID());
            }

            new BaseWrapperClass(JobUpdateScreenNew.this,
                    baseWrapperInterface, "GetSelectedResrvDetailApiResponse")
                    .PostSelectedReservationDetail(getReservationRequestGS);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills the driver, trip and fare views from the reservation record, keeps the drop-off and
     * driver phone for later actions, and starts the status poll once everything is set. Missing
     * addresses fall back to the pick-up and drop-off strings, and a missing plate number shows
     * "N/A".
     */
    private void setDriverDetails(GetCommonReservationDetailResponseGSRecord getCommonReservationDetailResponse) {

        if (getCommonReservationDetailResponse != null) {
            // For example, a time limit of "5" and a check of "minutes" give "5 minutes", which
            // ClickOnCancelBtn puts into its warning text.
            cancel_time = getCommonReservationDetailResponse.getTime_limit() + " " + getCommonReservationDetailResponse.getTime_check();
            createReservDropOff = getCommonReservationDetailResponse.getDropoff();
            tempCreateReservDropOff = getCommonReservationDetailResponse.getDropoff();
            lbDropOff.setText(getCommonReservationDetailResponse.getDropoff() != null ? getCommonReservationDetailResponse.getDropoff().getAddress()
                    : getResources().getString(R.string.drop_off));
            lbPickUp.setText(getCommonReservationDetailResponse.getPickup() != null ? getCommonReservationDetailResponse.getPickup().getAddress()
                    : getResources().getString(R.string.pick_up));

            tvDriverName.setText(WordUtils.capitalize(getCommonReservationDetailResponse.getPrimary_driver_name()));
            tvDriverRatting.setText(getCommonReservationDetailResponse.getDriver_rating() != null && !getCommonReservationDetailResponse.getDriver_rating().isEmpty()
                    ? getCommonReservationDetailResponse.getDriver_rating() : "");
            tvDriverPlateNo.setText(getCommonReservationDetailResponse.getPlate_number() != null && !getCommonReservationDetailResponse.getPlate_number().isEmpty()
                    ? getCommonReservationDetailResponse.getPlate_number() : "N/A");
            tvDriverVehicleType.setText(getCommonReservationDetailResponse.getPrimary_car_name());
            // A missing or empty duration falls back to 60 seconds before it is formatted; a
            // non-numeric value would throw from parseInt.
            tvJobDuration.setText(UtilityCommon.secToTime(getCommonReservationDetailResponse.getDuration_seconds() != null && !getCommonReservationDetailResponse.getDuration_seconds().isEmpty()
                    ? Integer.parseInt(getCommonReservationDetailResponse.getDuration_seconds()) : 60));
            tvJobDistance.setText(Utility.convertDistanceFromMtr(this, getCommonReservationDetailResponse.getDistance_metres()));

            tvTotalFare.setText(getCommonReservationDetailResponse.getCurrency_symbol()+" "+getCommonReservationDetailResponse.getGrand_total());
            tvTotalFareCalculated.setText(getCommonReservationDetailResponse.getCurrency_symbol()+" "+getCommonReservationDetailResponse.getGrand_total());

            tvCardInfo.setText(getCommonReservationDetailResponse.getCard_no());
            driver_phone = getCommonReservationDetailResponse.getDriver_mobile_no();

            // The converted total shows only when the server sends a non-empty value, and it is
            // written with no space after the symbol, unlike the main total.
            if (getCommonReservationDetailResponse.getCustomer_converted_grand_total()!=null && !getCommonReservationDetailResponse.getCustomer_converted_grand_total().isEmpty()){
                tvTotalFareConverted.setVisibility(View.VISIBLE);
                tvTotalFareConverted.setText(getCommonReservationDetailResponse.getCustomer_converted_currency_symbol()+getCommonReservationDetailResponse.getCustomer_converted_grand_total());

                tvTotalFareCalConverted.setVisibility(View.VISIBLE);
                tvTotalFareCalConverted.setText(getCommonReservationDetailResponse.getCustomer_converted_currency_symbol()+getCommonReservationDetailResponse.getCustomer_converted_grand_total());
            }else{
                tvTotalFareConverted.setVisibility(View.GONE);
                tvTotalFareCalConverted.setVisibility(View.GONE);
            }


            // Only the exact string "1" shows the vaccinated badge; null or any other value hides
            // it.
            if (getCommonReservationDetailResponse.getDriver_vaccinated() != null && getCommonReservationDetailResponse.getDriver_vaccinated().equals("1")) {
                tvVaccinated.setVisibility(View.VISIBLE);
            } else {
                tvVaccinated.setVisibility(View.GONE);
            }
            if (getCommonReservationDetailResponse.getPromo_code() != null && !getCommonReservationDetailResponse.getPromo_code().isEmpty()) {
                tvPromoCode.setVisibility(View.VISIBLE);
                tvPromoCode.setText(getCommonReservationDetailResponse.getPromo_code() + " Applied");
            } else {
                tvPromoCode.setVisibility(View.GONE);
            }
            setCardImage(getCommonReservationDetailResponse.getPmt_method());
            if (getCommonReservationDetailResponse.getGrand_total()!=null && getCommonReservationDetailResponse.getCurrency_symbol()!=null){
                // Each rate becomes one row added to layoutRateCard. A multiplier rate named
                // "Base" with base 10 and multiple 2 reads "Base(10 * 2)". A percentage rate of 15
                // reads "Base(15%)". Fixed and unknown types show only the name. Rows are
                // appended, not replaced, so each run of this method adds a full set.
                if (getCommonReservationDetailResponse.getRates()!=null && getCommonReservationDetailResponse.getRates().size()>0){
                    for (int i=0;i<getCommonReservationDetailResponse.getRates().size();i++){
                        GetReservationResponseGSRecordsRates temp = getCommonReservationDetailResponse.getRates().get(i);
                        String fareTitle = temp.getRate_name();
                        if (temp.getType().equalsIgnoreCase("fixed")) {
                            fareTitle = temp.getRate_name();
                        } else if (temp.getType().equalsIgnoreCase("multiplier")) {
                            fareTitle = temp.getRate_name() + "(" + temp.getBase_rate() + " * " + temp.getMultiple() + ")";
                        } else if (temp.getType().equalsIgnoreCase("percentage")) {
                            fareTitle = temp.getRate_name() + "(" + temp.getPercentage() + "%)";
                        }
                        // The currency was checked as non-null just above, so the empty fallback
                        // here is never used.
                        String fareValue = (getCommonReservationDetailResponse.getCurrency_symbol()!=null? getCommonReservationDetailResponse.getCurrency_symbol():"")+" "+ temp.getAmount();

                        Rate_fare_item rate_fare_item = new Rate_fare_item(this,fareTitle,fareValue,temp.getSign());
                        layoutRateCard.addView(rate_fare_item);
                    }
                }
            }

            // If loading the image throws, the same driver_bg image used as placeholder and error
            // is set directly.
            try {
                Picasso.get()
                        .load(getCommonReservationDetailResponse.getDriver_image())
                        .placeholder(R.drawable.driver_bg)
                        .error(R.drawable.driver_bg)
                        .into(imgDriverPic);
            } catch (Exception e) {
                imgDriverPic.setImageResource(R.drawable.driver_bg);
            }

            // Polling starts only after the details are drawn, because the status code reads
            // tvDriverName and the stored record.
            startRunnable(0);
        }
    }

    /**
     * Picks the payment icon by code. Codes "3", "11", "12" and "23" each have their own drawable;
     * "2" and any code not listed get card_unknown.
     */
    private void setCardImage(String paymentCode) {
        if (paymentCode.equals("2")) {
            imgPaymentCard.setImageResource(R.drawable.card_unknown);
        } else if (paymentCode.equals("3")) {
            imgPaymentCard.setImageResource(R.drawable.ic_account_pay);
        } else if (paymentCode.equals("11")) {
            imgPaymentCard.setImageResource(R.drawable.ic_cash_card);
        } else if (paymentCode.equals("12")) {
            imgPaymentCard.setImageResource(R.drawable.ic_check);
        } else if (paymentCode.equals("23")) {
            imgPaymentCard.setImageResource(R.drawable.ic_bank_trasfer);
        } else {
            imgPaymentCard.setImageResource(R.drawable.card_unknown);
        }
    }

    /**
     * Shared exit path for the back arrow, the SOS icon, the system back key and CloseJob. In
     * request mode it stops the countdown and cancels the job, and the screen closes only when the
     * cancel reply succeeds. In push mode it asks first unless the job bailed out or no details
     * were loaded. In any other mode it stops polling and closes.
     */
    @OnClick({R.id.btn_back, R.id.img_sos})
    @Optional
    public void BackBtn() {
        if (activityType.equalsIgnoreCase(UtilityCommon.ACTIVITY_FROM_MY_TRIP)) {
            if (jobReqHandler != null && jobReqRunnable != null) {
                jobReqHandler.removeMessages(0);
                jobReqHandler.removeCallbacks(jobReqRunnable);
            }
            GetCancelJobRequest();

        } else if (activityType.equalsIgnoreCase(UtilityCommon.EXTRA_PUSH_NOTIFICATION)) {

            // With no loaded record there is no driver name for the message, so the screen closes
            // without asking.
            if (jobStatus.toLowerCase().contains("bail out") || getCommonReservationDetailResponseGSRecord == null) {
                finishCurrentActivity();
            } else {
                show_Alert_before_Closing("Info",
                        "Job accepted by driver (" + WordUtils.capitalize(getCommonReservationDetailResponseGSRecord.getPrimary_driver_name())
                                + "). Now you can track this job in ON-GOING RESERVATION");
            }

        } else {

            if (jobUpdateHandler != null && jobUpdateRunnable != null) {
                jobUpdateHandler.removeMessages(0);
                jobUpdateHandler.removeCallbacks(jobUpdateRunnable);
            }
            finish();
        }
    }

    /**
     * Does nothing until a status poll has succeeded, so no cancel can start before the job's
     * driver id is known. The warning names the time window when cancel_time is set.
     */
    @OnClick(R.id.cancel_ride)
    @Optional
    public void ClickOnCancelBtn() {
        if (getPreviousStatusResponseGSRecords != null) {
            if (cancel_time.equals("")) {

                showCommonDialog(JobUpdateScreenNew.this, getString(R.string.str_cancel_job), getString(R.string.do_you_want_to_cancel));
            } else {
                String msg = "If you cancel " + cancel_time + " " + getString(R.string.if_you_cancel);

                showCommonDialog(JobUpdateScreenNew.this, getString(R.string.str_cancel_job), msg);
            }
        }
    }

    /**
     * Asks for the call permission first; the grant comes back in onRequestPermissionsResult under
     * code 1234. With the permission already granted, it asks the user to confirm the call.
     */
    @OnClick(2131296460)
    @Optional
    public void contactToDriver() {
        if (ContextCompat.checkSelfPermission(JobUpdateScreenNew.this,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(JobUpdateScreenNew.this,
                    new String[]{Manifest.permission.CALL_PHONE}, 1234);
        } else {
            if (driver_phone.length() > 4) {
                ContactToDriverDialog(driver_phone);
            } else {
                UtilityCommon.showAlertDialog(JobUpdateScreenNew.this, "No phone number", "Driver phone number is not available", true);
            }

        }
    }

    /**
     * Opens an SMS app addressed to the driver through an ACTION_SENDTO smsto: intent, which needs
     * no permission.
     */
    @OnClick(2131296465)
    @Optional
    public void messageToDriver() {
        if (driver_phone.length() > 4) {
            Uri smsUri = Uri.parse("smsto:" + driver_phone);
            Intent smsIntent = new Intent(Intent.ACTION_SENDTO, smsUri);
            startActivity(smsIntent);
        } else {
            UtilityCommon.showAlertDialog(JobUpdateScreenNew.this, "No phone number", "Driver phone number is not available", true);
        }
    }

    /**
     * On-demand reservations open the rate card dialog; all others open the fare breakdown, which
     * needs a grand total and at least one rate, or else a not-available alert is shown. Nothing
     * happens while the record, its rates or its currency is still null.
     */
    @OnClick(2131296467)
    @Optional
    public void tripCostClick() {
        if (getCommonReservationDetailResponseGSRecord!=null && getCommonReservationDetailResponseGSRecord.getRates()!=null &&
                getCommonReservationDetailResponseGSRecord.getCurrency_symbol()!=null){
            if (getCommonReservationDetailResponseGSRecord.getReservation_source()!=null &&
                    getCommonReservationDetailResponseGSRecord.getReservation_source().equals("on_demand")){
                try {
                    RateCardDialog dialog = new RateCardDialog(this,
                            getCommonReservationDetailResponseGSRecord.getRate_card(),
                            getCommonReservationDetailResponseGSRecord.getCurrency_symbol());
                    dialog.show();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else {

                if (getCommonReservationDetailResponseGSRecord != null &&
                    getCommonReservationDetailResponseGSRecord.getGrand_total()!=null &&
                    getCommonReservationDetailResponseGSRecord.getCurrency_symbol()!=null &&
                    getCommonReservationDetailResponseGSRecord.getRates()!=null &&
                    getCommonReservationDetailResponseGSRecord.getRates().size()>0) {
                List<GetReservationResponseGSRecordsRates> fareItems = getCommonReservationDetailResponseGSRecord.getRates();
                Bundle bundle = new Bundle();
                bundle.putString("header", getResources().getString(R.string.strEstimateHeader));
                // The currency is already known to be non-null here, so only the converted
                // currency can fall back to the saved preference currency.
                bundle.putString("currency", getCommonReservationDetailResponseGSRecord.getCurrency_symbol()!=null?
                        getCommonReservationDetailResponseGSRecord.getCurrency_symbol():preference.getCURRENCY());
                bundle.putString("converted_currency", getCommonReservationDetailResponseGSRecord.getCustomer_converted_currency_symbol()!=null?
                        getCommonReservationDetailResponseGSRecord.getCustomer_converted_currency_symbol():preference.getCURRENCY());
                bundle.putString("totalAmount", getCommonReservationDetailResponseGSRecord.getGrand_total());
                bundle.putString("converted_totalAmount", getCommonReservationDetailResponseGSRecord.getCustomer_converted_grand_total()!=null?
                        getCommonReservationDetailResponseGSRecord.getCustomer_converted_grand_total():"");
                // The dialog gets the rate list through the Bundle as a parcelable ArrayList.
                bundle.putParcelableArrayList("fareBreakDown", (ArrayList<? extends Parcelable>) fareItems);

                FareBreakDownDialgo fareBreakDownDialgo = new FareBreakDownDialgo(JobUpdateScreenNew.this, bundle);
                fareBreakDownDialgo.show();
            } else {
                UtilityCommon.showAlertDialog(JobUpdateScreenNew.this, getResources().getString(R.string.rate_not_available_title), getResources().getString(R.string.rate_not_available_msg), false);
            }
        }
        }
    }

    @OnClick(2131296699)
    @Optional
    public void driverProfileClick() {
        UtilityCommon.showAlertDialog(JobUpdateScreenNew.this, getResources().getString(com.rilixtech.R.string.app_name),
                getResources().getString(R.string.comming_soon), false);
    }

    @OnClick(R.id.imgShareBooking)
    public void BookingShareBtnClick() {

        showShareEmailDialog();
    }

    /**
     * Cancel confirmation that cannot be dismissed by tapping outside. The button with id btn_yes
     * sends the running-job cancel with cancel_from cleared, so success returns home. The button
     * with id btn_no only closes the dialog.
     */
    public void showCommonDialog(Context mContext, String header, String msg) {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_common_ondemand);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        TextView lbTitle = dialog.findViewById(R.id.lb_title);
        TextView lbMsg = dialog.findViewById(R.id.lb_msg);

        lbTitle.setText(header);
        lbMsg.setText(msg);

        final Button btnCancelYes = dialog.findViewById(R.id.btn_no);
        btnCancelYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        final Button btnCancelNo = dialog.findViewById(R.id.btn_yes);
        btnCancelNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                try {
                    cancel_from = "";
                    GetCancelRunningJob("Cancelling your request.");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.show();
    }

    @Override
    protected void onResume() {
        // Registers this screen for connectivity changes each time it comes back to the front.
        MyApplication.getInstance().setConnectivityListener(this);

        // The accepted receiver listens only while the screen is in request mode; once it fires,
        // it unregisters itself and switches the mode.
        if (activityType.equalsIgnoreCase(UtilityCommon.ACTIVITY_FROM_MY_TRIP)) {
            IntentFilter filter = new IntentFilter(JOB_ACEEPTED_BROADCAST);
            registerReceiver(receiver, filter);

        }
        super.onResume();
    }

    @Override
    public void onDestroy() {

        // Stops whichever loop the current mode owns, so neither handler posts into a destroyed
        // activity.
        removeRunnableCallBacks();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, which is the case in tracking mode or after the receiver has removed itself,
        // so the call is wrapped.
        try {
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        BackBtn();
    }

    /**
     * Sends a trip share to the given email under the JobDetailShareRideApiResponse tag; the reply
     * branch shows an alert, a toast, or starts session expiry handling. Unlike the other senders,
     * the request is built and posted with no try around it.
     */
    private void ShareJobRequest(String email) {

        try {
            UtilityCommon.showDialog("Please wait, Processing... ", JobUpdateScreenNew.this, true, true);
        } catch (Exception e) {
            e.printStackTrace();
            UtilityCommon.DismissDialogCommon();
        }
        BookerListRequestGS bookerListRequestGS = new BookerListRequestGS();
        bookerListRequestGS.setUser_id(preference.getID());
        bookerListRequestGS.setAccount_id(preference.getAccountId());
        bookerListRequestGS.setCurrent(UtilityCommon.send_current_date_time());
        bookerListRequestGS.setEmail(email);
        bookerListRequestGS.setReservation_id(reservation_id);
        bookerListRequestGS.setSession(preference.getSESSION());
        bookerListRequestGS.setCompany_id("1076");
        bookerListRequestGS.setType("trip");
        if (preference.getUSER_TYPE().equalsIgnoreCase("pax")) {
            bookerListRequestGS.setIs_booker("no");
        } else {
            bookerListRequestGS.setIs_booker("yes");
            bookerListRequestGS.setBooker_id(preference.getBookerID());
            bookerListRequestGS.setBooker_user_id(preference.getBookerUserID());
        }

        new BaseWrapperClass(JobUpdateScreenNew.this, baseWrapperInterface, "JobDetailShareRideApiResponse").PostShareEmailReq(bookerListRequestGS);
    }

    // Polls the current status of the running job.
    void GetPreviousjobStatus() {

        // Reads only ids and session data from preferences plus reservation_id, so it can run at
        // any time after onCreate. The reply goes to setTitleWithJobStatus through the
        // PreviousjobStatusApiReq branch.
        CommonRequestForAll updateRequestGS = new CommonRequestForAll();
        updateRequestGS.setUser_id(preference.getID());
        updateRequestGS.setSession(preference.getSESSION());
        updateRequestGS.setCurrent(UtilityCommon.send_current_date_time());
        updateRequestGS.setReservation_id(reservation_id);
        updateRequestGS.setAccount_id(preference.getAccountId());
        updateRequestGS.setCompany_id("1076");
        if (preference.getUSER_TYPE().equalsIgnoreCase("pax")) {
            updateRequestGS.setIs_booker("no");
        } else {
            updateRequestGS.setIs_booker("yes");
            updateRequestGS.setBooker_id(preference.getBookerID());
            updateRequestGS.setBooker_user_id(preference.getBookerUserID());
        }

        try {
            new BaseWrapperClass(JobUpdateScreenNew.this, baseWrapperInterface,
                    "PreviousjobStatusApiReq").PostActiveJobStatusReq(updateRequestGS);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Cancels a job that already has a driver, sending the driver_id taken from the last poll. The
     * msg text is added to the loading dialog. What happens after success depends on cancel_from,
     * which the caller must set before calling.
     */
    private void GetCancelRunningJob(String msg) {

        try {
            UtilityCommon.showDialog("Please wait," + msg, JobUpdateScreenNew.this, true, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            CommonRequestForAll cancelBookingRequestGS = new CommonRequestForAll();
            cancelBookingRequestGS.setUser_id(preference.getID());
            cancelBookingRequestGS.setSession(preference.getSESSION());
            cancelBookingRequestGS.setCurrent(UtilityCommon.send_current_date_time());
            cancelBookingRequestGS.setCompany_id("1076");
            cancelBookingRequestGS.setReservation_id(reservation_id);
            cancelBookingRequestGS.setDriver_id(driver_id);
            cancelBookingRequestGS.setAccount_id(preference.getAccountId());
            if (preference.getUSER_TYPE().equalsIgnoreCase("pax")) {
                cancelBookingRequestGS.setIs_booker("no");
            } else {
                cancelBookingRequestGS.setIs_booker("yes");
                cancelBookingRequestGS.setBooker_id(preference.getBookerID());
                cancelBookingRequestGS.setBooker_user_id(preference.getBookerUserID());
            }

            new BaseWrapperClass(JobUpdateScreenNew.this, baseWrapperInterface,
                    "CancelRunningJobApiReq").PostCancelBookingRequest(cancelBookingRequestGS);

        } catch (Exception e) {
            e.printStackTrace();
            UtilityCommon.DismissDialogCommon();
        }
    }

    /**
     * Sends the changed drop-off along with the address it replaces. Polling is stopped first so
     * no status reply redraws the old route while the save is pending; the success branch starts
     * it again.
     */
    private void GetUpdateDropOff() {

        removeRunnableCallBacks();

        try {
            UtilityCommon.showDialog("Please wait, Processing... ", JobUpdateScreenNew.this, true, true);
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            CommonRequestForAll commonRequestForAllForDriver = new CommonRequestForAll();
            commonRequestForAllForDriver.setUser_id(preference.getID());
            commonRequestForAllForDriver.setSession(preference.getSESSION());
            commonRequestForAllForDriver.setCurrent(UtilityCommon.send_current_date_time());
            commonRequestForAllForDriver.setReservation_id(reservation_id);
            commonRequestForAllForDriver.setDriver_id(driver_id);
            commonRequestForAllForDriver.setCompany_id("1076");
            commonRequestForAllForDriver.setAccount_id(preference.getAccountId());
            commonRequestForAllForDriver.setPassenger_eta("");
            commonRequestForAllForDriver.setDropoff(createReservDropOff);
            commonRequestForAllForDriver.setOld_reservation_address(tempCreateReservDropOff.getAddress());
            if (preference.getUSER_TYPE().equalsIgnoreCase("pax")) {
                commonRequestForAllForDriver.setIs_booker("no");
            } else {
                commonRequestForAllForDriver.setIs_booker("yes");
                commonRequestForAllForDriver.setBooker_id(preference.getBookerID());
                commonRequestForAllForDriver.setBooker_user_id(preference.getBookerUserID());
            }

            new BaseWrapperClass(JobUpdateScreenNew.this, baseWrapperInterface,
                    "SavePathJobApiReq").PostSavePathReq(commonRequestForAllForDriver);
        } catch (Exception e) {
            e.printStackTrace();
            UtilityCommon.DismissDialogCommon();
        }
    }

    /**
     * The value is given to postDelayed as a delay in milliseconds; every caller passes 0, so the
     * first poll is queued at once.
     */
    private void startRunnable(int seconds) {
        jobUpdateHandler.postDelayed(jobUpdateRunnable, seconds);
    }

    /**
     * Stops only the loop that belongs to the current mode. After the accepted broadcast switches
     * activityType, this stops the poll instead of the countdown.
     */
    private void removeRunnableCallBacks() {
        if (activityType.equalsIgnoreCase(UtilityCommon.ACTIVITY_FROM_MY_TRIP)) {
            if (jobReqHandler != null && jobReqRunnable != null) {
                jobReqHandler.removeMessages(0);
                jobReqHandler.removeCallbacks(jobReqRunnable);
            }
        } else {
            if (jobUpdateHandler != null && jobUpdateRunnable != null) {
                jobUpdateHandler.removeMessages(0);
                jobUpdateHandler.removeCallbacks(jobUpdateRunnable);
            }
        }
    }

    /**
     * Applies one status poll: it updates the addresses, the driver id and the coordinates, then
     * uses the status enum to set the title, the cancel button and the map. Terminal statuses stop
     * polling or leave the screen. The pickup and drop-off coordinates are parsed with no guard,
     * so a missing value throws before any view changes.
     */
    private void setTitleWithJobStatus(GetPreviousStatusResponseGSRecords getPreviousStatusResponseGSRecords) {

        if (getPreviousStatusResponseGSRecords != null) {

            lbPickUp.setText(getPreviousStatusResponseGSRecords.getPickup() != null ? getPreviousStatusResponseGSRecords.getPickup()
                    : getResources().getString(R.string.pick_up));
            lbDropOff.setText(getPreviousStatusResponseGSRecords.getDropoff() != null ? getPreviousStatusResponseGSRecords.getDropoff()
                    : getResources().getString(R.string.drop_off));
            driver_id = getPreviousStatusResponseGSRecords.getDriver_id() != null ? getPreviousStatusResponseGSRecords.getDriver_id() : "";
            jobStatus = getPreviousStatusResponseGSRecords.getStatus() != null ? getPreviousStatusResponseGSRecords.getStatus().toLowerCase() : "";

            PickUpLatLngCurrent = new LatLng(Double.parseDouble(getPreviousStatusResponseGSRecords.getPickup_latitude()),
                    Double.parseDouble(getPreviousStatusResponseGSRecords.getPickup_longitude()));

            DropOffLatLngCurrent = new LatLng(Double.parseDouble(getPreviousStatusResponseGSRecords.getDropoff_latitude()),
                    Double.parseDouble(getPreviousStatusResponseGSRecords.getDropoff_longitude()));

            // The driver position changes only when both coordinates are present and non-empty;
            // otherwise the last known position stays in DriverLatLngCurrent.
            if (getPreviousStatusResponseGSRecords.getDriver_latitude() != null && getPreviousStatusResponseGSRecords.getDriver_longitude() != null
                    && !getPreviousStatusResponseGSRecords.getDriver_latitude().isEmpty() && !getPreviousStatusResponseGSRecords.getDriver_longitude().isEmpty()) {
                double driver_lat = Double.parseDouble(getPreviousStatusResponseGSRecords.getDriver_latitude());
                double driver_lng = Double.parseDouble(getPreviousStatusResponseGSRecords.getDriver_longitude());

                DriverLatLngCurrent = new LatLng(driver_lat,
                        driver_lng);
            }

            eta = getPreviousStatusResponseGSRecords.getEta() != null && !getPreviousStatusResponseGSRecords.getEta().equalsIgnoreCase("null")
                    && !getPreviousStatusResponseGSRecords.getEta().isEmpty() ? getPreviousStatusResponseGSRecords.getEta() : "";

            if (jobStatus != null) {

                // jobStatus has already been lowercased, so the lookup gets the lowercase form of
                // the server text.
                JobStatusEnum jobStatusEnum = JobStatusEnum.get(jobStatus);

                switch (jobStatusEnum) {
                    // Acceptance updates only the texts and the cancel button; the map is left
                    // alone until the driver starts moving.
                    case ACCEPT:
                        btnCancelRide.setVisibility(View.VISIBLE);
                        isClickEnabled = true;
                        lbTitle.setText("Job Accepted");
                        toggalBtnDown.setText("Job Accepted");
                        break;
                    case ENROUTE:
                        lbTitle.setText(WordUtils.capitalize("Driver " + jobStatus));
                        toggalBtnDown.setText(WordUtils.capitalize("Driver " + jobStatus));
                        // For example, a driver named "john" and an eta of "5 mins" read "Your
                        // chauffeur is on the way. John will reach pickup location in 5 mins."
                        lbDescription.setText("Your chauffeur is on the way. " + WordUtils.capitalize(tvDriverName.getText().toString()) +
                                " will reach pickup location in " + eta + ".");
                        btnCancelRide.setVisibility(View.VISIBLE);
                        isClickEnabled = true;
                        setCar(DriverLatLngCurrent);
                        setMarkerOnMap(jobStatusEnum);
                        break;
                    case CIRCLING:
                        lbTitle.setText(WordUtils.capitalize("Driver " + jobStatus));
                        toggalBtnDown.setText(WordUtils.capitalize("Driver " + jobStatus));
                        lbDescription.setText("Your chauffeur is on " + jobStatus + ".");
                        btnCancelRide.setVisibility(View.VISIBLE);
                        isClickEnabled = true;
                        setCar(DriverLatLngCurrent);
                        setMarkerOnMap(jobStatusEnum);
                        break;
                    case ONLOCATION:
                        lbTitle.setText(WordUtils.capitalize("Driver " + jobStatus));
                        toggalBtnDown.setText(WordUtils.capitalize("Driver " + jobStatus));
                        lbDescription.setText("Your chauffeur is " + jobStatus + ".");
                        btnCancelRide.setVisibility(View.VISIBLE);
                        isClickEnabled = true;
                        setCar(DriverLatLngCurrent);
                        setMarkerOnMap(jobStatusEnum);
                        break;
                    case CUSTOMER_IN_CAR:
                        lbTitle.setText(WordUtils.capitalize("Customer On Board"));
                        toggalBtnDown.setText(WordUtils.capitalize("Customer On Board"));
                        lbDescription.setText("You will arrive at your destination in " + eta + ".");
                        // Cancelling is hidden once the customer is on board, and it stays hidden
                        // through drop-off.
                        btnCancelRide.setVisibility(View.GONE);
                        isClickEnabled = true;
                        setCar(DriverLatLngCurrent);
                        setMarkerOnMap(jobStatusEnum);
                        break;
                    case DROP_OFF:
                        lbTitle.setText(WordUtils.capitalize("Customer Dropped Off"));
                        toggalBtnDown.setText(WordUtils.capitalize("Drop Off"));
                        lbDescription.setText("");
                        btnCancelRide.setVisibility(View.GONE);
                        isClickEnabled = false;

                        setCar(DriverLatLngCurrent);
                        setMarkerOnMap(jobStatusEnum);
                        break;
                    case UNASSIGNED:
                    case UNASSIGN:
                        lbTitle.setText(WordUtils.capitalize(jobStatus));
                        toggalBtnDown.setText(WordUtils.capitalize(jobStatus));
                        setUnAssignedJob();
                        break;
                    case BAILOUT:
                        lbTitle.setText(WordUtils.capitalize(jobStatus));
                        toggalBtnDown.setText(WordUtils.capitalize(jobStatus));
                        setBailOutJob(getPreviousStatusResponseGSRecords);
                        break;
                    case CANCELLED:
                        lbTitle.setText(WordUtils.capitalize(jobStatus));
                        toggalBtnDown.setText(WordUtils.capitalize(jobStatus));
                        // The server already cancelled the job, so the screen goes straight home;
                        // the title set above shows only until the new screen covers it.
                        finishCurrentActivity();
                        break;
                    case NOSHOW:
                        lbTitle.setText(WordUtils.capitalize(jobStatus));
                        toggalBtnDown.setText(WordUtils.capitalize(jobStatus));
                        setNoShowJob();
                        break;
                    // The title check makes the gratuity screen open only on the first DONE reply;
                    // a poll that arrives again before the screen is gone finds the title already
                    // set and only updates the handle text.
                    case DONE:
                        toggalBtnDown.setText(WordUtils.capitalize(jobStatus));
                        if (!lbTitle.getText().toString().equals(WordUtils.capitalize(jobStatus))) {
                            lbTitle.setText(WordUtils.capitalize(jobStatus));
                            // Polling stops before the gratuity screen opens, so no further
                            // replies reach this finishing activity.
                            removeRunnableCallBacks();
                            Intent intentRR = new Intent(JobUpdateScreenNew.this, GratuityActivity.class);
                            intentRR.putExtra(GratuityActivity.EXTRA_DATA, getCommonReservationDetailResponseGSRecord);
                            intentRR.putExtra(UtilityCommon.EXTRA_ACTIVITY_TYPE, UtilityCommon.ACTIVITY_ONGOING_DETAIL);
                            startActivityForResult(intentRR, GratuityActivity.EDIT_FEEDBACK_ACTIVITY_RESULT);
                            finish();
                        }
                        break;
                }
            }
        }
    }

    /**
     * Draws the pins for the current status and fits the camera around them. Before pickup, the
     * bounds use the pickup point and the pin shows the eta, "CL" or "OL". From customer-in-car
     * onward, the bounds use the drop-off instead. The driver position joins the bounds when it is
     * known and non-zero; otherwise the pickup point is added.
     */
    private void setMarkerOnMap(JobStatusEnum jobStatusEnum) {
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is kept in the marker field because setInitialMarker draws it into the pickup
        // pin's bitmap.
        marker = mInflater.inflate(R.layout.custommarkerblack, null);
        TextView tvEta = marker.findViewById(R.id.tv_eta);
        ProgressBar progOnPin = marker.findViewById(R.id.prog_on_pin);
        ArrayList<LatLng> latLngArrayList = new ArrayList<>();
        latLngArrayList.add(PickUpLatLngCurrent);
        switch (jobStatusEnum) {
            case ENROUTE:

                // With no usable eta, both the label and the spinner are hidden, so the pin shows
                // neither text nor progress.
                if (eta != null && !eta.isEmpty() && !eta.equals("null")) {
                    progOnPin.setVisibility(View.GONE);
                    tvEta.setVisibility(View.VISIBLE);
                    tvEta.setText(eta);
                } else {
                    progOnPin.setVisibility(View.GONE);
                    tvEta.setVisibility(View.GONE);
                }
                setInitialMarker();

                break;
            case CIRCLING:

                progOnPin.setVisibility(View.GONE);
                tvEta.setVisibility(View.VISIBLE);
                tvEta.setText("CL");
                setInitialMarker();
                break;

            case ONLOCATION:

                progOnPin.setVisibility(View.GONE);
                tvEta.setVisibility(View.VISIBLE);
                tvEta.setText("OL");
                setInitialMarker();
                break;

            case CUSTOMER_IN_CAR:

                // The old pickup and drop-off pins are removed only on the first poll after the
                // status changes; later polls with the same status only move or restyle the
                // drop-off pin.
                if (!previousjobStatus.equalsIgnoreCase(jobStatusEnum.toString())) {
                    if (initialMarker != null) {
                        initialMarker.remove();
                        initialMarker = null;
                    }
                    if (pickUpMarkerCurrent != null) {
                        pickUpMarkerCurrent.remove();
                        pickUpMarkerCurrent = null;
                    }
                    if (dropOffMarkerCurrent != null) {
                        dropOffMarkerCurrent.remove();
                        dropOffMarkerCurrent = null;
                    }
                    previousjobStatus = jobStatusEnum.toString();
                }
                latLngArrayList.clear();
                latLngArrayList.add(DropOffLatLngCurrent);
                // Shows the eta on the drop-off pin while riding, or "CIC" when no eta is given.
                SetDropOffMarker(eta != null && !eta.isEmpty() && !eta.equals("null") ? eta : "CIC");
                break;

            case DROP_OFF:

                if (!previousjobStatus.equalsIgnoreCase(jobStatusEnum.toString())) {

                    if (initialMarker != null) {
                        initialMarker.remove();
                        initialMarker = null;
                    }
                    if (pickUpMarkerCurrent != null) {
                        pickUpMarkerCurrent.remove();
                        pickUpMarkerCurrent = null;
                    }
                    if (dropOffMarkerCurrent != null) {
                        dropOffMarkerCurrent.remove();
                        dropOffMarkerCurrent = null;
                    }
                    previousjobStatus = jobStatusEnum.toString();
                }
                latLngArrayList.clear();
                latLngArrayList.add(DropOffLatLngCurrent);
                SetDropOffMarker("DO");
                break;
        }
        // A fix of exactly zero latitude or longitude counts as unknown, so the pickup point takes
        // its place in the bounds.
        if (DriverLatLngCurrent != null && DriverLatLngCurrent.latitude != 0d && DriverLatLngCurrent.longitude != 0d) {
            latLngArrayList.add(DriverLatLngCurrent);
        } else {
            latLngArrayList.add(PickUpLatLngCurrent);
        }
        try {
            // The camera is fitted again only when the zoom differs from the value stored after
            // the last fit.
            if (googleMap.getCameraPosition().zoom != previousZoom) {
                zoomToCoverAllMarkers(latLngArrayList, googleMap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After setting the no-show texts, a push-mode screen returns home at once; any other mode
     * leaves through BackBtn.
     */
    private void setNoShowJob() {
        btnCancelRide.setVisibility(View.GONE);
        lbTitle.setText("driver no show");
        toggalBtnDown.setText("driver no show");
        isClickEnabled = false;

        if (activityType.equalsIgnoreCase(UtilityCommon.EXTRA_PUSH_NOTIFICATION)) {
            finishCurrentActivity();
        } else {
            CloseJob();
        }
    }

    private void setDropOffJob() {
        btnCancelRide.setVisibility(View.GONE);
        isClickEnabled = true;
    }

    /**
     * Stops polling and shows a dialog whose OK button returns home. A bail-out driver count of
     * "0" switches to the message for when no other driver is available.
     */
    private void setBailOutJob(GetPreviousStatusResponseGSRecords getPreviousStatusResponseGSRecords) {

        btnCancelRide.setVisibility(View.GONE);
        isClickEnabled = false;
        String msg = "";
        removeRunnableCallBacks();

        msg = getResources().getString(R.string.baitout_msg);

        if (getPreviousStatusResponseGSRecords.getBailoutdrivercount().equalsIgnoreCase("0")) {
            msg = getResources().getString(R.string.bailout_no_driver_msg);
        }

        showCommonTripDialog(JobUpdateScreenNew.this, "Bail out",
                msg, 4);

    }

    /**
     * Stops polling and explains that nobody took the job; the dialog's OK button leaves the
     * screen.
     */
    private void setUnAssignedJob() {
        btnCancelRide.setVisibility(View.VISIBLE);
        isClickEnabled = false;
        removeRunnableCallBacks();
        showCommonTripDialog(JobUpdateScreenNew.this, "No chauffeur Available",
                "No chauffeur is available to take this job right now. Kindly contact customer support.", 4);

    }

    /**
     * Records the status shown at the pickup, then moves and restyles the one pickup pin, or
     * creates it on the first call. It uses the view that setMarkerOnMap has just inflated.
     */
    private void setInitialMarker() {
        previousjobStatus = jobStatus;
        if (PickUpLatLngCurrent != null && googleMap != null) {
            if (initialMarker != null) {
                initialMarker.setPosition(PickUpLatLngCurrent);
                initialMarker.setIcon(BitmapDescriptorFactory.fromBitmap(Utility.createDrawableFromView(JobUpdateScreenNew.this, marker)));
            } else {
                initialMarker = googleMap.addMarker(new MarkerOptions()
                        .position(PickUpLatLngCurrent)
                        .icon(BitmapDescriptorFactory.fromBitmap(Utility.createDrawableFromView(JobUpdateScreenNew.this, marker))));

            }
        }
    }

    /**
     * Keeps a single flat car marker centred on its position. The first fix creates it. Later
     * fixes animate it only when both latitude and longitude have changed. If the marker is no
     * longer visible, a new one is added and the old object is left as it is.
     */
    private void setCar(LatLng currentLatLng) {
        if (currentLatLng != null && googleMap != null) {
            if(trackingMarker == null){
                trackingMarker = googleMap.addMarker(new MarkerOptions()
                        .position(currentLatLng)
                        .anchor(0.5f,0.5f)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.sedan))
                        .flat(true));
                previousCarLatlng = currentLatLng;
            }else if (trackingMarker.isVisible()){
                // A move in only one coordinate is not animated, and previousCarLatlng keeps its
                // old value until both coordinates differ.
                if (previousCarLatlng.latitude != currentLatLng.latitude && previousCarLatlng.longitude != currentLatLng.longitude){
                    updateMyLocation(previousCarLatlng,currentLatLng,trackingMarker);
                    previousCarLatlng = currentLatLng;
                }
            }else {
                trackingMarker = googleMap.addMarker(new MarkerOptions()
                        .position(currentLatLng)
                        .anchor(0.5f,0.5f)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.sedan))
                        .flat(true));
                previousCarLatlng = currentLatLng;
            }
        }
    }

    /**
     * Draws the drop-off pin with the given label on a newly inflated view, moving the existing
     * pin or adding one. The local marker view here is separate from the field that the pickup pin
     * uses.
     */
    private void SetDropOffMarker(String eta) {
        if (DropOffLatLngCurrent != null) {
            try {
                LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View marker = mInflater.inflate(R.layout.custommarkerblack, null);
                TextView tvEta = marker.findViewById(R.id.tv_eta);

                tvEta.setText(eta);


                if (dropOffMarkerCurrent != null) {
                    dropOffMarkerCurrent.setPosition(DropOffLatLngCurrent);
                    dropOffMarkerCurrent.setIcon(BitmapDescriptorFactory.fromBitmap(Utility.createDrawableFromView(JobUpdateScreenNew.this, marker)));

                } else {
                    dropOffMarkerCurrent = googleMap.addMarker(new MarkerOptions()
                            .position(DropOffLatLngCurrent)
                            .icon(BitmapDescriptorFactory.fromBitmap(Utility.createDrawableFromView(JobUpdateScreenNew.this, marker))));

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Routes the no-show path through BackBtn, so closing follows the same mode rules as a user
     * pressing back.
     */
    private void CloseJob() {
        BackBtn();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        if (requestCode == PICKUP_DROPOFF_ACTIVITY_RESULT) {
            if (resultCode == RESULT_OK) {
                createReservDropOff = data.getParcelableExtra(UtilityCommon.EXTRA_DROP_OFF_ADD);
                lbDropOff.setText(createReservDropOff.getAddress());

                GetUpdateDropOff();
            }
            if (resultCode == RESULT_CANCELED) {
                startRunnable(0);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Asks before it calls. The positive button checks the call permission again and, if it is
     * missing, requests it instead of calling. The dialog cannot be dismissed by tapping outside.
     */
    private void ContactToDriverDialog(final String phonno) {
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setMessage("Do you want to call on " + phonno)
                .setCancelable(false)
                .setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                })
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:" + phonno));
                        if (ActivityCompat.checkSelfPermission(JobUpdateScreenNew.this,
                                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                            ActivityCompat.requestPermissions(JobUpdateScreenNew.this,
                                    new String[]{Manifest.permission.CALL_PHONE}, 1001);
                        } else {
                            startActivity(callIntent);
                            dialog.cancel();
                        }
                    }
                });

        final androidx.appcompat.app.AlertDialog alert = builder.create();
        if (!alert.isShowing()) {
            alert.show();
        }
    }

    String shareType = "";

    /**
     * Lets the user send the tracking link by email or SMS; the choice is kept in shareType and
     * starts as email. Submit opens a share app through ACTION_SENDTO and reads the tracking text
     * from the loaded reservation record.
     */
    public void showShareEmailDialog() {
        shareType = "email";
        final AlertDialog.Builder inputAlert = new AlertDialog.Builder(JobUpdateScreenNew.this);

        LayoutInflater inflater = getLayoutInflater();
        final View v = inflater.inflate(R.layout.dialog_share_trip, null);

        inputAlert.setView(v);
        final AlertDialog alertDialog = inputAlert.show();

        RadioGroup radioGroup = v.findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any radio choice other than the email button counts as SMS.
                if (checkedId==R.id.rEmail){
                    shareType = "email";
                }else {
                    shareType = "sms";
                }
            }
        });

        Button btnCancel = v.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        Button btnSubmit = v.findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                if (getCommonReservationDetailResponseGSRecord == null) {
                    Toast.makeText(JobUpdateScreenNew.this, "Trip details are not available yet.", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent;
                if (shareType.equals("email")){
                    intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Tracking link");
                    intent.putExtra(Intent.EXTRA_TEXT, getCommonReservationDetailResponseGSRecord.getTracking());

                }else {
                    intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("smsto:"));
                    // Messaging apps read the text from the sms_body extra, with the link placed
                    // after a short label.
                    intent.putExtra("sms_body","Tracking link: "+ getCommonReservationDetailResponseGSRecord.getTracking());
                }
                startActivity(intent);
            }
        });
    }

    /**
     * When code 1234 is granted, the call is placed directly without the confirmation dialog,
     * using the trimmed driver phone. Denials and other request codes fall through with no action.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1234 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            if (ContextCompat.checkSelfPermission(JobUpdateScreenNew.this,
                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(JobUpdateScreenNew.this,
                        new String[]{Manifest.permission.CALL_PHONE}, 1234);
            } else {
                if (driver_phone.length() > 4) {
                    String s = "tel:" + driver_phone.trim();
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(s));
                    startActivity(intent);
                } else {
                    UtilityCommon.showAlertDialog(JobUpdateScreenNew.this, "No phone number", "Driver phone number is not available", true);
                }

            }
        }
    }

    /**
     * Fits the camera to every point in the list with 120 px of bounds padding after setting the
     * map padding, then stores the zoom for the change check in setMarkerOnMap. A single point
     * gives zero-size bounds. An empty list makes build() throw, which the catch absorbs.
     */
    private void zoomToCoverAllMarkers(ArrayList<LatLng> latLngArrayList, GoogleMap googleMap) {
        try {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng marker : latLngArrayList) {
                builder.include(marker);
            }
            LatLngBounds bounds = builder.build();

            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, 120);


            googleMap.setPadding(10, 100, 10, 100);
            googleMap.animateCamera(cu);
            previousZoom = googleMap.getCameraPosition().zoom;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * computeHeading returns the compass bearing from the old point to the new one in degrees,
     * between -180 and 180, which becomes the car's target rotation.
     */
    public void updateMyLocation(LatLng previousLatLng,
                       LatLng newLatLng, Marker marker) {

        float bearing = (float) SphericalUtil.computeHeading(previousLatLng, newLatLng);
        rotateMarker(marker, newLatLng, bearing);
    }

    /**
     * Over 3 seconds at a linear rate, each frame moves the marker along the spherical path and
     * turns it by the same fraction of the shortest turn. A new fix that arrives mid-animation
     * starts a second animator from wherever the marker is at that moment.
     */
    private void rotateMarker(final Marker marker, final LatLng destination, final float rotation) {

        if (marker != null) {

            final LatLng startPosition = marker.getPosition();
            final float startRotation = marker.getRotation();
            final LatLngInterpolator latLngInterpolator = new LatLngInterpolator.Spherical();

            final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
            valueAnimator.setDuration(3000);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {

                    try {
                        float v = valueAnimator.getAnimatedFraction();
                        LatLng newPos = latLngInterpolator.interpolate(v, startPosition, destination);
                        float f = computeRotation(v, startRotation, rotation);
                        marker.setRotation(f);
                        marker.setPosition(newPos);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            valueAnimator.start();
        }
    }

    /**
     * Turns by the shorter way around the circle and keeps the result in the range 0 to 360. For a
     * start of 350 and an end of 10, the relative end is (-340 + 360) % 360 = 20, so halfway gives
     * 10 + 350 = 360, which becomes 0. For a start of 10 and an end of 350, the relative end 340
     * is over 180 and becomes -20, so halfway gives 0. An end of -90 from a start of 0 finishes at
     * 270.
     */
    private static float computeRotation(float fraction, float start, float end) {
        float normalizeEnd = end - start; // rotate start to 0
        float normalizeRelativeEnd = (normalizeEnd + 360) % 360;

        float outputRotation;
        if (normalizeRelativeEnd > 180) {
            outputRotation = -1 * (360 - normalizeRelativeEnd);
        } else {
            outputRotation = normalizeRelativeEnd;
        }

        float result = fraction * outputRotation + start;
        // Adding 360 before the modulo keeps results between -360 and 0 from coming out negative,
        // since Java's % keeps the sign of the left operand.
        return (result + 360) % 360;
    }

    /**
     * Modal dialog: the close icon and its frame only dismiss it, while the OK text leaves the
     * screen for home or the dashboard. The visibility value is passed straight to the close
     * icon's setVisibility.
     */
    public void showCommonTripDialog(Context mContext, String header, String msg, int visibility) {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_menu_screen_common);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        final TextView lbTitle = dialog.findViewById(R.id.lb_title);
        final TextView lbMsg = dialog.findViewById(R.id.lb_msg);

        lbTitle.setText(header);
        lbMsg.setText(msg);
        ImageView imgClose = dialog.findViewById(R.id.img_close);
        imgClose.setVisibility(visibility);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        FrameLayout fram_corss = dialog.findViewById(R.id.fram_corss);
        fram_corss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        final TextView btnOk = dialog.findViewById(R.id.lb_btn_ook);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                finishCurrentActivity();
            }
        });

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Running-job cancel prompt. Confirm sends a plain cancel that returns home on success. A
     * negative label of "Re-request" stops polling and sends a cancel with cancel_from set to
     * "re_request", so the screen stays open, unless the job has bailed out, in which case only an
     * already-sent alert is shown. Any other negative label just closes the prompt.
     */
    private void alertCancelRunningJob(String msg, final String negButton) {

        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(JobUpdateScreenNew.this).create();
        alertDialog.setTitle("Alert");
        alertDialog.setMessage(msg);
        alertDialog.setCancelable(true);

        alertDialog.setButton(android.app.AlertDialog.BUTTON_POSITIVE, "Confirm Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        try {
                            cancel_from = "";
                            GetCancelRunningJob("Cancelling your request.");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        alertDialog.setButton(android.app.AlertDialog.BUTTON_NEGATIVE, negButton,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        if (negButton.equals("Re-request")) {

                            if (jobStatus.toLowerCase().contains("bail out")) {
                                UtilityCommon.showAlertDialog(JobUpdateScreenNew.this, "Request already sent", "Request has already been sent to all nearby chauffeurs. Please hang on, you will be notified once the job is accepted.", false);
                            } else {
                                if (jobUpdateHandler != null && jobUpdateRunnable != null) {
                                    jobUpdateHandler.removeMessages(0);
                                    jobUpdateHandler.removeCallbacks(jobUpdateRunnable);
                                }
                                cancel_from = "re_request";
                                GetCancelRunningJob("Cancelling running job.");
                            }
                        } else {

                            dialog.dismiss();
                        }
                    }
                });


        alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
        alertDialog.show();
    }

    /**
     * Turns a request-mode screen into tracking mode when a driver accepts. It unregisters itself,
     * stops the countdown, swaps the views, clears the request pins, and loads the reservation
     * details, which then start polling.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent != null) {
                try {
                    // The reservation id comes with the accepted broadcast.
                    if (intent.getStringExtra(INTENT_VALUE) != null) {

                        reservation_id = intent.getStringExtra(INTENT_VALUE);
                    }

                    try {
                        unregisterReceiver(receiver);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // After this, BackBtn, removeRunnableCallBacks and onResume follow the push
                    // rules instead of the request rules.
                    activityType = UtilityCommon.EXTRA_PUSH_NOTIFICATION;

                    imgSos.setVisibility(View.VISIBLE);

                    layoutDriverStatus.setVisibility(View.VISIBLE);
                    imgBack.setVisibility(View.GONE);
                    frameLayoutSeekBarPin.setVisibility(View.GONE);
                    layoutDriverReqBottomView.setVisibility(View.INVISIBLE);
                    bottomSheetJobUpdate.setVisibility(View.VISIBLE);
                    isProgCancel = true;

                    if (jobReqHandler != null && jobReqRunnable != null) {
                        jobReqHandler.removeMessages(0);
                        jobReqHandler.removeCallbacks(jobReqRunnable);
                    }

                    if (googleMap != null) {
                        // Clearing the map removes the request-phase pickup and drop-off pins
                        // before the tracking pins are drawn.
                        googleMap.clear();
                    }
                    GetSelectedResvDetail();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        checkConnection();
    }

    /**
     * When connected, it closes any open NoInternet screen through its static act reference, and
     * the empty catch covers the case where none exists. When offline, it opens NoInternet, which
     * can happen on every connectivity change while offline.
     */
    private void checkConnection() {
        if (ConnectivityReceiver.isConnected()) {
            try {
                NoInternet.act.finish();
            } catch (Exception e) {
            }
        } else {
            Intent intent = new Intent(JobUpdateScreenNew.this, NoInternet.class);
            startActivity(intent);
        }
    }

    /**
     * Confirm-before-leaving dialog that cannot be dismissed by tapping outside; OK returns home
     * and CANCEL keeps the tracking screen open.
     */
    public void show_Alert_before_Closing(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finishCurrentActivity();
            }
        });
        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    /**
     * Stops polling, then starts the pax home screen or the booker dashboard as a fresh task and
     * clears the stack. The pax check here is case-sensitive, unlike the other user-type checks.
     */
    private void finishCurrentActivity() {

        if (jobUpdateHandler != null && jobUpdateRunnable != null) {
            jobUpdateHandler.removeMessages(0);
            jobUpdateHandler.removeCallbacks(jobUpdateRunnable);
        }

        if (preference.getUSER_TYPE().equals("pax")) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, BookerPaxDashboardActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    /**
     * One row of the fare breakdown, holding a title and an amount. For example, "night_charge"
     * becomes "Night Charge :". Both texts turn red when sign is "2" and stay black otherwise, so
     * a null sign would throw.
     */
    public class Rate_fare_item extends LinearLayout {
        TextView lbTitle, lbValue;
        Rate_fare_item(Context context, String f_title, String f_value, String sign) {
            super(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            inflater.inflate(R.layout.item_fare_rate, this);
            lbTitle = findViewById(R.id.lb_title);
            lbValue = findViewById(R.id.lb_value);


            if (f_title.contains("_")){
                f_title = f_title.replaceAll("_", " ");
            }
            lbTitle.setText(WordUtils.capitalize(f_title) + " :");
            lbValue.setText("" + f_value);
            lbTitle.setTextColor(sign.equals("2")?
                    ContextCompat.getColor(context,R.color.red):
                    ContextCompat.getColor(context,R.color.black));
            lbValue.setTextColor(sign.equals("2")?
                    ContextCompat.getColor(context,R.color.red):
                    ContextCompat.getColor(context,R.color.black));
        }
    }

}
