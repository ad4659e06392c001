/*
 * Lists a booker's passengers in a RecyclerView and filters them by a search string. It keeps two
 * lists. passenger_list is the full set that the filter searches, and passenger_Filterlist is what
 * the rows and the item count read; the filter or updateData swaps it in. Tapping the delete icon
 * passes the record and position to the activity's CallChild. Tapping anywhere else on the row
 * saves that passenger into GlobalPassengerPreference, opens BookerPaxDashboardActivity and
 * finishes the list screen. Both click paths require the activity to be a
 * BookerPassengerListActivity.
 */
package com.teldanor.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.limoalliance.elite.R;
import com.teldanor.BookerSection.BookerPassengerListActivity;
import com.teldanor.BookerSection.BookerPaxDashboardActivity;
import com.teldanor.Model.Response.BookerPassengerListResponseGSRecord;
import com.teldanor.Utility.GlobalPassengerPreference;

import java.util.ArrayList;
import java.util.List;

public class BookerPaxListAdapter extends RecyclerView.Adapter<BookerPaxListAdapter.Passenger_ViewHolder> implements Filterable {
    /**
     * Both fields start as the same list object. Filtering replaces only passenger_Filterlist, so
     * the full list stays available for the next query.
     */
    private List<BookerPassengerListResponseGSRecord> passenger_list,passenger_Filterlist;
    private Activity activity ;
    private GlobalPassengerPreference preferences =null;

    public BookerPaxListAdapter(BookerPassengerListActivity activity_, List<BookerPassengerListResponseGSRecord> passenger_list) {
        this.passenger_list = passenger_list;
        this.passenger_Filterlist = passenger_list;
        this.activity=activity_;
        preferences=GlobalPassengerPreference.getInstance(activity_);
    }


    @Override
    public Passenger_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_booker_list, parent, false);

        return new Passenger_ViewHolder(itemView, this);
    }



    @Override
    public void onBindViewHolder(Passenger_ViewHolder holder, int position) {
        // Reads the filtered list, so positions match what the user currently sees rather than the
        // full list.
        BookerPassengerListResponseGSRecord newcoming = passenger_Filterlist.get(position);
        holder.txt_account_no.setText("Account#: "+newcoming.getAccount_no());
        // The text is built by string concatenation, so a null first or last name shows as the
        // word "null".
        holder.txt_name.setText(" "+newcoming.getFirst_name()+" "+newcoming.getLast_name());
        holder.txt_email.setText(" "+newcoming.getEmail());
        holder.txt_phone.setText(" "+newcoming.getMobile());
        holder.txt_account_type.setText(" "+newcoming.getAccount_type());
    }

    /**
     * Replaces only the displayed list and leaves passenger_list untouched. It does not notify, so
     * the caller must call notifyDataSetChanged. The next filter run starts again from
     * passenger_list.
     */
    public void updateData(List<BookerPassengerListResponseGSRecord> diventry) {
        this.passenger_Filterlist = diventry;
    }


    @Override
    public int getItemCount() {
        return passenger_Filterlist.size();
    }


    @Override
    public Filter getFilter() {

        // A new Filter is created on each call. Android's Filter runs performFiltering on a worker
        // thread and publishResults on the UI thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<BookerPassengerListResponseGSRecord> resultList;
                if (charString.isEmpty()) {
                    // The filtered list itself is only assigned in publishResults, on the UI
                    // thread.
                    resultList = passenger_list;
                } else {
                    List<BookerPassengerListResponseGSRecord> filteredList = new ArrayList<>();
                    // Example: the query "SMI" lowercases to "smi" and matches the last name
                    // "Smith". The query "104" matches the account number "A1049". Account numbers
                    // are compared against the raw query, so that match is case-sensitive while
                    // name matches are not.
                    for (BookerPassengerListResponseGSRecord row : passenger_list) {

                        // match on first name, last name or account number
                        if (row.getFirst_name().toLowerCase().contains(charString.toLowerCase()) || row.getLast_name().toLowerCase().contains(charString.toLowerCase())||row.getAccount_no().contains(charSequence))
                        {
                            filteredList.add(row);
                        }
                    }
                    resultList = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                passenger_Filterlist = (ArrayList<BookerPassengerListResponseGSRecord>) filterResults.values;
                // Every row is rebound because the filtered list can differ from the previous one
                // in length and order.
                notifyDataSetChanged();
            }
        };
    }


    public class Passenger_ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txt_account_no,txt_name,txt_email,txt_phone,txt_account_type;
        ImageView img_delete;
        BookerPaxListAdapter booker_passenger_list_adapter;

        public Passenger_ViewHolder(View itemView,BookerPaxListAdapter booker_passenger_list_adapter) {
            super(itemView);
            txt_account_no = (TextView)itemView.findViewById(R.id.lb_ac_no);
            txt_name = (TextView)itemView.findViewById(R.id.lb_name_value);
            txt_email = (TextView)itemView.findViewById(R.id.lb_email_value);
            txt_phone = (TextView)itemView.findViewById(R.id.lb_phone_value);
            txt_account_type = (TextView)itemView.findViewById(R.id.lb_acc_type_value);
            img_delete = (ImageView)itemView.findViewById(R.id.img_delete);
            // One listener serves both the delete icon and the whole row, and onClick tells them
            // apart by view id.
            img_delete.setOnClickListener(this);
            itemView.setOnClickListener(this);
            this.booker_passenger_list_adapter = booker_passenger_list_adapter;

        }



        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Looked up in the filtered list, so the record matches the row shown at that
            // position.
            BookerPassengerListResponseGSRecord auto_address_model = passenger_Filterlist.get(position);
            if(v.getId()==R.id.img_delete){
                ((BookerPassengerListActivity)activity).CallChild(auto_address_model,position);
            }
            else {
                Intent i_passdetail=new Intent(v.getContext(), BookerPaxDashboardActivity.class);
                // Before the dashboard starts, the tapped passenger's name, mobile, email, user id
                // and account id are written to the shared preferences, and the booker account
                // type is reset to an empty string.
                preferences.setFIRST_NAME(auto_address_model.getFirst_name());
                preferences.setLAST_NAME(auto_address_model.getLast_name());
                preferences.setMobile(auto_address_model.getMobile());
                preferences.setEmail(auto_address_model.getEmail());

                preferences.setID(auto_address_model.getUser_id());
                preferences.setAccountId(auto_address_model.getAccount_id());
                preferences.setBookerAccountType("");
                v.getContext().startActivity(i_passdetail);
                // Finishing the list activity removes it from the back stack, so pressing Back on
                // the dashboard does not return to this list.
                activity.finish();

            }
        }


    }
}
