/*
 * Wraps one private SharedPreferences file in a process-wide singleton, with a getter and setter
 * pair per key. getInstance keeps a single instance tied to the application context. Every setter
 * writes its key with apply, so later getters see the change at once while it reaches disk in the
 * background. ClearApp wipes every key. Flags and numbers are all stored as text, so callers
 * compare and parse the strings themselves.
 */
package com.teldanor.Utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values: the logged-in user, the server's settings and the device's state, all
 * kept as strings in one SharedPreferences file. Getters give "" for a value never set, and "0.0"
 * for a position never fixed.
 */
public class GlobalPassengerPreference {

    /**
     * Static, so it outlives any activity. Building it from the application context rather than an
     * activity's keeps no screen alive through this reference.
     */
    private static GlobalPassengerPreference instance;
    /**
     * Kept so getInstance can tell whether the cached instance was built for the current
     * application context.
     */
    private final Context context;
    private final SharedPreferences preferences;

    private GlobalPassengerPreference(Context context) {
        this.context = context;
        // Every instance opens the same named file, so even a rebuilt instance sees the same data.
        // MODE_PRIVATE limits the file to this app.
        preferences = context.getSharedPreferences("GlobalPassengerPreference", Context.MODE_PRIVATE);
    }

    /**
     * synchronized so two threads calling at the same moment don't each build an instance. The
     * identity check rebuilds the instance only when getApplicationContext returns a different
     * object; when it returns the same one, the first instance is reused. A null context throws
     * before any check.
     */
    public static synchronized GlobalPassengerPreference getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new GlobalPassengerPreference(context.getApplicationContext());
        }
        return instance;
    }

    /** Forgets everything stored, as on log out or an expired session. */
    public void ClearApp() {
        // clear removes every key, including the Firebase token and the server settings, not only
        // the user's details, so every getter returns its default again. apply returns at once,
        // and a read made right after already sees the cleared values.
        preferences.edit().clear().apply();
    }

    public String getAccountId() {
        // Key names are literal strings repeated in each getter and setter. Changing one side
        // alone would make the getter read a different key and return its default.
        return preferences.getString("AccountId", "");
    }

    public void setAccountId(String value) {
        // Each setter opens and applies its own editor, so setting several keys makes several
        // separate writes. Storing null removes the key, so the getter returns "" again.
        preferences.edit().putString("AccountId", value).apply();
    }

    public String getALLOW_ONdEMAND_JOB() {
        return preferences.getString("ALLOW_ONdEMAND_JOB", "");
    }

    public void setALLOW_ONdEMAND_JOB(String value) {
        preferences.edit().putString("ALLOW_ONdEMAND_JOB", value).apply();
    }

    public String getALLOW_RideLater_JOB() {
        return preferences.getString("ALLOW_RideLater_JOB", "");
    }

    public void setALLOW_RideLater_JOB(String value) {
        preferences.edit().putString("ALLOW_RideLater_JOB", value).apply();
    }

    public String getAPP_PERMIT_EDIT_BEFORE() {
        return preferences.getString("APP_PERMIT_EDIT_BEFORE", "");
    }

    public void setAPP_PERMIT_EDIT_BEFORE(String value) {
        preferences.edit().putString("APP_PERMIT_EDIT_BEFORE", value).apply();
    }

    public String getAPP_PERMIT_EDIT_BEFORE_MSG() {
        return preferences.getString("APP_PERMIT_EDIT_BEFORE_MSG", "");
    }

    public void setAPP_PERMIT_EDIT_BEFORE_MSG(String value) {
        preferences.edit().putString("APP_PERMIT_EDIT_BEFORE_MSG", value).apply();
    }

    public String getBookerAccountType() {
        return preferences.getString("BookerAccountType", "");
    }

    public void setBookerAccountType(String value) {
        preferences.edit().putString("BookerAccountType", value).apply();
    }

    public String getBookerID() {
        return preferences.getString("BookerID", "");
    }

    public void setBookerID(String value) {
        preferences.edit().putString("BookerID", value).apply();
    }

    public String getBookerUserID() {
        return preferences.getString("BookerUserID", "");
    }

    public void setBookerUserID(String value) {
        preferences.edit().putString("BookerUserID", value).apply();
    }

    public String getConnectaPublicKey() {
        return preferences.getString("ConnectaPublicKey", "");
    }

    public void setConnectaPublicKey(String value) {
        preferences.edit().putString("ConnectaPublicKey", value).apply();
    }

    public String getCURRENCY() {
        return preferences.getString("CURRENCY", "");
    }

    public void setCURRENCY(String value) {
        preferences.edit().putString("CURRENCY", value).apply();
    }

    public String getCurrentLatitude() {
        // The position is kept as text. Before the first fix, Double.parseDouble on this returns
        // 0.0, whereas an empty default would throw NumberFormatException.
        return preferences.getString("CurrentLatitude", "0.0");
    }

    public void setCurrentLatitude(String value) {
        // Latitude and longitude are written by separate apply calls, so a reader between the two
        // calls can see one new coordinate and one old one.
        preferences.edit().putString("CurrentLatitude", value).apply();
    }

    public String getCurrentLongitude() {
        return preferences.getString("CurrentLongitude", "0.0");
    }

    public void setCurrentLongitude(String value) {
        preferences.edit().putString("CurrentLongitude", value).apply();
    }

    public String getEmail() {
        return preferences.getString("Email", "");
    }

    public void setEmail(String value) {
        preferences.edit().putString("Email", value).apply();
    }

    public String getEnterAirportDetails() {
        return preferences.getString("EnterAirportDetails", "");
    }

    public String getFireBaseToken() {
        // Cleared with everything else by ClearApp, so after a log out it reads "" until it is set
        // again.
        return preferences.getString("FireBaseToken", "");
    }

    public void setFireBaseToken(String value) {
        preferences.edit().putString("FireBaseToken", value).apply();
    }

    public String getFIRST_NAME() {
        return preferences.getString("FIRST_NAME", "");
    }

    public void setFIRST_NAME(String value) {
        preferences.edit().putString("FIRST_NAME", value).apply();
    }

    public String getGateway() {
        return preferences.getString("Gateway", "");
    }

    public void setGateway(String value) {
        preferences.edit().putString("Gateway", value).apply();
    }

    public String getGoogleKey() {
        return preferences.getString("GoogleKey", "");
    }

    public void setGoogleKey(String value) {
        preferences.edit().putString("GoogleKey", value).apply();
    }

    public String getID() {
        return preferences.getString("ID", "");
    }

    public void setID(String value) {
        preferences.edit().putString("ID", value).apply();
    }

    public String getLAST_NAME() {
        return preferences.getString("LAST_NAME", "");
    }

    public void setLAST_NAME(String value) {
        preferences.edit().putString("LAST_NAME", value).apply();
    }

    public String getLogedIn() {
        // A string, not a boolean. What its values mean is up to callers, and a fresh or cleared
        // file gives "".
        return preferences.getString("LogedIn", "");
    }

    public void setLogedIn(String value) {
        preferences.edit().putString("LogedIn", value).apply();
    }

    public String getLoginData() {
        // Stored as given; this class does no encoding, so structured login data must already be a
        // string.
        return preferences.getString("LoginData", "");
    }

    public void setLoginData(String value) {
        preferences.edit().putString("LoginData", value).apply();
    }

    public String getMobile() {
        return preferences.getString("Mobile", "");
    }

    public void setMobile(String value) {
        preferences.edit().putString("Mobile", value).apply();
    }

    public String getON_DEMAND_RADIUS() {
        // The radius and its unit are separate keys stored as text, so a caller must read both and
        // parse the number.
        return preferences.getString("ON_DEMAND_RADIUS", "");
    }

    public void setON_DEMAND_RADIUS(String value) {
        preferences.edit().putString("ON_DEMAND_RADIUS", value).apply();
    }

    public String getPASSWORD() {
        return preferences.getString("PASSWORD", "");
    }

    public void setPASSWORD(String value) {
        preferences.edit().putString("PASSWORD", value).apply();
    }

    public String getRADIUSUNIT() {
        return preferences.getString("RADIUSUNIT", "");
    }

    public void setRADIUSUNIT(String value) {
        preferences.edit().putString("RADIUSUNIT", value).apply();
    }

    public String getSESSION() {
        // Reads "" once ClearApp has run, as it does on log out or an expired session.
        return preferences.getString("SESSION", "");
    }

    public void setSESSION(String value) {
        preferences.edit().putString("SESSION", value).apply();
    }

    public String getShowHelp() {
        return preferences.getString("ShowHelp", "");
    }

    public void setShowHelp(String value) {
        preferences.edit().putString("ShowHelp", value).apply();
    }

    public String getSquareaApplicationId() {
        return preferences.getString("SquareaApplicationId", "");
    }

    public void setSquareaApplicationId(String value) {
        preferences.edit().putString("SquareaApplicationId", value).apply();
    }

    public String getUSER_TYPE() {
        return preferences.getString("USER_TYPE", "");
    }

    public void setUSER_TYPE(String value) {
        preferences.edit().putString("USER_TYPE", value).apply();
    }

    public String getDATE_FORMAT() {
        // DATE_FORMAT and TIME_FORMAT are stored as given. After ClearApp, callers see "" until
        // the server's settings are written again.
        return preferences.getString("DATE_FORMAT", "");
    }

    public void setDATE_FORMAT(String value) {
        preferences.edit().putString("DATE_FORMAT", value).apply();
    }

    public void setRegisterStepOne(String value) {
        preferences.edit().putString("RegisterStepOne", value).apply();
    }

    public void setRegisterStepOneCountry(String value) {
        preferences.edit().putString("RegisterStepOneCountry", value).apply();
    }

    public String getTIME_FORMAT() {
        return preferences.getString("TIME_FORMAT", "");
    }

    public void setTIME_FORMAT(String value) {
        preferences.edit().putString("TIME_FORMAT", value).apply();
    }
}
