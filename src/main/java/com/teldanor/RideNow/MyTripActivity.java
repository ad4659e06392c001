/*
 * Runs an on-demand ride booking screen built around a map. Location fixes, or an idle map camera,
 * set the pickup point. That point is reverse geocoded into a pickup stop object, and each pickup
 * change posts a nearby-car request whose reply builds a row of vehicle-type views and one car
 * marker per driver. Choosing a drop-off downloads and draws a directions route, then per-type ETA
 * requests fill in fares and ETAs through setDistanceDurationListener. Tapping a type, quick-book
 * or a favourite driver leads through the payment screen to a job request that is handed to the
 * job update screen.
 */
package com.teldanor.RideNow;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import com.google.maps.android.SphericalUtil;
import com.limoalliance.elite.R;
import com.teldanor.Location.GetDistanceDurationClass;
import com.teldanor.Location.SetLocationForASAPScreen;
import com.teldanor.Model.Common.CommonPickUpDropOffStopObj;
import com.teldanor.Model.Common.DirectionModel;
import com.teldanor.Model.Common.MarkerWithLatLng;
import com.teldanor.Model.GoogleModelClasses.GoogleGetCurrentAddressType;
import com.teldanor.Model.GoogleModelClasses.GoogleGetaddressTypeResults;
import com.teldanor.Model.GoogleModelClasses.GoogleGetaddressTypeResultsAddress_components;
import com.teldanor.Model.HereMapResponse.GetGeocoderResponseResponseView;
import com.teldanor.Model.HereMapResponse.GetGeocoderResponseResponseViewResult;
import com.teldanor.Model.HereMapResponse.GetGeocoderResponseResponseViewResultLocation;
import com.teldanor.Model.HereMapResponse.GetGeocoderResponseResponseViewResultLocationAddress;
import com.teldanor.Model.HereMapResponse.GetGeocoderResponseResponseViewResultLocationAddressAdditionalData;
import com.teldanor.Model.HereMapResponse.GetReverseGeocoderResponse;
import com.teldanor.Model.Request.GetNearestCarRequestGS;
import com.teldanor.Model.Request.SendJobToDriverRequestGS;
import com.teldanor.Model.Response.GetCarListResponse;
import com.teldanor.Model.Response.GetCommonPaymentMethod;
import com.teldanor.Model.Response.GetCreditCardResponseGSRecordPaymentmethod;
import com.teldanor.Model.Response.GetNearestVehicleTypeResponse;
import com.teldanor.Model.Response.GetReservationResponseGSRecordsRatesNew;
import com.teldanor.ReservationListing.PaymentActivity;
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

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyTripActivity extends AppCompatActivity implements Callback<Object>, OnMapReadyCallback, ConnectivityReceiver.ConnectivityReceiverListener, GoogleMap.OnMyLocationButtonClickListener, GetDistanceDurationClass.GetDistanceDuration {
    /**
     * This tag is passed to BaseWrapperClass with the nearby-car request and compared in
     * onSuccess, so only replies carrying the same tag are parsed below.
     */
    private static final String MyTripActivity = "MyTripActivityGetNearByCarsTest";
    BaseWrapperInterface baseWrapperInterface = new BaseWrapperInterface() {
        // Receives the nearby-car reply started by makeJsonObjReq. The reply is handled by its
        // "status" value: success builds or refreshes the car row and markers; the token and
        // session statuses log out; and error shows the no-car state.
        @Override
        public void onSuccess(Object body, String requestType) {
            // Replies for any other request type are ignored, because this callback object only
            // serves the nearby-car request.
            if (requestType.equalsIgnoreCase(MyTripActivity)) {
                try {
                    JSONObject jsonObject_main = (JSONObject) body;
                    String json_main_status = jsonObject_main.getString("status");

                    if (json_main_status.equalsIgnoreCase("success")) {

                        // An "N" value disables on-demand jobs. It is stored in the preference,
                        // and the screen closes, after the server message if one is given.
                        // finish() does not stop this method, so the record below is still parsed.
                        String allow_ondemandjob = jsonObject_main.optString("allow_ondemandjob");
                        if (allow_ondemandjob != null && !allow_ondemandjob.isEmpty() && allow_ondemandjob.equalsIgnoreCase("N")) {
                            String allowondemand_msg = jsonObject_main.optString("allowondemand_msg");
                            preference.setALLOW_ONdEMAND_JOB(allow_ondemandjob);
                            if (allowondemand_msg != null && !allowondemand_msg.isEmpty()) {
                                AlertDialog alertDialog = new AlertDialog.Builder(MyTripActivity.this).create();
                                alertDialog.setTitle(null);
                                alertDialog.setCancelable(false);
                                alertDialog.setMessage(allowondemand_msg);
                                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        MyTripActivity.this.finish();
                                    }
                                });
                                alertDialog.show();
                            } else {
                                MyTripActivity.this.finish();
                            }
                        }

                        // optJSONObject returns null when "record" is missing. That case is
                        // handled below as no cars, not as an error.
                        JSONObject jsonObject_main_record = jsonObject_main.optJSONObject("record");

                        if (jsonObject_main_record != null) {
                            JSONArray jsonObject_vehicle = jsonObject_main_record.getJSONArray("vehicle_types");
                            // An empty vehicle_types array hides the row and shows "No Car".
                            // Markers from an earlier reply stay on the map in this branch.
                            if (jsonObject_vehicle.length() > 0) {

                                VehicleTypeArrayList = new ArrayList<>();

                                if (jsonObject_vehicle.length() > 0) {
                                    ArrayList<String> compareVehicleType = new ArrayList<>();

                                    for (int i = 0; i < jsonObject_vehicle.length(); i++) {
                                        JSONObject last_name = jsonObject_vehicle.getJSONObject(i);
                                        GetNearestVehicleTypeResponse getVehicleType = new GetNearestVehicleTypeResponse();
                                        getVehicleType.setMax_seat_available(last_name.getString("max_seat_available"));
                                        getVehicleType.setLuggage_capacity(last_name.getString("luggage_capacity"));
                                        getVehicleType.setTotal_cars(last_name.getInt("total_cars"));
                                        getVehicleType.setVehicle_type_title(last_name.getString("vehicle_type_title"));
                                        getVehicleType.setActive_icon(last_name.getString("active_icon"));
                                        getVehicleType.setVehicle_type_id(last_name.getString("vehicle_type_id"));

                                        VehicleTypeArrayList.add(getVehicleType);
                                        compareVehicleType.add(getVehicleType.getVehicle_type_title());
                                    }

                                    // vechiletype_array holds the titles in the order of the views
                                    // now in the row. The views are rebuilt only when the new
                                    // title list differs, and ArrayList.equals compares order too.
                                    // For example, [Sedan, SUV] against [SUV, Sedan] rebuilds the
                                    // row; an identical list goes straight to getCars, which
                                    // refreshes data and markers without new views.
                                    if (vechiletype_array.size() <= 0) {
                                        vechiletype_array.clear();
                                        vechiletype_array.addAll(compareVehicleType);
                                        getImages(VehicleTypeArrayList, jsonObject_main_record);
                                    } else {
                                        if (compareVehicleType.equals(vechiletype_array)) {
                                            getCars(VehicleTypeArrayList, jsonObject_main_record);

                                        } else {
                                            vechiletype_array.clear();
                                            vechiletype_array.addAll(compareVehicleType);
                                            getImages(VehicleTypeArrayList, jsonObject_main_record);
                                        }
                                    }


                                }

                            } else {
                                if (LayoutBottomView.getVisibility() == View.VISIBLE) {
                                    LayoutBottomView.setVisibility(View.GONE);
                                }
                                txtPinEta.setText("No Car");
                                LayoutFavDriver.setVisibility(View.GONE);
                            }
                        } else {
                            // Without a record, car markers are removed only if the row was
                            // visible. In both cases the pins are reset below when a trip is set.
                            if (LayoutBottomView.getVisibility() == View.VISIBLE) {
                                LayoutBottomView.setVisibility(View.GONE);
                                if (markerList != null) {
                                    for (int j = 0; j < markerList.size(); j++) {
                                        markerList.get(j).getMarker().remove();
                                    }
                                    markerList.clear();
                                }
                            }


                            // With both ends set, the pins are redrawn with their plain labels
                            // instead of times, and changeETAs is cleared so later ETA replies
                            // leave the type views alone.
                            if (PickUpLatLng != null && DropOffLatLng != null) {
                                changeETAs = false;
                                setPickUpMarker(getResources().getString(R.string.pick_up), PickUpLatLng);
                                setDropOffMarker(getResources().getString(R.string.drop_off), DropOffLatLng);
                                showNoCarFoundView();
                            }

                        }


                    } else if (json_main_status.equalsIgnoreCase("invalidToken") || json_main_status.equalsIgnoreCase("session_expired") || json_main_status.equalsIgnoreCase("malformedToken")) {
                        preference.ClearApp();
                        String msg = jsonObject_main.getString("message");
                        Toast.makeText(MyTripActivity.this, msg, Toast.LENGTH_SHORT).show();
                        Intent i = new Intent(MyTripActivity.this, LoginScreen.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                        finish();
                    } else if (json_main_status.equalsIgnoreCase("error")) {
                        txtPinEta.setText("No Car");
                        showNoCarFoundView();
                        if (LayoutBottomView.getVisibility() == View.VISIBLE) {
                            LayoutBottomView.setVisibility(View.GONE);
                            if (markerList != null) {
                                for (MarkerWithLatLng markerWithLatLng : markerList) {
                                    markerWithLatLng.getMarker().remove();
                                }
                                markerList.clear();
                            }
                        }
                        if (PickUpLatLng != null && DropOffLatLng != null) {
                            changeETAs = false;
                            setPickUpMarker(getResources().getString(R.string.pick_up), PickUpLatLng);
                            setDropOffMarker(getResources().getString(R.string.drop_off), DropOffLatLng);
                            showNoCarFoundView();
                        }
                    } else if (json_main_status.equals("session_expired")) {

                        UtilityCommon.session_expired(MyTripActivity.this);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        @Override
        public void onFailure(Throwable e) {
            // When the nearby-car request fails, the car markers are removed and the drop-off is
            // kept. The next location fix sends a new request.
            if (LayoutBottomView.getVisibility() == View.VISIBLE) {
                LayoutBottomView.setVisibility(View.GONE);
                imageScrollLeft.setVisibility(View.GONE);
                imageScrollRight.setVisibility(View.GONE);
            }
            txtPinEta.setText("No Car");
            for (MarkerWithLatLng markerWithLatLng : markerList) {
                markerWithLatLng.getMarker().remove();
            }
            markerList.clear();
            showNoCarFoundView();
        }
    };
    @BindView(R.id.edPickUp)
    EditText lbPickUp;
    @BindView(R.id.edDropOff)
    EditText lbDropOff;
    /**
     * This view is shown while the user drags the map to pick a pickup point. It is hidden once a
     * route or trip distance is known and shown again by clearDropoffAndMap.
     */
    @BindView(R.id.toolbar1)
    View dragCenterMarker;
    @BindView(R.id.ll_progresss)
    LinearLayout layoutProgress;
    @BindView(R.id.lb_pin_pick_time)
    TextView txtPinEta;
    /**
     * The horizontal scroller that holds the vehicle-type row. Its visibility also serves as a
     * flag: ETA callbacks fit the camera only on the reply that first makes it visible.
     */
    @BindView(R.id.scroll_hori)
    HorizontalScrollView LayoutBottomView;
    /**
     * Each child is a CarTypeView whose index equals its position in VehicleTypeArrayList and
     * vechiletype_array. buttonClick and the ETA callbacks find views by that index.
     */
    @BindView(R.id.Layout_load_cars)
    LinearLayout LayoutLoadCars;
    @BindView(R.id.img_quick_ride)
    ImageView ImgQuickBook;
    @BindView(R.id.prog_vehc)
    ProgressBar progVehicle;
    @BindView(R.id.layout_fav_driver)
    RelativeLayout LayoutFavDriver;
    @BindView(R.id.imageScrollLeft)
    ImageView imageScrollLeft;
    @BindView(R.id.imageScrollRight)
    ImageView imageScrollRight;
    @BindView(R.id.lb_no_car_found)
    TextView txtNoCarFound;
    @BindView(R.id.maincoordinatelayout)
    CoordinatorLayout coordinatorLayout;
    /**
     * Request codes for startActivityForResult; onActivityResult branches on them to tell the
     * pickup, drop-off, payment and favourite-driver results apart.
     */
    private int PICKUP_ACTIVITY_RESULT = 101;
    private int DROPOFF_ACTIVITY_RESULT = 102;
    private int PAYMENT_ACTIVITY_RESULT = 103;
    private int FAVOURITE_ACTIVITY_RESULT = 104;
    /**
     * When PickUpLatLng and DropOffLatLng are both set, a trip is in progress and camera idles no
     * longer move the pickup. initalLatLng is the stored position read at start-up. The two retry
     * fields keep the last route endpoints so that ParserTask can request the route again.
     */
    private LatLng initalLatLng, LastCameraIdleLatLng, PickUpLatLng, DropOffLatLng,
            retryMakePathPickup, retryMakePathDropoff;
    /**
     * Address parts written by both geocoding replies. They are never reset between replies, so a
     * part missing from a later reply keeps the value from an earlier one.
     */
    private String locality = "", administrative_area_level_2 = "",
            administrative_area_level_1 = "", stateshort = "", country = "", countryshort = "",
            postal_code = "", formatedAddress = "", placeId = "";
    /**
     * The stop objects sent with the nearby-car request and the booking. The pickup is filled by
     * geocoding or the pickup screen, and the drop-off only by the drop-off screen. A null
     * drop-off means no trip has been chosen.
     */
    private CommonPickUpDropOffStopObj CreateReservDropOff, CreateReservPickUp;
    /**
     * isCurrentLocPickUp stays true until the user pans the map or picks a pickup. While it is
     * true, each location fix overwrites the pickup coordinates and the stored current position.
     */
    private boolean isFirstTime = false, isCurrentLocPickUp = true;
    private double DropOfLatitude = 0.0, DropOffLongitide = 0.0, pickUpLatitude = 0.0, pickUpLongitude = 0.0;
    /**
     * When true, ETA replies also write the ETA text into the matching vehicle-type view.
     * makePathOnMap, the distance reply and some getCars branches set it.
     */
    private boolean changeETAs = false;
    /**
     * Minutes from the nearest car to the pickup. setDropOffMarker adds it to the trip duration
     * when it computes the drop-off clock time.
     */
    private int paxToPickupduration = 0;
    /**
     * 15 seconds, used as both the normal and the fastest update interval, so fixes arrive no more
     * often than that.
     */
    private int mInterval = 15 * 1000;
    /**
     * vehicleHashMap maps a vehicle type title to every car of that type in the last reply.
     * FinalvehicleHashMap maps the title to only the nearest car, whose position is the ETA
     * destination.
     */
    private Multimap<String, GetCarListResponse> vehicleHashMap;
    private Multimap<String, GetCarListResponse> FinalvehicleHashMap;
    /**
     * Trip distance in metres and duration in seconds, both as strings. They are filled by the
     * route parser or the distance reply and are sent with the next nearby-car request; the
     * duration also feeds the drop-off pin time.
     */
    private String pickUpToDropOffDuration = "", pickUpToDropOff_distance_metres = "";
    private Polyline polyline;
    /**
     * Text for the pickup pin and the ETA label. It keeps its last value when a reply does not
     * recompute it.
     */
    private String durationCurent = "Pick-up";
    private GoogleMap googleMap;
    /**
     * The id of the type last tapped in the row. It is sent as vehicle_type in the booking
     * request.
     */
    private String selectedVehicleType = "";
    private LocationRequest mLocationRequest;
    /**
     * The vehicle type titles in row order. They are compared with each reply to decide whether
     * the row must be rebuilt.
     */
    private ArrayList<String> vechiletype_array;
    /**
     * The points the camera is fitted to: pickup, drop-off and, after a route is parsed, every
     * route point.
     */
    private ArrayList<LatLng> pickDropLLArray = null;
    /**
     * The cars handed to the payment and job screens. Depending on the path, this is the cars of
     * one type, all cars, or a favourite-driver list.
     */
    private ArrayList<GetCarListResponse> GetCarArrayList;
    private ArrayList<GetCarListResponse> GetFavDriverArrayList;
    private ArrayList<GetNearestVehicleTypeResponse> VehicleTypeArrayList;
    private Marker pickupMarker, dropoffmarker;
    private GlobalPassengerPreference preference;
    private FusedLocationProviderClient mFusedLocationClient;
    private CustomMapFragment mapFragment;

    /**
     * One entry per driver marker on the map, keyed by driver id. getCars adds, animates and
     * removes entries so that the map matches the latest reply.
     */
    private List<MarkerWithLatLng> markerList = new ArrayList<>();
    private Bitmap filledBitMap = null;
    /**
     * Icons scaled to 80x80, keyed by image URL and filled by Picasso callbacks. It lets later
     * calls to GetImageBitmap return each type's own icon.
     */
    private HashMap<String, Bitmap> iconBitmaps = new HashMap<>();
    /**
     * The highest grand total of the chosen cars, sent as reservation_fare. It stays "0.0" until a
     * type is tapped or a favourite-driver result supplies a fare.
     */
    private String str_max_fare = "0.0";
    /**
     * Built in onResume. The first reverse-geocoding reply looks up the country value in it to get
     * the short country code.
     */
    private HashMap<String, String> countryMap;
    private GetDistanceDurationClass getDistanceDurationClass;
    /**
     * Counts route retries after empty parser results. It is never reset, so at most 10 retries
     * happen over the activity's life.
     */
    private int parserCount = 0;
    /**
     * Set to 1 by the first reverse-geocoding call and to 0 by the Google geocoding call. The
     * failure handler uses it to decide between falling back and showing an error.
     */
    private int Case = 0;
    /**
     * Each fix triggers plotLocation, so a nearby-car request goes out at every update interval
     * while updates run. Once the user has chosen a pickup, the stored pickup coordinates are sent
     * unchanged, which refreshes the car positions around that point.
     */
    LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            if (locationResult == null) {
                return;
            }
            for (Location location : locationResult.getLocations()) {

                LatLng CurrentLatlng = new LatLng(location.getLatitude(), location.getLongitude());


                if (isCurrentLocPickUp) {
                    pickUpLatitude = CurrentLatlng.latitude;
                    pickUpLongitude = CurrentLatlng.longitude;
                    // Stored as strings. initView parses them as doubles on the next start, and
                    // the pickup and drop-off screens receive them as the current position.
                    preference.setCurrentLatitude("" + CurrentLatlng.latitude);
                    preference.setCurrentLongitude("" + CurrentLatlng.longitude);


                }
                if (isFirstTime) {
                    isFirstTime = false;

                }
                plotLocation(pickUpLatitude, pickUpLongitude);

            }
        }
    };

    /**
     * ButterKnife must bind the views before initView runs, because initView uses the bound
     * progress bar and later code uses the other views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asap_old);
        ButterKnife.bind(this);
        initView();


    }

    /**
     * Sets up state in a fixed order. The preference must exist before the stored coordinates are
     * parsed, and initalLatLng is set before getMapAsync so that onMapReady can centre the camera
     * on it.
     */
    private void initView() {
        isFirstTime = true;
        mFusedLocationClient = new FusedLocationProviderClient(this);
        vechiletype_array = new ArrayList<>();

        vehicleHashMap = ArrayListMultimap.create();
        vehicleHashMap.clear();
        FinalvehicleHashMap = ArrayListMultimap.create();
        FinalvehicleHashMap.clear();

        GetCarArrayList = new ArrayList<>();
        GetFavDriverArrayList = new ArrayList<>();
        mapFragment = (CustomMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // Tints the indeterminate spinner of the vehicle progress bar black with a multiply
        // filter.
        progVehicle.getIndeterminateDrawable().setColorFilter(
                getResources().getColor(R.color.black), PorterDuff.Mode.MULTIPLY);
        pickDropLLArray = new ArrayList<>();
        preference = GlobalPassengerPreference.getInstance(this);
        createLocationRequest();
        pickUpLatitude = Double.parseDouble(preference.getCurrentLatitude());
        pickUpLongitude = Double.parseDouble(preference.getCurrentLongitude());
        initalLatLng = new LatLng(pickUpLatitude, pickUpLongitude);
        getDistanceDurationClass = new GetDistanceDurationClass(this, this);
        try {
            // A stored 0.0 latitude or longitude is treated as no known position, and no
            // reverse-geocoding request is sent.
            if (pickUpLatitude != 0.0 && pickUpLongitude != 0.0) {
                getHereAddInDetailLatLng(pickUpLatitude + "," + pickUpLongitude);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mapFragment.getMapAsync(this);
        // Opens the no-internet screen at once if the device starts offline.
        checkConnection();
    }

    private void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(mInterval);
        mLocationRequest.setFastestInterval(mInterval);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        // Without permission, only the permission is requested. onResume calls this again once
        // the permission dialog closes.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2);
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            return;
        }
        // A null Looper makes the fused provider deliver results on the calling thread's looper.
        // Here that is the thread running onResume or clearDropoffAndMap.
        mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                mLocationCallback,
                null /* Looper */);
    }

    private void stopLocationUpdates() {
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
    }

    /**
     * Registers for connectivity changes and starts location updates on every resume. onPause
     * stops the updates again, so they run only while the screen is in front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.getInstance().setConnectivityListener(this);
        countryMap = UtilityCommon.countryCodeMap(this);
        startLocationUpdates();
    }

    /**
     * Dismisses the dialog kept in UtilityCommon before the screen leaves the foreground. Any
     * exception from dismissing is logged and ignored.
     */
    @Override
    public void onPause() {
        try {
            if (UtilityCommon.alertDialog != null) {
                UtilityCommon.alertDialog.dismiss();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        stopLocationUpdates();
        super.onPause();
    }

    /**
     * Repeats the dialog dismissal and the update stop for the case where the activity is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        try {
            if (UtilityCommon.alertDialog != null) {
                UtilityCommon.alertDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        stopLocationUpdates();
        super.onDestroy();
    }

    /**
     * Only the latitude is checked: 0.0 means no fix, and only a toast is shown. The request
     * itself reads the shared stop and trip fields, not these arguments.
     */
    public void plotLocation(double lat, double longi) {
        if (Utility.isConnected(this)) {
            if (lat == 0.0) {
                Toast.makeText(this, "No location found, please move to a better reception area.", Toast.LENGTH_SHORT).show();
            } else {
                makeJsonObjReq();
            }

        } else {
            UtilityCommon.showAlertDialog(this, "No Internet",
                    "Please check your internet connection.", false);
        }
    }

    /**
     * Without location permission the map is left unconfigured and permission is requested.
     * onRequestPermissionsResult calls this method again once code 2 is granted.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2);
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        } else {
            this.googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            this.googleMap.setMyLocationEnabled(true);
            this.googleMap.getUiSettings().setZoomControlsEnabled(true);
            this.googleMap.getUiSettings().setMyLocationButtonEnabled(true);
            this.googleMap.getUiSettings().setCompassEnabled(true);
            this.googleMap.getUiSettings().setRotateGesturesEnabled(true);
            this.googleMap.getUiSettings().setMapToolbarEnabled(false);
            this.googleMap.getUiSettings().setScrollGesturesEnabled(true);
            this.googleMap.setTrafficEnabled(false);
            this.googleMap.getUiSettings().setZoomGesturesEnabled(true);
            this.googleMap.setOnMyLocationButtonClickListener(this);
            // Runs after every pan or zoom while no full trip is set. Each idle moves the pickup
            // to the camera target and stops following the device location.
            this.googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                @Override
                public void onCameraIdle() {
                    if (PickUpLatLng == null || DropOffLatLng == null) {


                        pickUpLatitude = googleMap.getCameraPosition().target.latitude;
                        pickUpLongitude = googleMap.getCameraPosition().target.longitude;

                        isCurrentLocPickUp = false;
                        PickUpLatLng = new LatLng(pickUpLatitude, pickUpLongitude);
                        // The first idle (no earlier position) zooms to 17 and records the
                        // position. The zoom animation triggers another idle at the same latitude,
                        // which is only recorded. The field is written only in the else branch, so
                        // its latitude stays at the first recorded one. Any later idle at a
                        // different latitude relabels the pin, geocodes the point and requests
                        // cars.
                        if (LastCameraIdleLatLng != null && LastCameraIdleLatLng.latitude != pickUpLatitude) {
                            txtPinEta.setText(getResources().getString(R.string.pick_up));

                            if (Utility.isConnected(MyTripActivity.this)) {
                                if (DropOffLatLng == null) {

                                    setAddress(PickUpLatLng);
                                    plotLocation(PickUpLatLng.latitude, PickUpLatLng.longitude);
                                }
                            } else {
                                UtilityCommon.showAlertDialog(MyTripActivity.this, "No Internet",
                                        "Please check your internet connection.", false);
                            }

                        } else {
                            if (LastCameraIdleLatLng == null) {
                                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                                        new LatLng(googleMap.getCameraPosition().target.latitude,
                                                googleMap.getCameraPosition().target.longitude),
                                        17f);
                                googleMap.animateCamera(cameraUpdate);
                            }

                            LastCameraIdleLatLng = new LatLng(pickUpLatitude, pickUpLongitude);
                        }
                    }


                }
            });
            try {
                // The camera starts at the stored position, zoom 14, only when no drop-off is set
                // yet.
                if (DropOffLatLng == null) {
                    if (initalLatLng != null) {
                        this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(initalLatLng, 14.0f));
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Change position of my location button
            View mapView = mapFragment.getView();
            // Looks up views under the map view by fixed ids and rewrites their RelativeLayout
            // rules so the view sits at the bottom right. Margins are in pixels.
            if (mapView != null && mapView.findViewById(Integer.parseInt("1")) != null) {
                View locationButton = ((View) mapView.findViewById(Integer.parseInt("1")).getParent()).findViewById(Integer.parseInt("2"));
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) locationButton.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                params.setMargins(0, 0, 30, 10);
            }
            // Moves the view with id 0x1 to the bottom right with a 150-pixel bottom margin, but
            // only when its layout params are RelativeLayout params.
            View locationButton = mapFragment.getView().findViewById(0x1);
            if (locationButton != null && locationButton.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) locationButton.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                params.setMargins(0, 0, 30, 150);

            }

        }
    }

    /**
     * Only request code 2, the fine location request, is acted on. A denial, or an empty result
     * array, closes the screen; a grant reruns onMapReady to configure the map.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        switch (requestCode) {
            case 2:
                if (grantResults.length <= 0
                        || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Cab cannot be ordered without allowing location permission.", Toast.LENGTH_LONG).show();
                    this.finish();
                } else if (googleMap != null) {
                    onMapReady(googleMap);
                }
                break;
        }
    }

    /**
     * Rebuilds the vehicle-type row from the reply. Each view's tag is its index, which
     * buttonClick uses to look up the type. The rate and ETA texts hold placeholders until ETA
     * replies fill them. getCars then loads the cars into the rebuilt row.
     */
    private void getImages(final ArrayList<GetNearestVehicleTypeResponse> VehicleTypeArrayList, final JSONObject jsonObject_main_record) {
        try {

            LayoutLoadCars.removeAllViews();
            // The progress layout is shown only when both stops are set and it is currently
            // hidden. The ETA callbacks hide it again.
            if (CreateReservPickUp != null && CreateReservDropOff != null && layoutProgress != null && layoutProgress.getVisibility() == View.GONE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            for (int i = 0; i < VehicleTypeArrayList.size(); i++) {
                GetNearestVehicleTypeResponse getVehicleType_final = VehicleTypeArrayList.get(i);
                CarTypeView carTypeView = new CarTypeView(this);
                carTypeView.setOnClickListener(buttonClick);
                carTypeView.setTag(i);
                // Without an icon URL the view keeps its layout's default image. With one, Picasso
                // shows car_icon while loading and on error.
                if (getVehicleType_final.getActive_icon() != null && getVehicleType_final.getActive_icon().length() > 0) {
                    Picasso.get().load(getVehicleType_final.getActive_icon())
                            .placeholder(R.drawable.car_icon)
                            .error(R.drawable.car_icon)
                            .into(carTypeView.getImageView());

                }
                carTypeView.getTxt_luggage().setText(getVehicleType_final.getLuggage_capacity() + " Lugg");
                carTypeView.getTxt_pax_count().setText(getVehicleType_final.getMax_seat_available() + " Pax");
                getVehicleType_final.getTotal_cars();
                carTypeView.getDataText().setText(getVehicleType_final.getVehicle_type_title());
                carTypeView.getTxt_eta().setText("N/A");
                carTypeView.getTxt_od_rate().setText("0.0");
                carTypeView.getTxt_new_rate().setText("0.0");
                LayoutLoadCars.addView(carTypeView);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        // Only the left arrow is shown here, for three or more types. The right arrow appears only
        // after the left one is tapped.
        if (VehicleTypeArrayList.size() > 2) {
            setScrollImagesVisible(View.VISIBLE);
        } else {
            setScrollImagesVisible(View.GONE);
        }
        getCars(VehicleTypeArrayList, jsonObject_main_record);
    }

    /**
     * Handles a tap on a vehicle type. It collects that type's cars that have a positive, parsable
     * grand total and stores the highest parsed total as the fare. The payment screen opens only
     * when that maximum is above zero.
     */
    View.OnClickListener buttonClick = new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {
            int id = (int) arg0.getTag();

            for (int i = 0; i < LayoutLoadCars.getChildCount(); i++) {

                if (id == i) {
                    GetCarArrayList.clear();

                    // Cars are grouped by title, so the tapped view's index gives the title
                    // through VehicleTypeArrayList. The type id is kept for the booking.
                    GetNearestVehicleTypeResponse d = VehicleTypeArrayList.get(id);
                    selectedVehicleType = d.getVehicle_type_id();
                    Collection<GetCarListResponse> carListResponses = vehicleHashMap.get(d.getVehicle_type_title());
                    ArrayList<Float> grand_total = new ArrayList<>();
                    if (carListResponses.size() > 0) {
                        for (GetCarListResponse cl : carListResponses) {
                            // Example: totals "12.5", "0" and "abc". "abc" shows a toast and is
                            // skipped; 12.5 and 0 are parsed; only the 12.5 car goes into
                            // GetCarArrayList; the maximum 12.5 becomes str_max_fare; the payment
                            // screen opens. Empty or null totals are skipped without a toast.
                            if (cl.getGrand_total() != null && !cl.getGrand_total().isEmpty()) {
                                try {
                                    float grandtotal = Float.parseFloat(cl.getGrand_total());
                                    grand_total.add(grandtotal);
                                    if (grandtotal > 0) {
                                        GetCarArrayList.add(cl);
                                    }
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                    Toast.makeText(MyTripActivity.this, "Fare Unavailable for this job", Toast.LENGTH_LONG).show();
                                }

                            }
                        }
                        if (grand_total.size() > 0) {
                            str_max_fare = String.valueOf(Collections.max(grand_total));
                            if (Float.parseFloat(str_max_fare) > 0) {
                                Intent intent = new Intent(MyTripActivity.this, PaymentActivity.class);
                                intent.putExtra(UtilityCommon.EXTRA_CAR_LIST_DATA, GetCarArrayList);
                                intent.putExtra(UtilityCommon.EXTRA_ACTIVITY_TYPE, "MyTripActivity");
                                startActivityForResult(intent, PAYMENT_ACTIVITY_RESULT);
                            } else {
                                Toast.makeText(MyTripActivity.this, "This car is not available for ride.", Toast.LENGTH_SHORT).show();

                            }
                        } else {
                            Toast.makeText(MyTripActivity.this, "Fare Unavailable for this job", Toast.LENGTH_LONG).show();
                        }

                    } else {
                        Toast.makeText(MyTripActivity.this, "This car is not available for ride.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    };

    /**
     * Builds the nearby-car request from shared state. Before a trip is chosen, the stops may be
     * null and the distance and time empty, and the request is still sent. The reply reaches
     * baseWrapperInterface through the MyTripActivity tag.
     */
    private void makeJsonObjReq() {

        GetNearestCarRequestGS user = new GetNearestCarRequestGS();
        user.setUser_id(preference.getID());
        user.setSession(preference.getSESSION());
        user.setCurrent(UtilityCommon.send_current_date_time());
        user.setPickup_date_time(UtilityCommon.send_current_date_time());
        user.setCompany_id("1076");
        user.setOn_demand_radius(preference.getON_DEMAND_RADIUS());
        user.setDistance_metres(pickUpToDropOff_distance_metres);
        user.setTime_seconds(pickUpToDropOffDuration);
        user.setPickup_info(CreateReservPickUp);
        user.setDropoff_info(CreateReservDropOff);
        user.setAccount_id(preference.getAccountId());
        // Passenger accounts send is_booker "no"; any other user type is sent as a booker with the
        // booker ids.
        if (preference.getUSER_TYPE().equalsIgnoreCase("pax")) {
            user.setIs_booker("no");
        } else {
            user.setIs_booker("yes");
            user.setBooker_id(preference.getBookerID());
            user.setBooker_user_id(preference.getBookerUserID());
        }
        BaseWrapperClass baseWrapperClass = new BaseWrapperClass(MyTripActivity.this, baseWrapperInterface, MyTripActivity);
        baseWrapperClass.PostNearByCarData(user);

    }

    /**
     * Resets to a pickup-only state. googleMap.clear removes every marker and the route, so the
     * marker references and markerList are emptied to match. The drop-off fields are reset,
     * following the device location restarts, and the pickup is geocoded and queried again.
     */
    private void clearDropoffAndMap() {
        try {
            googleMap.clear();
            markerList.clear();
            this.pickupMarker = null;
            this.dropoffmarker = null;
            dragCenterMarker.setVisibility(View.VISIBLE);
            LayoutBottomView.setVisibility(View.GONE);
            imageScrollLeft.setVisibility(View.GONE);
            imageScrollRight.setVisibility(View.GONE);
            CreateReservDropOff = null;
            DropOfLatitude = 0.0;
            DropOffLongitide = 0.0;
            DropOffLatLng = null;
            lbDropOff.setText("");
            startLocationUpdates();
            setAddress(PickUpLatLng);
            // If PickUpLatLng is null, the last two steps throw and the catch swallows it. The
            // drop-off fields have already been reset by then.
            plotLocation(PickUpLatLng.latitude, PickUpLatLng.longitude);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For each known type title, reads that title's car array from the record and fills
     * vehicleHashMap and the favourites list. It moves or adds one marker per driver and removes
     * markers of drivers no longer listed. It then asks for an ETA from the pickup to the nearest
     * car of each type.
     */
    private void getCars(ArrayList<GetNearestVehicleTypeResponse> VehicleTypeArrayList, JSONObject jsonObject_main_record) {
        try {
            Set<String> replyDriverIds = new HashSet<>();
            GetFavDriverArrayList.clear();
            vehicleHashMap.clear();
            FinalvehicleHashMap.clear();
            // Nothing is parsed while vechiletype_array is empty. A JSONException in any car stops
            // parsing for all later cars, and the stale-marker sweep is skipped as well.
            if (vechiletype_array.size() > 0) {

                for (GetNearestVehicleTypeResponse nearestVehicleTypeResponse : VehicleTypeArrayList) {

                    JSONArray jsonObject_vehicle = jsonObject_main_record.optJSONArray(nearestVehicleTypeResponse.getVehicle_type_title());
                    // A type listed in vehicle_types but with no array under its title is skipped,
                    // so it gets no cars and no ETA request.
                    if (jsonObject_vehicle == null)
                        continue;

                    for (int j = 0; j < jsonObject_vehicle.length(); j++) {
                        JSONObject last_name = jsonObject_vehicle.getJSONObject(j);
                        GetCarListResponse getVehicleType = new GetCarListResponse();
                        getVehicleType.setDriver_name(last_name.getString("driver_name"));
                        getVehicleType.setCompany_id(last_name.getString("company_id"));
                        getVehicleType.setLatitude(last_name.getString("latitude"));
                        getVehicleType.setLongitude(last_name.getString("longitude"));
                        getVehicleType.setBearing(last_name.getString("bearing"));
                        getVehicleType.setDriver_fleet_id(last_name.getString("driver_fleet_id"));
                        getVehicleType.setDriver_id(last_name.getString("driver_id"));
                        getVehicleType.setAvalable_status(last_name.getString("avalable_status"));
                        getVehicleType.setCompany_name(last_name.getString("company_name"));
                        getVehicleType.setRadiusunit(last_name.getString("radiusunit"));
                        getVehicleType.setCurrency_symbol(last_name.getString("currency_symbol"));
                        getVehicleType.setMap_icon(last_name.getString("map_icon"));
                        getVehicleType.setVehicle_type_title(last_name.getString("vehicle_type_title"));
                        getVehicleType.setImage_url(last_name.getString("image_url"));
                        // An empty distance becomes 0. A non-empty value must parse as an int, or
                        // getInt throws and ends the whole parse.
                        if (last_name.getString("distance") != null) {
                            if (!last_name.getString("distance").equalsIgnoreCase("")) {
                                getVehicleType.setDistance(last_name.getInt("distance"));
                            } else {
                                getVehicleType.setDistance(0);
                            }

                        } else {
                            getVehicleType.setDistance(0);
                        }

                        getVehicleType.setGrand_total(last_name.getString("grand_total"));
                        // An empty "rate" means no rate. Otherwise "rate" is read as an object,
                        // and a missing field is caught here so the car is still added without
                        // rates.
                        if (last_name.getString("rate").equalsIgnoreCase("")) {
                            getVehicleType.setRate(null);
                        } else {
                            try {
                                JSONObject jsonObject_record = last_name.optJSONObject("rate");
                                GetReservationResponseGSRecordsRatesNew rates = new GetReservationResponseGSRecordsRatesNew();
                                rates.setBase_fare(jsonObject_record.getString("base_fare"));
                                rates.setHour_rate(jsonObject_record.getString("hour_rate"));
                                rates.setKm_rate(jsonObject_record.getString("km_rate"));
                                rates.setMile_rate(jsonObject_record.getString("mile_rate"));
                                rates.setMin_fare(jsonObject_record.getString("min_fare"));
                                rates.setMin_rate(jsonObject_record.getString("min_rate"));
                                getVehicleType.setRate(rates);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        getVehicleType.setFav_driver(last_name.getString("fav_driver"));
                        // A fav_driver of "1" also puts the car in the favourites list; it stays
                        // in vehicleHashMap as well.
                        if (last_name.getString("fav_driver").equalsIgnoreCase("1")) {
                            GetFavDriverArrayList.add(getVehicleType);
                        }
                        vehicleHashMap.put(nearestVehicleTypeResponse.getVehicle_type_title(), getVehicleType);
                        replyDriverIds.add(getVehicleType.getDriver_id());
                        boolean makeMarker = false;
                        // When markerList is empty, the car gets a new marker without matching.
                        // This is the case for the first car of a first reply; after that, the
                        // list is no longer empty and later cars go through matching.
                        if (markerList.size() > 0) {

                            for (int k = 0; k < markerList.size(); k++) {
                                // Markers are matched by driver id. Markers of ids not in this
                                // reply are removed after all types are read.
                                if (markerList.get(k).getDriverReference().equals(getVehicleType.getDriver_id())) {

                                    // An unparsable bearing animates the marker to rotation 0. The
                                    // move and the rotation both animate over three seconds in
                                    // rotateMarker.
                                    float rotation = 0;
                                    try {
                                        rotation = Float.parseFloat(getVehicleType.getBearing());
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                    rotateMarker(markerList.get(k).getMarker(), new LatLng(Double.parseDouble(getVehicleType.getLatitude()), Double.valueOf(getVehicleType.getLongitude())), rotation);

                                    markerList.get(k).setDriverAvailableRightNow(true);
                                    makeMarker = true;
                                }
                            }
                        } else {
                            // If building the icon throws, the same marker is added with the
                            // bundled sedan icon instead.
                            try {
                                Marker m = googleMap.addMarker(new MarkerOptions()
                                        .position(new LatLng(Double.parseDouble(getVehicleType.getLatitude()),
                                                Double.valueOf(getVehicleType.getLongitude())))
                                        .anchor(0.5f, 0.5f)
                                        .icon(BitmapDescriptorFactory
                                                .fromBitmap(GetImageBitmap(getVehicleType.getMap_icon())))
                                        .flat(true));
                                MarkerWithLatLng markerWithLatLng = new MarkerWithLatLng(m, new LatLng(Double.parseDouble(getVehicleType.getLatitude()),
                                        Double.valueOf(getVehicleType.getLongitude())), getVehicleType.getDriver_id(), false);

                                markerList.add(markerWithLatLng);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Marker m = googleMap.addMarker(new MarkerOptions()
                                        .position(new LatLng(Double.parseDouble(getVehicleType.getLatitude()),
                                                Double.valueOf(getVehicleType.getLongitude())))
                                        .anchor(0.5f, 0.5f)
                                        .icon(BitmapDescriptorFactory
                                                .fromResource((R.drawable.sedan)))
                                        .flat(true));
                                MarkerWithLatLng markerWithLatLng = new MarkerWithLatLng(m, new LatLng(Double.parseDouble(getVehicleType.getLatitude()),
                                        Double.valueOf(getVehicleType.getLongitude())), getVehicleType.getDriver_id(), false);

                                markerList.add(markerWithLatLng);
                            }

                            makeMarker = true;
                        }

                        // Reached when no existing marker carries this driver id, so a new marker
                        // is added for a driver who has just appeared.
                        if (!makeMarker) {
                            try {
                                Marker m = googleMap.addMarker(new MarkerOptions()
                                        .position(new LatLng(Double.parseDouble(getVehicleType.getLatitude()),
                                                Double.valueOf(getVehicleType.getLongitude())))
                                        .anchor(0.5f, 0.5f)
                                        .icon(BitmapDescriptorFactory
                                                .fromBitmap(GetImageBitmap(getVehicleType.getMap_icon())))
                                        .flat(true));
                                MarkerWithLatLng markerWithLatLng = new MarkerWithLatLng(m, new LatLng(Double.parseDouble(getVehicleType.getLatitude()),
                                        Double.valueOf(getVehicleType.getLongitude())), getVehicleType.getDriver_id(), false);

                                markerList.add(markerWithLatLng);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Marker m = googleMap.addMarker(new MarkerOptions()
                                        .position(new LatLng(Double.parseDouble(getVehicleType.getLatitude()),
                                                Double.valueOf(getVehicleType.getLongitude())))
                                        .anchor(0.5f, 0.5f)
                                        .icon(BitmapDescriptorFactory
                                                .fromResource((R.drawable.sedan)))
                                        .flat(true));
                                MarkerWithLatLng markerWithLatLng = new MarkerWithLatLng(m, new LatLng(Double.parseDouble(getVehicleType.getLatitude()),
                                        Double.valueOf(getVehicleType.getLongitude())), getVehicleType.getDriver_id(), false);

                                markerList.add(markerWithLatLng);
                            }
                        }
                    }

                }

                // The iterator's remove deletes entries safely while looping. Each removed marker
                // is also taken off the map first.
                for (Iterator<MarkerWithLatLng> it = markerList.iterator(); it.hasNext(); ) {
                    MarkerWithLatLng markerWithLatLng = it.next();
                    if (!replyDriverIds.contains(markerWithLatLng.getDriverReference())) {
                        markerWithLatLng.getMarker().remove();
                        it.remove();
                    }
                }

                // Picks the nearest car per type by its distance field. For example, distances
                // [1200, 300, 300] give minimum 300, and indexOf returns the first match, the
                // second car. Each key returned by keySet has at least one car, so min always has
                // input.
                Set<String> key = vehicleHashMap.keySet();
                GetCarListResponse responseMinDistance = null;
                ArrayList<Float> distanceList = new ArrayList<>();
                int minIndex;
                for (String vehicle_title : key) {
                    distanceList.clear();
                    Collection<GetCarListResponse> carlist = vehicleHashMap.get(vehicle_title);
                    ArrayList<GetCarListResponse> carlistArr = new ArrayList<>();

                    for (GetCarListResponse responce : carlist
                    ) {
                        int distance = responce.getDistance();
                        carlistArr.add(responce);
                        distanceList.add((float) distance);
                    }
                    minIndex = distanceList.indexOf(Collections.min(distanceList));
                    try {
                        responseMinDistance = carlistArr.get(minIndex);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LatLng l_destination = new LatLng(Double.parseDouble(responseMinDistance.getLatitude()), Double.valueOf(responseMinDistance.getLongitude()));
                    // The ETA origin is the chosen pickup when a trip is set. Otherwise it is the
                    // stored pickup coordinates, and then changeETAs is set so the ETA is also
                    // written into the type view. Request code 301 marks these calls for
                    // setDistanceDurationListener.
                    if (PickUpLatLng != null && DropOffLatLng != null) {
                        getDistanceDurationClass.callHereEtaWebApi(PickUpLatLng.latitude + "," + PickUpLatLng.longitude, l_destination.latitude + "," + l_destination.longitude, 301, vehicle_title);

                    } else if (initalLatLng != null && DropOffLatLng != null) {
                        getDistanceDurationClass.callHereEtaWebApi(initalLatLng.latitude + "," + initalLatLng.longitude, l_destination.latitude + "," + l_destination.longitude, 301, vehicle_title);
                        changeETAs = false;
                    } else {
                        changeETAs = true;
                        getDistanceDurationClass.callHereEtaWebApi(pickUpLatitude + "," + pickUpLongitude, l_destination.latitude + "," + l_destination.longitude, 301, vehicle_title);
                    }
                    // Only the nearest car is stored per title. The ETA callback reads its
                    // currency symbol when it formats the fare text.
                    FinalvehicleHashMap.put(vehicle_title, responseMinDistance);
                }

            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Geocodes on a background thread with the platform Geocoder. The result replaces
     * CreateReservPickUp and the pickup text.
     */
    private void setAddress(LatLng latLng) {
        new addressClass().execute(latLng);
    }

    /**
     * Returns a marker icon bitmap. A Picasso result for the URL, scaled to 80x80, is used if one
     * is already stored. Otherwise the bundled sedan icon is returned on the main thread, and the
     * image is fetched directly from the URL on any other thread.
     */
    public Bitmap GetImageBitmap(final String imgUrl) {
        // Picasso calls back asynchronously. On success the bitmap is scaled to 80x80 pixels and
        // stored under its URL for later calls.
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                filledBitMap = bitmap;
                filledBitMap = Bitmap.createScaledBitmap(filledBitMap, 80, 80, false);
                iconBitmaps.put(imgUrl, filledBitMap);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                Log.i("Pass", "Bitmap onBitmapFailed");
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                Log.i("Pass", "Bitmap onPrepareLoad");
            }
        };
        // The load runs asynchronously, so the first call for a URL usually finds nothing cached
        // yet and uses one of the branches below.
        Picasso.get().load(imgUrl).into(target);
        // Loaded icons are kept per URL, so each car type keeps its own icon.
        Bitmap cachedIcon = iconBitmaps.get(imgUrl);
        if (cachedIcon != null) {
            return cachedIcon;
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            return BitmapFactory.decodeResource(getResources(), R.drawable.sedan);
        } else {
            // Off the main thread, the image is downloaded at full size and returned unscaled. It
            // is not put in iconBitmaps, and null is returned on an I/O error.
            HttpURLConnection connection = null;
            InputStream input = null;
            try {
                URL url = new URL(imgUrl);
                connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                input = connection.getInputStream();
                filledBitMap = BitmapFactory.decodeStream(input);
                return filledBitMap;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                // The stream and the connection are released on every path, including after the
                // early return of the bitmap.
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException ignored) {
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }

    /**
     * Case is set before the call so a failure falls back to Google geocoding. The reply arrives
     * in onResponse, and the request's "prox" query parameter holds the "lat,lng" string reused
     * for the fallback.
     */
    public void getHereAddInDetailLatLng(String latLng) {
        Case = 1;
        RetroWrapper baseWrapper = new RetroWrapper(MyTripActivity.this, this, true, 4);
        baseWrapper.getHereMapRevGeoCoding(latLng);
    }

    /**
     * Case 0 marks this as the last lookup, so a failure here shows an error instead of trying
     * again.
     */
    public void getGoogleAddInDetailLatLng(String latLng) {
        Case = 0;
        RetroWrapper baseWrapper = new RetroWrapper(MyTripActivity.this, this, true, 1);
        baseWrapper.getmapdeails(latLng);
    }

    /**
     * Handles both geocoding replies. For the first service, any missing level (response, view,
     * result, location, address) repeats the lookup with Google for the same "prox" coordinates.
     * Non-200 or null responses go to the shared failure handler.
     */
    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        if (response != null && response.code() == 200) {
            if (response.body() instanceof GetReverseGeocoderResponse) {
                String currentLat = call.request().url().queryParameter("prox");
                if (currentLat.length() > 5 && currentLat.contains(",")) {
                    Double.parseDouble(currentLat.substring(0, currentLat.indexOf(",")));
                    Double.parseDouble(currentLat.substring(currentLat.indexOf(",") + 1));
                }
                GetReverseGeocoderResponse getReverseGeocoderResponse = (GetReverseGeocoderResponse) response.body();
                if (getReverseGeocoderResponse != null && getReverseGeocoderResponse.getResponse() != null) {
                    List<GetGeocoderResponseResponseView> view = getReverseGeocoderResponse.getResponse().getView();
                    if (view != null && view.size() > 0) {
                        List<GetGeocoderResponseResponseViewResult> result = view.get(0).getResult();
                        if (result != null && result.size() > 0) {
                            GetGeocoderResponseResponseViewResultLocation location = result.get(0).getLocation();
                            if (location != null) {
                                CommonPickUpDropOffStopObj createReservStops = new CommonPickUpDropOffStopObj();
                                GetGeocoderResponseResponseViewResultLocationAddress locationAddress = location.getAddress();
                                if (location.getDisplayPosition() != null && locationAddress != null) {
                                    formatedAddress = locationAddress.getLabel();
                                    locality = locationAddress.getCity();
                                    stateshort = locationAddress.getState();
                                    // The short country code comes from countryMap, which onResume
                                    // builds. The long country and state names come from the
                                    // additional data below.
                                    countryshort = countryMap.get(locationAddress.getCountry());
                                    postal_code = locationAddress.getPostalCode();

                                    for (GetGeocoderResponseResponseViewResultLocationAddressAdditionalData data : locationAddress.getAdditionalData()) {
                                        if (data.getKey().equalsIgnoreCase("CountryName")) {
                                            country = data.getValue();
                                        } else if (data.getKey().equalsIgnoreCase("StateName")) {
                                            administrative_area_level_1 = data.getValue();
                                        }

                                    }


                                    // The pickup stop is replaced only when a postal code is
                                    // present. Its coordinates are the pickup coordinates at the
                                    // time of the reply, and placeId holds whatever the last
                                    // Google reply set.
                                    if (postal_code != null) {
                                        lbPickUp.setText(formatedAddress);
                                        createReservStops.setAddress_id("0");
                                        createReservStops.setAddress(formatedAddress);

                                        createReservStops.setCity(locality);

                                        createReservStops.setState(administrative_area_level_1);
                                        createReservStops.setStateshort(stateshort);
                                        createReservStops.setCountry(country);
                                        createReservStops.setCountryshort(countryshort);
                                        createReservStops.setZip(postal_code);
                                        createReservStops.setLatitude(pickUpLatitude + "");
                                        createReservStops.setLongitude(pickUpLongitude + "");
                                        createReservStops.setType("Address");
                                        createReservStops.setPlace_id(placeId);
                                        CreateReservPickUp = createReservStops;

                                    }
                                } else {
                                    getGoogleAddInDetailLatLng(currentLat);
                                }
                            } else {
                                getGoogleAddInDetailLatLng(currentLat);
                            }
                        } else {
                            getGoogleAddInDetailLatLng(currentLat);
                        }
                    } else {
                        getGoogleAddInDetailLatLng(currentLat);
                    }
                } else {
                    getGoogleAddInDetailLatLng(currentLat);
                }
            } else if (response.body().getClass().getSimpleName().equals(GoogleGetCurrentAddressType.class.getSimpleName()) && response.body() instanceof GoogleGetCurrentAddressType) {
                CommonPickUpDropOffStopObj createReservStops = new CommonPickUpDropOffStopObj();
                GoogleGetCurrentAddressType googleGetCurrentAddressType = (GoogleGetCurrentAddressType) response.body();
                if (googleGetCurrentAddressType != null) {
                    if (googleGetCurrentAddressType.getResults() != null && googleGetCurrentAddressType.getResults().size() > 0) {
                        formatedAddress = googleGetCurrentAddressType.getResults().get(0).getFormatted_address();
                        placeId = googleGetCurrentAddressType.getResults().get(0).getPlace_id();
                        if (googleGetCurrentAddressType.getResults().get(0).getGeometry() != null && googleGetCurrentAddressType.getResults().get(0).getGeometry().getLocation() != null) {
                            googleGetCurrentAddressType.getResults().get(0).getGeometry().getLocation().getLat();
                            googleGetCurrentAddressType.getResults().get(0).getGeometry().getLocation().getLng();
                        }

                        if (googleGetCurrentAddressType.getResults().get(0).getAddress_components() != null && googleGetCurrentAddressType.getResults().get(0).getAddress_components().size() > 0) {
                            for (int j = 0; j < googleGetCurrentAddressType.getResults().get(0).getAddress_components().size(); j++) {
                                GoogleGetaddressTypeResultsAddress_components addressArray = googleGetCurrentAddressType.getResults().get(0).getAddress_components().get(j);
                                if (addressArray != null && addressArray.getTypes() != null && addressArray.getTypes().size() > 0) {
                                    List<String> typeArr = addressArray.getTypes();
                                    for (int k = 0; k < typeArr.size(); k++) {
                                        String type = addressArray.getTypes().get(k);

                                        if (type != null && !type.equalsIgnoreCase("premise") && !type.equalsIgnoreCase("neighborhood")) {
                                            if (type.equalsIgnoreCase("locality")) {
                                                locality = addressArray.getLong_name();
                                            } else if (type.equalsIgnoreCase("administrative_area_level_2")) {
                                                administrative_area_level_2 = addressArray.getLong_name();
                                            } else if (type.equalsIgnoreCase("administrative_area_level_1")) {
                                                administrative_area_level_1 = addressArray.getLong_name();
                                                stateshort = addressArray.getShort_name();
                                            } else if (type.equalsIgnoreCase("country")) {
                                                country = addressArray.getLong_name();
                                                countryshort = addressArray.getShort_name();
                                            } else if (type.equalsIgnoreCase("postal_code")) {
                                                postal_code = addressArray.getLong_name();

                                            }
                                        }


                                    }

                                }
                            }
                        }


                        if (postal_code != null) {
                            lbPickUp.setText(formatedAddress);
                            createReservStops.setAddress_id("0");
                            createReservStops.setAddress(formatedAddress);
                            // An empty locality falls back to administrative_area_level_2 for the
                            // city, for example when the results have no locality component.
                            if (locality.length() > 0) {
                                createReservStops.setCity(locality);
                            } else {
                                createReservStops.setCity(administrative_area_level_2);
                            }

                            createReservStops.setState(administrative_area_level_1);
                            createReservStops.setStateshort(stateshort);
                            createReservStops.setCountry(country);
                            createReservStops.setCountryshort(countryshort);
                            createReservStops.setZip(postal_code);
                            createReservStops.setLatitude(pickUpLatitude + "");
                            createReservStops.setLongitude(pickUpLongitude + "");
                            createReservStops.setType("Address");
                            createReservStops.setPlace_id(placeId);
                            CreateReservPickUp = createReservStops;

                        }

                    } else {
                        // An empty result list shows the error message carried in the reply.
                        UtilityCommon.showAlertDialog(this, getResources().getString(com.rilixtech.R.string.app_name), googleGetCurrentAddressType.getError_message(), true);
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

    /**
     * A failed first lookup is retried once with Google for the same coordinates. Because that
     * call sets Case to 0, a second failure shows the common error dialog.
     */
    private void handleHereMapCommonFailureCase(Call<Object> call) {
        if (Case == 1) {
            getGoogleAddInDetailLatLng(call.request().url().queryParameter("prox"));
        } else {

            UtilityCommon.showAlertDialog(this, getResources().getString(com.rilixtech.R.string.app_name), getResources().getString(R.string.error_common), true);
        }
    }

    /**
     * Turns the marker toward the travel direction: SphericalUtil gives the heading from the old
     * point to the new one, and the move is then animated.
     */
    public void updateMyLocation(LatLng oldLatLng, LatLng newLatLng, Marker mMarker) {
        float bearing = (float) SphericalUtil.computeHeading(oldLatLng, newLatLng);
        rotateMarker(mMarker, newLatLng, bearing);
    }

    /**
     * Animates over three seconds with linear timing. Each frame interpolates the position along
     * the sphere and the rotation along the shorter turn. A null marker is ignored.
     */
    private void rotateMarker(final Marker marker, final LatLng toPosition, final float rotation) {
        if (marker != null) {
            final LatLng startPosition = marker.getPosition();
            final float startRotation = marker.getRotation();
            final LatLngInterpolator latLngInterpolator = new LatLngInterpolator.Spherical();

            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
            valueAnimator.setDuration(3000);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    try {
                        float t = valueAnimator.getAnimatedFraction();
                        LatLng newPosition = latLngInterpolator.interpolate(t, startPosition, toPosition);
                        float bearing = computeRotation(t, startRotation, rotation);
                        marker.setRotation(bearing);
                        marker.setPosition(newPosition);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            valueAnimator.start();
        }
    }

    /**
     * Interpolates an angle along the shorter way round. For start 350 and end 10: -340 becomes
     * 20, which is at most 180, so the turn is +20, and at fraction 0.5 the result is 360 % 360 =
     * 0. For start 10 and end 350, the turn is -20 and also passes through 0.
     */
    private static float computeRotation(float fraction, float start, float end) {
        float normalizeEnd = end - start;
        float normalizedEndAbs = (normalizeEnd + 360) % 360;

        float direction = (normalizedEndAbs > 180) ? -1 : 1;
        float rotation;
        if (direction > 0) {
            rotation = normalizedEndAbs;
        } else {
            rotation = normalizedEndAbs - 360;
        }

        float result = fraction * rotation + start;
        return (result + 360) % 360;
    }

    /**
     * Request code 301 carries a per-type ETA from the pickup to the nearest car of that type,
     * with the type title as key. Any other code carries the pickup-to-drop-off distance and
     * duration. The duration is treated as seconds.
     */
    @Override
    public void setDistanceDurationListener(int dist_meter, int duration, int requestCode, String vehicle_title_key) {

        if (requestCode == 301) {
            String picToDropOffDur = UtilityCommon.secToTime(duration);
            Set<String> key = FinalvehicleHashMap.keySet();

            // The title's index in vechiletype_array is the row index. An unknown title gives -1,
            // getChildAt returns null, and the resulting exception is caught below, so that reply
            // changes nothing.
            int position = vechiletype_array.indexOf(vehicle_title_key);
            CarTypeView carTypeView = (CarTypeView) LayoutLoadCars.getChildAt(position);

            try {
                String vehicle_title = carTypeView.getDataText().getText().toString();

                // A title containing "Fleet" is cut before its last "(". For example, "Sedan
                // (Fleet)" becomes "Sedan", matching the key used in the multimaps.
                if (vehicle_title.contains("Fleet")) {
                    vehicle_title = vehicle_title.substring(0, vehicle_title.lastIndexOf("(")).trim();
                }

                float grand_total_min, grand_total_max;
                boolean isDiffMinAndMax = false;
                Set<String> key_vehicle_hash = vehicleHashMap.keySet();
                Collection<GetCarListResponse> vehicle_hash_grand_total = vehicleHashMap.get(vehicle_title);
                grand_total_min = grand_total_max = 0;
                if (key_vehicle_hash.contains(vehicle_title)) {
                    ArrayList<Float> grand_total = new ArrayList<>();
                    for (GetCarListResponse responce : vehicle_hash_grand_total
                    ) {
                        grand_total.add(Float.parseFloat(responce.getGrand_total()));
                    }
                    // For example, totals [20, 20, 25] give minimum 20 with frequency 2 out of 3,
                    // so a range such as "$20.00 - 25.00" is shown. [20, 20] shows "$20.00". A
                    // non-numeric total throws and drops the reply.
                    grand_total_min = Collections.min(grand_total);
                    grand_total_max = Collections.max(grand_total);

                    int freqminrate = Collections.frequency(grand_total, grand_total_min);

                    // Min and Max rate is different when freq of min rate is not equal to freq of computed arraylist
                    isDiffMinAndMax = (freqminrate != grand_total.size());
                }

                if (key.contains(vehicle_title)) {
                    Collection<GetCarListResponse> carlistsingleAvailabeCar = FinalvehicleHashMap.get(vehicle_title);

                    for (GetCarListResponse singleAvailabeCar : carlistsingleAvailabeCar
                    ) {


                        String rates = "";
                        if (isDiffMinAndMax) {
                            rates = String.format("%s%.2f - %.2f", singleAvailabeCar.getCurrency_symbol(), grand_total_min, grand_total_max);
                        } else {
                            rates = String.format("%s%.2f", singleAvailabeCar.getCurrency_symbol(), grand_total_min);
                        }
                        carTypeView.getTxt_od_rate().setText(rates);
                        carTypeView.getTxt_new_rate().setText(rates);
                        if (changeETAs) {
                            carTypeView.getTxt_eta().setText(picToDropOffDur);
                        }

                        // Integer division to minutes: 754 seconds gives 12 and the label "12-17
                        // min". From 56 minutes up, for example 3600 seconds, the formatted
                        // duration is shown instead.
                        paxToPickupduration = duration / 60;


                        if (paxToPickupduration <= 55) {
                            durationCurent = paxToPickupduration + "-" + (paxToPickupduration + 5) + " min";
                        } else {
                            durationCurent = picToDropOffDur;
                        }


                        txtPinEta.setText(durationCurent);

                    }
                    // With a trip set, the pickup pin shows the car ETA and the drop-off pin shows
                    // the arrival clock time.
                    if (PickUpLatLng != null && DropOffLatLng != null) {
                        setPickUpMarker(durationCurent, PickUpLatLng);
                        setDropOffMarker(pickUpToDropOffDuration, DropOffLatLng);
                    }

                    // Each ETA reply shows the favourite-driver button when favourites exist.
                    if (GetFavDriverArrayList.size() > 0) {
                        LayoutFavDriver.setVisibility(View.VISIBLE);
                    }

                    // Only the first ETA reply after the row was hidden reveals it, clears the
                    // no-car text and fits the camera. The 500 ms delay lets the row appear before
                    // the fit.
                    if (PickUpLatLng != null && DropOffLatLng != null) {
                        if (LayoutBottomView.getVisibility() != View.VISIBLE) {
                            LayoutBottomView.setVisibility(View.VISIBLE);

                            hideNoCarFoundView();
                            if (pickDropLLArray != null && pickDropLLArray.size() > 0) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        zoomToCoverAllMarkers(pickDropLLArray, googleMap);
                                    }
                                }, 500);

                            }
                        }
                    }
                    layoutProgress.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        } else {
            // A zero distance is handled as unreachable. The trip is cleared and the distance
            // dialog is shown with true as its last argument, but only when no shared dialog is on
            // screen.
            if (dist_meter == 0) {
                Boolean shouldFinish = true;
                if (UtilityCommon.alertDialog != null) {
                    if (!UtilityCommon.alertDialog.isShowing()) {
                        clearDropoffAndMap();
                        UtilityCommon.showAlertDialog(this, "Error!!",
                                "Woah, those locations are more than 500 miles apart, we can't book you a ride that far. Are you sure your locations are correct?", shouldFinish);
                    }

                } else {
                    clearDropoffAndMap();
                    UtilityCommon.showAlertDialog(this, "Error!!",
                            "Woah, those locations are more than 500 miles apart, we can't book you a ride that far. Are you sure your locations are correct?", shouldFinish);

                }

            } else {
                // Stores the trip distance and duration and places both pins. It adds both points
                // to pickDropLLArray without clearing it, fits the camera, then requests cars so
                // the new distance and time are sent.
                changeETAs = true;
                if (dragCenterMarker != null) {
                    dragCenterMarker.setVisibility(View.GONE);
                }
                pickUpToDropOff_distance_metres = dist_meter + "";
                pickUpToDropOffDuration = duration + "";
                setPickUpMarker(durationCurent, PickUpLatLng);
                setDropOffMarker(pickUpToDropOffDuration, DropOffLatLng);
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

    /**
     * The endpoints are kept for ParserTask retries. The directions JSON is downloaded by
     * DownloadTask, which hands it to ParserTask to draw the route. Offline, only the dialog is
     * shown.
     */
    private void makePathOnMap(LatLng pickUpLatLng, LatLng dropOffLatLng) {
        retryMakePathPickup = pickUpLatLng;
        retryMakePathDropoff = dropOffLatLng;
        changeETAs = true;
        if (Utility.isConnected(this)) {
            if (pickUpLatLng != null && dropOffLatLng != null) {
                // Getting URL to the Google Directions API
                String url = UtilityCommon.getDirectionsUrl(this, pickUpLatLng.latitude + "," + pickUpLatLng.longitude, dropOffLatLng.latitude + "," + dropOffLatLng.longitude, null);
                Log.i("MY Trip acitivity", "Google direction Url is: " + url);
                DownloadTask downloadTask = new DownloadTask();
                // Start downloading json data from Google Directions API
                downloadTask.execute(url);
                if (dragCenterMarker != null) {
                    dragCenterMarker.setVisibility(View.GONE);
                }
            }
        } else {
            UtilityCommon.showAlertDialog(this, "No Internet",
                    "Please check your internet connection.", false);
        }
    }

    /**
     * drop_off is a duration in seconds or the drop-off label. The pin shows now plus drop_off/60
     * plus paxToPickupduration minutes as "hh:mm a". For example, "1800" with a pickup ETA of 7
     * minutes at 10:00 shows 10:37 AM.
     */
    private void setDropOffMarker(String drop_off, LatLng latLng) {
        LayoutInflater mInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View drop_off_custom_marker = mInflater.inflate(R.layout.custom_dropoff_pin, null);

        TextView txt_time = (TextView) drop_off_custom_marker.findViewById(R.id.lb_drop_time);
        Calendar today = Calendar.getInstance();
        try {
            // An empty value or the label itself shows the label. A non-numeric value fails the
            // second parse, and the outer catch leaves the layout's default text.
            if (drop_off != null && !drop_off.isEmpty() && !drop_off.equals(getResources().getString(R.string.drop_off))) {
                try {
                    Integer.parseInt(drop_off);
                } catch (NumberFormatException e) {
                    e.printStackTrace();

                }
                int min_add = (Integer.parseInt(drop_off) / 60);
                today.add(Calendar.MINUTE, min_add + paxToPickupduration);
                Date d = today.getTime();
                SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
                txt_time.setText(sdf.format(d));
            } else {
                txt_time.setText(getResources().getString(R.string.drop_off));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // One drop-off marker is reused: it is created once and later moved and re-iconed.
        // clearDropoffAndMap nulls it after clearing the map, so a new one is made.
        if (dropoffmarker == null) {
            MarkerOptions m_dropoff = new MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(Utility
                            .createDrawableFromView(MyTripActivity.this,
                                    drop_off_custom_marker)));
            dropoffmarker = googleMap.addMarker(m_dropoff);
        } else {
            dropoffmarker.setPosition(latLng);
            dropoffmarker.setIcon(BitmapDescriptorFactory.fromBitmap(Utility
                    .createDrawableFromView(MyTripActivity.this,
                            drop_off_custom_marker)));
        }
    }

    /**
     * Shows the text as given. Like the drop-off pin, one marker is reused until
     * clearDropoffAndMap resets it.
     */
    private void setPickUpMarker(String pick_up_time, LatLng pickUpLatLng) {
        LayoutInflater mInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View pick_up_custom_marker = mInflater.inflate(R.layout.custom_pickup_pin, null);
        TextView txt_time = (TextView) pick_up_custom_marker.findViewById(R.id.lb_pin_pick_time);
        txt_time.setText("" + pick_up_time);
        if (pickupMarker == null) {
            MarkerOptions m_pickup = new MarkerOptions()
                    .position(pickUpLatLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(Utility
                            .createDrawableFromView(MyTripActivity.this,
                                    pick_up_custom_marker)));
            pickupMarker = googleMap.addMarker(m_pickup);
        } else {
            pickupMarker.setPosition(pickUpLatLng);
            pickupMarker.setIcon(BitmapDescriptorFactory.fromBitmap(Utility
                    .createDrawableFromView(MyTripActivity.this,
                            pick_up_custom_marker)));
        }
    }

    /**
     * Fits the camera to every given point with a 200-pixel padding. The map padding reserves half
     * the map view's layout height at the bottom. An empty list makes build() throw, and the catch
     * leaves the camera where it was.
     */
    private void zoomToCoverAllMarkers(ArrayList<LatLng> pickDropLLArray,
                                       GoogleMap googleMap) {
        try {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng latLng : pickDropLLArray) {
                builder.include(latLng);
            }
            LatLngBounds bounds = builder.build();
            int padding = 200; // offset from edges of the map in pixels
            final CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);
            googleMap.setPadding(10, 40, 10, mapFragment.getView().getLayoutParams().height / 2);
            googleMap.animateCamera(cu);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setScrollImagesVisible(int visiblity) {
        imageScrollLeft.setVisibility(visiblity);
    }

    /**
     * Tapping the left arrow scrolls the row fully to the right end (FOCUS_RIGHT) and swaps which
     * arrow is shown. The 100 ms delay runs the scroll after the current layout pass.
     */
    @OnClick(R.id.imageScrollLeft)
    void scrollToLeft() {
        LayoutBottomView.postDelayed(new Runnable() {
            @Override
            public void run() {
                LayoutBottomView.fullScroll(ScrollView.FOCUS_RIGHT);
                imageScrollLeft.setVisibility(View.GONE);
                imageScrollRight.setVisibility(View.VISIBLE);
            }
        }, 100);
    }

    /**
     * The mirror of the left arrow: it scrolls back to the start and shows the left arrow again.
     */
    @OnClick(R.id.imageScrollRight)
    void scrollToRight() {
        LayoutBottomView.postDelayed(new Runnable() {
            @Override
            public void run() {
                LayoutBottomView.fullScroll(ScrollView.FOCUS_LEFT);
                imageScrollLeft.setVisibility(View.VISIBLE);
                imageScrollRight.setVisibility(View.GONE);
            }
        }, 100);

    }

    /**
     * Opens the location screen for the pickup with the current stop and the stored position. The
     * chosen stop returns through the pickup branch of onActivityResult.
     */
    @OnClick(R.id.edPickUp)
    public void PickUpAddClick() {
        if (Utility.isConnected(this)) {
            Intent intent = new Intent(MyTripActivity.this, SetLocationForASAPScreen.class);
            intent.putExtra(UtilityCommon.EXTRA_ADDRESS_TYPE, "pickup");
            intent.putExtra(UtilityCommon.EXTRA_PICK_UP_ADD, CreateReservPickUp);
            intent.putExtra(UtilityCommon.EXTRA_CURRENT_LAT, Double.parseDouble(preference.getCurrentLatitude()));
            intent.putExtra(UtilityCommon.EXTRA_CURRENT_LONG, Double.parseDouble(preference.getCurrentLongitude()));
            startActivityForResult(intent, PICKUP_ACTIVITY_RESULT);

        } else {
            UtilityCommon.showAlertDialog(this, "No Internet",
                    "Please check your internet connection.", false);
        }
    }

    /**
     * A drop-off can be chosen only after a pickup stop with a latitude exists, because the route
     * needs both ends.
     */
    @OnClick(R.id.edDropOff)
    public void DropOffUpAddClick() {
        if (Utility.isConnected(this)) {
            if (CreateReservPickUp != null) {
                if (CreateReservPickUp.getLatitude() != null) {
                    Intent intent = new Intent(MyTripActivity.this, SetLocationForASAPScreen.class);
                    intent.putExtra(UtilityCommon.EXTRA_ADDRESS_TYPE, "dropoff");
                    intent.putExtra(UtilityCommon.EXTRA_PICK_UP_ADD, CreateReservDropOff);
                    intent.putExtra(UtilityCommon.EXTRA_CURRENT_LAT, Double.parseDouble(preference.getCurrentLatitude()));
                    intent.putExtra(UtilityCommon.EXTRA_CURRENT_LONG, Double.parseDouble(preference.getCurrentLongitude()));
                    startActivityForResult(intent, DROPOFF_ACTIVITY_RESULT);
                } else {
                    UtilityCommon.showAlertDialog(this, getResources().getString(com.rilixtech.R.string.app_name), "Please select pick up location first.", false);
                }
            } else {
                UtilityCommon.showAlertDialog(this, getResources().getString(com.rilixtech.R.string.app_name), "Please select pick up location first.", false);
            }
        } else {
            UtilityCommon.showAlertDialog(this, "No Internet",
                    "Please check your internet connection.", false);
        }
    }

    /**
     * Quick-book merges the cars of every type into one list for the payment screen. Nothing
     * happens when no cars are loaded. str_max_fare keeps whatever value it last had.
     */
    @OnClick(R.id.img_quick_ride)
    public void ImgQuickBookBtnClick() {
        if (lbPickUp.getText().toString().trim().length() > 0) {

            if (vehicleHashMap != null && vehicleHashMap.size() > 0) {
                GetCarArrayList.clear();
                Set<String> idSet = vehicleHashMap.keySet();
                for (String id : idSet) {
                    Collection<GetCarListResponse> alCars = vehicleHashMap.get(id);
                    GetCarArrayList.addAll(alCars);
                }

                Intent intent = new Intent(MyTripActivity.this, PaymentActivity.class);
                intent.putExtra(UtilityCommon.EXTRA_CAR_LIST_DATA, GetCarArrayList);
                intent.putExtra(UtilityCommon.EXTRA_ACTIVITY_TYPE, "MyTripActivity");
                startActivityForResult(intent, PAYMENT_ACTIVITY_RESULT);
            }

        } else {
            Toast.makeText(MyTripActivity.this, "Unable to get pickup address, please select pickup address to continue.", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.btn_back)
    public void btnBack() {
        finish();
    }

    /**
     * Needs a pickup text, at least one favourite driver and both stops. The pickup position and
     * the favourites go to the favourite-driver dialog.
     */
    @OnClick(R.id.layout_fav_driver)
    public void FavDriverBtnClick() {

        if (lbPickUp.getText().toString().trim().length() > 0) {
            if (GetFavDriverArrayList != null && GetFavDriverArrayList.size() > 0) {

                if (CreateReservPickUp == null) {

                    Toast.makeText(MyTripActivity.this, "Please select pick up location.", Toast.LENGTH_SHORT).show();

                } else if (CreateReservDropOff == null) {
                    Toast.makeText(MyTripActivity.this, "Please select drop off location.", Toast.LENGTH_SHORT).show();

                } else {
                    LatLng from_latlng = new LatLng(Double.parseDouble(CreateReservPickUp.getLatitude()), Double.parseDouble(CreateReservPickUp.getLongitude()));

                    // GetCarArrayList becomes the same list object as GetFavDriverArrayList, so
                    // clearing either one afterwards empties both.
                    GetCarArrayList = GetFavDriverArrayList;
                    Intent intent = new Intent(MyTripActivity.this, FavoriteDriverDialog.class);
                    intent.putExtra(UtilityCommon.EXTRA_DATA, from_latlng);
                    intent.putParcelableArrayListExtra(UtilityCommon.EXTRA_CAR_LIST_DATA, GetCarArrayList);
                    startActivityForResult(intent, FAVOURITE_ACTIVITY_RESULT);
                }


            } else {

                Toast.makeText(MyTripActivity.this, "No Favourite Driver is available .", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(MyTripActivity.this, "Unable to get pickup address, please select pickup address to continue.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles four results: a new pickup or drop-off recomputes the route when both are set; a
     * payment result builds the job request; a favourite-driver result opens payment with the
     * chosen drivers.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == PICKUP_ACTIVITY_RESULT) {
            if (resultCode == RESULT_OK) {
                LayoutBottomView.setVisibility(View.GONE);

                // A chosen pickup stops the camera-idle and location updates from moving it. The
                // camera zooms to 15 on it.
                CreateReservPickUp = data.getParcelableExtra(UtilityCommon.EXTRA_PICK_UP_ADD);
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
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(PickUpLatLng, 15);
                    googleMap.animateCamera(cameraUpdate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (CreateReservPickUp != null && CreateReservDropOff != null) {
                    LayoutBottomView.setVisibility(View.GONE);
                    imageScrollLeft.setVisibility(View.GONE);
                    imageScrollRight.setVisibility(View.GONE);
                    hideNoCarFoundView();
                    layoutProgress.setVisibility(View.VISIBLE);
                    // With both stops set, the row is hidden and progress shown while a new route
                    // is fetched. The route and ETA callbacks then restore the row.
                    makePathOnMap(PickUpLatLng, DropOffLatLng);
                }
            }
        } else if (requestCode == DROPOFF_ACTIVITY_RESULT) {
            if (resultCode == RESULT_OK) {
                CreateReservDropOff = data.getParcelableExtra(UtilityCommon.EXTRA_DROP_OFF_ADD);
                DropOfLatitude = Double.parseDouble(CreateReservDropOff.getLatitude());
                DropOffLongitide = Double.parseDouble(CreateReservDropOff.getLongitude());
                // Removes every ", null" left by missing parts. For example, "12 Main St, null,
                // Springfield" becomes "12 Main St, Springfield".
                String dropOffTitle = CreateReservDropOff.getAddress().replaceAll(", null", "");
                lbDropOff.setText("" + dropOffTitle);

                if (CreateReservDropOff != null) {
                    DropOffLatLng = new LatLng(DropOfLatitude, DropOffLongitide);
                }

                if (CreateReservPickUp != null && CreateReservDropOff != null) {
                    LayoutBottomView.setVisibility(View.GONE);
                    imageScrollLeft.setVisibility(View.GONE);
                    imageScrollRight.setVisibility(View.GONE);
                    hideNoCarFoundView();
                    layoutProgress.setVisibility(View.VISIBLE);
                    makePathOnMap(PickUpLatLng, DropOffLatLng);
                }
            }
        } else if (requestCode == PAYMENT_ACTIVITY_RESULT) {

            if (resultCode == RESULT_OK && Utility.isConnected(this) && CreateReservPickUp != null && CreateReservDropOff != null) {
                if (data.getParcelableExtra("PaymentData") instanceof GetCommonPaymentMethod) {
                    GetCommonPaymentMethod commonPayment = data.getParcelableExtra("PaymentData");
                    String connekta_id = data.getStringExtra("connectaId");

                    // The payment result is forwarded only when online with pickup and drop-off
                    // both set.
                    SendJobToDriverRequestGS user = ClickOnBookNowBtn();
                    // The common payment type supplies both a method and a card id. The
                    // credit-card type below sends an empty card id. In both, an empty or missing
                    // connectaId is sent as an empty token.
                    user.setPayment_method(commonPayment.getPmt_method() + "");
                    user.setCredit_card_id(commonPayment.getId() + "");
                    if (connekta_id != null && !connekta_id.isEmpty()) {
                        user.setConektaToken(connekta_id);

                    } else {
                        user.setConektaToken("");
                    }
                    Intent intent = new Intent(MyTripActivity.this, JobUpdateScreenNew.class);
                    intent.putExtra(UtilityCommon.EXTRA_DATA, user);
                    intent.putExtra(UtilityCommon.EXTRA_CAR_LIST_DATA, GetCarArrayList);
                    intent.putExtra(UtilityCommon.EXTRA_ACTIVITY_TYPE, UtilityCommon.ACTIVITY_FROM_MY_TRIP);
                    startActivity(intent);
                } else if (data.getParcelableExtra("PaymentData") instanceof GetCreditCardResponseGSRecordPaymentmethod) {
                    GetCreditCardResponseGSRecordPaymentmethod getCreditCardResponseGSRecordPaymentmethod = data.getParcelableExtra("PaymentData");
                    String connekta_id = data.getStringExtra("connectaId");
                    SendJobToDriverRequestGS user = ClickOnBookNowBtn();
                    user.setPayment_method(getCreditCardResponseGSRecordPaymentmethod.getPmt_method() + "");
                    user.setCredit_card_id("");
                    if (connekta_id != null && !connekta_id.isEmpty()) {
                        user.setConektaToken(connekta_id);

                    } else {
                        user.setConektaToken("");
                    }
                    Intent intent = new Intent(MyTripActivity.this, JobUpdateScreenNew.class);
                    intent.putExtra(UtilityCommon.EXTRA_DATA, user);
                    intent.putExtra(UtilityCommon.EXTRA_CAR_LIST_DATA, GetCarArrayList);
                    intent.putExtra(UtilityCommon.EXTRA_ACTIVITY_TYPE, UtilityCommon.ACTIVITY_FROM_MY_TRIP);
                    startActivity(intent);

                }


            } else if (resultCode == RESULT_OK) {
                // When offline or missing a stop, ClickOnBookNowBtn is called only for its toast
                // or dialog, and its result is discarded.
                ClickOnBookNowBtn();
            }
        } else if (requestCode == FAVOURITE_ACTIVITY_RESULT && resultCode == RESULT_OK) {
            // A favourite-driver result may carry its own maximum fare. The returned driver list
            // replaces GetCarArrayList and goes on to the payment screen.
            if (data != null) {
                if (data.getStringExtra("FavDriverMaxFare") != null) {
                    str_max_fare = data.getStringExtra("FavDriverMaxFare");
                }
                ArrayList<GetCarListResponse> fav_carListArray = data.getParcelableArrayListExtra("FavDriverListData");
                if (fav_carListArray != null) {
                    GetCarArrayList = fav_carListArray;
                    Intent intent = new Intent(MyTripActivity.this, PaymentActivity.class);
                    intent.putExtra(UtilityCommon.EXTRA_CAR_LIST_DATA, GetCarArrayList);
                    intent.putExtra(UtilityCommon.EXTRA_ACTIVITY_TYPE, "MyTripActivity");
                    startActivityForResult(intent, PAYMENT_ACTIVITY_RESULT);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Always returns a request object, but fills it only when online with both stops set.
     * Otherwise it shows a message and returns it empty. The pickup date and time both come from
     * the current time, formatted two ways.
     */
    public SendJobToDriverRequestGS ClickOnBookNowBtn() {

        SendJobToDriverRequestGS user = new SendJobToDriverRequestGS();
        if (Utility.isConnected(this)) {
            if (CreateReservPickUp == null) {
                Toast.makeText(MyTripActivity.this, "Please select drop off location.", Toast.LENGTH_SHORT).show();

            } else if (CreateReservDropOff == null) {
                Toast.makeText(MyTripActivity.this, "Please select drop off location.", Toast.LENGTH_SHORT).show();


            } else {
                user.setUser_id(preference.getID());
                user.setSession(preference.getSESSION());
                user.setCurrent(UtilityCommon.send_current_date_time());
                user.setCompany_id("1076");
                user.setPickup_info(CreateReservPickUp);
                user.setDropoff_info(CreateReservDropOff);
                user.setService_type("PTP");
                user.setReservation_fare(str_max_fare);
                user.setReservation_id("");
                user.setVehicle_type(selectedVehicleType);
                user.setPu_date(Utility.format_Day_As_you_Want(UtilityCommon.send_current_date_time(), Utility.UpcomingDateTimeSecFormat, Utility.SelectJobRequestFormat));
                user.setPu_time(Utility.format_Day_As_you_Want(UtilityCommon.send_current_date_time(), Utility.UpcomingDateTimeSecFormat, Utility.fomated_time));

            }

        } else {
            UtilityCommon.showAlertDialog(this, "No Internet",
                    "Please check your internet connection.", false);
        }
        return user;
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        checkConnection();
    }

    /**
     * When online, any open no-internet screen is closed through its static reference, ignoring
     * any failure. When offline, a new one is started.
     */
    private void checkConnection() {
        if (ConnectivityReceiver.isConnected()) {
            try {
                NoInternet.act.finish();
            } catch (Exception ignored) {
            }
        } else {
            Intent newInt = new Intent(MyTripActivity.this, NoInternet.class);
            startActivity(newInt);
        }
    }

    /**
     * Also hides the progress layout, so the no-car text replaces the loading state.
     */
    private void showNoCarFoundView() {
        layoutProgress.setVisibility(View.GONE);
        txtNoCarFound.setVisibility(View.VISIBLE);
    }

    private void hideNoCarFoundView() {
        txtNoCarFound.setVisibility(View.GONE);
    }

    /**
     * Returning false keeps the map's default behaviour of moving the camera to the device
     * location.
     */
    @Override
    public boolean onMyLocationButtonClick() {
        return false;
    }

    /**
     * Parses the directions JSON off the main thread into routes, each a list of point maps. After
     * drawing, it places the pins, fits the camera and requests cars with the new distance and
     * duration.
     */
    private class ParserTask extends
            AsyncTask<String, Integer, List<List<HashMap<String, String>>>> {

        // Parsing the data in non-ui thread
        @Override
        protected List<List<HashMap<String, String>>> doInBackground(
                String... jsonData) {

            List<List<HashMap<String, String>>> routes = null;

            try {
                JSONObject jObject = new JSONObject(jsonData[0]);
                DirectionsJSONParser parser = new DirectionsJSONParser();
                routes = parser.parse(jObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return routes;
        }

        @Override
        protected void onPostExecute(List<List<HashMap<String, String>>> result) {
            if (result != null) {
                // An empty route list requests the route again, up to 10 times over the activity's
                // life. The "result size less" toast is shown on each retry.
                if (result.size() <= 0) {
                    if (parserCount < 10) {
                        parserCount++;
                        Toast.makeText(MyTripActivity.this, "result size less", Toast.LENGTH_SHORT).show();
                        makePathOnMap(retryMakePathPickup, retryMakePathDropoff);
                    }
                }
            }
            ArrayList<LatLng> points = null;
            PolylineOptions lineOptions = null;

            // Traversing through all the routes
            for (int i = 0; i < result.size(); i++) {
                // Each route replaces points and lineOptions, so only the last route is drawn.
                points = new ArrayList<>();
                lineOptions = new PolylineOptions();

                // Fetching i-th route
                List<HashMap<String, String>> path = result.get(i);
                if (path != null && path.size() > 0) {
                    // Fetching all the points in i-th route
                    for (int j = 0; j < path.size(); j++) {
                        HashMap<String, String> point = path.get(j);

                        // The first two entries of a route hold its distance and duration rather
                        // than coordinates, and they go into the trip fields sent with the next
                        // car request.
                        if (j == 0) { // Get distance from the list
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
                    lineOptions.width(7f);
                    lineOptions.color(ContextCompat.getColor(MyTripActivity.this, R.color.black_app));

                }

            }
            try {
                // The pins go on the first and last route points. A missing route makes points
                // null, the exception is caught, and nothing is drawn.
                setPickUpMarker(durationCurent, points.get(0));
                setDropOffMarker(pickUpToDropOffDuration, points.get(points.size() - 1));
                try {
                    // The previous route line is removed before the new one is added.
                    // pickDropLLArray is then rebuilt from pickup (or the start position),
                    // drop-off and all route points.
                    if (polyline != null) {
                        if (polyline.isVisible()) {
                            polyline.remove();
                        }
                    }
                    polyline = googleMap.addPolyline(lineOptions);
                    pickDropLLArray.clear();
                    if (PickUpLatLng != null) {
                        pickDropLLArray.add(PickUpLatLng);
                    } else {
                        pickDropLLArray.add(initalLatLng);
                    }
                    pickDropLLArray.add(DropOffLatLng);
                    pickDropLLArray.addAll(points);
                    zoomToCoverAllMarkers(pickDropLLArray,googleMap);

                    plotLocation(pickUpLatitude, pickUpLongitude);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs the platform Geocoder in the background and builds a pickup stop from the first
     * address. The city falls back from locality to sub-admin area, then admin area, then empty.
     * The stop replaces CreateReservPickUp only if every step succeeds.
     */
    class addressClass extends
            AsyncTask<LatLng, String, String> {

        CommonPickUpDropOffStopObj storedOrCreateReserStopsGloble = new CommonPickUpDropOffStopObj();

        @Override
        protected String doInBackground(LatLng... latLng) {
            List<Address> addresses = null;
            Geocoder gcd = null;
            String addressName = "";
            try {
                gcd = new Geocoder(MyTripActivity.this, Locale.getDefault());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                addresses = gcd.getFromLocation(latLng[0].latitude, latLng[0].longitude, 1);
                Address address = addresses.get(0);
                addressName = addressName + address
                        .getAddressLine(0);
                storedOrCreateReserStopsGloble.setAddress_id("0");
                storedOrCreateReserStopsGloble.setLatitude(latLng[0].latitude + "");
                storedOrCreateReserStopsGloble.setLongitude(latLng[0].longitude + "");
                storedOrCreateReserStopsGloble.setAddress(addressName);

                if (address.getLocality() != null && !address.getLocality().isEmpty()) {
                    storedOrCreateReserStopsGloble.setCity(address.getLocality());
                } else {
                    if (address.getSubAdminArea() != null && !address.getSubAdminArea().isEmpty()) {
                        storedOrCreateReserStopsGloble.setCity(address.getSubAdminArea());
                    } else {
                        if (address.getAdminArea() != null && !address.getAdminArea().isEmpty()) {
                            storedOrCreateReserStopsGloble.setCity(address.getAdminArea());
                        } else {
                            storedOrCreateReserStopsGloble.setCity("");
                        }
                    }
                }
                storedOrCreateReserStopsGloble.setState(address.getAdminArea());
                storedOrCreateReserStopsGloble.setCountry(address.getCountryName());
                storedOrCreateReserStopsGloble.setCountryshort(address.getCountryCode());
                storedOrCreateReserStopsGloble.setZip(address.getPostalCode());
                storedOrCreateReserStopsGloble.setType("Address");
                CreateReservPickUp = storedOrCreateReserStopsGloble;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // replaceAll drops every "null" substring. For example, "null, Springfield" loses the
            // word before commas are tidied by cleanUpCommas.
            return Utility.cleanUpCommas(addressName.replaceAll("null", ""));
        }

        @Override
        protected void onPostExecute(String address) {
            super.onPostExecute(address);
            lbPickUp.setText(address);
        }
    }

    /**
     * Computes the road distance between two points through UtilityCommon and fills the same row
     * fields as the code-301 reply. Its key is the vehicle type title that locates the row view.
     */
    class GetDuration extends
            AsyncTask<LatLng, LatLng, DirectionModel> {

        String constructor_key = "";

        public GetDuration(String key) {
            this.constructor_key = key;
        }

        @Override
        protected DirectionModel doInBackground(LatLng... latLng) {
            LatLng LatLng1 = latLng[0];
            LatLng LatLng2 = latLng[1];
            DirectionModel distanceOnRoad = null;
            try {
                distanceOnRoad = UtilityCommon
                        .getDistanceOnRoad(MyTripActivity.this,
                                LatLng1.latitude, LatLng1.longitude,
                                LatLng2.latitude, LatLng2.longitude);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return distanceOnRoad;
        }

        @Override
        protected void onPostExecute(final DirectionModel directionModel) {
            super.onPostExecute(directionModel);
            String picToDropOffDur = UtilityCommon.convert_Unit(directionModel.getDuration());
            Set<String> key = FinalvehicleHashMap.keySet();

            int position = vechiletype_array.indexOf(constructor_key);
            CarTypeView carTypeView = (CarTypeView) LayoutLoadCars.getChildAt(position);

            try {
                String vehicle_title = carTypeView.getDataText().getText().toString();

                if (vehicle_title.contains("Fleet")) {
                    vehicle_title = vehicle_title.substring(0, vehicle_title.lastIndexOf("(")).trim();
                }

                float grand_total_min, grand_total_max;
                boolean isDiffMinAndMax = false;
                Set<String> key_vehicle_hash = vehicleHashMap.keySet();
                Collection<GetCarListResponse> vehicle_hash_grand_total = vehicleHashMap.get(vehicle_title);
                grand_total_min = grand_total_max = 0;
                if (key_vehicle_hash.contains(vehicle_title)) {
                    ArrayList<Float> grand_total = new ArrayList<>();
                    for (GetCarListResponse responce : vehicle_hash_grand_total
                    ) {
                        grand_total.add(Float.parseFloat(responce.getGrand_total()));
                    }
                    grand_total_min = Collections.min(grand_total);
                    grand_total_max = Collections.max(grand_total);

                    int freqminrate = Collections.frequency(grand_total, grand_total_min);

                    // Min and Max rate is different when freq of min rate is not equal to freq of computed arraylist
                    isDiffMinAndMax = (freqminrate != grand_total.size());
                }

                if (key.contains(vehicle_title)) {
                    Collection<GetCarListResponse> carlistsingleAvailabeCar = FinalvehicleHashMap.get(vehicle_title);

                    for (GetCarListResponse singleAvailabeCar : carlistsingleAvailabeCar
                    ) {


                        String rates = "";
                        if (isDiffMinAndMax) {
                            rates = String.format("%s%.2f - %.2f", singleAvailabeCar.getCurrency_symbol(), grand_total_min, grand_total_max);
                        } else {
                            rates = String.format("%s%.2f", singleAvailabeCar.getCurrency_symbol(), grand_total_min);
                        }
                        carTypeView.getTxt_od_rate().setText(rates);
                        carTypeView.getTxt_new_rate().setText(rates);
                        if (changeETAs) {
                            carTypeView.getTxt_eta().setText(picToDropOffDur);
                        }

                        // A duration such as "12 min" yields 12 and the label "12-17 min". Any
                        // other text is shown as given, and the minutes come from duration_value
                        // divided by 60.
                        if (picToDropOffDur.contains("min")) {
                            String minutes = picToDropOffDur.substring(0, picToDropOffDur.indexOf(" "));
                            if (minutes.length() > 0) {
                                paxToPickupduration = Integer.parseInt(minutes);
                                durationCurent = paxToPickupduration + "-" + (paxToPickupduration + 5) + " min";
                            }
                        } else {
                            String hours = picToDropOffDur.replace("h ", "h ");
                            paxToPickupduration = Integer.parseInt(directionModel.getDuration_value()) / 60;
                            durationCurent = hours;
                        }


                        txtPinEta.setText(durationCurent);

                    }
                    if (PickUpLatLng != null && DropOffLatLng != null) {
                        setPickUpMarker(durationCurent, PickUpLatLng);
                        setDropOffMarker(pickUpToDropOffDuration, DropOffLatLng);
                    }

                    // Here the favourite-driver button flips: it is shown when hidden and hidden
                    // when shown.
                    if (GetFavDriverArrayList.size() > 0) {
                        if (!LayoutFavDriver.isShown()) {
                            LayoutFavDriver.setVisibility(View.VISIBLE);
                        } else {
                            LayoutFavDriver.setVisibility(View.GONE);
                        }
                    }

                    if (PickUpLatLng != null && DropOffLatLng != null) {
                        if (LayoutBottomView.getVisibility() != View.VISIBLE) {
                            LayoutBottomView.setVisibility(View.VISIBLE);
                            hideNoCarFoundView();
                            if (pickDropLLArray != null && pickDropLLArray.size() > 0) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        zoomToCoverAllMarkers(pickDropLLArray, googleMap);
                                    }
                                }, 500);

                            }
                        }
                    }
                    layoutProgress.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Downloads the directions JSON in the background. An empty result fails to parse and only
     * hides the progress layout. A "ZERO_RESULTS" status clears the drop-off and shows the
     * distance dialog if none is on screen; any other status is handed to ParserTask.
     */
    private class DownloadTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... url) {

            String data = "";

            try {
                data = UtilityCommon.downloadUrl(url[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return data;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            try {
                JSONObject jsonObject = new JSONObject(result);
                String status = jsonObject.get("status").toString();

                if (status.equalsIgnoreCase("ZERO_RESULTS")) {

                    if (UtilityCommon.alertDialog != null) {
                        if (!UtilityCommon.alertDialog.isShowing()) {
                            clearDropoffAndMap();
                            UtilityCommon.showAlertDialog(MyTripActivity.this, "Error!!",
                                    "Woah, those locations are more than 500 miles apart, we can't book you a ride that far. Are you sure your locations are correct?", true);

                        }
                    } else {
                        clearDropoffAndMap();
                        UtilityCommon.showAlertDialog(MyTripActivity.this, "Error!!",
                                "Woah, those locations are more than 500 miles apart, we can't book you a ride that far. Are you sure your locations are correct?", true);

                    }


                } else {
                    // Start parsing the directions in JSON format
                    // Invokes the "doInBackground()" method of the class ParserTask

                    ParserTask parserTask = new ParserTask();

                    parserTask.execute(result);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                layoutProgress.setVisibility(View.GONE);
            }

        }
    }

}
