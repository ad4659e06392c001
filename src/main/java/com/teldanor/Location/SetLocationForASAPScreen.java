/*
 * Lets the user choose a pickup and a drop-off address and hands both back to the caller as
 * CommonPickUpDropOffStopObj extras with RESULT_OK. An address can come from typing into one of
 * two autocomplete fields, from a list of saved home, office and favorite addresses, or from
 * reverse-geocoding a map position. Typed text is debounced through a Handler before
 * LocationAutoCompleteManager is asked for predictions, which arrive in onSuccess. Choosing a
 * Google prediction triggers a place fetch whose result arrives in onFetchPlaceSuccess. The shared
 * addressType field decides which text field, which stored selection and which geocoded result
 * each callback updates, and setResults either finishes the screen or moves the user on to the
 * drop-off field.
 */
package com.teldanor.Location;

import android.Manifest;
import android.app.Activity;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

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
import com.teldanor.Adapters.Location_List_Adapter;
import com.teldanor.Model.Common.CommonPickUpDropOffStopObj;
import com.teldanor.Model.Response.LoginResponse;
import com.teldanor.Utility.CustomMapFragment;
import com.teldanor.Utility.GlobalPassengerPreference;
import com.teldanor.Utility.Utility;
import com.teldanor.Utility.UtilityCommon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Receives prediction and place-fetch callbacks from LocationAutoCompleteManager, and map
 * readiness and my-location clicks from Google Maps.
 */
public class SetLocationForASAPScreen extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.OnMyLocationButtonClickListener, LocationAutoCompleteManager.AutoCompletePredictionListener, LocationAutoCompleteManager.FetchPlaceListener {
    private static final String TAG = "SetLocationScreen";

    private CustomMapFragment mapFragment;

    private Marker pickupMarker;


    /**
     * Last zoom level seen by the camera move listener, compared on each move to tell a zoom from
     * a pan.
     */
    private double previousCameraPosition;
    /**
     * Current pickup and drop-off selections. They start as empty objects whose address is null,
     * which the getAddress() == null checks treat as unset. They are replaced from intent extras,
     * the geocoder or setResults, and sent back as result extras.
     */
    private CommonPickUpDropOffStopObj CreateReservPickUp=new CommonPickUpDropOffStopObj();
    private CommonPickUpDropOffStopObj CreateReservDropOff=new CommonPickUpDropOffStopObj();
    private String tempCountryshort = "";
    private LocationAutoCompleteManager locationAutoCompleteManager;
    /**
     * Consecutive pan-only camera moves. After more than five, the pickup marker is removed and
     * the fixed pin is shown. The count resets on every camera idle.
     */
    private int movedTimes = 0;
    /**
     * Camera idle events counted since the last snap-back. Reverse geocoding starts only from the
     * second idle, so the idle right after the map loads does not overwrite a field.
     */
    private int idleCount = 0;
    /**
     * Position the idle listener moves the camera back to while the pickup marker is visible and
     * the fixed pin is hidden.
     */
    private double gotLat = 0.0;
    private double gotLong = 0.0;
    /**
     * True while the map layout is showing. The debounced search does nothing while it is set, so
     * geocoded text written into a field does not start an autocomplete search.
     */
    private boolean isMapEnable=false;
    /**
     * Kept as strings because they come from preferences and are parsed with Double.parseDouble.
     * The "0.0" defaults keep that parse from failing when nothing is stored.
     */
    private String currentLatitude="0.0",currentLongitude="0.0";


    @BindView(R.id.vendor_list_view)
    RecyclerView mVendorList;
    @BindView(R.id.autocomplete_places_dropoff)
    AutoCompleteTextView autoCompleteTextViewDropOff;
     @BindView(R.id.autocomplete_places_pickup)
     AutoCompleteTextView autoCompleteTextViewPickup;
    @BindView(R.id.lb_back_btn)
    TextView lbBtnBack;
    @BindView(R.id.layout_list)
    LinearLayout layoutListView;
    @BindView(R.id.layout_mapview)
    LinearLayout layoutMapVIew;
    private GoogleMap googleMap;
    /**
     * Latest autocomplete rows, with a header row first. Cleared when a field is reset or focus
     * moves to the drop-off field.
     */
    private ArrayList<CommonPickUpDropOffStopObj> locationModelArrayList;
    @BindView(R.id.img_fix_pin)
    ImageView imgFixPin;
    @BindView(R.id.currentLocationRow)
    LinearLayout currentLocationRow;
    /**
     * Home, office, a saved-address header and the favorites, built once in onCreate. This list is
     * shown whenever a field is empty or a search is reset.
     */
    private ArrayList<CommonPickUpDropOffStopObj> FavAndNearByArrayList;
    /**
     * When false, debounced searches are skipped. CallChild clears it so that writing the chosen
     * address into a field does not start a new search. Emptying a field or moving on to the
     * drop-off field sets it again.
     */
    private boolean isTextChangedSearchEnable=true;
    /**
     * Either "pickup" or "dropoff". Any other value is treated as drop-off by every branch that
     * tests it.
     */
    private String addressType="pickup";
    /**
     * A search runs only after this many milliseconds without a keystroke. last_text_edit holds
     * the time of the latest non-empty edit.
     */
    private long delay = 1000; // 1 seconds after user stops typing
    private long last_text_edit = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asap_set_location_screen);
        ButterKnife.bind(SetLocationForASAPScreen.this);

        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(this);
        mVendorList.setLayoutManager(mLayoutManager2);
        mVendorList.setItemAnimator(new DefaultItemAnimator());
        mVendorList.setHasFixedSize(true);

        FavAndNearByArrayList=new ArrayList<>();
        GlobalPassengerPreference preference = GlobalPassengerPreference.getInstance(SetLocationForASAPScreen.this);
        locationAutoCompleteManager = new LocationAutoCompleteManager(getApplicationContext());
        locationAutoCompleteManager.setAutoCompletePredictionListener(SetLocationForASAPScreen.this);
        locationAutoCompleteManager.setFetchPlaceManager(SetLocationForASAPScreen.this);
        // The map is configured later, in onMapReady, once getMapAsync delivers it.
        mapFragment = (CustomMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        autoCompleteTextViewPickup.clearFocus();
        autoCompleteTextViewPickup.setHint("Pick Up Location");
        autoCompleteTextViewDropOff.setHint("Where to?");
        lbBtnBack.requestFocus();
        lbBtnBack.setCursorVisible(true);
        lbBtnBack.setText("Set Address");

        Utility.hideSoftKeyboard(SetLocationForASAPScreen.this);

        // Login data is stored as JSON and parsed into LoginResponse with Gson. The favorites list
        // stays empty when nothing is stored.
        if (!preference.getLoginData().equalsIgnoreCase("") && preference.getLoginData().length() > 0) {
            LoginResponse response = new Gson().fromJson(preference.getLoginData(), LoginResponse.class);
            if (response != null && response.getRecord() != null) {
                // gethomeOfficeObject is called twice: once to test the result and once to keep
                // it. Home is added only when the result exists and its address text is non-empty.
                if (response.getRecord().getHomeaddress() != null && UtilityCommon.gethomeOfficeObject("HOME", response.getRecord().getHomeaddress()) != null && response.getRecord().getHomeaddress().getAddress() != null && !response.getRecord().getHomeaddress().getAddress().isEmpty()) {
                    CommonPickUpDropOffStopObj homeObj = UtilityCommon.gethomeOfficeObject("HOME", response.getRecord().getHomeaddress());
                    if (homeObj != null) {
                        FavAndNearByArrayList.add(homeObj);
                    }
                }

                // Office follows home, so when both exist the list order is home, office, then
                // saved addresses.
                if (response.getRecord().getWorkaddress() != null && UtilityCommon.gethomeOfficeObject("OFFICE", response.getRecord().getWorkaddress()) != null && response.getRecord().getWorkaddress().getAddress() != null && !response.getRecord().getWorkaddress().getAddress().isEmpty()) {
                    CommonPickUpDropOffStopObj officeObj = UtilityCommon.gethomeOfficeObject("OFFICE", response.getRecord().getWorkaddress());
                    if (officeObj != null) {
                        FavAndNearByArrayList.add(officeObj);
                    }
                }

                // A header row with type FAVORITE_PLACE and 0.0 coordinates is inserted before the
                // favorites, and only when at least one stored address exists.
                if (response.getRecord().getStoredaddress() != null && response.getRecord().getStoredaddress().size() > 0) {
                    CommonPickUpDropOffStopObj headerObj = new CommonPickUpDropOffStopObj();
                    headerObj.setAddress("Saved Address");
                    headerObj.setType("FAVORITE_PLACE");
                    headerObj.setLatitude("0.0");
                    headerObj.setLongitude("0.0");
                    FavAndNearByArrayList.add(headerObj);
                    for (int index = 0; index < response.getRecord().getStoredaddress().size(); index++) {
                        CommonPickUpDropOffStopObj favObj = (UtilityCommon.gethomeOfficeObject("FAVORITE", response.getRecord().getStoredaddress().get(index)));
                        if (favObj != null) {
                            FavAndNearByArrayList.add(favObj);
                        }
                    }
                }
            }
        }

        if (getIntent() != null) {
            // When the screen is opened from ACTIVITY_FROM_ON_GNG_TRIP, the pickup field is
            // disabled and only the drop-off can be edited.
            if (getIntent().getStringExtra(UtilityCommon.EXTRA_ACTIVITY_TYPE) != null && getIntent().getStringExtra(UtilityCommon.EXTRA_ACTIVITY_TYPE).equalsIgnoreCase(UtilityCommon.ACTIVITY_FROM_ON_GNG_TRIP)) {
                autoCompleteTextViewPickup.setEnabled(false);
            }

            // Without this extra, addressType keeps its "pickup" default and no field is given
            // focus here.
            if(getIntent().getStringExtra(UtilityCommon.EXTRA_ADDRESS_TYPE)!=null){
                addressType=getIntent().getStringExtra(UtilityCommon.EXTRA_ADDRESS_TYPE);
                if(addressType.equalsIgnoreCase("pickup")) {
                    autoCompleteTextViewPickup.requestFocus();
                }else  if(addressType.equalsIgnoreCase("dropoff")) {
                    autoCompleteTextViewDropOff.requestFocus();
                }

                // A prefilled pickup is shown only when its address is non-empty, with the cursor
                // placed after the last character.
                if (getIntent().getParcelableExtra(UtilityCommon.EXTRA_PICK_UP_ADD) != null) {
                    CreateReservPickUp = getIntent().getParcelableExtra(UtilityCommon.EXTRA_PICK_UP_ADD);
                    if(CreateReservPickUp!=null && CreateReservPickUp.getAddress()!=null && !CreateReservPickUp.getAddress().isEmpty()){
                        tempCountryshort=CreateReservPickUp.getCountryshort();
                        autoCompleteTextViewPickup.setText(CreateReservPickUp.getAddress());
                        autoCompleteTextViewPickup.setSelection(CreateReservPickUp.getAddress().length());
                    }
                }

                if (getIntent().getParcelableExtra(UtilityCommon.EXTRA_DROP_OFF_ADD) != null) {
                    CreateReservDropOff = getIntent().getParcelableExtra(UtilityCommon.EXTRA_DROP_OFF_ADD);
                    if(CreateReservDropOff!=null && CreateReservDropOff.getAddress()!=null && !CreateReservDropOff.getAddress().isEmpty()){
                        tempCountryshort=CreateReservPickUp.getCountryshort();
                        autoCompleteTextViewDropOff.setText(CreateReservDropOff.getAddress());
                        autoCompleteTextViewDropOff.setSelection(CreateReservDropOff.getAddress().length());
                    }
                }
            }

            // The longitude is read only when a latitude is stored. Otherwise both keep their
            // "0.0" defaults.
            if (!preference.getCurrentLatitude().isEmpty()) {
                currentLatitude = preference.getCurrentLatitude();
                if (!preference.getCurrentLongitude().isEmpty()) {
                    currentLongitude = preference.getCurrentLongitude();
                }
            }
        }
        // The list starts out showing the saved addresses.
        Location_List_Adapter locationListAdapter = new Location_List_Adapter(SetLocationForASAPScreen.this, FavAndNearByArrayList);
        mVendorList.setAdapter(locationListAdapter);

        autoCompleteTextViewPickup.addTextChangedListener(searchLocationWatcher);
        autoCompleteTextViewDropOff.addTextChangedListener(searchLocationWatcher);

        // Autocomplete results are biased around the current location, which is 0.0, 0.0 when none
        // is stored.
        locationAutoCompleteManager.setCurrentBounds(Double.parseDouble(currentLatitude), Double.parseDouble(currentLongitude));
    }

    @OnTouch(R.id.autocomplete_places_pickup)
    public boolean onPickUpViewClick(View v, MotionEvent activity) {
        layoutMapVIew.setVisibility(View.GONE);
        layoutListView.setVisibility(View.VISIBLE);
        isMapEnable = false;
        addressType="pickup";
        return false;
    }

    @OnTouch(R.id.autocomplete_places_dropoff)
    public boolean onDropOffViewClick(View v, MotionEvent activity) {
        layoutMapVIew.setVisibility(View.GONE);
        layoutListView.setVisibility(View.VISIBLE);
        isMapEnable = false;
        addressType="dropoff";
        return false;
    }

    /**
     * Handles a chosen list row. Search is disabled before the text is written, so the setText
     * below does not trigger a lookup. GOOGLE rows carry only a place id and 0.0 coordinates, so
     * their details are fetched first and arrive in onFetchPlaceSuccess. Every other row type goes
     * straight to setResults.
     */
    public void CallChild(CommonPickUpDropOffStopObj pickUpDropOffStopObj) {
        isTextChangedSearchEnable=false;
        String BtnName = pickUpDropOffStopObj.getAddress();
        Utility.hideSoftKeyboard(SetLocationForASAPScreen.this);
        if(addressType.equalsIgnoreCase("pickup")) {
            autoCompleteTextViewPickup.setText(BtnName + "");
        }else {
            autoCompleteTextViewDropOff.setText(BtnName + "");
        }
        if (pickUpDropOffStopObj.getType().equalsIgnoreCase("GOOGLE")) {
            locationAutoCompleteManager.getPlaceFromPlaceId(pickUpDropOffStopObj);
        } else {
            setResults((pickUpDropOffStopObj));
        }
    }

    /**
     * Shared by both fields, so keystrokes in either one restart the same pending check.
     */
    final private TextWatcher searchLocationWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(final Editable s) {
            // Non-empty text records the time and schedules a check after delay. Empty text
            // re-enables search and shows the saved addresses at once.
            if (s.length() > 0) {
                last_text_edit = System.currentTimeMillis();
                handler.postDelayed(input_finish_checker, delay);
            } else {
                isTextChangedSearchEnable=true;
                Location_List_Adapter locationListAdapter = new Location_List_Adapter(SetLocationForASAPScreen.this, FavAndNearByArrayList);
                mVendorList.setAdapter(locationListAdapter);
            }

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            handler.removeCallbacks(input_finish_checker);
        }
    };

    /**
     * Created with no arguments during activity construction, so it runs the check on the main
     * thread where the views live.
     */
    Handler handler = new Handler();
    private Runnable input_finish_checker = new Runnable() {
        // Skipped while the map is showing. The time test needs at least delay - 500 = 500 ms
        // since the last edit, which the 1000 ms post delay normally satisfies. The query is read
        // from the field named by addressType, not from the field that fired the watcher.
        public void run() {
            if (!isMapEnable) {
                if (System.currentTimeMillis() > (last_text_edit + delay - 500) && isTextChangedSearchEnable) {
                    String queryString = "";
                    if (addressType.equalsIgnoreCase("pickup")) {
                        queryString=autoCompleteTextViewPickup.getText().toString().trim();
                    }else {
                        queryString=autoCompleteTextViewDropOff.getText().toString().trim();
                    }
                    // A query that is empty after trimming, such as spaces only, shows the saved
                    // addresses instead of searching.
                    if (queryString.length() > 0){
                    locationAutoCompleteManager.getAutocompletePredictions(queryString);
                } else {
                    Location_List_Adapter locationListAdapter = new Location_List_Adapter(SetLocationForASAPScreen.this, FavAndNearByArrayList);
                    mVendorList.setAdapter(locationListAdapter);
                }
            }
        }

        }
    };

    @Override
    public void onMapReady(GoogleMap googleMapOld) {
        googleMap = googleMapOld;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2);
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        } else {
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            googleMap.setMyLocationEnabled(true);

            googleMap.getUiSettings().setZoomControlsEnabled(false);
            googleMap.getUiSettings().setMyLocationButtonEnabled(true);
            googleMap.getUiSettings().setCompassEnabled(true);
            googleMap.getUiSettings().setRotateGesturesEnabled(true);
            googleMap.getUiSettings().setMapToolbarEnabled(false);
            googleMap.setTrafficEnabled(true);
            googleMap.getUiSettings().setZoomGesturesEnabled(true);
            googleMap.setOnMyLocationButtonClickListener(this);

            googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {

                @Override
                public void onCameraIdle() {
                    CameraPosition cameraPosition = googleMap.getCameraPosition();
                    movedTimes = 0;
                    googleMap.getUiSettings().setScrollGesturesEnabled(true);
                    idleCount++;

                    if (idleCount > 1) {
                        if (pickupMarker != null && pickupMarker.isVisible() && imgFixPin.getVisibility() == View.GONE) {
                            // idleCount is reset only in this snap-back branch. Otherwise every
                            // later idle geocodes again.
                            idleCount = 0;
                            LatLng latlng = new LatLng(gotLat, gotLong);
                            CameraUpdate update = CameraUpdateFactory.newLatLng(latlng);
                            googleMap.moveCamera(update);
                        }

                        LatLng latlng = new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);
                        new GetAddressOnClickSetMapClass(true).execute(latlng);
                    }
                }
            });
            googleMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
                @Override
                public void onCameraMove() {
                    CameraPosition cameraPosition = googleMap.getCameraPosition();
                    if (cameraPosition.zoom != previousCameraPosition) {
                        // Camera Zoom has changed
                        previousCameraPosition = cameraPosition.zoom;
                        googleMap.getUiSettings().setScrollGesturesEnabled(false);
                    } else {
                        // Camera Moved Without Zooming
                        movedTimes++;
                        if (movedTimes > 5) {
                            movedTimes = 0;

                            if (pickupMarker != null && pickupMarker.isVisible()) {
                                pickupMarker.remove();
                            }
                            if (imgFixPin != null && imgFixPin.getVisibility() == View.GONE) {
                                imgFixPin.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            });
            // Views are looked up under the map fragment's own view by fixed numeric ids, and
            // nothing changes when the first lookup fails.
            final View mapView = mapFragment.getView();
            if (mapView != null &&
                    mapView.findViewById(Integer.parseInt("1")) != null) {
                // Get the button view
                View locationButton = ((View) mapView.findViewById(Integer.parseInt("1")).getParent()).findViewById(Integer.parseInt("2"));
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                        locationButton.getLayoutParams();
                // position on right bottom
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            }
        }

    }


    @OnClick(R.id.lb_back_btn)
    public void BackBtn() {
        finish();
    }

    @OnClick(R.id.currentLocationRow)
    public void currentLocationRowClick() {
        if (currentLatitude != null && !currentLatitude.isEmpty() && currentLongitude != null && !currentLongitude.isEmpty()) {
            LatLng currentLatlng = new LatLng(Double.parseDouble(currentLatitude), Double.parseDouble(currentLongitude));
            new GetAddressOnClickSetMapClass(false).execute(currentLatlng);
        }
    }

    @OnClick(R.id.imgSearchCross)
    public void SearchPickUpCross() {
        autoCompleteTextViewPickup.setText("");
        UtilityCommon.hideKeyboard(SetLocationForASAPScreen.this);
        autoCompleteTextViewPickup.requestFocus();
        addressType="pickup";
        if (locationModelArrayList != null && locationModelArrayList.size() > 0) {
            locationModelArrayList.clear();
        }
        Location_List_Adapter locationListAdapter = new Location_List_Adapter(SetLocationForASAPScreen.this, FavAndNearByArrayList);
        mVendorList.setAdapter(locationListAdapter);
    }
    @OnClick(R.id.imgSearchCrossDropOff)
    public void SearchDropOffCross() {
        autoCompleteTextViewDropOff.setText("");
        autoCompleteTextViewDropOff.requestFocus();
        addressType="dropoff";
        UtilityCommon.hideKeyboard(SetLocationForASAPScreen.this);
        if (locationModelArrayList != null && locationModelArrayList.size() > 0) {
            locationModelArrayList.clear();
        }
        Location_List_Adapter locationListAdapter = new Location_List_Adapter(SetLocationForASAPScreen.this, FavAndNearByArrayList);
        mVendorList.setAdapter(locationListAdapter);
    }



    @OnClick(R.id.btnSetReservation)
    public void ClickOnDoneBtn() {
        boolean isAllowed=true;
        if(addressType.equalsIgnoreCase("pickup")) {
            if (CreateReservDropOff == null || CreateReservDropOff.getAddress() == null) {
                isAllowed=false;
                autoCompleteTextViewDropOff.requestFocus();
                addressType="dropoff";
                isTextChangedSearchEnable=true;

                if (locationModelArrayList != null && locationModelArrayList.size() > 0) {
                    locationModelArrayList.clear();
                }
                Location_List_Adapter locationListAdapter = new Location_List_Adapter(SetLocationForASAPScreen.this, FavAndNearByArrayList);
                mVendorList.setAdapter(locationListAdapter);
                locationListAdapter.notifyDataSetChanged();

            }
        }
        if (isAllowed) {
            if (CreateReservPickUp != null && CreateReservPickUp.getAddress() != null && CreateReservDropOff != null && CreateReservDropOff.getAddress() != null) {
                Intent returnIntent = new Intent();
                if (CreateReservPickUp != null) {
                    returnIntent.putExtra(UtilityCommon.EXTRA_PICK_UP_ADD, CreateReservPickUp);
                }
                if (CreateReservDropOff != null) {
                    returnIntent.putExtra(UtilityCommon.EXTRA_DROP_OFF_ADD, CreateReservDropOff);
                }
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            } else {
                UtilityCommon.showToast(SetLocationForASAPScreen.this, "Please select both adress first");
            }
        }

    }


    @Override
    public boolean onMyLocationButtonClick() {
        return false;
    }

    /**
     * Reverse-geocodes one LatLng off the main thread and writes the result into whichever
     * selection addressType names when doInBackground runs. isMapDrag is true for camera-idle
     * geocoding and false for the current-location row.
     */
    class GetAddressOnClickSetMapClass extends AsyncTask<LatLng, String, String> {
        Boolean isMapDrag;

        GetAddressOnClickSetMapClass(Boolean isMapDragValue) {
            isMapDrag = isMapDragValue;
        }

        @Override
        protected String doInBackground(LatLng... params) {
            // Stays "" whenever the geocoder fails. For example, an empty address list makes
            // get(0) throw, the exception is caught below, and "" is returned.
            String resultAddress = "";
            Geocoder geocoder = null;
            try {
                geocoder = new Geocoder(SetLocationForASAPScreen.this, Locale.getDefault());
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                int MaxAddress = 1;
                List<Address> addresses = geocoder.getFromLocation(params[0].latitude, params[0].longitude, MaxAddress);
                Address returnedAddress = addresses.get(0);
                if (returnedAddress != null) {
                    CommonPickUpDropOffStopObj tempAddressObj=getAddressObjFromLatLng(returnedAddress);
                    // The exact input coordinates are stored rather than any coordinates carried
                    // by the geocoded address.
                    tempAddressObj.setLatitude("" + params[0].latitude);
                    tempAddressObj.setLongitude("" + params[0].longitude);
                    if(addressType.equalsIgnoreCase("pickup")) {
                        CreateReservPickUp=tempAddressObj;
                    }else {
                        CreateReservDropOff=tempAddressObj;
                    }
                    // Any literal "null" in the address line is removed before cleanUpCommas is
                    // applied.
                    return Utility.cleanUpCommas((tempAddressObj.getAddress()).replaceAll("null", ""));
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            return resultAddress;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (!isMapDrag) {
                layoutMapVIew.setVisibility(View.VISIBLE);
                layoutListView.setVisibility(View.GONE);
                isMapEnable = true;
                LatLng currentLatlng = new LatLng(Double.parseDouble(currentLatitude), Double.parseDouble(currentLongitude));
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatlng, 17.0f));
            }


            if(addressType.equalsIgnoreCase("pickup")) {
                autoCompleteTextViewPickup.setText(result+"");
            }else {
                autoCompleteTextViewDropOff.setText(result+"");
            }
        }
    }
    /**
     * The city falls back to the sub-admin area when the locality is null or empty. address_id is
     * "0" and type is "Address". The caller sets the latitude and longitude.
     */
    public CommonPickUpDropOffStopObj getAddressObjFromLatLng(Address returnedAddress){
        CommonPickUpDropOffStopObj tempAddressObj=new CommonPickUpDropOffStopObj();
        tempAddressObj.setCity((returnedAddress.getLocality() != null && !returnedAddress.getLocality().isEmpty()) ? returnedAddress.getLocality() : returnedAddress.getSubAdminArea());
        tempAddressObj.setAddress_id("0");
        tempAddressObj.setAddress(returnedAddress.getAddressLine(0));
        tempAddressObj.setState(returnedAddress.getAdminArea());
        tempAddressObj.setCountry(returnedAddress.getCountryName());
        tempAddressObj.setZip(returnedAddress.getPostalCode());
        tempAddressObj.setType("Address");
        return  tempAddressObj;
    }


    @Override
    public void onSuccess(FindAutocompletePredictionsResponse response, AutocompleteSessionToken token) {
        locationModelArrayList = new ArrayList<>();
        CommonPickUpDropOffStopObj headerObj = new CommonPickUpDropOffStopObj();
        headerObj.setAddress(getString(R.string.search_result_s));
        headerObj.setType("GOOGLE_HEADER");
        headerObj.setLatitude("0.0");
        headerObj.setLongitude("0.0");
        locationModelArrayList.add(headerObj);
        for (AutocompletePrediction prediction : response.getAutocompletePredictions()) {
            String address = prediction.getFullText(null).toString();
            String placeID = prediction.getPlaceId();
            CommonPickUpDropOffStopObj tempObj = new CommonPickUpDropOffStopObj();
            tempObj.setAddress(address + "");
            tempObj.setType("GOOGLE");
            tempObj.setLatitude("0.0");
            tempObj.setLongitude("0.0");
            tempObj.setPlace_id(placeID + "");
            locationModelArrayList.add(tempObj);
        }
        Location_List_Adapter locationListAdapter = new Location_List_Adapter(SetLocationForASAPScreen.this, locationModelArrayList);
        mVendorList.setAdapter(locationListAdapter);
    }

    @Override
    public void onFailure(ApiException e) {
        Utility.showLog(TAG, e.getMessage());
    }

    @Override
    public void onFetchPlaceSuccess(Place place) {
        if (place != null) {
            CommonPickUpDropOffStopObj mCommonPickupObj = new CommonPickUpDropOffStopObj();
            mCommonPickupObj.setPlace_id(place.getId());
            currentLatitude = place.getLatLng().latitude + "";
            currentLongitude = place.getLatLng().longitude + "";
            mCommonPickupObj.setLatitude(currentLatitude);
            mCommonPickupObj.setLongitude(currentLongitude);
            mCommonPickupObj.setAddress(place.getAddress());

            String cityName = "";
            String subAdminName = "";
            String state = "";
            String stateShort = "";
            String countryName = "";
            String countryShortName = "";
            String type = "";
            List addressComponentList = place.getAddressComponents().asList();
            if (addressComponentList != null && addressComponentList.size() > 0) {
                Utility.showLog(TAG, " addressComponentList == " + Arrays.toString(addressComponentList.toArray()));
                // Each component fills at most one value, taken from the first matching type in
                // the order locality, administrative_area_level_2, administrative_area_level_1,
                // country, postal_code. A later component of the same type overwrites an earlier
                // one.
                for (Object object : addressComponentList) {
                    AddressComponent addressComponent = (AddressComponent) object;
                    List typesList = addressComponent.getTypes();
                    Utility.showLog(TAG, " typesList == " + Arrays.toString(typesList.toArray()));
                    if (typesList.contains("locality")) {
                        cityName = addressComponent.getName();
                    } else if (typesList.contains("administrative_area_level_2")) {
                        subAdminName = addressComponent.getName();
                    } else if (typesList.contains("administrative_area_level_1")) {
                        state = addressComponent.getName();
                        stateShort = addressComponent.getShortName();
                    } else if (typesList.contains("country")) {
                        countryName = addressComponent.getName();
                        countryShortName = addressComponent.getShortName();
                    } else if (typesList.contains("postal_code")) {
                        // Despite its name, type holds the postal code, which becomes the zip
                        // below.
                        type = addressComponent.getName();
                    }
                    Utility.showLog(TAG, " type == " + type);
                }
            }
            if (type != null) {
                // With no locality component, the city falls back to the level-2 administrative
                // area, or "" when neither is present.
                if (cityName.length() > 0) {
                    mCommonPickupObj.setCity(cityName);
                } else {
                    mCommonPickupObj.setCity(subAdminName);
                }
                mCommonPickupObj.setState(state);
                mCommonPickupObj.setStateshort(stateShort);
                mCommonPickupObj.setCountry(countryName);
                mCommonPickupObj.setCountryshort(countryShortName);
                mCommonPickupObj.setZip(type);
                mCommonPickupObj.setType("Address");
                setResults(mCommonPickupObj);
            }
        }
    }

    public  void  setResults(CommonPickUpDropOffStopObj selectedObj){
        // Stores the selection in the slot addressType names. A pickup chosen while the drop-off
        // has no address moves focus to the drop-off field, re-enables search and shows the saved
        // addresses, without finishing. A drop-off choice finishes at once regardless of the
        // pickup. Example: pickup first keeps the screen open, and a following drop-off returns
        // both.
        boolean isAllowed=true;
        if(addressType.equalsIgnoreCase("pickup")) {
            CreateReservPickUp=selectedObj;
            if (CreateReservDropOff == null || CreateReservDropOff.getAddress() == null) {
                isAllowed=false;
                autoCompleteTextViewDropOff.requestFocus();
                addressType="dropoff";
                isTextChangedSearchEnable=true;
                if (locationModelArrayList != null && locationModelArrayList.size() > 0) {
                    locationModelArrayList.clear();
                }
                Location_List_Adapter locationListAdapter = new Location_List_Adapter(SetLocationForASAPScreen.this, FavAndNearByArrayList);
                mVendorList.setAdapter(locationListAdapter);
                locationListAdapter.notifyDataSetChanged();
            }
        }else {
            CreateReservDropOff=selectedObj;
        }


        if (isAllowed) {
            // Only non-null selections are added as extras. A selection with a null address can
            // still be sent.
            Intent returnIntent = new Intent();
            if (CreateReservPickUp != null) {
                returnIntent.putExtra(UtilityCommon.EXTRA_PICK_UP_ADD, CreateReservPickUp);
            }
            if (CreateReservDropOff != null) {
                returnIntent.putExtra(UtilityCommon.EXTRA_DROP_OFF_ADD, CreateReservDropOff);
            }
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        }

    }
    @Override
    public void onFetchPlaceFailure(ApiException e) {

    }

}
