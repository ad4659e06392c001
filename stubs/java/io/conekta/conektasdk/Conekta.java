/*
 * Stand-in for the Conekta card-tokenising SDK (billing; no registry serves it): keeps the public
 * key and API version that tokens are made under.
 */
package io.conekta.conektasdk;

import android.app.Activity;

public final class Conekta {

    static String publicKey = "";
    static String apiVersion = "";

    private Conekta() {
    }

    public static void setPublicKey(String key) {
        publicKey = key == null ? "" : key;
    }

    public static void setApiVersion(String version) {
        apiVersion = version;
    }

    /** The real SDK fingerprints the device here; the stand-in has nothing to collect. */
    public static void collectDevice(Activity activity) {
    }
}
