package com.teldanor.Utility;

import android.app.Activity;

import com.teldanor.RideLater.VehicaleListScreen;

/**
 * Keeps the vehicle list so that the confirmation screen can close it.
 */
public class FinishActivity {

    private static Activity vehicaleListScreen;

    public static Activity getVehicaleListScreen() {
        return vehicaleListScreen;
    }

    public static void setVehicaleListScreen(VehicaleListScreen screen) {
        vehicaleListScreen = screen;
    }
}
