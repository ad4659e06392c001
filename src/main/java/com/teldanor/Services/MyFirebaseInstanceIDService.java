/*
 * Handles Firebase Cloud Messaging callbacks by storing each new registration token in the
 * passenger preferences and turning data-payload messages into preference updates, broadcasts,
 * activity launches and system notifications. onMessageReceived converts the data map to a
 * JSONObject and hands it to handleDataMessage only when the stored login value is not empty.
 * handleDataMessage branches on the status field, fills in a title and message, and ends by
 * posting a notification through ShowNotification whenever the message is not empty.
 * ShowNotification lazily creates the NotificationManager and, on Android 8.0 and later, one
 * notification channel, both cached in fields for later calls on the same service instance.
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
import android.util.Log;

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

public class MyFirebaseInstanceIDService extends FirebaseMessagingService {

    private static final String TAG = MyFirebaseInstanceIDService.class.getSimpleName();

    /**
     * Replaced by a new instance on every call of either helper method that uses it.
     */
    private NotificationUtils notificationUtils;

    /**
     * Both are filled lazily by ShowNotification; below Android 8.0 mChannel stays null, so the
     * channel check repeats on each call there without creating anything.
     */
    private NotificationManager notifManager;
    private NotificationChannel mChannel;

    /**
     * Reassigned in both callbacks before use; handleDataMessage relies on onMessageReceived
     * having set it.
     */
    private GlobalPassengerPreference preference;

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        preference = GlobalPassengerPreference.getInstance(MyFirebaseInstanceIDService.this);
        // Every token refresh is written to the preferences, whether or not a user is logged in.
        preference.setFireBaseToken(s);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage == null)
            return;

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            try {
                Map<String,String> params = remoteMessage.getData();
                // JSONObject(Map) stores the string pairs, so nested data such as record arrives
                // as text and has to be parsed again.
                JSONObject json = new JSONObject(params);

                preference = GlobalPassengerPreference.getInstance(MyFirebaseInstanceIDService.this);
                // Data messages are handled only when getLogedIn returns a non-empty value; any
                // exception here, including a null from getLogedIn, is caught and printed below.
                if (!preference.getLogedIn().equals("")) {
                    handleDataMessage(json);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void handleDataMessage(JSONObject json) {
        Utility.showLog(TAG, "push json: " + json.toString());

        try {
            String title = "";
            String message = "";
            String type = "";


            String status = "";
            // getString throws JSONException when status is missing, which skips every branch and
            // is logged by the catch at the end of this method.
            status = json.getString("status");

            // Branches are tested in order and only the first match runs; several use contains on
            // the lower-cased status, so for example a status of Units Update Done also matches
            // this branch.
            if (status.toLowerCase().contains("units update")) {

                title = "Units Updated";
                message = "Settings has been updated.";

                // All keys are read before any preference is written, so if one is missing
                // getString throws and none of these settings is saved.
                String distanceUnit = json.getString("unit");
                String currencyUnit = json.getString("currency");
                String Radius = json.getString("radius");
                String dateFormat = json.getString("dateformat");
                String timeFormat = json.getString("timeformat");
                json.getString("prohibitReservation_before");

                // Saving values for currency unit and distance unit
                preference.setDATE_FORMAT(dateFormat);
                preference.setTIME_FORMAT(timeFormat);
                preference.setON_DEMAND_RADIUS(Radius);
                preference.setRADIUSUNIT(distanceUnit);
                preference.setCURRENCY(currencyUnit);

            } else if (status.toLowerCase().contains("app_settings_updated")) {

                title = "App Settings Updated";
                message = "App Preferences changed.";

                // record carries a JSON object as a string, so it is parsed a second time.
                String strRecord = json.getString("record");
                JSONObject jsonRecord = new JSONObject(strRecord);

                String strAllowOnDemand = jsonRecord.getString("allowondemandjob");
                // Any value other than y or Y is treated as on-demand jobs not being allowed.
                if (strAllowOnDemand.equalsIgnoreCase("y")) {

                    preference.setALLOW_ONdEMAND_JOB("Y");
                    Intent pushNotification = new Intent("pushNotification");
                    pushNotification.putExtra("message", message);
                    // API 26 is Android 8.0, where notifications need a channel, and
                    // ShowNotification creates one.
                    if (android.os.Build.VERSION.SDK_INT >= 26) {
                        ShowNotification(null, message);
                    } else {
                        showNotificationMessage(getApplicationContext(), null, message, UtilityCommon.send_current_date_time(), pushNotification);
                    }

                } else {

                    try {
                        preference.setALLOW_ONdEMAND_JOB("N");
                        // If allowondemand_msg is missing, getString throws after the flag has
                        // already been set to N, and the catch below skips the notification.
                        jsonRecord.getString("allowondemand_msg");

                        Intent pushNotification = new Intent("pushNotification");
                        pushNotification.putExtra("message", message);
                        if (android.os.Build.VERSION.SDK_INT >= 26) {
                            ShowNotification(null, message);
                        } else {
                            showNotificationMessage(getApplicationContext(), null, message, UtilityCommon.send_current_date_time(), pushNotification);
                        }
                    } catch (JSONException jsonEx) {
                        jsonEx.printStackTrace();
                    }
                }

            } else if (status.equals("success")) {

                // reservation_id and reservation_source are optional here: a missing key keeps the
                // empty default and processing continues.
                String reservation_id = "";
                try {
                    reservation_id = json.getString("reservation_id");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String res_source = "";
                try {
                    res_source = json.getString("reservation_source");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                title = "Job Accepted";
                // With an empty message the shared block at the end posts no notification for an
                // accepted job.
                message = "";

                // On-demand jobs send the reservation id to the job update screen; for other
                // sources the home screen is told only while MyApplication reports a relevant
                // activity visible, and otherwise nothing is sent.
                if (res_source.equalsIgnoreCase("on_demand")) {
                    Intent intent = new Intent(JobUpdateScreenNew.JOB_ACEEPTED_BROADCAST);
                    intent.putExtra(HomeActivity.INTENT_VALUE, reservation_id);
                    sendBroadcast(intent);
                } else {
                    if (MyApplication.isInterestingActivityVisible) {
                        Intent broadcastIntent = new Intent(HomeActivity.JOB_BROADCAST);
                        broadcastIntent.putExtra("Job_Status", "Job Accepted");
                        broadcastIntent.putExtra(HomeActivity.INTENT_VALUE, "status_updated");
                        sendBroadcast(broadcastIntent);

                    }
                }

            } else if (status.toLowerCase().equals("driver_assign")) {
                // The server's message text is shown as it is, and the title stays empty.
                message = json.getString("message");
                type = json.toString();

            } else if (status.equals("driver_cancel")) {
                message = json.getString("message");
                type = json.toString();
            } else if (status.contains("job_status")) {
                String msg = json.getString("message");

                message = "";
                title = "";
                // Maps known driver states to display text; an unknown state leaves message empty,
                // so no notification is posted, though the broadcasts below are still sent.
                if (msg.toLowerCase().equalsIgnoreCase("en route")) {
                    message = "Driver en route";
                    title = "Status Changed";
                } else if (msg.toLowerCase().equalsIgnoreCase("on location")) {
                    message = "Your car has arrived";
                    title = "Status Changed";
                } else if (msg.toLowerCase().equalsIgnoreCase("circling")) {
                    message = "Driver is circling";
                    title = "Status Changed";
                } else if (msg.toLowerCase().equalsIgnoreCase("customer in car")) {
                    message = "On Board";
                    title = "Status Changed";
                } else if (msg.toLowerCase().equalsIgnoreCase("Drop off")) {
                    message = "Dropped Off";
                    title = "Status Changed";
                } else if (msg.toLowerCase().equalsIgnoreCase("bail out")) {
                    message = "Driver bailed out, Looking for other nearby drivers";
                    title = "Status Changed";
                } else if (msg.toLowerCase().equalsIgnoreCase("no show")) {
                    message = "Driver no show";
                    title = "Status Changed";
                }

                // This broadcast carries the raw server status every time, while the one below
                // carries the mapped text and is sent only while a relevant activity is visible.
                Intent intentSendBroadcastForCurrentJobStatus = new Intent();
                intentSendBroadcastForCurrentJobStatus.putExtra("Job_Status", msg);
                intentSendBroadcastForCurrentJobStatus.putExtra(OnGoingListActivity.INTENT_VALUE, "status_updated");
                intentSendBroadcastForCurrentJobStatus.setAction("com.unitedcoders.android.broadcasttest.STATUS");
                sendBroadcast(intentSendBroadcastForCurrentJobStatus);

                if (MyApplication.isInterestingActivityVisible) {
                    Intent broadcastIntent = new Intent(OnGoingListActivity.JOB_BROADCAST);
                    broadcastIntent.putExtra("Job_Status", message);
                    broadcastIntent.putExtra(OnGoingListActivity.INTENT_VALUE, "status_updated");
                    sendBroadcast(broadcastIntent);


                }

            } else if (status.toLowerCase().contains("getpassenger")) {
                title = "Drop-Off changed";
                message = "Drop-Off has been updated for your on going job";
                Intent intentSendBroadcast = new Intent();
                intentSendBroadcast.setAction("com.unitedcoders.android.broadcasttest.SHOWTOAST");
                sendBroadcast(intentSendBroadcast);
                if (MyApplication.isInterestingActivityVisible) {
                    Intent broadcastIntent = new Intent(OnGoingListActivity.JOB_BROADCAST);
                    broadcastIntent.putExtra("Job_Status", "Drop-Off has been updated for your on going job");
                    broadcastIntent.putExtra(OnGoingListActivity.INTENT_VALUE, "status_updated");
                    sendBroadcast(broadcastIntent);
                }
            } else if (status.toLowerCase().contains("job rejected")) {
                // Removes the rejecting driver from JobUpdateScreenNew's shared driver collection;
                // when the last one is removed, a pax user is sent home and any other user type to
                // the booker dashboard. No notification follows because message stays empty.
                String driver_id = json.getString("driver_id");
                if (JobUpdateScreenNew.dummyTotalDriverID.size() > 0) {
                    JobUpdateScreenNew.dummyTotalDriverID.remove(driver_id);
                    if (JobUpdateScreenNew.dummyTotalDriverID.size() == 0) {
                        if (preference.getUSER_TYPE().equalsIgnoreCase("pax")) {
                            Intent intent = new Intent(this, HomeActivity.class);
                            // NEW_TASK is needed to start an activity from a service context, and
                            // CLEAR_TOP removes activities above an existing instance of the
                            // target.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(this, BookerPaxDashboardActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }

                    }

                }
            }

            // Every branch that left a non-empty message ends up posting a notification here.
            if (!message.equals("")) {
                if (!type.equals("")) {
                    Intent pushNotification = new Intent("pushNotification");
                    pushNotification.putExtra("message", message);
                } else {
                    Intent pushNotification = new Intent("pushNotification");
                    pushNotification.putExtra("message", message);
                }

                ShowNotification(title, message);
            }


        } catch (JSONException e) {
            // JSON failures in any branch end here, after any preference writes or broadcasts that
            // ran before the failing read.
            Log.e(TAG, "Json Exception: " + e.getMessage());
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
        }
    }

    /**
     * Showing notification with text only for below Api-26
     */
    private void showNotificationMessage(Context context, String title, String message, String timeStamp, Intent intent) {

        notificationUtils = new NotificationUtils(context);
        // NEW_TASK with CLEAR_TASK makes the activity opened from the notification the only one in
        // a fresh task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationUtils.showNotificationMessage(title, message, timeStamp, intent);
    }

    /**
     * Showing notification with text and image
     */
    private void showNotificationMessageWithBigImage(Context context, String title, String message, String timeStamp, Intent intent, String imageUrl) {
        notificationUtils = new NotificationUtils(context);
        // Uses the same task flags as the text-only helper and also passes the image URL to
        // NotificationUtils.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationUtils.showNotificationMessage(title, message, timeStamp, intent, imageUrl);
    }

    private int getNotificationIcon() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        }
        // Returns the logo drawable on every API level.
        return R.drawable.logo;
    }


    private void ShowNotification(String title, String message) {
        if (notifManager == null) {
            // Fetched once and reused by later calls on this service instance.
            notifManager = (NotificationManager)
                    getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // A fixed id means each new notification replaces the one already shown instead of
        // stacking.
        final int NOTIFY_ID = 101;

        Intent notificationIntent = new Intent(this, HomeActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent intent;
        if (mChannel == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // Oreo
                // Channel name and description come from the first notification only, since the
                // channel is created once; a null title from the app-settings branch gets a default name.
                NotificationChannel channel = new NotificationChannel("my_channel_01",
                        title != null ? title : "Notifications",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription(message);
                channel.enableVibration(true);
                notifManager.createNotificationChannel(channel);
                mChannel = channel;
            }
        }


        // The channel id is passed on every version; NotificationCompat ignores it below Android
        // 8.0.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "my_channel_01");
        // setFlags replaces the CLEAR_TOP set above with CLEAR_TOP plus SINGLE_TOP, so a
        // HomeActivity already on top receives the intent instead of being recreated.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_ONE_SHOT lets this pending intent be sent only once.
        intent = PendingIntent.getActivity(this, 1251, notificationIntent, PendingIntent.FLAG_ONE_SHOT);
        // The title may be null or empty, which leaves the notification without a visible title
        // line.
        builder.setContentTitle(title)  // required
                .setSmallIcon(getNotificationIcon())   // required
                .setContentText(message)  // required
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                        R.drawable.logo)).setContentIntent(intent);

        Notification notification = builder.build();
        // Posting under NOTIFY_ID overwrites any earlier notification from this method.
        notifManager.notify(NOTIFY_ID, notification);
    }

}
