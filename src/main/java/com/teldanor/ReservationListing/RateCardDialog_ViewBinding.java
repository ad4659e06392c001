/*
 * Connects RateCardDialog's seven text fields and its close frame to the dialog, and later
 * releases them. Each view is found under a root view and cast into its field, and the close frame
 * gets a debounced click that calls CrossBtn. unbind nulls the fields, detaches that one listener,
 * and throws if it is called again.
 */
package com.teldanor.ReservationListing;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.limoalliance.elite.R;

public class RateCardDialog_ViewBinding implements Unbinder {
    private RateCardDialog target;

    /**
     * Holds croos_framelayout, which has no field on the dialog. This is the only reference unbind
     * can use to remove its listener.
     */
    private View view7f0a00f4;

    public RateCardDialog_ViewBinding(RateCardDialog target) {
        // Searches from the dialog window's decor view, so the dialog's content view must be set
        // first or the lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public RateCardDialog_ViewBinding(final RateCardDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup finds and casts in one step and throws if the view is missing or not a
        // TextView.
        target.txtheader = Utils.findRequiredViewAsType(source, R.id.txt_header, "field 'txtheader'", TextView.class);
        target.txt_min_fare = Utils.findRequiredViewAsType(source, R.id.min_fare, "field 'txt_min_fare'", TextView.class);
        target.txt_per_min = Utils.findRequiredViewAsType(source, R.id.per_min, "field 'txt_per_min'", TextView.class);
        target.txt_per_km = Utils.findRequiredViewAsType(source, R.id.perkm, "field 'txt_per_km'", TextView.class);
        target.txtRateHeader = Utils.findRequiredViewAsType(source, R.id.txt_rate_header, "field 'txtRateHeader'", TextView.class);
        target.txtMinFareHeader = Utils.findRequiredViewAsType(source, R.id.txt_min_fare_header, "field 'txtMinFareHeader'", TextView.class);
        target.txt_base_fare = Utils.findRequiredViewAsType(source, R.id.base_fare, "field 'txt_base_fare'", TextView.class);
        // Click-only binding: the handler calls CrossBtn on the captured target.
        view = Utils.findRequiredView(source, R.id.croos_framelayout, "method 'CrossBtn'");
        view7f0a00f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.CrossBtn();
            }
        });
    }

    @Override
    public void unbind() {
        RateCardDialog target = this.target;
        // Clearing target first turns a second unbind into an immediate IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtheader = null;
        target.txt_min_fare = null;
        target.txt_per_min = null;
        target.txt_per_km = null;
        target.txtRateHeader = null;
        target.txtMinFareHeader = null;
        target.txt_base_fare = null;

        // Removes the listener, which captures target, before dropping the view reference.
        view7f0a00f4.setOnClickListener(null);
        view7f0a00f4 = null;
    }
}
