package com.teldanor.global_chauffeur;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * The app's Application: reachable from anywhere through getInstance(), it listens for network
 * changes for the screen that registered through setConnectivityListener. The push service reads
 * isInterestingActivityVisible, which the home screen sets while it is shown.
 */
public class MyApplication extends Application {

    private static MyApplication mInstance;
    public static boolean isInterestingActivityVisible;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        // Network changes reach only receivers registered at run time on API 24 and later.
        registerReceiver(new ConnectivityReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    public void setConnectivityListener(ConnectivityReceiver.ConnectivityReceiverListener listener) {
        ConnectivityReceiver.connectivityReceiverListener = listener;
    }
}
