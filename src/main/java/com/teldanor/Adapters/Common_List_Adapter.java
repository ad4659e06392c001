/*
 * Lists trips in a RecyclerView for two screens, upcoming and past, selected by a string that
 * names a Constants value. Rows come from past_list_adapter and are bound through ButterKnife.
 * onBindViewHolder fills the shared booking fields, then shows or hides per-screen sections and
 * fills fare and stops. Tapping a row opens PastUpcomingDetailScreen with the reservation id, the
 * screen name and the fare flag. Tapping the stops label asks the hosting list activity for that
 * row's stops. updateList appends to the same list the adapter reads.
 */
package com.teldanor.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.limoalliance.elite.R;
import com.teldanor.Model.Response.OnGoingScreenGS.OnGoingResponseGSRecord;
import com.teldanor.ReservationListing.PastListActivity;
import com.teldanor.ReservationListing.PastUpcomingDetailScreen;
import com.teldanor.ReservationListing.UpcomingListActivity;
import com.teldanor.Utility.Constants;
import com.teldanor.Utility.GlobalPassengerPreference;
import com.teldanor.Utility.Utility;
import com.teldanor.Utility.UtilityCommon;

import java.util.List;

public class Common_List_Adapter extends RecyclerView.Adapter<Common_List_Adapter.Location_ViewHolder> {

    /**
     * The caller's list, held without copying. updateList appends to it and click handlers read
     * it, so its order defines adapter positions.
     */
    private List<OnGoingResponseGSRecord> getUpcomingTripsRespTripLists;
    private Activity activity;
    /**
     * Must equal the name of a Constants value. It is parsed on every bind and also forwarded to
     * the detail screen.
     */
    private String activityCalling;
    /**
     * Only forwarded to the detail screen; binding does not read it.
     */
    private String showFareToCustomer;
    private GlobalPassengerPreference passengerPreference;

    public Common_List_Adapter(Activity activity, List<OnGoingResponseGSRecord> dataList, String filterAllDataList, String SHOW_FARE_TO_CUSTOMER) {

        this.getUpcomingTripsRespTripLists = dataList;
        this.activity = activity;
        this.activityCalling = filterAllDataList;
        this.showFareToCustomer = SHOW_FARE_TO_CUSTOMER;
        this.passengerPreference = GlobalPassengerPreference.getInstance(activity);
    }

    @Override
    public Location_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.past_list_adapter, parent, false);
        Location_ViewHolder vh = new Location_ViewHolder(v, this);
        return vh;
    }

    @Override
    public void onBindViewHolder(Location_ViewHolder holder, int position) {
        // This is a global switch, not a per-row one: any value other than "Y" (case ignored)
        // hides the fare block on every row. Both visibilities are set explicitly because recycled
        // rows keep the state left by their previous binding.
        if (UtilityCommon.show_prices_in_app.equalsIgnoreCase("Y")) {
            holder.rlEstimatedFareLayout.setVisibility(View.VISIBLE);
        } else {
            holder.rlEstimatedFareLayout.setVisibility(View.GONE);
        }

        if (getUpcomingTripsRespTripLists != null && getUpcomingTripsRespTripLists.size() > 0) {
            OnGoingResponseGSRecord onGoingResponseGSRecord = getUpcomingTripsRespTripLists.get(position);

            holder.lbBookIngNo.setText(onGoingResponseGSRecord.getConf_id().replaceAll("-", "") + "");
            // Time and date are trimmed before Utility formats them, and a leading space is
            // prepended to each.
            holder.lbBookingTime.setText(" " + Utility.formatted_time(activity, onGoingResponseGSRecord.getPu_time().trim()));
            holder.lbBookingDate.setText(" " + Utility.formatted_date(activity, onGoingResponseGSRecord.getPu_date().trim()));
            holder.lbPickUp.setText(onGoingResponseGSRecord.getPickup());
            holder.lbDropOff.setText(onGoingResponseGSRecord.getDropoff());


            // valueOf throws IllegalArgumentException if activityCalling is not exactly a
            // Constants name, and NullPointerException if it is null. The two case labels are enum
            // constants that share their names with the activity classes.
            switch (Constants.valueOf(activityCalling)) {
                case UpcomingListActivity:
                    holder.layoutTapToView.setVisibility(View.VISIBLE);
                    holder.layoutVT.setVisibility(View.VISIBLE);
                    holder.layoutPN.setVisibility(View.VISIBLE);
                    holder.layoutPAX.setVisibility(View.VISIBLE);

                    holder.lbVtTitle.setText("Vehicle:");
                    holder.lbVtValue.setText(onGoingResponseGSRecord.getVehicle_type_title() + "");
                    // A stop count that is null, empty or "0" hides the View Stops label. The
                    // count then shows "N/A" for null or empty, and "0" as it is. For "3", the
                    // label is visible and the count reads "3".
                    if (onGoingResponseGSRecord.getNo_of_stops() == null || onGoingResponseGSRecord.getNo_of_stops().isEmpty() || onGoingResponseGSRecord.getNo_of_stops().equals("0")) {
                        holder.lb_st_view.setVisibility(View.GONE);
                        holder.lbStValue.setText(onGoingResponseGSRecord.getNo_of_stops() != null && !onGoingResponseGSRecord.getNo_of_stops().isEmpty() ? onGoingResponseGSRecord.getNo_of_stops() : "N/A");
                    }else {
                        holder.lb_st_view.setVisibility(View.VISIBLE);
                        holder.lbStValue.setText(onGoingResponseGSRecord.getNo_of_stops() != null && !onGoingResponseGSRecord.getNo_of_stops().isEmpty() ? onGoingResponseGSRecord.getNo_of_stops() + "" : "N/A");
                    }
                    holder.lbPnTitle.setText("Phone No.");
                    holder.lbPnValue.setText(onGoingResponseGSRecord.getPassenger_phone_no() + "");
                    holder.lbPaxTitle.setText("Passenger(s)");
                    holder.lbPaxValue.setText(onGoingResponseGSRecord.getPassenger_name() + "");

                    holder.totalFareText.setText("Estimated Fare: ");
                    // A blank symbol becomes an empty string, which leaves a leading space before
                    // the amount.
                    String currencySymbol = onGoingResponseGSRecord.getCurrency_symbol() != null
                            && !onGoingResponseGSRecord.getCurrency_symbol().isEmpty()
                            ? onGoingResponseGSRecord.getCurrency_symbol() : "";
                    // Parsed as a float and printed with two decimals in the default locale, so
                    // "125.5" becomes "125.50", or "125,50" where a comma is the decimal
                    // separator. A non-numeric value throws NumberFormatException; null or empty
                    // prints "0.00".
                    String amount = onGoingResponseGSRecord.getGrand_total() != null
                            && !onGoingResponseGSRecord.getGrand_total().isEmpty()
                            ? String.format("%.2f", Float.parseFloat(onGoingResponseGSRecord.getGrand_total())) : "0.00";
                    holder.totalFare.setText(currencySymbol + " " + amount);
                    // The converted fare is shown only when a converted symbol is present. Its
                    // total is shown as received, with no reformatting.
                    if (onGoingResponseGSRecord.getCustomer_converted_currency_symbol() != null && !onGoingResponseGSRecord.getCustomer_converted_currency_symbol().isEmpty()) {
                        holder.totalFareConverted.setVisibility(View.VISIBLE);
                        holder.totalFareConverted.setText(onGoingResponseGSRecord.getCustomer_converted_currency_symbol() + " " + onGoingResponseGSRecord.getCustomer_converted_grand_total());
                    } else {
                        holder.totalFareConverted.setVisibility(View.GONE);
                    }
                    break;
                // Past trips reuse the vehicle row to show booking status and hide phone,
                // passengers and tap-to-view, which the upcoming branch shows. Setting every state
                // here keeps recycled rows consistent.
                case PastListActivity:
                    // currencySymbol and amount reuse the variables declared in the upcoming case,
                    // because all switch cases share one scope.
                    currencySymbol = onGoingResponseGSRecord.getCurrency_symbol() != null
                            && !onGoingResponseGSRecord.getCurrency_symbol().isEmpty()
                            ? onGoingResponseGSRecord.getCurrency_symbol() : "";
                    amount = onGoingResponseGSRecord.getGrand_total() != null
                            && !onGoingResponseGSRecord.getGrand_total().isEmpty()
                            ? String.format("%.2f", Float.parseFloat(onGoingResponseGSRecord.getGrand_total())) : "0.00";
                    holder.totalFareText.setText("Fare: ");
                    holder.totalFare.setText(currencySymbol + " " + amount);
                    holder.lbVtTitle.setText("Booking Status:");
                    holder.lbVtValue.setText(onGoingResponseGSRecord.getStatus());
                    if (onGoingResponseGSRecord.getCustomer_converted_currency_symbol() != null && !onGoingResponseGSRecord.getCustomer_converted_currency_symbol().isEmpty()) {
                        holder.totalFareConverted.setVisibility(View.VISIBLE);
                        holder.totalFareConverted.setText(onGoingResponseGSRecord.getCustomer_converted_currency_symbol() + " " + onGoingResponseGSRecord.getCustomer_converted_grand_total());
                    } else {
                        holder.totalFareConverted.setVisibility(View.GONE);
                    }

                    holder.layoutVT.setVisibility(View.VISIBLE);
                    holder.layoutPN.setVisibility(View.GONE);
                    holder.layoutPAX.setVisibility(View.GONE);
                    holder.layoutTapToView.setVisibility(View.GONE);
                    if (onGoingResponseGSRecord.getNo_of_stops() == null || onGoingResponseGSRecord.getNo_of_stops().isEmpty() || onGoingResponseGSRecord.getNo_of_stops().equals("0")) {
                        holder.lb_st_view.setVisibility(View.GONE);
                        holder.lbStValue.setText(onGoingResponseGSRecord.getNo_of_stops() != null && !onGoingResponseGSRecord.getNo_of_stops().isEmpty() ? onGoingResponseGSRecord.getNo_of_stops() : "N/A");
                    }else {
                        holder.lb_st_view.setVisibility(View.VISIBLE);
                        holder.lbStValue.setText(onGoingResponseGSRecord.getNo_of_stops() != null && !onGoingResponseGSRecord.getNo_of_stops().isEmpty() ? onGoingResponseGSRecord.getNo_of_stops() + "" : "N/A");
                    }
                    break;
                // Any other Constants value leaves the per-screen views as they were.
                default:
                    break;
            }

        }
    }

    @Override
    public int getItemCount() {
        // Unlike onBindViewHolder, this has no null check, so the list passed to the constructor
        // must not be null.
        return getUpcomingTripsRespTripLists.size();
    }

    /**
     * Appends rather than replaces, and duplicate records are not filtered. notifyDataSetChanged
     * then rebinds every visible row.
     */
    public void updateList(List<OnGoingResponseGSRecord> list) {

        // This changes the caller's list as well, since the adapter holds that same reference.
        getUpcomingTripsRespTripLists.addAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * Non-static so its click handlers can read the adapter's list and activity; the constructor
     * fills the annotated fields.
     */
    public class Location_ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rlEstimatedFareLayout)
        RelativeLayout rlEstimatedFareLayout;
        @BindView(R.id.lb_booking_no)
        TextView lbBookIngNo;
        @BindView(R.id.lb_date)
        TextView lbBookingDate;
        @BindView(R.id.lb_time)
        TextView lbBookingTime;
        @BindView(R.id.lb_pick_up)
        TextView lbPickUp;
        @BindView(R.id.lb_drop_off)
        TextView lbDropOff;
        @BindView(R.id.totalFare)
        TextView totalFare;
        @BindView(R.id.totalFareConverted)
        TextView totalFareConverted;
        @BindView(R.id.totalFareText)
        TextView totalFareText;
        @BindView(R.id.vt_layout)
        RelativeLayout layoutVT;
        @BindView(R.id.stops_count_layout)
        LinearLayout layoutSC;
        @BindView(R.id.pn_layout)
        RelativeLayout layoutPN;
        @BindView(R.id.pax_layout)
        RelativeLayout layoutPAX;
        @BindView(R.id.layout_tap_to_view)
        RelativeLayout layoutTapToView;
        @BindView(R.id.lb_vt_title)
        TextView lbVtTitle;
        @BindView(R.id.lb_vt_value)
        TextView lbVtValue;
        @BindView(R.id.lb_st_title)
        TextView lbStTitle;
        @BindView(R.id.lb_st_value)
        TextView lbStValue;
        @BindView(R.id.lb_pn_title)
        TextView lbPnTitle;
        @BindView(R.id.lb_pn_value)
        TextView lbPnValue;
        @BindView(R.id.lb_pax_title)
        TextView lbPaxTitle;
        @BindView(R.id.lb_pax_value)
        TextView lbPaxValue;
        @BindView(R.id.lb_st_view)
        TextView lb_st_view;

        Common_List_Adapter location_list_adapter;

        /**
         * Ignores taps while the row has no adapter position, such as during removal or before the
         * next layout. Any activity that is not a PastListActivity is cast to
         * UpcomingListActivity, so the adapter must be hosted by one of those two.
         */
        @OnClick(R.id.lb_st_view)
        void ViewStopsBtn() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if (activity instanceof PastListActivity) {
                ((PastListActivity) activity).getStopsStatus(getAdapterPosition());
            } else {
                ((UpcomingListActivity) activity).getStopsStatus(getAdapterPosition());
            }
        }

        public Location_ViewHolder(View itemView, Common_List_Adapter location_list_adapter) {
            super(itemView);
            // Fills every @BindView field and attaches both click listeners. It throws if a
            // required view is missing, so it must run before any binding.
            ButterKnife.bind(this, itemView);
            this.location_list_adapter = location_list_adapter;
        }

        /**
         * With no id given, this binds to the row root itself.
         */
        @OnClick
        void onClick(View view) {

            try {
                // If the row has no adapter position, pos is -1 and get throws
                // IndexOutOfBoundsException; the catch turns that into a logged no-op.
                int pos = getAdapterPosition();
                OnGoingResponseGSRecord onGoingResponseGSRecord = getUpcomingTripsRespTripLists.get(pos);

                Intent upcoming = new Intent(activity, PastUpcomingDetailScreen.class);
                // The detail screen receives the reservation id, the screen name that selected
                // this list's layout, and the fare flag as it was given.
                upcoming.putExtra(UtilityCommon.EXTRA_DATA, onGoingResponseGSRecord.getReservation_id());
                upcoming.putExtra(UtilityCommon.EXTRA_ACTIVITY_TYPE, activityCalling);
                upcoming.putExtra(UtilityCommon.EXTRA_SHOW_FARE_TO_CUSTOMER, showFareToCustomer);
                activity.startActivity(upcoming);

            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

}
