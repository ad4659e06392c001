/*
 * Shows a trip cost dialog built from a Bundle: a header, the total fare, an optional converted
 * total, and one row per rate line. Each rate in the "fareBreakDown" list becomes a Rate_fare_item
 * row, whose title depends on the rate type and whose colour depends on its sign. The rows are
 * appended to layout_breakdown in list order. The close frame dismisses the dialog, and with a
 * null Bundle the views keep their layout defaults.
 */
package com.teldanor.ReservationListing;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.limoalliance.elite.R;
import com.teldanor.Model.Response.GetReservationResponseGSRecordsRates;

import java.util.List;

import org.apache.commons.lang3.text.WordUtils;

public class FareBreakDownDialgo extends Dialog {

    public FareBreakDownDialgo(Context context, Bundle extras) {
        super(context, R.style.Theme_Transparent);
        // The title feature must be dropped before setContentView, because Android rejects window
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_trip_cost);

        LinearLayout breakdownLayout = findViewById(R.id.layout_breakdown);
        FrameLayout framCross = findViewById(R.id.fram_corss);
        TextView lbTotalFare = findViewById(R.id.lb_totla_fare);
        TextView lbConvertedTotalFare = findViewById(R.id.lb_converted_total_fare);

        TextView txtTripCostHeader = (TextView) findViewById(R.id.txt_trip_cost_header);

        TextView lbEstimateFare = (TextView) findViewById(R.id.lb_estimate_fare_header);
        TextView lbEstimateFooter = (TextView) findViewById(R.id.lb_estimate_footer);
        RelativeLayout layoutConvertedFare = findViewById(R.id.layout_converted_fare);


        // Reads the keys fareBreakDown, totalAmount, currency, converted_currency,
        // converted_totalAmount and header; any of them may be absent.
        if (extras != null) {
            List<GetReservationResponseGSRecordsRates> fareBreakDown = extras.getParcelableArrayList("fareBreakDown");
            String totalAmount = extras.getString("totalAmount");
            String currency = extras.getString("currency");
            String converted_currency = extras.getString("converted_currency");
            String converted_totalAmount = extras.getString("converted_totalAmount");

            String header = extras.getString("header");
            // A missing header or rate list is tolerated; any other failure below is only logged
            // and leaves the dialog partly filled.
            try {

                // Only a header equal to the strFareHeader string switches the label to the total
                // fare and hides the estimate footer; any other header, including a missing one,
                // is treated as an estimate.
                if (context.getResources().getString(R.string.strFareHeader).equals(header)) {
                    lbEstimateFare.setText(context.getResources().getString(R.string.strTotalFare));
                    lbEstimateFooter.setVisibility(View.GONE);
                } else {
                    lbEstimateFare.setText(context.getResources().getString(R.string.str_estimate_fare));
                    lbEstimateFooter.setVisibility(View.VISIBLE);
                }


                // A missing total or currency is joined in as the word "null", and the same holds
                // for the header.
                lbTotalFare.setText(currency + " " + totalAmount);
                txtTripCostHeader.setText("" + header);

                // The null check in the loop condition makes a missing list add no rows instead of
                // throwing.
                for (int i = 0; fareBreakDown != null && i < fareBreakDown.size(); i++) {
                    GetReservationResponseGSRecordsRates getReservationResponseGSRecordsRates = fareBreakDown.get(i);
                    // The plain rate name is the default title, and it stays as the title for
                    // types other than multiplier and percentage.
                    String title = getReservationResponseGSRecordsRates.getRate_name();
                    if (getReservationResponseGSRecordsRates.getType().equalsIgnoreCase("fixed")) {
                        title = getReservationResponseGSRecordsRates.getRate_name();
                    }else if (getReservationResponseGSRecordsRates.getType().equalsIgnoreCase("multiplier")) {
                        // The base rate is shown with two decimals, for example base "12.5" with
                        // multiple 3 gives "Name(12.50 * 3)"; a non-numeric base rate is shown as
                        // received.
                        String baseRate = String.valueOf(getReservationResponseGSRecordsRates.getBase_rate());
                        try {
                            baseRate = String.format("%.2f", Float.valueOf(baseRate));
                        } catch (NumberFormatException ignored) {
                        }
                        title = getReservationResponseGSRecordsRates.getRate_name() + "(" + baseRate + " * " + getReservationResponseGSRecordsRates.getMultiple() + ")";

                    }else if (getReservationResponseGSRecordsRates.getType().equalsIgnoreCase("percentage")) {
                        // For example, a rate named "tax" with percentage 8 gives "tax(8%)", which
                        // the row then shows as "Tax(8%) :".
                        title = getReservationResponseGSRecordsRates.getRate_name() + "(" + getReservationResponseGSRecordsRates.getPercentage() + "%)";

                    }
                    // The amount is shown as received, after the dialog's single currency; the
                    // sign changes only the row colour, not this text.
                    String valueAmount = currency + " " + getReservationResponseGSRecordsRates.getAmount();

                    Rate_fare_item faritem = new Rate_fare_item(context, title, valueAmount, getReservationResponseGSRecordsRates.getSign());
                    breakdownLayout.addView(faritem);
                }

                // The converted block appears only when a non-empty converted total is present,
                // and otherwise it is hidden.
                if (converted_totalAmount != null && !converted_totalAmount.isEmpty()) {
                    layoutConvertedFare.setVisibility(View.VISIBLE);
                    lbConvertedTotalFare.setText(converted_currency + " " + converted_totalAmount);

                } else {
                    layoutConvertedFare.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        // The listener is set outside the extras check, so the dialog can be closed even when no
        // data was passed.
        framCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();
            }
        });


    }

    /**
     * A non-static inner class, so each row holds a reference to the enclosing dialog.
     */
    public class Rate_fare_item extends LinearLayout {

        TextView lbTitle, lbValue;

        public Rate_fare_item(Context context, String title, String value, String sign) {
            super(context);

            LayoutInflater inflater = LayoutInflater.from(context);

            // Inflates item_fare_rate with this row as parent, so the inflated children belong to
            // the row and can be found directly from it.
            inflater.inflate(R.layout.item_fare_rate, this);
            lbTitle = findViewById(R.id.lb_title);
            lbValue = findViewById(R.id.lb_value);

            // Underscores become spaces before capitalising, so "fuel_surcharge" is shown as "Fuel
            // Surcharge :".
            if(title.contains("_")){
                title = title.replaceAll("_"," ");
            }

            lbTitle.setText(WordUtils.capitalize(title)+" :");
            lbValue.setText("" + value);
            // A sign of "2" draws both texts in red, and any other value draws them in black.
            lbTitle.setTextColor((sign.equals("2") ? ContextCompat.getColor(context, R.color.red)
                    : ContextCompat.getColor(context, R.color.black)));
            lbValue.setTextColor((sign.equals("2") ? ContextCompat.getColor(context, R.color.red)
                    : ContextCompat.getColor(context, R.color.black)));

        }

    }


}
