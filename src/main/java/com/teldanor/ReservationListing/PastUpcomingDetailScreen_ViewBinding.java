/*
 * Connects the views of PastUpcomingDetailScreen's layout to its fields and click handlers, and
 * later disconnects them. The constructor looks up each required view under a root view, stores it
 * in the matching field of the target, and gives tappable views a DebouncingOnClickListener that
 * calls one of the screen's methods. unbind reverses this: it nulls the target's view fields,
 * removes every listener it attached and drops its own references. unbind may be called once; a
 * second call throws.
 */
package com.teldanor.ReservationListing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.limoalliance.elite.R;

public class PastUpcomingDetailScreen_ViewBinding implements Unbinder {
    /**
     * The screen being bound. It is set in the constructor, and unbind clears it first, so a null
     * value means the bindings are already gone.
     */
    private PastUpcomingDetailScreen target;

    /**
     * view7f0a0050 and the eight fields after it hold each view that got a click listener. This
     * includes views with no field on the target, and unbind needs these references to detach the
     * listeners.
     */
    private View view7f0a0050;

    private View view7f0a02b0;

    private View view7f0a02b3;

    private View view7f0a0194;

    private View view7f0a01b4;

    private View view7f0a0188;

    private View view7f0a0168;

    private View view7f0a016e;

    private View view7f0a0185;

    public PastUpcomingDetailScreen_ViewBinding(PastUpcomingDetailScreen target) {
        // Searches from the window's decor view, so the screen's content view must already be set.
        // Otherwise every required lookup below throws IllegalStateException.
        this(target, target.getWindow().getDecorView());
    }

    public PastUpcomingDetailScreen_ViewBinding(final PastUpcomingDetailScreen target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException if btn_back is absent, and the message
        // names the field and the method. The one view found becomes both the btnBack field and
        // the BackBtn click target.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'BackBtn'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", TextView.class);
        view7f0a0050 = view;
        // DebouncingOnClickListener ignores a click that arrives before an earlier click's
        // re-enable step has run on the main thread. That guard is shared by all such listeners,
        // so two quick taps on different views run only the first handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.BackBtn();
            }
        });
        // layout_estimate and layout_fare both route to BookingEstimateBtnClick.
        view = Utils.findRequiredView(source, R.id.layout_estimate, "field 'layoutEstimate' and method 'BookingEstimateBtnClick'");
        target.layoutEstimate = Utils.castView(view, R.id.layout_estimate, "field 'layoutEstimate'", LinearLayout.class);
        view7f0a02b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view p0, so the one handler receives whichever of the two
                // layouts was pressed.
                target.BookingEstimateBtnClick(p0);
            }
        });
        // findRequiredViewAsType finds and casts in one step. It throws if the view is missing or
        // is not the stated class.
        target.txtPickup = Utils.findRequiredViewAsType(source, R.id.txt_pickupactive, "field 'txtPickup'", TextView.class);
        target.txtDropOff = Utils.findRequiredViewAsType(source, R.id.txt_dropoffactive, "field 'txtDropOff'", TextView.class);
        target.layoutUpcomingBottom = Utils.findRequiredViewAsType(source, R.id.upcoming_bottom_layout, "field 'layoutUpcomingBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_fare, "field 'layout_fare' and method 'BookingEstimateBtnClick'");
        target.layout_fare = Utils.castView(view, R.id.layout_fare, "field 'layout_fare'", LinearLayout.class);
        view7f0a02b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.BookingEstimateBtnClick(p0);
            }
        });
        target.layoutPastBottom = Utils.findRequiredViewAsType(source, R.id.past_bottom_layout, "field 'layoutPastBottom'", LinearLayout.class);
        target.layoutStops = Utils.findRequiredViewAsType(source, R.id.layout_stops, "field 'layoutStops'", LinearLayout.class);
        target.svStops = Utils.findRequiredViewAsType(source, R.id.sv_stops, "field 'svStops'", ScrollView.class);
        target.layoutPastEstimate = Utils.findRequiredViewAsType(source, R.id.rltv_layout_estimate, "field 'layoutPastEstimate'", LinearLayout.class);
        target.txtPaxUserName = Utils.findRequiredViewAsType(source, R.id.lb_psg_commnt_user, "field 'txtPaxUserName'", TextView.class);
        target.txtPaxUserCmnt = Utils.findRequiredViewAsType(source, R.id.txt_psg_comment, "field 'txtPaxUserCmnt'", TextView.class);
        target.txtShareTrip = Utils.findRequiredViewAsType(source, R.id.lb_share_trip, "field 'txtShareTrip'", TextView.class);
        target.txtEstimateMsg = Utils.findRequiredViewAsType(source, R.id.lb_estimafer_msg, "field 'txtEstimateMsg'", TextView.class);
        target.txtFare = Utils.findRequiredViewAsType(source, R.id.lb_fare, "field 'txtFare'", TextView.class);
        target.txtDistance = Utils.findRequiredViewAsType(source, R.id.lb_distance, "field 'txtDistance'", TextView.class);
        target.txtJobTime = Utils.findRequiredViewAsType(source, R.id.lb_job_time, "field 'txtJobTime'", TextView.class);
        // From here on, views only get click handlers and the target has no field for them.
        // view7f0a0194 and the fields that follow are the only references kept to them.
        view = Utils.findRequiredView(source, R.id.layout_dd, "method 'DriverDetailBtnClick'");
        view7f0a0194 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.DriverDetailBtnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_bs, "method 'BookingStatusBtnClick'");
        view7f0a01b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.BookingStatusBtnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_share, "method 'BookingShareBtnClick'");
        view7f0a0188 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.BookingShareBtnClick();
            }
        });
        // The cancel and edit labels, and imgedit below, call handlers that take no arguments, so
        // the clicked view is not passed on.
        view = Utils.findRequiredView(source, R.id.lb_cancel_resv, "method 'CancelReserBtnClick'");
        view7f0a0168 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.CancelReserBtnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.lb_edit_resv, "method 'EditReserBtnClick'");
        view7f0a016e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.EditReserBtnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgedit, "method 'EditCommentsBtnClick'");
        view7f0a0185 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.EditCommentsBtnClick();
            }
        });
    }

    @Override
    public void unbind() {
        PastUpcomingDetailScreen target = this.target;
        // Reading and clearing target before doing any other work makes a repeated unbind fail at
        // once, before it touches views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field that the constructor set on the screen, so the screen no longer
        // references these views after unbinding.
        target.btnBack = null;
        target.layoutEstimate = null;
        target.txtPickup = null;
        target.txtDropOff = null;
        target.layoutUpcomingBottom = null;
        target.layout_fare = null;
        target.layoutPastBottom = null;
        target.layoutStops = null;
        target.svStops = null;
        target.layoutPastEstimate = null;
        target.txtPaxUserName = null;
        target.txtPaxUserCmnt = null;
        target.txtShareTrip = null;
        target.txtEstimateMsg = null;
        target.txtFare = null;
        target.txtDistance = null;
        target.txtJobTime = null;

        // Each listener is removed before its reference is dropped. The anonymous listeners
        // capture target, so listeners left attached would keep the screen reachable from its
        // views.
        view7f0a0050.setOnClickListener(null);
        view7f0a0050 = null;
        view7f0a02b0.setOnClickListener(null);
        view7f0a02b0 = null;
        view7f0a02b3.setOnClickListener(null);
        view7f0a02b3 = null;
        view7f0a0194.setOnClickListener(null);
        view7f0a0194 = null;
        view7f0a01b4.setOnClickListener(null);
        view7f0a01b4 = null;
        view7f0a0188.setOnClickListener(null);
        view7f0a0188 = null;
        view7f0a0168.setOnClickListener(null);
        view7f0a0168 = null;
        view7f0a016e.setOnClickListener(null);
        view7f0a016e = null;
        view7f0a0185.setOnClickListener(null);
        view7f0a0185 = null;
    }
}
