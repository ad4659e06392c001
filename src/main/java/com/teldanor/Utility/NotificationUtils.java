/*
 * Posts a push message as a high-importance notification that launches the caller's Intent when
 * tapped. Each call registers the channel on Android 8 and later, wraps the Intent in a
 * PendingIntent and notifies under one fixed id. A newer message therefore replaces the one still
 * shown instead of stacking.
 */
package com.teldanor.Utility;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.limoalliance.elite.R;

/**
 * Shows a push message as a notification that opens the given screen.
 */
public class NotificationUtils {

    /**
     * On Android 8 and later the builder must post under this id, and the channel with this id is
     * registered in the same call.
     */
    private static final String CHANNEL_ID = "push_messages";
    private final Context context;

    public NotificationUtils(Context context) {
        this.context = context;
    }

    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent) {
        // Delegates with a null image URL.
        showNotificationMessage(title, message, timeStamp, intent, null);
    }

    /** The image, when there is one, is not fetched: the message shows as text. */
    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent, String imageUrl) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Registering an existing channel id again only updates its name, so doing this on
            // every message keeps a single channel.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
        }
        // Request code 0 with FLAG_CANCEL_CURRENT replaces an earlier matching pending intent, so
        // a tap carries the newest extras. Android 12 and later require a mutability flag.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(title == null || title.isEmpty() ? context.getString(R.string.app_name) : title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // The id is the same on every call, so each notification replaces the previous one.
        manager.notify(UtilityCommon.NOTIFICATION_ID, builder.build());
    }
}
