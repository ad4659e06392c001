/*
 * Shows booker payment records in a RecyclerView, one row per record, each built from the
 * booker_payment_item layout. onBindViewHolder fills five labelled lines as inline-coloured HTML.
 * A click on a row's email icon passes that row's record back to the hosting activity through
 * CallChild. The adapter keeps the caller's list reference rather than a copy, so binding and
 * click handling both read the caller's current contents.
 */
package com.teldanor.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.limoalliance.elite.R;
import com.teldanor.BookerSection.BookerPaxDashboardActivity;
import com.teldanor.BookerSection.BookerPaymentScreen;
import com.teldanor.Model.Response.BookerPaymentListResponseGSRecord;

import java.util.List;

public class BookerPaymentListAdapter extends RecyclerView.Adapter<BookerPaymentListAdapter.Passenger_ViewHolder> {

    /**
     * Read by both binding and the view holder's click handler; it must not be null, since
     * getItemCount calls size() on it.
     */
    private List<BookerPaymentListResponseGSRecord> passenger_list;
    /**
     * Must be a BookerPaymentScreen by the time the email icon is clicked, because onClick casts
     * it to reach CallChild.
     */
    private Activity activity;

    public BookerPaymentListAdapter(Activity activity, List<BookerPaymentListResponseGSRecord> passenger_list) {
        this.passenger_list = passenger_list;
        this.activity = activity;
    }
    @Override
    public Passenger_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.booker_payment_item, parent, false);
        Passenger_ViewHolder vh = new Passenger_ViewHolder(v,this);
        return vh;
    }

    @Override
    public void onBindViewHolder(Passenger_ViewHolder holder, int position) {
        BookerPaymentListResponseGSRecord passenger = passenger_list.get(position);
        // Dashes are stripped from the confirmation id, so "AB-12-3" shows as "AB123"; the label
        // is black and the value orange-red. FROM_HTML_MODE_LEGACY needs API level 24 or later.
        holder.txt_payment_no.setText(Html.fromHtml("<font color='#000000'> Booking No. : </font>"+ "<font color='#e77058'>" +
                passenger.getConf_id().replaceAll("-","") + "</font>", Html.FROM_HTML_MODE_LEGACY));
        holder.txtPickUpDateTime.setText(Html.fromHtml("<font color='#000000'> Pick-up Date/Time : </font>"+ "<font color='#626262'>" +
                passenger.getPdate() + "</font>", Html.FROM_HTML_MODE_LEGACY));
        holder.txt_Pass_Name.setText(Html.fromHtml("<font color='#000000'> Passenger Name : </font>"+ "<font color='#626262'>" +
                passenger.getPname() + "</font>", Html.FROM_HTML_MODE_LEGACY));
        holder.txt_payment_method.setText(Html.fromHtml("<font color='#000000'> Payment Method : </font>"+ "<font color='#626262'>" +
                passenger.getPayment_method() + "</font>", Html.FROM_HTML_MODE_LEGACY));
        // Symbol and amount are joined with no space between them, so "$" and "45.00" show as
        // "$45.00".
        holder.txt_Total.setText(Html.fromHtml("<font color='#000000'> Total Amount : </font>"+ "<font color='#626262'>" +
                passenger.getCurrency_symbol() + passenger.getTotal_payment() + "</font>", Html.FROM_HTML_MODE_LEGACY));
    }

    @Override
    public int getItemCount() {
        return passenger_list.size();
    }

    public class Passenger_ViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {

        TextView txt_payment_no, txtPickUpDateTime, txt_Pass_Name, txt_payment_method, txt_Total;
        ImageView img_email;
        BookerPaymentListAdapter booker_passenger_list_adapter;

        public Passenger_ViewHolder(View v, BookerPaymentListAdapter booker_passenger_list_adapter)
        {
            super(v);
            txt_payment_no = (TextView) v.findViewById(R.id.lb_payment_no);
            txtPickUpDateTime = (TextView) v.findViewById(R.id.lb_pickdate);
            txt_Pass_Name = (TextView) v.findViewById(R.id.lb_payment_name);
            txt_payment_method = (TextView) v.findViewById(R.id.lb_payment_method);
            txt_Total = (TextView) v.findViewById(R.id.lb_total_amount);
            img_email = (ImageView) v.findViewById(R.id.b_pass_email);
            // Only the email icon gets this holder as its click listener, so only its clicks reach
            // onClick.
            img_email.setOnClickListener(this);
            this.booker_passenger_list_adapter = booker_passenger_list_adapter;

        }

        @Override
        public void onClick(View view) {

            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the row is being removed
            // or the data changed before layout, so the click is ignored then, as in the
            // guarded click in Common_List_Adapter.
            int position = this.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Reads the outer adapter's list directly, which works because the holder is a
            // non-static inner class.
            BookerPaymentListResponseGSRecord passenger = passenger_list.get(position);

            switch (view.getId()) {

                case R.id.b_pass_dashboard:
                    Intent i = new Intent(view.getContext(), BookerPaxDashboardActivity.class);
                    view.getContext().startActivity(i);
                    // The current screen is finished after the dashboard starts, so it is removed
                    // from the back stack.
                    activity.finish();
                    break;

                case R.id.b_pass_email:
                    ((BookerPaymentScreen) activity).CallChild(passenger);
                break;
            }
        }
    }
}
