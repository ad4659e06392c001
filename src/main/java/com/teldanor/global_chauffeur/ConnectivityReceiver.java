/*
 * A broadcast receiver that, for each broadcast it gets, checks the active network through the
 * application's ConnectivityManager. It passes the result to the one static listener, if one is
 * set. Screens take turns by assigning themselves to that field.
 */
package com.teldanor.global_chauffeur;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells the registered screen when the network comes or goes.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * One static slot, so setting a listener replaces the previous one.
     */
    public static ConnectivityReceiverListener connectivityReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (connectivityReceiverListener != null) {
            connectivityReceiverListener.onNetworkConnectionChanged(isConnected());
        }
    }

    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
