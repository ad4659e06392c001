/*
 * Lists the vehicles offered for a ride as cards. The card whose record id matches
 * selectedVehicleId reads "Selected" and every other card reads "Book". Whether the disclaimer and
 * the price area show depends on two "N" flags: showCalculatedOrNot, passed in, and the shared
 * UtilityCommon.show_prices_in_app. Taps go to the host activity, which must be a
 * VehicaleListScreen. The card passes its position, the price area passes the vehicle record and
 * the call icon passes nothing. The host changes the selection through setCurrentItemSelected,
 * which rebinds every card.
 */
package com.teldanor.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.limoalliance.elite.R;
import com.teldanor.Model.Response.GetVehicleListResponseGSVehicleRecords;
import com.teldanor.RideLater.VehicaleListScreen;
import com.teldanor.Utility.GlobalPassengerPreference;
import com.teldanor.Utility.UtilityCommon;
import com.squareup.picasso.Picasso;

import java.util.List;

public class Vehicle_List_Adapter extends RecyclerView.Adapter<Vehicle_List_Adapter.Passenger_ViewHolder> {

    private List<GetVehicleListResponseGSVehicleRecords> vehicleList;
    private Activity activity;
    /**
     * The constructor replaces these defaults, so the values passed must be non-null.
     * onBindViewHolder calls isEmpty and equalsIgnoreCase on all three.
     */
    private String selectedVehicleId = "", disclaimer = "", showCalculatedOrNot = "";
    /**
     * Supplies the fallback currency symbol when a record carries none.
     */
    private GlobalPassengerPreference preference;

    public Vehicle_List_Adapter(Activity activity, List<GetVehicleListResponseGSVehicleRecords> vehicleList, String disclaimer, String selectedVehicleId, String showCalculatedOrNot) {
        this.vehicleList = vehicleList;
        this.activity = activity;
        this.disclaimer = disclaimer;
        this.selectedVehicleId = selectedVehicleId;
        this.showCalculatedOrNot = showCalculatedOrNot;
        this.preference = GlobalPassengerPreference.getInstance(activity);

    }
    @Override
    public Passenger_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vehicals, parent, false);
        return new Passenger_ViewHolder(view, this);
    }

    public class Passenger_ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_vehicle_main)
        LinearLayout layoutVehicleMain;

        @BindView(R.id.linearLayout2)
        ConstraintLayout layoutPrice;

        @BindView(R.id.lb_fleet_name)
        TextView textFleetName;

        @BindView(R.id.lb_pass_cap)
        TextView textVehicle_specific_passenger_capacity;

        @BindView(R.id.lb_luggage_cap)
        TextView textVehicle_specific_luggage_capacity;

        @BindView(R.id.lb_total_fare)
        TextView textTotalamount;

        @BindView(R.id.lb_total_fare_converted)
        TextView textTotalamountConverted;

        @BindView(R.id.lb_disclaimer)
        TextView txtDisclaimer;

        @BindView(R.id.img_car)
        ImageView inactive_icon;

        @BindView(R.id.img_breakdown)
        ImageView imgBreakDown;

        @BindView(R.id.img_select)
        TextView imgSelect;

        Vehicle_List_Adapter vehicle_list_adapter;

        public Passenger_ViewHolder(View itemView, Vehicle_List_Adapter vehicle_list_adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.vehicle_list_adapter = vehicle_list_adapter;
        }

        @OnClick(R.id.img_call)
        public void CallBtnClick() {
            ((VehicaleListScreen) activity).CallBtnChildClick();
        }

        @OnClick(R.id.layout_vehicle_main)
        public void SelectBtnClick() {
            // Only the position is passed; the activity looks up the record itself.
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            ((VehicaleListScreen) activity).ClickedSelectBtn(pos);
        }

        @OnClick(R.id.linearLayout2)
        public void BreakDownBtnClick() {
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            // The price area tap, unlike the card tap, hands over the record itself.
            GetVehicleListResponseGSVehicleRecords getGSVehicleRecords = vehicleList.get(pos);
            ((VehicaleListScreen) activity).BreakDownChildClick(getGSVehicleRecords);
        }
    }


    @Override
    public void onBindViewHolder(final Passenger_ViewHolder holder, final int position) {
        GetVehicleListResponseGSVehicleRecords getGSVehicleRecords = vehicleList.get(position);
        // An empty disclaimer falls back to the vehicle_basefare_msg string resource.
        holder.txtDisclaimer.setText(disclaimer.isEmpty() ? activity.getResources().getString(R.string.vehicle_basefare_msg) : disclaimer);
        holder.textFleetName.setText(getGSVehicleRecords.getVehicle_type_title());
        holder.textVehicle_specific_luggage_capacity.setText(getGSVehicleRecords.getVehicle_specific_luggage_capacity() + " Lugg");
        holder.textVehicle_specific_passenger_capacity.setText(getGSVehicleRecords.getVehicle_specific_passenger_capacity() + " Pax");

        String currency_code = "";
        // Only null triggers the preference fallback; an empty symbol from the record is used as
        // is.
        if (getGSVehicleRecords.getReturnCurrencySymbol() != null) {
            currency_code = getGSVehicleRecords.getReturnCurrencySymbol();
        } else {
            currency_code = preference.getCURRENCY();
        }

        // The comparison ignores case, so id "abc" matches a selected id of "ABC". Both branches
        // set the text and the background, so a recycled card never keeps the previous card's
        // state.
        if (selectedVehicleId.equalsIgnoreCase(getGSVehicleRecords.getId())){
            holder.imgSelect.setText("Selected");
            holder.layoutVehicleMain.setBackgroundResource(R.drawable.vehicle_bg_selected);
        }else {
            holder.imgSelect.setText("Book");
            holder.layoutVehicleMain.setBackgroundResource(R.drawable.vehicle_bg);
        }

        // INVISIBLE rather than GONE keeps the disclaimer's space, so card height does not change
        // with the flag.
        if(showCalculatedOrNot.equalsIgnoreCase("N")){
            holder.txtDisclaimer.setVisibility(View.INVISIBLE);
        }else {
            holder.txtDisclaimer.setVisibility(View.VISIBLE);
        }

        // The flag is global, not per record. The total amount text below is still set even when
        // the price area is hidden.
        if (UtilityCommon.show_prices_in_app.equalsIgnoreCase("N")) {
            holder.layoutPrice.setVisibility(View.INVISIBLE);
        }else {

            holder.layoutPrice.setVisibility(View.VISIBLE);

            // The converted line shows only when a converted currency is present. For example,
            // "EUR" with total "45.00" shows "EUR 45.00".
            holder.textTotalamountConverted.setVisibility(View.GONE);
            if (getGSVehicleRecords.getCustomer_converted_currency() != null && !getGSVehicleRecords.getCustomer_converted_currency().isEmpty()) {
                holder.textTotalamountConverted.setVisibility(View.VISIBLE);
                holder.textTotalamountConverted.setText(getGSVehicleRecords.getCustomer_converted_currency() + " " + getGSVehicleRecords.getCustomer_converted_grand_total());
            } else {
                holder.textTotalamountConverted.setVisibility(View.GONE);
            }
        }

        // The currency is prefixed with no space, and a missing or empty total shows as "0.0". For
        // example, "$" and "120" give "$120", and no total gives "$0.0".
        holder.textTotalamount.setText(currency_code + ((getGSVehicleRecords.getTotalamount() != null && !getGSVehicleRecords.getTotalamount().isEmpty()) ? getGSVehicleRecords.getTotalamount() : "0.0"));


        // Picasso loads the image asynchronously with no_img_pic as placeholder and error
        // drawable. A failed download shows that drawable rather than reaching these catch blocks.
        try {
            String imageUrl = getGSVehicleRecords.getWeb_icon();
            // Only an exception thrown while the request is built lands in this catch, which
            // cancels any pending load and shows car_img_pic as the view's image.
            try {
                Picasso.get().load(imageUrl).placeholder(R.drawable.no_img_pic).error(R.drawable.no_img_pic).into(holder.inactive_icon);
            } catch (Exception e) {
                Picasso.get().cancelRequest(holder.inactive_icon);
                holder.inactive_icon.setImageResource(R.drawable.car_img_pic);
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (vehicleList != null ? vehicleList.size() : 0);
    }

    /**
     * Both the old and the new selected cards must redraw and their positions are not tracked, so
     * every row is rebound.
     */
    public void setCurrentItemSelected(String uuid) {
        this.selectedVehicleId = uuid;
        notifyDataSetChanged();
    }



}
