/*
 * Collects one ride booking, or an outbound and return pair, and hands the assembled
 * CreateReservationRequest to VehicaleListScreen. The inputs are the pickup date and time, the
 * pickup, drop-off and stop addresses, passengers, hours, child seats, notes and the payment card.
 * The working leg lives in screen fields such as CreateReservPickUp, StopsList and strPickUpDate.
 * GetTripDataObj snapshots those fields into a leg object, and inflateData copies a leg object
 * back into them. On Continue, the road distance and duration are summed leg by leg through Google
 * Directions requests that call ContinueBtnClicked again when the route is complete. Picker
 * screens report back through onActivityResult. Flight and pickup-time checks come back through
 * baseWrapperInterface.
 */
package com.teldanor.RideLater;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.text.HtmlCompat;

import butterknife.BindArray;
import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Renladex.BaseWrapperClass;
import com.Renladex.BaseWrapperInterface;
import com.Renladex.RetroWrapper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.limoalliance.elite.R;
import com.teldanor.Events.EditJobEvent;
import com.teldanor.Location.SetLocationScreen;
import com.teldanor.Model.Common.CommonPickUpDropOffStopObj;
import com.teldanor.Model.GoogleModelClasses.GetDirectionResponse;
import com.teldanor.Model.HereMapResponse.GetCalculateRouteDistanceForPhaseData3;
import com.teldanor.Model.HereMapResponse.GetCalculateRouteDistanceResponseRoute;
import com.teldanor.Model.HereMapResponse.GetCalculateRouteDistanceResponseRouteSummary;
import com.teldanor.Model.Request.CreateReservationRequest;
import com.teldanor.Model.Request.CreateReservationRequestOneTwoWay;
import com.teldanor.Model.Request.FlightVerifyRequest;
import com.teldanor.Model.Request.GetPickupTimeCheckGS;
import com.teldanor.Model.Response.FlightVerifyResponse;
import com.teldanor.Model.Response.GetCommonPaymentMethod;
import com.teldanor.Model.Response.GetCreditCardResponseGSRecordPaymentmethod;
import com.teldanor.Model.Response.GetReservationResponseGSRecordsAdditionalPassanger;
import com.teldanor.Model.Response.GetReservationResponseGSRecordsChild_seat_count;
import com.teldanor.Model.Response.GetVehicleTypeResponseGSAirport_instructions;
import com.teldanor.Model.Response.GetVehicleTypeResponseGSService_type;
import com.teldanor.Model.Response.LoginResponse;
import com.teldanor.ReservationListing.PaymentActivity;
import com.teldanor.Utility.GlobalPassengerPreference;
import com.teldanor.Utility.Utility;
import com.teldanor.Utility.UtilityCommon;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own Retrofit callback for the distance requests made through RetroWrapper.
 * It is also its own location listener and GoogleApiClient connection listener, so every response
 * arrives in the methods near the end of this class.
 */
public class ReservationScreen extends AppCompatActivity implements Callback<Object>,
        LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Tells which leg the shared screen fields currently show: the outbound leg or the return leg.
     * GetTripDataObj, createPassengerList, getPassengerList and the date picker all branch on it.
     */
    public enum TripType {
        /**
         * The int value is stored but every switch in the shown code uses the constant itself.
         * OnEvent maps an event value of 0 to OneWay and any other value to Round.
         */
        OneWay(0), Round(1);
        int value;

        TripType(int value) {
            this.value = value;
        }
    }

    @BindView(R.id.scroll_bar)
    ScrollView scrollView;

    @BindDrawable(R.drawable.rectangle_grey_white_base)
    Drawable reservWhiteBtn;

    @BindDrawable(R.drawable.rsrv_pu_loc_gre)
    Drawable rsrvPuLocGreen;

    @BindDrawable(R.drawable.rsrv_pu_loc_red)
    Drawable rsrvPuLocRed;

    @BindDrawable(R.drawable.rsrv_stop_loc_red)
    Drawable rsrvAirPortRed;

    @BindView(R.id.lb_resrv_1)
    TextView lbReservation1;

    @BindView(R.id.lb_resrv_2)
    TextView lbReservation2;

    @BindView(R.id.lb_day)
    TextView lbDay;

    @BindView(R.id.lb_cust_name)
    TextView lbCustName;

    @BindView(R.id.lb_cust_name_row)
    RelativeLayout lbCustNameRow;

    @BindView(R.id.img_fav_drop)
    ImageView imgIsFavDrop;

    @BindView(R.id.img_fav_pick)
    ImageView imgIsFavPick;

    @BindView(R.id.lb_drop_flight_no)
    TextView lbDropFlightNo;

    @BindView(R.id.lb_drop_airline_code)
    TextView lbDropAirCode;

    @BindView(R.id.lb_pick_flight_no)
    TextView lbPickFlightNo;

    @BindView(R.id.lb_pick_airline_code)
    TextView lbPickAirCode;

    @BindView(R.id.txt_pu_loc)
    TextView lbPUpLoc;

    @BindView(R.id.txt_do_loc)
    TextView lbDropLoc;

    @BindView(R.id.txt_pickup_date)
    TextView lbPUpDate;

    @BindView(R.id.txt_pass_count)
    TextView lbPassCount;

    @BindView(R.id.txt_hr_count)
    TextView lbHrCount;

    @BindView(R.id.txt_pu_loc_row)
    LinearLayout lbPUpLocRow;

    @BindView(R.id.txt_do_loc_row)
    LinearLayout lbDropLocRow;

    @BindView(R.id.lb_time_zone)
    TextView lbTimeZone;

    @BindView(R.id.lb_pick_terminal)
    TextView lbPickTerminal;

    @BindView(R.id.lb_drop_terminal)
    TextView lbDropTerminal;

    @BindView(R.id.lb_pick_verify)
    TextView lb_pick_verify;

    @BindView(R.id.lb_drop_verify)
    TextView lb_drop_verify;

    @BindView(R.id.txt_manual_add)
    TextView lbPupManuAdd;

    @BindView(R.id.txt_manual_add_drop)
    TextView lbDropMnulAdd;

    @BindView(R.id.lb_pick_metting_ins)
    TextView lbPickMtngIns;

    /**
     * Holds the choices offered by the child-seat count dialog. Every entry must parse as an int,
     * because showLuggageCount calls Integer.parseInt on the chosen text.
     */
    @BindArray(R.array.ChildCountList)
    String[] ChildCountList;

    @BindColor(R.color.white)
    int txtWhiteColor;

    /**
     * Although the field is named for blue, it is bound to the app_red colour. It is used as the
     * text colour of whichever tab is not active.
     */
    @BindColor(R.color.app_red)
    int txtBlueColor;

    @BindView(R.id.txt_stops)
    TextView lbAddStops;

    @BindView(R.id.lb_cc_no)
    TextView lbccNo;

    @BindView(R.id.btn_confi)
    Button btnConfirm;

    @BindView(R.id.txt_notes_to_driver)
    EditText txtNotesToDriver;

    @BindView(R.id.layout_pick_meetingins)
    LinearLayout layoutPickMetngIns;

    @BindView(R.id.sp_pick_metting_ins)
    Spinner spPickMtngInst;

    @BindView(R.id.layout_existing_card)
    RelativeLayout layoutMettingInst;

    @BindView(R.id.layout_reservation)
    LinearLayout layoutReservation;

    @BindView(R.id.layout_drop_meetingins)
    LinearLayout layoutDropMetngIns;

    @BindView(R.id.txt_child_seat_type)
    TextView txt_child_seat_type;

    @BindView(R.id.txt_child_count)
    TextView txt_child_count;

    @BindView(R.id.layout_round_trip)
    LinearLayout layoutRoundTrip;

    @BindView(R.id.img_btn_rnd_On)
    ImageButton imgBtnOnTrip;

    @BindView(R.id.img_btn_rnd_Off)
    ImageButton imgBtnOffTrip;

    @BindView(R.id.layout_child_seat)
    LinearLayout layoutChildseat;

    @BindView(R.id.outerLayout)
    LinearLayout outerLayout;

    @BindView(R.id.lb_cust_name_proPic)
    ImageView lbCustNameProfilePic;

    /**
     * Holds the payment card shown on screen. GetTripDataObj copies it into each leg it builds. It
     * is replaced when a leg is loaded, when the profile default is read and when PaymentActivity
     * returns.
     */
    private GetCommonPaymentMethod CardDetailForGloble;
    /**
     * Set from the loaded leg. GetTripDataObj writes it into a new leg, or writes an empty string
     * when it is null or empty.
     */
    private String ReservationId;
    /**
     * Labels offered by the pickup meeting-instruction spinner. It can come from the edited job,
     * from the profile's airport instructions or from an airport pickup's own meeting
     * instructions. Lists made with Arrays.asList are fixed in size, so nothing may be appended to
     * them afterwards.
     */
    private List<String> MettingInstList;
    private List<GetVehicleTypeResponseGSService_type> service_typesList;
    /**
     * These request codes must stay distinct, because onActivityResult routes each result on them
     * alone.
     */
    private int PICKUP_ACTIVITY_RESULT = 101;
    private int DROPOFF_ACTIVITY_RESULT = 102;
    private int STOP_ACTIVITY_RESULT = 103;
    private int PAYMENT_ACTIVITY_RESULT = 104;
    private int GUEST_PERSONAL_ACTIVITY_RESULT = 106;
    private int CONNECTION_FAILURE_RESOLUTION_REQUEST = 9000;
    /**
     * Index into StopsList of the stop the distance chain is measuring towards. It is reset to 0
     * whenever a location or stop changes, so the next Continue measures the whole route again.
     */
    private int stopsPosition = 0;
    /**
     * Set when a completed distance chain sums to 0 metres, for example when pickup and drop-off
     * are the same point. Without it, ContinueBtnClicked would fetch the same zero distance again
     * without end. onResume clears it.
     */
    private Boolean sameLocationWithResultZero = false;
    /**
     * Set in edit mode when the edited job's service short code is ROADSHOW. In that case
     * GetTripDataObj keeps the job's original service type instead of deriving one.
     */
    private Boolean roadShow = false;
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    private GlobalPassengerPreference preferences = null;
    private LoginResponse loginResponse;
    private double currentLatitude;
    private double currentLongitude;
    /**
     * Set by any change to passengers, hours, pickup or drop-off. In edit mode it makes
     * GetTripDataObj work out the service type again instead of keeping the job's original one.
     */
    private boolean hourlyChanged;
    private ArrayList<String> distanceMeters = new ArrayList<String>();
    /**
     * The first entry is the logged-in passenger, placed there by createPassengerList. The other
     * entries are guests. It is passed to ReservationPaymentScreen and replaced by that screen's
     * result.
     */
    private ArrayList<GetReservationResponseGSRecordsAdditionalPassanger> guestPassengersList = new ArrayList<>();
    private CreateReservationRequest createReservationRequest = new CreateReservationRequest();
    /**
     * Maps a child-seat display label, such as Booster Seat, to the count chosen for it. Each
     * label appears only once, and a new count for the same label overwrites the old one.
     */
    private HashMap<String, Integer> childSeatCounts = new HashMap<>();
    /**
     * childSeatValue maps a display label to the short name sent in the request, and childSeatKey
     * is its reverse. GetTripDataObj uses the first and inflateData the second, so both maps must
     * keep the same four pairs.
     */
    private HashMap<String, String> childSeatValue = new HashMap<>();
    private HashMap<String, String> childSeatKey = new HashMap<>();
    private String strPickUpDate = "";
    private String strPickUpTime = "";
    /**
     * pmtMethod and credit_card_id hold the selected card's method and id. They start as "0" until
     * a profile default, a loaded leg or PaymentActivity supplies values.
     */
    private String pmtMethod = "0";
    private String credit_card_id = "0";
    private String primaryIdOrVehicleIdForOneWay = "";
    /**
     * Default job type used when a loaded leg has none.
     */
    private String strIsRoundTrip = "No";
    private String jobType = "INH";
    /**
     * Result of the last UtilityCommon.validate call over the date, pickup and drop-off labels.
     */
    private boolean fieldsOK = false;
    private String activityType = "";
    private String distanceBtwnPickDrop = "";
    private String durationBtwnPickDrop = "";
    /**
     * True while the current leg still has to be snapshotted by GetTripDataObj on Continue.
     * ContinueBtnClicked clears it when it starts measuring the other leg of a round trip. It is
     * set back to true by onResume and by both round-trip toggles.
     */
    private Boolean returnTrip = true;
    /**
     * Running totals in metres and seconds over every hop of the route being measured. onResponse
     * adds one hop at a time. A total of 0 means the route has not been measured since the last
     * change.
     */
    private Long distanceBtwnPickDropLong = 0L;
    private Long durationBtwnPickDropLong = 0L;
    /**
     * The pickup and drop-off of the leg being edited. These objects are shared, not copied, with
     * the leg stored in createReservationRequest, so changes to notes or store status show in
     * both.
     */
    private CommonPickUpDropOffStopObj CreateReservPickUp, CreateReservDropOff;
    private List<CommonPickUpDropOffStopObj> StopsList;
    /**
     * Becomes true once the distance chain has asked for the last hop, from the final stop to the
     * drop-off. The next good response then ends the chain.
     */
    private Boolean destinationLocationFetch = false;

    private CreateReservationRequestOneTwoWay oneway;
    private CreateReservationRequestOneTwoWay RoundTrip;
    private int isPersonalCard = 0;
    /**
     * Set in edit mode, either from the intent or from an EditJobEvent. onResume then stores
     * oneway, and RoundTrip when it is a return trip, back into createReservationRequest.
     */
    private boolean isConfirmedEditJobEventReceived = false;
    /**
     * Set to 0 before a Google distance request and to 1 before a HERE geocoding request.
     */
    private int Case = 0;
    private TripType tripType = TripType.OneWay;
    /**
     * The loaded leg's pickup date. While it is non-null it, rather than strPickUpDate, is sent as
     * the date extra to SetLocationScreen.
     */
    private String pickupTimeOneWay;
    /**
     * Lets a distance chain show the progress dialog only on its first request. It is set back to
     * true when the chain ends, with a result or with an error status.
     */
    private Boolean showLoader = true;
    private String promo_id = "";
    private String promo_code = "";

    /**
     * A single callback serves both the flight verification and the pickup time check. They are
     * told apart by the type string passed when each BaseWrapperClass was created. The shared
     * progress dialog is dismissed before either branch runs.
     */
    BaseWrapperInterface baseWrapperInterface = new BaseWrapperInterface() {
        @Override
        public void onSuccess(Object o, String type) {
            try {
                UtilityCommon.DismissDialogCommon();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // On success the pickup object is rewritten as an airport pickup from the returned
            // flight, airport and airline data. The terminal line and the verified label are then
            // refreshed from it.
            if (type.equalsIgnoreCase("ReservationScreenFlightVerification")) {
                try {
                    FlightVerifyResponse flightVerifyResponse = (FlightVerifyResponse) o;
                    if (flightVerifyResponse != null) {
                        String status = flightVerifyResponse.getStatus();
                        if (status.equalsIgnoreCase("success")) {
                            CreateReservPickUp.setType("Airport");
                            CreateReservPickUp.setAirport_code(flightVerifyResponse.getResponse().getFlightData().getAirport_code());
                            CreateReservPickUp.setAirline_code(flightVerifyResponse.getResponse().getFlightData().getAirline_code());
                            CreateReservPickUp.setFlight_number(flightVerifyResponse.getResponse().getFlightData().getFlight_number());
                            CreateReservPickUp.setAddresstypeiner("Airport");
                            try {
                                CreateReservPickUp.setVerify(flightVerifyResponse.getResponse().getFlightData().getVerify());
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            CreateReservPickUp.setOrignal_datetime(flightVerifyResponse.getResponse().getFlightData().getOrignal_datetime());
                            CreateReservPickUp.setArrival_datetime(flightVerifyResponse.getResponse().getFlightData().getArrival_datetime());
                            CreateReservPickUp.setDeparture_datetime(flightVerifyResponse.getResponse().getFlightData().getDeparture_datetime());
                            CreateReservPickUp.setEta(flightVerifyResponse.getResponse().getFlightData().getEta());
                            CreateReservPickUp.setArr_ap(flightVerifyResponse.getResponse().getFlightData().getArr_ap());
                            CreateReservPickUp.setFlight_status(flightVerifyResponse.getResponse().getFlightData().getFlight_status());
                            CreateReservPickUp.setTerminal(flightVerifyResponse.getResponse().getFlightData().getTerminal());
                            CreateReservPickUp.setAirport_name(flightVerifyResponse.getResponse().getAirportData().getAirport_name());
                            CreateReservPickUp.setAddress(flightVerifyResponse.getResponse().getAirportData().getAirport_name());
                            CreateReservPickUp.setCountry(flightVerifyResponse.getResponse().getAirportData().getCountry());
                            CreateReservPickUp.setLatitude(flightVerifyResponse.getResponse().getAirportData().getLatitude());
                            CreateReservPickUp.setLongitude(flightVerifyResponse.getResponse().getAirportData().getLongitude());
                            CreateReservPickUp.setCity(flightVerifyResponse.getResponse().getAirportData().getCity());
                            CreateReservPickUp.setState(flightVerifyResponse.getResponse().getAirportData().getState());
                            CreateReservPickUp.setAirport_id(flightVerifyResponse.getResponse().getAirportData().getAirport_id());
                            CreateReservPickUp.setMeeting_instructions(flightVerifyResponse.getResponse().getAirportData().getAirport_inst());
                            CreateReservPickUp.setAirline_id(flightVerifyResponse.getResponse().getAirLineData().getAirline_id());
                            CreateReservPickUp.setAirline_name(flightVerifyResponse.getResponse().getAirLineData().getAirline_name());
                            Spanned arg0 = getPickUpFlightTerminalDetails(CreateReservPickUp);
                            lbPickTerminal.setText(arg0);
                            // The response text "Flight not verified!" selects the red
                            // not-verified label. Any other message shows the green verified
                            // label.
                            if (!flightVerifyResponse.getResponse().getMessage().equalsIgnoreCase("Flight not verified!")) {
                                lb_pick_verify.setText(Html.fromHtml("<font color='#3eb66f'>" + getResources().getString(R.string.verified) + "</font>", Html.FROM_HTML_MODE_LEGACY));
                            } else {
                                lb_pick_verify.setText(Html.fromHtml("<font color='#ff0000'>" + getResources().getString(R.string.notVerified) + "</font>", Html.FROM_HTML_MODE_LEGACY));
                            }
                        } else if (status.equalsIgnoreCase("invalidToken") || status.equalsIgnoreCase("session_expired") || status.equalsIgnoreCase("malformedToken")) {
                            UtilityCommon.session_expired(ReservationScreen.this);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (type.equalsIgnoreCase("ReservationScreenPickUpTimeCheck")) {
                try {
                    UtilityCommon.DismissDialogCommon();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    JSONObject jsonObject = (JSONObject) o;
                    if (jsonObject != null) {
                        String status = jsonObject.getString("status");
                        String timezoneName = jsonObject.getString("timezone_name");
                        if (status.equals("success")) {
                            lbTimeZone.setText("Timezone: " + timezoneName);
                            try {
                                UtilityCommon.DismissDialogCommon();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (status.equals("error")) {
                            // On error, the alert puts the server's current time and message
                            // together with the pickup's city and country. The pickup date and day
                            // are then cleared and marked red, so the user must pick a new time.
                            String currentTime = jsonObject.getString("current_time");
                            String message = jsonObject.getString("message");
                            String alertMessage;
                            if (CreateReservPickUp.getCity() != null && !CreateReservPickUp.getCity().isEmpty() && CreateReservPickUp.getCountry() != null && !CreateReservPickUp.getCountry().isEmpty()) {
                                alertMessage = "Current time in " + CreateReservPickUp.getCity() + ", " + CreateReservPickUp.getCountry() + " is " + currentTime + ". " + message;
                            } else if (CreateReservPickUp.getCity() != null && !CreateReservPickUp.getCity().isEmpty() && (CreateReservPickUp.getCountry() == null || CreateReservPickUp.getCountry().isEmpty())) {
                                alertMessage = "Current time in " + CreateReservPickUp.getCity() + " is " + currentTime + ". " + message;
                            } else if ((CreateReservPickUp.getCity() == null || CreateReservPickUp.getCity().isEmpty()) && (CreateReservPickUp.getCountry() == null || CreateReservPickUp.getCountry().isEmpty())) {
                                alertMessage = "Current time is " + currentTime + ". " + message;
                            } else {
                                alertMessage = "Current time in " + CreateReservPickUp.getCountry() + " is " + currentTime + ". " + message;
                            }
                            UtilityCommon.showCommonTripDialog(ReservationScreen.this, getResources().getString(com.rilixtech.R.string.app_name), alertMessage);
                            lbPUpDate.setText("");
                            lbDay.setText("");
                            lbPUpDate.setBackground(rsrvPuLocRed);
                            lbTimeZone.setText("Timezone: " + timezoneName);
                            try {
                                UtilityCommon.DismissDialogCommon();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (status.equalsIgnoreCase("invalidToken") || status.equalsIgnoreCase("session_expired") || status.equalsIgnoreCase("malformedToken")) {
                            UtilityCommon.session_expired(ReservationScreen.this);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(Throwable t) {
            UtilityCommon.DismissDialogCommon();
        }
    };

    /**
     * Views must be bound by ButterKnife before any field below is touched. The EventBus
     * registration here is matched by the unregister in onDestroy. In edit mode the job comes from
     * the intent and is shown through inflateData. A new booking instead starts from the profile's
     * passenger details.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_screen);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        preferences = GlobalPassengerPreference.getInstance(this);
        if (getIntent() != null && getIntent().getStringExtra(UtilityCommon.EXTRA_ACTIVITY_TYPE) != null) {
            activityType = this.getIntent().getStringExtra(UtilityCommon.EXTRA_ACTIVITY_TYPE);
        }
        if (activityType.equalsIgnoreCase(UtilityCommon.EXTRA_EDIT_JOB_LOGIN)) {
            // In edit mode the intent must carry the job as a parcelable leg. The ROADSHOW check
            // that follows reads from it without a null check.
            oneway = getIntent().getParcelableExtra(UtilityCommon.EXTRA_DATA_TYPE);
            if (oneway != null) {
                if (oneway.getPickup_info() != null && oneway.getPickup_info().getAirport_inst() != null) {
                    MettingInstList = new ArrayList<>();
                    MettingInstList.add(oneway.getPickup_info().getAirport_inst());
                }
            }
            if(oneway.getService_short_code().equals("ROADSHOW")){
                roadShow = true;
            }
            else{
                roadShow = false;
            }
            isConfirmedEditJobEventReceived = true;
            // An edited job hides the round-trip toggle row, so no return leg can be added while
            // editing.
            layoutRoundTrip.setVisibility(View.GONE);
        }
        childSeatValue.put("Booster Seat", "Booster");
        childSeatValue.put("Forward facing (Toddler)", "Toddler");
        childSeatValue.put("Rear facing (Infant)", "Infant");
        childSeatValue.put("Booster Seat with back", "Booster_back");

        childSeatKey.put("Booster", "Booster Seat");
        childSeatKey.put("Toddler", "Forward facing (Toddler)");
        childSeatKey.put("Infant", "Rear facing (Infant)");
        childSeatKey.put("Booster_back", "Booster Seat with back");
        // The notes field is made not focusable and then focusable in touch mode. It therefore
        // stays unfocused when the screen opens and takes focus only when touched.
        txtNotesToDriver.clearFocus();
        txtNotesToDriver.setFocusable(false);
        txtNotesToDriver.setFocusableInTouchMode(true);
        setUpGoogleApiClient();
        StopsList = new ArrayList<>();
        createReservationRequest = new CreateReservationRequest();
        // A new request starts as a one-way booking. RoundTripOff switches it to YES.
        createReservationRequest.setIsReturnTrip("NO");
        if (oneway == null) {
            oneway = new CreateReservationRequestOneTwoWay();
            setUserDataOneWay();
        } else {
            inflateData(oneway);
        }
        if (RoundTrip == null) {
            RoundTrip = new CreateReservationRequestOneTwoWay();
        } else {
            inflateData(RoundTrip);
        }
        // Must run after oneway exists, because it writes the profile's default card into oneway
        // and stores oneway in the request.
        getProfileAPIHit();
        // When the date label gains focus, the picker opens, just as it does on a click.
        lbPUpDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    PickUpDate();
                }
            }
        });
    }

    /**
     * Seeds the outbound leg's passenger name, phone and email from the logged-in user's saved
     * preferences.
     */
    private void setUserDataOneWay() {
        if (oneway != null) {
            oneway.setPass_fname(preferences.getFIRST_NAME());
            oneway.setPass_lname(preferences.getLAST_NAME());
            oneway.setPassenger_name(preferences.getFIRST_NAME() + " " + preferences.getLAST_NAME());
            oneway.setPass_phone(preferences.getMobile());
            oneway.setPass_email(preferences.getEmail());
        }
    }

    /**
     * Builds the logged-in passenger's entry from the current leg's passenger fields and the saved
     * user id. It inserts the entry at index 0 so that ReservationPaymentScreen sees it first. The
     * insert is skipped when the list already holds an equal entry, as judged by that model's
     * equals.
     */
    private void createPassengerList() {
        GetReservationResponseGSRecordsAdditionalPassanger passanger = new GetReservationResponseGSRecordsAdditionalPassanger();
        switch (tripType){
            case OneWay:
                passanger.setFirstName(oneway.getPass_fname());
                passanger.setLastName(oneway.getPass_lname());
                passanger.setMobile(oneway.getPass_phone());
                passanger.setEmail(oneway.getPass_email());
                passanger.setPassengerId(preferences.getID());
                break;
            case Round:
                passanger.setFirstName(RoundTrip.getPass_fname());
                passanger.setLastName(RoundTrip.getPass_lname());
                passanger.setMobile(RoundTrip.getPass_phone());
                passanger.setEmail(RoundTrip.getPass_email());
                passanger.setPassengerId(preferences.getID());
                break;
        }
        if(!guestPassengersList.contains(passanger)){
            guestPassengersList.add(0, passanger);
        }
    }

    /**
     * Reads the saved login JSON with Gson; no network call is made. For a new booking it sets the
     * default card, the meeting-instruction choices and the driver notes. For an edit it marks
     * pickup and drop-off as stored when their address equals a stored address.
     */
    private void getProfileAPIHit() {
        Gson gson = new Gson();
        Object o = gson.fromJson(preferences.getLoginData(), LoginResponse.class);
        loginResponse = (LoginResponse) o;
        GetCommonPaymentMethod getCommonPaymentMethod = loginResponse.getRecord().getPaymentmethod();
        List<GetVehicleTypeResponseGSAirport_instructions> airportInstrList = loginResponse.getRecord().getAirport_instructions();
        service_typesList = loginResponse.getRecord().getService_type();
        if (!activityType.equalsIgnoreCase(UtilityCommon.EXTRA_EDIT_JOB_LOGIN)) {
            if (getCommonPaymentMethod != null && getCommonPaymentMethod.getPmt_method() != null) {
                // A payment method of "2" keeps its own last_four. Any other method shows its
                // payment_method text in the card label by copying that text into last_four.
                if (getCommonPaymentMethod.getPmt_method().equals("2")) {
                    CardDetailForGloble = getCommonPaymentMethod;

                } else {
                    CardDetailForGloble = getCommonPaymentMethod;
                    CardDetailForGloble.setLast_four(getCommonPaymentMethod.getPayment_method());
                }
                oneway.setCard_details(CardDetailForGloble);
                createReservationRequest.setOneway(oneway);
                pmtMethod = CardDetailForGloble.getPmt_method();
                credit_card_id = CardDetailForGloble.getId();
                SetCreditCardData(CardDetailForGloble);
            } else {
                lbccNo.setText(getResources().getString(R.string.add_card));
                lbccNo.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.card_unknown), null, null, null);
            }

            // The profile's airport instructions are added after any entries already in the list.
            // In edit mode that list was created in onCreate.
            if (airportInstrList != null && airportInstrList.size() > 0) {
                if (MettingInstList == null) {
                    MettingInstList = new ArrayList<String>();
                }
                for (GetVehicleTypeResponseGSAirport_instructions instr : airportInstrList) {
                    MettingInstList.add(instr.getInstruction());
                }
                ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, MettingInstList);
                spPickMtngInst.setAdapter(adapter);
            }
            txtNotesToDriver.setText(loginResponse.getRecord().getDriver_notes() != null ? loginResponse.getRecord().getDriver_notes() : "");
            lbCustName.setText(oneway.getPassenger_name());
        } else {
            if (loginResponse.getRecord().getStoredaddress() != null) {
                if (oneway != null && oneway.getPickup_info() != null && oneway.getDropoff_info() != null) {
                    for (CommonPickUpDropOffStopObj storedAddress : loginResponse.getRecord().getStoredaddress()) {
                        if (storedAddress.getAddress().equals(oneway.getPickup_info().getAddress())) {
                            oneway.getPickup_info().setStoreStatus("1");
                            imgIsFavPick.setVisibility(View.VISIBLE);
                            imgIsFavPick.setBackgroundResource(R.drawable.loc_stored_icon);
                        }
                        if (storedAddress.getAddress().equals(oneway.getDropoff_info().getAddress())) {
                            oneway.getDropoff_info().setStoreStatus("1");
                            imgIsFavDrop.setVisibility(View.VISIBLE);
                            imgIsFavDrop.setBackgroundResource(R.drawable.loc_stored_icon);
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the count dialog only after a seat type has been chosen. The addChildView call here
     * runs at once, not after the dialog, so it redraws the seats already chosen.
     */
    @OnClick(R.id.txt_child_count)
    public void txt_child_countClick() {
        if (!txt_child_seat_type.getText().toString().equalsIgnoreCase("")) {
            showLuggageCount(txt_child_count);
            addChildView();
        } else {
            Toast.makeText(this, "Please select child seat type first", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * When an item is chosen, that count is stored for the selected seat type, overwriting any
     * earlier count for the same type. Both pickers are then cleared and the list is redrawn. The
     * more-than-10 refusal applies only when the type is already present. With a ChildCountList
     * entry of "3" and type Booster Seat, the map gets Booster Seat → 3.
     */
    private void showLuggageCount(final TextView view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Make your selection");
        builder.setItems(ChildCountList, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                view.setText(ChildCountList[item]);
                addChildSeatItem item1 = new ReservationScreen.addChildSeatItem();
                item1.setChildSeatCount(Integer.parseInt(txt_child_count.getText().toString()));
                item1.setChildSeatType(txt_child_seat_type.getText().toString());
                if (childSeatCounts.size() > 0) {
                    if (childSeatCounts.containsKey(txt_child_seat_type.getText().toString())) {
                        if (item1.getChildSeatCount() > 10) {
                            Toast.makeText(ReservationScreen.this, "Maximum size exceed", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            childSeatCounts.put(item1.getChildSeatType(), item1.getChildSeatCount());
                        }
                    } else {
                        childSeatCounts.put(item1.getChildSeatType(), item1.getChildSeatCount());
                    }

                } else {
                    childSeatCounts.put(item1.getChildSeatType(), item1.getChildSeatCount());
                }
                txt_child_count.setText("");
                txt_child_seat_type.setText("");
                addChildView();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Rebuilds the child-seat rows from scratch: one row per map entry, each shown as label(count)
     * with a delete icon. Deleting removes that key and rebuilds again, so the rows always match
     * childSeatCounts.
     */
    public void addChildView() {
        layoutChildseat.removeAllViews();
        Iterator it = childSeatCounts.keySet().iterator();
        while (it.hasNext()) {
            TodlerLayout todlerView = new TodlerLayout(this);
            addChildSeatItem childItem = new addChildSeatItem();
            final String key = (String) it.next();
            childItem.setChildSeatType(key);
            childItem.setChildSeatCount(childSeatCounts.get(key));
            todlerView.txtTodler.setText(key + "(" + String.valueOf(childSeatCounts.get(key)) + ")");
            todlerView.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    childSeatCounts.remove(key);
                    addChildView();
                }
            });
            layoutChildseat.addView(todlerView);
        }
    }


    /**
     * One child-seat row inflated from todler_item. addChildView reaches its label and delete icon
     * directly through the two fields.
     */
    public class TodlerLayout extends LinearLayout {

        TextView txtTodler;
        ImageView imgDelete;

        public TodlerLayout(Context context) {
            super(context);
            LayoutInflater.from(context).inflate(R.layout.todler_item, this);

            txtTodler = (TextView) findViewById(R.id.lb_todler);
            imgDelete = (ImageView) findViewById(R.id.img_delete);
        }
    }

    /**
     * Holds a seat type and count while showLuggageCount and addChildView move a choice into
     * childSeatCounts.
     */
    class addChildSeatItem {
        int childSeatCount = 0;
        String childSeatType = "";

        int getChildSeatCount() {
            return childSeatCount;
        }

        void setChildSeatCount(int childSeatCount) {
            this.childSeatCount = childSeatCount;
        }

        String getChildSeatType() {
            return childSeatType;
        }

        void setChildSeatType(String childSeatType) {
            this.childSeatType = childSeatType;
        }
    }

    @OnClick(R.id.txt_child_seat_type)
    public void txt_child_seat_type() {
        showCarSeat();
    }

    /**
     * The four labels here must match the keys of childSeatValue. Otherwise GetTripDataObj sends a
     * null name for the seat.
     */
    private void showCarSeat() {
        final CharSequence[] items = {"Booster Seat", "Forward facing (Toddler)", "Rear facing (Infant)", "Booster Seat with back"};
        AlertDialog.Builder seatalert = new AlertDialog.Builder(this);
        seatalert.setTitle("Make your selection");
        seatalert.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                txt_child_seat_type.setText(items[item]);
            }
        });
        AlertDialog alert = seatalert.create();
        alert.show();
    }

    /**
     * Acts only when the return tab is showing. The return leg on screen is first saved into the
     * request. Then the outbound leg is loaded, getting the shared card when it has none. The
     * guest list is cleared so that inflateData can refill it from the leg.
     */
    @OnClick(R.id.lb_resrv_1)
    public void OneWayClick() {
        if (tripType == TripType.Round) {
            setRoundTripTabActive(false);
            CreateReservationRequestOneTwoWay requestOneTwoWay = GetTripDataObj();
            if (guestPassengersList != null) {
                guestPassengersList.clear();
            }
            if (requestOneTwoWay != null) {
                createReservationRequest.setReturnTrip(requestOneTwoWay);
            }
            if (createReservationRequest.getOneway().getCard_details() == null) {
                createReservationRequest.getOneway().setCard_details(CardDetailForGloble);
            }
            tripType = TripType.OneWay;
            if (createReservationRequest.getOneway() != null) {
                inflateData(createReservationRequest.getOneway());
            }
        }
    }

    /**
     * Acts only when the outbound tab is showing. It is the mirror of OneWayClick: the outbound
     * leg on screen is saved first, then the stored return leg is loaded.
     */
    @OnClick(R.id.lb_resrv_2)
    public void RoundTripClick() {
        if (tripType == TripType.OneWay) {
            setRoundTripTabActive(true);
            CreateReservationRequestOneTwoWay requestOneTwoWay = GetTripDataObj();
            if (guestPassengersList != null) {
                guestPassengersList.clear();
            }
            if (requestOneTwoWay != null) {
                createReservationRequest.setOneway(requestOneTwoWay);
            }

            if (createReservationRequest.getReturnTrip() != null) {
                if (createReservationRequest.getReturnTrip().getCard_details() == null) {
                    createReservationRequest.getReturnTrip().setCard_details(CardDetailForGloble);
                }
            }
            tripType = TripType.Round;
            if (createReservationRequest.getReturnTrip() != null) {
                inflateData(createReservationRequest.getReturnTrip());
            }
        }
    }

    /**
     * true highlights the second tab and hides the round-trip toggle row. false highlights the
     * first tab and shows the row again.
     */
    private void setRoundTripTabActive(boolean isRightTabActive) {
        if (isRightTabActive) {
            lbReservation2.setBackgroundColor(getColor(R.color.app_red));
            lbReservation2.setTextColor(txtWhiteColor);
            lbReservation1.setBackground(reservWhiteBtn);
            lbReservation1.setTextColor(txtBlueColor);
            layoutRoundTrip.setVisibility(View.GONE);
        } else {
            lbReservation1.setBackgroundColor(getColor(R.color.app_red));
            lbReservation1.setTextColor(txtWhiteColor);
            lbReservation2.setBackground(reservWhiteBtn);
            lbReservation2.setTextColor(txtBlueColor);
            layoutRoundTrip.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_back)
    public void BackBtn() {
        finish();
    }

    @OnClick(R.id.txt_pickup_date)
    public void PickUpDate() {
        showDateTimePickerDialog();
    }

    /**
     * performClick opens the spinner list. The adapter is then rebuilt from the current
     * MettingInstList, so that later openings show any newer instructions.
     */
    @OnClick(R.id.layout_pickup_corsid_click)
    public void PickUpMettingIns() {

        spPickMtngInst.performClick();
        if (MettingInstList != null && MettingInstList.size() > 0) {
            ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, MettingInstList);
            spPickMtngInst.setAdapter(adapter);
        }
    }

    /**
     * position indexes MettingInstList, so it must be below the list's size.
     */
    void onItemPickUpMtngIns(int position) {
        if (MettingInstList.size() > 0) {
            String str = MettingInstList.get(position);
            lbPickMtngIns.setText(str);
        }
    }

    /**
     * Every airport code and flight number field opens the same information dialog, closed by its
     * OK button.
     */
    @OnClick({R.id.layout_airportcode, R.id.layout_flightno, R.id.img_airportcode, R.id.img_flightno})
    public void showFlightAlert() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        View v = getLayoutInflater().inflate(R.layout.dialog_pickup_dropoff, null);
        alert.setView(v);
        final AlertDialog alertDialog = alert.show();
        Button btnOk = (Button) v.findViewById(R.id.lb_btn_ook);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * A pickup date must be set first, because its date goes to SetLocationScreen. A device
     * location must also be known, because its coordinates go too. While the latitude is still 0,
     * the please-wait alert is shown instead.
     */
    @OnClick(R.id.layout_puaddress)
    public void PickUpAddressCall() {
        if (lbPUpDate.getText() != null && !lbPUpDate.getText().toString().equalsIgnoreCase("")) {
            Intent intent = new Intent(this, SetLocationScreen.class);
            intent.putExtra(UtilityCommon.EXTRA_ADDRESS_TYPE, "pickup");
            intent.putExtra(UtilityCommon.EXTRA_PICKUP_LAT, "" + currentLatitude);
            intent.putExtra(UtilityCommon.EXTRA_PICKUP_LONG, "" + currentLongitude);
            // The drop-off's short country code is passed when it is known, otherwise an empty
            // string.
            intent.putExtra(UtilityCommon.EXTRA_COUNTRY_SHORT, CreateReservDropOff != null ? CreateReservDropOff.getCountryshort() != null ? CreateReservDropOff.getCountryshort() : "" : "");
            if (pickupTimeOneWay != null) {
                intent.putExtra(UtilityCommon.EXTRA_DATE, pickupTimeOneWay);
            } else {
                intent.putExtra(UtilityCommon.EXTRA_DATE, strPickUpDate);
            }
            if (currentLatitude != 0) {
                startActivityForResult(intent, PICKUP_ACTIVITY_RESULT);
            } else {
                if (lbPUpDate.getText().toString() != null) {
                    UtilityCommon.showAlertDialog(this, getResources().getString(com.rilixtech.R.string.app_name), "Please wait, updating location", true);
                } else {
                    UtilityCommon.showAlertDialog(this, getResources().getString(com.rilixtech.R.string.app_name), "Please enter pickup time first", true);
                }
            }
        } else {
            UtilityCommon.showAlertDialog(this, getResources().getString(com.rilixtech.R.string.app_name), "Please enter the pickup date first to proceed.", true);
        }
    }

    /**
     * The pickup coordinates are passed as the reference point when the pickup has them. Otherwise
     * the device location is used. Like the pickup picker, it waits until a device latitude is
     * known.
     */
    @OnClick(R.id.layout_doaddress)
    public void DropOffAddressCall() {
        Intent intent = new Intent(this, SetLocationScreen.class);
        intent.putExtra(UtilityCommon.EXTRA_ADDRESS_TYPE, "dropoff");
        intent.putExtra(UtilityCommon.EXTRA_PICKUP_LAT, "" + (CreateReservPickUp != null ? (CreateReservPickUp.getLatitude() != null ? CreateReservPickUp.getLatitude() : "" + currentLatitude) : "" + currentLatitude));
        intent.putExtra(UtilityCommon.EXTRA_PICKUP_LONG, "" + (CreateReservPickUp != null ? (CreateReservPickUp.getLongitude() != null ? CreateReservPickUp.getLongitude() : "" + currentLongitude) : "" + currentLongitude));
        intent.putExtra(UtilityCommon.EXTRA_COUNTRY_SHORT, CreateReservPickUp != null ? CreateReservPickUp.getCountryshort() != null ? CreateReservPickUp.getCountryshort() : "" : "");
        if (pickupTimeOneWay != null) {
            intent.putExtra(UtilityCommon.EXTRA_DATE, pickupTimeOneWay);
        } else {
            intent.putExtra(UtilityCommon.EXTRA_DATE, strPickUpDate);
        }
        if (currentLatitude != 0) {
            startActivityForResult(intent, DROPOFF_ACTIVITY_RESULT);
        } else {
            if (lbPUpDate.getText().toString() != null) {
                UtilityCommon.showAlertDialog(this, getResources().getString(com.rilixtech.R.string.app_name), "Please wait, updating location", true);
            } else {
                UtilityCommon.showAlertDialog(this, getResources().getString(com.rilixtech.R.string.app_name), "Please enter pickup time first", true);
            }
        }
    }

    /**
     * The stored leg's stops are preferred when it has any, otherwise the screen's current
     * StopsList is sent. The cast requires the list object to be an ArrayList.
     */
    @OnClick(R.id.layout_stopss)
    public void AdditionalStops() {
        if (tripType == TripType.OneWay) {
            if (createReservationRequest.getOneway().getStops() != null && createReservationRequest.getOneway().getStops().size() > 0) {
                StopsList = createReservationRequest.getOneway().getStops();
            }
        } else {
            if (createReservationRequest.getReturnTrip().getStops() != null && createReservationRequest.getReturnTrip().getStops().size() > 0) {
                StopsList = createReservationRequest.getReturnTrip().getStops();
            }
        }
        Intent intent = new Intent(this, AdditionStopsScreen.class);
        intent.putParcelableArrayListExtra("stopList", (ArrayList<? extends Parcelable>) StopsList);
        intent.putExtra(UtilityCommon.EXTRA_CURRENT_LAT, currentLatitude);
        intent.putExtra(UtilityCommon.EXTRA_CURRENT_LONG, currentLongitude);
        startActivityForResult(intent, STOP_ACTIVITY_RESULT);
    }

    /**
     * An empty passenger label counts as 0, so the first press shows 1.
     */
    @OnClick(R.id.bPlus)
    public void BtnPlus() {
        hourlyChanged = true;
        int pCount = Integer.parseInt(lbPassCount.getText().toString() != null && !lbPassCount.getText().toString().isEmpty() ? lbPassCount.getText().toString() : "0");
        pCount = pCount + 1;
        lbPassCount.setText("" + pCount);
    }

    /**
     * The passenger count never goes below 1.
     */
    @OnClick(R.id.bMiuns)
    public void BtnMiuns() {
        hourlyChanged = true;
        int pCount = Integer.parseInt(lbPassCount.getText().toString() != null && !lbPassCount.getText().toString().isEmpty() ? lbPassCount.getText().toString() : "0");
        if (pCount > 1) {
            pCount = pCount - 1;
            lbPassCount.setText("" + pCount);
        }
    }

    /**
     * Hours stay within 0 to 24. At 24, a press computes 25 and leaves the label unchanged.
     */
    @OnClick(R.id.bPlus_hr)
    public void BtnPlushr() {
        hourlyChanged = true;
        int pCount = Integer.parseInt(lbHrCount.getText().toString());
        pCount = pCount + 1;
        if (pCount <= 24) {
            lbHrCount.setText("" + pCount);
        }
    }

    @OnClick(R.id.bMiuns_hr)
    public void BtnMiunsHr() {
        hourlyChanged = true;
        int pCount = Integer.parseInt(lbHrCount.getText().toString());
        if (pCount > 0) {
            pCount = pCount - 1;
            lbHrCount.setText("" + pCount);
        }
    }

    @OnClick({R.id.img_Ccard2, R.id.cc_number})
    public void CardDetail() {
        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra(UtilityCommon.EXTRA_ACTIVITY_TYPE, "ReserveActivity");
        startActivityForResult(intent, PAYMENT_ACTIVITY_RESULT);
    }

    /**
     * Makes sure the logged-in passenger heads the guest list before sending it to
     * ReservationPaymentScreen. Its result comes back under GUEST_PERSONAL_ACTIVITY_RESULT.
     */
    @OnClick({R.id.layout_cc_info, R.id.cc_name, R.id.img_Ccard})
    public void PersonalDetail() {
        createPassengerList();
        Intent intent = new Intent(this, ReservationPaymentScreen.class);
        intent.putExtra(UtilityCommon.EXTRA_ADD_PASS_DATA_TYPE, guestPassengersList);
        startActivityForResult(intent, GUEST_PERSONAL_ACTIVITY_RESULT);
    }

    /**
     * Toggles the pickup's store status between "1" and "0" and shows the matching icon. Because
     * the object is shared with the stored leg, the change reaches the request without a further
     * copy.
     */
    @OnClick(R.id.img_fav_pick)
    public void PickUpFavIconClick() {
        if (CreateReservPickUp != null) {
            if (!CreateReservPickUp.getStoreStatus().equals("1")) {
                imgIsFavPick.setBackgroundResource(R.drawable.loc_stored_icon);
                CreateReservPickUp.setStoreStatus("1");
            } else {
                imgIsFavPick.setBackgroundResource(R.drawable.loc_fav_icon);
                CreateReservPickUp.setStoreStatus("0");
            }
        }
    }

    @OnClick(R.id.img_fav_drop)
    public void DropOffFavIconClick() {
        if (CreateReservDropOff != null) {
            if (!CreateReservDropOff.getStoreStatus().equals("1")) {
                imgIsFavDrop.setBackgroundResource(R.drawable.loc_stored_icon);
                CreateReservDropOff.setStoreStatus("1");
            } else {
                imgIsFavDrop.setBackgroundResource(R.drawable.loc_fav_icon);
                CreateReservDropOff.setStoreStatus("0");
            }
        }
    }

    /**
     * Drives the whole booking hand-off and runs more than once per tap. While the route distance
     * is 0 it starts an asynchronous distance chain whose last response calls back in here. Once a
     * distance exists, it snapshots the current leg. For a round trip whose other leg still shows
     * distance "0", it measures that leg next. Finally it checks locations and the card and opens
     * the vehicle list.
     */
    @OnClick(R.id.btn_confi)
    public void ContinueBtnClicked() {
        fieldsOK = UtilityCommon.validate(new TextView[]{lbPUpDate, lbPUpLoc, lbDropLoc});
        if (validate() && fieldsOK) {
            // sameLocationWithResultZero lets a route that truly measures 0 m go ahead instead of
            // starting another fetch.
            if (distanceBtwnPickDropLong == 0 && !sameLocationWithResultZero) {
                getFair();
            } else {
                // Skipped on the pass after the other leg was measured. The screen fields then
                // hold the other leg's pickup, drop-off and stops, and must not overwrite the
                // current leg.
                if (returnTrip == true) {
                    switch (tripType){
                        case OneWay:
                            createReservationRequest.setOneway(GetTripDataObj());
                            break;
                        case Round:
                            createReservationRequest.setReturnTrip(GetTripDataObj());
                            break;
                    }
                }
                if (createReservationRequest.getIsReturnTrip().equalsIgnoreCase("YES")) {
                    if (tripType == TripType.OneWay) {
                        // onResume sets the distance of both legs to "0". The first pass therefore
                        // points the shared fields at the other leg, clears the totals and starts
                        // a new chain. The second pass, with returnTrip false, writes the new
                        // totals into that leg.
                        if (createReservationRequest.getReturnTrip().getDistance_meters().equalsIgnoreCase("0")) {
                            if (returnTrip == true) {
                                destinationLocationFetch = false;
                                stopsPosition = 0;
                                distanceBtwnPickDropLong = 0L;
                                durationBtwnPickDropLong = 0L;
                                returnTrip = false;
                                CreateReservPickUp = createReservationRequest.getReturnTrip().getPickup_info();
                                CreateReservDropOff = createReservationRequest.getReturnTrip().getDropoff_info();
                                StopsList = createReservationRequest.getReturnTrip().getStops();
                                getFair();
                                return;
                            } else {
                                createReservationRequest.getReturnTrip().setDistance_meters("" + distanceBtwnPickDropLong);
                                createReservationRequest.getReturnTrip().setDuration_seconds("" + durationBtwnPickDropLong);
                            }
                        }
                    } else {
                        if (createReservationRequest.getOneway().getDistance_meters().equalsIgnoreCase("0")) {
                            if (returnTrip == true) {
                                destinationLocationFetch = false;
                                stopsPosition = 0;
                                distanceBtwnPickDropLong = 0L;
                                durationBtwnPickDropLong = 0L;
                                CreateReservPickUp = createReservationRequest.getOneway().getPickup_info();
                                CreateReservDropOff = createReservationRequest.getOneway().getDropoff_info();
                                StopsList = createReservationRequest.getOneway().getStops();
                                returnTrip = false;
                                getFair();
                                return;
                            } else {
                                createReservationRequest.getOneway().setDistance_meters("" + distanceBtwnPickDropLong);
                                createReservationRequest.getOneway().setDuration_seconds("" + durationBtwnPickDropLong);
                            }
                        }
                    }
                }

                    // For a one-way booking, the checks run in this order: pickup, drop-off, then
                    // a card with a payment method. A missing card opens PaymentActivity instead
                    // of reporting an error.
                    if (createReservationRequest.getIsReturnTrip().equalsIgnoreCase("NO")) {
                        if (createReservationRequest.getOneway().getPickup_info() == null) {
                            Toast.makeText(ReservationScreen.this, "Please enter Reservation 1 pickup location.", Toast.LENGTH_SHORT).show();
                        } else if (createReservationRequest.getOneway().getDropoff_info() == null) {
                            Toast.makeText(ReservationScreen.this, "Please enter Reservation 1 drop off location.", Toast.LENGTH_SHORT).show();
                        } else if (createReservationRequest.getOneway().getCard_details() != null && createReservationRequest.getOneway().getCard_details().getPmt_method() != null) {
                            // Empty distance or duration strings show the route error message
                            // instead of continuing.
                            if (!createReservationRequest.getOneway().getDistance_meters().isEmpty() && !createReservationRequest.getOneway().getDuration_seconds().isEmpty()) {
                                // A card with payment method "2" and no square card id, or a
                                // square card id of "0", is refused when the profile's gateway id
                                // is "197". The toast text asks for another card.
                                if (createReservationRequest.getOneway().getCard_details().getPmt_method().equalsIgnoreCase("2") && (createReservationRequest.getOneway().getCard_details().getSquare_card_id() == null || createReservationRequest.getOneway().getCard_details().getSquare_card_id().equalsIgnoreCase("0")) && (loginResponse.getRecord().getGateway_id().equalsIgnoreCase("197"))) {
                                    UtilityCommon.showToast(this, "This is not a valid card for SQUARE payment gateway. Please choose different card");
                                } else {
                                    callVehicaleListScreen(createReservationRequest);
                                }
                            } else {
                                UtilityCommon.showAlertDialog(ReservationScreen.this, " Error", getResources().getString(R.string.google_error_msg), false);

                            }
                        } else {
                            CardDetail();
                        }
                    } else {
                        // For a round trip, the checks run leg by leg: date, pickup and drop-off
                        // of the outbound leg, then the same for the return leg. Cards and the
                        // gateway rule come next. The first failed check shows its own message and
                        // stops.
                        if (createReservationRequest.getOneway().getPu_time() == null) {
                            Toast.makeText(ReservationScreen.this, "Please select date for Reservation 1 ", Toast.LENGTH_SHORT).show();
                        } else if (createReservationRequest.getOneway().getPickup_info() == null) {
                            Toast.makeText(ReservationScreen.this, "Please enter Reservation 1 pickup location.", Toast.LENGTH_SHORT).show();
                        } else if (createReservationRequest.getOneway().getDropoff_info() == null) {
                            Toast.makeText(ReservationScreen.this, "Please enter Reservation 1 drop off location.", Toast.LENGTH_SHORT).show();
                        } else if (createReservationRequest.getReturnTrip().getPu_time() == null) {
                            Toast.makeText(ReservationScreen.this, "Please select date for Reservation 2 ", Toast.LENGTH_SHORT).show();
                        } else if (createReservationRequest.getReturnTrip().getPickup_info() == null) {
                            Toast.makeText(ReservationScreen.this, "Please enter Reservation 2 pickup location.", Toast.LENGTH_SHORT).show();
                        } else if (createReservationRequest.getReturnTrip().getDropoff_info() == null) {
                            Toast.makeText(ReservationScreen.this, "Please enter Reservation 2 drop off location.", Toast.LENGTH_SHORT).show();
                        } else if (createReservationRequest.getOneway().getCard_details() == null) {
                            CardDetail();
                        } else if (createReservationRequest.getReturnTrip().getCard_details() == null) {
                            CardDetail();
                        } else if (createReservationRequest.getOneway().getCard_details().getPmt_method().equalsIgnoreCase("2") && (createReservationRequest.getOneway().getCard_details().getSquare_card_id() == null || createReservationRequest.getOneway().getCard_details().getSquare_card_id().equalsIgnoreCase("0")) && (loginResponse.getRecord().getGateway_id().equalsIgnoreCase("197"))) {
                            UtilityCommon.showToast(this, "This is not a valid card for SQUARE payment gateway. Please choose different card for reservation 1");
                        } else if (createReservationRequest.getReturnTrip().getCard_details().getPmt_method().equalsIgnoreCase("2") && (createReservationRequest.getReturnTrip().getCard_details().getSquare_card_id() == null || createReservationRequest.getReturnTrip().getCard_details().getSquare_card_id().equalsIgnoreCase("0")) && (loginResponse.getRecord().getGateway_id().equalsIgnoreCase("197"))) {
                            UtilityCommon.showToast(this, "This is not a valid card for SQUARE payment gateway. Please choose different card for reservation 2");
                        } else {
                            if (!createReservationRequest.getOneway().getDistance_meters().isEmpty() && !createReservationRequest.getOneway().getDuration_seconds().isEmpty()) {
                                if (!createReservationRequest.getReturnTrip().getDistance_meters().isEmpty() && !createReservationRequest.getReturnTrip().getDuration_seconds().isEmpty()) {
                                    callVehicaleListScreen(createReservationRequest);
                                } else {
                                    UtilityCommon.showAlertDialog(ReservationScreen.this, " Reservation 2", getResources().getString(R.string.google_error_msg), false);
                                }
                            } else {
                                UtilityCommon.showAlertDialog(ReservationScreen.this, "Reservation 1", getResources().getString(R.string.google_error_msg), false);
                            }
                        }
                    }



            }
        } else {
            UtilityCommon.showAlertDialog(this, null, "Please provide following detail(s) \n \n" + UtilityCommon.getValidatedFields(), false);
        }
    }

    /**
     * Passes the whole request, both legs included, to VehicaleListScreen. This screen stays open
     * beneath it.
     */
    private void callVehicaleListScreen(CreateReservationRequest createReservationRequest) {
        Intent intent = new Intent(ReservationScreen.this, VehicaleListScreen.class);
        intent.putExtra(UtilityCommon.EXTRA_DATA, createReservationRequest);
        startActivity(intent);
    }

    /**
     * Marks each of date, pickup and drop-off in error and red when its text is shorter than 3
     * characters. All three are checked before returning, so every empty field is flagged at once.
     */
    private boolean validate() {
        boolean isValid = true;
        if (lbPUpDate.getText() != null) {
            if (lbPUpDate.getText().length() < 3) {
                lbPUpDate.setError("Enter valid Date");
                lbPUpDate.setBackground(rsrvPuLocRed);
                isValid = false;
            } else {
                lbPUpDate.setError(null);
            }
        }
        if (lbPUpLoc.getText() != null) {
            if (lbPUpLoc.getText().length() < 3) {
                lbPUpLoc.setError("Enter valid Date");
                lbPUpLocRow.setBackground(rsrvPuLocRed);
                isValid = false;
            } else {
                lbPUpLoc.setError(null);
            }
        }
        if (lbDropLoc.getText() != null) {
            if (lbDropLoc.getText().length() < 3) {
                lbDropLoc.setError("Enter valid Date");
                lbDropLocRow.setBackground(rsrvPuLocRed);
                isValid = false;
            } else {
                lbDropLoc.setError(null);
            }
        }
        return isValid;

    }

    /**
     * Turns round-trip booking on. It needs the outbound date and locations and a chosen card. It
     * saves the outbound leg, then builds a return leg whose pickup is the outbound drop-off and
     * whose drop-off is the outbound pickup. Any airport end of the outbound leg is left null in
     * the return leg. The outbound stops are reversed and the return tab is shown.
     */
    @OnClick(R.id.img_btn_rnd_Off)
    public void RoundTripOff() {
        returnTrip = true;
        fieldsOK = UtilityCommon.validate(new TextView[]{lbPUpDate, lbPUpLoc, lbDropLoc});
        if (fieldsOK) {
            // While the card label still reads add_card, no card has been chosen and the return
            // leg is not built.
            if (lbccNo.getText().toString().equalsIgnoreCase(getResources().getString(R.string.add_card))) {
                UtilityCommon.showAlertDialog(ReservationScreen.this, " Reservation 1", getResources().getString(R.string.selectOnePaymentMethod), false);
            } else {
                imgBtnOffTrip.setVisibility(View.INVISIBLE);
                imgBtnOnTrip.setVisibility(View.VISIBLE);
                layoutReservation.setVisibility(View.VISIBLE);
                lbReservation2.setBackgroundColor(getColor(R.color.app_red));
                lbReservation2.setTextColor(txtWhiteColor);
                lbReservation1.setBackground(reservWhiteBtn);
                lbReservation1.setTextColor(txtBlueColor);
                strIsRoundTrip = "YES";
                createReservationRequest.setIsReturnTrip("YES");
                CreateReservationRequestOneTwoWay requestOneWay = GetTripDataObj();
                createReservationRequest.setOneway(requestOneWay);
                createReservationRequest.setReturnTrip(RoundTrip);
                // A new list is made so that reversing the return stops later leaves the outbound
                // leg's order unchanged.
                List<CommonPickUpDropOffStopObj> rTripStopList = new ArrayList<>();
                rTripStopList.addAll(requestOneWay.getStops());
                guestPassengersList.clear();
                // When both outbound ends are airports, the return leg starts with no pickup and
                // no drop-off. The user must enter both again.
                if (createReservationRequest.getOneway().getPickup_info().getType().equalsIgnoreCase("Airport") && createReservationRequest.getOneway().getDropoff_info().getType().equalsIgnoreCase("Airport")) {
                    CommonPickUpDropOffStopObj commonPickUpDropOffStopObjPickUp1 = createReservationRequest.getOneway().getPickup_info();
                    CommonPickUpDropOffStopObj commonPickUpDropOffStopObjDropOff1 = createReservationRequest.getOneway().getDropoff_info();
                    CommonPickUpDropOffStopObj commonPickUpDropOffStopObjPickUp2 = new CommonPickUpDropOffStopObj(commonPickUpDropOffStopObjPickUp1.getAddress_id(), commonPickUpDropOffStopObjPickUp1.getZip(), commonPickUpDropOffStopObjPickUp1.getPlace_id(), commonPickUpDropOffStopObjPickUp1.getAddress(),
                            commonPickUpDropOffStopObjPickUp1.getLongitude(), commonPickUpDropOffStopObjPickUp1.getState(),
                            commonPickUpDropOffStopObjPickUp1.getStateshort(), commonPickUpDropOffStopObjPickUp1.getCountry(), commonPickUpDropOffStopObjPickUp1.getCountryshort(),
                            commonPickUpDropOffStopObjPickUp1.getCity(), commonPickUpDropOffStopObjPickUp1.getLatitude(), commonPickUpDropOffStopObjPickUp1.getCross_road(), commonPickUpDropOffStopObjPickUp1.getType(),
                            commonPickUpDropOffStopObjPickUp1.getArr_ap(), commonPickUpDropOffStopObjPickUp1.getAirport_id(), commonPickUpDropOffStopObjPickUp1.getDeparture_datetime(), commonPickUpDropOffStopObjPickUp1.getOrignal_datetime(), commonPickUpDropOffStopObjPickUp1.getArrival_datetime(),
                            commonPickUpDropOffStopObjPickUp1.getAirport_code(), commonPickUpDropOffStopObjPickUp1.getFlight_number(), commonPickUpDropOffStopObjPickUp1.getFlight_status(),
                            commonPickUpDropOffStopObjPickUp1.getEta(), commonPickUpDropOffStopObjPickUp1.getVerify(), commonPickUpDropOffStopObjPickUp1.getAirport_inst(), commonPickUpDropOffStopObjPickUp1.getNotes(), commonPickUpDropOffStopObjPickUp1.getWait_time(),commonPickUpDropOffStopObjPickUp1.getRouteindex(),commonPickUpDropOffStopObjPickUp1.getMeeting_instructions());
                    CommonPickUpDropOffStopObj commonPickUpDropOffStopObjDropOff2 = new CommonPickUpDropOffStopObj(commonPickUpDropOffStopObjDropOff1.getAddress_id(), commonPickUpDropOffStopObjDropOff1.getZip(), commonPickUpDropOffStopObjDropOff1.getPlace_id(), commonPickUpDropOffStopObjDropOff1.getAddress(),
                            commonPickUpDropOffStopObjDropOff1.getLongitude(), commonPickUpDropOffStopObjDropOff1.getState(),
                            commonPickUpDropOffStopObjDropOff1.getStateshort(), commonPickUpDropOffStopObjDropOff1.getCountry(), commonPickUpDropOffStopObjDropOff1.getCountryshort(),
                            commonPickUpDropOffStopObjDropOff1.getCity(), commonPickUpDropOffStopObjDropOff1.getLatitude(), commonPickUpDropOffStopObjDropOff1.getCross_road(), commonPickUpDropOffStopObjDropOff1.getType(),
                            commonPickUpDropOffStopObjDropOff1.getArr_ap(), commonPickUpDropOffStopObjDropOff1.getAirport_id(), commonPickUpDropOffStopObjDropOff1.getDeparture_datetime(), commonPickUpDropOffStopObjDropOff1.getOrignal_datetime(), commonPickUpDropOffStopObjDropOff1.getArrival_datetime(),
                            commonPickUpDropOffStopObjDropOff1.getAirport_code(), commonPickUpDropOffStopObjDropOff1.getFlight_number(), commonPickUpDropOffStopObjDropOff1.getFlight_status(),
                            commonPickUpDropOffStopObjDropOff1.getEta(), commonPickUpDropOffStopObjDropOff1.getVerify(), commonPickUpDropOffStopObjDropOff1.getAirport_inst(), commonPickUpDropOffStopObjDropOff1.getNotes(), commonPickUpDropOffStopObjDropOff1.getWait_time(), commonPickUpDropOffStopObjDropOff1.getRouteindex(),commonPickUpDropOffStopObjDropOff1.getMeeting_instructions());
                    commonPickUpDropOffStopObjPickUp2.setAirline_code("");
                    commonPickUpDropOffStopObjPickUp2.setFlight_number("");
                    commonPickUpDropOffStopObjPickUp2.setVerify("0");
                    commonPickUpDropOffStopObjPickUp2.setEta("");
                    commonPickUpDropOffStopObjPickUp2.setTerminal("");
                    commonPickUpDropOffStopObjPickUp2.setStoreStatus("0");

                    commonPickUpDropOffStopObjDropOff2.setAirline_code("");
                    commonPickUpDropOffStopObjDropOff2.setFlight_number("");
                    commonPickUpDropOffStopObjDropOff2.setVerify("0");
                    commonPickUpDropOffStopObjDropOff2.setEta("");
                    commonPickUpDropOffStopObjDropOff2.setTerminal("");
                    commonPickUpDropOffStopObjDropOff2.setStoreStatus("0");
                    imgIsFavPick.setVisibility(View.INVISIBLE);
                    imgIsFavDrop.setVisibility(View.INVISIBLE);
                    RoundTrip = new CreateReservationRequestOneTwoWay(
                            requestOneWay.getReservation_id(),
                            null,
                            null,
                            requestOneWay.getIs_booker(), requestOneWay.getPayment_method(),
                            requestOneWay.getCredit_card_id(), requestOneWay.getDriver_r_notes(),
                            requestOneWay.getDuration_seconds(), requestOneWay.getDistance_meters(),
                            requestOneWay.getAdult_seat_count(), requestOneWay.getHourly_time(),
                            requestOneWay.getService_type(), null, null, rTripStopList,
                            requestOneWay.getAdditional_passengers(),
                            requestOneWay.getChild_seat(),
                            requestOneWay.getCard_details());

                } else if (createReservationRequest.getOneway().getPickup_info().getType().equalsIgnoreCase("Airport")) {
                    CommonPickUpDropOffStopObj commonPickUpDropOffStopObjPickUp1 = createReservationRequest.getOneway().getPickup_info();
                    CommonPickUpDropOffStopObj commonPickUpDropOffStopObjPickUp2 = new CommonPickUpDropOffStopObj(commonPickUpDropOffStopObjPickUp1.getAddress_id(), commonPickUpDropOffStopObjPickUp1.getZip(), commonPickUpDropOffStopObjPickUp1.getPlace_id(), commonPickUpDropOffStopObjPickUp1.getAddress(),
                            commonPickUpDropOffStopObjPickUp1.getLongitude(), commonPickUpDropOffStopObjPickUp1.getState(),
                            commonPickUpDropOffStopObjPickUp1.getStateshort(), commonPickUpDropOffStopObjPickUp1.getCountry(), commonPickUpDropOffStopObjPickUp1.getCountryshort(),
                            commonPickUpDropOffStopObjPickUp1.getCity(), commonPickUpDropOffStopObjPickUp1.getLatitude(), commonPickUpDropOffStopObjPickUp1.getCross_road(), commonPickUpDropOffStopObjPickUp1.getType(),
                            commonPickUpDropOffStopObjPickUp1.getArr_ap(), commonPickUpDropOffStopObjPickUp1.getAirport_id(), commonPickUpDropOffStopObjPickUp1.getDeparture_datetime(), commonPickUpDropOffStopObjPickUp1.getOrignal_datetime(), commonPickUpDropOffStopObjPickUp1.getArrival_datetime(),
                            commonPickUpDropOffStopObjPickUp1.getAirport_code(), commonPickUpDropOffStopObjPickUp1.getFlight_number(), commonPickUpDropOffStopObjPickUp1.getFlight_status(),
                            commonPickUpDropOffStopObjPickUp1.getEta(), commonPickUpDropOffStopObjPickUp1.getVerify(), commonPickUpDropOffStopObjPickUp1.getAirport_inst(), commonPickUpDropOffStopObjPickUp1.getNotes(), commonPickUpDropOffStopObjPickUp1.getWait_time(),commonPickUpDropOffStopObjPickUp1.getRouteindex(),commonPickUpDropOffStopObjPickUp1.getMeeting_instructions());

                    commonPickUpDropOffStopObjPickUp2.setAirline_code("");
                    commonPickUpDropOffStopObjPickUp2.setFlight_number("");
                    commonPickUpDropOffStopObjPickUp2.setVerify("0");
                    commonPickUpDropOffStopObjPickUp2.setEta("");
                    commonPickUpDropOffStopObjPickUp2.setTerminal("");
                    commonPickUpDropOffStopObjPickUp2.setStoreStatus("0");
                    imgIsFavPick.setVisibility(View.INVISIBLE);
                    RoundTrip = new CreateReservationRequestOneTwoWay(requestOneWay.getReservation_id(),
                            null,
                            null,
                            requestOneWay.getIs_booker(), requestOneWay.getPayment_method(),
                            requestOneWay.getCredit_card_id(), requestOneWay.getDriver_r_notes(),
                            requestOneWay.getDuration_seconds(), requestOneWay.getDistance_meters(),
                            requestOneWay.getAdult_seat_count(), requestOneWay.getHourly_time(),
                            requestOneWay.getService_type(), CreateReservDropOff, null, rTripStopList,
                            requestOneWay.getAdditional_passengers(), requestOneWay.getChild_seat(),
                            requestOneWay.getCard_details());

                } else if (createReservationRequest.getOneway().getDropoff_info().getType().equalsIgnoreCase("Airport")) {
                    CommonPickUpDropOffStopObj commonPickUpDropOffStopObjDropOff1 = createReservationRequest.getOneway().getDropoff_info();
                    CommonPickUpDropOffStopObj commonPickUpDropOffStopObjDropOff2 = new CommonPickUpDropOffStopObj(commonPickUpDropOffStopObjDropOff1.getAddress_id(), commonPickUpDropOffStopObjDropOff1.getZip(), commonPickUpDropOffStopObjDropOff1.getPlace_id(), commonPickUpDropOffStopObjDropOff1.getAddress(),
                            commonPickUpDropOffStopObjDropOff1.getLongitude(), commonPickUpDropOffStopObjDropOff1.getState(),
                            commonPickUpDropOffStopObjDropOff1.getStateshort(), commonPickUpDropOffStopObjDropOff1.getCountry(), commonPickUpDropOffStopObjDropOff1.getCountryshort(),
                            commonPickUpDropOffStopObjDropOff1.getCity(), commonPickUpDropOffStopObjDropOff1.getLatitude(), commonPickUpDropOffStopObjDropOff1.getCross_road(), commonPickUpDropOffStopObjDropOff1.getType(),
                            commonPickUpDropOffStopObjDropOff1.getArr_ap(), commonPickUpDropOffStopObjDropOff1.getAirport_id(), commonPickUpDropOffStopObjDropOff1.getDeparture_datetime(), commonPickUpDropOffStopObjDropOff1.getOrignal_datetime(), commonPickUpDropOffStopObjDropOff1.getArrival_datetime(),
                            commonPickUpDropOffStopObjDropOff1.getAirport_code(), commonPickUpDropOffStopObjDropOff1.getFlight_number(), commonPickUpDropOffStopObjDropOff1.getFlight_status(),
                            commonPickUpDropOffStopObjDropOff1.getEta(), commonPickUpDropOffStopObjDropOff1.getVerify(), commonPickUpDropOffStopObjDropOff1.getAirport_inst(), commonPickUpDropOffStopObjDropOff1.getNotes(), commonPickUpDropOffStopObjDropOff1.getWait_time(), commonPickUpDropOffStopObjDropOff1.getRouteindex(),commonPickUpDropOffStopObjDropOff1.getMeeting_instructions());

                    commonPickUpDropOffStopObjDropOff2.setAirline_code("");
                    commonPickUpDropOffStopObjDropOff2.setFlight_number("");
                    commonPickUpDropOffStopObjDropOff2.setVerify("0");
                    commonPickUpDropOffStopObjDropOff2.setEta("");
                    commonPickUpDropOffStopObjDropOff2.setTerminal("");
                    commonPickUpDropOffStopObjDropOff2.setStoreStatus("0");
                    imgIsFavDrop.setVisibility(View.INVISIBLE);
                    RoundTrip = new CreateReservationRequestOneTwoWay(requestOneWay.getReservation_id(),
                            null,
                            null,
                            requestOneWay.getIs_booker(), requestOneWay.getPayment_method(),
                            requestOneWay.getCredit_card_id(), requestOneWay.getDriver_r_notes(),
                            requestOneWay.getDuration_seconds(), requestOneWay.getDistance_meters(),
                            requestOneWay.getAdult_seat_count(), requestOneWay.getHourly_time(),
                            requestOneWay.getService_type(), null, CreateReservPickUp, rTripStopList,
                            requestOneWay.getAdditional_passengers(), requestOneWay.getChild_seat(),
                            requestOneWay.getCard_details());
                } else {
                    // With no airport at either end, the return leg simply swaps the outbound
                    // locations: pickup is the old drop-off, drop-off is the old pickup.
                    RoundTrip = new CreateReservationRequestOneTwoWay(requestOneWay.getReservation_id(),
                            null,
                            null,
                            requestOneWay.getIs_booker(), requestOneWay.getPayment_method(),
                            requestOneWay.getCredit_card_id(), requestOneWay.getDriver_r_notes(),
                            requestOneWay.getDuration_seconds(), requestOneWay.getDistance_meters(),
                            requestOneWay.getAdult_seat_count(), requestOneWay.getHourly_time(),
                            requestOneWay.getService_type(), CreateReservDropOff, CreateReservPickUp, rTripStopList,
                            requestOneWay.getAdditional_passengers(), requestOneWay.getChild_seat(),
                            requestOneWay.getCard_details());
                }

                // The date is marked red and focused, which opens the date picker through the
                // focus listener. The return leg has no date yet, as it was built without one.
                lbPUpDate.setBackground(rsrvPuLocRed);
                lbPUpDate.requestFocus();
                layoutRoundTrip.setVisibility(View.GONE);
                scrollView.fullScroll(ScrollView.FOCUS_UP);
                RoundTrip.setPassenger_name(requestOneWay.getPassenger_name());
                RoundTrip.setPass_fname(requestOneWay.getPass_fname());
                RoundTrip.setPass_lname(requestOneWay.getPass_lname());
                RoundTrip.setPass_phone(requestOneWay.getPass_phone());
                RoundTrip.setPass_email(requestOneWay.getPass_email());
                // The return leg must not carry the outbound reservation id, so that it is treated
                // as a booking of its own.
                if (RoundTrip.getReservation_id() != null) {
                    RoundTrip.setReservation_id(null);
                }
                // Stops are reversed so the return route visits them backwards: outbound stops A,
                // B become B, A.
                if (RoundTrip.getStops() != null && RoundTrip.getStops().size() > 1) {
                    Collections.reverse(RoundTrip.getStops());
                }
                createReservationRequest.setReturnTrip(RoundTrip);
                tripType = TripType.Round;
                inflateData(createReservationRequest.getReturnTrip());
            }
        } else {
            UtilityCommon.showAlertDialog(this, null, "Please provide following detail(s) <br>" + UtilityCommon.getValidatedFields(), false);
        }
    }

    /**
     * Turns round-trip booking off. The request is set back to a one-way booking and the outbound
     * leg is shown again. The return leg is kept in the request but is no longer checked.
     */
    @OnClick(R.id.img_btn_rnd_On)
    public void RoundTripOn() {
        returnTrip = true;
        imgBtnOffTrip.setVisibility(View.VISIBLE);
        imgBtnOnTrip.setVisibility(View.INVISIBLE);
        layoutReservation.setVisibility(View.GONE);
        lbReservation1.setBackgroundColor(getColor(R.color.app_red));
        lbReservation1.setTextColor(txtWhiteColor);
        lbReservation2.setBackground(reservWhiteBtn);
        lbReservation2.setTextColor(txtBlueColor);
        strIsRoundTrip = "NO";
        tripType = TripType.OneWay;
        layoutRoundTrip.setVisibility(View.VISIBLE);
        createReservationRequest.setIsReturnTrip(strIsRoundTrip);
        inflateData(createReservationRequest.getOneway());
    }

    /**
     * Snapshots the screen fields into a new leg object: dates, counts, notes, card, guests,
     * stops, promo, locations and child seats. It also writes the manual address notes and the
     * meeting instruction into the shared pickup and drop-off objects. Distance and duration are
     * the current totals as strings, so they read "0" until a chain has run.
     */
    private CreateReservationRequestOneTwoWay GetTripDataObj() {
        CreateReservationRequestOneTwoWay requestOneTwoWay = new CreateReservationRequestOneTwoWay();
        requestOneTwoWay.setReservation_id((ReservationId != null && !ReservationId.isEmpty() ? ReservationId : ""));
        requestOneTwoWay.setPayment_method(pmtMethod);
        requestOneTwoWay.setCredit_card_id(credit_card_id);
        requestOneTwoWay.setDistance_meters("" + distanceBtwnPickDropLong);
        requestOneTwoWay.setDuration_seconds("" + durationBtwnPickDropLong);
        requestOneTwoWay.setPu_date(strPickUpDate);
        requestOneTwoWay.setPu_time(strPickUpTime);
        requestOneTwoWay.setDriver_r_notes(txtNotesToDriver.getText().toString());
        requestOneTwoWay.setAdult_seat_count(lbPassCount.getText().toString());
        requestOneTwoWay.setHourly_time(lbHrCount.getText().toString());
        requestOneTwoWay.setJob_type(jobType);
        requestOneTwoWay.setCard_details(CardDetailForGloble);
        requestOneTwoWay.setAdditional_passengers(getPassengerList());
        requestOneTwoWay.setStops(StopsList);
        if(CreateReservPickUp != null) {
            CreateReservPickUp.setNotes(lbPupManuAdd.getText().toString());
            CreateReservPickUp.setAirport_inst("" + lbPickMtngIns.getText().toString());
        }
        if(CreateReservDropOff != null) {
            CreateReservDropOff.setNotes(lbDropMnulAdd.getText().toString());
        }
        requestOneTwoWay.setPromo_id(promo_id);
        requestOneTwoWay.setPromo_code(promo_code);
        requestOneTwoWay.setPickup_info(CreateReservPickUp);
        requestOneTwoWay.setDropoff_info(CreateReservDropOff);
        // The passenger identity comes from the stored leg matching tripType. getPassengerList
        // updates those fields when the logged-in passenger's details change.
        switch (tripType) {
            case OneWay:
                requestOneTwoWay.setPassenger_name(oneway.getPassenger_name());
                requestOneTwoWay.setPass_email(oneway.getPass_email());
                requestOneTwoWay.setPass_phone(oneway.getPass_phone());
                requestOneTwoWay.setPass_fname(oneway.getPass_fname());
                requestOneTwoWay.setPass_lname(oneway.getPass_lname());
                break;
            case Round:
                requestOneTwoWay.setPassenger_name(RoundTrip.getPassenger_name());
                requestOneTwoWay.setPass_fname(RoundTrip.getPass_fname());
                requestOneTwoWay.setPass_lname(RoundTrip.getPass_lname());
                requestOneTwoWay.setPass_email(RoundTrip.getPass_email());
                requestOneTwoWay.setPass_phone(RoundTrip.getPass_phone());
                break;
        }

        // Booker fields are always copied from the outbound leg, so both legs share one booker.
        if (oneway.getBooker_id() != null && !oneway.getBooker_id().equalsIgnoreCase("")) {
            requestOneTwoWay.setBooker_id(oneway.getBooker_id());
            requestOneTwoWay.setBooked_by(oneway.getBooked_by());
            requestOneTwoWay.setBooked_by_email(oneway.getBooked_by_email());
            requestOneTwoWay.setBooked_by_phone(oneway.getBooked_by_phone());
        }
        if (CreateReservPickUp != null && CreateReservDropOff != null) {
            // The edited job's original service type is kept when it is a road show, or when
            // nothing changed that affects the service. A new booking always derives the type from
            // the shown code.
            if(roadShow == true || !(hourlyChanged == true || !activityType.equals(UtilityCommon.EXTRA_EDIT_JOB_LOGIN))) {
                requestOneTwoWay.setService_type(oneway.getService_type());
                requestOneTwoWay.setService_type_name(oneway.getService_type_name());
            }
            else {


                if (service_typesList != null && service_typesList.size() > 0) {
                    // With 0 hours the short code depends on the locations. It is APAR when the
                    // pickup is an airport, APDE when only the drop-off is one, and TRF otherwise.
                    // With any hours, HOURLY is used. The first profile service type whose short
                    // code matches supplies the type and name.
                    if (lbHrCount.getText().toString().equalsIgnoreCase("0")) {
                        String service_short_code = "TRF";
                        if (CreateReservPickUp.getType().equalsIgnoreCase("Airport")) {
                            service_short_code = "APAR";
                        } else if (CreateReservDropOff.getType().equalsIgnoreCase("Airport")) {
                            service_short_code = "APDE";
                        } else if (CreateReservPickUp.getType().equalsIgnoreCase("Airport") && CreateReservDropOff.getType().equalsIgnoreCase("Airport")) {
                            service_short_code = "TRF";
                        }
                        for (GetVehicleTypeResponseGSService_type serviceType : service_typesList) {
                            if (serviceType.getShort_code().equalsIgnoreCase(service_short_code)) {
                                requestOneTwoWay.setService_type(serviceType.getService_type());
                                requestOneTwoWay.setService_type_name(serviceType.getService_type_name());
                                break;
                            }
                        }
                    } else {
                        String service_short_code = "HOURLY";
                        for (GetVehicleTypeResponseGSService_type serviceType : service_typesList) {
                            if (serviceType.getShort_code().equalsIgnoreCase(service_short_code)) {
                                requestOneTwoWay.setService_type(serviceType.getService_type());
                                requestOneTwoWay.setService_type_name(serviceType.getService_type_name());
                                break;
                            }
                        }
                    }
                }
            }
        }
        // Each child-seat entry becomes a count string and the short name from childSeatValue. For
        // example, Booster Seat → 2 becomes name Booster, count "2".
        List<GetReservationResponseGSRecordsChild_seat_count> childSeatList = new ArrayList<GetReservationResponseGSRecordsChild_seat_count>();
        Iterator it = childSeatCounts.keySet().iterator();
        while (it.hasNext()) {
            GetReservationResponseGSRecordsChild_seat_count count = new GetReservationResponseGSRecordsChild_seat_count();
            final String key = (String) it.next();
            try {
                count.setCount("" + String.valueOf(childSeatCounts.get(key)));
                count.setName(childSeatValue.get(key));
                childSeatList.add(count);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        requestOneTwoWay.setChild_seat(childSeatList);
        requestOneTwoWay.setPrimary_car(primaryIdOrVehicleIdForOneWay);
        return requestOneTwoWay;
    }

    /**
     * Loads a leg into the screen: date and day labels, locations with their airport extras,
     * passengers, hours, stops, card, child seats and field colours. It also sets the shared
     * working fields from the leg. Callers use it after switching tabs, on edit events and at
     * start-up, so the parameter hides the oneway field.
     */
    private void inflateData(CreateReservationRequestOneTwoWay oneway) {
        lbDropLoc.setText("");
        lbPUpLoc.setText("");
        if (oneway.getPu_date() != null){
            pickupTimeOneWay = oneway.getPu_date();
            int time = 0;
            try {
                // The hour is the text before the first colon: "9:05" gives 9. An unparseable hour
                // leaves 0, which adds no time-of-day suffix to the day label.
                time = Integer.parseInt(oneway.getPu_time().substring(0, oneway.getPu_time().indexOf(":")));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            setFormatDateAndTime(oneway.getPu_date(), oneway.getPu_time(), time);
        } else {
            lbPUpDate.setText("");
            lbDay.setText("");
        }
        lbCustName.setText(oneway.getPassenger_name());
        lbPassCount.setText("" + oneway.getAdult_seat_count());
        // Hours may come as a decimal string and are cut to a whole number. For example, "2.0"
        // gives "2". A missing or empty value shows 0.
        lbHrCount.setText(oneway.getHourly_time() != null && !oneway.getHourly_time().isEmpty() ? String.valueOf((int) Float.parseFloat(oneway.getHourly_time())) : "0");
        if (oneway.getPickup_info() != null) {
            lbPUpLoc.setText(oneway.getPickup_info().getAddress());
            lbPupManuAdd.setText(oneway.getPickup_info().getNotes());
        }
        if (oneway.getDropoff_info() != null) {
            lbDropLoc.setText(oneway.getDropoff_info().getAddress());
            lbDropMnulAdd.setText(oneway.getDropoff_info().getNotes());
        }
        if (oneway.getDriver_r_notes() != null) {
            txtNotesToDriver.setText(oneway.getDriver_r_notes());
        }
        if (oneway.getStops() != null) {
            SetStopListData(oneway.getStops());
        } else {
            lbAddStops.setTextSize(16);
            lbAddStops.setText(Html.fromHtml("<font color='#0f8ec7'>ADDITIONAL STOPS</font>", Html.FROM_HTML_MODE_LEGACY));
        }
        // A null reservation id is kept as null. GetTripDataObj then sends an empty id.
        if (oneway.getReservation_id() != null) {
            ReservationId = oneway.getReservation_id();
        } else {
            ReservationId = null;
        }
        // The guest list is replaced only when the leg has passengers. Otherwise any list already
        // held on screen stays.
        if (oneway.getAdditional_passengers() != null && oneway.getAdditional_passengers().size() > 0) {
            guestPassengersList.clear();
            guestPassengersList.addAll(oneway.getAdditional_passengers());
        }
        promo_id = oneway.getPromo_id();
        promo_code = oneway.getPromo_code();
        pmtMethod = oneway.getPayment_method();
        credit_card_id = oneway.getCredit_card_id();
        strPickUpDate = oneway.getPu_date();
        strPickUpTime = oneway.getPu_time();
        CreateReservPickUp = oneway.getPickup_info();
        CreateReservDropOff = oneway.getDropoff_info();
        durationBtwnPickDrop = oneway.getDuration_seconds();
        distanceBtwnPickDrop = oneway.getDistance_meters();
        jobType = (oneway.getJob_type() != null && !oneway.getJob_type().isEmpty()) ? oneway.getJob_type() : "INH";
        StopsList = oneway.getStops();
        primaryIdOrVehicleIdForOneWay = oneway.getPrimary_car();
        CardDetailForGloble = oneway.getCard_details();
        SetCreditCardData(oneway.getCard_details());
        if (oneway.getPickup_info() != null) {
            // An airport pickup hides the favourite icon and shows the airline, flight, meeting
            // instruction, terminal and verified rows. Any other pickup shows the favourite icon
            // in its stored or unstored state.
            if (oneway.getPickup_info().getType().equalsIgnoreCase("Airport")) {
                imgIsFavPick.setVisibility(View.INVISIBLE);
                layoutPickMetngIns.setVisibility(View.VISIBLE);
                lbPickAirCode.setText(oneway.getPickup_info().getAirline_code());
                lbPickFlightNo.setText(oneway.getPickup_info().getFlight_number());

                if (CreateReservPickUp.getMeeting_instructions() != null && CreateReservPickUp.getMeeting_instructions().length > 0) {
                    MettingInstList = Arrays.asList(CreateReservPickUp.getMeeting_instructions());
                }
                lbPickMtngIns.setText(oneway.getPickup_info().getAirport_inst() != null ? ("" + oneway.getPickup_info().getAirport_inst()) : getResources().getString(R.string.set_meeting_inst));
                // An empty flight number marks the airline and flight fields red as still to be
                // filled.
                if (oneway.getPickup_info().getFlight_number() != null && oneway.getPickup_info().getFlight_number().length() == 0) {
                    lbPickAirCode.setBackground(rsrvAirPortRed);
                    lbPickFlightNo.setBackground(rsrvAirPortRed);
                }

                Utility.setAirportAddress(oneway.getPickup_info(), lbPUpLoc);
                Spanned arg1 = getPickUpFlightTerminalDetails(CreateReservPickUp);
                lbPickTerminal.setText(arg1);
                if (!oneway.getPickup_info().getVerify().isEmpty() && oneway.getPickup_info().getVerify().equals("1")) {
                    lb_pick_verify.setText(HtmlCompat.fromHtml("<font color='#0f8ec7'>" + getResources().getString(R.string.verified) + "</font>", 0));
                } else {
                    lb_pick_verify.setText(HtmlCompat.fromHtml("<font color='#ff0000'>" + getResources().getString(R.string.notVerified) + "</font>", 0));
                }
            } else {
                layoutPickMetngIns.setVisibility(View.GONE);
                imgIsFavPick.setVisibility(View.VISIBLE);
                if (CreateReservPickUp.getStoreStatus().equals("1")) {
                    imgIsFavPick.setBackgroundResource(R.drawable.loc_stored_icon);
                } else {
                    imgIsFavPick.setBackgroundResource(R.drawable.loc_fav_icon);
                }
            }
        } else {
            layoutPickMetngIns.setVisibility(View.GONE);
            lbPUpLoc.setText("");
        }

        if (oneway.getDropoff_info() != null) {
            if (oneway.getDropoff_info().getType().equalsIgnoreCase("Airport")) {
                imgIsFavDrop.setVisibility(View.INVISIBLE);
                layoutDropMetngIns.setVisibility(View.VISIBLE);
                lbDropAirCode.setText(oneway.getDropoff_info().getAirline_code());
                lbDropFlightNo.setText(oneway.getDropoff_info().getFlight_number());
                Utility.setAirportAddress(oneway.getDropoff_info(), lbDropLoc);
                Spanned arg0 = getDropOffFlightTerminalDetails(CreateReservDropOff);
                lbDropTerminal.setText(arg0);
                if (!oneway.getDropoff_info().getVerify().isEmpty() && oneway.getDropoff_info().getVerify().equals("1")) {
                    lb_drop_verify.setText(Html.fromHtml("<font color='#0f8ec7'>" + getResources().getString(R.string.verified) + "</font>", Html.FROM_HTML_MODE_LEGACY));
                } else {
                    lb_drop_verify.setText(Html.fromHtml("<font color='#ff0000'>" + getResources().getString(R.string.notVerified) + "</font>", Html.FROM_HTML_MODE_LEGACY));
                }
            } else {
                imgIsFavDrop.setVisibility(View.VISIBLE);
                if (CreateReservDropOff.getStoreStatus().equals("1")) {
                    imgIsFavDrop.setBackgroundResource(R.drawable.loc_stored_icon);
                } else {
                    imgIsFavDrop.setBackgroundResource(R.drawable.loc_fav_icon);
                }
                layoutDropMetngIns.setVisibility(View.GONE);
            }
        } else {
            layoutDropMetngIns.setVisibility(View.GONE);
        }

        // The date, pickup and drop-off rows turn green when they have text and red when they are
        // empty.
        if (lbPUpDate.getText().toString().length() > 0) {
            lbPUpDate.setBackground(rsrvPuLocGreen);
        } else {
            lbPUpDate.setBackground(rsrvPuLocRed);
        }
        if (lbPUpLoc.getText().toString().length() > 0) {
            lbPUpLocRow.setBackground(rsrvPuLocGreen);
        } else {
            lbPUpLocRow.setBackground(rsrvPuLocRed);
        }
        if (lbDropLoc.getText().toString().length() > 0) {
            lbDropLocRow.setBackground(rsrvPuLocGreen);
        } else {
            lbDropLocRow.setBackground(rsrvPuLocRed);
        }
        // Child seats are rebuilt from the leg, with short names mapped back to labels through
        // childSeatKey. A count that fails to parse aborts the loop. The exception is caught, and
        // the redraw is skipped.
        try {
            childSeatCounts.clear();
            txt_child_seat_type.setText(null);
            txt_child_count.setText(null);
            if (oneway.getChild_seat() != null) {
                if (oneway.getChild_seat().size() > 0) {
                    for (int j = 0; j < oneway.getChild_seat().size(); j++) {
                        childSeatCounts.put(childSeatKey.get(oneway.getChild_seat().get(j).getName()), Integer.parseInt(oneway.getChild_seat().get(j).getCount()));
                    }
                } else {
                    childSeatCounts.clear();
                }
            } else {
                childSeatCounts.clear();
            }
            addChildView();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Result code -1 is Activity.RESULT_OK. A changed pickup, drop-off or stop list resets the
     * distance totals, so the next Continue measures the route again. Payment and guest results
     * update the card and the passenger list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            Utility.hideSoftKeyboard(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (requestCode == PICKUP_ACTIVITY_RESULT) {
            if (resultCode == -1) {
                // The stored leg takes the new pickup only when it already had one. Otherwise
                // GetTripDataObj carries it when the leg is next saved.
                CreateReservPickUp = data.getParcelableExtra("LocationData");
                if (tripType == TripType.OneWay) {
                    if (createReservationRequest.getOneway() != null) {
                        if (createReservationRequest.getOneway().getPickup_info() != null) {
                            createReservationRequest.getOneway().setPickup_info(CreateReservPickUp);
                        }
                    }
                }
                if (tripType == TripType.Round) {
                    if (createReservationRequest.getReturnTrip() != null) {
                        if (createReservationRequest.getReturnTrip().getPickup_info() != null) {
                            createReservationRequest.getReturnTrip().setPickup_info(CreateReservPickUp);
                        }
                    }
                }
                lbPUpLoc.setText(CreateReservPickUp.getAddress());
                lbPUpLocRow.setBackground(rsrvPuLocGreen);
                hourlyChanged = true;
                destinationLocationFetch = false;
                stopsPosition = 0;
                distanceBtwnPickDropLong = 0L;
                durationBtwnPickDropLong = 0L;
                if (CreateReservPickUp != null) {
                    if (CreateReservPickUp.getType() != null) {
                        if (CreateReservPickUp.getType().equalsIgnoreCase("Airport")) {
                            imgIsFavPick.setVisibility(View.INVISIBLE);
                            layoutPickMetngIns.setVisibility(View.VISIBLE);
                            lbPickAirCode.setText(CreateReservPickUp.getAirline_code());
                            lbPickFlightNo.setText(CreateReservPickUp.getFlight_number());
                            if(CreateReservPickUp.getMeeting_instructions() != null) {
                                if (CreateReservPickUp.getMeeting_instructions().length > 0) {
                                    layoutMettingInst.setVisibility(View.VISIBLE);
                                    MettingInstList = Arrays.asList(CreateReservPickUp.getMeeting_instructions());
                                    ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, MettingInstList);
                                    spPickMtngInst.setAdapter(adapter);
                                } else {
                                    layoutMettingInst.setVisibility(View.GONE);
                                }
                            }
                            // A new airport pickup starts with the meeting instruction Curbside.
                            // GetTripDataObj later replaces it with the label's text.
                            CreateReservPickUp.setAirport_inst("Curbside");
                            Utility.setAirportAddress(CreateReservPickUp, lbPUpLoc);
                            Spanned arg0 = getPickUpFlightTerminalDetails(CreateReservPickUp);
                            lbPickTerminal.setText(arg0);
                            if (!CreateReservPickUp.getVerify().isEmpty() && CreateReservPickUp.getVerify().equals("1")) {
                                lb_pick_verify.setText(Html.fromHtml("<font color='#0f8ec7'>" + getResources().getString(R.string.verified) + "</font>", Html.FROM_HTML_MODE_LEGACY));
                            } else {
                                lb_pick_verify.setText(Html.fromHtml("<font color='#ff0000'>" + getResources().getString(R.string.notVerified) + "</font>", Html.FROM_HTML_MODE_LEGACY));
                            }
                        } else {
                            layoutPickMetngIns.setVisibility(View.GONE);
                            if (CreateReservPickUp.getStoreStatus().equals("1")) {
                                imgIsFavPick.setBackgroundResource(R.drawable.loc_stored_icon);
                            } else {
                                imgIsFavPick.setBackgroundResource(R.drawable.loc_fav_icon);
                            }
                        }
                    } else {
                        layoutPickMetngIns.setVisibility(View.GONE);
                    }
                    // Each new pickup is checked against the chosen date and time, which also
                    // refreshes the timezone label.
                    GetPickupTimeCheck();
                }
            }
        } else if (requestCode == DROPOFF_ACTIVITY_RESULT) {
            if (resultCode == -1) {
                hourlyChanged = true;
                CreateReservDropOff = data.getParcelableExtra("LocationData");
                lbDropLoc.setText(CreateReservDropOff.getAddress());
                if (tripType == TripType.OneWay && createReservationRequest.getOneway() != null && createReservationRequest.getOneway().getDropoff_info() != null) {
                    createReservationRequest.getOneway().setDropoff_info(CreateReservDropOff);
                }
                if (tripType == TripType.Round && createReservationRequest.getReturnTrip() != null && createReservationRequest.getReturnTrip().getDropoff_info() != null) {
                    createReservationRequest.getReturnTrip().setDropoff_info(CreateReservDropOff);
                }
                lbDropLocRow.setBackground(rsrvPuLocGreen);
                destinationLocationFetch = false;
                stopsPosition = 0;
                distanceBtwnPickDropLong = 0L;
                durationBtwnPickDropLong = 0L;
                if (CreateReservDropOff != null) {
                    if (CreateReservDropOff.getType().equalsIgnoreCase("Airport")) {
                        imgIsFavDrop.setVisibility(View.INVISIBLE);
                        layoutDropMetngIns.setVisibility(View.VISIBLE);
                        lbDropAirCode.setText(CreateReservDropOff.getAirline_code());
                        lbDropFlightNo.setText(CreateReservDropOff.getFlight_number());
                        Utility.setAirportAddress(CreateReservDropOff, lbDropLoc);
                        Spanned arg0 = getDropOffFlightTerminalDetails(CreateReservDropOff);
                        lbDropTerminal.setText(arg0);
                        if (!CreateReservDropOff.getVerify().isEmpty() && CreateReservDropOff.getVerify().equals("1")) {
                            lb_drop_verify.setText(Html.fromHtml("<font color='#0f8ec7'>" + getResources().getString(R.string.verified) + "</font>", Html.FROM_HTML_MODE_LEGACY));
                        } else {
                            lb_drop_verify.setText(Html.fromHtml("<font color='#ff0000'>" + getResources().getString(R.string.notVerified) + "</font>", Html.FROM_HTML_MODE_LEGACY));
                        }
                    } else {
                        layoutDropMetngIns.setVisibility(View.GONE);
                        if (CreateReservDropOff.getStoreStatus().equals("1")) {
                            imgIsFavDrop.setBackgroundResource(R.drawable.loc_stored_icon);
                        } else {
                            imgIsFavDrop.setBackgroundResource(R.drawable.loc_fav_icon);
                        }
                    }
                } else {
                    layoutDropMetngIns.setVisibility(View.GONE);
                }
            }
        } else if (requestCode == STOP_ACTIVITY_RESULT) {
            if (resultCode == -1) {
                // The stored leg's stops are replaced only when it already had some. The screen's
                // StopsList always takes the new list and is redrawn.
                StopsList = new ArrayList<>();
                StopsList = data.getParcelableArrayListExtra("StopsData");
                if (tripType == TripType.OneWay) {
                    if (createReservationRequest.getOneway() != null) {
                        if (createReservationRequest.getOneway().getStops() != null && createReservationRequest.getOneway().getStops().size() > 0) {
                            createReservationRequest.getOneway().setStops(StopsList);
                        }
                    }
                }
                if (tripType == TripType.Round) {
                    if (createReservationRequest.getReturnTrip() != null) {
                        if (createReservationRequest.getReturnTrip().getStops() != null && createReservationRequest.getReturnTrip().getStops().size() > 0) {
                            createReservationRequest.getReturnTrip().setStops(StopsList);
                        }
                    }
                }
                destinationLocationFetch = false;
                stopsPosition = 0;
                distanceBtwnPickDropLong = 0L;
                durationBtwnPickDropLong = 0L;
                SetStopListData(StopsList);
            }
        } else if (requestCode == PAYMENT_ACTIVITY_RESULT) {
            if (resultCode == -1) {
                // PaymentActivity can return either of two card types. The second is turned into a
                // GetCommonPaymentMethod with an empty id, and credit_card_id becomes empty too.
                if (data.getParcelableExtra("PaymentData") instanceof GetCommonPaymentMethod) {
                    GetCommonPaymentMethod commonCreditmodel = data.getParcelableExtra("PaymentData");
                    CardDetailForGloble = commonCreditmodel;
                    pmtMethod = commonCreditmodel.getPmt_method();
                    credit_card_id = commonCreditmodel.getId();
                    SetCreditCardData(CardDetailForGloble);
                } else if (data.getParcelableExtra("PaymentData") instanceof GetCreditCardResponseGSRecordPaymentmethod) {
                    GetCreditCardResponseGSRecordPaymentmethod commonCreditmodel = data.getParcelableExtra("PaymentData");
                    CardDetailForGloble = new GetCommonPaymentMethod();
                    CardDetailForGloble.setPmt_method(commonCreditmodel.getPmt_method() + "");
                    CardDetailForGloble.setLast_four(commonCreditmodel.getLast_four());
                    CardDetailForGloble.setId("");
                    pmtMethod = commonCreditmodel.getPmt_method();
                    credit_card_id = "";
                    SetCreditCardData(CardDetailForGloble);
                }
            }
            if ((resultCode == Activity.RESULT_CANCELED) && isPersonalCard == 1) {
                isPersonalCard = 0;
            }
        } else if (requestCode == GUEST_PERSONAL_ACTIVITY_RESULT) {
            if (resultCode == -1) {
                // The returned list replaces the guests. Its size becomes the passenger count and
                // its first entry becomes the displayed customer name. getPassengerList is called
                // only to copy the logged-in passenger's details into the current leg.
                guestPassengersList.clear();
                guestPassengersList = data.getParcelableArrayListExtra("AddPassData");
                if (guestPassengersList.size() > 0) {
                    lbPassCount.setText("" + guestPassengersList.size());
                    lbCustName.setText(guestPassengersList.get(0).getFirstName() + " " + guestPassengersList.get(0).getLastName());
                }
                getPassengerList();
            }
        }
    }

    /**
     * Returns the guests other than the logged-in user, matched by passenger id. The logged-in
     * user's entry updates the name, phone and email of the leg that matches tripType. With a list
     * of the user, A and B, it returns A and B and copies the user's details into the leg.
     */
    ArrayList<GetReservationResponseGSRecordsAdditionalPassanger> getPassengerList() {
        ArrayList<GetReservationResponseGSRecordsAdditionalPassanger> guestListWithoutLoggedInPassenger = new ArrayList<>();
        for (int i = 0; i < guestPassengersList.size(); i++) {
            GetReservationResponseGSRecordsAdditionalPassanger passanger = guestPassengersList.get(i);
            if (!passanger.getPassengerId().equalsIgnoreCase(preferences.getID())) {
                guestListWithoutLoggedInPassenger.add(passanger);
            } else {
                switch (tripType) {
                    case OneWay:
                        oneway.setPassenger_name(passanger.getFirstName() + " " + passanger.getLastName());
                        oneway.setPass_fname(passanger.getFirstName());
                        oneway.setPass_lname(passanger.getLastName());
                        oneway.setPass_phone(passanger.getMobile());
                        oneway.setPass_email(passanger.getEmail());
                        break;
                    case Round:
                        RoundTrip.setPassenger_name(passanger.getFirstName() + " " + passanger.getLastName());
                        RoundTrip.setPass_fname(passanger.getFirstName());
                        RoundTrip.setPass_lname(passanger.getLastName());
                        RoundTrip.setPass_phone(passanger.getMobile());
                        RoundTrip.setPass_email(passanger.getEmail());
                        break;
                }
                guestPassengersList.set(i, passanger);
            }
        }
        return guestListWithoutLoggedInPassenger;
    }

    /**
     * Builds the coloured pickup flight line from airport code, terminal and ETA. Each missing or
     * empty value is replaced by the not_available string.
     */
    public Spanned getPickUpFlightTerminalDetails(CommonPickUpDropOffStopObj stopslist) {
        String airport_code = stopslist.getArr_ap() != null && !stopslist.getArr_ap().isEmpty() ? stopslist.getArr_ap() : getResources().getString(R.string.not_available);
        String terminal = stopslist.getTerminal() != null && !stopslist.getTerminal().isEmpty() ? stopslist.getTerminal() : getResources().getString(R.string.not_available);
        String eta = stopslist.getEta() != null && !stopslist.getEta().isEmpty() ? stopslist.getEta() : getResources().getString(R.string.not_available);
        return Html.fromHtml("<font color='#333333'>" + getResources().getString(R.string.departure) + "</font><font color='#0f8ec7'>" + airport_code + "</font><font color='#333333'>" + getResources().getString(R.string.arrival_terminal) + "</font><font color='#0f8ec7'>" + terminal + "</font><font color='#333333'>" + getResources().getString(R.string.eta) + "</font><font color='#0f8ec7'>" + eta + "</font>", Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Same as the pickup line, but labelled as arrival airport, departure terminal and ETD, for an
     * airport drop-off.
     */
    public Spanned getDropOffFlightTerminalDetails(CommonPickUpDropOffStopObj stopslist) {
        String airport_code = stopslist.getArr_ap() != null && !stopslist.getArr_ap().isEmpty() ? stopslist.getArr_ap() : getResources().getString(R.string.not_available);
        String terminal = stopslist.getTerminal() != null && !stopslist.getTerminal().isEmpty() ? stopslist.getTerminal() : getResources().getString(R.string.not_available);
        String eta = stopslist.getEta() != null && !stopslist.getEta().isEmpty() ? stopslist.getEta() : getResources().getString(R.string.not_available);
        return Html.fromHtml("<font color='#333333'>" + getResources().getString(R.string.arrival) + "</font><font color='#0f8ec7'>" + airport_code + "</font><font color='#333333'>" + getResources().getString(R.string.departure_terminal) + "</font><font color='#0f8ec7'>" + terminal + "</font><font color='#333333'>" + getResources().getString(R.string.etd) + "</font><font color='#0f8ec7'>" + eta + "</font>", Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Opens the date and time picker. For the outbound leg, any day from 12 hours ago is allowed,
     * and the time starts at now plus 10 minutes. For the return leg, the minimum is the outbound
     * pickup plus 30 minutes, and the chosen time must be later than that. A tap on the background
     * closes the dialog without changes.
     */
    public void showDateTimePickerDialog() {
        Date pickUpDate = new Date();

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.datetimepicker);
        dialog.show();

        //----------------Data SetUp----------------

        RelativeLayout fullLayout = (RelativeLayout) dialog.findViewById(R.id.full_layout);
        TextView btnSetDateTime = (TextView) dialog.findViewById(R.id.btnSetDT);

        fullLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        final DatePicker datePicker = (DatePicker) dialog.findViewById(R.id.datePicker1);
        final TimePicker timePicker = (TimePicker) dialog.findViewById(R.id.timePicker1);
        timePicker.setIs24HourView(false);

        try {
            String pickUpDat = "";
            Calendar calendar2 = Calendar.getInstance();
            switch (tripType) {
                case OneWay:
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.HOUR, -12);
                    calendar2.add(Calendar.MINUTE, 10);
                    timePicker.setHour(calendar2.get(Calendar.HOUR_OF_DAY));
                    timePicker.setMinute(calendar2.get(Calendar.MINUTE));
                    datePicker.setMinDate(calendar.getTimeInMillis());
                    break;

                case Round:
                    if (createReservationRequest != null && createReservationRequest.getOneway() != null) {
                        pickUpDat = createReservationRequest.getOneway().getPu_date();
                        // The outbound pickup is split as year-month-day and hours:minutes. The
                        // month is lowered by 1 for Calendar. An outbound time of 23:45 plus 30
                        // minutes gives 00:15 on the next day, so the minimum date moves forward a
                        // day as well.
                        String[] pickupconcatation = pickUpDat.split("-");
                        String time = createReservationRequest.getOneway().getPu_time();
                        String[] timeConcatation = time.split(":");
                        String day = pickupconcatation[2];
                        String month = pickupconcatation[1];
                        String year = pickupconcatation[0];
                        String hours = timeConcatation[0];
                        String minutes = timeConcatation[1];

                        calendar2.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day), Integer.parseInt(hours), Integer.parseInt(minutes));
                        calendar2.add(Calendar.MINUTE, 30);
                        timePicker.setHour(calendar2.get(Calendar.HOUR_OF_DAY));
                        timePicker.setMinute(calendar2.get(Calendar.MINUTE));
                        pickUpDate.setTime(calendar2.getTimeInMillis());
                        datePicker.setMinDate(calendar2.getTimeInMillis());
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        btnSetDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DatePicker months start at 0, hence the +1. Day and month are zero-padded to two
                // digits, and so are the minutes. The hour is not padded: 9 hours and 5 minutes
                // becomes "9:05".
                int month = datePicker.getMonth() + 1;
                int day = datePicker.getDayOfMonth();
                int year = datePicker.getYear();

                String strDay = String.valueOf(day);
                if (strDay.length() == 1) {
                    strDay = "0" + strDay;
                }

                String strMonth = String.valueOf(month);
                if (strMonth.length() == 1) {
                    strMonth = "0" + strMonth;
                }

                int hour = timePicker.getHour();
                String strMin = String.valueOf(timePicker.getMinute());
                if (strMin.length() == 1) {
                    strMin = "0" + strMin;
                }

                final String prevPickUpDate = strPickUpDate;
                final String prevPickUpTime = strPickUpTime;
                strPickUpDate = "" + year + "-" + strMonth + "-" + strDay;
                strPickUpTime = "" + hour + ":" + strMin;

                try {
                    // Parsing only checks that the built text matches the base 24-hour format. A
                    // ParseException closes the dialog and keeps the date already chosen.
                    long pickupDateTimeLong = Utility.BaseDateTimeFormat24Hour.parse(strPickUpDate + " " + strPickUpTime.trim()).getTime();
                    if (createReservationRequest != null) {
                        switch (tripType) {
                            case OneWay:
                                setFormatDateAndTime(strPickUpDate, strPickUpTime, hour);
                                System.out.println("Date: " + strPickUpDate + " Time: " + strPickUpTime);
                                // For the outbound leg, an airport pickup is flight-verified for
                                // the new date without a loader. Any pickup then has its time
                                // checked, which shows the loader.
                                if (CreateReservPickUp != null) {
                                    if (CreateReservPickUp.getType().equalsIgnoreCase("Airport")) {
                                        GetFlightVerification(strPickUpDate, false);
                                    }
                                    GetPickupTimeCheck();
                                }
                                dialog.dismiss();
                                break;

                            case Round:
                                // pickUpDate holds the outbound pickup plus 30 minutes, so a
                                // return time at or before that is refused with the alert.
                                long difference = pickupDateTimeLong - pickUpDate.getTime();
                                // A return leg that already has a reservation id accepts a new
                                // time only when ReservationValidations.isEditableOnThisTime
                                // returns true for its stored pickup time. Otherwise the tap does
                                // nothing.
                                if (createReservationRequest.getReturnTrip() != null && createReservationRequest.getReturnTrip().getReservation_id() != null && !createReservationRequest.getReturnTrip().getReservation_id().isEmpty()) {
                                    ReservationValidations validations = new ReservationValidations(ReservationScreen.this);
                                    if (validations.isEditableOnThisTime(createReservationRequest.getReturnTrip().getPu_date() + " " + createReservationRequest.getReturnTrip().getPu_time().trim())) {
                                        if (difference > 0) {
                                            setFormatDateAndTime(strPickUpDate, strPickUpTime, hour);
                                            System.out.println("Date: " + strPickUpDate + " Time: " + strPickUpTime);
                                            if (CreateReservPickUp != null && CreateReservPickUp.getType().equalsIgnoreCase("Airport")) {
                                                GetFlightVerification(strPickUpDate, true);
                                            }
                                            dialog.dismiss();
                                        } else {
                                            strPickUpDate = prevPickUpDate;
                                            strPickUpTime = prevPickUpTime;
                                            UtilityCommon.showAlertDialog(ReservationScreen.this, "Alert ", "Return date time is before pick up date time.", false);
                                        }
                                    }
                                } else {
                                    if (difference > 0) {
                                        setFormatDateAndTime(strPickUpDate, strPickUpTime, hour);
                                        System.out.println("Date: " + strPickUpDate + " Time: " + strPickUpTime);
                                        if (CreateReservPickUp != null && CreateReservPickUp.getType().equalsIgnoreCase("Airport")) {
                                            GetFlightVerification(strPickUpDate, true);
                                        }
                                        dialog.dismiss();
                                    } else {
                                        strPickUpDate = prevPickUpDate;
                                        strPickUpTime = prevPickUpTime;
                                        UtilityCommon.showAlertDialog(ReservationScreen.this, "Alert", "Return date time is before pick up date time.", false);
                                    }
                                }
                                break;
                        }
                    }
                    lbPUpDate.setError(null);
                } catch (ParseException e) {
                    dialog.dismiss();
                    e.printStackTrace();
                }
            }
        });
    }

    //----------Setup Date and Time---------

    private void setFormatDateAndTime(String strDate, String strTime, int intTime) {
        // Writes the formatted date and time and the weekday, turns the date green and re-runs
        // field validation. It then appends a time of day to the day label: Morning for hours
        // 7–11, Noon for 12–13, Afternoon for 14–16, Evening for 17–19 and Night for 20–23. Hours
        // 0–6 get no suffix, so 13 gives Noon and 6 gives none.
        lbPUpDate.setText(Utility.format_Day_As_you_Want(strDate, Utility.BaseDateFormat, Utility.ReserveDateFormat) + ", " + Utility.format_Day_As_you_Want(strTime.trim(), Utility.fomated_time, Utility.ReserveTimeormat));
        lbDay.setText(Utility.format_Day_As_you_Want(strDate, Utility.BaseDateFormat, Utility.ReservationDay));
        lbPUpDate.setBackground(rsrvPuLocGreen);
        fieldsOK = UtilityCommon.validate(new TextView[]{lbPUpDate, lbPUpLoc, lbDropLoc});
        if (intTime > 6 && intTime < 12) {
            lbDay.setText(lbDay.getText().toString() + " (Morning)");
        } else if (intTime >= 12 && intTime <= 13) {
            lbDay.setText(lbDay.getText().toString() + " (Noon)");
        } else if (intTime > 13 && intTime < 17) {
            lbDay.setText(lbDay.getText().toString() + " (Afternoon)");
        } else if (intTime >= 17 && intTime < 20) {
            lbDay.setText(lbDay.getText().toString() + " (Evening)");
        } else if (intTime >= 20 && intTime < 24) {
            lbDay.setText(lbDay.getText().toString() + " (Night)");
        }
    }

    /**
     * Lists the stops under the heading as numbered lines in smaller text, such as "1. first
     * address". An empty list shows only the heading at the larger size.
     */
    private void SetStopListData(List<CommonPickUpDropOffStopObj> StopsList) {
        StringBuilder building = new StringBuilder();
        building.append("<font color='#0f8ec7'>ADDITIONAL STOPS</font>");
        if (StopsList.size() > 0) {
            for (int i = 0; i < StopsList.size(); i++) {
                CommonPickUpDropOffStopObj commonPickUpDropOffStopObj = StopsList.get(i);
                building.append("<br>");
                building.append("<font color='#0f8ec7'>");
                building.append(i + 1);
                building.append(". ");
                building.append("</font>");
                building.append("<font color='#333333'>");
                building.append(commonPickUpDropOffStopObj.getAddress());
                building.append("</font>");
            }
            lbAddStops.setTextSize(12);
            lbAddStops.setText(Html.fromHtml(building.toString(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            lbAddStops.setTextSize(16);
            lbAddStops.setText(Html.fromHtml("<font color='#0f8ec7'>ADDITIONAL STOPS</font>", Html.FROM_HTML_MODE_LEGACY));
        }
    }

    /**
     * Text that already holds an asterisk is shown as it is. For payment method "2" with at least
     * 4 characters, only the last four are shown after twelve asterisks: "123456789" becomes
     * "************6789". Other methods show the text unchanged. A null card or null last_four
     * shows add_card with the unknown-card icon.
     */
    private void SetCreditCardData(GetCommonPaymentMethod CardDetailForGloble) {
        if (CardDetailForGloble != null && CardDetailForGloble.getLast_four() != null) {
            if (CardDetailForGloble.getLast_four().contains("*")) {
                lbccNo.setText(CardDetailForGloble.getLast_four());
            } else {
                if (CardDetailForGloble.getPmt_method().equals("2")) {
                    if (CardDetailForGloble.getLast_four().length() >= 4) {
                        String lastFourDigit = CardDetailForGloble.getLast_four().substring(CardDetailForGloble.getLast_four().length() - 4);
                        lbccNo.setText("************" + lastFourDigit);
                    }
                } else {
                    lbccNo.setText(CardDetailForGloble.getLast_four());
                }
            }
        } else {
            lbccNo.setText(getResources().getString(R.string.add_card));
            lbccNo.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.card_unknown), null, null, null);
        }
    }

    /**
     * Starts the distance chain from the pickup's coordinates, written as "lat,lng", towards the
     * drop-off. It runs only when both ends have a latitude. Any exception is caught, so no
     * request starts and the totals stay at 0.
     */
    public void getFair() {
        try {
            if (!lbPUpLoc.equals("") && !lbDropLoc.equals("")) {
                try {
                    if (CreateReservPickUp.getLatitude() != null && CreateReservDropOff.getLatitude() != null) {
                        getGoogleDistanceTime(CreateReservPickUp.getLatitude() + "," + CreateReservPickUp.getLongitude(), CreateReservDropOff.getLatitude() + "," + CreateReservDropOff.getLongitude());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Decides the next hop when there are stops. An empty dest means the previous hop ended at a
     * stop, so stopsPosition moves on. Once past the last stop, the drop-off becomes the target.
     * With stops A and B the hops are pickup→A, A→B, then B→drop-off.
     */
    public void getGoogleDistanceTime(String origin, String dest) {
        if (StopsList != null && StopsList.size() > 0) {
            if (dest.equals("")) {
                stopsPosition++;
            }
            if (stopsPosition >= StopsList.size()) {
                destinationLocationFetch = true;
                dest = CreateReservDropOff.getLatitude() + "," + CreateReservDropOff.getLongitude();
            } else {
                dest = "" + StopsList.get(stopsPosition).getLatitude() + "," + StopsList.get(stopsPosition).getLongitude();
            }
            getEtaFromGoogleMap(origin, dest, "");
        } else {
            getEtaFromGoogleMap(origin, dest, "");
        }
    }

    /**
     * Sends the address to HERE geocoding through RetroWrapper, and the result comes back to
     * onResponse.
     */
    public void getEtaFromHereMap(String address) {
        Case = 1;
        RetroWrapper wrapper = new RetroWrapper(this, this, true, 3);
        wrapper.getHereMapGeoCoding(address);
    }

    /**
     * Shows the progress dialog only on the chain's first request, then asks RetroWrapper for a
     * Google Directions result that arrives in onResponse. The Type argument is passed through
     * unchanged.
     */
    public void getEtaFromGoogleMap(String origin, String dest, String Type) {
        if (showLoader == true) {
            UtilityCommon.showDialog("Please wait processing", this, true, true);
            showLoader = false;
        }
        Case = 0;
        RetroWrapper retroWrapper = new RetroWrapper(this, this, true, 1);
        retroWrapper.getGoogleDistanceDuration(origin, dest, Type);
    }

    /**
     * A HERE route result only sets the distance and duration strings and leaves the totals
     * unchanged. A Google Directions result with status OK adds the chosen route's first leg to
     * the metre and second totals. It then either asks for the next hop or, once the drop-off has
     * been reached, closes the loader and calls ContinueBtnClicked again.
     */
    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        if (response.body() instanceof GetCalculateRouteDistanceForPhaseData3) {
            String startCoord, endCoord;

            startCoord = call.request().url().queryParameter("waypoint0");
            endCoord = call.request().url().queryParameter("waypoint1");

            GetCalculateRouteDistanceForPhaseData3 getCalculateRouteDistanceHereMap2 = (GetCalculateRouteDistanceForPhaseData3) response.body();
            if (getCalculateRouteDistanceHereMap2 != null && getCalculateRouteDistanceHereMap2.getResponse() != null) {
                List<GetCalculateRouteDistanceResponseRoute> response2 = getCalculateRouteDistanceHereMap2.getResponse().getRoute();
                if (response2 != null && response2.size() > 0) {
                    GetCalculateRouteDistanceResponseRouteSummary summary = response2.get(0).getSummary();
                    if (summary != null) {
                        distanceBtwnPickDrop = String.valueOf(summary.getDistance());
                        durationBtwnPickDrop = "" + summary.getBaseTime();
                    }
                }
            }
        } else if (response != null && response.code() == 200 && response.body() != null && response.body().getClass().getSimpleName().equals(GetDirectionResponse.class.getSimpleName())) {
            GetDirectionResponse directionResponse = (GetDirectionResponse) response.body();
            if (directionResponse != null) {
                if (directionResponse.getStatus().equalsIgnoreCase("OK")) {
                    if (directionResponse.getRoutes() != null && directionResponse.getRoutes().size() > 0) {
                        int pos = 0;
                        // When the profile's pickup_route is "long", the last route returned is
                        // used. Otherwise the first route is used.
                        if (loginResponse.getRecord().getPickup_route() != null && !loginResponse.getRecord().getPickup_route().equals("") && loginResponse.getRecord().getPickup_route().equals("long"))
                            pos = directionResponse.getRoutes().size() - 1;
                        else
                            pos = 0;

                        if (directionResponse.getRoutes().get(pos) != null && directionResponse.getRoutes().get(pos).getLegs() != null && directionResponse.getRoutes().get(pos).getLegs().size() > 0 && directionResponse.getRoutes().get(pos).getLegs().get(0) != null) {
                            // A distance value of -1 is not added, so that hop counts no metres.
                            if (directionResponse.getRoutes().get(pos).getLegs().get(0).getDistance() != null && directionResponse.getRoutes().get(pos).getLegs().get(0).getDistance().getValue() != -1) {
                                distanceBtwnPickDrop = "" + directionResponse.getRoutes().get(pos).getLegs().get(0).getDistance().getValue();
                                distanceBtwnPickDropLong = distanceBtwnPickDropLong + Long.valueOf(directionResponse.getRoutes().get(pos).getLegs().get(0).getDistance().getValue());
                            }
                            if (directionResponse.getRoutes().get(pos).getLegs().get(0).getDuration() != null) {
                                durationBtwnPickDrop = "" + directionResponse.getRoutes().get(pos).getLegs().get(0).getDuration().getValue();
                                durationBtwnPickDropLong = durationBtwnPickDropLong + Long.valueOf(directionResponse.getRoutes().get(pos).getLegs().get(0).getDuration().getValue());
                            }

                            // With stops, the chain ends only after the hop into the drop-off.
                            // Until then the next hop starts from the current stop. Without stops,
                            // the single pickup→drop-off hop ends it.
                            if (StopsList != null && StopsList.size() > 0) {
                                if (destinationLocationFetch) {
                                    showLoader = true;
                                    UtilityCommon.DismissDialogCommon();
                                    // A completed route of 0 m sets the flag, so the recursive
                                    // Continue goes ahead instead of fetching again.
                                    if (distanceBtwnPickDropLong == 0) {
                                        sameLocationWithResultZero = true;
                                    }
                                    ContinueBtnClicked();
                                } else if (stopsPosition < StopsList.size()) {
                                    getGoogleDistanceTime(StopsList.get(stopsPosition).getLatitude() + "," + StopsList.get(stopsPosition).getLongitude(), "");
                                }
                            } else {
                                showLoader = true;
                                UtilityCommon.DismissDialogCommon();
                                if (distanceBtwnPickDropLong == 0) {
                                    sameLocationWithResultZero = true;
                                }
                                ContinueBtnClicked();
                            }
                        }
                    }
                } else if (directionResponse.getStatus().equalsIgnoreCase("ZERO_RESULTS")) {
                    showLoader = true;
                    UtilityCommon.DismissDialogCommon();
                    distanceBtwnPickDrop = "";
                    durationBtwnPickDrop = "";
                    UtilityCommon.showAlertDialog(ReservationScreen.this, " Error", getResources().getString(R.string.google_error_msg), false);
                } else {
                    showLoader = true;
                    UtilityCommon.DismissDialogCommon();
                    UtilityCommon.showAlertDialog(ReservationScreen.this, " Error", getResources().getString(R.string.google_error_msg), false);
                }
            }
        } else if (Case == 0) {
            showLoader = true;
            UtilityCommon.DismissDialogCommon();
            UtilityCommon.showAlertDialog(ReservationScreen.this, " Error", getResources().getString(R.string.google_error_msg), false);
        }
    }

    /**
     * Only closes the progress dialog.
     */
    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        UtilityCommon.DismissDialogCommon();
    }

    //-----------------------------------------------Flight Verification-----------------------------------------------------------------


    private void GetFlightVerification(String date, boolean isShowLoader) {
        // Asks the server to verify the pickup flight, sending the pickup's airline, airport code
        // and flight number for the given date. Booker ids are added when the user type is not
        // pax. The answer arrives in baseWrapperInterface under
        // ReservationScreenFlightVerification.
        if (isShowLoader) {
            UtilityCommon.showDialog("Please wait processing", this, true, true);
        }
        try {
            FlightVerifyRequest request = new FlightVerifyRequest();
            request.setAccount_id(preferences.getAccountId());
            request.setAirline_code(CreateReservPickUp.getAirline_code());
            request.setAirport(CreateReservPickUp.getAirport_code());
            request.setCompany_id("1076");
            request.setCurrent(UtilityCommon.send_current_date_time());
            request.setDate(date);
            request.setFlight_number(CreateReservPickUp.getFlight_number());
            request.setSession(preferences.getSESSION());
            request.setType("pickup");
            request.setUser_id(preferences.getID());
            if (preferences.getUSER_TYPE().equalsIgnoreCase("pax")) {
                request.setIs_booker("no");
            } else {
                request.setIs_booker("yes");
                request.setBooker_id(preferences.getBookerID());
                request.setBooker_user_id(preferences.getBookerUserID());
            }
            BaseWrapperClass baseClass = new BaseWrapperClass(this, baseWrapperInterface, "ReservationScreenFlightVerification");
            baseClass.PostFlightVerification(request);
        } catch (Exception ex) {
            ex.printStackTrace();
            try {
                UtilityCommon.progressDialog.dismiss();
            } catch (Exception ignored) {
            }
        }
    }
    //---------------------------------------------------------------------------------------------------------------------------------------
    //-----------------------------------------------Pickup Timezone-----------------------------------------------------------------


    private void GetPickupTimeCheck() {
        // Sends the pickup coordinates, the chosen date and time and the outbound reservation id.
        // Booker ids are added when the user type is not pax. The answer arrives in
        // baseWrapperInterface under ReservationScreenPickUpTimeCheck. A null pickup makes the
        // request fail inside the try, and the loader is closed.
        UtilityCommon.showDialog("Please wait processing", this, true, true);
        try {
            GetPickupTimeCheckGS request = new GetPickupTimeCheckGS();
            request.setAccount_id(preferences.getAccountId());
            request.setPickup_latitude(CreateReservPickUp.getLatitude());
            request.setPickup_longitude(CreateReservPickUp.getLongitude());
            request.setCompany_id("1076");
            request.setCurrent_date(UtilityCommon.send_current_date_time());
            request.setPuDateTime(strPickUpDate + " " + strPickUpTime);
            request.setSession(preferences.getSESSION());
            request.setUser_id(preferences.getID());
            request.setReservation_id(oneway.getReservation_id());
            if (preferences.getUSER_TYPE().equalsIgnoreCase("pax")) {
                request.setIs_booker("no");
            } else {
                request.setIs_booker("yes");
                request.setBooker_id(preferences.getBookerID());
                request.setBooker_user_id(preferences.getBookerUserID());
            }
            BaseWrapperClass baseClass = new BaseWrapperClass(this, baseWrapperInterface, "ReservationScreenPickUpTimeCheck");
            baseClass.PostPickupTimeCheck(request);
        } catch (Exception ex) {
            ex.printStackTrace();
            try {
                UtilityCommon.progressDialog.dismiss();
            } catch (Exception ignored) {
            }
        }

    }
    //---------------------------------------------------------------------------------------------------------------------------------------
    //---------------------------------------------Dialog For Baggage----------------------------------------------------

    public void DialogBaggage() {
        // A dialog that cannot be cancelled and states an extra baggage charge. Closing it with
        // the cross or No sets the meeting-instruction spinner back to its first item. Yes sets
        // the instruction label to Baggage.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_baggage);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        TextView txtInfo = (TextView) dialog.findViewById(R.id.lb_msg);
        txtInfo.setText("There Will Be Additional Charges($10) For Baggage,Meet And Greet");
        ImageView imgCancel = (ImageView) dialog.findViewById(R.id.img_close);
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        FrameLayout fCancel = (FrameLayout) dialog.findViewById(R.id.fram_corss);
        fCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spPickMtngInst.setSelection(0);
                dialog.dismiss();
            }
        });
        Button btnNo = (Button) dialog.findViewById(R.id.lb_btn_no);
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spPickMtngInst.setSelection(0);
                dialog.cancel();
            }
        });
        Button btnYes = (Button) dialog.findViewById(R.id.lb_btn_yes);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lbPickMtngIns.setText("Baggage");
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Stops location updates and disconnects while the screen is hidden. onResume connects again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * Clears every distance state each time the screen comes back and sets both legs' distance to
     * "0". That way a return from VehicaleListScreen or a picker measures the route afresh on the
     * next Continue. It then points the working pickup, drop-off and stops at the leg shown and
     * reconnects location.
     */
    @Override
    protected void onResume() {
        super.onResume();
        returnTrip = true;
        destinationLocationFetch = false;
        stopsPosition = 0;
        sameLocationWithResultZero = false;
        distanceBtwnPickDropLong = 0L;
        durationBtwnPickDropLong = 0L;
        if (createReservationRequest.getReturnTrip() != null) {
            createReservationRequest.getReturnTrip().setDistance_meters("0");
        }
        if (createReservationRequest.getOneway() != null) {
            createReservationRequest.getOneway().setDistance_meters("0");
        }
        if (tripType == TripType.OneWay) {
            if (createReservationRequest.getOneway() != null) {
                if (createReservationRequest.getOneway().getPickup_info() != null) {
                    CreateReservPickUp = createReservationRequest.getOneway().getPickup_info();
                    CreateReservDropOff = createReservationRequest.getOneway().getDropoff_info();
                }
                if (createReservationRequest.getOneway().getStops() != null && createReservationRequest.getOneway().getStops().size() > 0) {
                    StopsList = createReservationRequest.getOneway().getStops();
                }
            }
        }
        if (tripType == TripType.Round) {
            if (createReservationRequest.getReturnTrip() != null) {
                if (createReservationRequest.getReturnTrip().getPickup_info() != null) {
                    CreateReservPickUp = createReservationRequest.getReturnTrip().getPickup_info();
                    CreateReservDropOff = createReservationRequest.getReturnTrip().getDropoff_info();
                }
                if (createReservationRequest.getReturnTrip().getStops() != null && createReservationRequest.getReturnTrip().getStops().size() > 0) {
                    StopsList = createReservationRequest.getReturnTrip().getStops();
                }
            }
        }
        checkGPSEnabled();
        checkRequestPermissions();
        mGoogleApiClient.connect();
        // In edit mode, oneway and RoundTrip hold the edited job, so they are written back into
        // the request. An EditJobEvent may have replaced them.
        if (isConfirmedEditJobEventReceived == true) {
            createReservationRequest.setOneway(oneway);
            if (createReservationRequest.getIsReturnTrip() != null && createReservationRequest.getIsReturnTrip().equalsIgnoreCase("yes")) {
                createReservationRequest.setReturnTrip(RoundTrip);
            }
        }

    }

    /**
     * With GPS on, it asks for permission and connects the client if needed. With GPS off, it
     * offers a shortcut to the location settings.
     */
    private void checkGPSEnabled() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            checkRequestPermissions();
            if (mGoogleApiClient != null && !mGoogleApiClient.isConnected()) {
                mGoogleApiClient.connect();
            }
        } else {
            showGPSDisabledAlertToUser();
        }
    }

    private void showGPSDisabledAlertToUser() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(getResources().getString(R.string.GPSAlertDialogMessage)).setCancelable(false).setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                Intent callGPSSettingIntent = new Intent(
                        android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(callGPSSettingIntent);
            }
        });
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    /**
     * Requests both location permissions only when neither is granted. Request code 123 ties the
     * answer to onRequestPermissionsResult.
     */
    private void checkRequestPermissions() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    123);
        }
    }

    /**
     * When the first permission is refused, or the request was cancelled, the dialog's OK asks
     * again. The user is prompted until a permission is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults == null || grantResults.length <= 0
                    || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setMessage("This app needs these permissions to proceed, please allow the permissions").setCancelable(false).setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        checkRequestPermissions();
                    }
                });

                // create alert dialog
                AlertDialog alertDialog = alertDialogBuilder.create();

                // show it
                alertDialog.show();
            }
        }
    }

    /**
     * Builds the location client and a high-accuracy request with updates every 10 seconds and at
     * most once per second. Both are used by onConnected.
     */
    private void setUpGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this).addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
        mLocationRequest = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setInterval(10 * 1000).setFastestInterval(1 * 1000);
    }

    /**
     * Uses the last known location when there is one. Otherwise it subscribes to updates, which
     * fill the same fields in onLocationChanged. Without either location permission it returns and
     * leaves the latitude at 0, so the address pickers keep asking the user to wait.
     */
    @Override
    public void onConnected(Bundle bundle) {
        Location location;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            return;
        } else {
            location = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            if (location == null) {
                LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
            } else {
                currentLatitude = location.getLatitude();
                currentLongitude = location.getLongitude();
            }
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    /**
     * Starts Google Play services' own resolution screen when the failure offers one. Other
     * failures are ignored.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        if (connectionResult.hasResolution()) {
            try {
                connectionResult.startResolutionForResult(this, CONNECTION_FAILURE_RESOLUTION_REQUEST);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Keeps the latest device position, which the address pickers send as a reference point.
     */
    @Override
    public void onLocationChanged(android.location.Location location) {
        currentLatitude = location.getLatitude();
        currentLongitude = location.getLongitude();
    }

    /**
     * Sets the whole window to right-to-left layout on API 17 and above.
     */
    private void forceRTLIfSupported() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread when an EditJobEvent is posted. It switches the screen into edit
     * mode and stamps the event's reservation ids, vehicle ids and promos onto the stored legs. It
     * then shows the leg the event selects. Both legs must already be in the request, because they
     * are used without null checks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEvent(EditJobEvent event) {
        if (event != null) {
            activityType = UtilityCommon.EXTRA_EDIT_JOB_LOGIN;
            tripType = event.getWhichTripEventType() == 0 ? TripType.OneWay : TripType.Round;
            if (event.isRetunTrip()) {
                layoutReservation.setVisibility(View.VISIBLE);
                layoutRoundTrip.setVisibility(View.VISIBLE);
                oneway = createReservationRequest.getOneway();
                oneway.setPrimary_car(event.getVehicleIdOneWay());
                oneway.setReservation_id(event.getReservationId_1());
                oneway.setPromo_id(event.getPromo_id_oneway());
                oneway.setPromo_code(event.getPromo_code_oneway());
                createReservationRequest.setOneway(oneway);
                RoundTrip = createReservationRequest.getReturnTrip();
                RoundTrip.setReservation_id(event.getReservationId_2());
                RoundTrip.setPrimary_car(event.getVehicleIdReturnTrip());
                RoundTrip.setPromo_id(event.getPromo_id_twoway());
                RoundTrip.setPromo_code(event.getPromo_code_twoway());
                createReservationRequest.setReturnTrip(RoundTrip);
                switch (tripType) {
                    case OneWay:
                        setRoundTripTabActive(false);
                        inflateData(oneway);
                        break;
                    case Round:
                        setRoundTripTabActive(true);
                        inflateData(RoundTrip);
                        break;
                }
            } else {
                layoutReservation.setVisibility(View.GONE);
                layoutRoundTrip.setVisibility(View.VISIBLE);
                oneway = createReservationRequest.getOneway();
                oneway.setPrimary_car(event.getVehicleIdOneWay());
                oneway.setReservation_id(event.getReservationId_1());
                oneway.setPromo_id(event.getPromo_id_oneway());
                oneway.setPromo_code(event.getPromo_code_oneway());
                inflateData(oneway);
            }
        }
    }

    /**
     * Explains hourly bookings to the user in the common trip dialog.
     */
    @OnClick({R.id.btn_info, R.id.info_msg})
    public void AddCardInfo(){
        UtilityCommon.showCommonTripDialog(this, getResources().getString(com.rilixtech.R.string.app_name), "For reservations when a car is required to be booked for a number of hours.");
    }
}
