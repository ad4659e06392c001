/*
 * Wires VehicaleListScreen's fields and click handlers to views in its layout, and undoes that
 * wiring. The constructor looks up each view by id, casts it to the field's type, and attaches a
 * debouncing click listener that calls a method on the target. Views that get listeners are also
 * kept in this object's fields so unbind can detach them. Colors and a drawable are resolved from
 * the source view's context into target fields. unbind may be called only once, and afterwards the
 * target holds no view references.
 */
package com.teldanor.RideLater;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.limoalliance.elite.R;

public class VehicaleListScreen_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private VehicaleListScreen target;

    /**
     * Kept only so unbind can remove the click listener set on the lb_resrv_1 view; the other view
     * fields below do the same for their own views.
     */
    private View view7f090263;

    private View view7f090264;

    private View view7f090244;

    private View view7f090091;

    private View view7f090080;

    private View view7f090086;

    /**
     * Uses the activity window's decor view as the search root, so any view in the activity's
     * content can be found.
     */
    public VehicaleListScreen_ViewBinding(VehicaleListScreen target) {
        this(target, target.getWindow().getDecorView());
    }

    public VehicaleListScreen_ViewBinding(final VehicaleListScreen target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception when the id is missing from the layout, and the
        // description string names the field and method so that error is readable.
        view = Utils.findRequiredView(source, R.id.lb_resrv_1, "field 'lbReservation1' and method 'OneWayClick'");
        target.lbReservation1 = Utils.castView(view, R.id.lb_resrv_1, "field 'lbReservation1'", TextView.class);
        view7f090263 = view;
        // The debouncing listener drops extra taps that arrive before the previous click has been
        // handled, so a double tap does not run OneWayClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OneWayClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.lb_resrv_2, "field 'lbReservation2' and method 'RoundTripClick'");
        target.lbReservation2 = Utils.castView(view, R.id.lb_resrv_2, "field 'lbReservation2'", TextView.class);
        view7f090264 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.RoundTripClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.lb_page1, "field 'pageOne' and method 'Page1BtnClick'");
        target.pageOne = Utils.castView(view, R.id.lb_page1, "field 'pageOne'", TextView.class);
        view7f090244 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Page1BtnClick();
            }
        });
        // These views only get field references and no listener, so unbind needs no extra view
        // field for them.
        target.pageTwo = Utils.findRequiredViewAsType(source, R.id.lb_page2, "field 'pageTwo'", TextView.class);
        target.lbTitle = Utils.findRequiredViewAsType(source, R.id.lb_title, "field 'lbTitle'", TextView.class);
        target.lbStatus = Utils.findRequiredViewAsType(source, R.id.lb_status, "field 'lbStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'BtnCountinueClick'");
        target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", TextView.class);
        view7f090091 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.BtnCountinueClick();
            }
        });
        target.layoutProgBar = Utils.findRequiredViewAsType(source, R.id.progressBarLayout, "field 'layoutProgBar'", LinearLayout.class);
        target.layoutReserv = Utils.findRequiredViewAsType(source, R.id.layout_rserv, "field 'layoutReserv'", LinearLayout.class);
        target.layoutProg = Utils.findRequiredViewAsType(source, R.id.layout_prog, "field 'layoutProg'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.vendor_list_view, "field 'mRecyclerView'", RecyclerView.class);
        target.ll_bottom_view = Utils.findRequiredViewAsType(source, R.id.ll_bottom_view, "field 'll_bottom_view'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnApplyCoupon, "field 'btnApplyCoupon' and method 'openApplyCouponScreen'");
        target.btnApplyCoupon = Utils.castView(view, R.id.btnApplyCoupon, "field 'btnApplyCoupon'", Button.class);
        view7f090080 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openApplyCouponScreen();
            }
        });
        // The back button has a click handler but no field on the target, so only this binding
        // keeps a reference to it.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'BackBtn'");
        view7f090086 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.BackBtn();
            }
        });

        // Resolved once at bind time; unbind leaves these values on the target because they are
        // not views.
        Context context = source.getContext();
        target.txtBlueColor = ContextCompat.getColor(context, R.color.black_app);
        target.txtWhiteColor = ContextCompat.getColor(context, R.color.white);
        target.reservWhiteBtn = ContextCompat.getDrawable(context, R.drawable.rectangle_grey_white_base);
    }

    @Override
    public void unbind() {
        VehicaleListScreen target = this.target;
        // target is cleared before the fields are, so a repeat call to unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lbReservation1 = null;
        target.lbReservation2 = null;
        target.pageOne = null;
        target.pageTwo = null;
        target.lbTitle = null;
        target.lbStatus = null;
        target.btnContinue = null;
        target.layoutProgBar = null;
        target.layoutReserv = null;
        target.layoutProg = null;
        target.mRecyclerView = null;
        target.ll_bottom_view = null;
        target.btnApplyCoupon = null;

        // Removing each listener drops the anonymous listener object, which holds a reference to
        // the target.
        view7f090263.setOnClickListener(null);
        view7f090263 = null;
        view7f090264.setOnClickListener(null);
        view7f090264 = null;
        view7f090244.setOnClickListener(null);
        view7f090244 = null;
        view7f090091.setOnClickListener(null);
        view7f090091 = null;
        view7f090080.setOnClickListener(null);
        view7f090080 = null;
        view7f090086.setOnClickListener(null);
        view7f090086 = null;
    }
}
