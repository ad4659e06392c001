/*
 * Lists ongoing trips in a RecyclerView, one past_list_adapter row per OnGoingResponseGSRecord,
 * and links each row to two actions on the host screen. onBindViewHolder copies the trip's details
 * into fixed label/value pairs: booking number, pickup date and time, route, job status, converted
 * fare, passenger, chauffeur, plate and stop count. A row tap opens JobUpdateScreenNew for that
 * trip's reservation. A tap on the stops label asks OnGoingListActivity for the stop status at
 * that position. Both click paths read the adapter's list by position at tap time, so the list
 * must still match what is displayed.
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
import com.teldanor.ReservationListing.OnGoingListActivity;
import com.teldanor.RideNow.JobUpdateScreenNew;
import com.teldanor.Utility.Utility;
import com.teldanor.Utility.UtilityCommon;

import java.util.List;

public class OnGoing_List_Adapter extends RecyclerView.Adapter<OnGoing_List_Adapter.Location_ViewHolder> {

    private List<OnGoingResponseGSRecord> getUpcomingTripsRespTripLists;
    /**
     * Used as the context for date and time formatting and for starting the details screen. For
     * the stops action it is cast to OnGoingListActivity.
     */
    private Activity activity;

    public OnGoing_List_Adapter(Activity activity, List<OnGoingResponseGSRecord> getUpcomingTripsRespTripLists) {

        this.getUpcomingTripsRespTripLists = getUpcomingTripsRespTripLists;
        this.activity = activity;
    }

    @Override
    public Location_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Every row uses the same layout. attachToRoot is false because the RecyclerView attaches
        // the view itself.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.past_list_adapter, parent, false);
        return new Location_ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(final Location_ViewHolder holder, int position) {
        // Binding is skipped when the list is null or empty, and the row then keeps whatever its
        // views already held.
        if (getUpcomingTripsRespTripLists != null && getUpcomingTripsRespTripLists.size() > 0) {
            OnGoingResponseGSRecord upcomingTripsRespTripList = getUpcomingTripsRespTripLists.get(position);

            // Set visible on every bind, so the three detail blocks show regardless of their state
            // in the layout.
            holder.layoutVT.setVisibility(View.VISIBLE);
            holder.layoutPAX.setVisibility(View.VISIBLE);
            holder.layoutPhn.setVisibility(View.VISIBLE);

            // Dashes are stripped from the confirmation id, so "AB-1234-5" becomes "AB12345".
            holder.lbBookIngNo.setText("" + upcomingTripsRespTripList.getConf_id().replaceAll("-", ""));
            // The raw time and date are trimmed before Utility formats them, and a leading space
            // is added in front of each result.
            holder.lbBookingTime.setText(" " + Utility.formatted_time(activity, upcomingTripsRespTripList.getPu_time().trim()));
            holder.lbBookingDate.setText(" " + Utility.formatted_date(activity, upcomingTripsRespTripList.getPu_date().trim()));
            holder.lbPickUp.setText(upcomingTripsRespTripList.getPickup());
            holder.lbDropOff.setText(upcomingTripsRespTripList.getDropoff());

            // The fare block is reused for the job status. Its label reads "Job Status: ", and the
            // concatenation turns a missing status into the text "null".
            holder.totalFareText.setText("Job Status: ");
            holder.totalFare.setText("" + upcomingTripsRespTripList.getStatus());
            // The converted amount shows only when a currency symbol exists, written as symbol,
            // space, total: "$" and "120.00" give "$ 120.00". Otherwise the view is hidden, so a
            // recycled row drops the old amount.
            if (upcomingTripsRespTripList.getCustomer_converted_currency_symbol() == null ||
                    upcomingTripsRespTripList.getCustomer_converted_currency_symbol().isEmpty()) {
                holder.totalFareConverted.setVisibility(View.GONE);
            } else {
                holder.totalFareConverted.setVisibility(View.VISIBLE);
                holder.totalFareConverted.setText(upcomingTripsRespTripList.getCustomer_converted_currency_symbol() + " " +
                        upcomingTripsRespTripList.getCustomer_converted_grand_total());
            }

            holder.lbPaxTitle.setText("Passenger(s):");
            holder.lbPaxValue.setText("" + upcomingTripsRespTripList.getPassenger_name());

            holder.lbPhnTitle.setText("Chauffeur:");
            holder.lbPhnValue.setText(upcomingTripsRespTripList.getPrimary_driver_name());

            holder.lbVtTitle.setText("Plate No.:");
            holder.lbVtValue.setText(upcomingTripsRespTripList.getPlate_number());

            holder.lbStTitle.setText("Stop(s):");
            // Null or empty shows "N/A" and hides the View Stops label. "0" shows "0" and also
            // hides it. Any other value, such as "2", is shown as is and reveals the label, whose
            // tap calls ViewStopsBtn.
            if (upcomingTripsRespTripList.getNo_of_stops() == null || upcomingTripsRespTripList.getNo_of_stops().isEmpty() || upcomingTripsRespTripList.getNo_of_stops().equals("0")) {
                holder.lb_st_view.setVisibility(View.GONE);
                holder.lbStValue.setText(upcomingTripsRespTripList.getNo_of_stops() != null && !upcomingTripsRespTripList.getNo_of_stops().isEmpty() ? upcomingTripsRespTripList.getNo_of_stops() : "N/A");
            } else {
                holder.lb_st_view.setVisibility(View.VISIBLE);
                holder.lbStValue.setText(upcomingTripsRespTripList.getNo_of_stops() != null && !upcomingTripsRespTripList.getNo_of_stops().isEmpty() ? "" + upcomingTripsRespTripList.getNo_of_stops() : "N/A");
            }
        }
    }

    @Override
    public int getItemCount() {
        return getUpcomingTripsRespTripLists.size();
    }

    /**
     * An inner class, so both click handlers use the adapter's list and activity directly.
     */
    public class Location_ViewHolder extends RecyclerView.ViewHolder {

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

        @BindView(R.id.lb_pn_value)
        TextView lbPhnValue;
        @BindView(R.id.lb_pn_title)
        TextView lbPhnTitle;
        @BindView(R.id.pn_layout)
        RelativeLayout layoutPhn;

        @BindView(R.id.vt_layout)
        RelativeLayout layoutVT;
        @BindView(R.id.lb_vt_title)
        TextView lbVtTitle;
        @BindView(R.id.lb_vt_value)
        TextView lbVtValue;

        @BindView(R.id.pax_layout)
        RelativeLayout layoutPAX;
        @BindView(R.id.lb_pax_title)
        TextView lbPaxTitle;
        @BindView(R.id.lb_pax_value)
        TextView lbPaxValue;

        @BindView(R.id.stops_count_layout)
        LinearLayout layoutSC;
        @BindView(R.id.lb_st_title)
        TextView lbStTitle;
        @BindView(R.id.lb_st_value)
        TextView lbStValue;
        @BindView(R.id.lb_st_view)
        TextView lb_st_view;
        @BindView(R.id.rlEstimatedFareLayout)
        RelativeLayout rlEstimatedFareLayout;

        OnGoing_List_Adapter location_list_adapter;

        public Location_ViewHolder(View itemView, OnGoing_List_Adapter location_list_adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.location_list_adapter = location_list_adapter;
        }

        /**
         * Binds to the whole row. A tap while the position is NO_POSITION (-1), such as during
         * removal, is ignored.
         */
        @OnClick
        void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Passes the tapped trip's reservation id and the ACTIVITY_ONGOING_LIST marker as
            // extras.
            Intent intent = new Intent(activity, JobUpdateScreenNew.class);
            intent.putExtra(UtilityCommon.EXTRA_DATA, getUpcomingTripsRespTripLists.get(position).getReservation_id());
            intent.putExtra(UtilityCommon.EXTRA_ACTIVITY_TYPE, UtilityCommon.ACTIVITY_ONGOING_LIST);
            activity.startActivity(intent);
        }

        /**
         * The host must be an OnGoingListActivity, since activity is cast to it. The handler
         * passes the adapter position rather than the record itself.
         */
        @OnClick(R.id.lb_st_view)
        void ViewStopsBtn() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            ((OnGoingListActivity) activity).getStopsStatus(getAdapterPosition());
        }

    }
}
