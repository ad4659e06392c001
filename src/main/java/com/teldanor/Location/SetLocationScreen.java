/*
 * Lets the user choose a pickup, drop-off or stop location and hands it back to the calling screen
 * as a CommonPickUpDropOffStopObj under the "LocationData" extra with RESULT_OK. Typed search text
 * is debounced through a Handler. Three-letter text queries the airport list, longer text asks
 * Places autocomplete, and text matching the airport-code pattern goes straight to flight
 * verification. A tapped row goes through CallChild, which resolves details through a Places
 * fetch, a geocode request or the airline and flight-number form. Booking-server replies arrive in
 * baseWrapperInterface keyed by tag, and map-service replies arrive in onResponse keyed by body
 * class. Both paths fill the shared storedOrCreateReserStopsGloble, and Case picks the fallback
 * when a map request fails.
 */
package com.teldanor.Location;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Renladex.BaseWrapperClass;
import com.Renladex.BaseWrapperInterface;
import com.Renladex.RetroWrapper;
import com.google.android.gms.common.api.ApiException;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.gson.Gson;
import com.limoalliance.elite.R;
import com.teldanor.Adapters.AirlineSearchCustomArrayAdapter;
import com.teldanor.Adapters.HomeWorkLocationListAdapter;
import com.teldanor.Model.Common.CommonPickUpDropOffStopObj;
import com.teldanor.Model.GoogleModelClasses.GetNearbySearchResponse;
import com.teldanor.Model.GoogleModelClasses.GetNearbySearchResponseNew;
import com.teldanor.Model.GoogleModelClasses.GetNearbySearchResponseResults;
import com.teldanor.Model.GoogleModelClasses.GoogleGetCurrentAddressType;
import com.teldanor.Model.GoogleModelClasses.GoogleGetaddressType;
import com.teldanor.Model.GoogleModelClasses.GoogleGetaddressTypeResultsAddress_components;
import com.teldanor.Model.HereMapResponse.GetGeocoderResponseResponseView;
import com.teldanor.Model.HereMapResponse.GetGeocoderResponseResponseViewResult;
import com.teldanor.Model.HereMapResponse.GetGeocoderResponseResponseViewResultLocation;
import com.teldanor.Model.HereMapResponse.GetGeocoderResponseResponseViewResultLocationAddress;
import com.teldanor.Model.HereMapResponse.GetGeocoderResponseResponseViewResultLocationAddressAdditionalData;
import com.teldanor.Model.HereMapResponse.GetGeocoderResponseResponseViewResultLocationDisplayPosition;
import com.teldanor.Model.HereMapResponse.GetReverseGeocoderResponse;
import com.teldanor.Model.Request.FlightVerifyRequest;
import com.teldanor.Model.Request.GetAirlineSearchRequest;
import com.teldanor.Model.Response.FlightVerifyResponse;
import com.teldanor.Model.Response.GetAirlineCodeSearchResponse;
import com.teldanor.Model.Response.GetAirlineCodeSearchResponseResponseAirlines;
import com.teldanor.Model.Response.GetAirportListResponse;
import com.teldanor.Model.Response.LoginResponse;
import com.teldanor.Utility.GlobalPassengerPreference;
import com.teldanor.Utility.Utility;
import com.teldanor.Utility.UtilityCommon;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements Retrofit's Callback<Object> for the map-service requests made through RetroWrapper,
 * whose bodies onResponse tells apart by class. It also implements the two
 * LocationAutoCompleteManager listener interfaces that receive autocomplete predictions and
 * fetched place details.
 */
public class SetLocationScreen extends AppCompatActivity implements Callback<Object>,
        LocationAutoCompleteManager.AutoCompletePredictionListener,
         LocationAutoCompleteManager.FetchPlaceListener {


    /**
     * Log tag passed to Utility.showLog from the Places callbacks.
     */
    private static final String TAG = "SetLocationScreen";

    /**
     * Location search field
     */
    @BindView(R.id.autocomplete_places)
    AutoCompleteTextView autoCompleteTextView;

    /**
     * Also serves as the screen title: onCreate sets it from the address type, and tapping it runs
     * BackBtn.
     */
    @BindView(R.id.lb_back_btn)
    TextView lbBtnBack;

    /**
     * pick-drop off indicator;
     */
    private String pickupType = "pickup";
    /**
     * Filled from EXTRA_COUNTRY_SHORT only when the intent carries an address type; otherwise it
     * keeps the empty default.
     */
    private String tempCountryshort = "";

    /**
     * Shown while a debounced search is in flight. It is hidden again when predictions or the
     * three-letter airport list arrive, or when the search text becomes empty.
     */
    @BindView(R.id.progressLoading)
    ProgressBar barProgress;

    /**
     * One list view is reused for every list. Each update installs a new
     * HomeWorkLocationListAdapter over FavAndNearByArrayList when the search is empty, or over
     * locationModelArrayList when showing search results.
     */
    @BindView(R.id.vendor_list_view)
    RecyclerView mVendorList;

    @BindView(R.id.autoCompleteParentView)
    LinearLayout autoCompleteParentView;

    /**
     * Holds the airline code and flight number fields. showAirportViews shows or hides it together
     * with the continue button.
     */
    @BindView(R.id.layout_airport_data)
    LinearLayout layoutAirportData;

    @BindView(R.id.lb_pick_flight_no)
    EditText lbFlightNo;

    /**
     * Looked up with findViewById in onCreate, so it stays null until onCreate runs; changeFocus
     * checks for that.
     */
    private AutoCompleteTextView lbAirlineCode;

    @BindView(R.id.btn_continue)
    Button btn_continue;

    @BindView(R.id.helpLayout)
    RelativeLayout helpLayout;

    /**
     * The AIRPORT row picked from the three-letter airport list in CallChild, or the place that
     * the confirm dialog's YES takes as an airport found by name. performSearch(1)
     * returns it directly as an unverified airport when the flight number is left empty.
     */
    private CommonPickUpDropOffStopObj airportCasestoredOrCreateReserStops;

    /**
     * Scratch address components written by whichever geocode or place response arrived last, then
     * copied into the result object. They are never reset, so a component missing from a later
     * response keeps the value from an earlier one.
     */
    private String locality = "";
    private String administrative_area_level_2 = "";
    private String administrative_area_level_1 = "";
    private String stateshort = "";
    private String country = "";
    private String countryshort = "";
    private String postal_code = "";
    /**
     * Formatted address and place id from the latest geocode response; the Places fetch path sets
     * formatedAddress from the chosen row's text instead.
     */
    private String formatedAddress = "";
    private String placeId = "";

    private GlobalPassengerPreference preference;

    /**
     * Cleared by CallChild once a row is chosen, so a debounced search already queued does
     * nothing. The search watcher sets it back to true when the text is emptied or searching is
     * paused.
     */
    private boolean isTextChangedSearchEnable = true;
    /**
     * Turned off for 500 ms while CallChild writes the chosen airport into the search field, so
     * afterTextChanged does not queue a search for that text.
     */
    private boolean isSearchEnabled = true;

    /**
     * Search results: either the single airport row or the autocomplete predictions. The
     * prediction callback recreates it, and the airport response and SearchCross empty it.
     */
    private ArrayList<CommonPickUpDropOffStopObj> locationModelArrayList;
    /**
     * Default list shown whenever the search is empty. It holds home, office, a favourites header
     * and stored favourites built in onCreate, plus nearby places appended by the
     * GetNearbySearchResponse branch.
     */
    private ArrayList<CommonPickUpDropOffStopObj> FavAndNearByArrayList;
    /**
     * Last trimmed search text the debounce runnable acted on; the flight-verified row shows it as
     * the flight name.
     */
    private CharSequence charSequence;

    /**
     * The one result object built up across callbacks and returned in "LocationData". It lives as
     * long as the activity, so fields set by an earlier choice stay in place unless a later path
     * overwrites them.
     */
    private CommonPickUpDropOffStopObj storedOrCreateReserStopsGloble = new CommonPickUpDropOffStopObj();

    /**
     * Last non-empty airport list reply; performSearch(1) takes the IATA code of its first
     * airport.
     */
    private GetAirportListResponse getAirportListResp;

    /**
     * Created once by setAirlineAdapter and afterwards only refilled, so the dropdown keeps the
     * same adapter instance.
     */
    private AirlineSearchCustomArrayAdapter myAdapter = null;
    /**
     * Kept so the airline dropdown's item click can map a list position back to the airline entry
     * it came from.
     */
    private GetAirlineCodeSearchResponse getAirlineSearchResponse;
    /**
     * Read by flightVerifyRowClicked, which returns at once while this is still null.
     */
    private FlightVerifyResponse flightVerifyResponse;

    /**
     * Airport, airline and flight values of the last verification request; flightVerifyRowClicked
     * copies them into the result.
     */
    private String airportName;
    private String Airline;

    /**
     * Button me continue pr click krne pr value aayegi jisse request create hogi or Api call hogi
     */
    @OnClick(R.id.btn_continue)
    void onContinueClick() {
        // Case 1 reads the airline and flight number form instead of parsing the search text.
        performSearch(1);
    }

    private String FlightNo;
    /**
     * Set to 1 while a reverse-geocode request from getHereAddInDetailLatLng is pending and 0
     * before the other requests. handleHereMapCommonFailureCase uses it to decide between a Google
     * geocode fallback and an error alert.
     */
    private int Case = 0;

    /**
     * Wraps the Places client; onCreate registers this activity as the receiver of both its
     * prediction and place-fetch callbacks.
     */
    private LocationAutoCompleteManager locationAutoCompleteManager;
    /**
     * Debounce settings: delay is the wait in milliseconds after the last keystroke,
     * last_text_edit is the time of the last non-empty edit, and handler runs input_finish_checker
     * on the main thread.
     */
    private long delay = 1000;
    private long last_text_edit = 0;
    private Handler handler = new Handler();

    /**
     * Binds the views and prepares the autocomplete manager and lists. It then builds the
     * favourites list from the stored login JSON, reads the address type, title and search bounds
     * from the intent, wires the airline and flight fields, and shows the help overlay on first
     * use.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_location_screen);
        ButterKnife.bind(this);


        // Initializing Mpdels

        preference = GlobalPassengerPreference.getInstance(this);
        // Maps the stored one-letter setting to the enum; fromString returns null when no value
        // matches.
        enterAirportDetails = EnterAirportDetails.fromString(preference.getEnterAirportDetails());
        // Initializing Places
        locationAutoCompleteManager = new LocationAutoCompleteManager(getApplicationContext());
        // Registration must happen before the first search, because predictions and fetched places
        // arrive only through these listeners.
        locationAutoCompleteManager.setAutoCompletePredictionListener(this);
        locationAutoCompleteManager.setFetchPlaceManager(this);
        mVendorList.setLayoutManager(new LinearLayoutManager(this));
        mVendorList.setItemAnimator(new DefaultItemAnimator());
        // The list's size never depends on its content, so RecyclerView can skip re-measuring
        // itself on adapter changes.
        mVendorList.setHasFixedSize(true);

        FavAndNearByArrayList = new ArrayList<CommonPickUpDropOffStopObj>();
        locationModelArrayList = new ArrayList<CommonPickUpDropOffStopObj>();

        // Favourites are built only when login JSON is stored; Gson turns it into a LoginResponse
        // that holds the home, work and stored addresses.
        if (!preference.getLoginData().equalsIgnoreCase("") && preference.getLoginData().length() > 0) {
            Gson gson = new Gson();
            String loginString = preference.getLoginData();
            LoginResponse response = gson.fromJson(loginString, LoginResponse.class);

            if (response != null && response.getRecord() != null) {


                // A home row is added only when gethomeOfficeObject returns a row (the saved
                // address has a latitude) and the address text is non-empty.
                if (response.getRecord().getHomeaddress() != null) {
                    CommonPickUpDropOffStopObj obj = gethomeOfficeObject("HOME", response.getRecord().getHomeaddress());
                    if (obj != null && response.getRecord().getHomeaddress().getAddress() != null && !response.getRecord().getHomeaddress().getAddress().isEmpty()) {
                        FavAndNearByArrayList.add(obj);
                    }
                }

                // The office row follows the same rule as home, so at most one of each precedes
                // the favourites.
                if (response.getRecord().getWorkaddress() != null) {
                    CommonPickUpDropOffStopObj obj = gethomeOfficeObject("OFFICE", response.getRecord().getWorkaddress());
                    if (obj != null && response.getRecord().getWorkaddress().getAddress() != null && !response.getRecord().getWorkaddress().getAddress().isEmpty()) {
                        FavAndNearByArrayList.add(obj);
                    }
                }

                // A "Favorite Place(s)" header typed FAVORITE_PLACE with 0.0 coordinates goes in
                // first, but only when at least one stored address exists. Example: three stored
                // addresses, one without a latitude, give the header plus two rows.
                if (response.getRecord().getStoredaddress() != null && response.getRecord().getStoredaddress().size() > 0) {
                    CommonPickUpDropOffStopObj obj = new CommonPickUpDropOffStopObj();
                    obj.setAddress("Favorite Place(s)");
                    obj.setType("FAVORITE_PLACE");
                    obj.setLatitude("0.0");
                    obj.setLongitude("0.0");
                    FavAndNearByArrayList.add(obj);
                    // Rows are added in stored order; entries without a latitude come back null
                    // and are skipped.
                    for (int i = 0; i < response.getRecord().getStoredaddress().size(); i++) {
                        CommonPickUpDropOffStopObj obj1 = gethomeOfficeObject("FAVORITE", response.getRecord().getStoredaddress().get(i));
                        if (obj1 != null)
                            FavAndNearByArrayList.add(obj1);
                    }
                }

            }
        }

        // Every intent-driven setup, including the airline and flight field listeners and the
        // first list adapter, sits inside this check.
        if (getIntent() != null) {

            // An address type extra selects the title and triggers biasing autocomplete toward the
            // passed pickup coordinates; without it pickupType stays "pickup".
            if (getIntent().getStringExtra(UtilityCommon.EXTRA_ADDRESS_TYPE) != null) {
                tempCountryshort = getIntent().getStringExtra(UtilityCommon.EXTRA_COUNTRY_SHORT);
                pickupType = getIntent().getStringExtra(UtilityCommon.EXTRA_ADDRESS_TYPE);

                if (pickupType.equalsIgnoreCase("pickup")) {
                    lbBtnBack.setText("Pick Up Location");

                } else if (pickupType.equalsIgnoreCase("dropoff")) {
                    lbBtnBack.setText("Drop Off Location");

                } else if (pickupType.equalsIgnoreCase("stops")) {
                    lbBtnBack.setText("Stop Location");
                }

                // Coordinates arrive as strings and are parsed into doubles before
                // setCurrentBounds.
                String pickLat = getIntent().getStringExtra(UtilityCommon.EXTRA_PICKUP_LAT);
                String pickLong = getIntent().getStringExtra(UtilityCommon.EXTRA_PICKUP_LONG);

                locationAutoCompleteManager.setCurrentBounds(Double.parseDouble(pickLat), Double.parseDouble(pickLong));
            }

            // Copies stored current coordinates so the current-location row can reverse-geocode
            // them. The longitude is copied only when the latitude was copied as well.
            if (!preference.getCurrentLatitude().equalsIgnoreCase(" 0.0")) {
                currentLatitude = preference.getCurrentLatitude();
                if (!preference.getCurrentLongitude().equalsIgnoreCase(" 0.0")) {
                    currentLongitude = preference.getCurrentLongitude();
                }
            }

            // The airline dropdown click maps the position into the airlines of the last search
            // reply and writes the entry as "CODE(name)", for example "XY(Name)". performSearch
            // later cuts this back to "XY".
            lbAirlineCode = (AutoCompleteTextView) findViewById(R.id.lb_pick_airline_code);
            lbAirlineCode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    if (getAirlineSearchResponse != null)
                        if (getAirlineSearchResponse.getResponse().getAirlines() != null && getAirlineSearchResponse.getResponse().getAirlines().size() > 0) {

                            GetAirlineCodeSearchResponseResponseAirlines ap = getAirlineSearchResponse.getResponse().getAirlines().get(position);
                            // setText fires the airline text watcher below, which sends one more
                            // airline search for the new text.
                            lbAirlineCode.setText(ap.getAirline_code() + "(" + ap.getAirline_name() + ")");
                            // Focus moves to the flight number only when that field is visible, so
                            // the user can type it straight after picking an airline.
                            if (lbFlightNo != null) {
                                if (lbFlightNo.getVisibility() == View.VISIBLE) {
                                    lbAirlineCode.clearFocus();
                                    lbFlightNo.requestFocus();
                                }
                            }
                        }
                }
            });
            // Every change sends an airline search with the full text, with no debounce. Each
            // reply replaces the dropdown contents through the "ReservationScreenAirlines" branch.
            lbAirlineCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    GetAirLineSearch(s.toString());
                    // count is the number of characters just inserted, so insertions set the
                    // resv_pick_up_date background and pure deletions set rsrv_stop_loc_red.
                    if (count > 0) {
                        lbAirlineCode.setBackgroundResource(R.drawable.resv_pick_up_date);
                    } else {
                        lbAirlineCode.setBackgroundResource(R.drawable.rsrv_stop_loc_red);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Uses the same background rule as the airline field: inserted characters set the
            // normal background, deletions set the red one.
            lbFlightNo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    GetAirLineSearch(s.toString());
                    if (count > 0) {
                        lbFlightNo.setBackgroundResource(R.drawable.resv_pick_up_date);
                    } else {
                        lbFlightNo.setBackgroundResource(R.drawable.rsrv_stop_loc_red);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });


            // Creates the airline adapter with an empty list up front, so setAirlineAdapter later
            // only refills it. The list first shows favourites.
            setAirlineAdapter(new ArrayList<GetAirlineCodeSearchResponseResponseAirlines>());
            HomeWorkLocationListAdapter adapter = new HomeWorkLocationListAdapter(this, FavAndNearByArrayList);
            mVendorList.setAdapter(adapter);

        }
        // Attached after the lists exist, because the watcher installs adapters over
        // FavAndNearByArrayList.
        autoCompleteTextView.addTextChangedListener(searchLocationWatcher);

        // The first launch finds no show-help value, stores "1" and shows the overlay with the
        // keyboard hidden; later launches skip it.
        if (preference.getShowHelp() == null) {
            preference.setShowHelp("1");
            helpLayout.setVisibility(View.VISIBLE);
            helpLayout.requestFocus();
            autoCompleteTextView.clearFocus();
            Utility.hideSoftKeyboard(this);

        }
        // Used by the reverse-geocode branch to turn the returned country value into a short
        // country code.
        countryMap = UtilityCommon.countryCodeMap(this);
    }


    /**
     * @param callCase 0: airport, airline and flight number are read from the search text, otherwise from the airline and flight number fields
     */
    private void performSearch(int callCase) {
        // Every step, including the request send, runs in one try, so any exception here ends the
        // attempt silently without sending a request.
        try {
            FlightVerifyRequest request = new FlightVerifyRequest();
            if (callCase == 0) {
                // The search text is split on single spaces and needs three tokens. Example: "lax
                // xy 123" gives airport "LAX", airline "XY" and flight "123". Fewer tokens throw
                // an index exception, which the outer catch absorbs.
                String[] str = autoCompleteTextView.getText().toString().split(" ");
                request.setAirport(str[0].toUpperCase());
                request.setAirline_code(str[1].toUpperCase());
                request.setFlight_number(str[2]);
                airportName = str[0].toUpperCase();
                Airline = str[1].toUpperCase();
                FlightNo = str[2];
            } else {
                // Shows a toast and stops when the airport-details setting requires airline and
                // flight for this address type and one is blank.
                if (!validateFields()) {
                    return;
                }

                // Airport, airline and flight are filled only when a non-empty airport list was
                // received; otherwise the request goes out without them.
                if (getAirportListResp != null)
                    if (getAirportListResp.getResponse().getAirport() != null && getAirportListResp.getResponse().getAirport().size() > 0) {
                        request.setAirport(getAirportListResp.getResponse().getAirport().get(0).getIata().toUpperCase());
                        String AirLineCode = lbAirlineCode.getText().toString();
                        // Cuts the "(name)" suffix added by the dropdown, so "XY(Name)" becomes
                        // "XY"; typed codes without a parenthesis pass through.
                        AirLineCode = AirLineCode.contains("(") ? AirLineCode.trim().substring(0, AirLineCode.indexOf("(")) : AirLineCode;

                        request.setAirline_code(AirLineCode.toUpperCase());
                        request.setFlight_number(lbFlightNo.getText().toString().trim());

                        airportName = request.getAirport().toUpperCase();
                        Airline = request.getAirline_code().trim().toUpperCase();
                        FlightNo = request.getFlight_number().trim();
                        // With an empty flight number the chosen airport row is returned at once
                        // as an unverified airport, and no verification request is sent.
                        if (Airline.isEmpty() || FlightNo.isEmpty()) {
                            if (FlightNo.isEmpty()) {
                                airportCasestoredOrCreateReserStops.setAirport_code(airportName);
                                airportCasestoredOrCreateReserStops.setAirline_code(Airline);
                                airportCasestoredOrCreateReserStops.setFlight_number(FlightNo);
                                // The row's original type is kept in addresstypeiner before type
                                // becomes "Airport"; verify "0" marks it as not verified.
                                airportCasestoredOrCreateReserStops.setAddresstypeiner(airportCasestoredOrCreateReserStops.getType());
                                airportCasestoredOrCreateReserStops.setType("Airport");
                                airportCasestoredOrCreateReserStops.setVerify("0");
                                Intent intent = new Intent();
                                intent.putExtra("LocationData", airportCasestoredOrCreateReserStops);
                                UtilityCommon.hideKeyboard(this);
                                setResult(RESULT_OK, intent);
                                finish();
                                return;
                            }

                            // With no airline but a flight number of at least five characters, the
                            // first two characters become the airline. Example: "XY1234" gives
                            // airline "XY" and flight "1234". Shorter flight numbers are sent with
                            // an empty airline.
                            if (FlightNo.length() >= 5) {
                                Airline = FlightNo.subSequence(0, 2).toString().toUpperCase();
                                FlightNo = FlightNo.subSequence(2, FlightNo.length()).toString();
                                request.setAirline_code(Airline);
                                request.setFlight_number(FlightNo);
                            }
                        }
                    }
            }

            // The request type is the address type passed in by the caller, such as "pickup" or
            // "dropoff".
            if (getIntent() != null) {
                if (getIntent().getStringExtra(UtilityCommon.EXTRA_ADDRESS_TYPE) != null) {
                    String addrType = getIntent().getStringExtra(UtilityCommon.EXTRA_ADDRESS_TYPE);
                    request.setType(addrType);
                } else {
                    request.setType(getIntent().getStringExtra(UtilityCommon.EXTRA_ADDRESS_TYPE));
                }

            }
            String currentDate = "";
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

            // The date comes from EXTRA_DATE when present, otherwise today as yyyy-MM-dd; any
            // exception while reading it also falls back to today.
            try {

                if (getIntent().getStringExtra(UtilityCommon.EXTRA_DATE) != null) {
                    currentDate = getIntent().getStringExtra(UtilityCommon.EXTRA_DATE);
                    request.setDate(currentDate);
                } else {
                    request.setDate(getCurrantDate(df));
                }
            } catch (Exception e) {

                request.setDate(getCurrantDate(df));

            }

            // Session and account fields from preferences, with a fixed company id literal;
            // GetAirPortList and GetAirLineSearch send the same fields.
            request.setSession(preference.getSESSION());
            request.setUser_id(preference.getID());
            request.setAccount_id(preference.getAccountId());
            request.setCompany_id("1076");

            // The shared progress dialog is shown before sending; the baseWrapperInterface
            // callbacks dismiss it on success or failure.
            UtilityCommon.showDialog("Please wait processing", this, true, true);
            request.setCurrent(UtilityCommon.send_current_date_time());
            // Passenger users send is_booker "no". Any other user type sends "yes" plus the booker
            // ids.
            if (preference.getUSER_TYPE().equalsIgnoreCase("pax")) {
                request.setIs_booker("no");
            } else {
                request.setIs_booker("yes");
                request.setBooker_id(preference.getBookerID());
                request.setBooker_user_id(preference.getBookerUserID());
            }
            // Resets Case so that a later map-service failure shows the generic error instead of
            // being treated as a failed reverse geocode.
            Case = 0;
            // The reply comes back in baseWrapperInterface.onSuccess under the tag
            // "ReservationScreenFlightVerification".
            new BaseWrapperClass(SetLocationScreen.this, baseWrapperInterface, "ReservationScreenFlightVerification").PostFlightVerification(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Which address types require airline and flight number before verification: N for none, P for
     * pickup only, D for drop-off only, B for both.
     */
    enum EnterAirportDetails {

        NO("N"), FORPICKUPONLY("P"), FORDROPOFFONLY("D"), FORBOTH("B");

        String val;

        EnterAirportDetails(String str) {
            this.val = str;
        }

        /**
         * Compares the stored letter without regard to case, so "p" also maps to FORPICKUPONLY;
         * anything else, such as a setting never stored, is NO.
         */
        public static EnterAirportDetails fromString(String s) {
            for (EnterAirportDetails ls : EnterAirportDetails.values()) {
                if (ls.val.equalsIgnoreCase(s)) {
                    return ls;
                }
            }
            return NO;
        }
    }

    /**
     * Read only by validateFields, which switches on it.
     */
    private EnterAirportDetails enterAirportDetails;

    /**
     * This method is for redirect callBack after every api call
     **/
    BaseWrapperInterface baseWrapperInterface = new BaseWrapperInterface() {
        // Dismisses the shared progress dialog first, then dispatches on the request tag: flight
        // verification, airline search, three-letter airport list, or the airport list used to
        // confirm a chosen airport.
        @Override
        public void onSuccess(Object data, String responseTag) {

            try {
                if (UtilityCommon.progressDialog != null)
                    UtilityCommon.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A successful verification shows the server message and then flightVerifyRowClicked
            // builds and returns the airport result. Missing flight data shows "Flight not
            // verified!" and returns the same way.
            if (responseTag.equalsIgnoreCase("ReservationScreenFlightVerification")) {

                try {
                    flightVerifyResponse = (FlightVerifyResponse) data;

                    if (flightVerifyResponse != null && flightVerifyResponse.getStatus() != null) {
                        String status = flightVerifyResponse.getStatus();

                        if (status.equalsIgnoreCase("success")) {
                            if (flightVerifyResponse.getResponse() != null) {

                                if (flightVerifyResponse.getResponse().getFlightData() != null) {
                                    // Both branches show the same message; either way the location
                                    // is returned next, with the verify flag copied from the
                                    // response.
                                    if (flightVerifyResponse.getResponse().getFlightData().getVerify().equals("1")) {
                                        UtilityCommon.showToast(SetLocationScreen.this, flightVerifyResponse.getResponse().getMessage());
                                    } else {
                                        UtilityCommon.showToast(SetLocationScreen.this, flightVerifyResponse.getResponse().getMessage());
                                    }
                                    flightVerifyRowClicked();
                                } else {
                                    UtilityCommon.showToast(SetLocationScreen.this, "Flight not verified!");
                                    flightVerifyRowClicked();
                                }
                            }
                        } else if (status.equalsIgnoreCase("invalidToken") ||
                                status.equalsIgnoreCase("session_expired") ||
                                status.equalsIgnoreCase("malformedToken")) {
                            // Token and session statuses hand off to
                            // UtilityCommon.session_expired; the status "error" shows the
                            // top-level message.
                            UtilityCommon.session_expired(SetLocationScreen.this);

                        } else if (status.equals("error")) {
                            UtilityCommon.showToast(SetLocationScreen.this, flightVerifyResponse.getMessage());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } else if (responseTag.equalsIgnoreCase("ReservationScreenAirlines")) {

                // The reply is stored together with the dropdown refill, so later dropdown clicks
                // index into the list that is shown.
                try {
                    GetAirlineCodeSearchResponse response = (GetAirlineCodeSearchResponse) data;

                    if (response != null) {

                        String status = response.getStatus();

                        if (status.equalsIgnoreCase("success")) {

                            if (response.getResponse().getAirlines() != null) {

                                getAirlineSearchResponse = response;
                                setAirlineAdapter(response.getResponse().getAirlines());
                            }
                        } else if (status.equalsIgnoreCase("invalidToken") ||
                                status.equalsIgnoreCase("session_expired") ||
                                status.equalsIgnoreCase("malformedToken")) {
                            UtilityCommon.session_expired(SetLocationScreen.this);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (responseTag.equalsIgnoreCase("ReservationScreenAirports")) {

                // The three-letter airport search empties the current results and shows one
                // AIRPORT row built from the first airport, with address "(IATA)description", for
                // example "(ABC)Description".
                try {
                    barProgress.setVisibility(View.GONE);
                    GetAirportListResponse response = (GetAirportListResponse) data;

                    if (response != null) {

                        String status = response.getStatus();

                        if (status.equalsIgnoreCase("success")) {

                            if (response.getResponse().getAirport().size() > 0) {

                                if (locationModelArrayList != null) {
                                    if (locationModelArrayList.size() > 0) {
                                        locationModelArrayList.clear();
                                    }
                                }

                                getAirportListResp = response;
                                CommonPickUpDropOffStopObj ap = new CommonPickUpDropOffStopObj();
                                // A NumberFormatException while setting the id is printed and
                                // skipped, leaving the id unset while the row is still built.
                                try {
                                    ap.setAddress_id(response.getResponse().getAirport().get(0).getId());
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                ap.setPlace_id("");
                                ap.setLatitude(response.getResponse().getAirport().get(0).getLatitude());
                                ap.setLongitude(response.getResponse().getAirport().get(0).getLongitude());
                                ap.setAddresstypeiner("AIRPORT");
                                ap.setCity(response.getResponse().getAirport().get(0).getCity());
                                ap.setState(response.getResponse().getAirport().get(0).getState_prov());
                                ap.setCountry(response.getResponse().getAirport().get(0).getCountry());
                                ap.setAirport_code(response.getResponse().getAirport().get(0).getIata());
                                ap.setZip("0");
                                ap.setType("AIRPORT");
                                ap.setAddress("(" + response.getResponse().getAirport().get(0).getIata() + ")" + response.getResponse().getAirport().get(0).getDescription());
                                locationModelArrayList.add(0, ap);
                                HomeWorkLocationListAdapter adapter = new HomeWorkLocationListAdapter(SetLocationScreen.this, locationModelArrayList);
                                mVendorList.setAdapter(adapter);
                            }
                        } else if (status.equalsIgnoreCase("invalidToken") ||
                                status.equalsIgnoreCase("session_expired") ||
                                status.equalsIgnoreCase("malformedToken")) {
                            UtilityCommon.session_expired(SetLocationScreen.this);
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (responseTag.equalsIgnoreCase("ReservationScreenAirportsNew")) {

                // Reached after a chosen place proves to be an airport. The matched airport's text
                // goes into the search field, and a dialog asks whether to verify a flight.
                try {
                    GetAirportListResponse response = (GetAirportListResponse) data;
                    if (response != null) {
                        String status = response.getStatus();
                        if (status.equalsIgnoreCase("success")) {
                            if (response.getResponse().getAirport().size() > 0) {
                                getAirportListResp = response;
                                // This setText fires the search watcher. CallChild has already
                                // cleared isTextChangedSearchEnable, so the queued search does
                                // nothing.
                                autoCompleteTextView.setText("(" + response.getResponse().getAirport().get(0).getIata() + ")" + response.getResponse().getAirport().get(0).getDescription());

                                AlertDialog.Builder builderSingle = new AlertDialog.Builder(SetLocationScreen.this);
                                builderSingle.setTitle("Confirm");
                                builderSingle.setMessage("If you want to verify the flight then click YES, otherwise click NO to continue with this airport location");

                                builderSingle.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        showAirportViews(View.VISIBLE);
                                        storedOrCreateReserStopsGloble.setType("Airport");
                                        storedOrCreateReserStopsGloble.setAddresstypeiner("Airport");
                                        airportCasestoredOrCreateReserStops = storedOrCreateReserStopsGloble;
                                        changeFocus();
                                        dialog.dismiss();
                                    }
                                });

                                builderSingle.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        storedOrCreateReserStopsGloble.setType("Address");
                                        storedOrCreateReserStopsGloble.setAddresstypeiner("Address");
                                        Intent intent = new Intent();
                                        intent.putExtra("LocationData", storedOrCreateReserStopsGloble);
                                        UtilityCommon.hideKeyboard(SetLocationScreen.this);
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }
                                });

                                builderSingle.create().show();

                            } else {
                                // When no airport matches, the chosen place is returned at once as
                                // a plain Address.
                                storedOrCreateReserStopsGloble.setType("Address");
                                Intent intent = new Intent();
                                intent.putExtra("LocationData", storedOrCreateReserStopsGloble);
                                UtilityCommon.hideKeyboard(SetLocationScreen.this);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        } else if (status.equalsIgnoreCase("invalidToken") ||
                                status.equalsIgnoreCase("session_expired") ||
                                status.equalsIgnoreCase("malformedToken")) {
                            UtilityCommon.session_expired(SetLocationScreen.this);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Only the dialog is dismissed; the user gets no message and stays on the screen.
        @Override
        public void onFailure(Throwable error) {
            try {
                if (UtilityCommon.progressDialog != null)
                    UtilityCommon.progressDialog.dismiss();
            } catch (Exception r) {
                r.printStackTrace();
            }
        }
    };


    /**
     * Validation for Text Field
     **/
    private boolean validateFields() {
        // Returns false after a toast naming the first blank field. Fields are checked only when
        // the setting covers the current pickupType. Example: FORPICKUPONLY on a drop-off screen
        // returns true without checking anything; NO has no case and also returns true.
        switch (enterAirportDetails) {
            case FORPICKUPONLY:
                if (pickupType.equalsIgnoreCase("pickup")) {

                    if (!(lbAirlineCode.getText().toString().trim().length() > 0)) {

                        Toast.makeText(this, "Please enter airline code.", Toast.LENGTH_SHORT).show();
                        return false;
                    }

                    if (!(lbFlightNo.getText().toString().trim().length() > 0)) {

                        Toast.makeText(this, "Please enter flight no.", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }
                break;

            // Both fields are required here whatever the address type.
            case FORBOTH:


                if (!(lbAirlineCode.getText().toString().trim().length() > 0)) {

                    Toast.makeText(this, "Please enter airline code.", Toast.LENGTH_SHORT).show();
                    return false;
                }

                if (!(lbFlightNo.getText().toString().trim().length() > 0)) {

                    Toast.makeText(this, "Please enter flight no.", Toast.LENGTH_SHORT).show();
                    return false;
                }

                break;

            // Checks apply only when this screen selects a drop-off location.
            case FORDROPOFFONLY:
                if (pickupType.equalsIgnoreCase("dropoff")) {

                    if (!(lbAirlineCode.getText().toString().trim().length() > 0)) {

                        Toast.makeText(this, "Please enter airline code.", Toast.LENGTH_SHORT).show();
                        return false;
                    }

                    if (!(lbFlightNo.getText().toString().trim().length() > 0)) {

                        Toast.makeText(this, "Please enter flight no.", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }
                break;
        }

        return true;
    }

    /**
     * Handles a chosen list row, branching on its type. GOOGLE rows fetch place details, NEARBY
     * rows geocode their coordinates, and AIRPORT rows open the airline and flight form. Every
     * other type is returned immediately.
     */
    public void CallChild(CommonPickUpDropOffStopObj obj) {

        // Stops any already-queued debounced search from replacing the list while the chosen row
        // is being resolved.
        isTextChangedSearchEnable = false;

        String str = obj.getAddress();
        String placeid = obj.getPlace_id();

        // The place id is copied first so every branch's result carries it.
        storedOrCreateReserStopsGloble.setPlace_id(obj.getPlace_id());

        Toast.makeText(this, str, Toast.LENGTH_LONG);

        if (obj.getType().equalsIgnoreCase("GOOGLE")) {
            storedOrCreateReserStopsGloble.setAddresstypeiner(obj.getType());
            storedOrCreateReserStopsGloble.setAddress(obj.getAddress());

            // The address set just before the fetch is what onFetchPlaceSuccess reads back as
            // formatedAddress.
            locationAutoCompleteManager.getPlaceFromPlaceId(obj);

        } else if (obj.getType().equalsIgnoreCase("NEARBY")) {
            // The place name is stored first; the geocode reply later appends the formatted
            // address to it as "name,formatted".
            storedOrCreateReserStopsGloble.setAddress(obj.getAddress());

            if (obj.getLatitude() != null && obj.getLongitude() != null)
                getGoogleAddInDetailLaltLng(obj.getLatitude() + "," + obj.getLongitude());
        } else if (obj.getType().equalsIgnoreCase("AIRPORT")) {
            // Remembers the airport row for performSearch(1). Search is paused while its text is
            // written into the field, and a new Handler re-enables it after 500 ms.
            airportCasestoredOrCreateReserStops = obj;
            isSearchEnabled = false;
            autoCompleteTextView.setText("" + str);
            showAirportViews(View.VISIBLE);
            changeFocus();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isSearchEnabled = true;
                }
            }, 500);
        } else {

            // Home, office and favourite rows already carry full details, so they are returned at
            // once. The original type moves to addresstypeiner and type becomes "Address".
            Intent intent = new Intent();
            obj.setAddresstypeiner(obj.getType());
            obj.setType("Address");
            intent.putExtra("LocationData", obj);
            UtilityCommon.hideKeyboard(this);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * @desc close the activity
     */
    @OnClick(R.id.lb_back_btn)
    public void BackBtn() {
        // Finishes without calling setResult, so the caller receives RESULT_CANCELED and no
        // location.
        UtilityCommon.hideKeyboard(this);
        finish();
    }

    /**
     * @desc clear the search text channge
     */
    @OnClick({R.id.img_search_close, R.id.closeButton})
    public void SearchCross() {
        // Clearing the text fires afterTextChanged with empty text, which also re-enables
        // text-changed search and restores the favourites list.
        autoCompleteTextView.setText("");
        charSequence = autoCompleteTextView.getText().toString();
        showAirportViews(View.GONE);
        if (locationModelArrayList != null) {
            if (locationModelArrayList.size() > 0) {
                locationModelArrayList.clear();
            }
        }

        // The list goes back to favourites even if the watcher has already done so.
        HomeWorkLocationListAdapter adapter = new HomeWorkLocationListAdapter(SetLocationScreen.this, FavAndNearByArrayList);
        mVendorList.setAdapter(adapter);
    }

    /**
     * Shows or hides the airline / flight number fields and the continue button
     */
    private void showAirportViews(int visibility) {
        // The form and the continue button always share one visibility, so continue can only be
        // pressed while the fields are visible.
        layoutAirportData.setVisibility(visibility);
        btn_continue.setVisibility(visibility);
    }


    /**
     * @param tag         : response tag passed to the api callback
     * @param airportCode : airport code or name to search
     *                    This api is used to get the airport list on the basis of airport code like [LAX]
     */
    private void GetAirPortList(String tag, String airportCode) {

        // The tag picks the reply handler: "ReservationScreenAirports" lists a typed three-letter
        // code, and "ReservationScreenAirportsNew" confirms an airport found through geocoding.
        try {

            GetAirlineSearchRequest request = new GetAirlineSearchRequest();
            // The value is either three typed letters or an airport code or name taken from a
            // place.
            request.setAirport(airportCode);
            request.setCompany_id("1076");
            request.setAccount_id(preference.getAccountId());
            request.setSession(preference.getSESSION());
            request.setUser_id(preference.getID());
            request.setCurrent(UtilityCommon.send_current_date_time());


            if (preference.getUSER_TYPE().equalsIgnoreCase("pax")) {
                request.setIs_booker("no");
            } else {
                request.setIs_booker("yes");
                request.setBooker_id(preference.getBookerID());
                request.setBooker_user_id(preference.getBookerUserID());
            }

            // The reply arrives in baseWrapperInterface.onSuccess under the given tag.
            new BaseWrapperClass(SetLocationScreen.this,
                    baseWrapperInterface, tag).GetAirPortList(request);

        } catch (Exception e) {

            e.printStackTrace();
        }
    }


    /**
     * @desc Api to get a airline on basic of airline serach
     * @field airlineCode
     */
    private void GetAirLineSearch(String airlineCode) {

        // Sends the whole field text as the search term; the reply is handled under
        // "ReservationScreenAirlines".
        try {
            String[] str = airlineCode.split(" ");

            GetAirlineSearchRequest request = new GetAirlineSearchRequest();
            request.setSearch(airlineCode);
            request.setCompany_id("1076");
            request.setSession(preference.getSESSION());
            request.setUser_id(preference.getID());
            request.setAccount_id(preference.getAccountId());
            request.setCurrent(UtilityCommon.send_current_date_time());

            if (preference.getUSER_TYPE().equalsIgnoreCase("pax")) {
                request.setIs_booker("no");
            } else {
                request.setIs_booker("yes");
                request.setBooker_id(preference.getBookerID());
                request.setBooker_user_id(preference.getBookerUserID());
            }

            new BaseWrapperClass(SetLocationScreen.this,
                    baseWrapperInterface, "ReservationScreenAirlines").PostAirlineSearch(request);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param temp : This is for get a AirportCode == temp like New York John F. Kennedy International Airport (JFK)
     * @return JFK
     */
    private String getAirPortCode(String temp) {
        // Returns the text between the first "(" and the first ")". Example: "City International
        // (ABC)" returns "ABC". Without both brackets it returns an empty string, and callers then
        // use the place name instead.
        if (temp.toLowerCase().contains("(") && temp.toLowerCase().contains(")")) {
            return temp.substring(temp.indexOf("(") + 1, temp.indexOf(")"));
        } else {
            return "";
        }
    }


    /**
     * @param call     : the retrofit call that produced the response
     * @param response : this method gets a response from api call and handles the response
     */
    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        // Map-service replies are told apart by the simple class name of the body: place details,
        // reverse geocode, current address, flight verification, nearby places, or the nearby
        // airport lookup.
        try {
            if (UtilityCommon.progressDialog != null)
                UtilityCommon.progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only HTTP 200 replies are parsed; any other code goes to the failure handling at the
        // end.
        if (response != null && response.code() == 200) {

            if (response.body().getClass().getSimpleName().equals(GoogleGetaddressType.class.getSimpleName())) {
                GoogleGetaddressType googleGetaddressType = (GoogleGetaddressType) response.body();

                boolean isAirport = false;

                if (googleGetaddressType != null) {

                    if (googleGetaddressType.getResults() != null) {
                        // Coordinates are replaced only when non-zero, so a 0.0 in the reply keeps
                        // the previous currentLatitude or currentLongitude.
                        formatedAddress = googleGetaddressType.getResults().getFormatted_address();
                        placeId = googleGetaddressType.getResults().getPlace_id();
                        if (googleGetaddressType.getResults().getGeometry() != null)
                            if (googleGetaddressType.getResults().getGeometry().getLocation() != null) {
                                if (googleGetaddressType.getResults().getGeometry().getLocation().getLat() != 0.0) {
                                    currentLatitude = "" + googleGetaddressType.getResults().getGeometry().getLocation().getLat();
                                }

                                if (googleGetaddressType.getResults().getGeometry().getLocation().getLng() != 0.0) {
                                    currentLongitude = "" + googleGetaddressType.getResults().getGeometry().getLocation().getLng();
                                }
                            }


                        // The place counts as an airport when its types list contains "airport",
                        // checked only when address components are present.
                        if (googleGetaddressType.getResults().getAddress_components() != null) {
                            for (int k = 0; k < googleGetaddressType.getResults().getTypes().size(); k++) {
                                if (googleGetaddressType.getResults().getTypes().get(k).equalsIgnoreCase("airport")) {
                                    isAirport = true;
                                    break;
                                }
                            }


                            if (googleGetaddressType.getResults().getAddress_components().size() > 0) {
                                for (int i = 0; i < googleGetaddressType.getResults().getAddress_components().size(); i++) {

                                    GoogleGetaddressTypeResultsAddress_components obj = googleGetaddressType.getResults().getAddress_components().get(i);

                                    if (obj != null && obj.getTypes() != null && obj.getTypes().size() > 0) {

                                        List<String> types = obj.getTypes();

                                        // A component can carry several types, and each one is
                                        // matched, so one component may fill more than one field.
                                        for (int j = 0; j < types.size(); j++) {

                                            String type = obj.getTypes().get(j);
                                            if (type != null) {
                                                if (type.equalsIgnoreCase("locality")) {
                                                    locality = obj.getLong_name();
                                                } else if (type.equalsIgnoreCase("administrative_area_level_2")) {
                                                    administrative_area_level_2 = obj.getLong_name();
                                                } else if (type.equalsIgnoreCase("administrative_area_level_1")) {
                                                    administrative_area_level_1 = obj.getLong_name();
                                                    stateshort = obj.getShort_name();
                                                } else if (type.equalsIgnoreCase("country")) {
                                                    country = obj.getLong_name();
                                                    countryshort = obj.getShort_name();
                                                } else if (type.equalsIgnoreCase("postal_code")) {
                                                    postal_code = obj.getLong_name();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    }

                }

                if (isAirport) {

                    // The code comes from the brackets in the formatted address, falling back to
                    // the place name. Example: "Name (ABC)" gives "ABC".
                    String airportCode = getAirPortCode(formatedAddress).length() > 0 ? getAirPortCode(formatedAddress) : googleGetaddressType.getResults().getName();

                    if (locality.length() > 0) {
                        storedOrCreateReserStopsGloble.setCity(locality);
                    } else {
                        storedOrCreateReserStopsGloble.setCity(administrative_area_level_2);
                    }

                    storedOrCreateReserStopsGloble.setState(administrative_area_level_1);
                    storedOrCreateReserStopsGloble.setStateshort(stateshort);
                    storedOrCreateReserStopsGloble.setCountry(country);
                    storedOrCreateReserStopsGloble.setCountryshort(countryshort);
                    storedOrCreateReserStopsGloble.setZip(postal_code);
                    storedOrCreateReserStopsGloble.setLatitude(currentLatitude);
                    storedOrCreateReserStopsGloble.setLongitude(currentLongitude);

                    storedOrCreateReserStopsGloble.setPlace_id(placeId);

                    // The confirm flow continues in the "ReservationScreenAirportsNew" branch,
                    // which offers flight verification.
                    GetAirPortList("ReservationScreenAirportsNew", airportCode);
                } else {

                    // A non-airport address that mentions "Terminal" triggers a nearby search
                    // typed "airport" around the coordinates. The first hit's name then goes
                    // through the airport confirm flow.
                    if (storedOrCreateReserStopsGloble.getAddress().contains("Terminal")) {
                        Case = 0;
                        new RetroWrapper(SetLocationScreen.this, this, true, 1).getGoogleNearByNew(
                                currentLatitude + "," + currentLongitude, "5000", "airport");
                    } else {

                        // An ordinary address hides the airline form and is returned directly as
                        // type "Address".
                        showAirportViews(View.GONE);
                        if (postal_code != null) {
                            if (locality.length() > 0) {
                                storedOrCreateReserStopsGloble.setCity(locality);
                            } else {
                                storedOrCreateReserStopsGloble.setCity(administrative_area_level_2);
                            }

                            storedOrCreateReserStopsGloble.setState(administrative_area_level_1);
                            storedOrCreateReserStopsGloble.setStateshort(stateshort);
                            storedOrCreateReserStopsGloble.setCountry(country);
                            storedOrCreateReserStopsGloble.setCountryshort(countryshort);
                            storedOrCreateReserStopsGloble.setZip(postal_code);

                            // Rows whose addresstypeiner is NEARBY get the geocoded address
                            // appended. Example: "Cafe" becomes "Cafe,12 Main St, City".
                            if (storedOrCreateReserStopsGloble.getAddresstypeiner() != null) {
                                if (storedOrCreateReserStopsGloble.getAddresstypeiner().equalsIgnoreCase("NEARBY")) {
                                    String str = storedOrCreateReserStopsGloble.getAddress();
                                    storedOrCreateReserStopsGloble.setAddress(str + "," + formatedAddress);
                                }
                            }
                            // Coordinates come from the geocode reply, or from earlier values when
                            // the reply had zeros.
                            storedOrCreateReserStopsGloble.setLatitude(currentLatitude);
                            storedOrCreateReserStopsGloble.setLongitude(currentLongitude);
                            storedOrCreateReserStopsGloble.setType("Address");
                            storedOrCreateReserStopsGloble.setPlace_id(placeId);


                            Intent intent = new Intent();
                            intent.putExtra("LocationData", storedOrCreateReserStopsGloble);
                            UtilityCommon.hideKeyboard(this);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                }

            } else if (response.body() instanceof GetReverseGeocoderResponse) {
                // Reverse-geocode reply for the current-location row. Each missing level, from
                // response down to position and address, falls back to Google geocoding of the
                // original "prox" coordinates.
                GetReverseGeocoderResponse hereResponse = (GetReverseGeocoderResponse) response.body();
                // The "prox" query parameter holds the "lat,lng" sent with the request and is
                // reused as the fallback input.
                String prox = call.request().url().queryParameter("prox");
                if (hereResponse != null && hereResponse.getResponse() != null) {
                    List<GetGeocoderResponseResponseView> views = hereResponse.getResponse().getView();
                    if (views != null && views.size() > 0) {
                        List<GetGeocoderResponseResponseViewResult> results = views.get(0).getResult();
                        if (results != null && results.size() > 0) {
                            GetGeocoderResponseResponseViewResultLocation location = results.get(0).getLocation();
                            if (location != null) {
                                CommonPickUpDropOffStopObj commonObj = new CommonPickUpDropOffStopObj();
                                GetGeocoderResponseResponseViewResultLocationAddress postal = location.getAddress();
                                GetGeocoderResponseResponseViewResultLocationDisplayPosition position = location.getDisplayPosition();
                                if (position != null && postal != null) {
                                    currentLatitude = "" + position.getLatitude();
                                    currentLongitude = "" + position.getLongitude();

                                    formatedAddress = postal.getLabel();
                                    locality = postal.getCity();
                                    stateshort = postal.getState();
                                    // The country value is looked up in countryMap; a value
                                    // missing from the map leaves countryshort null.
                                    countryshort = countryMap.get(postal.getCountry());
                                    postal_code = postal.getPostalCode();

                                    // Full country and state names come from key/value pairs,
                                    // since the address itself holds only the short forms.
                                    for (GetGeocoderResponseResponseViewResultLocationAddressAdditionalData v : postal.getAdditionalData()) {
                                        if (v.getKey().equalsIgnoreCase("CountryName"))
                                            country = v.getValue();
                                        else if (v.getKey().equalsIgnoreCase("StateName"))
                                            administrative_area_level_1 = v.getValue();
                                    }

                                    if (postal_code != null) {
                                        // A fresh object is returned instead of the shared one,
                                        // with address id "0", an empty addresstypeiner and the
                                        // last stored placeId.
                                        commonObj.setAddress_id("0");
                                        commonObj.setAddress(formatedAddress);
                                        if (locality.length() > 0) {
                                            commonObj.setCity(locality);
                                        } else {
                                            commonObj.setCity(administrative_area_level_2);
                                        }

                                        commonObj.setAddresstypeiner("");
                                        commonObj.setState(administrative_area_level_1);
                                        commonObj.setStateshort(stateshort);
                                        commonObj.setCountry(country);
                                        commonObj.setCountryshort(countryshort);
                                        commonObj.setZip(postal_code);
                                        commonObj.setLatitude(currentLatitude);
                                        commonObj.setLongitude(currentLongitude);
                                        commonObj.setType("Address");
                                        commonObj.setPlace_id(placeId);


                                        Intent intent = new Intent();
                                        intent.putExtra("LocationData", commonObj);
                                        UtilityCommon.hideKeyboard(this);
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }
                                } else {
                                    // Each fallback also resets Case to 0, so a failure of the
                                    // fallback shows an error instead of looping.
                                    getGoogleAddInDetailLaltLng(prox);
                                }
                            } else {
                                getGoogleAddInDetailLaltLng(prox);
                            }
                        } else {
                            getGoogleAddInDetailLaltLng(prox);
                        }
                    } else {
                        getGoogleAddInDetailLaltLng(prox);
                    }
                } else {
                    getGoogleAddInDetailLaltLng(prox);
                }
            } else if (response.body().getClass().getSimpleName().equals(GoogleGetCurrentAddressType.class.getSimpleName())) {

                // Current-address reply produced by the Google fallback. An empty result list
                // shows the service's error message in an alert.
                GoogleGetCurrentAddressType googleGetCurrentAddressType = (GoogleGetCurrentAddressType) response.body();

                if (googleGetCurrentAddressType != null) {
                    if (googleGetCurrentAddressType.getResults() == null || googleGetCurrentAddressType.getResults().size() <= 0) {
                        UtilityCommon.showAlertDialog(SetLocationScreen.this, getResources().getString(com.rilixtech.R.string.app_name), googleGetCurrentAddressType.getError_message(), true);
                    } else {

                        // Only the first result is used.
                        formatedAddress = googleGetCurrentAddressType.getResults().get(0).getFormatted_address();
                        placeId = googleGetCurrentAddressType.getResults().get(0).getPlace_id();
                        if (googleGetCurrentAddressType.getResults().get(0).getGeometry() != null)
                            if (googleGetCurrentAddressType.getResults().get(0).getGeometry().getLocation() != null) {
                                if (googleGetCurrentAddressType.getResults().get(0).getGeometry().getLocation().getLat() != 0.0) {
                                    currentLatitude = "" + googleGetCurrentAddressType.getResults().get(0).getGeometry().getLocation().getLat();
                                }

                                if (googleGetCurrentAddressType.getResults().get(0).getGeometry().getLocation().getLng() != 0.0) {
                                    currentLongitude = "" + googleGetCurrentAddressType.getResults().get(0).getGeometry().getLocation().getLng();
                                }
                            }


                        if (googleGetCurrentAddressType.getResults().get(0).getAddress_components() != null && googleGetCurrentAddressType.getResults().get(0).getAddress_components().size() > 0) {
                            for (int i = 0; i < googleGetCurrentAddressType.getResults().get(0).getAddress_components().size(); i++) {

                                GoogleGetaddressTypeResultsAddress_components obj = googleGetCurrentAddressType.getResults().get(0).getAddress_components().get(i);

                                if (obj != null && obj.getTypes() != null && obj.getTypes().size() > 0) {

                                    List<String> types = obj.getTypes();

                                    for (int j = 0; j < types.size(); j++) {

                                        String type = obj.getTypes().get(j);
                                        if (type != null) {
                                            if (type.equalsIgnoreCase("locality")) {
                                                locality = obj.getLong_name();
                                            } else if (type.equalsIgnoreCase("administrative_area_level_2")) {
                                                administrative_area_level_2 = obj.getLong_name();
                                            } else if (type.equalsIgnoreCase("administrative_area_level_1")) {
                                                administrative_area_level_1 = obj.getLong_name();
                                                stateshort = obj.getShort_name();
                                            } else if (type.equalsIgnoreCase("country")) {
                                                country = obj.getLong_name();
                                                countryshort = obj.getShort_name();
                                            } else if (type.equalsIgnoreCase("postal_code")) {
                                                postal_code = obj.getLong_name();
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Fills the shared result object, overwriting its address, and returns it
                        // as type "Address".
                        if (postal_code != null) {
                            storedOrCreateReserStopsGloble.setAddress_id("0");
                            storedOrCreateReserStopsGloble.setAddress(formatedAddress);
                            if (locality.length() > 0) {
                                storedOrCreateReserStopsGloble.setCity(locality);
                            } else {
                                storedOrCreateReserStopsGloble.setCity(administrative_area_level_2);
                            }
                            storedOrCreateReserStopsGloble.setAddresstypeiner("");
                            storedOrCreateReserStopsGloble.setState(administrative_area_level_1);
                            storedOrCreateReserStopsGloble.setStateshort(stateshort);
                            storedOrCreateReserStopsGloble.setCountry(country);
                            storedOrCreateReserStopsGloble.setCountryshort(countryshort);
                            storedOrCreateReserStopsGloble.setZip(postal_code);
                            storedOrCreateReserStopsGloble.setLatitude(currentLatitude);
                            storedOrCreateReserStopsGloble.setLongitude(currentLongitude);
                            storedOrCreateReserStopsGloble.setType("Address");
                            storedOrCreateReserStopsGloble.setPlace_id(placeId);


                            Intent intent = new Intent();
                            intent.putExtra("LocationData", storedOrCreateReserStopsGloble);
                            UtilityCommon.hideKeyboard(this);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                }

            } else if (response.body().getClass().getSimpleName().equals(FlightVerifyResponse.class.getSimpleName())) {

                // A message other than "Flight not verified!" shows the flight row with the search
                // text and a green label, then a confirmation alert. Otherwise a red label is
                // shown and the user is asked whether to continue.
                try {
                    flightVerifyResponse = (FlightVerifyResponse) response.body();

                    if (flightVerifyResponse != null && flightVerifyResponse.getStatus() != null) {

                        if (!flightVerifyResponse.getResponse().getMessage().equalsIgnoreCase("Flight not verified!")) {
                            flightVerifyRow.setVisibility(View.VISIBLE);
                            flightName.setText(charSequence.toString());

                            isVerified.setText(Html.fromHtml("<font color='#3eb66f'>" + getResources().getString(R.string.verified) + "</font>"));

                            showVerifiedAlert();

                        } else {
                            flightVerifyRow.setVisibility(View.VISIBLE);
                            flightName.setText(getResources().getString(R.string.notVerified));
                            isVerified.setText(Html.fromHtml("<font color='#ff0000'>" + getResources().getString(R.string.notVerified) + "</font>", Html.FROM_HTML_MODE_LEGACY));

                            showVerifiedAlertContinueOrCancel();
                        }
                    }




                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (response.body().getClass().getSimpleName().equals(GetNearbySearchResponse.class.getSimpleName())) {
                // Appends a "NearBy Place(s)" header and at most nine NEARBY rows to the
                // favourites. Example: fifteen results add the header plus the first nine.
                GetNearbySearchResponse getNearbySearchResponse = (GetNearbySearchResponse) response.body();

                if (getNearbySearchResponse != null && getNearbySearchResponse.getResults() != null) {

                    if (getNearbySearchResponse.getResults().size() > 0) {

                        // The header uses 0.0 coordinates like the favourites header.
                        CommonPickUpDropOffStopObj obj = new CommonPickUpDropOffStopObj();
                        obj.setAddress("NearBy Place(s)");
                        obj.setType("NEARBY_PLACE");
                        obj.setLatitude("0.0");
                        obj.setLongitude("0.0");
                        FavAndNearByArrayList.add(obj);

                        // at most 9 nearby places are listed
                        for (int i = 0; i < 9 && i < getNearbySearchResponse.getResults().size(); i++) {

                            // Each row keeps its coordinates so that choosing it can geocode
                            // "lat,lng".
                            GetNearbySearchResponseResults rs = getNearbySearchResponse.getResults().get(i);

                            CommonPickUpDropOffStopObj obj1 = new CommonPickUpDropOffStopObj();
                            obj1.setAddress("" + rs.getName());
                            obj1.setType("NEARBY");
                            obj1.setLatitude("" + rs.getGeometry().getLocation().getLat());
                            obj1.setLongitude("" + rs.getGeometry().getLocation().getLng());
                            obj1.setPlace_id("" + rs.getPlace_id());
                            FavAndNearByArrayList.add(obj1);
                        }

                    }
                }
                // The favourites adapter is reinstalled even when there were no results.
                HomeWorkLocationListAdapter adapter = new HomeWorkLocationListAdapter(SetLocationScreen.this, FavAndNearByArrayList);
                mVendorList.setAdapter(adapter);


            } else if (response.body().getClass().getSimpleName().equals(GetNearbySearchResponseNew.class.getSimpleName())) {
                // Only the first nearby airport is used, and its name becomes the airport search
                // term.
                GetNearbySearchResponseNew getNearbySearchResponseNew = (GetNearbySearchResponseNew) response.body();
                if (getNearbySearchResponseNew != null && getNearbySearchResponseNew.getResults() != null) {
                    if (getNearbySearchResponseNew.getResults().size() > 0) {
                        GetNearbySearchResponseResults rs = getNearbySearchResponseNew.getResults().get(0);
                        GetAirPortList("ReservationScreenAirportsNew", rs.getName());
                    }
                }
            }
        } else {
            UtilityCommon.progressDialog.dismiss();

            // Non-200 replies take the same failure path as transport errors.
            handleHereMapCommonFailureCase(call);
        }
    }

    /**
     * Transport failures dismiss the dialog and pick the fallback by Case.
     */
    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        try {
            UtilityCommon.progressDialog.dismiss();
            handleHereMapCommonFailureCase(call);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Case 1 means the reverse geocode failed, so Google geocoding is tried with the same "prox"
     * coordinates; any other failure shows the common error alert.
     */
    private void handleHereMapCommonFailureCase(Call<Object> call) {
        if (Case == 1) {
            getGoogleAddInDetailLaltLng(call.request().url().queryParameter("prox"));
        } else {
            UtilityCommon.showAlertDialog(SetLocationScreen.this, getResources().getString(com.rilixtech.R.string.app_name), getResources().getString(R.string.error_common), true);
        }
    }


    /**
     * The dialog cannot be cancelled by tapping outside it. NO only closes it and the user stays
     * on the screen; YES returns the airport as an unverified location.
     */
    private void showVerifiedAlertContinueOrCancel() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        String msg = pickupType.equalsIgnoreCase("pickup") ?
                "Flight not verified, would you like to use this as your pickup address?" :
                "Flight not verified, would you like to use this as your dropoff address?";
        // The wording follows pickupType: "pickup" asks about a pickup address, and any other
        // value asks about a drop-off address.
        builder.setMessage(msg).setCancelable(false)
                .setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                }).setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                flightVerifyRowClicked();

            }
        });
        androidx.appcompat.app.AlertDialog alert = builder.create();
        if (!alert.isShowing())
            alert.show();
    }

    /**
     * Row revealed after a verification reply; tapping it runs flightVerifyRowClicked.
     */
    @BindView(R.id.flightVerifyRow)
    LinearLayout flightVerifyRow;

    @BindView(R.id.flightName)
    TextView flightName;

    @BindView(R.id.isVerified)
    TextView isVerified;

    /**
     * Pressing OK returns the verified airport through flightVerifyRowClicked.
     */
    private void showVerifiedAlert() {
        final AlertDialog alertDialog = new AlertDialog.Builder(SetLocationScreen.this).create();
        alertDialog.setTitle(null);
        alertDialog.setMessage("Flight verified");
        alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
                flightVerifyRowClicked();
            }
        });
        alertDialog.show();
    }

    /**
     * Copies the verified flight, airport and airline details into the shared result and finishes
     * with RESULT_OK.
     */
    @OnClick(R.id.flightVerifyRow)
    public void flightVerifyRowClicked() {
        if (flightVerifyResponse == null) {
            return;
        }
        // A missing status does nothing.
        if (flightVerifyResponse.getStatus() != null) {
            // Success copies the full flight data when present: original, arrival and departure
            // times, ETA, arrival airport, status, terminal and meeting instructions.
            if (flightVerifyResponse.getStatus().equalsIgnoreCase("success")) {
                storedOrCreateReserStopsGloble.setType("Airport");
                storedOrCreateReserStopsGloble.setAirport_code(airportName);
                storedOrCreateReserStopsGloble.setAirline_code(Airline);
                storedOrCreateReserStopsGloble.setFlight_number(FlightNo);
                storedOrCreateReserStopsGloble.setAddresstypeiner("Airport");
                if (flightVerifyResponse.getResponse().getFlightData() != null) {
                    // A NumberFormatException while setting verify is printed and the rest of the copy
                    // continues.
                    try {
                        storedOrCreateReserStopsGloble.setVerify(flightVerifyResponse.getResponse().getFlightData().getVerify());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    storedOrCreateReserStopsGloble.setOrignal_datetime(flightVerifyResponse.getResponse().getFlightData().getOrignal_datetime());
                    storedOrCreateReserStopsGloble.setArrival_datetime(flightVerifyResponse.getResponse().getFlightData().getArrival_datetime());
                    storedOrCreateReserStopsGloble.setDeparture_datetime(flightVerifyResponse.getResponse().getFlightData().getDeparture_datetime());
                    storedOrCreateReserStopsGloble.setEta(flightVerifyResponse.getResponse().getFlightData().getEta());
                    storedOrCreateReserStopsGloble.setArr_ap(flightVerifyResponse.getResponse().getFlightData().getArr_ap());
                    storedOrCreateReserStopsGloble.setFlight_status(flightVerifyResponse.getResponse().getFlightData().getFlight_status());
                    storedOrCreateReserStopsGloble.setTerminal(flightVerifyResponse.getResponse().getFlightData().getTerminal());
                }
                storedOrCreateReserStopsGloble.setAirport_name(flightVerifyResponse.getResponse().getAirportData().getAirport_name());
                storedOrCreateReserStopsGloble.setAddress(flightVerifyResponse.getResponse().getAirportData().getAirport_name());
                storedOrCreateReserStopsGloble.setCountry(flightVerifyResponse.getResponse().getAirportData().getCountry());
                storedOrCreateReserStopsGloble.setLatitude(flightVerifyResponse.getResponse().getAirportData().getLatitude());
                storedOrCreateReserStopsGloble.setLongitude(flightVerifyResponse.getResponse().getAirportData().getLongitude());
                storedOrCreateReserStopsGloble.setCity(flightVerifyResponse.getResponse().getAirportData().getCity());
                storedOrCreateReserStopsGloble.setState(flightVerifyResponse.getResponse().getAirportData().getState());
                storedOrCreateReserStopsGloble.setAirport_id(flightVerifyResponse.getResponse().getAirportData().getAirport_id());
                storedOrCreateReserStopsGloble.setMeeting_instructions(flightVerifyResponse.getResponse().getAirportData().getAirport_inst());
                storedOrCreateReserStopsGloble.setAirline_id(flightVerifyResponse.getResponse().getAirLineData().getAirline_id());
                storedOrCreateReserStopsGloble.setAirline_name(flightVerifyResponse.getResponse().getAirLineData().getAirline_name());

                Intent intent = new Intent();
                intent.putExtra("LocationData", storedOrCreateReserStopsGloble);
                UtilityCommon.hideKeyboard(this);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // Any other status copies a reduced set: airport, airline and flight identifiers,
                // verify flag and airport location, without times, terminal or instructions.
                storedOrCreateReserStopsGloble.setType("Airport");
                storedOrCreateReserStopsGloble.setAirport_code(airportName);
                storedOrCreateReserStopsGloble.setAirline_code(Airline);
                storedOrCreateReserStopsGloble.setFlight_number(FlightNo);

                try {
                    storedOrCreateReserStopsGloble.setVerify(flightVerifyResponse.getResponse().getFlightData().getVerify());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                storedOrCreateReserStopsGloble.setLatitude(flightVerifyResponse.getResponse().getAirportData().getLatitude());
                storedOrCreateReserStopsGloble.setLongitude(flightVerifyResponse.getResponse().getAirportData().getLongitude());
                storedOrCreateReserStopsGloble.setCountry(flightVerifyResponse.getResponse().getAirportData().getCountry());
                storedOrCreateReserStopsGloble.setAddress(flightVerifyResponse.getResponse().getAirportData().getAirport_name());
                storedOrCreateReserStopsGloble.setAddresstypeiner("Airport");
                storedOrCreateReserStopsGloble.setCity(flightVerifyResponse.getResponse().getAirportData().getCity());
                storedOrCreateReserStopsGloble.setState(flightVerifyResponse.getResponse().getAirportData().getState());
                storedOrCreateReserStopsGloble.setAirport_id(flightVerifyResponse.getResponse().getAirportData().getAirport_id());
                storedOrCreateReserStopsGloble.setAirline_id(flightVerifyResponse.getResponse().getAirLineData().getAirline_id());
                storedOrCreateReserStopsGloble.setAirline_name(flightVerifyResponse.getResponse().getAirLineData().getAirline_name());
                storedOrCreateReserStopsGloble.setAirport_name(flightVerifyResponse.getResponse().getAirportData().getAirport_name());
                Intent intent = new Intent();
                intent.putExtra("LocationData", storedOrCreateReserStopsGloble);
                UtilityCommon.hideKeyboard(this);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * Device coordinates at start, later overwritten by every geocode or place reply; they are
     * used for the current-location row and copied into results.
     */
    private String currentLatitude;
    private String currentLongitude;
    /**
     * Country value to short code map, read by the reverse-geocode branch.
     */
    private HashMap<String, String> countryMap;


    /**
     * Acts only when both coordinates are non-empty strings.
     */
    @OnClick(R.id.currentLocationRow)
    public void currentLocationRowClcik() {
        if (currentLatitude != null && !currentLatitude.isEmpty())
            if (currentLongitude != null && !currentLongitude.isEmpty())
                getHereAddInDetailLatLng(currentLatitude + "," + currentLongitude);
    }

    /**
     * Case must be set to 1 before sending, so that a failure falls back to Google geocoding of
     * the same coordinates.
     */
    private void getHereAddInDetailLatLng(String positionLatLng) {
        UtilityCommon.showDialog("Please wait processing", SetLocationScreen.this, true, true);
        Case = 1;
        new RetroWrapper(SetLocationScreen.this, this, true, 4).getHereMapRevGeoCoding(positionLatLng);
    }

    /**
     * The input is a "lat,lng" string, despite the parameter name. Case 0 makes a failure here
     * show the error alert instead of retrying.
     */
    private void getGoogleAddInDetailLaltLng(String placeid) {
        Case = 0;
        UtilityCommon.showDialog("Please wait processing", SetLocationScreen.this, true, true);
        new RetroWrapper(SetLocationScreen.this, this, true, 1).getmapdeails(placeid);
    }

    /**
     * Moves the cursor to the airline field once the form is visible.
     */
    private void changeFocus() {

        if (lbAirlineCode != null) {
            if (lbAirlineCode.getVisibility() == View.VISIBLE) {
                autoCompleteTextView.clearFocus();
                lbAirlineCode.requestFocus();
            }
        }
    }

    /**
     * Closing the help overlay gives focus and the keyboard back to the search field.
     */
    @OnClick(R.id.helpLayout)
    public void helpLayoutClick() {
        helpLayout.setVisibility(View.GONE);
        Utility.showSoftKeyboard(this, autoCompleteTextView);
    }

    /**
     * Re-opens the help overlay and hides the keyboard, as on first launch.
     */
    @OnClick(R.id.fram_corss1)
    public void fram_corss1Click() {
        helpLayout.setVisibility(View.VISIBLE);
        helpLayout.requestFocus();
        autoCompleteTextView.clearFocus();
        Utility.hideSoftKeyboard(this);
    }

    /**
     * @param type : "HOME", "OFFICE" or "FAVORITE"
     * @return the list entry, or null when the address has no latitude
     */
    private CommonPickUpDropOffStopObj gethomeOfficeObject(String type, CommonPickUpDropOffStopObj obj) {

        // Returns null when the saved address has no latitude, so callers drop it. Otherwise it
        // copies location fields, sets type and addresstypeiner to the given label, and sets
        // storeStatus to "1" for favourites and "0" for home or office.
        CommonPickUpDropOffStopObj common = null;

        common = new CommonPickUpDropOffStopObj();
        common.setType(type);
        common.setAddress(obj.getAddress());
        if (obj != null) {
            if (obj.getLatitude() != null && !obj.getLatitude().isEmpty()) {
                common.setType(type);
                common.setLatitude(obj.getLatitude());
                common.setLongitude(obj.getLongitude());
                common.setState(obj.getState());
                common.setCity(obj.getCity());
                common.setCountry(obj.getCountry());
                common.setCountryshort(obj.getCountryshort());
                common.setZip(obj.getZip());

                common.setAddresstypeiner(type);

                // Only favourites are marked as stored places.
                if (type.equals("FAVORITE")) {
                    common.setStoreStatus("1");
                } else {
                    common.setStoreStatus("0");
                }

            } else {
                common = null;
            }
        } else {
            common = null;
        }
        return common;
    }

    /**
     * The first call creates the adapter and attaches it to the airline field; later calls refill
     * it and notify the dropdown.
     */
    private void setAirlineAdapter(List<GetAirlineCodeSearchResponseResponseAirlines> results) {

        if (myAdapter != null) {
            myAdapter.upDateArrayList(results);
            myAdapter.notifyDataSetChanged();
        } else {
            myAdapter = new AirlineSearchCustomArrayAdapter(
                    this, R.layout.list_item_airline, results);
            lbAirlineCode.setAdapter(myAdapter);
        }
    }


    /**
     * Debounces the search field: every change cancels the pending search, and non-empty text
     * queues it again after delay. Example: keys typed 300 ms apart keep cancelling, and the
     * search runs about 1000 ms after the last one.
     */
    private final TextWatcher searchLocationWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // Removing the callback here stops a search for half-typed text from running.
        @Override
        public void onTextChanged(final CharSequence s, int start, int before, int count) {

            handler.removeCallbacks(input_finish_checker);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text, or a pause while CallChild writes airport text, re-enables text search
            // and shows the favourites right away.
            if (s.length() > 0 && isSearchEnabled) {
                last_text_edit = System.currentTimeMillis();
                handler.postDelayed(input_finish_checker, delay);
            } else {
                isTextChangedSearchEnable = true;
                barProgress.setVisibility(View.GONE);
                HomeWorkLocationListAdapter adapter = new HomeWorkLocationListAdapter(SetLocationScreen.this, FavAndNearByArrayList);
                mVendorList.setAdapter(adapter);
            }
        }
    };

    /**
     * Formats the device's current date with the given pattern, yyyy-MM-dd in performSearch.
     */
    private static String getCurrantDate(SimpleDateFormat df) {
        Calendar cal = Calendar.getInstance();
        System.out.println("Current time => " + cal.getTime());
        return df.format(cal.getTime());
    }


    /**
     * Runs the search once typing has paused; it is posted only by the search watcher.
     */
    private Runnable input_finish_checker = new Runnable() {
        public void run() {
            // Runs only when more than delay minus 500 ms has passed since the last edit. Example:
            // an edit at 10000 ms gives a run near 11000 ms, past the 10500 ms threshold.
            if (System.currentTimeMillis() > (last_text_edit + delay - 500) && isTextChangedSearchEnable) {

                final String text = autoCompleteTextView.getText().toString().trim();
                charSequence = text;

                // Text matching this pattern is treated as airport, airline and flight, and is
                // verified directly through performSearch(0).
                String regexStr = getResources().getString(R.string.AirportCodeFinder1);
                if (text.length() > 0) {
                    // Stop locations skip airport handling and always use Places predictions.
                    if (!pickupType.equalsIgnoreCase("stops")) {
                        if (text.matches(regexStr)) {
                            performSearch(0);
                        } else {
                            barProgress.setVisibility(View.VISIBLE);
                            showAirportViews(View.GONE);

                            // Exactly three characters query the airport list; more than three ask
                            // Places for predictions; one or two send nothing.
                            if (text.length() == 3) {

                                GetAirPortList("ReservationScreenAirports", text);

                            } else if (text.length() > 3) {
                                locationAutoCompleteManager.getAutocompletePredictions(text);
                            } else {
                                barProgress.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        barProgress.setVisibility(View.VISIBLE);
                        showAirportViews(View.GONE);
                        locationAutoCompleteManager.getAutocompletePredictions(text);
                    }
                } else {
                    barProgress.setVisibility(View.GONE);

                    HomeWorkLocationListAdapter adapter = new HomeWorkLocationListAdapter(SetLocationScreen.this, FavAndNearByArrayList);
                    mVendorList.setAdapter(adapter);
                }
            }
        }
    };

    /**
     * Each prediction becomes a GOOGLE row with 0.0 coordinates and its place id. The new list
     * replaces the current results.
     */
    @Override
    public void onSuccess(FindAutocompletePredictionsResponse findAutocompletePredictionsResponse, AutocompleteSessionToken autocompleteSessionToken) {
        barProgress.setVisibility(View.GONE);
        // A new list is created, so rows from the three-letter airport search disappear.
        locationModelArrayList = new ArrayList<CommonPickUpDropOffStopObj>();

        for (AutocompletePrediction pr : findAutocompletePredictionsResponse.getAutocompletePredictions()) {
            String str = pr.getFullText(null).toString();
            String placeid = pr.getPlaceId();
            CommonPickUpDropOffStopObj obj = new CommonPickUpDropOffStopObj();
            obj.setAddress("" + str);
            obj.setType("GOOGLE");
            obj.setLatitude("0.0");
            obj.setLongitude("0.0");
            obj.setPlace_id("" + placeid);
            locationModelArrayList.add(obj);
        }

        HomeWorkLocationListAdapter adapter = new HomeWorkLocationListAdapter(SetLocationScreen.this, locationModelArrayList);
        mVendorList.setAdapter(adapter);
    }

    /**
     * Prediction errors are only logged, and the list keeps its previous content.
     */
    @Override
    public void onFailure(ApiException e) {
        Utility.showLog(TAG, e.getMessage());
    }

    /**
     * Handles details for a GOOGLE row chosen in CallChild. It fills the shared result's
     * coordinates and components, then routes to the airport confirm flow, the nearby-terminal
     * lookup or a direct return.
     */
    @Override
    public void onFetchPlaceSuccess(Place place) {

        if (place != null) {

            // Place coordinates always replace the current ones here, even when zero.
            currentLatitude = "" + place.getLatLng().latitude;
            currentLongitude = "" + place.getLatLng().longitude;

            storedOrCreateReserStopsGloble.setLatitude(currentLatitude);
            storedOrCreateReserStopsGloble.setLongitude(currentLongitude);
            // The address stays as the chosen prediction's text, and the bracket search for an
            // airport code reads it.
            formatedAddress
                    = storedOrCreateReserStopsGloble.getAddress();
            storedOrCreateReserStopsGloble.setAddress(formatedAddress);

            List<AddressComponent> addressComponentList = place.getAddressComponents().asList();

            if (addressComponentList != null && addressComponentList.size() > 0) {

                Utility.showLog(TAG, " addressComponentList == " + Arrays.toString(addressComponentList.toArray()));
                for (AddressComponent addressComponent : addressComponentList) {
                    List<String> typesList = addressComponent.getTypes();

                    Utility.showLog(TAG, " typesList == " + Arrays.toString(typesList.toArray()));

                    // Only the first matching type per component is applied, in the order
                    // locality, area level 2, area level 1, country, postal code.
                    if (typesList.contains("locality")) {
                        locality = addressComponent.getName();
                    } else if (typesList.contains("administrative_area_level_2")) {
                        administrative_area_level_2 = addressComponent.getName();
                    } else if (typesList.contains("administrative_area_level_1")) {
                        administrative_area_level_1 = addressComponent.getName();
                    } else if (typesList.contains("country")) {
                        country = addressComponent.getName();
                        countryshort = addressComponent.getShortName();
                    } else if (typesList.contains("postal_code")) {
                        postal_code = addressComponent.getName();
                    }

                    Utility.showLog(TAG, " type == " + postal_code);

                }
            }

            // An airport place goes to the confirm flow with the code from brackets, or else the
            // place name.
            if (place.getTypes().contains(Place.Type.AIRPORT)) {

                // Example: an address "Name (ABC)" gives the code "ABC".
                String airportCode = getAirPortCode(formatedAddress).length() > 0 ? getAirPortCode(formatedAddress) : place.getName();

                if (locality.length() > 0) {
                    storedOrCreateReserStopsGloble.setCity(locality);
                } else {
                    storedOrCreateReserStopsGloble.setCity(administrative_area_level_2);
                }

                storedOrCreateReserStopsGloble.setState(administrative_area_level_1);
                storedOrCreateReserStopsGloble.setCountry(country);
                storedOrCreateReserStopsGloble.setCountryshort(countryshort);
                storedOrCreateReserStopsGloble.setZip(postal_code);
                GetAirPortList("ReservationScreenAirportsNew", airportCode);
            } else {

                // Text containing "Terminal" starts the nearby airport lookup, like the geocode
                // branch of onResponse.
                if (storedOrCreateReserStopsGloble.getAddress().contains("Terminal")) {
                    new RetroWrapper(SetLocationScreen.this, this, true, 1).getGoogleNearByNew(
                            currentLatitude + "," + currentLongitude, "5000", "airport");
                } else {

                    showAirportViews(View.GONE);
                    if (postal_code != null) {
                        if (locality.length() > 0) {
                            storedOrCreateReserStopsGloble.setCity(locality);
                        } else {
                            storedOrCreateReserStopsGloble.setCity(administrative_area_level_2);
                        }

                        storedOrCreateReserStopsGloble.setState(administrative_area_level_1);
                        storedOrCreateReserStopsGloble.setCountry(country);
                        storedOrCreateReserStopsGloble.setCountryshort(countryshort);
                        storedOrCreateReserStopsGloble.setZip(postal_code);

                        // The NEARBY check here reads type, whereas the geocode branch reads
                        // addresstypeiner.
                        if (storedOrCreateReserStopsGloble.getType() != null) {
                            if (storedOrCreateReserStopsGloble.getType().equalsIgnoreCase("NEARBY")) {
                                String str = storedOrCreateReserStopsGloble.getAddress();
                                storedOrCreateReserStopsGloble.setAddress(str + "," + formatedAddress);
                            }
                        }
                        storedOrCreateReserStopsGloble.setType("Address");

                        Intent intent = new Intent();
                        intent.putExtra("LocationData", storedOrCreateReserStopsGloble);
                        UtilityCommon.hideKeyboard(this);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        }
    }

    /**
     * A failed place fetch does nothing, so the screen stays as it was.
     */
    @Override
    public void onFetchPlaceFailure(ApiException exception) {

    }
}
