/*
 * Stand-in for Google Play services' ConnectionResult: a failed connection; the stand-in's
 * connections never fail, so there is nothing to resolve.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.content.IntentSender;

public class ConnectionResult {

    public boolean hasResolution() {
        return false;
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
    }
}
