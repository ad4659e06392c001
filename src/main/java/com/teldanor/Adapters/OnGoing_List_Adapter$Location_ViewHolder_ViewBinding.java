/*
 * Connects an OnGoing_List_Adapter.Location_ViewHolder to its trip-row layout. The constructor
 * looks up twenty-two views by id into the holder's fields. It then installs two click routes: the
 * lb_st_view label calls ViewStopsBtn, and the whole row calls onClick. unbind clears those
 * fields, detaches both listeners, and can run once per instance.
 */
package com.teldanor.Adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.limoalliance.elite.R;

public class OnGoing_List_Adapter$Location_ViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which lets a second unbind detect the repeat and fail.
     */
    private OnGoing_List_Adapter.Location_ViewHolder target;

    /**
     * The lb_st_view view, kept so unbind can remove the listener attached to it.
     */
    private View view7f09026a;
    private View viewSource;

    public OnGoing_List_Adapter$Location_ViewHolder_ViewBinding(final OnGoing_List_Adapter.Location_ViewHolder target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, when the id is missing from the layout or
        // the view is not of the requested class.
        target.rlEstimatedFareLayout = Utils.findRequiredViewAsType(source, R.id.rlEstimatedFareLayout, "field 'rlEstimatedFareLayout'", RelativeLayout.class);
        target.lbBookIngNo = Utils.findRequiredViewAsType(source, R.id.lb_booking_no, "field 'lbBookIngNo'", TextView.class);
        target.lbBookingDate = Utils.findRequiredViewAsType(source, R.id.lb_date, "field 'lbBookingDate'", TextView.class);
        target.lbBookingTime = Utils.findRequiredViewAsType(source, R.id.lb_time, "field 'lbBookingTime'", TextView.class);
        target.lbPickUp = Utils.findRequiredViewAsType(source, R.id.lb_pick_up, "field 'lbPickUp'", TextView.class);
        target.lbDropOff = Utils.findRequiredViewAsType(source, R.id.lb_drop_off, "field 'lbDropOff'", TextView.class);
        target.totalFare = Utils.findRequiredViewAsType(source, R.id.totalFare, "field 'totalFare'", TextView.class);
        target.totalFareConverted = Utils.findRequiredViewAsType(source, R.id.totalFareConverted, "field 'totalFareConverted'", TextView.class);
        target.totalFareText = Utils.findRequiredViewAsType(source, R.id.totalFareText, "field 'totalFareText'", TextView.class);
        target.lbPhnTitle = Utils.findRequiredViewAsType(source, R.id.lb_pn_title, "field 'lbPhnTitle'", TextView.class);
        target.lbPhnValue = Utils.findRequiredViewAsType(source, R.id.lb_pn_value, "field 'lbPhnValue'", TextView.class);
        target.layoutVT = Utils.findRequiredViewAsType(source, R.id.vt_layout, "field 'layoutVT'", RelativeLayout.class);
        target.lbVtTitle = Utils.findRequiredViewAsType(source, R.id.lb_vt_title, "field 'lbVtTitle'", TextView.class);
        target.lbVtValue = Utils.findRequiredViewAsType(source, R.id.lb_vt_value, "field 'lbVtValue'", TextView.class);
        target.layoutPhn = Utils.findRequiredViewAsType(source, R.id.pn_layout, "field 'layoutPhn'", RelativeLayout.class);
        target.layoutPAX = Utils.findRequiredViewAsType(source, R.id.pax_layout, "field 'layoutPAX'", RelativeLayout.class);
        target.lbPaxTitle = Utils.findRequiredViewAsType(source, R.id.lb_pax_title, "field 'lbPaxTitle'", TextView.class);
        target.lbPaxValue = Utils.findRequiredViewAsType(source, R.id.lb_pax_value, "field 'lbPaxValue'", TextView.class);
        target.layoutSC = Utils.findRequiredViewAsType(source, R.id.stops_count_layout, "field 'layoutSC'", LinearLayout.class);
        target.lbStTitle = Utils.findRequiredViewAsType(source, R.id.lb_st_title, "field 'lbStTitle'", TextView.class);
        target.lbStValue = Utils.findRequiredViewAsType(source, R.id.lb_st_value, "field 'lbStValue'", TextView.class);
        // Fetched as a plain View first, so one reference serves both the typed field and the
        // click listener. The description names both uses for the error message.
        view7f09026a = Utils.findRequiredView(source, R.id.lb_st_view, "field 'lb_st_view' and method 'ViewStopsBtn'");
        // castView checks that the view really is a TextView before it is stored.
        target.lb_st_view = Utils.castView(view7f09026a, R.id.lb_st_view, "field 'lb_st_view'", TextView.class);
        // A tap on the stops label calls ViewStopsBtn. Because that label sits inside the row and
        // has its own listener, the tap is handled there rather than by the row.
        view7f09026a.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewStopsBtn();
            }
        });

        viewSource = source;
        // Taps anywhere else on the row go to the holder's onClick.
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OnGoing_List_Adapter.Location_ViewHolder target = this.target;
        // Guards against a second call after the fields were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlEstimatedFareLayout = null;
        target.lbBookIngNo = null;
        target.lbBookingDate = null;
        target.lbBookingTime = null;
        target.lbPickUp = null;
        target.lbDropOff = null;
        target.totalFare = null;
        target.totalFareConverted = null;
        target.totalFareText = null;
        target.lbPhnTitle = null;
        target.lbPhnValue = null;
        target.layoutVT = null;
        target.lbVtTitle = null;
        target.lbVtValue = null;
        target.layoutPhn = null;
        target.layoutPAX = null;
        target.lbPaxTitle = null;
        target.lbPaxValue = null;
        target.layoutSC = null;
        target.lbStTitle = null;
        target.lbStValue = null;
        target.lb_st_view = null;

        // Both listeners are removed because each anonymous class captures target. Left in place,
        // they would keep the holder reachable from its views.
        view7f09026a.setOnClickListener(null);
        view7f09026a = null;
        viewSource.setOnClickListener(null);
        viewSource = null;
    }
}
