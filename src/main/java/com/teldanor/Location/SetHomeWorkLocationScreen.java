/*
 * Lets the user choose one address for a pickup, drop-off, stop, home or work slot, either from a
 * list or by panning a map under a fixed pin. The list holds saved home, work and favourite
 * entries, nearby results, or autocomplete predictions for typed text. Every path ends by filling
 * the shared CreateReservPickUp object, and the done button hands that object back to the caller
 * as a result extra. A tapped list row goes through CallChild: prediction and nearby rows are
 * resolved by place id through the autocomplete manager's fetch callbacks, while saved rows move
 * the map at once. Coordinate lookups come back in onResponse, and each settled camera position is
 * reverse-geocoded in a background task; typing is debounced before predictions are requested.
 */
package com.teldanor.Location;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.Renladex.RetroWrapper;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.gson.Gson;
import com.limoalliance.elite.R;
import com.teldanor.Adapters.HomeWorkLocationListAdapter;
import com.teldanor.Model.Common.CommonPickUpDropOffStopObj;
import com.teldanor.Model.GoogleModelClasses.GetNearbySearchResponse;
import com.teldanor.Model.GoogleModelClasses.GetNearbySearchResponseResults;
import com.teldanor.Model.GoogleModelClasses.GoogleGetCurrentAddressType;
import com.teldanor.Model.GoogleModelClasses.GoogleGetaddressType;
import com.teldanor.Model.GoogleModelClasses.GoogleGetaddressTypeResults;
import com.teldanor.Model.GoogleModelClasses.GoogleGetaddressTypeResultsAddress_components;
import com.teldanor.Model.Response.LoginResponse;
import com.teldanor.Utility.CustomMapFragment;
import com.teldanor.Utility.GlobalPassengerPreference;
import com.teldanor.Utility.Utility;
import com.teldanor.Utility.UtilityCommon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One onResponse serves every Retrofit call made with this activity as callback, so it tells
 * response types apart at run time. The activity also receives map readiness, my-location button
 * clicks, autocomplete predictions and place-detail fetch results.
 */
public class SetHomeWorkLocationScreen extends AppCompatActivity implements Callback<Object>,
        OnMapReadyCallback, GoogleMap.OnMyLocationButtonClickListener,
        LocationAutoCompleteManager.AutoCompletePredictionListener,
        LocationAutoCompleteManager.FetchPlaceListener {

    /**
     * Log tag passed to Utility.showLog by the autocomplete and place-fetch callbacks.
     */
    private final static String TAG = "SetLocationScreen";

    /**
     * The selection being built and later returned by ClickOnDoneBtn. CallChild's saved-row
     * branch, addressClass.onPostExecute and the incoming intent extra replace it whole.
     * onResponse and onFetchPlaceSuccess change its fields in place, so any field they do not set
     * keeps its earlier value.
     */
    private CommonPickUpDropOffStopObj CreateReservPickUp = new CommonPickUpDropOffStopObj();

    /**
     * Null until onMapReady runs. CallChild's saved-row branch, onResponse and onFetchPlaceSuccess
     * call moveCamera on it, so those paths rely on the map having loaded first.
     */
    private GoogleMap googleMap;

    private CustomMapFragment mapFragment;
    /**
     * Counts camera move events at an unchanged zoom; it is reset after more than five such moves
     * and on every idle event.
     */
    private int movedTimes = 0;
    /**
     * Counts camera idle events; the idle listener reverse-geocodes only once this is above 1,
     * which skips the first idle after the map loads.
     */
    private int idleCount = 0;
    /**
     * Coordinates of the last saved row chosen in CallChild; the idle listener can move the camera
     * back to them.
     */
    private double gotLat = 0;
    private double gotLong = 0;
    private String tempCountryshort = "";

    private Marker pickupMarker;

    @BindView(R.id.layout_list)
    LinearLayout layoutListView;
    @BindView(R.id.layout_mapview)
    LinearLayout layoutMapVIew;
    @BindView(R.id.currentLocationRow)
    LinearLayout currentLocationRow;


    /**
     * True while the map layout is shown instead of the list. The debounced search runnable does
     * nothing while it is true, and touching the text field sets it back to false.
     */
    private boolean isMapEnable = false;

    @BindView(R.id.vendor_list_view)
    RecyclerView mVendorList;
    /**
     * Kept as strings and parsed with Double.parseDouble when the map is moved or search bounds
     * are set, so they must always hold numeric text. They start at "0.0", are seeded from
     * preferences, and are overwritten by geocode and place results.
     */
    private String currentLatitude = "0.0";
    private String currentLongitude = "0.0";


    @BindView(R.id.autocomplete_places_pickup)
    AutoCompleteTextView autoCompleteTextViewPickup;

    @BindView(R.id.lb_back_btn)
    TextView lbBtnBack;
    private GlobalPassengerPreference preference;

    /**
     * These address parts are shared by onResponse and onFetchPlaceSuccess and are never cleared
     * between lookups, so a part missing from a later response keeps the value found by an earlier
     * one.
     */
    private String locality = "", administrative_area_level_2 = "", administrative_area_level_1 = "";
    private String stateshort = "";
    private String country = "";
    private String countryshort = "";
    private String postal_code = "";
    private String formatedAddress = "";
    private String placeId = "";

    /**
     * The default list, shown whenever the search text is empty. onCreate builds it from saved
     * login data, and each nearby-search response appends to it.
     */
    private ArrayList<CommonPickUpDropOffStopObj> FavAndNearByArrayList;

    /**
     * Rows built from the latest autocomplete predictions; null until the first onSuccess call.
     */
    private ArrayList<CommonPickUpDropOffStopObj> locationModelArrayList;

    @BindView(R.id.img_fix_pin)
    ImageView imgFixPin;

    /**
     * Set to false in CallChild so that writing the chosen address into the text field does not
     * start a prediction search. It becomes true again only when the field is emptied.
     */
    private boolean isTextChangedSearchEnable = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_work_location_screen);

        ButterKnife.bind(this);

        // The list shows one row per entry, in a vertical linear layout with default item
        // animations.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        mVendorList.setLayoutManager(mLayoutManager);
        mVendorList.setItemAnimator(new DefaultItemAnimator());
        mVendorList.setHasFixedSize(true);
        FavAndNearByArrayList = new ArrayList<>();

        // The current-location row starts hidden.
        currentLocationRow.setVisibility(View.GONE);

        preference = GlobalPassengerPreference.getInstance(this);

        locationAutoCompleteManager = new LocationAutoCompleteManager(getApplicationContext());
        locationAutoCompleteManager.setAutoCompletePredictionListener(this);
        locationAutoCompleteManager.setFetchPlaceManager(this);

        // The map loads asynchronously; configuration happens in onMapReady.
        mapFragment = (CustomMapFragment)getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        // Focus moves to the back label and the keyboard is hidden so the screen opens without
        // typing focus; the pickup type below asks for field focus again.
        autoCompleteTextViewPickup.clearFocus();

        lbBtnBack.requestFocus();
        lbBtnBack.setCursorVisible(true);
        Utility.hideSoftKeyboard(this);

        // Saved login data is a JSON string in preferences. It is parsed only when non-empty, and
        // the list is filled only when the parsed record exists.
        if (!preference.getLoginData().equalsIgnoreCase("") && preference.getLoginData().length() > 0) {
            Gson gson = new Gson();
            LoginResponse loginResponseObject = gson.fromJson(preference.getLoginData(), LoginResponse.class);

            if (loginResponseObject != null && loginResponseObject.getRecord() != null) {

                // The home row is added only when gethomeOfficeObject accepts it (it has a
                // latitude) and its address text is non-empty. The helper runs once for the test
                // and again to build the row that is added.
                if (loginResponseObject.getRecord().getHomeaddress() != null && gethomeOfficeObject("HOME", loginResponseObject.getRecord().getHomeaddress())!= null
                        && loginResponseObject.getRecord().getHomeaddress().getAddress() != null &&
                        !loginResponseObject.getRecord().getHomeaddress().getAddress().isEmpty()) {

                    CommonPickUpDropOffStopObj commonPickUpDropOffStopObj = gethomeOfficeObject("HOME", loginResponseObject.getRecord().getHomeaddress());
                    if (commonPickUpDropOffStopObj != null) {
                        FavAndNearByArrayList.add(commonPickUpDropOffStopObj);
                    }
                }

                // Same rule as the home row, with the type "OFFICE".
                if (loginResponseObject.getRecord().getWorkaddress() != null && gethomeOfficeObject("OFFICE", loginResponseObject.getRecord().getWorkaddress())!= null
                    && loginResponseObject.getRecord().getWorkaddress().getAddress() != null &&
                        !loginResponseObject.getRecord().getWorkaddress().getAddress().isEmpty()) {

                    CommonPickUpDropOffStopObj commonPickUpDropOffStopObj = gethomeOfficeObject("OFFICE", loginResponseObject.getRecord().getWorkaddress());
                    if (commonPickUpDropOffStopObj != null) {
                        FavAndNearByArrayList.add(commonPickUpDropOffStopObj);
                    }
                }

                // Favourites get a header row of type FAVORITE_PLACE with placeholder "0.0"
                // coordinates, followed by each stored address that has a latitude. For example, a
                // home address with a latitude, no work address, and two stored addresses of which
                // one lacks a latitude give three rows: HOME, the header, and one FAVORITE.
                if (loginResponseObject.getRecord().getStoredaddress() != null && loginResponseObject.getRecord().getStoredaddress().size() > 0) {

                    CommonPickUpDropOffStopObj commonPickUpDropOffStopObj = new CommonPickUpDropOffStopObj();
                    commonPickUpDropOffStopObj.setAddress("Favorite Place(s)");
                    commonPickUpDropOffStopObj.setType("FAVORITE_PLACE");
                    commonPickUpDropOffStopObj.setLatitude("0.0");
                    commonPickUpDropOffStopObj.setLongitude("0.0");
                    FavAndNearByArrayList.add(commonPickUpDropOffStopObj);

                    for (int i = 0; i < loginResponseObject.getRecord().getStoredaddress().size(); i++) {
                        CommonPickUpDropOffStopObj commonPickUpDropOffStopObj1 = gethomeOfficeObject("FAVORITE", loginResponseObject.getRecord().getStoredaddress().get(i));
                        if (commonPickUpDropOffStopObj1 != null) {
                            FavAndNearByArrayList.add(commonPickUpDropOffStopObj1);
                        }
                    }
                }
            }
        }

        // The address type extra sets the title and the hint. An unrecognised value leaves the
        // layout defaults, and "stops" changes only the title.
        if (getIntent() != null) {
            if (getIntent().getStringExtra(UtilityCommon.EXTRA_ADDRESS_TYPE) != null) {
                String addressType = getIntent().getStringExtra(UtilityCommon.EXTRA_ADDRESS_TYPE);
                if (addressType.equalsIgnoreCase("pickup")) {
                    lbBtnBack.setText("Pick Up Location");
                    autoCompleteTextViewPickup.setHint("Pick Up Location");
                    autoCompleteTextViewPickup.requestFocus();
                } else if (addressType.equalsIgnoreCase("dropoff")) {
                    autoCompleteTextViewPickup.setHint("Drop Off Location");
                    lbBtnBack.setText("Drop Off Location");
                } else if (addressType.equalsIgnoreCase("stops")) {
                    lbBtnBack.setText("Stop Location");
                } else if (addressType.equalsIgnoreCase("homeAddress")) {
                    lbBtnBack.setText("Home Address");
                    autoCompleteTextViewPickup.setHint("Set Home Address");
                } else if (addressType.equalsIgnoreCase("workAddress")) {
                    lbBtnBack.setText("Work Address");
                    autoCompleteTextViewPickup.setHint("Set Work Address");
                }
            }
            // Each preference value is compared with the literal " 0.0", leading space included.
            // The longitude is read only when the latitude check passed; otherwise both keep their
            // "0.0" defaults.
            if (!preference.getCurrentLatitude().equalsIgnoreCase(" 0.0")) {
                currentLatitude = preference.getCurrentLatitude();

                if (!preference.getCurrentLongitude().equalsIgnoreCase(" 0.0")) {
                    currentLongitude = preference.getCurrentLongitude();
                }
            }
            // A selection passed in by the caller replaces the empty default, so any field that
            // later lookups do not set comes back unchanged.
            if (getIntent().getParcelableExtra(UtilityCommon.EXTRA_PICK_UP_ADD) != null) {
                CreateReservPickUp = getIntent().getParcelableExtra(UtilityCommon.EXTRA_PICK_UP_ADD);
            }
        }

        // The adapter starts with the saved-address list; later list changes swap in a new adapter
        // rather than updating this one.
        HomeWorkLocationListAdapter nearByPlaceListAdapter = new HomeWorkLocationListAdapter(this, FavAndNearByArrayList);
        mVendorList.setAdapter(nearByPlaceListAdapter);

        // The debounce watcher is attached only after the initial hint, title and list setup.
        autoCompleteTextViewPickup.addTextChangedListener(searchLocationWatcher);

        // Autocomplete results are biased around the current coordinates. parseDouble throws if
        // the preference held a non-numeric string.
        locationAutoCompleteManager.setCurrentBounds(Double.parseDouble(currentLatitude), Double.parseDouble(currentLongitude));
    }

    @OnTouch(R.id.autocomplete_places_pickup)
    public boolean onPickUpViewClick(View view, MotionEvent motionEvent) {
        // Touching the field switches back to list mode, which lets debounced searches run again.
        layoutMapVIew.setVisibility(View.GONE);
        layoutListView.setVisibility(View.VISIBLE);
        isMapEnable = false;
        // Returning false leaves the touch unconsumed, so the field still gets its normal focus
        // and cursor handling.
        return false;
    }

    @OnClick(R.id.doneBtn)
    public void ClickOnDoneBtn() {
        // Only the text length is checked, so a typed query that was never resolved returns
        // whatever CreateReservPickUp currently holds.
        if (autoCompleteTextViewPickup.getText().toString().length() > 0) {
            Intent intent = new Intent();
            if (CreateReservPickUp != null) {
                intent.putExtra(UtilityCommon.EXTRA_PICK_UP_ADD, CreateReservPickUp);
            }
            setResult(RESULT_OK, intent);
            finish();
        } else {
            UtilityCommon.showCommonTripDialog(this, getResources().getString(com.rilixtech.R.string.app_name), "Please select the pick up location.");
        }
    }

    /**
     * Handles a chosen list row. Search is turned off first because the setText call below would
     * otherwise schedule a prediction query for the chosen address.
     */
    public void CallChild(CommonPickUpDropOffStopObj detailResult) {
        isTextChangedSearchEnable = false;
        String place_address = detailResult.getAddress();
        String placeid = detailResult.getPlace_id();

        Utility.hideSoftKeyboard(this);

        autoCompleteTextViewPickup.setText(place_address + "");
        // The place id is copied before branching; the saved-row branch later replaces the whole
        // object anyway.
        CreateReservPickUp.setPlace_id(placeid);

        Toast.makeText(this, place_address, Toast.LENGTH_LONG);

        // Prediction rows (GOOGLE) and nearby rows carry no full address details, so the row is
        // resolved by place id. The answer arrives in onFetchPlaceSuccess or onFetchPlaceFailure.
        if (detailResult.getType().equalsIgnoreCase("GOOGLE") || detailResult.getType().equalsIgnoreCase("NEARBY")) {
            CreateReservPickUp.setType(detailResult.getType());
            CreateReservPickUp.setAddress(detailResult.getAddress());

            locationAutoCompleteManager.getPlaceFromPlaceId(detailResult);

        } else {
            // Saved rows already carry coordinates. They are parsed, the map layout is shown, and
            // the camera is centred at zoom 17.
            gotLat = Double.parseDouble(detailResult.getLatitude());
            gotLong = Double.parseDouble(detailResult.getLongitude());

            layoutMapVIew.setVisibility(View.VISIBLE);
            layoutListView.setVisibility(View.GONE);
            isMapEnable = true;

            LatLng target = new LatLng(gotLat, gotLong);
            // Moving the camera leads to an idle event. Once the first idle has passed, that event
            // reverse-geocodes the centre and can replace this selection with the geocoder's
            // address.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(target, 17));

            detailResult.setType("Address");
            // The type is changed on the row itself, then a Gson round trip gives
            // CreateReservPickUp its own copy, so later edits to the selection do not reach the
            // list row.
            CreateReservPickUp = new Gson().fromJson(new Gson().toJson(detailResult), CommonPickUpDropOffStopObj.class);

            autoCompleteTextViewPickup.setText(detailResult.getAddress());
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // If neither location permission is held, the code asks for both with request code 2 and
        // returns without configuring the map. onRequestPermissionsResult calls this method again
        // once one is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 2);

        } else {

            this.googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

            // Enabling the my-location layer requires a location permission, which is why it sits
            // in the granted branch.
            this.googleMap.setMyLocationEnabled(true);
            this.googleMap.getUiSettings().setZoomControlsEnabled(false);
            this.googleMap.getUiSettings().setMyLocationButtonEnabled(true);
            this.googleMap.getUiSettings().setCompassEnabled(true);
            this.googleMap.getUiSettings().setRotateGesturesEnabled(true);
            this.googleMap.getUiSettings().setMapToolbarEnabled(false);
            this.googleMap.setTrafficEnabled(true);
            this.googleMap.getUiSettings().setZoomGesturesEnabled(true);
            this.googleMap.setOnMyLocationButtonClickListener(this);

            // Each time the camera settles, any move count is reset and scrolling is re-enabled,
            // since the move listener turns scrolling off during zoom changes.
            this.googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                @Override
                public void onCameraIdle() {
                    CameraPosition cameraPosition = googleMap.getCameraPosition();

                    movedTimes = 0;
                    googleMap.getUiSettings().setScrollGesturesEnabled(true);

                    idleCount++;

                    // For example, the first idle raises idleCount to 1 and is ignored; the second
                    // raises it to 2, and the centre is looked up. The count is reset to 0 only
                    // inside the marker branch.
                    if (idleCount > 1) {
                        // When a marker is shown and the fixed pin is hidden, the camera snaps
                        // back to the coordinates of the last saved row chosen.
                        if (pickupMarker != null && pickupMarker.isVisible() && imgFixPin.getVisibility() == View.GONE) {
                            idleCount = 0;
                            CameraUpdate loc = CameraUpdateFactory.newLatLng(new LatLng(gotLat, gotLong));
                            googleMap.moveCamera(loc);
                        }

                        // The settled centre is reverse-geocoded on a background thread by
                        // addressClass, which then updates the text field and the selection.
                        lat1 = cameraPosition.target.latitude;
                        lng1 = cameraPosition.target.longitude;
                        LatLng latLng = new LatLng(lat1, lng1);

                        new addressClass().execute(latLng);
                    }
                }
            });

            this.googleMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
                @Override
                public void onCameraMove() {
                    CameraPosition position = googleMap.getCameraPosition();

                    // previousCameraPosition holds the last zoom level. A zoom change records the
                    // new zoom and turns off scrolling until the next idle event, so a pinch does
                    // not also pan the map.
                    if (position.zoom != previousCameraPosition) {
                        previousCameraPosition = position.zoom;
                        googleMap.getUiSettings().setScrollGesturesEnabled(false);
                    } else {

                        // Moves at an unchanged zoom count as a drag. On the sixth such move
                        // (movedTimes above 5) the count resets, any visible marker is removed,
                        // and the fixed centre pin is shown.
                        movedTimes++;
                        if (movedTimes > 5) {
                            movedTimes = 0;

                            if (pickupMarker != null && pickupMarker.isVisible()) {
                                pickupMarker.remove();
                            }

                            if (imgFixPin != null && imgFixPin.getVisibility() == View.GONE) {
                                imgFixPin.setVisibility(View.VISIBLE);
                            }

                            lat1 = googleMap.getCameraPosition().target.latitude;
                            lng1 = googleMap.getCameraPosition().target.longitude;
                        }
                    }
                }
            });

            View mapView = mapFragment.getView();
            // The view found inside the map view by these ids has its RelativeLayout rules changed
            // from top-aligned to bottom- and right-aligned. The cast assumes its layout params
            // are RelativeLayout params.
            if (mapView != null && mapView.findViewById(Integer.parseInt("1")) != null) {

                View locationButton = ((View) mapView.findViewById(Integer.parseInt("1")).getParent()).findViewById(Integer.parseInt("2"));
                RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) locationButton.getLayoutParams();

                rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            }

            // Keeps lat1 and lng1 on the camera centre whenever the camera changes.
            this.googleMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition position) {

                    lat1 = position.target.latitude;
                    lng1 = position.target.longitude;
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // googleMap is already stored, because onMapReady saves it before asking for permission.
        // The map is reconfigured if either location permission is now granted.
        if (requestCode == 2 && googleMap != null && (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            onMapReady(googleMap);
        }
    }

    @OnClick(R.id.lb_back_btn)
    public void BackBtn() {
        finish();
    }

    @OnClick(R.id.currentLocationRow)
    public void currentLocationRowClick() {

        // Looks up the address for the current coordinates, sent as "lat,lng", for example
        // "40.1,-74.2". The reply is handled in the GoogleGetCurrentAddressType branch of
        // onResponse.
        if (currentLatitude != null && !currentLatitude.isEmpty() && currentLongitude != null && !currentLongitude.isEmpty()) {
            getGoogleAddInDetailLaltLng(currentLatitude + "," + currentLongitude);

            Utility.hideSoftKeyboard(SetHomeWorkLocationScreen.this);
        }
    }

    @OnClick(R.id.xp_pick_up_cross)
    public void SearchPickUpCross() {
        // Emptying the field also triggers the watcher's empty branch, which re-enables search.
        autoCompleteTextViewPickup.setText("");
        UtilityCommon.hideKeyboard(this);

        // Cached predictions are dropped and the saved-address list is shown again.
        if (locationModelArrayList != null && locationModelArrayList.size() > 0) {
            locationModelArrayList.clear();
        }

        HomeWorkLocationListAdapter nearByPlaceListAdapter = new HomeWorkLocationListAdapter(SetHomeWorkLocationScreen.this, FavAndNearByArrayList);
        mVendorList.setAdapter(nearByPlaceListAdapter);
    }

    @Override
    public boolean onMyLocationButtonClick() {
        // Returning false keeps the map's default behaviour for the my-location button.
        return false;
    }

    private final TextWatcher searchLocationWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Cancels any pending check, so only the check scheduled by the latest edit survives;
            // a burst of keystrokes leads to one search.
            handler.removeCallbacks(input_finish_checker);

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


        }

        @Override
        public void afterTextChanged(Editable editable) {

            // Non-empty text records the edit time and schedules a check after the delay. Empty
            // text re-enables search and shows the saved-address list at once.
            if (editable.length() > 0) {
                last_text_edit = System.currentTimeMillis();
                handler.postDelayed(input_finish_checker, delay);

            } else {
                isTextChangedSearchEnable = true;

                HomeWorkLocationListAdapter nearByPlaceListAdapter = new HomeWorkLocationListAdapter(SetHomeWorkLocationScreen.this, FavAndNearByArrayList);
                mVendorList.setAdapter(nearByPlaceListAdapter);

            }
        }
    };

    /**
     * Debounce delay in milliseconds, the time of the last edit, and a handler created with the
     * activity on the main thread that runs the check.
     */
    long delay = 1000; // 1 second after user stops typing
    long last_text_edit = 0;
    Handler handler = new Handler();

    private Runnable input_finish_checker = new Runnable() {
        public void run() {
            // Runs only in list mode with search enabled, and only if at least 500 ms have passed
            // since the last edit. For example, an edit at t=10,000 schedules a run near 11,000,
            // which is above 10,500, so it goes ahead.
            if (!isMapEnable && System.currentTimeMillis() > (last_text_edit + delay - 500) && isTextChangedSearchEnable) {

                String temp = autoCompleteTextViewPickup.getText().toString().trim();
                // Trimmed text that is blank shows the saved-address list instead of searching.
                if (temp.length() > 0) {

                    locationAutoCompleteManager.getAutocompletePredictions(temp);
                } else {

                    HomeWorkLocationListAdapter nearByPlaceListAdapter = new HomeWorkLocationListAdapter(SetHomeWorkLocationScreen.this, FavAndNearByArrayList);
                    mVendorList.setAdapter(nearByPlaceListAdapter);
                }
            }
        }
    };

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {

        // Any exception thrown while dismissing the shared progress dialog is caught and printed,
        // so handling of the response goes on.
        try {
            UtilityCommon.progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (response.body() == null) {
            return;
        }

        // The call is typed as Object, so the concrete body type is matched by simple class name
        // to pick the branch.
        if (response.body().getClass().getSimpleName().equals(GoogleGetaddressType.class.getSimpleName())) {

            GoogleGetaddressType googleGetaddressType = (GoogleGetaddressType) response.body();
            if (googleGetaddressType != null) {

                if (googleGetaddressType != null && googleGetaddressType.getResults() != null) {

                    formatedAddress = googleGetaddressType.getResults().getFormatted_address();
                    // Removes ", null" pieces left by missing parts, for example "12 Main St,
                    // null, Springfield" becomes "12 Main St, Springfield".
                    formatedAddress = formatedAddress.replaceAll(", null", "");
                    placeId = googleGetaddressType.getResults().getPlace_id();

                    if (googleGetaddressType.getResults().getGeometry() != null && googleGetaddressType.getResults().getGeometry().getLocation() != null) {
                        // A zero latitude or longitude counts as missing and keeps the previous
                        // coordinate.
                        if (googleGetaddressType.getResults().getGeometry().getLocation().getLat() != 0) {

                            currentLatitude = googleGetaddressType.getResults().getGeometry().getLocation().getLat() + "";
                        }
                        if (googleGetaddressType.getResults().getGeometry().getLocation().getLng() != 0) {
                            currentLongitude = googleGetaddressType.getResults().getGeometry().getLocation().getLng() + "";
                        }
                    }

                    if (googleGetaddressType.getResults().getAddress_components() != null && googleGetaddressType.getResults().getAddress_components().size() > 0) {

                        // For each component, every type is tested against the known kinds; a
                        // later component of the same kind overwrites an earlier value.
                        for (int j = 0; j < googleGetaddressType.getResults().getAddress_components().size(); j++) {
                            GoogleGetaddressTypeResultsAddress_components googleGetaddressTypeResultsAddress_components = googleGetaddressType.getResults().getAddress_components().get(j);

                            if (googleGetaddressTypeResultsAddress_components != null && googleGetaddressTypeResultsAddress_components.getTypes() != null && googleGetaddressTypeResultsAddress_components.getTypes().size() > 0) {
                                List<String> types = googleGetaddressTypeResultsAddress_components.getTypes();

                                for (int i = 0; i < types.size(); i++) {

                                    String type = googleGetaddressTypeResultsAddress_components.getTypes().get(i);
                                    if (type != null) {

                                        if (type.equalsIgnoreCase("locality")) {
                                            locality = googleGetaddressTypeResultsAddress_components.getLong_name();
                                        } else if (type.equalsIgnoreCase("administrative_area_level_2")) {
                                            administrative_area_level_2 = googleGetaddressTypeResultsAddress_components.getLong_name();
                                        } else if (type.equalsIgnoreCase("administrative_area_level_1")) {
                                            administrative_area_level_1 = googleGetaddressTypeResultsAddress_components.getLong_name();
                                            stateshort = googleGetaddressTypeResultsAddress_components.getShort_name();
                                        } else if (type.equalsIgnoreCase("country")) {
                                            country = googleGetaddressTypeResultsAddress_components.getLong_name();
                                            countryshort = googleGetaddressTypeResultsAddress_components.getShort_name();
                                        } else if (type.equalsIgnoreCase("postal_code")) {
                                            postal_code = googleGetaddressTypeResultsAddress_components.getLong_name();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // postal_code starts as an empty string, so this block runs unless a component set
                // it to null.
                if (postal_code != null) {

                    // The city is the locality, or the second-level area when no locality was
                    // found.
                    if (locality.length() > 0) {
                        CreateReservPickUp.setCity(locality);
                    } else {
                        CreateReservPickUp.setCity(administrative_area_level_2);
                    }

                    CreateReservPickUp.setState(administrative_area_level_1);
                    CreateReservPickUp.setStateshort(stateshort);
                    CreateReservPickUp.setCountry(country);
                    CreateReservPickUp.setCountryshort(countryshort);
                    CreateReservPickUp.setZip(postal_code);

                    // A nearby row's name gets the formatted address appended after a comma, for
                    // example "City Park" and "1 Park Rd, Town" give "City Park,1 Park Rd, Town".
                    if (CreateReservPickUp.getType() != null && CreateReservPickUp.getType().equalsIgnoreCase("NEARBY")) {
                        String address = CreateReservPickUp.getAddress();
                        CreateReservPickUp.setAddress(address + "," + formatedAddress);
                    }

                    // Coordinates, the type "Address" and the place id are set after the NEARBY
                    // check, so that check still sees the row's original type.
                    CreateReservPickUp.setLatitude(currentLatitude);
                    CreateReservPickUp.setLongitude(currentLongitude);
                    CreateReservPickUp.setType("Address");
                    CreateReservPickUp.setPlace_id(placeId);

                    layoutMapVIew.setVisibility(View.VISIBLE);
                    layoutListView.setVisibility(View.GONE);
                    isMapEnable = true;

                    // The map is shown and centred on the result at zoom 17, then the predictions
                    // are cleared and the list falls back to the saved addresses.
                    LatLng target = new LatLng(Double.parseDouble(currentLatitude), Double.parseDouble(currentLongitude));
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(target, 17));

                    if (locationModelArrayList != null && locationModelArrayList.size() > 0) {
                        locationModelArrayList.clear();
                    }

                    HomeWorkLocationListAdapter nearByPlaceListAdapter = new HomeWorkLocationListAdapter(SetHomeWorkLocationScreen.this, FavAndNearByArrayList);
                    mVendorList.setAdapter(nearByPlaceListAdapter);
                    nearByPlaceListAdapter.notifyDataSetChanged();
                }
            }
        } else if (response.body().getClass().getSimpleName().equals(GoogleGetCurrentAddressType.class.getSimpleName())) {

            // A current-location lookup uses only the first result and replaces the whole address
            // text, unlike the branch above.
            GoogleGetCurrentAddressType googleGetCurrentAddressType = (GoogleGetCurrentAddressType) response.body();

            if (googleGetCurrentAddressType != null) {
                if (googleGetCurrentAddressType.getResults() != null && googleGetCurrentAddressType.getResults().size() > 0) {

                    formatedAddress = googleGetCurrentAddressType.getResults().get(0).getFormatted_address();
                    formatedAddress = formatedAddress.replaceAll(", null", "");
                    placeId = googleGetCurrentAddressType.getResults().get(0).getPlace_id();

                    if (googleGetCurrentAddressType.getResults().get(0).getGeometry() != null && googleGetCurrentAddressType.getResults().get(0).getGeometry().getLocation() != null) {
                        if (googleGetCurrentAddressType.getResults().get(0).getGeometry().getLocation().getLat() != 0) {

                            currentLatitude = googleGetCurrentAddressType.getResults().get(0).getGeometry().getLocation().getLat() + "";
                        }
                        if (googleGetCurrentAddressType.getResults().get(0).getGeometry().getLocation().getLng() != 0) {
                            currentLongitude = googleGetCurrentAddressType.getResults().get(0).getGeometry().getLocation().getLng() + "";
                        }
                    }

                    if (googleGetCurrentAddressType.getResults().get(0).getAddress_components() != null && googleGetCurrentAddressType.getResults().get(0).getAddress_components().size() > 0) {

                        for (int j = 0; j < googleGetCurrentAddressType.getResults().get(0).getAddress_components().size(); j++) {
                            GoogleGetaddressTypeResultsAddress_components googleGetaddressTypeResultsAddress_components = googleGetCurrentAddressType.getResults().get(0).getAddress_components().get(j);

                            if (googleGetaddressTypeResultsAddress_components != null && googleGetaddressTypeResultsAddress_components.getTypes() != null && googleGetaddressTypeResultsAddress_components.getTypes().size() > 0) {
                                List<String> types = googleGetaddressTypeResultsAddress_components.getTypes();

                                for (int i = 0; i < types.size(); i++) {

                                    String type = googleGetaddressTypeResultsAddress_components.getTypes().get(i);
                                    if (type != null) {

                                        if (type.equalsIgnoreCase("locality")) {
                                            locality = googleGetaddressTypeResultsAddress_components.getLong_name();
                                        } else if (type.equalsIgnoreCase("administrative_area_level_2")) {
                                            administrative_area_level_2 = googleGetaddressTypeResultsAddress_components.getLong_name();
                                        } else if (type.equalsIgnoreCase("administrative_area_level_1")) {
                                            administrative_area_level_1 = googleGetaddressTypeResultsAddress_components.getLong_name();
                                            stateshort = googleGetaddressTypeResultsAddress_components.getShort_name();
                                        } else if (type.equalsIgnoreCase("country")) {
                                            country = googleGetaddressTypeResultsAddress_components.getLong_name();
                                            countryshort = googleGetaddressTypeResultsAddress_components.getShort_name();
                                        } else if (type.equalsIgnoreCase("postal_code")) {
                                            postal_code = googleGetaddressTypeResultsAddress_components.getLong_name();
                                        }
                                    }
                                }
                            }
                        }
                    }

                    if (postal_code != null) {

                        // The address id is blanked and the formatted address becomes the address,
                        // so the selection no longer refers to any earlier stored entry.
                        CreateReservPickUp.setAddress_id("");
                        CreateReservPickUp.setAddress(formatedAddress);

                        if (locality.length() > 0) {
                            CreateReservPickUp.setCity(locality);
                        } else {
                            CreateReservPickUp.setCity(administrative_area_level_2);
                        }

                        CreateReservPickUp.setState(administrative_area_level_1);
                        CreateReservPickUp.setStateshort(stateshort);
                        CreateReservPickUp.setCountry(country);
                        CreateReservPickUp.setCountryshort(countryshort);
                        CreateReservPickUp.setZip(postal_code);
                        CreateReservPickUp.setLatitude(currentLatitude);
                        CreateReservPickUp.setLongitude(currentLongitude);
                        CreateReservPickUp.setType("Address");
                        CreateReservPickUp.setPlace_id(placeId);

                        layoutMapVIew.setVisibility(View.VISIBLE);
                        layoutListView.setVisibility(View.GONE);
                        isMapEnable = true;

                        LatLng target = new LatLng(Double.parseDouble(currentLatitude), Double.parseDouble(currentLongitude));
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(target, 17));

                        // Writing the address into the field fires the watcher; its delayed search
                        // is skipped because map mode is now on.
                        autoCompleteTextViewPickup.setText(formatedAddress + "");
                    }
                } else {
                    // An empty result list shows the service's error message in an alert.
                    UtilityCommon.showAlertDialog(this, getResources().getString(com.rilixtech.R.string.app_name), googleGetCurrentAddressType.getError_message(), true);
                }
            }
        }  else if (response.body().getClass().getSimpleName().equals(GetNearbySearchResponse.class.getSimpleName())) {

            GetNearbySearchResponse getNearbySearchResponse = (GetNearbySearchResponse) response.body();

            if (getNearbySearchResponse != null && getNearbySearchResponse.getResults() != null && getNearbySearchResponse.getResults().size() > 0) {

                // A header row of type NEARBY_PLACE goes first. Each response appends to the
                // shared list, so a repeated response adds another header and another set of rows.
                CommonPickUpDropOffStopObj commonPickUpDropOffStopObj = new CommonPickUpDropOffStopObj();
                commonPickUpDropOffStopObj.setAddress("NearBy Place(s)");
                commonPickUpDropOffStopObj.setType("NEARBY_PLACE");
                commonPickUpDropOffStopObj.setLatitude("0.0");
                commonPickUpDropOffStopObj.setLongitude("0.0");
                FavAndNearByArrayList.add(commonPickUpDropOffStopObj);

                int length = 9;

                // At most nine results are used: 12 results give 9 rows, 4 results give 4.
                if (getNearbySearchResponse.getResults().size() > 9) {
                    length = 9;
                } else {
                    length = getNearbySearchResponse.getResults().size();
                }

                for (int i = 0; i < length; i++) {
                    GetNearbySearchResponseResults getNearbySearchResponseResults = getNearbySearchResponse.getResults().get(i);
                    CommonPickUpDropOffStopObj commonPickUpDropOffStopObj1 = new CommonPickUpDropOffStopObj();
                    commonPickUpDropOffStopObj1.setAddress(getNearbySearchResponseResults.getName() + "");
                    commonPickUpDropOffStopObj1.setType("NEARBY");
                    // Each result's geometry and location are read without checks, so every result
                    // is assumed to have them.
                    commonPickUpDropOffStopObj1.setLatitude(getNearbySearchResponseResults.getGeometry().getLocation().getLat() + "");
                    commonPickUpDropOffStopObj1.setLongitude(getNearbySearchResponseResults.getGeometry().getLocation().getLng() + "");
                    commonPickUpDropOffStopObj1.setPlace_id(getNearbySearchResponseResults.getPlace_id() + "");
                    commonPickUpDropOffStopObj1.setIcon(getNearbySearchResponseResults.getIcon() + "");
                    FavAndNearByArrayList.add(commonPickUpDropOffStopObj1);
                }
            }

            // A new adapter is set even when there were no results, showing the list as it now
            // stands.
            HomeWorkLocationListAdapter nearByPlaceListAdapter = new HomeWorkLocationListAdapter(SetHomeWorkLocationScreen.this, FavAndNearByArrayList);
            mVendorList.setAdapter(nearByPlaceListAdapter);
        }
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        // A failed call only dismisses the progress dialog; no message is shown.
        try {
            UtilityCommon.progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the coordinate string through RetroWrapper with this activity as callback, with a
     * progress dialog shown; offline, an alert is shown instead and nothing is sent.
     */
    private void getGoogleAddInDetailLaltLng(String latLng) {

        if (Utility.isConnected(this)) {
            UtilityCommon.showDialog("Please wait processing", this, true, true);
            RetroWrapper retroWrapper = new RetroWrapper(this, this, true, 1);
            retroWrapper.getmapdeails(latLng);
        } else {
            UtilityCommon.showAlertDialog(this, "No Internet", "Please check your internet connection.", false);
        }
    }

    /**
     * Reverse-geocodes a camera centre with the platform Geocoder off the main thread, then
     * applies the result on the main thread.
     */
    class addressClass extends AsyncTask<LatLng, String, String> {

        CommonPickUpDropOffStopObj storedOrCreateReserStopsGloble1 = new CommonPickUpDropOffStopObj();
        CommonPickUpDropOffStopObj pickedAddress = null;

        @Override
        protected String doInBackground(LatLng... latLng) {
            // If the Geocoder cannot be built it stays null; the lookup below then throws inside
            // the outer try, and the selection is left as it was.
            Geocoder geocoder = null;
            try {
                geocoder = new Geocoder(SetHomeWorkLocationScreen.this, Locale.getDefault());
            } catch (Exception e) {
                e.printStackTrace();
            }
            String address1 = "";
            List<Address> addresses;
            try {
                // One result is requested. An empty list makes get(0) throw into the catch below,
                // so pickedAddress stays null and only the text field is updated.
                addresses = geocoder.getFromLocation(latLng[0].latitude, latLng[0].longitude, 1);

                Address obj = addresses.get(0);
                if (obj != null)
                    address1 = "" + obj.getAddressLine(0);
                storedOrCreateReserStopsGloble1.setAddress_id("0");
                storedOrCreateReserStopsGloble1.setLatitude(latLng[0].latitude + "");
                storedOrCreateReserStopsGloble1.setLongitude(latLng[0].longitude + "");
                storedOrCreateReserStopsGloble1.setAddress(address1);
                // The city is the address's locality, or its sub-admin area when it has none.
                if (obj.getLocality() == null || obj.getLocality().isEmpty()) {
                    storedOrCreateReserStopsGloble1.setCity(obj.getSubAdminArea());
                } else {
                    storedOrCreateReserStopsGloble1.setCity(obj.getLocality());
                }
                storedOrCreateReserStopsGloble1.setState(obj.getAdminArea());
                storedOrCreateReserStopsGloble1.setCountry(obj.getCountryName());
                storedOrCreateReserStopsGloble1.setZip(obj.getPostalCode());
                storedOrCreateReserStopsGloble1.setType("Address");

                // The whole selection is replaced on the main thread with the address under the
                // map centre. The object is built from scratch, so it has no place id.
                pickedAddress = storedOrCreateReserStopsGloble1;

                storedOrCreateReserStopsGloble1 = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Every "null" substring is removed from the address line, then the result goes
            // through Utility.cleanUpCommas.
            String add = Utility.cleanUpCommas(address1.replaceAll("null", ""));

            return add;
        }

        @Override
        protected void onPostExecute(String add) {
            super.onPostExecute(add);

            // The selection is replaced only when the lookup succeeded. The text is always
            // written, which fires the watcher, and its delayed search still checks map mode and
            // the search flag first.
            if (pickedAddress != null) {
                CreateReservPickUp = pickedAddress;
            }
            autoCompleteTextViewPickup.setText("" + add);
        }
    }

    /**
     * Created in onCreate, with this activity as both the prediction listener and the place-fetch
     * listener.
     */
    private LocationAutoCompleteManager locationAutoCompleteManager;

    @Override
    public void onSuccess(FindAutocompletePredictionsResponse response, AutocompleteSessionToken token) {

        // Each prediction response builds a fresh list from the full text (null style, so plain
        // text) and the place id. Coordinates are "0.0" placeholders until the row is chosen and
        // fetched.
        locationModelArrayList = new ArrayList<>();
        List<AutocompletePrediction> autocompletePredictionsList = response.getAutocompletePredictions();
        for (AutocompletePrediction autocompletePrediction : autocompletePredictionsList) {
            String fullName = autocompletePrediction.getFullText(null).toString();
            String fullId = autocompletePrediction.getPlaceId();
            CommonPickUpDropOffStopObj invokeGooglePlaceSearch = new CommonPickUpDropOffStopObj();
            invokeGooglePlaceSearch.setAddress("" + fullName);
            invokeGooglePlaceSearch.setType("GOOGLE");
            invokeGooglePlaceSearch.setLatitude("0.0");
            invokeGooglePlaceSearch.setLongitude("0.0");
            invokeGooglePlaceSearch.setPlace_id("" + fullId);
            locationModelArrayList.add(invokeGooglePlaceSearch);
        }

        // While a search is active the list shows only predictions, not saved or nearby rows.
        HomeWorkLocationListAdapter nearByPlaceListAdapter = new HomeWorkLocationListAdapter(this, locationModelArrayList);
        mVendorList.setAdapter(nearByPlaceListAdapter);
    }

    @Override
    public void onFailure(ApiException exception) {
        // A prediction failure is only logged; the list keeps its previous content.
        Utility.showLog(TAG, exception.getMessage());
    }

    @Override
    public void onFetchPlaceSuccess(Place place) {

        if (place != null) {
            // Coordinates come from the fetched place. The address stays the row text set in
            // CallChild, with ", null" pieces removed.
            currentLatitude = place.getLatLng().latitude + "";
            currentLongitude = place.getLatLng().longitude + "";

            CreateReservPickUp.setLatitude(currentLatitude);
            CreateReservPickUp.setLongitude(currentLongitude);

            formatedAddress = CreateReservPickUp.getAddress();
            formatedAddress = formatedAddress.replaceAll(", null", "");
            CreateReservPickUp.setAddress(formatedAddress);

            List<AddressComponent> addressComponentList = place.getAddressComponents().asList();
            if (addressComponentList != null && addressComponentList.size() > 0) {
                Utility.showLog(TAG, " addressComponentList == " + Arrays.toString(addressComponentList.toArray()));
                // A component is matched by contains, in the order below, so one with several
                // types counts as the first kind in that order; for example, types [locality,
                // political] count as locality.
                for (AddressComponent addressComponent : addressComponentList) {

                    List<String> typesList = addressComponent.getTypes();
                    Utility.showLog(TAG, " typesList == " + Arrays.toString(typesList.toArray()));
                    if (typesList.contains("locality")) {
                        locality = addressComponent.getName();
                    } else if (typesList.contains("administrative_area_level_2")) {
                        administrative_area_level_2 = addressComponent.getName();
                    } else if (typesList.contains("administrative_area_level_1")) {
                        administrative_area_level_1 = addressComponent.getName();
                        stateshort = addressComponent.getShortName();
                    } else if (typesList.contains("country")) {
                        country = addressComponent.getName();
                        countryshort = addressComponent.getShortName();
                    } else if (typesList.contains("postal_code")) {
                        postal_code = addressComponent.getName();
                    }
                    Utility.showLog(TAG, " type == " + postal_code);
                }
            }

            // Runs unless a component set postal_code to null; it fills the city (falling back as
            // in onResponse), state, country and zip.
            if (postal_code != null) {

                if (locality.length() > 0) {
                    CreateReservPickUp.setCity(locality);
                } else {
                    CreateReservPickUp.setCity(administrative_area_level_2);
                }

                CreateReservPickUp.setState(administrative_area_level_1);
                CreateReservPickUp.setStateshort(stateshort);
                CreateReservPickUp.setCountry(country);
                CreateReservPickUp.setCountryshort(countryshort);
                CreateReservPickUp.setZip(postal_code);

                // For a nearby row, the place's address is appended after a comma, as in
                // onResponse. The place id set in CallChild is kept.
                if (CreateReservPickUp.getType() != null && CreateReservPickUp.getType().equalsIgnoreCase("NEARBY") && place.getAddress() != null) {
                    String address = CreateReservPickUp.getAddress();
                    CreateReservPickUp.setAddress(address + "," + place.getAddress());
                }
                // The type is set to "Address" only after the NEARBY check above has read the
                // original type.
                CreateReservPickUp.setType("Address");
                layoutMapVIew.setVisibility(View.VISIBLE);
                layoutListView.setVisibility(View.GONE);
                isMapEnable = true;

                // The map is shown at zoom 17 on the fetched place, the predictions are cleared,
                // and the saved-address list is restored.
                LatLng target = new LatLng(Double.parseDouble(currentLatitude), Double.parseDouble(currentLongitude));
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(target, 17));

                if (locationModelArrayList != null && locationModelArrayList.size() > 0) {
                    locationModelArrayList.clear();
                }

                HomeWorkLocationListAdapter nearByPlaceListAdapter = new HomeWorkLocationListAdapter(SetHomeWorkLocationScreen.this, FavAndNearByArrayList);
                mVendorList.setAdapter(nearByPlaceListAdapter);
                nearByPlaceListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFetchPlaceFailure(ApiException exception) {
        Utility.showLog(TAG, exception.getMessage());
        // Clearing the field fires the watcher's empty branch, which restores the saved-address
        // list and re-enables search before the alert is shown.
        autoCompleteTextViewPickup.setText("");
        UtilityCommon.showAlertDialog(this, getResources().getString(com.rilixtech.R.string.app_name), "Unable to get the location details. Please try again.", false);
    }

    /**
     * previousCameraPosition holds the last zoom seen by the move listener; lat1 and lng1 hold the
     * last camera centre.
     */
    private double previousCameraPosition = 0;
    private double lat1 = 0;
    private double lng1 = 0;

    /**
     * Copies the address, coordinates, city, state, country and zip of a saved address into a new
     * row with the given type, which is also stored with setAddresstypeiner. It returns null when
     * the source is null or has no latitude, and callers skip such rows. Only the latitude is
     * checked, not the longitude.
     */
    private CommonPickUpDropOffStopObj gethomeOfficeObject(String address_typeinner, CommonPickUpDropOffStopObj getcreateReservGetLatestAddressesDistance) {

        CommonPickUpDropOffStopObj createReserVConfrenceStopsObj1 = new CommonPickUpDropOffStopObj();

        createReserVConfrenceStopsObj1.setType(address_typeinner);

        if (getcreateReservGetLatestAddressesDistance != null && getcreateReservGetLatestAddressesDistance.getLatitude() != null
                && !getcreateReservGetLatestAddressesDistance.getLatitude().isEmpty()) {
            createReserVConfrenceStopsObj1.setType(address_typeinner);
            createReserVConfrenceStopsObj1.setAddress(getcreateReservGetLatestAddressesDistance.getAddress());
            createReserVConfrenceStopsObj1.setLatitude(getcreateReservGetLatestAddressesDistance.getLatitude());
            createReserVConfrenceStopsObj1.setLongitude(getcreateReservGetLatestAddressesDistance.getLongitude());
            createReserVConfrenceStopsObj1.setState(getcreateReservGetLatestAddressesDistance.getState());
            createReserVConfrenceStopsObj1.setStateshort(getcreateReservGetLatestAddressesDistance.getStateshort());
            createReserVConfrenceStopsObj1.setCity(getcreateReservGetLatestAddressesDistance.getCity());
            createReserVConfrenceStopsObj1.setCountry(getcreateReservGetLatestAddressesDistance.getCountry());
            createReserVConfrenceStopsObj1.setCountryshort(getcreateReservGetLatestAddressesDistance.getCountryshort());
            createReserVConfrenceStopsObj1.setZip(getcreateReservGetLatestAddressesDistance.getZip());
            createReserVConfrenceStopsObj1.setAddresstypeiner(address_typeinner);
        } else {
            createReserVConfrenceStopsObj1 = null;
        }

        return createReserVConfrenceStopsObj1;
    }
}
