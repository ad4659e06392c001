/*
 * Static helpers shared by the app's screens: intent-extra key strings and request codes, dialogs,
 * form validation, RSA encryption of strings, Google Directions and Distance Matrix lookups,
 * duration formatting, SMS intents and login preference handling. Several helpers share state
 * through static fields. showDialog stores the progress dialog that DismissDialogCommon later
 * closes. validate fills str_empty_text, which getValidatedFields then reads. The route helpers
 * refetch the shared preference field to read the Google key. The network helpers block the
 * calling thread, and a static initializer loads the native library that getNativeKey1 needs.
 */
package com.teldanor.Utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldanor.Model.Common.CommonPickUpDropOffStopObj;
import com.teldanor.Model.Common.DirectionModel;
import com.teldanor.Model.DistanceMatrix.GetDirectionMatrix;
import com.teldanor.Model.DistanceMatrix.GetDirectionMatrixRows;
import com.teldanor.Model.DistanceMatrix.GetDirectionMatrixRowsElements;
import com.teldanor.Model.Response.LoginResponse;
import com.teldanor.Model.StopsRecord;
import com.teldanor.global_chauffeur.LoginScreen;
import com.rilixtech.R;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Cipher;

/**
 * Most members are static, but updateLoginUserPreferences and clearUserPreferences are instance
 * methods, so callers need an instance of this class to use them.
 */
public class UtilityCommon {

    /**
     * These key strings are public and not final, so any code can reassign them and every later
     * reader sees the new value.
     */
    public static String ACTIVITY_FROM_BOOKER = "activityFromBooker";
    public static String ACTIVITY_FROM_HOME = "activityFromHome";
    public static String ACTIVITY_FROM_MY_TRIP = "activityFromMyTrip";
    public static String ACTIVITY_FROM_ON_GNG_TRIP = "activityFromOnGoingTrip";

    public static String EXTRA_COUNTRY_SHORT = "ExtraCountryShort";
    public static String EXTRA_DROP_OFF_ADD = "extraDropOffAdd";
    public static String EXTRA_PICK_UP_ADD = "extraPickUpAdd";

    public static String EXTRA_PUSH_NOTIFICATION = "extraPushNotification" ;

    public static String EXTRA_EDIT_JOB_LOGIN = "EditJobLogin";
    public static String EXTRA_PROFILE_DATA = "extraProfileData";

    public static String EXTRA_ONE_WAY_VEHICLE_LIST_REQ_DATA = "extraOneWayVehicleListData";
    public static String EXTRA_TWO_WAY_VEHICLE_LIST_REQ_DATA = "extraTwoWayVehicleListData";
    public static String EXTRA_ADD_PASS_DATA_TYPE = "extraAddPassDataType";

    public static String EXTRA_CAR_LIST_DATA = "extraCarListData";
    public static final String PUSH_NOTIFICATION = "pushNotification";

    public static String ACTIVITY_ONGOING_LIST = "OnGoingListActivity";
    public static String ACTIVITY_UPCOMING = "UpcomingListActivity";
    public static String ACTIVITY_PAST = "PastListActivity";
    public static String ACTIVITY_ONGOING_DETAIL = "OnGoingDetailActivity";

    public static String EXTRA_ACTIVITY_TYPE = "activityType";
    public static String EXTRA_SHOW_FARE_TO_CUSTOMER = "showFareToCustomer";

    public static String ACTIVITY_PROFILE = "Profile_Activity";

    public static String EXTRA_DATE = "myDate";
    public static String EXTRA_DATA = "extraData";
    public static String EXTRA_DATA_TYPE = "extraDataType";
    public static String EXTRA_ADDRESS_TYPE = "extraAddressType";

    public static String EXTRA_CURRENT_LAT = "currentLat";
    public static String EXTRA_CURRENT_LONG = "currentLng";
    public static String EXTRA_PICKUP_LAT = "pickupLat" ;
    public static String EXTRA_PICKUP_LONG = "pickupLng" ;

    public static String SIGNUP_REQ = "signupReq";

    /**
     * Reassigned from the given context by session_expired, getDirectionsUrl and getDistanceOnRoad
     * before each use, so it holds whichever instance the last of those calls fetched.
     */
    public static GlobalPassengerPreference preference;
    /**
     * Holds the dialog from the latest showAlertDialog call; each call replaces the reference.
     */
    public static AlertDialog alertDialog;

    /**
     * Set by showDialog and closed by DismissDialogCommon; only the most recently shown progress
     * dialog is reachable through it.
     */
    public static ProgressDialog progressDialog;

    public static final int CAMERA_PERMISSION_REQUEST_CODE = 3;
    /**
     * Shares the value 2 with MY_PERMISSION_ACCESS_FINE_LOCATION, so a permission result carrying
     * code 2 matches both constants.
     */
    public static final int EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 2;
    public static final int CALENDER_PERMISSION_REQUEST_CODE = 42;
    public static final int MY_PERMISSION_ACCESS_COURSE_LOCATION = 1;
    public static final int MY_PERMISSION_ACCESS_FINE_LOCATION = 2;
    public static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1234;

    public static String show_prices_in_app = "Y";
    public static String distance_unit_to_show_km = " /km.";
    public static String distance_unit_to_show_mile = " /mile.";

    public static final String CREDITCARD = "2" ;

    /**
     * Hint texts of the empty fields found by the latest validate call; cleared at the start of
     * each call and read afterwards by getValidatedFields.
     */
    public static ArrayList<String> str_empty_text = new ArrayList<>();

    public static final int MY_SCAN_REQUEST_CODE = 100;
    public static final int NOTIFICATION_ID_BIG_IMAGE = 101;
    public static final int NOTIFICATION_ID = 100;

    public static final int GET_TWO_POINT_DURATION = 201;
    public static final int GET_MY_TRIP_DURATION = 301;

    /**
     * Formats the current moment in the device's default time zone as year-month-day followed by
     * 24-hour time with seconds; a new SimpleDateFormat is built per call, so no instance of that
     * non-thread-safe class is shared.
     */
    public static String send_current_date_time() {
        DateFormat dateFormatnew = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormatnew.format(Calendar.getInstance().getTime());
    }

    /**
     * The message argument becomes the dialog title, and the title argument is parsed as HTML for
     * the body, so <br> tags such as those from getValidatedFields render as line breaks.
     */
    public static void showAlertDialog(Context context, String message, String title, Boolean Custom) {
        alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(message);

        // Html.fromHtml with a flags argument exists only from API 24; older devices use the
        // single-argument form, which behaves like FROM_HTML_MODE_LEGACY.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            alertDialog.setMessage(Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY));
        } else {
            alertDialog.setMessage(Html.fromHtml(title));
        }

        // The listener does nothing itself; an AlertDialog button dismisses the dialog after its
        // listener returns.
        alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                return;
            }
        });
        alertDialog.show();
    }

    /**
     * Same as send_current_date_time but with the date part only, in the default time zone.
     */
    public static String send_current_date() {
        DateFormat dateFormatnew = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormatnew.format(Calendar.getInstance().getTime());
    }

    /**
     * Decodes the Base64 PKCS#8 private key, builds an RSA private key and decrypts the Base64
     * ciphertext with PKCS#1 v1.5 padding. Any failure, such as bad Base64, a key that does not
     * match or a padding error, is printed and yields an empty string, which is what callers see
     * on error.
     */
    public static String decriptData(final String data, final String mPrivateKey) {
        String decryptedString = "";
        String base64Encoded = mPrivateKey;
        try {
            byte[] decoded = Base64.decode(base64Encoded, Base64.DEFAULT);
            PKCS8EncodedKeySpec privateSpec = new PKCS8EncodedKeySpec(decoded);
            KeyFactory kf = KeyFactory.getInstance("RSA");
            PrivateKey privateKey = kf.generatePrivate(privateSpec);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            byte[] decryptedData = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
            // new String uses the platform default charset, which must match the charset used when
            // the plaintext was encrypted.
            decryptedString = new String(decryptedData);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptedString;
    }

    /**
     * Counterpart of decriptData: the Base64 key must hold an X.509 SubjectPublicKeyInfo encoding.
     * PKCS#1 v1.5 limits the input to the key length in bytes minus 11, so a 2048-bit key accepts
     * at most 245 bytes of origData. Longer input throws inside doFinal, and the method then
     * returns an empty string.
     */
    public static String enccriptData(final String origData, final String mPublicKey) {
        String encryptedBase64 ="";
        try {
            String base64Encoded = mPublicKey;

            byte[] decoded = Base64.decode(base64Encoded, Base64.DEFAULT);
            X509EncodedKeySpec privateSpec = new X509EncodedKeySpec(decoded);
            KeyFactory kf = KeyFactory.getInstance("RSA");
            PublicKey publicKey = kf.generatePublic(privateSpec);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
            cipher.init(Cipher.ENCRYPT_MODE,publicKey);
            // getBytes uses the platform default charset, the same one decriptData uses to rebuild
            // the string.
            byte[] encryptedData = cipher.doFinal(origData.getBytes());
            // Base64.DEFAULT wraps the output with line breaks; the Base64.DEFAULT decode in
            // decriptData accepts them.
            encryptedBase64 =  Base64.encodeToString(encryptedData,Base64.DEFAULT);

            return encryptedBase64;
        }catch (Exception e){
            e.printStackTrace();
        }
        return encryptedBase64;
    }

    /**
     * Creates an indeterminate progress dialog titled with the app name and keeps it in
     * progressDialog so DismissDialogCommon can close it; any exception during setup is printed,
     * not thrown.
     */
    public static void showDialog(String message, Activity context, boolean cancelable, boolean cancelableOutside) {
        try {
            progressDialog = new ProgressDialog(context);
            progressDialog.setTitle(context.getString(R.string.app_name));
            progressDialog.setMessage(message);
            progressDialog.setCancelable(cancelable);
            progressDialog.setIndeterminate(true);
            progressDialog.setCanceledOnTouchOutside(cancelableOutside);
            // Showing a dialog for an activity that is finishing fails with a window-token error,
            // so the dialog is shown only while the activity is still alive.
            if (!context.isFinishing())
                progressDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a custom dialog that is not cancelable and has no system title; msg fills the title
     * view and title fills the message view. Back presses and outside touches do nothing, so the
     * close image, its surrounding frame and the OK button are the only ways to close it.
     */
    public static void showCommonTripDialog(Context context, String msg, String title){
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(com.limoalliance.elite.R.layout.dialog_menu_screen_common);
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView title_text = (TextView) dialog.findViewById(com.limoalliance.elite.R.id.lb_title);
        TextView msg_text = (TextView) dialog.findViewById(com.limoalliance.elite.R.id.lb_msg);
        title_text.setText(msg);
        msg_text.setText(title);
        ImageView imageRemove = (ImageView) dialog.findViewById(com.limoalliance.elite.R.id.img_close);
        imageRemove.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        FrameLayout layoutCorss = (FrameLayout) dialog.findViewById(com.limoalliance.elite.R.id.fram_corss);
        layoutCorss.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        Button btnLogout = (Button) dialog.findViewById(com.limoalliance.elite.R.id.lb_btn_ook);
        btnLogout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // cancel also dismisses the dialog after notifying any cancel listener; none is
                // set here, so all three controls close it the same way.
                dialog.cancel();

            }
        });
        dialog.show();
    }

    /**
     * Yes/No dialog that is not cancelable, with msg as its title and title as its body text. No
     * dismisses it. Yes runs only okClickListener, and this method keeps no reference to the
     * dialog, so the listener receives the clicked button view, not the dialog.
     */
    public static void showCommonDialog(Context context, String msg, String title, final View.OnClickListener okClickListener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(com.limoalliance.elite.R.layout.dialog_common_ondemand);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView title_text = (TextView) dialog.findViewById(com.limoalliance.elite.R.id.lb_title);
        TextView msg_text = (TextView) dialog.findViewById(com.limoalliance.elite.R.id.lb_msg);
        title_text.setText(msg);
        msg_text.setText(title);

        Button btnNo = (Button) dialog.findViewById(com.limoalliance.elite.R.id.btn_no);
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        Button btnYes = (Button) dialog.findViewById(com.limoalliance.elite.R.id.btn_yes);
        btnYes.setOnClickListener(okClickListener);
        dialog.show();
    }

    /**
     * Single-field input dialog whose edit text starts with title. An empty title shows a hint
     * instead, and a non-empty one puts the cursor after its last character. title must not be
     * null, because isEmpty is called on it. Submit runs okClickListener, and Cancel dismisses the
     * dialog.
     */
    public static void showEditBoxDialog(Context context, String msg, String title, final View.OnClickListener okClickListener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(com.limoalliance.elite.R.layout.dialog_edit);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView title_text = (TextView) dialog.findViewById(com.limoalliance.elite.R.id.lb_title);
        EditText edit_text = (EditText) dialog.findViewById(com.limoalliance.elite.R.id.edit_forgot_id);
        title_text.setText(msg);
        edit_text.setText(title);
        if (title.isEmpty()) {
            edit_text.setHint("Please enter email(s) with,separator");
        } else {
            edit_text.setText(title);
            edit_text.setSelection(title.length());
        }
        Button btnNo = (Button) dialog.findViewById(com.limoalliance.elite.R.id.btn_cancel);
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        Button btnYes = (Button) dialog.findViewById(com.limoalliance.elite.R.id.btn_submit);
        btnYes.setOnClickListener(okClickListener);
        dialog.show();
    }

    /**
     * Closes the dialog from the latest showDialog call; when no dialog was ever shown, the
     * resulting NullPointerException is caught and printed.
     */
    public static void DismissDialogCommon(){
        try{
            progressDialog.dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Inclusive ranges: latitude from -90 to 90 and longitude from -180 to 180, so (90, 180)
     * passes and (90.5, 0) fails. NaN also passes, since every comparison with NaN is false.
     */
    public static boolean isValidLatLng(double lat, double lng) {
        return (!(lng < -180 || lng > 180)) && (!(lat < -90 || lat > 90));
    }

    /**
     * Ends the session: shows a toast, wipes stored preferences with ClearApp and starts
     * LoginScreen in a fresh task. FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity
     * start it, and CLEAR_TASK removes the existing activities so Back cannot return to signed-in
     * screens.
     */
    public static void session_expired(Context context) {
        Toast toast = Toast.makeText(context, "Session token mismatch , please login again.", Toast.LENGTH_SHORT);
        toast.show();
        preference = GlobalPassengerPreference.getInstance(context);
        preference.ClearApp();
        Intent intent = new Intent(context, LoginScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * obj is untyped, so the receiver must cast it to whatever type the caller passes.
     */
    public interface OnCardItemClickListener {
        public void onItemClick(View view, Object obj);
    }

    /**
     * Returns true when every field has text, and true for an empty array. For each empty field,
     * its hint is recorded in str_empty_text in array order for getValidatedFields. Every field
     * needs a hint, since getHint().toString() is called on it.
     */
    public static boolean validate(TextView[] viewsGroup) {
        str_empty_text.clear();
        for (int x = 0; x < viewsGroup.length; x++) {
            TextView textField = (TextView) viewsGroup[x];

            // Only the length is checked, so a field that holds only spaces counts as filled.
            if (textField.getText().toString().length() <= 0) {
                str_empty_text.add(textField.getHint().toString());
            }
        }
        return str_empty_text.size() > 0 ? false : true;
    }

    /**
     * Builds an HTML list of the fields missing at the last validate call, each followed by <br>.
     * Text up to and including the first asterisk is dropped, so a hint of "*Email" gives
     * "Email<br>" and "Phone" gives "Phone<br>". The result suits showAlertDialog, which renders
     * it as HTML.
     */
    public static String getValidatedFields() {

        StringBuilder sBuilder = new StringBuilder();

        String strFieldName;

        for (String fields : str_empty_text) {

            if (fields.contains("*")) {
                strFieldName = fields.substring(fields.indexOf("*") + 1);

            } else {
                strFieldName = fields;
            }

            sBuilder.append(strFieldName + "<br>");

        }

        return sBuilder.toString();
    }

    /**
     * Builds a Directions API request URL from the origin and destination strings, inserted
     * without URL encoding, plus the key from preferences. Each waypoint is written as
     * via:lat,lng, joined by a pipe, so the points (1.0,2.0) and (3.0,4.0) give
     * &waypoints=via:1.0,2.0|via:3.0,4.0. A null list leaves the waypoints parameter out.
     */
    public static String getDirectionsUrl(Context context, String origin, String dest, List<LatLng> wayPoints) {
        // Origin of route
        preference = GlobalPassengerPreference.getInstance(context);
        String str_origin = "origin=" + origin;
        // Destination of route
        String str_dest = "destination=" + dest;
        String sensor = "sensor=false";
        // Building the parameters to the web service
        String parameters = str_origin + "&" + str_dest + "&" + sensor;
        String parameters_key = "&key=" + preference.getGoogleKey();

        String waypoints = "&waypoints=via:";
        if (wayPoints != null) {

            if (wayPoints.size() > 0) {
                for (int i = 0; i < wayPoints.size(); i++) {
                    if (i == 0) {
                        waypoints = waypoints + wayPoints.get(i).latitude + "," + wayPoints.get(i).longitude;
                    } else {
                        waypoints = waypoints + "|via:" + wayPoints.get(i).latitude + "," + wayPoints.get(i).longitude;
                    }
                }
            }
        } else {
            waypoints = null;
        }

        String url;

        // The key parameter always comes last, after the optional waypoints.
        if (waypoints != null)
            url = context.getString(com.limoalliance.elite.R.string.google_base_url) + "api/directions/json?" + parameters + waypoints + parameters_key;
        else
            url = context.getString(com.limoalliance.elite.R.string.google_base_url) + "api/directions/json?" + parameters + parameters_key;

        return url;

    }

    static {
        // Runs once, when the class is first initialized. If the library named keys cannot be
        // loaded, class initialization fails and every member of this class becomes unusable, not
        // only getNativeKey1.
        System.loadLibrary("keys");
    }

    /**
     * Asks the Distance Matrix API for the travel time from (latitude, longitude) to (prelatitute,
     * prelongitude). The OkHttp call is synchronous, so it blocks until the response arrives and
     * must run off the main thread. Only the first row's first element is read, and any missing or
     * non-OK level sets both durations to "0". If the request or the parsing throws, the model is
     * returned with neither field set.
     */
    public static DirectionModel getDistanceOnRoad(Context context, double latitude, double longitude, double prelatitute, double prelongitude) {
        preference = GlobalPassengerPreference.getInstance(context);
        DirectionModel directionModel = new DirectionModel();
        String url = context.getString(com.limoalliance.elite.R.string.google_base_url) + "api/distancematrix/json?origins=" + latitude + "," + longitude + "&destinations=" + prelatitute + "," + prelongitude + "&key=" + preference.getGoogleKey();
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            Response response = client.newCall(request).execute();
            // response.body().string() reads the whole body at once, and it can be consumed only
            // once.
            GetDirectionMatrix matrix = new Gson().fromJson(response.body().string(), GetDirectionMatrix.class);
            Log.e("", "" + matrix);
            if (matrix != null) {
                if (matrix.getStatus() != null && matrix.getStatus().equals("OK")) {
                    List<GetDirectionMatrixRows> rows = matrix.getRows();  //Get Single Route Calculation data

                    if (rows != null && rows.size() > 0) {
                       GetDirectionMatrixRows matrixRows = rows.get(0);

                        if(matrixRows != null){
                            List<GetDirectionMatrixRowsElements> elementsList = matrixRows.getElements();

                            if (elementsList != null && elementsList.size() > 0) {
                                GetDirectionMatrixRowsElements elements = elementsList.get(0);
                                if (elements != null && elements.getStatus().equals("OK")) {
                                    // The API gives the duration value in seconds and the text in
                                    // readable form, such as "1 hour 5 mins", which convert_Unit
                                    // can shorten.
                                    directionModel.setDuration_value(elements.getDuration().getValue() + "");
                                    directionModel.setDuration(elements.getDuration().getText());
                                } else {
                                    directionModel.setDuration_value("0");
                                    directionModel.setDuration("0");
                                }
                            } else {
                                directionModel.setDuration_value("0");
                                directionModel.setDuration("0");
                            }
                        }else{
                            directionModel.setDuration_value("0");
                            directionModel.setDuration("0");
                        }
                    } else {
                        directionModel.setDuration_value("0");
                        directionModel.setDuration("0");
                    }
                } else {
                    directionModel.setDuration_value("0");
                    directionModel.setDuration("0");
                }
            } else {
                directionModel.setDuration_value("0");
                directionModel.setDuration("0");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return directionModel;
    }

    /**
     * Fetches a URL with HttpURLConnection and returns the body as one string. Spaces become %20
     * and newlines are removed first, so addresses with spaces from getDirectionsUrl can be
     * requested. Lines are joined without separators, which does not change JSON. A failure while
     * connecting or reading is printed and yields an empty string; only closing the stream can
     * throw IOException to the caller.
     */
    public static String downloadUrl(String strUrl) throws IOException {
        String data = "";
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;

        try {
            if (strUrl.contains(" ")) {
                strUrl = strUrl.replaceAll(" ", "%20");
            }
            if (strUrl.contains("\n")) {
                strUrl = strUrl.replaceAll("\n","");
            }
            URL url = new URL(strUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();
            // Reading data from url
            iStream = urlConnection.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(iStream));
            StringBuffer sb = new StringBuffer();
            String line = "";
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            data = sb.toString();
            br.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (iStream != null) {
                iStream.close();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return data;
    }

    /**
     * Shortens a duration text: hours become h, days become d, and minutes become m only when the
     * text already contains an h. Plural forms are tested first, so "hours" turns into "h" rather
     * than "hs". For example, "1 hour 5 mins" gives "1 h 5 m", "2 days 3 hours" gives "2 d 3 h",
     * and "5 mins" stays unchanged.
     */
    public static String convert_Unit(String distanceunit) {

        if (distanceunit.contains("hours")) {
            try {
                distanceunit = distanceunit.replace("hours", "h");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (distanceunit.contains("hour")) {
            try {
                distanceunit = distanceunit.replace("hour", "h");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (distanceunit.contains("mins")) {

            try {
                // Relies on the hour replacement above having run, so "1 day 5 mins", which has no
                // h, keeps "mins" and ends as "1 d 5 mins".
                if (distanceunit.contains("h")) {
                    distanceunit = distanceunit.replace("mins", "m");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (distanceunit.contains("min")) {
            try {
                if (distanceunit.contains("h")) {
                    distanceunit = distanceunit.replace("min", "m");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (distanceunit.contains("days")) {
            try {
                distanceunit = distanceunit.replace("days", "d");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (distanceunit.contains("day")) {
            try {
                distanceunit = distanceunit.replace("day", "d");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return distanceunit;

    }

    /**
     * Converts seconds to a zero-padded duration with a trailing space, dropping leftover seconds.
     * 3725 s is 62 min, giving "01 h 02 min ". Days appear only above 24 hours: 86400 s gives "24
     * h 00 min ", while 90000 s (25 h) gives "1 d 01 h 00 min ". Anything under 60 s gives "00 min
     * ".
     */
    public static String secToTime(int sec) {

        int minutes = (sec / 60);
        if (minutes >= 60) {
            int hour = minutes / 60;
            minutes = minutes % 60;
            if (hour > 24) {
                int day = (hour / 24);
                hour = hour % 24;
                return String.format("%d d %02d h %02d min ", day, hour, minutes);
            } else {
                return String.format("%02d h %02d min ", hour, minutes);
            }
        }
        return String.format("%02d min ", minutes);
    }

    /**
     * Takes a number of minutes. "hours" follows the count with no space and has no singular form,
     * and minutes are zero-padded to two digits unless zero. 125 gives "2hours 05 mins", 60 gives
     * "1hours 0 min", 1 gives "01 min" and 0 gives "0 min".
     */
    public static String CalculateHourAndMinute(int value_duration) {
        String display_hour;
        String display_minute;
        int hours = value_duration / 60; //since both are ints, you get an int
        int minutes = value_duration % 60;
        NumberFormat formatter = new DecimalFormat("00");  // without it, minutes would be 3 instead of 03
        if (hours == 0) {
            display_hour = "";
        } else {
            display_hour = hours + "hours ";
        }
        if (minutes == 0) {
            if (minutes <= 1) {
                display_minute = display_hour + minutes + " min";
            } else {
                display_minute = display_hour + minutes + " mins";
            }
        } else {
            if (minutes <= 1) {
                display_minute = display_hour + formatter.format(minutes) + " min";
            } else {
                display_minute = display_hour + formatter.format(minutes) + " mins";
            }
        }

        return display_minute;
    }

    /**
     * Keeps, in order, only the characters Character.isDigit accepts, so "(12) 3-4" gives "1234";
     * isDigit also accepts digits from scripts other than ASCII.
     */
    public static String extractDigits(final String in) {
        StringBuilder number = new StringBuilder();
        for (int i = 0; i < in.length(); i++) {
            char c = in.charAt(i);
            if (Character.isDigit(c)) {
                number.append(c);
            }
        }
        return number.toString();
    }

    /**
     * Falls back to a new, unattached View when nothing has focus, so the call below never gets a
     * null view.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }

        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showToast(Context context, String str_msg) {
        Toast toast = Toast.makeText(context, str_msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Copies a saved address into a new object tagged with addressType in both type and
     * addresstypeiner. Returns null when the source is null or has no latitude, so callers must
     * check the result; the source object is only read.
     */
    public static CommonPickUpDropOffStopObj gethomeOfficeObject(String addressType, CommonPickUpDropOffStopObj commonobject) {
        CommonPickUpDropOffStopObj object = new CommonPickUpDropOffStopObj();
        object.setType(addressType);
        if (commonobject != null && commonobject.getLatitude() != null && !commonobject.getLatitude().isEmpty()) {
            object.setType(addressType);
            object.setAddress(commonobject.getAddress());
            object.setLatitude(commonobject.getLatitude());
            object.setLongitude(commonobject.getLongitude());
            object.setState(commonobject.getState());
            object.setStateshort(commonobject.getStateshort());
            object.setCity(commonobject.getCity());
            object.setCountry(commonobject.getCountry());
            object.setCountryshort(commonobject.getCountryshort());
            object.setZip(commonobject.getZip());
            object.setAddresstypeiner(addressType);
        } else {
            object = null;
        }
        return object;
    }

    /**
     * Clears the stored user fields, then parses the login JSON and stores the raw string and each
     * field of its record. The record's id is stored both as ID and as booker user ID. A time
     * format of H:M24, in any case, is stored as "24", and any other value as "12". The response
     * must contain a record with a time format, because both are dereferenced without checks.
     */
    public void updateLoginUserPreferences(Context context, String loginData) {
        GlobalPassengerPreference pref = GlobalPassengerPreference.getInstance(context);
        clearUserPreferences(context);
        LoginResponse loginResponse = new Gson().fromJson(loginData, LoginResponse.class);
        pref.setLoginData(loginData);
        pref.setID(loginResponse.getRecord().getId());
        pref.setBookerUserID(loginResponse.getRecord().getId());
        pref.setSESSION(loginResponse.getRecord().getSession());
        pref.setFIRST_NAME(loginResponse.getRecord().getFirst_name());
        pref.setLAST_NAME(loginResponse.getRecord().getLast_name());
        pref.setMobile(loginResponse.getRecord().getMobile());
        pref.setEmail(loginResponse.getRecord().getEmail());
        pref.setAccountId(loginResponse.getRecord().getAccount_id());
        pref.setCURRENCY(loginResponse.getRecord().getCurrency());
        pref.setRADIUSUNIT(loginResponse.getRecord().getRadiusunit());
        pref.setON_DEMAND_RADIUS(loginResponse.getRecord().getOn_demand_radius());
        pref.setDATE_FORMAT(loginResponse.getRecord().getDate_format());
        pref.setTIME_FORMAT(loginResponse.getRecord().getTime_format().equalsIgnoreCase("H:M24") ? "24" : "12");
        pref.setUSER_TYPE(loginResponse.getRecord().getUser_type());
        pref.setALLOW_ONdEMAND_JOB(loginResponse.getRecord().getAllow_ondemandjob());
        pref.setALLOW_RideLater_JOB(loginResponse.getRecord().getAllow_rideLaterJobs());
    }

    /**
     * Sets the listed user fields to empty strings; the fields it does not touch, such as booker
     * user ID and account ID, keep their values.
     */
    public void clearUserPreferences(Context context) {
        GlobalPassengerPreference pref = GlobalPassengerPreference.getInstance(context);
        pref.setLoginData("");
        pref.setID("");
        pref.setSESSION("");
        pref.setFIRST_NAME("");
        pref.setLAST_NAME("");
        pref.setMobile("");
        pref.setEmail("");
        pref.setCURRENCY("");
        pref.setRADIUSUNIT("");
        pref.setON_DEMAND_RADIUS("");
        pref.setDATE_FORMAT("");
        pref.setTIME_FORMAT("");
        pref.setUSER_TYPE("");
        pref.setALLOW_ONdEMAND_JOB("");
        pref.setALLOW_RideLater_JOB("");
    }

    /**
     * Implemented in the native library loaded by the static block above.
     */
    public native static String getNativeKey1();

    /**
     * Parses the country_map string resource, a JSON object of string keys to string values, into
     * a HashMap. The anonymous TypeToken subclass keeps the generic type that erasure would
     * otherwise lose, so Gson builds HashMap<String, String>. Malformed JSON makes Gson throw.
     */
    public static HashMap<String, String> countryCodeMap(Context cxt) {
        Gson gson = new Gson();
        String json = cxt.getString(com.limoalliance.elite.R.string.country_map);
        Type type = new TypeToken<HashMap<String, String>>() {
        }.getType();
        HashMap<String, String> countryMap = gson.fromJson(json, type);
        return countryMap;
    }

    /**
     * Opens an SMS app with the number and text filled in; the user sends the message. From API 19
     * it uses an ACTION_SENDTO smsto: URI; older versions use the legacy mms-sms MIME type with
     * address and sms_body extras. startActivity throws ActivityNotFoundException when no app
     * handles the intent.
     */
    public static void sendSMS(Context context, String ph,String message) {
        if(Build.VERSION.SDK_INT >= 19) { //At least KitKat
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
            // Uri.encode escapes characters such as spaces and plus signs in the number so the URI
            // parses as intended.
            sendIntent.setData(Uri.parse("smsto:" + Uri.encode(ph)));
            sendIntent.putExtra("sms_body", message);
            context.startActivity(sendIntent);

        } else {
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.setType("vnd.android-dir/mms-sms");
            sendIntent.putExtra("address", ph);
            sendIntent.putExtra("sms_body",message);
            context.startActivity(sendIntent);
        }
    }


    /**
     * Builds an HTML summary of a stop, with <b> labels and <BR> line breaks; null or empty values
     * show N/A. The POI line appears only for type poi, in any case, and the time line only when a
     * time other than 00:00 is set. The wait time always gets the mins suffix, so a missing value
     * reads "N/A mins".
     */
    public static String GetStopContent(StopsRecord myPos) {

        StringBuilder contBuilder = new StringBuilder();
        contBuilder.append("<b> Stop Name: </b>");
        contBuilder.append(myPos.getLocation() == null || myPos.getLocation().isEmpty() ? "N/A" : myPos.getLocation());
        contBuilder.append("<BR>");

        if(myPos.getType() != null && !myPos.getType().isEmpty()){
            if(myPos.getType().equalsIgnoreCase("poi")){
                contBuilder.append("<b> POI Name: </b>");
                contBuilder.append(myPos.getPoi_name() == null || myPos.getPoi_name().isEmpty() ? "N/A" : myPos.getPoi_name());
                contBuilder.append("<BR>");
            }
        }

        if(myPos.getTime() != null && !myPos.getTime().isEmpty()){
            if(!myPos.getTime().equalsIgnoreCase("00:00")){
                contBuilder.append("<b> Stop Time: </b>");
                contBuilder.append(myPos.getTime() == null || myPos.getTime().isEmpty() ? "N/A" : myPos.getTime());
                contBuilder.append("<BR>");
            }
        }

        contBuilder.append("<b> Wait Time: </b> ");
        contBuilder.append(myPos.getWait_time() == null || myPos.getWait_time().isEmpty() ? "N/A" : myPos.getWait_time());
        contBuilder.append(" mins");
        contBuilder.append("<BR>");


        contBuilder.append("<b> Contact: </b>");
        contBuilder.append(myPos.getContact() == null || myPos.getContact().isEmpty() ? "N/A" : myPos.getContact());
        contBuilder.append("<BR>");

        contBuilder.append("<b> Notes: </b>");
        contBuilder.append(myPos.getNotes() == null || myPos.getNotes().isEmpty() ? "N/A" : myPos.getNotes());

        return contBuilder.toString();
    }
}
