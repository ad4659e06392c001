/*
 * Shows a reservation's additional passengers in a RecyclerView, one numbered row each with a
 * name, an optional mobile number and edit/delete controls. The adapter holds the list by
 * reference, so the hosting screen's changes to it appear once the adapter is notified. A tap on
 * the row or its edit icon passes the passenger and position to the activity's EditStop. A tap on
 * the cross icon passes the position to DeleteStop. Both paths require the activity to be a
 * ReservationPaymentScreen, because the click handlers cast it to that type.
 */
package com.teldanor.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.limoalliance.elite.R;
import com.teldanor.Model.Response.GetReservationResponseGSRecordsAdditionalPassanger;
import com.teldanor.RideLater.ReservationPaymentScreen;
import com.teldanor.Utility.GlobalPassengerPreference;

import java.util.List;

public class AdditionalPassengersAdapter extends RecyclerView.Adapter<AdditionalPassengersAdapter.Passenger_ViewHolder> {
    private List<GetReservationResponseGSRecordsAdditionalPassanger> passengerList;
    private Activity activity;
    /**
     * Read on every bind to get the stored id that decides whether the delete control is hidden.
     */
    private GlobalPassengerPreference preference;

    public AdditionalPassengersAdapter(Activity activity,List<GetReservationResponseGSRecordsAdditionalPassanger> passengerList) {
        this.passengerList = passengerList;
        this.activity=activity;
        preference=GlobalPassengerPreference.getInstance(activity);
    }


    @Override
    public Passenger_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_passengers, parent, false);

        return new Passenger_ViewHolder(itemView, this);
    }



    @Override
    public void onBindViewHolder(Passenger_ViewHolder holder, int position) {
        holder.txt_stop_sr.setText(null);

        GetReservationResponseGSRecordsAdditionalPassanger passenger = passengerList.get(position);

        // Numbering is one-based: position 0 shows "1." and position 4 shows "5.".
        holder.txt_stop_sr.setText((position+1)+".");
        holder.txt_stop_name.setText(passenger.getFirstName()+" "+passenger.getLastName());
        // Rows are recycled, so visibility is set in both branches. An empty mobile hides the
        // field instead of showing "()".
        if (passenger.getMobile().length()>0) {
            holder.txt_stop_time.setVisibility(View.VISIBLE);
            holder.txt_stop_time.setText("(" + passenger.getMobile() + ")");
        }
        else
            holder.txt_stop_time.setVisibility(View.GONE);

        // The comparison ignores case, so ids "ab12" and "AB12" match and that row gets no delete
        // icon.
        if(passenger.getPassengerId().equalsIgnoreCase(preference.getID())) {
            holder.imgStops.setVisibility(View.GONE);
        }
        else {
            holder.imgStops.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public int getItemCount() {
        return passengerList.size();
    }

    public class Passenger_ViewHolder extends RecyclerView.ViewHolder   {
        @BindView(R.id.lb_stop_sr)
        TextView txt_stop_sr;
        @BindView(R.id.lb_stop_add)
        TextView txt_stop_name;
        @BindView(R.id.lb_stop_time)
        TextView txt_stop_time;
        @BindView(R.id.img_edit)
        ImageView imgEdit;
        @BindView(R.id.llDetails)
        LinearLayout llDetails;
        @BindView(R.id.img_cross)
        ImageView imgStops;
        AdditionalPassengersAdapter passenger_list_adapter;


        public Passenger_ViewHolder(View itemView,AdditionalPassengersAdapter passenger_list_adapter ) {
            super(itemView);
            ButterKnife.bind(this,itemView);

            this.passenger_list_adapter = passenger_list_adapter;
        }


        @OnClick(R.id.img_edit)
        void EditBtn() {
            int position = getAdapterPosition();
            // getAdapterPosition returns NO_POSITION while a row is being removed or before the
            // layout catches up. In that case the tap is ignored rather than indexing the list
            // with -1.
            if (position == RecyclerView.NO_POSITION) return;
            // Taken from the same list that onBindViewHolder reads, so the passenger matches the
            // row that was tapped.
            GetReservationResponseGSRecordsAdditionalPassanger passenger = passengerList.get(position);
            ((ReservationPaymentScreen) activity).EditStop(passenger,position);

        }

        @OnClick(R.id.llDetails)
        void EditLinBtn() {
            int position = getAdapterPosition();
            // Same handling as EditBtn, so a tap anywhere on the details area opens the same edit
            // path as the edit icon.
            if (position == RecyclerView.NO_POSITION) return;
            GetReservationResponseGSRecordsAdditionalPassanger passenger = passengerList.get(position);
            ((ReservationPaymentScreen) activity).EditStop(passenger,position);

        }

        @OnClick(R.id.img_cross)
        void DeleteBtn() {
            int position = getAdapterPosition();
            // Unlike the edit handlers, only the position is passed on, not the passenger record.
            if (position == RecyclerView.NO_POSITION) return;
            ((ReservationPaymentScreen) activity).DeleteStop(position);

        }
    }
}
