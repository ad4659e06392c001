/*
 * Runs the booker's per-passenger dashboard. On each resume it starts location tracking, registers
 * a job-status receiver and posts a user-setting request. The JSON reply to that request is stored
 * in GlobalPassengerPreference and decides which ride options and job-count badges show. Two
 * location sources write the same preference keys: the LocationHelper through onLocationUpdated,
 * and a raw GPS LocationListener that is attached only after a granted permission result. The
 * receiver registered in onResume is unregistered in onPause, and the helper started in onResume
 * is stopped in onStop. Buttons open the listing, payment, profile and reservation screens, while
 * back always returns to the passenger list as a fresh task.
 */
package com.teldanor.BookerSection;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Renladex.BaseWrapperClass;
import com.Renladex.BaseWrapperInterface;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.limoalliance.elite.R;
import com.teldanor.Location.LocationHelper;
import com.teldanor.Location.LocationUpdateListener;
import com.teldanor.Model.Common.CommonRequestForAll;
import com.teldanor.Model.Response.LoginResponse;
import com.teldanor.ReservationListing.OnGoingListActivity;
import com.teldanor.ReservationListing.PastListActivity;
import com.teldanor.ReservationListing.UpcomingListActivity;
import com.teldanor.RideLater.ReservationScreen;
import com.teldanor.Utility.GlobalPassengerPreference;
import com.teldanor.Utility.NoInternet;
import com.teldanor.Utility.UtilityCommon;
import com.teldanor.global_chauffeur.ConnectivityReceiver;
import com.teldanor.global_chauffeur.ProfileActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class BookerPaxDashboardActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationUpdateListener {
    /**
     * Broadcast action this screen listens for while resumed; a sender must also put
     * "status_updated" under INTENT_VALUE for the settings to be fetched again.
     */
    public static String JOB_BROADCAST = "job_broadcast";
    /**
     * Extra key read by the receiver at the bottom; any value other than "status_updated" is
     * ignored.
     */
    public static String INTENT_VALUE = "intent_value";
    /**
     * Supplies the session and booker ids for requests and receives the location and settings
     * values written by the callbacks below; it is set in onCreate, before any of them can run.
     */
    private GlobalPassengerPreference preference;
    @BindView(R.id.img_ride_now)
    ImageView imgRideNow;
    @BindView(R.id.img_ride_later)
    ImageView imgRideLater;
    @BindView(R.id.lb_ongoing_count)
    TextView lbOnGoingCount;
    @BindView(R.id.lb_upcoming_count)
    TextView lbOnUpcomingCount;

    /**
     * Request codes used by both permission requests; onRequestPermissionsResult treats them alike
     * through its fall-through case.
     */
    private static final int MY_PERMISSION_ACCESS_COURSE_LOCATION = 1;
    private static final int MY_PERMISSION_ACCESS_FINE_LOCATION = 2;
    private LocationManager mLocationManager = null;
    /**
     * Passed as minTime in milliseconds and minDistance in metres to requestLocationUpdates, so
     * GPS fixes arrive at most once a second and only after at least 5 m of movement.
     */
    private int LOCATION_REFRESH_TIME = 1000;
    private int LOCATION_REFRESH_DISTANCE = 5;
    @BindView(R.id.llRideLater)
    LinearLayout llRideLater;
    @BindView(R.id.llRideNow)
    LinearLayout llRideNow;
    @BindView(R.id.llRideLayout)
    LinearLayout llRideLayout;
    /**
     * Second location source, started in onResume and stopped in onStop; its fixes and failures
     * reach onLocationUpdated and onFailure through the LocationUpdateListener interface.
     */
    private LocationHelper locationHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booker_home);
        // Must run right after setContentView so the @BindView fields and @OnClick handlers are
        // wired before any callback touches them.
        ButterKnife.bind(this);
        preference = GlobalPassengerPreference.getInstance(this);
        mLocationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        locationHelper = new LocationHelper(BookerPaxDashboardActivity.this);
        // Opens the NoInternet screen at once if offline; later changes arrive through
        // onNetworkConnectionChanged.
        checkConnection();
    }

    @Override
    protected void onResume() {
        super.onResume();
        locationHelper.setLocationUpdateListener(this);
        locationHelper.startUpdates();
        IntentFilter intentFilter = new IntentFilter(JOB_BROADCAST);
        // Registered on every resume and removed on every pause, so the two calls alternate;
        // Android throws if a receiver that is not registered is unregistered.
        registerReceiver(receiver, intentFilter);
        // Fetches the settings again on every return to the screen, so the badges and ride options
        // reflect changes made in other screens.
        GetDataSettingReq();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both request codes share one branch, and only the first grant result is checked, since
        // each request asks for a single permission.
        switch (requestCode) {
            case MY_PERMISSION_ACCESS_COURSE_LOCATION:
            case MY_PERMISSION_ACCESS_FINE_LOCATION: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Even after a grant, GPS updates start only if fine or coarse permission is
                    // now held; if neither is, both are requested again and each reply comes back
                    // here.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSION_ACCESS_FINE_LOCATION);
                        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION}, MY_PERMISSION_ACCESS_COURSE_LOCATION);
                    } else {
                        mLocationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
                        // Attaches mLocationListener to the GPS provider; stopLocationUpdates
                        // removes it again in onPause or onStop.
                        mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, LOCATION_REFRESH_TIME, LOCATION_REFRESH_DISTANCE, mLocationListener);
                    }
                }
            }
            break;
        }
    }

    @OnClick(R.id.img_ride_now)
    public void RideNowClick() {
        UtilityCommon.showToast(BookerPaxDashboardActivity.this, getResources().getString(R.string.comming_soon));
    }

    @OnClick(R.id.img_ride_later)
    public void RideLaterBtnClick() {
        // When GPS is off, the user is sent to the system location settings with request code 1,
        // and onActivityResult then opens ReservationScreen on return, so the reservation screen
        // is reached either way.
        if (!mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, 1);
        } else {
            Intent mainIntent = new Intent(BookerPaxDashboardActivity.this, ReservationScreen.class);
            startActivity(mainIntent);
        }
    }

    @OnClick(R.id.img_upcoming)
    public void UpComingBtnClick() {
        Intent mainIntent = new Intent(BookerPaxDashboardActivity.this, UpcomingListActivity.class);
        startActivity(mainIntent);
    }

    @OnClick(R.id.img_past)
    public void PastJobsBtnClick() {
        Intent mainIntent = new Intent(BookerPaxDashboardActivity.this, PastListActivity.class);
        startActivity(mainIntent);
    }

    @OnClick(R.id.img_payment)
    public void PaymentBtnClick() {
        Intent mainIntent = new Intent(BookerPaxDashboardActivity.this, BookerPaymentScreen.class);
        startActivity(mainIntent);
    }

    @OnClick(R.id.img_profile)
    public void ProfileBtnClick() {
        Intent intent = new Intent(BookerPaxDashboardActivity.this, ProfileActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.img_ongoing)
    public void OnGoingBtnClick() {
        Intent mainIntent = new Intent(BookerPaxDashboardActivity.this, OnGoingListActivity.class);
        startActivity(mainIntent);
    }

    @OnClick(R.id.btn_back)
    public void BackBtnClick() {
        Intent mainIntent = new Intent(BookerPaxDashboardActivity.this, BookerPassengerListActivity.class);
        // NEW_TASK with CLEAR_TASK drops the whole back stack, so the passenger list becomes the
        // only screen, and finish() closes this one as well.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mainIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Same route as the back button: the system back action does not return to an earlier
        // screen but restarts the passenger list as a fresh task.
        Intent mainIntent = new Intent(BookerPaxDashboardActivity.this, BookerPassengerListActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mainIntent);
        finish();
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        checkConnection();
    }

    /**
     * Reads connectivity at call time. When online it tries to close the NoInternet screen through
     * its static act reference, and any exception from that is dropped, so the online path never
     * fails. When offline it starts NoInternet.
     */
    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        if (isConnected) {
            try {
                NoInternet.act.finish();
            } catch (Exception e) {

            }
        } else {
            startActivity(new Intent(this, NoInternet.class));
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the location settings screen
        if (resultCode == 0) {
            switch (requestCode) {
                case 1:
                    Intent mainIntent = new Intent(BookerPaxDashboardActivity.this, ReservationScreen.class);
                    startActivity(mainIntent);
                    break;
            }

        }
    }

    /**
     * Asks before doing the same passenger-list reset as BackBtnClick; No only cancels the dialog
     * and stays on this screen.
     */
    private void BackToBookerDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to go back to passenger list ?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent mainIntent = new Intent(BookerPaxDashboardActivity.this, BookerPassengerListActivity.class);
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(mainIntent);
                        finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    protected void onPause() {

        // Removes the GPS listener and the job-status receiver before the activity leaves the
        // foreground. onStop also stops the LocationHelper.
        stopLocationUpdates();
        unregisterReceiver(receiver);

        super.onPause();
    }

    /**
     * Called from both onPause and onStop, so a single departure from the screen runs it twice.
     */
    private void stopLocationUpdates() {
        if (mLocationManager != null && mLocationListener != null) {
            mLocationManager.removeUpdates(mLocationListener);
        }
    }

    /**
     * Raw GPS listener. Each fix overwrites the same current-latitude and current-longitude
     * preference keys as onLocationUpdated, so whichever source reports last wins. Coordinates are
     * stored as String.valueOf text, for example 12.5 becomes "12.5".
     */
    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(final Location location) {
            String currentLatitude = String.valueOf(location.getLatitude());
            String currentLongitude = String.valueOf(location.getLongitude());
            preference.setCurrentLatitude(currentLatitude);
            preference.setCurrentLongitude(currentLongitude);
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {
            System.out.println("onStatusChanged");
        }

        @Override
        public void onProviderEnabled(String s) {
            System.out.println("onProviderEnabled");
        }

        @Override
        public void onProviderDisabled(String s) {
            System.out.println("onProviderDisabled");
        }
    };

    @Override
    protected void onStop() {
        // The helper is stopped here rather than in onPause, so it keeps running while the screen
        // is paused but still visible.
        if (locationHelper != null) {
            locationHelper.stopLocationUpdates();
        }
        stopLocationUpdates();
        super.onStop();
    }

    /**
     * Builds the settings request from the session and booker ids held in preference plus the
     * current date-time. The reply comes back to baseWrapperInterface under the tag
     * "UserSettingApiResponse", which onSuccess must match.
     */
    private void GetDataSettingReq() {
        CommonRequestForAll requestForAll = new CommonRequestForAll();
        requestForAll.setCompany_id("1076");
        requestForAll.setSession(preference.getSESSION());
        requestForAll.setUser_id(preference.getID());
        requestForAll.setAccount_id(preference.getAccountId());
        requestForAll.setBooker_id(preference.getBookerID());
        requestForAll.setBooker_user_id(preference.getBookerUserID());
        requestForAll.setCurrent(UtilityCommon.send_current_date_time());
        new BaseWrapperClass(BookerPaxDashboardActivity.this, baseWrapperInterface, "UserSettingApiResponse").PostUserSettingData(requestForAll);
    }

    /**
     * Handles the settings reply; only the UserSettingApiResponse tag is processed, and a null
     * body is ignored.
     */
    BaseWrapperInterface baseWrapperInterface = new BaseWrapperInterface() {
        @Override
        public void onSuccess(Object body, String tag) {
            try {
                if (tag.equalsIgnoreCase("UserSettingApiResponse")) {
                    JSONObject response = (JSONObject) body;
                    if (response != null) {
                        String status = response.getString("status");
                        Gson gson = new Gson();
                        // The whole reply is parsed into LoginResponse before the status is
                        // checked, since the error branch also reads its message.
                        LoginResponse loginResponse = gson.fromJson(response.toString(), LoginResponse.class);
                        if (status.equals("success")) {
                            try {
                                // Each preference write goes through getRecord(). An exception
                                // here is printed and skips the remaining writes, but the badge
                                // and layout updates below still run.
                                preference.setLoginData(response.toString());
                                preference.setCURRENCY(loginResponse.getRecord().getCurrency());
                                preference.setRADIUSUNIT(loginResponse.getRecord().getRadiusunit());
                                preference.setON_DEMAND_RADIUS(loginResponse.getRecord().getOn_demand_radius());
                                preference.setAPP_PERMIT_EDIT_BEFORE(loginResponse.getRecord().getProhibitResEdit_before());
                                preference.setAPP_PERMIT_EDIT_BEFORE_MSG(loginResponse.getRecord().getProhibitResEdit_before_msg());
                                preference.setDATE_FORMAT(loginResponse.getRecord().getDate_format());
                                preference.setTIME_FORMAT(loginResponse.getRecord().getTime_format());
                                preference.setALLOW_ONdEMAND_JOB(loginResponse.getRecord().getAllow_ondemandjob());
                                preference.setALLOW_RideLater_JOB(loginResponse.getRecord().getAllow_rideLaterJobs());

                                // An absent or empty server key falls back to the app's gmap_key
                                // string resource.
                                if (loginResponse.getRecord().getG_api_key() != null && !loginResponse.getRecord().getG_api_key().isEmpty()) {
                                    preference.setGoogleKey(loginResponse.getRecord().getG_api_key());
                                } else {
                                    preference.setGoogleKey(BookerPaxDashboardActivity.this.getResources().getString(R.string.gmap_key));
                                }
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                // A count above zero shows the badge with the number, for example
                                // 3 gives "3"; zero or less makes it INVISIBLE, which keeps its
                                // space in the layout.
                                if (loginResponse.getRecord().getOngoingjobscount() > 0) {
                                    lbOnGoingCount.setVisibility(View.VISIBLE);
                                    lbOnGoingCount.setText("" + loginResponse.getRecord().getOngoingjobscount());
                                } else {
                                    lbOnGoingCount.setVisibility(View.INVISIBLE);
                                }
                                if (loginResponse.getRecord().getUpcomingjobscount() > 0) {
                                    lbOnUpcomingCount.setVisibility(View.VISIBLE);
                                    lbOnUpcomingCount.setText("" + loginResponse.getRecord().getUpcomingjobscount());
                                } else {
                                    lbOnUpcomingCount.setVisibility(View.INVISIBLE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The flags are read back from preference rather than from the reply,
                            // so if the writes above stopped early, the values saved from an
                            // earlier reply decide the layout.
                            String allow_ONdEMAND_JOB = preference.getALLOW_ONdEMAND_JOB();
                            // Ride now shows only on an explicit "Y", while ride later hides only
                            // on an explicit "N", so a value such as "" hides ride now but shows
                            // ride later.
                            if (allow_ONdEMAND_JOB.equalsIgnoreCase("Y")) {
                                llRideNow.setVisibility(View.VISIBLE);
                            } else {
                                llRideNow.setVisibility(View.GONE);
                            }
                            String allow_RideLater_JOB = preference.getALLOW_RideLater_JOB();
                            if (allow_RideLater_JOB.equalsIgnoreCase("N")) {
                                llRideLater.setVisibility(View.GONE);
                            } else {
                                llRideLater.setVisibility(View.VISIBLE);
                            }
                            // The outer layout hides only when both flags are "N"; for example,
                            // on-demand "N" with ride later "Y" keeps it visible with just ride
                            // later shown.
                            if (allow_RideLater_JOB.equalsIgnoreCase("N") && allow_ONdEMAND_JOB.equalsIgnoreCase("N")) {
                                llRideLayout.setVisibility(View.GONE);
                            } else {
                                llRideLayout.setVisibility(View.VISIBLE);
                            }

                        } else if (status.equals("session_expired")) {
                            // An expired session is handed to UtilityCommon.session_expired, and
                            // no views here are changed.
                            UtilityCommon.session_expired(BookerPaxDashboardActivity.this);
                        } else if (status.equals("error")) {
                            String message = loginResponse.getMessage();
                            Toast.makeText(BookerPaxDashboardActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // On a transport failure only the shared progress dialog is dismissed; the badges and ride
        // options keep their last state.
        @Override
        public void onFailure(Throwable t) {
            try {
                UtilityCommon.DismissDialogCommon();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onLocationUpdated(String Latitude, String Longitude) {
        preference.setCurrentLatitude(Latitude);
        preference.setCurrentLongitude(Longitude);
    }

    @Override
    public void onFailure() {
        // Called by LocationHelper when no location is found; this method only shows a toast.
        UtilityCommon.showToast(BookerPaxDashboardActivity.this, getResources().getString(R.string.alert_no_location_found));
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // A missing extra gives null and s.equals throws; the catch absorbs it, so such
                // broadcasts are ignored.
                String s = intent.getStringExtra(BookerPaxDashboardActivity.INTENT_VALUE);
                if (s.equals("status_updated")) {
                    GetDataSettingReq();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
