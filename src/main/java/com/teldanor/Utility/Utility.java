/*
 * Static helpers shared by the screens. Date and time strings are converted between the server's
 * forms and the display forms, and a parse failure returns the input unchanged. Metres are shown
 * in the stored distance unit. The class also tidies comma lists, renders airport addresses as
 * HTML, draws views to bitmaps, checks connectivity, shows and hides the keyboard, and slides
 * panels. The date, time and distance settings come from GlobalPassengerPreference.
 */
package com.teldanor.Utility;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldanor.Model.Common.CommonPickUpDropOffStopObj;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date and distance formats of the app, and small view helpers.
 */
public final class Utility {

    /** The server's forms of dates and times. */
    public static SimpleDateFormat BaseDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    public static SimpleDateFormat BaseDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
    public static SimpleDateFormat BaseDateTimeFormat24Hour = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
    public static SimpleDateFormat BaseDateTimeSecFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    public static SimpleDateFormat UpcomingDateTimeSecFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    public static SimpleDateFormat SelectJobRequestFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * HH:mm both reads server times and serves as the 24-hour display form in formatted_time.
     */
    public static SimpleDateFormat fomated_time = new SimpleDateFormat("HH:mm", Locale.US);
    /** The forms shown to the passenger. */
    public static SimpleDateFormat UpcomingDateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
    public static SimpleDateFormat ReserveDateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
    /**
     * The 12-hour display form: 14:05 read with fomated_time becomes 02:05 PM.
     */
    public static SimpleDateFormat ReserveTimeormat = new SimpleDateFormat("hh:mm a", Locale.US);
    public static SimpleDateFormat ReservationDay = new SimpleDateFormat("EEEE", Locale.US);
    public static SimpleDateFormat CalanderEventDateFormat = new SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.US);

    private Utility() {
    }

    /** The date or time read in one form and written in another; text that doesn't parse stays. */
    public static String format_Day_As_you_Want(String value, SimpleDateFormat from, SimpleDateFormat to) {
        try {
            return to.format(from.parse(value));
        } catch (ParseException | NullPointerException e) {
            return value;
        }
    }

    /** A server date (yyyy-MM-dd) in the user's date format setting. */
    public static String formatted_date(Activity activity, String date) {
        String format = GlobalPassengerPreference.getInstance(activity).getDATE_FORMAT();
        try {
            // An empty stored format falls back to MM/dd/yyyy. A pattern that SimpleDateFormat
            // rejects throws IllegalArgumentException from its constructor, and that is caught
            // below.
            return format_Day_As_you_Want(date, BaseDateFormat, new SimpleDateFormat(format.isEmpty() ? "MM/dd/yyyy" : format, Locale.US));
        } catch (IllegalArgumentException e) {
            return date;
        }
    }

    /** A server time (HH:mm) in the user's 12 or 24 hour setting. */
    public static String formatted_time(Activity activity, String time) {
        // Any setting other than exactly "24" gives the 12-hour form.
        boolean hours24 = GlobalPassengerPreference.getInstance(activity).getTIME_FORMAT().equals("24");
        return format_Day_As_you_Want(time, fomated_time, hours24 ? fomated_time : ReserveTimeormat);
    }

    public static String convert_mtr_into_km(String meters) {
        // Non-numeric text throws NumberFormatException; "1500" gives "1.5".
        return String.valueOf(Double.parseDouble(meters) / 1000);
    }

    public static String convert_mtr_into_miles(String meters) {
        // 1609.344 metres is one international mile, so "1609.344" gives "1.0".
        return String.valueOf(Double.parseDouble(meters) / 1609.344);
    }

    /** Metres in the user's distance unit, with the unit. */
    public static String convertDistanceFromMtr(Context context, String meters) {
        // Null or empty input returns before reaching parseDouble.
        if (meters == null || meters.isEmpty()) {
            return "N/A";
        }
        // The unit is matched case-insensitively by prefix, so "Miles" or "mile" selects miles and
        // anything else means kilometres.
        boolean miles = GlobalPassengerPreference.getInstance(context).getRADIUSUNIT().toLowerCase(Locale.US).startsWith("mile");
        // "2500" metres gives 2.5 and so "2.50 km", or 2500/1609.344 ≈ 1.5534 and so "1.55 mi".
        return miles ? round(Float.parseFloat(convert_mtr_into_miles(meters)), 2) + " mi" : round(Float.parseFloat(convert_mtr_into_km(meters)), 2) + " km";
    }

    public static String round(float value, int decimals) {
        // Going through Float.toString keeps the float's short decimal form, so 1.005f rounds half
        // up from "1.005" to "1.01" instead of from its binary value.
        return new BigDecimal(Float.toString(value)).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }

    /** Drops the empty entries and the trailing separator of a comma-separated text. */
    public static String cleanUpCommas(String text) {
        // Each run of commas with the spaces around them collapses to one ", ", then a leading or
        // trailing one is removed. For example, "a, , b," becomes "a, b, " and then "a, b".
        return text.replaceAll("(\\s*,\\s*)+", ", ").replaceAll("^\\s*,\\s*|\\s*,\\s*$", "").trim();
    }

    /** An airport pickup or drop-off as airport, airline and flight. */
    public static void setAirportAddress(CommonPickUpDropOffStopObj airport, TextView textView) {
        // A null address starts the text empty, so the airline and flight lines can still show.
        StringBuilder text = new StringBuilder(airport.getAddress() == null ? "" : airport.getAddress());
        if (airport.getAirline_code() != null && !airport.getAirline_code().isEmpty()) {
            text.append("<br><b>Airline:</b> ").append(airport.getAirline_code());
        }
        if (airport.getFlight_number() != null && !airport.getFlight_number().isEmpty()) {
            text.append("<br><b>Flight:</b> ").append(airport.getFlight_number());
        }
        // Parsed as HTML, so the labels show bold and <br> breaks lines; the address text is read
        // as HTML too.
        textView.setText(Html.fromHtml(text.toString(), Html.FROM_HTML_MODE_LEGACY));
    }

    /** Draws a view (a marker layout) into a bitmap. */
    public static Bitmap createDrawableFromView(Context context, View view) {
        // UNSPECIFIED lets the view take its natural size, since it is not laid out inside a
        // window.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Both dimensions are at least 1, because createBitmap throws on a zero size and an empty
        // view measures to zero.
        view.layout(0, 0, Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static boolean isConnected(Context context) {
        // getActiveNetworkInfo gives null when no network is active, and that counts as offline.
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static void hideSoftKeyboard(Activity activity) {
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void showSoftKeyboard(Context context, View view) {
        view.requestFocus();
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void slideUp(LinearLayout view) {
        view.setVisibility(View.VISIBLE);
        // The view starts one full height below its place and moves up over 300 ms. A view that
        // was never laid out has height 0 and just appears.
        view.setTranslationY(view.getHeight());
        view.animate().translationY(0).setDuration(300).start();
    }

    public static void slideDown(LinearLayout view) {
        // Visibility turns GONE only after the animation ends, so the view stays visible while it
        // slides.
        view.animate().translationY(view.getHeight()).setDuration(300).withEndAction(() -> view.setVisibility(View.GONE)).start();
    }

    public static void showLog(String tag, String message) {
        // String.valueOf turns a null message into the text "null".
        Log.d(tag, String.valueOf(message));
    }
}
