/*
 * Wires the views of a JobUpdateScreenNew layout into the screen's fields and routes their clicks
 * to its handler methods, and unbind undoes all of it. The constructor looks up each required view
 * in the source tree and casts it to the field's widget type. Views that get a click listener are
 * also kept in private fields so that unbind can later detach the listeners. Three views are
 * looked up with plain findViewById and are wired only when found, so a layout without them still
 * binds. unbind may run once after construction; a second call throws because target is already
 * null.
 */
package com.teldanor.RideNow;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.limoalliance.elite.R;

public class JobUpdateScreenNew_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; that null is what makes a repeat unbind fail.
     */
    private JobUpdateScreenNew target;
    /**
     * The view fields below hold only views that were given a click listener; display-only views
     * are reached through the target's own fields instead.
     */
    private View view7f0900ca;
    private View view7f090f67;
    private View view7f090f74;
    private View view7f090f7c;
    private View viewSource2131362595;
    private View viewSource2131428227;
    private View viewSource2131428469;
    private View viewSource2131428508;
    private View viewSource2131428541;

    public JobUpdateScreenNew_ViewBinding(JobUpdateScreenNew target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    public JobUpdateScreenNew_ViewBinding(final JobUpdateScreenNew target, View source) {
        this.target = target;
        // Each required lookup throws, naming the field, when the id is absent or the view has the
        // wrong type. So a layout that drops one of these ids fails here instead of leaving a null
        // field.
        target.llFare = Utils.findRequiredViewAsType(source, R.id.llFare, "field 'llFare'", LinearLayout.class);
        target.llTripFare = Utils.findRequiredViewAsType(source, R.id.llTripFare, "field 'llTripFare'", LinearLayout.class);
        // The field names and layout ids differ here (lbPickUp reads edPickUp, lbDropOff reads
        // edDropOff), so renaming either side means editing this line.
        target.lbPickUp = Utils.findRequiredViewAsType(source, R.id.edPickUp, "field 'lbPickUp'", TextView.class);
        target.lbDropOff = Utils.findRequiredViewAsType(source, R.id.edDropOff, "field 'lbDropOff'", TextView.class);
        target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tvDriverName, "field 'tvDriverName'", TextView.class);
        target.tvVaccinated = Utils.findRequiredViewAsType(source, R.id.tvVaccinated, "field 'tvVaccinated'", TextView.class);
        target.tvDriverRatting = Utils.findRequiredViewAsType(source, R.id.tvDriverRating, "field 'tvDriverRatting'", TextView.class);
        target.tvDriverVehicleType = Utils.findRequiredViewAsType(source, R.id.tvCarName, "field 'tvDriverVehicleType'", TextView.class);
        target.tvDriverPlateNo = Utils.findRequiredViewAsType(source, R.id.tvDriverPlateNumber, "field 'tvDriverPlateNo'", TextView.class);
        target.tvJobDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvJobDuration'", TextView.class);
        target.tvJobDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvJobDistance'", TextView.class);
        target.tvTotalFare = Utils.findRequiredViewAsType(source, R.id.tvTotalFare, "field 'tvTotalFare'", TextView.class);
        target.tvTotalFareConverted = Utils.findRequiredViewAsType(source, R.id.tvTotalFareConverted, "field 'tvTotalFareConverted'", TextView.class);
        target.tvTotalFareCalculated = Utils.findRequiredViewAsType(source, R.id.tvTotalFareCalculated, "field 'tvTotalFareCalculated'", TextView.class);
        target.tvTotalFareCalConverted = Utils.findRequiredViewAsType(source, R.id.tvTotalFareCalConverted, "field 'tvTotalFareCalConverted'", TextView.class);
        target.tvCardInfo = Utils.findRequiredViewAsType(source, R.id.tvCardInfo, "field 'tvCardInfo'", TextView.class);
        // For a clickable view the View is fetched once, cast for the screen's field, kept
        // privately for unbind, then given a listener; the same object serves all three.
        View view = Utils.findRequiredView(source, R.id.tvShareTripStatus, "field 'tvShareTrip' and method 'BookingShareBtnClick'");
        target.tvShareTrip = Utils.castView(view, R.id.tvShareTripStatus, "field 'tvShareTrip'", TextView.class);
        this.viewSource2131428541 = view;
        // DebouncingOnClickListener ignores extra clicks that arrive before it re-enables itself
        // on the main thread, so a quick double tap runs BookingShareBtnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.BookingShareBtnClick();
            }
        });
        target.tvPromoCode = Utils.findRequiredViewAsType(source, R.id.tvPromoApply, "field 'tvPromoCode'", TextView.class);
        target.imgPaymentCard = Utils.findRequiredViewAsType(source, R.id.img_payment_card, "field 'imgPaymentCard'", ImageView.class);
        target.imgDriverPic = Utils.findRequiredViewAsType(source, R.id.imageDriverProfile, "field 'imgDriverPic'", ImageView.class);
        View view2 = Utils.findRequiredView(source, R.id.img_sos, "field 'imgSos'");
        target.imgSos = Utils.castView(view2, R.id.img_sos, "field 'imgSos'", ImageView.class);
        this.viewSource2131428227 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The SOS image is routed to driverProfileClick rather than to a handler of its
                // own.
                target.driverProfileClick();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.btn_back, "field 'imgBack'");
        target.imgBack = Utils.castView(view3, R.id.btn_back, "field 'imgBack'", ImageView.class);
        this.viewSource2131362595 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.BackBtn();
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.txt_title, "field 'lbTitle'");
        target.lbTitle = Utils.castView(view4, R.id.txt_title, "field 'lbTitle'", TextView.class);
        this.viewSource2131428508 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The title text calls BackBtn, the same handler as the back image, so tapping
                // either one takes the same path.
                target.BackBtn();
            }
        });
        target.lbDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'lbDescription'", TextView.class);
        View view5 = Utils.findRequiredView(source, R.id.cancel_ride, "field 'btnCancelRide'");
        target.btnCancelRide = Utils.castView(view5, R.id.cancel_ride, "field 'btnCancelRide'", TextView.class);
        this.viewSource2131428469 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Two cancel controls exist: cancel_ride goes to ClickOnCancelBtn here, and
                // cancelrequest goes to CancelBtnClick further down.
                target.ClickOnCancelBtn();
            }
        });
        target.bottomSheetJobUpdate = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_job_update, "field 'bottomSheetJobUpdate'", LinearLayout.class);
        target.layoutRateCard = Utils.findRequiredViewAsType(source, R.id.layout_rate_card, "field 'layoutRateCard'", LinearLayout.class);
        target.toggalBtnDown = Utils.findRequiredViewAsType(source, R.id.handle_btn_down, "field 'toggalBtnDown'", TextView.class);
        target.layoutHandleDown = Utils.findRequiredViewAsType(source, R.id.handle_btn_layout, "field 'layoutHandleDown'", LinearLayout.class);
        target.toggalBtnUp = Utils.findRequiredViewAsType(source, R.id.handle_btn_up, "field 'toggalBtnUp'", TextView.class);
        target.layoutDriverReqBottomView = Utils.findRequiredViewAsType(source, R.id.layout_req_bottom_view, "field 'layoutDriverReqBottomView'", LinearLayout.class);
        target.layoutDriverStatus = Utils.findRequiredViewAsType(source, R.id.layout_driver_status, "field 'layoutDriverStatus'", LinearLayout.class);
        target.lbJobReqHeader = Utils.findRequiredViewAsType(source, R.id.tv_job_req_header, "field 'lbJobReqHeader'", TextView.class);
        target.lbReqPickUp = Utils.findRequiredViewAsType(source, R.id.tvReqPickupAddress, "field 'lbReqPickUp'", TextView.class);
        target.lbReqDropOff = Utils.findRequiredViewAsType(source, R.id.edReqDropOff, "field 'lbReqDropOff'", TextView.class);
        View view6 = Utils.findRequiredView(source, R.id.cancelrequest, "field 'btnCancel' and method 'CancelBtnClick'");
        target.btnCancel = Utils.castView(view6, R.id.cancelrequest, "field 'btnCancel'", Button.class);
        this.view7f0900ca = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.CancelBtnClick();
            }
        });
        // The view is cast to ProgressBar, so any ProgressBar subclass placed at this id passes
        // the cast.
        target.seekbarReducing = Utils.findRequiredViewAsType(source, R.id.seekBarID, "field 'seekbarReducing'", ProgressBar.class);
        target.frameLayoutSeekBarPin = Utils.findRequiredViewAsType(source, R.id.seekArcContainer, "field 'frameLayoutSeekBarPin'", FrameLayout.class);
        // Optional views: bound only when present in the layout.
        View view7 = source.findViewById(R.id.constraintCall);
        // When the view is absent, the private field stays null, and unbind checks for that before
        // removing a listener.
        if (view7 != null) {
            this.view7f090f67 = view7;
            view7.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.contactToDriver();
                }
            });
        }
        View view8 = source.findViewById(R.id.constraintMessage);
        if (view8 != null) {
            this.view7f090f74 = view8;
            view8.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.messageToDriver();
                }
            });
        }
        View view9 = source.findViewById(R.id.constraintRateCard);
        if (view9 != null) {
            this.view7f090f7c = view9;
            view9.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.tripCostClick();
                }
            });
        }
    }

    @Override
    public void unbind() {
        // Reads target into a local so the field can be cleared at once while the local is still
        // used to null the screen's fields.
        JobUpdateScreenNew target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulls every screen field the constructor set, so the screen keeps no view references
        // afterwards; screen code that reads them after unbind gets null.
        target.llFare = null;
        target.llTripFare = null;
        target.lbPickUp = null;
        target.lbDropOff = null;
        target.tvDriverName = null;
        target.tvVaccinated = null;
        target.tvDriverRatting = null;
        target.tvDriverVehicleType = null;
        target.tvDriverPlateNo = null;
        target.tvJobDuration = null;
        target.tvJobDistance = null;
        target.tvTotalFare = null;
        target.tvTotalFareConverted = null;
        target.tvTotalFareCalculated = null;
        target.tvTotalFareCalConverted = null;
        target.tvCardInfo = null;
        target.tvShareTrip = null;
        target.tvPromoCode = null;
        target.imgPaymentCard = null;
        target.imgDriverPic = null;
        target.imgSos = null;
        target.imgBack = null;
        target.lbTitle = null;
        target.lbDescription = null;
        target.btnCancelRide = null;
        target.bottomSheetJobUpdate = null;
        target.layoutRateCard = null;
        target.toggalBtnDown = null;
        target.layoutHandleDown = null;
        target.toggalBtnUp = null;
        target.layoutDriverReqBottomView = null;
        target.layoutDriverStatus = null;
        target.lbJobReqHeader = null;
        target.lbReqPickUp = null;
        target.lbReqDropOff = null;
        target.btnCancel = null;
        target.seekbarReducing = null;
        target.frameLayoutSeekBarPin = null;
        // Required listened views are cleared without null checks, because the constructor either
        // set each of them or threw.
        this.viewSource2131428541.setOnClickListener(null);
        this.viewSource2131428541 = null;
        this.viewSource2131428227.setOnClickListener(null);
        this.viewSource2131428227 = null;
        this.viewSource2131362595.setOnClickListener(null);
        this.viewSource2131362595 = null;
        this.viewSource2131428508.setOnClickListener(null);
        this.viewSource2131428508 = null;
        this.viewSource2131428469.setOnClickListener(null);
        this.viewSource2131428469 = null;
        this.view7f0900ca.setOnClickListener(null);
        this.view7f0900ca = null;
        // The optional views may never have been found, so each one is checked before its listener
        // is removed.
        View view = this.view7f090f67;
        if (view != null) {
            view.setOnClickListener(null);
            this.view7f090f67 = null;
        }
        View view2 = this.view7f090f74;
        if (view2 != null) {
            view2.setOnClickListener(null);
            this.view7f090f74 = null;
        }
        View view3 = this.view7f090f7c;
        if (view3 != null) {
            view3.setOnClickListener(null);
            this.view7f090f7c = null;
        }
    }
}
