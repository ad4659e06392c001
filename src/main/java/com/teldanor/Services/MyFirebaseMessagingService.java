/*
 * Receives push data messages and, when a user is logged in, turns them into stored preferences,
 * screen launches, in-app broadcasts and system notifications. onMessageReceived wraps the data
 * map in a JSONObject and passes it to handleDataMessage, which branches on the "status" field.
 * Most branches set a title and message, and the final step of handleDataMessage posts them
 * through ShowNotification. ShowNotification fills the notifManager and mChannel fields on first
 * use, so the channel is created by the first notification it posts and reused by later ones. On
 * versions before Android 8.0, app-settings messages are also posted through
 * showNotificationMessage and NotificationUtils.
 */
package com.teldanor.Services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.limoalliance.elite.R;
import com.teldanor.BookerSection.BookerPaxDashboardActivity;
import com.teldanor.ReservationListing.OnGoingListActivity;
import com.teldanor.RideNow.JobUpdateScreenNew;
import com.teldanor.Utility.GlobalPassengerPreference;
import com.teldanor.Utility.NotificationUtils;
import com.teldanor.Utility.Utility;
import com.teldanor.Utility.UtilityCommon;
import com.teldanor.global_chauffeur.HomeActivity;
import com.teldanor.global_chauffeur.MyApplication;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();

    /**
     * Replaced by a new instance on each call to showNotificationMessage or
     * showNotificationMessageWithBigImage.
     */
    private NotificationUtils notificationUtils;

    /**
     * Looked up on the first ShowNotification call and kept for later calls.
     */
    private NotificationManager notifManager;
    /**
     * Stays null below Android 8.0, where notification channels do not exist.
     */
    private NotificationChannel mChannel;
    /**
     * Loaded in onMessageReceived just before handleDataMessage runs; handleDataMessage reads and
     * writes it without loading it again, so that order must hold.
     */
    private GlobalPassengerPreference preference;


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        if (remoteMessage == null) {
            return;
        }
        // Only the data map is read; a message with no data entries does nothing here.
        if (remoteMessage.getData().size() > 0) {

            try {
                Map<String, String> map = remoteMessage.getData();

                // Each map entry becomes a string field, so nested payloads such as "record"
                // arrive as JSON text and must be parsed again.
                JSONObject json = new JSONObject(map);

                preference = GlobalPassengerPreference.getInstance(this);
                // An empty logged-in value drops the message before any preference is written or
                // anything is shown.
                if (!preference.getLogedIn().equals(""))
                    handleDataMessage(json);

            } catch (Exception e) {
                // Any failure in parsing or handling is printed, and the message is otherwise
                // ignored.
                e.printStackTrace();
            }
        }


    }

    /**
     * Checks the status in order and the first match wins. Some checks lowercase and use contains,
     * others use exact equals, so "Units Update 2" matches the first branch but "Success" does not
     * match "success". A branch that leaves message empty posts no notification at the end; this
     * covers success, job rejected and unknown job statuses. Errors are logged, and any preference
     * writes made before the error are kept.
     */
    private void handleDataMessage(JSONObject json) {


        Utility.showLog(TAG, "push json: " + json.toString());
        // title, message and status start empty, so an unmatched status leaves message empty and
        // the final step posts nothing.
        String title = "", message = "", status = "", units, currency, radius, dateFormat, timeFormat, reservation_id, reservation_source, override;

        try {
            // A missing "status" key throws JSONException, which the outer catch logs, and nothing
            // else happens.
            status = json.getString("status");

            if (status.toLowerCase().contains("units update")) {
                message = "Settings has been updated.";
                title = "Units Updated";
                // All keys are read before any preference is written, so one missing key throws
                // and none of the five settings change.
                units = json.getString("unit");
                currency = json.getString("currency");
                radius = json.getString("radius");
                dateFormat = json.getString("dateformat");
                timeFormat = json.getString("timeformat");
                override = json.getString("prohibitReservation_before");
                preference.setDATE_FORMAT(dateFormat);
                preference.setTIME_FORMAT(timeFormat);
                preference.setON_DEMAND_RADIUS(radius);
                preference.setRADIUSUNIT(units);
                preference.setCURRENCY(currency);
            } else if (status.toLowerCase().contains("app_settings_updated")) {
                message = "App Preferences changed.";
                title = "App Settings Updated";
                // "record" holds a nested object as JSON text, parsed into j.
                String record = json.getString("record");
                JSONObject j = new JSONObject(record);
                // "y" in any case turns on-demand jobs on; any other value goes to the else
                // branch. A missing key throws to the outer catch before anything is stored.
                if ((j.getString("allowondemandjob").equalsIgnoreCase("y"))) {
                    preference.setALLOW_ONdEMAND_JOB("Y");
                    Intent pushNotification = new Intent("pushNotification");
                    pushNotification.putExtra("message", message);
                    // On Android 8.0 and later the title passed is null. The final step then posts
                    // again with the title "App Settings Updated", and because both posts use id
                    // 101, the second replaces the first.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ShowNotification(null, message);
                    } else {
                        showNotificationMessage(getApplicationContext(), null, message, UtilityCommon.send_current_date_time(), pushNotification);
                    }
                } else {

                    // If "allowondemand_msg" is missing, this inner catch handles it after "N" is
                    // already stored; the final ShowNotification still runs because message is
                    // set.
                    try {
                        preference.setALLOW_ONdEMAND_JOB("N");
                        String allowondemand_msg = j.getString("allowondemand_msg");
                        Intent pushNotification = new Intent("pushNotification");
                        pushNotification.putExtra("message", message);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            ShowNotification(null, message);
                        } else {
                            showNotificationMessage(getApplicationContext(), null, message, UtilityCommon.send_current_date_time(), pushNotification);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
            // For On demand Job request sent
            else if (status.equals("success")) {
                // A missing reservation_id becomes "" instead of aborting the branch.
                try {
                    reservation_id = json.getString("reservation_id");
                } catch (JSONException e) {
                    e.printStackTrace();
                    reservation_id = "";
                }

                try {
                    // A missing source becomes "", which skips the on-demand launch and falls
                    // through to the visibility check.
                    reservation_source = json.getString("reservation_source");
                } catch (JSONException e) {
                    e.printStackTrace();
                    reservation_source = "";
                }

                // The empty message means no system notification; acceptance is reported only by
                // the screen launch or broadcast below.
                message = "";
                title = "Job Accepted";

                // Compared ignoring case, so "On_Demand" also opens the job screen.
                if (reservation_source.equalsIgnoreCase("on_demand")) {
                    Intent toNextScreen = new Intent(this, JobUpdateScreenNew.class);
                    toNextScreen.putExtra(UtilityCommon.EXTRA_DATA, reservation_id);
                    toNextScreen.putExtra(UtilityCommon.EXTRA_ACTIVITY_TYPE, UtilityCommon.EXTRA_PUSH_NOTIFICATION);
                    toNextScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // NEW_TASK is needed to start an activity from a service context, and
                    // CLEAR_TASK with it makes the job screen the root of a fresh task.
                    toNextScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(toNextScreen);
                } else if (MyApplication.isInterestingActivityVisible) {

                    Intent pushNotification = new Intent(HomeActivity.JOB_BROADCAST);
                    pushNotification.putExtra("Job_Status", "Job Accepted");
                    pushNotification.putExtra(HomeActivity.INTENT_VALUE, "status_updated");
                    sendBroadcast(pushNotification);

                }


            }
            ///////////////// For Driver assign
            else if (status.toLowerCase().equals("driver_assign")) {
                // A missing "message" key throws to the outer catch, and no notification is shown.
                message = json.getString("message");
                title = "Chauffeur Assigned";

            }
            //////////////// Driver cancelled Job
            else if (status.equals("driver_cancel")) {
                message = json.getString("message");
                title = "Chauffeur Cancelled";
            }
            ////////////// Getting Job status
            else if (status.contains("job_status")) {
                message = json.getString("message");
                // jobStatus keeps the raw server text, because message is replaced with display
                // text below.
                final String jobStatus = message;


                // Each comparison ignores case, so "En Route" becomes "Driver en route".
                if (message.toLowerCase().equalsIgnoreCase("en route")) {
                    title = "Status Changed";
                    message = "Driver en route";
                } else if (jobStatus.toLowerCase().equalsIgnoreCase("on location")) {
                    title = "Status Changed";
                    message = "Your car has arrived";
                } else if (jobStatus.toLowerCase().equalsIgnoreCase("circling")) {
                    title = "Status Changed";
                    message = "Driver is circling";
                } else if (jobStatus.toLowerCase().equalsIgnoreCase("customer in car")) {
                    title = "Status Changed";
                    message = "On Board";
                } else if (jobStatus.toLowerCase().equalsIgnoreCase("Drop off")) {
                    title = "Status Changed";
                    message = "Dropped Off";
                } else if (jobStatus.toLowerCase().equalsIgnoreCase("bail out")) {
                    title = "Status Changed";
                    message = "Driver bailed out, Looking for other nearby drivers";
                } else if (jobStatus.toLowerCase().equalsIgnoreCase("no show")) {
                    title = "Status Changed";
                    message = "Driver no show";
                } else {
                    // An unknown status clears both values, so no notification is posted, but the
                    // broadcasts below still go out.
                    title = "";
                    message = "";
                }


                // Sent whether or not the app is visible, carrying the raw server status instead
                // of the display text.
                Intent dialogBoxIntent = new Intent();
                dialogBoxIntent.putExtra("Job_Status", jobStatus);
                dialogBoxIntent.putExtra(OnGoingListActivity.INTENT_VALUE, "status_updated");
                dialogBoxIntent.setAction("com.unitedcoders.android.broadcasttest.STATUS");
                sendBroadcast(dialogBoxIntent);

                if (MyApplication.isInterestingActivityVisible) {

                    // Carries the display text, which is empty for unknown statuses.
                    Intent pushNotification = new Intent(OnGoingListActivity.JOB_BROADCAST);
                    pushNotification.putExtra("Job_Status", message);
                    pushNotification.putExtra(OnGoingListActivity.INTENT_VALUE, "status_updated");
                    sendBroadcast(pushNotification);
                }
            }
            /////////////// Getting passenger drop location changed
            else if (status.toLowerCase().contains("getpassenger")) {
                title = "Drop-Off changed";
                message = "Drop-Off has been updated for your on going job";

                // An action-only broadcast with no extras.
                Intent dialogBoxIntent = new Intent();
                dialogBoxIntent.setAction("com.unitedcoders.android.broadcasttest.SHOWTOAST");
                sendBroadcast(dialogBoxIntent);

                if (MyApplication.isInterestingActivityVisible) {

                    final String showMessage = "Drop-Off has been updated for your on going job";
                    Intent pushNotification = new Intent(OnGoingListActivity.JOB_BROADCAST);
                    pushNotification.putExtra("Job_Status", showMessage);
                    pushNotification.putExtra(OnGoingListActivity.INTENT_VALUE, "status_updated");
                    sendBroadcast(pushNotification);
                }

            }
            ////////////// Job Rejected
            else if (status.toLowerCase().contains("job rejected")) {

                message = "";
                // A missing driver_id throws to the outer catch, leaving the shared driver
                // collection unchanged.
                String userID = json.getString("driver_id");

                // The shared static collection on JobUpdateScreenNew holds the drivers still
                // pending. For example, with two pending ids, the first rejection removes one, and
                // the second empties the collection and opens the dashboard. An id not in the
                // collection leaves the size unchanged, and an already empty collection causes
                // nothing.
                if (JobUpdateScreenNew.dummyTotalDriverID.size() > 0) {
                    JobUpdateScreenNew.dummyTotalDriverID.remove(userID);

                    if (JobUpdateScreenNew.dummyTotalDriverID.size() == 0) {


                        // A "pax" user type, in any case, goes to HomeActivity; every other type
                        // goes to BookerPaxDashboardActivity.
                        if (preference.getUSER_TYPE().equalsIgnoreCase("pax")) {
                            Intent latLv = new Intent(this, HomeActivity.class);
                            latLv.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(latLv);
                        } else {
                            Intent latLv = new Intent(this, BookerPaxDashboardActivity.class);
                            latLv.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(latLv);
                        }
                    }
                }
            }

            // Posts the title and message chosen by the matching branch.
            if (!message.equals("")) {
                if (!status.equals("")) {
                    Intent pushNotification = new Intent("pushNotification");
                    pushNotification.putExtra("message", message);
                } else {
                    Intent pushNotification = new Intent("pushNotification");
                    pushNotification.putExtra("message", message);
                }
                ShowNotification(title, message);

            }

        } catch (JSONException e) {
            // Reached when a required key is missing or a nested record is not valid JSON.
            Utility.showLog(TAG, "Json Exception: " + e.getMessage());
        } catch (Exception e) {
            Utility.showLog(TAG, "Exception: " + e.getMessage());
        }
    }


    /**
     * setFlags replaces any flags already on the intent with NEW_TASK and CLEAR_TASK before
     * NotificationUtils shows the message with the given timestamp.
     */
    private void showNotificationMessage(Context context, String title, String
            message, String timeStamp, Intent intent) {
        notificationUtils = new NotificationUtils(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationUtils.showNotificationMessage(title, message, timeStamp, intent);
    }


    /**
     * Same as showNotificationMessage, but also passes an image URL to NotificationUtils.
     */
    private void showNotificationMessageWithBigImage(Context context, String title, String message,
                                                     String timeStamp, Intent intent, String
                                                             imageUrl) {
        notificationUtils = new NotificationUtils(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationUtils.showNotificationMessage(title, message, timeStamp, intent, imageUrl);
    }

    /**
     * Returns the logo drawable on every API level.
     */
    private int getNotificationIcon() {
        int notificationIcon = R.drawable.logo;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        }
        return notificationIcon;
    }

    /**
     * Posts one notification under the fixed id 101 on channel "my_channel_01". Each new post
     * replaces the one already shown instead of adding another. Tapping the notification opens
     * HomeActivity.
     */
    private void ShowNotification(String strHeader, String message) {

        Notification notification;
        if (notifManager == null) {
            notifManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }

        // A fixed id is why a later notification replaces an earlier one.
        int id = 101;

        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);


        // The channel is created only once, and its name and description come from the first
        // notification. When the first caller is the app-settings branch, the message is used as the name.
        if (mChannel == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mChannel = new NotificationChannel("my_channel_01", strHeader != null ? strHeader : message, NotificationManager.IMPORTANCE_HIGH);
            mChannel.setDescription(message);
            mChannel.enableVibration(true);
            // After a channel is created, the app cannot change its importance or vibration, so
            // later calls keep these first settings.
            notifManager.createNotificationChannel(mChannel);
        }

        // The channel id is passed below Android 8.0 too, where NotificationCompat ignores it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "my_channel_01");
        // setFlags replaces the CLEAR_TOP flag added earlier; with SINGLE_TOP, a HomeActivity
        // already on top gets the intent through onNewIntent instead of being recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_ONE_SHOT lets the PendingIntent be sent only once, and the fixed request code 1251
        // gives every notification the same PendingIntent identity.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1251, intent, PendingIntent.FLAG_ONE_SHOT);

        // strHeader can be null, as from the app-settings branch on Android 8.0 and later; the
        // notification then shows only the text.
        builder.setContentTitle(strHeader)  // required
                .setSmallIcon(getNotificationIcon())   // required
                .setContentText(message)  // required
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.logo))
                .setContentIntent(pendingIntent);


        notification = builder.build();
        notifManager.notify(id, notification);
    }
}
