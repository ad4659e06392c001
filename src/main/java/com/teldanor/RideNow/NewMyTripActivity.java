/*
 * Runs the on-demand ride booking screen. The map camera or the device location sets the pickup,
 * whose address is reverse-geocoded. The screen lists vehicle types with fare ranges and ETAs, and
 * the confirm step passes a SendJobToDriverRequestGS to JobUpdateScreenNew. Each location fix or
 * camera stop calls plotLocation, which posts the nearby-car request; baseWrapperInterface turns
 * the reply into rows (getImages), car markers (getCars) and one GetDuration task per type that
 * fills in that row's price and ETA. Addresses picked on other screens return through
 * onActivityResult, whose route lookup answers in setDistanceDurationListener and starts a fresh
 * car request. The rows, vechiletype_array and VehicleTypeArrayList share one index order.
 */
package com.teldanor.RideNow;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.Renladex.BaseWrapperClass;
import com.Renladex.BaseWrapperInterface;
import com.Renladex.RetroWrapper;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import com.google.gson.Gson;
import com.google.maps.android.SphericalUtil;
import com.limoalliance.elite.R;
import com.teldanor.Location.GetDistanceDurationClass;
import com.teldanor.Location.SetHomeWorkLocationScreen;
import com.teldanor.Location.SetLocationForASAPScreen;
import com.teldanor.Model.Common.CommonPickUpDropOffStopObj;
import com.teldanor.Model.Common.DirectionModel;
import com.teldanor.Model.Common.MarkerWithLatLng;
import com.teldanor.Model.GoogleModelClasses.GoogleGetCurrentAddressType;
import com.teldanor.Model.GoogleModelClasses.GoogleGetaddressTypeResultsAddress_components;
import com.teldanor.Model.HereMapResponse.GetGeocoderResponseResponseView;
import com.teldanor.Model.HereMapResponse.GetGeocoderResponseResponseViewResult;
import com.teldanor.Model.HereMapResponse.GetGeocoderResponseResponseViewResultLocation;
import com.teldanor.Model.HereMapResponse.GetGeocoderResponseResponseViewResultLocationAddress;
import com.teldanor.Model.HereMapResponse.GetGeocoderResponseResponseViewResultLocationAddressAdditionalData;
import com.teldanor.Model.HereMapResponse.GetReverseGeocoderResponse;
import com.teldanor.Model.Request.GetNearestCarRequestGS;
import com.teldanor.Model.Request.ProfileHomeWorkAddReq;
import com.teldanor.Model.Request.SendJobToDriverRequestGS;
import com.teldanor.Model.Response.GetCarListResponse;
import com.teldanor.Model.Response.GetCommonPaymentMethod;
import com.teldanor.Model.Response.GetCreditCardResponseGSRecordPaymentmethod;
import com.teldanor.Model.Response.GetNearestVehicleTypeResponse;
import com.teldanor.Model.Response.GetUpdateAccountAddress;
import com.teldanor.Model.Response.LoginResponse;
import com.teldanor.Model.Response.VerifyPromoResponseRecord;
import com.teldanor.ReservationListing.PaymentActivityNew;
import com.teldanor.RideLater.PromoActivity;
import com.teldanor.Utility.CustomMapFragment;
import com.teldanor.Utility.DirectionsJSONParser;
import com.teldanor.Utility.GlobalPassengerPreference;
import com.teldanor.Utility.LatLngInterpolator;
import com.teldanor.Utility.NoInternet;
import com.teldanor.Utility.Utility;
import com.teldanor.Utility.UtilityCommon;
import com.teldanor.global_chauffeur.ConnectivityReceiver;
import com.teldanor.global_chauffeur.LoginScreen;
import com.teldanor.global_chauffeur.MyApplication;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import io.conekta.conektasdk.Card;
import io.conekta.conektasdk.Conekta;
import io.conekta.conektasdk.Token;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements Callback<Object> for the RetroWrapper reverse-geocoding calls (onResponse/onFailure),
 * OnMapReadyCallback for the map fragment, the connectivity listener registered in onResume, the
 * my-location button listener, and GetDistanceDuration, whose setDistanceDurationListener receives
 * the pickup-to-drop-off route result for case values 201 and 301 and any other value.
 */
public class NewMyTripActivity extends AppCompatActivity implements Callback<Object>, OnMapReadyCallback, ConnectivityReceiver.ConnectivityReceiverListener,
        GoogleMap.OnMyLocationButtonClickListener, GetDistanceDurationClass.GetDistanceDuration {

    /**
     * Assigned only in onMapReady. Every marker, polyline and camera call in this activity goes
     * through it, so those paths do nothing useful before the map has loaded.
     */
    private GoogleMap googleMap;
    /**
     * Created lazily by setPickUpMarker and setDropOffMarker, then moved and re-iconed on later
     * calls. clearDropoffAndMap sets both back to null after googleMap.clear(), so the next call
     * adds a fresh marker instead of touching one that was removed.
     */
    private Marker pickupMarker;
    private Marker dropoffmarker;
    /**
     * vehicleHashMap maps a vehicle type title to every car of that type from the latest
     * nearby-car reply. FinalvehicleHashMap maps the same title to the single nearest car chosen
     * in getCars. Both are Guava ArrayListMultimaps, so get() returns an empty collection rather
     * than null for an unknown title.
     */
    private Multimap<String, GetCarListResponse> vehicleHashMap, FinalvehicleHashMap;
    /**
     * Vehicle type titles in the same order as the rows in LayoutLoadCars, so indexOf(title) gives
     * the row's child index. onSuccess compares it with the new title list to decide whether the
     * rows must be rebuilt.
     */
    private ArrayList<String> vechiletype_array;
    private Polyline polyline;
    /**
     * Parallel to the rows: setSelectedVehicle reads entry i for row i. It is replaced on every
     * successful reply that has vehicle types.
     */
    private ArrayList<GetNearestVehicleTypeResponse> VehicleTypeArrayList;
    /**
     * The cars passed to the next screen. setSelectedVehicle fills it with the chosen type's cars
     * that have a positive fare, the quick-book button fills it with every car, and a
     * favourite-driver result replaces it outright.
     */
    private ArrayList<GetCarListResponse> GetCarArrayList;
    /**
     * Cars whose fav_driver value is "1". It is rebuilt in getCars and decides whether the
     * favourite-driver button is shown.
     */
    private ArrayList<GetCarListResponse> GetFavDriverArrayList;


    /**
     * Request codes for startActivityForResult, matched in onActivityResult. The home and office
     * shortcuts also reuse DROPOFF_ACTIVITY_RESULT to call onActivityResult directly, and the
     * promo screen uses the literal 1000.
     */
    private int PICKUP_ACTIVITY_RESULT = 101;
    private int DROPOFF_ACTIVITY_RESULT = 102;
    private int PAYMENT_ACTIVITY_RESULT = 103;
    private int FAVOURITE_ACTIVITY_RESULT = 104;
    private int PICKUP_DROPOFF_ACTIVITY_RESULT = 105;
    private int HOME_ADDRESS_ACTIVITY_RESULT = 106;
    private int OFFICE_ADDRESS_ACTIVITY_RESULT = 107;
    private boolean isFirstTime = false;

    private LoginResponse loginResponse;
    private GlobalPassengerPreference preference;
    /**
     * PickUpLatLng comes from the camera-idle handler or a returned pickup, DropOffLatLng from a
     * returned drop-off, and initalLatLng from the stored coordinates at start-up.
     * LastCameraIdleLatLng is the reference point for detecting a camera move. The retryMakePath
     * pair remembers the last makePathOnMap arguments so ParserTask can retry them.
     */
    private LatLng DropOffLatLng, initalLatLng, PickUpLatLng, LastCameraIdleLatLng, retryMakePathPickup, retryMakePathDropoff;
    /**
     * While true, each location fix overwrites the pickup coordinates and the stored current
     * location. It turns false once the user drags the map or picks a pickup, after which fixes
     * only refresh the car list for the chosen point.
     */
    private boolean isCurrentLocPickUp = true;
    private double DropOfLatitude = 0, DropOffLongitide = 0, pickUpLatitude = 0, pickUpLongitude = 0;
    /**
     * When true, GetDuration and the 301 branch write each row's ETA text. getCars sets it true
     * when neither point is set, and false when only a drop-off is set. A successful route (case
     * 201, makePathOnMap) sets it true, and error replies with both points set turn it off.
     */
    private boolean changeETAs = false;
    /**
     * paxToPickupduration is the pickup ETA in whole minutes. parserCount counts ParserTask
     * retries after an empty route list, up to 10.
     */
    private int paxToPickupduration = 0, parserCount = 0;
    /**
     * The distance and duration strings are sent with every nearby-car request and start empty
     * until a route is known. durationCurent is the ETA text shown on the pin and the pickup
     * marker. selectedVehicleType holds the chosen type's id for the booking request.
     */
    private String pickUpToDropOffDuration = "", pickUpToDropOff_distance_metres = "", durationCurent = "Pick-up", selectedVehicleType = "";
    /**
     * Set when the user taps a row. After that, GetDuration no longer auto-selects a type when
     * prices arrive.
     */
    private boolean isUserSelected = false;
    /**
     * promoId and promoCode must both be non-empty for GetDuration to show a struck-through
     * regular price next to the discounted one. Both are sent with the car request and the
     * booking, and removeAppliedCoupon clears them.
     */
    private String promoId = "";
    private String promoCode = "";
    /**
     * Points the camera must cover. The route and case-201 paths clear and refill it with pickup,
     * drop-off and route points, and GetDuration and the 301 branch zoom to it after a delay.
     */
    private ArrayList<LatLng> pickDropLLArray = null;
    /**
     * Car markers with their driver ids, kept across replies so that getCars can animate a known
     * driver's marker instead of adding a second one.
     */
    private List<MarkerWithLatLng> markerList = new ArrayList<>();
    /**
     * Written by the Picasso target inside GetImageBitmap and reset at the start of each call.
     */
    private Bitmap filledBitMap = null;


    private CustomMapFragment mapFragment;
    private GetDistanceDurationClass getDistanceDurationClass;
    private FusedLocationProviderClient mFusedLocationClient;

    /**
     * Highest fare of the chosen type, as text. It becomes the booking's reservation_fare, and a
     * favourite-driver result can replace it.
     */
    private String str_max_fare = "0.0";

    @BindView(R.id.img_quick_ride)
    ImageView ImgQuickBook;

    @BindView(R.id.layout_fav_driver)
    RelativeLayout LayoutFavDriver;
    @BindView(R.id.bottom_sheet_vehicle)
    LinearLayout bottom_sheetVehicle;

    @BindView(R.id.layout_payment)
    LinearLayout layoutPaymentConfirmation;
    @BindView(R.id.btn_select_vehicle)
    Button btnSelectVehicle;
    @BindView(R.id.Layout_load_cars)
    LinearLayout LayoutLoadCars;

    @BindView(R.id.edPickUp)
    TextView lbPickUp;
    @BindView(R.id.edDropOff)
    TextView lbDropOff;
    /**
     * The centre pin view. It is hidden once a route is drawn and shown again by
     * clearDropoffAndMap, when the camera target is again the pickup.
     */
    @BindView(R.id.toolbar1)
    View dragCenterMarker;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.prog_load_rate)
    ProgressBar progressBar;
    @BindView(R.id.btn_back_ondemand)
    ImageView ImgBackBtn;
    @BindView(R.id.lb_pin_pick_time)
    TextView txtPinEta;
    @BindView(R.id.txt_payment_method)
    TextView txtPaymentMode;
    @BindView(R.id.handle_btn_up)
    TextView toggalBtnUp;
    @BindView(R.id.handle_btn_down)
    TextView toggalBtnDown;
    @BindView(R.id.btn_confirmation)
    Button btnConfirmation;
    @BindView(R.id.img_payment_card)
    ImageView imgPaymentCard;
    @BindView(R.id.view_divider)
    View deviderView;
    @BindView(R.id.lb_home_address)
    TextView txtHomeAddress;
    @BindView(R.id.lb_office_address)
    TextView txtOfficeAddress;
    @BindView(R.id.btnApplyCoupon)
    TextView txtApplyCoupon;

    /**
     * Null means no payment method is known. Confirming a ride and choosing a favourite driver
     * both check it first.
     */
    private GetCommonPaymentMethod commonPaymentMethod;

    /**
     * Address objects for pickup, drop-off, saved home and saved office. The pickup and drop-off
     * objects go into the car request and the booking request. The home and office objects are
     * sent together by UpdateHomeWorkAdd and reused as drop-offs by the shortcut buttons.
     */
    private CommonPickUpDropOffStopObj CreateReservPickUp;
    private CommonPickUpDropOffStopObj CreateReservDropOff;
    private CommonPickUpDropOffStopObj CreateReservHome;
    private CommonPickUpDropOffStopObj CreateReservOffice;

    /**
     * Rebuilt in every onResume from UtilityCommon.countryCodeMap. onResponse uses it to turn the
     * country value of the first reverse-geocoding reply into its short code.
     */
    private HashMap<String, String> countryMap;
    /**
     * 1 while getHereAddInDetailLatLng's request is pending and 0 after
     * getGoogleAddInDetailLatLng. handleHereMapCommonFailureCase uses it so the first failure
     * falls back to the second lookup once, and a failure of that fallback shows an error instead.
     */
    private int Case = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Views must be bound before initView, which writes to several bound views and attaches
        // the bottom-sheet behaviour.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Order matters here. State and the location request are created first, then the stored
     * location seeds the pickup and its reverse geocoding. The map is loaded asynchronously, and
     * login data fills the home, work and payment labels. The label text set here is also the flag
     * that the home and office click handlers test.
     */
    private void initView() {
        isFirstTime = true;
        mFusedLocationClient = new FusedLocationProviderClient(this);
        // BottomSheetBehavior.from throws IllegalArgumentException unless the view is a child of a
        // CoordinatorLayout that has a BottomSheetBehavior, so the layout must keep
        // bottom_sheet_vehicle that way.
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottom_sheetVehicle);
        layoutPaymentConfirmation.setVisibility(View.GONE);

        vechiletype_array = new ArrayList<>();
        vehicleHashMap = ArrayListMultimap.create();
        vehicleHashMap.clear();
        FinalvehicleHashMap = ArrayListMultimap.create();
        FinalvehicleHashMap.clear();
        GetCarArrayList = new ArrayList<>();
        GetFavDriverArrayList = new ArrayList<>();
        mapFragment = (CustomMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        pickDropLLArray = new ArrayList<>();
        preference = GlobalPassengerPreference.getInstance(this);
        // Must run before onResume calls startLocationUpdates, which passes mLocationRequest to
        // the location client.
        createLocationRequest();
        // The stored current coordinates must parse as doubles. A missing or non-numeric value
        // throws here, outside the try below, and stops onCreate.
        pickUpLatitude = Double.parseDouble(preference.getCurrentLatitude());
        pickUpLongitude = Double.parseDouble(preference.getCurrentLongitude());
        initalLatLng = new LatLng(pickUpLatitude, pickUpLongitude);

        getDistanceDurationClass = new GetDistanceDurationClass(this, this);
        try {
            // Coordinates of exactly 0,0 count as having no stored location, so no lookup is made.
            // The "lat,lng" string is later read back from the request's prox query parameter by
            // the failure and fallback code.
            if (pickUpLatitude != 0 && pickUpLongitude != 0) {
                getHereAddInDetailLatLng(pickUpLatitude + "," + pickUpLongitude);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // onMapReady runs later, so googleMap is still null for the rest of initView.
        mapFragment.getMapAsync(this);
        checkConnection();

        // Login data is stored as JSON. The empty-string check keeps Gson from being given
        // nothing.
        if (!preference.getLoginData().equalsIgnoreCase("") && preference.getLoginData().length() > 0) {
            Gson gson = new Gson();
            loginResponse = gson.fromJson(preference.getLoginData(), LoginResponse.class);
            if (loginResponse != null && loginResponse.getRecord() != null) {
                // Home address and work address
                if (loginResponse.getRecord().getHomeaddress() != null) {
                    // gethomeOfficeObject returning null is taken to mean no usable saved home,
                    // and the label then shows the add-home prompt. If the record has no home
                    // address at all, the label keeps its layout text.
                    CommonPickUpDropOffStopObj isHomaAddAvail = UtilityCommon.gethomeOfficeObject("HOME", loginResponse.getRecord().getHomeaddress());
                    if (isHomaAddAvail != null) {
                        if (loginResponse.getRecord().getHomeaddress().getAddress() != null && !loginResponse.getRecord().getHomeaddress().getAddress().isEmpty()) {
                            CommonPickUpDropOffStopObj homeCommonObj = UtilityCommon.gethomeOfficeObject("HOME", loginResponse.getRecord().getHomeaddress());
                            if (homeCommonObj != null) {
                                CreateReservHome = homeCommonObj;
                                txtHomeAddress.setText(homeCommonObj.getAddress());
                            } else {
                                txtHomeAddress.setText(getString(R.string.add_home_address));
                            }
                        }
                    } else {
                        txtHomeAddress.setText(getString(R.string.add_home_address));
                    }
                }
                // The same handling as home, except that a missing work record also sets the
                // add-work prompt.
                if (loginResponse.getRecord().getWorkaddress() != null) {
                    CommonPickUpDropOffStopObj isWorkAddAvail = UtilityCommon.gethomeOfficeObject("OFFICE", loginResponse.getRecord().getWorkaddress());
                    if (isWorkAddAvail != null) {
                        if (loginResponse.getRecord().getWorkaddress().getAddress() != null && !loginResponse.getRecord().getWorkaddress().getAddress().isEmpty()) {
                            CommonPickUpDropOffStopObj workCommonObj = UtilityCommon.gethomeOfficeObject("OFFICE", loginResponse.getRecord().getWorkaddress());
                            if (workCommonObj != null) {
                                CreateReservOffice = workCommonObj;
                                txtOfficeAddress.setText(workCommonObj.getAddress());
                            }
                        }
                    } else {
                        txtOfficeAddress.setText(getString(R.string.add_work_address));
                    }
                } else {
                    txtOfficeAddress.setText(getString(R.string.add_work_address));
                }


                // card details
                GetCommonPaymentMethod paymentMethodObj = loginResponse.getRecord().getPaymentmethod();
                // For pmt_method "2" the object is used as it is. For every other method,
                // payment_method is copied into last_four, so SetCreditCardData shows that text
                // instead of a card number.
                if (paymentMethodObj != null && paymentMethodObj.getPmt_method() != null) {
                    if (paymentMethodObj.getPmt_method().equals("2")) {
                        commonPaymentMethod = paymentMethodObj;
                    } else {
                        commonPaymentMethod = paymentMethodObj;
                        commonPaymentMethod.setLast_four(paymentMethodObj.getPayment_method());
                    }
                    SetCreditCardData(commonPaymentMethod);
                } else {
                    txtPaymentMode.setText(getResources().getString(R.string.add_card));
                }
            }
        }

        // While the sheet is expanded, the favourite-driver layout and back button are disabled so
        // they cannot be used under it. Collapsing enables them again, and the up/down handles
        // swap.
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                switch (i) {
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        deviderView.setVisibility(View.VISIBLE);
                        toggalBtnUp.setVisibility(View.VISIBLE);
                        toggalBtnDown.setVisibility(View.GONE);
                        LayoutFavDriver.setEnabled(true);
                        ImgBackBtn.setEnabled(true);
                        break;

                    case BottomSheetBehavior.STATE_EXPANDED:
                        toggalBtnUp.setVisibility(View.GONE);
                        toggalBtnDown.setVisibility(View.VISIBLE);
                        deviderView.setVisibility(View.GONE);
                        LayoutFavDriver.setEnabled(false);
                        ImgBackBtn.setEnabled(false);
                        break;

                    case BottomSheetBehavior.STATE_DRAGGING:
                        deviderView.setVisibility(View.GONE);
                        toggalBtnUp.setVisibility(View.VISIBLE);
                        toggalBtnDown.setVisibility(View.GONE);
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {
            }
        });

    }

    /**
     * Makes the view visible and moves it down by half its height over 500 ms. setFillAfter keeps
     * it at the end offset. Before layout getHeight() is 0, so nothing moves; a 400 px view moves
     * 200 px.
     */
    public void slideUp(View bottom_sheet) {
        bottom_sheet.setVisibility(View.VISIBLE);
        TranslateAnimation animate = new TranslateAnimation(0, 0, 0, bottom_sheet.getHeight() / 2);
        animate.setDuration(500);
        animate.setFillAfter(true);
        bottom_sheet.startAnimation(animate);
    }

    // To animate view slide out from bottom to up
    public void slideDown(View bottom_sheet) {
        // The reverse of slideUp: it starts half the height lower and ends at its laid-out
        // position, taking the same 500 ms.
        TranslateAnimation animate = new TranslateAnimation(0, 0, bottom_sheet.getHeight() / 2, 0);
        animate.setDuration(500);
        animate.setFillAfter(true);
        bottom_sheet.startAnimation(animate);
    }

    private LocationRequest mLocationRequest;

    /**
     * Asks for a high-accuracy fix about every 15 seconds, with the fastest interval also 15
     * seconds, so fixes arrive no more often than that.
     */
    private void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(15 * 1000);
        mLocationRequest.setFastestInterval(15 * 1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Location updates are requested only once a location permission is held; onResume tries again
     * after the prompt. Only the result for request code 2 is acted on below.
     */
    private void startLocationUpdates() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2);
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            return;
        }
        // Passing a null Looper makes the client deliver callbacks on the calling thread's looper,
        // which here is the main thread, so the callback may touch views.
        mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, null /* Looper */);
    }

    /**
     * Called from onPause and onDestroy so that no fixes, and therefore no car requests, arrive
     * while the screen is not in front.
     */
    private void stopLocationUpdates() {
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
    }

    /**
     * Handles each fix in a batch in turn. The pickup and the stored location follow the device
     * only while isCurrentLocPickUp holds, but plotLocation runs for every fix either way, so the
     * car list and prices refresh about every 15 seconds for whatever pickup is current.
     */
    LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            if (locationResult == null) {
                return;
            }
            for (Location location : locationResult.getLocations()) {
                LatLng tempLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                if (isCurrentLocPickUp) {
                    pickUpLatitude = tempLatLng.latitude;
                    pickUpLongitude = tempLatLng.longitude;

                    preference.setCurrentLatitude("" + tempLatLng.latitude);
                    preference.setCurrentLongitude("" + tempLatLng.longitude);
                }

                if (isFirstTime) {
                    isFirstTime = false;
                }
                plotLocation(pickUpLatitude, pickUpLongitude);
            }
        }
    };

    // Selects the vehicle type whose index is stored in the clicked view's tag
    View.OnClickListener buttonClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // getImages sets each row's tag to its Integer index, so this cast matches and the
            // index lines up with VehicleTypeArrayList.
            int index = (Integer) view.getTag();
            isUserSelected = true;
            setSelectedVehicle(index);
        }
    };

    /**
     * Denying request code 2 closes the screen, because nothing here can work without a location.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(this, "Cab cannot be ordered without allowing location permission.", Toast.LENGTH_LONG).show();
                    finish();
                }
        }
    }


    /**
     * Computes road travel time between two points off the main thread and writes it, with the
     * fare range, into the row whose title is constructor_key. execute must receive exactly two
     * points, the source first, because doInBackground reads x[0] and x[1].
     */
    class GetDuration extends AsyncTask<LatLng, LatLng, DirectionModel> {
        String constructor_key = "";

        GetDuration(String key) {
            constructor_key = key;
        }

        @Override
        protected DirectionModel doInBackground(LatLng... x) {
            LatLng sources = x[0];
            LatLng destinations = x[1];
            DirectionModel MDC = null;
            try {
                // Any exception leaves MDC null, and onPostExecute then returns without changing
                // the row, so the row keeps its not-available overlay from getImages.
                MDC = UtilityCommon.getDistanceOnRoad(NewMyTripActivity.this, sources.latitude, sources.longitude, destinations.latitude, destinations.longitude);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return MDC;

        }

        @Override
        protected void onPostExecute(DirectionModel result) {
            super.onPostExecute(result);
            if (result == null) {
                return;
            }
            // convert_Unit turns the raw duration into text that the code below expects either to
            // contain "min" (for example "12 mins") or to be in hours.
            String duration = UtilityCommon.convert_Unit(result.getDuration());
            Set<String> keylist = FinalvehicleHashMap.keySet();
            float min = 0, max = 0, min_InCommeCurr = 0, max_InCommeCurr = 0;

            // indexOf returns -1 for a title missing from vechiletype_array, and getChildAt(-1)
            // returns null. The first dereference inside the try then throws, and the catch leaves
            // every row unchanged.
            int index = vechiletype_array.indexOf(constructor_key);
            final CarTypeView obj = (CarTypeView) LayoutLoadCars.getChildAt(index);

            try {
                String key = obj.getDataText().getText().toString();

                // Titles containing "Fleet" lose everything from their last "(" onward so they
                // match the map keys. For example, "Sedan Fleet (3)" becomes "Sedan Fleet".
                if (key.contains("Fleet")) {
                    key = key.substring(0, key.lastIndexOf("(")).trim();
                }

                String str_price_list = "0", str_org_price_list = "0";
                boolean isPriceAvaliable = false;
                Set<String> temp = vehicleHashMap.keySet();
                Collection<GetCarListResponse> drivers = vehicleHashMap.get(key);

                // Takes the minimum and maximum of grand_total and of discounted_price over every
                // car of the type. For fares [20, 20, 25], min 20 occurs twice out of three, so a
                // range "$ 20.00 - 25.00" is shown; for [20, 20] only "$ 20.00" appears. An
                // unparseable fare throws into the catch.
                if (temp.contains(key)) {
                    List<Float> values2 = new ArrayList<>();
                    List<Float> values3 = new ArrayList<>();
                    for (GetCarListResponse driver : drivers) {
                        values2.add(Float.parseFloat(driver.getGrand_total()));
                        values3.add(Float.parseFloat(driver.getDiscounted_price()));
                    }
                    min = Collections.min(values2);
                    max = Collections.max(values2);
                    min_InCommeCurr = Collections.min(values3);
                    max_InCommeCurr = Collections.max(values3);

                    if (Collections.frequency(values2, min) != values2.size()) {
                        isPriceAvaliable = true;
                    }
                }

                // FinalvehicleHashMap holds one nearest car per title, so this loop runs once per
                // title and uses that car's currency symbol and converted total.
                if (keylist.contains(key)) {
                    for (GetCarListResponse data : FinalvehicleHashMap.get(key)) {
                        if (isPriceAvaliable) {
                            str_price_list = String.format("%s %.2f - %.2f", data.getCurrency_symbol(), min, max);
                            str_org_price_list = String.format("%s %.2f - %.2f", data.getCurrency_symbol(), min_InCommeCurr, max_InCommeCurr);
                        } else {
                            str_price_list = String.format("%s %.2f", data.getCurrency_symbol(), min);
                            str_org_price_list = String.format("%s %.2f", data.getCurrency_symbol(), min_InCommeCurr);
                        }

                        // Without both promo values only the regular price shows. With both, the
                        // regular price is struck through above and the discounted price becomes
                        // the main rate.
                        if (promoId.isEmpty() || promoCode.isEmpty()) {

                            obj.getTxt_od_rate().setVisibility(View.GONE);
                            obj.getTxt_new_rate().setText(str_price_list);


                        } else {
                            obj.getTxt_od_rate().setVisibility(View.VISIBLE);
                            obj.getTxt_od_rate().setText(str_price_list);
                            obj.getTxt_od_rate().setPaintFlags(obj.getTxt_od_rate().getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            obj.getTxt_new_rate().setText(str_org_price_list);

                        }
                        if (data.getCustomer_converted_grand_total() != null && !data.getCustomer_converted_grand_total().isEmpty()) {
                            obj.getTxt_new_rate_converted().setVisibility(View.VISIBLE);
                            obj.getTxt_new_rate_converted().setText(data.getCustomer_converted_currency() + " " + data.getCustomer_converted_grand_total());
                        } else {
                            obj.getTxt_new_rate_converted().setVisibility(View.GONE);
                        }

                        // Hiding the not-available overlay and turning the texts black marks the
                        // row as bookable.
                        obj.getLayoutVehicleNotAvaliable().setVisibility(View.GONE);
                        obj.getDataText().setTextColor(getResources().getColor(R.color.black, null));
                        obj.getTxt_pax_count().setTextColor(getResources().getColor(R.color.black, null));
                        obj.getTxt_luggage().setTextColor(getResources().getColor(R.color.black, null));
                        obj.getTxt_eta().setTextColor(getResources().getColor(R.color.black, null));
                        obj.getTxt_new_rate().setTextColor(getResources().getColor(R.color.black, null));

                        if(changeETAs) {
                            obj.getTxt_eta().setText(duration);
                        }
                        // The number before the first space becomes the lower ETA bound and five
                        // minutes are added: "12 mins" gives 12 and the label "12-17 min". Other
                        // texts keep their own wording, and the minute value comes from
                        // duration_value in seconds, so "4500" gives 75.
                        if (duration.contains("min")) {
                            String checkitsmin = duration.substring(0, duration.indexOf(" "));
                            if(checkitsmin.length() > 0){
                                paxToPickupduration = Integer.parseInt(checkitsmin);
                                int paxToPickupdurationTo = paxToPickupduration + 5;

                                durationCurent = paxToPickupduration + "-" + paxToPickupdurationTo + " min";

                            }
                        } else {

                            String checkithour = duration.replace("h ", "h ");
                            paxToPickupduration = Integer.parseInt(result.getDuration_value()) / 60;
                            durationCurent = checkithour;

                        }
                        txtPinEta.setText(durationCurent);
                    }
                    // Until the user taps a row, each price arrival selects the first key. Guava's
                    // ArrayListMultimap iterates keys in its backing hash map's order, so that key
                    // is not necessarily the top row.
                    if (!isUserSelected) {
                        if (null != FinalvehicleHashMap && FinalvehicleHashMap.size() > 0) {
                            String key1 = FinalvehicleHashMap.keySet().iterator().next();
                            int index1 = vechiletype_array.indexOf(key1);
                            setSelectedVehicle(index1);
                        }
                    }
                    // The pickup pin shows the ETA only when both ends of the trip are known.
                    // Before that, the centre pin label (txtPinEta) carries it.
                    if(PickUpLatLng != null && DropOffLatLng != null) {
                        setPickUpMarker(durationCurent, PickUpLatLng);

                    }

                    if (GetFavDriverArrayList.size() > 0) {
                        LayoutFavDriver.setVisibility(View.VISIBLE);
                    }

                    // The 500 ms delay lets markers and the sheet settle before the camera is
                    // fitted to the saved trip points.
                    if(PickUpLatLng != null && DropOffLatLng != null) {
                        if(pickDropLLArray != null && pickDropLLArray.size() > 0) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    zoomToCoverAllMarkers(pickDropLLArray, googleMap);
                                }
                            }, 500);

                        }
                    }

                }
            } catch (Exception r) {
                r.printStackTrace();
            }


        }
    }

    /**
     * Highlights row index1 and clears the highlight on every other row. For the chosen row it
     * refills GetCarArrayList with cars whose fare is above 0, records the type id and sets
     * str_max_fare to the highest parsed fare. For fares [0, 18.5, 22], two cars are kept and the
     * fare is "22.0".
     */
    public void setSelectedVehicle(int index1) {
        for (int i = 0; i < LayoutLoadCars.getChildCount(); i++) {
            CarTypeView obj = (CarTypeView) LayoutLoadCars.getChildAt(i);
            if (index1 == i) {
                GetCarArrayList.clear();
                GetNearestVehicleTypeResponse vehicle = VehicleTypeArrayList.get(index1);
                selectedVehicleType = vehicle.getVehicle_type_id();
                // vehicleHashMap.get never returns null for an unknown title, only an empty
                // collection. The size check then skips the row, so it is neither highlighted nor
                // able to enable the confirm button.
                Collection<GetCarListResponse> driberList = vehicleHashMap.get(vehicle.getVehicle_type_title());
                List<Float> values = new ArrayList<Float>();
                if (driberList.size() > 0) {
                    for (GetCarListResponse drivers : driberList) {
                        if (drivers.getGrand_total() != null && !drivers.getGrand_total().isEmpty()){
                            float marker_data = 0;
                            try {
                                marker_data = Float.parseFloat(drivers.getGrand_total());
                                values.add(marker_data);
                                if(marker_data > 0) {
                                    GetCarArrayList.add(drivers);
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                Toast.makeText(this,"Fare Unavailable for this job",Toast.LENGTH_LONG).show();
                            }

                        }
                    }
                    // The row is highlighted and the button enabled only when some fare is above
                    // zero. The button text names the type in upper case, such as "CONFIRM SEDAN".
                    if(values.size() > 0) {
                        float maxiFloat = Collections.max(values);
                        str_max_fare = String.valueOf(Collections.max(values));
                        if(maxiFloat > 0) {
                            obj.getLayout_vehicle().setBackgroundResource(R.drawable.ride_now_list_selected_bg);

                            btnConfirmation.setEnabled(true);
                            btnConfirmation.setText("CONFIRM " + vehicle.getVehicle_type_title().toUpperCase());
                        }
                    } else {
                        Toast.makeText(this,"Fare Unavailable for this job",Toast.LENGTH_LONG).show();
                    }
                }

            } else {
                obj.getLayout_vehicle().setBackgroundResource(R.drawable.ride_now_list_bg);
            }
        }
    }

    /**
     * Location updates restart on every resume and stop in onPause, so fixes only come while the
     * screen is visible. The country map is also rebuilt here, before any geocoding reply is
     * handled.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // register connection status listener
        MyApplication.getInstance().setConnectivityListener(this);
        countryMap = UtilityCommon.countryCodeMap(this);
        startLocationUpdates();
    }

    @Override
    public void onPause() {
        try {
            // UtilityCommon.alertDialog is a shared static dialog. Dismissing it here keeps it
            // from outliving this activity's window. The try absorbs errors from a dialog that is
            // already gone.
            if (null != UtilityCommon.alertDialog) {
                UtilityCommon.alertDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        stopLocationUpdates();

        super.onPause();

    }

    @Override
    public void onDestroy() {
        try {
            if (null != UtilityCommon.alertDialog) {
                UtilityCommon.alertDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        stopLocationUpdates();

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // While the vehicle sheet is open, Back closes it and brings back the address panel and
        // select button instead of leaving the screen.
        if (bottom_sheetVehicle.getVisibility() == View.VISIBLE) {
            coordinatorLayout.setVisibility(View.VISIBLE);
            btnSelectVehicle.setVisibility(View.VISIBLE);
            bottom_sheetVehicle.setVisibility(View.INVISIBLE);
            layoutPaymentConfirmation.setVisibility(View.INVISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    //This method is for make call on multiple car of same vehicle type
    private void makeJsonObjReq() {
        // Builds the nearby-car request from the session, current pickup and drop-off, route
        // distance and duration, and promo values. The reply reaches
        // baseWrapperInterface.onSuccess under the tag passed below, which must match the tag
        // checked there. The drop-off may still be null when only a pickup is known.
        GetNearestCarRequestGS objRequest = new GetNearestCarRequestGS();
        progressBar.setVisibility(View.VISIBLE);
        objRequest.setUser_id(preference.getID());
        objRequest.setSession(preference.getSESSION());
        objRequest.setCurrent(UtilityCommon.send_current_date_time());
        objRequest.setPickup_date_time(UtilityCommon.send_current_date_time());
        objRequest.setCompany_id("1076");
        objRequest.setOn_demand_radius(preference.getON_DEMAND_RADIUS());
        objRequest.setDistance_metres(pickUpToDropOff_distance_metres);
        objRequest.setTime_seconds(pickUpToDropOffDuration);
        objRequest.setPickup_info(CreateReservPickUp);
        objRequest.setDropoff_info(CreateReservDropOff);

        objRequest.setAccount_id(preference.getAccountId());
        objRequest.setPromo_code(promoCode);
        objRequest.setPromo_id(promoId);

        // Passengers send is_booker "no"; any other user type is sent as a booker together with
        // its booker ids.
        if (preference.getUSER_TYPE().equalsIgnoreCase("pax")) {
            objRequest.setIs_booker("no");
        } else {
            objRequest.setIs_booker("yes");
            objRequest.setBooker_id(preference.getBookerID());
            objRequest.setBooker_user_id(preference.getBookerUserID());
        }

        new BaseWrapperClass(this, baseWrapperInterface, "MyTripActivityGetNearByCarsTest").PostNearByCarData(objRequest);
    }

    /**
     * Sends both saved addresses in one request even when only one changed, under the tag
     * "ProfileUpdateAddressApiResponse". The progress dialog shown first is closed by that tag's
     * handler or by onFailure.
     */
    private void UpdateHomeWorkAdd() {

        try {
            UtilityCommon.showDialog("Please wait, Processing... ", this, true, true);
        } catch (Exception e) {
            e.printStackTrace();
            UtilityCommon.DismissDialogCommon();
        }
        ProfileHomeWorkAddReq req = new ProfileHomeWorkAddReq();
        req.setSession(preference.getSESSION());

        if (preference.getUSER_TYPE().equalsIgnoreCase("pax")) {
            req.setIs_booker("no");
            req.setUser_id(preference.getID());
        } else {
            req.setIs_booker("yes");
            req.setBooker_id(preference.getBookerID());
            req.setBooker_user_id(preference.getBookerUserID());
            req.setUser_id(preference.getID());
            req.setAccount_id(preference.getAccountId());
        }

        req.setCurrent(UtilityCommon.send_current_date_time());
        req.setCompany_id("1076");
        // account_id is set here for every user type, so the booker branch's own setting of the
        // same value is simply repeated.
        req.setAccount_id(preference.getAccountId());
        req.setHome_address(CreateReservHome);
        req.setWork_address(CreateReservOffice);

        new BaseWrapperClass(this, baseWrapperInterface, "ProfileUpdateAddressApiResponse").PostUpdateAccountAddress(req);

    }

    /**
     * One callback object serves both backend requests, and onSuccess tells them apart by tag.
     * onFailure receives no tag, so a failed address update also resets the drop-off and the map
     * the same way a failed car request does.
     */
    private BaseWrapperInterface baseWrapperInterface = new BaseWrapperInterface() {
        @Override
        public void onSuccess(Object obj, String tag) {
            if (tag.equalsIgnoreCase("MyTripActivityGetNearByCarsTest")) {
                progressBar.setVisibility(View.GONE);
                try {
                    // For the car-request tag the wrapper hands over a JSONObject. Any
                    // JSONException from missing required keys ends up in the catch at the bottom,
                    // leaving the UI as it was.
                    JSONObject jsonResponse = (JSONObject) obj;
                    String status = jsonResponse.getString("status");
                    if (status.equalsIgnoreCase("success")) {

                        // isOnDemandPoolCar
                        String isOnDemandPoolCar = jsonResponse.optString("allow_ondemandjob");

                        // apply promo code
                        String promoCode = jsonResponse.optString("apply_promocode");
                        // This reads the local promoCode from the reply, which shadows the field,
                        // so the applied promo is unchanged. "1" only decides whether the coupon
                        // button shows.
                        if (promoCode.equals("1")) {
                            txtApplyCoupon.setVisibility(View.VISIBLE);
                        } else {
                            txtApplyCoupon.setVisibility(View.GONE);
                        }

                        toggalBtnUp.setText(getString(R.string.choose_trip_or_swipe));

                        // allow_ondemandjob "N" stores the flag and closes the screen, after a
                        // non-cancelable message when the reply carries one. The rest of this
                        // method still runs while that dialog is up.
                        if (isOnDemandPoolCar != null && !isOnDemandPoolCar.isEmpty()) {
                            // Y is there N is not there
                            if (isOnDemandPoolCar.equalsIgnoreCase("N")) {

                                String allowondemandMsg = jsonResponse.optString("allowondemand_msg");
                                preference.setALLOW_ONdEMAND_JOB(isOnDemandPoolCar);

                                if (allowondemandMsg != null && !allowondemandMsg.isEmpty()) {
                                    AlertDialog alert = new AlertDialog.Builder(NewMyTripActivity.this).create();
                                    alert.setTitle(null);
                                    alert.setCancelable(false);
                                    alert.setMessage(allowondemandMsg);
                                    alert.setButton(AlertDialog.BUTTON_POSITIVE,
                                            "Ok",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    finish();
                                                }
                                            });
                                    alert.show();
                                } else {
                                    finish();
                                }
                            }
                        }

                        JSONObject data = jsonResponse.optJSONObject("record");
                        if (data != null) {
                            // getJSONArray throws when record has no vehicle_types array, which
                            // ends parsing through the catch below.
                            JSONArray array = data.getJSONArray("vehicle_types");
                            if (array.length() > 0) {
                                VehicleTypeArrayList = new ArrayList<>();
                                final ArrayList<String> vehicle_title_array = new ArrayList<>();
                                if (array.length() > 0) {
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject obj1 = array.getJSONObject(i);
                                        GetNearestVehicleTypeResponse vehicle_type_object = new GetNearestVehicleTypeResponse();
                                        vehicle_type_object.setMax_seat_available(obj1.getString("max_seat_available"));
                                        vehicle_type_object.setLuggage_capacity(obj1.getString("luggage_capacity"));
                                        vehicle_type_object.setTotal_cars(obj1.getInt("total_cars"));
                                        vehicle_type_object.setVehicle_type_title(obj1.getString("vehicle_type_title"));
                                        vehicle_type_object.setActive_icon(obj1.getString("active_icon"));
                                        vehicle_type_object.setVehicle_type_id(obj1.getString("vehicle_type_id"));
                                        VehicleTypeArrayList.add(vehicle_type_object);
                                        vehicle_title_array.add(vehicle_type_object.getVehicle_type_title());
                                    }
                                    // The rows are rebuilt only on the first load or when the
                                    // titles change in content or order (["Sedan","SUV"] against
                                    // ["SUV","Sedan"] counts as a change). The same list goes
                                    // straight to getCars, so existing rows and their highlight
                                    // stay in place.
                                    if (vechiletype_array.size() <= 0) {
                                        vechiletype_array.clear();
                                        vechiletype_array.addAll(vehicle_title_array);
                                        getImages(VehicleTypeArrayList, data);
                                    } else {
                                        progressBar.setVisibility(View.GONE);
                                        if (vehicle_title_array.equals(vechiletype_array)) {
                                            getCars(VehicleTypeArrayList, data);
                                        } else {
                                            vechiletype_array.clear();
                                            vechiletype_array.addAll(vehicle_title_array);
                                            getImages(VehicleTypeArrayList, data);
                                        }

                                    }
                                }

                            } else {
                                // An empty type list means no cars at all, so the sheet and the
                                // favourite-driver entry are hidden and the pin reads "No Car".
                                if (bottom_sheetVehicle.getVisibility() == View.VISIBLE) {
                                    bottom_sheetVehicle.setVisibility(View.GONE);
                                }
                                txtPinEta.setText("No Car");
                                LayoutFavDriver.setVisibility(View.GONE);
                            }
                        } else {
                            // A success without a record clears the car markers, but only when the
                            // sheet was visible; otherwise the markers stay.
                            if (bottom_sheetVehicle.getVisibility() == View.VISIBLE) {
                                bottom_sheetVehicle.setVisibility(View.GONE);
                                if (markerList != null) {
                                    for (int i = 0; i < markerList.size(); i++) {
                                        markerList.get(i).getMarker().remove();
                                    }
                                    markerList.clear();
                                }
                            }
                            if(PickUpLatLng != null && DropOffLatLng != null) {
                                changeETAs = false;
                            }
                        }

                    } else if (status.equalsIgnoreCase("invalidToken") || status.equalsIgnoreCase("session_expired") || status.equalsIgnoreCase("malformedToken")) {
                        // Any of the three token statuses wipes stored preferences and opens the
                        // login screen with flags that clear this task's back stack.
                        preference.ClearApp();
                        String message = jsonResponse.getString("message");
                        Toast.makeText(NewMyTripActivity.this, message, Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(NewMyTripActivity.this, LoginScreen.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else if (status.equalsIgnoreCase("error")) {
                        // An "error" status also removes every car marker, so no stale cars stay
                        // on the map.
                        txtPinEta.setText("No Car");
                        toggalBtnUp.setText("There is no car available.");
                        if (markerList != null) {
                            for (MarkerWithLatLng eachList : markerList) {
                                eachList.getMarker().remove();
                            }
                            markerList.clear();
                        }
                        if(PickUpLatLng != null && DropOffLatLng != null) {
                            changeETAs = false;
                        }
                    } else if (status.equals("session_expired")) {
                        UtilityCommon.session_expired(NewMyTripActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (tag.equalsIgnoreCase("ProfileUpdateAddressApiResponse")) {

                // The shared progress dialog may be null or already closed, so the dismiss is
                // wrapped in a try.
                try {
                    UtilityCommon.progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                GetUpdateAccountAddress response = (GetUpdateAccountAddress) obj;
                if (response != null) {
                    String status = response.getStatus();
                    if (status.equals("success")) {
                        try {
                            // Addresses of three characters or fewer count as empty. setHint shows
                            // only while the label has no text, so a label that already holds text
                            // keeps it. A label showing a real address makes the next tap reuse
                            // the saved object instead of opening the setup screen.
                            if (response.getRecord().getHome_address().length() > 3) {
                                txtHomeAddress.setText(response.getRecord().getHome_address());
                            } else {
                                txtHomeAddress.setHint("Add home address");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (response.getRecord().getWork_address().length() > 3) {
                                txtOfficeAddress.setText(response.getRecord().getWork_address());
                            } else {
                                txtOfficeAddress.setHint("Add work address");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Toast.makeText(NewMyTripActivity.this, "Address has been updated successfully.", Toast.LENGTH_SHORT).show();
                    } else if (status.equals("session_expired")) {
                        UtilityCommon.session_expired(NewMyTripActivity.this);
                    } else if (status.equals("error")) {
                        String error_msg = response.getMessage();
                        Toast.makeText(NewMyTripActivity.this, error_msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }


        @Override
        public void onFailure(Throwable t) {
            // Also runs for a failed address update, and clearDropoffAndMap then resets the trip
            // and issues a new car request.
            try {
                UtilityCommon.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (bottom_sheetVehicle.getVisibility() == View.VISIBLE) {
                bottom_sheetVehicle.setVisibility(View.GONE);
            }
            txtPinEta.setText("No Car");
            clearDropoffAndMap();
        }
    };

    /**
     * Returns the screen to pickup-only mode. The map is cleared and the drop-off forgotten,
     * location updates restart, and the pickup is reverse-geocoded and re-queried. If PickUpLatLng
     * is null, the plotLocation line throws and the catch stops the reset there, after the earlier
     * steps have run.
     */
    private void clearDropoffAndMap() {
        try {
            googleMap.clear();
            pickupMarker = null;
            dropoffmarker = null;
            dragCenterMarker.setVisibility(View.VISIBLE);
            bottom_sheetVehicle.setVisibility(View.GONE);
            CreateReservDropOff = null;
            DropOfLatitude = 0;
            DropOffLongitide = 0;
            DropOffLatLng = null;
            lbDropOff.setText("");
            startLocationUpdates();
            setAddress(PickUpLatLng);
            plotLocation(PickUpLatLng.latitude, PickUpLatLng.longitude);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // Builds one row per vehicle type, then loads the cars
    private void getImages(ArrayList<GetNearestVehicleTypeResponse> vehicleTypes, JSONObject data) {
        // Each row's tag is its index, which buttonClick reads back. Every row starts with the
        // not-available overlay and blank ETA and price until its GetDuration task fills them.
        try {
            LayoutLoadCars.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            for (int i = 0; i < vehicleTypes.size(); i++) {
                GetNearestVehicleTypeResponse vehicle = vehicleTypes.get(i);
                CarTypeView carTypeView = new CarTypeView(this);
                carTypeView.setOnClickListener(buttonClick);
                carTypeView.setTag(i);
                // An empty icon URL leaves the row's default image. Otherwise Picasso shows
                // car_icon while loading and on error.
                if (vehicle.getActive_icon() != null && vehicle.getActive_icon().length() > 0) {
                    Picasso.get().load(vehicle.getActive_icon()).placeholder(R.drawable.car_icon).error(R.drawable.car_icon).into(carTypeView.getImageView());
                }
                carTypeView.getTxt_luggage().setText(vehicle.getLuggage_capacity() + " Lugg");
                carTypeView.getTxt_pax_count().setText(vehicle.getMax_seat_available() + " Pax");
                carTypeView.getDataText().setText(vehicle.getVehicle_type_title());
                carTypeView.getLayoutVehicleNotAvaliable().setVisibility(View.VISIBLE);
                carTypeView.getTxt_eta().setText("");
                carTypeView.getTxt_new_rate().setText("");
                LayoutLoadCars.addView(carTypeView);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        getCars(vehicleTypes, data);
    }

    // Parses the cars of each vehicle type, updates their map markers and requests the ETA of the nearest one
    private void getCars(ArrayList<GetNearestVehicleTypeResponse> vehicleTypes, JSONObject data) {
        // Two passes. First every car under each type title in record is parsed, stored and shown
        // as a marker. Then, per title, the nearest car is picked and a GetDuration task is
        // started from the pickup to it. Any missing required car field throws JSONException and
        // stops both passes.
        try {
            GetFavDriverArrayList.clear();
            vehicleHashMap.clear();
            FinalvehicleHashMap.clear();
            if (vechiletype_array.size() > 0) {
                for (GetNearestVehicleTypeResponse vehicleType : vehicleTypes) {
                    // Each type's cars sit in record under a key equal to that type's title.
                    // Titles without such an array are skipped, so they never enter vehicleHashMap
                    // and keep their not-available overlay.
                    JSONArray cars = data.optJSONArray(vehicleType.getVehicle_type_title());
                    if (cars == null) {
                        continue;
                    }
                    for (int i = 0; i < cars.length(); i++) {
                        JSONObject carObj = cars.getJSONObject(i);
                        GetCarListResponse car = new GetCarListResponse();
                        car.setDriver_name(carObj.getString("driver_name"));
                        car.setCompany_id(carObj.getString("company_id"));
                        car.setLatitude(carObj.getString("latitude"));
                        car.setLongitude(carObj.getString("longitude"));
                        car.setBearing(carObj.getString("bearing"));
                        car.setDriver_fleet_id(carObj.getString("driver_fleet_id"));
                        car.setDriver_id(carObj.getString("driver_id"));
                        car.setAvalable_status(carObj.getString("avalable_status"));
                        car.setCompany_name(carObj.getString("company_name"));
                        car.setRadiusunit(carObj.getString("radiusunit"));
                        car.setCurrency_symbol(carObj.getString("currency_symbol"));
                        car.setCustomer_converted_currency(carObj.getString("customer_converted_currency"));
                        car.setMap_icon(carObj.getString("map_icon"));
                        car.setVehicle_type_title(carObj.getString("vehicle_type_title"));
                        car.setImage_url(carObj.getString("image_url"));
                        // An empty distance string becomes 0. A non-empty one is read again as an
                        // int, so non-numeric text throws JSONException.
                        String distance = carObj.getString("distance");
                        if (distance != null && !distance.equalsIgnoreCase("")) {
                            car.setDistance(carObj.getInt("distance"));
                        } else {
                            car.setDistance(0);
                        }
                        car.setGrand_total(carObj.getString("grand_total"));
                        car.setCustomer_converted_grand_total(carObj.getString("customer_converted_grand_total"));
                        car.setDiscounted_price(carObj.getString("discounted_price"));
                        car.setFav_driver(carObj.getString("fav_driver"));
                        if (carObj.getString("fav_driver").equalsIgnoreCase("1")) {
                            GetFavDriverArrayList.add(car);
                        }
                        vehicleHashMap.put(vehicleType.getVehicle_type_title(), car);

                        boolean markerFound = false;
                        // A driver already on the map gets its marker animated to the new position
                        // and bearing instead of a new one. An unparseable bearing falls back to
                        // 0.
                        for (MarkerWithLatLng eachMarker : markerList) {
                            if (eachMarker.getDriverReference().equals(car.getDriver_id())) {
                                float bearing = 0;
                                try {
                                    bearing = Float.parseFloat(car.getBearing());
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                rotateMarker(eachMarker.getMarker(), new LatLng(Double.parseDouble(car.getLatitude()), Double.parseDouble(car.getLongitude())), bearing);
                                eachMarker.setDriverAvailableRightNow(true);
                                markerFound = true;
                            }
                        }
                        if (!markerFound) {
                            try {
                                // On the main thread GetImageBitmap returns the downloaded icon
                                // only if Picasso delivers it before returning, otherwise the
                                // bundled sedan bitmap. If building the marker throws, the catch
                                // adds the marker with the sedan resource instead.
                                Marker marker = googleMap.addMarker(new MarkerOptions()
                                        .position(new LatLng(Double.parseDouble(car.getLatitude()), Double.parseDouble(car.getLongitude())))
                                        .anchor(0.5f, 0.5f)
                                        .icon(BitmapDescriptorFactory.fromBitmap(GetImageBitmap(car.getMap_icon())))
                                        .flat(true));
                                markerList.add(new MarkerWithLatLng(marker, new LatLng(Double.parseDouble(car.getLatitude()), Double.parseDouble(car.getLongitude())), car.getDriver_id(), false));
                            } catch (Exception e) {
                                e.printStackTrace();
                                Marker marker = googleMap.addMarker(new MarkerOptions()
                                        .position(new LatLng(Double.parseDouble(car.getLatitude()), Double.parseDouble(car.getLongitude())))
                                        .anchor(0.5f, 0.5f)
                                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.sedan))
                                        .flat(true));
                                markerList.add(new MarkerWithLatLng(marker, new LatLng(Double.parseDouble(car.getLatitude()), Double.parseDouble(car.getLongitude())), car.getDriver_id(), false));
                            }
                        }
                    }
                }

                // Only titles with at least one car are keys here, so Collections.min never gets
                // an empty list. indexOf picks the first car on ties: distances [1200, 800, 800]
                // give index 1.
                Set<String> keys = vehicleHashMap.keySet();
                List<Float> distances = new ArrayList<>();
                GetCarListResponse nearestCar = null;
                for (String key : keys) {
                    distances.clear();
                    Collection<GetCarListResponse> carsOfType = vehicleHashMap.get(key);
                    List<GetCarListResponse> carList = new ArrayList<>();
                    for (GetCarListResponse car : carsOfType) {
                        carList.add(car);
                        distances.add(Float.valueOf(car.getDistance()));
                    }
                    int nearestIndex = distances.indexOf(Collections.min(distances));
                    try {
                        nearestCar = carList.get(nearestIndex);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LatLng carLatLng = new LatLng(Double.parseDouble(nearestCar.getLatitude()), Double.parseDouble(nearestCar.getLongitude()));
                    // The route start is the chosen pickup when both points are set, the start-up
                    // location when only a drop-off is set, and otherwise the current pickup
                    // coordinates, with row ETAs turned on. The car is always the destination.
                    GetDuration getDuration = new GetDuration(key);
                    if (PickUpLatLng != null && DropOffLatLng != null) {
                        getDuration.execute(PickUpLatLng, carLatLng);
                    } else if (initalLatLng != null && DropOffLatLng != null) {
                        getDuration.execute(initalLatLng, carLatLng);
                        changeETAs = false;
                    } else {
                        LatLng pickUp = new LatLng(pickUpLatitude, pickUpLongitude);
                        changeETAs = true;
                        getDuration.execute(pickUp, carLatLng);
                    }
                    // The entry is added after execute, but onPostExecute runs on the main thread
                    // only after this method returns, so GetDuration always finds it.
                    FinalvehicleHashMap.put(key, nearestCar);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A latitude of exactly 0 counts as no fix; only the latitude is checked. Every successful
     * call ends in makeJsonObjReq, so this is the single entry point that refreshes cars and
     * prices.
     */
    private void plotLocation(double latitude, double longitude) {
        if (Utility.isConnected(this)) {
            if (latitude == 0) {
                Toast.makeText(NewMyTripActivity.this, "No location found, please move to a better reception area.", Toast.LENGTH_SHORT).show();
            } else {
                toggalBtnUp.setText("Loading..");
                makeJsonObjReq();
            }
        } else {
            UtilityCommon.showAlertDialog(this, "No Internet", "Please check your internet connection.", false);
        }
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Without either location permission, this asks again and returns before any map settings
        // or listeners are installed.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2);
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            return;
        }
        this.googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        this.googleMap.getUiSettings().setZoomControlsEnabled(true);
        this.googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        this.googleMap.getUiSettings().setCompassEnabled(true);
        this.googleMap.getUiSettings().setRotateGesturesEnabled(true);
        this.googleMap.getUiSettings().setMapToolbarEnabled(false);
        this.googleMap.getUiSettings().setScrollGesturesEnabled(true);
        this.googleMap.setTrafficEnabled(false);
        this.googleMap.getUiSettings().setZoomGesturesEnabled(true);
        this.googleMap.setOnMyLocationButtonClickListener(this);

        // A tap on the pickup marker opens the pickup chooser, and a tap on any other marker,
        // including car markers, opens the drop-off chooser. Returning false keeps the map's
        // default handling, which centres the marker and shows its info window.
        this.googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if(marker.equals(pickupMarker)) {
                    PickUpAddClick();
                } else {
                    DropOffUpAddClick();
                }
                return false;
            }
        });

        // Runs only while the trip is not fully set. The camera target becomes the pickup and
        // stops following the device. On the first idle the camera zooms to level 17 and the point
        // is recorded. Later idles whose latitude differs from that recorded point reset the
        // label, reverse-geocode the target and, when no drop-off exists, request cars.
        this.googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                if(PickUpLatLng == null || DropOffLatLng == null) {
                    pickUpLatitude = googleMap.getCameraPosition().target.latitude;
                    pickUpLongitude = googleMap.getCameraPosition().target.longitude;
                    isCurrentLocPickUp = false;
                    PickUpLatLng = new LatLng(pickUpLatitude, pickUpLongitude);
                    // Only latitude is compared, and this branch never updates
                    // LastCameraIdleLatLng. Every later stop away from the first recorded latitude
                    // counts as a move, and only a stop at exactly that latitude reaches the else
                    // branch.
                    if (LastCameraIdleLatLng != null && LastCameraIdleLatLng.latitude != pickUpLatitude) {
                        txtPinEta.setText(getResources().getString(R.string.pick_up));
                        if (Utility.isConnected(NewMyTripActivity.this)) {
                            if(DropOffLatLng == null) {
                                setAddress(PickUpLatLng);
                                plotLocation(PickUpLatLng.latitude, PickUpLatLng.longitude);
                            }

                        } else {
                            UtilityCommon.showAlertDialog(NewMyTripActivity.this, "No Internet", "Please check your internet connection.", false);
                        }
                    } else {
                        if (LastCameraIdleLatLng == null) {
                            LatLng latLng = new LatLng(googleMap.getCameraPosition().target.latitude, googleMap.getCameraPosition().target.longitude);
                            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 17);
                            googleMap.animateCamera(cameraUpdate);
                        }
                        LastCameraIdleLatLng = new LatLng(pickUpLatitude, pickUpLongitude);
                    }

                }
            }
        });
        try {
            // With no drop-off yet, the camera opens at the stored location at zoom level 14.
            if(DropOffLatLng == null) {
                if(initalLatLng != null) {
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(initalLatLng, 14.0f));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        View mapView = mapFragment.getView();
        // The view ids are looked up as shown inside the map fragment's own view tree. The rule
        // changes clear ALIGN_PARENT_TOP (0) and set RIGHT and BOTTOM (-1 is RelativeLayout.TRUE).
        if (mapView != null &&
                mapView.findViewById(Integer.parseInt("1")) != null) {
            // Get the button view
            View locationButton = ((View) mapView.findViewById(Integer.parseInt("1")).getParent()).findViewById(Integer.parseInt("2"));
            // and next place it, on bottom right (as Google Maps app)
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) locationButton.getLayoutParams();
            // position on right bottom
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
            // Margins are in pixels: 30 from the right and 10 from the bottom.
            layoutParams.setMargins(0, 0, 30, 10);
        }
        // The same corner rules with a 150 px bottom margin place this view above the one moved
        // just before.
        View locationcompass = mapFragment.getView().findViewById(1);
        if (locationcompass != null && locationcompass.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) locationcompass.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
            layoutParams.setMargins(0, 0, 30, 150);
        }

    }

    /**
     * Uses the platform Geocoder in addressClass. This path is separate from the RetroWrapper
     * lookups answered in onResponse.
     */
    private void setAddress(LatLng latLng) {
        new addressClass().execute(latLng);
    }

    /**
     * Starts an asynchronous Picasso load that scales the image to 80x80 into filledBitMap. If
     * filledBitMap is still null right after, the main thread gets the bundled sedan icon, and any
     * other thread downloads the image synchronously, unscaled. An IOException returns null.
     */
    public Bitmap GetImageBitmap(String image_url) {
        // Reset so that a bitmap left over from an earlier call is never returned for this URL.
        filledBitMap = null;

        Picasso.get().load(image_url).into(new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                filledBitMap = bitmap;
                // Scaling to 80x80 with filtering off keeps marker icons a fixed pixel size
                // whatever the source image is.
                filledBitMap = Bitmap.createScaledBitmap(filledBitMap, 80, 80, false);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                Log.i("Pass", "Bitmap onBitmapFailed");
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                Log.i("Pass", "Bitmap onPrepareLoad");
            }
        });
        // Only a load that Picasso completed synchronously has filled the field by now. The Looper
        // test keeps the blocking HTTP download below off the main thread.
        if (null == filledBitMap && Looper.myLooper() == Looper.getMainLooper()) {
            return BitmapFactory.decodeResource(getResources(), R.drawable.sedan);
        } else if (null == filledBitMap) {
            HttpURLConnection connection = null;
            try {
                URL url = new URL(image_url);
                connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                // try-with-resources closes the stream, and the finally block disconnects even
                // when decoding fails.
                try (InputStream input = connection.getInputStream()) {
                    filledBitMap = BitmapFactory.decodeStream(input);
                }
                return filledBitMap;

            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        } else {
            return filledBitMap;
        }
    }


    /**
     * Returning false keeps the default behaviour of centring the camera on the user. The
     * resulting camera-idle event then makes that spot the pickup.
     */
    @Override
    public boolean onMyLocationButtonClick() {
        return false;
    }

    /**
     * Fetches the directions JSON built in makePathOnMap. A failed download returns an empty
     * string, and new JSONObject("") then throws, so nothing more happens.
     */
    private class DownloadTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... url) {
            String data = "";
            Utility.showLog("", "URL   == " + url);

            try {
                data = UtilityCommon.downloadUrl(url[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return data;
        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            try {
                JSONObject jsonObject = new JSONObject(result);
                String status = jsonObject.get("status").toString();
                // ZERO_RESULTS closes the sheet, resets the drop-off and shows the distance alert,
                // unless the shared alert is already showing, so alerts do not pile up. Any other
                // status goes on to ParserTask.
                if (status.equalsIgnoreCase("ZERO_RESULTS")) {

                    if (null != UtilityCommon.alertDialog) {
                        if (UtilityCommon.alertDialog.isShowing()) {

                        } else {
                            if (bottom_sheetVehicle.getVisibility() == View.VISIBLE) {
                                coordinatorLayout.setVisibility(View.VISIBLE);
                                btnSelectVehicle.setVisibility(View.GONE);
                                bottom_sheetVehicle.setVisibility(View.INVISIBLE);
                                layoutPaymentConfirmation.setVisibility(View.INVISIBLE);
                            }
                            clearDropoffAndMap();
                            UtilityCommon.showAlertDialog(NewMyTripActivity.this, "Error!!", "Woah, those locations are more than 500 miles apart, we can't book you a ride that far. Are you sure your locations are correct?", true);
                        }
                    } else {
                        if (bottom_sheetVehicle.getVisibility() == View.VISIBLE) {
                            coordinatorLayout.setVisibility(View.VISIBLE);
                            btnSelectVehicle.setVisibility(View.GONE);
                            bottom_sheetVehicle.setVisibility(View.INVISIBLE);
                            layoutPaymentConfirmation.setVisibility(View.INVISIBLE);
                        }
                        clearDropoffAndMap();
                        UtilityCommon.showAlertDialog(NewMyTripActivity.this, "Error!!", "Woah, those locations are more than 500 miles apart, we can't book you a ride that far. Are you sure your locations are correct?", true);
                    }
                } else {
                    new ParserTask().execute(result);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Parses the routes off the main thread, draws the last route as the polyline, places both
     * trip markers, fits the camera and requests cars again with the route's distance and
     * duration.
     */
    private class ParserTask extends AsyncTask<String, Integer,
            List<List<HashMap<String, String>>>> {

        @Override
        protected List<List<HashMap<String, String>>> doInBackground(
                String... jsonData) {

            List<List<HashMap<String, String>>> routes = null;

            try {
                JSONObject jObject = new JSONObject(jsonData[0]);
                DirectionsJSONParser parser = new DirectionsJSONParser();
                // In each route list from DirectionsJSONParser, entry 0 carries "distance", entry
                // 1 "duration", and later entries "lat"/"lng" points. A route of 5 entries
                // therefore yields 3 points.
                routes = parser.parse(jObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return routes;
        }

        @Override
        protected void onPostExecute(List<List<HashMap<String, String>>> result) {
            if (null != result) {
                // An empty route list retries the last makePathOnMap call, at most 10 times in
                // all. The loop below then does not run, points stays null, the marker step
                // throws, and the method returns there.
                if(result.size() <= 0) {
                    if(parserCount < 10) {
                        parserCount++;
                        Toast.makeText(NewMyTripActivity.this, "result size less", Toast.LENGTH_SHORT).show();
                        makePathOnMap(retryMakePathPickup,retryMakePathDropoff);
                    }
                }
            } else {
                return;
            }
            ArrayList<LatLng> points = null;
            PolylineOptions lineOptions = null;
            // Every route overwrites points and lineOptions, so only the last route is drawn and
            // used for the markers.
            for (int i = 0; i < result.size(); i++) {
                points = new ArrayList<LatLng>();
                lineOptions = new PolylineOptions();

                // Fetching i-th route
                List<HashMap<String, String>> path = result.get(i);
                if (null != path && path.size() > 0) {
                    // Fetching all the points in i-th route
                    for (int j = 0; j < path.size(); j++) {
                        HashMap<String, String> point = path.get(j);

                        if (j == 0) {    // Get distance from the list
                            pickUpToDropOff_distance_metres = point.get("distance");
                            continue;
                        } else if (j == 1) { // Get duration from the list
                            pickUpToDropOffDuration = point.get("duration");
                            continue;
                        }

                        double lat = Double.parseDouble(point.get("lat"));
                        double lng = Double.parseDouble(point.get("lng"));
                        LatLng position = new LatLng(lat, lng);

                        points.add(position);
                    }

                    // Adding all the points in the route to LineOptions
                    lineOptions.addAll(points);
                    lineOptions.width(7   );
                    lineOptions.color(getResources().getColor(R.color.black_app, null));

                }

            }
            try {
                // The first and last route points anchor the pickup and drop-off markers. An empty
                // point list throws, and the return skips the drawing and the car refresh.
                setPickUpMarker("Loading..", points.get(0));
                setDropOffMarker(CreateReservDropOff.getAddress(), points.get(points.size() - 1));
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            try {
                // The old polyline is removed before the new one is added, so only one route is
                // ever drawn.
                if (null != polyline && polyline.isVisible()) {
                    polyline.remove();
                }
                polyline = googleMap.addPolyline(lineOptions);

                // Bounds include both trip points and every route point. The start-up location
                // stands in when no pickup has been chosen.
                pickDropLLArray.clear();
                if(PickUpLatLng != null) {
                    pickDropLLArray.add(PickUpLatLng);
                } else {
                    pickDropLLArray.add(initalLatLng);
                }
                pickDropLLArray.add(DropOffLatLng);
                pickDropLLArray.addAll(points);
                zoomToCoverAllMarkers(pickDropLLArray, googleMap);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            // The car request now carries the route distance and duration that were just stored.
            try {
                plotLocation(pickUpLatitude, pickUpLongitude);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Sets Case to 1 before the call so that a failure falls back to getGoogleAddInDetailLatLng
     * with the same coordinates. The reply arrives in this activity's onResponse or onFailure.
     */
    private void getHereAddInDetailLatLng(String reversCorDinate) {
        Case = 1;
        new RetroWrapper(this, this, true, 4)
                .getHereMapRevGeoCoding(reversCorDinate);
    }

    /**
     * Case 0 marks this as the fallback, so if it fails too, handleHereMapCommonFailureCase shows
     * an error instead of retrying.
     */
    private void getGoogleAddInDetailLatLng(String reversCorDinate) {
        Case = 0;
        new RetroWrapper(this, this, true, 1).getmapdeails(reversCorDinate );
    }

    /**
     * Takes the coordinates from the failed request's prox parameter so the fallback asks about
     * the same point.
     */
    private void handleHereMapCommonFailureCase(Call<Object> call) {
        if(Case == 1) {
            String reversCorDinate = call.request().url().queryParameter("prox");
            getGoogleAddInDetailLatLng(reversCorDinate);
        } else {
            UtilityCommon.showAlertDialog(NewMyTripActivity.this,
                    getResources().getString(com.rilixtech.R.string.app_name),
                    getResources().getString(R.string.error_common),
                    true);
        }
    }

    /**
     * Picks the handler by reply type. Both handlers store the result as CreateReservPickUp with
     * the current pickup coordinates, not coordinates from the reply. A non-200 status goes to the
     * same fallback as a network failure.
     */
    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        if (response != null && response.code() == 200) {
            if (response.body() instanceof GetReverseGeocoderResponse) {
                String reversCorDinate = call.request().url().queryParameter("prox");
                GetReverseGeocoderResponse res = (GetReverseGeocoderResponse) response.body();
                // Each level of the first reply is checked in turn: response, first view, first
                // result, location, address and display position. Any missing level falls back to
                // the second lookup with the same prox coordinates.
                if (res != null && res.getResponse() != null) {
                    List<GetGeocoderResponseResponseView> view = res.getResponse().getView();
                    if (view != null && view.size() > 0) {
                        List<GetGeocoderResponseResponseViewResult>  locationArray = view.get(0).getResult();
                        if(locationArray != null && locationArray.size() > 0) {
                            GetGeocoderResponseResponseViewResultLocation locationInside = locationArray.get(0).getLocation();
                            if (locationInside != null) {
                                String city = "";
                                String country = "";
                                String countryShort = "";
                                String address = "";
                                String zipCode = "";
                                String stateShort = "";
                                String stateShortName = "";
                                String currentState = "";
                                CommonPickUpDropOffStopObj commonObj = new CommonPickUpDropOffStopObj();
                                GetGeocoderResponseResponseViewResultLocationAddress locationAddress = locationInside.getAddress();

                                if(locationInside.getDisplayPosition() != null && locationAddress != null) {
                                    address = locationAddress.getLabel();
                                    city = locationAddress.getCity();
                                    stateShort = locationAddress.getState();
                                    // The country value is mapped through countryMap, giving null
                                    // when the value is not in the map.
                                    countryShort = countryMap.get(locationAddress.getCountry());
                                    zipCode = locationAddress.getPostalCode();

                                    List<GetGeocoderResponseResponseViewResultLocationAddressAdditionalData> locationAdditionalData = locationAddress.getAdditionalData();
                                    // Only the CountryName and StateName keys are used. StateName
                                    // becomes the full state and the address's state field becomes
                                    // the short form.
                                    for (GetGeocoderResponseResponseViewResultLocationAddressAdditionalData data : locationAdditionalData) {
                                        String key = data.getKey();
                                        if (key.equalsIgnoreCase("CountryName")) {
                                            country = data.getValue();
                                        } else if (key.equalsIgnoreCase("StateName")) {
                                            stateShortName = data.getValue();
                                        }
                                    }

                                    // The pickup is stored only when a postal code is present.
                                    // Otherwise the label and CreateReservPickUp keep their
                                    // previous values.
                                    if (null != zipCode) {
                                        currentState = stateShortName;

                                        lbPickUp.setText(address);
                                        commonObj.setAddress_id("0");
                                        commonObj.setAddress(address);
                                        commonObj.setCity(city);
                                        commonObj.setState(currentState);
                                        commonObj.setStateshort(stateShort);
                                        commonObj.setCountry(country);
                                        commonObj.setCountryshort(countryShort);
                                        commonObj.setZip(zipCode);
                                        commonObj.setLatitude(pickUpLatitude + "");
                                        commonObj.setLongitude(pickUpLongitude + "");
                                        commonObj.setType("Address");
                                        commonObj.setPlace_id("");
                                        CreateReservPickUp = commonObj;
                                    }
                                } else {
                                    getGoogleAddInDetailLatLng(reversCorDinate);
                                }
                            } else {
                                getGoogleAddInDetailLatLng(reversCorDinate);
                            }
                        } else {
                            getGoogleAddInDetailLatLng(reversCorDinate);
                        }
                    } else {
                        getGoogleAddInDetailLatLng(reversCorDinate);
                    }
                } else {
                    getGoogleAddInDetailLatLng(reversCorDinate);
                }
            } else if ((response.body().getClass().getSimpleName().equals(GoogleGetCurrentAddressType.class.getSimpleName())
                    == true) && response.body() instanceof GoogleGetCurrentAddressType) {

                // Only the first result is used. Its formatted address becomes the label and its
                // place id is kept with the pickup.
                GoogleGetCurrentAddressType res = (GoogleGetCurrentAddressType) response.body();
                CommonPickUpDropOffStopObj commonObj = new CommonPickUpDropOffStopObj();

                if (res != null) {

                    if (res.getResults() != null && res.getResults().size() > 0) {

                        String currentAddress = res.getResults().get(0).getFormatted_address();
                        String place_id = res.getResults().get(0).getPlace_id();

                        // Parsing Current Address from Google Geo Coding Api
                        String city = "";
                        String adminCity = "";
                        String country = "";
                        String zip = "";
                        String state = "";
                        String stateShort = "";
                        String countryShort = "";
                        if (res.getResults().get(0).getAddress_components() != null && res.getResults().get(0).getAddress_components().size() > 0) {
                            for (int i = 0; i < res.getResults().get(0).getAddress_components().size(); i++) {

                                GoogleGetaddressTypeResultsAddress_components address_components = res.getResults().get(0).getAddress_components().get(i);

                                if (address_components != null && address_components.getTypes() != null && address_components.getTypes().size() > 0) {

                                    List<String> types_res = address_components.getTypes();
                                    for (int j = 0; j < types_res.size(); j++) {
                                        String add_type = address_components.getTypes().get(j);
                                        // Components typed premise or neighborhood are ignored. Of
                                        // the rest, locality, administrative levels 1 and 2,
                                        // country and postal_code fill the matching fields, and
                                        // later matches overwrite earlier ones.
                                        if (null != add_type && !add_type.equalsIgnoreCase("premise") && !add_type.equalsIgnoreCase("neighborhood")) {

                                            if (add_type.equalsIgnoreCase("locality")) {
                                                city = address_components.getLong_name();
                                            } else if (add_type.equalsIgnoreCase("administrative_area_level_2")) {
                                                adminCity = address_components.getLong_name();
                                            } else if (add_type.equalsIgnoreCase("administrative_area_level_1")) {
                                                state = address_components.getLong_name();
                                                stateShort = address_components.getShort_name();
                                            } else if (add_type.equalsIgnoreCase("country")) {
                                                country = address_components.getLong_name();
                                                countryShort = address_components.getShort_name();
                                            } else if (add_type.equalsIgnoreCase("postal_code")) {
                                                zip = address_components.getLong_name();
                                            }

                                        }

                                    }
                                }
                            }
                        }

                        // zip starts as an empty string, so this check fails only when a
                        // postal_code component has a null long name.
                        if (null != zip) {
                            lbPickUp.setText(currentAddress);

                            commonObj.setAddress_id("0");
                            commonObj.setAddress(currentAddress);
                            // An empty locality falls back to administrative level 2 for the city.
                            if (city.length() > 0) {
                                commonObj.setCity(city);
                            } else {
                                commonObj.setCity(adminCity);
                            }

                            commonObj.setState(state);
                            commonObj.setStateshort(stateShort);
                            commonObj.setCountry(country);
                            commonObj.setCountryshort(countryShort);
                            commonObj.setZip(zip);
                            commonObj.setLatitude(pickUpLatitude + "");
                            commonObj.setLongitude(pickUpLongitude + "");
                            commonObj.setType("Address");
                            commonObj.setPlace_id(place_id);
                            CreateReservPickUp = commonObj;
                        }
                    } else {
                        // No results shows the reply's error message with the app name as the
                        // title.
                        UtilityCommon.showAlertDialog(this, getResources().getString(com.rilixtech.R.string.app_name), res.getError_message(), true);
                    }
                }
            }
        } else {
            handleHereMapCommonFailureCase(call);
        }
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        handleHereMapCommonFailureCase(call);
    }

    public void updateMyLocation(LatLng start, LatLng end, Marker marker) {
        // computeHeading gives degrees clockwise from north in the range [-180, 180). The marker
        // is then animated to end with that bearing.
        double bearing = SphericalUtil.computeHeading(start, end);
        rotateMarker(marker, end, (float) bearing);
    }


    private static float computeRotation(float fraction, float start, float end) {
        // Finds the shorter way round. Start 350 and end 10 give -340, then (−340 + 360) % 360 =
        // 20, so the turn is 20 degrees clockwise. Start 10 and end 350 give 340, which is above
        // 180, so the turn is -20.
        float normalizeEnd = end - start; // rotate start to 0
        // Java's % keeps the sign of the left operand, so adding 360 first keeps the value
        // non-negative only while end - start is above -360.
        float normalizedEndAbs = (normalizeEnd + 360) % 360;

        float direction = (normalizedEndAbs > 180) ? -1 : 1; // -1 = anticlockwise, 1 = clockwise
        float rotation;
        if (direction > 0) {
            rotation = normalizedEndAbs;
        } else {
            rotation = normalizedEndAbs - 360;
        }

        // Interpolates along the chosen turn and wraps into [0, 360). With start 350, a turn of 20
        // and fraction 0.5, the result is 360, which wraps to 0.
        float result = fraction * rotation + start;
        return (result + 360) % 360;
    }


    /**
     * Animates position and rotation together over 3 seconds at linear speed. Position follows a
     * spherical path between the two points, and rotation follows computeRotation's shorter turn.
     * A null marker is ignored.
     */
    private void rotateMarker(final Marker marker, final LatLng toPosition, final float toRotation) {
        if (null != marker) {
            final LatLng startPosition = marker.getPosition();
            final float startRotation = marker.getRotation();
            final LatLngInterpolator latLngInterpolator = new LatLngInterpolator.Spherical();

            // Each call starts its own animator from the marker's current state, so a new reply
            // mid-animation starts from wherever the marker is at that moment.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
            valueAnimator.setDuration(3000); // duration of animation
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float v = animation.getAnimatedFraction();
                        LatLng newPosition = latLngInterpolator.interpolate(v, startPosition, toPosition);
                        float rotation = computeRotation(v, startRotation, toRotation);
                        marker.setRotation(rotation);
                        marker.setPosition(newPosition);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            valueAnimator.start();
        }
    }

    /**
     * Reverse-geocodes a point with the platform Geocoder and stores it as CreateReservPickUp on
     * the main thread after the lookup. Any failure, including an empty address list, is logged and leaves
     * CreateReservPickUp unchanged.
     */
    class addressClass extends AsyncTask<LatLng, String, String> {
        /**
         * Filled in the background thread and handed over in onPostExecute only when addressFound
         * is set.
         */
        CommonPickUpDropOffStopObj storedOrCreateReserStopsGloble = new CommonPickUpDropOffStopObj();
        boolean addressFound = false;

        String currentAddress = "";

        @Override
        protected String doInBackground(final LatLng... latLngs) {
            Geocoder geocoder = null;
            try {
                geocoder = new Geocoder(NewMyTripActivity.this, Locale.getDefault());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // A single result is requested. An empty list throws on get(0), and that is caught
                // below.
                List<Address> addresses = geocoder.getFromLocation(latLngs[0].latitude, latLngs[0].longitude, 1);
                Address address = addresses.get(0);
                // A null address line is appended as the text "null", which the return statement
                // strips.
                currentAddress += address.getAddressLine(0);
                storedOrCreateReserStopsGloble.setAddress_id("0");
                storedOrCreateReserStopsGloble.setLatitude("" + latLngs[0].latitude);
                storedOrCreateReserStopsGloble.setLongitude("" + latLngs[0].longitude);
                storedOrCreateReserStopsGloble.setAddress(currentAddress);
                // The city falls back from locality to sub-admin area to admin area, and to an
                // empty string when all are empty.
                if(address.getLocality() != null && !address.getLocality().isEmpty()){
                    storedOrCreateReserStopsGloble.setCity(address.getLocality());
                } else if(address.getSubAdminArea() != null && !address.getSubAdminArea().isEmpty()){
                    storedOrCreateReserStopsGloble.setCity(address.getSubAdminArea());
                } else if(address.getAdminArea() != null && !address.getAdminArea().isEmpty()){
                    storedOrCreateReserStopsGloble.setCity(address.getAdminArea());
                } else {
                    storedOrCreateReserStopsGloble.setCity("");
                }
                storedOrCreateReserStopsGloble.setState(address.getAdminArea());
                storedOrCreateReserStopsGloble.setCountry(address.getCountryName());
                storedOrCreateReserStopsGloble.setCountryshort(address.getCountryCode());
                storedOrCreateReserStopsGloble.setZip(address.getPostalCode());
                storedOrCreateReserStopsGloble.setType("Address");
                addressFound = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // "null" pieces are removed before cleanUpCommas, so a failed lookup returns an empty
            // string and onPostExecute blanks the pickup label.
            return Utility.cleanUpCommas(currentAddress.replaceAll("null", ""));
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (addressFound) {
                CreateReservPickUp = storedOrCreateReserStopsGloble;
            }
            // The label is updated even when no address was found, while CreateReservPickUp keeps
            // its old value in that case.
            lbPickUp.setText(s);
        }
    }

    /**
     * The first argument is stored as the distance in metres and the second as the duration. A
     * value of 0 in the first means the route cannot be used: the drop-off is reset and the
     * distance alert shown, unless the shared alert is already up.
     */
    @Override
    public void setDistanceDurationListener(int duration, int duration_value, int case_val, String vehicle_type) {
        if (case_val == 201) {
            if(duration == 0) {
                if (null != UtilityCommon.alertDialog) {
                    if (UtilityCommon.alertDialog.isShowing()) {

                    } else {
                        if (bottom_sheetVehicle.getVisibility() == View.VISIBLE) {
                            coordinatorLayout.setVisibility(View.VISIBLE);
                            btnSelectVehicle.setVisibility(View.GONE);
                            bottom_sheetVehicle.setVisibility(View.INVISIBLE);
                            layoutPaymentConfirmation.setVisibility(View.INVISIBLE);
                        }
                        clearDropoffAndMap();
                        UtilityCommon.showAlertDialog(NewMyTripActivity.this, "Error!!", "Woah, those locations are more than 500 miles apart, we can't book you a ride that far. Are you sure your locations are correct?", true);
                    }
                } else {
                    if (bottom_sheetVehicle.getVisibility() == View.VISIBLE) {
                        coordinatorLayout.setVisibility(View.VISIBLE);
                        btnSelectVehicle.setVisibility(View.GONE);
                        bottom_sheetVehicle.setVisibility(View.INVISIBLE);
                        layoutPaymentConfirmation.setVisibility(View.INVISIBLE);
                    }
                    clearDropoffAndMap();
                    UtilityCommon.showAlertDialog(NewMyTripActivity.this, "Error!!", "Woah, those locations are more than 500 miles apart, we can't book you a ride that far. Are you sure your locations are correct?", true);
                }
            } else {
                // Case 201 comes from the three address results in onActivityResult. It turns on
                // row ETAs, hides the centre pin, redraws both markers, fits the camera to the two
                // points only and requests cars with the new trip values.
                changeETAs = true;
                progressBar.setVisibility(View.VISIBLE);
                toggalBtnUp.setText("Loading..");
                if (dragCenterMarker != null) {
                    dragCenterMarker.setVisibility(View.GONE);
                }
                pickUpToDropOff_distance_metres = duration + "";
                pickUpToDropOffDuration = duration_value + "";

                setPickUpMarker("Loading..", PickUpLatLng);
                // The drop-off marker's text is the drop-off address here, while the 301 branch
                // writes the duration string into it.
                setDropOffMarker(CreateReservDropOff.getAddress(),DropOffLatLng);

                pickDropLLArray.clear();
                if(PickUpLatLng != null) {
                    pickDropLLArray.add(PickUpLatLng);
                } else {
                    pickDropLLArray.add(initalLatLng);
                }
                pickDropLLArray.add(DropOffLatLng);
                zoomToCoverAllMarkers(pickDropLLArray, googleMap);
                try {
                    plotLocation(pickUpLatitude, pickUpLongitude);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        }
        // Only case values other than 201 and 301 reach the final else branch below.
        else if (case_val == 301) {

            // Case 301 updates one row the way GetDuration does, with two differences. Price text
            // has no space after the currency symbol, and no discount is used, so both rate fields
            // get the same text.
            String duration_atr = UtilityCommon.secToTime(duration_value);
            Set<String> keylist = FinalvehicleHashMap.keySet();
            float min = 0, max = 0;

            int index = vechiletype_array.indexOf(vehicle_type);
            final CarTypeView obj = (CarTypeView) LayoutLoadCars.getChildAt(index);

            try {
                String key = obj.getDataText().getText().toString();

                if (key.contains("Fleet")) {
                    key = key.substring(0, key.lastIndexOf("(")).trim();
                }

                String str_price_list = "0";
                boolean isPriceAvaliable = false;
                Set<String> temp = vehicleHashMap.keySet();
                Collection<GetCarListResponse> drivers = vehicleHashMap.get(key);

                if (temp.contains(key)) {
                    List<Float> values2 = new ArrayList<>();
                    for (GetCarListResponse driver : drivers) {
                        values2.add(Float.parseFloat(driver.getGrand_total()));
                    }
                    min = Collections.min(values2);
                    max = Collections.max(values2);
                    if (Collections.frequency(values2, min) != values2.size()) {
                        isPriceAvaliable = true;
                    }
                }

                if (keylist.contains(key)) {


                    for (GetCarListResponse data : FinalvehicleHashMap.get(key)) {
                        if (isPriceAvaliable) {

                            str_price_list = String.format("%s%.2f - %.2f", data.getCurrency_symbol(), min, max);

                        } else {

                            str_price_list = String.format("%s%.2f", data.getCurrency_symbol(), min);

                        }

                        obj.getTxt_od_rate().setText(str_price_list);
                        obj.getTxt_new_rate().setText(str_price_list);
                        if (changeETAs) {
                            obj.getTxt_eta().setText(duration_atr);

                        }

                        paxToPickupduration = (duration_value / 60);
                        // Durations up to 55 minutes become a five-minute window: 1500 seconds
                        // gives 25 and the label "25-30 min". Longer ones use secToTime's text, so
                        // 3600 seconds (60 minutes) shows that text.
                        if (paxToPickupduration <= 55) {
                            int paxToPickupdurationTo = paxToPickupduration + 5;

                            durationCurent = paxToPickupduration + "-" + paxToPickupdurationTo + " min";


                        } else {
                            durationCurent = duration_atr;
                        }

                        txtPinEta.setText(durationCurent);

                    }

                    if(PickUpLatLng != null && DropOffLatLng != null) {
                        setPickUpMarker(durationCurent, PickUpLatLng);
                        setDropOffMarker(pickUpToDropOffDuration, DropOffLatLng);
                    }

                    if (GetFavDriverArrayList.size() > 0) {
                        // The favourite-driver layout is shown when hidden and hidden when shown.
                        if (!LayoutFavDriver.isShown()) {
                            LayoutFavDriver.setVisibility(View.VISIBLE);
                        } else {
                            LayoutFavDriver.setVisibility(View.GONE);
                        }
                    }

                    if(PickUpLatLng != null && DropOffLatLng != null) {
                        // If the trip is complete and the sheet is hidden, the sheet opens, and
                        // the camera is refit after 500 ms.
                        if (bottom_sheetVehicle.getVisibility() != View.VISIBLE) {
                            bottom_sheetVehicle.setVisibility(View.VISIBLE);

                            if(pickDropLLArray != null && pickDropLLArray.size() > 0) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        zoomToCoverAllMarkers(pickDropLLArray, googleMap);
                                    }
                                }, 500);
                            }
                        }
                    }

                }
            } catch (Exception r) {
                r.printStackTrace();
            }
        } else {
            if(duration == 0) {
                if (null != UtilityCommon.alertDialog) {
                    if (UtilityCommon.alertDialog.isShowing()) {

                    } else {
                        clearDropoffAndMap();
                        UtilityCommon.showAlertDialog(NewMyTripActivity.this, "Error!!", "Woah, those locations are more than 500 miles apart, we can't book you a ride that far. Are you sure your locations are correct?", true);
                    }
                } else {
                    clearDropoffAndMap();
                    UtilityCommon.showAlertDialog(NewMyTripActivity.this, "Error!!", "Woah, those locations are more than 500 miles apart, we can't book you a ride that far. Are you sure your locations are correct?", true);
                }
            } else {
                changeETAs = true;
                if (dragCenterMarker != null) {
                    dragCenterMarker.setVisibility(View.GONE);
                }

                pickUpToDropOff_distance_metres = duration + "";
                pickUpToDropOffDuration = duration_value + "";

                // This branch appends to pickDropLLArray without clearing it, so earlier points
                // stay inside the camera bounds.
                pickDropLLArray.add(PickUpLatLng);
                pickDropLLArray.add(DropOffLatLng);
                zoomToCoverAllMarkers(pickDropLLArray, googleMap);

                try {
                    plotLocation(pickUpLatitude, pickUpLongitude);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    private void makePathOnMap(LatLng objFrom, LatLng objTo) {
        // Stored before the connectivity check so that ParserTask can retry exactly this pair.
        retryMakePathPickup = objFrom;
        retryMakePathDropoff = objTo;
        changeETAs = true;
        if (Utility.isConnected(this)) {
            if (objFrom != null && objTo != null) {
                progressBar.setVisibility(View.VISIBLE);
                toggalBtnUp.setText("Loading..");
                // Getting URL to the Google Directions API
                String url = UtilityCommon.getDirectionsUrl(NewMyTripActivity.this, objFrom.latitude + "," + objFrom.longitude, objTo.latitude + "," + objTo.longitude, null);

                // The URL comes from UtilityCommon.getDirectionsUrl with "lat,lng" strings and no
                // waypoints. DownloadTask and ParserTask do the rest.
                DownloadTask downloadTask = new DownloadTask();

                // Start downloading json data from Google Directions API
                downloadTask.execute(url);
                if (null != dragCenterMarker) {
                    dragCenterMarker.setVisibility(View.GONE);
                }



            }
        } else {
            UtilityCommon.showAlertDialog(this, "No Internet", "Please check your internet connection.", false);
        }
    }

    // Set Marker Drop Off pin
    private void setDropOffMarker(String dropTime, LatLng dropOffLatLng) {

        // The pin layout is rendered into a bitmap on each call, so the marker's text changes by
        // replacing its icon. An existing marker is moved and re-iconed rather than added again.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layoutVisiting = inflater.inflate(R.layout.ondemand_dropoff_pin, null);


        LinearLayout constraintLayout = (LinearLayout) layoutVisiting.findViewById(R.id.constraintLayout);
        TextView lbDropTime = (TextView) layoutVisiting.findViewById(R.id.lb_drop_time);
        lbDropTime.setText(dropTime);

        if (dropoffmarker == null) {
            final Bitmap drawableFromView = Utility.createDrawableFromView(NewMyTripActivity.this, layoutVisiting);
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(dropOffLatLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(drawableFromView));
            dropoffmarker = googleMap.addMarker(markerOptions);
        } else {
            dropoffmarker.setPosition(dropOffLatLng);
            final Bitmap drawableFromView = Utility.createDrawableFromView(NewMyTripActivity.this, layoutVisiting);
            dropoffmarker.setIcon(BitmapDescriptorFactory.fromBitmap(drawableFromView));
        }
    }

    // Set Marker Pick up pin
    private void setPickUpMarker(String duration, LatLng pickUpLatLng) {

        // The pickup address is read without a null check, so CreateReservPickUp must be set
        // before this is called.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layoutVisiting = inflater.inflate(R.layout.ondemand_pickup_pin, null);

        TextView lbPickUpHeader = (TextView) layoutVisiting.findViewById(R.id.lb_pin_pick_header);
        TextView lbPickUpTime = (TextView) layoutVisiting.findViewById(R.id.lb_pin_pick_time);

        // The header wraps the ETA, giving for example "Pick-up ( 12-17 min )".
        lbPickUpHeader.setText("Pick-up ( "+duration+" )");
        lbPickUpTime.setText( "" + CreateReservPickUp.getAddress());

        if (pickupMarker == null) {
            final Bitmap drawableFromView = Utility.createDrawableFromView(NewMyTripActivity.this, layoutVisiting);
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(pickUpLatLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(drawableFromView));
            pickupMarker = googleMap.addMarker(markerOptions);
        } else {
            pickupMarker.setPosition(pickUpLatLng);
            final Bitmap drawableFromView = Utility.createDrawableFromView(NewMyTripActivity.this, layoutVisiting);
            pickupMarker.setIcon(BitmapDescriptorFactory.fromBitmap(drawableFromView));
        }
    }

    private void zoomToCoverAllMarkers(ArrayList<LatLng>  pickDropLLArray, GoogleMap googleMap) {
        try {
            // An empty list makes build() throw IllegalStateException, and calling newLatLngBounds
            // before the map has a size throws too. Both are caught, and the camera stays where it
            // is.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng pair : pickDropLLArray) {
                builder.include(pair);
            }
            LatLngBounds bounds = builder.build();
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, 200);
            // Bottom padding is half the map fragment's layout height, so the route fits above the
            // sheet: a height of 1200 gives 600. MATCH_PARENT is -1, and -1 / 2 is 0 in integer
            // division, so that case adds no bottom padding.
            googleMap.setPadding(10, 40, 10, mapFragment.getView().getLayoutParams().height / 2);
            googleMap.animateCamera(cu);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btn_confirmation)
    public void btnConfirmationClick() {
        // Checks are tried in order. Three combinations of card flags and gateway ids are refused
        // with a toast. A card that still needs a token goes through the CVV dialog. Anything else
        // is booked directly and hands off to JobUpdateScreenNew, which ends this activity.
        if (null != commonPaymentMethod) {
            if (commonPaymentMethod.getPmt_method().equalsIgnoreCase("2") && commonPaymentMethod.getSquare_card_id().equalsIgnoreCase("0") && loginResponse.getRecord().getGateway_id().equalsIgnoreCase("197")) {
                UtilityCommon.showToast(this, "This is not a valid card for SQUARE payment gateway. Please choose different card");
            } else if (commonPaymentMethod.getPmt_method().equalsIgnoreCase("2") && commonPaymentMethod.getSquare_card_id().equalsIgnoreCase("1") && !loginResponse.getRecord().getGateway_id().equalsIgnoreCase("197")) {
                UtilityCommon.showToast(this, "This is not a valid card. Please choose different card");
            } else if (commonPaymentMethod.getPmt_method().equalsIgnoreCase("2") && (commonPaymentMethod.getCardInfo() == null || commonPaymentMethod.getCardInfo().isEmpty()) && (commonPaymentMethod.getConektaToken() == null || commonPaymentMethod.getConektaToken().isEmpty()) && loginResponse.getRecord().getGateway_id().equalsIgnoreCase("194")) {
                UtilityCommon.showToast(this, "This is not a valid card. Please choose different card");
            } else if (commonPaymentMethod.getPmt_method().equalsIgnoreCase("2") && loginResponse.getRecord().getGateway_id().equalsIgnoreCase("194") && (commonPaymentMethod.getConektaToken() == null || commonPaymentMethod.getConektaToken().isEmpty())) {
                // The card info is Base64-encoded JSON with cc_number, exp and cc_name. All three
                // must be non-empty before the CVV dialog opens.
                if (null != commonPaymentMethod.getCardInfo()) {
                    byte[] data = Base64.decode(commonPaymentMethod.getCardInfo(), Base64.DEFAULT);
                    String cardDetails = new String(data, StandardCharsets.UTF_8);
                    try {
                        JSONObject oObj = new JSONObject(cardDetails);
                        String cardNumber = oObj.getString("cc_number");
                        String expDate = oObj.getString("exp");
                        String cardOwnerName = oObj.getString("cc_name");

                        if (cardNumber.length() <= 0) {
                            Toast.makeText(NewMyTripActivity.this, getResources().getString(R.string.error_card_no), Toast.LENGTH_SHORT).show();
                        } else if (expDate.length() <= 0) {
                            Toast.makeText(NewMyTripActivity.this, getResources().getString(R.string.error_card), Toast.LENGTH_SHORT).show();
                        } else if (cardOwnerName.length() <= 0) {
                            Toast.makeText(NewMyTripActivity.this, getResources().getString(R.string.error_card), Toast.LENGTH_SHORT).show();
                        } else {
                            showCvvDialog(commonPaymentMethod.getCardInfo());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // ClickOnBookNowBtn shows its own message when offline or when an address is
                // missing and then returns an empty request. The same conditions are checked again
                // here so that request is never sent.
                SendJobToDriverRequestGS data = ClickOnBookNowBtn();
                if (!Utility.isConnected(this) || CreateReservPickUp == null || CreateReservDropOff == null) {
                    return;
                }
                data.setPayment_method("" + commonPaymentMethod.getPmt_method());
                data.setCredit_card_id("" + commonPaymentMethod.getId());
                // The saved token is sent as text, so a null token becomes the string "null".
                data.setConektaToken("" + commonPaymentMethod.getConektaToken());
                data.setPromo_code(promoCode);
                data.setPromo_id(promoId);
                Intent intent = new Intent(this, JobUpdateScreenNew.class);
                intent.putExtra(UtilityCommon.EXTRA_DATA, data);
                // The cars passed on are whatever GetCarArrayList holds: the selected type's
                // priced cars, or the favourite-driver result.
                intent.putExtra(UtilityCommon.EXTRA_CAR_LIST_DATA, GetCarArrayList);
                intent.putExtra(UtilityCommon.EXTRA_ACTIVITY_TYPE, UtilityCommon.ACTIVITY_FROM_MY_TRIP);
                startActivity(intent);
                finish();
            }

        } else {
            UtilityCommon.showToast(this, "Please add payment mode.");
        }
    }

    /**
     * Reuses the dialog_edit layout, with edit_forgot_id as the CVV field. Submitting decodes the
     * card again, builds a Conekta card and requests a token. A returned token completes the same
     * booking hand-off as btnConfirmationClick.
     */
    public void showCvvDialog(String definedCardInfo) {
        final String cardInfo = definedCardInfo;
        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        int layout = R.layout.dialog_edit;
        View dialogView = inflater.inflate(layout, null);
        builder.setView(dialogView);
        final android.app.AlertDialog alertDialog = builder.show();
        TextView txtTitle = ((TextView) dialogView.findViewById(R.id.lbtitle));
        TextView txtmsg = ((TextView) dialogView.findViewById(R.id.lbmsg));
        txtTitle.setText(getResources().getString(R.string.enter_cvv_number));
        final EditText txtPassword = (EditText) dialogView.findViewById(R.id.edit_forgot_id);
        txtmsg.setVisibility(View.VISIBLE);

        Button btnCancel = (Button) dialogView.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        Button btnSubmit = (Button) dialogView.findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (txtPassword.getText().length() > 0) {
                    try {
                        UtilityCommon.showDialog("Please wait, Processing... ", NewMyTripActivity.this, true, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                        UtilityCommon.DismissDialogCommon();
                    }
                    String cvvid = txtPassword.getText().toString();
                    try {
                        byte[] data = Base64.decode(cardInfo, Base64.DEFAULT);
                        String cardDetails = new String(data, StandardCharsets.UTF_8);

                        JSONObject oObj = new JSONObject(cardDetails);
                        String cardNumber = oObj.getString("cc_number");
                        String expDate = oObj.getString("exp");
                        String cardOwnerName = oObj.getString("cc_name");

                        // Expiry text is split at the first "/": "07/27" gives month "07" and year
                        // "27". Text without "/" throws here and is caught below.
                        String ED_mMonth = expDate.substring(0, expDate.indexOf("/"));
                        String ED_mYear = expDate.substring(expDate.indexOf("/") + 1);


                        // The public key comes from the login record and must be set before the
                        // token request. collectDevice is called before creating the token.
                        Conekta.setPublicKey(loginResponse.getRecord().getConektapublickey());
                        Conekta.setApiVersion("0.3.0");
                        Conekta.collectDevice(NewMyTripActivity.this);

                        Card card = new Card(cardOwnerName, cardNumber, cvvid, "" + ED_mMonth, "" + ED_mYear);

                        Token token = new Token(NewMyTripActivity.this);

                        token.onCreateTokenListener(new Token.CreateToken() {

                            @Override
                            public void onCreateTokenReady(JSONObject result) {
                                try {
                                    UtilityCommon.DismissDialogCommon();
                                    // The progress dialog closes when the result arrives. An
                                    // "error" object shows the service's message, and a "token"
                                    // object sends its id as conektaToken in the booking.
                                    if (result.getString("object").equals("error")) {
                                        // The request has errors
                                        UtilityCommon.showToast(NewMyTripActivity.this, result.getString("message"));
                                    } else if (result.getString("object").equals("token")) {
                                        String mTokenId = result.getString("id");
                                        SendJobToDriverRequestGS data = ClickOnBookNowBtn();
                                        if (!Utility.isConnected(NewMyTripActivity.this) || CreateReservPickUp == null || CreateReservDropOff == null) {
                                            return;
                                        }
                                        data.setPayment_method("" + commonPaymentMethod.getPmt_method());
                                        data.setCredit_card_id("" + commonPaymentMethod.getId());
                                        data.setConektaToken("" + mTokenId);
                                        data.setPromo_code(promoCode);
                                        data.setPromo_id(promoId);
                                        Intent intent = new Intent(NewMyTripActivity.this, JobUpdateScreenNew.class);
                                        intent.putExtra(UtilityCommon.EXTRA_DATA, data);
                                        intent.putExtra(UtilityCommon.EXTRA_CAR_LIST_DATA, GetCarArrayList);
                                        intent.putExtra(UtilityCommon.EXTRA_ACTIVITY_TYPE, UtilityCommon.ACTIVITY_FROM_MY_TRIP);
                                        startActivity(intent);
                                        finish();

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        token.create(card);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The input dialog closes as soon as the token request starts. The result
                    // arrives later in the listener above.
                    alertDialog.dismiss();

                } else {
                    Toast.makeText(NewMyTripActivity.this, "Please enter CVV number.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @OnClick(R.id.layout_payment)
    public void layoutPaymentClick() {
        Intent intent = new Intent(this, PaymentActivityNew.class);
        intent.putExtra(UtilityCommon.EXTRA_ACTIVITY_TYPE, "MyTripActivity");
        // The chosen method returns in onActivityResult under PAYMENT_ACTIVITY_RESULT.
        startActivityForResult(intent, PAYMENT_ACTIVITY_RESULT);
    }

    /**
     * Opens the vehicle sheet and payment bar and hides the address panel. Back reverses this
     * through onBackPressed.
     */
    @OnClick(R.id.btn_select_vehicle)
    public void btnSelectVehiclesd() {
        if (bottom_sheetVehicle.getVisibility() != View.VISIBLE) {
            bottom_sheetVehicle.setVisibility(View.VISIBLE);
            coordinatorLayout.setVisibility(View.INVISIBLE);
            btnSelectVehicle.setVisibility(View.GONE);
            layoutPaymentConfirmation.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Also reached by tapping the pickup marker. Both current addresses are passed, so the chooser
     * can return a new pickup, drop-off or both under PICKUP_DROPOFF_ACTIVITY_RESULT.
     */
    @OnClick(R.id.edPickUp)
    public void PickUpAddClick() {
        if (Utility.isConnected(this)) {
            Intent intent = new Intent(this, SetLocationForASAPScreen.class);
            intent.putExtra(UtilityCommon.EXTRA_ADDRESS_TYPE, "pickup");
            intent.putExtra(UtilityCommon.EXTRA_PICK_UP_ADD, CreateReservPickUp);
            intent.putExtra(UtilityCommon.EXTRA_DROP_OFF_ADD, CreateReservDropOff);
            intent.putExtra(UtilityCommon.EXTRA_ACTIVITY_TYPE, UtilityCommon.ACTIVITY_FROM_MY_TRIP);
            intent.putExtra(UtilityCommon.EXTRA_CURRENT_LAT, Double.parseDouble(preference.getCurrentLatitude()));
            intent.putExtra(UtilityCommon.EXTRA_CURRENT_LONG, Double.parseDouble(preference.getCurrentLongitude()));
            startActivityForResult(intent, PICKUP_DROPOFF_ACTIVITY_RESULT);
        } else {
            UtilityCommon.showAlertDialog(this, "No Internet", "Please check your internet connection.", false);
        }
    }

    @OnClick(R.id.edDropOff)
    public void DropOffUpAddClick() {
        if (Utility.isConnected(this)) {
            // A drop-off can be chosen only after a pickup with a latitude exists.
            if (CreateReservPickUp != null) {
                if (CreateReservPickUp.getLatitude() != null) {
                    Intent intent = new Intent(this, SetLocationForASAPScreen.class);
                    intent.putExtra(UtilityCommon.EXTRA_ADDRESS_TYPE, "dropoff");
                    intent.putExtra(UtilityCommon.EXTRA_PICK_UP_ADD, CreateReservPickUp);
                    intent.putExtra(UtilityCommon.EXTRA_DROP_OFF_ADD, CreateReservDropOff);
                    intent.putExtra(UtilityCommon.EXTRA_ACTIVITY_TYPE, UtilityCommon.ACTIVITY_FROM_MY_TRIP);
                    intent.putExtra(UtilityCommon.EXTRA_CURRENT_LAT, Double.parseDouble(preference.getCurrentLatitude()));
                    intent.putExtra(UtilityCommon.EXTRA_CURRENT_LONG, Double.parseDouble(preference.getCurrentLongitude()));
                    startActivityForResult(intent, PICKUP_DROPOFF_ACTIVITY_RESULT);
                } else {
                    UtilityCommon.showAlertDialog(NewMyTripActivity.this,
                            getResources().getString(com.rilixtech.R.string.app_name),
                            "Please select pick up location first.",
                            false);
                }
            } else {
                UtilityCommon.showAlertDialog(NewMyTripActivity.this,
                        getResources().getString(com.rilixtech.R.string.app_name),
                        "Please select pick up location first.",
                        false);
            }
        } else {
            UtilityCommon.showAlertDialog(this, "No Internet", "Please check your internet connection.", false);
        }
    }

    @OnClick(R.id.img_quick_ride)
    public void ImgQuickBookBtnClick() {
        // Needs a pickup label and at least one car. All cars of every type go to the payment
        // screen, and the reply comes back under PAYMENT_ACTIVITY_RESULT.
        if (lbPickUp.getText().toString().trim().length() <= 0) {
            Toast.makeText(NewMyTripActivity.this, "Unable to get pickup address, please select pickup address to continue.", Toast.LENGTH_SHORT).show();
        } else {
            if (vehicleHashMap != null && vehicleHashMap.size() > 0) {
                GetCarArrayList.clear();
                for (String key : vehicleHashMap.keySet()) {
                    Collection<GetCarListResponse> driberList = vehicleHashMap.get(key);
                    GetCarArrayList.addAll(driberList);
                }
                Intent intent = new Intent(this, PaymentActivityNew.class);
                intent.putExtra(UtilityCommon.EXTRA_CAR_LIST_DATA, GetCarArrayList);
                intent.putExtra(UtilityCommon.EXTRA_ACTIVITY_TYPE, "MyTripActivity");
                startActivityForResult(intent, PAYMENT_ACTIVITY_RESULT);
            }
        }
    }

    @OnClick(R.id.btn_back_ondemand)
    public void btnBack() {
        onBackPressed();
    }

    @OnClick(R.id.layout_fav_driver)
    public void FavDriverBtnClick() {
        // Requires, in this order, a payment method, a pickup label, at least one favourite
        // driver, and both addresses. The pickup point and the favourite list go to
        // FavoriteDriverDialog.
        if (commonPaymentMethod != null) {

            if (lbPickUp.getText().toString().trim().length() <= 0) {
                Toast.makeText(NewMyTripActivity.this, "Unable to get pickup address, please select pickup address to continue.", Toast.LENGTH_SHORT).show();
            } else if (null == GetFavDriverArrayList || !(GetFavDriverArrayList.size() > 0)) {
                Toast.makeText(NewMyTripActivity.this, "No Favourite Driver is available .", Toast.LENGTH_SHORT).show();
            } else if (CreateReservPickUp == null) {
                Toast.makeText(NewMyTripActivity.this, "Please select pick up location.", Toast.LENGTH_SHORT).show();
            } else if (CreateReservDropOff == null) {
                Toast.makeText(NewMyTripActivity.this, "Please select drop off location.", Toast.LENGTH_SHORT).show();
            } else {
                LatLng pickUp = new LatLng(Double.parseDouble(CreateReservPickUp.getLatitude()), Double.parseDouble(CreateReservPickUp.getLongitude()));
                Intent intent = new Intent(this, FavoriteDriverDialog.class);
                intent.putExtra(UtilityCommon.EXTRA_DATA, pickUp);
                intent.putParcelableArrayListExtra(UtilityCommon.EXTRA_CAR_LIST_DATA, GetFavDriverArrayList);
                startActivityForResult(intent, FAVOURITE_ACTIVITY_RESULT);
            }
        } else {
            UtilityCommon.showToast(this, "Please add payment mode first.");
        }
    }

    @OnClick(R.id.lbHomeAddress)
    public void HomeAddressBtnClick() {
        // A label still showing the add-home prompt opens the setup screen. Otherwise the saved
        // home is fed through the drop-off branch of onActivityResult, which makes it the drop-off
        // and fetches the route.
        if (txtHomeAddress.getText().toString().equalsIgnoreCase(getString(R.string.add_home_address))) {
            if (Utility.isConnected(this)) {
                Intent intent = new Intent(this, SetHomeWorkLocationScreen.class);
                intent.putExtra(UtilityCommon.EXTRA_ADDRESS_TYPE, "homeAddress");
                intent.putExtra(UtilityCommon.EXTRA_PICK_UP_ADD, CreateReservPickUp);
                startActivityForResult(intent, HOME_ADDRESS_ACTIVITY_RESULT);
            } else {
                UtilityCommon.showAlertDialog(this, "No Internet", "Please check your internet connection.", false);
            }
        } else {
            if (CreateReservHome != null) {
                onActivityResult(DROPOFF_ACTIVITY_RESULT, RESULT_OK, (new Intent().putExtra(UtilityCommon.EXTRA_PICK_UP_ADD, CreateReservHome)));
            }
        }
    }

    @OnClick(R.id.lbOfficeAddress)
    public void OfficeAddressBtnClick() {
        if (txtOfficeAddress.getText().toString().equalsIgnoreCase(getString(R.string.add_work_address))) {
            if (Utility.isConnected(this)) {
                Intent intent = new Intent(this, SetHomeWorkLocationScreen.class);
                intent.putExtra(UtilityCommon.EXTRA_ADDRESS_TYPE, "workAddress");
                // The setup screen is seeded with the current drop-off, while the home path passes
                // the pickup.
                intent.putExtra(UtilityCommon.EXTRA_PICK_UP_ADD, CreateReservDropOff);
                startActivityForResult(intent, OFFICE_ADDRESS_ACTIVITY_RESULT);
            } else {
                UtilityCommon.showAlertDialog(this, "No Internet", "Please check your internet connection.", false);
            }
        } else {
            if (CreateReservOffice != null) {
                onActivityResult(DROPOFF_ACTIVITY_RESULT, RESULT_OK, (new Intent().putExtra(UtilityCommon.EXTRA_PICK_UP_ADD, CreateReservOffice)));
            }
        }
    }

    @OnClick(R.id.btnApplyCoupon)
    void openApplyCouponScreen() {
        String current_date = UtilityCommon.send_current_date();
        // The result comes back under the literal code 1000 and is handled without checking the
        // result code.
        startActivityForResult(PromoActivity.newInstance(this, current_date), 1000);
    }

    @OnTouch
    void onTouchOnRemoveCoupon() {
        // Installs a touch listener on the coupon text that applies the same right-edge test as
        // onTouch below.
        txtApplyCoupon.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getRawX() >= (txtApplyCoupon.getRight() - txtApplyCoupon.getCompoundDrawables()[2].getBounds().width())) {
                        removeAppliedCoupon();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @OnTouch(R.id.btnApplyCoupon)
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // getCompoundDrawables()[2] is the right-hand drawable. A release at or beyond the
            // right edge minus its width removes the coupon; with right 1000 and a 48 px icon,
            // that is x ≥ 952. Returning false elsewhere lets the normal click open the promo
            // screen.
            if (event.getRawX() >= (txtApplyCoupon.getRight() - txtApplyCoupon.getCompoundDrawables()[2].getBounds().width())) {
                removeAppliedCoupon();
                return true;
            }
        }
        return false;
    }

    /**
     * Each branch keys on the request code. The two address branches and the combined one end with
     * callHereEtaWebApi case 201 once both addresses exist. super is called last, so fragments
     * still get the result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PICKUP_ACTIVITY_RESULT) {
            if (resultCode == RESULT_OK) {
                // A new pickup hides the sheet, since the old prices no longer apply. The sheet
                // reopens when the drop-off is already known.
                bottom_sheetVehicle.setVisibility(View.GONE);
                CreateReservPickUp = data.getParcelableExtra(UtilityCommon.EXTRA_PICK_UP_ADD);
                CreateReservPickUp.setType("Address");
                lbPickUp.setText(CreateReservPickUp.getAddress());
                pickUpLatitude = Double.parseDouble(CreateReservPickUp.getLatitude());
                pickUpLongitude = Double.parseDouble(CreateReservPickUp.getLongitude());
                isCurrentLocPickUp = false;
                if (CreateReservPickUp != null) {
                    PickUpLatLng = new LatLng(pickUpLatitude, pickUpLongitude);
                } else {
                    PickUpLatLng = initalLatLng;
                }
                try {
                    CameraUpdate yourLocation = CameraUpdateFactory.newLatLngZoom(PickUpLatLng, 15);
                    googleMap.animateCamera(yourLocation);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // pickup to dropoff
                if (CreateReservPickUp != null && CreateReservDropOff != null) {
                    if (bottom_sheetVehicle.getVisibility() != View.VISIBLE) {
                        btnSelectVehicle.setVisibility(View.GONE);
                        bottom_sheetVehicle.setVisibility(View.VISIBLE);
                        coordinatorLayout.setVisibility(View.INVISIBLE);
                        layoutPaymentConfirmation.setVisibility(View.VISIBLE);
                    }
                    getDistanceDurationClass.callHereEtaWebApi(PickUpLatLng.latitude + "," + PickUpLatLng.longitude, DropOffLatLng.latitude + "," + DropOffLatLng.longitude, 201, "key");
                }
            }
        } else if (requestCode == DROPOFF_ACTIVITY_RESULT) {
            if (resultCode == RESULT_OK) {
                // Also reached from the home and office shortcuts, which pass their saved object
                // under the pickup extra key.
                CreateReservDropOff = data.getParcelableExtra(UtilityCommon.EXTRA_PICK_UP_ADD);
                CreateReservDropOff.setType("Address");

                DropOfLatitude = Double.parseDouble(CreateReservDropOff.getLatitude());
                DropOffLongitide = Double.parseDouble(CreateReservDropOff.getLongitude());

                // ", null" pieces left by missing address parts are removed from the label only;
                // the stored address keeps them.
                lbDropOff.setText(CreateReservDropOff.getAddress().replaceAll(", null", ""));
                if (CreateReservDropOff != null) {
                    DropOffLatLng = new LatLng(DropOfLatitude, DropOffLongitide);
                }
                if (CreateReservPickUp != null && CreateReservDropOff != null) {
                    if (bottom_sheetVehicle.getVisibility() != View.VISIBLE) {
                        bottom_sheetVehicle.setVisibility(View.VISIBLE);
                        btnSelectVehicle.setVisibility(View.GONE);
                        coordinatorLayout.setVisibility(View.INVISIBLE);
                        layoutPaymentConfirmation.setVisibility(View.VISIBLE);
                    }
                    getDistanceDurationClass.callHereEtaWebApi(PickUpLatLng.latitude + "," + PickUpLatLng.longitude, DropOffLatLng.latitude + "," + DropOffLatLng.longitude, 201, "key");
                }
            }
        } else if (requestCode == PICKUP_DROPOFF_ACTIVITY_RESULT) {
            if (resultCode == RESULT_OK) {
                // Either address may come back null. A null pickup falls back to the start-up
                // location for PickUpLatLng, and the route call needs both addresses.
                CreateReservPickUp = data.getParcelableExtra(UtilityCommon.EXTRA_PICK_UP_ADD);
                CreateReservDropOff = data.getParcelableExtra(UtilityCommon.EXTRA_DROP_OFF_ADD);
                if(CreateReservPickUp != null) {
                    CreateReservPickUp.setType("Address");
                    pickUpLatitude = Double.parseDouble(CreateReservPickUp.getLatitude());
                    pickUpLongitude = Double.parseDouble(CreateReservPickUp.getLongitude());
                    PickUpLatLng = new LatLng(pickUpLatitude, pickUpLongitude);
                    lbPickUp.setText(CreateReservPickUp.getAddress());
                    isCurrentLocPickUp = false;
                } else {
                    PickUpLatLng = initalLatLng;
                }

                if(CreateReservDropOff != null) {
                    CreateReservDropOff.setType("Address");
                    DropOfLatitude = Double.parseDouble(CreateReservDropOff.getLatitude());
                    DropOffLongitide = Double.parseDouble(CreateReservDropOff.getLongitude());
                    DropOffLatLng = new LatLng(DropOfLatitude, DropOffLongitide);
                    lbDropOff.setText(CreateReservDropOff.getAddress().replaceAll(", null", ""));
                }

                if (CreateReservPickUp != null && CreateReservDropOff != null) {
                    if (bottom_sheetVehicle.getVisibility() != View.VISIBLE) {
                        btnSelectVehicle.setVisibility(View.GONE);
                        bottom_sheetVehicle.setVisibility(View.VISIBLE);
                        coordinatorLayout.setVisibility(View.INVISIBLE);
                        layoutPaymentConfirmation.setVisibility(View.VISIBLE);
                    }
                    getDistanceDurationClass.callHereEtaWebApi(PickUpLatLng.latitude + "," + PickUpLatLng.longitude, DropOffLatLng.latitude + "," + DropOffLatLng.longitude, 201, "key");

                }

            }

        } else if (requestCode == PAYMENT_ACTIVITY_RESULT) {
            if (resultCode == RESULT_OK) {
                // Two payment types may come back. The second is copied into a
                // GetCommonPaymentMethod with an empty id, so a booking made with it sends an
                // empty credit_card_id.
                if (data.getParcelableExtra("PaymentData") instanceof GetCommonPaymentMethod) {
                    GetCommonPaymentMethod bodyData = (GetCommonPaymentMethod) data.getParcelableExtra("PaymentData");
                    String ConnectaId = data.getStringExtra("connectaId");
                    commonPaymentMethod = bodyData;
                    commonPaymentMethod.setConnectaId(ConnectaId);
                    SetCreditCardData(bodyData);
                } else if (data.getParcelableExtra("PaymentData") instanceof GetCreditCardResponseGSRecordPaymentmethod) {
                    GetCreditCardResponseGSRecordPaymentmethod bodyData = (GetCreditCardResponseGSRecordPaymentmethod) data.getParcelableExtra("PaymentData");
                    commonPaymentMethod = new GetCommonPaymentMethod();
                    commonPaymentMethod.setPayment_method("" + bodyData.getPmt_method());
                    commonPaymentMethod.setLast_four(bodyData.getLast_four());
                    commonPaymentMethod.setPmt_method(bodyData.getPmt_method());
                    commonPaymentMethod.setId("");
                    String ConnectaId = data.getStringExtra("connectaId");
                    commonPaymentMethod.setConnectaId(ConnectaId);
                    SetCreditCardData(commonPaymentMethod);
                }
            }
        } else if (requestCode == FAVOURITE_ACTIVITY_RESULT) {
            if (resultCode == RESULT_OK && data != null) {
                if (data.getStringExtra("FavDriverMaxFare") != null) {
                    str_max_fare = data.getStringExtra("FavDriverMaxFare");
                }
                ArrayList<GetCarListResponse> bodyData = data.getParcelableArrayListExtra("FavDriverListData");
                if (bodyData != null) {
                    // The favourite screen's cars and maximum fare replace the current ones, and
                    // the booking is confirmed at once with them.
                    GetCarArrayList = (ArrayList<GetCarListResponse>) bodyData;
                    btnConfirmationClick();
                }
            }
        } else if (requestCode == 1000) {
            if (data != null) {
                // The promo label is updated before the code and id are stored. The prices shown
                // change only on the next car request.
                VerifyPromoResponseRecord get_promo_data = (VerifyPromoResponseRecord) data.getParcelableExtra("promo_code");
                setCouponApplied(get_promo_data.getPromo_code());
                promoId = get_promo_data.getPromo_id();
                promoCode = get_promo_data.getPromo_code();
            }
        } else if (requestCode == HOME_ADDRESS_ACTIVITY_RESULT) {
            if (resultCode == RESULT_OK) {
                CreateReservHome = data.getParcelableExtra(UtilityCommon.EXTRA_PICK_UP_ADD);
                // Both saved addresses are sent together, so updating one also resends the other.
                UpdateHomeWorkAdd();
            }
        } else if (requestCode == OFFICE_ADDRESS_ACTIVITY_RESULT) {
            if (resultCode == RESULT_OK) {
                CreateReservOffice = data.getParcelableExtra(UtilityCommon.EXTRA_PICK_UP_ADD);
                UpdateHomeWorkAdd();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Clearing both values and calling plotLocation makes the next reply show prices without the
     * strike-through.
     */
    private void removeAppliedCoupon() {
        promoCode = "";
        promoId = "";
        txtApplyCoupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_left, 0);
        txtApplyCoupon.setText(getResources().getString(R.string.apply_coupon));
        plotLocation(pickUpLatitude, pickUpLongitude);
    }

    private void setCouponApplied(String promoCode) {
        // The cross icon marks the tap zone that onTouch treats as remove, and the arrow icon is
        // restored on removal.
        txtApplyCoupon.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_cross_promo, 0);
        String applied_promo_string = "<font color='#0f8ec7'>" + promoCode + " Applied" + "</font>";
        txtApplyCoupon.setText(Html.fromHtml(applied_promo_string, Html.FROM_HTML_MODE_LEGACY));
    }

    /**
     * Always returns a request object. It is filled only when online and both addresses exist;
     * otherwise a message is shown and the empty object is returned.
     */
    public SendJobToDriverRequestGS ClickOnBookNowBtn() {
        SendJobToDriverRequestGS data = new SendJobToDriverRequestGS();
        if (Utility.isConnected(this)) {
            if (CreateReservPickUp == null) {
                Toast.makeText(NewMyTripActivity.this, "Please select drop off location.", Toast.LENGTH_SHORT).show();
            } else if (CreateReservDropOff == null) {
                Toast.makeText(NewMyTripActivity.this, "Please select drop off location.", Toast.LENGTH_SHORT).show();
            } else {
                data.setUser_id(preference.getID());
                data.setSession(preference.getSESSION());
                data.setCurrent(UtilityCommon.send_current_date_time());
                data.setCompany_id("1076");
                data.setPickup_info(CreateReservPickUp);
                data.setDropoff_info(CreateReservDropOff);
                data.setService_type("PTP");
                // The fare sent is the highest fare among the chosen type's cars, or the
                // favourite-driver result.
                data.setReservation_fare(str_max_fare);
                data.setReservation_id("");
                data.setVehicle_type(selectedVehicleType);
                // Pickup date and time are both the current moment, reformatted from
                // UpcomingDateTimeSecFormat into the two request formats.
                data.setPu_date(Utility.format_Day_As_you_Want(UtilityCommon.send_current_date_time(), Utility.UpcomingDateTimeSecFormat, Utility.SelectJobRequestFormat));
                data.setPu_time(Utility.format_Day_As_you_Want(UtilityCommon.send_current_date_time(), Utility.UpcomingDateTimeSecFormat, Utility.fomated_time));
            }
        } else {
            UtilityCommon.showAlertDialog(this, "No Internet", "Please check your internet connection.", false);
        }
        return data;
    }


    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        checkConnection();
    }

    /**
     * When connected, the open NoInternet screen is closed through its static reference; the empty
     * catch covers the case where none is open. When offline, a NoInternet screen is started.
     */
    private void checkConnection() {
        if (ConnectivityReceiver.isConnected()) {
            try {
                NoInternet.act.finish();
            } catch (Exception e) {
            }

        } else {
            startActivity(new Intent(this, NoInternet.class));
        }
    }

    /**
     * Text that already contains "*" is shown as it is. For method "2", longer numbers show twelve
     * asterisks and the last four digits: "4242424242424242" becomes "************4242". Four
     * characters or fewer leave the label unchanged.
     */
    private void SetCreditCardData(GetCommonPaymentMethod bodyData) {
        if (null != bodyData && null != bodyData.getLast_four()) {
            if(bodyData.getLast_four().contains("*")){
                txtPaymentMode.setText(bodyData.getLast_four());
            } else if (bodyData.getPmt_method().equals("2")) {
                String pLast_four;
                if (bodyData.getLast_four().length() > 4) {
                    pLast_four = bodyData.getLast_four().substring(bodyData.getLast_four().length() - 4);
                    txtPaymentMode.setText("************" + pLast_four);
                }
            } else {
                txtPaymentMode.setText(bodyData.getLast_four());
            }
            setCardImage(bodyData.getPmt_method());
        } else {
            txtPaymentMode.setText(getResources().getString(R.string.add_card));
            imgPaymentCard.setImageResource(R.drawable.card_unknown);
        }
    }

    /**
     * Method values "2", "3", "11", "12" and "23" choose their own drawable, and any other value
     * gets card_unknown. A null value throws here.
     */
    private void setCardImage(String pmt_method) {
        if (pmt_method.equals("2")) {
            imgPaymentCard.setImageResource(R.drawable.card_unknown);
        } else if (pmt_method.equals("3")) {
            imgPaymentCard.setImageResource(R.drawable.ic_account_pay);
        } else if (pmt_method.equals("11")) {
            imgPaymentCard.setImageResource(R.drawable.ic_cash_card);
        } else if (pmt_method.equals("12")) {
            imgPaymentCard.setImageResource(R.drawable.ic_check);
        } else if (pmt_method.equals("23")) {
            imgPaymentCard.setImageResource(R.drawable.ic_bank_trasfer);
        } else {
            imgPaymentCard.setImageResource(R.drawable.card_unknown);
        }
    }
}
