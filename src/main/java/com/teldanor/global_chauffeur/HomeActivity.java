/*
 * Binds the home layout and reads the support contact from the LoginResponse extra. While resumed
 * it keeps three things running: location updates written to preferences, a receiver for the push
 * service's broadcast, and the settings request. Settings and logout both go through
 * BaseWrapperClass to one BaseWrapperInterface, where the tag picks the handler. Settings update
 * preferences, count badges and the visible ride options; logout clears preferences and restarts
 * at LoginScreen in a new task. onResume and onPause must stay paired, because the receiver and
 * the location updates are registered and released there.
 */
package com.teldanor.global_chauffeur;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Renladex.BaseWrapperClass;
import com.Renladex.BaseWrapperInterface;
import com.google.gson.Gson;
import com.teldanor.Location.LocationHelper;
import com.teldanor.Location.LocationUpdateListener;
import com.teldanor.Model.Common.CommonRequestForAll;
import com.teldanor.Model.Common.CommonResponseForAll;
import com.teldanor.Model.Response.LoginResponse;
import com.teldanor.ReservationListing.OnGoingListActivity;
import com.teldanor.ReservationListing.PastListActivity;
import com.teldanor.ReservationListing.PaymentActivity;
import com.teldanor.ReservationListing.UpcomingListActivity;
import com.teldanor.RideLater.ReservationScreen;
import com.teldanor.RideNow.NewMyTripActivity;
import com.teldanor.Utility.GlobalPassengerPreference;
import com.teldanor.Utility.UtilityCommon;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The passenger's home: ride now and ride later (as the server's settings allow), the reservation
 * lists with their counts, payment, profile, support and log out. Settings and counts are fetched
 * again on every resume, and the device's position is kept for the ride screens while shown, as
 * the booker's passenger dashboard does.
 */
public class HomeActivity extends AppCompatActivity implements LocationUpdateListener {

    /** Action of the broadcast the push service sends while this screen is shown. */
    public static String JOB_BROADCAST = "job_broadcast";
    /**
     * Extra key of the job broadcast; only the value "status_updated" triggers a refresh.
     */
    public static String INTENT_VALUE = "intent_value";

    @BindView(R.id.img_ride_later)
    ImageView imgRideLater;
    @BindView(R.id.llRideLayout)
    LinearLayout llRideLayout;
    @BindView(R.id.llRideNow)
    LinearLayout llRideNow;
    @BindView(R.id.llRideLater)
    LinearLayout llRideLater;
    @BindView(R.id.img_ride_now)
    ImageView imgRideNow;
    @BindView(R.id.lb_ongoing_count)
    TextView lbOnGoingCount;
    @BindView(R.id.lb_upcoming_count)
    TextView lbOnUpcomingCount;
    @BindView(R.id.lb_tool_free)
    TextView lbToolFreeNo;
    @BindView(R.id.tv_app_update)
    TextView lbAppUpdateMsg;
    @BindView(R.id.llSupport)
    LinearLayout llSupport;
    @BindView(R.id.ivCall)
    ImageView ivCall;
    @BindView(R.id.ivMsg)
    ImageView ivMsg;
    @BindView(R.id.ivMail)
    ImageView ivMail;

    private GlobalPassengerPreference preference;
    private LocationHelper locationHelper;
    /**
     * Both stay empty when no profile extra is passed.
     */
    private String supportPhone = "", supportEmail = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        preference = GlobalPassengerPreference.getInstance(this);
        locationHelper = new LocationHelper(this);
        // Null when the screen is started without this extra.
        LoginResponse profile = getIntent().getParcelableExtra(UtilityCommon.EXTRA_PROFILE_DATA);
        if (profile != null) {
            supportPhone = profile.getPh_no() == null ? "" : profile.getPh_no();
            supportEmail = profile.getGen_email() == null ? "" : profile.getGen_email();
        }
        lbToolFreeNo.setText(supportPhone);
        // The support row shows when either a phone number or an e-mail address is known.
        llSupport.setVisibility(supportPhone.isEmpty() && supportEmail.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set while this screen is in front and cleared in onPause.
        MyApplication.isInterestingActivityVisible = true;
        locationHelper.setLocationUpdateListener(this);
        locationHelper.startUpdates();
        // Unregistered in onPause, so status broadcasts refresh only a visible screen.
        // unregisterReceiver throws for a receiver that is not registered, so the two calls must
        // stay paired.
        registerReceiver(receiver, new IntentFilter(JOB_BROADCAST));
        // The result arrives in baseWrapperInterface under the tag UserSettingApiResponse.
        GetDataSettingReq();
    }

    @Override
    protected void onPause() {
        MyApplication.isInterestingActivityVisible = false;
        locationHelper.stopLocationUpdates();
        unregisterReceiver(receiver);
        super.onPause();
    }

    @Override
    public void onLocationUpdated(String latitude, String longitude) {
        // Only the latest fix is kept, as strings, for the ride screens.
        preference.setCurrentLatitude(latitude);
        preference.setCurrentLongitude(longitude);
    }

    @Override
    public void onFailure() {
        // A toast is shown on every failure report.
        UtilityCommon.showToast(this, getResources().getString(R.string.alert_no_location_found));
    }

    /** With GPS off the passenger is first sent to the location settings, as on the booker's dashboard. */
    @OnClick(R.id.img_ride_later)
    public void RideLaterBtnClick() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // Request code 1 marks the return from the settings screen.
            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1);
        } else {
            startActivity(new Intent(this, ReservationScreen.class));
        }
    }

    @OnClick(R.id.img_ride_now)
    public void RideNowBtnClick() {
        startActivity(new Intent(this, NewMyTripActivity.class));
    }

    @OnClick(R.id.img_upcoming_resv)
    public void UpComingBtnClick() {
        startActivity(new Intent(this, UpcomingListActivity.class));
    }

    @OnClick(R.id.img_past_resv)
    public void PastJobsBtnClick() {
        startActivity(new Intent(this, PastListActivity.class));
    }

    @OnClick(R.id.img_on_gng_resv)
    public void OnGngBtnClick() {
        startActivity(new Intent(this, OnGoingListActivity.class));
    }

    @OnClick(R.id.img_payment)
    public void PaymentBtnClick() {
        // Tags the launch with this screen's name as the activity-type extra.
        startActivity(new Intent(this, PaymentActivity.class).putExtra(UtilityCommon.EXTRA_ACTIVITY_TYPE, "HomeActivity"));
    }

    @OnClick(R.id.img_my_profile)
    public void MyProfileBtnClick() {
        startActivity(new Intent(this, ProfileActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the location settings
        if (requestCode == 1) {
            // resultCode is not read, so this opens whether or not GPS was enabled.
            startActivity(new Intent(this, ReservationScreen.class));
        }
    }

    @OnClick(R.id.img_logout)
    public void LogOutBtnClick() {
        CommonRequestForAll requestForAll = userRequest();
        // Blocking progress dialog, dismissed in both the logout branch and onFailure.
        UtilityCommon.showDialog("Please wait, Processing... ", this, false, false);
        new BaseWrapperClass(this, baseWrapperInterface, "LogoutApiResponse").PostUserLogoutData(requestForAll);
    }

    @OnClick(R.id.ivCall)
    public void ivCallClick() {
        // A tel: URI with ACTION_DIAL fills in the dialer without placing the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + supportPhone)));
    }

    @OnClick(R.id.ivMsg)
    public void ivMsgClick() {
        UtilityCommon.sendSMS(this, supportPhone, "");
    }

    @OnClick(R.id.ivMail)
    public void ivMailClick() {
        // ACTION_SENDTO with mailto: limits the choice to e-mail apps.
        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + supportEmail)));
    }

    private CommonRequestForAll userRequest() {
        CommonRequestForAll requestForAll = new CommonRequestForAll();
        // The same fixed company id that LoginScreen sends.
        requestForAll.setCompany_id("1076");
        requestForAll.setSession(preference.getSESSION());
        requestForAll.setUser_id(preference.getID());
        requestForAll.setAccount_id(preference.getAccountId());
        // Marks the caller as not being a booker.
        requestForAll.setIs_booker("no");
        requestForAll.setCurrent(UtilityCommon.send_current_date_time());
        return requestForAll;
    }

    private void GetDataSettingReq() {
        new BaseWrapperClass(this, baseWrapperInterface, "UserSettingApiResponse").PostUserSettingData(userRequest());
    }

    /**
     * One callback serves both requests, and the tag given to BaseWrapperClass picks the branch,
     * so a new tag needs a branch here.
     */
    BaseWrapperInterface baseWrapperInterface = new BaseWrapperInterface() {
        @Override
        public void onSuccess(Object body, String tag) {
            try {
                if (tag.equalsIgnoreCase("UserSettingApiResponse")) {
                    // Settings arrive as a JSONObject and are parsed again into LoginResponse by
                    // Gson from its text. Logout arrives already as a CommonResponseForAll.
                    JSONObject response = (JSONObject) body;
                    String status = response.getString("status");
                    LoginResponse loginResponse = new Gson().fromJson(response.toString(), LoginResponse.class);
                    if (status.equals("success")) {
                        showSettings(loginResponse);
                    } else if (status.equals("session_expired")) {
                        UtilityCommon.session_expired(HomeActivity.this);
                    } else if (status.equals("error")) {
                        Toast.makeText(HomeActivity.this, loginResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else if (tag.equalsIgnoreCase("LogoutApiResponse")) {
                    UtilityCommon.DismissDialogCommon();
                    CommonResponseForAll response = (CommonResponseForAll) body;
                    // session_expired is treated like success, so the local login is cleared as
                    // well.
                    if (response.getStatus().equals("success") || response.getStatus().equals("session_expired")) {
                        preference.ClearApp();
                        Intent intent = new Intent(HomeActivity.this, LoginScreen.class);
                        // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the login
                        // screen cannot return here.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(HomeActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (JSONException e) {
                // A missing status key lands here and the response is dropped.
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Throwable t) {
            // Only the dialog is dismissed, so a failed settings fetch leaves the earlier values
            // on screen.
            UtilityCommon.DismissDialogCommon();
        }
    };

    /** Stores the user's settings as BookerPaxDashboardActivity does and shows counts and rides. */
    private void showSettings(LoginResponse loginResponse) {
        // DATE_FORMAT and RADIUSUNIT stored here feed Utility.formatted_date and
        // convertDistanceFromMtr.
        preference.setCURRENCY(loginResponse.getRecord().getCurrency());
        preference.setRADIUSUNIT(loginResponse.getRecord().getRadiusunit());
        preference.setON_DEMAND_RADIUS(loginResponse.getRecord().getOn_demand_radius());
        preference.setAPP_PERMIT_EDIT_BEFORE(loginResponse.getRecord().getProhibitResEdit_before());
        preference.setAPP_PERMIT_EDIT_BEFORE_MSG(loginResponse.getRecord().getProhibitResEdit_before_msg());
        preference.setDATE_FORMAT(loginResponse.getRecord().getDate_format());
        preference.setALLOW_ONdEMAND_JOB(loginResponse.getRecord().getAllow_ondemandjob());
        preference.setALLOW_RideLater_JOB(loginResponse.getRecord().getAllow_rideLaterJobs());
        // A missing or empty server key falls back to the key bundled in resources.
        if (loginResponse.getRecord().getG_api_key() != null && !loginResponse.getRecord().getG_api_key().isEmpty()) {
            preference.setGoogleKey(loginResponse.getRecord().getG_api_key());
        } else {
            preference.setGoogleKey(getString(R.string.gmap_key));
        }
        showCount(lbOnGoingCount, loginResponse.getRecord().getOngoingjobscount());
        showCount(lbOnUpcomingCount, loginResponse.getRecord().getUpcomingjobscount());
        String allowNow = preference.getALLOW_ONdEMAND_JOB();
        String allowLater = preference.getALLOW_RideLater_JOB();
        // Ride now shows only on an explicit Y, and ride later hides only on an explicit N. Empty
        // settings for both hide ride now but keep ride later and the block visible. The block
        // hides only when both are N.
        llRideNow.setVisibility(allowNow.equalsIgnoreCase("Y") ? View.VISIBLE : View.GONE);
        llRideLater.setVisibility(allowLater.equalsIgnoreCase("N") ? View.GONE : View.VISIBLE);
        llRideLayout.setVisibility(allowNow.equalsIgnoreCase("N") && allowLater.equalsIgnoreCase("N") ? View.GONE : View.VISIBLE);
    }

    private void showCount(TextView badge, int count) {
        // INVISIBLE keeps the badge's space, so the layout does not shift; a zero or negative
        // count hides it.
        badge.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
        badge.setText(String.valueOf(count));
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Calling equals on the constant also copes with a missing extra; any other value is
            // ignored.
            if ("status_updated".equals(intent.getStringExtra(INTENT_VALUE))) {
                GetDataSettingReq();
            }
        }
    };
}
