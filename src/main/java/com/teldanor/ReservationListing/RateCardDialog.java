/*
 * Shows a title-less dialog that lists a reservation's rate card: base fare, minimum fare,
 * per-minute rate and a per-distance rate. Each amount reads "currency amount label", or "N/A"
 * when the value is empty or cannot be read. The distance row uses the km or the mile rate,
 * depending on the stored radius unit. Tapping the cross frame closes the dialog.
 */
package com.teldanor.ReservationListing;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.limoalliance.elite.R;
import com.teldanor.Model.Response.GetReservationResponseGSRecordsRatesNew;
import com.teldanor.Utility.GlobalPassengerPreference;
import com.teldanor.Utility.UtilityCommon;

public class RateCardDialog extends Dialog {

    @BindView(R.id.txt_header)
    TextView txtheader;

    @BindView(R.id.min_fare)
    TextView txt_min_fare;

    @BindView(R.id.per_min)
    TextView txt_per_min;

    @BindView(R.id.perkm)
    TextView txt_per_km;

    @BindView(R.id.txt_rate_header)
    TextView txtRateHeader;

    @BindView(R.id.txt_min_fare_header)
    TextView txtMinFareHeader;

    @BindView(R.id.base_fare)
    TextView txt_base_fare;

    /**
     * Read in the constructor only, to choose between the km and mile rate rows.
     */
    GlobalPassengerPreference preference;

    public RateCardDialog(Context context, GetReservationResponseGSRecordsRatesNew detailsFare, String currency) {
        super(context);
        // Must come before setContentView, because a window feature cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.driverdetailsfare);
        // Binds after the content view is set, so the @BindView fields resolve. Binding earlier
        // would fail to find the views.
        ButterKnife.bind(this);

        preference = GlobalPassengerPreference.getInstance(context);


        // The two headers are fixed text. txtRateHeader is set later from the radius unit.
        txtheader.setText("Rate Card");
        txtMinFareHeader.setText("PER MIN RATE");


        // Defaults to an empty string. If detailsFare is null, the getter throws, the catch leaves
        // "", and the mile row then shows N/A.
        String mile_rate = "";
        try {
            mile_rate = detailsFare.getMile_rate();
        } catch (Exception e) {

        }

        try {
            String min_fare = detailsFare.getMin_fare();
            // For example, currency "USD" with min_fare "25" shows "USD 25 Minimum fare". An empty
            // value, or a null detailsFare that throws into the catch, shows " N/A  Minimum fare".
            if (min_fare.equals("")) {
                txt_min_fare.setText(" N/A " + " Minimum fare");
            } else {
                txt_min_fare.setText(currency + " " + min_fare + " Minimum fare");
            }
        } catch (Exception e) {
            txt_min_fare.setText(" N/A " + " Minimum fare");
        }

        // Fetched the same way as mile_rate. Only one of the two is used, after the radius unit is
        // known.
        String km_rate = "";
        try {
            km_rate = detailsFare.getKm_rate();
        } catch (Exception e) {

        }

        try {
            String base_fare = detailsFare.getBase_fare();
            if (base_fare.equals("")) {
                txt_base_fare.setText(" N/A " + " Base fare");
            } else {
                txt_base_fare.setText(currency + " " + base_fare + " Base fare");
            }
        } catch (Exception e) {
            txt_base_fare.setText(" N/A " + " Base fare");
        }

        // Same pattern as the minimum fare. An empty, null or unreadable rate shows " N/A  /min".
        try {
            String min_rate = detailsFare.getMin_rate();
            if (min_rate.equals("")) {
                txt_per_min.setText(" N/A " + " /min");
            } else {
                txt_per_min.setText(currency + " " + min_rate + " /min");
            }
        } catch (Exception e) {
            txt_per_min.setText(" N/A " + " /min");
        }

        try {
            // Only "km" and "mile" change the view. Any other unit leaves txtRateHeader and
            // txt_per_km with their layout text, and a null unit or rate throws into the catch,
            // which only prints the trace.
            String radiusUnit = preference.getRADIUSUNIT();
            if (radiusUnit.equals("km")) {
                txtRateHeader.setText("PER KM RATE");
                if (km_rate.equals("")) {
                    txt_per_km.setText(" N/A " + UtilityCommon.distance_unit_to_show_km);
                } else {
                    // The unit text comes from UtilityCommon and is appended directly after the
                    // rate, with no space added here.
                    txt_per_km.setText(currency + " " + km_rate + UtilityCommon.distance_unit_to_show_km);
                }
            } else if (radiusUnit.equals("mile")) {
                txtRateHeader.setText("PER MILE RATE");
                if (mile_rate.equals("")) {
                    txt_per_km.setText(" N/A " + UtilityCommon.distance_unit_to_show_mile);
                } else {
                    txt_per_km.setText(currency + " " + mile_rate + UtilityCommon.distance_unit_to_show_mile);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.croos_framelayout)
    public void CrossBtn() {
        dismiss();
    }
}
