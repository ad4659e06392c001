/*
 * Shows a list of drivers, and each row carries the capitalised name, the estimated fare, an
 * optional discounted fare, the distance text, a photo and a checkbox. Selection lives in the
 * items themselves: tapping a row flips the item's checked flag in the list and mirrors it on the
 * checkbox. Because of this, the tick survives row recycling, and the caller can read the choice
 * back from the same list. Fare amounts and the currency symbol arrive as strings on each item and
 * are parsed again on every bind.
 */
package com.teldanor.Adapters;

import android.app.Activity;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.limoalliance.elite.R;
import com.teldanor.Model.Response.GetCarListResponse;
import com.teldanor.Utility.CircleImageView;
import com.teldanor.Utility.Utility;
import com.teldanor.Utility.UtilityCommon;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class FavouriteDriverCustomAdapter extends BaseAdapter {

    public Activity activity;
    /**
     * Held by reference, not copied; the checked flags of its elements are changed in place by row
     * taps.
     */
    private ArrayList<GetCarListResponse> getFavouriteDriverList;

    public FavouriteDriverCustomAdapter(Activity activity, ArrayList<GetCarListResponse> driverList) {
        this.activity = activity;
        this.getFavouriteDriverList = driverList;
    }

    @Override
    public int getCount() {
        return getFavouriteDriverList.size();
    }

    @Override
    public Object getItem(int position) {
        return getFavouriteDriverList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Inflation and view lookup happen only for a new row; recycled rows reuse the holder
        // stored in the tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getLayoutInflater();
            convertView = inflater.inflate(R.layout.list_itme_fav_driver, null);

            holder = new ViewHolder();
            holder.fav_diver_layout = (LinearLayout) convertView.findViewById(R.id.fav_diver_layout);
            holder.fav_driver_img = (com.teldanor.Utility.CircleImageView) convertView.findViewById(R.id.fav_driver_img);
            holder.fav_driver_name = (TextView) convertView.findViewById(R.id.drivername);
            holder.fav_driver_CheckBox = (CheckBox) convertView.findViewById(R.id.chk_select_Driver);
            holder.fav_driver_eta = (TextView) convertView.findViewById(R.id.driver_eta);
            holder.fav_driver_estimated_fare = (TextView) convertView.findViewById(R.id.driver_estimated_fare);
            holder.fav_driver_discounted_fare = (TextView) convertView.findViewById(R.id.driver_discounted_fare);
            holder.fav_rating = (RatingBar) convertView.findViewById(R.id.fav_rating_bar);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final GetCarListResponse item = getFavouriteDriverList.get(position);
        holder.fav_driver_name.setText(StringUtils.capitalize(item.getDriver_name()));
        // Both amounts go through `Float.parseFloat`, so a non-numeric string throws
        // `NumberFormatException` out of `getView`, and a null one throws `NullPointerException`.
        float gtotal = Float.parseFloat(item.getGrand_total());
        float discountedFare = Float.parseFloat(item.getDiscounted_price());
        // `0L` is widened to float, so a discount of "0" or "0.0" counts as no discount. A grand
        // total of "25.5" then shows as "Estimated fare " plus the symbol plus the value rounded
        // to two places by `Utility.round`, with no strike-through and an empty discounted field.
        if (discountedFare == 0L) {
            holder.fav_driver_estimated_fare.setText("Estimated fare " + (item.getCurrency_symbol() + "" +Utility.round(gtotal,2)));
            // Clearing the flag matters because a recycled row may still carry the strike-through
            // from a discounted driver it showed before.
            holder.fav_driver_estimated_fare.setPaintFlags(holder.fav_driver_estimated_fare.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.fav_driver_discounted_fare.setText("");
        }else{
            holder.fav_driver_estimated_fare.setText("Estimated fare " + (item.getCurrency_symbol() + ""+Utility.round(gtotal,2)));
            // The strike-through flag is added here; the no-discount branch clears it and the
            // discounted text for recycled rows.
            holder.fav_driver_estimated_fare.setPaintFlags(  holder.fav_driver_estimated_fare.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.fav_driver_discounted_fare.setText(item.getCurrency_symbol() + "" +Utility.round(discountedFare,2));
        }
        String driver_eta = item.getDuration();
        holder.fav_driver_eta.setText(UtilityCommon.convert_Unit(driver_eta) + " away from your current location");

        try {
            // The same empty image is used as placeholder and on load error. An exception thrown
            // while the request is being set up falls back to that image as the background
            // instead.
            Picasso.get().load(item.getImage_url()).placeholder(R.drawable.fav_empty_img).error(R.drawable.fav_empty_img).into(holder.fav_driver_img);
        } catch (Exception e) {
            holder.fav_driver_img.setBackgroundResource(R.drawable.fav_empty_img);
        }
        // `holder` is assigned in two branches, so it is not effectively final; the anonymous
        // listener needs this final copy.
        final ViewHolder finalHolder = holder;
        // Set from the item on every bind, so a recycled row never keeps another driver's tick.
        holder.fav_driver_CheckBox.setChecked(item.isChecked());
        holder.fav_diver_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read and written through the list at tap time by the bound position,
                // then copied to the checkbox, keeping data and view in step.
                if (getFavouriteDriverList.get(position).isChecked()) {
                    getFavouriteDriverList.get(position).setChecked(false);
                    finalHolder.fav_driver_CheckBox.setChecked(false);
                } else {
                    getFavouriteDriverList.get(position).setChecked(true);
                    finalHolder.fav_driver_CheckBox.setChecked(true);
                }
            }
        });

        return convertView;
    }

    static class ViewHolder {
        CircleImageView fav_driver_img;
        TextView fav_driver_name, fav_driver_eta, fav_driver_estimated_fare, fav_driver_discounted_fare;
        CheckBox fav_driver_CheckBox;
        RatingBar fav_rating;
        LinearLayout fav_diver_layout;
    }
}
