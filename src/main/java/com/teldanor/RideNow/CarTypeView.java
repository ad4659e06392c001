/*
 * A row view that inflates the item_ondemand_vehicle layout into itself and keeps references to
 * its child views, which callers fill in through the getters. Inflation and lookups happen once in
 * the constructor, so the getters return the same view objects for the life of the row and do no
 * lookup of their own.
 */
package com.teldanor.RideNow;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.limoalliance.elite.R;

/**
 * Created only from code: there is no constructor taking an AttributeSet, so it cannot be declared
 * in an XML layout.
 */
public class CarTypeView extends LinearLayout {

    private TextView txt_pax_count;
    private TextView txt_new_rate_converted;
    private LinearLayout layoutVehicleNotAvaliable;
    private TextView dataText;
    private TextView txt_od_rate;
    private TextView txt_new_rate;
    private TextView txt_eta;
    private TextView txt_luggage;
    private ImageView imageView;
    private RelativeLayout llBackGround;
    private RelativeLayout layout_vehicle;

    public CarTypeView(Context context) {
        super(context);
        // Passing this as the root attaches the inflated views as children of this LinearLayout,
        // so the findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.item_ondemand_vehicle, this);
        llBackGround = findViewById(R.id.ll_bg);
        layout_vehicle = findViewById(R.id.layout_vehicle);
        layoutVehicleNotAvaliable = findViewById(R.id.layout_vehicle_not_avaliable);
        dataText = findViewById(R.id.txt_car_name);
        txt_eta = findViewById(R.id.txt_eta);
        txt_od_rate = findViewById(R.id.txt_old_rate);
        txt_new_rate = findViewById(R.id.txt_new_rate);
        txt_new_rate_converted = findViewById(R.id.txt_new_rate_converted);
        txt_pax_count = findViewById(R.id.txt_pass_count);
        txt_luggage = findViewById(R.id.txt_luggage);
        // An id missing from the layout leaves its field null, and the matching getter then
        // returns null.
        imageView = findViewById(R.id.cartaxi_dynamic_logo);

    }

    public TextView getTxt_pax_count() {
        return txt_pax_count;
    }

    public TextView getDataText() {
        return dataText;
    }

    public TextView getTxt_od_rate() {
        return txt_od_rate;
    }

    public TextView getTxt_new_rate() {
        return txt_new_rate;
    }

    public TextView getTxt_eta() {
        return txt_eta;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public RelativeLayout getLlBackGround() {
        return llBackGround;
    }

    public TextView getTxt_luggage() {
        return txt_luggage;
    }

    public LinearLayout getLayoutVehicleNotAvaliable() {
        return layoutVehicleNotAvaliable;
    }

    public RelativeLayout getLayout_vehicle() {
        return layout_vehicle;
    }

    public TextView getTxt_new_rate_converted() {
        return txt_new_rate_converted;
    }
}
